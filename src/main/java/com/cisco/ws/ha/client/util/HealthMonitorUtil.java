package com.cisco.ws.ha.client.util;

import com.cisco.common.ha.config.HealthMonitorConfig;
import com.cisco.ws.ha.client.WcsHealthMonitorApi;
import com.cisco.ws.ha.client.WcsHealthMonitorApiStub;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Gives the clients of the WcsHealthMonitorApi service, which a health monitor serves beside its
 * HealthMonitorApi on the health monitor port (it works on that health monitor's own state).
 */
public class HealthMonitorUtil {

    private static HealthMonitorUtil instance = null;

    public static synchronized HealthMonitorUtil getInstance() {
        if (instance == null) {
            instance = new HealthMonitorUtil();
        }
        return instance;
    }

    public WcsHealthMonitorApi getWcsHealthMonitorApi() throws MalformedURLException {
        return getWcsHealthMonitorApi("localhost");
    }

    /**
     * The client of the health monitor at the given address.
     */
    public WcsHealthMonitorApi getWcsHealthMonitorApi(String ipAddress) throws MalformedURLException {
        WcsHealthMonitorApiStub stub = new WcsHealthMonitorApiStub(new URL(HealthMonitorConfig.PROTOCOL + ipAddress
            + HealthMonitorConfig.URL_PORT + HealthMonitorConfig.WCSHMAPI));
        stub.setMaintainSession(true);
        return stub;
    }
}
