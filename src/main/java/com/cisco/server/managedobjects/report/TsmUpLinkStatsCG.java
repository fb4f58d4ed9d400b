/*
 * Holds one uplink statistics record as a managed object. It keeps the same identity, delay,
 * packet-bucket, loss and total fields as the downlink record, plus a roaming count and roaming
 * delay, all behind plain getters and setters that store values unchecked. getObjectName builds a
 * label from the identity values only. propagatePartitionMask runs the superclass step, sets the
 * mask on this record, then saves the record through the ObjectManager singleton. The persistence
 * type reported for every instance is the concrete TsmUpLinkStats class.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class for TsmUpLinkStats
 */
public abstract class TsmUpLinkStatsCG extends ManagedObject
{
    /**
     * Prefixes the label from getObjectName, so changing it changes every uplink record's
     * displayed name.
     */
    public static final String CLASSNAME = "TsmUpLinkStats";

    /*
     * Fields
     */
    public static final int MAX_LENGTH_DEVICE_IP_ADDRESS = 50;
    /**
     * Numeric fields default to 0 and strings to null, so an unpopulated record still answers
     * every getter.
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
    /**
     * The roaming count and delay appear only in this uplink record, not in the downlink record,
     * and neither takes part in the label from getObjectName.
     */
    protected int roamingCount = 0;
    protected int roamingDelay = 0;
    protected long statsTime = 0;

    /*
     * Property Names
     */
    public static final String EVENT_TIME = "eventTime";
    /**
     * These constants must spell the field names exactly; ROAMING_COUNT and ROAMING_DELAY follow
     * the same rule as the rest.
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
    public static final String ROAMING_COUNT = "roamingCount";
    public static final String ROAMING_DELAY = "roamingDelay";
    public static final String STATS_TIME = "statsTime";

    /*
     * Getters
     */

    public Class<?> getEntityClass()
    {
        // Names TsmUpLinkStats rather than this abstract class, so the reported entity type does
        // not depend on which subclass instance is asked.
        return TsmUpLinkStats.class;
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

    public int getRoamingCount()
    {
        return roamingCount;
    }

    public int getRoamingDelay()
    {
        return roamingDelay;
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

    public void setRoamingCount(int roamingCount)
    {
        this.roamingCount = roamingCount;
    }

    public void setRoamingDelay(int roamingDelay)
    {
        this.roamingDelay = roamingDelay;
    }

    public void setStatsTime(long statsTime)
    {
        this.statsTime = statsTime;
    }

    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Calling the superclass first lets inherited mask handling complete before this record's
        // own mask is set and saved.
        super.propagatePartitionMask(partitionMask);

        // Setting the mask ahead of saveObject is what makes the saved record carry the new mask;
        // reordering would persist the old one.
        setPartitionMask(partitionMask);
        // Every call writes the record through the ObjectManager singleton, whether or not the
        // mask actually differs from before.
        TsmUpLinkStatsCG tsmUpLinkStats = (TsmUpLinkStatsCG) ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        // A record with device IP "d", MAC "m", AP MAC "a", slot 1 and timestamp 9 yields
        // "TsmUpLinkStats d/m/a/1/9"; a never-set record yields "TsmUpLinkStats
        // null/null/null/0/0".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME + " ");
        sb.append(getDeviceIpAddress());
        sb.append("/" + getMacAddress());
        sb.append("/" + getApMacAddress());
        sb.append("/" + getSlotId());
        sb.append("/" + getTimestamp());
        return sb.toString();
    }


}
