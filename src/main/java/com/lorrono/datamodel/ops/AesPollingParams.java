/*
 * Holds seven separate boolean flags: AP, station, rogue, stats, sys and tag polling, plus
 * excludeAdHocPollEnabled. All start false, so every flag on a fresh object reads false until a
 * setter changes it.
 */
package com.lorrono.datamodel.ops;


public class AesPollingParams extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * Getters use the get prefix rather than is. Bean introspection accepts either for a boolean,
   * and getAPPollEnabled gives the property APPollEnabled because two leading capitals keep their
   * case.
   */
  private boolean aPPollEnabled;

  public boolean getAPPollEnabled() {
    return aPPollEnabled;
  }

  public void setAPPollEnabled(boolean aPPollEnabled) {
    this.aPPollEnabled = aPPollEnabled;
  }

  /**
   * Nothing here ties excludeAdHocPollEnabled to roguePollEnabled or to any other flag; each is
   * set and read on its own.
   */
  private boolean excludeAdHocPollEnabled;

  public boolean getExcludeAdHocPollEnabled() {
    return excludeAdHocPollEnabled;
  }

  public void setExcludeAdHocPollEnabled(boolean excludeAdHocPollEnabled) {
    this.excludeAdHocPollEnabled = excludeAdHocPollEnabled;
  }

  private boolean roguePollEnabled;

  public boolean getRoguePollEnabled() {
    return roguePollEnabled;
  }

  public void setRoguePollEnabled(boolean roguePollEnabled) {
    this.roguePollEnabled = roguePollEnabled;
  }

  private boolean stationPollEnabled;

  public boolean getStationPollEnabled() {
    return stationPollEnabled;
  }

  public void setStationPollEnabled(boolean stationPollEnabled) {
    this.stationPollEnabled = stationPollEnabled;
  }

  private boolean statsPollEnabled;

  public boolean getStatsPollEnabled() {
    return statsPollEnabled;
  }

  public void setStatsPollEnabled(boolean statsPollEnabled) {
    this.statsPollEnabled = statsPollEnabled;
  }

  private boolean sysPollEnabled;

  public boolean getSysPollEnabled() {
    return sysPollEnabled;
  }

  public void setSysPollEnabled(boolean sysPollEnabled) {
    this.sysPollEnabled = sysPollEnabled;
  }

  private boolean tagPollEnabled;

  public boolean getTagPollEnabled() {
    return tagPollEnabled;
  }

  public void setTagPollEnabled(boolean tagPollEnabled) {
    this.tagPollEnabled = tagPollEnabled;
  }
}
