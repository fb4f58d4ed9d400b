package com.cisco.server.clients;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of the client stations known on each controller (StationEntry by controller
 * IP address and station MAC address). It is filled from the stored clients at server start and
 * kept current by the client polls and traps; the session manager writes it back.
 */
public class StationCache {

    private static StationCache instance = null;

    /** Controller IP address -> station MAC address -> entry. */
    private final Map<String, Map<String, StationEntry>> stations = new HashMap<String, Map<String, StationEntry>>();

    private StationCache() {
    }

    public static synchronized StationCache getInstance() {
        if (instance == null) {
            instance = new StationCache();
        }
        return instance;
    }

    /**
     * Loads an entry for every stored client that is not disassociated, at server start: the
     * sessions the last run left open are closed first, as no entry holds them any more.
     */
    public void initializeCache() throws Exception {
        ClientSessionManager.getInstance().closeAllSessions(System.currentTimeMillis());
        List clients = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(BsnMobileStation.class));
        long now = System.currentTimeMillis();
        int count = 0;
        for (Iterator it = clients.iterator(); it.hasNext();) {
            BsnMobileStation client = (BsnMobileStation) it.next();
            if (client.getStatus() == BsnMobileStation.ENUM_STATUS_DISASSOCIATED) {
                continue;
            }
            StationEntry entry = createStation(client.getDeviceIpAddress(), client.getMacAddress(), now);
            entry.update(client, null, client.getEventTime() > 0 ? client.getEventTime() : now);
            count++;
        }
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "StationCache initialized, stations:", count);
    }

    public synchronized StationEntry getStation(String deviceIpAddress, String macAddress) {
        Map<String, StationEntry> map = stations.get(deviceIpAddress);
        return map == null ? null : map.get(macAddress);
    }

    public synchronized StationEntry createStation(String deviceIpAddress, String macAddress, long time) {
        Map<String, StationEntry> map = stations.get(deviceIpAddress);
        if (map == null) {
            map = new HashMap<String, StationEntry>();
            stations.put(deviceIpAddress, map);
        }
        StationEntry entry = new StationEntry(deviceIpAddress, macAddress, time);
        map.put(macAddress, entry);
        return entry;
    }

    /**
     * A copy of the controller's stations by MAC address (empty if it has none).
     */
    public synchronized Map<String, StationEntry> getStationMapForSwitch(String deviceIpAddress) {
        Map<String, StationEntry> map = stations.get(deviceIpAddress);
        return map == null ? new HashMap<String, StationEntry>() : new HashMap<String, StationEntry>(map);
    }

    public synchronized Collection<StationEntry> getStationsForSwitch(String deviceIpAddress) {
        return getStationMapForSwitch(deviceIpAddress).values();
    }

    /**
     * The entries of this station MAC address on every controller.
     */
    public synchronized List<StationEntry> getStationByMac(String macAddress) {
        List<StationEntry> result = new ArrayList<StationEntry>();
        for (Map<String, StationEntry> map : stations.values()) {
            StationEntry entry = map.get(macAddress);
            if (entry != null) {
                result.add(entry);
            }
        }
        return result;
    }

    public synchronized List<StationEntry> getAllStationsToUpdate() {
        List<StationEntry> result = new ArrayList<StationEntry>();
        for (Map<String, StationEntry> map : stations.values()) {
            result.addAll(map.values());
        }
        return result;
    }

    /**
     * Marks the station disassociated at eventTime.
     */
    public synchronized void disassociateStation(StationEntry entry, long eventTime) {
        entry.setStatus(BsnMobileStation.ENUM_STATUS_DISASSOCIATED);
        entry.setUpdateTime(eventTime);
    }

    /**
     * Drops every station of a controller (the controller was removed), closing the open session
     * of each client still on it as the client poll does for a client gone from its controller.
     */
    public void removeStations(String deviceIpAddress) {
        long now = System.currentTimeMillis();
        for (StationEntry entry : getStationsForSwitch(deviceIpAddress)) {
            if (entry.getStatus() != BsnMobileStation.ENUM_STATUS_DISASSOCIATED) {
                ClientSessionManager.getInstance().closeSession(entry.getMacAddress(), entry, now,
                        ClientHelper.getInstance().getMsg("Msg.Disassociation"));
            }
        }
        synchronized (this) {
            stations.remove(deviceIpAddress);
        }
    }

    /**
     * Drops the disassociated stations whose session is closed and written.
     */
    public synchronized void cleanupCache() {
        int removed = 0;
        for (Iterator<Map<String, StationEntry>> it = stations.values().iterator(); it.hasNext();) {
            Map<String, StationEntry> map = it.next();
            for (Iterator<StationEntry> eit = map.values().iterator(); eit.hasNext();) {
                StationEntry entry = eit.next();
                if (entry.getStatus() == BsnMobileStation.ENUM_STATUS_DISASSOCIATED && entry.getDbId() == 0
                        && entry.getDbUpdateTime() >= entry.getUpdateTime()) {
                    eit.remove();
                    removed++;
                }
            }
            if (map.isEmpty()) {
                it.remove();
            }
        }
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "StationCache cleanup, stations removed:", removed);
    }
}
