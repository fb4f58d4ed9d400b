/*
 * Holds a device's AP policy as two on/off flags, authorizeAp and acceptSSC. Each flag uses 0 for
 * disable and 1 for enable, and both start at 0. propagatePartitionMask saves the object under a
 * new mask, and getObjectName labels it by the device's IP address.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ApPolicyCG extends DeviceObject {

  public ApPolicyCG() {
  }

  public Class<?> getEntityClass() {
    return com.cisco.server.managedobjects.aaa.ApPolicy.class;
  }

  public static final String CLASSNAME = 
    "ApPolicy";

  public static final int DEFAULT_AUTHORIZE_AP = 0;

  public static final int ENUM_AUTHORIZE_AP_DISABLE = 0;

  public static final int ENUM_AUTHORIZE_AP_ENABLE = 1;

  public static final int ENUM_AUTHORIZE_AP__COUNT = 2;

  public static final int DEFAULT_ACCEPT_SSC = 0;

  public static final int ENUM_ACCEPT_SSC_DISABLE = 0;

  public static final int ENUM_ACCEPT_SSC_ENABLE = 1;

  public static final int ENUM_ACCEPT_SSC__COUNT = 2;

  protected int authorizeAp;

  /**
   * The setters store any int. Nothing here limits either flag to the two enum values.
   */
  protected int acceptSSC;

  public static final String AUTHORIZE_AP = 
    "authorizeAp";

  public static final String ACCEPT_SSC = 
    "acceptSSC";



  {
    authorizeAp = 0;
    acceptSSC = 0;
  }

  public int getAuthorizeAp() {
    return authorizeAp;
  }

  public void setAuthorizeAp(int authorizeAp) {
    this.authorizeAp = authorizeAp;
  }

  public int getAcceptSSC() {
    return acceptSSC;
  }

  public void setAcceptSSC(int acceptSSC) {
    this.acceptSSC = acceptSSC;
  }

  /**
   * The superclass propagates first, and then the mask is set here and the object saved. The
   * object returned by saveObject is discarded.
   */
  public void propagatePartitionMask(PartitionMask newMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(newMask);
    ApPolicyCG self = this;
    self.setPartitionMask(newMask);
    ObjectManager om = ObjectManager.getInstance();
    ApPolicyCG newMe = (ApPolicyCG)om.saveObject(this);
  }

  public String getObjectName() {
    StringBuilder sb = new StringBuilder();
    sb.append("AP Policies ");
    sb.append(getDeviceIpAddress());

    return sb.toString();

  }
}
