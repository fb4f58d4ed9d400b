package com.cisco.ws.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Monitoring web service of a regional server, read by the navigator's status poll.
 */
public interface MonitorApi extends Remote {

    public AlarmSummary getAlarmCounts() throws RemoteException, WSException;

    public WcsMonitorData getWcsMonitorData(boolean hideAcknowledgedAlarms, boolean hideAssignedAlarms)
        throws RemoteException, WSException;
}
