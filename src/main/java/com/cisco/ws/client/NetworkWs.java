/*
 * Holds a network's address, netmask and name as three independent String fields, each null until
 * set and stored unchecked.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's Network objects, as its InventoryApi returns it.
 */
public class NetworkWs implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String ipAddress;
    /**
     * Not checked against ipAddress, so the pair need not form a valid network.
     */
    private String netmask;
    private String networkName;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }
}
