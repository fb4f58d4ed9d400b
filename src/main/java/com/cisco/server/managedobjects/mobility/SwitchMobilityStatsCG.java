/*
 * Holds one device's mobility counters as twenty-six long fields, each paired with a plain getter
 * and setter and with a string constant spelled exactly like the field. getEntityClass reports
 * SwitchMobilityStats, not this abstract class, as the entity type. propagatePartitionMask first
 * lets the DeviceObject superclass act on the mask, then sets it on this object, then saves this
 * object through the shared ObjectManager instance. getObjectName joins a fixed type label and the
 * device IP address into a display name.
 */
package com.cisco.server.managedobjects.mobility;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * SwitchMobilityStats base class: holds the mobility statistics counters
 * of a device.
 */
public abstract class SwitchMobilityStatsCG extends DeviceObject 
{
	/**
	 * Holds the same text that getObjectName appends as a literal, so editing this constant does
	 * not change the display name, and editing that literal does not change this constant.
	 */
	public static final String CLASSNAME = "SwitchMobilityStats";
	
	/**
	 * No constructor or initialiser sets these counters, so each one starts at the Java default of
	 * 0 until its setter is called.
	 */
	protected long totalReceiveErrors;
	
	/**
	 * All counters are long, so a setter accepts any value from Long.MIN_VALUE to Long.MAX_VALUE,
	 * negatives included.
	 */
	protected long totalTransmitErrors;
	
	protected long totalResponsesRetransmitted;
	
	protected long totalHandoffRequestsReceived;
	
	protected long totalHandoffEndRequestsReceived;
	
	protected long totalStateTransitionsDisallowed;
	
	protected long totalResourceErrors;
	
	/**
	 * The sent, received and denied counters are all separate fields, and the class computes no
	 * total or difference from them; any such figure has to be worked out by the caller.
	 */
	protected long totalHandoffRequestsSent;
	
	protected long totalHandoffRepliesReceived;
	
	protected long totalHandoffAsLocalReceived;
	
	protected long totalHandoffAsForeignReceived;
	
	protected long totalHandoffDeniesReceived;
	
	/**
	 * The anchor counters (sent, deny, grant and transfer received, plus the requests received,
	 * denied, granted and transferred further down) are set one by one, and nothing here checks
	 * that they agree with each other.
	 */
	protected long totalAnchorRequestsSent;
	
	protected long totalAnchorDenyReceived;
	
	protected long totalAnchorGrantReceived;
	
	protected long totalAnchorTransferReceived;
	
	protected long totalHandoffRequestsIgnored;
	
	/**
	 * The ping-pong dropped count and the general dropped count are separate fields, and no code
	 * here adds one into the other.
	 */
	protected long totalPingPongHandoffRequestsDropped;
	
	protected long totalHandoffRequestsDropped;
	
	protected long totalHandoffRequestsDenied;
	
	protected long totalClientHandoffAsLocal;
	
	protected long totalClientHandoffAsForeign;
	
	protected long totalAnchorRequestsReceived;
	
	protected long totalAnchorRequestsDenied;
	
	protected long totalAnchorRequestsGranted;
	
	protected long totalAnchorTransferred;
	

	// Attribute names
	public static final String TOTAL_RECEIVE_ERRORS = "totalReceiveErrors";
	/**
	 * Each constant's value is the exact field name, for example "totalTransmitErrors" for
	 * totalTransmitErrors, so renaming a field without its constant leaves the two spelled
	 * differently.
	 */
	public static final String TOTAL_TRANSMIT_ERRORS = "totalTransmitErrors";
	public static final String TOTAL_RESPONSES_RETRANSMITTED = "totalResponsesRetransmitted";
	public static final String TOTAL_HANDOFF_REQUESTS_RECEIVED = "totalHandoffRequestsReceived";
	public static final String TOTAL_HANDOFF_END_REQUESTS_RECEIVED = "totalHandoffEndRequestsReceived";
	public static final String TOTAL_STATE_TRANSITIONS_DISALLOWED = "totalStateTransitionsDisallowed";
	public static final String TOTAL_RESOURCE_ERRORS = "totalResourceErrors";
	public static final String TOTAL_HANDOFF_REQUESTS_SENT = "totalHandoffRequestsSent";
	public static final String TOTAL_HANDOFF_REPLIES_RECEIVED = "totalHandoffRepliesReceived";
	public static final String TOTAL_HANDOFF_AS_LOCAL_RECEIVED = "totalHandoffAsLocalReceived";
	public static final String TOTAL_HANDOFF_AS_FOREIGN_RECEIVED = "totalHandoffAsForeignReceived";
	public static final String TOTAL_HANDOFF_DENIES_RECEIVED = "totalHandoffDeniesReceived";
	public static final String TOTAL_ANCHOR_REQUESTS_SENT = "totalAnchorRequestsSent";
	public static final String TOTAL_ANCHOR_DENY_RECEIVED = "totalAnchorDenyReceived";
	public static final String TOTAL_ANCHOR_GRANT_RECEIVED = "totalAnchorGrantReceived";
	public static final String TOTAL_ANCHOR_TRANSFER_RECEIVED = "totalAnchorTransferReceived";
	public static final String TOTAL_HANDOFF_REQUESTS_IGNORED = "totalHandoffRequestsIgnored";
	/**
	 * The constant name splits ping and pong into two words, but its value keeps the field's
	 * single camel-case spelling "totalPingPongHandoffRequestsDropped".
	 */
	public static final String TOTAL_PING_PONG_HANDOFF_REQUESTS_DROPPED = "totalPingPongHandoffRequestsDropped";
	public static final String TOTAL_HANDOFF_REQUESTS_DROPPED = "totalHandoffRequestsDropped";
	public static final String TOTAL_HANDOFF_REQUESTS_DENIED = "totalHandoffRequestsDenied";
	public static final String TOTAL_CLIENT_HANDOFF_AS_LOCAL = "totalClientHandoffAsLocal";
	public static final String TOTAL_CLIENT_HANDOFF_AS_FOREIGN = "totalClientHandoffAsForeign";
	public static final String TOTAL_ANCHOR_REQUESTS_RECEIVED = "totalAnchorRequestsReceived";
	public static final String TOTAL_ANCHOR_REQUESTS_DENIED = "totalAnchorRequestsDenied";
	public static final String TOTAL_ANCHOR_REQUESTS_GRANTED = "totalAnchorRequestsGranted";
	public static final String TOTAL_ANCHOR_TRANSFERRED = "totalAnchorTransferred";
	
	
	/** Returns class that implements entity interface */
    @Override
    public Class<?> getEntityClass() 
    {
        // Returns the SwitchMobilityStats type, whatever the runtime subclass of this object is,
        // so every instance reports the same entity class.
        return SwitchMobilityStats.class;
    }


	/** Indicates total number of errors encountered during receive operation. */
	public long getTotalReceiveErrors()
		{return totalReceiveErrors;}
	/**
	 * Like every setter in this class, this stores the value directly, with no range check and no
	 * save; the new value reaches the store only after a later save, such as the one in
	 * propagatePartitionMask.
	 */
	public void setTotalReceiveErrors(long totalReceiveErrors) 
		{this.totalReceiveErrors = totalReceiveErrors;}

	/** Indicates total number of errors encountered during transmit operation. */
	public long getTotalTransmitErrors()
		{return totalTransmitErrors;}
	/**
	 * Setting a counter replaces its old value and does not add to it, so the caller must pass the
	 * running total, not an increment.
	 */
	public void setTotalTransmitErrors(long totalTransmitErrors) 
		{this.totalTransmitErrors = totalTransmitErrors;}

	/** Indicates total number of responses retransmitted. */
	public long getTotalResponsesRetransmitted()
		{return totalResponsesRetransmitted;}
	public void setTotalResponsesRetransmitted(long totalResponsesRetransmitted) 
		{this.totalResponsesRetransmitted = totalResponsesRetransmitted;}

	/** Indicates total number of handoff requests received. */
	public long getTotalHandoffRequestsReceived()
		{return totalHandoffRequestsReceived;}
	public void setTotalHandoffRequestsReceived(long totalHandoffRequestsReceived) 
		{this.totalHandoffRequestsReceived = totalHandoffRequestsReceived;}

	/** Indicates total number of handoff end requests received. */
	public long getTotalHandoffEndRequestsReceived()
		{return totalHandoffEndRequestsReceived;}
	public void setTotalHandoffEndRequestsReceived(long totalHandoffEndRequestsReceived) 
		{this.totalHandoffEndRequestsReceived = totalHandoffEndRequestsReceived;}

	/** Indicates total number of disallowed state transitions. */
	public long getTotalStateTransitionsDisallowed()
		{return totalStateTransitionsDisallowed;}
	public void setTotalStateTransitionsDisallowed(long totalStateTransitionsDisallowed) 
		{this.totalStateTransitionsDisallowed = totalStateTransitionsDisallowed;}

	/** Indicates total number of resource errors. */
	public long getTotalResourceErrors()
		{return totalResourceErrors;}
	public void setTotalResourceErrors(long totalResourceErrors) 
		{this.totalResourceErrors = totalResourceErrors;}

	/** Indicates total number of handoff requests sent. */
	public long getTotalHandoffRequestsSent()
		{return totalHandoffRequestsSent;}
	/**
	 * A value of 0 passed here cannot be told apart from a counter that was never set, because
	 * both read back as 0.
	 */
	public void setTotalHandoffRequestsSent(long totalHandoffRequestsSent) 
		{this.totalHandoffRequestsSent = totalHandoffRequestsSent;}

	/** Indicates total number of handoff replies received. */
	public long getTotalHandoffRepliesReceived()
		{return totalHandoffRepliesReceived;}
	public void setTotalHandoffRepliesReceived(long totalHandoffRepliesReceived) 
		{this.totalHandoffRepliesReceived = totalHandoffRepliesReceived;}

	/** Indicates total number of handoff as local requests received. */
	public long getTotalHandoffAsLocalReceived()
		{return totalHandoffAsLocalReceived;}
	public void setTotalHandoffAsLocalReceived(long totalHandoffAsLocalReceived) 
		{this.totalHandoffAsLocalReceived = totalHandoffAsLocalReceived;}

	/** Indicates total number of handoff as foreign requests received. */
	public long getTotalHandoffAsForeignReceived()
		{return totalHandoffAsForeignReceived;}
	public void setTotalHandoffAsForeignReceived(long totalHandoffAsForeignReceived) 
		{this.totalHandoffAsForeignReceived = totalHandoffAsForeignReceived;}

	/** Indicates total number of handoff denies received. */
	public long getTotalHandoffDeniesReceived()
		{return totalHandoffDeniesReceived;}
	public void setTotalHandoffDeniesReceived(long totalHandoffDeniesReceived) 
		{this.totalHandoffDeniesReceived = totalHandoffDeniesReceived;}

	/** Indicates total number of anchor requests sent. */
	public long getTotalAnchorRequestsSent()
		{return totalAnchorRequestsSent;}
	/**
	 * The getter returns the field exactly as last set, so two reads without a set between them
	 * always give the same value.
	 */
	public void setTotalAnchorRequestsSent(long totalAnchorRequestsSent) 
		{this.totalAnchorRequestsSent = totalAnchorRequestsSent;}

	/** Indicates total number of anchor deny received. */
	public long getTotalAnchorDenyReceived()
		{return totalAnchorDenyReceived;}
	public void setTotalAnchorDenyReceived(long totalAnchorDenyReceived) 
		{this.totalAnchorDenyReceived = totalAnchorDenyReceived;}

	/** Indicates total number of anchor grant received. */
	public long getTotalAnchorGrantReceived()
		{return totalAnchorGrantReceived;}
	public void setTotalAnchorGrantReceived(long totalAnchorGrantReceived) 
		{this.totalAnchorGrantReceived = totalAnchorGrantReceived;}

	/** Indicates total number of anchor transfer received. */
	public long getTotalAnchorTransferReceived()
		{return totalAnchorTransferReceived;}
	public void setTotalAnchorTransferReceived(long totalAnchorTransferReceived) 
		{this.totalAnchorTransferReceived = totalAnchorTransferReceived;}

	/** Indicates total number of handoff requests ignored. */
	public long getTotalHandoffRequestsIgnored()
		{return totalHandoffRequestsIgnored;}
	public void setTotalHandoffRequestsIgnored(long totalHandoffRequestsIgnored) 
		{this.totalHandoffRequestsIgnored = totalHandoffRequestsIgnored;}

	/** Indicates total number of handoff requests dropped due to ping pong. */
	public long getTotalPingPongHandoffRequestsDropped()
		{return totalPingPongHandoffRequestsDropped;}
	/**
	 * The field, getter and setter spell the name the same way, matching the constant
	 * TOTAL_PING_PONG_HANDOFF_REQUESTS_DROPPED above.
	 */
	public void setTotalPingPongHandoffRequestsDropped(long totalPingPongHandoffRequestsDropped) 
		{this.totalPingPongHandoffRequestsDropped = totalPingPongHandoffRequestsDropped;}

	/** Indicates total number of handoff requests dropped. */
	public long getTotalHandoffRequestsDropped()
		{return totalHandoffRequestsDropped;}
	public void setTotalHandoffRequestsDropped(long totalHandoffRequestsDropped) 
		{this.totalHandoffRequestsDropped = totalHandoffRequestsDropped;}

	/** Indicates total number of handoff requests denied. */
	public long getTotalHandoffRequestsDenied()
		{return totalHandoffRequestsDenied;}
	public void setTotalHandoffRequestsDenied(long totalHandoffRequestsDenied) 
		{this.totalHandoffRequestsDenied = totalHandoffRequestsDenied;}

	/** Indicates total number of clients roamed as local. */
	public long getTotalClientHandoffAsLocal()
		{return totalClientHandoffAsLocal;}
	/**
	 * The getter and setter names use ClientHandoff, while the comments above them speak of
	 * roaming; the field and constant both keep the ClientHandoff spelling.
	 */
	public void setTotalClientHandoffAsLocal(long totalClientHandoffAsLocal) 
		{this.totalClientHandoffAsLocal = totalClientHandoffAsLocal;}

	/** Indicates total number of clients roamed as foreign. */
	public long getTotalClientHandoffAsForeign()
		{return totalClientHandoffAsForeign;}
	public void setTotalClientHandoffAsForeign(long totalClientHandoffAsForeign) 
		{this.totalClientHandoffAsForeign = totalClientHandoffAsForeign;}

	/** Indicates total number of anchor requests received. */
	public long getTotalAnchorRequestsReceived()
		{return totalAnchorRequestsReceived;}
	public void setTotalAnchorRequestsReceived(long totalAnchorRequestsReceived) 
		{this.totalAnchorRequestsReceived = totalAnchorRequestsReceived;}

	/** Indicates total number of anchor requests denied. */
	public long getTotalAnchorRequestsDenied()
		{return totalAnchorRequestsDenied;}
	public void setTotalAnchorRequestsDenied(long totalAnchorRequestsDenied) 
		{this.totalAnchorRequestsDenied = totalAnchorRequestsDenied;}

	/** Indicates total number of anchor requests granted. */
	public long getTotalAnchorRequestsGranted()
		{return totalAnchorRequestsGranted;}
	public void setTotalAnchorRequestsGranted(long totalAnchorRequestsGranted) 
		{this.totalAnchorRequestsGranted = totalAnchorRequestsGranted;}

	/** Indicates total number of anchors transferred. */
	public long getTotalAnchorTransferred()
		{return totalAnchorTransferred;}
	/**
	 * The setter pattern repeats for every counter, so a new counter needs a field, a constant, a
	 * getter and a setter added in the same way to match the rest.
	 */
	public void setTotalAnchorTransferred(long totalAnchorTransferred) 
		{this.totalAnchorTransferred = totalAnchorTransferred;}
	
	
	/**
	 * Declares three checked exceptions, and each propagates unchanged to the caller, since
	 * nothing here catches them.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask pid) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Runs first, so if the superclass throws, this object's own mask is never set and no save
		// happens.
		super.propagatePartitionMask(pid);
		// Setting the mask before the save below is what makes the saved state carry pid; if the
		// save came first, it would store the old mask.
		setPartitionMask(pid);
		// The result of saveObject is cast to this class, so a returned object of any other type
		// throws ClassCastException at runtime.
		SwitchMobilityStatsCG child = (SwitchMobilityStatsCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Builds the name from a fixed label and the device address, so two stats objects on the same
	 * device get the same name.
	 */
	@Override
	public String getObjectName() {
	    StringBuilder name = new StringBuilder();

	    // Uses a literal rather than CLASSNAME, though the text is the same.
	    name.append("SwitchMobilityStats");
	    name.append(" ");
	    // If getDeviceIpAddress returns null, StringBuilder.append writes the four characters
	    // "null", giving "SwitchMobilityStats null" instead of throwing.
	    name.append(getDeviceIpAddress());

	    // A new string is built on every call, and nothing is cached, so a later change to the
	    // device address shows up the next time this is called.
	    return name.toString();
	}


}
