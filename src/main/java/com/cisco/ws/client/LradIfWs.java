/*
 * Represents one radio interface entry with the widest field set of these records: antenna setup,
 * channel and power assignments with their previous values, protection capability codes, sniffer
 * settings and addresses. Each field is read and written only by its own accessor, so history
 * fields, converted addresses and string lists hold only what the caller stored. Instances start
 * from the default constructor with every number at 0, every flag false and every string null, and
 * serialize under a fixed version number.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's LradIf objects, as its InventoryApi returns it.
 */
public class LradIfWs implements java.io.Serializable {

    /**
     * At 1 the version stays stable as fields change, so older serialized interfaces still load
     * with defaults for new fields; editing it would reject them.
     */
    private static final long serialVersionUID = 1L;

    private int adminStatus;
    private float antennaAngle;
    /**
     * antennaDiversity, antennaMode, antennaOptions and antennaType are separate int codes with no
     * cross-checks, so any combination can be stored.
     */
    private int antennaDiversity;
    private float antennaElevAngle;
    private int antennaGain;
    private int antennaMode;
    private int antennaOptions;
    private String antennaPatternName;
    private int antennaType;
    private int apSniffEnable;
    private String bssId;
    /**
     * channelListStr is kept as one unparsed string; channelNumber is not validated against it, so
     * a channel absent from the list is still accepted.
     */
    private String channelListStr;
    private int channelNumber;
    /**
     * convertedApIpAddress and convertedDeviceIpAddress are longs independent of the string
     * address fields; updating ipAddress or deviceIpAddress leaves them as they were.
     */
    private long convertedApIpAddress;
    private String countryString;
    private String deviceIpAddress;
    private int ifType;
    private int ifTypeSubBand;
    private String ipAddress;
    private boolean isBackhaul;
    /**
     * Both update-time fields are strings, so sorting or comparing them is textual rather than
     * chronological unless the caller parses them.
     */
    private String lastChannelUpdateTime;
    private boolean locationmodeEnable;
    /**
     * The four lom channel fields are declared in alphabetical order, not first to fourth; Java
     * serialization matches fields by name, so declaration order does not affect compatibility,
     * and setting one leaves the other three unchanged.
     */
    private int lomFirstChannel;
    private int lomFourthChannel;
    private int lomSecondChannel;
    private int lomThirdChannel;
    private String lradEthernetMac;
    private String lradIfName;
    private String macAddress;
    /**
     * The three mfp fields are independent int codes; mfpVersionSupported does not gate the two
     * capability values in this class.
     */
    private int mfpProtectionCapability;
    private int mfpValidationCapability;
    private int mfpVersionSupported;
    private int numberOfClients;
    private int numberOfWlans;
    private int operStatus;
    /**
     * parentMacAddress is a plain string, with no reference to a parent record object.
     */
    private String parentMacAddress;
    private int phyChannelAssignment;
    private int phyTxPowerControl;
    private int powerLevel;
    private String powerListStr;
    /**
     * History is not kept automatically: calling setChannelNumber(11) when the channel is 6 leaves
     * previousChannelNumber unchanged, so a caller that wants it to read 6 must call
     * setPreviousChannelNumber(6) itself; previousPowerLevel works the same way.
     */
    private int previousChannelNumber;
    private int previousPowerLevel;
    private int provisionState;
    /**
     * regDomainSupported is an int code stored without interpretation; countryString is not
     * checked against it.
     */
    private int regDomainSupported;
    private int slotId;
    private int sniffChannelNumber;
    /**
     * sniffChannelNumber and sniffServerIpAddress are stored regardless of the apSniffEnable
     * value; no setter reads or clears another field.
     */
    private String sniffServerIpAddress;
    private int switchPort;
    private boolean trackingOptimizedModeCommon;
    private int wlanOverride;
    /**
     * These two fields sit after wlanOverride out of name order; as with the lom channels,
     * declaration order has no effect on serialization or on the accessors.
     */
    private String lastPowerLevelUpdateTime;
    private long convertedDeviceIpAddress;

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

    public int getAntennaDiversity() {
        return antennaDiversity;
    }

    public void setAntennaDiversity(int antennaDiversity) {
        this.antennaDiversity = antennaDiversity;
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

    public int getAntennaMode() {
        return antennaMode;
    }

    public void setAntennaMode(int antennaMode) {
        this.antennaMode = antennaMode;
    }

    public int getAntennaOptions() {
        return antennaOptions;
    }

    public void setAntennaOptions(int antennaOptions) {
        this.antennaOptions = antennaOptions;
    }

    public String getAntennaPatternName() {
        return antennaPatternName;
    }

    public void setAntennaPatternName(String antennaPatternName) {
        this.antennaPatternName = antennaPatternName;
    }

    public int getAntennaType() {
        return antennaType;
    }

    public void setAntennaType(int antennaType) {
        this.antennaType = antennaType;
    }

    public int getApSniffEnable() {
        return apSniffEnable;
    }

    public void setApSniffEnable(int apSniffEnable) {
        this.apSniffEnable = apSniffEnable;
    }

    public String getBssId() {
        return bssId;
    }

    /**
     * bssId is stored as given with no MAC format check, so any text or null is accepted.
     */
    public void setBssId(String bssId) {
        this.bssId = bssId;
    }

    public String getChannelListStr() {
        return channelListStr;
    }

    public void setChannelListStr(String channelListStr) {
        this.channelListStr = channelListStr;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    /**
     * Any int is accepted, including 0 and negatives; no range or list check is made.
     */
    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public long getConvertedApIpAddress() {
        return convertedApIpAddress;
    }

    public void setConvertedApIpAddress(long convertedApIpAddress) {
        this.convertedApIpAddress = convertedApIpAddress;
    }

    public String getCountryString() {
        return countryString;
    }

    public void setCountryString(String countryString) {
        this.countryString = countryString;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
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

    public boolean isIsBackhaul() {
        return isBackhaul;
    }

    public void setIsBackhaul(boolean isBackhaul) {
        this.isBackhaul = isBackhaul;
    }

    public String getLastChannelUpdateTime() {
        return lastChannelUpdateTime;
    }

    public void setLastChannelUpdateTime(String lastChannelUpdateTime) {
        this.lastChannelUpdateTime = lastChannelUpdateTime;
    }

    /**
     * The getter keeps the field's lowercase m, so JavaBeans reports the property as
     * locationmodeEnable; renaming either side alone breaks that match.
     */
    public boolean isLocationmodeEnable() {
        return locationmodeEnable;
    }

    public void setLocationmodeEnable(boolean locationmodeEnable) {
        this.locationmodeEnable = locationmodeEnable;
    }

    public int getLomFirstChannel() {
        return lomFirstChannel;
    }

    public void setLomFirstChannel(int lomFirstChannel) {
        this.lomFirstChannel = lomFirstChannel;
    }

    public int getLomFourthChannel() {
        return lomFourthChannel;
    }

    public void setLomFourthChannel(int lomFourthChannel) {
        this.lomFourthChannel = lomFourthChannel;
    }

    public int getLomSecondChannel() {
        return lomSecondChannel;
    }

    public void setLomSecondChannel(int lomSecondChannel) {
        this.lomSecondChannel = lomSecondChannel;
    }

    public int getLomThirdChannel() {
        return lomThirdChannel;
    }

    public void setLomThirdChannel(int lomThirdChannel) {
        this.lomThirdChannel = lomThirdChannel;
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

    public int getMfpProtectionCapability() {
        return mfpProtectionCapability;
    }

    public void setMfpProtectionCapability(int mfpProtectionCapability) {
        this.mfpProtectionCapability = mfpProtectionCapability;
    }

    public int getMfpValidationCapability() {
        return mfpValidationCapability;
    }

    public void setMfpValidationCapability(int mfpValidationCapability) {
        this.mfpValidationCapability = mfpValidationCapability;
    }

    public int getMfpVersionSupported() {
        return mfpVersionSupported;
    }

    public void setMfpVersionSupported(int mfpVersionSupported) {
        this.mfpVersionSupported = mfpVersionSupported;
    }

    /**
     * numberOfClients and numberOfWlans are separate counts starting at 0; neither is derived from
     * a collection.
     */
    public int getNumberOfClients() {
        return numberOfClients;
    }

    public void setNumberOfClients(int numberOfClients) {
        this.numberOfClients = numberOfClients;
    }

    public int getNumberOfWlans() {
        return numberOfWlans;
    }

    public void setNumberOfWlans(int numberOfWlans) {
        this.numberOfWlans = numberOfWlans;
    }

    public int getOperStatus() {
        return operStatus;
    }

    public void setOperStatus(int operStatus) {
        this.operStatus = operStatus;
    }

    public String getParentMacAddress() {
        return parentMacAddress;
    }

    public void setParentMacAddress(String parentMacAddress) {
        this.parentMacAddress = parentMacAddress;
    }

    public int getPhyChannelAssignment() {
        return phyChannelAssignment;
    }

    public void setPhyChannelAssignment(int phyChannelAssignment) {
        this.phyChannelAssignment = phyChannelAssignment;
    }

    public int getPhyTxPowerControl() {
        return phyTxPowerControl;
    }

    public void setPhyTxPowerControl(int phyTxPowerControl) {
        this.phyTxPowerControl = phyTxPowerControl;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    /**
     * powerLevel is not checked against powerListStr or previousPowerLevel; any int is stored.
     */
    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public String getPowerListStr() {
        return powerListStr;
    }

    public void setPowerListStr(String powerListStr) {
        this.powerListStr = powerListStr;
    }

    public int getPreviousChannelNumber() {
        return previousChannelNumber;
    }

    /**
     * Only stores the given value; it does not read channelNumber, so ordering this call against
     * setChannelNumber is up to the caller.
     */
    public void setPreviousChannelNumber(int previousChannelNumber) {
        this.previousChannelNumber = previousChannelNumber;
    }

    public int getPreviousPowerLevel() {
        return previousPowerLevel;
    }

    public void setPreviousPowerLevel(int previousPowerLevel) {
        this.previousPowerLevel = previousPowerLevel;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    public int getRegDomainSupported() {
        return regDomainSupported;
    }

    public void setRegDomainSupported(int regDomainSupported) {
        this.regDomainSupported = regDomainSupported;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getSniffChannelNumber() {
        return sniffChannelNumber;
    }

    public void setSniffChannelNumber(int sniffChannelNumber) {
        this.sniffChannelNumber = sniffChannelNumber;
    }

    public String getSniffServerIpAddress() {
        return sniffServerIpAddress;
    }

    public void setSniffServerIpAddress(String sniffServerIpAddress) {
        this.sniffServerIpAddress = sniffServerIpAddress;
    }

    public int getSwitchPort() {
        return switchPort;
    }

    public void setSwitchPort(int switchPort) {
        this.switchPort = switchPort;
    }

    public boolean isTrackingOptimizedModeCommon() {
        return trackingOptimizedModeCommon;
    }

    /**
     * trackingOptimizedModeCommon is a bare flag; setting it changes no channel or mode field.
     */
    public void setTrackingOptimizedModeCommon(boolean trackingOptimizedModeCommon) {
        this.trackingOptimizedModeCommon = trackingOptimizedModeCommon;
    }

    public int getWlanOverride() {
        return wlanOverride;
    }

    /**
     * wlanOverride is an int code with no link to numberOfWlans; each is set separately.
     */
    public void setWlanOverride(int wlanOverride) {
        this.wlanOverride = wlanOverride;
    }

    public String getLastPowerLevelUpdateTime() {
        return lastPowerLevelUpdateTime;
    }

    public void setLastPowerLevelUpdateTime(String lastPowerLevelUpdateTime) {
        this.lastPowerLevelUpdateTime = lastPowerLevelUpdateTime;
    }

    /**
     * Returns the stored long, 0 if never set; it is not recomputed from deviceIpAddress.
     */
    public long getConvertedDeviceIpAddress() {
        return convertedDeviceIpAddress;
    }

    public void setConvertedDeviceIpAddress(long convertedDeviceIpAddress) {
        this.convertedDeviceIpAddress = convertedDeviceIpAddress;
    }
}
