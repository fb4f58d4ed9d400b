package com.cisco.server.polling.driver;

/**
 * A query element that polls one device.
 */
public interface PollIf {

    QueryResult pollDevice(DeviceIf device, PollUnit pollUnit);

    /** @return the object name behind the alias, or null when the alias is not this query's */
    String getObjectNameFromAlias(String alias);

    String getExceptionHandler();

    boolean needsToNotifyDeviceStatusChange();
}
