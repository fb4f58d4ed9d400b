/*
 * Holds one entry in a device's management user authentication order: an order name, an
 * authentication type (local, RADIUS or TACACS+) and a priority slot. createTemplateObject copies
 * these three values into a new MgmtUserAuthOrderTemplate. The object's name combines the device
 * IP with the type code. When the partition mask changes, the object saves itself.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MgmtUserAuthOrderCG extends DeviceObject{

	public static final String CLASSNAME = "MgmtUserAuthOrder"; 
	public static final int MAX_LENGTH_ORDER_NAME = 32; 
	/**
	 * The type codes start at 1 (local 1, RADIUS 2, TACACS+ 3), so __COUNT 3 is the number of
	 * codes, not an upper bound counted from 0.
	 */
	public static final int DEFAULT_AUTHENTICATION_TYPE = 1; 
	public static final int ENUM_AUTHENTICATION_TYPE_LOCAL = 1; 
	public static final int ENUM_AUTHENTICATION_TYPE_RADIUS = 2; 
	public static final int ENUM_AUTHENTICATION_TYPE_TACACSPLUS = 3; 
	public static final int ENUM_AUTHENTICATION_TYPE__COUNT = 3;
	/**
	 * Priority 0 means not set, 1 means first and 2 means second; MIN and MAX give that same 0 to
	 * 2 range. The setter does not check it.
	 */
	public static final int DEFAULT_PRIORITY_ORDER = 0; 
	public static final long MIN_PRIORITY_ORDER = 0; 
	public static final long MAX_PRIORITY_ORDER = 2; 
	public static final int ENUM_PRIORITY_ORDER_NOT_SET = 0; 
	public static final int ENUM_PRIORITY_ORDER_FIRST = 1; 
	public static final int ENUM_PRIORITY_ORDER_SECOND = 2; 
	public static final int ENUM_PRIORITY_ORDER__COUNT = 3;
	protected String orderName = null;
	protected int authenticationType = DEFAULT_AUTHENTICATION_TYPE;
	/**
	 * A new entry uses local authentication with no priority until a caller sets one.
	 */
	protected int priorityOrder = DEFAULT_PRIORITY_ORDER;
	
	@Override
	public Class<?> getEntityClass() {
		return MgmtUserAuthOrder.class;
	}



	/*********** Accessors ****************************************
	 * 
	 * The following methods are accessors for the attributes of
	 * this class.
	 *
	 *****************************************************************/
	
	/** 
	 * orderName 
	 */
	public String getOrderName() {
		return orderName;
	}

	/** 
	 * orderName 
	 */	
	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	/** 
	 * authenticationType 
	 */
	public int getAuthenticationType() {
		return authenticationType;
	}

	/** 
	 * authenticationType 
	 */	
	public void setAuthenticationType(int authenticationType) {
		this.authenticationType = authenticationType;
	}

	/** 
	 * priorityOrder 
	 */
	public int getPriorityOrder(){
		return this.priorityOrder;
	}
	
	/** 
	 * priorityOrder 
	 */	
	public void setPriorityOrder(int priorityOrder){
		this.priorityOrder = priorityOrder;
	}




	
	/***************************************************************
	 ********************* IDENTIFIER ATTRIBUTES *******************
	 ***************************************************************/
	public static final String ORDER_NAME = "orderName"; 
	public static final String AUTHENTICATION_TYPE = "authenticationType"; 
	public static final String PRIORITY_ORDER = "priorityOrder"; 

	
	/** 
	 * Creates a template populated from this instance.
	 */ 
	public MgmtUserAuthOrderTemplate createTemplateObject() 
	{
		// The template gets only the three values; no device, parent or partition data is copied,
		// so it stays independent of this device.
		MgmtUserAuthOrderTemplate ll = new MgmtUserAuthOrderTemplate();
		ll.setOrderName(this.getOrderName());
		ll.setAuthenticationType(this.getAuthenticationType());
		ll.setPriorityOrder(this.getPriorityOrder());		
		return ll;	
	}



	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass propagates first, then this object stores the mask and is saved.
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		MgmtUserAuthOrderCG result = (MgmtUserAuthOrderCG) om.saveObject(this);
		return;
	}
	
	@Override
	public String getObjectName() {
		StringBuilder name = new StringBuilder();
		name.append("MgmtUserAuthOrder ");
		String address = getDeviceIpAddress();
		name.append(address);
		// The type is appended as its numeric code, for example "MgmtUserAuthOrder <ip>/2" for
		// RADIUS, so entries of different types on one device get different names.
		name.append("/" + getAuthenticationType());
		return name.toString();
	}
	
}
