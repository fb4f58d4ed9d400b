/*
 * Holds per-port frame-size counters for one device as a bean built on DeviceObject: six pktsTx
 * buckets up to 1518 octets, a pair of 1519-to-1530 counters split into Rx and Tx, and a Tx
 * oversize count. It has the same shape as PortRmonStatsCG: the setters store values without
 * checks, propagatePartitionMask hands the mask to the parent, sets it here and saves through
 * ObjectManager, and getObjectName joins the device IP and port.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract; getEntityClass points to the concrete PortStats, and all counters start at zero.
 */
public abstract class PortStatsCG extends DeviceObject {
    /** class name for this object. */
    public static final String  CLASSNAME = "PortStats";

    /** Port number. */
    protected int   portNumber = 0;

    /**
     * All counters are longs and are set one at a time, so nothing keeps them consistent with each
     * other or forces them to keep rising.
     */
    protected long  pktsTx64Octets = 0;

    protected long  pktsTx65to127Octets = 0;

    protected long  pktsTx128to255Octets = 0;

    protected long  pktsTx256to511Octets = 0;

    protected long  pktsTx512to1023Octets = 0;

    protected long  pktsTx1024to1518Octets = 0;

    /**
     * This is the only Rx field here; every other bucket is a Tx one, so received traffic is not
     * split by size below 1519 octets in this class.
     */
    protected long  pktsRx1519to1530Octets = 0;

    protected long  pktsTx1519to1530Octets = 0;

    protected long  pktsTxOversizeOctets = 0;

    /**
     * These constants match the field names exactly and must change whenever a field is renamed.
     */
    public static final String PORT_NUMBER = "portNumber";
    public static final String PKTS_TX64_OCTETS = "pktsTx64Octets";
    public static final String PKTS_TX65TO127_OCTETS = "pktsTx65to127Octets";
    public static final String PKTS_TX128TO255_OCTETS = "pktsTx128to255Octets";
    public static final String PKTS_TX256TO511_OCTETS = "pktsTx256to511Octets";
    public static final String PKTS_TX512TO1023_OCTETS = "pktsTx512to1023Octets";
    public static final String PKTS_TX1024TO1518_OCTETS = "pktsTx1024to1518Octets";
    public static final String PKTS_RX1519TO1530_OCTETS = "pktsRx1519to1530Octets";
    public static final String PKTS_TX1519TO1530_OCTETS = "pktsTx1519to1530Octets";
    public static final String PKTS_TX_OVERSIZE_OCTETS = "pktsTxOversizeOctets";

    /**
     * Constructor
     */
    public PortStatsCG() {
        super();
    }
    
    
	/**
	 * Returns the concrete PortStats because this abstract class cannot be instantiated.
	 */
	public Class<?> getEntityClass() {
		return PortStats.class;
	}


    public int getPortNumber() {
        return portNumber;
    }
    public void setPortNumber (int p) {
        portNumber = p;
    }

    public long getPktsTx64Octets() {
        return pktsTx64Octets;
    }
    public void setPktsTx64Octets (long p) {
        pktsTx64Octets = p;
    }

    public long getPktsTx65to127Octets() {
        return pktsTx65to127Octets;
    }
    public void setPktsTx65to127Octets (long p) {
        pktsTx65to127Octets = p;
    }

    public long getPktsTx128to255Octets() {
        return pktsTx128to255Octets;
    }
    public void setPktsTx128to255Octets (long p) {
        pktsTx128to255Octets = p;
    }

    public long getPktsTx256to511Octets() {
        return pktsTx256to511Octets;
    }
    public void setPktsTx256to511Octets (long p) {
        pktsTx256to511Octets = p;
    }

    public long getPktsTx512to1023Octets() {
        return pktsTx512to1023Octets;
    }
    public void setPktsTx512to1023Octets (long p) {
        pktsTx512to1023Octets = p;
    }

    public long getPktsTx1024to1518Octets() {
        return pktsTx1024to1518Octets;
    }
    public void setPktsTx1024to1518Octets (long p) {
        pktsTx1024to1518Octets = p;
    }

    public long getPktsRx1519to1530Octets() {
        return pktsRx1519to1530Octets;
    }
    public void setPktsRx1519to1530Octets (long p) {
        pktsRx1519to1530Octets = p;
    }

    public long getPktsTx1519to1530Octets() {
        return pktsTx1519to1530Octets;
    }
    public void setPktsTx1519to1530Octets (long p) {
        pktsTx1519to1530Octets = p;
    }

    public long getPktsTxOversizeOctets() {
        return pktsTxOversizeOctets;
    }
    public void setPktsTxOversizeOctets (long p) {
        pktsTxOversizeOctets = p;
    }

    public void propagatePartitionMask(PartitionMask pm)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The parent call comes before setPartitionMask, so the object is saved with the new mask
        // already in place.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        // The singleton ObjectManager saves this object; no exception is caught here, so any
        // failure reaches the caller.
        ObjectManager om = ObjectManager.getInstance();
        // save it back to the database
        PortStatsCG target = (PortStatsCG)om.saveObject(this);
    }

   /**
     * Returns the object name of this object.
     */
    public String getObjectName() {
        // For port 7 the name is "PortStats " followed by the device IP address and "/7".
        StringBuilder sb = new StringBuilder();
        sb.append ("PortStats ");
        // name is composed as <IP>/<port>
        sb.append(getDeviceIpAddress());
        sb.append("/" + getPortNumber());
        return sb.toString();
    }


}
