/*
 * Registers metadata for the IDS/IPS sensor configuration template under
 * "IdsIpsSensorConfigTemplate", associated with the IdsIpsSensorConfig class. Templates are keyed
 * by templateName and aliased to the address field. Seven fields describe the sensor: address
 * type, address, user name, encrypted password, query interval, enable flag and port. Every field
 * except the password is flagged as a template compliance attribute.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class IdsIpsSensorConfigTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
    	ClassMetadata cm = new ClassMetadata();
    	cm.className = "com.cisco.server.managedobjects.bridge.IdsIpsSensorConfigTemplate";
    	cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    	cm.keyAttributeNames = new String[] {"templateName"};
        cm.templateNamePrefix = "IdsIpsSensorConfig";
        cm.hasEncryptedAttributes = true;
        cm.templateNameAlias="address";
        cm.helpTag = "wcs_configure_controllers_ipaddr_security_ids_sensor_list";
    	
    	AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.IdsIpsSensorConfig");
    	cm.addAssociationMetadata(am);
    	
       FieldMetadata fm = new FieldMetadata("addressType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Values pair with labels by position, so 16 maps to DNS; the address field below names
        // this one as its info field.
        fm.validEnums = new int[] {0, 1,2, 3, 4 , 16 };
        fm.enumStrings = new String[] {"Unknown", "IPv4", "IPv6", "IPv4z", "IPv6z" ,  "DNS"};
        fm.fieldAccessPolicy = 1;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
             
        fm = new FieldMetadata("address");
        fm.fieldType = 3;
        fm.fieldSubType = 6;
        fm.fieldAccessPolicy = 1;
        fm.infoFieldName = "addressType";
        fm.checkSize = true;
 		fm.maxLength = 255;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("userName");
        fm.fieldType = 3;
        // userName, password, queryInterval and sensorPort use access policy 3, while addressType
        // and address use 1 and enable uses 2.
        fm.fieldAccessPolicy = 3;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("password");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        fm.isEncrypted = true;
        fm.doNotPrintInLog = true;
        cm.addFieldMetadata(fm);            
        
        fm = new FieldMetadata("queryInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        // The query interval is bounded by 1000 and 360000 and has no default, unlike sensorPort,
        // whose default of 45000 falls within its bounds of 1 and 65535.
        fm.minValue = 1000;
        fm.maxValue = 360000;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);          
             
        fm = new FieldMetadata("enable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue="false";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);          
        
        
        fm = new FieldMetadata("sensorPort");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        fm.minValue = 1;
        fm.maxValue = 65535;
        fm.defaultValue="45000";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);          
        
        classNameToMetadataList.put("IdsIpsSensorConfigTemplate", cm);

    }

}
