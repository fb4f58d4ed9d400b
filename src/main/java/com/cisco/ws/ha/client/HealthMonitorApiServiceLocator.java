package com.cisco.ws.ha.client;

import java.net.URL;

/**
 * Gives the Axis client of a health monitor's HealthMonitorApi service at a given address.
 */
public class HealthMonitorApiServiceLocator {

    public HealthMonitorApi getHealthMonitorApi(URL endpoint) {
        return new HealthMonitorApiStub(endpoint);
    }
}
