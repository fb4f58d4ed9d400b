/*
 * Decides whether a polled traffic stream metrics record is recent enough to keep. From three
 * system timing values it derives when the stream's statistics started. It compares that start
 * with now minus the retain period configured on the "Traffic Stream Metrics" data collection
 * task. It returns true only when the start is not older than that cutoff. A null result or any
 * null timing value returns false.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PreRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.util.task.DataCollectionTask;

import java.util.Calendar;
import java.util.List;

public class PreProcessTsmLinkStats implements PreRecordJavaCallIf {

    private String CLASSNAME = "PreProcessTsmLinkStats";
    /**
     * These values are set from the timing list on each call and overwritten by the next call.
     */
    private long daysToKeepData;
    Long timestamp;
    Long sysUpTime;
    Long eventime;
    public boolean invoke(DeviceIf deviceIf, QueryResult result, Object[] keys, OutputObject outputObject, long pollUnitRunStartTime, List systemTimingParameters) throws Exception {
        AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Begin PreProcess");
        
        if(result == null) {
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, CLASSNAME, "Empty QueryResult");
            return false;
        }
        
        // we are supposed to have the following 3 items in the system time parameters
        // timestamp
        timestamp = (Long) systemTimingParameters.get(0);

        // sysUptime
        sysUpTime = (Long) systemTimingParameters.get(1);

        // event time
        eventime = (Long) systemTimingParameters.get(2);

        if (timestamp != null && sysUpTime != null && eventime != null) {
            // amount of time the statistics has been collecting        
            long totalCollectionTime = (sysUpTime.longValue()*10);
            
            // statsTime is when the Traffic Stream started.                    
            long statsTime=(eventime.longValue()-totalCollectionTime) + (timestamp.longValue())*10;
            long t= System.currentTimeMillis();
            Calendar cal=Calendar.getInstance();
            cal.setTimeInMillis(t);
            // The task is looked up again on every call. It must be registered under this key and
            // name, or the cast or the call fails.
            daysToKeepData= ((DataCollectionTask)TaskScheduler.getInstance().getTask(new TaskKey(
                    "Traffic Stream Metrics", DataCollectionTask.class))).getRetainPeriod();
			AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "retain period for Tsm Data is ",daysToKeepData);
            // Example: a retain period of 7 moves the calendar back seven days from now, and a
            // stream start before that point is rejected.
            cal.add(Calendar.DAY_OF_YEAR, -(int) daysToKeepData);
            long pastDateTime=cal.getTimeInMillis();
            // A start exactly at the cutoff is kept, since only a strictly earlier start is
            // rejected.
            if(statsTime < pastDateTime)
            {
                AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "statsTime less than pastTime",statsTime,pastDateTime);
                return false;
            }
             
            return true;                
        }
        
        AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, CLASSNAME, "Empty List of System Timing Parameters");
        return false;
    }
}
