package com.cisco.ws.ha.client.util;

import com.cisco.ws.ha.client.WcsHealthMonitorApi;
import com.cisco.ws.ha.client.WcsHealthMonitorApiStub;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;

/**
 * Gives the health monitor its client of the local NMS server's WcsHealthMonitorApi service,
 * served on the server's HTTPS port.
 */
public class HealthMonitorUtil {

    private static final ResourceBundle PACKAGING_RESOURCES =
        ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");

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
     * The client of the NMS server at the given address.
     */
    public WcsHealthMonitorApi getWcsHealthMonitorApi(String ipAddress) throws MalformedURLException {
        WcsHealthMonitorApiStub stub = new WcsHealthMonitorApiStub(new URL("https://" + ipAddress + ":"
            + PACKAGING_RESOURCES.getString("HttpsPort") + "/webacs/services/WcsHealthMonitorApi"));
        stub.setMaintainSession(true);
        return stub;
    }
}
