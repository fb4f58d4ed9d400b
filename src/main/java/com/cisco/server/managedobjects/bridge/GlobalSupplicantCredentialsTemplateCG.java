/*
 * Holds shared AP 802.1X supplicant settings as a template and writes them onto each switch's
 * GlobalSupplicantCredentials instance. Since one instance per switch is allowed, there are three
 * paths. rebuildSingleInstanceForContainer overwrites the switch's existing child,
 * reApplyTemplateToInstance refreshes an instance it is given, and buildInstanceForContainer
 * creates a new one. All three copy the enable flag, the username and the decrypted password, and
 * set the compliance state to 2. The instance's password setter re-encrypts the copied value on
 * the instance side.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class GlobalSupplicantCredentialsTemplateCG extends TemplateObject
{
	// Resource Type String Constants
	public static final String               CLASSNAME                      = "GlobalSupplicantCredentialsTemplate";

	// Attribute Bounds and Defaults
	public static final boolean              DEFAULT_ENABLE_SUPPLICANT_CREDENTIALS = false;
	public static final int                  MAX_LENGTH_SUPPLICANT_USERNAME = 255;
	public static final int                  MAX_LENGTH_SUPPLICANT_PASSWORD = 255;

	// User Data Members
	protected boolean                        enableSupplicantCredentials    = DEFAULT_ENABLE_SUPPLICANT_CREDENTIALS;
	protected String                         supplicantUsername             = null;
	/**
	 * Plaintext copy, filled only after decryption and skipped by Java serialization; the
	 * persisted value sits in supplicantPasswordEncrypted.
	 */
	protected transient String               supplicantPassword             = null;
	protected String                         supplicantPasswordEncrypted    = null;

	// Attribute Names
	public static final String               ENABLE_SUPPLICANT_CREDENTIALS  = "enableSupplicantCredentials";
	public static final String               SUPPLICANT_USERNAME            = "supplicantUsername";
	public static final String               SUPPLICANT_PASSWORD            = "supplicantPasswordEncrypted";

	@Override
	public Class<?> getEntityClass()
	{
		return (GlobalSupplicantCredentialsTemplate.class);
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
		// Decrypts on first read, so a template that is still encrypted returns plaintext rather
		// than null.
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
		// The plaintext is set before encryptFields runs, so the encrypted field reflects the new
		// value; the name passed in ties the call to the field declared above.
		this.supplicantPassword = supplicantPassword;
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
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);
		GlobalSupplicantCredentialsTemplateCG savedObj = (GlobalSupplicantCredentialsTemplateCG) ObjectManager.getInstance()
			      .saveObject(this);
	}

	@Override
	public boolean allowedSingleInstanceInContainer()
	{
		// Returning true tells the base class that a container holds at most one instance of this
		// type, which leads it to the single-instance rebuild path.
		return (true);
	}

	@Override
	public TemplateInstance rebuildSingleInstanceForContainer(Switch containerSwitch) throws InternalException, ObjectNotFoundException
	{
		// The existing child is fetched from the switch by the instance class's simple name and
		// used directly; if no child is returned, the call to setTemplate throws a
		// NullPointerException.
		GlobalSupplicantCredentials containedObj = (GlobalSupplicantCredentials) ConfigurationService.getInstance()
			      .getChildObject(containerSwitch, GlobalSupplicantCredentials.class.getSimpleName());

		containedObj.setTemplate(this);
		containedObj.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		containedObj.setEnableSupplicantCredentials(getEnableSupplicantCredentials());
		containedObj.setSupplicantUsername(getSupplicantUsername());
		// The password is read through the decrypting getter and written through the instance's
		// setter, which encrypts it again for the instance.
		containedObj.setSupplicantPassword(getSupplicantPassword());

		// Update the provision state
		if (containedObj.getProvisionState() == 2) {
			containedObj.setProvisionState(3);
		}

		return (containedObj);
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance containedObj) throws InternalException
	{
		GlobalSupplicantCredentials instanceToConfig = (GlobalSupplicantCredentials) containedObj;
		// Same field copy and provision-state step as the rebuild path, except that setTemplate is
		// not called on the instance here.
		instanceToConfig.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		instanceToConfig.setEnableSupplicantCredentials(getEnableSupplicantCredentials());
		instanceToConfig.setSupplicantUsername(getSupplicantUsername());
		instanceToConfig.setSupplicantPassword(getSupplicantPassword());

		// Update the provision state
		if (instanceToConfig.getProvisionState() == 2) {
			instanceToConfig.setProvisionState(3);
		}
	}

	@Override
	public TemplateInstance buildInstanceForContainer(Switch containerSwitch)
	{
		GlobalSupplicantCredentials containedObj = new GlobalSupplicantCredentials();

		// The new instance takes its parent, device IP address and partition mask from the switch,
		// so it is named and partitioned like its container. Unlike the other two paths, it never
		// touches the provision state.
		containedObj.setParent(containerSwitch);
		containedObj.setDeviceIpAddress(containerSwitch.getDeviceIpAddress());

		containedObj.setTemplate(this);
		containedObj.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		containedObj.setPartitionMask(containerSwitch.getPartitionMask());
		containedObj.setEnableSupplicantCredentials(getEnableSupplicantCredentials());
		containedObj.setSupplicantUsername(getSupplicantUsername());
		containedObj.setSupplicantPassword(getSupplicantPassword());
		return (containedObj);
	}
}
