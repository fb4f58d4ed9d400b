/*
 * Holds one record of interference and channel readings for a device radio, identified by MAC
 * address, slot and channel number as getObjectName shows. Each reading is a plain field with a
 * zero or null default and a matching getter and setter, and each has a string constant holding
 * that field's name. Before this type is extended, the only logic is persisting a partition mask
 * change and building the display name.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class SiAqCG extends DeviceObject  {
public SiAqCG() {
        super();
    }
    /**
     * Reports SiAq as the entity class, not this abstract base, so code that asks for the entity
     * type gets the concrete class.
     */
    @Override
    public Class<?> getEntityClass() {
        return SiAq.class;
    }

/**
 * Short class name, also used as the prefix in getObjectName.
 */
public static final String CLASSNAME = "SiAq";


/**
 * Event time and timestamp are separate long fields, both starting at 0 until set.
 */
protected long eventTime = 0L;

/**
 * Stays null until set, and getObjectName then prints the text null for it.
 */
protected String macAddress = null;

protected int slotId = 0;

protected int channelNumber = 0;

protected int aqMinIndex = 0;

protected int aqIndex = 0;

protected int aqTotalChannelPower = 0;

protected int aqTotalChannelDutyCycle = 0;

protected int aqInterferencePower = 0;

protected int aqInterferenceDutyCycle = 0;

protected int aqInterferenceDeviceCount = 0;

protected int aqInterfererClassReportCount = 0;

protected long timestamp = 0L;

/**
 * Each constant equals its field's name exactly, so renaming a field means changing its constant
 * too.
 */
public static final String EVENT_TIME = "eventTime";
public static final String MAC_ADDRESS = "macAddress";
public static final String SLOT_ID = "slotId";
public static final String CHANNEL_NUMBER = "channelNumber";
public static final String AQ_MIN_INDEX = "aqMinIndex";
public static final String AQ_INDEX = "aqIndex";
public static final String AQ_TOTAL_CHANNEL_POWER = "aqTotalChannelPower";
public static final String AQ_TOTAL_CHANNEL_DUTY_CYCLE = "aqTotalChannelDutyCycle";
public static final String AQ_INTERFERENCE_POWER = "aqInterferencePower";
public static final String AQ_INTERFERENCE_DUTY_CYCLE = "aqInterferenceDutyCycle";
public static final String AQ_INTERFERENCE_DEVICE_COUNT = "aqInterferenceDeviceCount";
public static final String AQ_INTERFERER_CLASS_REPORT_COUNT = "aqInterfererClassReportCount";
public static final String TIMESTAMP = "timestamp";


public long getEventTime(){
return eventTime;
}
public void setEventTime(long eventTime){
this.eventTime = eventTime;
}

public String getMacAddress(){
return macAddress;
}
public void setMacAddress(String macAddress){
this.macAddress = macAddress;
}

public int getSlotId(){
return slotId;
}
public void setSlotId(int slotId){
this.slotId = slotId;
}

public int getChannelNumber(){
return channelNumber;
}
public void setChannelNumber(int channelNumber){
this.channelNumber = channelNumber;
}

public int getAqMinIndex(){
return aqMinIndex;
}
public void setAqMinIndex(int aqMinIndex){
this.aqMinIndex = aqMinIndex;
}

public int getAqIndex(){
return aqIndex;
}
public void setAqIndex(int aqIndex){
this.aqIndex = aqIndex;
}

public int getAqTotalChannelPower(){
return aqTotalChannelPower;
}
public void setAqTotalChannelPower(int aqTotalChannelPower){
this.aqTotalChannelPower = aqTotalChannelPower;
}

public int getAqTotalChannelDutyCycle(){
return aqTotalChannelDutyCycle;
}
public void setAqTotalChannelDutyCycle(int aqTotalChannelDutyCycle){
this.aqTotalChannelDutyCycle = aqTotalChannelDutyCycle;
}

public int getAqInterferencePower(){
return aqInterferencePower;
}
public void setAqInterferencePower(int aqInterferencePower){
this.aqInterferencePower = aqInterferencePower;
}

public int getAqInterferenceDutyCycle(){
return aqInterferenceDutyCycle;
}
public void setAqInterferenceDutyCycle(int aqInterferenceDutyCycle){
this.aqInterferenceDutyCycle = aqInterferenceDutyCycle;
}

public int getAqInterferenceDeviceCount(){
return aqInterferenceDeviceCount;
}
public void setAqInterferenceDeviceCount(int aqInterferenceDeviceCount){
this.aqInterferenceDeviceCount = aqInterferenceDeviceCount;
}

public int getAqInterfererClassReportCount(){
return aqInterfererClassReportCount;
}
public void setAqInterfererClassReportCount(int aqInterfererClassReportCount){
this.aqInterfererClassReportCount = aqInterfererClassReportCount;
}

public long getTimestamp(){
return timestamp;
}
public void setTimestamp(long timestamp){
this.timestamp = timestamp;
}

/**
 * Runs the superclass propagation first, then stamps the mask on this object, then saves it
 * through the ObjectManager singleton. The mask must be set before the save so the stored copy
 * carries it. Errors from either the superclass step or the save reach the caller as the declared
 * exceptions.
 */
public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
super.propagatePartitionMask(mask);
this.setPartitionMask(mask);
SiAqCG cg = (SiAqCG) ObjectManager.getInstance().saveObject( this );
}

/**
 * Builds the name from the class label, MAC, slot and channel joined by slashes, so MAC
 * 00:11:22:33:44:55, slot 1 and channel 36 give "SiAq 00:11:22:33:44:55/1/36".
 */
public String getObjectName() {
	StringBuilder buffer = new StringBuilder();
	buffer.append( "SiAq ");
	buffer.append( getMacAddress() );
	buffer.append( "/" + getSlotId() );
	buffer.append( "/" + getChannelNumber() );
	return buffer.toString();
}
}
