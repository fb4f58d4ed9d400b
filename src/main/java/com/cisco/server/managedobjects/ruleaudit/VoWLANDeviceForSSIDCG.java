/*
 * Identifies one WLAN SSID entry on a device by wlanId and a devssId string of up to
 * MAX_LENGTH_DEVSS_ID characters, with no further settings. Its display name uses only the WLAN
 * id. propagatePartitionMask runs the superclass step, sets the mask on this object and saves it
 * last, so the saved object carries the mask.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device SSID entry.<br> 
 */
    public abstract class VoWLANDeviceForSSIDCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForSSID";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForSSID.class; }
    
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
    public static final int MAX_LENGTH_DEVSS_ID = 32;
    
    public String getDevssId() {
        return devssId;
    }
    
    public void setDevssId(String s) {
        // Stores s as given, including null or a string longer than 32 characters.
        devssId = s;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        VoWLANDeviceForSSIDCG entity = (VoWLANDeviceForSSIDCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForSSID ");
        // Only the WLAN id follows the label; for example, wlanId 2 gives "VoWLANDeviceForSSID 2",
        // and the device address is not included.
        sb.append(getWlanId());
        return sb.toString();
    }
}
