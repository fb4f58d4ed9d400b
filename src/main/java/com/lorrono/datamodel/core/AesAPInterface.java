/*
 * Plain holder for one interface of an AesAP: slot id and type code, channel, power level, and the
 * antenna's pattern name, gain and two angles; every setter stores its argument unchecked.
 */
package com.lorrono.datamodel.core;


public class AesAPInterface extends com.lorrono.datamodel.cmn.AesObject {

  private float antennaAngle;

  public float getAntennaAngle() {
    return antennaAngle;
  }

  public void setAntennaAngle(float antennaAngle) {
    this.antennaAngle = antennaAngle;
  }

  /**
   * Kept apart from antennaAngle; the two angles are independent fields and neither is derived
   * from the other.
   */
  private float antennaElevAngle;

  public float getAntennaElevAngle() {
    return antennaElevAngle;
  }

  public void setAntennaElevAngle(float antennaElevAngle) {
    this.antennaElevAngle = antennaElevAngle;
  }

  private int antennaGain;

  public int getAntennaGain() {
    return antennaGain;
  }

  public void setAntennaGain(int antennaGain) {
    this.antennaGain = antennaGain;
  }

  /**
   * Holds only a pattern name as text; the pattern itself is not stored here.
   */
  private String antennaPatternName;

  public String getAntennaPatternName() {
    return antennaPatternName;
  }

  public void setAntennaPatternName(String antennaPatternName) {
    this.antennaPatternName = antennaPatternName;
  }

  private int channelNumber;

  public int getChannelNumber() {
    return channelNumber;
  }

  public void setChannelNumber(int channelNumber) {
    this.channelNumber = channelNumber;
  }

  /**
   * A bare int with no range check; zero is also the value before any set call.
   */
  private int ifSlotId;

  public int getIfSlotId() {
    return ifSlotId;
  }

  public void setIfSlotId(int ifSlotId) {
    this.ifSlotId = ifSlotId;
  }

  private int ifType;

  public int getIfType() {
    return ifType;
  }

  public void setIfType(int ifType) {
    this.ifType = ifType;
  }

  private int powerLevel;

  public int getPowerLevel() {
    return powerLevel;
  }

  public void setPowerLevel(int powerLevel) {
    this.powerLevel = powerLevel;
  }
}
