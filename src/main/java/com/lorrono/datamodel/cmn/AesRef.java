package com.lorrono.datamodel.cmn;

/**
 * Reference to another server object by its class and key (its name); objectId is filled once the
 * referenced object is known.
 */
public class AesRef extends AesObject {

  private Class refClass;
  private String key;

  public AesRef() {
  }

  public AesRef(Class refClass, String key) {
    this.refClass = refClass;
    this.key = key;
  }

  public Class getRefClass() {
    return refClass;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
