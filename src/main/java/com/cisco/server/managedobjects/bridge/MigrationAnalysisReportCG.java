package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * AP Migration Analysis Report
 * 
 */
public abstract class MigrationAnalysisReportCG extends ManagedObject
{

    /** CIW-Declared: Class Name */
    public static final String CLASSNAME = "MigrationAnalysisReport";

    /** CIW-Declared: Constants of enumeration fields */
    /** CIW-Declared: status */
    public static final int ENUM_STATUS_NOT_INITIATED = 0;
    public static final int ENUM_STATUS_IN_PROGRESS = 1;
    public static final int ENUM_STATUS_SUCCESS = 2;
    public static final int ENUM_STATUS_FAILURE = 3;
    public static final int ENUM_STATUS_NOT_REACHABLE = 4;
    /**
     * COUNT is 5, one past the largest code, because codes run 0..4. A valid status satisfies 0 <=
     * status < COUNT.
     */
    public static final int ENUM_STATUS__COUNT = 5;

    /** CIW-Declared: Attribute fields */
    protected int status = ENUM_STATUS_NOT_INITIATED;
    /**
     * Text fields start as null and stay null until set. timeStamp is kept as text and is neither
     * parsed nor checked here.
     */
    protected String apMessage = null;
    protected String apAddress = null;
    protected String apName = null;
    protected String timeStamp = null;

    /** CIW-Declared: Attribute field Names */
    /** CIW-Declared: Name of status */
    public static final String STATUS = "status";
    /** CIW-Declared: Name of apMessage */
    public static final String AP_MESSAGE = "apMessage";
    /** CIW-Declared: Name of apAddress */
    public static final String AP_ADDRESS = "apAddress";
    /** CIW-Declared: Name of apName */
    public static final String AP_NAME = "apName";
    /** CIW-Declared: Name of timeStamp */
    public static final String TIME_STAMP = "timeStamp";

    /**
     * Get corresponding entity class
     */
    public Class<?> getEntityClass()
    {
        return MigrationAnalysisReport.class;
    }

    /** CIW-Declared: Getter and Setter methods for the attribute fields */

    /**
     * Get Status
     */
    public int getStatus()
    {
        return status;
    }

    /**
     * Set Status
     */
    public void setStatus(int value)
    {
        // Any int is stored. Codes outside 0..ENUM_STATUS__COUNT-1 are not rejected.
        status = value;
    }

    /**
     * Get ap Message
     */
    public String getApMessage()
    {
        return apMessage;

    }

    /**
     * Set ap Message
     */
    public void setApMessage(String value)
    {
        apMessage = value;
    }

    /**
     * Get ap Address
     */
    public String getApAddress()
    {
        return apAddress;

    }

    /**
     * Set ap Address
     */
    public void setApAddress(String value)
    {
        apAddress = value;
    }

    /**
     * Get AP Name
     */
    public String getApName()
    {
        return apName;

    }

    /**
     * Set AP Name
     */
    public void setApName(String value)
    {
        apName = value;
    }

    /**
     * Get Time Stamp
     */
    public String getTimeStamp()
    {
        return timeStamp;

    }

    /**
     * Set Time Stamp
     */
    public void setTimeStamp(String value)
    {
        timeStamp = value;
    }

    /**
     * Share the objects of the ManagedObject tree with the partition mask
     * 
     * This method is recursively called for the object and all it children
     * within the tree
     * 
     */
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException
    {
        // store the partitionMask on this managed object by calling the super
        // class implementation
        super.propagatePartitionMask(mask);

        // set the partition mask and save this object
        setPartitionMask(mask);
        // This class holds no child collection, so propagation stops once this object is saved
        // with the new mask.
        MigrationAnalysisReportCG obj = (MigrationAnalysisReportCG) ObjectManager.getInstance().saveObject(this);

    }

    /**
     * Get the printable object name
     */
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        // Uses the object id rather than the optional AP text fields, for example
        // "MigrationAnalysisReport 42".
        sb.append(this.getObjectId());

        return sb.toString();
    }

}
