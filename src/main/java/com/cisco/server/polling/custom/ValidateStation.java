/*
 * Pre-record filter for mobile station rows. It returns false to drop a row whose
 * BsnMobileStationStats rssi attribute, looked up by the macAddress key, equals -128, and true to
 * keep any other row.
 */
package com.cisco.server.polling.custom;

import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PreRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;

import java.util.List;

public class ValidateStation implements PreRecordJavaCallIf
{
    /**
     * Shared by every call; the rssi lookup keys on macAddress alone.
     */
    static String[] keys = {"macAddress"};

    public ValidateStation()
    {
    }

    public boolean invoke(DeviceIf di, QueryResult qr, Object[] objs, OutputObject outputObject, long time, List metaData)
        throws Exception
    {
        // Missing driver arguments drop the row, while a missing rssi value keeps it.
        if (di == null || qr == null || outputObject == null)
            return false;
        
        Integer rssi = (Integer) qr.getAttribute("BsnMobileStationStats", "rssi", keys, objs);
        
        if (rssi != null && rssi.intValue( ) == -128)
          return false;    // discard this object.
        
        return true;
    }

}
