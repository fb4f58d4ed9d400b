/*
 * Records the outcome of an association diagnostic test: the client MAC address, whether
 * association completed, and a response status code. Fields start at null, false and 0 and are set
 * only through the setters. propagatePartitionMask has the superclass propagate the mask, sets it
 * on this object and passes the object to the ObjectManager instance's saveObject. getObjectName
 * labels the result by class name, device IP and MAC address.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class providing getters and setters for the
 * attributes of class AssociationDiagTestResult
 * @see com.cisco.server.managedobjects.client.AssociationDiagTestResult
 */
public abstract class AssociationDiagTestResultCG
    extends DeviceObject
{
    public static final String CLASSNAME = "AssociationDiagTestResult";

    protected String macAddress = null;
    /**
     * Starts false, so a result that was never filled in reads as not completed.
     */
    protected boolean isAssocCompleted = false;
    protected int respStatus = 0;

// attribute names
    public static final String MAC_ADDRESS = "macAddress";
    public static final String IS_ASSOC_COMPLETED = "isAssocCompleted";
    public static final String RESP_STATUS = "respStatus";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.client.AssociationDiagTestResult.class;
    }

    public String getMacAddress()
    {
       return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
       this.macAddress = macAddress;
    }

    public boolean getIsAssocCompleted()
    {
       return isAssocCompleted;
    }

    public void setIsAssocCompleted(boolean isAssocCompleted)
    {
       this.isAssocCompleted = isAssocCompleted;
    }

    public int getRespStatus()
    {
       return respStatus;
    }

    public void setRespStatus(int respStatus)
    {
       this.respStatus = respStatus;
    }

    /**
     * The mask is set before the save call so the saved object holds the value just propagated.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        AssociationDiagTestResultCG self = (AssociationDiagTestResultCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * An unset MAC address appears as "null", as in "AssociationDiagTestResult D/null".
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());
        buf.append("/" + this.getMacAddress());

        return buf.toString();
    }
}
