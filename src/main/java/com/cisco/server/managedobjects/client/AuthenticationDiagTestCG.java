/*
 * Describes one authentication diagnostic test: the client MAC address, BSS ID, a profile ID, and
 * int codes for channel, band and PHY type. The accessors store and return values unchanged,
 * strings starting null and ints at 0. propagatePartitionMask lets the superclass propagate the
 * mask, then sets it here and passes this object to the ObjectManager instance's saveObject.
 * getObjectName identifies the test by class name, device IP and MAC address.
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
 * attributes of class AuthenticationDiagTest
 * @see com.cisco.server.managedobjects.client.AuthenticationDiagTest
 */
public abstract class AuthenticationDiagTestCG
    extends DeviceObject
{
    public static final String CLASSNAME = "AuthenticationDiagTest";

    protected String macAddress = null;
    protected String bssId = null;
    /**
     * A profile ID of 0 is the unset default; the setter accepts any int, including negative
     * values.
     */
    protected int profileId = 0;
    protected int channel = 0;
    protected int band = 0;
    protected int phyType = 0;

// attribute names
    public static final String MAC_ADDRESS = "macAddress";
    public static final String BSS_ID = "bssId";
    public static final String PROFILE_ID = "profileId";
    public static final String CHANNEL = "channel";
    public static final String BAND = "band";
    public static final String PHY_TYPE = "phyType";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.client.AuthenticationDiagTest.class;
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

    public int getProfileId()
    {
       return profileId;
    }

    public void setProfileId(int profileId)
    {
       this.profileId = profileId;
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
     * Order matters: the superclass propagation runs first, then the mask is set locally, then the
     * object is saved, so a failure in an earlier step leaves it unsaved.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        AuthenticationDiagTestCG self = (AuthenticationDiagTestCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The BSS and profile ID are left out, so tests that differ only in them share a label, such
     * as "AuthenticationDiagTest D/M".
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());
        buf.append("/" + this.getMacAddress());

        return buf.toString();
    }
}
