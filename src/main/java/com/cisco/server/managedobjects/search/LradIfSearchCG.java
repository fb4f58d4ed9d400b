/*
 * Holds the saved filter settings of an LradIfSearch as plain fields, each seeded from a DEFAULT_
 * constant or else null or false, and read or written through one getter/setter pair per
 * attribute. The class is abstract, extends SearchObject, and names LradIfSearch as its entity
 * type through getEntityClass. Setters store whatever they are given, so nulls and strings longer
 * than the MAX_LENGTH_ constants pass through unchanged; any limit must be applied by the caller.
 * propagatePartitionMask lets SearchObject handle the mask first, then stamps it on this object
 * and saves it through the ObjectManager singleton. getObjectName builds a display label from the
 * search name.
 */
package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
*  Base class holding the attributes of the LradIfSearch entity, with their getters/setters.
*/


public abstract class LradIfSearchCG extends SearchObject
{
  /** The name of the java class that implements this LradIfSearchCG entity. */
  public static final String      CLASSNAME = "LradIfSearch";
  /**
   * Initial value of searchApType; a new instance returns this string from getSearchApType until a
   * setter replaces it.
   */
  public static final String DEFAULT_SEARCH_AP_TYPE="allAps";
  /**
   * Initial severity; the value is only stored, and nothing in this class compares it or checks a
   * range.
   */
  public static final int DEFAULT_SEVERITY=10;
  /**
   * Initial timeInterval, typed long to match its field; this class stores -1 as given and gives
   * it no meaning of its own.
   */
  public static final long DEFAULT_TIME_INTERVAL=-1;
  public static final String DEFAULT_SEARCH_RADIO_TYPE="allRadios";
  /**
   * Length limit for searchRadioType; setSearchRadioType does not consult it, so a 40-character
   * value is stored as is.
   */
  public static final int MAX_LENGTH_SEARCH_RADIO_TYPE=32;
  /**
   * Length limit for wcsAddress; setWcsAddress stores longer values without checking it.
   */
  public static final int MAX_LENGTH_WCS_ADDRESS=32;
  /**
   * Initial searchType, also used as the default of the same attribute in MapSearchCG.
   */
  public static final String DEFAULT_SEARCH_TYPE="All";
  /**
   * searchText starts from this constant rather than from null, unlike apText and
   * controllerIpForName, which have no default constant.
   */
  public static final String DEFAULT_SEARCH_TEXT="";
  public static final boolean DEFAULT_IS_QUICK_SEARCH=false;
  /**
   * Length limit for controllerIpForName; setControllerIpForName stores values without checking
   * it.
   */
  public static final int MAX_LENGTH_CONTROLLER_IP_FOR_NAME=32;
  public static final String DEFAULT_SEARCH_AP_BY_TYPE="AllTypes";
  public static final int MAX_LENGTH_SEARCH_AP_BY_TYPE=32;
  /**
   * The default is a String whose content is numeric because searchByApMode is a String field, so
   * code comparing against it must use string equality rather than numeric comparison.
   */
  public static final String DEFAULT_SEARCH_BY_AP_MODE="10";
  public static final int MAX_LENGTH_SEARCH_BY_AP_MODE=32;
  /**
   * Each field below starts at the DEFAULT_ constant of the same name where one exists; string
   * fields without a constant start as null and boolean fields as false.
   */
  protected String searchApType = DEFAULT_SEARCH_AP_TYPE;
  protected int severity = DEFAULT_SEVERITY;
  protected long timeInterval = DEFAULT_TIME_INTERVAL;
  protected String searchRadioType = DEFAULT_SEARCH_RADIO_TYPE;
  /**
   * apText, deviceIpAddress and the four location keys are independent nullable strings; no code
   * in this class keeps the keys consistent with one another, so a floorKey can be set with no
   * buildingKey.
   */
  protected String apText = null;
  protected String deviceIpAddress = null;
  protected String campusKey = null;
  protected String buildingKey = null;
  protected String outdoorKey = null;
  protected String floorKey = null;
  protected String operation = null;
  protected String wcsAddress = null;
  /**
   * The three capability flags have no default constants and start as false.
   */
  protected boolean support11n = false;
  protected boolean siCapable = false;
  protected boolean siEnabled = false;
  protected String searchType = DEFAULT_SEARCH_TYPE;
  protected String searchText = DEFAULT_SEARCH_TEXT;
  /**
   * Because the field is named isQuickSearch, its getter is getIsQuickSearch and the JavaBeans
   * property name is isQuickSearch, which matches the IS_QUICK_SEARCH string.
   */
  protected boolean isQuickSearch = DEFAULT_IS_QUICK_SEARCH;
  protected String controllerIpForName = null;
  protected String searchApByType = DEFAULT_SEARCH_AP_BY_TYPE;
  protected String searchByApMode = DEFAULT_SEARCH_BY_AP_MODE;
  /**
   * Last attribute of the class; its name constant OFFICE_EXTEND_AP below follows the same pattern
   * as the others, where each string equals its field's name exactly.
   */
  protected boolean officeExtendAp = false;

  /** The name of the attribute searchApType. */
  public static final String      SEARCH_AP_TYPE = "searchApType";
  
  /** The name of the attribute severity. */
  public static final String      SEVERITY = "severity";
  
  /** The name of the attribute timeInterval. */
  public static final String      TIME_INTERVAL = "timeInterval";
  
  /** The name of the attribute searchRadioType. */
  public static final String      SEARCH_RADIO_TYPE = "searchRadioType";
  
  /** The name of the attribute apText. */
  public static final String      AP_TEXT = "apText";
  
  /** The name of the attribute deviceIpAddress. */
  public static final String      DEVICE_IP_ADDRESS = "deviceIpAddress";
  
  /** The name of the attribute campusKey. */
  public static final String      CAMPUS_KEY = "campusKey";
  
  /** The name of the attribute buildingKey. */
  public static final String      BUILDING_KEY = "buildingKey";
  
  /** The name of the attribute outdoorKey. */
  public static final String      OUTDOOR_KEY = "outdoorKey";
  
  /** The name of the attribute floorKey. */
  public static final String      FLOOR_KEY = "floorKey";
  
  /** The name of the attribute operation. */
  public static final String      OPERATION = "operation";
  
  /** The name of the attribute wcsAddress. */
  public static final String      WCS_ADDRESS = "wcsAddress";
  
  /** The name of the attribute support11n. */
  public static final String      SUPPORT11N = "support11n";
  
  /** The name of the attribute siCapable. */
  public static final String      SI_CAPABLE = "siCapable";
  
  /** The name of the attribute siEnabled. */
  public static final String      SI_ENABLED = "siEnabled";
  
  /** The name of the attribute searchType. */
  public static final String      SEARCH_TYPE = "searchType";
  
  /** The name of the attribute searchText. */
  public static final String      SEARCH_TEXT = "searchText";
  
  /** The name of the attribute isQuickSearch. */
  public static final String      IS_QUICK_SEARCH = "isQuickSearch";
  
  /** The name of the attribute controllerIpForName. */
  public static final String      CONTROLLER_IP_FOR_NAME = "controllerIpForName";
  
  /** The name of the attribute searchApByType. */
  public static final String      SEARCH_AP_BY_TYPE = "searchApByType";
  
  /** The name of the attribute searchByApMode. */
  public static final String      SEARCH_BY_AP_MODE = "searchByApMode";
  
  /** The name of the attribute officeExtendAp. */
  public static final String      OFFICE_EXTEND_AP = "officeExtendAp";
  
  /**
   * Does nothing beyond field initialization, so every attribute starts at the values assigned in
   * the declarations above.
   */
  public LradIfSearchCG()
  {
  }
  
  /**
   * Returns the LradIfSearch class constant rather than getClass(), so every instance reports the
   * same entity type whatever its runtime subclass.
   */
  public Class<?> getEntityClass() {
       return LradIfSearch.class;
  }

  /** To get: 
   *   String searchApType = getSearchApType() .
   *   To modify:
   *   setSearchApType(searchApType) . */
  public String getSearchApType()
  {
    // Returns the stored reference, which may be null if a caller set it so.
    return searchApType;
  }

  /** To get: 
   *   String searchApType = getSearchApType() .
   *   To modify:
   *   setSearchApType(searchApType) . */
  public void setSearchApType(String searchApType)
  {
    // Stores the reference without copying or validating it; passing null replaces the allAps
    // default.
    this.searchApType = searchApType;
  }

  /** To get: 
   *   int severity = getSeverity() .
   *   To modify:
   *   setSeverity(severity) . */
  public int getSeverity()
  {
    return severity;
  }

  /** To get: 
   *   int severity = getSeverity() .
   *   To modify:
   *   setSeverity(severity) . */
  public void setSeverity(int severity)
  {
    // Any int is accepted, including zero and negatives.
    this.severity = severity;
  }

  /** To get: 
   *   long timeInterval = getTimeInterval() .
   *   To modify:
   *   setTimeInterval(timeInterval) . */
  public long getTimeInterval()
  {
    return timeInterval;
  }

  /** To get: 
   *   long timeInterval = getTimeInterval() .
   *   To modify:
   *   setTimeInterval(timeInterval) . */
  public void setTimeInterval(long timeInterval)
  {
    // Overwrites the -1 default with any long, with no range check.
    this.timeInterval = timeInterval;
  }

  /** To get: 
   *   String searchRadioType = getSearchRadioType() .
   *   To modify:
   *   setSearchRadioType(searchRadioType) . */
  public String getSearchRadioType()
  {
    return searchRadioType;
  }

  /** To get: 
   *   String searchRadioType = getSearchRadioType() .
   *   To modify:
   *   setSearchRadioType(searchRadioType) . */
  public void setSearchRadioType(String searchRadioType)
  {
    // The value is neither trimmed nor held to MAX_LENGTH_SEARCH_RADIO_TYPE here.
    this.searchRadioType = searchRadioType;
  }

  /** To get: 
   *   String apText = getApText() .
   *   To modify:
   *   setApText(apText) . */
  public String getApText()
  {
    return apText;
  }

  /** To get: 
   *   String apText = getApText() .
   *   To modify:
   *   setApText(apText) . */
  public void setApText(String apText)
  {
    // Accepts null, which is also the initial value.
    this.apText = apText;
  }

  /** To get: 
   *   String deviceIpAddress = getDeviceIpAddress() .
   *   To modify:
   *   setDeviceIpAddress(deviceIpAddress) . */
  public String getDeviceIpAddress()
  {
    return deviceIpAddress;
  }

  /** To get: 
   *   String deviceIpAddress = getDeviceIpAddress() .
   *   To modify:
   *   setDeviceIpAddress(deviceIpAddress) . */
  public void setDeviceIpAddress(String deviceIpAddress)
  {
    this.deviceIpAddress = deviceIpAddress;
  }

  /** To get: 
   *   String campusKey = getCampusKey() .
   *   To modify:
   *   setCampusKey(campusKey) . */
  public String getCampusKey()
  {
    return campusKey;
  }

  /** To get: 
   *   String campusKey = getCampusKey() .
   *   To modify:
   *   setCampusKey(campusKey) . */
  public void setCampusKey(String campusKey)
  {
    this.campusKey = campusKey;
  }

  /** To get: 
   *   String buildingKey = getBuildingKey() .
   *   To modify:
   *   setBuildingKey(buildingKey) . */
  public String getBuildingKey()
  {
    return buildingKey;
  }

  /** To get: 
   *   String buildingKey = getBuildingKey() .
   *   To modify:
   *   setBuildingKey(buildingKey) . */
  public void setBuildingKey(String buildingKey)
  {
    this.buildingKey = buildingKey;
  }

  /** To get: 
   *   String outdoorKey = getOutdoorKey() .
   *   To modify:
   *   setOutdoorKey(outdoorKey) . */
  public String getOutdoorKey()
  {
    return outdoorKey;
  }

  /** To get: 
   *   String outdoorKey = getOutdoorKey() .
   *   To modify:
   *   setOutdoorKey(outdoorKey) . */
  public void setOutdoorKey(String outdoorKey)
  {
    this.outdoorKey = outdoorKey;
  }

  /** To get: 
   *   String floorKey = getFloorKey() .
   *   To modify:
   *   setFloorKey(floorKey) . */
  public String getFloorKey()
  {
    return floorKey;
  }

  /** To get: 
   *   String floorKey = getFloorKey() .
   *   To modify:
   *   setFloorKey(floorKey) . */
  public void setFloorKey(String floorKey)
  {
    // Set independently of campusKey, buildingKey and outdoorKey; nothing here clears the others
    // when one changes.
    this.floorKey = floorKey;
  }

  /** To get: 
   *   String operation = getOperation() .
   *   To modify:
   *   setOperation(operation) . */
  public String getOperation()
  {
    return operation;
  }

  /** To get: 
   *   String operation = getOperation() .
   *   To modify:
   *   setOperation(operation) . */
  public void setOperation(String operation)
  {
    this.operation = operation;
  }

  /** To get: 
   *   String wcsAddress = getWcsAddress() .
   *   To modify:
   *   setWcsAddress(wcsAddress) . */
  public String getWcsAddress()
  {
    return wcsAddress;
  }

  /** To get: 
   *   String wcsAddress = getWcsAddress() .
   *   To modify:
   *   setWcsAddress(wcsAddress) . */
  public void setWcsAddress(String wcsAddress)
  {
    // The value is not held to MAX_LENGTH_WCS_ADDRESS here.
    this.wcsAddress = wcsAddress;
  }

  /** To get: 
   *   boolean support11n = getSupport11n() .
   *   To modify:
   *   setSupport11n(support11n) . */
  public boolean getSupport11n()
  {
    // Boolean getters use the get prefix instead of is; JavaBeans introspection accepts either
    // prefix for boolean properties.
    return support11n;
  }

  /** To get: 
   *   boolean support11n = getSupport11n() .
   *   To modify:
   *   setSupport11n(support11n) . */
  public void setSupport11n(boolean support11n)
  {
    this.support11n = support11n;
  }

  /** To get: 
   *   boolean siCapable = getSiCapable() .
   *   To modify:
   *   setSiCapable(siCapable) . */
  public boolean getSiCapable()
  {
    return siCapable;
  }

  /** To get: 
   *   boolean siCapable = getSiCapable() .
   *   To modify:
   *   setSiCapable(siCapable) . */
  public void setSiCapable(boolean siCapable)
  {
    this.siCapable = siCapable;
  }

  /** To get: 
   *   boolean siEnabled = getSiEnabled() .
   *   To modify:
   *   setSiEnabled(siEnabled) . */
  public boolean getSiEnabled()
  {
    return siEnabled;
  }

  /** To get: 
   *   boolean siEnabled = getSiEnabled() .
   *   To modify:
   *   setSiEnabled(siEnabled) . */
  public void setSiEnabled(boolean siEnabled)
  {
    this.siEnabled = siEnabled;
  }

  /** To get: 
   *   String searchType = getSearchType() .
   *   To modify:
   *   setSearchType(searchType) . */
  public String getSearchType()
  {
    return searchType;
  }

  /** To get: 
   *   String searchType = getSearchType() .
   *   To modify:
   *   setSearchType(searchType) . */
  public void setSearchType(String searchType)
  {
    this.searchType = searchType;
  }

  /** To get: 
   *   String searchText = getSearchText() .
   *   To modify:
   *   setSearchText(searchText) . */
  public String getSearchText()
  {
    return searchText;
  }

  /** To get: 
   *   String searchText = getSearchText() .
   *   To modify:
   *   setSearchText(searchText) . */
  public void setSearchText(String searchText)
  {
    // Passing null is allowed and replaces the default.
    this.searchText = searchText;
  }

  /** To get: 
   *   boolean isQuickSearch = getIsQuickSearch() .
   *   To modify:
   *   setIsQuickSearch(isQuickSearch) . */
  public boolean getIsQuickSearch()
  {
    return isQuickSearch;
  }

  /** To get: 
   *   boolean isQuickSearch = getIsQuickSearch() .
   *   To modify:
   *   setIsQuickSearch(isQuickSearch) . */
  public void setIsQuickSearch(boolean isQuickSearch)
  {
    this.isQuickSearch = isQuickSearch;
  }

  /** To get: 
   *   String controllerIpForName = getControllerIpForName() .
   *   To modify:
   *   setControllerIpForName(controllerIpForName) . */
  public String getControllerIpForName()
  {
    return controllerIpForName;
  }

  /** To get: 
   *   String controllerIpForName = getControllerIpForName() .
   *   To modify:
   *   setControllerIpForName(controllerIpForName) . */
  public void setControllerIpForName(String controllerIpForName)
  {
    // The value is not held to MAX_LENGTH_CONTROLLER_IP_FOR_NAME here.
    this.controllerIpForName = controllerIpForName;
  }

  /** To get: 
   *   String searchApByType = getSearchApByType() .
   *   To modify:
   *   setSearchApByType(searchApByType) . */
  public String getSearchApByType()
  {
    return searchApByType;
  }

  /** To get: 
   *   String searchApByType = getSearchApByType() .
   *   To modify:
   *   setSearchApByType(searchApByType) . */
  public void setSearchApByType(String searchApByType)
  {
    // The value is not held to MAX_LENGTH_SEARCH_AP_BY_TYPE here.
    this.searchApByType = searchApByType;
  }

  /** To get: 
   *   String searchByApMode = getSearchByApMode() .
   *   To modify:
   *   setSearchByApMode(searchByApMode) . */
  public String getSearchByApMode()
  {
    return searchByApMode;
  }

  /** To get: 
   *   String searchByApMode = getSearchByApMode() .
   *   To modify:
   *   setSearchByApMode(searchByApMode) . */
  public void setSearchByApMode(String searchByApMode)
  {
    // Takes a String, not an int; the value is not held to MAX_LENGTH_SEARCH_BY_AP_MODE.
    this.searchByApMode = searchByApMode;
  }

  /** To get: 
   *   boolean officeExtendAp = getOfficeExtendAp() .
   *   To modify:
   *   setOfficeExtendAp(officeExtendAp) . */
  public boolean getOfficeExtendAp()
  {
    return officeExtendAp;
  }

  /** To get: 
   *   boolean officeExtendAp = getOfficeExtendAp() .
   *   To modify:
   *   setOfficeExtendAp(officeExtendAp) . */
  public void setOfficeExtendAp(boolean officeExtendAp)
  {
    this.officeExtendAp = officeExtendAp;
  }

  /**
   * Applies a partition mask and persists it in three ordered steps. SearchObject's own handling
   * runs first, then the mask is set on this object, then the object is saved; saving last means
   * the object passed to saveObject already carries the new mask. If the superclass call throws
   * one of the declared exceptions, the later steps never run and nothing is saved.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException 
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // The result of saveObject is cast to LradIfSearchCG; a result of another type would raise
    // ClassCastException.
    LradIfSearchCG lradIfSearch = (LradIfSearchCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * Joins a fixed prefix with getSearchName(); for a search named Lobby the result is "Saved
   * LradIf Search Lobby". StringBuilder appends a null name as the text null.
   */
  @Override
  public String getObjectName() 
  {
    StringBuilder objInfo = new StringBuilder();
        
    objInfo.append("Saved LradIf Search ").append(getSearchName());
    return(objInfo.toString());
  }

}
