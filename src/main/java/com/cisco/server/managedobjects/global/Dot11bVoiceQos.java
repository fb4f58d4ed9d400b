/*
 * A concrete 802.11b voice QoS object whose update validation is handed entirely to the shared
 * voice/video QoS helper.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.Dot11abVoiceVideoQosHelper;

public class Dot11bVoiceQos extends Dot11bVoiceQosCG {

  public Dot11bVoiceQos() {
  }

  @Override
  public void validateForUpdate() throws ValidationException, InternalException {
    Dot11abVoiceVideoQosHelper.validateForUpdate(this);
  }

}
