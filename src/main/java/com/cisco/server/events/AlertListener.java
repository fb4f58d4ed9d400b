package com.cisco.server.events;

import com.cisco.server.managedobjects.common.NmsAlert;

/**
 * Told by EventService of changes to alerts.
 */
public interface AlertListener {

    /**
     * Called once the server is up; nothing to do unless a listener keeps derived state.
     */
    default void postInitialize() throws Exception {
    }

    void onSeverityChange(NmsAlert alert) throws Exception;

    void onAcknowledgeChange(NmsAlert alert) throws Exception;

    void onDelete(NmsAlert alert) throws Exception;
}
