/*
 * Holds the index and MAC address of a client link test on a device. It persists partition mask
 * changes through ObjectManager and names itself by device IP address and test index.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientLinkTestCG extends DeviceObject{
    public static final String CLASSNAME = "ClientLinkTest";

    // Test index
    public static final long MIN_TEST_INDEX = 1L;
    /**
     * Valid test indexes lie between 1 and 12, but the default testIndex of 0 falls below
     * MIN_TEST_INDEX, and setTestIndex stores whatever value it receives.
     */
    public static final long MAX_TEST_INDEX = 12L;

    protected int testIndex = 0;
    protected String testMacAddress = null;

    // Attribute ids
    public static final String TEST_INDEX = "testIndex";
    public static final String TEST_MAC_ADDRESS = "testMacAddress";

    @Override
    public Class<?> getEntityClass() {
        return ClientLinkTest.class;
    }

    public int getTestIndex() {
        return testIndex;
    }

    public void setTestIndex(int testIndex) {
        this.testIndex = testIndex;
    }

    public String getTestMacAddress() {
        return testMacAddress;
    }

    public void setTestMacAddress(String testMacAddress) {
        this.testMacAddress = testMacAddress;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // The parent class logic runs before the mask is set locally and saved, so the saved
        // record holds the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        ClientLinkTestCG obj = (ClientLinkTestCG)
            ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // For testIndex 3 the name is "ClientLinkTest ", then the device IP, then "/3"; a null IP
        // is appended as "null".
        StringBuilder key = new StringBuilder();
        key.append("ClientLinkTest ");
        key.append(getDeviceIpAddress());
        key.append("/" + getTestIndex());
        return key.toString();
    }
}
