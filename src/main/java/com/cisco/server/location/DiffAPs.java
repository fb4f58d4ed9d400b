package com.cisco.server.location;

import com.lorrono.datamodel.core.AesAP;
import com.cisco.server.managedobjects.lrad.Lrad;

import java.util.List;

/**
 * APs of a floor, matched and keyed by MAC address.
 */
public class DiffAPs extends DiffSet {

  public DiffAPs(List stored, List sent) {
    super(stored, sent);
  }

  protected Object storedKey(Object o) {
    return ((Lrad) o).getMacAddress();
  }

  protected Object sentKey(Object o) {
    return ((AesAP) o).getMacAddress();
  }
}
