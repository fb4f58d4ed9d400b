/*
 * Starts the transfers of one scheduled download on one controller and reports whether any were
 * started. The schedule name is taken from the task name, before the separator. Together with the
 * stored download type and server type, it selects the ScheduleDownload row; the controller is
 * found by its address. Each transfer in that row with a matching address is attached to the
 * controller and started on the device, and then the schedule's status is refreshed. The three
 * fields come from the first constructor or, after a restart, from setProperties.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.task.TaskResult;
import com.cisco.server.managedobjects.bridge.ScheduleDownload;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.ScheduleDownloadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts a scheduled software download on one controller. The task is named
 * "scheduleName!^controllerAddress"; its ScheduleDownload (by name, download type and server
 * type) holds the transfer objects: TransferDownload for server type 1, FileTransferConfig for
 * server type 2. The controller's transfer object is started on the device, and the schedule's
 * status updated.
 */
public class ScheduleDownloadTask extends AbstractPersistableTask {

    /**
     * Separates the schedule name from the controller address in the task name.
     */
    private static final String KEY_SEPARATOR = "!^";

    private static final String DEVICE_IP_PROP = "deviceIpAddress";
    private static final String DOWNLOAD_TYPE_PROP = "scheduleDownloadType";
    private static final String SERVER_TYPE_PROP = "serverType";

    private String deviceIpAddress;
    private String scheduleDownloadType;
    private int serverType;

    /**
     * Name and description are the same string.
     */
    public ScheduleDownloadTask(String name, String deviceIpAddress, String scheduleDownloadType, int serverType) {
        super(name, name);
        this.deviceIpAddress = deviceIpAddress;
        this.scheduleDownloadType = scheduleDownloadType;
        this.serverType = serverType;
    }

    /**
     * Used when the task is rebuilt from storage; the fields stay unset until setProperties
     * supplies them.
     */
    public ScheduleDownloadTask(String name, String description) {
        super(name, description);
    }

    public Map<String, String> getProperties() {
        Map<String, String> props = new HashMap<String, String>();
        putProperty(props, DEVICE_IP_PROP, deviceIpAddress);
        putProperty(props, DOWNLOAD_TYPE_PROP, scheduleDownloadType);
        putProperty(props, SERVER_TYPE_PROP, String.valueOf(serverType));
        return props;
    }

    /**
     * Absent keys keep the current values; a stored serverType that is not an integer throws
     * NumberFormatException.
     */
    public void setProperties(Map<String, String> props) {
        deviceIpAddress = getProperty(props, DEVICE_IP_PROP, deviceIpAddress);
        scheduleDownloadType = getProperty(props, DOWNLOAD_TYPE_PROP, scheduleDownloadType);
        serverType = Integer.parseInt(getProperty(props, SERVER_TYPE_PROP, String.valueOf(serverType)));
    }

    protected TaskResult runTask() throws Exception {
        String name = getName();
        String scheduleName = name.indexOf(KEY_SEPARATOR) >= 0 ? name.substring(0, name.indexOf(KEY_SEPARATOR)) : name;
        ConfigurationService cs = ConfigurationService.getInstance();
        QueryCriteria qc = new QueryCriteria(ScheduleDownload.class);
        qc.setExpression(Exprs.eq(ScheduleDownload.TASK_NAME, scheduleName)
                .and(Exprs.eq(ScheduleDownload.SCHEDULE_DOWNLOAD_TYPE, scheduleDownloadType))
                .and(Exprs.eq(ScheduleDownload.SERVER_TYPE, serverType)));
        ScheduleDownload download = (ScheduleDownload) cs.getObjectByKeyQuery(qc);

        Map<String, String> byAddress = new HashMap<String, String>();
        byAddress.put("deviceIpAddress", deviceIpAddress);
        Switch sw = (Switch) cs.getObjectByKeyProperties("Switch", byAddress);

        // Server type 1 selects the TransferDownload list and its downloadStart attribute; any
        // other value selects FileTransferConfig and transferStart.
        List transfers = serverType == 1 ? download.getTransferDownload() : download.getFileTransferConfig();
        String startAttribute = serverType == 1 ? "downloadStart" : "transferStart";
        int started = 0;
        for (Object o : transfers) {
            DeviceObject transfer = (DeviceObject) o;
            // Transfers whose address differs are skipped, so each controller's task starts only
            // its own entries.
            if (deviceIpAddress.equals(transfer.getDeviceIpAddress())) {
                // The parent is set to the controller before the write; the start attribute is
                // then set to 1 and pushed to the device by name.
                transfer.setParent(sw);
                transfer.setAttributeValue(startAttribute, new Integer(1));
                transfer.setPropertyInDevice(startAttribute);
                started++;
            }
        }
        AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, "Scheduled download started on", deviceIpAddress, new Integer(started));
        // The status is updated even when nothing was started.
        ScheduleDownloadService.getInstance().updateScheduleDownloadStatus(download);
        // Zero matching transfers gives a Failure result naming the address and the schedule;
        // otherwise the result is null.
        return started > 0 ? null
                : new TaskResult(TaskResult.Status.Failure, "No transfer for " + deviceIpAddress + " in " + scheduleName);
    }
}
