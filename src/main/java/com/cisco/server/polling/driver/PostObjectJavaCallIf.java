package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Hook run after an output object has written the records of one device.
 */
public interface PostObjectJavaCallIf {

    void invoke(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, OutputObject outputObject,
            long pollTime, List arguments) throws Exception;
}
