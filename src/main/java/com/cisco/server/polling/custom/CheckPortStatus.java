/*
 * Pre-record filter that lets a row be recorded only when the device, query result and output
 * object are all present and the first call argument, if there is one, is the Integer 1. An empty
 * argument list accepts the row. A first argument that is not an Integer throws ClassCastException
 * to the caller.
 */
package com.cisco.server.polling.custom;

import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PreRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;

import java.util.List;

/**
 * Accepts a record only if the port status passed as first argument is up (1).
 */
public class CheckPortStatus implements PreRecordJavaCallIf
{
    /*
     * Returns false if device, result or output object is missing, or if the
     * first argument is present but is not the status value 1.
     */
    public boolean invoke(
        DeviceIf device,
        QueryResult queryResult,
        Object[] outputRowKey,
        OutputObject outputObject,
        long pollTime,
        List arguments) throws Exception
    {
        if ((device == null) || (queryResult == null) || (outputObject == null)) {
            return false;
        }
        
        if (!arguments.isEmpty()) {
        
          Integer status = (Integer) arguments.get(0);
          
          if ((status == null) || (status.intValue() != 1)) {
              return false;
          }
        }
        
        return true;
    }
}
