/*
 * Carries transmit-power data for one radio interface of an access point, keyed by ifIndex: a
 * count of supported levels, eight fixed level slots and a current level. Every value is a plain
 * int defaulting to 0, and no method relates the count to the slots, so callers decide which slots
 * are meaningful. propagatePartitionMask defers to the inherited propagation first, then sets the
 * mask on this object and saves it through the ObjectManager singleton. getObjectName and
 * isIosApFamilyObject supply the object's label and family flag.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IosApTxPowerLevelCG extends DeviceObject
{
    // Class name and member constants
    public static final String CLASSNAME = "IosApTxPowerLevel";

    // -------------------------------------------------------------------------

    public IosApTxPowerLevelCG ()
    {
        super();
    }

    /**
     * Returns the concrete IosApTxPowerLevel class, not this abstract base.
     */
    public Class<?> getEntityClass()
    {
        return IosApTxPowerLevel.class;
    }

    // -------------------------------------------------------------------------

    // Attributes
    protected int ifIndex = 0;
    /**
     * Nothing here limits this count to the eight slots below; a value such as 12 is stored as
     * given.
     */
    protected int numberSupportedPowerLevels = 0;
    /**
     * Slots 1 to 8 are independent fields, so a slot beyond numberSupportedPowerLevels keeps
     * whatever was last set, or 0.
     */
    protected int txPowerLevel1 = 0;
    protected int txPowerLevel2 = 0;
    protected int txPowerLevel3 = 0;
    protected int txPowerLevel4 = 0;
    protected int txPowerLevel5 = 0;
    protected int txPowerLevel6 = 0;
    protected int txPowerLevel7 = 0;
    protected int txPowerLevel8 = 0;
    /**
     * Stored independently of the eight slots; no check here ties it to any of them.
     */
    protected int currentTxPowerLevel = 0;

    public int getIfIndex ()
    {
        return this.ifIndex;
    }

    public void setIfIndex (int inputIfIndex)
    {
        this.ifIndex = inputIfIndex;
    }

    /**
     * Spelled exactly as the field it names; renaming a field means updating its constant, and the
     * same holds for each constant below.
     */
    static public final String IF_INDEX = "ifIndex";

    public int getNumberSupportedPowerLevels ()
    {
        return this.numberSupportedPowerLevels;
    }

    public void setNumberSupportedPowerLevels (int inputNumberSupportedPowerLevels)
    {
        this.numberSupportedPowerLevels = inputNumberSupportedPowerLevels;
    }

    static public final String NUMBER_SUPPORTED_POWER_LEVELS = "numberSupportedPowerLevels";

    public int getTxPowerLevel1 ()
    {
        return this.txPowerLevel1;
    }

    public void setTxPowerLevel1 (int inputTxPowerLevel1)
    {
        this.txPowerLevel1 = inputTxPowerLevel1;
    }

    static public final String TX_POWER_LEVEL1 = "txPowerLevel1";

    public int getTxPowerLevel2 ()
    {
        return this.txPowerLevel2;
    }

    public void setTxPowerLevel2 (int inputTxPowerLevel2)
    {
        this.txPowerLevel2 = inputTxPowerLevel2;
    }

    static public final String TX_POWER_LEVEL2 = "txPowerLevel2";

    public int getTxPowerLevel3 ()
    {
        return this.txPowerLevel3;
    }

    public void setTxPowerLevel3 (int inputTxPowerLevel3)
    {
        this.txPowerLevel3 = inputTxPowerLevel3;
    }

    static public final String TX_POWER_LEVEL3 = "txPowerLevel3";

    public int getTxPowerLevel4 ()
    {
        return this.txPowerLevel4;
    }

    public void setTxPowerLevel4 (int inputTxPowerLevel4)
    {
        this.txPowerLevel4 = inputTxPowerLevel4;
    }

    static public final String TX_POWER_LEVEL4 = "txPowerLevel4";

    public int getTxPowerLevel5 ()
    {
        return this.txPowerLevel5;
    }

    public void setTxPowerLevel5 (int inputTxPowerLevel5)
    {
        this.txPowerLevel5 = inputTxPowerLevel5;
    }

    static public final String TX_POWER_LEVEL5 = "txPowerLevel5";

    public int getTxPowerLevel6 ()
    {
        return this.txPowerLevel6;
    }

    public void setTxPowerLevel6 (int inputTxPowerLevel6)
    {
        this.txPowerLevel6 = inputTxPowerLevel6;
    }

    static public final String TX_POWER_LEVEL6 = "txPowerLevel6";

    public int getTxPowerLevel7 ()
    {
        return this.txPowerLevel7;
    }

    public void setTxPowerLevel7 (int inputTxPowerLevel7)
    {
        this.txPowerLevel7 = inputTxPowerLevel7;
    }

    static public final String TX_POWER_LEVEL7 = "txPowerLevel7";

    public int getTxPowerLevel8 ()
    {
        return this.txPowerLevel8;
    }

    public void setTxPowerLevel8 (int inputTxPowerLevel8)
    {
        this.txPowerLevel8 = inputTxPowerLevel8;
    }

    static public final String TX_POWER_LEVEL8 = "txPowerLevel8";

    public int getCurrentTxPowerLevel ()
    {
        return this.currentTxPowerLevel;
    }

    public void setCurrentTxPowerLevel (int inputCurrentTxPowerLevel)
    {
        this.currentTxPowerLevel = inputCurrentTxPowerLevel;
    }

    static public final String CURRENT_TX_POWER_LEVEL = "currentTxPowerLevel";


    // -------------------------------------------------------------------------

    public void propagatePartitionMask (PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException  
    {
        // Inherited propagation must succeed first; if it throws, the mask is not set here and
        // nothing is saved.
        super.propagatePartitionMask(mask);

        // Set partitionMask and save object
        setPartitionMask((mask));
        IosApTxPowerLevelCG ret = (IosApTxPowerLevelCG)ObjectManager.getInstance().saveObject(this);
    }

    /*
     * Get some kind of printable name that a human can understand or be able to find easily
     */
    public String getObjectName(){
        StringBuilder objectName = new StringBuilder();

        objectName.append( "IosApTxPowerLevel ");
        objectName.append( this.getDeviceIpAddress());
        objectName.append( "/" +getIfIndex());

        return objectName.toString();
    }
    
    /**
     * Returns true unconditionally, marking this object as part of the IosAp family.
     */
    public boolean isIosApFamilyObject()
    {
    	return true;
    }

}
