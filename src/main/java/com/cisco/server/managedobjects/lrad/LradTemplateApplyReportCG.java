/*
 * Abstract managed-object base for a record of applying a template to one Lrad: a task name, a
 * report type, a status code, several message strings, an exception trace and two long time
 * values. The Lrad link is held in a lazily loaded field. getLrad chooses between that field and a
 * dereference by name, depending on whether the object is detached. Report type and status are
 * plain ints with ENUM_ constants listing their values, and the setters store any int without
 * checks. propagatePartitionMask saves the object after taking the new mask, and getObjectName
 * labels it by object id.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradTemplateApplyReportCG extends ManagedObject 
{
  public static final String CLASSNAME = "LradTemplateApplyReport";

  /**
   * Report types run 1 to 3, so __COUNT equals the highest value here rather than one past it. A
   * new record starts as ENUM_REPORT_TYPE_APPLY_REPORT.
   */
  public static final int DEFAULT_REPORT_TYPE = 1;
  public static final int ENUM_REPORT_TYPE_APPLY_REPORT = 1;
  public static final int ENUM_REPORT_TYPE_SCHEDULE_REPORT = 2;
  public static final int ENUM_REPORT_TYPE_ALL_APPLIED_REPORT = 3;
  public static final int ENUM_REPORT_TYPE__COUNT = 3;

  /**
   * Status codes run 0 to 8 and __COUNT is 9, one past the highest. A new record starts at
   * ENUM_STATUS_NOT_INITIATED.
   */
  public static final int ENUM_STATUS_NOT_INITIATED = 0;
  public static final int ENUM_STATUS_IN_PROGRESS = 1;
  public static final int ENUM_STATUS_SUCCESS = 2;
  public static final int ENUM_STATUS_SUCCESS_AND_REBOOTED = 3;
  public static final int ENUM_STATUS_FAILURE = 4;
  public static final int ENUM_STATUS_PARTIAL_SUCCESS = 5;
  public static final int ENUM_STATUS_NOT_REACHABLE = 6;
  public static final int ENUM_STATUS_PARTIAL_SUCCESS_NOT_REBOOTED = 7;
  public static final int ENUM_STATUS_NOT_APPLICABLE = 8;
  public static final int ENUM_STATUS__COUNT = 9;

  /**
   * Backing field for the Lrad link; the LRAD name constant refers to this field name, "lazyLrad",
   * not to "lrad".
   */
  protected Lrad lazyLrad;

  protected String taskName = null;

  protected int reportType = DEFAULT_REPORT_TYPE;

  protected int status = ENUM_STATUS_NOT_INITIATED;

  protected String apMessage = null;

  protected String dot11aMessage = null;

  protected String dot11bMessage = null;

  protected String meshApMessage = null;

  protected String dot11aSubBandMessage = null;

  protected String exceptionTrace = null;

  protected long timeStamp = 0L;

  protected long scheduledAt = 0L;
  
  public static final String LRAD = "lazyLrad";
  
  public static final String TASK_NAME = "taskName";
  
  public static final String REPORT_TYPE = "reportType";
  
  public static final String STATUS = "status";
  
  public static final String AP_MESSAGE = "apMessage";
  
  public static final String DOT11A_MESSAGE = "dot11aMessage";
  
  public static final String DOT11B_MESSAGE = "dot11bMessage";
  
  public static final String MESH_AP_MESSAGE = "meshApMessage";
  
  public static final String DOT11A_SUB_BAND_MESSAGE = "dot11aSubBandMessage";
  
  public static final String EXCEPTION_TRACE = "exceptionTrace";
  
  public static final String TIME_STAMP = "timeStamp";
  
  public static final String SCHEDULED_AT = "scheduledAt";

  public LradTemplateApplyReportCG()
  {
  }
  
  public Class<?> getEntityClass()
  {
    return LradTemplateApplyReport.class;
  }

  public Lrad getLazyLrad()
  {
    return lazyLrad;
  }

  public void setLazyLrad(Lrad value)
  {
    lazyLrad = value;
  }

  /**
   * A detached object resolves the link through dereferenceObject with the property name "lrad",
   * while an attached one returns lazyLrad directly. setLrad writes lazyLrad in both cases.
   */
  public Lrad getLrad()
  {
    if (isDetached()) {
      return (Lrad)dereferenceObject("lrad");
    }
    return getLazyLrad();
  }

  public void setLrad(Lrad value)
  {
    setLazyLrad(value);
  }

  public String getTaskName()
  {
    return taskName;
  }

  public void setTaskName(String value)
  {
    taskName = value;
  }

  public int getReportType()
  {
    return reportType;
  }

  /**
   * No range check: values outside the ENUM_REPORT_TYPE_ constants are stored as given.
   */
  public void setReportType(int value)
  {
    reportType = value;
  }

  public int getStatus()
  {
    return status;
  }

  /**
   * Stores any int, including values outside the ENUM_STATUS_ range 0 to 8.
   */
  public void setStatus(int value)
  {
    status = value;
  }

  public String getApMessage()
  {
    return apMessage;
  }

  public void setApMessage(String value)
  {
    apMessage = value;
  }

  public String getDot11aMessage()
  {
    return dot11aMessage;
  }

  public void setDot11aMessage(String value)
  {
    dot11aMessage = value;
  }

  public String getDot11bMessage()
  {
    return dot11bMessage;
  }

  public void setDot11bMessage(String value)
  {
    dot11bMessage = value;
  }

  public String getMeshApMessage()
  {
    return meshApMessage;
  }

  public void setMeshApMessage(String value)
  {
    meshApMessage = value;
  }

  public String getDot11aSubBandMessage()
  {
    return dot11aSubBandMessage;
  }

  public void setDot11aSubBandMessage(String value)
  {
    dot11aSubBandMessage = value;
  }

  public String getExceptionTrace()
  {
    return exceptionTrace;
  }

  public void setExceptionTrace(String value)
  {
    exceptionTrace = value;
  }

  public long getTimeStamp()
  {
    return timeStamp;
  }

  public void setTimeStamp(long value)
  {
    timeStamp = value;
  }

  public long getScheduledAt()
  {
    return scheduledAt;
  }

  public void setScheduledAt(long value)
  {
    scheduledAt = value;
  }

  /**
   * Three steps in order: the parent propagates the mask, this object takes the mask, and a save
   * through ObjectManager stores it.
   */
  public void propagatePartitionMask(PartitionMask accessPartitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(accessPartitionMask);
    setPartitionMask(accessPartitionMask);
     
    ObjectManager om = ObjectManager.getInstance();
    LradTemplateApplyReportCG self = (LradTemplateApplyReportCG)om.saveObject(this);
  }
 
  /**
   * Labels the record by its object id: id 42 gives "LradTemplateApplyReport 42".
   */
  public String getObjectName() {
    StringBuilder buf = new StringBuilder();
    buf.append("LradTemplateApplyReport ").append(getObjectId());
    return buf.toString();
  }
}
