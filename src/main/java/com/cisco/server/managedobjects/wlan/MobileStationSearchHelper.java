package com.cisco.server.managedobjects.wlan;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.MobileStationFilter;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * Finds the client stations known to the server that a calibration or search asks for.
 */
public class MobileStationSearchHelper {

    private MobileStationSearchHelper() {
    }

    /**
     * Returns the BsnMobileStations with the filter's station MAC address; empty when none is
     * known.
     */
    public static List getCalibrationMobileStationsForMacAddress(MobileStationFilter filter)
            throws InternalException {
        QueryCriteria criteria = new QueryCriteria(BsnMobileStation.class)
            .setExpression(Exprs.eq("macAddress", filter.mobileStationMacAddress));
        return ConfigurationService.getInstance().getObjectsByQuery(criteria);
    }
}
