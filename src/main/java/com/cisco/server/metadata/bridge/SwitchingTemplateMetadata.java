/*
 * Builds one ClassMetadata record for the switching template and stores it in the caller's map
 * under the key "SwitchingTemplate". The single static method first sets class-level settings: the
 * fully qualified class and superclass names, templateName as the key, the name prefix, the
 * web-service poll task settings and the help tag. It then links the template to the Switching
 * managed object and registers one FieldMetadata per attribute. One local fm variable is reused:
 * each block creates a fresh FieldMetadata, sets its properties and passes it to addFieldMetadata
 * before fm is reassigned. Nothing is kept in static state, so every call builds a new record.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class SwitchingTemplateMetadata {

    
    /**
     * Default for both controller address fields below. It pairs with the address-type default
     * "1", which the type tables label IPv4.
     */
    private static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    /**
     * These labels fill the two address-type tables below, in the same order as their codes:
     * Unknown for 0, then IPv4, IPv6, IPv4z, IPv6z and DNS for 1, 2, 3, 4 and 16.
     */
    private static final String UNKNOWN = "Unknown";

    private static final String IPV4Z = "IPv4z";

    private static final String IPV6 = "IPv6";

    private static final String IPV6Z = "IPv6z";
    /**
     * Public, unlike the labels above, so code outside this class can use the same label text.
     */
    public static final String IPV4_ADDRESS_TYPE = "IPv4";
    public static final String DNS_ADDRESS_TYPE = "DNS";
    

    /**
     * Adds one entry to the given raw Map. Map.put replaces an existing value, so a second call,
     * or any other code that puts under "SwitchingTemplate", overwrites the earlier record. The
     * map must be non-null and writable.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {


        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.SwitchingTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        // templateName is the only key attribute, so switching templates are told apart by name
        // alone.
        cm.keyAttributeNames = new String[] {
            "templateName"
        };
        cm.templateNamePrefix="Switching";
    cm.generateWebServicesPersistImmediately = true;
    cm.supportMultiTemplateApplyDelete = true;
    cm.generateWebServicesPollTaskXmlFileName = "PollInventory.xml";
    cm.generateWebServicesPollTaskName = "WCS Inventory Statistics";
    cm.generateWebServicesPollTaskDescription = "WCS Inventory Statistics Collection";
    cm.helpTag="wcs_configure_controller_templates_general";

        // Ties this template class to the Switching managed object class, named by its fully
        // qualified name, which must match that class exactly.
        AssociationMetadata am = new TemplateAssociationMetadata(
            "com.cisco.server.managedobjects.bridge.Switching");
        cm.addAssociationMetadata(am);


        FieldMetadata fm;
        
        // Enumerated fields pair each code in validEnums with the label at the same position in
        // enumStrings, as the inline notes on later fields show. Both arrays must keep the same
        // length and order; here 1 is Enable and 2 is Disable.
        fm = new FieldMetadata("dot3FlowControlMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{
            1,
            2
        };
        fm.enumStrings = new String[]{
            "Enable",
            "Disable"
        };
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot3Bridging");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        // Set explicitly to false here, unlike cdpOnAllAps below, which sets it to true.
        fm.isRepresentedByCheckbox = false;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("lwappTransportMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1 /* Layer2 */,  2 /* Layer3 */ };
        fm.enumStrings = new String [] {"Layer2", "Layer3"};
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("loadBalancing");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0 /* Disabled */,  1 /* Enabled */ };
        fm.enumStrings = new String [] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        // Default "0" is the first code, so the field starts as Disable.
        fm.defaultValue = "0";  
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("peerBlockingMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Codes are listed 1 then 0, the reverse of loadBalancing, and the labels follow that
        // order: 1 is Enable and 0 is Disable.
        fm.validEnums = new int[] { 
            1,
            0
        };
        fm.enumStrings = new String [] {"Enable", "Disable"};
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("overAirProvisionApMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0 /* Disabled */,  1 /* Enabled */ };
        fm.enumStrings = new String [] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("apFallback");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,
        1 };
        // The labels read Disabled and Enabled rather than Disable and Enable. The wording differs
        // between fields, but the 0 and 1 codes mean the same.
        fm.enumStrings = new String [] {"Disabled", "Enabled"};
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("appleTalkBridging");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,
        1 };
        fm.enumStrings = new String [] {"Disabled", "Enabled"};
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("fastSsidChange");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0 /* Disabled */,  1 /* Enabled */ };
        fm.enumStrings = new String [] {"Disabled", "Enabled"};
        fm.defaultValue = "0"; 
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("primarySwitch");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,
        1 };
        fm.enumStrings = new String [] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; 
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("allowWiressMgmt");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0,
        1 };
        fm.enumStrings = new String [] {"Disable", "Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0"; 
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("lagConfigMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1 /* Off */,  2 /* On */ };
        // Codes start at 1, so default "1" selects off.
        fm.enumStrings = new String [] {"off", "on"};
        fm.defaultValue = "1"; 
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        // The two keep-alive fields carry range bounds and defaults but leave
        // templateComplianceAttribute unset, unlike the enumerated fields above.
        fm = new FieldMetadata("mobilityAnchorGroupKeepAliveCount");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 3L;
        fm.maxValue = 20L;
        // The default of 3 sits exactly on minValue. Raising the lower bound without changing the
        // default would put the default out of range.
        fm.defaultValue = "3";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("mobilityAnchorGroupKeepAliveInterval");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 1L;
        fm.maxValue = 30L;
        // Default 10 lies inside the 1 to 30 bounds.
        fm.defaultValue = "10";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cdpOnController");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = false;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cdpOnAllAps");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "true";
        fm.isRepresentedByCheckbox = true;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        // CDP Timer Values

        fm = new FieldMetadata("cdpRefreshTimeInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 5L;
        fm.maxValue = 254L;
        // Default 60 lies within the 5 to 254 bounds. The hold time below uses 10 to 255 with a
        // default of 180.
        fm.defaultValue = "60";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("cdpHoldTime");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 10L;
        fm.maxValue = 255L;
        fm.defaultValue = "180";
        cm.addFieldMetadata(fm);

        // CDP Advertisement Version

        fm = new FieldMetadata("cdpAdvtVersion");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1,
        2 };
        fm.enumStrings = new String [] {"v1", "v2"};
        // Default "1" is the first code, labelled v1.
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rfMobilityGroup");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        // checkSize caps the mobility group name at 32 characters. The network name below is
        // capped at 19.
        fm.maxLength = 32;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rfNetworkName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        fm.checkSize = true;
        fm.maxLength = 19;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("userIdleTimeout");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        fm.checkRange = true;
        fm.minValue = 90L;
        fm.maxValue = 100000L;
        // Default 300 lies within the 90 to 100000 bounds.
        fm.defaultValue = "300";
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("arpTimeout");
        fm.fieldType = 2;
        fm.checkRange = true;
        fm.minValue = 10L;
        // The upper bound 2147483647 is Integer.MAX_VALUE, so for any value that fits in an int
        // the check only enforces the minimum of 10.
        fm.maxValue = 2147483647L;
        fm.defaultValue = "300";
        fm.fieldAccessPolicy = 2;
        fm.templateComplianceAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("symmetricTunnelingMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("apFailoverPriorityConfigurable");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("broadcastForwarding");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("lagMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);
        
        // The only field here marked isTransient. It uses access policy 1 and has no default,
        // unlike the lag fields around it.
        fm = new FieldMetadata("infoLagMode");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 1;
        fm.isTransient = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("lagModeCommon");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        // The only field here marked as template-only.
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("webRadiusAuthentication");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 1 ,
                       2 ,
                       3 };
        // Codes 1, 2 and 3 map to pap, chap and md5-chap. No default is set.
        fm.enumStrings = new String [] {"pap", "chap", "md5-chap"};
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);
        
    fm = new FieldMetadata("apPrimaryDiscoveryTimeout");
    fm.fieldType = 1;
    // These bounds are int literals without the L suffix used elsewhere; they widen on assignment.
    fm.minValue = 30;
    fm.maxValue = 3600;

    fm.defaultValue = "120";
    fm.checkRange = true;
    fm.fieldAccessPolicy = 2;     
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("aclCounter");
    fm.fieldType = 4;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "false";
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("apGlobalPrimaryControllerAddress");
    fm.fieldType = 3;
    fm.fieldSubType = 2;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = DEFAULT_IP_ADDRESS;
    // Names the companion type field defined next. The string must match that field's name
    // exactly, or the address and its type lose their link.
    fm.infoFieldName = "apGlobalPrimaryControllerAddressType";
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("apGlobalPrimaryControllerAddressType");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    
    fm.validEnums = new int[] {
        0, 
        1, 
        2,
        3,
        4,
        16};
    fm.enumStrings = new String [] {UNKNOWN, IPV4_ADDRESS_TYPE, IPV6, IPV4Z, IPV6Z, DNS_ADDRESS_TYPE};
    fm.fieldAccessPolicy = 1;
    fm.defaultValue = "1";
    cm.addFieldMetadata(fm);
    
    fm = new FieldMetadata("apGlobalPrimaryControllerName");
    fm.fieldType = 3;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "";
    cm.addFieldMetadata(fm);    

    fm = new FieldMetadata("apGlobalSecondaryControllerAddress");
    fm.fieldType = 3;
    fm.fieldSubType = 2;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = DEFAULT_IP_ADDRESS;
    // Same pairing as the primary address: it points to the secondary type field defined next.
    fm.infoFieldName = "apGlobalSecondaryControllerAddressType";
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("apGlobalSecondaryControllerAddressType");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    fm.validEnums = new int[]{
        0, 
        1, 
        2,
        3,
        4,
        16};
    fm.enumStrings =new String [] {UNKNOWN, IPV4_ADDRESS_TYPE, IPV6, IPV4Z, IPV6Z, DNS_ADDRESS_TYPE};
    fm.fieldAccessPolicy = 1;
    fm.defaultValue = "1";
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("apGlobalSecondaryControllerName");
    fm.fieldType = 3;
    fm.fieldAccessPolicy = 2;
    fm.defaultValue = "";
    cm.addFieldMetadata(fm);
    
    // Registered with only a type and an access policy: no default, range or compliance flag.
    FieldMetadata globalTcpMssAdjust = new FieldMetadata("globalTcpMssAdjust");
    globalTcpMssAdjust.fieldType = 1;
    globalTcpMssAdjust.fieldAccessPolicy = 2;
    cm.addFieldMetadata(globalTcpMssAdjust);


        // The map key is the short name, while cm.className holds the fully qualified name.
        classNameToMetadataList.put("SwitchingTemplate", cm);
    }
}
