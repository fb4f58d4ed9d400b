package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Hook run after the output of one device.
 */
public interface PostSwitchJavaCallIf {

    void invoke(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, long pollTime, List arguments)
            throws Exception;
}
