/*
 * Holds stored client settings as a managed object: flags for automatic troubleshooting on
 * diagnosis, host name lookup, events and polling on traps, plus day and row counts for cached
 * host names, kept data and kept history. Each count comes with Min and Max fields of its own, all
 * plain values with getters, setters and matching property constants. No code here relates a count
 * to its bounds, so keeping a value between them is left to callers. propagatePartitionMask sets
 * the mask on this object and saves it; there are no children to pass it to.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract  class  ClientSettingsCG  extends ManagedObject
{


  
  /** Entity class name. */
  public final static String CLASSNAME = "ClientSettings";

  /**
   * Defaults for the boolean settings; each equals its field's initial value, and
   * DEFAULT_ENABLE_POLL_ON_TRAPS is the only true one among them.
   */
  public final static boolean   DEFAULT_AUTO_TROUBLESHOOT_CLIENT_ON_DIAG = false;

  public final static boolean   DEFAULT_LOOKUP_HOST_NAME = false;

  public final static boolean   DEFAULT_ENABLE_POLL_ON_TRAPS = true;
  

  @Override
  public Class<?> getEntityClass()
  {
    // Names ClientSettings as the entity class rather than this abstract class.
    return ClientSettings.class;
  }



  //
  // Variables
  //

  protected boolean autoTroubleshootClientOnDiag = false;
  protected boolean lookupHostName = false;
  /**
   * Every count and its Min and Max start at 0, so a new object has bounds of 0 to 0 until they
   * are set.
   */
  protected int   daysToCacheHostName = 0;
  protected int   daysToCacheHostNameMin = 0;
  protected int   daysToCacheHostNameMax = 0;
  /**
   * Counts come in triples: daysToKeepData with daysToKeepDataMin and daysToKeepDataMax, and
   * likewise for the row and history counts.
   */
  protected int   daysToKeepData = 0;
  protected int   daysToKeepDataMin = 0;
  protected int   daysToKeepDataMax = 0;
  protected int   rowsToKeepData = 0;
  protected int   rowsToKeepDataMin = 0;
  protected int   rowsToKeepDataMax = 0;
  protected int   daysToKeepHistory = 0;
  protected int   daysToKeepHistoryMin = 0;
  protected int   daysToKeepHistoryMax = 0;
  protected int   rowsToKeepHistory = 0;
  protected int   rowsToKeepHistoryMin = 0;
  protected int   rowsToKeepHistoryMax = 0;
  /**
   * enableEvents has no DEFAULT_ constant and starts false; enablePollOnTraps starts true to match
   * DEFAULT_ENABLE_POLL_ON_TRAPS.
   */
  protected boolean enableEvents = false;
  protected boolean enablePollOnTraps = true;




  //
  // Properties
  //

  public static final String AUTO_TROUBLESHOOT_CLIENT_ON_DIAG = "autoTroubleshootClientOnDiag";
  

  /**
   * Each property constant equals the name of the field it labels, so renaming a field means
   * changing its constant to match.
   */
  public static final String LOOKUP_HOST_NAME = "lookupHostName";
  

  public static final String DAYS_TO_CACHE_HOST_NAME = "daysToCacheHostName";
  

  public static final String DAYS_TO_CACHE_HOST_NAME_MIN = "daysToCacheHostNameMin";
  

  public static final String DAYS_TO_CACHE_HOST_NAME_MAX = "daysToCacheHostNameMax";
  

  public static final String DAYS_TO_KEEP_DATA = "daysToKeepData";
  

  public static final String DAYS_TO_KEEP_DATA_MIN = "daysToKeepDataMin";
  

  public static final String DAYS_TO_KEEP_DATA_MAX = "daysToKeepDataMax";
  

  public static final String ROWS_TO_KEEP_DATA = "rowsToKeepData";
  

  public static final String ROWS_TO_KEEP_DATA_MIN = "rowsToKeepDataMin";
  

  public static final String ROWS_TO_KEEP_DATA_MAX = "rowsToKeepDataMax";
  

  public static final String DAYS_TO_KEEP_HISTORY = "daysToKeepHistory";
  

  public static final String DAYS_TO_KEEP_HISTORY_MIN = "daysToKeepHistoryMin";
  

  public static final String DAYS_TO_KEEP_HISTORY_MAX = "daysToKeepHistoryMax";
  

  public static final String ROWS_TO_KEEP_HISTORY = "rowsToKeepHistory";
  

  public static final String ROWS_TO_KEEP_HISTORY_MIN = "rowsToKeepHistoryMin";
  

  public static final String ROWS_TO_KEEP_HISTORY_MAX = "rowsToKeepHistoryMax";
  

  public static final String ENABLE_EVENTS = "enableEvents";
  

  public static final String ENABLE_POLL_ON_TRAPS = "enablePollOnTraps";
  


  //
  // Accessors
  //
  

  public boolean getAutoTroubleshootClientOnDiag()
  {
    return this.autoTroubleshootClientOnDiag;
  }

  public void setAutoTroubleshootClientOnDiag(
          boolean param)
  {
    this.autoTroubleshootClientOnDiag = param;
  }



  public boolean getLookupHostName()
  {
    return this.lookupHostName;
  }

  public void setLookupHostName(
          boolean param)
  {
    this.lookupHostName = param;
  }



  public int getDaysToCacheHostName()
  {
    return this.daysToCacheHostName;
  }

  public void setDaysToCacheHostName(
          int param)
  {
    // Stores the value as given; it is not clamped to daysToCacheHostNameMin or
    // daysToCacheHostNameMax, so for example 500 is kept even with a maximum of 30.
    this.daysToCacheHostName = param;
  }



  public int getDaysToCacheHostNameMin()
  {
    return this.daysToCacheHostNameMin;
  }

  public void setDaysToCacheHostNameMin(
          int param)
  {
    this.daysToCacheHostNameMin = param;
  }



  public int getDaysToCacheHostNameMax()
  {
    return this.daysToCacheHostNameMax;
  }

  public void setDaysToCacheHostNameMax(
          int param)
  {
    this.daysToCacheHostNameMax = param;
  }



  public int getDaysToKeepData()
  {
    return this.daysToKeepData;
  }

  public void setDaysToKeepData(
          int param)
  {
    // No check against daysToKeepDataMin or daysToKeepDataMax, and negative numbers are stored as
    // given.
    this.daysToKeepData = param;
  }



  public int getDaysToKeepDataMin()
  {
    return this.daysToKeepDataMin;
  }

  public void setDaysToKeepDataMin(
          int param)
  {
    this.daysToKeepDataMin = param;
  }



  public int getDaysToKeepDataMax()
  {
    return this.daysToKeepDataMax;
  }

  public void setDaysToKeepDataMax(
          int param)
  {
    this.daysToKeepDataMax = param;
  }



  public int getRowsToKeepData()
  {
    return this.rowsToKeepData;
  }

  public void setRowsToKeepData(
          int param)
  {
    // Row counts are ints like the day counts, and this setter also accepts any value without
    // bounds checking.
    this.rowsToKeepData = param;
  }



  public int getRowsToKeepDataMin()
  {
    return this.rowsToKeepDataMin;
  }

  public void setRowsToKeepDataMin(
          int param)
  {
    this.rowsToKeepDataMin = param;
  }



  public int getRowsToKeepDataMax()
  {
    return this.rowsToKeepDataMax;
  }

  public void setRowsToKeepDataMax(
          int param)
  {
    this.rowsToKeepDataMax = param;
  }



  public int getDaysToKeepHistory()
  {
    return this.daysToKeepHistory;
  }

  public void setDaysToKeepHistory(
          int param)
  {
    this.daysToKeepHistory = param;
  }



  public int getDaysToKeepHistoryMin()
  {
    return this.daysToKeepHistoryMin;
  }

  public void setDaysToKeepHistoryMin(
          int param)
  {
    this.daysToKeepHistoryMin = param;
  }



  public int getDaysToKeepHistoryMax()
  {
    return this.daysToKeepHistoryMax;
  }

  public void setDaysToKeepHistoryMax(
          int param)
  {
    // Setting a Max below its Min is not rejected; the two fields are independent.
    this.daysToKeepHistoryMax = param;
  }



  public int getRowsToKeepHistory()
  {
    return this.rowsToKeepHistory;
  }

  public void setRowsToKeepHistory(
          int param)
  {
    this.rowsToKeepHistory = param;
  }



  public int getRowsToKeepHistoryMin()
  {
    return this.rowsToKeepHistoryMin;
  }

  public void setRowsToKeepHistoryMin(
          int param)
  {
    this.rowsToKeepHistoryMin = param;
  }



  public int getRowsToKeepHistoryMax()
  {
    return this.rowsToKeepHistoryMax;
  }

  public void setRowsToKeepHistoryMax(
          int param)
  {
    this.rowsToKeepHistoryMax = param;
  }



  public boolean getEnableEvents()
  {
    return this.enableEvents;
  }

  public void setEnableEvents(
          boolean param)
  {
    this.enableEvents = param;
  }



  public boolean getEnablePollOnTraps()
  {
    return this.enablePollOnTraps;
  }

  public void setEnablePollOnTraps(
          boolean param)
  {
    // A false stored here replaces the true initial value for this object only.
    this.enablePollOnTraps = param;
  }


  
  /**
   * Set the partition on this object and save it.
   */
  @Override
  public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
    // The superclass step runs first; the mask is then set and the object saved, and the returned
    // stored object is not used further.
    super.propagatePartitionMask(mask);

    this.setPartitionMask(mask);
    ClientSettingsCG stored = (ClientSettingsCG)ObjectManager.getInstance().saveObject(this);
    
  } // end propagatePartitionMask
  
  /**
   * Return this object's object name.
   *
   * @return A String
   */
  @Override
  public String getObjectName()
  {
    StringBuilder name = new StringBuilder();
    
    // Unlike the other names, this prefix has no spaces inside it: an object id of 7 gives
    // "ClientSettings 7".
    name.append("ClientSettings ");
    name.append(this.getObjectId());
    
    return name.toString();
  } // end getObjectName


}
