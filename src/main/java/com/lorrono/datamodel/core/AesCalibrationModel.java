package com.lorrono.datamodel.core;

import java.util.ArrayList;
import java.util.List;

public class AesCalibrationModel extends com.lorrono.datamodel.cmn.AesObject {

  private ArrayList dataPoints = new ArrayList();

  public ArrayList getDataPoints() {
    return dataPoints;
  }

  public void setDataPoints(List dataPoints) {
    this.dataPoints = dataPoints == null ? null : new ArrayList(dataPoints);
  }

  private String modelName;

  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  // ---- members

  public void addDataPoint(AesDataPoint item) {
    dataPoints.add(item);
  }
}
