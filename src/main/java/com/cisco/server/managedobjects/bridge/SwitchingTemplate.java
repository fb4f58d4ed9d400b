/*
 * Validates a switching template before it is created on or applied to a switch.
 * validateCreateOrApplyInstance runs the inherited checks first, then the per-type helpers chosen
 * by the parent's switch type, then the version and LAG rules. Each failing rule sets valid to
 * false, a reason key and result 3 on the same ValidationResult. The private helpers report
 * through setErrorMessage, and the rules in the main method set the same three fields inline.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

public class SwitchingTemplate
  extends SwitchingTemplateCG
{
  private static final AesVersion LWAPP_TRANSPORT_MODE_SUPPORT = new AesVersion("5.0.999.0");
  private static final AesVersion ACL_COUNTER_SUPPORT = new AesVersion("5.3.15.0");
  private static final boolean LAGMODE = true;

  public SwitchingTemplate() {}

  protected ValidationResult validateCreateOrApplyInstance(Switch parent) throws InternalException {
    ValidationResult valid = super.validateCreateOrApplyInstance(parent);

    AesVersion version = new AesVersion(parent.getProductVersion());
    if (parent.getSwitchType() == Switch.ENUM_SWITCH_TYPE_BRANCH_OFFICE)
      doBranchOfficeChecks(valid);
    if (parent.getSwitchType() == Switch.ENUM_SWITCH_TYPE_NMWLC6) {
      doNMWLC6Checks(valid);
    }
    if (parent.getSwitchType() == Switch.ENUM_SWITCH_TYPE_WS_C3750_G_24_PS)
      doWSC3750Checks(valid);
    if (parent.getSwitchType() == Switch.ENUM_SWITCH_TYPE_WLC2106)
      do2106Checks(valid);
    if (parent.getSwitchType() == Switch.ENUM_SWITCH_TYPE_NMEWLC)
      doNMEWLCChecks(valid);
    if (parent.getSwitchType() == Switch.ENUM_SWITCH_TYPE_TALWAR) {
      doTalwarChecks(valid);
    }
    // This switch type requires LAG to be on, so a template with lagModeCommon false is rejected.
    if ((parent.getSwitchType() == Switch.ENUM_SWITCH_TYPE_CAT6_K_HIGH_CPU_BLADE) && (!getLagModeCommon())) {
      valid.valid = false;
      valid.setReason("errors.MO-10056.lagModeDisableWISM");
      valid.setResult(3);
    }

    if ((getSymmetricTunnelingMode()) && (version.compareTo(new AesVersion("4.1.56.0")) < 0)) {
      valid.valid = false;
      valid.setReason("errors.MO-10038.symmetricTunnelingNotSupported");
      valid.setResult(3);
    }

    if ((getAclCounter()) && (version.compareTo(ACL_COUNTER_SUPPORT) < 0)) {
      valid.valid = false;
      valid.setReason("errors.MO-178.aclCounterNotSupported");
      valid.setResult(3);
    }

    // Layer 2 transport is rejected only when the firmware is later than 5.0.999.0. For example,
    // 6.0.x fails and 4.2.x passes.
    if (getLwappTransportMode() == ENUM_LWAPP_TRANSPORT_MODE_LAYER2)
    {
      version = new AesVersion(parent.getProductVersion());
      if (version.compareTo(LWAPP_TRANSPORT_MODE_SUPPORT) > 0) {
        valid.valid = false;
        valid.setReason("errors.MO-10064.lwappTransportModeLayer2NotSupported");
        valid.setResult(3);
      }
    }

    if ((getBroadcastForwarding()) && (version.compareTo(new AesVersion("5.2.26.0")) < 0)) {
      valid.valid = false;
      valid.setReason("errors.MO-173.broadcastForwardingNotSupported");
      valid.setResult(3);
    }

    // LAG cannot be enabled while any WLAN on this switch has diagnostics on. The count matches
    // WlanConfig rows whose lazyParent is this switch and whose diagnosticsEnable is true.
    if (getLagModeCommon()) {
      QueryCriteria entityCriteria = new QueryCriteria(WlanConfig.class);
      entityCriteria.setExpression(Exprs.eq("lazyParent", parent).and(Exprs.eq("diagnosticsEnable", Boolean.valueOf(true))));
      int numberOfConfig = ConfigurationService.getInstance().getObjectCount(entityCriteria);
      if (numberOfConfig > 0) {
        valid.valid = false;
        valid.setReason("errors.switching.lagModeCannotEnabled");
        valid.setResult(3);
      }
    }

    if ((getGlobalTcpMssAdjust() != 0) && (version.compareTo(new AesVersion("6.0.183.3")) < 0)) {
      valid.valid = false;
      valid.setReason("errors.tcp_adjust_mss_not_supported");
      valid.setResult(3);
    }
    return valid;
  }

  /**
   * The AppleTalk and dot3 bridging checks run independently, so both can fail on the same
   * template.
   */
  private void doTalwarChecks(ValidationResult valid)
  {
    if (getAppleTalkBridging() == ENUM_APPLE_TALK_BRIDGING_ENABLED) {
      setErrorMessage(valid, "errors.MO-128.appleTalkBridgingNotSupported");
    }
    if (getDot3Bridging())
      setErrorMessage(valid, "errors.MO-10091.dot3BridgingNotSupported");
  }

  /**
   * A layer 2 transport mode is reported alone and ends the helper early. Otherwise the AppleTalk
   * bridging and dot3 flow control checks each run. The 2106, WS-C3750 and other helpers below
   * follow the same early return.
   */
  private void doNMEWLCChecks(ValidationResult valid)
  {
    if (getLwappTransportMode() == ENUM_LWAPP_TRANSPORT_MODE_LAYER2) {
      setErrorMessage(valid, "errors.MO-127.layer2lwappNotSupported");
      return;
    }

    if (getAppleTalkBridging() == ENUM_APPLE_TALK_BRIDGING_ENABLED) {
      setErrorMessage(valid, "errors.MO-128.appleTalkBridgingNotSupported");
    }
    if (getDot3FlowControlMode() == ENUM_DOT3_FLOW_CONTROL_MODE_ENABLE)
      setErrorMessage(valid, "errors.MO-129.dot3FlowControlModeNotSupported");
  }

  private void do2106Checks(ValidationResult valid)
  {
    if (getLwappTransportMode() == ENUM_LWAPP_TRANSPORT_MODE_LAYER2) {
      setErrorMessage(valid, "errors.MO-127.layer2lwappNotSupported");
      return;
    }

    if (getAppleTalkBridging() == ENUM_APPLE_TALK_BRIDGING_ENABLED)
      setErrorMessage(valid, "errors.MO-128.appleTalkBridgingNotSupported");
  }

  private void doWSC3750Checks(ValidationResult valid)
  {
    if (getLwappTransportMode() == ENUM_LWAPP_TRANSPORT_MODE_LAYER2) {
      setErrorMessage(valid, "errors.MO-127.layer2lwappNotSupported");
      return;
    }
  }

  private void doNMWLC6Checks(ValidationResult valid)
  {
    if (getLwappTransportMode() == ENUM_LWAPP_TRANSPORT_MODE_LAYER2) {
      setErrorMessage(valid, "errors.MO-127.layer2lwappNotSupported");
      return;
    }

    if (getAppleTalkBridging() == ENUM_APPLE_TALK_BRIDGING_ENABLED) {
      setErrorMessage(valid, "errors.MO-128.appleTalkBridgingNotSupported");
    }
    if (getDot3FlowControlMode() == ENUM_DOT3_FLOW_CONTROL_MODE_ENABLE)
      setErrorMessage(valid, "errors.MO-129.dot3FlowControlModeNotSupported");
  }

  private void doBranchOfficeChecks(ValidationResult valid)
  {
    if (getLwappTransportMode() == ENUM_LWAPP_TRANSPORT_MODE_LAYER2) {
      setErrorMessage(valid, "errors.MO-127.layer2lwappNotSupported");
      return;
    }

    if (getAppleTalkBridging() == ENUM_APPLE_TALK_BRIDGING_ENABLED) {
      setErrorMessage(valid, "errors.MO-128.appleTalkBridgingNotSupported");
    }
    if (getDot3FlowControlMode() == ENUM_DOT3_FLOW_CONTROL_MODE_ENABLE)
      setErrorMessage(valid, "errors.MO-129.dot3FlowControlModeNotSupported");
  }

  /**
   * Marks the result invalid with the given reason key and result code 3.
   */
  private void setErrorMessage(ValidationResult validResult, String message)
  {
    validResult.valid = false;
    validResult.setReason(message);
    validResult.setResult(3);
  }
}
