/*
 * Holds the saved filter settings of a MapSearch in five fields, each read and written through a
 * getter/setter pair that stores values unchecked. The class is abstract, extends SearchObject,
 * and reports MapSearch as its entity type. propagatePartitionMask runs SearchObject's handling,
 * sets the mask on this object and then saves it through ObjectManager, in that order.
 * getObjectName labels the search by its search name.
 */
package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
*  Base class holding the attributes of the MapSearch entity, with their getters/setters.
*/


public abstract class MapSearchCG extends SearchObject
{
  /** The name of the java class that implements this MapSearchCG entity. */
  public static final String      CLASSNAME = "MapSearch";
  /**
   * Initial objectType for a new instance.
   */
  public static final String DEFAULT_OBJECT_TYPE="allmaps";
  /**
   * Length limit for searchText; setSearchText does not check it, so longer text is stored
   * unchanged.
   */
  public static final int MAX_LENGTH_SEARCH_TEXT=32;
  /**
   * Length limit for wcsAddress, likewise not applied by setWcsAddress.
   */
  public static final int MAX_LENGTH_WCS_ADDRESS=32;
  public static final String DEFAULT_SEARCH_TYPE="All";
  public static final boolean DEFAULT_IS_QUICK_SEARCH=false;
  protected String objectType = DEFAULT_OBJECT_TYPE;
  /**
   * searchText starts as null here, so callers of getSearchText must handle null until a value is
   * set.
   */
  protected String searchText = null;
  protected String wcsAddress = null;
  protected String searchType = DEFAULT_SEARCH_TYPE;
  /**
   * The getter for this field is getIsQuickSearch, which makes the JavaBeans property name
   * isQuickSearch, matching IS_QUICK_SEARCH.
   */
  protected boolean isQuickSearch = DEFAULT_IS_QUICK_SEARCH;

  /** The name of the attribute objectType. */
  public static final String      OBJECT_TYPE = "objectType";
  
  /** The name of the attribute searchText. */
  public static final String      SEARCH_TEXT = "searchText";
  
  /** The name of the attribute wcsAddress. */
  public static final String      WCS_ADDRESS = "wcsAddress";
  
  /** The name of the attribute searchType. */
  public static final String      SEARCH_TYPE = "searchType";
  
  /** The name of the attribute isQuickSearch. */
  public static final String      IS_QUICK_SEARCH = "isQuickSearch";
  
  public MapSearchCG()
  {
  }
  
  /**
   * Returns the MapSearch class constant, so all instances report the same entity type regardless
   * of runtime subclass.
   */
  public Class<?> getEntityClass() {
       return MapSearch.class;
  }

  /** To get: 
   *   String objectType = getObjectType() .
   *   To modify:
   *   setObjectType(objectType) . */
  public String getObjectType()
  {
    return objectType;
  }

  /** To get: 
   *   String objectType = getObjectType() .
   *   To modify:
   *   setObjectType(objectType) . */
  public void setObjectType(String objectType)
  {
    this.objectType = objectType;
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
    // Stores the reference as given; null and over-length text are accepted.
    this.searchText = searchText;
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
    this.wcsAddress = wcsAddress;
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

  /**
   * Runs SearchObject's handling, then sets the mask, then saves; saving last ensures the saved
   * object carries the mask. An exception from the superclass call skips both later steps.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException 
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    MapSearchCG mapSearch = (MapSearchCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * For a search named Floor3 the label is "Saved Map Search Floor3"; a null name appears as the
   * text null.
   */
  @Override
  public String getObjectName() 
  {
    StringBuilder objInfo = new StringBuilder();
        
    objInfo.append("Saved Map Search ").append(getSearchName());
    return(objInfo.toString());
  }

}
