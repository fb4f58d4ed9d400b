package com.cisco.server.managedobjects.spectrum;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract attribute holder for AffectedAP; getEntityClass returns the concrete subclass
 * AffectedAP. CLASSNAME, the entity class and the getObjectName prefix all use the word
 * "AffectedAP", so change them together.
 */
public abstract class AffectedAPCG
    extends com.cisco.server.managedobjects.common.ManagedObject
{
    
    /** ObjectManager class name. */
    public static final String CLASSNAME = "AffectedAP";
    
    /** Maximum length of SE host name. */
    public static final int MAX_LENGTH_SE_HOST_NAME = 40;
    
    /** Default value for apObjId attribute. */
    public static final long DEFAULT_AP_OBJ_ID = 0;
    
    /** Maximum length of AP name. */
    public static final int MAX_LENGTH_AP_NAME = 32;
    
    /** Default value for ipAddress attribute. */
    public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    
    /** Default value for ifType attribute. */
    public static final int DEFAULT_IF_TYPE = 0;
    
    /** Default value for slotId attribute. */
    public static final int DEFAULT_SLOT_ID = 0;
    
    /** Minimum value for RSSI measured by CMX. */
    public static final long MIN_RSSI = -100;
    
    /** Maximum value for RSSI measured by CMX. */
    public static final long MAX_RSSI = 0;
    
    /** Default value for location attribute. */
    public static final long DEFAULT_LOCATION = 0;
    
    /** Default value for maxInterfererSeverity attribute. */
    public static final int DEFAULT_MAX_INTERFERER_SEVERITY = 1;
    
    /** Minimum value for maxInterfererSeverity attribute. */
    public static final long MIN_MAX_INTERFERER_SEVERITY = 1;
    
    /** Maximum value for maxInterfererSeverity attribute. */
    public static final long MAX_MAX_INTERFERER_SEVERITY = 100;
    
    /** The MAC of the AP. The AP MAC is the base 48 bit MAC Address from the perspective of the AES/wOS. */
    protected String apMAC = null;
    
    /** The WLC host name of the AP. The WLC host name of the AP from the perspective of the AES/wOS. */
    protected String seHostName = null;
    
    /** A pseudo MAC used to uniquely Identify an AP. The "Pseudo MAC" used to uniquely identify an AP. Value as assigned by wOS. A globally unique identifier composed of the SE's host name and AP MAC address. */
    protected String pseudoMAC = null;
    
    /** The Mibml Object instance Id of the Ap As defined by WSM */
    protected long apObjId = DEFAULT_AP_OBJ_ID;
    
    /** The name of the AP. */
    protected String apName = null;
    
    /** AP IP Address. */
    protected String ipAddress = DEFAULT_IP_ADDRESS;
    
    /** A 48 bit MAC Address. For wired networks, this is the AP's Ethernet MAC. */
    protected String ethernetMac = null;
    
    /** BSSID. */
    protected String bssid = null;
    
    /** Interface Type as a string. */
    protected String ifTypeString = null;
    
    /** Interface Type as an integer. */
    protected int ifType = DEFAULT_IF_TYPE;
    
    /** Slot ID. */
    protected int slotId = DEFAULT_SLOT_ID;
    
    /** RSSI, Received Signal Strength Indicator. RSSI is measured by CMX. */
    protected float rssi = 0;
    
    /** Ordinal indicating an AP location, as reported by an external partner. The relative or absolute location is provided by ve. a smaller location represents an AP closer to the SE. This field represents numerical value of the subelement's location when it's used as a computation factor by the partitioning algorithm. If the subelement's location is not alpha-numeric or the numeric extraction failed, this field will not be a valid number. */
    protected long location = DEFAULT_LOCATION;
    
    /** Location Name (from service element). */
    protected String locationName = null;
    
    /** Maximum severity by an interferer. */
    protected int maxInterfererSeverity = DEFAULT_MAX_INTERFERER_SEVERITY;
    
    /** Channel number. */
    protected int channelNumber = 0;
    
    /**
     * Each string equals the name of the field it refers to. Renaming a field means changing the
     * matching string so the two stay equal.
     */
    public static final String AP_MAC = "apMAC";
    public static final String SE_HOST_NAME = "seHostName";
    public static final String PSEUDO_MAC = "pseudoMAC";
    public static final String AP_OBJ_ID = "apObjId";
    public static final String AP_NAME = "apName";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String ETHERNET_MAC = "ethernetMac";
    public static final String BSSID = "bssid";
    public static final String IF_TYPE_STRING = "ifTypeString";
    public static final String IF_TYPE = "ifType";
    public static final String SLOT_ID = "slotId";
    public static final String RSSI = "rssi";
    public static final String LOCATION = "location";
    public static final String LOCATION_NAME = "locationName";
    public static final String MAX_INTERFERER_SEVERITY = "maxInterfererSeverity";
    public static final String CHANNEL_NUMBER = "channelNumber";

    /**
     * Returns the concrete subclass rather than this abstract class, so asking for the entity type
     * gives AffectedAP.
     */
    public Class<?> getEntityClass()
    {
	    return AffectedAP.class;
    }

    /**
     * Retrieve The MAC of the AP. The AP MAC is the base 48 bit MAC Address from the perspective of the AES/wOS.
     *
     * @return apMAC The MAC of the AP. The AP MAC is the base 48 bit MAC Address from the perspective of the AES/wOS.
     */
    public java.lang.String getApMAC()
    {
        return apMAC;
    }

    /**
     * Set The MAC of the AP. The AP MAC is the base 48 bit MAC Address from the perspective of the AES/wOS.
     *
     * @param apMAC The MAC of the AP. The AP MAC is the base 48 bit MAC Address from the perspective of the AES/wOS.
     */
    public void setApMAC(java.lang.String apMAC)
    {
        // Stored as given, with no format check. A null value is accepted, and getObjectName then
        // prints "AffectedAP null".
        this.apMAC = apMAC;
    }


    /**
     * Retrieve The WLC host name of the AP. The WLC host name of the AP from the perspective of the AES/wOS.
     *
     * @return seHostName The WLC host name of the AP. The WLC host name of the AP from the perspective of the AES/wOS.
     */
    public java.lang.String getSeHostName()
    {
        return seHostName;
    }

    /**
     * Set The WLC host name of the AP. The WLC host name of the AP from the perspective of the AES/wOS.
     *
     * @param seHostName The WLC host name of the AP. The WLC host name of the AP from the perspective of the AES/wOS.
     */
    public void setSeHostName(java.lang.String seHostName)
    {
        // Not checked against MAX_LENGTH_SE_HOST_NAME (40). Longer names and null are stored
        // unchanged.
        this.seHostName = seHostName;
    }


    /**
     * Retrieve A pseudo MAC used to uniquely Identify an AP. The "Pseudo MAC" used to uniquely identify an AP. Value as assigned by wOS. A globally unique identifier composed of the SE's host name and AP MAC address.
     *
     * @return pseudoMAC A pseudo MAC used to uniquely Identify an AP. The "Pseudo MAC" used to uniquely identify an AP. Value as assigned by wOS. A globally unique identifier composed of the SE's host name and AP MAC address.
     */
    public java.lang.String getPseudoMAC()
    {
        return pseudoMAC;
    }

    /**
     * Set A pseudo MAC used to uniquely Identify an AP. The "Pseudo MAC" used to uniquely identify an AP. Value as assigned by wOS. A globally unique identifier composed of the SE's host name and AP MAC address.
     *
     * @param pseudoMAC A pseudo MAC used to uniquely Identify an AP. The "Pseudo MAC" used to uniquely identify an AP. Value as assigned by wOS. A globally unique identifier composed of the SE's host name and AP MAC address.
     */
    public void setPseudoMAC(java.lang.String pseudoMAC)
    {
        // Stored independently of apMAC and seHostName. Setting either of those does not update
        // this value.
        this.pseudoMAC = pseudoMAC;
    }


    /**
     * Retrieve The Mibml Object instance Id of the Ap As defined by WSM
     *
     * @return apObjId The Mibml Object instance Id of the Ap As defined by WSM
     */
    public long getApObjId()
    {
        return apObjId;
    }

    /**
     * Set The Mibml Object instance Id of the Ap As defined by WSM
     *
     * @param apObjId The Mibml Object instance Id of the Ap As defined by WSM
     */
    public void setApObjId(long apObjId)
    {
        // Any long is accepted. A new object holds DEFAULT_AP_OBJ_ID (0) until this is called.
        this.apObjId = apObjId;
    }


    /**
     * Retrieve The name of the AP.
     *
     * @return apName The name of the AP.
     */
    public java.lang.String getApName()
    {
        return apName;
    }

    /**
     * Set The name of the AP.
     *
     * @param apName The name of the AP.
     */
    public void setApName(java.lang.String apName)
    {
        // Not checked against MAX_LENGTH_AP_NAME (32).
        this.apName = apName;
    }


    /**
     * Retrieve AP IP Address
     *
     * @return ipAddress AP IP Address
     */
    public java.lang.String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * Set AP IP Address
     *
     * @param ipAddress AP IP Address
     */
    public void setIpAddress(java.lang.String ipAddress)
    {
        this.ipAddress = ipAddress;
    }


    /**
     * Retrieve A 48 bit MAC Address. For wired networks, this is the AP's Ethernet MAC.
     *
     * @return ethernetMac A 48 bit MAC Address. For wired networks, this is the AP's Ethernet MAC.
     */
    public java.lang.String getEthernetMac()
    {
        return ethernetMac;
    }

    /**
     * Set A 48 bit MAC Address. For wired networks, this is the AP's Ethernet MAC.
     *
     * @param ethernetMac A 48 bit MAC Address. For wired networks, this is the AP's Ethernet MAC.
     */
    public void setEthernetMac(java.lang.String ethernetMac)
    {
        this.ethernetMac = ethernetMac;
    }


    /**
     * Retrieve BSSID
     *
     * @return bssid BSSID
     */
    public java.lang.String getBssid()
    {
        return bssid;
    }

    /**
     * Set BSSID
     *
     * @param bssid BSSID
     */
    public void setBssid(java.lang.String bssid)
    {
        this.bssid = bssid;
    }


    /**
     * Retrieve Interface Type as a string.
     *
     * @return ifTypeString Interface Type as a string.
     */
    public java.lang.String getIfTypeString()
    {
        return ifTypeString;
    }

    /**
     * Set Interface Type as a string.
     *
     * @param ifTypeString Interface Type as a string.
     */
    public void setIfTypeString(java.lang.String ifTypeString)
    {
        this.ifTypeString = ifTypeString;
    }


    /**
     * Retrieve Interface Type as an integer.
     *
     * @return ifType Interface Type as an integer.
     */
    public int getIfType()
    {
        return ifType;
    }

    /**
     * Set Interface Type as an integer.
     *
     * @param ifType Interface Type as an integer.
     */
    public void setIfType(int ifType)
    {
        this.ifType = ifType;
    }


    /**
     * Retrieve Slot ID
     *
     * @return slotId Slot ID
     */
    public int getSlotId()
    {
        return slotId;
    }

    /**
     * Set Slot ID
     *
     * @param slotId Slot ID
     */
    public void setSlotId(int slotId)
    {
        // A new object already reads DEFAULT_SLOT_ID (0), so reading 0 does not show whether this
        // was ever called.
        this.slotId = slotId;
    }


    /**
     * Retrieve RSSI, Received Signal Strength Indicator. RSSI is measured by CMX.
     *
     * @return rssi RSSI, Received Signal Strength Indicator. RSSI is measured by CMX.
     */
    public float getRssi()
    {
        return rssi;
    }

    /**
     * Set RSSI, Received Signal Strength Indicator. RSSI is measured by CMX.
     *
     * @param rssi RSSI, Received Signal Strength Indicator. RSSI is measured by CMX.
     */
    public void setRssi(float rssi)
    {
        // Not clamped to MIN_RSSI..MAX_RSSI (-100..0); for example, 5.0f or -120.0f is stored as
        // is. The field is a float while the bounds are longs.
        this.rssi = rssi;
    }


    /**
     * Retrieve Ordinal indicating an AP location, as reported by an external partner. The relative or absolute location is provided by ve. a smaller location represents an AP closer to the SE. This field represents numerical value of the subelement's location when it's used as a computation factor by the partitioning algorithm. If the subelement's location is not alpha-numeric or the numeric extraction failed, this field will not be a valid number.
     *
     * @return location Ordinal indicating an AP location, as reported by an external partner. The relative or absolute location is provided by ve. a smaller location represents an AP closer to the SE. This field represents numerical value of the subelement's location when it's used as a computation factor by the partitioning algorithm. If the subelement's location is not alpha-numeric or the numeric extraction failed, this field will not be a valid number.
     */
    public long getLocation()
    {
        return location;
    }

    /**
     * Set Ordinal indicating an AP location, as reported by an external partner. The relative or absolute location is provided by ve. a smaller location represents an AP closer to the SE. This field represents numerical value of the subelement's location when it's used as a computation factor by the partitioning algorithm. If the subelement's location is not alpha-numeric or the numeric extraction failed, this field will not be a valid number.
     *
     * @param location Ordinal indicating an AP location, as reported by an external partner. The relative or absolute location is provided by ve. a smaller location represents an AP closer to the SE. This field represents numerical value of the subelement's location when it's used as a computation factor by the partitioning algorithm. If the subelement's location is not alpha-numeric or the numeric extraction failed, this field will not be a valid number.
     */
    public void setLocation(long location)
    {
        // Any long is stored here, including values the field comment calls not valid.
        this.location = location;
    }


    /**
     * Retrieve Location Name (from service element)
     *
     * @return locationName Location Name (from service element)
     */
    public java.lang.String getLocationName()
    {
        return locationName;
    }

    /**
     * Set Location Name (from service element)
     *
     * @param locationName Location Name (from service element)
     */
    public void setLocationName(java.lang.String locationName)
    {
        this.locationName = locationName;
    }


    /**
     * Retrieve Maximum severity by an interferer
     *
     * @return maxInterfererSeverity Maximum severity by an interferer
     */
    public int getMaxInterfererSeverity()
    {
        return maxInterfererSeverity;
    }

    /**
     * Set Maximum severity by an interferer
     *
     * @param maxInterfererSeverity Maximum severity by an interferer
     */
    public void setMaxInterfererSeverity(int maxInterfererSeverity)
    {
        // Not checked against MIN_MAX_INTERFERER_SEVERITY..MAX_MAX_INTERFERER_SEVERITY (1..100).
        // The initial value is DEFAULT_MAX_INTERFERER_SEVERITY (1).
        this.maxInterfererSeverity = maxInterfererSeverity;
    }


    /**
     * Retrieve Channel number
     *
     * @return channelNumber Channel number
     */
    public int getChannelNumber()
    {
        return channelNumber;
    }

    /**
     * Set Channel number
     *
     * @param channelNumber Channel number
     */
    public void setChannelNumber(int channelNumber)
    {
        this.channelNumber = channelNumber;
    }


/**
 * Order matters here. The inherited propagation runs first, and if it throws, this object's mask
 * is neither set nor saved.
 */
@Override
public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
               ObjectNotFoundException,
               ValidationException
{
    super.propagatePartitionMask(mask);

    // The mask is set before the save below so that the object written carries the new mask rather
    // than the old one.
    setPartitionMask(mask);
    // Writes this object through the ObjectManager singleton. If the save throws, the new mask
    // stays set on this instance although the save did not complete.
    AffectedAPCG temp = (AffectedAPCG) ObjectManager.getInstance().
        saveObject(this);
    
}// END propagatePartitionMask

@Override
public String getObjectName()
{
    StringBuilder s = new StringBuilder();
    
    s.append("AffectedAP ");
    // A null apMAC appends the text "null".
    s.append(this.getApMAC());
    
    return s.toString();
}
    
}
