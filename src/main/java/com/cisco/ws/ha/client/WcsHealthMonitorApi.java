/*
 * Declares eight remote operations of the server's health monitor service for Axis clients, typed
 * with this package's beans so that AxisStub's type mappings apply. Every method declares
 * RemoteException, as a Remote interface requires.
 */
package com.cisco.ws.ha.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Web service of the NMS server for its health monitor, the Axis client view, called through WcsHealthMonitorApiStub.
 */
public interface WcsHealthMonitorApi extends Remote {

    public boolean wcsHaRegistration(HealthMonitorHaConfig haConfig, HaMailConfig haMailConfig) throws RemoteException;

    public HealthMonitorHaConfig getWcsHaConfig() throws RemoteException;

    public boolean wcsUpdateReportRepository(String secondaryIpAddress) throws RemoteException;

    public boolean wcsUpdateMailConfig(String secondaryIpAddress, HaMailConfig haMailConfig) throws RemoteException;

    /**
     * Takes the file names as a String array, which Axis encodes as a SOAP array.
     */
    public boolean wcsDeleteFiles(String[] fileNames) throws RemoteException;

    public boolean wcsDeCommission(String secondaryIpAddress) throws RemoteException;

    public int getCurrentHmState() throws RemoteException;

    public String getHmEvents() throws RemoteException;
}
