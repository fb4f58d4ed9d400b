/*
 * Registers metadata for GuestUser, a template instance that sits under a Switch parent and maps
 * onto rows of the device MIB table bsnLocalNetUserTable, using bsnLocalNetUserRowStatus as the
 * row status column. Each FieldMetadata ties a model attribute to a device MIB column, along with
 * its type and access codes, any length or range limits, and an optional supportedSinceVersion.
 * One variable, fm, is reused for every field. Each block creates a new object, sets it up and
 * passes it to cm.addFieldMetadata before fm is reassigned, so the add call has to stay last in
 * each block. The finished record goes into the map under "GuestUser".
 */
package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class GuestUserMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata  cm = new ClassMetadata();
        cm.className="com.cisco.server.managedobjects.aaa.GuestUser";
        cm.superClassName="com.cisco.server.managedobjects.common.TemplateInstance";
        cm.parentClassName="com.cisco.server.managedobjects.bridge.Switch";
        cm.deviceMibTableName="bsnLocalNetUserTable";
        cm.deviceMibTableRowStatusName="bsnLocalNetUserRowStatus";
        cm.handleSparseInDevice=2;
        // A row is identified by the pair of device address and user name, so the same
        // guestUserName on two devices gives two separate keys.
        cm.keyAttributeNames=new String[]{"deviceIpAddress","guestUserName"};
        cm.displayNameClassName="Guest User";
        cm.displayNameAttributeNames=new String[]{"guestUserName"};
        cm.helpTag="wcs_configure_controllers_ipaddr_management_local_management";
        cm.templateCategory = 2;

         // The maxLength of 24 and fieldAccessPolicy of 3 match guestUserName in
         // GuestUserTemplateMetadata. Keep the two in step, or a template could hold a name that
         // this record rejects.
         FieldMetadata fm = new FieldMetadata("guestUserName");
         fm.fieldType=3;
         fm.fieldAccessPolicy=3;
         fm.checkRange=true;
         fm.maxLength=24;
         fm.deviceMibAttributeName="bsnLocalNetUserName";
         fm.deviceMibAttributeType=5;
         fm.deviceMibAttributeAccessPolicy=1;
         fm.isMandatoryForCreation=true;
         cm.addFieldMetadata(fm);

         // With checkRange set, wlanId is held between minValue 0 and maxValue 17.
         // ignore4XMLCreate and associatedAttrInTemplateExist are set on this field but not on the
         // other editable ones.
         fm = new FieldMetadata("wlanId");
         fm.fieldType=1;
         fm.fieldAccessPolicy=2;
         fm.checkRange=true;
         fm.minValue=0L;
         fm.maxValue=17L;
         fm.deviceMibAttributeName="bsnLocalNetUserWlanId";
         fm.deviceMibAttributeType=1;
         fm.deviceMibAttributeAccessPolicy=4;
         fm.associatedAttrInTemplateExist=true;
         fm.ignore4XMLCreate=true;
         cm.addFieldMetadata(fm);

         // doNotPrintInLog and ignoreAudit mark the password so that readers of this metadata can
         // keep it out of logs and audits. Its length limit of 24 matches the template's
         // userPassword.
         fm = new FieldMetadata("userPassword");
         fm.fieldType=3;
         fm.fieldAccessPolicy=2;
         fm.doNotPrintInLog=true;
         fm.checkRange=true;
         fm.maxLength=24;
         fm.deviceMibAttributeName="bsnLocalNetUserPassword";
         fm.deviceMibAttributeType=5;
         fm.deviceMibAttributeAccessPolicy=4;
         fm.ignoreAudit = true;
	     cm.addFieldMetadata(fm);
         
        fm = new FieldMetadata("description");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.checkRange=true;
        fm.maxLength=32;
        fm.deviceMibAttributeName="bsnLocalNetUserDescription";
        fm.deviceMibAttributeType=4;
        fm.deviceMibAttributeAccessPolicy=4;
        cm.addFieldMetadata(fm);

                // The default of 8640000 lies inside the 0 to 259200000 range checked here.
                // GuestUserTemplate uses the same bounds and default, so if one of them changes
                // the other should change too, and the default must stay in range.
                fm = new FieldMetadata("lifeTime");
                fm.fieldType=1;
                fm.fieldAccessPolicy=2;
                fm.checkRange=true;
                fm.minValue=0L;
                fm.maxValue=259200000L;
                fm.defaultValue = "8640000";
                fm.deviceMibAttributeName="bsnLocalNetUserLifetime";
                fm.deviceMibAttributeType=23;
                fm.deviceMibAttributeAccessPolicy=4;
                fm.supportedSinceVersion = "4.0.35.0";
                cm.addFieldMetadata(fm);

                // startTime, remainingTime, firstLoginTimeStamp and loginCount all share the same
                // pattern: isTransient, fieldAccessPolicy 1 and deviceMibAttributeAccessPolicy 2.
                // None of them appears in GuestUserTemplate.
                fm = new FieldMetadata("startTime");
                fm.fieldType=2;
                fm.fieldAccessPolicy=1;
                fm.isTransient=true;
                fm.deviceMibAttributeName="bsnLocalNetUserStartTime";
                fm.deviceMibAttributeType=9;
                fm.deviceMibAttributeAccessPolicy=2;
                fm.supportedSinceVersion = "4.0.35.0";
                cm.addFieldMetadata(fm);

                fm = new FieldMetadata("remainingTime");
                fm.fieldType=1;
                fm.fieldAccessPolicy=1;
                fm.isTransient=true;
                fm.deviceMibAttributeName="bsnLocalNetUserRemainingTime";
                fm.deviceMibAttributeType=23;
                fm.deviceMibAttributeAccessPolicy=2;
                fm.supportedSinceVersion = "4.0.35.0";
                cm.addFieldMetadata(fm);

                // isGuestUser and userRole map to cLWALocalNetUser columns rather than
                // bsnLocalNetUser ones. They are still declared on this same class, and each has a
                // later supportedSinceVersion.
                fm = new FieldMetadata("isGuestUser");
                fm.fieldType=4;
                fm.fieldAccessPolicy=2;
                fm.defaultValue = "false";
                fm.ignore4XMLCreate = true;
                fm.deviceMibAttributeName="cLWALocalNetUserIsGuest";
                fm.deviceMibAttributeType=10;
                fm.deviceMibAttributeAccessPolicy=4;
                fm.supportedSinceVersion = "4.1.59.0";
                cm.addFieldMetadata(fm);

                fm = new FieldMetadata("userRole");
                fm.fieldType=3;
                fm.fieldAccessPolicy=2;
                fm.defaultValue =  "default";
                fm.deviceMibAttributeName="cLWALocalNetUserRole";
                fm.deviceMibAttributeType=4;
                fm.deviceMibAttributeAccessPolicy=4;
                fm.supportedSinceVersion = "4.2.39.0";
                cm.addFieldMetadata(fm);
                
                fm = new FieldMetadata("firstLoginTimeStamp");
                fm.fieldType=2;
                fm.fieldAccessPolicy=1;
                fm.deviceMibAttributeName="cLWALocalNetUserLoginTime";
                fm.deviceMibAttributeType=3;
                fm.deviceMibAttributeAccessPolicy=2;
                fm.supportedSinceVersion = "5.2.26.0";
                fm.isTransient=true;
                cm.addFieldMetadata(fm);

                fm = new FieldMetadata("loginCount");
                fm.fieldType=1;
                fm.fieldAccessPolicy=1;
                fm.defaultValue =  "0";
                fm.deviceMibAttributeName="cLWALocalNetUserLoginCount";
                fm.deviceMibAttributeType=3;
                fm.deviceMibAttributeAccessPolicy=2;
                fm.supportedSinceVersion = "5.2.26.0";
                fm.isTransient=true;
                cm.addFieldMetadata(fm);

        // GuestUserTemplate is registered separately under its own key, and its association points
        // back to this class name.
        classNameToMetadataList.put("GuestUser", cm);
    }
}
