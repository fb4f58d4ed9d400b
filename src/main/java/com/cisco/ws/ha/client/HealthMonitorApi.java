/*
 * Client view of a health monitor's web service: the same 26 operations as api.HealthMonitorApi,
 * in the same order and with the same argument order, but typed with this package's beans.
 * HealthMonitorApiStub implements it by sending each method's name as the operation and its
 * arguments in declared order, so renaming a method or reordering its parameters changes the
 * request.
 */
package com.cisco.ws.ha.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Web service of a health monitor, the Axis client view, called through HealthMonitorApiStub.
 */
public interface HealthMonitorApi extends Remote {

    public int haRegistration(String secondaryIpAddress, HealthMonitorHaConfig item, HaMailConfig mailconfig) throws RemoteException;

    public int heartbeat(String ipAddress) throws RemoteException;

    public boolean failOver(String ipAddress) throws RemoteException;

    public boolean deCommission(String ipAddress) throws RemoteException;

    public boolean deCommission(String ipAddress, String message) throws RemoteException;

    public HealthMonitorHaConfig preFailback(String ipAddress) throws RemoteException;

    public int failBack(String ipAddress) throws RemoteException;

    public HaMailConfig postFailback(String ipAddress, boolean resetBack, int state) throws RemoteException;

    public boolean updateReportRepository(String ipAddress, String reportRepository) throws RemoteException;

    public boolean updateMailConfig(String ipAddress, HaMailConfig item) throws RemoteException;

    public boolean updateHealthMonitorHaConfig(String ipAddress, HealthMonitorHaConfig item) throws RemoteException;

    public boolean deleteFiles(String ipAddress, String[] files) throws RemoteException;

    /**
     * Overloaded with shutdown(String); both go out as operation shutdown, one with a Boolean
     * argument and the other with a String.
     */
    public boolean shutdown(boolean failback) throws RemoteException;

    public boolean shutdown(String ipAddress) throws RemoteException;

    public int getHealthMonitorState(String ipAddress) throws RemoteException;

    public int getHMStartupState() throws RemoteException;

    public String getHMStartupMessage() throws RemoteException;

    public String getFailoverPrimaryIpAddress() throws RemoteException;

    public String getFailoverPrimaryHostName() throws RemoteException;

    /**
     * Returns void here; the stub calls the service and drops any reply, so a caller learns of a
     * failure only through RemoteException.
     */
    public void postHaRegistration(String ipAddress) throws RemoteException;

    public boolean updateAuthenticationKey(String authKey) throws RemoteException;

    public String[] getCurrentHmStatus() throws RemoteException;

    public void startFailback(String ipAddress) throws RemoteException;

    public String getFailbackError(String ipAddress) throws RemoteException;

    public boolean isPrimary() throws RemoteException;

    public boolean reSync(String ipAddress) throws RemoteException;
}
