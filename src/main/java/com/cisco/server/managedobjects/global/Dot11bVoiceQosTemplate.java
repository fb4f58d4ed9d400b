/*
 * Validates creating or applying an instance of this template on a switch. It adds a check to the
 * superclass validation: the voice and video maximum admission bandwidths together must stay
 * within a fixed limit.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

public class Dot11bVoiceQosTemplate extends Dot11bVoiceQosTemplateCG {
  /**
   * Upper limit for the sum of the voice and video maximum admission bandwidths.
   */
  private static  final int maxbw = 100; 
  @Override
  public ValidationResult validateCreateOrApplyInstance(Switch container)
          throws InternalException {

      // A failure from the superclass is returned at once, before the video check runs.
      ValidationResult vr = super.validateCreateOrApplyInstance(container);
      if (!vr.valid) {
          return vr;
      }

      ConfigurationService cs = ConfigurationService.getInstance();

      try {
        Dot11bVideoQos videoQos = (Dot11bVideoQos)cs.getChildObject(container,"Dot11bVideoQos");
        // For example, video 30 plus voice 75 gives 105, which is rejected; video 25 plus voice 75
        // gives exactly 100, which passes.
        if (videoQos.getMaxAdmBandwidth() + this.getMaxAdmBandwidth() > maxbw) {
          vr.valid = false;
          vr.setReason("errors.MO-182.addionOfVoiceAndVideoMaxBwExceeded");
          vr.setResult(3);
          return vr;
        }
      } catch (ObjectNotFoundException onfe) {
          AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(),
                  "validateCreateOrApplyInstance", onfe);
          AesLogImpl.getInstance().error2(
                  AesLog.LOG_CONFIG,
                  "Exception during "
                  + "validateCreateOrApplyInstance", onfe);
          String[] args = new String[]{toIdString()};
          throw new InternalException(
                  "COMMON-11", args, onfe);
      }
      return vr;

  }
}
