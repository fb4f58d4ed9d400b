/*
 * Adds a cross-object check to video QoS template validation. Once the inherited checks pass, the
 * template's max admission bandwidth is added to the max bandwidth of the Dot11bVoiceQos child on
 * the same Switch. The sum must not exceed 100.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

public class Dot11bVideoQosTemplate extends Dot11bVideoQosTemplateCG {

    /**
     * Upper limit for the sum of voice and video bandwidth, in the same 0..100 units as
     * MAX_MAX_ADM_BANDWIDTH.
     */
    private static final int maxbw = 100;
    
    /**
     * Override to add template specific checks and return the appropriate status object listing any
     * failures or validation failures.
     */
    @Override
    public ValidationResult validateCreateOrApplyInstance(Switch managedElement) throws InternalException {
        ValidationResult result = super.validateCreateOrApplyInstance(managedElement);        
        // A failure from the inherited checks is returned unchanged, so the bandwidth sum is
        // checked only when those checks pass.
        if (!result.valid) { 
            return result;
        }            
        
        // Check if combined max bw exceed 100%
        ConfigurationService cs = ConfigurationService.getInstance();
        // The starting value of 0 is replaced by the voice child's bandwidth as soon as the lookup
        // succeeds.
        int voiceBw = 0; // no configuration of voice
        try {
            Dot11bVoiceQos dot11bVoiceQos =  (Dot11bVoiceQos) cs.getChildObject(managedElement, "Dot11bVoiceQos");
            voiceBw = dot11bVoiceQos.getMaxAdmBandwidth();
            int videoBw = this.getMaxAdmBandwidth();
            // A sum of exactly 100 passes. Voice 60 with video 40 is valid; voice 60 with video 50
            // gives 110 and fails with result code 3.
            if (voiceBw + videoBw > maxbw) {
                result.valid = false;
                result.setReason("errors.MO-182.addionOfVoiceAndVideoMaxBwExceeded");
                result.setResult(3);
            }
        }
        catch (ObjectNotFoundException e) {
            // A missing voice QoS child is logged and rethrown as InternalException COMMON-11 with
            // this template's id, so validation ends with an exception instead of a returned
            // result.
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "validateCreateOrApplyInstance", e );
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Exception during validateCreateOrApplyInstance", e);
            throw new InternalException("COMMON-11", new Object[] { toIdString() }, e);            
        }
        return result;
    }    

}
