/*
 * Holds one IDS/IPS sensor entry for a device as a template instance. Its values are an address
 * and its type, a user name and a password, a query interval, an enable flag and a port.
 * compliesWith compares all seven with an IdsIpsSensorConfigTemplate, and buildTemplateObject
 * copies them into a new template. lookupTemplateObject finds an existing template whose name
 * equals the sensor address. As in the template, the password is kept in a transient plaintext
 * field and a stored encrypted one, which its accessors keep in step, and propagatePartitionMask
 * sets the mask before saving the object.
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

public abstract class IdsIpsSensorConfigCG extends TemplateInstance
{
	// Resource Type String Constants
	public static final String               CLASSNAME               = "IdsIpsSensorConfig";

	// Enums for addressType
	public static final int                  ENUM_ADDRESS_TYPE_UNKNOWN = 0;
	public static final int                  ENUM_ADDRESS_TYPE_IPV4  = 1;
	public static final int                  ENUM_ADDRESS_TYPE_IPV6  = 2;
	public static final int                  ENUM_ADDRESS_TYPE_IPV4Z = 3;
	public static final int                  ENUM_ADDRESS_TYPE_IPV6Z = 4;
	public static final int                  ENUM_ADDRESS_TYPE_DNS   = 16;
	/**
	 * Counts the six named address types; DNS is 16, so this is not the largest code and cannot
	 * bound a type value.
	 */
	public static final int                  ENUM_ADDRESS_TYPE__COUNT = 6;

	// Attribute Bounds and Defaults
	public static final int                  MAX_LENGTH_ADDRESS      = 255;
	public static final String               DEFAULT_USER_NAME       = "";
	public static final String               DEFAULT_PASSWORD        = "";
	/**
	 * Defaults for new objects; no unit is fixed here, and neither setter range-checks the
	 * interval or the port.
	 */
	public static final int                  DEFAULT_QUERY_INTERVAL  = 3000;
	public static final boolean              DEFAULT_ENABLE          = false;
	public static final int                  DEFAULT_SENSOR_PORT     = 45000;

	// User Data Members
	protected int                            addressType             = ENUM_ADDRESS_TYPE_UNKNOWN;
	protected String                         address                 = null;
	/**
	 * userName and password start non-null, while address starts as null until set.
	 */
	protected String                         userName                = DEFAULT_USER_NAME;
	protected transient String               password                = DEFAULT_PASSWORD;
	protected String                         passwordEncrypted       = null;
	protected int                            queryInterval           = DEFAULT_QUERY_INTERVAL;
	protected boolean                        enable                  = DEFAULT_ENABLE;
	protected int                            sensorPort              = DEFAULT_SENSOR_PORT;

	// Attribute Names
	public static final String               ADDRESS_TYPE            = "addressType";
	public static final String               ADDRESS                 = "address";
	public static final String               USER_NAME               = "userName";
	public static final String               PASSWORD                = "password";
	public static final String               QUERY_INTERVAL          = "queryInterval";
	public static final String               ENABLE                  = "enable";
	public static final String               SENSOR_PORT             = "sensorPort";

	@Override
	public Class<?> getEntityClass()
	{
		return (IdsIpsSensorConfig.class);
	}

	/**
	 * Accessors for addressType
	 */
	public int getAddressType()
	{
		return (addressType);
	}

	public void setAddressType(int addressType)
	{
		this.addressType = addressType;
	}

	/**
	 * Accessors for address
	 */
	public String getAddress()
	{
		return (address);
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	/**
	 * Accessors for userName
	 */
	public String getUserName()
	{
		return (userName);
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	/**
	 * Accessors for password
	 */
	public String getPassword()
	{
		if (!isDecrypted()) {
			decryptThisObject();
		}
		return (password);
	}

	public void setPassword(String password)
	{
		if (!isDecrypted()) {
			decryptThisObject();
		}
		this.password = password;
		encryptFields(new String[] { "password" });
	}

	/**
	 * Accessors for queryInterval
	 */
	public int getQueryInterval()
	{
		return (queryInterval);
	}

	public void setQueryInterval(int queryInterval)
	{
		this.queryInterval = queryInterval;
	}

	/**
	 * Accessors for enable
	 */
	public boolean getEnable()
	{
		return (enable);
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}

	/**
	 * Accessors for sensorPort
	 */
	public int getSensorPort()
	{
		return (sensorPort);
	}

	public void setSensorPort(int sensorPort)
	{
		this.sensorPort = sensorPort;
	}

	/**
	 * propagatePartitionMask -- propagate the partition mask and save this object
	 * 
	 * @param partitionMask PartitionMask object
	 */
	@Override
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Base-class propagation first, then this object's own mask, then the save, so the saved
		// copy carries the new mask.
		super.propagatePartitionMask(partitionMask);

		setPartitionMask(partitionMask);
		IdsIpsSensorConfigCG savedObj = (IdsIpsSensorConfigCG) ObjectManager.getInstance().saveObject(this);
	}

	@Override
	public String getObjectName()
	{
		StringBuilder name_sb = new StringBuilder();
		name_sb.append("IDS Sensors ");
		name_sb.append(getDeviceIpAddress());
		// The type is appended as its raw numeric code and the address through string
		// concatenation, so type 1 with a null address ends in "/1/null".
		name_sb.append("/" + getAddressType());
		name_sb.append("/" + getAddress());
		return (name_sb.toString());
	}

	@Override
	public boolean compliesWith(TemplateObject tObj)
	{
		if (!(tObj instanceof IdsIpsSensorConfigTemplate)) {
			return (false);
		}
		IdsIpsSensorConfigTemplate cToCompare = (IdsIpsSensorConfigTemplate) tObj;
		// Primitive fields are compared with !=, while strings use the null-aware pattern below.
		// The first difference found returns false, and the order only decides which check finds
		// it.
		if (cToCompare.getAddressType() != getAddressType()) {
			return (false);
		}
		// Both null counts as a match, and a null template value against a set instance value is a
		// mismatch. Otherwise the template's String.equals decides; for example, template "a"
		// against instance null gives false.
		if ((cToCompare.getAddress() == null && getAddress() != null)
			      || (cToCompare.getAddress() != null && !cToCompare.getAddress().equals(getAddress()))) {
			return (false);
		}
		if ((cToCompare.getUserName() == null && getUserName() != null)
			      || (cToCompare.getUserName() != null && !cToCompare.getUserName().equals(getUserName()))) {
			return (false);
		}
		if ((cToCompare.getPassword() == null && getPassword() != null)
			      || (cToCompare.getPassword() != null && !cToCompare.getPassword().equals(getPassword()))) {
			return (false);
		}
		// Interval, enable flag and port must match exactly; any single difference makes the
		// instance non-compliant.
		if (cToCompare.getQueryInterval() != getQueryInterval()) {
			return (false);
		}
		if (cToCompare.getEnable() != getEnable()) {
			return (false);
		}
		if (cToCompare.getSensorPort() != getSensorPort()) {
			return (false);
		}
		return (true);
	}

	@Override
	protected TemplateObject lookupTemplateObject() throws InternalException
	{
		QueryCriteria crit = new QueryCriteria(IdsIpsSensorConfigTemplate.class);
		// A template matches when its templateName equals this instance's address; the first hit
		// is returned, and an empty list gives null.
		crit.setExpression(Exprs.eq("templateName", getAddress()));

		List foundObjs = ConfigurationService.getInstance().getObjectsByQuery(crit);
		return (foundObjs.isEmpty() ? null : (TemplateObject) foundObjs.get(0));
	}

	@Override
	protected TemplateObject buildTemplateObject()
	{
		IdsIpsSensorConfigTemplate newT = new IdsIpsSensorConfigTemplate();
		// Copies the same seven values that compliesWith checks, in the same order.
		newT.setAddressType(getAddressType());
		newT.setAddress(getAddress());
		newT.setUserName(getUserName());
		newT.setPassword(getPassword());
		newT.setQueryInterval(getQueryInterval());
		newT.setEnable(getEnable());
		newT.setSensorPort(getSensorPort());
		return (newT);
	}

}
