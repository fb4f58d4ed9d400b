/*
 * Holds system figures: CPU and memory usage as floats, counts of rogue APs and rogue clients, and
 * a total element count. Each setter stores its value without a range check, so nothing here keeps
 * the usage figures in a range or the counts non-negative.
 */
package com.lorrono.datamodel.ops;


public class AesSystemStats extends com.lorrono.datamodel.cmn.AesObject {

  private float cpuUsage;

  public float getCpuUsage() {
    return cpuUsage;
  }

  public void setCpuUsage(float cpuUsage) {
    this.cpuUsage = cpuUsage;
  }

  private float memUsage;

  public float getMemUsage() {
    return memUsage;
  }

  public void setMemUsage(float memUsage) {
    this.memUsage = memUsage;
  }

  private int rogueApCount;

  public int getRogueApCount() {
    return rogueApCount;
  }

  public void setRogueApCount(int rogueApCount) {
    this.rogueApCount = rogueApCount;
  }

  private int rogueClientCount;

  public int getRogueClientCount() {
    return rogueClientCount;
  }

  public void setRogueClientCount(int rogueClientCount) {
    this.rogueClientCount = rogueClientCount;
  }

  private int totalElements;

  public int getTotalElements() {
    return totalElements;
  }

  public void setTotalElements(int totalElements) {
    this.totalElements = totalElements;
  }
}
