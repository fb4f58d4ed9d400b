/*
 * Holds the attributes of one management-frame protection anomaly report as plain mutable fields.
 * Alongside them sit the integer codes for its event type and string constants that spell each
 * field's name. Values enter and leave only through the getters and setters, which store and
 * return them unchanged with no range or null checks. getEntityClass points callers at the
 * concrete MfpAnomalyEvent type. propagatePartitionMask stamps a partition mask onto this object
 * and persists it through ObjectManager, and getObjectName builds a display label from CLASSNAME
 * and the object id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This notification is generated whenever a Protected Management Frame anomaly
 * is detected, such as an invalid Message Integrity Code (MIC)
 */
public abstract class  MfpAnomalyEventCG extends NmsEvent {

	/**
	 * Label prefix used by getObjectName; static fields are bound at compile time, so a subclass
	 * that declares its own CLASSNAME does not change that label unless it also overrides
	 * getObjectName.
	 */
	public static final String CLASSNAME = "MfpAnomalyEvent";

	/*
	 * Enum for the mfpEventType 
	 */
	public static final int ENUM_MFP_EVENT_TYPE_INVALID_MIC = 1;

	/**
	 * The event type codes are not contiguous: 1 to 4, then 16 and 17, then 19 to 24, then 32 to
	 * 34, so values such as 5, 18 or 25 match no constant.
	 */
	public static final int ENUM_MFP_EVENT_TYPE_INVALID_SEQUENCE_NUMBER = 2;

	public static final int ENUM_MFP_EVENT_TYPE_NO_MIC = 3;

	public static final int ENUM_MFP_EVENT_TYPE_UNEXPECTED_MIC = 4;

	/**
	 * A second block of codes begins here at 16; nothing from 5 to 15 is defined.
	 */
	public static final int ENUM_MFP_EVENT_TYPE_CCMP_NOT_ENCRYPTED = 16;

	public static final int ENUM_MFP_EVENT_TYPE_CCMP_DECRYPT_ERROR = 17;

	/**
	 * Code 18 is skipped, so after 17 this block continues at 19.
	 */
	public static final int ENUM_MFP_EVENT_TYPE_CCMP_INVALID_REPLAY_COUNTER = 19;

	public static final int ENUM_MFP_EVENT_TYPE_TKIP_NOT_ENCRYPTED = 20;

	public static final int ENUM_MFP_EVENT_TYPE_TKIP_INVALID_ICV = 21;

	public static final int ENUM_MFP_EVENT_TYPE_TKIP_INVALID_MIC = 22;

	public static final int ENUM_MFP_EVENT_TYPE_TKIP_INVALID_MHDR_INFORMATION_ELEMENT = 23;

	public static final int ENUM_MFP_EVENT_TYPE_TKIP_INVALID_REPLAY_COUNTER = 24;

	/**
	 * The last block starts at 32; codes 25 to 31 are not defined.
	 */
	public static final int ENUM_MFP_EVENT_TYPE_BROADCAST_DISASSOCIATION_FRAME_RECEIVED = 32;

	public static final int ENUM_MFP_EVENT_TYPE_BROADCAST_DEAUTHENTICATION_FRAME_RECEIVED = 33;

	public static final int ENUM_MFP_EVENT_TYPE_BROADCAST_CCXV5_ACTION_FRAME_RECEIVED = 34;

	/**
	 * Fifteen codes are declared above, so this is a count of codes, not one past the largest;
	 * with codes reaching 34, a test such as code < 15 would reject most valid types and it cannot
	 * size an array indexed by code.
	 */
	public static final int ENUM_MFP_EVENT_TYPE__COUNT = 15;



	/*
	 * Attribute detectorMacAddr : The MAC address the detector device that is reporting this event
	 * type : String
	 */
	protected String detectorMacAddr = null;

	/*
	 * Attribute detectorSlotId : Slot ID of the radio from the detector device which reported this event
	 * type : Integer
	 */
	protected int detectorSlotId = 0;

	/*
	 * Attribute violatorBssid : MAC address of the source AP that sent the invalid Protected Management Frame. Incases where the violating frame was sent from a client, this is the MAC address of the last hop AP the clientthe report their MAC address from
	 * type : String
	 */
	protected String violatorBssid = null;

	/*
	 * Attribute mfpEventType : List of possible MFP anomaly events
	 * type : Integer
	 */
	protected int mfpEventType = 0;

	/*
	 * Attribute eventTotal : The aggregate number of events of 'eventType' detected since the last polling period
	 * type : Long
	 */
	protected long eventTotal = 0;

	/*
	 * Attribute eventFrames : The number of frames of this MFP event type observed by the detector in a polling interval
	 * type : Integer
	 */
	protected int eventFrames = 0;

	/*
	 * Attribute clientMacAddr : MAC address of the client that sent the invalid Protected Management Frame or the client the invalid frame was destined for
	 * type : String
	 */
	protected String clientMacAddr = null;

	/*
	 * Attribute eventPeriod : The number of seconds since the last MFP summary event of this type from the same detector and violator transmitter
	 * type : Integer
	 */
	protected int eventPeriod = 0;
	

	/*
	 * The constant value for DETECTOR_MAC_ADDR = detectorMacAddr
	 * The field name is detectorMacAddr which is associated with the attribute detectorMacAddr
	 */
	public static final String DETECTOR_MAC_ADDR = "detectorMacAddr";
	
	/*
	 * The constant value for DETECTOR_SLOT_ID = detectorSlotId
	 * The field name is detectorSlotId which is associated with the attribute detectorSlotId
	 */
	public static final String DETECTOR_SLOT_ID = "detectorSlotId";
	
	/*
	 * The constant value for VIOLATOR_BSSID = violatorBssid
	 * The field name is violatorBssid which is associated with the attribute violatorBssid
	 */
	public static final String VIOLATOR_BSSID = "violatorBssid";
	
	/*
	 * The constant value for MFP_EVENT_TYPE = mfpEventType
	 * The field name is mfpEventType which is associated with the attribute mfpEventType
	 */
	public static final String MFP_EVENT_TYPE = "mfpEventType";
	
	/*
	 * The constant value for EVENT_TOTAL = eventTotal
	 * The field name is eventTotal which is associated with the attribute eventTotal
	 */
	public static final String EVENT_TOTAL = "eventTotal";
	
	/*
	 * The constant value for EVENT_FRAMES = eventFrames
	 * The field name is eventFrames which is associated with the attribute eventFrames
	 */
	public static final String EVENT_FRAMES = "eventFrames";
	
	/*
	 * The constant value for CLIENT_MAC_ADDR = clientMacAddr
	 * The field name is clientMacAddr which is associated with the attribute clientMacAddr
	 */
	public static final String CLIENT_MAC_ADDR = "clientMacAddr";
	
	/*
	 * The constant value for EVENT_PERIOD = eventPeriod
	 * The field name is eventPeriod which is associated with the attribute eventPeriod
	 */
	public static final String EVENT_PERIOD = "eventPeriod";

	// constructor
        public MfpAnomalyEventCG() {
		// Fields keep their declared defaults, null strings and zero numbers, so a new event
		// reports mfpEventType 0, which matches no ENUM_MFP_EVENT_TYPE code, until setMfpEventType
		// is called.
		super();
	}	
		
	public Class<?> getEntityClass() {
	    // Names the concrete subclass rather than this abstract class, so any instance reports
	    // MfpAnomalyEvent as its entity class.
	    return com.cisco.server.managedobjects.events.MfpAnomalyEvent.class;
		}

	/**
	 * Return the value for the attribute detectorMacAddr 
	 * @return detectorMacAddr attribute value- String
	 */
	public String getDetectorMacAddr() {
		// Returns null until setDetectorMacAddr is called.
		return detectorMacAddr;
	}
		
	/**
	 * Set the value for the attribute detectorMacAddr 
	 * @param detectorMacAddr - The value to set, of type String
	 */
	public void setDetectorMacAddr(String detectorMacAddr) {
		// The value is stored as given; null or a string in any format is accepted.
		this.detectorMacAddr = detectorMacAddr;
	}

	/**
	 * Return the value for the attribute detectorSlotId 
	 * @return detectorSlotId attribute value- int
	 */
	public int getDetectorSlotId() {
		return detectorSlotId;
	}
		
	/**
	 * Set the value for the attribute detectorSlotId 
	 * @param detectorSlotId - The value to set, of type int
	 */
	public void setDetectorSlotId(int detectorSlotId) {
		// Any int, including a negative one, is stored; the default is 0.
		this.detectorSlotId = detectorSlotId;
	}

	/**
	 * Return the value for the attribute violatorBssid 
	 * @return violatorBssid attribute value- String
	 */
	public String getViolatorBssid() {
		return violatorBssid;
	}
		
	/**
	 * Set the value for the attribute violatorBssid 
	 * @param violatorBssid - The value to set, of type String
	 */
	public void setViolatorBssid(String violatorBssid) {
		this.violatorBssid = violatorBssid;
	}

	/**
	 * Return the value for the attribute mfpEventType 
	 * @return mfpEventType attribute value- int
	 */
	public int getMfpEventType() {
		// Returns 0 until set, and 0 is not one of the defined codes.
		return mfpEventType;
	}
		
	/**
	 * Set the value for the attribute mfpEventType 
	 * @param mfpEventType - The value to set, of type int
	 */
	public void setMfpEventType(int mfpEventType) {
		// No check against the ENUM_MFP_EVENT_TYPE codes is made, so an undefined value such as 5
		// is stored as is.
		this.mfpEventType = mfpEventType;
	}

	/**
	 * Return the value for the attribute eventTotal 
	 * @return eventTotal attribute value- long
	 */
	public long getEventTotal() {
		return eventTotal;
	}
		
	/**
	 * Set the value for the attribute eventTotal 
	 * @param eventTotal - The value to set, of type long
	 */
	public void setEventTotal(long eventTotal) {
		// eventTotal is a long while eventFrames is an int, so a count above 2147483647 fits here
		// but would not fit in eventFrames.
		this.eventTotal = eventTotal;
	}

	/**
	 * Return the value for the attribute eventFrames 
	 * @return eventFrames attribute value- int
	 */
	public int getEventFrames() {
		return eventFrames;
	}
		
	/**
	 * Set the value for the attribute eventFrames 
	 * @param eventFrames - The value to set, of type int
	 */
	public void setEventFrames(int eventFrames) {
		this.eventFrames = eventFrames;
	}

	/**
	 * Return the value for the attribute clientMacAddr 
	 * @return clientMacAddr attribute value- String
	 */
	public String getClientMacAddr() {
		return clientMacAddr;
	}
		
	/**
	 * Set the value for the attribute clientMacAddr 
	 * @param clientMacAddr - The value to set, of type String
	 */
	public void setClientMacAddr(String clientMacAddr) {
		// Stored as given, null included.
		this.clientMacAddr = clientMacAddr;
	}

	/**
	 * Return the value for the attribute eventPeriod 
	 * @return eventPeriod attribute value- int
	 */
	public int getEventPeriod() {
		return eventPeriod;
	}
		
	/**
	 * Set the value for the attribute eventPeriod 
	 * @param eventPeriod - The value to set, of type int
	 */
	public void setEventPeriod(int eventPeriod) {
		// Stored without checking sign or range.
		this.eventPeriod = eventPeriod;
	}
	
	/**
	 * The superclass step runs first, then the mask is set on this object, then the object is
	 * saved, so the saved state includes the new mask.
	 */
	public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
	
		// If this throws, the two steps below never run, so the mask on this object stays as it
		// was and nothing is saved here.
		super.propagatePartitionMask(pm);
		
		setPartitionMask(pm);
		// Saving after setPartitionMask is what persists the mask; the cast requires the save to
		// return an MfpAnomalyEventCG, otherwise a ClassCastException is thrown.
		MfpAnomalyEventCG mfpanomalyevent = (MfpAnomalyEventCG) ObjectManager.getInstance().saveObject(this);
			
	}
	
	/**
	 * For an object id of 42 this builds "MfpAnomalyEvent 42": CLASSNAME, one space, then
	 * getObjectId().
	 */
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME).append(" ").append(getObjectId());
		return sb.toString();
	}

}
