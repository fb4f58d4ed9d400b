/*
 * After a SiAqStats record is polled, invoke looks up each interference class report stored for
 * the same MAC address, slot and channel, one per report index. It copies each report it finds
 * into a new SiAqInterferenceClassReportInfo that carries the stats record's event time, and hands
 * that to ConfigurationService.addObject. invoke casts the managed object to SiAqStats, so it only
 * works when attached to that record type. The lookups go through MonitorService by the stats
 * record's device IP address.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.report.SiAqInterferenceClassReportInfo;
import com.cisco.server.managedobjects.report.SiAqStats;
import com.cisco.server.managedobjects.spectrum.SiAqInterferenceClassReport;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiAqStatsPostRecord
    implements PostRecordJavaCallIf
{
    public SiAqStatsPostRecord()
    {
    }

    public boolean invoke(DeviceIf di, QueryResult qr, Object[] objs, OutputObject output, ManagedObject mo, long time, List metaData) throws Exception
    {
        // A missing driver argument skips all work; objs, time and metaData are never read.
        if (di == null || qr == null || output == null || mo == null)
            return false;
        
        try
        {
            SiAqStats s = (SiAqStats) mo;

            // Report indexes run from 0 to count minus 1, so a count of 3 issues lookups for
            // indexes 0, 1 and 2, and a count of 0 adds nothing.
            for (int i = 0; i < s.getAqInterfererClassReportCount(); i++)
            {
                Map keys = new HashMap();

                keys.put("macAddress", s.getMacAddress());
                keys.put("slotId", s.getSlotId());
                keys.put("channelNumber", s.getChannelNumber());
                keys.put("reportIndex", i);

                List obj = MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(s.getDeviceIpAddress(), "SiAqInterferenceClassReport", keys);

                // Only the first match is copied; a missing report is logged and the loop goes on
                // to the next index.
                if (obj.size() > 0)
                {
                    SiAqInterferenceClassReport aics = (SiAqInterferenceClassReport) obj.get(0);
                    SiAqInterferenceClassReportInfo aicr = new SiAqInterferenceClassReportInfo();
                    
                    aicr.setDeviceIpAddress(aics.getDeviceIpAddress());
                    // The event time comes from the stats record, not the report, so every info
                    // object from one invoke shares one timestamp.
                    aicr.setEventTime(s.getEventTime());
                    aicr.setMacAddress(aics.getMacAddress());
                    aicr.setSlotId(aics.getSlotId());
                    aicr.setChannelNumber(aics.getChannelNumber());
                    aicr.setReportIndex(aics.getReportIndex());
                    aicr.setDeviceType(aics.getDeviceType());
                    aicr.setSeverity(aics.getSeverity());
                    aicr.setPower(aics.getPower());
                    aicr.setDutyCycle(aics.getDutyCycle());
                    aicr.setDeviceCount(aics.getDeviceCount());

                    ConfigurationService.getInstance().addObject(aicr);
                }
                else
                {
                    AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, di.getDeviceIpAddress(), "SiAqInterferenceClassReport", "Failed to get object");
                }
            }

            // Every path returns false, whether or not any reports were added.
            return false;
        }
        catch (Exception e)
        {
            // A failed cast of mo, or an exception from a lookup or addObject, ends the loop at
            // that index; reports already added stay added.
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, di.getDeviceIpAddress(), "SiAqStatsPostRecord", "Invalid output object.", e);

            return false;
        }
    }
    
}
