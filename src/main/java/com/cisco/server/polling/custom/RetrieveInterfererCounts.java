/*
 * Produces one InterfererCount snapshot for an MSE on each poll. query accepts a device whose
 * object is a ServerEngine and a single Long poll time. It skips legacy Location Servers and
 * versions below 5.3.3.0. It then takes the active interferer count from ServerEngineSearchService
 * and stamps it with the poll time, the MSE type and the MSE's IP address as key. Every rejected
 * case is logged and returns null.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.report.InterfererCount;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaScalarQueryIf;
import com.cisco.server.services.ServerEngineSearchService;

import java.util.List;

/**
 * Retrieves the aggregated count of active interferers from an MSE.
 */
public class RetrieveInterfererCounts implements JavaScalarQueryIf {

    /**
     * Event category passed to every log call in this class.
     */
    private static final int LOG_EVENT_OPER_POLLING_STATUS = 2;

    // Minimum version of MSE that supports interference detection.
    AesVersion _minVersion = new AesVersion("5.3.3.0");

    /**
     * Requires a non-null device and exactly one non-null Long input holding the poll unit time.
     * Any other shape is logged and returns null.
     */
    public ManagedObject query(DeviceIf ds, List inputs) {
        // We are expecting the one input of the poll unit time
        if (ds != null && inputs != null && inputs.size() == 1 && inputs.get(0) != null
            && inputs.get(0) instanceof Long) {
            // Both a missing device object and a device object of another type are rejected before
            // the cast below.
            if (ds.getDeviceObject() == null || 
                !(ds.getDeviceObject() instanceof ServerEngine)) {
                AesLogImpl.getInstance().error2(LOG_EVENT_OPER_POLLING_STATUS, 
                    "RetrieveInterfererCounts", 
                        "Device object passed is not a ServerEngine object.");
                return null;
            }
            ServerEngine mse = (ServerEngine) ds.getDeviceObject();

            // Product type 0 is a legacy Location Server
            if (mse.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER) {
                AesLogImpl.getInstance().info2(LOG_EVENT_OPER_POLLING_STATUS, 
                    "RetrieveInterfererCounts", "The Interference Detection API is not supported " +
                    "by legacy Location Servers. Skipping LS: " + 
                     mse.getServerName() + "/" +
                        mse.getIpAddress());

                return null;
            }

            // Version of the server must be at least the minimum version.
            AesVersion ver = new AesVersion(mse.getVersion());            
            
            if (ver.compareTo(_minVersion) < 0) {
                AesLogImpl.getInstance().info2(LOG_EVENT_OPER_POLLING_STATUS, 
                    "RetrieveInterfererCounts", 
                        "The Interference Detection API is not supported in this MSE version: "
                        + ver.getStrVersion() + ". Minimum required version is: " + 
                        _minVersion);
                return null;                    
            }
            
            // The unboxing cannot fail because the input was already checked to be a non-null
            // Long.
            long eventTime = (Long) inputs.get(0);
                        
            InterfererCount interfererCount = 
                    ServerEngineSearchService.getActiveInterfererCount(mse);
           
            // The snapshot takes the poll unit time rather than a time reported by the MSE.
            interfererCount.setEventTime(eventTime);
            interfererCount.setType(InterfererCount.ENUM_TYPE_MSE);
            // Keyed by the MSE's IP address, with the type set to ENUM_TYPE_MSE.
            interfererCount.setKey(mse.getIpAddress());
            return interfererCount;
        } else {
            AesLogImpl.getInstance().error(LOG_EVENT_OPER_POLLING_STATUS, 
                "Invalid paramters to RetrieveInterfererCounts.query()");
            return null;
        }
    }
}
