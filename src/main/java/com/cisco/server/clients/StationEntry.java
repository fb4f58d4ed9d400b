/*
 * Holds one station's live state for StationCache. update overwrites the association fields from a
 * BsnMobileStation and the signal and counter fields from a StationInfo, each only when that
 * argument is given, then stamps updateTime. The initial counters, session times and database
 * fields change only through their setters, so they survive polls. StationCache.cleanupCache reads
 * status, dbId, dbUpdateTime and updateTime together to decide when an entry may be dropped.
 */
package com.cisco.server.clients;

import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;

/**
 * Cached state of one client station on one controller: where it is associated, its status, the
 * last polled traffic counters, the counters at the start of its open session, and the database
 * id of that session (ClientSessionInfo) with the time it was last written.
 */
public class StationEntry {

    /**
     * Both keys are final and equal the keys StationCache files the entry under, so the entry
     * cannot move within that map.
     */
    private final String deviceIpAddress;
    private final String macAddress;
    /**
     * Starts empty, and update turns a null from the client into an empty string too, so this and
     * ssId are never null.
     */
    private String lradMacAddr = "";
    private int lradIfSlotId;
    private String ssId = "";
    private int status;
    private int securityPolicyStatus;
    private int protocol;
    private int rssi;
    private int snr;
    private long bytesRx;
    private long bytesTx;
    private long packetsRx;
    private long packetsTx;
    private long policyErrors;
    /**
     * Counters at session start, changed only by their setters, so a poll that replaces bytesRx
     * and the others leaves these in place.
     */
    private long initialBytesRx;
    private long initialBytesTx;
    private long initialPacketsRx;
    private long initialPacketsTx;
    private long initialPolicyErrors;
    private long sessionStartTime;
    /**
     * Long.MAX_VALUE until a setter gives an end time, so an open session compares later than any
     * real time.
     */
    private long sessionEndTime = Long.MAX_VALUE;
    /**
     * StationCache.cleanupCache drops a disassociated entry only once dbUpdateTime has caught up
     * with this value: 1000 against a dbUpdateTime of 900 keeps the entry, 1000 against 1000 lets
     * it go.
     */
    private long updateTime;
    private long dbUpdateTime;
    /**
     * Zero unless setDbId gave a value; cleanupCache removes only disassociated entries whose dbId
     * is 0.
     */
    private long dbId;

    public StationEntry(String deviceIpAddress, String macAddress, long time) {
        this.deviceIpAddress = deviceIpAddress;
        this.macAddress = macAddress;
        this.updateTime = time;
    }

    /**
     * Takes the station's association data from the client (if given) and its counters and
     * signal from the statistics (if given); either marks the entry updated at pollTime.
     */
    public synchronized void update(BsnMobileStation client, StationInfo stat, long pollTime) {
        // A null client keeps the previous AP, slot, SSID, status, policy and protocol.
        if (client != null) {
            lradMacAddr = client.getLradMacAddr() == null ? "" : client.getLradMacAddr();
            lradIfSlotId = client.getLradIfSlotId();
            ssId = client.getSsId() == null ? "" : client.getSsId();
            status = client.getStatus();
            securityPolicyStatus = client.getSecurityPolicyStatus();
            protocol = client.getProtocol();
        }
        // StationCache.initializeCache passes null here, so a restored entry keeps zero signal and
        // counters until statistics arrive.
        if (stat != null) {
            rssi = stat.getRssi();
            snr = stat.getSnr();
            bytesRx = stat.getBytesReceived();
            bytesTx = stat.getBytesSent();
            packetsRx = stat.getPacketsReceived();
            packetsTx = stat.getPacketsSent();
            policyErrors = stat.getPolicyErrors();
        }
        // Stamped even when both arguments are null, so a call with nothing to copy still marks
        // the entry fresh.
        updateTime = pollTime;
    }

    public String getDeviceIpAddress() { return deviceIpAddress; }
    public String getMacAddress() { return macAddress; }
    public String getLradMacAddr() { return lradMacAddr; }
    public int getLradIfSlotId() { return lradIfSlotId; }
    public String getSsId() { return ssId; }
    public int getStatus() { return status; }
    /**
     * StationCache.disassociateStation sets the status here and then the update time, without
     * going through update.
     */
    public void setStatus(int status) { this.status = status; }
    public int getSecurityPolicyStatus() { return securityPolicyStatus; }
    public int getProtocol() { return protocol; }
    public int getRssi() { return rssi; }
    public int getSnr() { return snr; }
    public long getBytesRx() { return bytesRx; }
    public long getBytesTx() { return bytesTx; }
    public long getPacketsRx() { return packetsRx; }
    public long getPacketsTx() { return packetsTx; }
    public long getPolicyErrors() { return policyErrors; }
    public long getInitialBytesRx() { return initialBytesRx; }
    public void setInitialBytesRx(long v) { initialBytesRx = v; }
    public long getInitialBytesTx() { return initialBytesTx; }
    public void setInitialBytesTx(long v) { initialBytesTx = v; }
    public long getInitialPacketsRx() { return initialPacketsRx; }
    public void setInitialPacketsRx(long v) { initialPacketsRx = v; }
    public long getInitialPacketsTx() { return initialPacketsTx; }
    public void setInitialPacketsTx(long v) { initialPacketsTx = v; }
    public long getInitialPolicyErrors() { return initialPolicyErrors; }
    public void setInitialPolicyErrors(long v) { initialPolicyErrors = v; }
    public long getSessionStartTime() { return sessionStartTime; }
    public void setSessionStartTime(long v) { sessionStartTime = v; }
    public long getSessionEndTime() { return sessionEndTime; }
    public void setSessionEndTime(long v) { sessionEndTime = v; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long v) { updateTime = v; }
    public long getDbUpdateTime() { return dbUpdateTime; }
    public void setDbUpdateTime(long v) { dbUpdateTime = v; }
    public long getDbId() { return dbId; }
    public void setDbId(long v) { dbId = v; }
}
