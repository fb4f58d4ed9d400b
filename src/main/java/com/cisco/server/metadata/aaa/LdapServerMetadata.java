package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class LdapServerMetadata {



     /**
      * The method changes the supplied map rather than returning a value. Map.put replaces any
      * earlier entry under "LdapServer", so calling this twice leaves only the newest
      * ClassMetadata. The map is raw, so any value type is accepted at compile time.
      */
     public static void addMetadataToRepository(Map classNameToMetadataList)
     {
       ClassMetadata cm = new ClassMetadata ();

         cm.className = "com.cisco.server.managedobjects.aaa.LdapServer";
         cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
         cm.parentClassName ="com.cisco.server.managedobjects.bridge.Switch";
         cm.deviceMibTableName = "cldlServerTable";
         cm.deviceMibTableRowStatusName = "cldlServerRowStatus";

         // Instances are identified by the pair deviceIpAddress and serverIndex. serverIndex is
         // also the only name listed for automatic id generation, and reuseID is set true just
         // below.
         cm.keyAttributeNames = new String[] { "deviceIpAddress", "serverIndex" };
         cm.autoGenerateIdAttributeNames = new String[] { "serverIndex" };

         cm.reuseID = true;
         cm.helpTag="wcs_configure_controllers_ipaddr_security_aaa_ldap_servers";
         cm.supportedSinceVersion = "4.1.53.0"; 
         cm.templateCategory = 2;
         cm.displayNameClassName = "LDAP Server";
	 
	 
         // serverIndex records bounds of 1 to 17 but, unlike serverPort and retransmitTimeout,
         // does not set checkRange. Whether the bounds are enforced without that flag is up to
         // FieldMetadata.
         FieldMetadata serverIndexFM = new FieldMetadata("serverIndex");
         serverIndexFM.fieldType = 1;
         serverIndexFM.fieldAccessPolicy = 3;
         serverIndexFM.minValue = 1L;
         serverIndexFM.maxValue = 17L;
         serverIndexFM.deviceMibAttributeName = "cldlServerIndex";
         serverIndexFM.deviceMibAttributeType = 3;
         serverIndexFM.deviceMibAttributeAccessPolicy = 1;
         serverIndexFM.supportedSinceVersion = "4.1.83.0";
         cm.addFieldMetadata(serverIndexFM);			 

         FieldMetadata serverAddressTypeFM = new FieldMetadata("serverAddressType");
         serverAddressTypeFM.fieldType = 1;
    	 serverAddressTypeFM.fieldSubType = 1;
    	 // validEnums and enumStrings are parallel arrays read by position: 0 pairs with Unknown,
    	 // 1 with IPv4, and 16, the sixth entry, with DNS. Keep both arrays the same length and
    	 // order when adding a value. The default "1" is one of the valid values and so pairs with
    	 // IPv4.
    	 serverAddressTypeFM.validEnums = new int[] { 0, 1, 2, 3, 4, 16 };
    	 serverAddressTypeFM.enumStrings = new String[] { "Unknown",
                       "IPv4", "IPv6", "IPv4z", "IPv6z", "DNS" };
         serverAddressTypeFM.fieldAccessPolicy = 2;
         serverAddressTypeFM.defaultValue = "1";
         serverAddressTypeFM.deviceMibAttributeName = "cldlServerAddressType";
         serverAddressTypeFM.deviceMibAttributeType = 21;
         serverAddressTypeFM.deviceMibAttributeAccessPolicy = 3;
         serverAddressTypeFM.isMandatoryForCreation = true;
         serverAddressTypeFM.supportedSinceVersion = "4.1.83.0";
         cm.addFieldMetadata(serverAddressTypeFM);	
	 
         FieldMetadata serverAddressFM = new FieldMetadata("serverAddress");
         serverAddressFM.fieldType = 3;
    	 serverAddressFM.fieldSubType = 2;
         serverAddressFM.fieldAccessPolicy = 3;
	 serverAddressFM.defaultValue = "0.0.0.0";
	 // infoFieldName names serverAddressType, the enumerated field added just before, as this
	 // field's companion. Its default "1" goes with the dotted default address set on the line
	 // above.
	 serverAddressFM.infoFieldName = "serverAddressType";
         serverAddressFM.deviceMibAttributeName = "cldlServerAddress";
         serverAddressFM.deviceMibAttributeType = 22;
         serverAddressFM.deviceMibAttributeAccessPolicy = 3;
         serverAddressFM.isMandatoryForCreation = true;
         serverAddressFM.supportedSinceVersion = "4.1.83.0";
         cm.addFieldMetadata(serverAddressFM);
	 
        FieldMetadata  serverPortFM = new FieldMetadata ("serverPort");
        serverPortFM.fieldType = 1;
        serverPortFM.fieldAccessPolicy = 3;
        // checkRange with minValue 1 and maxValue 65535 bounds the port, and the string default
        // "389" lies inside that range.
        serverPortFM.checkRange = true;
        serverPortFM.minValue = 1L;
        serverPortFM.maxValue = 65535L;
	serverPortFM.defaultValue = "389";
        serverPortFM.deviceMibAttributeName = "cldlServerPortNum";
        serverPortFM.deviceMibAttributeType = 3;
        serverPortFM.deviceMibAttributeAccessPolicy = 3;
        serverPortFM.isMandatoryForCreation = true;
        serverPortFM.supportedSinceVersion = "4.1.83.0";
        cm.addFieldMetadata(serverPortFM);
 
        // The local is named serverKeyFM, but this object describes serverUserAttribute; the
        // constructor argument is what identifies the field. Length is limited through checkSize
        // with maxLength 120, and doNotPrintInLog is set.
        FieldMetadata  serverKeyFM = new FieldMetadata ("serverUserAttribute");
        serverKeyFM.fieldType = 3;
        serverKeyFM.fieldAccessPolicy = 2;
       serverKeyFM.doNotPrintInLog = true;
       serverKeyFM.checkSize = true;
       serverKeyFM.maxLength = 120;
       serverKeyFM.defaultValue = "";
       serverKeyFM.deviceMibAttributeName = "cldlServerUserNameAttribute";
       serverKeyFM.deviceMibAttributeType = 5;
       serverKeyFM.deviceMibAttributeAccessPolicy = 4;
       serverKeyFM.isMandatoryForCreation = true;
        serverKeyFM.supportedSinceVersion = "4.1.53.0";
       cm.addFieldMetadata(serverKeyFM);

       // adminStatus and secure share the same settings apart from isRepresentedByCheckbox, which
       // only adminStatus sets. Both take the string default "false", and each maps to its own
       // device attribute.
       FieldMetadata  adminStatusFM = new FieldMetadata ("adminStatus");
       adminStatusFM.fieldType = 4;
       adminStatusFM.fieldAccessPolicy = 2;
       adminStatusFM.isRepresentedByCheckbox = true;
       adminStatusFM.defaultValue = "false";
       adminStatusFM.deviceMibAttributeName = "cldlServerState";
       adminStatusFM.deviceMibAttributeType = 10;
       adminStatusFM.deviceMibAttributeAccessPolicy = 4;
        adminStatusFM.supportedSinceVersion = "4.1.83.0";
       cm.addFieldMetadata(adminStatusFM);

       FieldMetadata  secureFM = new FieldMetadata ("secure");
       secureFM.fieldType = 4;
       secureFM.fieldAccessPolicy = 2;
       secureFM.defaultValue = "false";
       secureFM.deviceMibAttributeName = "cldlServerSecurityEnable";
       secureFM.deviceMibAttributeType = 10;
       secureFM.deviceMibAttributeAccessPolicy = 4;
        secureFM.supportedSinceVersion = "4.1.132.94";
       cm.addFieldMetadata(secureFM);

      // retransmitTimeout accepts 2 to 30 under checkRange. Its default "2" sits exactly at the
      // lower bound, so raising minValue would put the default out of range.
      FieldMetadata TimoutFM = new FieldMetadata("retransmitTimeout");
      TimoutFM.fieldType = 1;
      TimoutFM.checkRange = true;
      TimoutFM.minValue = 2L;
      TimoutFM.maxValue = 30L;
      TimoutFM.defaultValue = "2";
      TimoutFM.fieldAccessPolicy = 2;
      TimoutFM.deviceMibAttributeName = "cldlServerTimeout";
      TimoutFM.deviceMibAttributeType = 3;
      TimoutFM.deviceMibAttributeAccessPolicy = 4;
      TimoutFM.supportedSinceVersion = "4.1.83.0";
      cm.addFieldMetadata(TimoutFM);
	  
        FieldMetadata  userDnFM = new FieldMetadata ("serverUserBase");
        userDnFM.fieldType = 3;
        userDnFM.fieldAccessPolicy = 2;
        userDnFM.doNotPrintInLog = true;
        userDnFM.checkSize = true;
        userDnFM.maxLength = 120;
        userDnFM.defaultValue = "";
        userDnFM.deviceMibAttributeName = "cldlServerUserBase";
        userDnFM.deviceMibAttributeType = 5;
        userDnFM.deviceMibAttributeAccessPolicy = 4;
        userDnFM.isMandatoryForCreation = true;
        userDnFM.supportedSinceVersion = "4.1.53.0";
        cm.addFieldMetadata(userDnFM);

        // baseDnFM describes serverUserType, which maps to cldlServerUserName. Like serverUserBase
        // above, it is mandatory at creation, kept out of logs and capped at 120 characters.
        FieldMetadata  baseDnFM = new FieldMetadata ("serverUserType");
        baseDnFM.fieldType = 3;
        baseDnFM.fieldAccessPolicy = 2;
        baseDnFM.doNotPrintInLog = true;
        baseDnFM.checkSize = true;
        baseDnFM.maxLength = 120;
        baseDnFM.defaultValue = "";
        baseDnFM.deviceMibAttributeName = "cldlServerUserName";
        baseDnFM.deviceMibAttributeType = 5;
        baseDnFM.deviceMibAttributeAccessPolicy = 4;
        baseDnFM.isMandatoryForCreation =  true;
        baseDnFM.supportedSinceVersion = "4.1.53.0";
        cm.addFieldMetadata(baseDnFM);
        // The three bind fields carry a later supportedSinceVersion than the rest of the class.
        // serverBindType accepts only 1 and 2, read by position against its enumStrings, and like
        // serverIndex it sets no defaultValue.
        FieldMetadata  bindTypeFM = new FieldMetadata ("serverBindType");
        bindTypeFM.fieldType = 1;
        bindTypeFM.fieldSubType = 1;
        bindTypeFM.validEnums = new int [] { 1, 2 };
        bindTypeFM.enumStrings= new String[] { "anonymous" , "authenticated" };
        bindTypeFM.fieldAccessPolicy = 2;
        bindTypeFM.deviceMibAttributeName = "cldlServerBindType";
        bindTypeFM.deviceMibAttributeType = 1;
        bindTypeFM.deviceMibAttributeAccessPolicy = 4;
        bindTypeFM.supportedSinceVersion = "5.2.26.0";        
        cm.addFieldMetadata (bindTypeFM);
        
        FieldMetadata  serverBindUserName = new FieldMetadata ("serverAuthBindUsername");
        serverBindUserName.fieldType = 3;
        serverBindUserName.fieldAccessPolicy = 2;
        serverBindUserName.checkSize = true;
        // The bind user name is capped at 80 characters and is not marked doNotPrintInLog. The
        // bind password below allows 127 characters and is kept out of logs.
        serverBindUserName.maxLength = 80;
        serverBindUserName.defaultValue = "";
        serverBindUserName.deviceMibAttributeName = "cldlServerAuthBindUsername";
        serverBindUserName.deviceMibAttributeType = 5;
        serverBindUserName.deviceMibAttributeAccessPolicy = 4;
        serverBindUserName.supportedSinceVersion = "5.2.26.0";        
        cm.addFieldMetadata(serverBindUserName);
        
        FieldMetadata  serverBindpasswd = new FieldMetadata ("serverAuthBindPassword");
        serverBindpasswd.fieldType = 3;
        serverBindpasswd.fieldAccessPolicy = 2;
        serverBindpasswd.checkSize = true;
        serverBindpasswd.maxLength = 127;
        serverBindpasswd.doNotPrintInLog = true;
        serverBindpasswd.defaultValue = "";
        serverBindpasswd.deviceMibAttributeName = "cldlServerAuthBindPassword";
        serverBindpasswd.deviceMibAttributeType = 5;
        serverBindpasswd.deviceMibAttributeAccessPolicy = 4;
        serverBindpasswd.supportedSinceVersion = "5.2.26.0";        
        cm.addFieldMetadata(serverBindpasswd);
        

      // Registration happens last, after every field has been attached; the map key is the short
      // name, not cm.className.
      classNameToMetadataList.put ("LdapServer", cm);
   }


 }
