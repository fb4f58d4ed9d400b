package com.lorrono.datamodel.track;

import java.util.ArrayList;
import java.util.List;

public class AesTrackDefn extends com.lorrono.datamodel.cmn.AesObject {

  private ArrayList destDefnList = new ArrayList();

  public ArrayList getDestDefnList() {
    return destDefnList;
  }

  public void setDestDefnList(List destDefnList) {
    this.destDefnList = destDefnList == null ? null : new ArrayList(destDefnList);
  }

  private AesTrigger trigger;

  public AesTrigger getTrigger() {
    return trigger;
  }

  public void setTrigger(AesTrigger trigger) {
    this.trigger = trigger;
  }
}
