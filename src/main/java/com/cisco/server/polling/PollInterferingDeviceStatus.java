package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.managedobjects.spectrum.InterferingDevice;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.List;

/**
 * Expires the interfering devices that no Spectrum Expert has reported for a while: an active
 * device not updated for STALE_MINUTES goes down with the reason "device expiration".
 */
public class PollInterferingDeviceStatus extends AbstractPersistableTask {

    public static final String TASKNAME = "Stale Interfering Device Expiration";

    public static final Schedule DEFAULT_SCHEDULE = new MinutelyScheduleFD(-1L, -1L, 15);

    private static final long STALE_MINUTES = 30;

    public PollInterferingDeviceStatus() {
        super(TASKNAME, TASKNAME);
    }

    public PollInterferingDeviceStatus(String name, String description) {
        super(name, description);
    }

    protected TaskResult runTask() throws Exception {
        long now = System.currentTimeMillis();
        int expired = expireDevices(null, now - STALE_MINUTES * 60000L, now,
                InterferingDevice.ENUM_DELETION_REASON_DEVICE_EXPIRATION);
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Expired interfering devices:", new Integer(expired));
        return null;
    }

    /**
     * Marks down the active interfering devices (of one Spectrum Expert, or of all when seHostName
     * is null) last updated before the cutoff.
     *
     * @return how many were marked down
     */
    static int expireDevices(String seHostName, long cutoff, long now, int reason) throws Exception {
        ConfigurationService cs = ConfigurationService.getInstance();
        UserTransaction ut = PersistenceService.getInstance().beginTransaction("PollInterferingDeviceStatus");
        int count = 0;
        try {
            List devices = cs.getObjectsByClass(InterferingDevice.CLASSNAME);
            for (Object o : devices) {
                InterferingDevice d = (InterferingDevice) o;
                if (d.getState() == InterferingDevice.ENUM_STATE_DOWN || d.getLastUpdatedTime() >= cutoff
                        || (seHostName != null && !seHostName.equals(d.getSeHostName()))) {
                    continue;
                }
                d.setState(InterferingDevice.ENUM_STATE_DOWN);
                d.setDeletionTime(now);
                d.setDeletionReason(reason);
                cs.updateObject(d);
                count++;
            }
            ut.setCommitOnEnd(true);
        } finally {
            ut.end();
        }
        return count;
    }
}
