package com.cisco.server.location;

import com.lorrono.datamodel.cmn.AesObject;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;

import java.util.List;

/**
 * Buildings (or outdoor areas) of a campus, matched by name; updates are keyed by the stored domain object id.
 */
public class DiffBuildings extends DiffSet {

  public DiffBuildings(List stored, List sent) {
    super(stored, sent);
  }

  protected Object storedKey(Object o) {
    return ((ServiceDomain) o).getDomainName();
  }

  protected Object sentKey(Object o) {
    return ((AesObject) o).getName();
  }

  protected Object updateKey(Object o) {
    return Long.valueOf(((ServiceDomain) o).getObjectId());
  }
}
