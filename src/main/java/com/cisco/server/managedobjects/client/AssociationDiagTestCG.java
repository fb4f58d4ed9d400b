/*
 * Describes one association diagnostic test: the client MAC address, the BSS ID and SSID, and int
 * codes for channel, band and PHY type. Getters and setters store values unchanged, with strings
 * starting null and ints starting 0. propagatePartitionMask propagates through the superclass,
 * sets the mask on this object, then passes it to the ObjectManager instance's saveObject.
 * getObjectName identifies the test by device IP and MAC address.
 */
package com.cisco.server.managedobjects.client;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class providing getters and setters for the
 * attributes of class AssociationDiagTest
 * @see com.cisco.server.managedobjects.client.AssociationDiagTest
 */
public abstract class AssociationDiagTestCG
    extends DeviceObject
{
    public static final String CLASSNAME = "AssociationDiagTest";

    protected String macAddress = null;
    protected String bssId = null;
    protected String ssId = null;
    /**
     * Channel, band and PHY type are plain ints with no range or code constants in this class, so
     * 0 is the only value known to mean unset.
     */
    protected int channel = 0;
    protected int band = 0;
    protected int phyType = 0;

// attribute names
    public static final String MAC_ADDRESS = "macAddress";
    public static final String BSS_ID = "bssId";
    public static final String SS_ID = "ssId";
    public static final String CHANNEL = "channel";
    public static final String BAND = "band";
    public static final String PHY_TYPE = "phyType";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.client.AssociationDiagTest.class;
    }

    public String getMacAddress()
    {
       return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
       this.macAddress = macAddress;
    }

    public String getBssId()
    {
       return bssId;
    }

    public void setBssId(String bssId)
    {
       this.bssId = bssId;
    }

    public String getSsId()
    {
       return ssId;
    }

    public void setSsId(String ssId)
    {
       this.ssId = ssId;
    }

    public int getChannel()
    {
       return channel;
    }

    public void setChannel(int channel)
    {
       this.channel = channel;
    }

    public int getBand()
    {
       return band;
    }

    public void setBand(int band)
    {
       this.band = band;
    }

    public int getPhyType()
    {
       return phyType;
    }

    public void setPhyType(int phyType)
    {
       this.phyType = phyType;
    }

    /**
     * Setting the mask before calling saveObject ensures the object handed over carries it; the
     * result is cast back to this class.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        AssociationDiagTestCG self = (AssociationDiagTestCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Only device IP and MAC go into the label, so two tests for the same client on the same
     * device give the same text, such as "AssociationDiagTest D/M".
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());
        buf.append("/" + this.getMacAddress());

        return buf.toString();
    }
}
