/*
 * Holds one snapshot of RADIUS authentication client counters for a single server entry on a
 * device, as plain fields with getters and setters, and ties them to the RadiusAuthServerStats
 * entity through getEntityClass. The row is identified by the device IP address inherited from
 * DeviceObject together with serverIndex, and getObjectName joins the two into a display name.
 * Setters store values as given with no checks, so any consistency between counters, such as
 * pending requests against accepts, rejects and timeouts, must come from whoever fills the object.
 * propagatePartitionMask is the only method that persists anything: it passes the mask up the
 * hierarchy, records it here and saves the object.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances come from a subclass; getEntityClass names RadiusAuthServerStats as the
 * entity type for all of them.
 */
public abstract class RadiusAuthServerStatsCG
    extends DeviceObject
{
    /**
     * Same text as the simple name of the entity class returned by getEntityClass and as the
     * prefix that getObjectName writes.
     */
    public static final String CLASSNAME = "RadiusAuthServerStats";

    /**
     * Index of this entry in the server table; together with the device IP it forms the row key
     * shown by getObjectName. It is 0 until set.
     */
    protected int serverIndex = 0;
    /**
     * Held in hundredths of a second, so a stored 25 means 0.25 seconds; it stays 0 until a reply
     * time is set.
     */
    protected long bsnRadiusAuthClientRoundTripTime = 0;
    /**
     * The remaining counters are longs starting at 0; nothing in this class increments them, they
     * change only through their setters, and negative or decreasing values are kept unchanged.
     */
    protected long bsnRadiusAuthClientAccessRequests = 0;
    protected long bsnRadiusAuthClientAccessRetransmissions = 0;
    protected long bsnRadiusAuthClientAccessAccepts = 0;
    protected long bsnRadiusAuthClientAccessRejects = 0;
    protected long bsnRadiusAuthClientAccessChallenges = 0;
    protected long bsnRadiusAuthClientMalformedAccessResponses = 0;
    protected long bsnRadiusAuthClientBadAuthenticators = 0;
    protected long bsnRadiusAuthClientPendingRequests = 0;
    protected long bsnRadiusAuthClientTimeouts = 0;
    protected long bsnRadiusAuthClientUnknownTypes = 0;
    protected long bsnRadiusAuthClientPacketsDropped = 0;

    /**
     * Each constant's text is exactly the name of the field it labels; keep the two identical when
     * renaming either one.
     */
    public static final String SERVER_INDEX = "serverIndex";
    public static final String BSN_RADIUS_AUTH_CLIENT_ROUND_TRIP_TIME = "bsnRadiusAuthClientRoundTripTime";
    public static final String BSN_RADIUS_AUTH_CLIENT_ACCESS_REQUESTS = "bsnRadiusAuthClientAccessRequests";
    public static final String BSN_RADIUS_AUTH_CLIENT_ACCESS_RETRANSMISSIONS = "bsnRadiusAuthClientAccessRetransmissions";
    public static final String BSN_RADIUS_AUTH_CLIENT_ACCESS_ACCEPTS = "bsnRadiusAuthClientAccessAccepts";
    public static final String BSN_RADIUS_AUTH_CLIENT_ACCESS_REJECTS = "bsnRadiusAuthClientAccessRejects";
    public static final String BSN_RADIUS_AUTH_CLIENT_ACCESS_CHALLENGES = "bsnRadiusAuthClientAccessChallenges";
    public static final String BSN_RADIUS_AUTH_CLIENT_MALFORMED_ACCESS_RESPONSES = "bsnRadiusAuthClientMalformedAccessResponses";
    public static final String BSN_RADIUS_AUTH_CLIENT_BAD_AUTHENTICATORS = "bsnRadiusAuthClientBadAuthenticators";
    public static final String BSN_RADIUS_AUTH_CLIENT_PENDING_REQUESTS = "bsnRadiusAuthClientPendingRequests";
    public static final String BSN_RADIUS_AUTH_CLIENT_TIMEOUTS = "bsnRadiusAuthClientTimeouts";
    public static final String BSN_RADIUS_AUTH_CLIENT_UNKNOWN_TYPES = "bsnRadiusAuthClientUnknownTypes";
    public static final String BSN_RADIUS_AUTH_CLIENT_PACKETS_DROPPED = "bsnRadiusAuthClientPacketsDropped";
    
    /** Default constructor. */
    public RadiusAuthServerStatsCG()
    {
    }

    /**
     * Get the Class of the entity corresponding to this managed object. This is
     * used internally.
     *
     * @return The entity Class
     */
    public Class<?> getEntityClass()
    {
        // Returns the concrete subclass, not this abstract class; the value is fixed and does not
        // depend on the runtime class of the instance.
        return RadiusAuthServerStats.class;
    }

    /**
     * Get The interal index of the entry in the Radius Authentication Server table.
     * 
     * @return int
     */
    public int getServerIndex()
    {
        return serverIndex;
    }

    /**
     * Set The interal index of the entry in the Radius Authentication Server
     * table.
     * 
     * @param serverIndex
     *            The value to set
     */
    public void setServerIndex(int serverIndex)
    {
        // No range check: zero or negative indexes are stored and later appear as such in
        // getObjectName.
        this.serverIndex = serverIndex;
    }
    /**
     * Get Round-Trip time for the most recently received reply from the server in hundredths of a second. It is equal to 0 until a reply is received. 
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientRoundTripTime()
    {
        return bsnRadiusAuthClientRoundTripTime;
    }

    /**
     * Set Round-Trip time for the most recently received reply from the server in hundredths of a second. It is equal to 0 until a reply is received. 
     * 
     * @param bsnRadiusAuthClientRoundTripTime
     *            The value to set
     */
    public void setBsnRadiusAuthClientRoundTripTime(long bsnRadiusAuthClientRoundTripTime)
    {
        // Expected in hundredths of a second; the value is neither converted nor checked.
        this.bsnRadiusAuthClientRoundTripTime = bsnRadiusAuthClientRoundTripTime;
    }
    /**
     * Get The number of RADIUS Access-Request packets sent to this server.  This does not include retransmissions.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientAccessRequests()
    {
        return bsnRadiusAuthClientAccessRequests;
    }

    /**
     * Set The number of RADIUS Access-Request packets sent to this server.  This does not include retransmissions.
     * 
     * @param bsnRadiusAuthClientAccessRequests
     *            The value to set
     */
    public void setBsnRadiusAuthClientAccessRequests(long bsnRadiusAuthClientAccessRequests)
    {
        // Kept apart from the retransmission count, so a request sent once and retransmitted twice
        // should add 1 here and 2 to the retransmissions counter.
        this.bsnRadiusAuthClientAccessRequests = bsnRadiusAuthClientAccessRequests;
    }
    /**
     * Get The number of RADIUS Access-Request packets retransmitted to this RADIUS authentication server.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientAccessRetransmissions()
    {
        return bsnRadiusAuthClientAccessRetransmissions;
    }

    /**
     * Set The number of RADIUS Access-Request packets retransmitted to this RADIUS authentication server.
     * 
     * @param bsnRadiusAuthClientAccessRetransmissions
     *            The value to set
     */
    public void setBsnRadiusAuthClientAccessRetransmissions(long bsnRadiusAuthClientAccessRetransmissions)
    {
        this.bsnRadiusAuthClientAccessRetransmissions = bsnRadiusAuthClientAccessRetransmissions;
    }
    /**
     * Get The number of RADIUS Access-Accept packets (valid or invalid) received from this server.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientAccessAccepts()
    {
        return bsnRadiusAuthClientAccessAccepts;
    }

    /**
     * Set The number of RADIUS Access-Accept packets (valid or invalid) received from this server.
     * 
     * @param bsnRadiusAuthClientAccessAccepts
     *            The value to set
     */
    public void setBsnRadiusAuthClientAccessAccepts(long bsnRadiusAuthClientAccessAccepts)
    {
        this.bsnRadiusAuthClientAccessAccepts = bsnRadiusAuthClientAccessAccepts;
    }
    /**
     * Get The number of RADIUS Access-Reject packets (valid or invalid) received from this server.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientAccessRejects()
    {
        return bsnRadiusAuthClientAccessRejects;
    }

    /**
     * Set The number of RADIUS Access-Reject packets (valid or invalid) received from this server.
     * 
     * @param bsnRadiusAuthClientAccessRejects
     *            The value to set
     */
    public void setBsnRadiusAuthClientAccessRejects(long bsnRadiusAuthClientAccessRejects)
    {
        this.bsnRadiusAuthClientAccessRejects = bsnRadiusAuthClientAccessRejects;
    }
    /**
     * Get The number of RADIUS Access-Challenge packets (valid or invalid) received from this server.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientAccessChallenges()
    {
        return bsnRadiusAuthClientAccessChallenges;
    }

    /**
     * Set The number of RADIUS Access-Challenge packets (valid or invalid) received from this server.
     * 
     * @param bsnRadiusAuthClientAccessChallenges
     *            The value to set
     */
    public void setBsnRadiusAuthClientAccessChallenges(long bsnRadiusAuthClientAccessChallenges)
    {
        // Accepts, rejects and challenges are set independently; the object keeps no sum of them
        // in step with the request count.
        this.bsnRadiusAuthClientAccessChallenges = bsnRadiusAuthClientAccessChallenges;
    }
    /**
     * Get The number of malformed RADIUS Access-Response packets received from this server. Malformed packets include packets with an invalid length. Bad authenticators, unknown types, and invalid pending requests are not included in this count.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientMalformedAccessResponses()
    {
        return bsnRadiusAuthClientMalformedAccessResponses;
    }

    /**
     * Set The number of malformed RADIUS Access-Response packets received from this server. Malformed packets include packets with an invalid length. Bad authenticators, unknown types, and invalid pending requests are not included in this count.
     * 
     * @param bsnRadiusAuthClientMalformedAccessResponses
     *            The value to set
     */
    public void setBsnRadiusAuthClientMalformedAccessResponses(long bsnRadiusAuthClientMalformedAccessResponses)
    {
        this.bsnRadiusAuthClientMalformedAccessResponses = bsnRadiusAuthClientMalformedAccessResponses;
    }
    /**
     * Get The number of RADIUS Access-Response packets containing invalid authenticators or signature attributes received from this server.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientBadAuthenticators()
    {
        return bsnRadiusAuthClientBadAuthenticators;
    }

    /**
     * Set The number of RADIUS Access-Response packets containing invalid authenticators or signature attributes received from this server.
     * 
     * @param bsnRadiusAuthClientBadAuthenticators
     *            The value to set
     */
    public void setBsnRadiusAuthClientBadAuthenticators(long bsnRadiusAuthClientBadAuthenticators)
    {
        this.bsnRadiusAuthClientBadAuthenticators = bsnRadiusAuthClientBadAuthenticators;
    }
    /**
     * Get The number of RADIUS Access-Request packets destined for this server that have not yet timed out or received a response. This variable is incremented when an Access-Request is sent from this client and decremented due to receipt of an Access-Accept, Access-Reject, or Access-Challenge, a timeout, or retransmission.

     * 
     * @return long
     */
    public long getBsnRadiusAuthClientPendingRequests()
    {
        return bsnRadiusAuthClientPendingRequests;
    }

    /**
     * Set The number of RADIUS Access-Request packets destined for this server that have not yet timed out or received a response. This variable is incremented when an Access-Request is sent from this client and decremented due to receipt of an Access-Accept, Access-Reject, or Access-Challenge, a timeout, or retransmission.

     * 
     * @param bsnRadiusAuthClientPendingRequests
     *            The value to set
     */
    public void setBsnRadiusAuthClientPendingRequests(long bsnRadiusAuthClientPendingRequests)
    {
        // The increment and decrement rules described above are not applied here; the setter
        // overwrites the value, so the caller must pass the already computed figure.
        this.bsnRadiusAuthClientPendingRequests = bsnRadiusAuthClientPendingRequests;
    }
    /**
     * Get The number of authentication timeouts to this server.  After a timeout the client may retry to a different server or give up.  A retry to a different server is counted as an Access-Request as well as a timeout.

     * 
     * @return long
     */
    public long getBsnRadiusAuthClientTimeouts()
    {
        return bsnRadiusAuthClientTimeouts;
    }

    /**
     * Set The number of authentication timeouts to this server.  After a timeout the client may retry to a different server or give up.  A retry to a different server is counted as an Access-Request as well as a timeout.

     * 
     * @param bsnRadiusAuthClientTimeouts
     *            The value to set
     */
    public void setBsnRadiusAuthClientTimeouts(long bsnRadiusAuthClientTimeouts)
    {
        // A retry to another server is meant to count both here and as an Access-Request, but this
        // setter changes only the timeout count; the request count needs its own setter call.
        this.bsnRadiusAuthClientTimeouts = bsnRadiusAuthClientTimeouts;
    }
    /**
     * Get The number of RADIUS packets of unknown type that have been received from this server on the authentication port.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientUnknownTypes()
    {
        return bsnRadiusAuthClientUnknownTypes;
    }

    /**
     * Set The number of RADIUS packets of unknown type that have been received from this server on the authentication port.
     * 
     * @param bsnRadiusAuthClientUnknownTypes
     *            The value to set
     */
    public void setBsnRadiusAuthClientUnknownTypes(long bsnRadiusAuthClientUnknownTypes)
    {
        this.bsnRadiusAuthClientUnknownTypes = bsnRadiusAuthClientUnknownTypes;
    }
    /**
     * Get The number of RADIUS packets that were not sent to this server and not received from this server, which were dropped for another reason.
     * 
     * @return long
     */
    public long getBsnRadiusAuthClientPacketsDropped()
    {
        return bsnRadiusAuthClientPacketsDropped;
    }

    /**
     * Set The number of RADIUS packets that were not sent to this server and not received from this server, which were dropped for another reason.
     * 
     * @param bsnRadiusAuthClientPacketsDropped
     *            The value to set
     */
    public void setBsnRadiusAuthClientPacketsDropped(long bsnRadiusAuthClientPacketsDropped)
    {
        // Like the other setters, this overwrites rather than adds, so passing a delta instead of
        // a total loses the earlier count.
        this.bsnRadiusAuthClientPacketsDropped = bsnRadiusAuthClientPacketsDropped;
    }
    /**
     * Sets the partition of a Managed Object to the specified partition.
     * 
     * @param mask
     *            The new partition
     * @throws InternalException
     *             UNKNOWN
     * @throws ObjectNotFoundException
     *             The object was not found
     * @throws ValidationException
     *             The object does not validate.
     */
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
            ObjectNotFoundException,
            ValidationException
    {
        // The parent's propagation runs first; if it throws, this object's mask is left unchanged
        // and nothing is saved.
        super.propagatePartitionMask(mask);
        // The mask is set before the save so the persisted copy carries the new partition.
        setPartitionMask(mask);
        // Persists the whole object through the shared ObjectManager, including every counter
        // currently held; the returned object is cast to this type.
        RadiusAuthServerStatsCG _this = (RadiusAuthServerStatsCG)ObjectManager.getInstance().saveObject(this);
    }
    
    public String getObjectName(){
        // Builds a name of the form type, space, device address, slash, index; for device address
        // D and serverIndex 2 it yields RadiusAuthServerStats D/2.
        StringBuilder sb = new StringBuilder();
        sb.append("RadiusAuthServerStats ");
        // A null device address is written as the text null, because StringBuilder.append writes
        // null for a null reference.
        sb.append(getDeviceIpAddress());
        
        // The index is written in decimal, so a negative index gives a name ending in /-1.
        sb.append("/" + getServerIndex());
        
        return sb.toString();
    }
}
