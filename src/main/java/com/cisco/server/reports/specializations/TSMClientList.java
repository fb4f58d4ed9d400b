package com.cisco.server.reports.specializations;

import com.cisco.server.managedobjects.report.TsmUpLinkStats;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * The traffic stream metrics samples a TSM device report shows, by object id, and the device up
 * time their relative timestamps (hundredths of a second since the device started) are measured
 * from.
 */
public class TSMClientList {

    private static TSMClientList _instance;

    private TSMClientList() {
    }

    public static synchronized TSMClientList instance() {
        if (_instance == null) {
            _instance = new TSMClientList();
        }
        return _instance;
    }

    public List getTsmClientList(long[] ids) throws Exception {
        return ConfigurationService.getInstance().getObjectsByIds(TsmUpLinkStats.class, ids);
    }

    /**
     * Up time of the device, in hundredths of a second, when its latest sample was taken: the
     * largest timestamp of the samples, so the latest sample is placed at the present time.
     */
    public long getSystemUpTime(long[] ids) throws Exception {
        long upTime = 0;
        for (Object o : getTsmClientList(ids)) {
            upTime = Math.max(upTime, ((TsmUpLinkStats) o).getTimestamp());
        }
        return upTime;
    }
}
