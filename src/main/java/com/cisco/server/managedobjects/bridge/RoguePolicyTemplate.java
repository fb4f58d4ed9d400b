/*
 * Adds a controller version check to the validation that runs before a rogue policy template is
 * created on or applied to a Switch. When the discovery protocol is 2, the code RoguePolicyCG
 * names for monitor-mode APs, the switch version is compared with a minimum. A negative comparison
 * marks the result invalid, with code 3 and an error key.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.mediation.SnmpHelper;

import java.util.StringTokenizer;

/**
 *
 * <p>Title: RoguePolicyTemplate</p>
 * <p>Description: RoguePolicyTemplate </p>
 */

public class RoguePolicyTemplate extends RoguePolicyTemplateCG {

  protected ValidationResult validateCreateOrApplyInstance( Switch parent ) throws InternalException {
    // The parent's checks run first and their result is kept; this check can only make it invalid,
    // never valid.
    ValidationResult result = super.validateCreateOrApplyInstance(parent);

    // Minimum controller version check for Monitor Mode APs
    if ( rogueLocationDiscoveryProtocol == ENUM_ROGUE_LOCATION_DISCOVERY_PROTOCOL_MONITOR_MODE_APS ) {

        String lowestVersion = null;
        // minimum controller version for rogue location discovery by Monitor Mode APs
        lowestVersion = "6.0.91.0";

        String  productVersion = parent.getProductVersion();
        StringTokenizer st2 = new StringTokenizer(productVersion.trim(),".");
        int major = Integer.parseInt(st2.nextToken());
        int minor = Integer.parseInt(st2.nextToken());
        int maintenance = Integer.parseInt(st2.nextToken());
        int patch = Integer.parseInt(st2.nextToken());

        if (SnmpHelper.getInstance().compareSwitchVersion(major, minor, maintenance, patch, lowestVersion) < 0) {
            result.valid = false;
            result.setReason("errors.roguePolicy.monitorModeAps");
            result.setResult(3);
        }
    }

    return result;
  }

}
