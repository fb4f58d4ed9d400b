/*
 * An abstract managed object that holds the attribute values of one event record. It provides a
 * string constant naming each attribute, integer codes for the two enumerated attributes, and
 * plain getters and setters that store whatever they are given without checks. It overrides the
 * partition-mask hook so the object applies the mask and then saves itself through the
 * ObjectManager singleton. It also builds a display name from a fixed prefix and the object id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Being abstract, it is never created directly; getEntityClass reports
 * UnlocatedPreCoverageHoleEvent as the concrete type.
 */
public abstract class UnlocatedPreCoverageHoleEventCG extends ManagedObject
{
	/**
	 * Holds the same text that getObjectName uses as its prefix, with a trailing space added
	 * there.
	 */
	public static final String CLASSNAME = "UnlocatedPreCoverageHoleEvent";

	// Enumerations for attribute: clientLocatedVoWlan
	public static final int DEFAULT_CLIENT_LOCATED_VO_WLAN = 0;
	/**
	 * NONE shares the value 0 with the default, so a new object starts in the NONE state because
	 * the field is also initialised to 0.
	 */
	public static final int ENUM_CLIENT_LOCATED_VO_WLAN_NONE = 0;
	public static final int ENUM_CLIENT_LOCATED_VO_WLAN_LOCATION = 1;
	public static final int ENUM_CLIENT_LOCATED_VO_WLAN_WCS = 2;
	/**
	 * Codes run from 0, so __COUNT is one past the highest code: valid values are 0 to 2, a range
	 * check would be value < 3.
	 */
	public static final int ENUM_CLIENT_LOCATED_VO_WLAN__COUNT = 3;

	// Enumerations for attribute: wlanChdStatusVoWlan
	public static final int DEFAULT_WLAN_CHD_STATUS_VO_WLAN = 1;
	/**
	 * Codes start at 1 here, unlike clientLocatedVoWlan, so there is no 0 code and the field is
	 * initialised to 1 (ENABLED) to match the default.
	 */
	public static final int ENUM_WLAN_CHD_STATUS_VO_WLAN_ENABLED = 1;
	public static final int ENUM_WLAN_CHD_STATUS_VO_WLAN_DISABLED = 2;
	/**
	 * Because codes begin at 1, __COUNT equals the highest code rather than one past it: valid
	 * values are 1 to 2 inclusive, so a bound written as value < __COUNT would reject DISABLED.
	 */
	public static final int ENUM_WLAN_CHD_STATUS_VO_WLAN__COUNT = 2;

	// Attributes
	protected String clientMacAddressVoWlan = null;
	protected String apMacAddressVoWlan = null;
	protected int ifTypeVoWlan = 0;
	protected String apNameVoWlan = null;
	protected int rrmApTransmitPowerLevelVoWlan = 0;
	protected long rrmTimeStampVoWlan = 0;
	protected int rrmClientTypeVoWlan = 0;
	/**
	 * The histogram length and the min and max index are kept apart from the values string, and no
	 * setter checks that they agree with each other.
	 */
	protected long rrmRssiHistogramLengthVoWlan = 0;
	protected int rrmRssiHistogramMaxIndexVoWlan = 0;
	protected int rrmRssiHistogramMinIndexVoWlan = 0;
	protected String rrmRssiHistogramValuesVoWlan = null;
	/**
	 * The neighbour count is not derived from the three neighbour strings that follow, so a caller
	 * must keep them consistent.
	 */
	protected long rrmNeighborApCountVoWlan = 0;
	protected String rrmNeighborApMacAddressVoWlan = null;
	protected String rrmNeighborApRssiVoWlan = null;
	protected String rrmNeighborApIfTypeVoWlan = null;
	/**
	 * Two coordinate pairs, (x1, y1) and (x2, y2), stored as floats; nothing enforces any ordering
	 * between the two points.
	 */
	protected float x1LocationVoWlan = 0.0F;
	protected float y1LocationVoWlan = 0.0F;
	protected float x2LocationVoWlan = 0.0F;
	protected float y2LocationVoWlan = 0.0F;
	protected long serviceDomainVoWlan = 0;
	protected String reasonVoWlan = null;
	protected int clientLocatedVoWlan = 0;
	protected long eventTimeVoWlan = 0;
	/**
	 * Stored on its own; no code here computes it from eventTimeVoWlan or the reverse.
	 */
	protected long eventTimeSecondsBefore = 0;
	protected int wlanChdStatusVoWlan = 1;
	protected String wlanIdVoWlan = null;
	protected String wlanNameVoWlan = null;

	// Attribute Names
	public static final String CLIENT_MAC_ADDRESS_VO_WLAN = "clientMacAddressVoWlan";
	public static final String AP_MAC_ADDRESS_VO_WLAN = "apMacAddressVoWlan";
	public static final String IF_TYPE_VO_WLAN = "ifTypeVoWlan";
	public static final String AP_NAME_VO_WLAN = "apNameVoWlan";
	public static final String RRM_AP_TRANSMIT_POWER_LEVEL_VO_WLAN = "rrmApTransmitPowerLevelVoWlan";
	public static final String RRM_TIME_STAMP_VO_WLAN = "rrmTimeStampVoWlan";
	public static final String RRM_CLIENT_TYPE_VO_WLAN = "rrmClientTypeVoWlan";
	public static final String RRM_RSSI_HISTOGRAM_LENGTH_VO_WLAN = "rrmRssiHistogramLengthVoWlan";
	public static final String RRM_RSSI_HISTOGRAM_MAX_INDEX_VO_WLAN = "rrmRssiHistogramMaxIndexVoWlan";
	public static final String RRM_RSSI_HISTOGRAM_MIN_INDEX_VO_WLAN = "rrmRssiHistogramMinIndexVoWlan";
	public static final String RRM_RSSI_HISTOGRAM_VALUES_VO_WLAN = "rrmRssiHistogramValuesVoWlan";
	public static final String RRM_NEIGHBOR_AP_COUNT_VO_WLAN = "rrmNeighborApCountVoWlan";
	public static final String RRM_NEIGHBOR_AP_MAC_ADDRESS_VO_WLAN = "rrmNeighborApMacAddressVoWlan";
	public static final String RRM_NEIGHBOR_AP_RSSI_VO_WLAN = "rrmNeighborApRssiVoWlan";
	public static final String RRM_NEIGHBOR_AP_IF_TYPE_VO_WLAN = "rrmNeighborApIfTypeVoWlan";
	public static final String X1_LOCATION_VO_WLAN = "x1LocationVoWlan";
	public static final String Y1_LOCATION_VO_WLAN = "y1LocationVoWlan";
	public static final String X2_LOCATION_VO_WLAN = "x2LocationVoWlan";
	public static final String Y2_LOCATION_VO_WLAN = "y2LocationVoWlan";
	public static final String SERVICE_DOMAIN_VO_WLAN = "serviceDomainVoWlan";
	public static final String REASON_VO_WLAN = "reasonVoWlan";
	public static final String CLIENT_LOCATED_VO_WLAN = "clientLocatedVoWlan";
	public static final String EVENT_TIME_VO_WLAN = "eventTimeVoWlan";
	public static final String EVENT_TIME_SECONDS_BEFORE = "eventTimeSecondsBefore";
	public static final String WLAN_CHD_STATUS_VO_WLAN = "wlanChdStatusVoWlan";
	public static final String WLAN_ID_VO_WLAN = "wlanIdVoWlan";
	public static final String WLAN_NAME_VO_WLAN = "wlanNameVoWlan";

	/**
	 * Does nothing; every field keeps its declared initial value.
	 */
	public UnlocatedPreCoverageHoleEventCG()
	{
	}

	public Class<?> getEntityClass()
	{
		// Returns the concrete subclass rather than this abstract class, so code that asks for the
		// entity type gets the class actually stored.
		return UnlocatedPreCoverageHoleEvent.class;
	}

	public String getClientMacAddressVoWlan()
	{
		return clientMacAddressVoWlan;
	}

	public void setClientMacAddressVoWlan(String clientMacAddressVoWlan)
	{
		this.clientMacAddressVoWlan = clientMacAddressVoWlan;
	}

	public String getApMacAddressVoWlan()
	{
		return apMacAddressVoWlan;
	}

	public void setApMacAddressVoWlan(String apMacAddressVoWlan)
	{
		this.apMacAddressVoWlan = apMacAddressVoWlan;
	}

	public int getIfTypeVoWlan()
	{
		return ifTypeVoWlan;
	}

	public void setIfTypeVoWlan(int ifTypeVoWlan)
	{
		this.ifTypeVoWlan = ifTypeVoWlan;
	}

	public String getApNameVoWlan()
	{
		return apNameVoWlan;
	}

	public void setApNameVoWlan(String apNameVoWlan)
	{
		this.apNameVoWlan = apNameVoWlan;
	}

	public int getRrmApTransmitPowerLevelVoWlan()
	{
		return rrmApTransmitPowerLevelVoWlan;
	}

	public void setRrmApTransmitPowerLevelVoWlan(int rrmApTransmitPowerLevelVoWlan)
	{
		this.rrmApTransmitPowerLevelVoWlan = rrmApTransmitPowerLevelVoWlan;
	}

	public long getRrmTimeStampVoWlan()
	{
		return rrmTimeStampVoWlan;
	}

	/**
	 * Takes any long; no unit or range is checked.
	 */
	public void setRrmTimeStampVoWlan(long rrmTimeStampVoWlan)
	{
		this.rrmTimeStampVoWlan = rrmTimeStampVoWlan;
	}

	public int getRrmClientTypeVoWlan()
	{
		return rrmClientTypeVoWlan;
	}

	public void setRrmClientTypeVoWlan(int rrmClientTypeVoWlan)
	{
		this.rrmClientTypeVoWlan = rrmClientTypeVoWlan;
	}

	public long getRrmRssiHistogramLengthVoWlan()
	{
		return rrmRssiHistogramLengthVoWlan;
	}

	/**
	 * Changing the length does not adjust the min and max index or the values string.
	 */
	public void setRrmRssiHistogramLengthVoWlan(long rrmRssiHistogramLengthVoWlan)
	{
		this.rrmRssiHistogramLengthVoWlan = rrmRssiHistogramLengthVoWlan;
	}

	public int getRrmRssiHistogramMaxIndexVoWlan()
	{
		return rrmRssiHistogramMaxIndexVoWlan;
	}

	public void setRrmRssiHistogramMaxIndexVoWlan(int rrmRssiHistogramMaxIndexVoWlan)
	{
		this.rrmRssiHistogramMaxIndexVoWlan = rrmRssiHistogramMaxIndexVoWlan;
	}

	public int getRrmRssiHistogramMinIndexVoWlan()
	{
		return rrmRssiHistogramMinIndexVoWlan;
	}

	public void setRrmRssiHistogramMinIndexVoWlan(int rrmRssiHistogramMinIndexVoWlan)
	{
		this.rrmRssiHistogramMinIndexVoWlan = rrmRssiHistogramMinIndexVoWlan;
	}

	public String getRrmRssiHistogramValuesVoWlan()
	{
		return rrmRssiHistogramValuesVoWlan;
	}

	public void setRrmRssiHistogramValuesVoWlan(String rrmRssiHistogramValuesVoWlan)
	{
		this.rrmRssiHistogramValuesVoWlan = rrmRssiHistogramValuesVoWlan;
	}

	public long getRrmNeighborApCountVoWlan()
	{
		return rrmNeighborApCountVoWlan;
	}

	/**
	 * Nothing ties this count to the neighbour strings set below.
	 */
	public void setRrmNeighborApCountVoWlan(long rrmNeighborApCountVoWlan)
	{
		this.rrmNeighborApCountVoWlan = rrmNeighborApCountVoWlan;
	}

	public String getRrmNeighborApMacAddressVoWlan()
	{
		return rrmNeighborApMacAddressVoWlan;
	}

	public void setRrmNeighborApMacAddressVoWlan(String rrmNeighborApMacAddressVoWlan)
	{
		this.rrmNeighborApMacAddressVoWlan = rrmNeighborApMacAddressVoWlan;
	}

	public String getRrmNeighborApRssiVoWlan()
	{
		return rrmNeighborApRssiVoWlan;
	}

	public void setRrmNeighborApRssiVoWlan(String rrmNeighborApRssiVoWlan)
	{
		this.rrmNeighborApRssiVoWlan = rrmNeighborApRssiVoWlan;
	}

	public String getRrmNeighborApIfTypeVoWlan()
	{
		return rrmNeighborApIfTypeVoWlan;
	}

	public void setRrmNeighborApIfTypeVoWlan(String rrmNeighborApIfTypeVoWlan)
	{
		this.rrmNeighborApIfTypeVoWlan = rrmNeighborApIfTypeVoWlan;
	}

	public float getX1LocationVoWlan()
	{
		return x1LocationVoWlan;
	}

	public void setX1LocationVoWlan(float x1LocationVoWlan)
	{
		this.x1LocationVoWlan = x1LocationVoWlan;
	}

	public float getY1LocationVoWlan()
	{
		return y1LocationVoWlan;
	}

	public void setY1LocationVoWlan(float y1LocationVoWlan)
	{
		this.y1LocationVoWlan = y1LocationVoWlan;
	}

	public float getX2LocationVoWlan()
	{
		return x2LocationVoWlan;
	}

	public void setX2LocationVoWlan(float x2LocationVoWlan)
	{
		this.x2LocationVoWlan = x2LocationVoWlan;
	}

	public float getY2LocationVoWlan()
	{
		return y2LocationVoWlan;
	}

	public void setY2LocationVoWlan(float y2LocationVoWlan)
	{
		this.y2LocationVoWlan = y2LocationVoWlan;
	}

	public long getServiceDomainVoWlan()
	{
		return serviceDomainVoWlan;
	}

	public void setServiceDomainVoWlan(long serviceDomainVoWlan)
	{
		this.serviceDomainVoWlan = serviceDomainVoWlan;
	}

	public String getReasonVoWlan()
	{
		return reasonVoWlan;
	}

	public void setReasonVoWlan(String reasonVoWlan)
	{
		this.reasonVoWlan = reasonVoWlan;
	}

	public int getClientLocatedVoWlan()
	{
		return clientLocatedVoWlan;
	}

	/**
	 * Accepts any int, including values outside 0 to 2; callers should pass one of the
	 * ENUM_CLIENT_LOCATED_VO_WLAN constants.
	 */
	public void setClientLocatedVoWlan(int clientLocatedVoWlan)
	{
		this.clientLocatedVoWlan = clientLocatedVoWlan;
	}

	public long getEventTimeVoWlan()
	{
		return eventTimeVoWlan;
	}

	/**
	 * eventTimeSecondsBefore is not updated when this changes.
	 */
	public void setEventTimeVoWlan(long eventTimeVoWlan)
	{
		this.eventTimeVoWlan = eventTimeVoWlan;
	}

	public long getEventTimeSecondsBefore()
	{
		return eventTimeSecondsBefore;
	}

	public void setEventTimeSecondsBefore(long eventTimeSecondsBefore)
	{
		this.eventTimeSecondsBefore = eventTimeSecondsBefore;
	}

	public int getWlanChdStatusVoWlan()
	{
		return wlanChdStatusVoWlan;
	}

	/**
	 * Accepts any int, including 0, which is not one of the codes; pass
	 * ENUM_WLAN_CHD_STATUS_VO_WLAN_ENABLED or _DISABLED.
	 */
	public void setWlanChdStatusVoWlan(int wlanChdStatusVoWlan)
	{
		this.wlanChdStatusVoWlan = wlanChdStatusVoWlan;
	}

	public String getWlanIdVoWlan()
	{
		return wlanIdVoWlan;
	}

	public void setWlanIdVoWlan(String wlanIdVoWlan)
	{
		this.wlanIdVoWlan = wlanIdVoWlan;
	}

	public String getWlanNameVoWlan()
	{
		return wlanNameVoWlan;
	}

	public void setWlanNameVoWlan(String wlanNameVoWlan)
	{
		this.wlanNameVoWlan = wlanNameVoWlan;
	}

	/**
	 * Any of the three declared exceptions from the parent step or the save passes straight to the
	 * caller.
	 */
	public void propagatePartitionMask(PartitionMask mask) throws
		InternalException, ObjectNotFoundException, ValidationException
	{
		// The parent's propagation runs first, before this object records the mask on itself.
		super.propagatePartitionMask(mask);
		// The mask is set before the save so the stored copy carries the new mask.
		setPartitionMask(mask);
		// Saving is the last step, so if the parent call or setPartitionMask throws, nothing is
		// written.
		final UnlocatedPreCoverageHoleEventCG savedOwner =
			(UnlocatedPreCoverageHoleEventCG) (ObjectManager.getInstance().saveObject(this));
	}

	/**
	 * Joins a fixed prefix and the object id with one space; for id 42 the result is
	 * "UnlocatedPreCoverageHoleEvent 42".
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("UnlocatedPreCoverageHoleEvent ");
		// getObjectId comes from ManagedObject; the builder appends its value in text form after
		// the prefix.
		sb.append(getObjectId());
		return sb.toString();
	}
}
