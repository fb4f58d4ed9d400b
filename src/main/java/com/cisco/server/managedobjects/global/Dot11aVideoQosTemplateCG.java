/*
 * Serves as the template counterpart of Dot11aVideoQos, holding the same three QoS values with
 * defaults and copying them onto Dot11aVideoQos instances of a Switch. buildInstanceForContainer
 * creates a new linked instance. rebuildSingleInstanceForContainer fetches and overwrites the
 * switch's existing child, and reApplyTemplateToInstance overwrites one already in hand. Each
 * marks the instance compliant, and the last two move provision state 2 to 3. None saves the
 * instance, while propagatePartitionMask saves the template.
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
import com.cisco.server.services.ConfigurationService;

public abstract class Dot11aVideoQosTemplateCG extends TemplateObject
{
    public static final String CLASSNAME                    = "Dot11aVideoQosTemplate";
    /**
     * Defaults match those of Dot11aVideoQosCG, but reserved roaming bandwidth is bounded 0..25
     * here against 0..100 there. Setters store values without checking either range.
     */
    public static final boolean DEFAULT_ADM_CTRL_SUPPORT     = true;
    public static final int DEFAULT_MAX_ADM_BANDWIDTH     = 0;
    public static final long MIN_MAX_ADM_BANDWIDTH 	 = 0;
    public static final long MAX_MAX_ADM_BANDWIDTH 	 = 100;
    public static final int DEFAULT_RESERVED_ROAM_BANDWIDTH     = 0;
    public static final long MIN_RESERVED_ROAM_BANDWIDTH 	 = 0;
    public static final long MAX_RESERVED_ROAM_BANDWIDTH 	 = 25;

    public Class<?> getEntityClass( )
    {
        // Reports the concrete subclass Dot11aVideoQosTemplate, since this class is abstract.
        return Dot11aVideoQosTemplate.class;
    }
    /**
     * Unset fields keep their defaults, so a fresh template copies admission control on and both
     * bandwidths at 0 onto each instance it builds.
     */
    protected boolean admCtrlSupport = DEFAULT_ADM_CTRL_SUPPORT;
    protected int maxAdmBandwidth = DEFAULT_MAX_ADM_BANDWIDTH;
    protected int reservedRoamBandwidth = DEFAULT_RESERVED_ROAM_BANDWIDTH;

    public static final String ADM_CTRL_SUPPORT   = "admCtrlSupport";
    public static final String MAX_ADM_BANDWIDTH   = "maxAdmBandwidth";
    public static final String RESERVED_ROAM_BANDWIDTH   = "reservedRoamBandwidth";

    public boolean getAdmCtrlSupport()
    {
        return admCtrlSupport;
    }

    /**
     * Set method for admCtrlSupport.
     * @param admCtrlSupport Defines the value for admCtrlSupport
     */
    public void setAdmCtrlSupport(final boolean admCtrlSupport)
    {
        this.admCtrlSupport = admCtrlSupport;
    }

    public int getMaxAdmBandwidth()
    {
        return maxAdmBandwidth;
    }

    /**
     * Set method for maxAdmBandwidth.
     * @param maxAdmBandwidth Defines the value for maxAdmBandwidth
     */
    public void setMaxAdmBandwidth(final int maxAdmBandwidth)
    {
        this.maxAdmBandwidth = maxAdmBandwidth;
    }

    public int getReservedRoamBandwidth()
    {
        return reservedRoamBandwidth;
    }

    /**
     * Set method for reservedRoamBandwidth.
     * @param reservedRoamBandwidth Defines the value for reservedRoamBandwidth
     */
    public void setReservedRoamBandwidth(final int reservedRoamBandwidth)
    {
        this.reservedRoamBandwidth = reservedRoamBandwidth;
    }

    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException,
        ObjectNotFoundException, ValidationException
    {
    	// The superclass step runs first, and then the mask is set on this template before
    	// saveObject persists it.
    	super.propagatePartitionMask(partitionMask);
        this.setPartitionMask(partitionMask);
        // Saving down the Object
        Dot11aVideoQosTemplateCG updatedObject = (Dot11aVideoQosTemplateCG)(ObjectManager
                .getInstance().saveObject(this));
    }
    /**
     * Returns true unconditionally; the rebuild path finds the single "Dot11aVideoQos" child of
     * the switch by name.
     */
    public boolean allowedSingleInstanceInContainer()
    {
        return true;
    }
    public TemplateInstance rebuildSingleInstanceForContainer(Switch theSwitch) throws InternalException, ObjectNotFoundException
    {
        Dot11aVideoQos dot11aVideoQos;
        // A missing child raises ObjectNotFoundException from the lookup, which leaves this method
        // as its throws clause allows.
        dot11aVideoQos = (Dot11aVideoQos)
            (ConfigurationService.getInstance().getChildObject(theSwitch, "Dot11aVideoQos"));
        dot11aVideoQos.setTemplate(this);
        dot11aVideoQos.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

            // Copying the three values makes the instance equal to this template on every field
            // that Dot11aVideoQosCG.compliesWith compares, matching the compliant state set above.
            dot11aVideoQos.setAdmCtrlSupport(getAdmCtrlSupport());
            dot11aVideoQos.setMaxAdmBandwidth(getMaxAdmBandwidth());
            dot11aVideoQos.setReservedRoamBandwidth(getReservedRoamBandwidth());

        // Only state 2 is changed, to 3; the instance is returned unsaved.
        if (dot11aVideoQos.getProvisionState() == 2)
        {
            dot11aVideoQos.setProvisionState(3);
        }
        return dot11aVideoQos;
    }
    /**
     * Does not look the instance up or call setTemplate. A TemplateInstance that is not a
     * Dot11aVideoQos fails the cast with ClassCastException.
     */
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance) throws InternalException
    {
        Dot11aVideoQos dot11aVideoQos = (Dot11aVideoQos)templateInstance;

        dot11aVideoQos.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
            dot11aVideoQos.setAdmCtrlSupport(getAdmCtrlSupport());
            dot11aVideoQos.setMaxAdmBandwidth(getMaxAdmBandwidth());
            dot11aVideoQos.setReservedRoamBandwidth(getReservedRoamBandwidth());

        if (dot11aVideoQos.getProvisionState() == 2)
        {
            dot11aVideoQos.setProvisionState(3);
        }
    }
    /**
     * The new instance takes its parent, device IP address and partition mask from the switch
     * before the values are copied. Provision state is left untouched, and nothing is saved.
     */
    public TemplateInstance buildInstanceForContainer(Switch theSwitch)
    {
        Dot11aVideoQos dot11aVideoQos = new Dot11aVideoQos();
        dot11aVideoQos.setParent(theSwitch);
        dot11aVideoQos.setDeviceIpAddress(theSwitch.getDeviceIpAddress());
        dot11aVideoQos.setTemplate(this);
        dot11aVideoQos.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        dot11aVideoQos.setPartitionMask(theSwitch.getPartitionMask());
            dot11aVideoQos.setAdmCtrlSupport(getAdmCtrlSupport());
            dot11aVideoQos.setMaxAdmBandwidth(getMaxAdmBandwidth());
            dot11aVideoQos.setReservedRoamBandwidth(getReservedRoamBandwidth());
        return dot11aVideoQos;
    }
}
