/*
 * Task that, for each SpectrumExpert, finds the newest lastUpdatedTime among the interfering
 * devices with the same seHostName and, when that is older than the cutoff, has
 * PollInterferingDeviceStatus.expireDevices mark that expert's active devices down.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.managedobjects.spectrum.InterferingDevice;
import com.cisco.server.managedobjects.spectrum.SpectrumExpert;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.List;

/**
 * Checks that each Spectrum Expert still reports: one whose interfering devices have not been
 * updated for INACTIVE_MINUTES is taken as inactive, and its active devices go down with the
 * reason "SE inactive".
 */
public class PollSpectrumExpertStatus extends AbstractPersistableTask {

    public static final String TASKNAME = "Spectrum Expert Status";

    public static final Schedule DEFAULT_SCHEDULE = new MinutelyScheduleFD(-1L, -1L, 5);

    private static final long INACTIVE_MINUTES = 10;

    public PollSpectrumExpertStatus() {
        super(TASKNAME, TASKNAME);
    }

    public PollSpectrumExpertStatus(String name, String description) {
        super(name, description);
    }

    protected TaskResult runTask() throws Exception {
        long now = System.currentTimeMillis();
        // Example: now at 1,000,000 ms gives cutoff 1,000,000 - 600,000 = 400,000; a device
        // updated at 400,000 still counts as recent.
        long cutoff = now - INACTIVE_MINUTES * 60000L;
        List ses = ConfigurationService.getInstance().getObjectsByClass(SpectrumExpert.CLASSNAME);
        // Both lists are loaded once per run, and the devices are scanned once per expert, so the
        // work grows as experts times devices.
        List devices = ConfigurationService.getInstance().getObjectsByClass(InterferingDevice.CLASSNAME);
        for (Object o : ses) {
            SpectrumExpert se = (SpectrumExpert) o;
            // Starts at 0, so an expert with no matching devices falls below the cutoff and is
            // passed to expireDevices.
            long lastReport = 0L;
            for (Object d : devices) {
                InterferingDevice device = (InterferingDevice) d;
                if (se.getSeHostName() != null && se.getSeHostName().equals(device.getSeHostName())) {
                    lastReport = Math.max(lastReport, device.getLastUpdatedTime());
                }
            }
            if (lastReport < cutoff) {
                // The same cutoff is passed on; since lastReport is the newest time, every active
                // device of this expert qualifies, and each call ends its own transaction, so
                // experts are committed one at a time.
                int n = PollInterferingDeviceStatus.expireDevices(se.getSeHostName(), cutoff, now,
                        InterferingDevice.ENUM_DELETION_REASON_SE_INACTIVE);
                AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, "Spectrum Expert inactive:", se.getSeHostName(), new Integer(n));
            }
        }
        return null;
    }
}
