/*
 * Holds one entry of a user authentication order template: an order name, an authentication type
 * of LOCAL, RADIUS or TACACSPLUS, and a priority slot. MgmtUserAuthTemplate keeps a list of these
 * entries. When it applies the template to switches, it calls createInstanceForContainer on each
 * entry to build a MgmtUserAuthOrder with the same three values plus the switch's device IP. The
 * field-name constants and limits describe the stored fields, but the plain setters enforce none
 * of them.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class is code gen specific
 * DON'T MODIFY UNLESS YOU KNOW WHAT YOU DO
 * 
 */
public abstract class MgmtUserAuthOrderTemplateCG extends ManagedObject {


  /** CLASSNAME - Used to enforce that Value Objects are of the exact type that they represent. */
  public static final String CLASSNAME = "MgmtUserAuthOrderTemplate";


  /**  The OrderName applied to the template. */
  protected String orderName = null;

  /** ORDER_NAME name. */
  public static final String ORDER_NAME = "orderName";

  /**  The max length of the field "orderName". */
  public static final int MAX_LENGTH_ORDER_NAME = 34;



  /**  The Authentication Type in order. */
  protected int authenticationType = DEFAULT_AUTHENTICATION_TYPE;

  /** AUTHENTICATION_TYPE name. */
  public static final String AUTHENTICATION_TYPE = "authenticationType";

  /** The enumation value of the field "authenticationType". */
  public static final int ENUM_AUTHENTICATION_TYPE_LOCAL = 1;
  /**
   * Authentication type codes run from 1 to 3, matching ENUM_AUTHENTICATION_TYPE__COUNT.
   * MgmtUserAuthTemplate.updateTemplateChildren matches existing device entries to these template
   * entries by this code, so two template entries with the same code would both resolve to the
   * same device child there.
   */
  public static final int ENUM_AUTHENTICATION_TYPE_RADIUS = 2;
  public static final int ENUM_AUTHENTICATION_TYPE_TACACSPLUS = 3;

  /** The total count of enumeration of the field "authenticationType". */
  public static final int ENUM_AUTHENTICATION_TYPE__COUNT = 3;

  /** The default value of the field authenticationType. */
  public static final int DEFAULT_AUTHENTICATION_TYPE = 1;


  /**  The Priority of the authentication type in order. */
  protected int priorityOrder = DEFAULT_PRIORITY_ORDER;

  /** PRIORITY_ORDER name. */
  public static final String PRIORITY_ORDER = "priorityOrder";

  /** The default value of the field priorityOrder. */
  public static final int DEFAULT_PRIORITY_ORDER = 0;

  /**  The minimum value(s) of the field "priorityOrder". */
  public static final long MIN_PRIORITY_ORDER = 0;

  /**  The maximum value(s) of the field "priorityOrder". */
  public static final long MAX_PRIORITY_ORDER = 2;






  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#getEntityClass()
   */
  
  public Class<?> getEntityClass() {
    // Maps this generated abstract base to the concrete MgmtUserAuthOrderTemplate entity.
    return MgmtUserAuthOrderTemplate.class;
  }


  /**
   * Get the orderName.
   *
   * @return the orderName.
   */
  public String getOrderName() {
    return orderName;
  }

  /**
   * Set the orderName.
   *
   * @param orderName The orderName to set.
   */
  public void setOrderName(String orderName) {
    this.orderName = orderName;
  }



  /**
   * Get the authenticationType.
   *
   * @return the authenticationType.
   */
  public int getAuthenticationType() {
    return authenticationType;
  }

  /**
   * Set the authenticationType.
   *
   * @param authenticationType The authenticationType to set.
   */
  public void setAuthenticationType(int authenticationType) {
    // Stored as given, with no check against the 1..3 codes above.
    this.authenticationType = authenticationType;
  }



  /**
   * Get the priorityOrder.
   *
   * @return the priorityOrder.
   */
  public int getPriorityOrder() {
    return priorityOrder;
  }

  /**
   * Set the priorityOrder.
   *
   * @param priorityOrder The priorityOrder to set.
   */
  public void setPriorityOrder(int priorityOrder) {
    // Stored as given; nothing here keeps it within MIN_PRIORITY_ORDER..MAX_PRIORITY_ORDER (0..2).
    this.priorityOrder = priorityOrder;
  }





  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
   */
  
  public void propagatePartitionMask(PartitionMask mask)
      throws InternalException, ObjectNotFoundException, ValidationException {
    // The superclass handling runs first, then the mask is set on this object and the object is
    // saved, so the saved object carries the new mask.
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);
    MgmtUserAuthOrderTemplateCG savedObject = (MgmtUserAuthOrderTemplateCG) ObjectManager
        .getInstance().saveObject(this);
  }




  /**
   * Create an instance for the actual switch with the OrderName, AuthenticationType and PriorityOrder that were configured in the template 
   * for that container.
   *
   * @param aSwitch the switch where the instance will be provisioned.
   * @return ManagedObject instance of the template instance.
   */
  public MgmtUserAuthOrder createInstanceForContainer(
      Switch  aSwitch) {
    // The new order gets no parent or provision state here;
    // MgmtUserAuthTemplate.addTemplateChildren sets the switch as parent and state 3 before
    // queuing it for provisioning. Only the device IP and the three template values are copied.
    MgmtUserAuthOrder instance = new MgmtUserAuthOrder();
    instance.setDeviceIpAddress(aSwitch.getDeviceIpAddress());
    instance.setOrderName(getOrderName());
    instance.setAuthenticationType(getAuthenticationType());
    instance.setPriorityOrder(getPriorityOrder());
    return instance;
  }







}
