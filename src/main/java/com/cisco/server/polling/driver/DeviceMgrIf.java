package com.cisco.server.polling.driver;

/**
 * Supplies the devices a PollTask runs over.
 */
public interface DeviceMgrIf {

    /** @return the devices, or null when there are none */
    DeviceIf[] getDevices();

    boolean isDeviceUp(DeviceIf device);

    boolean isDeviceUp(String deviceIpAddress);
}
