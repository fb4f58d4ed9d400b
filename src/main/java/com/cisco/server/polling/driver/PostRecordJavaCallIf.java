package com.cisco.server.polling.driver;

import com.cisco.server.managedobjects.common.ManagedObject;

import java.util.List;

/**
 * Hook run on one built output record before it is stored. False drops the record.
 */
public interface PostRecordJavaCallIf {

    boolean invoke(DeviceIf device, QueryResult queryResult, Object[] keyValues, OutputObject outputObject,
            ManagedObject managedObject, long pollTime, List arguments) throws Exception;
}
