/*
 * Orders BaseAp objects by lrad name, ignoring case, for sorting. Arguments that are null or not
 * BaseAp are logged as errors and reported as smaller by returning -1, whichever side they are on.
 */
package com.cisco.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.ap.BaseAp;

import java.util.Comparator;

public class BaseApComparator implements Comparator {

  static AesLog  log = AesLogImpl.getInstance();
  
  /**
   * Compare the lradName given two BaseAp's. 
   */
  public int compare(Object object1, Object object2) {
    
    if (object1 == null || object2 == null || 
            !(object1 instanceof BaseAp) || !(object2 instanceof BaseAp) ) {
      log.error(AesLog.LOG_CORE_ENGINE, "Bad argument to BaseAp comparator " + 
        "baseAp1=" + object1 +  ", baseAp2=" + object2);
      return -1;
    }
    String lradname1 = ((BaseAp)object1).getLradName();
    String lradname2 = ((BaseAp)object2).getLradName();
    // Two null names compare equal; a null name against "ap1" gives -1, and "ap1" against null
    // gives 1.
    if (lradname1 == null || lradname2 == null ) {
      // An AP with no name is treated as smaller than one with a name.
      if (lradname1 == lradname2) {
        return 0;
      }
      return (lradname1 == null) ? -1 : 1;
    }

    return (lradname1.compareToIgnoreCase(lradname2));
  }
}
