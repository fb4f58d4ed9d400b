/*
 * Holds the identity of one physical entity on an access point: its index, product name,
 * description, product ID, version ID, serial number and physical class. The physical-class
 * constants give the class codes, and IosApUdi checks for the chassis code before copying the
 * product ID and serial number onto the matching IosAp. propagatePartitionMask runs the inherited
 * propagation, then sets the mask and saves this object through the ObjectManager. getObjectName
 * labels the entity by device address and physical index.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IosApUdiCG extends DeviceObject
{
    // Class name and member constants
    public static final String CLASSNAME = "IosApUdi";

    // physicalClass enumeration maps
    public static final int ENUM_PHYSICAL_CLASS_OTHER = 1;
    public static final int ENUM_PHYSICAL_CLASS_UNKNOWN = 2;
    public static final int ENUM_PHYSICAL_CLASS_CHASSIS = 3;
    public static final int ENUM_PHYSICAL_CLASS_BACKPLANE = 4;
    public static final int ENUM_PHYSICAL_CLASS_CONTAINER = 5;
    public static final int ENUM_PHYSICAL_CLASS_POWER_SUPPLY = 6;
    public static final int ENUM_PHYSICAL_CLASS_FAN = 7;
    public static final int ENUM_PHYSICAL_CLASS_SENSOR = 8;
    public static final int ENUM_PHYSICAL_CLASS_MODULE = 9;
    public static final int ENUM_PHYSICAL_CLASS_PORT = 10;
    public static final int ENUM_PHYSICAL_CLASS_STACK = 11;
    /**
     * Equals the number of class codes, which run from 1 to 11 without gaps, so it also equals the
     * highest code.
     */
    public static final int ENUM_PHYSICAL_CLASS__COUNT = 11;

    // -------------------------------------------------------------------------

    public IosApUdiCG ()
    {
        super();
    }

    /**
     * Returns IosApUdi, the concrete subclass that adds the discovery and refresh hooks.
     */
    public Class<?> getEntityClass()
    {
        return IosApUdi.class;
    }

    // -------------------------------------------------------------------------

    // Attributes
    protected int physicalIndex = 0;

    public int getPhysicalIndex ()
    {
        return physicalIndex;
    }

    public void setPhysicalIndex (int input)
    {
        this.physicalIndex = input;
    }
    static public final String PHYSICAL_INDEX = "physicalIndex";

    protected String productName = null;

    public String getProductName ()
    {
        return productName;
    }

    public void setProductName (String input)
    {
        this.productName = input;
    }
    static public final String PRODUCT_NAME = "productName";

    protected String productDescription = null;

    public String getProductDescription ()
    {
        return productDescription;
    }

    public void setProductDescription (String input)
    {
        this.productDescription = input;
    }
    static public final String PRODUCT_DESCRIPTION = "productDescription";

    /**
     * IosApUdi trims this value when copying it to the IosAp, so on a chassis entry a null product
     * ID raises an exception there, which is caught and logged.
     */
    protected String productId = null;

    public String getProductId ()
    {
        return productId;
    }

    public void setProductId (String input)
    {
        this.productId = input;
    }
    static public final String PRODUCT_ID = "productId";

    protected String versionId = null;

    public String getVersionId ()
    {
        return versionId;
    }

    public void setVersionId (String input)
    {
        this.versionId = input;
    }
    static public final String VERSION_ID = "versionId";

    /**
     * On refresh, IosApUdi compares the previous entry's serial number with this field to decide
     * whether to copy it to the IosAp again.
     */
    protected String serialNumber = null;

    public String getSerialNumber ()
    {
        return serialNumber;
    }

    public void setSerialNumber (String input)
    {
        this.serialNumber = input;
    }
    static public final String SERIAL_NUMBER = "serialNumber";

    /**
     * 0 matches none of the class codes, so an entity whose class was never set is not treated as
     * a chassis.
     */
    protected int physicalClass = 0;

    public int getPhysicalClass ()
    {
        return physicalClass;
    }

    public void setPhysicalClass (int input)
    {
        this.physicalClass = input;
    }
    static public final String PHYSICAL_CLASS = "physicalClass";

    // -------------------------------------------------------------------------

    public void propagatePartitionMask (PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException  
    {
        super.propagatePartitionMask(mask);

        // Set partitionMask and save object
        setPartitionMask((mask));
        // Saved only after the inherited propagation and setPartitionMask have both completed.
        IosApUdiCG ret = (IosApUdiCG)ObjectManager.getInstance().saveObject(this);
    }

    /*
     * Get some kind of printable name that a human can understand or be able to find easily
     */
    public String getObjectName(){
        StringBuilder objectName = new StringBuilder();

        objectName.append( "IosApUdi ");
        objectName.append( this.getDeviceIpAddress());
        objectName.append( "/" +getPhysicalIndex());

        return objectName.toString();
    }
    
    public boolean isIosApFamilyObject()
    {
    	return true;
    }
}
