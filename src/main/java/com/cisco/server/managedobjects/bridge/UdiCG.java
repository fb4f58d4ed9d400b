/*
 * Holds the inventory identity of one physical component on a device: its physical index and its
 * name, description, product id, version id and serial number strings. The index defaults to 0 and
 * the strings default to null until they are set. getObjectName labels the component by device
 * address and physical index. propagatePartitionMask applies a new mask to the object and then
 * saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The Unique Device Identifier (UDI) of a physical component,
 * including its product identifier string.
 */
public abstract class UdiCG extends DeviceObject {

    /*
     * Class name
     */
    public static final String CLASSNAME = "Udi";


    // Monitor Attributes

    /**
     * The value represents the physical index of the component.
     */
    protected int physicalIndex = 0;

    /**
     * The name of the component.
     */
    protected String productName = null;

    /**
     * A textual description of the component.
     */
    protected String productDescription = null;

    /**
     * The product identifier string for the component.
     */
    protected String productId = null;

    /**
     * The component's version identifier string.
     */
    protected String versionId = null;

    /**
     * The component's serial number
     */
    protected String serialNumber = null;

    // Monitor Attribute Names
    public static final String PHYSICAL_INDEX = "physicalIndex";
    /**
     * Each attribute name string equals the name of the field it stands for.
     */
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_DESCRIPTION = "productDescription";
    public static final String PRODUCT_ID = "productId";
    public static final String VERSION_ID = "versionId";
    public static final String SERIAL_NUMBER = "serialNumber";

    // Getter and setter methods for Monitor Attributes

    @Override
    public Class<?> getEntityClass() {
        // Reports the concrete Udi subclass as the entity type, not this abstract base.
        return Udi.class;
    }

    public int getPhysicalIndex() {
        return physicalIndex;
    }

    public void setPhysicalIndex(int physicalIndex) {
        this.physicalIndex = physicalIndex;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    // CG Overrides
 	@Override
 	public void propagatePartitionMask(PartitionMask mask ) throws InternalException,
			ObjectNotFoundException, ValidationException {
		// The superclass runs first and the save comes last, so the persisted record carries the
		// new mask.
		super.propagatePartitionMask(mask);

		setPartitionMask(mask);

		com.cisco.server.managedobjects.bridge.UdiCG entity = (com.cisco.server.managedobjects.bridge.UdiCG) ObjectManager
				.getInstance().saveObject(this);
	}
 	@Override
 	public String getObjectName(){
 		// The label is "Udi", a space, the device IP address, a slash and the physical index. With
 		// index 3 the label ends in "/3". A device address that has not been set appears as
 		// "null", because string concatenation turns a null reference into that text.
 		StringBuilder builder = new StringBuilder();
 		
 		builder.append(Udi.CLASSNAME + " " + getDeviceIpAddress());
 		builder.append("/" + getPhysicalIndex());
 		
 		return builder.toString();
 	}
}
