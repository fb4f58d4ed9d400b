/*
 * Generated record of one client roaming event seen by a device. It stores the client MAC address
 * and timestamp, the new and previous access point MAC addresses, the previous access point's
 * channel and SSID, the roam interval and a numeric reason code, all with unchecked getters and
 * setters. Partition mask propagation follows the same order as the other device objects: super
 * first, then set, then save. The object name combines device IP, client MAC and timestamp, so
 * events on one device get different names when the MAC or the timestamp differs.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11RoamReasonCG extends DeviceObject
{
	// constants
	public static final String CLASSNAME = "Dot11RoamReason";

	// instance variables
	protected String macAddress = null;
	/**
	 * Kept as a long and included in the object name, so it should be set before getObjectName is
	 * used to tell events apart.
	 */
	protected long clientTimeStamp = 0;
	protected String newApMacAddress = null;
	protected String prevApMacAddress = null;
	protected int prevApChannel = 0;
	protected String prevApSsid = null;
	protected int roamTimeInterval = 0;
	/**
	 * Stored as a raw int code with no enum constants in this class, and its setter does not
	 * range-check it.
	 */
	protected int roamReason = 0;

	// attribute names
	public static final String MAC_ADDRESS = "macAddress";
	/**
	 * These attribute-name strings match the field names one for one.
	 */
	public static final String CLIENT_TIME_STAMP = "clientTimeStamp";
	public static final String NEW_AP_MAC_ADDRESS = "newApMacAddress";
	public static final String PREV_AP_MAC_ADDRESS = "prevApMacAddress";
	public static final String PREV_AP_CHANNEL = "prevApChannel";
	public static final String PREV_AP_SSID = "prevApSsid";
	public static final String ROAM_TIME_INTERVAL = "roamTimeInterval";
	public static final String ROAM_REASON = "roamReason";

	/**
	* Default constructor
	*/
	public Dot11RoamReasonCG()
	{
	}

	/**
	* Get the entity class for this managed object
	*/
	public Class<?> getEntityClass()
	{
		return Dot11RoamReason.class;
	}

	/**
	* Get macAddress
	*/
	public String getMacAddress()
	{
		return macAddress;
	}
	/**
	* Set macAddress
	*/ 
	public void setMacAddress( String macAddress )
	{
		this.macAddress = macAddress;
	}

	/**
	* Get clientTimeStamp
	*/
	public long getClientTimeStamp()
	{
		return clientTimeStamp;
	}
	/**
	* Set clientTimeStamp
	*/ 
	public void setClientTimeStamp( long clientTimeStamp )
	{
		this.clientTimeStamp = clientTimeStamp;
	}

	/**
	* Get newApMacAddress
	*/
	public String getNewApMacAddress()
	{
		return newApMacAddress;
	}
	/**
	* Set newApMacAddress
	*/ 
	public void setNewApMacAddress( String newApMacAddress )
	{
		this.newApMacAddress = newApMacAddress;
	}

	/**
	* Get prevApMacAddress
	*/
	public String getPrevApMacAddress()
	{
		return prevApMacAddress;
	}
	/**
	* Set prevApMacAddress
	*/ 
	public void setPrevApMacAddress( String prevApMacAddress )
	{
		this.prevApMacAddress = prevApMacAddress;
	}

	/**
	* Get prevApChannel
	*/
	public int getPrevApChannel()
	{
		return prevApChannel;
	}
	/**
	* Set prevApChannel
	*/ 
	public void setPrevApChannel( int prevApChannel )
	{
		this.prevApChannel = prevApChannel;
	}

	/**
	* Get prevApSsid
	*/
	public String getPrevApSsid()
	{
		return prevApSsid;
	}
	/**
	* Set prevApSsid
	*/ 
	public void setPrevApSsid( String prevApSsid )
	{
		this.prevApSsid = prevApSsid;
	}

	/**
	* Get roamTimeInterval
	*/
	public int getRoamTimeInterval()
	{
		return roamTimeInterval;
	}
	/**
	* Set roamTimeInterval
	*/ 
	public void setRoamTimeInterval( int roamTimeInterval )
	{
		this.roamTimeInterval = roamTimeInterval;
	}

	/**
	* Get roamReason
	*/
	public int getRoamReason()
	{
		return roamReason;
	}
	/**
	* Set roamReason
	*/ 
	public void setRoamReason( int roamReason )
	{
		this.roamReason = roamReason;
	}

	/**
	* Override the method so that specific action can be taken on propagating partition mask.
	* The Object may be modified when a partition mask is set.
	*/
 	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Runs super first, then records the mask locally, then saves so the mask persists; the
		// save result is cast back to this class.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);

		// save the partition mask back to the repository
  		Dot11RoamReasonCG saved = (Dot11RoamReasonCG)ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Get unique object name
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Dot11RoamReason");
		sb.append(" ");
		sb.append(getDeviceIpAddress());
        // Produces "Dot11RoamReason", a space, the IP, then "/MAC/timestamp". A null MAC is
        // appended as the text "null" by string concatenation, and an unset timestamp shows as 0.
        sb.append("/" + getMacAddress());
        sb.append("/" + getClientTimeStamp());
		return sb.toString();
	}

}//end class Dot11RoamReasonCG
