/*
 * Holds one mesh security statistics record as a device object: a MAC address plus twenty int
 * counters covering packets and association, authentication, reassociation and reauthentication
 * requests. Each counter has a plain getter and setter, and a string key constant spelled exactly
 * like its field. The class is abstract, and getEntityClass names MeshSecurityStat as the concrete
 * class to use. propagatePartitionMask runs the superclass step, stores the mask on this object
 * and then hands the object to ObjectManager to save. getObjectName labels the record by class
 * name and MAC.
 */
package com.cisco.server.managedobjects.mesh;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Keeps no logic beyond field storage, one persistence step in propagatePartitionMask and the name
 * builder, so any new counter needs a field, a getter/setter pair and a key constant added
 * together.
 */
public abstract class MeshSecurityStatCG extends DeviceObject {
    // class name
    public static final String CLASSNAME = "MeshSecurityStat";

    // properties
    protected String macAddress = null;

    /**
     * All counters are Java int, so each holds values from -2^31 to 2^31-1 and starts at 0 until a
     * setter stores something else; nothing here checks for negative values.
     */
    protected int packetTransmitted = 0;

    protected int packetReceived = 0;

    /**
     * Association requests are counted three ways: failures, timeouts and successes, each stored
     * on its own with no total kept.
     */
    protected int assocRequestFailures = 0;

    protected int assocRequestTimeout = 0;

    protected int assocRequestSuccess = 0;

    /**
     * Authentication, reassociation and reauthentication below follow the same failures, timeout
     * and success pattern as association.
     */
    protected int authRequestFailures = 0;

    protected int authRequestTimeout = 0;

    protected int authRequestSuccess = 0;

    protected int reassocRequestFailures = 0;

    protected int reassocRequestTimeout = 0;

    protected int reassocRequestSuccess = 0;

    protected int reauthRequestFailures = 0;

    protected int reauthRequestTimeout = 0;

    protected int reauthRequestSuccess = 0;

    /**
     * These six counters track invalid and unknown association, reassociation and reauthentication
     * requests, kept apart from the failure counters above.
     */
    protected int invalidAssocReq = 0;

    protected int unknownAssocReq = 0;

    protected int invalidReAssocReq = 0;

    protected int unknownReAssocReq = 0;

    protected int invalidReauthReq = 0;

    protected int unknownReauthReq = 0;

    // property keys

    public static final String MAC_ADDRESS = "macAddress";

    /**
     * Each key string matches its field name character for character, so renaming a field means
     * renaming its key value too, or lookups by key will no longer line up with the field.
     */
    public static final String PACKET_TRANSMITTED = "packetTransmitted";

    public static final String PACKET_RECEIVED = "packetReceived";

    public static final String ASSOC_REQUEST_FAILURES = "assocRequestFailures";

    public static final String ASSOC_REQUEST_TIMEOUT = "assocRequestTimeout";

    public static final String ASSOC_REQUEST_SUCCESS = "assocRequestSuccess";

    public static final String AUTH_REQUEST_FAILURES = "authRequestFailures";

    public static final String AUTH_REQUEST_TIMEOUT = "authRequestTimeout";

    public static final String AUTH_REQUEST_SUCCESS = "authRequestSuccess";

    public static final String REASSOC_REQUEST_FAILURES = "reassocRequestFailures";

    public static final String REASSOC_REQUEST_TIMEOUT = "reassocRequestTimeout";

    public static final String REASSOC_REQUEST_SUCCESS = "reassocRequestSuccess";

    public static final String REAUTH_REQUEST_FAILURES = "reauthRequestFailures";

    public static final String REAUTH_REQUEST_TIMEOUT = "reauthRequestTimeout";

    public static final String REAUTH_REQUEST_SUCCESS = "reauthRequestSuccess";

    public static final String INVALID_ASSOC_REQ = "invalidAssocReq";

    public static final String UNKNOWN_ASSOC_REQ = "unknownAssocReq";

    public static final String INVALID_RE_ASSOC_REQ = "invalidReAssocReq";

    public static final String UNKNOWN_RE_ASSOC_REQ = "unknownReAssocReq";

    public static final String INVALID_REAUTH_REQ = "invalidReauthReq";

    public static final String UNKNOWN_REAUTH_REQ = "unknownReauthReq";

    /* property getters/setters */

    public Class<?> getEntityClass() {
        // Returns the concrete MeshSecurityStat class from this package instead of this abstract
        // class, which cannot be instantiated itself.
        return (com.cisco.server.managedobjects.mesh.MeshSecurityStat.class);
    }

    /**
     * The MAC may be null, since it starts null and the setter accepts any String unchanged.
     */
    public String getMacAddress() {
        return (macAddress);
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getPacketTransmitted() {
        // The getters return the stored int as is; nothing is computed or reset when read.
        return (packetTransmitted);
    }

    public void setPacketTransmitted(int packetTransmitted) {
        // Setters overwrite without comparing to the old value, so a counter can go down as well
        // as up.
        this.packetTransmitted = packetTransmitted;
    }

    public int getPacketReceived() {
        return (packetReceived);
    }

    public void setPacketReceived(int packetReceived) {
        this.packetReceived = packetReceived;
    }

    public int getAssocRequestFailures() {
        return (assocRequestFailures);
    }

    public void setAssocRequestFailures(int assocRequestFailures) {
        this.assocRequestFailures = assocRequestFailures;
    }

    public int getAssocRequestTimeout() {
        return (assocRequestTimeout);
    }

    public void setAssocRequestTimeout(int assocRequestTimeout) {
        this.assocRequestTimeout = assocRequestTimeout;
    }

    public int getAssocRequestSuccess() {
        return (assocRequestSuccess);
    }

    public void setAssocRequestSuccess(int assocRequestSuccess) {
        this.assocRequestSuccess = assocRequestSuccess;
    }

    public int getAuthRequestFailures() {
        return (authRequestFailures);
    }

    public void setAuthRequestFailures(int authRequestFailures) {
        this.authRequestFailures = authRequestFailures;
    }

    public int getAuthRequestTimeout() {
        return (authRequestTimeout);
    }

    public void setAuthRequestTimeout(int authRequestTimeout) {
        this.authRequestTimeout = authRequestTimeout;
    }

    public int getAuthRequestSuccess() {
        return (authRequestSuccess);
    }

    public void setAuthRequestSuccess(int authRequestSuccess) {
        this.authRequestSuccess = authRequestSuccess;
    }

    public int getReassocRequestFailures() {
        return (reassocRequestFailures);
    }

    public void setReassocRequestFailures(int reassocRequestFailures) {
        this.reassocRequestFailures = reassocRequestFailures;
    }

    public int getReassocRequestTimeout() {
        return (reassocRequestTimeout);
    }

    public void setReassocRequestTimeout(int reassocRequestTimeout) {
        this.reassocRequestTimeout = reassocRequestTimeout;
    }

    public int getReassocRequestSuccess() {
        return (reassocRequestSuccess);
    }

    public void setReassocRequestSuccess(int reassocRequestSuccess) {
        this.reassocRequestSuccess = reassocRequestSuccess;
    }

    public int getReauthRequestFailures() {
        return (reauthRequestFailures);
    }

    public void setReauthRequestFailures(int reauthRequestFailures) {
        this.reauthRequestFailures = reauthRequestFailures;
    }

    public int getReauthRequestTimeout() {
        return (reauthRequestTimeout);
    }

    public void setReauthRequestTimeout(int reauthRequestTimeout) {
        this.reauthRequestTimeout = reauthRequestTimeout;
    }

    public int getReauthRequestSuccess() {
        return (reauthRequestSuccess);
    }

    public void setReauthRequestSuccess(int reauthRequestSuccess) {
        this.reauthRequestSuccess = reauthRequestSuccess;
    }

    public int getInvalidAssocReq() {
        return (invalidAssocReq);
    }

    public void setInvalidAssocReq(int invalidAssocReq) {
        this.invalidAssocReq = invalidAssocReq;
    }

    public int getUnknownAssocReq() {
        return (unknownAssocReq);
    }

    public void setUnknownAssocReq(int unknownAssocReq) {
        this.unknownAssocReq = unknownAssocReq;
    }

    public int getInvalidReAssocReq() {
        return (invalidReAssocReq);
    }

    public void setInvalidReAssocReq(int invalidReAssocReq) {
        this.invalidReAssocReq = invalidReAssocReq;
    }

    public int getUnknownReAssocReq() {
        return (unknownReAssocReq);
    }

    public void setUnknownReAssocReq(int unknownReAssocReq) {
        this.unknownReAssocReq = unknownReAssocReq;
    }

    public int getInvalidReauthReq() {
        return (invalidReauthReq);
    }

    public void setInvalidReauthReq(int invalidReauthReq) {
        this.invalidReauthReq = invalidReauthReq;
    }

    public int getUnknownReauthReq() {
        return (unknownReauthReq);
    }

    public void setUnknownReauthReq(int unknownReauthReq) {
        this.unknownReauthReq = unknownReauthReq;
    }

    /* MO Specific Methods */
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException,
            ObjectNotFoundException, ValidationException {
        // The superclass step runs first, before the mask is stored on this object and the object
        // is saved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // The save happens last, after the mask is set, so the saved object carries the new
        // partition mask.
        MeshSecurityStatCG meshSecurityStatCGClone = (MeshSecurityStatCG) ObjectManager.getInstance().saveObject(this);

    }

    /**
     * Builds the label as the class name, one space, then the MAC.
     */
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append(CLASSNAME);
        // StringBuilder.append writes the text "null" for a null reference, so a record with no
        // MAC gets the name "MeshSecurityStat null" and no exception is thrown.
        name.append(" ").append(getMacAddress());
        return name.toString();
    }

}
