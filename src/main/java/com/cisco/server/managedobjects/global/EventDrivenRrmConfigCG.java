/*
 * Holds the event-driven RRM configuration of one radio band of a controller, as a template
 * instance that can be linked to an EventDrivenRrmConfigTemplate. The radio band (1 for
 * 802.11b/g/n, 2 for 802.11a/n) is the value shared with the template: compliesWith compares it
 * and buildTemplateObject copies it into a new template. getObjectName labels the configuration by
 * device address and band. propagatePartitionMask runs the inherited propagation, then stores the
 * mask on this object and saves it.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class EventDrivenRrmConfigCG extends TemplateInstance {

    public static final String CLASSNAME = "EventDrivenRrmConfig";

    public static final int ENUM_RADIO_BAND_DOT11BGN = 1;
    public static final int ENUM_RADIO_BAND_DOT11AN = 2;

    protected int radioBand = 1;

    public static final String RADIO_BAND = "radioBand";

    public int getRadioBand() {
        return radioBand;
    }

    public void setRadioBand(int radioBand) {
        this.radioBand = radioBand;
    }
    @Override
    public Class<?> getEntityClass() {
        return EventDrivenRrmConfig.class;
    }

    @Override
    public String getObjectName() {
        return "Event Driven RRM " + getDeviceIpAddress() + " " + getRadioBand();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Only an EventDrivenRrmConfigTemplate of the same radio band complies.
     */
    @Override
    public boolean compliesWith(TemplateObject templateObject) {
        if (!(templateObject instanceof EventDrivenRrmConfigTemplate))
            return false;
        return ((EventDrivenRrmConfigTemplate) templateObject).getRadioBand() == getRadioBand();
    }

    @Override
    protected TemplateObject buildTemplateObject() {
        EventDrivenRrmConfigTemplate template = new EventDrivenRrmConfigTemplate();
        template.setRadioBand(getRadioBand());
        return template;
    }
}
