/*
 * Plain holder of one controller's Client Status poll results; both client lists start empty, and
 * setDevClients turns null into an empty list, so they can be iterated without null checks.
 */
package com.cisco.server.polling;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the Client Status poll found on one controller: whether it answered, the clients it
 * reports, and those whose details must be fetched.
 */
public class ClientStatusPollResults {

    private String deviceIpAddress;

    private Switch switchObj;

    private boolean isSwitchUp;

    private List<BsnMobileStation> devClients = new ArrayList<BsnMobileStation>();

    /**
     * Filled only through addClientToPoll; there is no setter.
     */
    private List<BsnMobileStation> clientsToPoll = new ArrayList<BsnMobileStation>();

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

    public List<BsnMobileStation> getDevClients() {
        return devClients;
    }

    /**
     * Takes a raw List and keeps it without copying, so the caller's list is shared; its elements
     * are only cast to BsnMobileStation when iterated.
     */
    public void setDevClients(List devClients) {
        this.devClients = devClients == null ? new ArrayList<BsnMobileStation>() : devClients;
    }

    /** The controller's clients by MAC address. */
    public Map<String, BsnMobileStation> getDevClientMap() {
        // Built anew on each call from devClients; when two clients share a MAC address the later
        // one in the list wins, and a null MAC becomes the null key.
        Map<String, BsnMobileStation> map = new HashMap<String, BsnMobileStation>();
        for (BsnMobileStation client : devClients) {
            map.put(client.getMacAddress(), client);
        }
        return map;
    }

    /**
     * Returns the live list, so callers see clients added later through addClientToPoll.
     */
    public List<BsnMobileStation> getClientsToPoll() {
        return clientsToPoll;
    }

    public void addClientToPoll(BsnMobileStation client) {
        clientsToPoll.add(client);
    }
}
