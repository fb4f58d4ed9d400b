/*
 * Holds a single snapshot of RADIUS accounting server statistics for one device, stored as a
 * DeviceObject. It keeps a server index and ten long counters. Each has a plain getter and setter
 * and a String constant that spells its property name. Nothing here computes or checks the
 * counters: callers fill them through the setters and read them back unchanged. getEntityClass
 * points at the concrete stats class, getObjectName builds a display name from the class name,
 * device IP and server index, and propagatePartitionMask passes a mask up through the base class
 * before saving this object.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances come from a concrete subclass; the device IP address and partition mask
 * used below are inherited from DeviceObject, not declared here.
 */
public abstract class RadiusAcctServerStatsCG extends DeviceObject {

    /**
     * Reports RadiusAcctServerStats rather than this abstract class as the entity class.
     */
    @Override
    public Class<?> getEntityClass() {
        return RadiusAcctServerStats.class;
    }
    
    /**
     * Used as the first word of getObjectName, so changing it changes every name built there.
     */
    public static final String CLASSNAME = "RadiusAcctServerStats";
    
    /**
     * Starts at 0; together with the device IP address it forms the suffix of getObjectName, for
     * example index 2 gives "/2".
     */
    protected int serverIndex = 0;
	
    /**
     * All ten counters start at 0 and are long, matching the Long jsonType in their getter docs;
     * they change only through their setters.
     */
    protected long bsnRadiusAccClientRoundTripTime = 0;
	
    protected long bsnRadiusAccClientRequests = 0;
	
    protected long bsnRadiusAccClientRetransmissions = 0;
	
    protected long bsnRadiusAccClientResponses = 0;
	
    protected long bsnRadiusAccClientMalformedResponses = 0;
	
    protected long bsnRadiusAccClientBadAuthenticators = 0;
	
    /**
     * Set directly like the other counters; nothing here derives it from requests minus responses.
     */
    protected long bsnRadiusAccClientPendingRequests = 0;
	
    protected long bsnRadiusAccClientTimeouts = 0;
	
    protected long bsnRadiusAccClientUnknownTypes = 0;
	
    protected long bsnRadiusAccClientPacketsDropped = 0;
    
    /**
     * Each constant spells exactly the name of the field it stands for, so a field and its
     * constant have to be renamed together to stay matched.
     */
    public static final String SERVER_INDEX = "serverIndex";
    public static final String BSN_RADIUS_ACC_CLIENT_ROUND_TRIP_TIME = "bsnRadiusAccClientRoundTripTime";
    public static final String BSN_RADIUS_ACC_CLIENT_REQUESTS = "bsnRadiusAccClientRequests";
    public static final String BSN_RADIUS_ACC_CLIENT_RETRANSMISSIONS = "bsnRadiusAccClientRetransmissions";
    public static final String BSN_RADIUS_ACC_CLIENT_RESPONSES = "bsnRadiusAccClientResponses";
    public static final String BSN_RADIUS_ACC_CLIENT_MALFORMED_RESPONSES = "bsnRadiusAccClientMalformedResponses";
    public static final String BSN_RADIUS_ACC_CLIENT_BAD_AUTHENTICATORS = "bsnRadiusAccClientBadAuthenticators";
    public static final String BSN_RADIUS_ACC_CLIENT_PENDING_REQUESTS = "bsnRadiusAccClientPendingRequests";
    public static final String BSN_RADIUS_ACC_CLIENT_TIMEOUTS = "bsnRadiusAccClientTimeouts";
    public static final String BSN_RADIUS_ACC_CLIENT_UNKNOWN_TYPES = "bsnRadiusAccClientUnknownTypes";
    public static final String BSN_RADIUS_ACC_CLIENT_PACKETS_DROPPED = "bsnRadiusAccClientPacketsDropped";
	

    
    /**
    * Returns the field serverIndex
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Integer
    */

    public int getServerIndex() {
      // Returns the stored int as is; it stays 0 until setServerIndex is called.
      return this.serverIndex;
    }


    /**
     * Sets the value of a field serverIndex
     * @param serverIndex the of field serverIndex
     */

    public void setServerIndex(int serverIndex) {
        // No range check: zero or negative indexes are stored as given and appear unchanged in
        // getObjectName.
        this.serverIndex = serverIndex;
    }
    
    /**
    * Returns the field bsnRadiusAccClientRoundTripTime
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientRoundTripTime() {
      return this.bsnRadiusAccClientRoundTripTime;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientRoundTripTime
     * @param bsnRadiusAccClientRoundTripTime the of field bsnRadiusAccClientRoundTripTime
     */

    public void setBsnRadiusAccClientRoundTripTime(long bsnRadiusAccClientRoundTripTime) {
        // Stored unchanged, with no unit conversion or sign check here; the same holds for every
        // counter setter below.
        this.bsnRadiusAccClientRoundTripTime = bsnRadiusAccClientRoundTripTime;
    }
    
    /**
    * Returns the field bsnRadiusAccClientRequests
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientRequests() {
      return this.bsnRadiusAccClientRequests;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientRequests
     * @param bsnRadiusAccClientRequests the of field bsnRadiusAccClientRequests
     */

    public void setBsnRadiusAccClientRequests(long bsnRadiusAccClientRequests) {
        this.bsnRadiusAccClientRequests = bsnRadiusAccClientRequests;
    }
    
    /**
    * Returns the field bsnRadiusAccClientRetransmissions
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientRetransmissions() {
      return this.bsnRadiusAccClientRetransmissions;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientRetransmissions
     * @param bsnRadiusAccClientRetransmissions the of field bsnRadiusAccClientRetransmissions
     */

    public void setBsnRadiusAccClientRetransmissions(long bsnRadiusAccClientRetransmissions) {
        this.bsnRadiusAccClientRetransmissions = bsnRadiusAccClientRetransmissions;
    }
    
    /**
    * Returns the field bsnRadiusAccClientResponses
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientResponses() {
      return this.bsnRadiusAccClientResponses;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientResponses
     * @param bsnRadiusAccClientResponses the of field bsnRadiusAccClientResponses
     */

    public void setBsnRadiusAccClientResponses(long bsnRadiusAccClientResponses) {
        this.bsnRadiusAccClientResponses = bsnRadiusAccClientResponses;
    }
    
    /**
    * Returns the field bsnRadiusAccClientMalformedResponses
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientMalformedResponses() {
      return this.bsnRadiusAccClientMalformedResponses;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientMalformedResponses
     * @param bsnRadiusAccClientMalformedResponses the of field bsnRadiusAccClientMalformedResponses
     */

    public void setBsnRadiusAccClientMalformedResponses(long bsnRadiusAccClientMalformedResponses) {
        this.bsnRadiusAccClientMalformedResponses = bsnRadiusAccClientMalformedResponses;
    }
    
    /**
    * Returns the field bsnRadiusAccClientBadAuthenticators
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientBadAuthenticators() {
      return this.bsnRadiusAccClientBadAuthenticators;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientBadAuthenticators
     * @param bsnRadiusAccClientBadAuthenticators the of field bsnRadiusAccClientBadAuthenticators
     */

    public void setBsnRadiusAccClientBadAuthenticators(long bsnRadiusAccClientBadAuthenticators) {
        this.bsnRadiusAccClientBadAuthenticators = bsnRadiusAccClientBadAuthenticators;
    }
    
    /**
    * Returns the field bsnRadiusAccClientPendingRequests
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientPendingRequests() {
      return this.bsnRadiusAccClientPendingRequests;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientPendingRequests
     * @param bsnRadiusAccClientPendingRequests the of field bsnRadiusAccClientPendingRequests
     */

    public void setBsnRadiusAccClientPendingRequests(long bsnRadiusAccClientPendingRequests) {
        // A pending count lower than zero or higher than the request count is accepted; no
        // relation between counters is enforced.
        this.bsnRadiusAccClientPendingRequests = bsnRadiusAccClientPendingRequests;
    }
    
    /**
    * Returns the field bsnRadiusAccClientTimeouts
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientTimeouts() {
      return this.bsnRadiusAccClientTimeouts;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientTimeouts
     * @param bsnRadiusAccClientTimeouts the of field bsnRadiusAccClientTimeouts
     */

    public void setBsnRadiusAccClientTimeouts(long bsnRadiusAccClientTimeouts) {
        this.bsnRadiusAccClientTimeouts = bsnRadiusAccClientTimeouts;
    }
    
    /**
    * Returns the field bsnRadiusAccClientUnknownTypes
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientUnknownTypes() {
      return this.bsnRadiusAccClientUnknownTypes;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientUnknownTypes
     * @param bsnRadiusAccClientUnknownTypes the of field bsnRadiusAccClientUnknownTypes
     */

    public void setBsnRadiusAccClientUnknownTypes(long bsnRadiusAccClientUnknownTypes) {
        this.bsnRadiusAccClientUnknownTypes = bsnRadiusAccClientUnknownTypes;
    }
    
    /**
    * Returns the field bsnRadiusAccClientPacketsDropped
    * 
    * @return the field value
    * @property.wrapPrimitive: false
    * @property.jsonType: Long
    */

    public long getBsnRadiusAccClientPacketsDropped() {
      return this.bsnRadiusAccClientPacketsDropped;
    }


    /**
     * Sets the value of a field bsnRadiusAccClientPacketsDropped
     * @param bsnRadiusAccClientPacketsDropped the of field bsnRadiusAccClientPacketsDropped
     */

    public void setBsnRadiusAccClientPacketsDropped(long bsnRadiusAccClientPacketsDropped) {
        // Last of the counter setters; none of them touch any other field.
        this.bsnRadiusAccClientPacketsDropped = bsnRadiusAccClientPacketsDropped;
    }
    

	@Override
    public void propagatePartitionMask(PartitionMask masker) throws InternalException, ObjectNotFoundException, ValidationException {
        // The base class handles the mask first, then this object takes the same mask, and only
        // after both steps is it saved.
        super.propagatePartitionMask(masker);
        this.setPartitionMask(masker);
        // Saving comes last so the stored object carries the mask set on the line before.
        RadiusAcctServerStatsCG saved = (RadiusAcctServerStatsCG)ObjectManager.getInstance().saveObject(this);
    }
    @Override
    public String getObjectName() {
        // Builds CLASSNAME, a space, the device IP address, a slash and the server index; with
        // index 2 the result is "RadiusAcctServerStats " followed by the IP and "/2".
        StringBuilder builder =new StringBuilder();
        builder.append(CLASSNAME).append(" ");
        // A null IP address is appended by StringBuilder as the text "null" rather than failing.
        builder.append(this.getDeviceIpAddress());
        builder.append("/"+this.getServerIndex());
        return builder.toString();
    }

}
