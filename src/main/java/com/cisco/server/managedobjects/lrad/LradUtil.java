/*
 * Static helpers that sort integer AP type codes into capability groups and look up an Lrad by
 * BSSID. The lookup first maps the BSSID to a base radio MAC, then queries Lrad by macAddress
 * through ConfigurationService. Not-found and internal errors both turn into a null result.
 */
package com.cisco.server.managedobjects.lrad;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.services.ConfigurationService;

public class LradUtil {
  
  public static final int LEAST_AP_POWER = -110;
  
  // AP type codes that are not IOS based
  public static boolean isIosLwappAP(int apType)
  {
     // Any code not listed, including unknown ones, counts as IOS based.
     if(apType==1
           ||apType==2
           ||apType==3
           ||apType==10
           ||apType==12)
     {
        return false;
     }
     return true;
  }
  
  // AP type codes that support HREAP
  public static boolean isHREAPSupportableAP(int apType)
  {
     boolean isHREAP=false;
     // Codes 3, 10 and 12 are non-IOS by isIosLwappAP and also HREAP-capable here.
     if(apType==6
         ||apType==7
         ||apType==11
         ||apType==16
         ||apType==10
         ||apType==12
         ||apType==14
         ||apType==13
         ||apType==3
         ||apType==4
         ||apType==15
         ||apType==17)
     {
      isHREAP=true; 
     }
     return isHREAP;
  }

  // AP type codes that support WIPS
  public static boolean isWipsSupportableAP(int apType)
  {
    boolean checkAPType = false;

    if ((apType == 6) || (apType == 7)
        || (apType == 11)
        || (apType == 16)) {
       checkAPType = true;
    }
    return checkAPType;
  }

  public static Lrad getLradByBssid(String bssid)
  {
    bssid = getBaseRadioMacFromBssid(bssid); 
    QueryCriteria qc = new QueryCriteria(Lrad.class).setExpression(Exprs.eq("macAddress", bssid));

    Lrad lrad = null;
    // Returns null both for a missing AP and for an InternalException, which is logged rather than
    // rethrown, so callers cannot tell the two apart.
    try {
       lrad = (Lrad)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
    }
    catch (ObjectNotFoundException e) {
      // no AP has this base radio MAC
    }
    catch (InternalException e) {
      AesLogImpl.getInstance().throwing(e);
    }
    
    return lrad;
  }
  
  public static String getBaseRadioMacFromBssid(String bssid) {
    // Needs a non-null string, and one of at least 16 characters when the last character isn't 0,
    // or substring throws. For example, "00:11:22:33:44:5f" becomes "00:11:22:33:44:50".
    if (!bssid.endsWith("0")) {
      //If the bssid's last character is not 0, the base radio MAC is taken to be
      //the first 16 characters of the bssid followed by "0".
      bssid = bssid.substring(0, 16) + "0";
    }
    return bssid;
  }
  
}
