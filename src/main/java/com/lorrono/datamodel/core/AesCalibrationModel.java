/*
 * Holds one calibration model: a name, a default flag, a status code, a last-calibrated value,
 * binsize and heatmapCutoff, per-band criteria counters, twelve location and six coverage
 * parameters split between dot11a and dot11b, and the AesDataPoint samples behind it. Location
 * parameters come in two sets per band, plain and WithWalls, three floats each. Samples are
 * appended one at a time with addDataPoint or replaced whole with setDataPoints. An AesFloor does
 * not hold this object; it points to it through an AesRef.
 */
package com.lorrono.datamodel.core;

import java.util.ArrayList;
import java.util.List;

public class AesCalibrationModel extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * Stored as given; no check rejects zero or negative values.
   */
  private int binsize;

  public int getBinsize() {
    return binsize;
  }

  public void setBinsize(int binsize) {
    this.binsize = binsize;
  }

  /**
   * A bare int code with no named constants or range check in this class.
   */
  private int calibrationStatus;

  public int getCalibrationStatus() {
    return calibrationStatus;
  }

  public void setCalibrationStatus(int calibrationStatus) {
    this.calibrationStatus = calibrationStatus;
  }

  /**
   * Coverage parameters, three per band, are separate from the location parameters below; no
   * method here reads or combines them.
   */
  private float coverageDot11aParam1;

  public float getCoverageDot11aParam1() {
    return coverageDot11aParam1;
  }

  public void setCoverageDot11aParam1(float coverageDot11aParam1) {
    this.coverageDot11aParam1 = coverageDot11aParam1;
  }

  private float coverageDot11aParam2;

  public float getCoverageDot11aParam2() {
    return coverageDot11aParam2;
  }

  public void setCoverageDot11aParam2(float coverageDot11aParam2) {
    this.coverageDot11aParam2 = coverageDot11aParam2;
  }

  private float coverageDot11aParam3;

  public float getCoverageDot11aParam3() {
    return coverageDot11aParam3;
  }

  public void setCoverageDot11aParam3(float coverageDot11aParam3) {
    this.coverageDot11aParam3 = coverageDot11aParam3;
  }

  private float coverageDot11bParam1;

  public float getCoverageDot11bParam1() {
    return coverageDot11bParam1;
  }

  public void setCoverageDot11bParam1(float coverageDot11bParam1) {
    this.coverageDot11bParam1 = coverageDot11bParam1;
  }

  private float coverageDot11bParam2;

  public float getCoverageDot11bParam2() {
    return coverageDot11bParam2;
  }

  public void setCoverageDot11bParam2(float coverageDot11bParam2) {
    this.coverageDot11bParam2 = coverageDot11bParam2;
  }

  private float coverageDot11bParam3;

  public float getCoverageDot11bParam3() {
    return coverageDot11bParam3;
  }

  public void setCoverageDot11bParam3(float coverageDot11bParam3) {
    this.coverageDot11bParam3 = coverageDot11bParam3;
  }

  /**
   * Raw ArrayList: setDataPoints accepts a list of any element type, while addDataPoint admits
   * only AesDataPoint.
   */
  private ArrayList dataPoints = new ArrayList();

  /**
   * Returns the live list, so edits made through it change this model.
   */
  public ArrayList getDataPoints() {
    return dataPoints;
  }

  /**
   * Copies the given list shallowly, so later changes to the caller's list don't show here, though
   * the AesDataPoint objects themselves are shared; null leaves the field null, and addDataPoint
   * then throws NullPointerException.
   */
  public void setDataPoints(List dataPoints) {
    this.dataPoints = dataPoints == null ? null : new ArrayList(dataPoints);
  }

  /**
   * An int rather than a boolean, so it can hold values other than 0 and 1; nothing here limits
   * it.
   */
  private int dot11aCriteriaReached;

  public int getDot11aCriteriaReached() {
    return dot11aCriteriaReached;
  }

  public void setDot11aCriteriaReached(int dot11aCriteriaReached) {
    this.dot11aCriteriaReached = dot11aCriteriaReached;
  }

  private int dot11bCriteriaReached;

  public int getDot11bCriteriaReached() {
    return dot11bCriteriaReached;
  }

  public void setDot11bCriteriaReached(int dot11bCriteriaReached) {
    this.dot11bCriteriaReached = dot11bCriteriaReached;
  }

  /**
   * Stored unchecked; this class does not apply it to any data.
   */
  private int heatmapCutoff;

  public int getHeatmapCutoff() {
    return heatmapCutoff;
  }

  public void setHeatmapCutoff(int heatmapCutoff) {
    this.heatmapCutoff = heatmapCutoff;
  }

  private boolean isDefaultModel;

  /**
   * Named with get rather than is; JavaBeans introspection accepts either for a boolean, so the
   * property is isDefaultModel.
   */
  public boolean getIsDefaultModel() {
    return isDefaultModel;
  }

  public void setIsDefaultModel(boolean isDefaultModel) {
    this.isDefaultModel = isDefaultModel;
  }

  /**
   * A raw long with no conversion here; it reads 0 until set.
   */
  private long lastCalibratedOn;

  public long getLastCalibratedOn() {
    return lastCalibratedOn;
  }

  public void setLastCalibratedOn(long lastCalibratedOn) {
    this.lastCalibratedOn = lastCalibratedOn;
  }

  /**
   * Location parameters for dot11a; the matching dot11b trio starts at locationDot11bParam1 with
   * the same layout.
   */
  private float locationDot11aParam1;

  public float getLocationDot11aParam1() {
    return locationDot11aParam1;
  }

  public void setLocationDot11aParam1(float locationDot11aParam1) {
    this.locationDot11aParam1 = locationDot11aParam1;
  }

  private float locationDot11aParam2;

  public float getLocationDot11aParam2() {
    return locationDot11aParam2;
  }

  public void setLocationDot11aParam2(float locationDot11aParam2) {
    this.locationDot11aParam2 = locationDot11aParam2;
  }

  private float locationDot11aParam3;

  public float getLocationDot11aParam3() {
    return locationDot11aParam3;
  }

  public void setLocationDot11aParam3(float locationDot11aParam3) {
    this.locationDot11aParam3 = locationDot11aParam3;
  }

  /**
   * The WithWalls set is a second, independent trio per band; useWallForLocationIsRecommended sits
   * beside it, but nothing in this class uses that flag to pick a set.
   */
  private float locationDot11aWithWallsParam1;

  public float getLocationDot11aWithWallsParam1() {
    return locationDot11aWithWallsParam1;
  }

  public void setLocationDot11aWithWallsParam1(float locationDot11aWithWallsParam1) {
    this.locationDot11aWithWallsParam1 = locationDot11aWithWallsParam1;
  }

  private float locationDot11aWithWallsParam2;

  public float getLocationDot11aWithWallsParam2() {
    return locationDot11aWithWallsParam2;
  }

  public void setLocationDot11aWithWallsParam2(float locationDot11aWithWallsParam2) {
    this.locationDot11aWithWallsParam2 = locationDot11aWithWallsParam2;
  }

  private float locationDot11aWithWallsParam3;

  public float getLocationDot11aWithWallsParam3() {
    return locationDot11aWithWallsParam3;
  }

  public void setLocationDot11aWithWallsParam3(float locationDot11aWithWallsParam3) {
    this.locationDot11aWithWallsParam3 = locationDot11aWithWallsParam3;
  }

  private float locationDot11bParam1;

  public float getLocationDot11bParam1() {
    return locationDot11bParam1;
  }

  public void setLocationDot11bParam1(float locationDot11bParam1) {
    this.locationDot11bParam1 = locationDot11bParam1;
  }

  private float locationDot11bParam2;

  public float getLocationDot11bParam2() {
    return locationDot11bParam2;
  }

  public void setLocationDot11bParam2(float locationDot11bParam2) {
    this.locationDot11bParam2 = locationDot11bParam2;
  }

  private float locationDot11bParam3;

  public float getLocationDot11bParam3() {
    return locationDot11bParam3;
  }

  public void setLocationDot11bParam3(float locationDot11bParam3) {
    this.locationDot11bParam3 = locationDot11bParam3;
  }

  private float locationDot11bWithWallsParam1;

  public float getLocationDot11bWithWallsParam1() {
    return locationDot11bWithWallsParam1;
  }

  public void setLocationDot11bWithWallsParam1(float locationDot11bWithWallsParam1) {
    this.locationDot11bWithWallsParam1 = locationDot11bWithWallsParam1;
  }

  private float locationDot11bWithWallsParam2;

  public float getLocationDot11bWithWallsParam2() {
    return locationDot11bWithWallsParam2;
  }

  public void setLocationDot11bWithWallsParam2(float locationDot11bWithWallsParam2) {
    this.locationDot11bWithWallsParam2 = locationDot11bWithWallsParam2;
  }

  private float locationDot11bWithWallsParam3;

  public float getLocationDot11bWithWallsParam3() {
    return locationDot11bWithWallsParam3;
  }

  public void setLocationDot11bWithWallsParam3(float locationDot11bWithWallsParam3) {
    this.locationDot11bWithWallsParam3 = locationDot11bWithWallsParam3;
  }

  /**
   * Plain text with no null or uniqueness check in this class.
   */
  private String modelName;

  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  /**
   * Only stored; no method here reads it.
   */
  private boolean sweepClientTxPowerForLocation;

  public boolean getSweepClientTxPowerForLocation() {
    return sweepClientTxPowerForLocation;
  }

  public void setSweepClientTxPowerForLocation(boolean sweepClientTxPowerForLocation) {
    this.sweepClientTxPowerForLocation = sweepClientTxPowerForLocation;
  }

  private boolean useWallForLocationIsRecommended;

  public boolean getUseWallForLocationIsRecommended() {
    return useWallForLocationIsRecommended;
  }

  public void setUseWallForLocationIsRecommended(boolean useWallForLocationIsRecommended) {
    this.useWallForLocationIsRecommended = useWallForLocationIsRecommended;
  }

  // ---- members

  public void addDataPoint(AesDataPoint item) {
    // Appends in call order; duplicates are kept.
    dataPoints.add(item);
  }
}
