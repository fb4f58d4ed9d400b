/*
 * Generated base for a per-device authentication order entry: an order name, an authentication
 * type of LOCAL or LDAP, and a priority slot, attached to a device through DeviceObject. Instances
 * come from NetUserPriorityOrderTemplate.createInstanceForContainer, and createTemplateObject goes
 * the other way, copying the same three values into a new template. getObjectName identifies the
 * entry by device IP and authentication type.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class is code gen specific
 * DON'T MODIFY UNLESS YOU KNOW WHAT YOU DO
 * 
 */
public abstract class NetUserPriorityOrderCG extends DeviceObject {


  /** CLASSNAME - Used to enforce that Value Objects are of the exact type that they represent. */
  public static final String CLASSNAME = "NetUserPriorityOrder";


  /**  The OrderName applied to the object. */
  protected String orderName = null;

  /** ORDER_NAME name. */
  public static final String ORDER_NAME = "orderName";

  /**  The max length of the field "orderName". */
  public static final int MAX_LENGTH_ORDER_NAME = 32;



  /**  The Authentication Type in order. */
  protected int authenticationType = DEFAULT_AUTHENTICATION_TYPE;

  /** AUTHENTICATION_TYPE name. */
  public static final String AUTHENTICATION_TYPE = "authenticationType";

  /** The enumation value of the field "authenticationType". */
  public static final int ENUM_AUTHENTICATION_TYPE_LOCAL = 1;
  /**
   * Only two type codes exist, 1 and 2, and a new entry defaults to 2 (LDAP), not LOCAL.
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

  /** The enumation value of the field "priorityOrder". */
  public static final int ENUM_PRIORITY_ORDER_NOT_USED = 0;
  /**
   * Priority codes 0..2 match MIN_PRIORITY_ORDER and MAX_PRIORITY_ORDER; 0 is the not-used slot,
   * and a new entry defaults to 1 (FIRST).
   */
  public static final int ENUM_PRIORITY_ORDER_FIRST = 1;
  public static final int ENUM_PRIORITY_ORDER_SECOND = 2;

  /** The total count of enumeration of the field "priorityOrder". */
  public static final int ENUM_PRIORITY_ORDER__COUNT = 3;






  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#getEntityClass()
   */
  
  public Class<?> getEntityClass() {
    // Maps this generated base to the concrete NetUserPriorityOrder entity.
    return NetUserPriorityOrder.class;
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
    // Stored as given; nothing here checks MAX_LENGTH_ORDER_NAME, which is 32 here but 34 on
    // NetUserPriorityOrderTemplate.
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
    // Stored as given, with no check against the two type codes.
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
    // Stored as given, with no check against the 0..2 range.
    this.priorityOrder = priorityOrder;
  }





  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
   */
  
  public void propagatePartitionMask(PartitionMask mask)
      throws InternalException, ObjectNotFoundException, ValidationException {
    // Superclass handling runs first, then the mask is set and the entry saved with it.
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);
    NetUserPriorityOrderCG savedObject = (NetUserPriorityOrderCG) ObjectManager.getInstance()
        .saveObject(this);
  }


  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  
  
  public String getObjectName() {
    StringBuilder sb = new StringBuilder();
    // The name is this label, the device IP, a slash and the type code; an LDAP entry becomes
    // "NetUserPriorityOrder <ip>/2". Two entries of one device therefore differ only when their
    // types differ.
    sb.append("NetUserPriorityOrder ");
    sb.append(getDeviceIpAddress());
    /* FIXME:you may need to insert any other variable fields to identify uniqueness of the sub object*/
    sb.append("/" + getAuthenticationType());
    return sb.toString();
  }




  /**
   * Create a template object with all the properties in this instance.
   *
   * @return a template object with all properties in this instance.
   */
  public NetUserPriorityOrderTemplate createTemplateObject() {
    // Only the three order fields are copied; the device IP and parent stay with this entry.
    NetUserPriorityOrderTemplate template = new NetUserPriorityOrderTemplate();
    template.setOrderName(getOrderName());
    template.setAuthenticationType(getAuthenticationType());
    template.setPriorityOrder(getPriorityOrder());
    return template;
  }






}
