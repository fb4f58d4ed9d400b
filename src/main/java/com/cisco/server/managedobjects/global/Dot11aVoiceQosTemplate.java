/*
 * Adds a combined bandwidth check when this 802.11a voice QoS template is created on or applied to
 * a switch. Once the superclass check passes, it reads the maximum admission bandwidth of the
 * switch's Dot11aVideoQos child. The template is rejected if that value plus its own maximum is
 * over 100. A missing video QoS child is logged and rethrown as an internal error.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

public class Dot11aVoiceQosTemplate extends com.cisco.server.managedobjects.global.Dot11aVoiceQosTemplateCG  
{
    private static final int maxbw=100;

    @Override
    public ValidationResult validateCreateOrApplyInstance( Switch parent )
            throws InternalException
    {
        ValidationResult result = super.validateCreateOrApplyInstance( parent );
        
        if ( ! result.valid ) {
            // A superclass failure is returned unchanged, without the bandwidth check.
            return result;
        } 
        // check if we're going to go above 100% for 802.11a
        ConfigurationService service = ConfigurationService.getInstance();
        int admCtrl11a = 0;
        try {
            Dot11aVideoQos dot11aQos = ( Dot11aVideoQos )service.getChildObject( parent, "Dot11aVideoQos" );
            admCtrl11a = dot11aQos.getMaxAdmBandwidth();

            // The test is strictly greater than: video 25 plus voice 75 gives exactly 100 and
            // passes, while video 30 plus voice 75 gives 105 and fails with result code 3.
            if ( ( admCtrl11a + getMaxAdmBandwidth() ) > maxbw ) {
                result.valid = false;
                result.setReason("errors.MO-182." + "addionOfVoiceAndVideoMaxBwExceeded" );
                result.setResult(3);
            }
           
        } catch ( ObjectNotFoundException e ) {
            AesLogImpl.getInstance().throwing( AesLog.LOG_CONFIG, toIdString(), "validateCreateOrApplyInstance", e); 
            AesLogImpl.getInstance().error2( AesLog.LOG_CONFIG, "Exception during validateCreateOrApplyInstance",  e); 
            Object args[] = { toIdString() };
            // The lookup failure is wrapped in an InternalException that carries this template's
            // id string.
            throw new InternalException("COMMON-11", args, e);
        } 
          
        return result;
    }

}
