/*
 * Records the outcome of an authentication diagnostic test: the client MAC address, a completion
 * flag, a response status code and the EAP method name. The setters store values as given,
 * starting from null, false and 0. propagatePartitionMask propagates through the superclass, sets
 * the mask on this object and hands it to the ObjectManager instance's saveObject. getObjectName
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
 * attributes of class AuthenticationDiagTestResult
 * @see com.cisco.server.managedobjects.client.AuthenticationDiagTestResult
 */
public abstract class AuthenticationDiagTestResultCG
    extends DeviceObject
{
    public static final String CLASSNAME = "AuthenticationDiagTestResult";

    protected String macAddress = null;
    /**
     * False until set, so an unfilled result reads as authentication not completed.
     */
    protected boolean isAuthCompleted = false;
    protected int respStatus = 0;
    /**
     * Free text with no list of allowed values in this class; null until set.
     */
    protected String eapMethod = null;

// attribute names
    public static final String MAC_ADDRESS = "macAddress";
    public static final String IS_AUTH_COMPLETED = "isAuthCompleted";
    public static final String RESP_STATUS = "respStatus";
    public static final String EAP_METHOD = "eapMethod";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.client.AuthenticationDiagTestResult.class;
    }

    public String getMacAddress()
    {
       return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
       this.macAddress = macAddress;
    }

    public boolean getIsAuthCompleted()
    {
       return isAuthCompleted;
    }

    public void setIsAuthCompleted(boolean isAuthCompleted)
    {
       this.isAuthCompleted = isAuthCompleted;
    }

    public int getRespStatus()
    {
       return respStatus;
    }

    public void setRespStatus(int respStatus)
    {
       this.respStatus = respStatus;
    }

    public String getEapMethod()
    {
       return eapMethod;
    }

    public void setEapMethod(String eapMethod)
    {
       this.eapMethod = eapMethod;
    }

    /**
     * The cast of saveObject's result to this class fails with ClassCastException if another type
     * comes back.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        AuthenticationDiagTestResultCG self = (AuthenticationDiagTestResultCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * For device IP D and MAC M the label is "AuthenticationDiagTestResult D/M".
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());
        buf.append("/" + this.getMacAddress());

        return buf.toString();
    }
}
