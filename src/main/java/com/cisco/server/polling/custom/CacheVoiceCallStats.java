/*
 * Post-record hook that turns polled voice-call counts and time periods into per-poll deltas.
 * invoke casts the record to LradIfVoiceCallStats and looks up the previous values in
 * VoiceCallStatsCache by lradId only. If an entry exists, populateOtherInformation computes all
 * four deltas, clamps them at zero and sets only the pair that matches the record's interface
 * type. The cache is then overwritten with the interface type, counts and periods, pollTime and
 * the current wall-clock time, so the next poll diffs against this one.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.report.LradIfVoiceCallStats;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.util.VoiceCallStatsCache;
import com.cisco.server.util.VoiceCallStatsEntry;

import java.util.Date;
import java.util.List;

/**
 * Java Call to Store the LradIf Voice Call Stats Information
 */
public class CacheVoiceCallStats implements PostRecordJavaCallIf {
    /**
     * Caches the polled voice call statistics and computes the deltas
     * against the previously cached values.
     */
    public boolean invoke(DeviceIf deviceIf, QueryResult configuration, Object[] argValues, 
                          OutputObject outputObject, ManagedObject managedObject,
                          long pollTime, List dbData) throws Exception {
       // argValues and dbData aren't checked or used; a missing argument returns false without
       // caching anything.
       if (deviceIf == null || configuration == null || outputObject == null || managedObject == null) {
           return false;
       }

       LradIfVoiceCallStats lradIfVoiceCallStats = null;

       try {
           // A record of the wrong type throws ClassCastException, which is caught, logged against
           // the device IP and reported as false.
           lradIfVoiceCallStats = (LradIfVoiceCallStats)managedObject;
       } catch (Exception e) {
           AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, deviceIf.getDeviceIpAddress(),
             "CacheStationData", "Invalid output object.", e);
           return false;
       }

       // Cache the voice call stats for this poll
       VoiceCallStatsEntry entry = VoiceCallStatsCache.getInstance().getVoiceCallStats(lradIfVoiceCallStats.getLradId());
       // With no earlier entry, no delta setters run for this record.
       if (entry != null) {
           populateOtherInformation(lradIfVoiceCallStats, entry);
       }

       // Both the 802.11a and 802.11b values are stored whatever the interface type; the last
       // argument is the current time from new Date, kept separately from pollTime.
       VoiceCallStatsCache.getInstance().cacheVoiceCallStats(lradIfVoiceCallStats.getLradId(), lradIfVoiceCallStats.getIfType(),
       lradIfVoiceCallStats.getDot11aVoiceCallCount(), lradIfVoiceCallStats.getDot11aVoiceCallTimePeriod(),
       lradIfVoiceCallStats.getDot11bVoiceCallCount(), lradIfVoiceCallStats.getDot11bVoiceCallTimePeriod(),
       pollTime, (new Date()).getTime());

       return true;
    }

    /**
     * All four deltas are computed against the cached entry, but only two of them are written to
     * the record.
     */
    private void populateOtherInformation(LradIfVoiceCallStats lradIfVoiceCallStats, VoiceCallStatsEntry entry) {
      long oldDot11aVoiceCallCount = entry.getDot11aVoiceCallCount();
      long oldDot11aVoiceCallTimePeriod = entry.getDot11aVoiceCallTimePeriod();
      long oldDot11bVoiceCallCount = entry.getDot11bVoiceCallCount();
      long oldDot11bVoiceCallTimePeriod = entry.getDot11bVoiceCallTimePeriod();

      long newDot11aVoiceCallCount = lradIfVoiceCallStats.getDot11aVoiceCallCount();
      long newDot11aVoiceCallTimePeriod = lradIfVoiceCallStats.getDot11aVoiceCallTimePeriod();
      long newDot11bVoiceCallCount = lradIfVoiceCallStats.getDot11bVoiceCallCount();
      long newDot11bVoiceCallTimePeriod = lradIfVoiceCallStats.getDot11bVoiceCallTimePeriod();

      // Long subtraction; for example, a count of 15 against a cached 12 gives a delta of 3.
      long deltaDot11aVoiceCallCount = newDot11aVoiceCallCount - oldDot11aVoiceCallCount;
      long deltaDot11aVoiceCallTimePeriod = newDot11aVoiceCallTimePeriod - oldDot11aVoiceCallTimePeriod;
      long deltaDot11bVoiceCallCount = newDot11bVoiceCallCount - oldDot11bVoiceCallCount;
      long deltaDot11bVoiceCallTimePeriod = newDot11bVoiceCallTimePeriod - oldDot11bVoiceCallTimePeriod;

      // correct negative values if any.
      if (deltaDot11aVoiceCallCount < 0) {
          // A negative delta, for example 4 against a cached 10 giving -6, is set to 0; the other
          // three deltas are clamped the same way.
          deltaDot11aVoiceCallCount = 0;
      }
      if (deltaDot11aVoiceCallTimePeriod < 0) {
          deltaDot11aVoiceCallTimePeriod = 0;
      }
      if (deltaDot11bVoiceCallCount < 0) {
          deltaDot11bVoiceCallCount = 0;
      }
      if (deltaDot11bVoiceCallTimePeriod < 0) {
          deltaDot11bVoiceCallTimePeriod = 0;
      }

      // Only ENUM_IF_TYPE_802_11A selects the 802.11a setters.
      if (lradIfVoiceCallStats.getIfType() == LradIfVoiceCallStats.ENUM_IF_TYPE_802_11A) { 
          lradIfVoiceCallStats.setDeltaDot11aVoiceCallCount(deltaDot11aVoiceCallCount);
          lradIfVoiceCallStats.setDeltaDot11aVoiceCallTimePeriod(deltaDot11aVoiceCallTimePeriod);
      } else {
          // Any other interface type value gets the 802.11b deltas, and the 802.11a delta fields
          // are left untouched.
          lradIfVoiceCallStats.setDeltaDot11bVoiceCallCount(deltaDot11bVoiceCallCount);
          lradIfVoiceCallStats.setDeltaDot11bVoiceCallTimePeriod(deltaDot11bVoiceCallTimePeriod);
      }
    }
}
