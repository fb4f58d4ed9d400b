/*
 * Client stub that turns each HealthMonitorApi method into one SOAP call through AxisStub.invoke.
 * The method name becomes the operation, the arguments go into an Object array in declared order,
 * and the returned Object is cast back to the declared type. Primitive results are unwrapped from
 * Integer or Boolean, bean results are the client beans that AxisStub registers, and void methods
 * ignore the reply. The stub keeps only the endpoint and an Axis Service, and it builds a fresh
 * Call for every method call.
 */
package com.cisco.ws.ha.client;

import java.net.URL;
import java.rmi.RemoteException;

/**
 * Axis client of a health monitor's HealthMonitorApi service.
 */
public class HealthMonitorApiStub extends AxisStub implements HealthMonitorApi {

    /**
     * Only stores the endpoint and creates the Axis Service; nothing is contacted until the first
     * method call.
     */
    public HealthMonitorApiStub(URL endpoint) {
        super(endpoint);
    }

    public int haRegistration(String secondaryIpAddress, HealthMonitorHaConfig item, HaMailConfig mailconfig) throws RemoteException {
        // Unwraps an Integer reply. A null reply makes intValue throw NullPointerException, and
        // any other reply type causes a ClassCastException; neither is wrapped in RemoteException.
        // The same holds for every int and boolean method below.
        return ((Integer) invoke("haRegistration", new Object[] {secondaryIpAddress, item, mailconfig})).intValue();
    }

    public int heartbeat(String ipAddress) throws RemoteException {
        return ((Integer) invoke("heartbeat", new Object[] {ipAddress})).intValue();
    }

    public boolean failOver(String ipAddress) throws RemoteException {
        return ((Boolean) invoke("failOver", new Object[] {ipAddress})).booleanValue();
    }

    public boolean deCommission(String ipAddress) throws RemoteException {
        return ((Boolean) invoke("deCommission", new Object[] {ipAddress})).booleanValue();
    }

    public boolean deCommission(String ipAddress, String message) throws RemoteException {
        return ((Boolean) invoke("deCommission", new Object[] {ipAddress, message})).booleanValue();
    }

    public HealthMonitorHaConfig preFailback(String ipAddress) throws RemoteException {
        // Casting a null reply to the bean gives null without error, unlike the unwrapping in the
        // int and boolean methods.
        return (HealthMonitorHaConfig) invoke("preFailback", new Object[] {ipAddress});
    }

    public int failBack(String ipAddress) throws RemoteException {
        return ((Integer) invoke("failBack", new Object[] {ipAddress})).intValue();
    }

    public HaMailConfig postFailback(String ipAddress, boolean resetBack, int state) throws RemoteException {
        // resetBack and state are boxed into Boolean and Integer to fit the Object array; for
        // example, postFailback(ip, true, 2) sends a String, Boolean.TRUE and Integer 2, in that
        // order.
        return (HaMailConfig) invoke("postFailback", new Object[] {ipAddress, resetBack, state});
    }

    public boolean updateReportRepository(String ipAddress, String reportRepository) throws RemoteException {
        return ((Boolean) invoke("updateReportRepository", new Object[] {ipAddress, reportRepository})).booleanValue();
    }

    public boolean updateMailConfig(String ipAddress, HaMailConfig item) throws RemoteException {
        return ((Boolean) invoke("updateMailConfig", new Object[] {ipAddress, item})).booleanValue();
    }

    public boolean updateHealthMonitorHaConfig(String ipAddress, HealthMonitorHaConfig item) throws RemoteException {
        return ((Boolean) invoke("updateHealthMonitorHaConfig", new Object[] {ipAddress, item})).booleanValue();
    }

    public boolean deleteFiles(String ipAddress, String[] files) throws RemoteException {
        return ((Boolean) invoke("deleteFiles", new Object[] {ipAddress, files})).booleanValue();
    }

    public boolean shutdown(boolean failback) throws RemoteException {
        // Sends operation shutdown with one Boolean; the String overload below sends the same
        // operation name with one String.
        return ((Boolean) invoke("shutdown", new Object[] {failback})).booleanValue();
    }

    public boolean shutdown(String ipAddress) throws RemoteException {
        return ((Boolean) invoke("shutdown", new Object[] {ipAddress})).booleanValue();
    }

    public int getHealthMonitorState(String ipAddress) throws RemoteException {
        return ((Integer) invoke("getHealthMonitorState", new Object[] {ipAddress})).intValue();
    }

    public int getHMStartupState() throws RemoteException {
        // Operations without parameters pass an empty array, not null.
        return ((Integer) invoke("getHMStartupState", new Object[] {})).intValue();
    }

    public String getHMStartupMessage() throws RemoteException {
        return (String) invoke("getHMStartupMessage", new Object[] {});
    }

    public String getFailoverPrimaryIpAddress() throws RemoteException {
        return (String) invoke("getFailoverPrimaryIpAddress", new Object[] {});
    }

    public String getFailoverPrimaryHostName() throws RemoteException {
        return (String) invoke("getFailoverPrimaryHostName", new Object[] {});
    }

    public void postHaRegistration(String ipAddress) throws RemoteException {
        // Any reply is discarded.
        invoke("postHaRegistration", new Object[] {ipAddress});
    }

    public boolean updateAuthenticationKey(String authKey) throws RemoteException {
        return ((Boolean) invoke("updateAuthenticationKey", new Object[] {authKey})).booleanValue();
    }

    public String[] getCurrentHmStatus() throws RemoteException {
        // The cast succeeds only if Axis returns the array as a String[].
        return (String[]) invoke("getCurrentHmStatus", new Object[] {});
    }

    public void startFailback(String ipAddress) throws RemoteException {
        invoke("startFailback", new Object[] {ipAddress});
    }

    public String getFailbackError(String ipAddress) throws RemoteException {
        return (String) invoke("getFailbackError", new Object[] {ipAddress});
    }

    public boolean isPrimary() throws RemoteException {
        return ((Boolean) invoke("isPrimary", new Object[] {})).booleanValue();
    }

    public boolean reSync(String ipAddress) throws RemoteException {
        return ((Boolean) invoke("reSync", new Object[] {ipAddress})).booleanValue();
    }
}
