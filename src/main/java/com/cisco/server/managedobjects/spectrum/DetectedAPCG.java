package com.cisco.server.managedobjects.spectrum;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract attribute holder for DetectedAP. It keeps only the AP MAC, the host name and an RSSI
 * reading; getEntityClass returns the concrete subclass DetectedAP.
 */
public abstract class DetectedAPCG
    extends com.cisco.server.managedobjects.common.ManagedObject
{
    
    /** ObjectManager class name. */
    public static final String CLASSNAME = "DetectedAP";
    
    /** Maximum length of SE host name. */
    public static final int MAX_LENGTH_SE_HOST_NAME = 40;
    
    /** Minimum value for RSSI measured by CMX. */
    public static final long MIN_RSSI = -100;
    
    /** Maximum value for RSSI measured by CMX. */
    public static final long MAX_RSSI = 0;
    
    /** The MAC of the AP. The AP MAC is the base 48 bit MAC Address from the perspective of the AES/wOS. */
    protected String apMAC = null;
    
    /** The WLC host name of the AP. The WLC host name of the AP from the perspective of the AES/wOS. */
    protected String seHostName = null;
    
    /** RSSI, Received Signal Strength Indicator. RSSI is measured by CMX. */
    protected float rssi = 0;
    
    /**
     * Each string equals the name of the field it refers to; keep them equal when renaming a
     * field.
     */
    public static final String AP_MAC = "apMAC";
    public static final String SE_HOST_NAME = "seHostName";
    public static final String RSSI = "rssi";

    public Class<?> getEntityClass()
    {
	    return DetectedAP.class;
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
        // Not checked against MAX_LENGTH_SE_HOST_NAME (40).
        this.seHostName = seHostName;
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
        // Not clamped to MIN_RSSI..MAX_RSSI (-100..0) here; the field is a float while the bounds
        // are longs.
        this.rssi = rssi;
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
    DetectedAPCG temp = (DetectedAPCG) ObjectManager.getInstance().
        saveObject(this);
    
}// END propagatePartitionMask

@Override
public String getObjectName()
{
    StringBuilder s = new StringBuilder();
    
    s.append("DetectedAP ");
    // Gives "DetectedAP <seHostName>/<apMAC>". A null part appears as "null", so a new object
    // reads "DetectedAP null/null".
    s.append(this.getSeHostName());
    s.append("/" + this.getApMAC());
    
    return s.toString();
}
    
}
