package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

/**
 * A device that a PollTask polls: a controller, an autonomous AP, a location server or a
 * regional server.
 */
public interface DeviceIf {

    String getDeviceIpAddress();

    /** The managed object that stands for the device. */
    Object getDeviceObject();

    boolean isDeviceUp();

    int getDeviceType();

    SnmpPropertiesIf getSnmpProperties() throws Exception;

    /** 1 means reachable, 2 unreachable. */
    void setDeviceStatus(int status);

    int getDeviceStatus();
}
