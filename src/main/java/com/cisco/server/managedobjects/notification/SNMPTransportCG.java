/*
 * Holds the persisted SNMP transport settings for a notification destination: a destination id, a
 * port number and a community string, each with a default and exposed through accessors. It
 * supplies its entity class and a display name built from the destination id. It propagates a
 * partition mask by calling the superclass, storing the mask and then saving itself through the
 * ObjectManager singleton.
 */
package com.cisco.server.managedobjects.notification;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class SNMPTransportCG extends ManagedObject implements NotificationTransportIf {

    public static final String CLASSNAME = "SNMPTransport";
    public static final int  DEFAULT_PORT_NUMBER = 162;
    public static final String DEFAULT_COMMUNITY = "public";
    /**
     * Zero until set; the display name uses it, so an unset transport is named "SNMPTransport 0".
     */
    protected long destId = 0;
    protected int portNumber = DEFAULT_PORT_NUMBER;
    protected String community = DEFAULT_COMMUNITY;
    
    public static final String DEST_ID = "destId";
    public static final String PORT_NUMBER = "portNumber";
    public static final String COMMUNITY = "community";
    
    public Class<?> getEntityClass() {
    	return SNMPTransport.class;
    }
    
    public long getDestId() {
        return destId;
    }

    public void setDestId(long destId) {
        this.destId = destId;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }
    
    @Override
	public void propagatePartitionMask(PartitionMask mask)
	throws InternalException, ObjectNotFoundException, ValidationException {
		
		super.propagatePartitionMask(mask);
		// Storing the mask before the save makes the persisted copy hold it.
		setPartitionMask(mask);
    
    	SNMPTransportCG saved = (SNMPTransportCG) ObjectManager.getInstance().saveObject(this);
    } 
    
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("SNMPTransport ");      
        sb.append(getDestId());
        return sb.toString();
    }
    
}
