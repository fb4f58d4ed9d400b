package com.cisco.server.startup;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the NMS server process, bound as "NmsServer" in the RMI registry on the
 * RmiRegistryPort. WCSAdmin looks it up to read the run status and to request a shutdown.
 */
public interface NmsServerIntf extends Remote {

    /**
     * @return 1 starting, 2 running, 3 initialization failed, 4 shutting down, 0 stopped
     */
    public int getRunStatus() throws RemoteException;

    /**
     * Stops the server when the password matches the database password.
     */
    public void remoteShutdown(String password) throws RemoteException;
}
