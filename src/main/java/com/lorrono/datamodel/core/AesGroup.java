/*
 * Keeps a group's buildings in a raw list that starts empty and can be added to or replaced by a
 * copy.
 */
package com.lorrono.datamodel.core;

import java.util.ArrayList;
import java.util.List;

public class AesGroup extends com.lorrono.datamodel.cmn.AesObject {

  private ArrayList buildingList = new ArrayList();

  /**
   * Returns the stored list itself, so changes a caller makes to it change this group.
   */
  public ArrayList getBuildingList() {
    return buildingList;
  }

  /**
   * Copies the given list, so later edits to the caller's list don't show here. A null argument
   * leaves the field null, and addBuilding then throws NullPointerException.
   */
  public void setBuildingList(List buildingList) {
    this.buildingList = buildingList == null ? null : new ArrayList(buildingList);
  }

  // ---- members

  public void addBuilding(AesBuilding item) {
    buildingList.add(item);
  }
}
