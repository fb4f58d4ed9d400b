/*
 * Pairs stored calibration models with those a location server sent, using each side's AesUId
 * wrapped in a Long so that DiffSet's hash lookup compares the ids by value.
 */
package com.cisco.server.location;

import com.lorrono.datamodel.core.AesCalibrationModel;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;

import java.util.List;

/**
 * Calibration models, matched and keyed by the location server id (AesUId).
 */
public class DiffCalibrationModels extends DiffSet {

  public DiffCalibrationModels(List stored, List sent) {
    super(stored, sent);
  }

  protected Object storedKey(Object o) {
    return Long.valueOf(((CalibrationModel) o).getAesUId());
  }

  /**
   * Both keys must be Long for the remove in DiffSet.diff to find a match, because a Long never
   * equals an Integer holding the same number.
   */
  protected Object sentKey(Object o) {
    return Long.valueOf(((AesCalibrationModel) o).getAesUId());
  }
}
