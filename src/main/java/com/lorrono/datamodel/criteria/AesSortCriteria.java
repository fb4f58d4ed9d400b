/*
 * Holds an ordered list of sort column strings and a single descending flag.
 */
package com.lorrono.datamodel.criteria;


public class AesSortCriteria extends com.lorrono.datamodel.cmn.AesCriteria {

  private boolean isDescending;

  public boolean getIsDescending() {
    return isDescending;
  }

  public void setIsDescending(boolean isDescending) {
    this.isDescending = isDescending;
  }

  // ---- members

  private java.util.ArrayList sortColumns = new java.util.ArrayList();

  /** Columns as Class.member, sorted in the order added. */
  public void addSortColumn(String column) {
    sortColumns.add(column);
  }

  /**
   * Returns the live list, which is the only way in this class to read or clear the columns.
   * Entries can repeat, because addSortColumn doesn't check for duplicates.
   */
  public java.util.ArrayList getSortColumns() {
    return sortColumns;
  }
}
