/*
 * Plain holder of one controller's Device Status poll results; every field stays null or false
 * until its setter runs.
 */
package com.cisco.server.polling;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.WcpControllerPeerInfo;

import java.util.List;

/**
 * What the Device Status poll found on one controller: whether it answered, its product version,
 * its peer information and its ports.
 */
public class DeviceStatusPollResults {

    private String deviceIpAddress;

    private Switch switchObj;

    /**
     * False until setIsSwitchUp(true); toString prints it as up or down.
     */
    private boolean isSwitchUp;

    private String newProductVersion;

    private WcpControllerPeerInfo wcpControllerPeerInfo;

    /**
     * Raw List with no element type; kept and returned as passed, without copying.
     */
    private List portsInDeviceInfo;

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public Switch getSwitchObj() {
        return switchObj;
    }

    public void setSwitchObj(Switch switchObj) {
        this.switchObj = switchObj;
    }

    public boolean getIsSwitchUp() {
        return isSwitchUp;
    }

    public void setIsSwitchUp(boolean isSwitchUp) {
        this.isSwitchUp = isSwitchUp;
    }

    public String getNewProductVersion() {
        return newProductVersion;
    }

    public void setNewProductVersion(String newProductVersion) {
        this.newProductVersion = newProductVersion;
    }

    public WcpControllerPeerInfo getWcpControllerPeerInfo() {
        return wcpControllerPeerInfo;
    }

    public void setWcpControllerPeerInfo(WcpControllerPeerInfo wcpControllerPeerInfo) {
        this.wcpControllerPeerInfo = wcpControllerPeerInfo;
    }

    public List getPortsInDeviceInfo() {
        return portsInDeviceInfo;
    }

    public void setPortsInDeviceInfo(List portsInDeviceInfo) {
        this.portsInDeviceInfo = portsInDeviceInfo;
    }

    public String toString() {
        return "DeviceStatusPollResults[" + deviceIpAddress + (isSwitchUp ? " up" : " down")
                + (newProductVersion != null ? ", version " + newProductVersion : "") + "]";
    }
}
