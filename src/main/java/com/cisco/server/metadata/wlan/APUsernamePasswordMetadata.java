/*
 * Describes the APUsernamePassword object as metadata and stores it in the supplied map under
 * "APUsernamePassword". The class is keyed by deviceIpAddress alone and flagged as a singleton
 * that is created automatically in each device, so there is one record per device address. Three
 * string attributes follow, each tied to a device MIB attribute name. The two secret ones are
 * marked encrypted, kept out of logs and excluded from audit.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

    public class APUsernamePasswordMetadata  {

        public static void addMetadataToRepository(Map classNameToMetadataList){

            ClassMetadata cm = new ClassMetadata();

            cm.className = "com.cisco.server.managedobjects.wlan.APUsernamePassword";
            cm.superClassName = "com.cisco.server.managedobjects.common.TemplateInstance";
            cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
            cm.keyAttributeNames = new String[] { "deviceIpAddress" };
            // This is set because APPassword and enablePassword below are marked isEncrypted, so
            // the class flag and the field flags go together.
            cm.hasEncryptedAttributes = true;
            cm.isSingletonClassInDevice = true;
            cm.isAutoCreatedInDevice = true;
            cm.supportedSinceVersion = "5.0.3.0";
            cm.helpTag               = "wcs_global_password";
            cm.templateCategory = 4;
            cm.displayNameClassName  = "AP Username Password";

            // The user name is required at creation and capped at 255 characters, but unlike the
            // two secrets below it is not encrypted and not kept out of logs or audit.
            FieldMetadata fm = new FieldMetadata("APUserName");
            fm.fieldType = 3;
            fm.fieldAccessPolicy = 2;
            fm.isMandatoryForCreation = true;
            fm.checkSize = true;
            fm.maxLength = 255;
            fm.deviceMibAttributeName         = "cLApCredentialGlobalUserName";
            fm.deviceMibAttributeType         = 4;
            fm.deviceMibAttributeAccessPolicy = 4;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("APPassword");
            fm.fieldType = 3;
            fm.fieldAccessPolicy = 2;
            fm.checkSize = true;
            fm.maxLength = 255;
            fm.isMandatoryForCreation = true;
            fm.isEncrypted            = true;
            // doNotPrintInLog and ignoreAudit together keep the password value out of log output
            // and out of audit records.
            fm.doNotPrintInLog        = true;
            fm.deviceMibAttributeName         = "cLApCredentialGlobalPassword";
            fm.deviceMibAttributeType         = 4;
            fm.deviceMibAttributeAccessPolicy = 4;
            fm.ignoreAudit = true;
            cm.addFieldMetadata(fm);

            fm = new FieldMetadata("enablePassword");
            fm.fieldType = 3;
            fm.fieldAccessPolicy = 2;
            fm.checkSize = true;
            fm.maxLength = 255;
            fm.isMandatoryForCreation = true;
            fm.doNotPrintInLog        = true;
            fm.isEncrypted            = true;
            fm.deviceMibAttributeName         = "cLApCredentialGlobalSecret";
            fm.deviceMibAttributeType         = 4;
            fm.deviceMibAttributeAccessPolicy = 4;
            fm.ignoreAudit = true;
            cm.addFieldMetadata(fm);



            classNameToMetadataList.put("APUsernamePassword",cm);
        }
    }
