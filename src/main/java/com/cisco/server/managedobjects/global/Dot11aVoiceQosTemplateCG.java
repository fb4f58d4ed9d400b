/*
 * Holds the voice QoS settings that a template pushes onto Dot11aVoiceQos instances. It has one
 * admission-control flag, two bandwidth values, a voice control mode and two feature flags. There
 * are three ways the settings reach an instance, and each copies the same six settings and marks
 * the instance compliant. buildInstanceForContainer creates a new child of a switch.
 * rebuildSingleInstanceForContainer overwrites the child the switch already has.
 * reApplyTemplateToInstance refreshes an instance it is given. propagatePartitionMask lets the
 * superclass act first, then stores the mask here and saves this template through ObjectManager.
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

public abstract class Dot11aVoiceQosTemplateCG extends TemplateObject {

	// Class name
	public static final String CLASSNAME = "Dot11aVoiceQosTemplate";

	// Default constants for scalars
	// Default constants for maxAdmBandwidth
	public static final int DEFAULT_MAX_ADM_BANDWIDTH = 75;
	/**
	 * These bounds go with DEFAULT_MAX_ADM_BANDWIDTH, and the default of 75 lies between 40 and
	 * 85. Nothing in this class checks a value against them.
	 */
	public static final long MIN_MAX_ADM_BANDWIDTH = 40;
	public static final long MAX_MAX_ADM_BANDWIDTH = 85;
	// Default constants for reservedRoamBandwidth
	public static final int DEFAULT_RESERVED_ROAM_BANDWIDTH = 6;
	/**
	 * These bounds go with DEFAULT_RESERVED_ROAM_BANDWIDTH, and the default of 6 lies between 0
	 * and 25.
	 */
	public static final long MIN_RESERVED_ROAM_BANDWIDTH = 0;
	public static final long MAX_RESERVED_ROAM_BANDWIDTH = 25;
	// Default constants for voiceCtrl
	public static final int DEFAULT_VOICE_CTRL = 1;
	/**
	 * The default voiceCtrl of 1 equals ENUM_VOICE_CTRL_LOAD_BASED, so a new template starts in
	 * load-based mode; 2 selects static.
	 */
	public static final int ENUM_VOICE_CTRL_STATIC = 2;
	public static final int ENUM_VOICE_CTRL_LOAD_BASED = 1;
	public static final int ENUM_VOICE_CTRL__COUNT = 2;

	// Constants for scalars
	protected boolean admCtrlSupport = false;
	public static final String ADM_CTRL_SUPPORT = "admCtrlSupport";
	protected int maxAdmBandwidth = DEFAULT_MAX_ADM_BANDWIDTH;
	public static final String MAX_ADM_BANDWIDTH = "maxAdmBandwidth";
	protected int reservedRoamBandwidth = DEFAULT_RESERVED_ROAM_BANDWIDTH;
	public static final String RESERVED_ROAM_BANDWIDTH = "reservedRoamBandwidth";
	protected int voiceCtrl = DEFAULT_VOICE_CTRL;
	public static final String VOICE_CTRL = "voiceCtrl";
	protected boolean isTrafficStreamMetricEnabled = false;
	public static final String IS_TRAFFIC_STREAM_METRIC_ENABLED = "isTrafficStreamMetricEnabled";
	protected boolean isExpeditedBandwidthEnabled = false;
	public static final String IS_EXPEDITED_BANDWIDTH_ENABLED = "isExpeditedBandwidthEnabled";

	// Constructors
	/** Constructor */
	public Dot11aVoiceQosTemplateCG() {
		super();
	}

	/** Return the entity class */
	@Override
	public Class<?> getEntityClass() {
		return Dot11aVoiceQosTemplate.class;
	}

	// Get/set methods for admCtrlSupport
	public boolean getAdmCtrlSupport() {
		return this.admCtrlSupport;
	}

	public void setAdmCtrlSupport(boolean admCtrlSupport) {
		this.admCtrlSupport = admCtrlSupport;
	}
	// Get/set methods for maxAdmBandwidth
	public int getMaxAdmBandwidth() {
		return this.maxAdmBandwidth;
	}

	/**
	 * Stores the value as given with no range check, so a value of 90 is kept even though it lies
	 * above MAX_MAX_ADM_BANDWIDTH.
	 */
	public void setMaxAdmBandwidth(int maxAdmBandwidth) {
		this.maxAdmBandwidth = maxAdmBandwidth;
	}
	// Get/set methods for reservedRoamBandwidth
	public int getReservedRoamBandwidth() {
		return this.reservedRoamBandwidth;
	}

	public void setReservedRoamBandwidth(int reservedRoamBandwidth) {
		this.reservedRoamBandwidth = reservedRoamBandwidth;
	}
	// Get/set methods for voiceCtrl
	public int getVoiceCtrl() {
		return this.voiceCtrl;
	}

	public void setVoiceCtrl(int voiceCtrl) {
		this.voiceCtrl = voiceCtrl;
	}
	// Get/set methods for isTrafficStreamMetricEnabled
	public boolean getIsTrafficStreamMetricEnabled() {
		return this.isTrafficStreamMetricEnabled;
	}

	public void setIsTrafficStreamMetricEnabled(
			boolean isTrafficStreamMetricEnabled) {
		this.isTrafficStreamMetricEnabled = isTrafficStreamMetricEnabled;
	}
	// Get/set methods for isExpeditedBandwidthEnabled
	public boolean getIsExpeditedBandwidthEnabled() {
		return this.isExpeditedBandwidthEnabled;
	}

	public void setIsExpeditedBandwidthEnabled(boolean isExpeditedBandwidthEnabled) {
		this.isExpeditedBandwidthEnabled = isExpeditedBandwidthEnabled;
	}

	// **********************************************************
	// Inherited Methods
	// **********************************************************
	@Override
	public void propagatePartitionMask(PartitionMask newMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass handles the mask first. This template then records the mask and is
		// persisted through the ObjectManager singleton.
		super.propagatePartitionMask(newMask);
		this.setPartitionMask(newMask);
		Dot11aVoiceQosTemplateCG current = (Dot11aVoiceQosTemplateCG) ObjectManager.getInstance()
				.saveObject(this);
	}

	@Override
	public boolean allowedSingleInstanceInContainer() {
		// Returning true declares that a container holds a single instance of this template.
		// rebuildSingleInstanceForContainer handles that case by reusing the existing child.
		return true;
	}
	
	@Override
	public TemplateInstance rebuildSingleInstanceForContainer(Switch parent)
			throws InternalException, ObjectNotFoundException {
		// Looks up the switch's existing child by the type name Dot11aVoiceQos and overwrites it
		// in place. Unlike buildInstanceForContainer, this leaves the child's parent, device
		// address and partition mask as they were.
		ConfigurationService cs = ConfigurationService.getInstance();
		Dot11aVoiceQos qos = (Dot11aVoiceQos)cs
				.getChildObject(parent, "Dot11aVoiceQos");

		qos.setTemplate(this);
		qos.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		qos.setAdmCtrlSupport(getAdmCtrlSupport());
		qos.setMaxAdmBandwidth(getMaxAdmBandwidth());
		qos.setReservedRoamBandwidth(getReservedRoamBandwidth());
		qos.setVoiceCtrl(getVoiceCtrl());
		qos.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
		qos.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());
		// Only a provision state of 2 is moved to 3; every other state is returned unchanged.
		if (qos.getProvisionState() == 2)
			qos.setProvisionState(3);
		return qos;
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance object)
			throws InternalException {

		// Keeps the instance's existing template link and refreshes only compliance, the six
		// settings and the provision state. An argument that is not a Dot11aVoiceQos fails the
		// cast with a ClassCastException.
		Dot11aVoiceQos qos = (Dot11aVoiceQos)object;
		qos.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		qos.setAdmCtrlSupport(getAdmCtrlSupport());
		qos.setMaxAdmBandwidth(getMaxAdmBandwidth());
		qos.setReservedRoamBandwidth(getReservedRoamBandwidth());
		qos.setVoiceCtrl(getVoiceCtrl());
		qos.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
		qos.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());
		if (qos.getProvisionState() == 2)
			qos.setProvisionState(3);
	}

	@Override
	public TemplateInstance buildInstanceForContainer(Switch parent) {
		// Creates a new instance bound to the switch, taking its device IP address and partition
		// mask, and links it to this template as compliant. No provision state is set and nothing
		// is saved here.
		Dot11aVoiceQos childObject = new Dot11aVoiceQos();
		childObject.setParent(parent);
		childObject.setDeviceIpAddress(parent.getDeviceIpAddress());
		childObject.setTemplate(this);
		childObject.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		childObject.setPartitionMask(parent.getPartitionMask());
		childObject.setAdmCtrlSupport(getAdmCtrlSupport());
		childObject.setMaxAdmBandwidth(getMaxAdmBandwidth());
		childObject.setReservedRoamBandwidth(getReservedRoamBandwidth());
		childObject.setVoiceCtrl(getVoiceCtrl());
		childObject.setIsTrafficStreamMetricEnabled(getIsTrafficStreamMetricEnabled());
		childObject.setIsExpeditedBandwidthEnabled(getIsExpeditedBandwidthEnabled());

		return childObject;
	}

}
