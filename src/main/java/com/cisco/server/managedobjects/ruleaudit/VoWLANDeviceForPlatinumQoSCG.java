/*
 * Keeps the QoS level of one WLAN on a device, keyed by wlanId and devssId, with the level coded
 * from 0 for bronze up to 3 for platinum. getEntityClass returns the concrete
 * VoWLANDeviceForPlatinumQoS subclass. propagatePartitionMask runs the superclass step, sets the
 * mask on this object and saves it last, so the stored object carries the new mask.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A wireless LAN device entry holding the QoS of a WLAN.<br> 
 */
    public abstract class VoWLANDeviceForPlatinumQoSCG extends DeviceObject {

    public static final String CLASSNAME = "VoWLANDeviceForPlatinumQoS";
    
    public Class<?> getEntityClass() { return VoWLANDeviceForPlatinumQoS.class; }
    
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
     * Limit for devssId; setDevssId stores its argument as given, including null or a longer
     * string.
     */
    public static final int MAX_LENGTH_DEVSS_ID = 32;
    
    public String getDevssId() {
        return devssId;
    }
    
    public void setDevssId(String s) {
        devssId = s;
    }
    
    
    
    /** 
     *  0: Bronze<BR> 
     *  1: Silver<BR> 
     *  2: Gold<BR> 
     *  3: Platinum<BR> 
     */
    public static final int DEFAULT_QOS = 1;
    public static final int ENUM_QOS_BRONZE = 0;
    public static final int ENUM_QOS_SILVER = 1;
    public static final int ENUM_QOS_GOLD = 2;
    public static final int ENUM_QOS_PLATINUM = 3;
    /**
     * The codes start at 0, so the four values are 0 to 3 and any valid code is below this count.
     */
    public static final int ENUM_QOS__COUNT = 4;
    /**
     * The field starts at DEFAULT_QOS, 1, the silver level, not at zero.
     */
    protected int qos = DEFAULT_QOS;
    public static final String QOS = "qos";
    
    public int getQos() {
        return qos;
    }
    
    public void setQos(int n) {
        qos = n;
    }
    
    
    
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {

        super.propagatePartitionMask(partitionMask);

        /* Apply the new mask */
        setPartitionMask(partitionMask);
        
        VoWLANDeviceForPlatinumQoSCG entity = (VoWLANDeviceForPlatinumQoSCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("VoWLANDeviceForPlatinumQoS ");
        // Unlike the address-based names in this package, this name holds only the WLAN id, so the
        // same wlanId on two devices gives the same text, for example "VoWLANDeviceForPlatinumQoS
        // 3".
        sb.append(getWlanId());
        return sb.toString();
    }
}
