/*
 * Sends two commands to one controller: a configuration save and then a system reset. The
 * controller object is found by its address and set as the parent of each command, and each
 * command is written to the device by attribute name. The address and the download type are stored
 * as task properties, so a task rebuilt through the (name, description) constructor gets them back
 * through setProperties.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.task.TaskResult;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.SwitchCommands;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.Map;

/**
 * The scheduled reboot of a software download (reboot type 3): the controller saves its
 * configuration and resets, so that it and its APs come up on the downloaded image. Named
 * "scheduleName!^controllerAddress_SwapImage".
 */
public class SwapApImageAndResetWLCTask extends AbstractPersistableTask {

    private static final String DEVICE_IP_PROP = "deviceIpAddress";
    private static final String DOWNLOAD_TYPE_PROP = "scheduleDownloadType";

    private String deviceIpAddress;
    private String scheduleDownloadType;

    /**
     * Name and description are the same string.
     */
    public SwapApImageAndResetWLCTask(String name, String deviceIpAddress, String scheduleDownloadType) {
        super(name, name);
        this.deviceIpAddress = deviceIpAddress;
        this.scheduleDownloadType = scheduleDownloadType;
    }

    /**
     * Used when the task is rebuilt from storage; the fields are filled by setProperties.
     */
    public SwapApImageAndResetWLCTask(String name, String description) {
        super(name, description);
    }

    public Map<String, String> getProperties() {
        Map<String, String> props = new HashMap<String, String>();
        putProperty(props, DEVICE_IP_PROP, deviceIpAddress);
        putProperty(props, DOWNLOAD_TYPE_PROP, scheduleDownloadType);
        return props;
    }

    public void setProperties(Map<String, String> props) {
        deviceIpAddress = getProperty(props, DEVICE_IP_PROP, deviceIpAddress);
        scheduleDownloadType = getProperty(props, DOWNLOAD_TYPE_PROP, scheduleDownloadType);
    }

    protected TaskResult runTask() throws Exception {
        Map<String, String> byAddress = new HashMap<String, String>();
        byAddress.put("deviceIpAddress", deviceIpAddress);
        Switch sw = (Switch) ConfigurationService.getInstance().getObjectByKeyProperties("Switch", byAddress);

        // The save is written before the reset so that the current configuration is kept across
        // the reboot.
        SwitchCommands saveConfig = new SwitchCommands();
        saveConfig.setParent(sw);
        saveConfig.setDeviceIpAddress(deviceIpAddress);
        saveConfig.setSaveConfig(1);
        saveConfig.setPropertyInDevice("saveConfig");

        // A separate command object carries the reset, with its own parent and address.
        SwitchCommands resetSystem = new SwitchCommands();
        resetSystem.setParent(sw);
        resetSystem.setDeviceIpAddress(deviceIpAddress);
        resetSystem.setResetSystem(1);
        resetSystem.setPropertyInDevice("resetSystem");
        // This line is reached only if both writes returned without throwing.
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Controller reset for scheduled download", deviceIpAddress);
        return null;
    }
}
