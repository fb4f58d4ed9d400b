package com.lorrono.datamodel.track;

import java.util.ArrayList;
import java.util.List;

public class AesTrigger extends com.lorrono.datamodel.cmn.AesObject {

  private ArrayList andTermList = new ArrayList();

  public ArrayList getAndTermList() {
    return andTermList;
  }

  public void setAndTermList(List andTermList) {
    this.andTermList = andTermList == null ? null : new ArrayList(andTermList);
  }

  private ArrayList orTermList = new ArrayList();

  public ArrayList getOrTermList() {
    return orTermList;
  }

  public void setOrTermList(List orTermList) {
    this.orTermList = orTermList == null ? null : new ArrayList(orTermList);
  }

  // ---- members

  public void and(AesTrigger trigger) {
    andTermList.add(trigger);
  }

  public void or(AesTrigger trigger) {
    orTermList.add(trigger);
  }
}
