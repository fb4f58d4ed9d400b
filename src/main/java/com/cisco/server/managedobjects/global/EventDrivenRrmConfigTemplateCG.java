/*
 * Keeps the radio band of an event-driven RRM configuration template and turns it into
 * device-side EventDrivenRrmConfig instances. buildInstanceForContainer creates a new instance for
 * a controller; reApplyTemplateToInstance copies the band onto an existing one.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class EventDrivenRrmConfigTemplateCG extends TemplateObject {

    public static final String CLASSNAME = "EventDrivenRrmConfigTemplate";

    /**
     * Defaults to 1, the 802.11b/g/n value in EventDrivenRrmConfigCG's band enumeration;
     * setRadioBand stores any int as given, with no range check.
     */
    protected int radioBand = 1;

    /**
     * Property name constant; it matches the field name radioBand, the same string the instance
     * class uses for its band.
     */
    public static final String RADIO_BAND = "radioBand";

    public int getRadioBand() {
        return radioBand;
    }

    public void setRadioBand(int radioBand) {
        this.radioBand = radioBand;
    }
    @Override
    public Class<?> getEntityClass() {
        return EventDrivenRrmConfigTemplate.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The inherited propagation runs first, then this object's own mask is set and saved, so
        // the new mask is persisted on the template itself.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance) throws InternalException {
        // The cast throws ClassCastException for any other TemplateInstance type, so callers must
        // pass an EventDrivenRrmConfig.
        EventDrivenRrmConfig instance = (EventDrivenRrmConfig) templateInstance;
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The band is the only value compliesWith compares, so after this copy the instance
        // complies with this template, matching the state set above.
        instance.setRadioBand(getRadioBand());
        // Only provision state 2 is moved on, to 3; any other state is left as it was.
        if (instance.getProvisionState() == 2)
            instance.setProvisionState(3);
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch container) {
        // The new instance copies the container's device address and partition mask, links to this
        // template and starts compliant; it is returned unsaved, so persisting it is up to the
        // caller.
        EventDrivenRrmConfig instance = new EventDrivenRrmConfig();
        instance.setParent(container);
        instance.setDeviceIpAddress(container.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setPartitionMask(container.getPartitionMask());
        instance.setRadioBand(getRadioBand());
        return instance;
    }
}
