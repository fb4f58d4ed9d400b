package com.cisco.server.wips.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * Lookups the wIPS reports need.
 */
public class WipsUtil {

    /**
     * The name of the access point with the given MAC address (compared without case), or null
     * when no such AP is known.
     */
    public static String getApNameByMac(String macAddress) {
        try {
            List aps = ConfigurationService.getInstance().getObjectsByQuery(
                    new QueryCriteria(Lrad.class).setExpression(Exprs.eqIgnoreCase("macAddress", macAddress)));
            return aps.isEmpty() ? null : ((Lrad) aps.get(0)).getLradName();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "WipsUtil", "getApNameByMac", e);
            return null;
        }
    }
}
