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

/**
 * This represents the template of the 802.11b/802.11g Voice QoS parameters.
 */
public abstract class Dot11bVoiceQosTemplateCG extends TemplateObject {
    /**
     * Type name without the CG suffix, matching the class returned by getEntityClass.
     */
    public static final String CLASSNAME = "Dot11bVoiceQosTemplate";

    /**
     * Default value of the field <code>maxAdmBandwidth</code>.
     */
    public static final int DEFAULT_MAX_ADM_BANDWIDTH = 75;

    /**
     * Minimum value of the field <code>maxAdmBandwidth</code>.
     */
    public static final long MIN_MAX_ADM_BANDWIDTH = 40;

    /**
     * Maximum value of the field <code>maxAdmBandwidth</code>.
     */
    public static final long MAX_MAX_ADM_BANDWIDTH = 85;

    /**
     * Default value of the field <code>reservedRoamBandwidth</code>.
     */
    public static final int DEFAULT_RESERVED_ROAM_BANDWIDTH = 6;

    /**
     * Minimum value of the field <code>reservedRoamBandwidth</code>.
     */
    public static final long MIN_RESERVED_ROAM_BANDWIDTH = 0;

    /**
     * Maximum value of the field <code>reservedRoamBandwidth</code>.
     */
    public static final long MAX_RESERVED_ROAM_BANDWIDTH = 25;

    /**
     * Default value of the field <code>voiceCtrl</code>.
     */
    public static final int DEFAULT_VOICE_CTRL = 1;

    /**
     * Value of the enumerated field <code>voiceCtrl</code>.
     */
    public static final int ENUM_VOICE_CTRL_STATIC = 2;

    /**
     * Value of the enumerated field <code>voiceCtrl</code>.
     */
    public static final int ENUM_VOICE_CTRL_LOAD_BASED = 1;

    /**
     * Represents the number of enum values in field
     * <code>voiceCtrl</code>.
     */
    public static final int ENUM_VOICE_CTRL__COUNT = 2;


    /**
     * The field indicates
     * the state of the Call Admission control.
     * Values are as follows:
     * <ul compact=true>
     * <li>true - Enabled.
     * <li>false - Disabled. This is the default value.
     * </ul>
     */
    protected boolean admCtrlSupport = false;

    /**
     * Defines the Maximum
     * percent of radio bandwidth to be used for voice calls.
     */
    protected  int maxAdmBandwidth = DEFAULT_MAX_ADM_BANDWIDTH;

    /**
     * Defines the
     * percentage of radio bandwidth to be reserved specifically to support
     * roaming clients.
     */
    protected  int reservedRoamBandwidth = DEFAULT_RESERVED_ROAM_BANDWIDTH;

    /**
     * The field indicates
     * the Voice Admission Control type.
     * Values are as follows:
     * <ul compact=true>
     * <li>1 : Load Based
     * <li>2 : Static
     * </ul>
     */
    protected  int voiceCtrl = DEFAULT_VOICE_CTRL;

    /**
     * The field indicates
     * if Traffic Stream Metric should be enabled.
     * Values are as follows:
     * <ul compact=true>
     * <li>true - Enabled.
     * <li>false - Disabled. This is the default value.
     * </ul>
     */
    protected boolean isTrafficStreamMetricEnabled = false;

    /**
     * The field indicates
     * if basic voice is enabled.
     * Values are as follows:
     * <ul compact=true>
     * <li>true - Enabled.
     * <li>false - Disabled. This is the default value.
     * </ul>
     */
    protected boolean isExpeditedBandwidthEnabled = false;


    /**
     * Represents the admCtrlSupport attribute.
     */
    public static final String ADM_CTRL_SUPPORT = "admCtrlSupport";

    /**
     * Represents the maxAdmBandwidth attribute.
     */
    public static final String MAX_ADM_BANDWIDTH = "maxAdmBandwidth";

    /**
     * Represents the reservedRoamBandwidth attribute.
     */
    public static final String RESERVED_ROAM_BANDWIDTH = "reservedRoamBandwidth";

    /**
     * Represents the voiceCtrl attribute.
     */
    public static final String VOICE_CTRL = "voiceCtrl";

    /**
     * Represents the isTrafficStreamMetricEnabled attribute.
     */
    public static final String IS_TRAFFIC_STREAM_METRIC_ENABLED = "isTrafficStreamMetricEnabled";

    /**
     * Represents the isExpeditedBandwidthEnabled attribute.
     */
    public static final String IS_EXPEDITED_BANDWIDTH_ENABLED = "isExpeditedBandwidthEnabled";


    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete subclass, since this class is abstract.
        return Dot11bVoiceQosTemplate.class;
    }

    /**
     * Returns the value of the admCtrlSupport attribute. The field indicates the state of the Call Admission control.
     * Values are as follows:
     * <ul compact=true>
     * <li>true - Enabled.
     * <li>false - Disabled. This is the default value.
     * </ul>
     */
    public boolean getAdmCtrlSupport() {
        return admCtrlSupport;
    }

    /**
     * Sets the admCtrlSupport attribute.
     */
    public void setAdmCtrlSupport(boolean admCtrlSupport_) {
        this.admCtrlSupport = admCtrlSupport_;
    }

    /**
     * Returns the value of the maxAdmBandwidth attribute. Defines the Maximum percent of radio bandwidth to be used for voice calls.
     */
    public int getMaxAdmBandwidth() {
        return maxAdmBandwidth;
    }

    /**
     * Sets the maxAdmBandwidth attribute.
     */
    public void setMaxAdmBandwidth(int maxAdmBandwidth_) {
        // No range check is made here; the declared limits are MIN_MAX_ADM_BANDWIDTH and
        // MAX_MAX_ADM_BANDWIDTH, 40 and 85, with 75 as the default.
        this.maxAdmBandwidth = maxAdmBandwidth_;
    }

    /**
     * Returns the value of the reservedRoamBandwidth attribute. Defines the percentage of radio bandwidth to be reserved specifically to support roaming clients.
     */
    public int getReservedRoamBandwidth() {
        return reservedRoamBandwidth;
    }

    /**
     * Sets the reservedRoamBandwidth attribute.
     */
    public void setReservedRoamBandwidth(int reservedRoamBandwidth_) {
        // No range check is made here; the declared limits are 0 and 25, with 6 as the default.
        this.reservedRoamBandwidth = reservedRoamBandwidth_;
    }

    /**
     * Returns the value of the voiceCtrl attribute. The field indicates the Voice Admission Control type.
     * Values are as follows:
     * <ul compact=true>
     * <li>1 : Load Based
     * <li>2 : Static
     * </ul>
     */
    public int getVoiceCtrl() {
        return voiceCtrl;
    }

    /**
     * Sets the voiceCtrl attribute.
     */
    public void setVoiceCtrl(int voiceCtrl_) {
        // Expected values are ENUM_VOICE_CTRL_LOAD_BASED (1) and ENUM_VOICE_CTRL_STATIC (2); any
        // other int is stored unchanged.
        this.voiceCtrl = voiceCtrl_;
    }

    /**
     * Returns the value of the isTrafficStreamMetricEnabled attribute. The field indicates if Traffic Stream Metric should be enabled.
     * Values are as follows:
     * <ul compact=true>
     * <li>true - Enabled.
     * <li>false - Disabled. This is the default value.
     * </ul>
     */
    public boolean getIsTrafficStreamMetricEnabled() {
        return isTrafficStreamMetricEnabled;
    }

    /**
     * Sets the isTrafficStreamMetricEnabled attribute.
     */
    public void setIsTrafficStreamMetricEnabled(boolean isTrafficStreamMetricEnabled_) {
        this.isTrafficStreamMetricEnabled = isTrafficStreamMetricEnabled_;
    }

    /**
     * Returns the value of the isExpeditedBandwidthEnabled attribute. The field indicates if basic voice is enabled.
     * Values are as follows:
     * <ul compact=true>
     * <li>true - Enabled.
     * <li>false - Disabled. This is the default value.
     * </ul>
     */
    public boolean getIsExpeditedBandwidthEnabled() {
        return isExpeditedBandwidthEnabled;
    }

    /**
     * Sets the isExpeditedBandwidthEnabled attribute.
     */
    public void setIsExpeditedBandwidthEnabled(boolean isExpeditedBandwidthEnabled_) {
        this.isExpeditedBandwidthEnabled = isExpeditedBandwidthEnabled_;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        // The mask is set on this object after the superclass call and before the save, so the
        // saved copy carries the new mask.
        setPartitionMask(partitionMask);
        Dot11bVoiceQosTemplateCG savedObj = (Dot11bVoiceQosTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public boolean allowedSingleInstanceInContainer() {
        // Marks this template as having a single instance per container;
        // rebuildSingleInstanceForContainer relies on that by fetching the existing child.
        return true;
    }

    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch container) throws InternalException, ObjectNotFoundException {
        // Reuses the container's existing "Dot11bVoiceQos" child instead of creating one, and the
        // cast requires that child to be a Dot11bVoiceQos.
        Dot11bVoiceQos instance = (Dot11bVoiceQos) ConfigurationService.getInstance().getChildObject(
                                             container, "Dot11bVoiceQos");
        instance.setTemplate(this);
        // Compliance state 2 is the value written by every path in this class that ties an
        // instance to this template.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // These six copies must list the same fields as reApplyTemplateToInstance and
        // buildInstanceForContainer, or the three paths leave instances with different values.
        instance.setAdmCtrlSupport(getAdmCtrlSupport());
        instance.setMaxAdmBandwidth(getMaxAdmBandwidth());
        instance.setReservedRoamBandwidth(getReservedRoamBandwidth());
        instance.setVoiceCtrl(getVoiceCtrl());
        instance.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
        instance.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());

        // Only provision state 2 is moved to 3; an instance in any other provision state keeps it.
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }

        // This method returns the updated instance without saving it.
        return instance;
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance i) throws InternalException {
        // Any TemplateInstance other than a Dot11bVoiceQos fails here with a ClassCastException.
        // Unlike the rebuild path, this path does not reset the template link.
        Dot11bVoiceQos instance = (Dot11bVoiceQos) i;
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setAdmCtrlSupport(getAdmCtrlSupport());
        instance.setMaxAdmBandwidth(getMaxAdmBandwidth());
        instance.setReservedRoamBandwidth(getReservedRoamBandwidth());
        instance.setVoiceCtrl(getVoiceCtrl());
        instance.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
        instance.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch container) {
        // Builds a fresh, unsaved instance. Unlike the other two apply paths, it leaves the
        // provision state at whatever the new object starts with.
        Dot11bVoiceQos instance = new Dot11bVoiceQos();

        instance.setParent(container);
        instance.setDeviceIpAddress(container.getDeviceIpAddress());

        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Parent, device address and partition mask all come from the container, so the instance
        // takes the container's partition, not this template's.
        instance.setPartitionMask(container.getPartitionMask());

        instance.setAdmCtrlSupport(getAdmCtrlSupport());
        instance.setMaxAdmBandwidth(getMaxAdmBandwidth());
        instance.setReservedRoamBandwidth(getReservedRoamBandwidth());
        instance.setVoiceCtrl(getVoiceCtrl());
        instance.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
        instance.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());

        return instance;
    }


}
