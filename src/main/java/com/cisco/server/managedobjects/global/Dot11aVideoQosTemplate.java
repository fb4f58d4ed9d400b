/*
 * Once the superclass check passes, fetches the switch's Dot11aVoiceQos and rejects this video
 * template when the two maximum admission bandwidths add up to more than 100.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

public class Dot11aVideoQosTemplate extends Dot11aVideoQosTemplateCG
{
    private final static int maxbw = 100; // maximum limit for the
	                                  // sum of maxAdmBandwidth of voice and video

    public ValidationResult validateCreateOrApplyInstance(Switch mySwitch)
	throws InternalException
    {
	// An invalid result from the superclass is returned unchanged, and the voice lookup is
	// skipped.
	ValidationResult result = super.validateCreateOrApplyInstance(mySwitch);
	if(!result.valid)
	    return result;
	else
	    {
		ConfigurationService svc = ConfigurationService.getInstance();
		Dot11aVoiceQos voiceQos = null;
		int voiceBandwidth = 0;
		try
		    {
			voiceQos = (Dot11aVoiceQos)
			    svc.getChildObject(mySwitch, "Dot11aVoiceQos");
			voiceBandwidth = voiceQos.getMaxAdmBandwidth();
		    }
		catch (ObjectNotFoundException e)
		    {
			// A switch without a Dot11aVoiceQos child is logged, and the failure is raised as
			// InternalException "COMMON-11" carrying this template's id string.
			AesLogImpl.getInstance().throwing
			    (AesLog.LOG_CONFIG, this.toIdString(),
			     "validateCreateOrApplyInstance", e);
			AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG,
							"Exception during validateCreateOrApplyInstance",
							e);
			String[] argsArray =
			    {this.toIdString()};
			throw new InternalException("COMMON-11",
						    argsArray, e);
		    }

		int videoBandwidth = this.getMaxAdmBandwidth();
		// Example: voice 60 plus video 50 is 110, above 100, so the result becomes invalid with
		// result code 3; 60 plus 40 equals 100 and passes.
		if((voiceBandwidth + videoBandwidth) > maxbw)
		    {
			result.valid = false;
			result
			    .setReason
			    ("errors.MO-182.addionOfVoiceAndVideoMaxBwExceeded");
			result.setResult(3);
		    }
	    }

	return result;
    }
}
