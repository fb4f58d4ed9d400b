package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;

/**
 * A WLAN change makes the controller update every AP it serves, so the SET waits longer on a
 * controller with many APs: MediationService's milliseconds per AP times the APs associated with it.
 */
public class WlanTimeoutHelper {

    private static final WlanTimeoutHelper instance = new WlanTimeoutHelper();

    private WlanTimeoutHelper() {
    }

    public static WlanTimeoutHelper getInstance() {
        return instance;
    }

    /**
     * @return the longer of the current timeout and the per-AP timeout, in milliseconds; the
     *         current timeout when the APs cannot be counted
     */
    public int getTimeoutBasedOnAPCount(String deviceIpAddress, int currentTimeout) {
        try {
            QueryCriteria qc = new QueryCriteria(Lrad.class);
            qc.setExpression(Exprs.eq(Lrad.ASSOCIATED_SWITCH + ".deviceIpAddress", deviceIpAddress));
            int aps = ConfigurationService.getInstance().getObjectCount(qc);
            int timeout = aps * MediationService.getInstance().getWlanTimeoutMsecsPerAP();
            return Math.max(currentTimeout, timeout);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "WlanTimeoutHelper", "getTimeoutBasedOnAPCount", e);
            return currentTimeout;
        }
    }
}
