/*
 * Abstract device-object base that stores two MAC strings, two long seen values, a signal-to-noise
 * integer and a delete flag, each behind a plain getter and setter with no validation. Each string
 * constant repeats a field's name, so lookups by property name stay in step with the fields.
 * getEntityClass ties this base to LradMeshStrandedDetectingAp. propagatePartitionMask copies a
 * new partition mask onto the object and saves it, and getObjectName builds a label from both
 * MACs.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradMeshStrandedDetectingApCG extends DeviceObject 
{
  public static final String CLASSNAME = "LradMeshStrandedDetectingAp";

  /**
   * Null until set; getObjectName then prints it as the text "null".
   */
  protected String macAddress = null;

  protected String detectingMacAddress = null;

  protected long firstSeen = 0L;

  protected long lastSeen = 0L;

  protected int neighborLinkSnr = 0;

  protected boolean deleteDetectingAp = false;
  
  public static final String MAC_ADDRESS = "macAddress";
  
  public static final String DETECTING_MAC_ADDRESS = "detectingMacAddress";
  
  public static final String FIRST_SEEN = "firstSeen";
  
  public static final String LAST_SEEN = "lastSeen";
  
  public static final String NEIGHBOR_LINK_SNR = "neighborLinkSnr";
  
  public static final String DELETE_DETECTING_AP = "deleteDetectingAp";

  public LradMeshStrandedDetectingApCG()
  {
  }
  
  public Class<?> getEntityClass()
  {
    return LradMeshStrandedDetectingAp.class;
  }

  public String getMacAddress()
  {
    return macAddress;
  }

  public void setMacAddress(String value)
  {
    macAddress = value;
  }

  public String getDetectingMacAddress()
  {
    return detectingMacAddress;
  }

  public void setDetectingMacAddress(String value)
  {
    detectingMacAddress = value;
  }

  public long getFirstSeen()
  {
    return firstSeen;
  }

  public void setFirstSeen(long value)
  {
    firstSeen = value;
  }

  public long getLastSeen()
  {
    return lastSeen;
  }

  public void setLastSeen(long value)
  {
    lastSeen = value;
  }

  public int getNeighborLinkSnr()
  {
    return neighborLinkSnr;
  }

  public void setNeighborLinkSnr(int value)
  {
    neighborLinkSnr = value;
  }

  public boolean getDeleteDetectingAp()
  {
    return deleteDetectingAp;
  }

  public void setDeleteDetectingAp(boolean value)
  {
    deleteDetectingAp = value;
  }

  /**
   * The parent handles the mask first, then this object takes the same mask, and it is saved
   * through the ObjectManager singleton last so the new mask is stored. If any step throws one of
   * the declared exceptions, the save never runs.
   */
  public void propagatePartitionMask(final PartitionMask accessPartitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(accessPartitionMask);
    setPartitionMask(accessPartitionMask);
     
    ObjectManager om = ObjectManager.getInstance();
    LradMeshStrandedDetectingApCG self = (LradMeshStrandedDetectingApCG)om.saveObject(this);
  }
  
  /**
   * Joins both MACs with a slash: macAddress "aa" and detectingMacAddress "bb" give
   * "LradMeshStrandedDetectingAp aa/bb", and a null MAC appears as "null".
   */
  public String getObjectName() {  
    StringBuilder buf = new StringBuilder();
    buf.append("LradMeshStrandedDetectingAp ").append(getMacAddress());
    buf.append("/" + getDetectingMacAddress());
    return buf.toString();
  }
}
