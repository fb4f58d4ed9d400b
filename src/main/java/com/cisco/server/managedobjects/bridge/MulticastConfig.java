package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.mobility.MobilityGroupConfig;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;
import java.util.List;

/**
 * Multicast configuration.
 *
 */
public class MulticastConfig extends MulticastConfigCG {

    /** Multicast mobility becomes supported in 5.0.24.0  */
    private static final AesVersion MOBILITY_GROUP_CONFIG_SUPPORTED_VERSION = new AesVersion("5.0.24.0");

    /**
     * Override the audit method.
     * Include the audit for MobilityGroupConfig if the version is >= 5.0.24.0.
     *
     * @param switchObj the parent switch object
     * @param functionName name of the collection function
     * @param differences list of differences for the object
     * @param initialAudit flag for initialAudit
     * @param scanError scan error string
     * @param suppressEvents flag for suppress-events
     */
    protected void audit(DeviceObject switchObj, String functionName,
                         List<AuditAttrDifferences> differences, boolean initialAudit,
                         String scanError, boolean suppressEvents)
            throws InternalException {
        // Do normal audit.
        super.audit(switchObj, functionName, differences, initialAudit, scanError, suppressEvents);
        if (scanError == null) {
            Switch devObj = (Switch) getParent();
            ConfigurationService configSvc = ConfigurationService.getInstance();

            try {
                Switching switchingObject = (Switching) configSvc.getChildObject(devObj, "Switching");
                AesVersion version = new AesVersion(devObj.getProductVersion());

                if (version.compareTo(MOBILITY_GROUP_CONFIG_SUPPORTED_VERSION) >= 0) {
                    // Do mobility group config audit.
                    String memberMacAddress = switchingObject.getBurnedInMacAddress();
                    List mobilityGroupConfigs = ConfigurationService.getInstance().getChildrenObjects(this.getParentId(), "MobilityGroupConfig");
                    for (int i = 0; i < mobilityGroupConfigs.size(); i++) {
                        MobilityGroupConfig mobilityGroup = (MobilityGroupConfig) mobilityGroupConfigs.get(i);
                        if (mobilityGroup.getMemberMacAddress().equals(memberMacAddress)) {
                            differences.addAll(mobilityGroup.audit());
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
                AesLogImpl.getInstance().throwing(ex);
            }
        }
        return;
    }

    /**
     * Overrides parent method to control the set of fields that should be
     * presented to the user.
     * It is done to exclude various fields based on the selected multicast mode.
     *
     * @return collection of field names
     */
    public Collection getFieldNames() {
        Collection fieldNames = super.getFieldNames();
        int multicastMode = getMulticastMode();

        // Add or remove the related fields based on the multicast mode.
        if (multicastMode == MulticastConfig.ENUM_MULTICAST_MODE_DISABLE) {
            fieldNames.remove(MulticastConfig.MULTICAST_IGMP_SNOOPING_ENABLED);
            fieldNames.remove(MulticastConfig.IGMP_SNOOPING_TIMEOUT);
            fieldNames.remove(MulticastConfig.MULTICAST_ADDRESS);
        }
        if (!getMulticastIgmpSnoopingEnabled()) {
            fieldNames.remove(MulticastConfig.IGMP_SNOOPING_TIMEOUT);
        }

        return fieldNames;
    }
}
