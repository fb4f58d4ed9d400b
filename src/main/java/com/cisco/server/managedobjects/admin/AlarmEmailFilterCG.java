/*
 * Describes one alarm e-mail filter, keyed by partition id and category name, with an enabled
 * flag, a recipient address and a severity bit mask. The mask combines one bit per alarm severity
 * with a matching set of LEAVE_ bits. Setters store any int without checking which bits are set.
 * The object is saved whenever a partition mask is propagated to it, and its display name joins
 * partition and category.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AlarmEmailFilterCG extends ManagedObject
{
    public static final   String CLASSNAME        = "AlarmEmailFilter";

    public static final  boolean DEFAULT_ENABLED = false ;

    /**
     * 258 is 256 + 2, that is LEAVE_CRITICAL together with CRITICAL, so a new filter has just
     * those two bits set.
     */
    public static final int DEFAULT_SEVERITY_MASK = 258 ;
    public static final int BITMASK_SEVERITY_MASK_CRITICAL = 2 ;
    public static final int BITMASK_SEVERITY_MASK_MAJOR = 4 ;
    public static final int BITMASK_SEVERITY_MASK_MINOR = 8 ;
    public static final int BITMASK_SEVERITY_MASK_WARNING = 16 ;
    public static final int BITMASK_SEVERITY_MASK_CLEAR = 32 ;
    /**
     * Each LEAVE_ bit is the plain severity bit shifted left by 7: 2 becomes 256, 4 becomes 512,
     * up to 32 becoming 4096. Test a severity with (severityMask & BITMASK_...) != 0.
     */
    public static final int BITMASK_SEVERITY_MASK_LEAVE_CRITICAL = 256 ;
    public static final int BITMASK_SEVERITY_MASK_LEAVE_MAJOR = 512 ;
    public static final int BITMASK_SEVERITY_MASK_LEAVE_MINOR = 1024 ;
    public static final int BITMASK_SEVERITY_MASK_LEAVE_WARNING = 2048 ;
    public static final int BITMASK_SEVERITY_MASK_LEAVE_CLEAR = 4096 ;


    protected   int partitionId =                0;
    protected   String  categoryName =                null;
    protected   boolean  enabled =                DEFAULT_ENABLED;
    /**
     * Initialized from DEFAULT_SEVERITY_MASK, unlike partitionId and categoryName, which start at
     * 0 and null until set.
     */
    protected   int severityMask =                DEFAULT_SEVERITY_MASK;
    protected   String  toAddress =                null;

    public static final String  PARTITION_ID = "partitionId";

    public static final String  CATEGORY_NAME = "categoryName";

    public static final String  ENABLED = "enabled";

    public static final String  SEVERITY_MASK = "severityMask";

    public static final String  TO_ADDRESS = "toAddress";


    public AlarmEmailFilterCG ()
    {
        super();
    }
    public Class<?> getEntityClass()
    {
        return AlarmEmailFilter.class;
    }

    public  int getPartitionId()
    {
        return partitionId;
    }

    public void setPartitionId(
        int partitionId)
    {

			this.partitionId = partitionId;

    }

    public  String  getCategoryName()
    {
        return categoryName;
    }

    public void setCategoryName(
        String categoryName)
    {

			this.categoryName = categoryName;

    }

    public  boolean  getEnabled()
    {
        return enabled;
    }

    public void setEnabled(
        boolean  enabled)
    {

			this.enabled = enabled;

    }

    public  int getSeverityMask()
    {
        return severityMask;
    }

    public void setSeverityMask(
        int severityMask)
    {

			this.severityMask = severityMask;

    }

    public  String  getToAddress()
    {
        return toAddress;
    }

    public void setToAddress(
        String toAddress)
    {

			this.toAddress = toAddress;

    }


    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        AlarmEmailFilterCG alarmEmailFilter = (AlarmEmailFilterCG)ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("AlarmEmailFilter ");
        sb.append(getPartitionId());
        // The name joins the partition id and category with a slash, e.g. "AlarmEmailFilter
        // 3/Security"; a null category prints as "null" through string concatenation.
        sb.append( "/" + getCategoryName());
        return sb.toString();
    }
}
