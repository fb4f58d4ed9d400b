package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * AP Migration Report
 * 
 */
public abstract class MigrationReportCG extends ManagedObject
{

    /** CIW-Declared: Class Name */
    public static final String CLASSNAME = "MigrationReport";

    /** CIW-Declared: Constants of enumeration fields */
    /** CIW-Declared: status */
    public static final int ENUM_STATUS_NOT_INITIATED = 0;
    public static final int ENUM_STATUS_IN_PROGRESS = 1;
    public static final int ENUM_STATUS_SUCCESS = 2;
    public static final int ENUM_STATUS_SUCCESS_AND_REBOOTED = 3;
    public static final int ENUM_STATUS_FAILURE = 4;
    public static final int ENUM_STATUS_PARTIAL_FAILURE = 5;
    public static final int ENUM_STATUS_NOT_REACHABLE = 6;
    /**
     * COUNT (7) is one past the largest code, so valid statuses are 0..6. Names shared with
     * MigrationAnalysisReportCG do not share numbers: FAILURE is 4 here but 3 there.
     */
    public static final int ENUM_STATUS__COUNT = 7;

    /** CIW-Declared: Attribute fields */
    protected int status = ENUM_STATUS_NOT_INITIATED;
    /**
     * Text fields start as null. The MAC and controller addresses are stored as given, with no
     * format check.
     */
    protected String apMessage = null;
    protected String apAddress = null;
    protected String apMACAddress = null;
    protected String ctrlIPAddress = null;
    protected String apName = null;
    protected String timeStamp = null;
    
    /** CIW-Declared: Attribute field Names */
    /** CIW-Declared: Name of status */
    public static final String STATUS = "status";
    /** CIW-Declared: Name of apMessage */
    public static final String AP_MESSAGE = "apMessage";
    /** CIW-Declared: Name of apAddress */
    public static final String AP_ADDRESS = "apAddress";
    /** CIW-Declared: Name of apMACAddress */
    public static final String AP_MACADDRESS = "apMACAddress";
    /** CIW-Declared: Name of ctrlIPAddress */
    public static final String CTRL_IPADDRESS = "ctrlIPAddress";
    /** CIW-Declared: Name of apName */
    public static final String AP_NAME = "apName";
    /** CIW-Declared: Name of timeStamp */
    public static final String TIME_STAMP = "timeStamp";

    /**
     * Get corresponding entity class
     */
    public Class<?> getEntityClass()
    {
        return MigrationReport.class;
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
     * Get ap MAC Address
     */
    public String getApMACAddress()
    {
        return apMACAddress;

    }

    /**
     * Set ap MAC Address
     */
    public void setApMACAddress(String value)
    {
    	apMACAddress = value;
    }
    
    /**
     * Get controller IP Address
     */
    public String getCtrlIPAddress()
    {
        return ctrlIPAddress;

    }

    /**
     * Set controller IP Address
     */
    public void setCtrlIPAddress(String value)
    {
    	ctrlIPAddress = value;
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
        // Called for each report from MigrationCG.propagatePartitionMask. Reports hold no child
        // collection, so the recursion ends here after the save.
        MigrationReportCG obj = (MigrationReportCG) ObjectManager.getInstance().saveObject(this);

    }

    /**
     * Get the printable object name
     */
    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        // Uses the object id rather than the optional AP fields, for example "MigrationReport 17".
        sb.append(this.getObjectId());

        return sb.toString();
    }

}
