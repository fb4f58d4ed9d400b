package com.cisco.server.managedobjects.global;

import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.bridge.Switch;

public class Dot11bConfigTemplate extends Dot11bConfigTemplateCG {

    // FastRoamingMode 1 is not supported on WLC versions above this one
    private static final AesVersion AMBERHILL = new AesVersion("3.2.195.10");
    // Beam forming needs at least this WLC version
    private static final AesVersion HEITZ = new AesVersion("5.3.15.0");

    /**
     * This method is used to validate the apply / create template action
     * in order to do more platform specific validation for the template parameters
     * @param device - a Switch object
     */
    protected ValidationResult validateCreateOrApplyInstance(Switch device) throws InternalException {
        // The superclass checks run first. If they already failed, their result is returned
        // unchanged so its reason is not overwritten.
        ValidationResult result = super.validateCreateOrApplyInstance(device);
        if (!result.valid)
            return result;
        AesVersion switchVersion = new AesVersion(device.getProductVersion());
        // Only versions strictly newer than AMBERHILL are rejected. AMBERHILL itself still accepts
        // fast roaming mode 1.
        if ((getFastRoamingMode() == ENUM_FAST_ROAMING_MODE_ENABLE) && (switchVersion.compareTo(AMBERHILL) > 0)) {
            result.valid = false;
            result.setReason("errors.MO-145.fastRoamingModeNotSupported");
			result.setResult(3);
            return result;
        }

        // Beam forming is accepted from HEITZ upward. When both checks fail, the fast roaming
        // reason is the one reported.
        if ((getGlobalBeamForming() == ENUM_GLOBAL_BEAM_FORMING_ENABLE) && (switchVersion.compareTo(HEITZ) < 0)) {
            result.valid = false;
            result.setReason("errors.MO-10080.beamFormingNotSupported");
            result.setResult(3);
            return result;
        }

        return result;
    }
}
