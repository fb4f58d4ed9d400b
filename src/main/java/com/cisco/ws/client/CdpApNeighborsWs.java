/*
 * Plain serializable bean in which each private field has a getter and a setter that store and
 * return it unchanged. There is no logic or validation, so an int field that is never set reads as
 * 0 and a String field reads as null. The fields describe one access point (apName, apIpAddress,
 * macAddress, parentMacAddress) together with the neighbor it reports (apNeighborName,
 * apNeighborIpAddress, apNeighborPort), plus deviceIndex and deviceIpAddress.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's CdpApNeighbors objects, as its InventoryApi returns it.
 */
public class CdpApNeighborsWs implements java.io.Serializable {

    /**
     * A fixed serialVersionUID lets streams written before fields were added still be read, with
     * the new fields left at their defaults; changing a field's type still breaks reading older
     * streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The numeric codes here, such as the advertisement version and the address types, are kept as
     * raw ints and are not interpreted in this class.
     */
    private int apAdvtVersion;
    /**
     * Capabilities, addresses and ports are held as text, so callers do any parsing or formatting.
     */
    private String apCapabilities;
    private String apIpAddress;
    /**
     * apIpAddressType is stored alongside apIpAddress, but neither is checked against the other;
     * the same holds for the neighbor address and its type.
     */
    private int apIpAddressType;
    private String apName;
    private String apNeighborIpAddress;
    private int apNeighborIpAddressType;
    private String apNeighborName;
    private String apNeighborPort;
    private String apPlatform;
    private int deviceIndex;
    private String deviceIpAddress;
    /**
     * duplex, holdtimeLeft, interfaceSpeed and localPort are raw ints with no unit or range
     * enforced here.
     */
    private int duplex;
    private int holdtimeLeft;
    private int interfaceSpeed;
    private int localPort;
    /**
     * Both MAC values are stored exactly as given, with no change of case or separators, so two
     * records may spell the same address differently.
     */
    private String macAddress;
    private String parentMacAddress;
    /**
     * Reads as 0 when the record never set it.
     */
    private int provisionState;

    public int getApAdvtVersion() {
        return apAdvtVersion;
    }

    public void setApAdvtVersion(int apAdvtVersion) {
        this.apAdvtVersion = apAdvtVersion;
    }

    public String getApCapabilities() {
        return apCapabilities;
    }

    public void setApCapabilities(String apCapabilities) {
        this.apCapabilities = apCapabilities;
    }

    public String getApIpAddress() {
        return apIpAddress;
    }

    public void setApIpAddress(String apIpAddress) {
        this.apIpAddress = apIpAddress;
    }

    public int getApIpAddressType() {
        return apIpAddressType;
    }

    public void setApIpAddressType(int apIpAddressType) {
        this.apIpAddressType = apIpAddressType;
    }

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public String getApNeighborIpAddress() {
        return apNeighborIpAddress;
    }

    public void setApNeighborIpAddress(String apNeighborIpAddress) {
        this.apNeighborIpAddress = apNeighborIpAddress;
    }

    public int getApNeighborIpAddressType() {
        return apNeighborIpAddressType;
    }

    public void setApNeighborIpAddressType(int apNeighborIpAddressType) {
        this.apNeighborIpAddressType = apNeighborIpAddressType;
    }

    public String getApNeighborName() {
        return apNeighborName;
    }

    public void setApNeighborName(String apNeighborName) {
        this.apNeighborName = apNeighborName;
    }

    public String getApNeighborPort() {
        return apNeighborPort;
    }

    public void setApNeighborPort(String apNeighborPort) {
        this.apNeighborPort = apNeighborPort;
    }

    public String getApPlatform() {
        return apPlatform;
    }

    public void setApPlatform(String apPlatform) {
        this.apPlatform = apPlatform;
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

    public int getDuplex() {
        return duplex;
    }

    public void setDuplex(int duplex) {
        this.duplex = duplex;
    }

    public int getHoldtimeLeft() {
        return holdtimeLeft;
    }

    public void setHoldtimeLeft(int holdtimeLeft) {
        this.holdtimeLeft = holdtimeLeft;
    }

    public int getInterfaceSpeed() {
        return interfaceSpeed;
    }

    public void setInterfaceSpeed(int interfaceSpeed) {
        this.interfaceSpeed = interfaceSpeed;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getParentMacAddress() {
        return parentMacAddress;
    }

    public void setParentMacAddress(String parentMacAddress) {
        this.parentMacAddress = parentMacAddress;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }
}
