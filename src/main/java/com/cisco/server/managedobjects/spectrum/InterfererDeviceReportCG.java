package com.cisco.server.managedobjects.spectrum;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract attribute holder for InterfererDeviceReport. Unlike the AP classes it extends
 * DeviceObject, and its object name is built from macAddress, slotId and deviceId.
 */
public abstract class InterfererDeviceReportCG
    extends com.cisco.server.managedobjects.common.DeviceObject
{
    
    /** ObjectManager class name. */
    public static final String CLASSNAME = "InterfererDeviceReport";
    
    /** Interferer reported as radio band dot 11 n 2 4. */
    public static final int ENUM_RADIO_BAND_DOT11N_2_4 = 1;
    
    /** Interferer reported as radio band dot 11 n 5. */
    public static final int ENUM_RADIO_BAND_DOT11N_5 = 2;
    
    /** Count for radioBand enumeration. */
    public static final int ENUM_RADIO_BAND__COUNT = 2;
    
    /** Maximum length of Device Signature. */
    public static final int MAX_LENGTH_DEVICE_SIGNATURE = 32;
    
    /** Interferer record - MAC Address */
    protected String macAddress = null;
    
    /** Interferer record - Slot ID. */
    protected int slotId = 0;
    
    /** Interferer record - Device ID */
    protected int deviceId = 0;
    
    /** Interferer record - Unique cluster ID of which device is a part */
    protected String clusterId = null;
    
    /** Interferer record - Time stamp of record creation on wlc */
    protected long timestamp = 0;
    
    /** Interferer record - Interferer device type, e.g., Microwave Oven, Bluetooth, FHSS etc. */
    protected int deviceType = 0;
    
    /** Interferer record - Device severity between 1-7 (1 most severe and 7 least severe) */
    protected int severity = 0;
    
    /** Interferer record - MAC Address of detecting AP */
    protected String detectingApMacAddress = null;
    
    /** Interferer record - Interferer duty cycle in a scale 0-100 */
    protected int dutyCycle = 0;
    
    /** Interferer record - Antenna Id */
    protected int antennaId = 0;
    
    /** Interferer record - Rssi */
    protected int rssi = 0;
    
    /** Interferer record - Radio band */
    protected int radioBand = 0;
    
    /** Interferer record - Bit mask denoting affected channels for the radio band */
    protected int affectedChannels = 0;
    
    /** Interferer record - If the enhanced signature received, it has the length of the signature */
    protected int deviceSignatureLen = 0;
    
    /** Signature received */
    protected String deviceSignature = null;
    
    /**
     * Each string equals the name of the field it refers to; keep them equal when renaming a
     * field.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String SLOT_ID = "slotId";
    public static final String DEVICE_ID = "deviceId";
    public static final String CLUSTER_ID = "clusterId";
    public static final String TIMESTAMP = "timestamp";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String SEVERITY = "severity";
    public static final String DETECTING_AP_MAC_ADDRESS = "detectingApMacAddress";
    public static final String DUTY_CYCLE = "dutyCycle";
    public static final String ANTENNA_ID = "antennaId";
    public static final String RSSI = "rssi";
    public static final String RADIO_BAND = "radioBand";
    public static final String AFFECTED_CHANNELS = "affectedChannels";
    public static final String DEVICE_SIGNATURE_LEN = "deviceSignatureLen";
    public static final String DEVICE_SIGNATURE = "deviceSignature";

    public Class<?> getEntityClass()
    {
	    // Returns the concrete subclass InterfererDeviceReport, not this abstract class.
	    return InterfererDeviceReport.class;
    }

    /**
     * Retrieve Interferer record - MAC Address
     *
     * @return macAddress Interferer record - MAC Address
     */
    public java.lang.String getMacAddress()
    {
        return macAddress;
    }

    /**
     * Set Interferer record - MAC Address
     *
     * @param macAddress Interferer record - MAC Address
     */
    public void setMacAddress(java.lang.String macAddress)
    {
        this.macAddress = macAddress;
    }


    /**
     * Retrieve Interferer record - Slot ID.
     *
     * @return slotId Interferer record - Slot ID.
     */
    public int getSlotId()
    {
        return slotId;
    }

    /**
     * Set Interferer record - Slot ID.
     *
     * @param slotId Interferer record - Slot ID.
     */
    public void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }


    /**
     * Retrieve Interferer record - Device ID
     *
     * @return deviceId Interferer record - Device ID
     */
    public int getDeviceId()
    {
        return deviceId;
    }

    /**
     * Set Interferer record - Device ID
     *
     * @param deviceId Interferer record - Device ID
     */
    public void setDeviceId(int deviceId)
    {
        this.deviceId = deviceId;
    }


    /**
     * Retrieve Interferer record - Unique cluster ID of which device is a part
     *
     * @return clusterId Interferer record - Unique cluster ID of which device is a part
     */
    public java.lang.String getClusterId()
    {
        return clusterId;
    }

    /**
     * Set Interferer record - Unique cluster ID of which device is a part
     *
     * @param clusterId Interferer record - Unique cluster ID of which device is a part
     */
    public void setClusterId(java.lang.String clusterId)
    {
        this.clusterId = clusterId;
    }


    /**
     * Retrieve Interferer record - Time stamp of record creation on wlc
     *
     * @return timestamp Interferer record - Time stamp of record creation on wlc
     */
    public long getTimestamp()
    {
        return timestamp;
    }

    /**
     * Set Interferer record - Time stamp of record creation on wlc
     *
     * @param timestamp Interferer record - Time stamp of record creation on wlc
     */
    public void setTimestamp(long timestamp)
    {
        // Stored as a raw long, with no conversion done here.
        this.timestamp = timestamp;
    }


    /**
     * Retrieve Interferer record - Interferer device type, e.g., Microwave Oven, Bluetooth, FHSS etc.
     *
     * @return deviceType Interferer record - Interferer device type, e.g., Microwave Oven, Bluetooth, FHSS etc.
     */
    public int getDeviceType()
    {
        return deviceType;
    }

    /**
     * Set Interferer record - Interferer device type, e.g., Microwave Oven, Bluetooth, FHSS etc.
     *
     * @param deviceType Interferer record - Interferer device type, e.g., Microwave Oven, Bluetooth, FHSS etc.
     */
    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }


    /**
     * Retrieve Interferer record - Device severity between 1-7 (1 most severe and 7 least severe)
     *
     * @return severity Interferer record - Device severity between 1-7 (1 most severe and 7 least severe)
     */
    public int getSeverity()
    {
        return severity;
    }

    /**
     * Set Interferer record - Device severity between 1-7 (1 most severe and 7 least severe)
     *
     * @param severity Interferer record - Device severity between 1-7 (1 most severe and 7 least severe)
     */
    public void setSeverity(int severity)
    {
        // Stored as given, without checking the 1..7 range the field comment gives. A new object
        // holds 0 until this is called.
        this.severity = severity;
    }


    /**
     * Retrieve Interferer record - MAC Address of detecting AP
     *
     * @return detectingApMacAddress Interferer record - MAC Address of detecting AP
     */
    public java.lang.String getDetectingApMacAddress()
    {
        return detectingApMacAddress;
    }

    /**
     * Set Interferer record - MAC Address of detecting AP
     *
     * @param detectingApMacAddress Interferer record - MAC Address of detecting AP
     */
    public void setDetectingApMacAddress(java.lang.String detectingApMacAddress)
    {
        this.detectingApMacAddress = detectingApMacAddress;
    }


    /**
     * Retrieve Interferer record - Interferer duty cycle in a scale 0-100
     *
     * @return dutyCycle Interferer record - Interferer duty cycle in a scale 0-100
     */
    public int getDutyCycle()
    {
        return dutyCycle;
    }

    /**
     * Set Interferer record - Interferer duty cycle in a scale 0-100
     *
     * @param dutyCycle Interferer record - Interferer duty cycle in a scale 0-100
     */
    public void setDutyCycle(int dutyCycle)
    {
        // The 0..100 scale is not enforced here.
        this.dutyCycle = dutyCycle;
    }


    /**
     * Retrieve Interferer record - Antenna Id
     *
     * @return antennaId Interferer record - Antenna Id
     */
    public int getAntennaId()
    {
        return antennaId;
    }

    /**
     * Set Interferer record - Antenna Id
     *
     * @param antennaId Interferer record - Antenna Id
     */
    public void setAntennaId(int antennaId)
    {
        this.antennaId = antennaId;
    }


    /**
     * Retrieve Interferer record - Rssi
     *
     * @return rssi Interferer record - Rssi
     */
    public int getRssi()
    {
        return rssi;
    }

    /**
     * Set Interferer record - Rssi
     *
     * @param rssi Interferer record - Rssi
     */
    public void setRssi(int rssi)
    {
        this.rssi = rssi;
    }


    /**
     * Retrieve Interferer record - Radio band
     *
     * @return radioBand Interferer record - Radio band
     */
    public int getRadioBand()
    {
        return radioBand;
    }

    /**
     * Set Interferer record - Radio band
     *
     * @param radioBand Interferer record - Radio band
     */
    public void setRadioBand(int radioBand)
    {
        // The defined values are ENUM_RADIO_BAND_DOT11N_2_4 (1) and ENUM_RADIO_BAND_DOT11N_5 (2),
        // with ENUM_RADIO_BAND__COUNT being 2. No check is made, and the initial value 0 is
        // neither.
        this.radioBand = radioBand;
    }


    /**
     * Retrieve Interferer record - Bit mask denoting affected channels for the radio band
     *
     * @return affectedChannels Interferer record - Bit mask denoting affected channels for the radio band
     */
    public int getAffectedChannels()
    {
        return affectedChannels;
    }

    /**
     * Set Interferer record - Bit mask denoting affected channels for the radio band
     *
     * @param affectedChannels Interferer record - Bit mask denoting affected channels for the radio band
     */
    public void setAffectedChannels(int affectedChannels)
    {
        // The bits refer to channels of the band held in radioBand, so the mask is read together
        // with that field. An int holds at most 32 such bits.
        this.affectedChannels = affectedChannels;
    }


    /**
     * Retrieve Interferer record - If the enhanced signature received, it has the length of the signature
     *
     * @return deviceSignatureLen Interferer record - If the enhanced signature received, it has the length of the signature
     */
    public int getDeviceSignatureLen()
    {
        return deviceSignatureLen;
    }

    /**
     * Set Interferer record - If the enhanced signature received, it has the length of the signature
     *
     * @param deviceSignatureLen Interferer record - If the enhanced signature received, it has the length of the signature
     */
    public void setDeviceSignatureLen(int deviceSignatureLen)
    {
        // Not tied to deviceSignature; setting one does not update the other.
        this.deviceSignatureLen = deviceSignatureLen;
    }


    /**
     * Retrieve Signature received
     *
     * @return deviceSignature Signature received
     */
    public java.lang.String getDeviceSignature()
    {
        return deviceSignature;
    }

    /**
     * Set Signature received
     *
     * @param deviceSignature Signature received
     */
    public void setDeviceSignature(java.lang.String deviceSignature)
    {
        // Not checked against MAX_LENGTH_DEVICE_SIGNATURE (32) or against deviceSignatureLen.
        this.deviceSignature = deviceSignature;
    }


@Override
public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
               ObjectNotFoundException,
               ValidationException
{
    // The inherited propagation runs first. If it throws, this object's mask is not set or saved.
    super.propagatePartitionMask(mask);

    // The mask is set before the save so that the stored object carries it.
    setPartitionMask(mask);
    InterfererDeviceReportCG temp = (InterfererDeviceReportCG) ObjectManager.getInstance().
        saveObject(this);
    
}// END propagatePartitionMask

@Override
public String getObjectName()
{
    StringBuilder s = new StringBuilder();
    
    s.append("InterfererDeviceReport ");
    // Gives "InterfererDeviceReport <macAddress>/<slotId>/<deviceId>"; a new object reads
    // "InterfererDeviceReport null/0/0".
    s.append(this.getMacAddress());
    s.append("/" + this.getSlotId());
    s.append("/" + this.getDeviceId());
    
    return s.toString();
}
    
}
