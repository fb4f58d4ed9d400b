/*
 * Holds calibration settings for one device-side object as plain fields: a calibration model link,
 * a MAC address, a beacon interval and radio and sample counts, all read and written through
 * getters and setters that store values as given. The calibration model is read two ways: a
 * detached object looks it up by name, and an attached one returns the locally held field.
 * propagatePartitionMask first lets the superclass propagate the mask, then sets it on this object
 * and passes the object to the ObjectManager instance's saveObject. getObjectName builds a label
 * from the class name, device IP address and MAC address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Base class providing getters and setters for the
 * attributes and associations of class WcCalibration
 * @see com.cisco.server.managedobjects.bridge.WcCalibration
 */
public abstract class WcCalibrationCG
    extends DeviceObject
{
    /**
     * Used as the leading word of the label built by getObjectName.
     */
    public static final String CLASSNAME = "WcCalibration";

    // constants
    // attribute beaconInterval constants
    public static final int DEFAULT_BEACON_INTERVAL = 60000;
    public static final long MIN_BEACON_INTERVAL = 100;
    public static final long MAX_BEACON_INTERVAL = 3240000;

    // attribute numberOfRadios constants
    public static final long MIN_NUMBER_OF_RADIOS = 1;
    public static final long MAX_NUMBER_OF_RADIOS = 100;

//  attribute numberOfSamples constants
    public static final long MIN_NUMBER_OF_SAMPLES = 1;
    public static final long MAX_NUMBER_OF_SAMPLES = 200;

    /**
     * Read directly only while the object is attached; see getCalibrationModel.
     */
    protected com.cisco.server.managedobjects.servicedomain.CalibrationModel lazyCalibrationModel;
    protected String macAddress = null;
    protected int beaconInterval = DEFAULT_BEACON_INTERVAL;
    protected int numberOfRadios = 0;
    protected int numberOfSamples = 0;
    protected int numSamplesCollected = 0;

// attribute names
    public static final String CALIBRATION_MODEL = "lazyCalibrationModel";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String BEACON_INTERVAL = "beaconInterval";
    public static final String NUMBER_OF_RADIOS = "numberOfRadios";
    public static final String NUMBER_OF_SAMPLES = "numberOfSamples";
    public static final String NUM_SAMPLES_COLLECTED = "numSamplesCollected";

    public Class<?> getEntityClass()
    {
        return com.cisco.server.managedobjects.bridge.WcCalibration.class;
    }

    public com.cisco.server.managedobjects.servicedomain.CalibrationModel getLazyCalibrationModel()
    {
       return lazyCalibrationModel;
    }

    public void setLazyCalibrationModel(com.cisco.server.managedobjects.servicedomain.CalibrationModel calibrationModel)
    {
       this.lazyCalibrationModel = calibrationModel;
    }

    /**
     * When isDetached() is true the field is ignored and dereferenceObject("calibrationModel")
     * supplies the value, cast to CalibrationModel; otherwise the field is returned as is.
     */
    public com.cisco.server.managedobjects.servicedomain.CalibrationModel getCalibrationModel()
    {
        if (this.isDetached()) {
            return (com.cisco.server.managedobjects.servicedomain.CalibrationModel)dereferenceObject("calibrationModel");
        }
        return getLazyCalibrationModel();
    }

    /**
     * Always writes the local field, so on a detached object a value set here is not what
     * getCalibrationModel returns; getLazyCalibrationModel reads it back directly.
     */
    public void setCalibrationModel(com.cisco.server.managedobjects.servicedomain.CalibrationModel calibrationModel)
    {
        this.setLazyCalibrationModel(calibrationModel);
    }

    public String getMacAddress()
    {
       return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
       this.macAddress = macAddress;
    }

    public int getBeaconInterval()
    {
       return beaconInterval;
    }

    public void setBeaconInterval(int beaconInterval)
    {
       this.beaconInterval = beaconInterval;
    }

    public int getNumberOfRadios()
    {
       return numberOfRadios;
    }

    public void setNumberOfRadios(int numberOfRadios)
    {
       this.numberOfRadios = numberOfRadios;
    }

    public int getNumberOfSamples()
    {
       return numberOfSamples;
    }

    public void setNumberOfSamples(int numberOfSamples)
    {
       this.numberOfSamples = numberOfSamples;
    }

    public int getNumSamplesCollected()
    {
       return numSamplesCollected;
    }

    public void setNumSamplesCollected(int numSamplesCollected)
    {
       this.numSamplesCollected = numSamplesCollected;
    }

    /**
     * Order matters: the superclass call runs first, the mask is then set on this object, and only
     * then is the object passed to saveObject, so what is saved already carries the new mask; any
     * of the three declared exceptions stops the later steps.
     */
    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        WcCalibrationCG self = (WcCalibrationCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * With device IP D and no MAC set, string concatenation yields "WcCalibration D/null".
     */
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(CLASSNAME + " " + this.getDeviceIpAddress());
        buf.append("/" + this.getMacAddress());

        return buf.toString();
    }
}
