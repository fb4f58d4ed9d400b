package com.cisco.server.polling.driver;

/**
 * Named by a query's exceptionHandler attribute; called when the query fails on a device.
 */
public interface PollExceptionHandlerIf {

    /** @return true to go on with the other queries, false to stop */
    boolean processException(DeviceIf device, PollUnit pollUnit, QueryResult queryResult) throws Exception;
}
