/*
 * Abstract persistent record of one calibration RSSI sample: a client MAC seen by an access-point
 * radio (lradMacAddress, lradSlotId) at timeStamp on antennaIndex, holding the rssi reading. Plain
 * getters and setters sit over protected fields. propagatePartitionMask passes the mask to
 * DeviceObject, sets it here and saves the object through ObjectManager. getObjectName joins every
 * identifying field into one name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public  abstract class  ClientCalibRssiDataCG extends DeviceObject  {
    public static final String CLASSNAME = "ClientCalibRssiData";

    // values for ANTENNA_INDEX

    public static final int ENUM_ANTENNA_INDEX_ANTENNA1 = 1;
    public static final int ENUM_ANTENNA_INDEX_ANTENNA2 = 2;
    /**
     * The antenna values are 1 and 2, so this count equals the highest value rather than exceeding
     * it.
     */
    public static final int ENUM_ANTENNA_INDEX__COUNT = 2;

    protected String macAddress = null;

    protected String lradMacAddress = null;

    protected int lradSlotId = 0;

    protected long timeStamp = 0L;

    /**
     * Starts at 0, which is neither ENUM_ANTENNA_INDEX value, until a setter assigns one.
     */
    protected int antennaIndex = 0;

    protected int rssi = 0;

    /**
     * Each property-name constant spells its field name exactly.
     */
    public static final String MAC_ADDRESS = "macAddress" ;

    public static final String LRAD_MAC_ADDRESS = "lradMacAddress" ;

    public static final String LRAD_SLOT_ID = "lradSlotId" ;

    public static final String TIME_STAMP = "timeStamp" ;

    public static final String ANTENNA_INDEX = "antennaIndex" ;

    public static final String RSSI = "rssi" ;

    @Override
    public Class<?> getEntityClass() {
        return ClientCalibRssiData.class;
    }

    public  ClientCalibRssiDataCG()  {
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void  setMacAddress(String theMacAddress) {
        this.macAddress = theMacAddress;
    }

    public String getLradMacAddress() {
        return lradMacAddress;
    }

    public void  setLradMacAddress(String theLradMacAddress) {
        this.lradMacAddress = theLradMacAddress;
    }

    public int getLradSlotId() {
        return lradSlotId;
    }

    public void  setLradSlotId(int theLradSlotId) {
        this.lradSlotId = theLradSlotId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void  setTimeStamp(long theTimeStamp) {
        this.timeStamp = theTimeStamp;
    }

    public int getAntennaIndex() {
        return antennaIndex;
    }

    public void  setAntennaIndex(int theAntennaIndex) {
        this.antennaIndex = theAntennaIndex;
    }

    public int getRssi() {
        return rssi;
    }

    public void  setRssi(int theRssi) {
        this.rssi = theRssi;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(mask);
        // Superclass first, then this object's own mask, then the save, so the stored record
        // carries the new mask.
        setPartitionMask(mask);
        ClientCalibRssiDataCG theClientCalibRssiData = (ClientCalibRssiDataCG) ObjectManager.getInstance().saveObject(this);
    }
    //get object name
    @Override
    public String getObjectName() {
        // Six parts: device D, MAC M, AP MAC A, slot 1, time 500 and antenna 2 give
        // "ClientCalibRssiData D/M/A/1/500/2". The prefix is mixed case, unlike the upper-case
        // prefixes of the sibling classes here, and unset strings print as "null".
        StringBuilder name = new StringBuilder();
        name.append("ClientCalibRssiData ");
        name.append(getDeviceIpAddress());
        name.append("/" + getMacAddress());
        name.append("/" + getLradMacAddress());
        name.append("/" + getLradSlotId());
        name.append("/" + getTimeStamp());
        name.append("/" + getAntennaIndex());
        return name.toString();
    }

}
