/*
 * An event raised when an IDS/IPS sensor asks a controller to shun a client: besides the common
 * event fields it holds the sensor and client addresses with their address types, and the time
 * left on the shun; zero or less means the shun has ended. getObjectName labels the event by
 * client address.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

public class IdsShunClientEvent extends NmsEvent {

    public static final String CLASSNAME = "IdsShunClientEvent";

    protected int sensorAddressType = 0;
    protected String sensorAddress = null;
    protected int clientAddressType = 0;
    protected String clientAddress = null;
    protected long timeRemaining = 0;

    public static final String SENSOR_ADDRESS_TYPE = "sensorAddressType";
    public static final String SENSOR_ADDRESS = "sensorAddress";
    public static final String CLIENT_ADDRESS_TYPE = "clientAddressType";
    public static final String CLIENT_ADDRESS = "clientAddress";
    public static final String TIME_REMAINING = "timeRemaining";

    public int getSensorAddressType() {
        return sensorAddressType;
    }

    public void setSensorAddressType(int sensorAddressType) {
        this.sensorAddressType = sensorAddressType;
    }

    public String getSensorAddress() {
        return sensorAddress;
    }

    public void setSensorAddress(String sensorAddress) {
        this.sensorAddress = sensorAddress;
    }

    public int getClientAddressType() {
        return clientAddressType;
    }

    public void setClientAddressType(int clientAddressType) {
        this.clientAddressType = clientAddressType;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    @Override
    public Class<?> getEntityClass() {
        return IdsShunClientEvent.class;
    }

    @Override
    public String getObjectName() {
        return "IdsShunClientEvent " + getClientAddress();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
