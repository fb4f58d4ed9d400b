/*
 * Holds the outcome of a scheduled download on one controller, parented to its ScheduleDownload:
 * the controller address, the transfer status reported by the controller (12 is success) and the
 * reboot status (2 pending, 3 done, 4 failed). getObjectName labels the result by controller
 * address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Plain attribute holder for one controller's result. It has no associations of its own; its
 * parent link comes from ManagedObject.
 */
public class ScheduleDownloadResults extends ManagedObject {

    public static final String CLASSNAME = "ScheduleDownloadResults";

    protected String deviceIPAddress = null;
    /**
     * Starts at 0, a value outside every status code listed above, until the controller reports
     * back.
     */
    protected int transferStatus = 0;
    /**
     * Also starts at 0, outside the codes 2, 3 and 4 listed above.
     */
    protected int rebootStatus = 0;

    public static final String DEVICE_IPADDRESS = "deviceIPAddress";
    public static final String TRANSFER_STATUS = "transferStatus";
    public static final String REBOOT_STATUS = "rebootStatus";

    public String getDeviceIPAddress() {
        return deviceIPAddress;
    }

    public void setDeviceIPAddress(String deviceIPAddress) {
        this.deviceIPAddress = deviceIPAddress;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }

    public int getRebootStatus() {
        return rebootStatus;
    }

    public void setRebootStatus(int rebootStatus) {
        this.rebootStatus = rebootStatus;
    }

    @Override
    public Class<?> getEntityClass() {
        return ScheduleDownloadResults.class;
    }

    @Override
    public String getObjectName() {
        // A result with no address set gets the label "ScheduleDownloadResults null".
        return "ScheduleDownloadResults " + getDeviceIPAddress();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The same mask steps as ScheduleDownload: the empty base call, then the mask object is
        // stored as given and saved at once.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
