/*
 * Adds version checks to the inherited create-or-apply validation of an 802.11a configuration
 * template against a target switch. The switch's product version is compared with two fixed
 * versions. The first rule that fails marks the result invalid with result code 3 and a message
 * key, and any later rule is skipped.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.bridge.Switch;

/**
 * The class to keep the attributes of the 802.11a global configuration.
 * 
 */
public class Dot11aConfigTemplate extends Dot11aConfigTemplateCG {

    private static final AesVersion AMBERHILL = new AesVersion("3.2.195.10");
    private static final AesVersion HEITZ     = new AesVersion("5.3.15.0");

    @Override
    protected ValidationResult validateCreateOrApplyInstance(Switch target)
            throws InternalException {
        ValidationResult ret = super.validateCreateOrApplyInstance(target);
        // A result already made invalid by the inherited checks is returned unchanged, and no
        // version check runs.
        if (!ret.valid) return ret;

        // Fast roaming mode is rejected above AMBERHILL, beam forming below HEITZ
        AesVersion hubVer = new AesVersion(target.getProductVersion());
        // Both comparisons are strict: a switch exactly at AMBERHILL still accepts fast roaming,
        // and one exactly at HEITZ accepts beam forming.
        if (this.getFastRoamingMode() == ENUM_FAST_ROAMING_MODE_ENABLE &&
            hubVer.compareTo(AMBERHILL) > 0)
        {
            ret.valid = false;
            ret.setReason("errors.MO-145.fastRoamingModeNotSupported");
            ret.setResult(3);
            return ret;
        }
        
        if (this.getGlobalBeamForming() == ENUM_GLOBAL_BEAM_FORMING_ENABLE &&
            hubVer.compareTo(HEITZ) < 0)
        {
            ret.valid = false;
            ret.setReason("errors.MO-10080.beamFormingNotSupported");
            ret.setResult(3);
            return ret;
        }
        
        return ret;
    } 

}
