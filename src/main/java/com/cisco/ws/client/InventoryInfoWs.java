/*
 * Describes a single device's hardware and software inventory as mutable fields set one by one and
 * read back unchanged: text values for identity, model and version strings, boolean flags for
 * installed cards and capabilities, and integers for a supported count and a provision state. No
 * method reads more than one field, so nothing keeps related values such as deviceIpAddress and
 * parentDeviceIpAddress consistent. The class is Serializable under a fixed version number.
 */
package com.cisco.ws.client;

/**
 * Inventory record of a regional server's InventoryInfo objects, as its InventoryApi returns it.
 */
public class InventoryInfoWs implements java.io.Serializable {

    /**
     * Fixed at 1 so records with added or missing fields still deserialize, with defaults filling
     * the gaps; altering it rejects previously written data.
     */
    private static final long serialVersionUID = 1L;

    private String burnedInMacAddress;
    private String deviceIpAddress;
    private String emrgVerInfo;
    private String inventoryDescription;
    /**
     * These four boolean fields keep their is prefix in the field name, so their getters read
     * isIs...; under JavaBeans rules the exposed property names then keep the is prefix too, and
     * renaming either the field or the getter alone changes the property name.
     */
    private boolean isCryptoCardPresent;
    private boolean isCryptoCardTwoPresent;
    private boolean isForeignAPSupported;
    private boolean isGigECardPresent;
    private String machineModel;
    private String maintenanceLevel;
    private String manufacturerName;
    /**
     * Defaults to 0 and accepts any int, including negatives; nothing here checks it.
     */
    private int numberOfAPsSupported;
    private String parentDeviceIpAddress;
    private String productVersion;
    /**
     * An int code passed through without interpretation; provisionState on the other record
     * classes is a separate field with no link to this one.
     */
    private int provisionState;
    private String serialNumber;

    public String getBurnedInMacAddress() {
        return burnedInMacAddress;
    }

    public void setBurnedInMacAddress(String burnedInMacAddress) {
        this.burnedInMacAddress = burnedInMacAddress;
    }

    public String getDeviceIpAddress() {
        return deviceIpAddress;
    }

    public void setDeviceIpAddress(String deviceIpAddress) {
        this.deviceIpAddress = deviceIpAddress;
    }

    public String getEmrgVerInfo() {
        return emrgVerInfo;
    }

    public void setEmrgVerInfo(String emrgVerInfo) {
        this.emrgVerInfo = emrgVerInfo;
    }

    public String getInventoryDescription() {
        return inventoryDescription;
    }

    public void setInventoryDescription(String inventoryDescription) {
        this.inventoryDescription = inventoryDescription;
    }

    public boolean isIsCryptoCardPresent() {
        return isCryptoCardPresent;
    }

    public void setIsCryptoCardPresent(boolean isCryptoCardPresent) {
        this.isCryptoCardPresent = isCryptoCardPresent;
    }

    public boolean isIsCryptoCardTwoPresent() {
        return isCryptoCardTwoPresent;
    }

    public void setIsCryptoCardTwoPresent(boolean isCryptoCardTwoPresent) {
        this.isCryptoCardTwoPresent = isCryptoCardTwoPresent;
    }

    public boolean isIsForeignAPSupported() {
        return isForeignAPSupported;
    }

    public void setIsForeignAPSupported(boolean isForeignAPSupported) {
        this.isForeignAPSupported = isForeignAPSupported;
    }

    public boolean isIsGigECardPresent() {
        return isGigECardPresent;
    }

    public void setIsGigECardPresent(boolean isGigECardPresent) {
        this.isGigECardPresent = isGigECardPresent;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public void setMachineModel(String machineModel) {
        this.machineModel = machineModel;
    }

    public String getMaintenanceLevel() {
        return maintenanceLevel;
    }

    public void setMaintenanceLevel(String maintenanceLevel) {
        this.maintenanceLevel = maintenanceLevel;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public int getNumberOfAPsSupported() {
        return numberOfAPsSupported;
    }

    public void setNumberOfAPsSupported(int numberOfAPsSupported) {
        this.numberOfAPsSupported = numberOfAPsSupported;
    }

    public String getParentDeviceIpAddress() {
        return parentDeviceIpAddress;
    }

    public void setParentDeviceIpAddress(String parentDeviceIpAddress) {
        this.parentDeviceIpAddress = parentDeviceIpAddress;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public int getProvisionState() {
        return provisionState;
    }

    public void setProvisionState(int provisionState) {
        this.provisionState = provisionState;
    }

    /**
     * Returned exactly as stored, so comparisons between records must handle case or whitespace
     * differences themselves.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
