package com.lorrono.datamodel.cmn;

import java.util.ArrayList;

/**
 * A query condition; conditions are chained with and/or into a tree the server evaluates.
 */
public class AesCriteria extends AesObject {

  private ArrayList andList;
  private ArrayList orList;

  public void and(AesCriteria criteria) {
    if (andList == null) {
      andList = new ArrayList();
    }
    andList.add(criteria);
  }

  public void or(AesCriteria criteria) {
    if (orList == null) {
      orList = new ArrayList();
    }
    orList.add(criteria);
  }

  public ArrayList getAndList() {
    return andList;
  }

  public ArrayList getOrList() {
    return orList;
  }
}
