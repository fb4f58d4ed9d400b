/*
 * Holds one port's RMON-style traffic counters for a device as a plain bean built on DeviceObject:
 * drop, octet and packet totals, error counts, frame-size buckets, an owner string and a status
 * code. Values go in and out only through the getters and setters, which store exactly what they
 * are given. propagatePartitionMask passes the mask to the parent, records it on this object and
 * then saves the object through the ObjectManager singleton, so each call also writes to storage.
 * getObjectName builds a display name from the device IP address and the port number.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Declared abstract, so instances come from the concrete PortRmonStats that getEntityClass
 * returns; every counter starts at zero and owner starts as null.
 */
public abstract class PortRmonStatsCG extends DeviceObject {
    /** class name for this object. */
    public static final String  CLASSNAME = "PortRmonStats";

    /** Port number. */
    protected int   portNumber = 0;

    /**
     * Counters from here down to pkts1024to1518Octets are longs, so values beyond the int range
     * fit; nothing rejects negatives or a reading lower than the previous one.
     */
    protected long  dropEvents = 0;

    protected long  octets = 0;

    protected long  pkts = 0;

    protected long  broadcastPkts = 0;

    protected long  multicastPkts = 0;

    protected long  crcAlignErrors = 0;

    protected long  undersizePkts = 0;

    protected long  oversizePkts = 0;

    protected long  fragments = 0;

    protected long  jabbers = 0;

    protected long  collisions = 0;

    /**
     * The six pkts...Octets buckets are set one by one, and nothing here keeps their sum in step
     * with pkts.
     */
    protected long  pkts64Octets = 0;

    protected long  pkts65to127Octets = 0;

    protected long  pkts128to255Octets = 0;

    protected long  pkts256to511Octets = 0;

    protected long  pkts512to1023Octets = 0;

    protected long  pkts1024to1518Octets = 0;

    /**
     * Stays null until setOwner is called, so getOwner can return null on a fresh object.
     */
    protected String  owner = null;

    /**
     * No named status values are declared in this class, so any int is accepted.
     */
    protected int  status = 0;

    /**
     * Each constant spells one field name above letter for letter, so renaming a field means
     * changing its constant too.
     */
    public static final String PORT_NUMBER = "portNumber";
    public static final String DROP_EVENTS = "dropEvents";
    public static final String OCTETS = "octets";
    public static final String PKTS = "pkts";
    public static final String BROADCAST_PKTS = "broadcastPkts";
    public static final String MULTICAST_PKTS = "multicastPkts";
    public static final String CRC_ALIGN_ERRORS = "crcAlignErrors";
    public static final String UNDERSIZE_PKTS = "undersizePkts";
    public static final String OVERSIZE_PKTS = "oversizePkts";
    public static final String FRAGMENTS = "fragments";
    public static final String JABBERS = "jabbers";
    public static final String COLLISIONS = "collisions";
    public static final String PKTS64_OCTETS = "pkts64Octets";
    public static final String PKTS65TO127_OCTETS = "pkts65to127Octets";
    public static final String PKTS128TO255_OCTETS = "pkts128to255Octets";
    public static final String PKTS256TO511_OCTETS = "pkts256to511Octets";
    public static final String PKTS512TO1023_OCTETS = "pkts512to1023Octets";
    public static final String PKTS1024TO1518_OCTETS = "pkts1024to1518Octets";
    public static final String OWNER= "owner";
    public static final String STATUS= "status";

    /**
     * Constructor
     */
    public PortRmonStatsCG() {
        super();
    }
    
    
	/**
	 * Returns the concrete PortRmonStats rather than this abstract class, which cannot be
	 * instantiated itself.
	 */
	public Class<?> getEntityClass() {
		return PortRmonStats.class;
	}


    public int getPortNumber() {
        return portNumber;
    }
    /**
     * Zero, which is also the default, and negative numbers are stored as given.
     */
    public void setPortNumber (int p) {
        portNumber = p;
    }

    public long getDropEvents() {
        return dropEvents;
    }
    public void setDropEvents (long p) {
        dropEvents = p;
    }

    public long getOctets() {
        return octets;
    }
    public void setOctets (long p) {
        octets = p;
    }

    public long getPkts() {
        return pkts;
    }
    public void setPkts (long p) {
        pkts = p;
    }

    public long getBroadcastPkts() {
        return broadcastPkts;
    }
    public void setBroadcastPkts (long p) {
        broadcastPkts = p;
    }

    public long getMulticastPkts() {
        return multicastPkts;
    }
    public void setMulticastPkts (long p) {
        multicastPkts = p;
    }

    public long getCrcAlignErrors() {
        return crcAlignErrors;
    }
    public void setCrcAlignErrors (long p) {
        crcAlignErrors = p;
    }

    public long getUndersizePkts() {
        return undersizePkts;
    }
    public void setUndersizePkts (long p) {
        undersizePkts = p;
    }

    public long getOversizePkts() {
        return oversizePkts;
    }
    public void setOversizePkts (long p) {
        oversizePkts = p;
    }

    public long getFragments() {
        return fragments;
    }
    public void setFragments (long p) {
        fragments = p;
    }

    public long getJabbers() {
        return jabbers;
    }
    public void setJabbers (long p) {
        jabbers = p;
    }

    public long getCollisions() {
        return collisions;
    }
    public void setCollisions (long p) {
        collisions = p;
    }

    public long getPkts64Octets() {
        return pkts64Octets;
    }
    public void setPkts64Octets (long p) {
        pkts64Octets = p;
    }

    public long getPkts65to127Octets() {
        return pkts65to127Octets;
    }
    public void setPkts65to127Octets (long p) {
        pkts65to127Octets = p;
    }

    public long getPkts128to255Octets() {
        return pkts128to255Octets;
    }
    public void setPkts128to255Octets (long p) {
        pkts128to255Octets = p;
    }

    public long getPkts256to511Octets() {
        return pkts256to511Octets;
    }
    public void setPkts256to511Octets (long p) {
        pkts256to511Octets = p;
    }

    public long getPkts512to1023Octets() {
        return pkts512to1023Octets;
    }
    public void setPkts512to1023Octets (long p) {
        pkts512to1023Octets = p;
    }

    public long getPkts1024to1518Octets() {
        return pkts1024to1518Octets;
    }
    public void setPkts1024to1518Octets (long p) {
        pkts1024to1518Octets = p;
    }

    public String getOwner() {
        return owner;
    }
    public void setOwner (String p) {
        owner = p;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus (int p) {
        status = p;
    }

    public void propagatePartitionMask(PartitionMask pm)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The parent call runs first, then the mask is set here, so the save below writes the
        // object with the new mask already applied.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        // Nothing is caught in this method, so any exception from the parent call or from the save
        // reaches the caller.
        ObjectManager om = ObjectManager.getInstance();
        // save it back to the database
        PortRmonStatsCG target = (PortRmonStatsCG)om.saveObject(this);
    }

   /**
     * Returns the object name of this object.
     */
    public String getObjectName() {
        // For port 3 the result is "PortRmonStats " followed by the device IP address and "/3";
        // the port is appended even when it is still the default zero.
        StringBuilder sb = new StringBuilder();
        sb.append ("PortRmonStats ");
        // name is composed as <IP>/<port>
        sb.append(getDeviceIpAddress());
        sb.append("/" + getPortNumber());
        return sb.toString();
    }


}
