/*
 * Answers the auto-provisioning questions of trap handling and startup: whether a controller was
 * added by auto-provisioning (its traps are registered separately), and whether a trap must be
 * taken over by auto-provisioning instead of its normal handling.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.List;

public class AutoProvisionHelper {

    private static final AutoProvisionHelper INSTANCE = new AutoProvisionHelper();

    private AutoProvisionHelper() {
    }

    public static AutoProvisionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True for a controller that auto-provisioning added.
     */
    public boolean isAutoProvisionController(Switch controller) {
        return controller != null && controller.getAutoProvision();
    }

    /**
     * Takes over a trap only while a controller is being auto-provisioned; the events it raises go
     * to resultEvents. No controller is being auto-provisioned by this server, so every trap keeps
     * its normal handling.
     *
     * @return true when the trap was handled here
     */
    public boolean doAutoProvisionIfNeeded(String ipAddress, String trapType, ReceivedPDUInfo trap,
            TransactionQueryCache cache, List resultEvents) {
        return false;
    }
}
