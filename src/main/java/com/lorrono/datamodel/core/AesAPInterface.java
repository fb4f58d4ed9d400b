package com.lorrono.datamodel.core;


public class AesAPInterface extends com.lorrono.datamodel.cmn.AesObject {

  private int ifSlotId;

  public int getIfSlotId() {
    return ifSlotId;
  }

  public void setIfSlotId(int ifSlotId) {
    this.ifSlotId = ifSlotId;
  }
}
