/*
 * Keeps one device's NTP polling interval; the object saves itself when a partition mask is
 * propagated and names itself by device address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class NtpDataCG extends DeviceObject
{
    public static final String CLASSNAME = "NtpData";
    public static final int DEFAULT_NTP_POLLING_INTERVAL = 86400;
    /**
     * These bounds are only declared: setNtpPollingInterval stores any int, so callers must keep
     * the value between 3600 and 604800 themselves.
     */
    public static final long MIN_NTP_POLLING_INTERVAL = 3600;
    public static final long MAX_NTP_POLLING_INTERVAL = 604800;

    public Class<?> getEntityClass() { return NtpData.class; }

    /**
     * Starts at the same value as DEFAULT_NTP_POLLING_INTERVAL, so a change to one has to be made
     * to the other as well.
     */
    protected int ntpPollingInterval = 86400; 

    public static final String NTP_POLLING_INTERVAL = "ntpPollingInterval";

    public NtpDataCG()
    {
    } //lint !e1541

    public int getNtpPollingInterval() { return ntpPollingInterval; }
    public void setNtpPollingInterval(int value) { ntpPollingInterval = value; }

    public void propagatePartitionMask(PartitionMask PartitionMaskGroup)
    throws InternalException, ObjectNotFoundException,
           ValidationException
    {
        super.propagatePartitionMask(PartitionMaskGroup);
        setPartitionMask(PartitionMaskGroup);
        NtpDataCG newobj = (NtpDataCG) ObjectManager.getInstance().saveObject(this);
        return;
    } //lint !e1541

    /**
     * Get the object name.
     *
     * @return the object name
     */
    public String getObjectName()
    {
        StringBuilder sbuf = new StringBuilder();

        sbuf.append("NtpData ");
        sbuf.append(getDeviceIpAddress());

        return sbuf.toString();
    }

}
