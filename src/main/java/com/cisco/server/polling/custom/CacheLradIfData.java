/*
 * Post-record hook that turns polled radio-interface counters into per-poll deltas. invoke casts
 * the record to LradIfCounterStats and looks up the previous counters in the shared LradIfCache.
 * The cache key is the device IP together with the MAC address and slot id. If a previous entry
 * exists, populateOtherInformation subtracts it from the new counters, clamps each result at zero
 * and writes the deltas back onto the record. The cache is then overwritten with the current
 * counters, event time and pollTime, so the lookup and delta must run before caching or each delta
 * would be zero.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.report.LradIfCounterStats;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.util.LradIfCache;
import com.cisco.server.util.LradIfEntry;

import java.util.List;

/**
 * Java Call to Store the LradIf Counter Information
 */
public class CacheLradIfData implements PostRecordJavaCallIf {
    /**
     * Caches the polled interface counters and computes the deltas
     * against the previously cached values.
     */
    public boolean invoke(DeviceIf deviceIf, QueryResult configuration, Object[] argValues, 
                          OutputObject outputObject, ManagedObject managedObject,
                          long pollTime, List dbData) throws Exception {
       // argValues and dbData are neither checked nor used; any other missing argument returns
       // false and the record is not cached.
       if (deviceIf == null || configuration == null || outputObject == null || managedObject == null) {
           return false;
       }

       LradIfCounterStats lradIfStats = null;

       // A record of the wrong type throws ClassCastException; it is caught here, logged against
       // the device IP and reported as false.
       try {
           lradIfStats = (LradIfCounterStats)managedObject;
       } catch (Exception e) {
           AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, deviceIf.getDeviceIpAddress(),
             "CacheLradIfData", "Invalid output object.", e);
           return false;
       }

       // Cache the interface counters for this poll
       LradIfEntry entry = LradIfCache.getInstance().getLradIf(deviceIf.getDeviceIpAddress(), lradIfStats.getMacAddress() + lradIfStats.getSlotId());
       // On the first poll of an interface there is no entry, so no delta setters run and the
       // record keeps whatever delta values it already had.
       if (entry != null) {
           populateOtherInformation(lradIfStats, entry);
       }

       // Replaces the cached entry under the same key with the 14 raw counters of this poll plus
       // the event time and pollTime; the next poll computes its deltas against these values.
       LradIfCache.getInstance().cacheLradIf(deviceIf.getDeviceIpAddress(),
                                             lradIfStats.getMacAddress() + lradIfStats.getSlotId(),
           lradIfStats.getTxFragmentCount(), lradIfStats.getRxFragmentCount(), lradIfStats.getFcsErrorCount(),
           lradIfStats.getRxMulticastFrameCount(), lradIfStats.getTxMulticastFrameCount(),
           lradIfStats.getFailedCount(), lradIfStats.getRetryCount(), lradIfStats.getMultipleRetryCount(),
           lradIfStats.getFrameDuplicateCount(), lradIfStats.getTxFrameCount(), lradIfStats.getRtsSuccessCount(),
           lradIfStats.getRtsFailureCount(), lradIfStats.getAckFailureCount(), lradIfStats.getWepUndecryptableCount(),
           lradIfStats.getEventTime(), pollTime);

       // Returns true whether or not a previous entry existed.
       return true;
    }

    /**
     * Old values come from the cache entry and new values from the polled record; the record is
     * changed in place, so the caller's managedObject carries the deltas afterwards.
     */
    private void populateOtherInformation(LradIfCounterStats lradIfStats, LradIfEntry entry) {
      int oldTxFragmentCount = entry.getTxFragmentCount();
      int oldRxFragmentCount = entry.getRxFragmentCount();
      int oldFcsErrorCount = entry.getFcsErrorCount();
      int oldRxMulticastFrameCount = entry.getRxMulticastFrameCount();
      int oldTxMulticastFrameCount = entry.getTxMulticastFrameCount();
      int oldFailedCount = entry.getFailedCount();
      int oldRetryCount = entry.getRetryCount();
      int oldMultipleRetryCount = entry.getMultipleRetryCount();
      int oldFrameDuplicateCount = entry.getFrameDuplicateCount();
      int oldTxFrameCount = entry.getTxFrameCount();
      int oldRtsSuccessCount = entry.getRtsSuccessCount();
      int oldRtsFailureCount = entry.getRtsFailureCount();
      int oldAckFailureCount = entry.getAckFailureCount();
      int oldWepUndecryptableCount = entry.getWepUndecryptableCount();

      int newTxFragmentCount = lradIfStats.getTxFragmentCount();
      int newRxFragmentCount = lradIfStats.getRxFragmentCount();
      int newFcsErrorCount = lradIfStats.getFcsErrorCount();
      int newRxMulticastFrameCount = lradIfStats.getRxMulticastFrameCount();
      int newTxMulticastFrameCount = lradIfStats.getTxMulticastFrameCount();
      int newFailedCount = lradIfStats.getFailedCount();
      int newRetryCount = lradIfStats.getRetryCount();
      int newMultipleRetryCount = lradIfStats.getMultipleRetryCount();
      int newFrameDuplicateCount = lradIfStats.getFrameDuplicateCount();
      int newTxFrameCount = lradIfStats.getTxFrameCount();
      int newRtsSuccessCount = lradIfStats.getRtsSuccessCount();
      int newRtsFailureCount = lradIfStats.getRtsFailureCount();
      int newAckFailureCount = lradIfStats.getAckFailureCount();
      int newWepUndecryptableCount = lradIfStats.getWepUndecryptableCount();

      // Plain int subtraction; for example, a transmitted fragment count of 150 against a cached
      // 100 gives a delta of 50.
      int deltaTxFragmentCount = newTxFragmentCount - oldTxFragmentCount;
      int deltaRxFragmentCount = newRxFragmentCount - oldRxFragmentCount;
      int deltaFcsErrorCount = newFcsErrorCount - oldFcsErrorCount;
      int deltaRxMulticastFrameCount = newRxMulticastFrameCount - oldRxMulticastFrameCount;
      int deltaTxMulticastFrameCount = newTxMulticastFrameCount - oldTxMulticastFrameCount;
      int deltaFailedCount = newFailedCount - oldFailedCount;
      int deltaRetryCount = newRetryCount - oldRetryCount;
      int deltaMultipleRetryCount = newMultipleRetryCount - oldMultipleRetryCount;
      int deltaFrameDuplicateCount = newFrameDuplicateCount - oldFrameDuplicateCount;
      int deltaTxFrameCount = newTxFrameCount - oldTxFrameCount;
      int deltaRtsSuccessCount = newRtsSuccessCount - oldRtsSuccessCount;
      int deltaRtsFailureCount = newRtsFailureCount - oldRtsFailureCount;
      int deltaAckFailureCount = newAckFailureCount - oldAckFailureCount;
      int deltaWepUndecryptableCount = newWepUndecryptableCount - oldWepUndecryptableCount;

      // correct negative values if any.
      if (deltaTxFragmentCount < 0) {
          // A counter that went down, for example from 4000 to 25, would give -3975; every delta
          // is clamped to 0 in the same way, so no negative count reaches the record.
          deltaTxFragmentCount = 0;
      }
      if (deltaRxFragmentCount < 0) {
          deltaRxFragmentCount = 0;
      }
      if (deltaFcsErrorCount < 0) {
          deltaFcsErrorCount = 0;
      }
      if (deltaRxMulticastFrameCount < 0) {
          deltaRxMulticastFrameCount = 0;
      }
      if (deltaTxMulticastFrameCount < 0) {
          deltaTxMulticastFrameCount = 0;
      }
      if (deltaFailedCount < 0) {
          deltaFailedCount = 0;
      }
      if (deltaRetryCount < 0) {
          deltaRetryCount = 0;
      }
      if (deltaMultipleRetryCount < 0) {
          deltaMultipleRetryCount = 0;
      }
      if (deltaFrameDuplicateCount < 0) {
          deltaFrameDuplicateCount = 0;
      }
      if (deltaTxFrameCount < 0) {
          deltaTxFrameCount = 0;
      }
      if (deltaRtsSuccessCount < 0) {
          deltaRtsSuccessCount = 0;
      }
      if (deltaRtsFailureCount < 0) {
          deltaRtsFailureCount = 0;
      }
      if (deltaAckFailureCount < 0) {
          deltaAckFailureCount = 0;
      }
      if (deltaWepUndecryptableCount < 0) {
          deltaWepUndecryptableCount = 0;
      }

      // All 14 deltas are written, including those that were clamped to zero.
      lradIfStats.setDeltaTxFragmentCount(deltaTxFragmentCount);
      lradIfStats.setDeltaRxFragmentCount(deltaRxFragmentCount);
      lradIfStats.setDeltaFcsErrorCount(deltaFcsErrorCount);
      lradIfStats.setDeltaRxMulticastFrameCount(deltaRxMulticastFrameCount);
      lradIfStats.setDeltaTxMulticastFrameCount(deltaTxMulticastFrameCount);
      lradIfStats.setDeltaFailedCount(deltaFailedCount);
      lradIfStats.setDeltaRetryCount(deltaRetryCount);
      lradIfStats.setDeltaMultipleRetryCount(deltaMultipleRetryCount);
      lradIfStats.setDeltaFrameDuplicateCount(deltaFrameDuplicateCount);
      lradIfStats.setDeltaTxFrameCount(deltaTxFrameCount);
      lradIfStats.setDeltaRtsSuccessCount(deltaRtsSuccessCount);
      lradIfStats.setDeltaRtsFailureCount(deltaRtsFailureCount);
      lradIfStats.setDeltaAckFailureCount(deltaAckFailureCount);
      lradIfStats.setDeltaWepUndecryptableCount(deltaWepUndecryptableCount);
    }
}
