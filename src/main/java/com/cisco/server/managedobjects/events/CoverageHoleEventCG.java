/*
 * Abstract base for CoverageHoleEvent records, built on NmsLradEvent. It holds a coverage
 * threshold, failed and total client counts, and five fixed client slots, each with a MAC address,
 * RSSI and SNR. Every field has a plain getter and setter and a matching string constant spelling
 * its name. getEntityClass reports the concrete CoverageHoleEvent class, and getObjectName joins
 * CLASSNAME and the object id. propagatePartitionMask hands the mask to the superclass, sets it
 * here and saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class CoverageHoleEventCG
    extends NmsLradEvent
{
    
    /**
     * Constructor for the <code>CoverageHoleEventCG</code>.
     */
    public CoverageHoleEventCG()
    {
        // Do nothing.
    }
    
    /**
     * Returns the concrete CoverageHoleEvent class even when called on this abstract type.
     */
    public Class<?> getEntityClass()
    {
        return CoverageHoleEvent.class;
    }

    /** The full name of this class */
    public static final String CLASSNAME
        = "CoverageHoleEvent";

    /** Coverage threshold */
    protected int coverageThreshold = 0;

    /** Failed clients (count)  */
    protected int failedClients = 0;

    /** Total clients (count) */
    protected int totalClients = 0;

    /** Client mac address #1 */
    protected String client1MacAddr = null;

    /** Client RSSI #1 */
    protected int client1Rssi = 0;

    /** Client SNR #1 */
    protected int client1Snr = 0;

    /** Client mac address #2 */
    protected String client2MacAddr = null;

    /** Client RSSI #2 */
    protected int client2Rssi = 0;

    /** Client SNR #2 */
    protected int client2Snr = 0;

    /** Client mac address #3     */
    protected String client3MacAddr = null;

    /** Client RSSI #3 */
    protected int client3Rssi = 0;

    /** Client SNR #3 */
    protected int client3Snr = 0;

    /** Client mac address #4 */
    protected String client4MacAddr = null;

    /** Client RSSI #4 */
    protected int client4Rssi = 0;

    /** Client SNR #4 */
    protected int client4Snr = 0;

    /** Client mac address #5 */
    protected String client5MacAddr = null;

    /** Client RSSI #5 */
    protected int client5Rssi = 0;

    /** Client SNR #5 */
    protected int client5Snr = 0;

    /** coverageThreshold */
    public static final String 
        COVERAGE_THRESHOLD = "coverageThreshold";

    /** failedClients */
    public static final String 
        FAILED_CLIENTS = "failedClients";

    /** totalClients */
    public static final String 
        TOTAL_CLIENTS = "totalClients";

    /** client1MacAddr */
    public static final String 
        CLIENT1_MAC_ADDR = "client1MacAddr";

    /** client1Rssi */
    public static final String 
        CLIENT1_RSSI = "client1Rssi";

    /** client1Snr */
    public static final String 
        CLIENT1_SNR = "client1Snr";

    /** client2MacAddr */
    public static final String 
        CLIENT2_MAC_ADDR = "client2MacAddr";

    /** client2Rssi */
    public static final String 
        CLIENT2_RSSI = "client2Rssi";

    /** client2Snr */
    public static final String 
        CLIENT2_SNR = "client2Snr";

    /** client3MacAddr */
    public static final String 
        CLIENT3_MAC_ADDR = "client3MacAddr";

    /** client3Rssi */
    public static final String 
        CLIENT3_RSSI = "client3Rssi";

    /** client3Snr */
    public static final String 
        CLIENT3_SNR = "client3Snr";

    /** client4MacAddr */
    public static final String 
        CLIENT4_MAC_ADDR = "client4MacAddr";

    /** client4Rssi */
    public static final String 
        CLIENT4_RSSI = "client4Rssi";

    /** client4Snr */
    public static final String 
        CLIENT4_SNR = "client4Snr";

    /** client5MacAddr */
    public static final String 
        CLIENT5_MAC_ADDR = "client5MacAddr";

    /** client5Rssi */
    public static final String 
        CLIENT5_RSSI = "client5Rssi";

    /** client5Snr */
    public static final String 
        CLIENT5_SNR = "client5Snr";

    /** coverageThreshold */
    public int getCoverageThreshold()
    {
        return coverageThreshold;
    }

    /** coverageThreshold */
    public void setCoverageThreshold(int value)
    {
        // The threshold is stored as given; no range is enforced here.
        coverageThreshold = value;
    }

    /** failedClients */
    public int getFailedClients()
    {
        // Like the total, failedClients is stored directly and not derived from the client slots.
        return failedClients;
    }

    /** failedClients */
    public void setFailedClients(int value)
    {
        // failedClients and totalClients are set independently, so nothing here keeps failed at or
        // below total; a record can hold 5 failed out of 3 total.
        failedClients = value;
    }

    /** totalClients */
    public int getTotalClients()
    {
        // totalClients is stored, not counted from the slots, so it can exceed the five slots this
        // object holds, for example 12 total with 5 slots filled.
        return totalClients;
    }

    /** totalClients */
    public void setTotalClients(int value)
    {
        // A total of 0 is both the default and a legal stored value, and the two cannot be told
        // apart.
        totalClients = value;
    }

    /** client1MacAddr */
    public String getClient1MacAddr()
    {
        return client1MacAddr;
    }
    
    /** client1MacAddr */
    public void setClient1MacAddr(String value)
    {
        // Slots are independent: setting client 1's MAC does not touch its RSSI or SNR, which stay
        // 0 until set.
        client1MacAddr = value;
    }

    /** client1Rssi */
    public int getClient1Rssi()
    {
        return client1Rssi;
    }

    /** client1Rssi */
    public void setClient1Rssi(int value)
    {
        // RSSI and SNR default to 0, so a slot whose numbers were never set reads the same as one
        // that reported 0.
        client1Rssi = value;
    }

    /** client1Snr */
    public int getClient1Snr()
    {
        return client1Snr;
    }

    /** client1Snr */
    public void setClient1Snr(int value)
    {
        client1Snr = value;
    }

    /** client2MacAddr */
    public String getClient2MacAddr()
    {
        return client2MacAddr;
    }
    
    /** client2MacAddr */
    public void setClient2MacAddr(String value)
    {
        // Slot 2 follows the same rules as slot 1, with a null MAC address as its default.
        client2MacAddr = value;
    }

    /** client2Rssi */
    public int getClient2Rssi()
    {
        return client2Rssi;
    }

    /** client2Rssi */
    public void setClient2Rssi(int value)
    {
        client2Rssi = value;
    }

    /** client2Snr */
    public int getClient2Snr()
    {
        return client2Snr;
    }

    /** client2Snr */
    public void setClient2Snr(int value)
    {
        client2Snr = value;
    }

    /** client3MacAddr */
    public String getClient3MacAddr()
    {
        return client3MacAddr;
    }
    
    /** client3MacAddr */
    public void setClient3MacAddr(String value)
    {
        // Slots need not be filled in order; slot 3 can be set while slot 2 stays null.
        client3MacAddr = value;
    }

    /** client3Rssi */
    public int getClient3Rssi()
    {
        return client3Rssi;
    }

    /** client3Rssi */
    public void setClient3Rssi(int value)
    {
        client3Rssi = value;
    }

    /** client3Snr */
    public int getClient3Snr()
    {
        return client3Snr;
    }

    /** client3Snr */
    public void setClient3Snr(int value)
    {
        client3Snr = value;
    }

    /** client4MacAddr */
    public String getClient4MacAddr()
    {
        return client4MacAddr;
    }
    
    /** client4MacAddr */
    public void setClient4MacAddr(String value)
    {
        // Slot 4's MAC is stored as given, null included, with no format check.
        client4MacAddr = value;
    }

    /** client4Rssi */
    public int getClient4Rssi()
    {
        return client4Rssi;
    }

    /** client4Rssi */
    public void setClient4Rssi(int value)
    {
        client4Rssi = value;
    }

    /** client4Snr */
    public int getClient4Snr()
    {
        return client4Snr;
    }

    /** client4Snr */
    public void setClient4Snr(int value)
    {
        // Slot 4's SNR is kept even if its MAC address is null, because the slot's fields are not
        // linked.
        client4Snr = value;
    }

    /** client5MacAddr */
    public String getClient5MacAddr()
    {
        return client5MacAddr;
    }
    
    /** client5MacAddr */
    public void setClient5MacAddr(String value)
    {
        // Slot 5 is the last, so this object has no place to record a sixth client.
        client5MacAddr = value;
    }

    /** client5Rssi */
    public int getClient5Rssi()
    {
        return client5Rssi;
    }

    /** client5Rssi */
    public void setClient5Rssi(int value)
    {
        // Slot 5's RSSI accepts any int, negative values included.
        client5Rssi = value;
    }

    /** client5Snr */
    public int getClient5Snr()
    {
        return client5Snr;
    }

    /** client5Snr */
    public void setClient5Snr(int value)
    {
        // Like every other setter here, this only assigns the field and does not save the object.
        client5Snr = value;
    }

    // --- BEGIN: NMS METHODS ---------------------------------------------- //

    /***************************************************************************
     * Apply the {@link PartitionMask} to this object and save it.
     * @param partitionMask Partition information
     ***************************************************************************/
    public void propagatePartitionMask(PartitionMask partitionMask) 
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass goes first, then this object's own mask, then saveObject, so the saved
        // object already holds the mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        CoverageHoleEventCG updatedArtifact 
            = (CoverageHoleEventCG) ObjectManager.getInstance().saveObject(this);
    }
    
    /***************************************************************************
     * Generate a human-readable object name for this MO for use in UI messages:
     * the class name followed by the object id.
     ***************************************************************************/
    public String getObjectName() {

        // The builder joins three parts, with the id appended in its string form.
        StringBuilder b = new StringBuilder();

        // start with the classname...
        b.append(CoverageHoleEventCG.CLASSNAME);

        // ...and append the key...
        b.append(" ");
        // With an object id of 7, the result is "CoverageHoleEvent 7".
        b.append(getObjectId());

        // ...and return
        return b.toString();
    }
    
    // --- END: NMS METHODS ------------------------------------------------ //
}
