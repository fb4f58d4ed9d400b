/*
 * Groups track definitions in one list that starts empty. The setter copies the given list into a
 * new ArrayList, and null sets it to null.
 */
package com.lorrono.datamodel.track;

import java.util.ArrayList;
import java.util.List;

public class AesTrackGroup extends com.lorrono.datamodel.cmn.AesObject {

  private ArrayList defnList = new ArrayList();

  public ArrayList getDefnList() {
    return defnList;
  }

  public void setDefnList(List defnList) {
    this.defnList = defnList == null ? null : new ArrayList(defnList);
  }
}
