/*
 * Holds the saved filter settings of a RogueClientSearch as plain fields behind getters and
 * setters that store values unchecked. Most strings start as null, searchByStatus as false and
 * lastDetected at DEFAULT_LAST_DETECTED. The class is abstract, extends SearchObject, and reports
 * RogueClientSearch as its entity type. propagatePartitionMask runs the superclass handling, then
 * sets the mask and saves the object through ObjectManager. getObjectName labels the search by its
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
*  Base class holding the attributes of the RogueClientSearch entity, with their getters/setters.
*/


public abstract class RogueClientSearchCG extends SearchObject
{
  /** The name of the java class that implements this RogueClientSearchCG entity. */
  public static final String      CLASSNAME = "RogueClientSearch";
  /**
   * Length limit for searchText; setSearchText does not apply it.
   */
  public static final int MAX_LENGTH_SEARCH_TEXT=32;
  /**
   * Initial lastDetected; the unit of this number is not set by this class.
   */
  public static final int DEFAULT_LAST_DETECTED=15;
  /**
   * Length limit for wcsAddress; setWcsAddress stores longer values unchanged.
   */
  public static final int MAX_LENGTH_WCS_ADDRESS=32;
  /**
   * Unlike LradIfSearchCG and MapSearchCG, searchType has no default here and starts as null, so
   * getSearchType on a new instance returns null.
   */
  protected String searchType = null;
  protected String searchText = null;
  protected String searchIn = null;
  /**
   * searchByStatus and status are stored separately; nothing in this class clears status when the
   * flag is false, or sets the flag when a status is given.
   */
  protected boolean searchByStatus = false;
  protected String status = null;
  /**
   * The location fields here are named campus, building, outdoor and floor rather than ending in
   * Key as in LradIfSearchCG, so their name constants CAMPUS, BUILDING, OUTDOOR and FLOOR differ
   * too.
   */
  protected String campus = null;
  protected String building = null;
  protected String outdoor = null;
  protected String floor = null;
  /**
   * switchId and locationServerKey are nullable strings with no default and no format check.
   */
  protected String switchId = null;
  protected String locationServerKey = null;
  /**
   * The only int attribute; it is initialized from DEFAULT_LAST_DETECTED.
   */
  protected int lastDetected = DEFAULT_LAST_DETECTED;
  protected String wcsAddress = null;

  /** The name of the attribute searchType. */
  public static final String      SEARCH_TYPE = "searchType";
  
  /** The name of the attribute searchText. */
  public static final String      SEARCH_TEXT = "searchText";
  
  /** The name of the attribute searchIn. */
  public static final String      SEARCH_IN = "searchIn";
  
  /** The name of the attribute searchByStatus. */
  public static final String      SEARCH_BY_STATUS = "searchByStatus";
  
  /** The name of the attribute status. */
  public static final String      STATUS = "status";
  
  /** The name of the attribute campus. */
  public static final String      CAMPUS = "campus";
  
  /** The name of the attribute building. */
  public static final String      BUILDING = "building";
  
  /** The name of the attribute outdoor. */
  public static final String      OUTDOOR = "outdoor";
  
  /** The name of the attribute floor. */
  public static final String      FLOOR = "floor";
  
  /** The name of the attribute switchId. */
  public static final String      SWITCH_ID = "switchId";
  
  /** The name of the attribute locationServerKey. */
  public static final String      LOCATION_SERVER_KEY = "locationServerKey";
  
  /** The name of the attribute lastDetected. */
  public static final String      LAST_DETECTED = "lastDetected";
  
  /** The name of the attribute wcsAddress. */
  public static final String      WCS_ADDRESS = "wcsAddress";
  
  public RogueClientSearchCG()
  {
  }
  
  /**
   * Returns the RogueClientSearch class constant, so every instance reports the same entity type.
   */
  public Class<?> getEntityClass() {
       return RogueClientSearch.class;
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
    // Accepts null, which is also the initial value of this field.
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
    // The value is not held to MAX_LENGTH_SEARCH_TEXT here.
    this.searchText = searchText;
  }

  /** To get: 
   *   String searchIn = getSearchIn() .
   *   To modify:
   *   setSearchIn(searchIn) . */
  public String getSearchIn()
  {
    return searchIn;
  }

  /** To get: 
   *   String searchIn = getSearchIn() .
   *   To modify:
   *   setSearchIn(searchIn) . */
  public void setSearchIn(String searchIn)
  {
    this.searchIn = searchIn;
  }

  /** To get: 
   *   boolean searchByStatus = getSearchByStatus() .
   *   To modify:
   *   setSearchByStatus(searchByStatus) . */
  public boolean getSearchByStatus()
  {
    return searchByStatus;
  }

  /** To get: 
   *   boolean searchByStatus = getSearchByStatus() .
   *   To modify:
   *   setSearchByStatus(searchByStatus) . */
  public void setSearchByStatus(boolean searchByStatus)
  {
    // Only the flag changes; status keeps whatever value it had.
    this.searchByStatus = searchByStatus;
  }

  /** To get: 
   *   String status = getStatus() .
   *   To modify:
   *   setStatus(status) . */
  public String getStatus()
  {
    return status;
  }

  /** To get: 
   *   String status = getStatus() .
   *   To modify:
   *   setStatus(status) . */
  public void setStatus(String status)
  {
    // Stored as given; no list of allowed status strings is enforced here.
    this.status = status;
  }

  /** To get: 
   *   String campus = getCampus() .
   *   To modify:
   *   setCampus(campus) . */
  public String getCampus()
  {
    return campus;
  }

  /** To get: 
   *   String campus = getCampus() .
   *   To modify:
   *   setCampus(campus) . */
  public void setCampus(String campus)
  {
    this.campus = campus;
  }

  /** To get: 
   *   String building = getBuilding() .
   *   To modify:
   *   setBuilding(building) . */
  public String getBuilding()
  {
    return building;
  }

  /** To get: 
   *   String building = getBuilding() .
   *   To modify:
   *   setBuilding(building) . */
  public void setBuilding(String building)
  {
    this.building = building;
  }

  /** To get: 
   *   String outdoor = getOutdoor() .
   *   To modify:
   *   setOutdoor(outdoor) . */
  public String getOutdoor()
  {
    return outdoor;
  }

  /** To get: 
   *   String outdoor = getOutdoor() .
   *   To modify:
   *   setOutdoor(outdoor) . */
  public void setOutdoor(String outdoor)
  {
    this.outdoor = outdoor;
  }

  /** To get: 
   *   String floor = getFloor() .
   *   To modify:
   *   setFloor(floor) . */
  public String getFloor()
  {
    return floor;
  }

  /** To get: 
   *   String floor = getFloor() .
   *   To modify:
   *   setFloor(floor) . */
  public void setFloor(String floor)
  {
    // Set independently of campus, building and outdoor; nothing keeps them consistent.
    this.floor = floor;
  }

  /** To get: 
   *   String switchId = getSwitchId() .
   *   To modify:
   *   setSwitchId(switchId) . */
  public String getSwitchId()
  {
    return switchId;
  }

  /** To get: 
   *   String switchId = getSwitchId() .
   *   To modify:
   *   setSwitchId(switchId) . */
  public void setSwitchId(String switchId)
  {
    this.switchId = switchId;
  }

  /** To get: 
   *   String locationServerKey = getLocationServerKey() .
   *   To modify:
   *   setLocationServerKey(locationServerKey) . */
  public String getLocationServerKey()
  {
    return locationServerKey;
  }

  /** To get: 
   *   String locationServerKey = getLocationServerKey() .
   *   To modify:
   *   setLocationServerKey(locationServerKey) . */
  public void setLocationServerKey(String locationServerKey)
  {
    this.locationServerKey = locationServerKey;
  }

  /** To get: 
   *   int lastDetected = getLastDetected() .
   *   To modify:
   *   setLastDetected(lastDetected) . */
  public int getLastDetected()
  {
    return lastDetected;
  }

  /** To get: 
   *   int lastDetected = getLastDetected() .
   *   To modify:
   *   setLastDetected(lastDetected) . */
  public void setLastDetected(int lastDetected)
  {
    // Any int, including zero or negatives, replaces the default of 15.
    this.lastDetected = lastDetected;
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

  /**
   * The superclass handling runs first, then the mask is set on this object, then the object is
   * saved, so the saved copy carries the mask; an exception from the superclass call prevents the
   * save.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException 
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // The result is cast to RogueClientSearchCG; a result of another type would raise
    // ClassCastException.
    RogueClientSearchCG rogueClientSearch = (RogueClientSearchCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * For a search named Guest the label is "Saved RogueClient Search Guest"; a null name appears as
   * the text null.
   */
  @Override
  public String getObjectName() 
  {
    StringBuilder objInfo = new StringBuilder();
        
    objInfo.append("Saved RogueClient Search ").append(getSearchName());
    return(objInfo.toString());
  }

}
