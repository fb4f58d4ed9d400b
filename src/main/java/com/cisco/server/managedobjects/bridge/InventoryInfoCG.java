/*
 * Holds one device's inventory record as plain properties: descriptive strings, hardware-presence
 * flags and a count of supported APs, each with a getter, a setter and a public constant holding
 * the property's name. Setters store values exactly as given with no checks, so null strings and
 * any int are accepted. propagatePartitionMask passes a partition mask up to DeviceObject, records
 * it on this object and then saves the object, while getObjectName builds a display label from the
 * device IP address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Inventory information
 */
public abstract class InventoryInfoCG extends DeviceObject {

    public static final String CLASSNAME = "InventoryInfo";
    /**
     * Only isForeignAPSupported starts true; every other flag starts false, strings start null and
     * numberOfAPsSupported starts at 0, so a freshly built object reports foreign AP support until
     * a setter changes it.
     */
    public static final boolean DEFAULT_IS_FOREIGN_APSUPPORTED = true;

    protected String inventoryDescription = null;
    protected String machineModel = null;
    protected String serialNumber = null;
    protected String maintenanceLevel = null;
    protected String burnedInMacAddress = null;
    protected boolean isGigECardPresent = false;
    protected boolean isCryptoCardPresent = false;
    protected String productVersion = null;
    protected boolean isForeignAPSupported = DEFAULT_IS_FOREIGN_APSUPPORTED;
    protected String manufacturerName = null;
    protected String emrgVerInfo = null;
    protected int numberOfAPsSupported = 0;
    protected boolean isCryptoCardTwoPresent = false;

    /**
     * Returns the concrete InventoryInfo class rather than this abstract base class.
     */
    public Class<?> getEntityClass() {
	return InventoryInfo.class;
    }

    /**
     * Each name constant spells its field's name exactly, here inventoryDescription; when renaming
     * a field, change its constant too so the two stay identical.
     */
    public static final String INVENTORY_DESCRIPTION = "inventoryDescription";
    public String getInventoryDescription(){
        return inventoryDescription;
    }
    public void setInventoryDescription(String value){
        inventoryDescription = value;
    }
    
    public static final String MACHINE_MODEL = "machineModel";
    public String getMachineModel(){
        return machineModel;
    }
    public void setMachineModel(String value){
        machineModel = value;
    }
  
    public static final String SERIAL_NUMBER = "serialNumber";
    public String getSerialNumber(){
        return serialNumber;
    }
    public void setSerialNumber(String value){
        serialNumber = value;
    }
    
    public static final String MAINTENANCE_LEVEL = "maintenanceLevel";
    public String getMaintenanceLevel(){
        return maintenanceLevel;
    }
    public void setMaintenanceLevel(String value){
        maintenanceLevel = value;
    }
  
    public static final String BURNED_IN_MAC_ADDRESS = "burnedInMacAddress";
    public String getBurnedInMacAddress(){
        return burnedInMacAddress;
    }
    public void setBurnedInMacAddress(String value){
        burnedInMacAddress = value;
    }
    
    public static final String IS_GIG_ECARD_PRESENT = "isGigECardPresent";
    public boolean getIsGigECardPresent(){
        return isGigECardPresent;
    }
    public void setIsGigECardPresent(boolean value){
        isGigECardPresent = value;
    }

    public static final String IS_CRYPTO_CARD_PRESENT = "isCryptoCardPresent";
    public boolean getIsCryptoCardPresent(){
        return isCryptoCardPresent;
    }
    public void setIsCryptoCardPresent(boolean value){
        isCryptoCardPresent = value;
    }
  
    public static final String PRODUCT_VERSION = "productVersion";
    public String getProductVersion(){
        return productVersion;
    }
    public void setProductVersion(String value){
        productVersion = value;
    }
    
    public static final String IS_FOREIGN_APSUPPORTED = "isForeignAPSupported";
    public boolean getIsForeignAPSupported(){
        return isForeignAPSupported;
    }
    public void setIsForeignAPSupported(boolean value){
        isForeignAPSupported = value;
    }
     
    public static final String MANUFACTURER_NAME = "manufacturerName";
    public String getManufacturerName(){
        return manufacturerName;
    }
    public void setManufacturerName(String value){
        manufacturerName = value;
    }
     
    public static final String EMRG_VER_INFO = "emrgVerInfo";
    public String getEmrgVerInfo(){
        return emrgVerInfo;
    }
    public void setEmrgVerInfo(String value){
        emrgVerInfo = value;
    }
    /**
     * No range is enforced: zero or negative counts are stored unchanged, and 0 is also the
     * starting value.
     */
    public static final String NUMBER_OF_APS_SUPPORTED = "numberOfAPsSupported";
    public int getNumberOfAPsSupported(){
        return numberOfAPsSupported;
    }
    public void setNumberOfAPsSupported(int value){
        numberOfAPsSupported = value;
    }
  
    public static final String IS_CRYPTO_CARD_TWO_PRESENT = "isCryptoCardTwoPresent";
    public boolean getIsCryptoCardTwoPresent(){
        return isCryptoCardTwoPresent;
    }
    public void setIsCryptoCardTwoPresent(boolean value){
        isCryptoCardTwoPresent = value;
    }
  
    /**
     * Runs DeviceObject's propagation first, then sets this object's own mask, then saves; saving
     * last means the stored state already carries the new mask. If the super step throws, neither
     * the local setPartitionMask call nor the save runs, and any save exception passes straight
     * out.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        InventoryInfoCG ciD = 
            (InventoryInfoCG) ObjectManager.getInstance().saveObject(this);
    }
    
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append(CLASSNAME).append(" ").append(getDeviceIpAddress());
        return name.toString();
    }
}
