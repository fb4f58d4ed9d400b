package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Hook run before the output of one device; false skips the device.
 */
public interface PreSwitchJavaCallIf {

    boolean invoke(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, long pollTime, List arguments)
            throws Exception;
}
