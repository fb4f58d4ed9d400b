/*
 * Describes MFP client protection for one WLAN on a device, keyed by wlanId with a devssId string
 * and a protection code of 1 disabled, 2 optional or 3 required. Its display name joins the device
 * address and WLAN id, so entries for several WLANs on one device get distinct names.
 * propagatePartitionMask runs the superclass step, sets the mask here and saves the object last.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device entry holding the MFP client protection of a WLAN.<br> 
 */
    public abstract class VoWLANDeviceForMFPClientCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForMFPClient";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForMFPClient.class; }
    
    protected int wlanId = 0;
    public static final String WLAN_ID = "wlanId";
    
    public int getWlanId() {
        return wlanId;
    }
    
    public void setWlanId(int n) {
        wlanId = n;
    }
    
    
    
    /**
     *  Maximum length: MAX_LENGTH_DEVSS_ID<BR> 
     */
    protected String devssId = null;
    public static final String DEVSS_ID = "devssId";
    /**
     * This is the devssId length limit; setDevssId stores its argument unchecked, so null or a
     * longer string is kept.
     */
    public static final int MAX_LENGTH_DEVSS_ID = 32;
    
    public String getDevssId() {
        return devssId;
    }
    
    public void setDevssId(String s) {
        devssId = s;
    }
    
    
    
    /** 
     *  MFP client protection: 1 - disabled, 2 - optional, 3 - required<BR> 
     */
    protected int mfpClientProtection = 0;
    public static final String MFP_CLIENT_PROTECTION = "mfpClientProtection";
    public static final int ENUM_MFP_CLIENT_PROTECTION_DISABLED = 1;
    public static final int ENUM_MFP_CLIENT_PROTECTION_OPTIONAL = 2;
    public static final int ENUM_MFP_CLIENT_PROTECTION_REQUIRED = 3;
    /**
     * There are three values with codes 1 to 3, so the count equals the largest code rather than
     * one past it.
     */
    public static final int ENUM_MFP_CLIENT_PROTECTION__COUNT = 3;
    
    public int getMfpClientProtection() {
        return mfpClientProtection;
    }
    
    public void setMfpClientProtection(int n) {
        mfpClientProtection = n;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        // Saving comes last so the object written carries the mask just set; an exception here
        // propagates with the mask already applied.
        VoWLANDeviceForMFPClientCG entity = (VoWLANDeviceForMFPClientCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForMFPClient ");
        sb.append(getDeviceIpAddress());
	// Appends a slash and the WLAN id; for example, wlanId 4 gives the address followed by "/4".
	sb.append("/" + getWlanId());
        return sb.toString();
    }
}
