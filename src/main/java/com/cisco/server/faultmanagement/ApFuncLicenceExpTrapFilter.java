/*
 * Builds an NmsEvent for the AP functionality licence expiry trap. handleTrap gets the controller
 * IP and Switch through TrapsHelper and returns null for an unknown switch. It fills fixed
 * category, severity, type, entity and source fields, then reads the licence key, disable reason
 * code and feature set code from the variable bindings through ApFuncLicenceExpTrapParameters. The
 * two helper methods turn the codes into AlertMessage bundle text, which becomes part of the event
 * text, while the help text is one fixed string. No state, locks or batch info are used.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

public class ApFuncLicenceExpTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    /* Trap types that we handle */
    private static final String[] HANDLED_TRAP_TYPES = new String[] {
            "AP_FUNCTIONALITY_LICENCE_EXPIRED",
    };

    public ApFuncLicenceExpTrapFilter() {
    	// The parameter definitions must be registered before handleTrap builds
    	// ApFuncLicenceExpTrapParameters from a trap's bindings.
    	ApFuncLicenceExpTrapParameters.register();
    }

    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    public boolean isExclusive() {
        return false;
    }

    public Object createBatchInfo() {
        return null;
    }

    public boolean requiresLocks() {
        return false;
    }

    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo trapInfo,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        // This filter does not require locks
        return null;
    }

    public Object handleTrap(String trapType, ReceivedPDUInfo trapInfo,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                "entering PortUpDownTrapFilter.handleTrap()");

        NmsEvent event = new NmsEvent();
        String deviceIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(trapInfo, cache);

        // retrieve switch
        Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIP, cache);

        // An unrecognized controller gets only a trace line and no event, because the partition
        // mask below needs the Switch.
        if (sw == null) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "ApFuncLicTrap received from unknown switch " + deviceIP);  
            return null;
        } 

        event.setEventTime(trapInfo.getReceiveTime());
        event.setNode(deviceIP);
        event.setGeneratedBy("Controller");
        event.setCategory(CategoryMap.getInstance().getCategory("AP_FUNCTIONALITY_LICENSE_EXPIRED"));
        event.setSeverity(SeverityMap.getInstance().getSeverity("AP_FUNCTIONALITY_LICENSE_EXPIRED"));
        event.setType("AP_FUNCTIONALITY_LICENSE_EXPIRED");
        // The entity depends only on the controller IP. Every licence expiry from one controller
        // maps to the same entity, whatever the licence key or reason.
        event.setEntity("APLicence!" + deviceIP);
        event.setSource(deviceIP);
        event.setSourceDisplayName("AP Licence " + deviceIP);
        // The event type keeps the incoming trap type string, while setType above uses a fixed
        // type name.
        event.setEventType(trapType);

        Vector varBinds = trapInfo.getPdu().getVariableBindings();
        ApFuncLicenceExpTrapParameters params = new ApFuncLicenceExpTrapParameters(varBinds);

        // retrieve trap variables
        String bsnLicenseKeyTrapVariable = params.getBsnLicenseKeyTrapVariable();
        int bsnApFunctionalityDisableReasonCode = params.getBsnApFunctionalityDisableReasonCode();
        int bsnLicenseKeyFeatureSetTrapVariable = params.getBsnLicenseKeyFeatureSetTrapVariable();

        // The first trace logs the raw codes and the second logs the resolved strings, so a wrong
        // mapping shows up by comparing the two.
        AesLogImpl.getInstance().trace5(AesLog.LOG_FAULTS, bsnLicenseKeyTrapVariable, " ",
                new Integer(bsnApFunctionalityDisableReasonCode), 
                " ", new Integer(bsnLicenseKeyFeatureSetTrapVariable));

        String reason = getReasonString(bsnApFunctionalityDisableReasonCode);
        String featureSet = getFeatureSetString(bsnLicenseKeyFeatureSetTrapVariable);

        AesLogImpl.getInstance().trace5(AesLog.LOG_FAULTS, bsnLicenseKeyTrapVariable, " ",
                reason, " ", featureSet);

        event.setText(ResourceSupportUtil.getFormattedString("AlertMessage",
                "AP_FUNCTIONALITY_LICENCE_EXPIRED", new Object[] { bsnLicenseKeyTrapVariable,
                        reason, featureSet }));

        String helpToolTip = ResourceSupportUtil.getString("AlertHelp",
                "AP_FUNCTIONALITY_LICENCE_EXPIRED");
        event.setPartitionMask(sw.getPartitionMask());
        event.setHelp(helpToolTip);

        return event;
    }

    /**
     * This method retrieves the human readable string that represents the
     * disable reason.
     * 
     * @param reasonCode
     *                the reason code that needs to be converted to a readable string
     * @return the human readable String
     */
    String getReasonString(int reasonCode) {
        // The key is built by appending the code, so reason 2 becomes
        // "AP_FUNCTIONALITY_LICENCE_EXPIRED_2". There is no range check, so any integer, including
        // a negative one, forms a key.
        return ResourceSupportUtil.getString("AlertMessage",
                "AP_FUNCTIONALITY_LICENCE_EXPIRED" + "_" + reasonCode);
    }

    /**
     * This method retrieves the human readable string that represents the
     * licence feature set.
     * 
     * @param featureSet
     *                the feature set that needs to be converted to a readable string
     * @return the human readable String
     */
    String getFeatureSetString(int featureSet) {
        String featureSetString = null;
        // Only 1 selects the wps key. Every other value, including 0, selects the all key.
        if (featureSet == 1) {
            featureSetString = "AP_FUNCTIONALITY_LICENCE_EXPIRED_wps";
        } else {
            featureSetString = "AP_FUNCTIONALITY_LICENCE_EXPIRED_all";
        }
        return ResourceSupportUtil.getString("AlertMessage", featureSetString);
    }

}
