/*
 * Represents one access point entry as a flat set of mutable fields, from network addresses and
 * client counts to migration flags and a position in space, each set and read through its own
 * accessor pair. No accessor reads or writes more than one field, so derived-looking values such
 * as the converted long addresses or the overall migration flag are only whatever the caller last
 * set. Instances are created with the default constructor and are Serializable with a fixed
 * version number.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's IosAp objects, as its InventoryApi returns it.
 */
public class IosApWs implements java.io.Serializable {

    /**
     * Pinned to 1 so adding or removing fields stays compatible with earlier serialized instances;
     * changing it breaks reading them.
     */
    private static final long serialVersionUID = 1L;

    private int adminStatus;
    /**
     * angle and the three coordinate fields are floats, so a double from the caller must be cast
     * on the way in and keeps only about seven significant digits.
     */
    private float angle;
    private String apGatewayIpAddress;
    private String apNetmask;
    private int apOnlyStatus;
    private int apType;
    /**
     * Held as a raw long; no unit is applied and the value is not advanced over time by this
     * class.
     */
    private long apUpTime;
    private String assocServiceDomainWcsId;
    /**
     * The two long address fields are set independently of the string ipAddress and
     * deviceIpAddress; setting ipAddress to a new value leaves convertedApIpAddress unchanged, so
     * callers that update one must update the other.
     */
    private long convertedApIpAddress;
    private long convertedDeviceIpAddress;
    private String deviceIpAddress;
    /**
     * Three separate per-band counts; no total is stored, so a caller wanting the sum adds the
     * three getters itself.
     */
    private int dot11AClientCount;
    private int dot11BClientCount;
    private int dot11GClientCount;
    private String ethernetMac;
    private String ipAddress;
    private String location;
    private String lradName;
    private String macAddress;
    private String model;
    /**
     * The five migration flags are independent booleans; supportedForMigration is not computed
     * from the other four, so setting those four to true leaves it false unless it is set
     * directly.
     */
    private boolean privSupportedForMigration;
    private int provisionState;
    private boolean radioSupportedForMigration;
    /**
     * reachable and refreshRequired default to false until set, so an entry built without them
     * reads as unreachable with no refresh needed.
     */
    private boolean reachable;
    private boolean refreshRequired;
    private boolean roleSupportedForMigration;
    private String serialNumber;
    private String softwareVersion;
    private boolean supportedForMigration;
    private boolean swSupportedForMigration;
    /**
     * The sys-prefixed strings are stored verbatim, including null, with no trimming or length
     * limit.
     */
    private String sysContact;
    private String sysDescr;
    private String sysLocation;
    private String sysOid;
    private boolean wgbStatus;
    private float xcoordinate;
    private float ycoordinate;
    private float zcoordinate;

    /**
     * adminStatus is an int code stored without range or meaning checks; any int is accepted.
     */
    public int getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public String getApGatewayIpAddress() {
        return apGatewayIpAddress;
    }

    public void setApGatewayIpAddress(String apGatewayIpAddress) {
        this.apGatewayIpAddress = apGatewayIpAddress;
    }

    public String getApNetmask() {
        return apNetmask;
    }

    public void setApNetmask(String apNetmask) {
        this.apNetmask = apNetmask;
    }

    public int getApOnlyStatus() {
        return apOnlyStatus;
    }

    public void setApOnlyStatus(int apOnlyStatus) {
        this.apOnlyStatus = apOnlyStatus;
    }

    public int getApType() {
        return apType;
    }

    public void setApType(int apType) {
        this.apType = apType;
    }

    public long getApUpTime() {
        return apUpTime;
    }

    public void setApUpTime(long apUpTime) {
        this.apUpTime = apUpTime;
    }

    public String getAssocServiceDomainWcsId() {
        return assocServiceDomainWcsId;
    }

    public void setAssocServiceDomainWcsId(String assocServiceDomainWcsId) {
        this.assocServiceDomainWcsId = assocServiceDomainWcsId;
    }

    public long getConvertedApIpAddress() {
        return convertedApIpAddress;
    }

    public void setConvertedApIpAddress(long convertedApIpAddress) {
        this.convertedApIpAddress = convertedApIpAddress;
    }

    public long getConvertedDeviceIpAddress() {
        return convertedDeviceIpAddress;
    }

    public void setConvertedDeviceIpAddress(long convertedDeviceIpAddress) {
        this.convertedDeviceIpAddress = convertedDeviceIpAddress;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public int getDot11AClientCount() {
        return dot11AClientCount;
    }

    public void setDot11AClientCount(int dot11AClientCount) {
        this.dot11AClientCount = dot11AClientCount;
    }

    public int getDot11BClientCount() {
        return dot11BClientCount;
    }

    public void setDot11BClientCount(int dot11BClientCount) {
        this.dot11BClientCount = dot11BClientCount;
    }

    public int getDot11GClientCount() {
        return dot11GClientCount;
    }

    public void setDot11GClientCount(int dot11GClientCount) {
        this.dot11GClientCount = dot11GClientCount;
    }

    public String getEthernetMac() {
        return ethernetMac;
    }

    public void setEthernetMac(String ethernetMac) {
        this.ethernetMac = ethernetMac;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * lradName is a plain string, not a reference to another record, so relating entries means
     * comparing text.
     */
    public String getLradName() {
        return lradName;
    }

    public void setLradName(String lradName) {
        this.lradName = lradName;
    }

    /**
     * macAddress and ethernetMac are separate strings, and nothing here requires them to match or
     * to differ.
     */
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isPrivSupportedForMigration() {
        return privSupportedForMigration;
    }

    public void setPrivSupportedForMigration(boolean privSupportedForMigration) {
        this.privSupportedForMigration = privSupportedForMigration;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public boolean isRadioSupportedForMigration() {
        return radioSupportedForMigration;
    }

    public void setRadioSupportedForMigration(boolean radioSupportedForMigration) {
        this.radioSupportedForMigration = radioSupportedForMigration;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public boolean isRoleSupportedForMigration() {
        return roleSupportedForMigration;
    }

    public void setRoleSupportedForMigration(boolean roleSupportedForMigration) {
        this.roleSupportedForMigration = roleSupportedForMigration;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * Returns only the stored flag; it does not combine the priv, radio, role and sw flags.
     */
    public boolean isSupportedForMigration() {
        return supportedForMigration;
    }

    public void setSupportedForMigration(boolean supportedForMigration) {
        this.supportedForMigration = supportedForMigration;
    }

    public boolean isSwSupportedForMigration() {
        return swSupportedForMigration;
    }

    public void setSwSupportedForMigration(boolean swSupportedForMigration) {
        this.swSupportedForMigration = swSupportedForMigration;
    }

    public String getSysContact() {
        return sysContact;
    }

    public void setSysContact(String sysContact) {
        this.sysContact = sysContact;
    }

    public String getSysDescr() {
        return sysDescr;
    }

    public void setSysDescr(String sysDescr) {
        this.sysDescr = sysDescr;
    }

    public String getSysLocation() {
        return sysLocation;
    }

    public void setSysLocation(String sysLocation) {
        this.sysLocation = sysLocation;
    }

    public String getSysOid() {
        return sysOid;
    }

    public void setSysOid(String sysOid) {
        this.sysOid = sysOid;
    }

    /**
     * wgbStatus is a bare flag defaulting to false; no other field changes with it.
     */
    public boolean isWgbStatus() {
        return wgbStatus;
    }

    public void setWgbStatus(boolean wgbStatus) {
        this.wgbStatus = wgbStatus;
    }

    /**
     * Returns the float as set; a zero here may mean the coordinate was never set, since 0.0 is
     * the default.
     */
    public float getXcoordinate() {
        return xcoordinate;
    }

    public void setXcoordinate(float xcoordinate) {
        this.xcoordinate = xcoordinate;
    }

    public float getYcoordinate() {
        return ycoordinate;
    }

    public void setYcoordinate(float ycoordinate) {
        this.ycoordinate = ycoordinate;
    }

    public float getZcoordinate() {
        return zcoordinate;
    }

    public void setZcoordinate(float zcoordinate) {
        this.zcoordinate = zcoordinate;
    }
}
