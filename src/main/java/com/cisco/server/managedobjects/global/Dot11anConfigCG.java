/*
 * Holds an instance's radio band, admin status, channel bandwidth and MCS data rates, plus a
 * lazily loaded list of MCS configs. compliesWith and buildTemplateObject work from the same four
 * scalars. A template built from an instance therefore complies with that instance.
 * lookupTemplateObject queries Dot11anConfigTemplate objects instead of building one and takes the
 * first non-filler result. getObjectName forms a label from the device address and radio band.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

public abstract class Dot11anConfigCG extends TemplateInstance {

	// Class name
	public static final String CLASSNAME = "Dot11anConfig";

	// Default constants for scalars
	// Default constants for radioBand
	public static final int ENUM_RADIO_BAND_DOT11N_2_4 = 1;
	/**
	 * radioBand and channelBandwidth start at 0, which is none of these enum values, so a new
	 * instance has no band or bandwidth until a setter runs.
	 */
	public static final int ENUM_RADIO_BAND_DOT11N_5 = 2;
	public static final int ENUM_RADIO_BAND__COUNT = 2;
	// Default constants for adminStatus
	public static final boolean DEFAULT_ADMIN_STATUS = false;
	// Default constants for channelBandwidth
	public static final int ENUM_CHANNEL_BANDWIDTH_FIVE = 1;
	public static final int ENUM_CHANNEL_BANDWIDTH_TEN = 2;
	public static final int ENUM_CHANNEL_BANDWIDTH_TWENTY = 3;
	public static final int ENUM_CHANNEL_BANDWIDTH_ABOVEFORTY = 4;
	public static final int ENUM_CHANNEL_BANDWIDTH_BELOWFORTY = 5;
	public static final int ENUM_CHANNEL_BANDWIDTH__COUNT = 5;
	// Default constants for mcsDataRates
	public static final String DEFAULT_MCS_DATA_RATES = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";

	// Constants for scalars
	protected int radioBand = 0;
	public static final String RADIO_BAND = "radioBand";
	protected boolean adminStatus = DEFAULT_ADMIN_STATUS;
	public static final String ADMIN_STATUS = "adminStatus";
	protected int channelBandwidth = 0;
	public static final String CHANNEL_BANDWIDTH = "channelBandwidth";
	/**
	 * compliesWith compares this string with String.equals, so any textual difference breaks
	 * compliance, spacing included.
	 */
	protected String mcsDataRates = DEFAULT_MCS_DATA_RATES;
	public static final String MCS_DATA_RATES = "mcsDataRates";

	// List containers
	protected List<ManagedObject> lazyMcsConfigs;
	/**
	 * This names the backing field. getMcsConfigs uses the different name mcsConfigs when it
	 * dereferences a detached object.
	 */
	public static final String MCS_CONFIGS = "lazyMcsConfigs";

	// Constructors
	/** Constructor */
	public Dot11anConfigCG() {
		super();
	}

	/** Return the entity class */
	@Override
	public Class<?> getEntityClass() {
		return Dot11anConfig.class;
	}

	// Get/set methods for lazyMcsConfigs
	public List<ManagedObject> getLazyMcsConfigs() {
		return this.lazyMcsConfigs;
	}

	public void setLazyMcsConfigs(List<ManagedObject> lazyMcsConfigs) {
		this.lazyMcsConfigs = lazyMcsConfigs;
	}

	public List<ManagedObject> getMcsConfigs() {
		List<ManagedObject> mcsConfigs;
		// Detached objects read the collection through dereferenceCollection, while attached ones
		// read the field. A null result in either case is replaced by a new empty list stored in
		// the field, so callers never receive null.
		if (isDetached()) {
			// Detached objects dereference the lazy collection.
			mcsConfigs = (List<ManagedObject>) dereferenceCollection("mcsConfigs");
		} else {
			mcsConfigs = getLazyMcsConfigs();
		}
		if (mcsConfigs == null) {
			mcsConfigs = new ArrayList<ManagedObject>();
			setLazyMcsConfigs(mcsConfigs);
		}
		return mcsConfigs;
	}

	public void setMcsConfigs(List<ManagedObject> aList) {
		setLazyMcsConfigs(aList);
	}

	/**
	 * Goes through getMcsConfigs, so the first add on an object without a list creates one.
	 */
	public void addToMcsConfigs(ManagedObject anObj) {
		getMcsConfigs().add(anObj);
	}

	public void removeFromMcsConfigs(ManagedObject anObj) {
		// List.remove(Object) drops only the first element equal to anObj and ignores one that is
		// absent.
		getMcsConfigs().remove(anObj);
	}

	// Get/set methods for radioBand
	public int getRadioBand() {
		return this.radioBand;
	}

	public void setRadioBand(int radioBand) {
		this.radioBand = radioBand;
	}
	// Get/set methods for adminStatus
	public boolean getAdminStatus() {
		return this.adminStatus;
	}

	public void setAdminStatus(boolean adminStatus) {
		this.adminStatus = adminStatus;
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
		// The superclass acts first, then the mask is stored on this instance and the instance is
		// saved through ObjectManager.
		super.propagatePartitionMask(newMask);
		this.setPartitionMask(newMask);
		Dot11anConfigCG current = (Dot11anConfigCG) ObjectManager.getInstance()
				.saveObject(this);
	}
	
	@Override
	public String getObjectName() {
		// For device address A and radio band 2 this yields "Dot11 a Parameters A/2"; an unset
		// band appears as "/0".
		StringBuilder sb = new StringBuilder();
		sb.append("Dot11 a Parameters ");
		sb.append(getDeviceIpAddress());
		sb.append("/" + getRadioBand());
		return sb.toString();
	}
	
	@Override
	public boolean compliesWith(TemplateObject template) {
		// Compliance needs equal admin status, radio band and channel bandwidth, then matching MCS
		// rates. Two null rates match, and a null template rate fails against a set instance rate.
		// A set template rate must equal the instance's string, so a null instance rate then
		// fails.
		if (!(template instanceof Dot11anConfigTemplate))
			return false;

		Dot11anConfigTemplate childTemplate = (Dot11anConfigTemplate) template;
		if (!(childTemplate.getAdminStatus() == getAdminStatus()))
			return false;
		if (!(childTemplate.getRadioBand() == getRadioBand()))
			return false;
		if (!(childTemplate.getChannelBandwidth() == getChannelBandwidth()))
			return false;
		if (childTemplate.getMcsDataRates() == null
				&& getMcsDataRates() != null)
			return false;
		else if (childTemplate.getMcsDataRates() != null
				&& !childTemplate.getMcsDataRates().equals(getMcsDataRates()))
			return false;
		return true;
	}
	
	@Override
	protected TemplateObject lookupTemplateObject() throws InternalException {

		// Both collections start empty, so no isNull terms or allEq term are added. The query
		// matches any Dot11anConfigTemplate whose templateName is not FILLER_TEMPLATE, whatever
		// its settings.
		Collection<String> ifNullFields = new ArrayList<String>();
		Properties allEqProps = new Properties();
		QueryCriteria queryCriteria = new QueryCriteria(
				Dot11anConfigTemplate.class);
		ExpressionList fieldList = Exprs.andList();
		for (String ifNullField : ifNullFields) {
			fieldList.add(Exprs.isNull(ifNullField));
		}
		if (allEqProps.isEmpty() == false)
			fieldList.add(Exprs.allEq(allEqProps));

		fieldList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));

		queryCriteria.setExpression(fieldList);

		List templates = ConfigurationService.getInstance()
				.getObjectsByQuery(queryCriteria);

		// When several templates match, the first returned is used; an empty result yields null.
		return templates.isEmpty() ? null : (TemplateObject) templates.get(0);
	}

	@Override
	protected TemplateObject buildTemplateObject() {
		// Copies the four fields compliesWith checks, so this instance complies with the result, a
		// null rate included. The new template is not saved here.
		Dot11anConfigTemplate template = new Dot11anConfigTemplate();
		template.setAdminStatus(getAdminStatus());
		template.setRadioBand(getRadioBand());
		template.setChannelBandwidth(getChannelBandwidth());
		template.setMcsDataRates(getMcsDataRates());
		return template;
	}

}
