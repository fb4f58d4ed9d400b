package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.ArrayList;

/**
 * Codeseg class for managed object LradIfDot11nAntenna
 * 
 */

public abstract class LradIfDot11nAntennaCG extends DeviceObject 
{
   /**
    * Entity name string; getObjectName uses the same text as the prefix of the display name.
    */
   public static final String CLASSNAME = "LradIfDot11nAntenna";
   // static member defaults
   public static final boolean DEFAULT_IS_TX_ANTENNA_ENABLED = true;
   public static final boolean DEFAULT_IS_RX_ANTENNA_ENABLED = true;

   // properties
   protected String macAddress = null;
   protected int slotId = 0;
   protected int antennaId = 0;
   protected boolean isTxAntennaEnabled = DEFAULT_IS_TX_ANTENNA_ENABLED;
   protected boolean isRxAntennaEnabled = DEFAULT_IS_RX_ANTENNA_ENABLED;

   //property names

   public static final String MAC_ADDRESS = "macAddress";
   public static final String SLOT_ID = "slotId";
   public static final String ANTENNA_ID = "antennaId";
   public static final String IS_TX_ANTENNA_ENABLED = "isTxAntennaEnabled";
   public static final String IS_RX_ANTENNA_ENABLED = "isRxAntennaEnabled";


   public Class<?> getEntityClass()
   {
      return LradIfDot11nAntenna.class;
   }

 /**
   * Get property MacAddress
   *
   * @return (String) MacAddress
   */

  public String getMacAddress()
  {
      return this.macAddress;
  }

 /**
   * Set property MacAddress
   *
   * @param macAddress as String
   */

  public void setMacAddress(String macAddress)
  {
      this.macAddress = macAddress;
  }

 /**
   * Get property SlotId
   *
   * @return (int) SlotId
   */

  public int getSlotId()
  {
      return this.slotId;
  }

 /**
   * Set property SlotId
   *
   * @param slotId as int
   */

  public void setSlotId(int slotId)
  {
      this.slotId = slotId;
  }

 /**
   * Get property AntennaId
   *
   * @return (int) AntennaId
   */

  public int getAntennaId()
  {
      return this.antennaId;
  }

 /**
   * Set property AntennaId
   *
   * @param antennaId as int
   */

  public void setAntennaId(int antennaId)
  {
      this.antennaId = antennaId;
  }

 /**
   * Get property IsTxAntennaEnabled
   *
   * @return (boolean) IsTxAntennaEnabled
   */

  public boolean getIsTxAntennaEnabled()
  {
      return this.isTxAntennaEnabled;
  }

 /**
   * Set property IsTxAntennaEnabled
   *
   * @param isTxAntennaEnabled as boolean
   */

  public void setIsTxAntennaEnabled(boolean isTxAntennaEnabled)
  {
      this.isTxAntennaEnabled = isTxAntennaEnabled;
  }

 /**
   * Get property IsRxAntennaEnabled
   *
   * @return (boolean) IsRxAntennaEnabled
   */

  public boolean getIsRxAntennaEnabled()
  {
      return this.isRxAntennaEnabled;
  }

 /**
   * Set property IsRxAntennaEnabled
   *
   * @param isRxAntennaEnabled as boolean
   */

  public void setIsRxAntennaEnabled(boolean isRxAntennaEnabled)
  {
      this.isRxAntennaEnabled = isRxAntennaEnabled;
  }

  /**
   * Applies the partition mask to this object and saves it.
   *
   * @param partitionMask
   * @throws InternalException
   * @throws ObjectNotFoundException
   * @throws ValidationException 
   **/
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException   {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // Persist the updated partition mask
    LradIfDot11nAntennaCG cgObject = (LradIfDot11nAntennaCG) ObjectManager.getInstance().saveObject(this);
  }


  /**
   * Return a user-friendly string representation of this 
   * configItem object.
   */
  public String getObjectName(){
    // Builds "LradIfDot11nAntenna <mac>/<slot>/<antenna>", for example "LradIfDot11nAntenna
    // <mac>/0/2". A null MAC address is written as "null".
    StringBuilder objectName = new StringBuilder();
    objectName.append("LradIfDot11nAntenna ");
    objectName.append(getMacAddress());
     objectName.append("/"+getSlotId());
     objectName.append("/"+getAntennaId());
    return objectName.toString();
  }

  /**
   * This object always belongs to the AP family.
   * 
   * @return boolean
   */
  public boolean isApFamilyObject()
  {
    return true;
  }
  
  /**
   * Runs the inherited pre-discovery and, if it succeeds, takes the
   * device IP address from the parent object.
   *
   * @param deviceObject the object that holds the SNMP connectivity parameters
   * @param queryCache
   * @exception InternalException
   * @return Returns <b>true</b> if discovered
   */
  public boolean preDiscover(SnmpPropertiesIf deviceObject, TransactionQueryCache queryCache)
    throws InternalException
  {
    // The device IP address is copied from the parent only after the inherited discovery reports
    // success. On failure the current address is left as it was. A parent that is null or not a
    // DeviceObject makes the copy throw.
    boolean isDiscovered = super.preDiscover(deviceObject, queryCache); // first discover something
    if (isDiscovered) {
      setDeviceIpAddress(((DeviceObject) getParent()).getDeviceIpAddress());
    } 
    return isDiscovered;
  }
  
  /**
   * Runs the inherited pre-refresh when a search object is given or the
   * parent has a device IP address. If nothing was refreshed, the device
   * IP address is taken from the parent object.
   *
   * @param deviceObject searchObject (may be null) with SNMP connectivity parameters
   * @param forceRefresh passed on to the inherited pre-refresh
   * @exception InternalException
   * @return Returns <b>true</b> if refreshed
   * 
  */
  protected boolean preRefresh(DeviceObject deviceObject, boolean forceRefresh)
    throws InternalException
  {
    boolean isRefreshed = false;   
    DeviceObject parent = (DeviceObject) getParent();     
    // The inherited refresh runs only when a search object is given or the parent has a non-empty
    // IP address. Otherwise nothing is refreshed and the method falls through to the copy below.
    if (deviceObject != null || (parent.getDeviceIpAddress() != null &&
      parent.getDeviceIpAddress().length() > 0)) {
      isRefreshed = super.preRefresh(deviceObject,forceRefresh); // first refresh the configItem
    }
    // Whether refresh was skipped or returned false, the parent's device IP address is copied,
    // even when that address is null or empty.
    if (!isRefreshed) {      
      setDeviceIpAddress(parent.getDeviceIpAddress());
    }
    return isRefreshed; 
  }
  
  /**
   * Audits this object against the given search object. Fails if the
   * search object is null or its device IP address differs from this
   * object's; otherwise the inherited audit decides.
   *
   * @param searchObject a non-transient object
   * @param auditReport
   * @param auditChildren
   * @param ignoredProperties
   * @exception ObjectNotFoundException
   * @exception DuplicateObjectException
   * @exception ValidationException
   * @exception InternalException
   * @return Returns true if auditOk
   */
  public boolean audit(DeviceObject searchObject, AuditReport auditReport, boolean auditChildren, 
    ArrayList<String> ignoredProperties)
   throws ObjectNotFoundException, DuplicateObjectException, ValidationException, 
     InternalException
  {
    if (searchObject == null) {
      return false;
    }
    // The device IP addresses must match exactly, using case-sensitive String equality. A null
    // address on the search object compares unequal, so the audit fails before the inherited
    // checks run.
    if (!getNullSafeDeviceIpAddress().equals(searchObject.getDeviceIpAddress())) {
      return false;
    }
    return super.audit(searchObject, auditReport, auditChildren, ignoredProperties);
  }
  
  // Nothing to do before deletion
  public void preDelete() {
    
  }

}
