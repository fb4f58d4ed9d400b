/*
 * Generated base for one entry of a network user priority template: an order name, an
 * authentication type of LOCAL or LDAP, and a priority from 0 to 2. createInstanceForContainer
 * turns it into a NetUserPriorityOrder for one switch by copying these three values and the
 * switch's device IP. This is the inverse of NetUserPriorityOrderCG.createTemplateObject. The
 * field-name constants and limits describe the fields, while the setters store values as given.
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
public abstract class NetUserPriorityOrderTemplateCG extends ManagedObject {


  /** CLASSNAME - Used to enforce that Value Objects are of the exact type that they represent. */
  public static final String CLASSNAME = "NetUserPriorityOrderTemplate";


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
   * Same two codes as on NetUserPriorityOrder, so a type copied across keeps its meaning; the
   * default is 2 (LDAP).
   */
  public static final int ENUM_AUTHENTICATION_TYPE_LDAP = 2;

  /** The total count of enumeration of the field "authenticationType". */
  public static final int ENUM_AUTHENTICATION_TYPE__COUNT = 2;

  /** The default value of the field authenticationType. */
  public static final int DEFAULT_AUTHENTICATION_TYPE = 2;


  /**  The Priority of the authentication type in order. */
  protected int priorityOrder = DEFAULT_PRIORITY_ORDER;

  /** PRIORITY_ORDER name. */
  public static final String PRIORITY_ORDER = "priorityOrder";

  /** The default value of the field priorityOrder. */
  public static final int DEFAULT_PRIORITY_ORDER = 1;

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
    // Maps this generated base to the concrete NetUserPriorityOrderTemplate entity.
    return NetUserPriorityOrderTemplate.class;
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
    // Up to 34 characters is declared here, but the instance side declares 32. A 33- or
    // 34-character name is still copied unchanged by createInstanceForContainer.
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
    // Stored as given, not checked against codes 1 and 2.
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
    // Stored as given; no check keeps it within 0..2.
    this.priorityOrder = priorityOrder;
  }





  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
   */
  
  public void propagatePartitionMask(PartitionMask mask)
      throws InternalException, ObjectNotFoundException, ValidationException {
    // Superclass handling runs first, then the mask is set here and the template is saved with it.
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);
    NetUserPriorityOrderTemplateCG savedObject = (NetUserPriorityOrderTemplateCG) ObjectManager
        .getInstance().saveObject(this);
  }




  /**
   * Create an instance for the actual switch with the OrderName, AuthenticationType and PriorityOrder that were configured in the template 
   * for that container.
   *
   * @param aSwitch the switch where the instance will be provisioned.
   * @return ManagedObject instance of the template instance.
   */
  public NetUserPriorityOrder createInstanceForContainer(
      Switch  aSwitch) {
    // The instance gets no parent or provision state here; only the device IP and the three
    // template values are set, so attaching it to the switch is left to the caller.
    NetUserPriorityOrder instance = new NetUserPriorityOrder();
    instance.setDeviceIpAddress(aSwitch.getDeviceIpAddress());
    instance.setOrderName(getOrderName());
    instance.setAuthenticationType(getAuthenticationType());
    instance.setPriorityOrder(getPriorityOrder());
    return instance;
  }







}
