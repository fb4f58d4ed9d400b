/*
 * Holds the two integer filter settings of a MigrationApSearch, each chosen from a small set of
 * ENUM_ constants, behind plain getters and setters. The class is abstract, extends SearchObject,
 * and reports MigrationApSearch as its entity type. propagatePartitionMask runs the superclass
 * handling, sets the mask and saves the object through ObjectManager, in that order.
 */
package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
*  Base class holding the attributes of the MigrationApSearch entity, with their getters/setters.
*/


public abstract class MigrationApSearchCG extends SearchObject
{
  /** The name of the java class that implements this MigrationApSearchCG entity. */
  public static final String      CLASSNAME = "MigrationApSearch";
  /**
   * The default equals ENUM_SEARCH_BY_CRITERIA_MIGRATION_ELIGIBILITY, the first enumerated value.
   */
  public static final int DEFAULT_SEARCH_BY_CRITERIA=0;
  public static final int ENUM_SEARCH_BY_CRITERIA_MIGRATION_ELIGIBILITY=0;
  public static final int ENUM_SEARCH_BY_CRITERIA_PRIVILEGE_15=1;
  public static final int ENUM_SEARCH_BY_CRITERIA_SOFTWARE_VERSION=2;
  public static final int ENUM_SEARCH_BY_CRITERIA_ROLE=3;
  public static final int ENUM_SEARCH_BY_CRITERIA_RADIO=4;
  /**
   * Number of searchByCriteria values; valid codes run from 0 to 4, that is, from 0 to this count
   * minus one.
   */
  public static final int ENUM_SEARCH_BY_CRITERIA__COUNT=5;
  /**
   * The default equals ENUM_CRITERIA_STATUS_ANY.
   */
  public static final int DEFAULT_CRITERIA_STATUS=0;
  public static final int ENUM_CRITERIA_STATUS_ANY=0;
  public static final int ENUM_CRITERIA_STATUS_PASS=1;
  public static final int ENUM_CRITERIA_STATUS_FAIL=2;
  /**
   * Number of criteriaStatus values, so valid codes are 0, 1 and 2.
   */
  public static final int ENUM_CRITERIA_STATUS__COUNT=3;
  protected int searchByCriteria = DEFAULT_SEARCH_BY_CRITERIA;
  protected int criteriaStatus = DEFAULT_CRITERIA_STATUS;

  /** The name of the attribute searchByCriteria. */
  public static final String      SEARCH_BY_CRITERIA = "searchByCriteria";
  
  /** The name of the attribute criteriaStatus. */
  public static final String      CRITERIA_STATUS = "criteriaStatus";
  
  public MigrationApSearchCG()
  {
  }
  
  public Class<?> getEntityClass() {
       return MigrationApSearch.class;
  }

  /** To get: 
   *   int searchByCriteria = getSearchByCriteria() .
   *   To modify:
   *   setSearchByCriteria(searchByCriteria) . */
  public int getSearchByCriteria()
  {
    return searchByCriteria;
  }

  /** To get: 
   *   int searchByCriteria = getSearchByCriteria() .
   *   To modify:
   *   setSearchByCriteria(searchByCriteria) . */
  public void setSearchByCriteria(int searchByCriteria)
  {
    // No range check is made: setSearchByCriteria(7) stores 7 even though 7 is at or beyond
    // ENUM_SEARCH_BY_CRITERIA__COUNT.
    this.searchByCriteria = searchByCriteria;
  }

  /** To get: 
   *   int criteriaStatus = getCriteriaStatus() .
   *   To modify:
   *   setCriteriaStatus(criteriaStatus) . */
  public int getCriteriaStatus()
  {
    return criteriaStatus;
  }

  /** To get: 
   *   int criteriaStatus = getCriteriaStatus() .
   *   To modify:
   *   setCriteriaStatus(criteriaStatus) . */
  public void setCriteriaStatus(int criteriaStatus)
  {
    // Stores any int; values outside 0 to ENUM_CRITERIA_STATUS__COUNT minus one are kept as given.
    this.criteriaStatus = criteriaStatus;
  }

  /**
   * The superclass handling runs first, then the mask is set and the object saved; an exception
   * from the superclass call skips both later steps.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException 
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    MigrationApSearchCG migrationApSearch = (MigrationApSearchCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * For a search named Lab the label is "Saved Migration Ap Search Lab".
   */
  @Override
  public String getObjectName() 
  {
    StringBuilder objInfo = new StringBuilder();
        
    objInfo.append("Saved Migration Ap Search ").append(getSearchName());
    return(objInfo.toString());
  }

}
