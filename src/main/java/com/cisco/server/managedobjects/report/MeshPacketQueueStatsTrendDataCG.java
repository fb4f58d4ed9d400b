/*
 * Describes one timed sample of a mesh node's packet queue. It records when the sample was
 * collected, the node's MAC address string and which queue it covers. It also holds the queue's
 * average and peak size and its dropped-packet counts. Getters and setters read and write the
 * protected fields directly with no checks, so nothing keeps packetQueueIndex inside the five
 * queue codes. propagatePartitionMask updates the inherited mask, sets this object's mask and then
 * saves the object through the ObjectManager singleton, while getObjectName labels the sample by
 * object id alone.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <pre>
 * Mesh packet queue utilization reports for nodes on an instance.
 * </pre>
 **/
public abstract class MeshPacketQueueStatsTrendDataCG extends ManagedObject {

    /**
     * The class name for the objects represented by this class.
     **/
    public static final String CLASSNAME = "MeshPacketQueueStatsTrendData";

    // Enum: Packet Queue Index
    //
    // Silver(1)
    // Gold(2)
    // Platinum(3)
    // Bronze(4)
    // Management(5)
    public static final int ENUM_PACKET_QUEUE_INDEX_SILVER = 1;
    /**
     * Codes run from 1 to 5 with no gap, so ENUM_PACKET_QUEUE_INDEX__COUNT (5) is also the highest
     * code. The codes are not sorted by name: Silver is 1, Gold 2 and Platinum 3.
     */
    public static final int ENUM_PACKET_QUEUE_INDEX_GOLD = 2;
    public static final int ENUM_PACKET_QUEUE_INDEX_PLATINUM = 3;
    public static final int ENUM_PACKET_QUEUE_INDEX_BRONZE = 4;
    public static final int ENUM_PACKET_QUEUE_INDEX_MANAGEMENT = 5;
    // Total number of entries in the enum.
    public static final int ENUM_PACKET_QUEUE_INDEX__COUNT = 5;

    /**
     * Time of collection
     *
     **/
    protected long eventTime = 0L;

    /**
     * Hex encoded MAC Address of the node
     *
     **/
    protected String macAddress = null;

    /**
     * Dot11 Mesh Queue in which current packet is put on.
     *
     **/
    protected int packetQueueIndex = 0;

    /**
     * Average size of the queue.
     *
     **/
    protected long packetQueueAverage = 0L;

    /**
     * This shows an indication of the peak number of buffers allocated to service this queue.
     *
     **/
    protected long packetQueuePeak = 0L;

    /**
     * Packets dropped by queues.
     *
     **/
    protected int packetQueuePacketsDropped = 0;

    /**
     * Packets dropped per minute by queues.
     *
     **/
    protected long packetQueuePacketsDroppedPerMinute = 0L;

    // managed object type name and attribute names
    public static final String EVENT_TIME = "eventTime";
    /**
     * Each attribute-name string equals the field it names, so a renamed field and its constant
     * must change together.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String PACKET_QUEUE_INDEX = "packetQueueIndex";
    public static final String PACKET_QUEUE_AVERAGE = "packetQueueAverage";
    public static final String PACKET_QUEUE_PEAK = "packetQueuePeak";
    public static final String PACKET_QUEUE_PACKETS_DROPPED = "packetQueuePacketsDropped";
    public static final String PACKET_QUEUE_PACKETS_DROPPED_PER_MINUTE = "packetQueuePacketsDroppedPerMinute";

    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete MeshPacketQueueStatsTrendData class for every instance, not this
        // abstract type.
        return com.cisco.server.managedobjects.report.MeshPacketQueueStatsTrendData.class;
    }

    /**
     * Getter for the eventTime property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getEventTime() {
        return this.eventTime;
    }

    /**
     * Setter for the eventTime property.
     *
     * @param value The long to use to set this property.
     **/
    public void setEventTime(long value) {
        this.eventTime = value;
    }

    /**
     * Getter for the macAddress property.
     *
     * @return Returns a String with the value for this property.
     **/
    public String getMacAddress() {
        return this.macAddress;
    }

    /**
     * Setter for the macAddress property.
     *
     * @param value The String to use to set this property.
     **/
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Getter for the packetQueueIndex property.
     *
     * @return Returns an int with the value for this property.
     **/
    public int getPacketQueueIndex() {
        // A new object returns 0, which is none of the five queue codes.
        return this.packetQueueIndex;
    }

    /**
     * Setter for the packetQueueIndex property.
     *
     * @param value The int to use to set this property.
     **/
    public void setPacketQueueIndex(int value) {
        // Stored without checking against ENUM_PACKET_QUEUE_INDEX_SILVER through
        // ENUM_PACKET_QUEUE_INDEX_MANAGEMENT, so 0 or 6 is kept as given.
        this.packetQueueIndex = value;
    }

    /**
     * Getter for the packetQueueAverage property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getPacketQueueAverage() {
        return this.packetQueueAverage;
    }

    /**
     * Setter for the packetQueueAverage property.
     *
     * @param value The long to use to set this property.
     **/
    public void setPacketQueueAverage(long value) {
        this.packetQueueAverage = value;
    }

    /**
     * Getter for the packetQueuePeak property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getPacketQueuePeak() {
        return this.packetQueuePeak;
    }

    /**
     * Setter for the packetQueuePeak property.
     *
     * @param value The long to use to set this property.
     **/
    public void setPacketQueuePeak(long value) {
        this.packetQueuePeak = value;
    }

    /**
     * Getter for the packetQueuePacketsDropped property.
     *
     * @return Returns an int with the value for this property.
     **/
    public int getPacketQueuePacketsDropped() {
        // Returns an int while the per-minute rate is a long. Java arithmetic mixing the two
        // widens this count to long.
        return this.packetQueuePacketsDropped;
    }

    /**
     * Setter for the packetQueuePacketsDropped property.
     *
     * @param value The int to use to set this property.
     **/
    public void setPacketQueuePacketsDropped(int value) {
        // Takes an int, so a caller holding a long count must narrow it first, and values above
        // Integer.MAX_VALUE (2147483647) cannot be stored.
        this.packetQueuePacketsDropped = value;
    }

    /**
     * Getter for the packetQueuePacketsDroppedPerMinute property.
     *
     * @return Returns a long with the value for this property.
     **/
    public long getPacketQueuePacketsDroppedPerMinute() {
        return this.packetQueuePacketsDroppedPerMinute;
    }

    /**
     * Setter for the packetQueuePacketsDroppedPerMinute property.
     *
     * @param value The long to use to set this property.
     **/
    public void setPacketQueuePacketsDroppedPerMinute(long value) {
        // Stored independently of packetQueuePacketsDropped; nothing here derives the rate from
        // the count and eventTime.
        this.packetQueuePacketsDroppedPerMinute = value;
    }

    /**
     * This method propagates the partitionMask to all child object and also the current object
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException,
            ObjectNotFoundException, ValidationException {

        // first the parent's mask
        super.propagatePartitionMask(partitionMask);

        // now change the current mask and save
        setPartitionMask(partitionMask);

        // Saving after setPartitionMask makes the stored object carry the new mask. If the super
        // call throws, no mask change or save happens here.
        MeshPacketQueueStatsTrendDataCG myobj = (MeshPacketQueueStatsTrendDataCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a human readable name for the object.
     *
     * @return A string that represents the managed object and its attributes.
     */
    @Override
    public String getObjectName() {
        // The label is the fixed class text, one space, then the object id. If getObjectId()
        // yields 7, the result is "MeshPacketQueueStatsTrendData 7".
        StringBuilder s = new StringBuilder();
        s.append("MeshPacketQueueStatsTrendData ");

        s.append(getObjectId());
        return s.toString();
    }
}
