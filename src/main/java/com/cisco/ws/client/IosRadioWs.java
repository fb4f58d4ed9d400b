/*
 * Represents one radio of an access point as mutable fields set and read through matched
 * accessors, covering antenna geometry, channel and power settings, status codes and the addresses
 * tying it to its device. Every accessor touches only its own field, so values like the converted
 * long addresses, the power level against its list, and the several type codes are never
 * reconciled here. The class relies on its default constructor and is Serializable under a fixed
 * version number.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's IosRadio objects, as its InventoryApi returns it.
 */
public class IosRadioWs implements java.io.Serializable {

    /**
     * Kept at 1 so serialized radios remain readable across field additions; a new number makes
     * earlier streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    private int adminStatus;
    /**
     * Both antenna angles are floats stored as given, with no normalisation to any range or unit.
     */
    private float antennaAngle;
    private float antennaElevAngle;
    private int antennaGain;
    private String antennaPatternName;
    /**
     * An int code passed through untouched; its meaning is not resolved anywhere in this class.
     */
    private int cd11HtPhyOperBand;
    private int channelNumber;
    /**
     * convertedApIpAddress and convertedDeviceIpAddress are longs set separately from the string
     * ipAddress and deviceIpAddress, and neither pair is updated when the other changes.
     */
    private long convertedApIpAddress;
    private long convertedDeviceIpAddress;
    private String deviceIpAddress;
    private int dot11PHYType;
    private String ifDescr;
    /**
     * ifOperStatus and operStatus are distinct int fields; setting one leaves the other at its old
     * value or the default 0.
     */
    private int ifOperStatus;
    private int ifType;
    private int ifTypeSubBand;
    private String ipAddress;
    private boolean isBackhaul;
    /**
     * Only strings identify the owning access point and interface; the class holds no object
     * references to other records, so joining radios to IosApWs or LradIfWs entries requires
     * comparing these strings.
     */
    private String lradEthernetMac;
    private String lradIfName;
    private String macAddress;
    private boolean nativePowerUseStandard;
    private int numberOfClients;
    private int operStatus;
    private String parentDeviceIpAddress;
    /**
     * powerLevel is not checked against powerListStr, which stays an unparsed string; any int,
     * such as 9 or -1, is stored as given.
     */
    private int powerLevel;
    private String powerListStr;
    private int provisionState;
    private String radioMacAddress;
    private int radioType;
    /**
     * role, slotId and type are plain ints alongside radioType and ifType; none is derived from
     * another, so each must be set on its own.
     */
    private int role;
    private int slotId;
    private int type;

    public int getAdminStatus() {
        return adminStatus;
    }

    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    public float getAntennaAngle() {
        return antennaAngle;
    }

    public void setAntennaAngle(float antennaAngle) {
        this.antennaAngle = antennaAngle;
    }

    public float getAntennaElevAngle() {
        return antennaElevAngle;
    }

    public void setAntennaElevAngle(float antennaElevAngle) {
        this.antennaElevAngle = antennaElevAngle;
    }

    public int getAntennaGain() {
        return antennaGain;
    }

    public void setAntennaGain(int antennaGain) {
        this.antennaGain = antennaGain;
    }

    public String getAntennaPatternName() {
        return antennaPatternName;
    }

    public void setAntennaPatternName(String antennaPatternName) {
        this.antennaPatternName = antennaPatternName;
    }

    public int getCd11HtPhyOperBand() {
        return cd11HtPhyOperBand;
    }

    public void setCd11HtPhyOperBand(int cd11HtPhyOperBand) {
        this.cd11HtPhyOperBand = cd11HtPhyOperBand;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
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

    public int getDot11PHYType() {
        return dot11PHYType;
    }

    public void setDot11PHYType(int dot11PHYType) {
        this.dot11PHYType = dot11PHYType;
    }

    public String getIfDescr() {
        return ifDescr;
    }

    public void setIfDescr(String ifDescr) {
        this.ifDescr = ifDescr;
    }

    public int getIfOperStatus() {
        return ifOperStatus;
    }

    public void setIfOperStatus(int ifOperStatus) {
        this.ifOperStatus = ifOperStatus;
    }

    public int getIfType() {
        return ifType;
    }

    public void setIfType(int ifType) {
        this.ifType = ifType;
    }

    public int getIfTypeSubBand() {
        return ifTypeSubBand;
    }

    public void setIfTypeSubBand(int ifTypeSubBand) {
        this.ifTypeSubBand = ifTypeSubBand;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * The doubled is prefix keeps the JavaBeans property name isBackhaul, matching the field; a
     * getter named isBackhaul() would expose backhaul instead.
     */
    public boolean isIsBackhaul() {
        return isBackhaul;
    }

    public void setIsBackhaul(boolean isBackhaul) {
        this.isBackhaul = isBackhaul;
    }

    public String getLradEthernetMac() {
        return lradEthernetMac;
    }

    public void setLradEthernetMac(String lradEthernetMac) {
        this.lradEthernetMac = lradEthernetMac;
    }

    public String getLradIfName() {
        return lradIfName;
    }

    public void setLradIfName(String lradIfName) {
        this.lradIfName = lradIfName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public boolean isNativePowerUseStandard() {
        return nativePowerUseStandard;
    }

    public void setNativePowerUseStandard(boolean nativePowerUseStandard) {
        this.nativePowerUseStandard = nativePowerUseStandard;
    }

    /**
     * Returns the stored count, which starts at 0 and is not summed from any other field.
     */
    public int getNumberOfClients() {
        return numberOfClients;
    }

    public void setNumberOfClients(int numberOfClients) {
        this.numberOfClients = numberOfClients;
    }

    public int getOperStatus() {
        return operStatus;
    }

    public void setOperStatus(int operStatus) {
        this.operStatus = operStatus;
    }

    public String getParentDeviceIpAddress() {
        return parentDeviceIpAddress;
    }

    public void setParentDeviceIpAddress(String parentDeviceIpAddress) {
        this.parentDeviceIpAddress = parentDeviceIpAddress;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public String getPowerListStr() {
        return powerListStr;
    }

    public void setPowerListStr(String powerListStr) {
        this.powerListStr = powerListStr;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public String getRadioMacAddress() {
        return radioMacAddress;
    }

    public void setRadioMacAddress(String radioMacAddress) {
        this.radioMacAddress = radioMacAddress;
    }

    public int getRadioType() {
        return radioType;
    }

    public void setRadioType(int radioType) {
        this.radioType = radioType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * slotId accepts any int, so a negative slot, or the same slot on two radios, is not detected
     * here.
     */
    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
