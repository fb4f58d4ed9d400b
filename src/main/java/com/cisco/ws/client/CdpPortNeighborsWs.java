/*
 * Plain serializable bean describing one port neighbor record. Each private field has a getter and
 * a setter that store and return it unchanged, with no checks. An int field that is never set
 * therefore reads as 0, and a String field reads as null.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's CdpPortNeighbors objects, as its InventoryApi returns it.
 */
public class CdpPortNeighborsWs implements java.io.Serializable {

    /**
     * A fixed serialVersionUID lets streams written before fields were added still be read, with
     * the new fields left at their defaults; changing a field's type still breaks reading older
     * streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Capabilities, ports, platform and version are held as text and are not parsed here.
     */
    private String capabilities;
    private String deviceId;
    /**
     * deviceIndex is a raw int and reads as 0 when unset, so callers cannot tell an unset index
     * from an index of 0.
     */
    private int deviceIndex;
    private String deviceIpAddress;
    private String devicePort;
    private int duplex;
    /**
     * ipAddressType is stored next to ipAddress, but the two are never checked against each other.
     */
    private String ipAddress;
    private int ipAddressType;
    /**
     * nativeVlan and portIfIndex are raw ints with no range enforced; both read as 0 when unset.
     */
    private int nativeVlan;
    private String parentDeviceIpAddress;
    private String platform;
    private int portIfIndex;
    /**
     * Reads as 0 when the record never set it.
     */
    private int provisionState;
    private String version;

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceIndex() {
        return deviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }

    public int getDuplex() {
        return duplex;
    }

    public void setDuplex(int duplex) {
        this.duplex = duplex;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getIpAddressType() {
        return ipAddressType;
    }

    public void setIpAddressType(int ipAddressType) {
        this.ipAddressType = ipAddressType;
    }

    public int getNativeVlan() {
        return nativeVlan;
    }

    public void setNativeVlan(int nativeVlan) {
        this.nativeVlan = nativeVlan;
    }

    public String getParentDeviceIpAddress() {
        return parentDeviceIpAddress;
    }

    public void setParentDeviceIpAddress(String parentDeviceIpAddress) {
        this.parentDeviceIpAddress = parentDeviceIpAddress;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getPortIfIndex() {
        return portIfIndex;
    }

    public void setPortIfIndex(int portIfIndex) {
        this.portIfIndex = portIfIndex;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
