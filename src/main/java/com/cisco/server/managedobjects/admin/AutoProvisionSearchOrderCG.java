/*
 * Holds one stored search order string as a managed object with a plain getter and setter and a
 * SEARCH_ORDER property constant. It has no children, so propagatePartitionMask only sets the mask
 * on this object and saves it.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract  class AutoProvisionSearchOrderCG  extends ManagedObject
{


  
  /** Entity class name. */
  public final static String CLASSNAME = "AutoProvisionSearchOrder";
  


  

  @Override
  public Class<?> getEntityClass()
  {
    return AutoProvisionSearchOrder.class;
  }



  //
  // Variables
  //

  protected String   searchOrder = null;






  //
  // Properties
  //

  public static final String SEARCH_ORDER = "searchOrder";
  


  //
  // Accessors
  //
  

  public String getSearchOrder()
  {
    return this.searchOrder;
  }

  public void setSearchOrder(
          String param)
  {
    // Stores any string, including null; nothing here checks its format.
    this.searchOrder = param;
  }


  
  /**
   * Set the partition on this object and save it.
   */
  @Override
  public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
    // The superclass step runs before the mask is set and the object saved; the returned stored
    // object is not used further.
    super.propagatePartitionMask(mask);

    this.setPartitionMask(mask);
    AutoProvisionSearchOrderCG stored = (AutoProvisionSearchOrderCG)ObjectManager.getInstance().saveObject(this);
    
  } // end propagatePartitionMask
  
  /**
   * Return this object's object name.
   *
   * @return A String
   */
  @Override
  public String getObjectName()
  {
    StringBuilder name = new StringBuilder();
    
    name.append("Auto Provision Search Order ");
    // An object id of 7 gives "Auto Provision Search Order 7".
    name.append(this.getObjectId());
    
    return name.toString();
  } // end getObjectName


}
