/*
 * Holds the image pre-download state of one access point, parented to its Lrad and keyed by the
 * controller address that DeviceObject carries. getObjectName labels the entry by controller
 * address and parent id.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public class ApImagePreDownload extends DeviceObject {

    public static final String CLASSNAME = "ApImagePreDownload";

    @Override
    public Class<?> getEntityClass() {
        return ApImagePreDownload.class;
    }

    @Override
    public String getObjectName() {
        return "ApImagePreDownload " + getDeviceIpAddress() + " " + getParentId();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
