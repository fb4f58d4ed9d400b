/*
 * A template for Dot11anConfig instances, with admin status, radio band, channel bandwidth and MCS
 * data rates, plus a lazily loaded list of MCS config templates. buildInstanceForContainer creates
 * a new instance under a switch with these four settings. reApplyTemplateToInstance writes them
 * onto an existing instance and marks it compliant. propagatePartitionMask lets the superclass
 * act, then stores and saves the mask on this template.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

import java.util.ArrayList;
import java.util.List;

public abstract class Dot11anConfigTemplateCG extends TemplateObject {

	// Class name
	public static final String CLASSNAME = "Dot11anConfigTemplate";

	// Default constants for scalars
	// Default constants for adminStatus
	public static final boolean DEFAULT_ADMIN_STATUS = false;
	// Default constants for radioBand
	public static final int DEFAULT_RADIO_BAND = 2;
	/**
	 * The defaults above select radio band 2, the DOT11N_5 value, and channel bandwidth 3, the
	 * TWENTY value. The instance class starts both at 0.
	 */
	public static final int ENUM_RADIO_BAND_DOT11N_2_4 = 1;
	public static final int ENUM_RADIO_BAND_DOT11N_5 = 2;
	public static final int ENUM_RADIO_BAND__COUNT = 2;
	// Default constants for channelBandwidth
	public static final int DEFAULT_CHANNEL_BANDWIDTH = 3;
	public static final int ENUM_CHANNEL_BANDWIDTH_FIVE = 1;
	public static final int ENUM_CHANNEL_BANDWIDTH_TEN = 2;
	public static final int ENUM_CHANNEL_BANDWIDTH_TWENTY = 3;
	public static final int ENUM_CHANNEL_BANDWIDTH_ABOVEFORTY = 4;
	public static final int ENUM_CHANNEL_BANDWIDTH_BELOWFORTY = 5;
	public static final int ENUM_CHANNEL_BANDWIDTH__COUNT = 5;
	// Default constants for mcsDataRates
	public static final String DEFAULT_MCS_DATA_RATES = "";

	// Constants for scalars
	protected boolean adminStatus = DEFAULT_ADMIN_STATUS;
	public static final String ADMIN_STATUS = "adminStatus";
	protected int radioBand = DEFAULT_RADIO_BAND;
	public static final String RADIO_BAND = "radioBand";
	protected int channelBandwidth = DEFAULT_CHANNEL_BANDWIDTH;
	public static final String CHANNEL_BANDWIDTH = "channelBandwidth";
	protected String mcsDataRates = DEFAULT_MCS_DATA_RATES;
	public static final String MCS_DATA_RATES = "mcsDataRates";

	// List containers
	protected List<ManagedObject> lazyMcsConfigTemplates;
	/**
	 * This names the backing field. getMcsConfigTemplates dereferences detached objects under the
	 * name mcsConfigTemplates.
	 */
	public static final String MCS_CONFIG_TEMPLATES = "lazyMcsConfigTemplates";

	// Constructors
	/** Constructor */
	public Dot11anConfigTemplateCG() {
		super();
	}

	/** Return the entity class */
	@Override
	public Class<?> getEntityClass() {
		return Dot11anConfigTemplate.class;
	}

	// Get/set methods for lazyMcsConfigTemplates
	public List<ManagedObject> getLazyMcsConfigTemplates() {
		return this.lazyMcsConfigTemplates;
	}

	public void setLazyMcsConfigTemplates(List<ManagedObject> lazyMcsConfigTemplates) {
		this.lazyMcsConfigTemplates = lazyMcsConfigTemplates;
	}

	public List<ManagedObject> getMcsConfigTemplates() {
		List<ManagedObject> mcsConfigTemplates;
		// A detached object reads the collection through dereferenceCollection, and an attached
		// one reads the field. A null result becomes a new empty list stored in the field, so the
		// method never returns null.
		if (isDetached()) {
			// Detached objects dereference the lazy collection.
			mcsConfigTemplates = (List<ManagedObject>) dereferenceCollection("mcsConfigTemplates");
		} else {
			mcsConfigTemplates = getLazyMcsConfigTemplates();
		}
		if (mcsConfigTemplates == null) {
			mcsConfigTemplates = new ArrayList<ManagedObject>();
			setLazyMcsConfigTemplates(mcsConfigTemplates);
		}
		return mcsConfigTemplates;
	}

	public void setMcsConfigTemplates(List<ManagedObject> aList) {
		setLazyMcsConfigTemplates(aList);
	}

	/**
	 * Because it goes through getMcsConfigTemplates, the first add creates the backing list when
	 * none exists.
	 */
	public void addToMcsConfigTemplates(ManagedObject anObj) {
		getMcsConfigTemplates().add(anObj);
	}

	public void removeFromMcsConfigTemplates(ManagedObject anObj) {
		getMcsConfigTemplates().remove(anObj);
	}

	// Get/set methods for adminStatus
	public boolean getAdminStatus() {
		return this.adminStatus;
	}

	public void setAdminStatus(boolean adminStatus) {
		this.adminStatus = adminStatus;
	}
	// Get/set methods for radioBand
	public int getRadioBand() {
		return this.radioBand;
	}

	public void setRadioBand(int radioBand) {
		this.radioBand = radioBand;
	}
	// Get/set methods for channelBandwidth
	public int getChannelBandwidth() {
		return this.channelBandwidth;
	}

	public void setChannelBandwidth(int channelBandwidth) {
		this.channelBandwidth = channelBandwidth;
	}
	// Get/set methods for mcsDataRates
	public String getMcsDataRates() {
		return this.mcsDataRates;
	}

	public void setMcsDataRates(String mcsDataRates) {
		this.mcsDataRates = mcsDataRates;
	}

	// **********************************************************
	// Inherited Methods
	// **********************************************************
	@Override
	public void propagatePartitionMask(PartitionMask newMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass runs first, then this template stores the new mask and is saved through
		// ObjectManager.
		super.propagatePartitionMask(newMask);
		this.setPartitionMask(newMask);
		Dot11anConfigTemplateCG current = (Dot11anConfigTemplateCG) ObjectManager.getInstance()
				.saveObject(this);
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance object)
			throws InternalException {

		// The cast makes any non-Dot11anConfig argument fail with a ClassCastException. The
		// instance keeps its template link while compliance and the four settings are rewritten. A
		// provision state of 2 becomes 3 and other states stay as they are.
		Dot11anConfig trunkInterface = (Dot11anConfig)object;
		trunkInterface.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		trunkInterface.setAdminStatus(getAdminStatus());
		trunkInterface.setRadioBand(getRadioBand());
		trunkInterface.setChannelBandwidth(getChannelBandwidth());
		trunkInterface.setMcsDataRates(getMcsDataRates());
		if (trunkInterface.getProvisionState() == 2)
			trunkInterface.setProvisionState(3);
	}

	@Override
	public TemplateInstance buildInstanceForContainer(Switch parent) {
		// The new instance takes the switch's device IP address and partition mask and links to
		// this template as compliant. Its provision state is not set and nothing is saved here.
		Dot11anConfig childObject = new Dot11anConfig();
		childObject.setParent(parent);
		childObject.setDeviceIpAddress(parent.getDeviceIpAddress());
		childObject.setTemplate(this);
		childObject.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		childObject.setPartitionMask(parent.getPartitionMask());
		childObject.setAdminStatus(getAdminStatus());
		childObject.setRadioBand(getRadioBand());
		childObject.setChannelBandwidth(getChannelBandwidth());
		childObject.setMcsDataRates(getMcsDataRates());

		return childObject;
	}

}
