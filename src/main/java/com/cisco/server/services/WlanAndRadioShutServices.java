/*
 * Keeps the scheduled WLAN admin status changes (WlanScheduleDetail with its WlanConfigsTask)
 * consistent when WLAN configurations or controllers go away: a WLAN is taken out of every
 * schedule, and a schedule left without WLANs is unscheduled and deleted.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.managedobjects.wlan.WlanScheduleDetail;
import com.cisco.server.util.task.WlanConfigsTask;

import java.util.ArrayList;
import java.util.List;

public class WlanAndRadioShutServices {

    private static WlanAndRadioShutServices instance = null;

    private WlanAndRadioShutServices() {
    }

    public static synchronized WlanAndRadioShutServices getInstance() {
        if (instance == null) {
            instance = new WlanAndRadioShutServices();
        }
        return instance;
    }

    /**
     * Takes the WLAN out of every schedule.
     */
    public void removeAssociatedScheduledTask(WlanConfig wlan) {
        removeWlans(wlan.getDeviceIpAddress(), wlan.getObjectId());
    }

    /**
     * Takes every WLAN of the controller out of every schedule.
     */
    public void removeWlanConfigScheduleDtlAssociation(Switch sw) {
        removeWlans(sw.getDeviceIpAddress(), -1);
    }

    /** wlanId -1: every WLAN of the controller. */
    private void removeWlans(String deviceIpAddress, long wlanId) {
        try {
            ConfigurationService cs = ConfigurationService.getInstance();
            List schedules = cs.getObjectsByQuery(new QueryCriteria(WlanScheduleDetail.class));
            for (Object o : schedules) {
                WlanScheduleDetail sd = (WlanScheduleDetail) o;
                boolean changed = false;
                for (ManagedObject mo : new ArrayList<ManagedObject>(sd.getWlanConfigs())) {
                    WlanConfig wc = (WlanConfig) mo;
                    if (deviceIpAddress.equals(wc.getDeviceIpAddress()) && (wlanId < 0 || wc.getObjectId() == wlanId)) {
                        sd.removeFromWlanConfigs(wc);
                        changed = true;
                    }
                }
                if (!changed) {
                    continue;
                }
                if (sd.getWlanConfigs().isEmpty()) {
                    try {
                        TaskScheduler.getInstance().unschedule(new TaskKey(sd.getTaskName(), WlanConfigsTask.class));
                    } catch (Exception e) {
                        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "No scheduled task for", sd.getTaskName());
                    }
                    cs.deleteObject(sd);
                } else {
                    cs.updateObject(sd);
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Cannot update the WLAN schedules of " + deviceIpAddress, e);
        }
    }
}
