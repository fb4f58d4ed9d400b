/*
 * Client side of the health monitor web service. Each interface method passes the operation's name
 * and its arguments, in order, in an Object array to the inherited invoke. It then casts the reply
 * to the declared return type, unboxing Boolean and Integer replies. The stub keeps no state of
 * its own beyond what the constructor hands to AxisStub.
 */
package com.cisco.ws.ha.client;

import java.net.URL;
import java.rmi.RemoteException;

/**
 * Axis client of the NMS server's WcsHealthMonitorApi service.
 */
public class WcsHealthMonitorApiStub extends AxisStub implements WcsHealthMonitorApi {

    public WcsHealthMonitorApiStub(URL endpoint) {
        super(endpoint);
    }

    public boolean wcsHaRegistration(HealthMonitorHaConfig haConfig, HaMailConfig haMailConfig) throws RemoteException {
        return ((Boolean) invoke("wcsHaRegistration", new Object[] {haConfig, haMailConfig})).booleanValue();
    }

    public HealthMonitorHaConfig getWcsHaConfig() throws RemoteException {
        return (HealthMonitorHaConfig) invoke("getWcsHaConfig", new Object[] {});
    }

    public boolean wcsUpdateReportRepository(String secondaryIpAddress) throws RemoteException {
        return ((Boolean) invoke("wcsUpdateReportRepository", new Object[] {secondaryIpAddress})).booleanValue();
    }

    public boolean wcsUpdateMailConfig(String secondaryIpAddress, HaMailConfig haMailConfig) throws RemoteException {
        return ((Boolean) invoke("wcsUpdateMailConfig", new Object[] {secondaryIpAddress, haMailConfig})).booleanValue();
    }

    public boolean wcsDeleteFiles(String[] fileNames) throws RemoteException {
        // The array is wrapped in a one-element Object array so that it travels as a single
        // argument; passing fileNames itself would make each name a separate argument.
        return ((Boolean) invoke("wcsDeleteFiles", new Object[] {fileNames})).booleanValue();
    }

    public boolean wcsDeCommission(String secondaryIpAddress) throws RemoteException {
        return ((Boolean) invoke("wcsDeCommission", new Object[] {secondaryIpAddress})).booleanValue();
    }

    public int getCurrentHmState() throws RemoteException {
        // A reply that is not an Integer fails the cast with ClassCastException.
        return ((Integer) invoke("getCurrentHmState", new Object[] {})).intValue();
    }

    public String getHmEvents() throws RemoteException {
        // An empty argument array sends the operation with no parameters.
        return (String) invoke("getHmEvents", new Object[] {});
    }
}
