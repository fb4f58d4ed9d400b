package com.lorrono.datamodel.cmn;

import java.io.Serializable;

/**
 * Base of every object exchanged with the location server. The server assigns objectId and
 * aesUId; changedOn is the server time of the last change; mask carries hidden/ownership bits.
 */
public class AesObject implements Serializable {

  private long objectId;
  private long aesUId;
  private long changedOn;
  private Object externalKey;
  private String name;
  private int mask;

  public long getObjectId() {
    return objectId;
  }

  public void setObjectId(long objectId) {
    this.objectId = objectId;
  }

  public long getAesUId() {
    return aesUId;
  }

  public void setAesUId(long aesUId) {
    this.aesUId = aesUId;
  }

  public long getChangedOn() {
    return changedOn;
  }

  public void setChangedOn(long changedOn) {
    this.changedOn = changedOn;
  }

  public Object getExternalKey() {
    return externalKey;
  }

  public void setExternalKey(Object externalKey) {
    this.externalKey = externalKey;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getMask() {
    return mask;
  }

  public void setMask(int mask) {
    this.mask = mask;
  }

  /** Sets the given bits on top of those already in the mask. */
  public void setMaskBits(int bits) {
    this.mask |= bits;
  }

  public String toString() {
    return getClass().getSimpleName() + "[" + name + ", id=" + objectId + "]";
  }
}
