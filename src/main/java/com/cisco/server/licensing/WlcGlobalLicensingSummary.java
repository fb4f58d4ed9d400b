/*
 * Process-wide cache of the controllers' license summaries (WlcSummary rows): which controllers
 * hold a Plus (wplus) license. reload re-reads the table after the summaries are rebuilt.
 */
package com.cisco.server.licensing;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.licensing.WlcLicense;
import com.cisco.server.managedobjects.licensing.WlcSummary;
import com.cisco.server.services.ConfigurationService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class WlcGlobalLicensingSummary {

    private static WlcGlobalLicensingSummary instance = null;

    /** Device IP addresses of the controllers whose summary feature is wplus. */
    private Set<String> plusControllers = new HashSet<String>();

    private WlcGlobalLicensingSummary() {
    }

    /**
     * Returns the cache, loading it on first use.
     */
    public static synchronized WlcGlobalLicensingSummary getInstance() {
        if (instance == null) {
            instance = new WlcGlobalLicensingSummary();
            instance.reload();
        }
        return instance;
    }

    /**
     * Re-reads the license summaries; on a query failure the previous contents stay.
     */
    public synchronized void reload() {
        try {
            List<WlcSummary> summaries = ConfigurationService.getInstance()
                    .getObjectsByQuery(new QueryCriteria(WlcSummary.class));
            Set<String> plus = new HashSet<String>();
            for (WlcSummary summary : summaries) {
                if (WlcLicense.FEATURE_PLUS.equals(summary.getFeatureName())) {
                    plus.add(summary.getDeviceIpAddress());
                }
            }
            plusControllers = plus;
        } catch (InternalException e) {
            AesLogImpl.getInstance().error(128, "Problem loading WlcSummary table", e);
        }
    }

    /**
     * True if the controller at this address holds a Plus license.
     */
    public synchronized boolean isPlus(String deviceIpAddress) {
        return plusControllers.contains(deviceIpAddress);
    }
}
