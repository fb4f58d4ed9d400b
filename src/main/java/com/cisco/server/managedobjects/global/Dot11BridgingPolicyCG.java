/*
 * Holds a device's bridging policy: an integer zero-config flag and a shared secret. The secret is
 * kept both as a transient plain value and as a persisted encrypted string. Reads and writes of
 * the plain secret go through the inherited decryption state: the whole object is decrypted on
 * first use, and the named field is re-encrypted on every write. Partition masks are propagated,
 * recorded and saved through the ObjectManager, and the object is named by its label and the
 * device IP address.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11BridgingPolicyCG extends DeviceObject
{
	// constants
	public static final String CLASSNAME = "Dot11BridgingPolicy";

	/**
	 * Zero-config is disabled by default, and the enum values are 0 and 1 with a count of 2; the
	 * setter stores any int without checking that range.
	 */
	public static final int DEFAULT_BRIDGING_ZERO_CONFIG = 0;
	public static final int ENUM_BRIDGING_ZERO_CONFIG_DISABLE = 0;
	public static final int ENUM_BRIDGING_ZERO_CONFIG_ENABLE = 1;
	public static final int ENUM_BRIDGING_ZERO_CONFIG__COUNT = 2;

	public static final String DEFAULT_BRIDGING_SHARED_SECRET_KEY = "";
	public static final int MAX_LENGTH_BRIDGING_SHARED_SECRET_KEY = 32;

	// instance variables
	protected int bridgingZeroConfig = 0;
	/**
	 * This field is transient, so default Java serialization skips it and it comes back null; read
	 * it through getBridgingSharedSecretKey, which decrypts on demand.
	 */
	protected transient String bridgingSharedSecretKey = null;		// decrypted value
	protected String bridgingSharedSecretKeyEncrypted = "";		    // encrypted value

	// attribute names
	public static final String BRIDGING_ZERO_CONFIG = "bridgingZeroConfig";
	/**
	 * This attribute name points at the encrypted field, not the plain one, so attribute-based
	 * access sees only the encrypted form.
	 */
	public static final String BRIDGING_SHARED_SECRET_KEY = "bridgingSharedSecretKeyEncrypted";

	/**
	* Default constructor
	*/
	public Dot11BridgingPolicyCG()
	{
	}

	/**
	* Get the entity class for this managed object
	*/
	public Class<?> getEntityClass()
	{
		return Dot11BridgingPolicy.class;
	}

	/**
	* Get bridgingZeroConfig
	*/
	public int getBridgingZeroConfig()
	{
		return bridgingZeroConfig;
	}
	/**
	* Set bridgingZeroConfig
	*/ 
	public void setBridgingZeroConfig( int bridgingZeroConfig )
	{
		this.bridgingZeroConfig = bridgingZeroConfig;
	}

	/**
	* Get the bridgingSharedSecretKey in encrypted format
	*/
	public String getBridgingSharedSecretKeyEncrypted()
	{
		return bridgingSharedSecretKeyEncrypted;
	}

	/**
	* Set the bridgingSharedSecretKey in encrypted format.
	*/
	public void setBridgingSharedSecretKeyEncrypted( String bridgingSharedSecretKeyEncrypted )
	{
		this.bridgingSharedSecretKeyEncrypted = bridgingSharedSecretKeyEncrypted;
	}

	/**
	* Get the bridgingSharedSecretKey in decrypted format.
	*/
	public String getBridgingSharedSecretKey()
	{
		// Decrypts lazily: the first read on an object whose decrypted state is unset fills the
		// plain field before it is returned.
		if( !isDecrypted() )
		{
			decryptThisObject();
		}

		return bridgingSharedSecretKey;
	}

	/**
	* Set the bridgingSharedSecretKey and encrypt it.
	*/
	public void setBridgingSharedSecretKey( String newValue )
	{
		// Brings the object into its decrypted state before the new plain value is stored, the
		// same precondition the getter establishes.
		if( !isDecrypted() )
		{
			decryptThisObject();
		}

		this.bridgingSharedSecretKey = newValue;
		// The field is named by a string literal, so renaming bridgingSharedSecretKey requires
		// changing this literal too.
		encryptFields( new String[] { "bridgingSharedSecretKey" } );
	}

	/**
	* Override the method so that specific action can be taken on propagating partition mask.
	* The Object may be modified when a partition mask is set.
	*/
 	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);

		// save the partition mask back to the repository
  		Dot11BridgingPolicyCG saved = (Dot11BridgingPolicyCG)ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Get unique object name
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Dot11BridgingPolicy");
		sb.append(" ");
		sb.append(getDeviceIpAddress());
		return sb.toString();
	}

}//end class Dot11BridgingPolicyCG
