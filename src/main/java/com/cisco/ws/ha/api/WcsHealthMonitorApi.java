package com.cisco.ws.ha.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Web service of the NMS server for its health monitor, implemented by ws.ha.server.WcsHealthMonitorApiImpl, served by Axis at /webacs/services/WcsHealthMonitorApi of the NMS server.
 */
public interface WcsHealthMonitorApi extends Remote {

    public boolean wcsHaRegistration(HealthMonitorHaConfig haConfig, HaMailConfig haMailConfig) throws RemoteException;

    public HealthMonitorHaConfig getWcsHaConfig() throws RemoteException;

    public boolean wcsUpdateReportRepository(String secondaryIpAddress) throws RemoteException;

    public boolean wcsUpdateMailConfig(String secondaryIpAddress, HaMailConfig haMailConfig) throws RemoteException;

    public boolean wcsDeleteFiles(String[] fileNames) throws RemoteException;

    public boolean wcsDeCommission(String secondaryIpAddress) throws RemoteException;

    public int getCurrentHmState() throws RemoteException;

    public String getHmEvents() throws RemoteException;
}
