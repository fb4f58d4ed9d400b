/*
 * Gathers the network audit's helpers in one lazily created singleton that keeps no state between
 * calls. The audit mode is read afresh from the stored AuditSettings on each query, so a settings
 * change takes effect on the next call. The template methods work as a pair:
 * buildLatestTemplateValuesInstance makes a template instance carrying a device object's keys, and
 * applySelectedTemplateAttrs copies chosen attributes of such an instance onto the device object
 * and provisions them. clearAuditSwitchAlarms answers each of a controller's audit alarms not at
 * severity 5 with a severity 5 event through EventService.
 */
package com.cisco.server.discovery;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.AuditSettings;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.managedobjects.report.AuditEntry;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the network audit: the audit settings (basic or template based, all or selected
 * parameters), the diffs of the selected attributes, template values for a controller, applying
 * the selected attributes of a template, audit entries, and clearing a controller's audit alarms.
 */
public class AuditHelper {

    private static AuditHelper instance = null;

    private AuditHelper() {
    }

    /**
     * Synchronized so concurrent first callers still share one instance.
     */
    public static synchronized AuditHelper getInstance() {
        if (instance == null) {
            instance = new AuditHelper();
        }
        return instance;
    }

    private AuditSettings getSettings() {
        try {
            // Only the first stored AuditSettings object is used; none stored gives null.
            List settings = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(AuditSettings.class));
            return settings.isEmpty() ? null : (AuditSettings) settings.get(0);
        } catch (InternalException e) {
            // A failed read is logged and treated like missing settings, so both mode checks below
            // return false.
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Cannot read the audit settings", e.getMessage());
            return null;
        }
    }

    public boolean isTemplateBasedAudit() {
        AuditSettings s = getSettings();
        // Missing settings count as a basic, not template based, audit.
        return s != null && s.getAuditSettings() == AuditSettings.ENUM_AUDIT_SETTINGS_TEMPLATE;
    }

    public boolean isAuditOnSelectedParameters() {
        AuditSettings s = getSettings();
        // Missing settings count as an audit on all parameters.
        return s != null && s.getParameterSettings() == AuditSettings.ENUM_PARAMETER_SETTINGS_SELECTED_PARAMETERS;
    }

    /**
     * The diffs on the selected attributes.
     */
    public List filterDiffs(List diffs, List selectedAttrs) {
        List result = new ArrayList();
        for (Object o : diffs) {
            // Entries that are not AuditAttrDifferences are dropped; kept ones stay in input
            // order, and an empty selection gives an empty list.
            if (o instanceof AuditAttrDifferences && selectedAttrs.contains(((AuditAttrDifferences) o).getAttrName())) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * An instance of the template with its current values, as it would be built for the
     * controller, keyed like the device object.
     */
    public TemplateInstance buildLatestTemplateValuesInstance(String className, TemplateObject template,
                                                              String controllerIP, DeviceObject deviceObject)
            throws Exception {
        Switch controller = ConfigurationService.getInstance().getControllerByIp(controllerIP);
        // The instance is built for the controller found by IP, so its values are those the
        // template would give that controller.
        TemplateInstance instance = template.buildInstanceForContainer(controller);
        // Copying every key value of the device object over makes the instance identify the same
        // object; these key values override any the template built.
        for (Object key : deviceObject.getKeyValueMap().entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) key;
            instance.setAttributeValue((String) e.getKey(), e.getValue());
        }
        return instance;
    }

    /**
     * Writes the selected attributes of the template instance to the object on the controller.
     */
    public void applySelectedTemplateAttrs(String controllerIP, List selectedAttrs, TemplateInstance instance,
                                           TemplateObject template, DeviceObject deviceObject) throws Exception {
        for (Object attr : selectedAttrs) {
            // All values are set before provision is called, so provisioning sees the template's
            // values for every selected attribute.
            deviceObject.setAttributeValue((String) attr, instance.getAttributeValue((String) attr));
        }
        deviceObject.provision(selectedAttrs);
        AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG, "Applied selected attributes of template", template.getTemplateName(), controllerIP);
    }

    /**
     * An audit entry for the object with the given sync state.
     */
    public AuditEntry createAuditEntry(int deviceSyncState, ManagedObject object) {
        AuditEntry entry = new AuditEntry();
        // The entry refers to the object by external key, display name and metadata class name
        // rather than holding the object itself.
        entry.setAuditObjectKey(object.getExternalKey());
        entry.setAuditObjectDisplayName(object.getObjectName());
        entry.setAuditObjectClassname(object.getMetadataClassname());
        entry.setDeviceSyncState(deviceSyncState);
        return entry;
    }

    /**
     * Clears the audit alarms of the controller (entity "Audit_<ip>") with severity 5 events.
     */
    public void clearAuditSwitchAlarms(Switch sw) {
        QueryCriteria criteria = new QueryCriteria(NmsAlert.class);
        ExpressionList and = Exprs.andList();
        and.add(Exprs.eq("entity", "Audit_" + sw.getDeviceIpAddress()));
        // Alarms already at severity 5 are skipped, so repeated calls raise no second severity 5
        // event for them.
        and.add(Exprs.ne("severity", 5));
        criteria.setExpression(and);
        try {
            List alarms = ConfigurationService.getInstance().getObjectsByQuery(criteria);
            // One timestamp is shared by every event of this call.
            long now = System.currentTimeMillis();
            for (Object o : alarms) {
                NmsAlert alarm = (NmsAlert) o;
                com.cisco.server.managedobjects.common.NmsEvent event = new com.cisco.server.managedobjects.common.NmsEvent();
                // Category, type, entity, event type and source are copied from the alarm so the
                // event matches it; node and partition mask come from the controller.
                event.setCategory(alarm.getCategory());
                event.setSeverity(5);
                event.setType(alarm.getType());
                event.setEntity(alarm.getEntity());
                event.setEventTime(now);
                event.setEventType(alarm.getAlertType());
                event.setGeneratedBy("Nms");
                event.setSource(alarm.getSource());
                event.setSourceDisplayName(alarm.getSourceDisplayName());
                event.setNode(sw.getDeviceIpAddress());
                event.setText(alarm.getMessage());
                event.setHelp(alarm.getHelp());
                event.setPartitionMask(sw.getPartitionMask());
                com.cisco.server.services.EventService.getInstance().addEvent(event);
            }
        } catch (Exception e) {
            // Any failure is logged; the loop stops there, and events already added are not taken
            // back.
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Cannot clear the audit alarms of " + sw.getDeviceIpAddress(), e);
        }
    }
}
