/*
 * Records one report entry: a status code plus message, address, name and time stamp strings, all
 * stored as plain unchecked fields. The status codes run from not-initiated through in-progress to
 * success, failure or not-reachable. Nothing here enforces an order of transitions; setStatus
 * accepts any int. The display name is built only from the object id. A new partition mask is
 * stored and saved in a single call.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Auto generated abstract class ChangeToRootReport.
 */
public abstract class ChangeToRootReportCG extends ManagedObject
  {
  // Class Attribute Declarations
  // Used to qualify queries by class name
  public final static String CLASSNAME = "ChangeToRootReport";

  // Enum Definitions

  /**
   * Enumerated definitions of status.
   */
  public final static int ENUM_STATUS_NOT_INITIATED   = 0;
  /**
   * Codes are contiguous from 0 to 4. The count of 5 is one past the highest, so values from 0 up
   * to but not including the count are exactly the valid codes.
   */
  public final static int ENUM_STATUS_IN_PROGRESS     = 1;
  public final static int ENUM_STATUS_SUCCESS         = 2;
  public final static int ENUM_STATUS_FAILURE         = 3;
  public final static int ENUM_STATUS_NOT_REACHABLE   = 4;

  public final static int ENUM_STATUS__COUNT = 5;


  // Attribute Declarations
  protected int status = 0;
  protected String apMessage = null;
  protected String apAddress = null;
  protected String apName = null;
  /**
   * The time stamp is plain text. Nothing in this class parses it or checks its format.
   */
  protected String timeStamp = null;

  // List of MO Attributes
  public static final String STATUS = "status";
  public static final String AP_MESSAGE = "apMessage";
  public static final String AP_ADDRESS = "apAddress";
  public static final String AP_NAME = "apName";
  public static final String TIME_STAMP = "timeStamp";


  // Constructors
  public ChangeToRootReportCG()
    {
    super();
    }

  @Override
  public Class<?> getEntityClass()
    {
    return ChangeToRootReport.class;
    }

    //---- Attribute accessors -------------------------------------------------

  /**
   * Gets the value for attribute status.
   *
   * @return status
   */
  public int getStatus()
    {
    return status;
    }

  /**
   * Sets the value of attribute status.
   *
   * @param status Value to set status
   */
  public void setStatus(int status)
    {
    // There is no range check, so a value such as 7 is stored even though it is not a defined
    // code.
    this.status = status;
    }

  /**
   * Gets the value for attribute apMessage.
   *
   * @return apMessage
   */
  public String getApMessage()
    {
    return apMessage;
    }

  /**
   * Sets the value of attribute apMessage.
   *
   * @param apMessage Value to set apMessage
   */
  public void setApMessage(String apMessage)
    {
    this.apMessage = apMessage;
    }

  /**
   * Gets the value for attribute apAddress.
   *
   * @return apAddress
   */
  public String getApAddress()
    {
    return apAddress;
    }

  /**
   * Sets the value of attribute apAddress.
   *
   * @param apAddress Value to set apAddress
   */
  public void setApAddress(String apAddress)
    {
    this.apAddress = apAddress;
    }

  /**
   * Gets the value for attribute apName.
   *
   * @return apName
   */
  public String getApName()
    {
    return apName;
    }

  /**
   * Sets the value of attribute apName.
   *
   * @param apName Value to set apName
   */
  public void setApName(String apName)
    {
    this.apName = apName;
    }

  /**
   * Gets the value for attribute timeStamp.
   *
   * @return timeStamp
   */
  public String getTimeStamp()
    {
    return timeStamp;
    }

  /**
   * Sets the value of attribute timeStamp.
   *
   * @param timeStamp Value to set timeStamp
   */
  public void setTimeStamp(String timeStamp)
    {
    this.timeStamp = timeStamp;
    }

  /**
   * Recalculate and propagate partition bit mask.
   *
   * @param partitionMask
   * @throws InternalException
   * @throws ObjectNotFoundException
   * @throws ValidationException
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
    {
    // The superclass runs first, then the mask is stored locally, then the whole object is saved.
    super.propagatePartitionMask(partitionMask);
    // Updating the partition mask of parent managed object.
      setPartitionMask(partitionMask);
      ChangeToRootReportCG mo = (ChangeToRootReportCG)ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
      {
      // Only the object id is used, so an id of 42 gives "ChangeToRootReport 42". Two reports with
      // identical strings still get distinct names.
      StringBuilder name = new StringBuilder();
      name.append ("ChangeToRootReport ");
      name.append (this.getObjectId ());
      return name.toString ();
      }
     }
