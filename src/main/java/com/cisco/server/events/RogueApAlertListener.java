/*
 * Forwards newly created and updated alerts to the singleton rogue-AP alert service's processing
 * queue; acknowledge, delete and severity changes are ignored.
 */
package com.cisco.server.events;

import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.services.RogueApAlertService;

/**
 * This class is a rogueAp listener that will do nothing other than
 * queue the alert with the RogueApAlertService on create and update.
 *
 */

public class RogueApAlertListener implements AlertListener {

    /*
     * onCreate passes the alert on to the RogueApAlertService so that it
     * can process the rogue ap information.
     */
    public void onCreate(final NmsAlert alert) throws Exception {
        RogueApAlertService.getInstance().addAlertToProcessQueue(alert);
    }

    /**
     * Acknowledge changes are not forwarded to the service.
     */
    public void onAcknowledgeChange(final NmsAlert alert) throws Exception {
    }

    public void onDelete(final NmsAlert alert) throws Exception {
    }

    public void onSeverityChange(final NmsAlert alert) throws Exception {
    }

    public void onUpdate(final NmsAlert alert) throws Exception {
        // An update is queued just like a create, so the service can receive the same alert more
        // than once.
        RogueApAlertService.getInstance().addAlertToProcessQueue(alert);
    }

}
