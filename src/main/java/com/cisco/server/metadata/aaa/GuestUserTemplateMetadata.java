/*
 * Registers metadata for GuestUserTemplate, keyed on templateName and linked to the GuestUser
 * class through a TemplateAssociationMetadata. Class-level flags turn on multi-template apply and
 * delete, import from file, encrypted attributes and SOAP code generation. Some fields share names
 * with GuestUser fields (guestUserName, userPassword, description, lifeTime, isGuestUser,
 * userRole) but carry no MIB mapping here. Most of the rest are flagged isTemplateOnlyAttribute
 * and exist only on the template. As in the other files, a single fm variable is reassigned for
 * each field, and each new object is handed to addFieldMetadata before the next is built.
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class GuestUserTemplateMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata  cm = new ClassMetadata();
        cm.className="com.cisco.server.managedobjects.aaa.GuestUserTemplate";
        cm.superClassName="com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames=new String[]{"templateName"};
        cm.templateNamePrefix="GuestUser";
        // templateNameAlias names the guestUserName field declared below, so renaming that field
        // means updating this string as well.
        cm.templateNameAlias="guestUserName";
        cm.supportMultiTemplateApplyDelete = true;
        cm.templateCanImportFromFile = true;
        // userPassword is the only field below with isEncrypted set, which ties it to this
        // class-level flag.
        cm.hasEncryptedAttributes = true;
        cm.generateTemplateSOAPCode = true;
        cm.helpTag="wcs_configure_controller_templates_guest_users";

        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.aaa.GuestUser");
        cm.addAssociationMetadata(am);

        FieldMetadata fm = new FieldMetadata("guestUserName");
        fm.fieldType=3;
        fm.fieldAccessPolicy=3;
        fm.checkRange=true;
        fm.maxLength=24;
        fm.isMandatoryForCreation=true;
        cm.addFieldMetadata(fm);

        // profile uses checkSize instead of checkRange, with a maxLength of 80. It is both
        // mandatory and template-only, so it has to be given when creating a template even though
        // GuestUser has no such field.
        fm = new FieldMetadata("profile");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.checkSize=true;
        fm.maxLength=80;
        fm.isMandatoryForCreation=true;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("userPassword");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isEncrypted = true;
        fm.doNotPrintInLog=true;
        fm.checkRange=true;
        fm.maxLength=24;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("description");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.defaultValue =  "Wireless Network Guest Access";
        cm.addFieldMetadata(fm);

        // These bounds and the default of 8640000 are the same as for lifeTime in
        // GuestUserMetadata.
        fm = new FieldMetadata("lifeTime");
        fm.fieldType=1;
        fm.fieldAccessPolicy=2;
        fm.minValue=0L;
        fm.maxValue=259200000L;
        fm.defaultValue = "8640000";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("startTime");
        fm.fieldType=2;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("endTime");
        fm.fieldType=2;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("campus");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("building");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("floorArea");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("outdoorArea");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("configGroup");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("emailID");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("disclaimerText");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        // This long default is a template-only value and is never mapped to a device column.
        fm.defaultValue =  "Guests understand and acknowledge that we exercise no control over the nature, content or reliability of the information and/or data passing through our network";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("startDate");
        fm.fieldType=2;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("endDate");
        fm.fieldType=2;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("weekDays");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.defaultValue =  "";
        fm.isTemplateOnlyAttribute=true;
        cm.addFieldMetadata(fm);
        
        // isGuestUser is not template-only and defaults to "false", the same as the GuestUser
        // field of that name.
        fm = new FieldMetadata("isGuestUser");
        fm.fieldType=4;
        fm.fieldAccessPolicy=2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("applyUserTo");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute = true;
        fm.defaultValue =  "indoorArea";
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("serviceDomainId");
        fm.fieldType=2;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);
  
        fm = new FieldMetadata("isScheduledUser");
        fm.fieldType=4;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute = true;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        // The enum pairs by index: 0 is "Active", 1 "Scheduled", 2 "Not Active" and 3 "Expired".
        // The default "0" therefore selects "Active". validEnums and enumStrings must stay the
        // same length.
        fm = new FieldMetadata("userStatus");
        fm.fieldType=1;
        fm.fieldSubType=1;
        fm.validEnums = new int[]{0,1,2,3};
        fm.enumStrings = new String[]{"Active", "Scheduled", "Not Active", "Expired"};
        fm.fieldAccessPolicy=2;
        fm.defaultValue = "0";
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("isNewUserName");
        fm.fieldType=4;
        fm.fieldAccessPolicy=2;
        fm.defaultValue = "false";
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("validity");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.defaultValue =  "limited";
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("isDefaultEditable");
        fm.fieldType=4;
        fm.fieldAccessPolicy=2;
        fm.defaultValue = "true";
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);
        
        // userRole is not template-only and has the same "default" value as the GuestUser field.
        fm = new FieldMetadata("userRole");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.defaultValue =  "default";
        cm.addFieldMetadata(fm);
        
        // createdBy defaults to "root", while createdAt below has no default value.
        fm = new FieldMetadata("createdBy");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.defaultValue =  "root";
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);
        
        fm = new FieldMetadata("createdAt");
        fm.fieldType=2;
        fm.fieldAccessPolicy=2;
        fm.isTemplateOnlyAttribute = true;
        cm.addFieldMetadata(fm);

        // The key is the short name "GuestUserTemplate", not the full className set above, and
        // putting it again replaces any earlier record.
        classNameToMetadataList.put("GuestUserTemplate", cm);
    }
}
