/*
 * Holds a template's settings for configuration-file encryption and copies them onto
 * FileEncryption children of a Switch. The settings are an on/off enum and a key, which is kept as
 * plaintext only in a transient field and as an encrypted copy for storage. New children come from
 * buildInstanceForContainer, existing ones are refetched by rebuildSingleInstanceForContainer, and
 * held ones are updated in place by reApplyTemplateToInstance. All three paths copy the mode first
 * and then the key, read through the decrypting getter.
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

public abstract class FileEncryptionTemplateCG extends TemplateObject {
	@Override
	public Class<?> getEntityClass()
	{
		return FileEncryptionTemplate.class;
	}

	public static final String CLASSNAME = "FileEncryptionTemplate";
	public static final int ENUM_CONFIG_FILE_ENCRYPTION_DISABLE = 0;
	public static final int ENUM_CONFIG_FILE_ENCRYPTION_ENABLE = 1;
	public static final int ENUM_CONFIG_FILE_ENCRYPTION__COUNT = 2;
	public static final String DEFAULT_CONFIG_FILE_ENCRYPTION_KEY = "";
	/**
	 * Upper bound on key length; setConfigFileEncryptionKey does not check it and stores a value
	 * of any length.
	 */
	public static final int MAX_LENGTH_CONFIG_FILE_ENCRYPTION_KEY = 16;

	/**
	 * Holds one of the ENUM_CONFIG_FILE_ENCRYPTION_* codes; it starts at 0, the DISABLE code.
	 */
	protected int configFileEncryption = 0;
	/**
	 * Plaintext key; being transient, Java serialization leaves it null, and the accessors below
	 * rebuild it through decryptThisObject whenever isDecrypted is false.
	 */
	protected transient String configFileEncryptionKey = null;
	/**
	 * Encrypted form of the key; the CONFIG_FILE_ENCRYPTION_KEY name constant refers to this
	 * field, not to the plaintext one.
	 */
	protected String configFileEncryptionKeyEncrypted = "";

	public int getConfigFileEncryption() {
		return configFileEncryption;
	}
	public void setConfigFileEncryption(int value) {
		this.configFileEncryption = value;
	}
	public String getConfigFileEncryptionKeyEncrypted () {
		return configFileEncryptionKeyEncrypted ;
	}
	public void setConfigFileEncryptionKeyEncrypted (String input) {
		this.configFileEncryptionKeyEncrypted = input;
	}
	/**
	 * Decrypts lazily: a call on an undecrypted object first runs decryptThisObject, while later
	 * calls return the field as it stands.
	 */
	public String getConfigFileEncryptionKey() {
		if (!this.isDecrypted())
		{
			this.decryptThisObject();
		}
		return this.configFileEncryptionKey;
	}
	/**
	 * Decrypts before assigning, so the object is in its decrypted state before the new plaintext
	 * replaces the old; encryptFields is then given the plaintext field's name.
	 */
	public void setConfigFileEncryptionKey(String value) {
		if (!this.isDecrypted())
		{
			this.decryptThisObject();
		}
		this.configFileEncryptionKey = value;
		String[] fields =
			{"configFileEncryptionKey"};
		this.encryptFields(fields);
	}

	public static final String CONFIG_FILE_ENCRYPTION = "configFileEncryption";
	public static final String CONFIG_FILE_ENCRYPTION_KEY = "configFileEncryptionKeyEncrypted";
	
	/**
	 * Runs the base propagation first, then records the mask on this object, and only then saves
	 * through ObjectManager, so the saved object already carries the new mask.
	 */
	public void propagatePartitionMask(PartitionMask value) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		FileEncryptionTemplateCG stored = (FileEncryptionTemplateCG)ObjectManager.getInstance().saveObject(this);
	}

	public FileEncryptionTemplateCG() {
		super();
	}

	public boolean allowedSingleInstanceInContainer()
	{
		return true;
	}

	/**
	 * Fetches the Switch's existing FileEncryption child by class name instead of creating one,
	 * then rebinds it to this template and copies the mode and key; the cast throws
	 * ClassCastException if the lookup yields another type.
	 */
	public TemplateInstance rebuildSingleInstanceForContainer(Switch container)
		throws InternalException, ObjectNotFoundException
	{			
		FileEncryption newChild = (FileEncryption)ConfigurationService.getInstance().getChildObject(container, "FileEncryption");
		newChild.setTemplate(this);
		newChild.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		newChild.setConfigFileEncryption(getConfigFileEncryption()); 
		newChild.setConfigFileEncryptionKey(getConfigFileEncryptionKey()); 

		// Only a provision state of exactly 2 is changed, to 3; any other state is left as found.
		if (newChild.getProvisionState() == 2)
			newChild.setProvisionState(3);
		return newChild;
	}

	/**
	 * Does the same copy as the rebuild path, but on an instance the caller already holds; that
	 * instance must be a FileEncryption or the cast throws.
	 */
	protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
	{
		FileEncryption previousChild = (FileEncryption)instance;
		previousChild.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		previousChild.setConfigFileEncryption(getConfigFileEncryption()); 
		previousChild.setConfigFileEncryptionKey(getConfigFileEncryptionKey()); 

		if (previousChild.getProvisionState() == 2)
			previousChild.setProvisionState(3);
	}

	/**
	 * Parent, device address and partition mask come from the Switch, while mode and key come from
	 * this template; unlike the other two paths, the provision state is not touched.
	 */
	public TemplateInstance buildInstanceForContainer(Switch container) {
		FileEncryption newChild = new FileEncryption();
		newChild.setParent(container);
		newChild.setDeviceIpAddress(container.getDeviceIpAddress());
		newChild.setTemplate(this);
		newChild.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		newChild.setPartitionMask(container.getPartitionMask());
		newChild.setConfigFileEncryption(getConfigFileEncryption()); 
		newChild.setConfigFileEncryptionKey(getConfigFileEncryptionKey()); 
		return newChild;
	}
}
