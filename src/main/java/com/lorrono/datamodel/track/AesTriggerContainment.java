/*
 * Containment trigger: adds a container name string, a container type code and an isIn flag to the
 * AesTrigger fields. The three are set independently and stored unchecked.
 */
package com.lorrono.datamodel.track;


public class AesTriggerContainment extends AesTrigger {

  private String containerName;

  public String getContainerName() {
    return containerName;
  }

  public void setContainerName(String containerName) {
    this.containerName = containerName;
  }

  private int containerType;

  public int getContainerType() {
    return containerType;
  }

  public void setContainerType(int containerType) {
    this.containerType = containerType;
  }

  private boolean isIn;

  public boolean getIsIn() {
    return isIn;
  }

  public void setIsIn(boolean isIn) {
    this.isIn = isIn;
  }
}
