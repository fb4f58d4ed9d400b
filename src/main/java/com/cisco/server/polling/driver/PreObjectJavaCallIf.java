package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Hook run before an output object writes the records of one device; false skips them.
 */
public interface PreObjectJavaCallIf {

    boolean invoke(DeviceIf device, PollUnit pollUnit, QueryResult queryResult, OutputObject outputObject,
            long pollTime, List arguments) throws Exception;
}
