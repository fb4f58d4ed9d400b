/*
 * Records one audit trail entry: a long time value, the user name, an operation string and a
 * success or failure status. Fields are set one by one through setters with no validation. The
 * record is saved again whenever a partition mask is propagated to it. getObjectName labels it by
 * object id rather than by its own fields.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AuditTrailCG extends ManagedObject
{
    public static final String CLASSNAME = "AuditTrail";

    /**
     * Status codes are 1-based, so the default 1 marks an entry as successful until setStatus
     * stores 2 for failure.
     */
    public static final int DEFAULT_STATUS = 1;
    public static final int ENUM_STATUS_SUCCESS = 1;
    public static final int ENUM_STATUS_FAILURE = 2;
    public static final int ENUM_STATUS__COUNT = 2;

    /**
     * Starts at 0 and stays there unless setAuditTime is called; this class does not fill it in.
     */
    protected long auditTime =                0;
    protected String  userName =                null;
    protected String  operation =                null;
    protected int status =                DEFAULT_STATUS;

    public static final String  AUDIT_TIME = "auditTime";

    public static final String  USER_NAME = "userName";

    public static final String  OPERATION = "operation";

    public static final String  STATUS = "status";


    public AuditTrailCG ()
    {
        super();
    }
    public Class<?> getEntityClass()
    {
        return AuditTrail.class;
    }

    public  long getAuditTime()
    {
        return auditTime;
    }

    public void setAuditTime(
        long auditTime)
    {

			this.auditTime = auditTime;

    }

    public  String  getUserName()
    {
        return userName;
    }

    public void setUserName(
        String userName)
    {

			this.userName = userName;

    }

    public  String  getOperation()
    {
        return operation;
    }

    public void setOperation(
        String operation)
    {

			this.operation = operation;

    }

    public  int getStatus()
    {
        return status;
    }

    public void setStatus(
        int status)
    {

			this.status = status;

    }


    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // saveObject is called on every propagation, so each mask change writes the entry again.
        AuditTrailCG auditTrail = (AuditTrailCG)ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Audit Trail ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
