/*
 * Holds one mobility anchor entry for a device: a WLAN profile name, an anchor IP address and a
 * one-byte status field. The two status bits are given positions 0 and 1 for the control path and
 * the data path. The status can be read and written as raw bytes, or as a hex string converted
 * through BitsUtil. propagatePartitionMask applies the mask and saves the object through
 * ObjectManager, and getObjectName joins the device IP, profile name and anchor IP into one label.
 */
package com.cisco.server.managedobjects.mobility;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MobilityAnchorsCG extends DeviceObject {
    // class name
    public static final String CLASSNAME = "MobilityAnchors";

    // constants
    public static final int MAX_LENGTH_ANCHOR_WLAN_PROFILE_NAME = 32;

    public static final String DEFAULT_ANCHOR_IP_ADDRESS = "0.0.0.0";

    // bit positions
    public static final int BITMASK_ANCHOR_STATUS_CONTROLPATH = 0;

    public static final int BITMASK_ANCHOR_STATUS_DATAPATH = 1;

    // properties
    protected String anchorWlanProfileName = null;

    protected String anchorIpAddress = DEFAULT_ANCHOR_IP_ADDRESS;

    /**
     * Starts as one zero byte, so both status bits are clear until a setter replaces the array.
     */
    protected byte[] anchorStatus = new byte[1];

    // property keys

    public static final String ANCHOR_WLAN_PROFILE_NAME = "anchorWlanProfileName";

    public static final String ANCHOR_IP_ADDRESS = "anchorIpAddress";

    public static final String ANCHOR_STATUS = "anchorStatus";

    /* property getters/setters */

    public Class<?> getEntityClass() {
        return (com.cisco.server.managedobjects.mobility.MobilityAnchors.class);
    }

    public String getAnchorWlanProfileName() {
        return (anchorWlanProfileName);
    }

    public void setAnchorWlanProfileName(String anchorWlanProfileName) {
        this.anchorWlanProfileName = anchorWlanProfileName;
    }

    public String getAnchorIpAddress() {
        return (anchorIpAddress);
    }

    public void setAnchorIpAddress(String anchorIpAddress) {
        this.anchorIpAddress = anchorIpAddress;
    }

    public byte[] getAnchorStatusRaw() {
        // Returns the stored array reference itself, so a caller that changes its bytes changes
        // this object's status directly.
        return (anchorStatus);
    }

    public void setAnchorStatusRaw(byte[] anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    public String getAnchorStatus() {
        // Converts the raw bytes to a hex string through BitsUtil, passing "." and 1 as that
        // helper's extra arguments.
        return (BitsUtil.getHexStringFromByteArray(anchorStatus, ".", 1));
    }

    public void setAnchorStatus(String anchorStatus) {
        // Replaces the whole array with one built by BitsUtil from the hex string; the old array
        // is not reused.
        this.anchorStatus = BitsUtil.getByteArrayFromHexString(anchorStatus, 1, 1);
    }

    /* MO Specific Methods */
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException,
            ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // The save comes after setPartitionMask, so the stored object carries the new mask.
        MobilityAnchorsCG mobilityAnchorsCGClone = (MobilityAnchorsCG) ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append(CLASSNAME);
        // Joins device IP, profile name and anchor IP with "/"; a null profile shows up as the
        // text "null" between the slashes.
        name.append(" ").append(getDeviceIpAddress());
        name.append("/" + getAnchorWlanProfileName());
        name.append("/" + getAnchorIpAddress());
        return name.toString();
    }

}
