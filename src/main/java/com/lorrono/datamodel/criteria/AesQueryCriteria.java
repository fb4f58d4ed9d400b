/*
 * Carries query settings: whether only a count is wanted, a start index, a result count, a short
 * options value and an optional sort criteria object. Values default to false, 0 or null, and none
 * is range-checked, so a negative startIndex is stored as given.
 */
package com.lorrono.datamodel.criteria;


public class AesQueryCriteria extends com.lorrono.datamodel.cmn.AesCriteria {

  private boolean isCountQuery;

  /**
   * Even with the get prefix, bean introspection reads this boolean as the property isCountQuery.
   */
  public boolean getIsCountQuery() {
    return isCountQuery;
  }

  public void setIsCountQuery(boolean isCountQuery) {
    this.isCountQuery = isCountQuery;
  }

  private int numOfResults;

  public int getNumOfResults() {
    return numOfResults;
  }

  public void setNumOfResults(int numOfResults) {
    this.numOfResults = numOfResults;
  }

  private short options;

  public short getOptions() {
    return options;
  }

  public void setOptions(short options) {
    this.options = options;
  }

  private AesSortCriteria sortCriteria;

  public AesSortCriteria getSortCriteria() {
    return sortCriteria;
  }

  public void setSortCriteria(AesSortCriteria sortCriteria) {
    this.sortCriteria = sortCriteria;
  }

  private int startIndex;

  public int getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }
}
