/*
 * Post-record hook that turns polled switch-port byte counters into deltas, bit rates and a
 * utilization percentage. invoke casts the record to SwitchPortInfo and looks up the previous
 * entry in SwitchCache by device IP and port number. If an entry exists, populateOtherInformation
 * diffs the byte counters and event times and writes the results onto the record. It then caches
 * the record's current byte values, event time and pollTime under the same key.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.report.SwitchPortInfo;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.util.SwitchCache;
import com.cisco.server.util.SwitchEntry;

import java.util.List;

/**
 * Java Call to Store the Switch Information
 */
public class CacheSwitchData implements PostRecordJavaCallIf {
    /**
     * Caches the polled switch port counters and computes the deltas
     * and utilization against the previously cached values.
     */
    public boolean invoke(DeviceIf deviceIf, QueryResult configuration, Object[] argValues, 
                          OutputObject outputObject, ManagedObject managedObject,
                          long pollTime, List dbData) throws Exception {
       if (deviceIf == null || configuration == null || outputObject == null || managedObject == null) {
           return false;
       }

       SwitchPortInfo switchInfo = null;

       try {
           switchInfo = (SwitchPortInfo)managedObject;
       } catch (Exception e) {
           AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, deviceIf.getDeviceIpAddress(),
             "CacheSwitchData", "Invalid output object.", e);
           return false;
       }

       // Cache the switch information for this poll
       SwitchEntry station = SwitchCache.getInstance().getSwitch(deviceIf.getDeviceIpAddress(), switchInfo.getPortNumber());
       if (station != null) {
           populateOtherInformation(switchInfo, station);
       }

       // Runs after populateOtherInformation and replaces the entry under the same IP and port key
       // with the values the record holds at this point.
       SwitchCache.getInstance().cacheSwitch(deviceIf.getDeviceIpAddress(), switchInfo.getPortNumber(),
           switchInfo.getBytesOut(), switchInfo.getBytesIn(), switchInfo.getEventTime(), pollTime);

       return true;
    }

    /**
     * Unit constants are doubles, so the divisions below are done in floating point.
     */
    private static final double MILLIS_PER_SECOND = 1000;

    private static final double BITS_PER_BYTE = 8;

    private static final double BITS_PER_KBIT = 1000;

    private static final double RATIO_TO_PERCENT = 100;
    
    /**
     * Tx and Rx byte deltas are summed into one rate for utilization and also kept as separate
     * per-direction rates. Every rate divides by one plus the elapsed seconds.
     */
    private void populateOtherInformation(SwitchPortInfo switchInfo, SwitchEntry station) {
      long oldTots = 0;
      long oldTotr = 0;

      long oldInTime = 0;

      long newTots = 0;
      long newTotr = 0;

      long newInTime = 0;

      long deltaTots = 0;
      long deltaTotr = 0;

      double deltaTime = 0;

      oldTots = station.getBytesTx();
      oldTotr = station.getBytesRx();

      oldInTime = station.getEventTime();

      newTots = switchInfo.getBytesOut();
      newTotr = switchInfo.getBytesIn();

      newInTime = switchInfo.getEventTime();

      deltaTots = newTots - oldTots;
      deltaTotr = newTotr - oldTotr;

    // A counter that went down gives a negative delta, which is clamped to zero just like the Rx
    // delta below.
    if (deltaTots < 0) {
          deltaTots = 0;
    }
    if (deltaTotr < 0) {
          deltaTotr = 0;
    }

      // Event times are in milliseconds; for example, a gap of 9000 ms gives 9.0 seconds.
      deltaTime = (newInTime - oldInTime) / MILLIS_PER_SECOND;

      // Convert bytes to b/s.
      double bandwidth_used =
          ((deltaTots + deltaTotr) * BITS_PER_BYTE)
          / (1 + (deltaTime));

    // Utilization is the ratio of bandwidth_used to this value, times 100.
    double bandwidth = switchInfo.getBandwidth();

    // Calculate full utilization
    double utilization = RATIO_TO_PERCENT;

    // Without a known bandwidth there is no utilization.
    if (bandwidth > 0) {
          // Example: deltas of 5000 and 7500 bytes over 9 s give 100000 bits / 10 = 10000 b/s;
          // against a bandwidth of 100000 that is 10.0 percent. Nothing caps the result at 100.
          utilization *= (bandwidth_used / bandwidth);
    } else {
          // A bandwidth of zero or less gives 0 rather than dividing by it.
          utilization = 0.0;
    }
    switchInfo.setUtilization(utilization);
    // The delta fields get the clamped byte counts, not rates.
    switchInfo.setDeltaBytesIn(deltaTotr);
    switchInfo.setDeltaBytesOut(deltaTots);
    
    // Convert bytes to bits before we write them out.
    double deltaBitsTransmitted = deltaTots * BITS_PER_BYTE;
    double deltaBitsReceived = deltaTotr * BITS_PER_BYTE;

    // Same divisor as bandwidth_used; for example, 5000 bytes sent becomes 40000 bits, and over 9
    // s that is 40000 / 10 = 4000.
    deltaBitsTransmitted /= (1 + (deltaTime));
    deltaBitsReceived /= (1 + (deltaTime));
    // The cast truncates any fraction, and the record's BytesIn and BytesOut now hold these
    // per-second bit rates instead of the polled counters.
    switchInfo.setBytesIn((long)deltaBitsReceived);
    switchInfo.setBytesOut((long)deltaBitsTransmitted);
    }
}
