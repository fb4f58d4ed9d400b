/*
 * Runs a CCX v5 statistics request for one client on its controller: a CcxV5StatsReq row keyed by
 * the client's MAC is created on the device with the request type (0 = 802.11 counters,
 * 1 = security counters) and the measurement duration, and its status is read back until the
 * controller no longer reports it in progress or the wait runs out. The row is removed again by
 * deleteRequest once the caller has read the response.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.CcxV5StatsReq;
import com.cisco.server.services.MediationService;

import java.util.Collections;
import java.util.List;

public class V5ClientStatsHelper {

    private static final long STATUS_CHECK_INTERVAL = 1000L;

    private static final List REQ_STATUS = Collections.singletonList("reqStatus");

    private V5ClientStatsHelper() {
    }

    /**
     * Creates the request and waits for it; true only when the controller reports success within
     * pollWaitfor seconds.
     */
    public static boolean processPollStatsRequest(String macAddress, Switch switchObject, int reqType,
                                                  int pollDuration, int pollWaitfor) throws Exception {
        SnmpPropertiesIf spi = switchObject.getSnmpProperties();
        CcxV5StatsReq request = newRequest(macAddress, switchObject);
        request.setReqType(reqType);
        request.setDuration(pollDuration);
        request.setReqStatus(CcxV5StatsReq.ENUM_REQ_STATUS_INPROGRESS);
        MediationService.getInstance().createObject(request, spi, false, request.getFieldNames(), null, false, false);

        long deadline = System.currentTimeMillis() + pollWaitfor * 1000L;
        while (true) {
            CcxV5StatsReq status = (CcxV5StatsReq) MediationService.getInstance().getObject(
                    newRequest(macAddress, switchObject), spi, false, REQ_STATUS, null);
            int reqStatus = status.getReqStatus();
            if (reqStatus != CcxV5StatsReq.ENUM_REQ_STATUS_INPROGRESS) {
                AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "V5 stats request for", macAddress,
                        Integer.valueOf(reqStatus));
                return reqStatus == CcxV5StatsReq.ENUM_REQ_STATUS_SUCCESS;
            }
            if (System.currentTimeMillis() >= deadline) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "V5 stats request timed out for", macAddress);
                return false;
            }
            Thread.sleep(STATUS_CHECK_INTERVAL);
        }
    }

    /**
     * Removes the client's request row from the controller.
     */
    public static void deleteRequest(String macAddress, Switch switchObject) throws Exception {
        MediationService.getInstance().removeObject(newRequest(macAddress, switchObject),
                switchObject.getSnmpProperties(), false);
    }

    private static CcxV5StatsReq newRequest(String macAddress, Switch switchObject) {
        CcxV5StatsReq request = new CcxV5StatsReq();
        request.setDeviceIpAddress(switchObject.getDeviceIpAddress());
        request.setMacAddress(macAddress);
        return request;
    }
}
