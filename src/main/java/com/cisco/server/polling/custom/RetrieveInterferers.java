/*
 * Fetches the interferers an MSE reports after the newest event time already stored for that MSE.
 * It returns at most a preference-controlled number per poll. query validates a ServerEngine
 * device and a single Long poll time, and skips legacy Location Servers and versions below
 * 6.0.1.0. It reads the latest stored InterfererInfo for the MSE's IP to set the start time, then
 * requests the list from ServerEngineSearchService. Each returned interferer's event time is
 * overwritten with the poll time, and the list, possibly null, is returned.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.report.InterfererInfo;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaTableQueryIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.ServerEngineSearchService;
import com.cisco.server.util.WCSPreferences;

import java.util.List;

/**
 * This polls a single MSE for interferers, starting from the latest event time stored for that
 * MSE. The number of interferers that can be retrieved per polling is limited by a configurable
 * preference.
 * 
 */
public class RetrieveInterferers implements JavaTableQueryIf {

    /**
     * Event category passed to every log call in this class.
     */
    private static final int LOG_EVENT_OPER_POLLING_STATUS = 2;

    // Minimum version of MSE that supports interference detection.
    AesVersion _minVersion = new AesVersion("6.0.1.0");

    /**
     * Preference name read through WCSPreferences on each poll to cap how many interferers are
     * requested.
     */
    static final String PROP_MAX_INTERFERERS = "MaxInterferersBySeverityPerPolling";

    /**
     * Default passed to getInt alongside the preference name, so the cap is 1000 per poll unless
     * the preference gives another value.
     */
    static final int MAX_COUNT = 1000;

    /**
     * Requires a non-null device and exactly one non-null Long input holding the poll unit time.
     * Any other shape returns null after a trace message.
     */
    public List query(DeviceIf ds, List inputs) {
        AesLogImpl.getInstance().trace1(LOG_EVENT_OPER_POLLING_STATUS, 
            "Starting Interferers Polling.");
        
        // We are expecting the one input of the poll unit time.
        if (ds != null && inputs != null && inputs.size() == 1 && inputs.get(0) != null
            && inputs.get(0) instanceof Long) {
            if (ds.getDeviceObject() == null || 
                !(ds.getDeviceObject() instanceof ServerEngine)) {
                AesLogImpl.getInstance().error2(LOG_EVENT_OPER_POLLING_STATUS, 
                    "RetrieveInterferers", 
                        "Device object passed is not a ServerEngine object.");
                return null;
            }

            // Read on every call, so a changed preference takes effect on the next poll.
            int maxCount = 
                WCSPreferences.getInstance().getInt(PROP_MAX_INTERFERERS, MAX_COUNT);

            ServerEngine mse = (ServerEngine) ds.getDeviceObject();

            // Product type 0 is a legacy Location Server
            if (mse.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER) {
                AesLogImpl.getInstance().info2(LOG_EVENT_OPER_POLLING_STATUS, 
                    "RetrieveInterferers", 
                        "The Interference Detection API is not supported by legacy " +
                        "Location Servers. Skipping LS: " + 
                        mse.getServerName() + "/" + mse.getIpAddress());
                return null;
            }

            // Version of the server must be at least the minimum version to support this API.
            AesVersion ver = new AesVersion(mse.getVersion());            
            
            if (ver.compareTo(_minVersion) < 0) {
                AesLogImpl.getInstance().info2(LOG_EVENT_OPER_POLLING_STATUS, 
                    "RetrieveInterferers", 
                        "The Interference Detection API is not supported in this MSE version: "
                        + ver.getStrVersion() + ". Minimum required version is: " + 
                        _minVersion);
                return null;
            }

            // Find the latest stored event time for this MSE.
            // If one is found the search can start from there.
            long fromTime = 0; // start time

            // The lookup filters by this MSE's IP address, sorts by eventTime descending and
            // limits to one row, which yields the newest stored record.
            try {
                QueryCriteria qc = 
                    new QueryCriteria(InterfererInfo.class).setExpression(Exprs.eq("mseIPAddress",
                        mse.getIpAddress()));

                // Finds the latest event time
                qc.addDescending("eventTime");
                qc.setMaxResults(1);

                List intfList = ConfigurationService.getInstance().getObjectsByQuery(qc);

                // With no stored rows, or an empty first slot, fromTime stays 0 and the search
                // starts from time 0.
                if (intfList != null && !intfList.isEmpty() && intfList.get(0) != null) {
                    InterfererInfo info = (InterfererInfo) intfList.get(0);
                    fromTime = info.getEventTime();
                }
            } catch (Exception e) {
                // A lookup failure is only logged: polling continues with fromTime left at 0.
                AesLogImpl.getInstance().error3(LOG_EVENT_OPER_POLLING_STATUS, 
                    "MSE ", mse.getServerName(),
                        " is unreachable or error when polling server status");
            }

            // The unboxing cannot fail because the input was already checked to be a non-null
            // Long.
            long pollUnitTime = (Long) inputs.get(0);
            try {
                // The search receives the start time found above and the preference cap, e.g.
                // fromTime 0 and 1000 on a first poll with the default setting.
                List interferersList = 
                    ServerEngineSearchService.getInterferersInfo(mse, fromTime, maxCount);

                // A null list is logged as 0 retrieved.
                AesLogImpl.getInstance().trace4(LOG_EVENT_OPER_POLLING_STATUS, 
                    "Retrieved", interferersList == null ? 0 : interferersList.size(),
                    "interferers from MSE:",                 	
                    mse.getIpAddress());

                // Every non-null returned interferer gets the poll unit time as its event time,
                // replacing the time the search returned. Null entries are skipped.
                if( interferersList != null )
                	for( Object obj : interferersList )
                	{
                		InterfererInfo interfererInfo = (InterfererInfo)obj;
                		
                		if( interfererInfo != null )
                    		interfererInfo.setEventTime(pollUnitTime);
                	}
                
                // The list is returned as given by the search, including null.
                return interferersList;
                
            } catch (Exception e) {
                // Any exception from the search or the stamping loop is logged and turned into a
                // null result.
                AesLogImpl.getInstance().error3(LOG_EVENT_OPER_POLLING_STATUS, 
                    "MSE ", mse.getServerName(),
                    " is unreachable or error when polling interferers");
                AesLogImpl.getInstance().trace1(LOG_EVENT_OPER_POLLING_STATUS,
                    "End Interferers Polling.");
                return null;
            }
        } else {
            // Invalid input is reported only at trace level.
            AesLogImpl.getInstance().trace1(LOG_EVENT_OPER_POLLING_STATUS, "Invalid paramters.");
            return null;
        }
    }
}
