/*
 * Describes one interferer: its DeviceKey and DeviceType, MAC address, severity, duty cycle,
 * affected bands and channels, first and last times, and a list of AesAPInterferer entries.
 * DeviceKey gives value equality over the AP MAC and the device id, so keys work in hash
 * collections. The list, set and key are stored and returned by reference, and unlike the list
 * fields in AesGroup and AesNetworkDesign they start null, not empty.
 */
package com.lorrono.datamodel.location.interferer;

import java.util.List;
import java.util.Set;

public class AesInterferer extends com.lorrono.datamodel.cmn.AesObject {

  private List<AesAPInterferer> aPInterfererList;

  public List<AesAPInterferer> getAPInterfererList() {
    return aPInterfererList;
  }

  /**
   * Stores the caller's list itself, not a copy.
   */
  public void setAPInterfererList(List<AesAPInterferer> aPInterfererList) {
    this.aPInterfererList = aPInterfererList;
  }

  /**
   * affectedBands is a single short; how bands are encoded in it isn't defined here.
   */
  private short affectedBands;

  public short getAffectedBands() {
    return affectedBands;
  }

  public void setAffectedBands(short affectedBands) {
    this.affectedBands = affectedBands;
  }

  private Set<Short> affectedChannels;

  public Set<Short> getAffectedChannels() {
    return affectedChannels;
  }

  public void setAffectedChannels(Set<Short> affectedChannels) {
    this.affectedChannels = affectedChannels;
  }

  private DeviceKey deviceKey;

  public DeviceKey getDeviceKey() {
    return deviceKey;
  }

  public void setDeviceKey(DeviceKey deviceKey) {
    this.deviceKey = deviceKey;
  }

  private DeviceType deviceType;

  public DeviceType getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(DeviceType deviceType) {
    this.deviceType = deviceType;
  }

  private short dutyCycle;

  public short getDutyCycle() {
    return dutyCycle;
  }

  public void setDutyCycle(short dutyCycle) {
    this.dutyCycle = dutyCycle;
  }

  private long firstDetectedTime;

  public long getFirstDetectedTime() {
    return firstDetectedTime;
  }

  public void setFirstDetectedTime(long firstDetectedTime) {
    this.firstDetectedTime = firstDetectedTime;
  }

  private long lastReportedTime;

  public long getLastReportedTime() {
    return lastReportedTime;
  }

  public void setLastReportedTime(long lastReportedTime) {
    this.lastReportedTime = lastReportedTime;
  }

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  private short severity;

  public short getSeverity() {
    return severity;
  }

  public void setSeverity(short severity) {
    this.severity = severity;
  }

  // ---- members

  /** Identifies a detection: the reporting AP's MAC and the device id that AP gave it. */
  public static class DeviceKey implements java.io.Serializable {
    private String apMacAddress;
    private int deviceId;

    /**
     * The no-argument constructor leaves apMacAddress null and deviceId 0. There are no setters,
     * so a key's contents are fixed once it is built.
     */
    public DeviceKey() {
    }

    public DeviceKey(String apMacAddress, int deviceId) {
      this.apMacAddress = apMacAddress;
      this.deviceId = deviceId;
    }

    public String getApMacAddress() {
      return apMacAddress;
    }

    public int getDeviceId() {
      return deviceId;
    }

    /**
     * Compares deviceId first, then the MAC strings, treating null as equal only to null. A null
     * or non-DeviceKey argument fails the instanceof test and yields false.
     */
    public boolean equals(Object o) {
      if (!(o instanceof DeviceKey)) {
        return false;
      }
      DeviceKey k = (DeviceKey) o;
      return deviceId == k.deviceId
          && (apMacAddress == null ? k.apMacAddress == null : apMacAddress.equals(k.apMacAddress));
    }

    /**
     * Combines both fields so that equal keys hash equally. For example, a null MAC with deviceId
     * 5 gives 0*31+5 = 5, and MAC "a" with deviceId 5 gives 97*31+5 = 3012.
     */
    public int hashCode() {
      return (apMacAddress == null ? 0 : apMacAddress.hashCode()) * 31 + deviceId;
    }
  }

  /** Interferer classes as numbered on the wire. */
  public enum DeviceType {
    /**
     * Each constant's number matches its position in the list, but value() returns the stored
     * number rather than ordinal(), so reordering the constants won't change what value() reports.
     */
    UNCLASSIFIED(0), BLUETOOTH(1), MICROWAVE_OVEN(2), DECT_PHONE(3), VIDEO_CAMERA(4),
    CONTINUOUS_TRANSMITTER(5), JAMMER(6), RADAR(7), WIFI_INVALID(8), OTHER(9);

    private final int value;

    DeviceType(int value) {
      this.value = value;
    }

    public int value() {
      return value;
    }
  }
}
