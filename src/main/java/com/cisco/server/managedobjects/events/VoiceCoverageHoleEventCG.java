/*
 * Holds the data of a voice coverage hole event as plain fields: client and access point
 * identities, radio readings with RSSI histogram and neighbor lists kept as strings, two
 * coordinate pairs, a reason, two coded status values, and the WLAN id and name. Each field has a
 * public String constant spelling its property name, plus a getter and a setter that store values
 * without checks. The class is abstract and reports VoiceCoverageHoleEvent as its entity class.
 * propagatePartitionMask passes a mask up the hierarchy, stores it here and saves the object
 * through ObjectManager. getObjectName builds a display label from the type name and object id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are ever created. Every field below can be changed freely through
 * its setter, and nothing here keeps the fields consistent with one another.
 */
public abstract class VoiceCoverageHoleEventCG extends NmsEvent {
    /**
     * getObjectName writes the same text as its own literal rather than using this constant, so
     * changing one does not change the other.
     */
    public static final String CLASSNAME = "VoiceCoverageHoleEvent";
    /**
     * The default equals ENUM_CLIENT_LOCATED_VO_WLAN_NONE. The codes run 0 to 2, which is why
     * __COUNT is 3. The field below starts at the literal 0, not at this constant.
     */
    public static final int DEFAULT_CLIENT_LOCATED_VO_WLAN = 0;
     public static final int ENUM_CLIENT_LOCATED_VO_WLAN_NONE = 0;
     public static final int ENUM_CLIENT_LOCATED_VO_WLAN_LOCATION = 1;
     public static final int ENUM_CLIENT_LOCATED_VO_WLAN_WCS = 2;
     public static final int ENUM_CLIENT_LOCATED_VO_WLAN__COUNT = 3;
    /**
     * These codes start at 1, so __COUNT is the number of codes, not one past the highest: ENABLED
     * 1 and DISABLED 2 give COUNT 2. The default, and the field's starting value, is ENABLED.
     */
    public static final int DEFAULT_WLAN_CHD_STATUS_VO_WLAN = 1;
     public static final int ENUM_WLAN_CHD_STATUS_VO_WLAN_ENABLED = 1;
     public static final int ENUM_WLAN_CHD_STATUS_VO_WLAN_DISABLED = 2;
     public static final int ENUM_WLAN_CHD_STATUS_VO_WLAN__COUNT = 2;
    /**
     * String fields start as null and numeric fields start as zero, so a reader must be able to
     * handle those values on an event whose setters were never called.
     */
    protected String clientMacAddressVoWlan = null;
    protected String apMacAddressVoWlan = null;
    protected int ifTypeVoWlan = 0;
    protected String apNameVoWlan = null;
    protected int rrmApTransmitPowerLevelVoWlan = 0;
    protected long rrmTimeStampVoWlan = 0L;
    protected int rrmClientTypeVoWlan = 0;
    /**
     * The histogram length and the min and max indexes are stored apart from the values string,
     * and nothing here checks that they agree with it.
     */
    protected long rrmRssiHistogramLengthVoWlan = 0;
    protected int rrmRssiHistogramMaxIndexVoWlan = 0;
    protected int rrmRssiHistogramMinIndexVoWlan = 0;
    protected String rrmRssiHistogramValuesVoWlan = null;
    /**
     * The neighbor count is kept apart from the three neighbor strings. Nothing here parses those
     * strings or checks them against the count.
     */
    protected long rrmNeighborApCountVoWlan = 0;
    protected String rrmNeighborApMacAddressVoWlan = null;
    protected String rrmNeighborApRssiVoWlan = null;
    protected String rrmNeighborApIfTypeVoWlan = null;
    /**
     * The two coordinate pairs all start at 0.0f, so an unset pair looks like a point at the
     * origin.
     */
    protected float x1LocationVoWlan = 0;
    protected float y1LocationVoWlan = 0;
    protected float x2LocationVoWlan = 0;
    protected float y2LocationVoWlan = 0;
    protected long serviceDomainVoWlan = 0;
    protected String reasonVoWlan = null;
    /**
     * Holds one of the ENUM_CLIENT_LOCATED_VO_WLAN_* codes by convention; the setter does not
     * enforce that.
     */
    protected int clientLocatedVoWlan = 0;
    protected long eventTimeVoWlan = 0L;
    protected long eventTimeSecondsBefore = 0L;
    /**
     * Starts at 1, matching DEFAULT_WLAN_CHD_STATUS_VO_WLAN and
     * ENUM_WLAN_CHD_STATUS_VO_WLAN_ENABLED.
     */
    protected int wlanChdStatusVoWlan = 1;
    protected String wlanIdVoWlan = null;
    protected String wlanNameVoWlan = null;

    /**
     * Returns the concrete VoiceCoverageHoleEvent class rather than this abstract one. Callers
     * that ask for the entity type therefore get a class that can be instantiated.
     */
    public Class<?> getEntityClass() {
        return VoiceCoverageHoleEvent.class;
    }

    /**
     * Each property-name constant spells its field name exactly. If a field is renamed, its
     * constant must be renamed with it to keep the two matched.
     */
    public static final String CLIENT_MAC_ADDRESS_VO_WLAN = "clientMacAddressVoWlan";
    public String getClientMacAddressVoWlan() {
        return this.clientMacAddressVoWlan;
    }

    public void setClientMacAddressVoWlan(String clientMacAddressVoWlan) {
        this.clientMacAddressVoWlan = clientMacAddressVoWlan;
    }

    public static final String AP_MAC_ADDRESS_VO_WLAN = "apMacAddressVoWlan";
    public String getApMacAddressVoWlan() {
        return this.apMacAddressVoWlan;
    }

    public void setApMacAddressVoWlan(String apMacAddressVoWlan) {
        this.apMacAddressVoWlan = apMacAddressVoWlan;
    }

    public static final String IF_TYPE_VO_WLAN = "ifTypeVoWlan";
    public int getIfTypeVoWlan() {
        return this.ifTypeVoWlan;
    }

    public void setIfTypeVoWlan(int ifTypeVoWlan) {
        this.ifTypeVoWlan = ifTypeVoWlan;
    }

    public static final String AP_NAME_VO_WLAN = "apNameVoWlan";
    public String getApNameVoWlan() {
        return this.apNameVoWlan;
    }

    public void setApNameVoWlan(String apNameVoWlan) {
        this.apNameVoWlan = apNameVoWlan;
    }

    public static final String RRM_AP_TRANSMIT_POWER_LEVEL_VO_WLAN = "rrmApTransmitPowerLevelVoWlan";
    public int getRrmApTransmitPowerLevelVoWlan() {
        return this.rrmApTransmitPowerLevelVoWlan;
    }

    public void setRrmApTransmitPowerLevelVoWlan(int rrmApTransmitPowerLevelVoWlan) {
        this.rrmApTransmitPowerLevelVoWlan = rrmApTransmitPowerLevelVoWlan;
    }

    /**
     * The stored long is returned as given; this class applies no unit or conversion.
     */
    public static final String RRM_TIME_STAMP_VO_WLAN = "rrmTimeStampVoWlan";
    public long getRrmTimeStampVoWlan() {
        return this.rrmTimeStampVoWlan;
    }

    public void setRrmTimeStampVoWlan(long rrmTimeStampVoWlan) {
        this.rrmTimeStampVoWlan = rrmTimeStampVoWlan;
    }

    public static final String RRM_CLIENT_TYPE_VO_WLAN = "rrmClientTypeVoWlan";
    public int getRrmClientTypeVoWlan() {
        return this.rrmClientTypeVoWlan;
    }

    public void setRrmClientTypeVoWlan(int rrmClientTypeVoWlan) {
        this.rrmClientTypeVoWlan = rrmClientTypeVoWlan;
    }

    public static final String RRM_RSSI_HISTOGRAM_LENGTH_VO_WLAN = "rrmRssiHistogramLengthVoWlan";
    public long getRrmRssiHistogramLengthVoWlan() {
        return this.rrmRssiHistogramLengthVoWlan;
    }

    public void setRrmRssiHistogramLengthVoWlan(long rrmRssiHistogramLengthVoWlan) {
        this.rrmRssiHistogramLengthVoWlan = rrmRssiHistogramLengthVoWlan;
    }

    public static final String RRM_RSSI_HISTOGRAM_MAX_INDEX_VO_WLAN = "rrmRssiHistogramMaxIndexVoWlan";
    public int getRrmRssiHistogramMaxIndexVoWlan() {
        return this.rrmRssiHistogramMaxIndexVoWlan;
    }

    public void setRrmRssiHistogramMaxIndexVoWlan(int rrmRssiHistogramMaxIndexVoWlan) {
        this.rrmRssiHistogramMaxIndexVoWlan = rrmRssiHistogramMaxIndexVoWlan;
    }

    public static final String RRM_RSSI_HISTOGRAM_MIN_INDEX_VO_WLAN = "rrmRssiHistogramMinIndexVoWlan";
    public int getRrmRssiHistogramMinIndexVoWlan() {
        return this.rrmRssiHistogramMinIndexVoWlan;
    }

    public void setRrmRssiHistogramMinIndexVoWlan(int rrmRssiHistogramMinIndexVoWlan) {
        this.rrmRssiHistogramMinIndexVoWlan = rrmRssiHistogramMinIndexVoWlan;
    }

    public static final String RRM_RSSI_HISTOGRAM_VALUES_VO_WLAN = "rrmRssiHistogramValuesVoWlan";
    public String getRrmRssiHistogramValuesVoWlan() {
        return this.rrmRssiHistogramValuesVoWlan;
    }

    public void setRrmRssiHistogramValuesVoWlan(String rrmRssiHistogramValuesVoWlan) {
        this.rrmRssiHistogramValuesVoWlan = rrmRssiHistogramValuesVoWlan;
    }

    public static final String RRM_NEIGHBOR_AP_COUNT_VO_WLAN = "rrmNeighborApCountVoWlan";
    public long getRrmNeighborApCountVoWlan() {
        return this.rrmNeighborApCountVoWlan;
    }

    public void setRrmNeighborApCountVoWlan(long rrmNeighborApCountVoWlan) {
        this.rrmNeighborApCountVoWlan = rrmNeighborApCountVoWlan;
    }

    public static final String RRM_NEIGHBOR_AP_MAC_ADDRESS_VO_WLAN = "rrmNeighborApMacAddressVoWlan";
    public String getRrmNeighborApMacAddressVoWlan() {
        return this.rrmNeighborApMacAddressVoWlan;
    }

    public void setRrmNeighborApMacAddressVoWlan(String rrmNeighborApMacAddressVoWlan) {
        this.rrmNeighborApMacAddressVoWlan = rrmNeighborApMacAddressVoWlan;
    }

    public static final String RRM_NEIGHBOR_AP_RSSI_VO_WLAN = "rrmNeighborApRssiVoWlan";
    public String getRrmNeighborApRssiVoWlan() {
        return this.rrmNeighborApRssiVoWlan;
    }

    public void setRrmNeighborApRssiVoWlan(String rrmNeighborApRssiVoWlan) {
        this.rrmNeighborApRssiVoWlan = rrmNeighborApRssiVoWlan;
    }

    public static final String RRM_NEIGHBOR_AP_IF_TYPE_VO_WLAN = "rrmNeighborApIfTypeVoWlan";
    public String getRrmNeighborApIfTypeVoWlan() {
        return this.rrmNeighborApIfTypeVoWlan;
    }

    public void setRrmNeighborApIfTypeVoWlan(String rrmNeighborApIfTypeVoWlan) {
        this.rrmNeighborApIfTypeVoWlan = rrmNeighborApIfTypeVoWlan;
    }

    public static final String X1_LOCATION_VO_WLAN = "x1LocationVoWlan";
    public float getX1LocationVoWlan() {
        return this.x1LocationVoWlan;
    }

    public void setX1LocationVoWlan(float x1LocationVoWlan) {
        this.x1LocationVoWlan = x1LocationVoWlan;
    }

    public static final String Y1_LOCATION_VO_WLAN = "y1LocationVoWlan";
    public float getY1LocationVoWlan() {
        return this.y1LocationVoWlan;
    }

    public void setY1LocationVoWlan(float y1LocationVoWlan) {
        this.y1LocationVoWlan = y1LocationVoWlan;
    }

    public static final String X2_LOCATION_VO_WLAN = "x2LocationVoWlan";
    public float getX2LocationVoWlan() {
        return this.x2LocationVoWlan;
    }

    public void setX2LocationVoWlan(float x2LocationVoWlan) {
        this.x2LocationVoWlan = x2LocationVoWlan;
    }

    public static final String Y2_LOCATION_VO_WLAN = "y2LocationVoWlan";
    public float getY2LocationVoWlan() {
        return this.y2LocationVoWlan;
    }

    public void setY2LocationVoWlan(float y2LocationVoWlan) {
        this.y2LocationVoWlan = y2LocationVoWlan;
    }

    public static final String SERVICE_DOMAIN_VO_WLAN = "serviceDomainVoWlan";
    public long getServiceDomainVoWlan() {
        return this.serviceDomainVoWlan;
    }

    public void setServiceDomainVoWlan(long serviceDomainVoWlan) {
        this.serviceDomainVoWlan = serviceDomainVoWlan;
    }

    public static final String REASON_VO_WLAN = "reasonVoWlan";
    public String getReasonVoWlan() {
        return this.reasonVoWlan;
    }

    public void setReasonVoWlan(String reasonVoWlan) {
        this.reasonVoWlan = reasonVoWlan;
    }

    public static final String CLIENT_LOCATED_VO_WLAN = "clientLocatedVoWlan";
    public int getClientLocatedVoWlan() {
        return this.clientLocatedVoWlan;
    }

    /**
     * Stores any int as given, including values outside 0 to 2.
     */
    public void setClientLocatedVoWlan(int clientLocatedVoWlan) {
        this.clientLocatedVoWlan = clientLocatedVoWlan;
    }

    public static final String EVENT_TIME_VO_WLAN = "eventTimeVoWlan";
    public long getEventTimeVoWlan() {
        return this.eventTimeVoWlan;
    }

    public void setEventTimeVoWlan(long eventTimeVoWlan) {
        this.eventTimeVoWlan = eventTimeVoWlan;
    }

    /**
     * Unlike the other fields, this name has no VoWlan suffix; the constant still repeats the
     * field name exactly.
     */
    public static final String EVENT_TIME_SECONDS_BEFORE = "eventTimeSecondsBefore";
    public long getEventTimeSecondsBefore() {
        return this.eventTimeSecondsBefore;
    }

    public void setEventTimeSecondsBefore(long eventTimeSecondsBefore) {
        this.eventTimeSecondsBefore = eventTimeSecondsBefore;
    }

    public static final String WLAN_CHD_STATUS_VO_WLAN = "wlanChdStatusVoWlan";
    public int getWlanChdStatusVoWlan() {
        return this.wlanChdStatusVoWlan;
    }

    /**
     * Stores any int as given, including 0 or values above 2, which match no
     * ENUM_WLAN_CHD_STATUS_VO_WLAN_* code.
     */
    public void setWlanChdStatusVoWlan(int wlanChdStatusVoWlan) {
        this.wlanChdStatusVoWlan = wlanChdStatusVoWlan;
    }

    public static final String WLAN_ID_VO_WLAN = "wlanIdVoWlan";
    public String getWlanIdVoWlan() {
        return this.wlanIdVoWlan;
    }

    public void setWlanIdVoWlan(String wlanIdVoWlan) {
        this.wlanIdVoWlan = wlanIdVoWlan;
    }

    public static final String WLAN_NAME_VO_WLAN = "wlanNameVoWlan";
    public String getWlanNameVoWlan() {
        return this.wlanNameVoWlan;
    }

    public void setWlanNameVoWlan(String wlanNameVoWlan) {
        this.wlanNameVoWlan = wlanNameVoWlan;
    }



    /**
     * Runs in a fixed order: the superclass goes first, then this object takes the mask, then it
     * is saved. Saving last means the stored copy carries the new mask. If the superclass call
     * throws, the mask is not set here and nothing is saved. The save's return value is cast to
     * this type, so a returned object of another type would raise ClassCastException.
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // Lets the superclass pass the mask on to whatever it manages before this object changes.
        super.propagatePartitionMask( mask );
        // Must come before saveObject, or the save would store the old mask.
        this.setPartitionMask( mask );
         VoiceCoverageHoleEventCG obj = (VoiceCoverageHoleEventCG)ObjectManager.getInstance().saveObject( this );
    }
    
    /**
     * Builds the type name, a space and the object id. For example, an event whose id prints as 42
     * gets the label "VoiceCoverageHoleEvent 42". No field values are included, so two events are
     * told apart only by their id.
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append( "VoiceCoverageHoleEvent" );
        sb.append( " " );
        sb.append( this.getObjectId() );
        return sb.toString();
    }
    
}
