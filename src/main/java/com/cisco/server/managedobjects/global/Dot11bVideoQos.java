/*
 * Validates an update of a Dot11bVideoQos instance by passing the object itself to
 * Dot11abVoiceVideoQosHelper.validateForUpdate, which does the whole check.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.Dot11abVoiceVideoQosHelper;

public class Dot11bVideoQos extends Dot11bVideoQosCG {

  @Override
  public void validateForUpdate() throws ValidationException, InternalException {
    Dot11abVoiceVideoQosHelper.validateForUpdate(this);
  } 

}
