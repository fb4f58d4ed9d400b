/*
 * Holds one downlink statistics record as a managed object. Its fields are identity values (device
 * IP, MAC, AP MAC, slot, timestamp), a delay figure, four per-bucket packet counts, loss and total
 * counts, and two time values, each with a plain getter and setter. Callers fill the record
 * through the setters, and nothing here validates the values or relates them to each other.
 * getObjectName joins the identity values into a display label. propagatePartitionMask stamps a
 * partition mask on the record and saves it through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class for TsmDownLinkStats
 */
public abstract class TsmDownLinkStatsCG extends ManagedObject
{
    /**
     * Used verbatim as the first word of the label that getObjectName builds.
     */
    public static final String CLASSNAME = "TsmDownLinkStats";

    /*
     * Fields
     */
    public static final int MAX_LENGTH_DEVICE_IP_ADDRESS = 50;
    /**
     * Every field starts at 0 or null, so a record read before its setters run reports zeros and
     * null strings rather than failing.
     */
    protected long eventTime = 0;
    protected String deviceIpAddress = null;
    protected String macAddress = null;
    protected String apMacAddress = null;
    protected int slotId = 0;
    protected long timestamp = 0;
    protected int avgPacketQDelay = 0;
    protected int packetLessThan10Count = 0;
    protected int packetGreater10LessThan20Count = 0;
    protected int packetGreater20LessThan40Count = 0;
    protected int packetGreater40Count = 0;
    protected int totalPacketLossCount = 0;
    protected int totalPacketCount = 0;
    protected long statsTime = 0;

    /*
     * Property Names
     */
    public static final String EVENT_TIME = "eventTime";
    /**
     * Each property-name constant equals its field name character for character, so renaming a
     * field without changing the matching constant breaks that correspondence.
     */
    public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String AP_MAC_ADDRESS = "apMacAddress";
    public static final String SLOT_ID = "slotId";
    public static final String TIMESTAMP = "timestamp";
    public static final String AVG_PACKET_QDELAY = "avgPacketQDelay";
    public static final String PACKET_LESS_THAN10_COUNT = "packetLessThan10Count";
    public static final String PACKET_GREATER10_LESS_THAN20_COUNT = "packetGreater10LessThan20Count";
    public static final String PACKET_GREATER20_LESS_THAN40_COUNT = "packetGreater20LessThan40Count";
    public static final String PACKET_GREATER40_COUNT = "packetGreater40Count";
    public static final String TOTAL_PACKET_LOSS_COUNT = "totalPacketLossCount";
    public static final String TOTAL_PACKET_COUNT = "totalPacketCount";
    public static final String STATS_TIME = "statsTime";

    /*
     * Getters
     */

    public Class<?> getEntityClass()
    {
        // Returns the concrete TsmDownLinkStats type rather than this abstract base, so every
        // instance reports the same entity class.
        return TsmDownLinkStats.class;
    }

    public long getEventTime()
    {
        return eventTime;
    }

    public String getDeviceIpAddress()
    {
        return deviceIpAddress;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public String getApMacAddress()
    {
        return apMacAddress;
    }

    public int getSlotId()
    {
        return slotId;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public int getAvgPacketQDelay()
    {
        return avgPacketQDelay;
    }

    public int getPacketLessThan10Count()
    {
        return packetLessThan10Count;
    }

    public int getPacketGreater10LessThan20Count()
    {
        return packetGreater10LessThan20Count;
    }

    public int getPacketGreater20LessThan40Count()
    {
        return packetGreater20LessThan40Count;
    }

    public int getPacketGreater40Count()
    {
        return packetGreater40Count;
    }

    public int getTotalPacketLossCount()
    {
        return totalPacketLossCount;
    }

    public int getTotalPacketCount()
    {
        return totalPacketCount;
    }

    public long getStatsTime()
    {
        return statsTime;
    }

    /*
     * Setters
     */

    public void setEventTime(long eventTime)
    {
        this.eventTime = eventTime;
    }

    public void setDeviceIpAddress(String deviceIpAddress)
    {
        this.deviceIpAddress = deviceIpAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public void setApMacAddress(String apMacAddress)
    {
        this.apMacAddress = apMacAddress;
    }

    public void setSlotId(int slotId)
    {
        this.slotId = slotId;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setAvgPacketQDelay(int avgPacketQDelay)
    {
        this.avgPacketQDelay = avgPacketQDelay;
    }

    public void setPacketLessThan10Count(int packetLessThan10Count)
    {
        this.packetLessThan10Count = packetLessThan10Count;
    }

    public void setPacketGreater10LessThan20Count(
            int packetGreater10LessThan20Count)
    {
        this.packetGreater10LessThan20Count = packetGreater10LessThan20Count;
    }

    public void setPacketGreater20LessThan40Count(
            int packetGreater20LessThan40Count)
    {
        this.packetGreater20LessThan40Count = packetGreater20LessThan40Count;
    }

    public void setPacketGreater40Count(int packetGreater40Count)
    {
        this.packetGreater40Count = packetGreater40Count;
    }

    public void setTotalPacketLossCount(int totalPacketLossCount)
    {
        this.totalPacketLossCount = totalPacketLossCount;
    }

    public void setTotalPacketCount(int totalPacketCount)
    {
        this.totalPacketCount = totalPacketCount;
    }

    public void setStatsTime(long statsTime)
    {
        this.statsTime = statsTime;
    }

    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step runs first, so its handling of the mask finishes before this record
        // is changed and saved.
        super.propagatePartitionMask(partitionMask);

        // The mask is set before saveObject so the stored copy carries it; swapping this line with
        // the save would store the previous mask.
        setPartitionMask(partitionMask);
        // The save goes through the ObjectManager singleton on every call, so the record is
        // written again even when the mask is unchanged.
        TsmDownLinkStatsCG tsmDownLinkStats = (TsmDownLinkStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        // With device IP "d", MAC "m", AP MAC "a", slot 2 and timestamp 5, the label is
        // "TsmDownLinkStats d/m/a/2/5"; an unset string prints as "null" because string
        // concatenation and StringBuilder.append both render null that way.
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME + " ");
        sb.append(getDeviceIpAddress());
        sb.append("/" + getMacAddress());
        sb.append("/" + getApMacAddress());
        // Slot and timestamp are primitives, so they always print, showing 0 when never set.
        sb.append("/" + getSlotId());
        sb.append("/" + getTimestamp());
        return sb.toString();
    }


}
