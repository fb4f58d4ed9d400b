/*
 * Holds the stored state of one parent mesh link record as a managed object: two MAC address
 * strings, a modification time, a neighbour state code and a set of int and long neighbour link
 * measurements. Each value sits in a protected field with a plain getter and setter that store
 * what they are given without checks. The public string constants name each property by its exact
 * field name, for code that addresses properties by name. propagatePartitionMask runs the base
 * class step, sets the mask on this object and hands it to the ObjectManager singleton to save,
 * and getObjectName labels the record for logs by class name and MAC address.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so instances come from subclasses; getEntityClass reports ParentMeshLink.class, not
 * this class, as the entity type.
 */
public abstract class ParentMeshLinkCG extends ManagedObject {

    /** Property class name */
    public static final String CLASSNAME = "ParentMeshLink";

    // Property: neighState

    /** Default value */
    public static final int DEFAULT_NEIGH_STATE = 0; 

    /** Enumeration Value: UPDATED */
    public static final int ENUM_NEIGH_STATE_UPDATED = 0;

    /** Enumeration Value: NEEDUPDATE */
    public static final int ENUM_NEIGH_STATE_NEEDUPDATE = 1; 

    /** Count of enumeration values */
    public static final int ENUM_NEIGH_STATE__COUNT = 2; 


    /**
     * Same value as the packetErrorRate field's initial value, 0.
     */
    public static final long DEFAULT_PACKET_ERROR_RATE = 0;
    

    /// 
    /// Property get/set
    ///

    public Class<?> getEntityClass() { return ParentMeshLink.class; }

    // Property: macAddress
    protected  String   macAddress   = null;
    public  String   getMacAddress() { return (macAddress); }
    /**
     * No format check is made: whatever string is stored here, null included, is what
     * getObjectName appends after the class name.
     */
    public void  setMacAddress(String macAddress) { this.macAddress = macAddress; }
    
    // Property: macAddressNeigh
    protected  String   macAddressNeigh   = null;
    public  String   getMacAddressNeigh() { return (macAddressNeigh); }
    /**
     * Kept separately from macAddress; getObjectName uses only macAddress, so this value never
     * appears in the log label.
     */
    public void  setMacAddressNeigh(String macAddressNeigh) { this.macAddressNeigh = macAddressNeigh; }

    // Property: modifiedTime
    protected  long   modifiedTime   = 0;
    public  long   getModifiedTime() { return (modifiedTime); }
    /**
     * Stored as given; no other setter in this class touches it, so callers must set it themselves
     * when the link changes.
     */
    public void  setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; }

    // Property: neighState
    protected  int   neighState   = DEFAULT_NEIGH_STATE;
    public  int   getNeighState() { return (neighState); }
    /**
     * Takes any int. The listed codes are ENUM_NEIGH_STATE_UPDATED (0, which is also
     * DEFAULT_NEIGH_STATE, so a new object starts as updated) and ENUM_NEIGH_STATE_NEEDUPDATE (1),
     * and ENUM_NEIGH_STATE__COUNT is 2.
     */
    public void  setNeighState(int neighState) { this.neighState = neighState; }

    // Property: neighSnr
    protected  int   neighSnr   = 0;
    public  int   getNeighSnr() { return (neighSnr); }
    public void  setNeighSnr(int neighSnr) { this.neighSnr = neighSnr; }

    // Property: neighTxParent
    protected  int   neighTxParent   = 0;
    public  int   getNeighTxParent() { return (neighTxParent); }
    public void  setNeighTxParent(int neighTxParent) { this.neighTxParent = neighTxParent; }

    // Property: neighRxParent
    protected  int   neighRxParent   = 0;
    public  int   getNeighRxParent() { return (neighRxParent); }
    public void  setNeighRxParent(int neighRxParent) { this.neighRxParent = neighRxParent; }

    // Property: neighPoorSnr
    protected  int   neighPoorSnr   = 0;
    public  int   getNeighPoorSnr() { return (neighPoorSnr); }
    public void  setNeighPoorSnr(int neighPoorSnr) { this.neighPoorSnr = neighPoorSnr; }

    // Property: neighSnrUp
    protected  int   neighSnrUp   = 0;
    public  int   getNeighSnrUp() { return (neighSnrUp); }
    public void  setNeighSnrUp(int neighSnrUp) { this.neighSnrUp = neighSnrUp; }

    // Property: neighSnrDown
    protected  int   neighSnrDown   = 0;
    public  int   getNeighSnrDown() { return (neighSnrDown); }
    public void  setNeighSnrDown(int neighSnrDown) { this.neighSnrDown = neighSnrDown; }

    // Property: neighLinkSnr
    protected  int   neighLinkSnr   = 0;
    public  int   getNeighLinkSnr() { return (neighLinkSnr); }
    public void  setNeighLinkSnr(int neighLinkSnr) { this.neighLinkSnr = neighLinkSnr; }

    // Property: neighAdjustedEase
    protected  int   neighAdjustedEase   = 0;
    public  int   getNeighAdjustedEase() { return (neighAdjustedEase); }
    public void  setNeighAdjustedEase(int neighAdjustedEase) { this.neighAdjustedEase = neighAdjustedEase; }

    // Property: neighUnadjustedEase
    protected  int   neighUnadjustedEase   = 0;
    public  int   getNeighUnadjustedEase() { return (neighUnadjustedEase); }
    public void  setNeighUnadjustedEase(int neighUnadjustedEase) { this.neighUnadjustedEase = neighUnadjustedEase; }

    // Property: neighRapEase
    protected  int   neighRapEase   = 0;
    public  int   getNeighRapEase() { return (neighRapEase); }
    public void  setNeighRapEase(int neighRapEase) { this.neighRapEase = neighRapEase; }

    // Property: neighLastUpdate
    protected  int   neighLastUpdate   = 0;
    public  int   getNeighLastUpdate() { return (neighLastUpdate); }
    public void  setNeighLastUpdate(int neighLastUpdate) { this.neighLastUpdate = neighLastUpdate; }

    // Property: neighTotalTxPkts
    protected  long   neighTotalTxPkts   = 0;
    public  long   getNeighTotalTxPkts() { return (neighTotalTxPkts); }
    /**
     * The packet counters are long, unlike the int link fields, so counts above Integer.MAX_VALUE
     * (2147483647) still fit.
     */
    public void  setNeighTotalTxPkts(long neighTotalTxPkts) { this.neighTotalTxPkts = neighTotalTxPkts; }

    // Property: neighSuccessTxPkts
    protected  long   neighSuccessTxPkts   = 0;
    public  long   getNeighSuccessTxPkts() { return (neighSuccessTxPkts); }
    /**
     * Success and total counts are stored independently; nothing here keeps success at or below
     * total or derives packetErrorRate from the two.
     */
    public void  setNeighSuccessTxPkts(long neighSuccessTxPkts) { this.neighSuccessTxPkts = neighSuccessTxPkts; }

    // Property: packetErrorRate
    protected  long   packetErrorRate   = 0;
    public  long   getPacketErrorRate() { return (packetErrorRate); }
    /**
     * Starts at 0, matching DEFAULT_PACKET_ERROR_RATE; the setter stores the given value and does
     * not recompute it from the packet counters.
     */
    public void  setPacketErrorRate(long packetErrorRate) { this.packetErrorRate = packetErrorRate; }

    // Property ID Definitions
    public static final String MAC_ADDRESS = "macAddress";
    /**
     * Each ID string is spelled exactly like its field name, so renaming a field means renaming
     * the matching string to keep the two in step.
     */
    public static final String MAC_ADDRESS_NEIGH = "macAddressNeigh";
    public static final String MODIFIED_TIME = "modifiedTime";
    public static final String NEIGH_STATE = "neighState";
    public static final String NEIGH_SNR = "neighSnr";
    public static final String NEIGH_TX_PARENT = "neighTxParent";
    public static final String NEIGH_RX_PARENT = "neighRxParent";
    public static final String NEIGH_POOR_SNR = "neighPoorSnr";
    public static final String NEIGH_SNR_UP = "neighSnrUp";
    public static final String NEIGH_SNR_DOWN = "neighSnrDown";
    public static final String NEIGH_LINK_SNR = "neighLinkSnr";
    public static final String NEIGH_ADJUSTED_EASE = "neighAdjustedEase";
    public static final String NEIGH_UNADJUSTED_EASE = "neighUnadjustedEase";
    public static final String NEIGH_RAP_EASE = "neighRapEase";
    public static final String NEIGH_LAST_UPDATE = "neighLastUpdate";
    public static final String NEIGH_TOTAL_TX_PKTS = "neighTotalTxPkts";
    public static final String NEIGH_SUCCESS_TX_PKTS = "neighSuccessTxPkts";
    public static final String PACKET_ERROR_RATE = "packetErrorRate";


    /**
     * This routine is called from ObjectManger to propagate a partition mask
     * to a contained object.  The mask is not propagated to any children which
     * must be set explicitly.
     */
    public void propagatePartitionMask(PartitionMask partMask) throws InternalException, ObjectNotFoundException, ValidationException 
    {
        // Invoke default processing on base class
        super.propagatePartitionMask(partMask);

        // Set the specified mask on this object
        setPartitionMask(partMask);
        // ObjectManager.saveObject is called only after the mask is assigned, so the save sees the
        // new mask. The returned object is cast and then discarded; the cast throws
        // ClassCastException only if a non-null object of another class comes back. Exceptions
        // from the base call or the save reach the caller.
        ParentMeshLinkCG.class.cast(ObjectManager.getInstance().saveObject(this));
    }

    /** Returns a concise string describing this managed object (usually the class
      * name and key) to use in log messages. */
    public String getObjectName()
    {
        // Return the object name 
        StringBuilder retString = new StringBuilder();
        // The class name and a space come first, then the key.
        retString.append(CLASSNAME + " ");
        // StringBuilder.append writes a null MAC as the text null, giving ParentMeshLink null; a
        // MAC of aa:bb:cc:dd:ee:ff gives ParentMeshLink aa:bb:cc:dd:ee:ff.
        retString.append(getMacAddress());
        return retString.toString();
    }
}
