/*
 * Holds one CiscoSnmpError record tied to a device: a manager address and its type, a request id,
 * an error code and a description, each in a plain field with a get/set pair. The int constants
 * list the codes the address type can take, and the String constants give each field's property
 * name. propagatePartitionMask runs the inherited propagation, stamps the mask on this object and
 * then saves it through the shared ObjectManager instance, so the stored record carries the new
 * mask. getObjectName builds a readable label from the device address and the three key values.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base object class for type: CiscoSnmpError.
 */

public abstract class CiscoSnmpErrorCG extends DeviceObject
{
    //================== Constants ================================

    /** Entity class name. */
    public static final String CLASSNAME = "CiscoSnmpError";

    /**
     * ENUM: ManagerAddressType.
     * "ManagerAddressType for CiscoSnmpError"
     */
    public static final int ENUM_MANAGER_ADDRESS_TYPE_UNKNOWN = 0;
    /**
     * The address type codes are not contiguous: UNKNOWN through IPV6Z run 0 to 4, then DNS jumps
     * to 16. So ENUM_MANAGER_ADDRESS_TYPE__COUNT (6) counts the constants and cannot serve as an
     * upper bound on a valid code. managerAddressType starts at 0, which is UNKNOWN.
     */
    public static final int ENUM_MANAGER_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_MANAGER_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_MANAGER_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_MANAGER_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_MANAGER_ADDRESS_TYPE_DNS = 16;
    /** Number of enumeration values. */
    public static final int ENUM_MANAGER_ADDRESS_TYPE__COUNT = 6;


    /** Constant for max string length of ManagerAddress, from table CiscoSnmpError. */
    public static final int MAX_LENGTH_MANAGER_ADDRESS = 255;


    //================== Instance Variables =======================

    /** Value for field "ManagerAddressType", from table CiscoSnmpError. */
    protected int managerAddressType = 0;

    /** Value for field "ManagerAddress", from table CiscoSnmpError. */
    protected String managerAddress = null;

    /** Value for field "RequestId", from table CiscoSnmpError. */
    protected long requestId = 0L;

    /** Value for field "ErrorCode", from table CiscoSnmpError. */
    protected long errorCode = 0L;

    /** Value for field "ErrorDescription", from table CiscoSnmpError. */
    protected String errorDescription = null;


    //================== Property Names ===========================

    public static final String MANAGER_ADDRESS_TYPE = "managerAddressType";

    /**
     * Each of these strings is spelled exactly like its field, so a renamed field needs its
     * constant renamed too.
     */
    public static final String MANAGER_ADDRESS = "managerAddress";

    public static final String REQUEST_ID = "requestId";

    public static final String ERROR_CODE = "errorCode";

    public static final String ERROR_DESCRIPTION = "errorDescription";

    //================== Entity Class =============================

    /** Returns the Class for the Entity Object. */
    public Class<?> getEntityClass() { return CiscoSnmpError.class; }

    //================== Accessors ================================

    /**
     * Returns the value of the "ManagerAddressType" field, from table CiscoSnmpError.
     */
    public int getManagerAddressType() { return managerAddressType; }

    /**
     * Sets the value of the "ManagerAddressType" field, from table CiscoSnmpError.
     */
    public void setManagerAddressType(int val) { managerAddressType = val; }


    /**
     * Returns the value of the "ManagerAddress" field, from table CiscoSnmpError.
     */
    public String getManagerAddress() { return managerAddress; }

    /**
     * Sets the value of the "ManagerAddress" field, from table CiscoSnmpError.
     */
    public void setManagerAddress(String val) { managerAddress = val; }


    /**
     * Returns the value of the "RequestId" field, from table CiscoSnmpError.
     */
    public long getRequestId() { return requestId; }

    /**
     * Sets the value of the "RequestId" field, from table CiscoSnmpError.
     */
    public void setRequestId(long val) { requestId = val; }


    /**
     * Returns the value of the "ErrorCode" field, from table CiscoSnmpError.
     */
    public long getErrorCode() { return errorCode; }

    /**
     * Sets the value of the "ErrorCode" field, from table CiscoSnmpError.
     */
    public void setErrorCode(long val) { errorCode = val; }


    /**
     * Returns the value of the "ErrorDescription" field, from table CiscoSnmpError.
     */
    public String getErrorDescription() { return errorDescription; }

    /**
     * Sets the value of the "ErrorDescription" field, from table CiscoSnmpError.
     */
    public void setErrorDescription(String val) { errorDescription = val; }


    //================== Overrides ================================

    /**
     * Propagates the mask to object along with any contained objects.
     * 
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException 
    {
        // The steps run in a fixed order: inherited propagation, then the mask on this object,
        // then the save. The save must stay last so that it writes the final state.
        super.propagatePartitionMask(partitionMask);
        // The mask has to be set before the save below, or the stored object would keep its
        // previous mask. If any of the declared exceptions is thrown by the save, the in-memory
        // mask has already changed while the stored copy may not have.
        setPartitionMask(partitionMask); 
    
        // Save object again with new mask
        CiscoSnmpErrorCG obj = (CiscoSnmpErrorCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns the object name for this instance, which is derived
     * from key columns of the underlying table. Note: this may not be
     * unique in all cases. 
     */
    public String getObjectName() 
    { 
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getDeviceIpAddress());
        sb.append("/");
        // The type is an int, so it appears as its raw code, such as 1, and not as a name like
        // IPV4.
        sb.append(getManagerAddressType());
        sb.append("/");
        // managerAddress starts as null, and StringBuilder appends null as the text "null", so an
        // unfilled object still gets a label such as ".../0/null/0".
        sb.append(getManagerAddress());
        sb.append("/");
        sb.append(getRequestId());
        // Two records with the same device, address type, address and request id get the same
        // label. That is why the label may not be unique.
        return sb.toString();
    }
}
