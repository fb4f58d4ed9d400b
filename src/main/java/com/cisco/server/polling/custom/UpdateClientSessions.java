/*
 * Network-wide post-poll hook that has ClientSessionManager's shared instance update client
 * session statistics, ignoring the poll unit, time and metadata passed in.
 */
package com.cisco.server.polling.custom;

import com.cisco.server.clients.ClientSessionManager;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;

import java.util.List;

public class UpdateClientSessions
	implements PostNetworkJavaCallIf
{
    public UpdateClientSessions()
    {
    }

    public void invoke(PollUnit unit, long time, List metaData)
    	throws Exception
    {
		ClientSessionManager.getInstance().updateClientSessionStats();
    }
}
