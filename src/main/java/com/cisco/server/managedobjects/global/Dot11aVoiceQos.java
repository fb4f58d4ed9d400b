/*
 * Hands update validation of a Dot11aVoiceQos to the shared Dot11abVoiceVideoQosHelper, passing
 * itself; all other behaviour comes from Dot11aVoiceQosCG.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.server.managedobjects.common.Dot11abVoiceVideoQosHelper;

public class Dot11aVoiceQos extends com.cisco.server.managedobjects.global.Dot11aVoiceQosCG
{
        
        @Override
        public void validateForUpdate()
                throws com.cisco.server.common.errors.ValidationException, com.cisco.server.common.errors.InternalException {
            
            Dot11abVoiceVideoQosHelper.validateForUpdate(this);
        }
        
}
