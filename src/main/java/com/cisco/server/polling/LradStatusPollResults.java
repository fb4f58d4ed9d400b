/*
 * Plain holder of one controller's AP Status poll results; it does no work of its own, and every
 * field stays null or false until its setter runs.
 */
package com.cisco.server.polling;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;

import java.util.Collection;

/**
 * What the AP Status poll found on one controller: its APs, radios, radio profile states and
 * 802.11a/b settings.
 */
public class LradStatusPollResults {

    private String deviceIpAddress;

    private Switch switchObj;

    private boolean isSwitchUp;

    /**
     * Raw Collections with no element type; each setter keeps the caller's collection as passed,
     * without copying, so later changes through either reference are shared.
     */
    private Collection apsInDevice;

    private Collection radiosInDevice;

    private Collection radioProfileStatesInDevice;

    /**
     * The 802.11a and 802.11b settings are set separately, so either may still be null when the
     * other is present.
     */
    private Dot11aConfig dot11aConfig;

    private Dot11bConfig dot11bConfig;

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

    public Collection getApsInDevice() {
        return apsInDevice;
    }

    public void setApsInDevice(Collection apsInDevice) {
        this.apsInDevice = apsInDevice;
    }

    public Collection getRadiosInDevice() {
        return radiosInDevice;
    }

    public void setRadiosInDevice(Collection radiosInDevice) {
        this.radiosInDevice = radiosInDevice;
    }

    public Collection getRadioProfileStatesInDevice() {
        return radioProfileStatesInDevice;
    }

    public void setRadioProfileStatesInDevice(Collection radioProfileStatesInDevice) {
        this.radioProfileStatesInDevice = radioProfileStatesInDevice;
    }

    public Dot11aConfig getDot11aConfig() {
        return dot11aConfig;
    }

    public void setDot11aConfig(Dot11aConfig dot11aConfig) {
        this.dot11aConfig = dot11aConfig;
    }

    public Dot11bConfig getDot11bConfig() {
        return dot11bConfig;
    }

    public void setDot11bConfig(Dot11bConfig dot11bConfig) {
        this.dot11bConfig = dot11bConfig;
    }
}
