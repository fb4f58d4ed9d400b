/*
 * Holds the data of one event as an abstract base under NmsEvent. The data is a flat set of
 * protected values: strings for addresses, names and parameters, ints for the address-type
 * companions, and longs for ids, severity, channel and seen times. Each value has plain accessors
 * and a matching string constant giving the property's name. Nothing links the values to each
 * other, so callers fill them through the setters in any order and read them back unchanged.
 * getEntityClass always reports WipsEvent as the entity class, and getObjectName builds a display
 * label from CLASSNAME and the object id. propagatePartitionMask is the one method with effects
 * beyond this object: it runs the superclass step, stores the mask here, then saves this object
 * through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * No serialVersionUID is declared, so the serial warning is silenced. If instances are serialized,
 * the runtime computes the id from the class shape, so adding, removing or retyping any field
 * below changes it and makes older serialized forms unreadable.
 */
@SuppressWarnings("serial")
public abstract class WipsEventCG extends  NmsEvent {

    /**
     * Label prefix used by getObjectName. It is the name of the entity class returned by
     * getEntityClass, not this class's own simple name, so labels read the same for every subclass
     * instance.
     */
    public static final String CLASSNAME = "WipsEvent";


  /**
    integer variable
   */
    protected int ciscoLwappIpsActive = 0;

  /**
    string variable
   */
    protected String ciscoLwappIpsSrcIPAddress = null;

  /**
    long variable
   */
    protected long ciscoLwappIpsChannel = 0L;

  /**
    string variable
   */
    protected String ciscoLwappIpsKAMApIPAddress = null;

  /**
    long variable
   */
    protected long ciscoLwappIpsDescId = 0L;

  /**
    string variable
   */
    protected String ciscoLwappIpsWLCIPAddress = null;

  /**
    integer variable
   */
    protected int ciscoLwappIpsKAMApIPAddressType = 0;

  /**
    string variable
   */
    protected String ciscoLwappIpsDescriptionParams = null;

  /**
    string variable
   */
    protected String ciscoLwappIpsWLCMACAddress = null;

  /**
    string variable
   */
    protected String ciscoLwappIpsSrcMACAddress = null;

  /**
    integer variable
   */
    protected int ciscoLwappIpsWLCIPAddressType = 0;

  /**
    long variable
   */
    protected long ciscoLwappIpsLastTimeDisappear = 0L;

  /**
    long variable
   */
    protected long ciscoLwappIpsSeverityScore = 0L;

  /**
    string variable
   */
    protected String ciscoLwappIpsKAMApName = null;

  /**
    long variable
   */
    protected long ciscoLwappIpsLastSeen = 0L;

  /**
    string variable
   */
    protected String ciscoLwappIpsKAMApMACAddress = null;

  /**
    long variable
   */
    protected long ciscoLwappIpsSeverity = 0L;

  /**
    string variable
   */
    protected String ciscoLwappIpsDstMACAddress = null;

  /**
    string variable
   */
    protected String ciscoLwappIpsForensicName = null;

  /**
    string variable
   */
    protected String ciscoLwappIpsDstIPAddress = null;

  /**
    long variable
   */
    protected long ciscoLwappIpsType = 0L;

  /**
    integer variable
   */
    protected int ciscoLwappIpsDstIPAddressType = 0;

  /**
    integer variable
   */
    protected int ciscoLwappIpsSrcIPAddressType = 0;

  /**
    long variable
   */
    protected long ciscoLwappIpsHashKey = 0L;

  /**
    long variable
   */
    protected long ciscoLwappIpsFirstSeen = 0L;


    /**
     * Each constant holds the exact spelling of its field and of the stem of its getter and
     * setter, so code that names a property by string gets the same text as the field. Renaming a
     * field without its constant breaks that match.
     */
    public static final String CISCO_LWAPP_IPS_ACTIVE = "ciscoLwappIpsActive";

    /**
     * Each IP address string has an int companion named with a Type suffix (Src, Dst, WLC and
     * KAMAp). The two are stored separately, and nothing here checks that they agree.
     */
    public static final String CISCO_LWAPP_IPS_SRC_IPADDRESS = "ciscoLwappIpsSrcIPAddress";

    public static final String CISCO_LWAPP_IPS_CHANNEL = "ciscoLwappIpsChannel";

    public static final String CISCO_LWAPP_IPS_KAMAP_IPADDRESS = "ciscoLwappIpsKAMApIPAddress";

    public static final String CISCO_LWAPP_IPS_DESC_ID = "ciscoLwappIpsDescId";

    /**
     * The constant names do not follow one underscore pattern: this one runs WLCIPADDRESS together
     * while the source one writes SRC_IPADDRESS. Use the constant itself instead of rebuilding its
     * name.
     */
    public static final String CISCO_LWAPP_IPS_WLCIPADDRESS = "ciscoLwappIpsWLCIPAddress";

    public static final String CISCO_LWAPP_IPS_KAMAP_IPADDRESS_TYPE = "ciscoLwappIpsKAMApIPAddressType";

    public static final String CISCO_LWAPP_IPS_DESCRIPTION_PARAMS = "ciscoLwappIpsDescriptionParams";

    public static final String CISCO_LWAPP_IPS_WLCMACADDRESS = "ciscoLwappIpsWLCMACAddress";

    public static final String CISCO_LWAPP_IPS_SRC_MACADDRESS = "ciscoLwappIpsSrcMACAddress";

    public static final String CISCO_LWAPP_IPS_WLCIPADDRESS_TYPE = "ciscoLwappIpsWLCIPAddressType";

    /**
     * LastTimeDisappear, LastSeen and FirstSeen are held as independent longs. No ordering between
     * them, such as first seen not after last seen, is enforced here.
     */
    public static final String CISCO_LWAPP_IPS_LAST_TIME_DISAPPEAR = "ciscoLwappIpsLastTimeDisappear";

    public static final String CISCO_LWAPP_IPS_SEVERITY_SCORE = "ciscoLwappIpsSeverityScore";

    public static final String CISCO_LWAPP_IPS_KAMAP_NAME = "ciscoLwappIpsKAMApName";

    public static final String CISCO_LWAPP_IPS_LAST_SEEN = "ciscoLwappIpsLastSeen";

    public static final String CISCO_LWAPP_IPS_KAMAP_MACADDRESS = "ciscoLwappIpsKAMApMACAddress";

    /**
     * Severity and SeverityScore are two distinct values kept in separate fields, and setting one
     * never updates the other.
     */
    public static final String CISCO_LWAPP_IPS_SEVERITY = "ciscoLwappIpsSeverity";

    public static final String CISCO_LWAPP_IPS_DST_MACADDRESS = "ciscoLwappIpsDstMACAddress";

    public static final String CISCO_LWAPP_IPS_FORENSIC_NAME = "ciscoLwappIpsForensicName";

    public static final String CISCO_LWAPP_IPS_DST_IPADDRESS = "ciscoLwappIpsDstIPAddress";

    public static final String CISCO_LWAPP_IPS_TYPE = "ciscoLwappIpsType";

    public static final String CISCO_LWAPP_IPS_DST_IPADDRESS_TYPE = "ciscoLwappIpsDstIPAddressType";

    public static final String CISCO_LWAPP_IPS_SRC_IPADDRESS_TYPE = "ciscoLwappIpsSrcIPAddressType";

    /**
     * HashKey is just another stored long here. Nothing in this class computes it or uses it for
     * lookups.
     */
    public static final String CISCO_LWAPP_IPS_HASH_KEY = "ciscoLwappIpsHashKey";

    public static final String CISCO_LWAPP_IPS_FIRST_SEEN = "ciscoLwappIpsFirstSeen";



    @Override
    public Class<?> getEntityClass() {
        // Returns the WipsEvent class literal instead of getClass(), so every instance reports
        // WipsEvent as its entity class whatever its runtime subclass, unless a subclass overrides
        // this.
        return WipsEvent.class;
    }


  /**
    getter for integer variable ciscoLwappIpsActive
   */
    public int getCiscoLwappIpsActive() {
        // Returns 0 until the setter is called, since the field starts at 0, so a caller cannot
        // tell an unset value from an explicit 0.
        return this.ciscoLwappIpsActive;
    }


  /**
    setter for integer variable ciscoLwappIpsActive
   */
    public void setCiscoLwappIpsActive(int ciscoLwappIpsActive) {
        // Stores the value as given with no range check, so negative or any other int is kept.
        this.ciscoLwappIpsActive = ciscoLwappIpsActive;
    }


  /**
    getter for string variable ciscoLwappIpsSrcIPAddress
   */
    public String getCiscoLwappIpsSrcIPAddress() {
        // Returns null until the setter runs, because the field starts as null.
        return this.ciscoLwappIpsSrcIPAddress;
    }


  /**
    setter for string variable ciscoLwappIpsSrcIPAddress
   */
    public void setCiscoLwappIpsSrcIPAddress(String ciscoLwappIpsSrcIPAddress) {
        // Stores the reference as given. Null is accepted and no address format is checked, so
        // malformed text is kept as is.
        this.ciscoLwappIpsSrcIPAddress = ciscoLwappIpsSrcIPAddress;
    }


  /**
    getter for long variable ciscoLwappIpsChannel
   */
    public long getCiscoLwappIpsChannel() {
        // Starts at 0L, so an unset channel reads as 0.
        return this.ciscoLwappIpsChannel;
    }


  /**
    setter for long variable ciscoLwappIpsChannel
   */
    public void setCiscoLwappIpsChannel(long ciscoLwappIpsChannel) {
        // Any long is accepted, negative values included.
        this.ciscoLwappIpsChannel = ciscoLwappIpsChannel;
    }


  /**
    getter for string variable ciscoLwappIpsKAMApIPAddress
   */
    public String getCiscoLwappIpsKAMApIPAddress() {
        return this.ciscoLwappIpsKAMApIPAddress;
    }


  /**
    setter for string variable ciscoLwappIpsKAMApIPAddress
   */
    public void setCiscoLwappIpsKAMApIPAddress(String ciscoLwappIpsKAMApIPAddress) {
        this.ciscoLwappIpsKAMApIPAddress = ciscoLwappIpsKAMApIPAddress;
    }


  /**
    getter for long variable ciscoLwappIpsDescId
   */
    public long getCiscoLwappIpsDescId() {
        return this.ciscoLwappIpsDescId;
    }


  /**
    setter for long variable ciscoLwappIpsDescId
   */
    public void setCiscoLwappIpsDescId(long ciscoLwappIpsDescId) {
        // The id is stored as given, with no check against any list of known ids.
        this.ciscoLwappIpsDescId = ciscoLwappIpsDescId;
    }


  /**
    getter for string variable ciscoLwappIpsWLCIPAddress
   */
    public String getCiscoLwappIpsWLCIPAddress() {
        return this.ciscoLwappIpsWLCIPAddress;
    }


  /**
    setter for string variable ciscoLwappIpsWLCIPAddress
   */
    public void setCiscoLwappIpsWLCIPAddress(String ciscoLwappIpsWLCIPAddress) {
        this.ciscoLwappIpsWLCIPAddress = ciscoLwappIpsWLCIPAddress;
    }


  /**
    getter for integer variable ciscoLwappIpsKAMApIPAddressType
   */
    public int getCiscoLwappIpsKAMApIPAddressType() {
        // Reads back exactly the int last set; it is not derived from the matching address string.
        return this.ciscoLwappIpsKAMApIPAddressType;
    }


  /**
    setter for integer variable ciscoLwappIpsKAMApIPAddressType
   */
    public void setCiscoLwappIpsKAMApIPAddressType(int ciscoLwappIpsKAMApIPAddressType) {
        this.ciscoLwappIpsKAMApIPAddressType = ciscoLwappIpsKAMApIPAddressType;
    }


  /**
    getter for string variable ciscoLwappIpsDescriptionParams
   */
    public String getCiscoLwappIpsDescriptionParams() {
        // Returns the parameter string as stored; no splitting or parsing happens in this class.
        return this.ciscoLwappIpsDescriptionParams;
    }


  /**
    setter for string variable ciscoLwappIpsDescriptionParams
   */
    public void setCiscoLwappIpsDescriptionParams(String ciscoLwappIpsDescriptionParams) {
        this.ciscoLwappIpsDescriptionParams = ciscoLwappIpsDescriptionParams;
    }


  /**
    getter for string variable ciscoLwappIpsWLCMACAddress
   */
    public String getCiscoLwappIpsWLCMACAddress() {
        return this.ciscoLwappIpsWLCMACAddress;
    }


  /**
    setter for string variable ciscoLwappIpsWLCMACAddress
   */
    public void setCiscoLwappIpsWLCMACAddress(String ciscoLwappIpsWLCMACAddress) {
        // Addresses are plain strings, so case and separators are kept exactly as passed in, and
        // two spellings of one address stay different values.
        this.ciscoLwappIpsWLCMACAddress = ciscoLwappIpsWLCMACAddress;
    }


  /**
    getter for string variable ciscoLwappIpsSrcMACAddress
   */
    public String getCiscoLwappIpsSrcMACAddress() {
        return this.ciscoLwappIpsSrcMACAddress;
    }


  /**
    setter for string variable ciscoLwappIpsSrcMACAddress
   */
    public void setCiscoLwappIpsSrcMACAddress(String ciscoLwappIpsSrcMACAddress) {
        // Same rule as the other address setters: the string is kept as passed, null included.
        this.ciscoLwappIpsSrcMACAddress = ciscoLwappIpsSrcMACAddress;
    }


  /**
    getter for integer variable ciscoLwappIpsWLCIPAddressType
   */
    public int getCiscoLwappIpsWLCIPAddressType() {
        return this.ciscoLwappIpsWLCIPAddressType;
    }


  /**
    setter for integer variable ciscoLwappIpsWLCIPAddressType
   */
    public void setCiscoLwappIpsWLCIPAddressType(int ciscoLwappIpsWLCIPAddressType) {
        this.ciscoLwappIpsWLCIPAddressType = ciscoLwappIpsWLCIPAddressType;
    }


  /**
    getter for long variable ciscoLwappIpsLastTimeDisappear
   */
    public long getCiscoLwappIpsLastTimeDisappear() {
        return this.ciscoLwappIpsLastTimeDisappear;
    }


  /**
    setter for long variable ciscoLwappIpsLastTimeDisappear
   */
    public void setCiscoLwappIpsLastTimeDisappear(long ciscoLwappIpsLastTimeDisappear) {
        // Overwrites the previous value with no comparison to LastSeen or FirstSeen.
        this.ciscoLwappIpsLastTimeDisappear = ciscoLwappIpsLastTimeDisappear;
    }


  /**
    getter for long variable ciscoLwappIpsSeverityScore
   */
    public long getCiscoLwappIpsSeverityScore() {
        return this.ciscoLwappIpsSeverityScore;
    }


  /**
    setter for long variable ciscoLwappIpsSeverityScore
   */
    public void setCiscoLwappIpsSeverityScore(long ciscoLwappIpsSeverityScore) {
        // Stored as given; this class never derives the score from the severity.
        this.ciscoLwappIpsSeverityScore = ciscoLwappIpsSeverityScore;
    }


  /**
    getter for string variable ciscoLwappIpsKAMApName
   */
    public String getCiscoLwappIpsKAMApName() {
        return this.ciscoLwappIpsKAMApName;
    }


  /**
    setter for string variable ciscoLwappIpsKAMApName
   */
    public void setCiscoLwappIpsKAMApName(String ciscoLwappIpsKAMApName) {
        // Null is accepted and stored as is.
        this.ciscoLwappIpsKAMApName = ciscoLwappIpsKAMApName;
    }


  /**
    getter for long variable ciscoLwappIpsLastSeen
   */
    public long getCiscoLwappIpsLastSeen() {
        return this.ciscoLwappIpsLastSeen;
    }


  /**
    setter for long variable ciscoLwappIpsLastSeen
   */
    public void setCiscoLwappIpsLastSeen(long ciscoLwappIpsLastSeen) {
        // Each call replaces the previous value; nothing keeps the larger of old and new.
        this.ciscoLwappIpsLastSeen = ciscoLwappIpsLastSeen;
    }


  /**
    getter for string variable ciscoLwappIpsKAMApMACAddress
   */
    public String getCiscoLwappIpsKAMApMACAddress() {
        return this.ciscoLwappIpsKAMApMACAddress;
    }


  /**
    setter for string variable ciscoLwappIpsKAMApMACAddress
   */
    public void setCiscoLwappIpsKAMApMACAddress(String ciscoLwappIpsKAMApMACAddress) {
        this.ciscoLwappIpsKAMApMACAddress = ciscoLwappIpsKAMApMACAddress;
    }


  /**
    getter for long variable ciscoLwappIpsSeverity
   */
    public long getCiscoLwappIpsSeverity() {
        return this.ciscoLwappIpsSeverity;
    }


  /**
    setter for long variable ciscoLwappIpsSeverity
   */
    public void setCiscoLwappIpsSeverity(long ciscoLwappIpsSeverity) {
        // Stored as given, with no range check and no effect on SeverityScore.
        this.ciscoLwappIpsSeverity = ciscoLwappIpsSeverity;
    }


  /**
    getter for string variable ciscoLwappIpsDstMACAddress
   */
    public String getCiscoLwappIpsDstMACAddress() {
        return this.ciscoLwappIpsDstMACAddress;
    }


  /**
    setter for string variable ciscoLwappIpsDstMACAddress
   */
    public void setCiscoLwappIpsDstMACAddress(String ciscoLwappIpsDstMACAddress) {
        this.ciscoLwappIpsDstMACAddress = ciscoLwappIpsDstMACAddress;
    }


  /**
    getter for string variable ciscoLwappIpsForensicName
   */
    public String getCiscoLwappIpsForensicName() {
        return this.ciscoLwappIpsForensicName;
    }


  /**
    setter for string variable ciscoLwappIpsForensicName
   */
    public void setCiscoLwappIpsForensicName(String ciscoLwappIpsForensicName) {
        // The forensic name is stored as given and not checked.
        this.ciscoLwappIpsForensicName = ciscoLwappIpsForensicName;
    }


  /**
    getter for string variable ciscoLwappIpsDstIPAddress
   */
    public String getCiscoLwappIpsDstIPAddress() {
        return this.ciscoLwappIpsDstIPAddress;
    }


  /**
    setter for string variable ciscoLwappIpsDstIPAddress
   */
    public void setCiscoLwappIpsDstIPAddress(String ciscoLwappIpsDstIPAddress) {
        this.ciscoLwappIpsDstIPAddress = ciscoLwappIpsDstIPAddress;
    }


  /**
    getter for long variable ciscoLwappIpsType
   */
    public long getCiscoLwappIpsType() {
        return this.ciscoLwappIpsType;
    }


  /**
    setter for long variable ciscoLwappIpsType
   */
    public void setCiscoLwappIpsType(long ciscoLwappIpsType) {
        // Type is stored as given; no other field is set from it.
        this.ciscoLwappIpsType = ciscoLwappIpsType;
    }


  /**
    getter for integer variable ciscoLwappIpsDstIPAddressType
   */
    public int getCiscoLwappIpsDstIPAddressType() {
        return this.ciscoLwappIpsDstIPAddressType;
    }


  /**
    setter for integer variable ciscoLwappIpsDstIPAddressType
   */
    public void setCiscoLwappIpsDstIPAddressType(int ciscoLwappIpsDstIPAddressType) {
        this.ciscoLwappIpsDstIPAddressType = ciscoLwappIpsDstIPAddressType;
    }


  /**
    getter for integer variable ciscoLwappIpsSrcIPAddressType
   */
    public int getCiscoLwappIpsSrcIPAddressType() {
        return this.ciscoLwappIpsSrcIPAddressType;
    }


  /**
    setter for integer variable ciscoLwappIpsSrcIPAddressType
   */
    public void setCiscoLwappIpsSrcIPAddressType(int ciscoLwappIpsSrcIPAddressType) {
        this.ciscoLwappIpsSrcIPAddressType = ciscoLwappIpsSrcIPAddressType;
    }


  /**
    getter for long variable ciscoLwappIpsHashKey
   */
    public long getCiscoLwappIpsHashKey() {
        return this.ciscoLwappIpsHashKey;
    }


  /**
    setter for long variable ciscoLwappIpsHashKey
   */
    public void setCiscoLwappIpsHashKey(long ciscoLwappIpsHashKey) {
        // Stored as given; nothing in this class recomputes it from other fields.
        this.ciscoLwappIpsHashKey = ciscoLwappIpsHashKey;
    }


  /**
    getter for long variable ciscoLwappIpsFirstSeen
   */
    public long getCiscoLwappIpsFirstSeen() {
        return this.ciscoLwappIpsFirstSeen;
    }


  /**
    setter for long variable ciscoLwappIpsFirstSeen
   */
    public void setCiscoLwappIpsFirstSeen(long ciscoLwappIpsFirstSeen) {
        // Like every setter here, this only changes the field. Persisting it needs a save, such as
        // the one done in propagatePartitionMask.
        this.ciscoLwappIpsFirstSeen = ciscoLwappIpsFirstSeen;
    }




    /**
     * Exceptions from any of the three steps propagate unchanged. If the superclass step throws,
     * the mask is not set on this object and nothing is saved by this method.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, before this object's own mask changes.
        super.propagatePartitionMask(mask);
        // Sets the mask on this object after the superclass step, so whatever that step did, the
        // mask is in place when the save below runs.
        this.setPartitionMask(mask);
        // Saving last means the stored object carries the new mask. The result is cast to
        // WipsEventCG, so a save that returned some other type would throw ClassCastException
        // here.
        WipsEventCG ne = (WipsEventCG)ObjectManager.getInstance().saveObject(this);
    };


    /**
     This is called to retrieve name of the object
     */
    @Override
    public String getObjectName() {
        // For an object id of 42 the result is "WipsEvent 42": CLASSNAME, one space, then the id
        // as appended by StringBuilder.
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        // The id is read at call time, so the label reflects whatever id the object holds when
        // this method runs.
        sb.append(getObjectId());
        return sb.toString();
    }


}
