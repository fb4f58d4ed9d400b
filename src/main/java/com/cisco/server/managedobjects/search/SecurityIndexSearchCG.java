/*
 * Holds the four string settings of a SecurityIndexSearch behind plain getters and setters. Only
 * commandValue has a default; the rest start as null. The class is abstract, extends SearchObject,
 * and reports SecurityIndexSearch as its entity type. propagatePartitionMask runs the superclass
 * handling, sets the mask and saves through ObjectManager, in that order. Unlike the other search
 * classes, getObjectName builds its label from the object id rather than the search name.
 */
package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
*  Base class holding the attributes of the SecurityIndexSearch entity, with their getters/setters.
*/


public abstract class SecurityIndexSearchCG extends SearchObject
{
  /** The name of the java class that implements this SecurityIndexSearchCG entity. */
  public static final String      CLASSNAME = "SecurityIndexSearch";
  /**
   * Initial commandValue; a new instance returns this string until setCommandValue replaces it.
   */
  public static final String DEFAULT_COMMAND_VALUE="list";
  protected String commandValue = DEFAULT_COMMAND_VALUE;
  /**
   * showType, viewType and controllerReportId have no defaults and start as null.
   */
  protected String showType = null;
  protected String viewType = null;
  protected String controllerReportId = null;

  /** The name of the attribute commandValue. */
  public static final String      COMMAND_VALUE = "commandValue";
  
  /** The name of the attribute showType. */
  public static final String      SHOW_TYPE = "showType";
  
  /** The name of the attribute viewType. */
  public static final String      VIEW_TYPE = "viewType";
  
  /** The name of the attribute controllerReportId. */
  public static final String      CONTROLLER_REPORT_ID = "controllerReportId";
  
  public SecurityIndexSearchCG()
  {
  }
  
  /**
   * Returns the SecurityIndexSearch class constant for every instance.
   */
  public Class<?> getEntityClass() {
       return SecurityIndexSearch.class;
  }

  /** To get: 
   *   String commandValue = getCommandValue() .
   *   To modify:
   *   setCommandValue(commandValue) . */
  public String getCommandValue()
  {
    return commandValue;
  }

  /** To get: 
   *   String commandValue = getCommandValue() .
   *   To modify:
   *   setCommandValue(commandValue) . */
  public void setCommandValue(String commandValue)
  {
    // Accepts any string, including null, with no check against a set of commands.
    this.commandValue = commandValue;
  }

  /** To get: 
   *   String showType = getShowType() .
   *   To modify:
   *   setShowType(showType) . */
  public String getShowType()
  {
    return showType;
  }

  /** To get: 
   *   String showType = getShowType() .
   *   To modify:
   *   setShowType(showType) . */
  public void setShowType(String showType)
  {
    this.showType = showType;
  }

  /** To get: 
   *   String viewType = getViewType() .
   *   To modify:
   *   setViewType(viewType) . */
  public String getViewType()
  {
    return viewType;
  }

  /** To get: 
   *   String viewType = getViewType() .
   *   To modify:
   *   setViewType(viewType) . */
  public void setViewType(String viewType)
  {
    this.viewType = viewType;
  }

  /** To get: 
   *   String controllerReportId = getControllerReportId() .
   *   To modify:
   *   setControllerReportId(controllerReportId) . */
  public String getControllerReportId()
  {
    return controllerReportId;
  }

  /** To get: 
   *   String controllerReportId = getControllerReportId() .
   *   To modify:
   *   setControllerReportId(controllerReportId) . */
  public void setControllerReportId(String controllerReportId)
  {
    // Stored as given; no format or existence check is made here.
    this.controllerReportId = controllerReportId;
  }

  /**
   * SearchObject's handling runs first, then the mask is set, then the object is saved, so the
   * saved object carries the new mask; an exception from the superclass call skips the save.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException 
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    SecurityIndexSearchCG securityIndexSearch = (SecurityIndexSearchCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * Uses getObjectId() instead of getSearchName(), so two searches with the same name still get
   * distinct labels; for an object id of 42 the result is "SecurityIndexSearch 42".
   */
  @Override
  public String getObjectName() 
  {
    StringBuilder objInfo = new StringBuilder();
        
    objInfo.append("SecurityIndexSearch ").append(getObjectId());
    return(objInfo.toString());
  }

}
