/*
 * Holds one statistics sample of a client station as polled from a controller, keyed by the
 * controller address that DeviceObject carries and the station's MAC address: signal strength and
 * SNR, and the byte, packet and policy error counters. getObjectName labels the sample by station
 * MAC address.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Built on DeviceObject, so each sample also carries the controller address held there; nothing in
 * this class reads that address.
 */
public class BsnMobileStationStats extends DeviceObject {

    public static final String CLASSNAME = "BsnMobileStationStats";

    protected String macAddress = null;
    /**
     * Signal strength and SNR are plain ints with no range check, and a value of zero can also
     * mean the field was never set.
     */
    protected int rssi = 0;
    protected int snr = 0;
    /**
     * The byte and packet counters are long, so totals past 2147483647, where an int would
     * overflow, still fit.
     */
    protected long bytesReceived = 0;
    protected long bytesSent = 0;
    protected long packetsReceived = 0;
    protected long packetsSent = 0;
    /**
     * Zero until set, like every counter here, so a missing reading and a real zero look the same.
     */
    protected long policyErrors = 0;

    /**
     * Each constant's value is its field's exact name.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String RSSI = "rssi";
    public static final String SNR = "snr";
    public static final String BYTES_RECEIVED = "bytesReceived";
    public static final String BYTES_SENT = "bytesSent";
    public static final String PACKETS_RECEIVED = "packetsReceived";
    public static final String PACKETS_SENT = "packetsSent";
    public static final String POLICY_ERRORS = "policyErrors";

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Stores the value as given; negative readings are kept.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getPacketsReceived() {
        return packetsReceived;
    }

    public void setPacketsReceived(long packetsReceived) {
        this.packetsReceived = packetsReceived;
    }

    public long getPacketsSent() {
        return packetsSent;
    }

    public void setPacketsSent(long packetsSent) {
        this.packetsSent = packetsSent;
    }

    public long getPolicyErrors() {
        return policyErrors;
    }

    public void setPolicyErrors(long policyErrors) {
        this.policyErrors = policyErrors;
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns this class itself.
        return BsnMobileStationStats.class;
    }

    @Override
    public String getObjectName() {
        // For station MAC M the label is "BsnMobileStationStats M"; the controller address is not
        // included, so samples of one station from two controllers share a label, and an unset MAC
        // prints as null.
        return CLASSNAME + " " + getMacAddress();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first, then the mask is stored and the sample saved; if the
        // superclass throws, neither follows.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
