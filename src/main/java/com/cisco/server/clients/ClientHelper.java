package com.cisco.server.clients;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.TrapControl;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.OnDemandPollingService;
import com.cisco.server.util.polling.AbstractPolling;
import com.cisco.server.util.polling.SnmpPollingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Settings and helpers of client tracking: the client poll of selected controllers and stations
 * (results handed to ClientDataProcessor), the messages for session ends, traffic figures for the
 * statistics, and the partition masks of clients. Settings and messages come from the
 * ClientResources bundle.
 */
public class ClientHelper {

    public static final String RESOURCES = "com.cisco.server.resources.ClientResources";

    private static ClientHelper instance = null;

    private final ResourceBundle resources;

    private ClientHelper() {
        resources = ResourceBundle.getBundle(RESOURCES);
    }

    public static synchronized ClientHelper getInstance() {
        if (instance == null) {
            instance = new ClientHelper();
        }
        return instance;
    }

    public String getMsg(String key) {
        try {
            return resources.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    private long getLong(String key, long def) {
        try {
            return Long.parseLong(resources.getString(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Longest time (ms) a client of an unreachable controller may go without an update. */
    public long getWaitTime() {
        return getLong("ClientWaitTime", 900000L);
    }

    public int getDaysToKeepProbing() {
        return (int) getLong("DaysToKeepProbing", 1);
    }

    public int getDaysToCacheHostName() {
        return (int) getLong("DaysToCacheHostName", 1);
    }

    public int getDaysToCacheHostNameNegative() {
        return (int) getLong("DaysToCacheHostNameNegative", 1);
    }

    public boolean isEnableHostNameLookup() {
        return getLong("EnableHostNameLookup", 0) != 0;
    }

    public boolean isPacingEnabled() {
        return getLong("PacingEnabled", 1) != 0;
    }

    /** Delay (ms) a trap-driven client poll waits for further traps of the same client. */
    public long getPacingWait() {
        return getLong("PacingWait", 10000L);
    }

    /**
     * The station trap bits a controller must have enabled for client tracking: association,
     * disassociation, deauthentication and authenticated.
     */
    public int getTrapsToEnable(Switch controller) {
        return TrapControl.BITMASK_STATION_TRAPS_CONTROL_V802_11_ASSOCIATION
            | TrapControl.BITMASK_STATION_TRAPS_CONTROL_V802_11_DISASSOCIATION
            | TrapControl.BITMASK_STATION_TRAPS_CONTROL_V802_11_DEAUTHENTICATION
            | TrapControl.BITMASK_STATION_TRAPS_CONTROL_V802_11_AUTHENTICATED;
    }

    /**
     * False if the cached station already has this AP, slot, status and security policy status,
     * so a trap tells nothing new.
     */
    public boolean needsPoll(String deviceIpAddress, String apMacAddress, int apSlotId, String userName,
                             String macAddress, int status, int authenticated) {
        StationEntry entry = StationCache.getInstance().getStation(deviceIpAddress, macAddress);
        if (entry == null || userName != null) {
            return true;
        }
        return !(entry.getStatus() == status && entry.getLradIfSlotId() == apSlotId
                 && entry.getSecurityPolicyStatus() == authenticated
                 && entry.getLradMacAddr().equals(apMacAddress == null ? "" : apMacAddress));
    }

    /**
     * Polls one client from its controller; the context goes to ClientDataProcessor with the
     * results.
     */
    public void pollClient(String deviceIpAddress, String macAddress, Map context) throws Exception {
        Switch controller = ConfigurationService.getInstance().getControllerByIp(deviceIpAddress);
        Map<Switch, List<String>> devices = new HashMap<Switch, List<String>>();
        List<String> macs = new ArrayList<String>();
        macs.add(macAddress);
        devices.put(controller, macs);
        pollClients(devices, context);
    }

    /**
     * Polls the listed clients (all clients where the list is null) of each controller on the
     * on-demand polling service and hands the client and statistics rows to ClientDataProcessor.
     */
    public void pollClients(final Map<Switch, List<String>> devices, final Map<String, Object> params) throws Exception {
        OnDemandPollingService.getInstance().poll(new AbstractPolling("ClientPoll", 1) {
            public void run() throws Exception {
                long pollTime = System.currentTimeMillis();
                List<SnmpPollingResult> results = new ArrayList<SnmpPollingResult>();
                for (Map.Entry<Switch, List<String>> e : devices.entrySet()) {
                    results.add(pollClass(e.getKey(), BsnMobileStation.CLASSNAME, e.getValue()));
                    results.add(pollClass(e.getKey(), "BsnMobileStationStats", e.getValue()));
                }
                ClientDataProcessor.getInstance().processResults(results, pollTime, params);
            }
        });
    }

    private SnmpPollingResult pollClass(Switch controller, String className, List<String> macs) {
        try {
            List attrs = MetadataRepository.getClassMetadata(className).getAllFieldNames();
            List data;
            if (macs == null) {
                data = MediationService.getInstance().getAllObjects(className, controller.getSnmpProperties(), false, attrs, null);
            } else {
                data = new ArrayList();
                for (String mac : macs) {
                    Map<String, Object> keys = new HashMap<String, Object>();
                    keys.put("macAddress", mac);
                    data.addAll(MediationService.getInstance().getAllMatchingObjects(className, keys,
                            controller.getSnmpProperties(), false, attrs, null));
                }
            }
            for (Iterator it = data.iterator(); it.hasNext();) {
                ((com.cisco.server.managedobjects.common.ManagedObject) it.next()).setParent(controller);
            }
            return new SnmpPollingResult(controller, className, data, 0);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Client poll failed", controller.getDeviceIpAddress(), className, e.getMessage());
            return new SnmpPollingResult(controller, className, null, 1);
        }
    }

    /**
     * Stores the client as disassociated at eventTime.
     */
    public void disassociateClient(String deviceIpAddress, String macAddress, long eventTime) {
        try {
            Map<String, Object> keys = new HashMap<String, Object>();
            keys.put("deviceIpAddress", deviceIpAddress);
            keys.put("macAddress", macAddress);
            BsnMobileStation client = (BsnMobileStation) ConfigurationService.getInstance()
                    .getObjectByKeyProperties(BsnMobileStation.CLASSNAME, keys);
            if (client != null) {
                client.setStatus(BsnMobileStation.ENUM_STATUS_DISASSOCIATED);
                client.setEventTime(eventTime);
                ConfigurationService.getInstance().updateObject(client);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
        }
    }

    /**
     * Gives each client the partition mask of its controller.
     */
    public void updatePartitionMask(List<BsnMobileStation> clients) {
        for (BsnMobileStation client : clients) {
            if (client.getParent() != null) {
                client.setPartitionMask(client.getParent().getPartitionMask());
            }
        }
    }

    /**
     * Fills the statistics row with where the station is associated, from the cache.
     */
    public void populateClientInformationForStats(StationInfo stat, StationEntry entry) {
        stat.setLradMacAddr(entry.getLradMacAddr());
        stat.setLradIfSlotId(entry.getLradIfSlotId());
        stat.setSsId(entry.getSsId());
        stat.setStatus(entry.getStatus());
        stat.setProtocol(entry.getProtocol());
        stat.setSecurityPolicyStatus(entry.getSecurityPolicyStatus());
    }

    /**
     * Fills the statistics row with the traffic since the cached counters and the throughput
     * over the time since the entry's last update.
     */
    public void populateTrafficInformationForStats(StationInfo stat, StationEntry entry) {
        long rx = Math.max(0, stat.getBytesReceived() - entry.getBytesRx());
        long tx = Math.max(0, stat.getBytesSent() - entry.getBytesTx());
        stat.setDeltaBytesReceived(rx);
        stat.setDeltaBytesSent(tx);
        stat.setDeltaPacketsReceived(Math.max(0, stat.getPacketsReceived() - entry.getPacketsRx()));
        stat.setDeltaPacketsSent(Math.max(0, stat.getPacketsSent() - entry.getPacketsTx()));
        long time = stat.getEventTime() - entry.getUpdateTime();
        double kbps = thoughput(rx, tx, time);
        stat.setThroughput((long) kbps);
        double bandwidth = bandwidthByProtocol(stat.getProtocol()) / 1000.0;
        stat.setUtilization(bandwidth > 0 ? (int) Math.min(100, kbps * 100 / bandwidth) : 0);
    }

    /**
     * Throughput in kbit/s of the bytes moved in the time (ms); 0 for no time.
     */
    public static double thoughput(long bytesReceived, long bytesSent, long timeMillis) {
        if (timeMillis <= 0) {
            return 0;
        }
        return (bytesReceived + bytesSent) * 8.0 / timeMillis;
    }

    /**
     * Nominal bandwidth in bit/s of a client protocol (BsnMobileStation ENUM_PROTOCOL_*).
     */
    public static double bandwidthByProtocol(int protocol) {
        switch (protocol) {
        case BsnMobileStation.ENUM_PROTOCOL_802_11B:
            return 11000000.0;
        case BsnMobileStation.ENUM_PROTOCOL_802_11N_2_4_GHZ:
        case BsnMobileStation.ENUM_PROTOCOL_802_11N_5_GHZ:
            return 300000000.0;
        default:
            return 54000000.0;
        }
    }
}
