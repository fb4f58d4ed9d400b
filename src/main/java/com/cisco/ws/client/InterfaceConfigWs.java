/*
 * Holds one interface configuration entry as mutable state that is filled through setters after
 * the implicit no-argument constructor and then read back through getters, with no required call
 * order. Every accessor pair touches only its own field: nothing is validated, converted or kept
 * consistent across fields, so addresses, VLAN numbers and status codes are stored exactly as
 * passed. Implementing Serializable with a fixed version number lets whole instances travel
 * through Java serialization.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's InterfaceConfig objects, as its InventoryApi returns it.
 */
public class InterfaceConfigWs implements java.io.Serializable {

    /**
     * Pinning the version at 1 lets Java serialization read streams written before fields were
     * added or removed, giving absent fields their defaults; changing the number makes older
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String aclName;
    /**
     * Primitive fields such as this one start at 0, and booleans at false, so an entry whose
     * setter was never called looks the same as one explicitly set to 0 or false; only the String
     * fields can show absence, as null.
     */
    private int activePortNum;
    private String deviceIpAddress;
    private int dhcpProtocol;
    private String dnsHostName;
    private String gateway;
    private int interfaceApManagement;
    private String interfaceName;
    private int interfaceType;
    private String ipAddress;
    private boolean isInterfaceWired;
    /**
     * Kept as the raw long it was set to; this class applies no unit, time zone or conversion to
     * it.
     */
    private long lastAppliedAt;
    private String lastApplyStatus;
    private String macAddress;
    private String netmask;
    /**
     * Like deviceIpAddress, a free string with no format check, so empty text or null is stored
     * and returned unchanged.
     */
    private String parentDeviceIpAddress;
    private int portNum;
    private String primaryDhcpAddress;
    private int provisionState;
    private boolean quarantineInterface;
    private int quarantineVlanId;
    private String secondaryDhcpAddress;
    private int secondaryPortNum;
    private int templateComplianceState;
    private int vlanId;

    public String getAclName() {
        return aclName;
    }

    public void setAclName(String aclName) {
        this.aclName = aclName;
    }

    public int getActivePortNum() {
        return activePortNum;
    }

    public void setActivePortNum(int activePortNum) {
        this.activePortNum = activePortNum;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public int getDhcpProtocol() {
        return dhcpProtocol;
    }

    public void setDhcpProtocol(int dhcpProtocol) {
        this.dhcpProtocol = dhcpProtocol;
    }

    public String getDnsHostName() {
        return dnsHostName;
    }

    public void setDnsHostName(String dnsHostName) {
        this.dnsHostName = dnsHostName;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public int getInterfaceApManagement() {
        return interfaceApManagement;
    }

    public void setInterfaceApManagement(int interfaceApManagement) {
        this.interfaceApManagement = interfaceApManagement;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public int getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(int interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * The doubled prefix makes JavaBeans introspection report the property as isInterfaceWired,
     * matching the field; renaming this to isInterfaceWired() would change the property to
     * interfaceWired for any bean-based mapper.
     */
    public boolean isIsInterfaceWired() {
        return isInterfaceWired;
    }

    public void setIsInterfaceWired(boolean isInterfaceWired) {
        this.isInterfaceWired = isInterfaceWired;
    }

    public long getLastAppliedAt() {
        return lastAppliedAt;
    }

    public void setLastAppliedAt(long lastAppliedAt) {
        this.lastAppliedAt = lastAppliedAt;
    }

    public String getLastApplyStatus() {
        return lastApplyStatus;
    }

    /**
     * Stored as free text and not tied to lastAppliedAt, so setting one leaves the other as it
     * was.
     */
    public void setLastApplyStatus(String lastApplyStatus) {
        this.lastApplyStatus = lastApplyStatus;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getParentDeviceIpAddress() {
        return parentDeviceIpAddress;
    }

    public void setParentDeviceIpAddress(String parentDeviceIpAddress) {
        this.parentDeviceIpAddress = parentDeviceIpAddress;
    }

    public int getPortNum() {
        return portNum;
    }

    public void setPortNum(int portNum) {
        this.portNum = portNum;
    }

    public String getPrimaryDhcpAddress() {
        return primaryDhcpAddress;
    }

    public void setPrimaryDhcpAddress(String primaryDhcpAddress) {
        this.primaryDhcpAddress = primaryDhcpAddress;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public boolean isQuarantineInterface() {
        return quarantineInterface;
    }

    /**
     * quarantineVlanId is neither cleared nor checked when this flag changes; the two fields are
     * independent.
     */
    public void setQuarantineInterface(boolean quarantineInterface) {
        this.quarantineInterface = quarantineInterface;
    }

    public int getQuarantineVlanId() {
        return quarantineVlanId;
    }

    public void setQuarantineVlanId(int quarantineVlanId) {
        this.quarantineVlanId = quarantineVlanId;
    }

    public String getSecondaryDhcpAddress() {
        return secondaryDhcpAddress;
    }

    public void setSecondaryDhcpAddress(String secondaryDhcpAddress) {
        this.secondaryDhcpAddress = secondaryDhcpAddress;
    }

    public int getSecondaryPortNum() {
        return secondaryPortNum;
    }

    public void setSecondaryPortNum(int secondaryPortNum) {
        this.secondaryPortNum = secondaryPortNum;
    }

    public int getTemplateComplianceState() {
        return templateComplianceState;
    }

    public void setTemplateComplianceState(int templateComplianceState) {
        this.templateComplianceState = templateComplianceState;
    }

    public int getVlanId() {
        return vlanId;
    }

    /**
     * No range check is made: zero, negative or very large values are stored as given.
     */
    public void setVlanId(int vlanId) {
        this.vlanId = vlanId;
    }
}
