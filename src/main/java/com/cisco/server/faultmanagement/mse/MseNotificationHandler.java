package com.cisco.server.faultmanagement.mse;

import com.cisco.server.faultmanagement.MseNotificationOIDData;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.mse.async.jaxb.types.MSEAsyncEvent;

/**
 * Turns one asynchronous notification of a mobility services engine into an event.
 */
public interface MseNotificationHandler {

    NmsEvent handleNotification(ServerEngine engine, MseNotificationOIDData oidData, MSEAsyncEvent asyncEvent)
        throws Exception;
}
