/*
 * Rolls the interferer counts stored for one poll run into a single network-wide total. It reads
 * every InterfererCount whose eventTime equals unitRunStartTime and sums their 2.4 GHz and 5 GHz
 * counts. It then stores a new network-type InterfererCount keyed "All" with those sums and the
 * same event time. A read failure, or devices being present with no stored counts, ends the call
 * without writing. A failed write is logged and not rethrown.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.server.locp.LogUtil;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.report.InterfererCount;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;
import com.cisco.server.services.ConfigurationService;

import java.util.Iterator;
import java.util.List;

/**
 * Calculates number of interferers per network. It is a total of all the
 * InterfererCount records stored for the same event time.
 */
public class PostInterfererCountPolling implements PostNetworkJavaCallIf {

    /**
     * Only the unit's device list and unitRunStartTime are used; data is ignored.
     */
    public void invoke(PollUnit unit, long unitRunStartTime, List data) throws Exception {

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostInterfererCountPolling.invoke():", "Started" + " with eventTime = " + unitRunStartTime);

        ConfigurationService configurationService = ConfigurationService.getInstance();

        // getting from DB to check if they saved
        QueryCriteria query = new QueryCriteria(InterfererCount.class);
        // Matches only records stamped with this run's start time, so counts from earlier runs are
        // not summed.
        query.setExpression(Exprs.eqIgnoreCase("eventTime", unitRunStartTime));

        List<InterfererCount> interfererCounts = null;

        // retrieving interfererCount objects from db
        try {
            interfererCounts = (List<InterfererCount>) configurationService.getObjectsByQuery(query);
        } catch (InternalException e) {

            LogUtil.error("PostInterfererCountPolling.invoke(): ", "Unexpected InternalException while retrieving 'InterfererCount' objects from DB"
                    + " where eventTime = " + unitRunStartTime);
            // Returning here means no network record is written for this run.
            LogUtil.throwing(e);

            // quiting...
            return;
        }

        // if we have devices but no counts then something hapened, log error and quit
        DeviceIf[] deviceIfs = unit.getPollTask().getDeviceMgr().getDevices();

        // If devices exist but no counts were stored, the per-device results are missing, so no
        // total is written rather than a total of zero.
        if (deviceIfs != null && deviceIfs.length > 0 && (interfererCounts == null || interfererCounts.isEmpty())) {
            LogUtil.error("PostInterfererCountPolling.invoke(): " + "Unexpected empty list of 'InterfererCount' objects from DB" + " where eventTime = " + unitRunStartTime);

            // quiting...
            return;
        }

        LogUtil.trace("PostInterfererCountPolling.invoke(): " + "Retrieved " + interfererCounts.size() + " 'InterfererCount' objects from DB " + "where eventTime = "
                + unitRunStartTime);

        // Example: stored records with (2.4 GHz, 5 GHz) counts of (3, 1) and (2, 4) give totals of
        // 5 and 5.
        int total24GHzCount = 0;
        int total50GHzCount = 0;

        Iterator<InterfererCount> interferersIter = interfererCounts.iterator();

        while (interferersIter.hasNext()) {
            InterfererCount interfererCount = interferersIter.next();

            total24GHzCount += interfererCount.getCount24GHz();

            total50GHzCount += interfererCount.getCount50GHz();
        }

        // Adding new object for Network
        InterfererCount interfererCount = new InterfererCount();

        interfererCount.setEventTime(unitRunStartTime);
        interfererCount.setType(InterfererCount.ENUM_TYPE_NETWORK);
        // The network type, the fixed key "All" and the event time together identify this run's
        // total.
        interfererCount.setKey("All");

        interfererCount.setCount24GHz(total24GHzCount);
        interfererCount.setCount50GHz(total50GHzCount);

        // saving new object
        try {
            configurationService.addObject(interfererCount);
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostInterfererCountPolling.invoke(): ", "InterfererCount object for Network is added");
        } catch (Exception e) {
            // The exception is logged and swallowed, so invoke finishes normally even when the
            // total is not stored.
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "PostInterfererCountPolling.invoke(): ", "Exception when persisting InterfererCount object for Network");
            AesLogImpl.getInstance().throwing(e);
        }

        return;
    }

}
