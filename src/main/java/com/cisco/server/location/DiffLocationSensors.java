package com.cisco.server.location;

import com.lorrono.datamodel.core.LocationSensor;
import com.cisco.server.managedobjects.servicedomain.Sensor;

import java.util.List;

/**
 * Location sensors of a floor, matched and keyed by MAC address.
 */
public class DiffLocationSensors extends DiffSet {

  public DiffLocationSensors(List stored, List sent) {
    super(stored, sent);
  }

  protected Object storedKey(Object o) {
    return ((Sensor) o).getMacAddress();
  }

  protected Object sentKey(Object o) {
    return ((LocationSensor) o).getMacAddress();
  }
}
