/*
 * Defines one tracking rule: an AesTrigger, a list of destination definitions, a priority, an
 * enabled flag and an allOn flag. It also holds a time window given as start and end hour and
 * minute plus a day mask. The class only stores these values, and nothing here evaluates the
 * window, the mask or the trigger.
 */
package com.lorrono.datamodel.track;

import java.util.ArrayList;
import java.util.List;

public class AesTrackDefn extends com.lorrono.datamodel.cmn.AesObject {

  private boolean allOn;

  public boolean getAllOn() {
    return allOn;
  }

  public void setAllOn(boolean allOn) {
    this.allOn = allOn;
  }

  /**
   * A plain int bitmask. No bits are interpreted or checked here.
   */
  private int dayMask;

  public int getDayMask() {
    return dayMask;
  }

  public void setDayMask(int dayMask) {
    this.dayMask = dayMask;
  }

  /**
   * Starts empty, and getDestDefnList() returns this live list, so destinations can be added to it
   * directly.
   */
  private ArrayList destDefnList = new ArrayList();

  public ArrayList getDestDefnList() {
    return destDefnList;
  }

  /**
   * Copies into a new ArrayList. Passing null leaves the field null, after which getDestDefnList()
   * returns null.
   */
  public void setDestDefnList(List destDefnList) {
    this.destDefnList = destDefnList == null ? null : new ArrayList(destDefnList);
  }

  private boolean enabled;

  public boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Hours and minutes are plain ints with no range check, so values such as 25 or 61 are stored as
   * given.
   */
  private int endHour;

  public int getEndHour() {
    return endHour;
  }

  public void setEndHour(int endHour) {
    this.endHour = endHour;
  }

  private int endMinute;

  public int getEndMinute() {
    return endMinute;
  }

  public void setEndMinute(int endMinute) {
    this.endMinute = endMinute;
  }

  private int priority;

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  private int startHour;

  public int getStartHour() {
    return startHour;
  }

  public void setStartHour(int startHour) {
    this.startHour = startHour;
  }

  private int startMinute;

  public int getStartMinute() {
    return startMinute;
  }

  public void setStartMinute(int startMinute) {
    this.startMinute = startMinute;
  }

  private AesTrigger trigger;

  public AesTrigger getTrigger() {
    return trigger;
  }

  public void setTrigger(AesTrigger trigger) {
    this.trigger = trigger;
  }
}
