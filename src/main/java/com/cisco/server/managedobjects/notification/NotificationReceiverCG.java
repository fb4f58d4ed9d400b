/*
 * Holds the persisted settings of a notification receiver, a transport type code and a server
 * address, with accessors. It also supplies its entity class, a display name built from both
 * fields, and partition-mask propagation that ends by saving the object through the ObjectManager
 * singleton.
 */
package com.cisco.server.managedobjects.notification;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class NotificationReceiverCG extends ManagedObject {

	public static final String CLASSNAME = "NotificationReceiver";
    /**
     * Refers to a constant declared further down; because that is a compile-time constant, the
     * default is 1, not 0.
     */
    public static final int DEFAULT_TRANSPORT_TYPE = NotificationReceiverCG.ENUM_TRANSPORT_TYPE_SNMP;
    
    public static final int ENUM_TRANSPORT_TYPE_SNMP = 1;
    public static final int ENUM_TRANSPORT_TYPE__COUNT = 1;
    
    /**
     * The transport type for this receiver
     */
    protected int transportType = DEFAULT_TRANSPORT_TYPE;
    
    /**
     * The IP Address of the server
     */
    protected String serverAddress = null;

    
    public static final String TRANSPORT_TYPE = "transportType";
    public static final String SERVER_ADDRESS = "serverAddress";

    
    public Class<?> getEntityClass() {
    	return NotificationReceiver.class;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }
    
    @Override
	public void propagatePartitionMask(PartitionMask mask)
	throws InternalException, ObjectNotFoundException, ValidationException {
		
		// The superclass step runs before this object stores the mask, and the save comes last so
		// the stored record carries the new mask.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
    
    	NotificationReceiverCG saved = (NotificationReceiverCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationReceiver ");      
        sb.append(getServerAddress());
        sb.append("/" + getTransportType());
        return sb.toString();
    }

}
