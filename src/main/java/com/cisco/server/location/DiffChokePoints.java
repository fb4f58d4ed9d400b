package com.cisco.server.location;

import com.lorrono.datamodel.core.AesChokepoint;
import com.cisco.server.managedobjects.bridge.ChokePoint;

import java.util.List;

/**
 * Chokepoints of a floor, matched and keyed by MAC address.
 */
public class DiffChokePoints extends DiffSet {

  public DiffChokePoints(List stored, List sent) {
    super(stored, sent);
  }

  protected Object storedKey(Object o) {
    return ((ChokePoint) o).getMacAddress();
  }

  protected Object sentKey(Object o) {
    return ((AesChokepoint) o).getMacAddress();
  }
}
