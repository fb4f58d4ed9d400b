package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.faultmanagement.RogueAPHelper;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;

import java.util.List;

/**
 * Hands the rogue APs collected during network polling over to
 * RogueAPHelper for processing.
 */
public class ProcessRogueAp implements PostNetworkJavaCallIf {

    /**
     * Invoke executed upon Network Polling is complete
     */
    public void invoke(PollUnit pollUnit, long unitRunStartTime, List data) throws Exception {
        // There is nothing to process when no rogue AP list was collected.
        if (pollUnit == null || pollUnit.getCustomData("rogueAps") == null) {
            return;
        }

        List rogueAPs = (List) pollUnit.getCustomData("rogueAps");
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "ProcessRogueAp", "Persisting rogue APs...");
        // If processing throws, the exception propagates and the custom data is not cleared.
        RogueAPHelper.getInstance().processRogueAPs(rogueAPs, true);
        // clean up custom data
        pollUnit.clearCustomData();
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "ProcessRogueAp", "Done rogue APs processing.");
    }

}
