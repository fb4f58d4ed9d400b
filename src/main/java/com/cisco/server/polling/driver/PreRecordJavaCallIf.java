package com.cisco.server.polling.driver;

import java.util.List;

/**
 * Hook run before one output record is built; keyValues are the record's key values. False skips
 * the record.
 */
public interface PreRecordJavaCallIf {

    boolean invoke(DeviceIf device, QueryResult queryResult, Object[] keyValues, OutputObject outputObject,
            long pollTime, List arguments) throws Exception;
}
