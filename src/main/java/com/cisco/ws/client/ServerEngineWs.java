/*
 * Holds one server engine's inventory data as a mutable bean: each private field is read and
 * written only through its matching getter and setter, which store and return the value as given
 * with no validation or conversion. An instance starts with Java defaults of 0, false and null
 * until a setter runs. Default Java serialization writes every non-static field.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's ServerEngine objects, as its InventoryApi returns it.
 */
public class ServerEngineWs implements java.io.Serializable {

    /**
     * Fixed at 1 so that a stream written by one build reads back in another as long as this value
     * stays the same. Changing it makes older streams fail with InvalidClassException, while
     * adding or removing fields under the same value only leaves newly added fields at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    private String contactName;
    private String deviceUDI;
    /**
     * Ports are plain ints with no range check, so values outside 0 to 65535, negatives included,
     * pass through untouched.
     */
    private int httpPort;
    /**
     * This flag and the two HTTPS ones that follow are ints, not booleans, and no setter limits
     * them: setHttpsEnabled(2) followed by getHttpsEnabled() returns 2.
     */
    private int httpTransportEnabled;
    private int httpsEnabled;
    private int httpsPort;
    private int httpsTransportEnabled;
    private String hwProductIdentifier;
    private String hwSerialNumber;
    private String hwVersion;
    private String ipAddress;
    /**
     * Boolean named with an is prefix, so its JavaBeans accessors are isIsReachable and
     * setIsReachable, and the introspected property name is isReachable.
     */
    private boolean isReachable;
    /**
     * A signed long kept as given, so a negative value such as -250 is stored and returned
     * unchanged.
     */
    private long millisAheadOfNms;
    private int port;
    private String productName;
    private int productType;
    private String serverName;
    private long startTime;
    private String version;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDeviceUDI() {
        return deviceUDI;
    }

    public void setDeviceUDI(String deviceUDI) {
        this.deviceUDI = deviceUDI;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public int getHttpTransportEnabled() {
        return httpTransportEnabled;
    }

    public void setHttpTransportEnabled(int httpTransportEnabled) {
        this.httpTransportEnabled = httpTransportEnabled;
    }

    public int getHttpsEnabled() {
        return httpsEnabled;
    }

    public void setHttpsEnabled(int httpsEnabled) {
        this.httpsEnabled = httpsEnabled;
    }

    public int getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(int httpsPort) {
        this.httpsPort = httpsPort;
    }

    public int getHttpsTransportEnabled() {
        return httpsTransportEnabled;
    }

    public void setHttpsTransportEnabled(int httpsTransportEnabled) {
        this.httpsTransportEnabled = httpsTransportEnabled;
    }

    public String getHwProductIdentifier() {
        return hwProductIdentifier;
    }

    public void setHwProductIdentifier(String hwProductIdentifier) {
        this.hwProductIdentifier = hwProductIdentifier;
    }

    public String getHwSerialNumber() {
        return hwSerialNumber;
    }

    public void setHwSerialNumber(String hwSerialNumber) {
        this.hwSerialNumber = hwSerialNumber;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isIsReachable() {
        return isReachable;
    }

    public void setIsReachable(boolean isReachable) {
        this.isReachable = isReachable;
    }

    public long getMillisAheadOfNms() {
        return millisAheadOfNms;
    }

    public void setMillisAheadOfNms(long millisAheadOfNms) {
        this.millisAheadOfNms = millisAheadOfNms;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
