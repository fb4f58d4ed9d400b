package com.cisco.server.location;

import com.lorrono.datamodel.core.AesFloor;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;

import java.util.List;

/**
 * Floors of a building, matched by name; updates are keyed by the stored domain object id.
 */
public class DiffFloors extends DiffSet {

  public DiffFloors(List stored, List sent) {
    super(stored, sent);
  }

  protected Object storedKey(Object o) {
    return ((ServiceDomain) o).getDomainName();
  }

  protected Object sentKey(Object o) {
    return ((AesFloor) o).getName();
  }

  protected Object updateKey(Object o) {
    return Long.valueOf(((ServiceDomain) o).getObjectId());
  }
}
