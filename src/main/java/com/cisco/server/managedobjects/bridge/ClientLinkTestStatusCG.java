/*
 * Holds a per-rate status of a client link test on a device. It stores a data rate string and
 * separate downlink and uplink values for a test index. Partition mask changes run the parent
 * class logic and are then saved through ObjectManager. The object name combines device IP
 * address, test index and data rate.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientLinkTestStatusCG extends DeviceObject{
    public static final String CLASSNAME = "ClientLinkTestStatus";

    // Test index
    public static final long MIN_TEST_INDEX = 1L;
    /**
     * The same 1 to 12 test index range as the other link test classes; the default testIndex of 0
     * is below it.
     */
    public static final long MAX_TEST_INDEX = 12L;

    protected int testIndex = 0;
    /**
     * dataRate starts as null, so the object name ends in "/null" until a rate is set.
     */
    protected String dataRate = null;
    protected int downLink = 0;
    protected int upLink = 0;

    // Attribute ids
    public static final String TEST_INDEX = "testIndex";
    public static final String DATA_RATE = "dataRate";
    public static final String DOWN_LINK = "downLink";
    public static final String UP_LINK = "upLink";

    @Override
    public Class<?> getEntityClass() {
        return ClientLinkTestStatus.class;
    }

    public int getTestIndex() {
        return testIndex;
    }

    public void setTestIndex(int testIndex) {
        this.testIndex = testIndex;
    }

    public String getDataRate() {
        return dataRate;
    }

    public void setDataRate(String dataRate) {
        this.dataRate = dataRate;
    }

    public int getDownLink() {
        return downLink;
    }

    public void setDownLink(int downLink) {
        this.downLink = downLink;
    }

    public int getUpLink() {
        return upLink;
    }

    public void setUpLink(int upLink) {
        this.upLink = upLink;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // The parent class logic runs first, then the mask is set and saved, so the stored status
        // has the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        ClientLinkTestStatusCG obj = (ClientLinkTestStatusCG)
            ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // Because the data rate is part of the name, two statuses for the same test index but
        // different rates get different names; for test 2 with a null rate the name ends with
        // "/2/null".
        StringBuilder key = new StringBuilder();
        key.append("ClientLinkTestStatus ");
        key.append(getDeviceIpAddress());
        key.append("/" + getTestIndex());
        key.append("/" + getDataRate());
        return key.toString();
    }
}
