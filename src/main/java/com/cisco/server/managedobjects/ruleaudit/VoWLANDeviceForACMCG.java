/*
 * Device-side record of four ACM enable flags, stored as a DeviceObject whose concrete type is
 * VoWLANDeviceForACM. The flags come in a and b pairs, one pair plain and one for video, and all
 * are false until set. propagatePartitionMask passes the mask up, records it and saves this object
 * through the ObjectManager singleton, so a mask change is persisted at once.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForACMCG extends DeviceObject {

  public static final String CLASSNAME = "VoWLANDeviceForACM";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForACM.class;
  }

  /** Field mappings */
  protected boolean acmEnableda = false;
  public boolean getAcmEnableda() {
    return acmEnableda;
  }

  public void setAcmEnableda(boolean acmEnableda) {
    this.acmEnableda = acmEnableda;
  }
  protected boolean acmEnabledb = false;
  public boolean getAcmEnabledb() {
    return acmEnabledb;
  }

  public void setAcmEnabledb(boolean acmEnabledb) {
    this.acmEnabledb = acmEnabledb;
  }
  protected boolean acmEnabledVideoa = false;
  public boolean getAcmEnabledVideoa() {
    return acmEnabledVideoa;
  }

  public void setAcmEnabledVideoa(boolean acmEnabledVideoa) {
    this.acmEnabledVideoa = acmEnabledVideoa;
  }
  protected boolean acmEnabledVideob = false;
  public boolean getAcmEnabledVideob() {
    return acmEnabledVideob;
  }

  public void setAcmEnabledVideob(boolean acmEnabledVideob) {
    this.acmEnabledVideob = acmEnabledVideob;
  }

  /** Attribute names */
  public final static String ACM_ENABLEDA = "acmEnableda";
  public final static String ACM_ENABLEDB = "acmEnabledb";
  public final static String ACM_ENABLED_VIDEOA = "acmEnabledVideoa";
  public final static String ACM_ENABLED_VIDEOB = "acmEnabledVideob";

  public void propagatePartitionMask(PartitionMask newAffectedMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(newAffectedMask);
    setPartitionMask(newAffectedMask);

    // The save follows the mask update, so the stored record reflects the new mask.
    VoWLANDeviceForACMCG o=(VoWLANDeviceForACMCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // The name is the class name, a space and the device IP address; a null address appends the
    // text null, as StringBuilder does for a null reference.
    sb.append(CLASSNAME).append(" ").append(getDeviceIpAddress());

    return sb.toString();
  }
}
