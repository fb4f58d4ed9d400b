/*
 * Holds the attributes of a rogue access point event as plain fields with getters and setters, on
 * top of what NmsLradEvent already carries. Most attributes are int codes whose allowed values are
 * the ENUM_ constants declared below. The radio types seen by the detecting AP are kept as a
 * one-byte bit field that can be read and written either raw or as a hex string through BitsUtil.
 * The setters store values as given, with no range checks, so callers must supply valid codes.
 * propagatePartitionMask passes a mask up the class chain, records it here and then saves the
 * object through the ObjectManager singleton, while getObjectName builds a display label from the
 * object id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so it is never created directly; getEntityClass reports RogueApEvent as the concrete
 * type. Each ENUM_ group ends with a __COUNT constant giving how many codes the group has. For
 * zero-based groups the valid codes run from 0 to COUNT minus 1, so the 13 state codes span 0 to
 * 12. The classificationType group starts at 1 instead, so its three codes run 1 to 3.
 */
public abstract class RogueApEventCG extends NmsLradEvent {

    /**
     * Type name without the CG suffix; getObjectName writes the same text as a literal rather than
     * reading this constant, so the two must be changed together.
     */
    public static final String CLASSNAME = "RogueApEvent";

    /** 
     * This enum specifies the value of AP constant for the rogueApType property.
     */
    public static final int ENUM_ROGUE_AP_TYPE_AP = 0;
    /** 
     * This enum specifies the value of AD_HOC constant for the rogueApType property.
     */
    public static final int ENUM_ROGUE_AP_TYPE_AD_HOC = 1;
    /** 
     * This enum specifies the value of count constant for the rogueApType property.
     */
    public static final int ENUM_ROGUE_AP_TYPE__COUNT = 2;

    /** 
     * This enum specifies the value of No constant for the onNetwork property.
     */
    public static final int ENUM_ON_NETWORK_NO = 0;
    /** 
     * This enum specifies the value of Yes constant for the onNetwork property.
     */
    public static final int ENUM_ON_NETWORK_YES = 1;
    /** 
     * This enum specifies the value of count constant for the onNetwork property.
     */
    public static final int ENUM_ON_NETWORK__COUNT = 2;

    /** 
     * This enum specifies the value of Initializing constant for the state property.
     */
    public static final int ENUM_STATE_INITIALIZING = 0;
    /** 
     * This enum specifies the value of Pending constant for the state property.
     */
    public static final int ENUM_STATE_PENDING = 1;
    /** 
     * This enum specifies the value of Alert constant for the state property.
     */
    public static final int ENUM_STATE_ALERT = 2;
    /** 
     * This enum specifies the value of Airespace AP constant for the state property.
     */
    public static final int ENUM_STATE_AIRESPACE_AP = 3;
    /** 
     * This enum specifies the value of Known constant for the state property.
     */
    public static final int ENUM_STATE_KNOWN = 4;
    /** 
     * This enum specifies the value of Acknowledged constant for the state property.
     */
    public static final int ENUM_STATE_ACKNOWLEDGED = 5;
    /** 
     * This enum specifies the value of Contained constant for the state property.
     */
    public static final int ENUM_STATE_CONTAINED = 6;
    /** 
     * This enum specifies the value of Threat constant for the state property.
     */
    public static final int ENUM_STATE_THREAT = 7;
    /** 
     * This enum specifies the value of Contained Pending constant for the state property.
     */
    public static final int ENUM_STATE_CONTAINED_PENDING = 8;
    /** 
     * This enum specifies the value of Known Contained constant for the state property.
     */
    public static final int ENUM_STATE_KNOWN_CONTAINED = 9;
    /** 
     * This enum specifies the value of Trusted Missing constant for the state property.
     */
    public static final int ENUM_STATE_TRUSTED_MISSING = 10;
    /** 
     * This enum specifies the value of Removed constant for the state property.
     */
    public static final int ENUM_STATE_REMOVED = 11;
    /** 
     * This enum specifies the value of Wire Contained constant for the state property.
     */
    public static final int ENUM_STATE_WIRE_CONTAINED = 12;
    /** 
     * This enum specifies the value of count constant for the state property.
     */
    public static final int ENUM_STATE__COUNT = 13;

    /** 
     * This enum specifies the value of Unassigned constant for the containmentLevel property.
     */
    public static final int ENUM_CONTAINMENT_LEVEL_UNASSIGNED = 0;
    /** 
     * This enum specifies the value of Level 1 constant for the containmentLevel property.
     */
    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_1 = 1;
    /** 
     * This enum specifies the value of Level 2 constant for the containmentLevel property.
     */
    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_2 = 2;
    /** 
     * This enum specifies the value of Level 3 constant for the containmentLevel property.
     */
    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_3 = 3;
    /** 
     * This enum specifies the value of Level 4 constant for the containmentLevel property.
     */
    public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_4 = 4;
    /** 
     * This enum specifies the value of count constant for the containmentLevel property.
     */
    public static final int ENUM_CONTAINMENT_LEVEL__COUNT = 5;

    /** 
     * This enum specifies the value of No constant for the on80211A property.
     */
    public static final int ENUM_ON80211_A_NO = 0;
    /** 
     * This enum specifies the value of Yes constant for the on80211A property.
     */
    public static final int ENUM_ON80211_A_YES = 1;
    /** 
     * This enum specifies the value of count constant for the on80211A property.
     */
    public static final int ENUM_ON80211_A__COUNT = 2;

    /** 
     * This enum specifies the value of No constant for the on80211B property.
     */
    public static final int ENUM_ON80211_B_NO = 0;
    /** 
     * This enum specifies the value of Yes constant for the on80211B property.
     */
    public static final int ENUM_ON80211_B_YES = 1;
    /** 
     * This enum specifies the value of count constant for the on80211B property.
     */
    public static final int ENUM_ON80211_B__COUNT = 2;

    /** 
     * This enum specifies the offset of the DOT11B constant for the detectingAPRadioType property.
     */
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11B = 0;
    /** 
     * This enum specifies the offset of the DOT11A constant for the detectingAPRadioType property.
     */
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11A = 1;
    /** 
     * This enum specifies the offset of the DOT11G constant for the detectingAPRadioType property.
     */
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11G = 2;
    /** 
     * This enum specifies the offset of the DOT11N24 constant for the detectingAPRadioType property.
     */
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11N24 = 3;
    /** 
     * This enum specifies the offset of the DOT11N5 constant for the detectingAPRadioType property.
     */
    public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11N5 = 4;

    /** 
     * This enum specifies the default value for DEFAULT_CLASSIFICATION_TYPE of the classificationType property.
     */
    public static final int DEFAULT_CLASSIFICATION_TYPE = 2;
    /** 
     * This enum specifies the value of Friendly constant for the classificationType property.
     */
    public static final int ENUM_CLASSIFICATION_TYPE_FRIENDLY = 1;
    /** 
     * This enum specifies the value of Malicious constant for the classificationType property.
     */
    public static final int ENUM_CLASSIFICATION_TYPE_MALICIOUS = 2;
    /** 
     * This enum specifies the value of Unclassified constant for the classificationType property.
     */
    public static final int ENUM_CLASSIFICATION_TYPE_UNCLASSIFIED = 3;
    /** 
     * This enum specifies the value of count constant for the classificationType property.
     */
    public static final int ENUM_CLASSIFICATION_TYPE__COUNT = 3;

    /** 
     * This enum specifies the default value for DEFAULT_SPT_STATUS of the sptStatus property.
     */
    public static final int DEFAULT_SPT_STATUS = 0;
    /** 
     * This enum specifies the value of Not traced constant for the sptStatus property.
     */
    public static final int ENUM_SPT_STATUS_NOT_TRACED = 0;
    /** 
     * This enum specifies the value of On Network constant for the sptStatus property.
     */
    public static final int ENUM_SPT_STATUS_ON_NETWORK = 1;
    /** 
     * This enum specifies the value of Off Network constant for the sptStatus property.
     */
    public static final int ENUM_SPT_STATUS_OFF_NETWORK = 2;
    /** 
     * This enum specifies the value of Wire contained constant for the sptStatus property.
     */
    public static final int ENUM_SPT_STATUS_WIRE_CONTAINED = 3;
    /** 
     * This enum specifies the value of Failed constant for the sptStatus property.
     */
    public static final int ENUM_SPT_STATUS_FAILED = 4;
    /** 
     * This enum specifies the value of count constant for the sptStatus property.
     */
    public static final int ENUM_SPT_STATUS__COUNT = 5;

    /** 
     * This enum specifies the value of No constant for the isTotalRogueClientsKnown property.
     */
    public static final int ENUM_IS_TOTAL_ROGUE_CLIENTS_KNOWN_NO = 0;
    /** 
     * This enum specifies the value of Yes constant for the isTotalRogueClientsKnown property.
     */
    public static final int ENUM_IS_TOTAL_ROGUE_CLIENTS_KNOWN_YES = 1;
    /** 
     * This enum specifies the value of count constant for the isTotalRogueClientsKnown property.
     */
    public static final int ENUM_IS_TOTAL_ROGUE_CLIENTS_KNOWN__COUNT = 2;

    /**
     * MAC address of the rogue AP as text; it stays null until a setter runs, so readers must
     * allow for null.
     */
    protected String rogueApMacAddr = null;
    
    /**
     * Starts as the AP code (0); only the ENUM_ROGUE_AP_TYPE_ codes 0 and 1 are defined.
     */
    protected int rogueApType = ENUM_ROGUE_AP_TYPE_AP;
    
    /**
     * Yes/No flag kept as an int code, 0 for No and 1 for Yes, rather than a boolean; on80211A,
     * on80211B and isTotalRogueClientsKnown follow the same pattern.
     */
    protected int onNetwork = ENUM_ON_NETWORK_NO;
    
    /**
     * Starts at Initializing (0); any of the 13 ENUM_STATE_ codes 0 to 12 may be stored, and
     * setState does not reject other values.
     */
    protected int state = ENUM_STATE_INITIALIZING;
    
    /**
     * Starts Unassigned (0); levels 1 to 4 share their number with their code, so
     * ENUM_CONTAINMENT_LEVEL_LEVEL_3 is simply 3.
     */
    protected int containmentLevel = ENUM_CONTAINMENT_LEVEL_UNASSIGNED;
    
    /**
     * Network name reported for the rogue AP; null until set.
     */
    protected String ssId = null;
    
    /**
     * Plain channel number with no ENUM_ constants behind it; 0 until set.
     */
    protected int channelNumber = 0;
    
    /**
     * Int Yes/No code defaulting to No (0); on80211B below uses its own constants, but they have
     * the same values.
     */
    protected int on80211A = ENUM_ON80211_A_NO;
    
    protected int on80211B = ENUM_ON80211_B_NO;
    
    /**
     * One byte of radio-type flags, starting with all bits clear, so no radio type is marked. The
     * BITMASK_DETECTING_APRADIO_TYPE_ constants give bit offsets 0 to 4, which all fit in this
     * byte. For example, offsets 1 (DOT11A) and 4 (DOT11N5) stand for bit values 2 and 16, so
     * marking both gives a byte value of 18.
     */
    protected byte[] detectingAPRadioType = new byte[1];
    
    /**
     * Count of clients seen on the rogue AP; read it together with isTotalRogueClientsKnown, since
     * both start at zero.
     */
    protected int totalRogueClients = 0;
    
    /**
     * Starts at DEFAULT_CLASSIFICATION_TYPE, which equals ENUM_CLASSIFICATION_TYPE_MALICIOUS (2),
     * not the Unclassified code 3.
     */
    protected int classificationType = DEFAULT_CLASSIFICATION_TYPE;
    
    /**
     * Starts at DEFAULT_SPT_STATUS, which has the same value, 0, as ENUM_SPT_STATUS_NOT_TRACED.
     */
    protected int sptStatus = DEFAULT_SPT_STATUS;
    
    /**
     * Signal strength as an int, 0 until set; no unit or range is enforced here.
     */
    protected int lradRssi = 0;
    
    /**
     * Int Yes/No code kept alongside totalRogueClients, defaulting to No (0).
     */
    protected int isTotalRogueClientsKnown = ENUM_IS_TOTAL_ROGUE_CLIENTS_KNOWN_NO;

    public static final String ROGUE_AP_MAC_ADDR = "rogueApMacAddr";
    public static final String ROGUE_AP_TYPE = "rogueApType";
    public static final String ON_NETWORK = "onNetwork";
    public static final String STATE = "state";
    public static final String CONTAINMENT_LEVEL = "containmentLevel";
    public static final String SS_ID = "ssId";
    public static final String CHANNEL_NUMBER = "channelNumber";
    public static final String ON80211_A = "on80211A";
    public static final String ON80211_B = "on80211B";
    /**
     * Key for the one-byte field, whose string form comes from getDetectingAPRadioType and whose
     * bytes come from getDetectingAPRadioTypeRaw.
     */
    public static final String DETECTING_APRADIO_TYPE = "detectingAPRadioType";
    public static final String TOTAL_ROGUE_CLIENTS = "totalRogueClients";
    public static final String CLASSIFICATION_TYPE = "classificationType";
    public static final String SPT_STATUS = "sptStatus";
    public static final String LRAD_RSSI = "lradRssi";
    public static final String IS_TOTAL_ROGUE_CLIENTS_KNOWN = "isTotalRogueClientsKnown";

    /**
     * Returns the concrete RogueApEvent class rather than this abstract base.
     */
    @Override
    public Class<?> getEntityClass() {
        return RogueApEvent.class;
    }

    public String getRogueApMacAddr() {
        return rogueApMacAddr;
    }
    
    /** 
     * Set the "rogueApMacAddr" attribute. 
     */
    public void setRogueApMacAddr(String _rogueApMacAddr) {
        // Stores the value as given; passing null is allowed and returns the field to its initial
        // state.
        this.rogueApMacAddr = _rogueApMacAddr;
    }

    public int getRogueApType() {
        return rogueApType;
    }
    
    /** 
     * Set the "rogueApType" attribute. 
     */
    public void setRogueApType(int _rogueApType) {
        // No check against ENUM_ROGUE_AP_TYPE__COUNT, so a value of 2 or more is stored unchanged.
        this.rogueApType = _rogueApType;
    }

    public int getOnNetwork() {
        return onNetwork;
    }
    
    /** 
     * Set the "onNetwork" attribute. 
     */
    public void setOnNetwork(int _onNetwork) {
        this.onNetwork = _onNetwork;
    }

    public int getState() {
        return state;
    }
    
    /** 
     * Set the "state" attribute. 
     */
    public void setState(int _state) {
        // Accepts any int, so a value outside 0 to 12 is kept as is and must be caught by the
        // caller.
        this.state = _state;
    }

    public int getContainmentLevel() {
        return containmentLevel;
    }
    
    /** 
     * Set the "containmentLevel" attribute. 
     */
    public void setContainmentLevel(int _containmentLevel) {
        this.containmentLevel = _containmentLevel;
    }

    public String getSsId() {
        return ssId;
    }
    
    /** 
     * Set the "ssId" attribute. 
     */
    public void setSsId(String _ssId) {
        this.ssId = _ssId;
    }

    public int getChannelNumber() {
        return channelNumber;
    }
    
    /** 
     * Set the "channelNumber" attribute. 
     */
    public void setChannelNumber(int _channelNumber) {
        this.channelNumber = _channelNumber;
    }

    public int getOn80211A() {
        return on80211A;
    }
    
    /** 
     * Set the "on80211A" attribute. 
     */
    public void setOn80211A(int _on80211A) {
        this.on80211A = _on80211A;
    }

    public int getOn80211B() {
        return on80211B;
    }
    
    /** 
     * Set the "on80211B" attribute. 
     */
    public void setOn80211B(int _on80211B) {
        this.on80211B = _on80211B;
    }

    /**
     * Returns the field's own array, not a copy, so writing into the result changes this event's
     * flags directly.
     */
    public byte[] getDetectingAPRadioTypeRaw() {
        return detectingAPRadioType;
    }
    
    /** 
     * Set the "detectingAPRadioType" attribute from its raw bytes. 
     */
    public void setDetectingAPRadioTypeRaw(byte[] _detectingAPRadioType) {
        // Keeps the caller's array itself, with no length check, so later writes the caller makes
        // to that array show up in this event.
        this.detectingAPRadioType = _detectingAPRadioType;
    }

    /**
     * Derives the text form from the stored bytes on every call, so it reflects whichever setter
     * ran last; no string is cached.
     */
    public String getDetectingAPRadioType() {
        return BitsUtil.getHexStringFromByteArray(detectingAPRadioType, ".", 1);
    }
    
    /** 
     * Set the "detectingAPRadioType" attribute from a hex string. 
     */
    public void setDetectingAPRadioType(String _detectingAPRadioType) {
        // Replaces the field with the array BitsUtil builds from the hex text, so an array fetched
        // earlier through getDetectingAPRadioTypeRaw is no longer the one this event holds.
        this.detectingAPRadioType = BitsUtil.getByteArrayFromHexString(_detectingAPRadioType, 1, 1);
    }

    public int getTotalRogueClients() {
        return totalRogueClients;
    }
    
    /** 
     * Set the "totalRogueClients" attribute. 
     */
    public void setTotalRogueClients(int _totalRogueClients) {
        this.totalRogueClients = _totalRogueClients;
    }

    public int getClassificationType() {
        return classificationType;
    }
    
    /** 
     * Set the "classificationType" attribute. 
     */
    public void setClassificationType(int _classificationType) {
        // Classification codes run from 1 to 3, so 0 is not a defined classification even though
        // most other int properties here start their codes at 0.
        this.classificationType = _classificationType;
    }

    public int getSptStatus() {
        return sptStatus;
    }
    
    /** 
     * Set the "sptStatus" attribute. 
     */
    public void setSptStatus(int _sptStatus) {
        // Any int is stored; the defined codes are 0 to 4, from Not traced to Failed.
        this.sptStatus = _sptStatus;
    }

    public int getLradRssi() {
        return lradRssi;
    }
    
    /** 
     * Set the "lradRssi" attribute. 
     */
    public void setLradRssi(int _lradRssi) {
        this.lradRssi = _lradRssi;
    }

    public int getIsTotalRogueClientsKnown() {
        return isTotalRogueClientsKnown;
    }
    
    /** 
     * Set the "isTotalRogueClientsKnown" attribute. 
     */
    public void setIsTotalRogueClientsKnown(int _isTotalRogueClientsKnown) {
        this.isTotalRogueClientsKnown = _isTotalRogueClientsKnown;
    }

    /**
     * The order matters: the parent classes handle the mask first, this object then records it,
     * and the save runs last so the saved state includes the new mask.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // Saves through the shared ObjectManager instance; any exception from the save goes to the
        // caller of this method.
        RogueApEventCG cg = (RogueApEventCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Builds a label from the type name, a space and the object id; for object id 42 the result is
     * "RogueApEvent 42".
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("RogueApEvent");
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
