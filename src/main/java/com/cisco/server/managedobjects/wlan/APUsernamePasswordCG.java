/*
 * Holds the AP login username, password and enable password that one switch-level instance gets
 * from an APUsernamePasswordTemplate. Each password is kept twice. A transient clear-text field is
 * read and written through the plain getters and setters, and an encrypted field is what the
 * filter constants name. Clear-text access first calls decryptThisObject whenever isDecrypted is
 * false, and each clear setter then calls encryptFields for its own field. compliesWith checks
 * this instance against a template, while lookupTemplateObject and buildTemplateObject find or
 * create a template from the current values.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

public abstract class APUsernamePasswordCG extends TemplateInstance
{
   public static final String CLASSNAME               = "APUsernamePassword";

   /**
    * The three length limits are only published as constants; the setters below store values of
    * any length.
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
    * These filter and sort names point at the encrypted fields, so a filter on a password compares
    * the stored encrypted string, not clear text.
    */
   public static final String APPASSWORD              = "APPasswordEncrypted";
   public static final String ENABLE_PASSWORD         = "enablePasswordEncrypted";

   @Override
   public Class<?> getEntityClass()
   {
      return APUsernamePassword.class;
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
      // Decryption is attempted whenever isDecrypted reports false, before the clear field is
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
      // Decryption runs before the assignment, so the new clear text is written last and is the
      // value in place when encryptFields runs.
      if (!isDecrypted())
         decryptThisObject();
      this.APPassword = APPassword;
      // Only the APPassword field name is passed here; setEnablePassword passes its own field name
      // in the same way.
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
      // Same order as setAPPassword: decrypt if needed, assign the clear text, then call
      // encryptFields for enablePassword alone.
      if (!isDecrypted())
         decryptThisObject();
      this.enablePassword = enablePassword;
      encryptFields(new String[] { "enablePassword" });
   }

   @Override
   public void propagatePartitionMask(PartitionMask newMask) throws InternalException,ObjectNotFoundException,
                                                                    ValidationException
   {
      // The superclass step runs first, then this object's own mask is set and the object is saved
      // through ObjectManager, so the saved copy carries newMask.
      super.propagatePartitionMask(newMask);
      this.setPartitionMask(newMask);
      APUsernamePasswordCG obj = (APUsernamePasswordCG) ObjectManager.getInstance().saveObject(this);
   }

   @Override
   public String getObjectName()
   {
      StringBuilder retval = new StringBuilder();
      // The name is the fixed prefix followed by the device IP address; a null address is appended
      // as the text null by StringBuilder.
      retval.append("AP Username Password ");
      retval.append(getDeviceIpAddress());
      return retval.toString();
   }

   @Override
   public boolean compliesWith(TemplateObject template)
   {
      if (!(template instanceof APUsernamePasswordTemplate))
         return false;

      // Each field is compared null-safely: both null matches, a null template value against a set
      // value here fails, otherwise String.equals decides. For example, a template username admin
      // against a null username here fails, because equals(null) returns false.
      APUsernamePasswordTemplate myTemplate = (APUsernamePasswordTemplate) template;

      // APUserName
      if (myTemplate.getAPUserName() == null && getAPUserName() != null)
         return false;
      if (myTemplate.getAPUserName() != null && !myTemplate.getAPUserName().equals(getAPUserName()))
         return false;

      // APPassword
      if (myTemplate.getAPPassword() == null && getAPPassword() != null)
         return false;
      // Passwords are compared as clear text, so these getters may trigger decryption on both the
      // template and this object.
      if (myTemplate.getAPPassword() != null && !myTemplate.getAPPassword().equals(getAPPassword()))
         return false;

      // enablePassword
      if (myTemplate.getEnablePassword() == null && getEnablePassword() != null)
         return false;
      if (myTemplate.getEnablePassword() != null && !myTemplate.getEnablePassword().equals(getEnablePassword()))
         return false;

      // Reaching here means all three fields matched, which includes all three being null on both
      // sides.
      return true;
   }

   @Override
   protected TemplateObject lookupTemplateObject()
      throws InternalException
   {
      // Matches templates whose templateName equals this instance's AP username; a null username
      // is passed to Exprs.eq unchanged.
      QueryCriteria query = new QueryCriteria(APUsernamePasswordTemplate.class);
      query.setExpression(Exprs.eq("templateName", getAPUserName()));

      List<?> objList = ConfigurationService.getInstance().getObjectsByQuery(query);

      // No match gives null; when several templates match, the first in list order is used.
      if (objList.isEmpty())
         return null;

      return (TemplateObject) objList.get(0);
   }

   @Override
   protected TemplateObject buildTemplateObject()
   {
      // The new template receives clear-text copies of all three values, and its own password
      // setters call encryptFields on the template. Nothing here saves it.
      APUsernamePasswordTemplate newTemplate = new APUsernamePasswordTemplate();

      newTemplate.setAPUserName(getAPUserName());
      newTemplate.setAPPassword(getAPPassword());
      newTemplate.setEnablePassword(getEnablePassword());

      return newTemplate;
   }
}
