/*
 * Defines how an event updates an existing alert, or builds a new one when none exists for the
 * event's entity.
 */
package com.cisco.server.events;

import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;

public interface EventToAlertCorrelator {
    void updateExistingAlert(NmsEvent event, NmsAlert alert)
        throws Exception;

    NmsAlert createNewAlert(NmsEvent event)
        throws Exception;
    
    /**
     * Checked only when a severity 5 event has no alert; returning true allows one to be created.
     */
    boolean createClearAlert(NmsEvent event);
}
