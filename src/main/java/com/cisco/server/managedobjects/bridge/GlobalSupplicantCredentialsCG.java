/*
 * Holds one device's AP 802.1X supplicant settings as a template instance: an enable flag, a
 * username and a password. The password is kept in two fields, a transient plaintext copy and an
 * encrypted string. The password accessors keep the two in step through the base class's decrypt
 * and encrypt helpers. compliesWith and buildTemplateObject read values only through the getters,
 * so reading the password may decrypt the object first. lookupTemplateObject finds a matching
 * GlobalSupplicantCredentialsTemplate, and propagatePartitionMask both sets the mask and persists
 * the object.
 */
package com.cisco.server.managedobjects.bridge;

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

public abstract class GlobalSupplicantCredentialsCG extends TemplateInstance
{
	// Resource Type String Constants
	public static final String               CLASSNAME                      = "GlobalSupplicantCredentials";

	// Attribute Bounds and Defaults
	public static final boolean              DEFAULT_ENABLE_SUPPLICANT_CREDENTIALS = false;
	public static final int                  MAX_LENGTH_SUPPLICANT_USERNAME = 255;
	public static final int                  MAX_LENGTH_SUPPLICANT_PASSWORD = 255;

	// User Data Members
	protected boolean                        enableSupplicantCredentials    = DEFAULT_ENABLE_SUPPLICANT_CREDENTIALS;
	protected String                         supplicantUsername             = null;
	/**
	 * Plaintext copy, filled only once the object has been decrypted; being transient, Java
	 * serialization skips it.
	 */
	protected transient String               supplicantPassword             = null;
	protected String                         supplicantPasswordEncrypted = null;

	// Attribute Names
	public static final String               ENABLE_SUPPLICANT_CREDENTIALS  = "enableSupplicantCredentials";
	public static final String               SUPPLICANT_USERNAME            = "supplicantUsername";
	/**
	 * The persisted attribute name for the password is the encrypted field, not the plaintext one,
	 * even though the constant is named for the password.
	 */
	public static final String               SUPPLICANT_PASSWORD            = "supplicantPasswordEncrypted";

	@Override
	public Class<?> getEntityClass()
	{
		return (GlobalSupplicantCredentials.class);
	}

	/**
	 * Accessors for enableSupplicantCredentials
	 */
	public boolean getEnableSupplicantCredentials()
	{
		return (enableSupplicantCredentials);
	}

	public void setEnableSupplicantCredentials(boolean enableSupplicantCredentials)
	{
		this.enableSupplicantCredentials = enableSupplicantCredentials;
	}

	/**
	 * Accessors for supplicantUsername
	 */
	public String getSupplicantUsername()
	{
		return (supplicantUsername);
	}

	public void setSupplicantUsername(String supplicantUsername)
	{
		this.supplicantUsername = supplicantUsername;
	}

	public String getSupplicantPasswordEncrypted()
	{
		return (supplicantPasswordEncrypted);
	}

	public void setSupplicantPasswordEncrypted(String supplicantPasswordEncrypted)
	{
		this.supplicantPasswordEncrypted = supplicantPasswordEncrypted;
	}
	/**
	 * Accessors for supplicantPassword
	 */
	public String getSupplicantPassword()
	{
		// Lazy decryption: a still-encrypted object has no plaintext in the field yet, so it is
		// decrypted before the field is read.
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return (supplicantPassword);
	}

	public void setSupplicantPassword(String supplicantPassword)
	{
		//This method may sometimes be called when the object is encrypted and sometimes
		//when it's decrypted. We try to decrypt the object here if necessary, so we can
		//then set the decrypted field (below) and re-encrypt the object.
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.supplicantPassword = supplicantPassword;
		// After the new plaintext is stored, the field name "supplicantPassword" is passed to
		// encryptFields so the encrypted form is refreshed from it; the string must match the
		// field declared above.
		String encryptedFields[] = new String[1];
		encryptedFields[0] = "supplicantPassword";
		encryptFields(encryptedFields);
	}

	/**
	 * propagatePartitionMask -- propagate the partition mask and save this object
	 * 
	 * @param partitionMask PartitionMask object
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// The base class propagates first; only then is this object's own mask set and the object
		// saved, so the saved copy carries the new mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);
		GlobalSupplicantCredentialsCG savedObj = (GlobalSupplicantCredentialsCG) ObjectManager.getInstance().saveObject(this);
	}

	@Override
	public String getObjectName()
	{
		StringBuilder name_sb = new StringBuilder();
		// The name is this fixed label plus the device IP address, with nothing else to tell apart
		// instances on the same device.
		name_sb.append("AP 802.1X Supplicant Credentials ");
		name_sb.append(getDeviceIpAddress());
		return (name_sb.toString());
	}

	@Override
	public boolean compliesWith(TemplateObject tObj)
	{
		if (!(tObj instanceof GlobalSupplicantCredentialsTemplate)) {
			return (false);
		}
		GlobalSupplicantCredentialsTemplate cToCompare = (GlobalSupplicantCredentialsTemplate) tObj;
		if (cToCompare.getEnableSupplicantCredentials() != getEnableSupplicantCredentials()) {
			return (false);
		}
		// Null-aware equality: both null counts as a match, and a null template value against a
		// non-null instance value is a mismatch. Otherwise String.equals decides; for example,
		// template "admin" against instance null gives "admin".equals(null), which is false.
		if ((cToCompare.getSupplicantUsername() == null && getSupplicantUsername() != null)
			      || (cToCompare.getSupplicantUsername() != null && !cToCompare.getSupplicantUsername()
				      .equals(getSupplicantUsername()))) {
			return (false);
		}
		// Both getters may decrypt first, so the comparison is always between plaintext values,
		// never between encrypted strings.
		if ((cToCompare.getSupplicantPassword() == null && getSupplicantPassword() != null)
			      || (cToCompare.getSupplicantPassword() != null && !cToCompare.getSupplicantPassword()
				      .equals(getSupplicantPassword()))) {
			return (false);
		}
		return (true);
	}

	@Override
	protected TemplateObject lookupTemplateObject() throws InternalException
	{
		QueryCriteria crit = new QueryCriteria(GlobalSupplicantCredentialsTemplate.class);
		// A template matches when its templateName equals this instance's supplicant username; the
		// first hit is returned, and an empty result gives null.
		crit.setExpression(Exprs.eq("templateName", getSupplicantUsername()));

		List foundObjs = ConfigurationService.getInstance().getObjectsByQuery(crit);
		return (foundObjs.isEmpty() ? null : (TemplateObject) foundObjs.get(0));
	}

	@Override
	protected TemplateObject buildTemplateObject()
	{
		GlobalSupplicantCredentialsTemplate newT = new GlobalSupplicantCredentialsTemplate();
		newT.setEnableSupplicantCredentials(getEnableSupplicantCredentials());
		newT.setSupplicantUsername(getSupplicantUsername());
		// The plaintext is copied, so the template's own setter encrypts it again on its side.
		newT.setSupplicantPassword(getSupplicantPassword());
		return (newT);
	}

}
