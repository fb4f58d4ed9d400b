/*
 * Adds update validation to the video QoS instance by passing itself to
 * Dot11abVoiceVideoQosHelper.validateForUpdate, whose exceptions propagate unchanged.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.Dot11abVoiceVideoQosHelper;

public class Dot11aVideoQos extends Dot11aVideoQosCG
{
    public void validateForUpdate() throws ValidationException, InternalException
    {
      Dot11abVoiceVideoQosHelper.validateForUpdate(this);
    }
}
