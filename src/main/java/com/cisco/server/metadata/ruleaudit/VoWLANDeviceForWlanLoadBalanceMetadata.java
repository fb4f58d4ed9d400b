package com.cisco.server.metadata.ruleaudit;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;

import java.util.Map;

public class VoWLANDeviceForWlanLoadBalanceMetadata 
{
    public static void addMetadataToRepository(Map classNameToMetadataList) 
    {
        //
        // Class Metadata
        //
        ClassMetadata cm = new ClassMetadata();
        cm.className                      = "com.cisco.server.managedobjects.ruleaudit.VoWLANDeviceForWlanLoadBalance";
        cm.superClassName                 = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.deviceMibTableName             = "bsnDot11EssTable";
        cm.deviceMibTableRowStatusName    = "bsnDot11EssRowStatus";
        // The same version string closes this table mapping and opens the SNMP mapping below, so a
        // change has to be made in both places, and likewise on the wlanId and devssId fields.
        cm.supportedUntilVersion          = "4.0.184.0";
        cm.multisetDisableAttribute       = "adminStatus";
        cm.multisetDisableValue           = new Integer(0);
        
        //
        // SNMP Metadata
        //
        ClassSnmpMetadata snmpMetadata = null;
        
        snmpMetadata = new ClassSnmpMetadata();
        snmpMetadata.supportedSinceVersion       = "4.0.184.0";
        snmpMetadata.deviceMibTableName          = "cLWlanConfigTable";
        snmpMetadata.deviceMibTableRowStatusName = "cLWlanRowStatus";
        snmpMetadata.multisetDisableAttribute    = "adminStatus";
        snmpMetadata.multisetDisableValue        = new Integer(0);
        cm.addSnmpMetadata(snmpMetadata);
        
        cm.keyAttributeNames           = new String[] {"wlanId"};
        cm.autoGenerateIdAttributeNames   = new String[] {"wlanId"};
        
        cm.reuseID                     = true;
        cm.isTransient                 = true;

        //
        // Field Metadata
        //
        FieldMetadata fm = null;
        FieldSnmpMetadata fieldSnmpMetadata = null;
        
        fm = new FieldMetadata("wlanId");
        fm.fieldType           = 1;
        fm.fieldAccessPolicy   = 3;
        fm.minValue            = 1L;
        fm.maxValue            = 22L;

        fm.deviceMibAttributeName         = "bsnDot11EssIndex";
        fm.deviceMibAttributeType         = 3;
        fm.deviceMibAttributeAccessPolicy = 1;
        fm.supportedUntilVersion          = "4.0.184.0";
        
        // A fresh FieldSnmpMetadata is made for each field, so the attribute name set here stays
        // tied to wlanId. Only the device attribute name is given; type and access policy are set
        // only on the table mapping above.
        fieldSnmpMetadata = new FieldSnmpMetadata();
        fieldSnmpMetadata.supportedSinceVersion       = "4.0.184.0";
        fieldSnmpMetadata.deviceMibAttributeName    = "cLWlanIndex";
        fm.addSnmpMetadata(fieldSnmpMetadata);
        cm.addFieldMetadata(fm);
       
        fm = new FieldMetadata("devssId");
        fm.fieldType           = 3;
        fm.fieldAccessPolicy   = 3;
        fm.checkSize           = true;
        // checkSize is set together with maxLength 32, the same pairing used for the
        // length-limited text fields in the search metadata.
        fm.maxLength           = 32;

        fm.deviceMibAttributeName         = "bsnDot11EssSsid";
        fm.deviceMibAttributeType         = 4;
        fm.deviceMibAttributeAccessPolicy = 3;
        fm.supportedUntilVersion          = "4.0.184.0";
        
        fieldSnmpMetadata = new FieldSnmpMetadata();
        fieldSnmpMetadata.supportedSinceVersion       = "4.0.184.0";
        fieldSnmpMetadata.deviceMibAttributeName    = "cLWlanSsid";
        fm.addSnmpMetadata(fieldSnmpMetadata);
        cm.addFieldMetadata(fm);
       
        fm = new FieldMetadata("wlanLoadBalancingEnable");
        fm.fieldType           = 4;
        fm.fieldAccessPolicy   = 2;

        fm.deviceMibAttributeName         = "cLWlanLoadBalancingEnable";
        // Only a since-version is given and no FieldSnmpMetadata is attached, so this field maps
        // solely to cLWlanLoadBalancingEnable. Its default is the string "false", as every
        // defaultValue here is a string.
        fm.supportedSinceVersion          = "6.0.183.2";
        fm.defaultValue                   = "false";
        fm.deviceMibAttributeType         = 10;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);
        
        //
        // Submit
        //
        classNameToMetadataList.put("VoWLANDeviceForWlanLoadBalance", cm);        
    }
}
