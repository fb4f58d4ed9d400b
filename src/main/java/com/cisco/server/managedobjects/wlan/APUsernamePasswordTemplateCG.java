/*
 * Defines the template side of the AP username and password setting, with the same three values
 * and the same decrypt-then-encrypt handling as APUsernamePasswordCG. It also pushes those values
 * onto APUsernamePassword instances under a Switch. rebuildSingleInstanceForContainer overwrites
 * the switch's existing child, buildInstanceForContainer creates a new one, and
 * reApplyTemplateToInstance refreshes a given instance. All three read this template's clear text
 * through its getters, which may decrypt it, and write through the instance setters, which encrypt
 * on the instance. All three set compliance state 2 on the instance.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class APUsernamePasswordTemplateCG extends TemplateObject
{
   public static final String CLASSNAME               = "APUsernamePasswordTemplate";

   /**
    * Length limits are constants only; the setters below do not check them.
    */
   public static final int    MAX_LENGTH_APUSER_NAME  = 255;
   public static final int    MAX_LENGTH_APPASSWORD   = 255;
   public static final int    MAX_LENGTH_ENABLE_PASSWORD = 255;

   protected String           APUserName         = null;

   //  Clear text version of the password.
   //  The encrypted version is kept in APPasswordEncrypted.
   protected transient String APPassword             = null;
   protected String           APPasswordEncrypted    = null;

   //  Clear text version of the enable password.
   //  The encrypted version is kept in enablePasswordEncrypted.
   protected transient String enablePassword          = null;
   protected String           enablePasswordEncrypted = null;

   /*
    * <p>Valid field names for filters and
    * sorts using this property are:<ul>
    * <li>APUserName</li>
    * <li>APPasswordEncrypted</li>
    * <li>enablePasswordEncrypted</li>
    * </ul></p>
    */
   public static final String APUSER_NAME             = "APUserName";
   /**
    * Filter and sort names refer to the encrypted fields, so password filters compare encrypted
    * strings.
    */
   public static final String APPASSWORD              = "APPasswordEncrypted";
   public static final String ENABLE_PASSWORD         = "enablePasswordEncrypted";

   @Override
   public Class<?> getEntityClass()
   {
      return APUsernamePasswordTemplate.class;
   }

   /**
    * <p>The cleartext username.</p>
    */
   public String getAPUserName()
   {
      return APUserName;
   }
   /**
    * <p>The cleartext username.</p>
    */
   public void setAPUserName(String APUserName)
   {
      this.APUserName = APUserName;
   }


   /**
    * <p>This is the encrypted version of APPassword
    * </p>
    */
   public String getAPPasswordEncrypted()
   {
      return this.APPasswordEncrypted;
   }

   /**
    * <p>This is the encrypted version of APPassword
    * </p>
    */
   public void setAPPasswordEncrypted(String APPaswwordEncrypted)
   {
      this.APPasswordEncrypted = APPaswwordEncrypted;
   }

   /**
    * <p>The cleartext password.</p>
    */
   public String getAPPassword()
   {
      // Decryption is attempted whenever isDecrypted reports false, before the clear value is
      // returned.
      if (!isDecrypted())
         decryptThisObject();
      return APPassword;
   }
   /**
    * <p>The cleartext password.</p>
    */
   public void setAPPassword(String APPassword)
   {
      // Decrypting before the assignment leaves the new clear text in place when encryptFields
      // runs for this single field.
      if (!isDecrypted())
         decryptThisObject();
      this.APPassword = APPassword;
      encryptFields(new String[] { "APPassword" });
   }


   /**
    * <p>This is the encrypted version of enablePassword
    * </p>
    */
   public String getEnablePasswordEncrypted()
   {
      return this.enablePasswordEncrypted;
   }

   /**
    * <p>This is the encrypted version of enablePassword
    * </p>
    */
   public void setEnablePasswordEncrypted(String enablePasswordEncrypted)
   {
      this.enablePasswordEncrypted = enablePasswordEncrypted;
   }

   /**
    * <p>The clear text enable password.</p>
    */
   public String getEnablePassword()
   {
      if (!isDecrypted())
         decryptThisObject();
      return enablePassword;
   }
   /**
    * <p>The clear text enable password.</p>
    */
   public void setEnablePassword(String enablePassword)
   {
      if (!isDecrypted())
         decryptThisObject();
      this.enablePassword = enablePassword;
      encryptFields(new String[] { "enablePassword" });
   }

   @Override
   public void propagatePartitionMask(PartitionMask newMask) throws InternalException,ObjectNotFoundException,
                                                                    ValidationException
   {
      super.propagatePartitionMask(newMask);
      this.setPartitionMask(newMask);
      // The mask is set before the save, so the object stored by ObjectManager carries newMask.
      APUsernamePasswordTemplateCG obj = (APUsernamePasswordTemplateCG) ObjectManager.getInstance().saveObject(this);
   }

   @Override
   public boolean allowedSingleInstanceInContainer()
   {
      // Returning true pairs with rebuildSingleInstanceForContainer, which works on the one
      // existing APUsernamePassword child of a switch.
      return true;
   }

   @Override
   public TemplateInstance rebuildSingleInstanceForContainer(Switch theContainer)
         throws InternalException,ObjectNotFoundException
   {
      APUsernamePassword instance;

      // Get the existing managed object for this container.
      instance = (APUsernamePassword) ConfigurationService.getInstance().getChildObject(theContainer, "APUsernamePassword");

      // Precondition: the switch already has an APUsernamePassword child; the lookup result is
      // used without a null check, so a missing child ends in a NullPointerException here.
      instance.setTemplate(this);
      // The same compliance state 2 is set in reApplyTemplateToInstance and
      // buildInstanceForContainer.
      instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

      // Clear text is copied across, and each password setter on the instance calls encryptFields
      // for its own field.
      instance.setAPUserName(getAPUserName());
      instance.setAPPassword(getAPPassword());
      instance.setEnablePassword(getEnablePassword());

      // Mark the instance for re-provisioning if it was already provisioned.
      if (instance.getProvisionState() == 2)
         instance.setProvisionState(3);

      // The instance is returned, not saved, by this method.
      return instance;
   }

   @Override
   protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
   {
      // The cast assumes an APUsernamePassword; any other TemplateInstance raises
      // ClassCastException.
      APUsernamePassword myInst = (APUsernamePassword) instance;
      myInst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

      myInst.setAPUserName(getAPUserName());
      myInst.setAPPassword(getAPPassword());
      myInst.setEnablePassword(getEnablePassword());

      // As in rebuildSingleInstanceForContainer, provision state 2 moves to 3 and any other state
      // is left unchanged.
      if (myInst.getProvisionState() == 2)
         myInst.setProvisionState(3);
   }

   @Override
   public TemplateInstance buildInstanceForContainer(Switch theContainer)
   {
      // A new instance has to be tied to theContainer here (parent, device IP address, partition
      // mask); the rebuild path skips this because it reuses the existing child.
      APUsernamePassword instance = new APUsernamePassword();

      instance.setParent(theContainer);
      instance.setDeviceIpAddress(theContainer.getDeviceIpAddress());

      instance.setTemplate(this);
      instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

      // Set the partition mask to that of the container.
      instance.setPartitionMask(theContainer.getPartitionMask());

      instance.setAPUserName(getAPUserName());
      instance.setAPPassword(getAPPassword());
      instance.setEnablePassword(getEnablePassword());

      // Provision state is left at its default and the instance is not saved here.
      return instance;
   }
}
