package com.cisco.server.support;

import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

/**
 * Look-ups of the support information feature.
 */
public final class TCATHelper {

    private TCATHelper() {
    }

    /** The stored controller with this address, or null. */
    public static Switch getControllerByIp(String ipAddress) throws Exception {
        try {
            return ConfigurationService.getInstance().getControllerByIp(ipAddress);
        } catch (ObjectNotFoundException e) {
            return null;
        }
    }
}
