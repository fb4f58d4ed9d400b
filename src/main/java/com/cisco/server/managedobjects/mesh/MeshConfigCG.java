/*
 * Holds one device's mesh settings (range, MAC filter, backhaul client, background scanning and
 * authentication mode) as a persistent object that can be tied to a MeshConfigTemplate. The fields
 * start at the class defaults and change only through setters that store values unchecked.
 * compliesWith reports whether the object still matches a given template, lookupTemplateObject
 * queries ConfigurationService for an existing template other than the filler one, and
 * buildTemplateObject creates a new template from the current values. propagatePartitionMask
 * stamps a new partition mask on the object and saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.mesh;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * MeshConfig class defining template controlled object.
 */
public abstract class MeshConfigCG extends TemplateInstance
{
	/**
	 * MeshConfig class.
	 * A persistent internal representation of a Mesh Config
	 */
	public static final String CLASSNAME = "MeshConfig";
	/** Constant default mesh range*/
	public static final long DEFAULT_MESH_RANGE = 12000;
	/** Constant minimum mesh range*/
	public static final long MIN_MESH_RANGE = 150;
	/** Constant maximum mesh range*/
	public static final long MAX_MESH_RANGE = 132000;
	/** Constant default MAC filter enable state*/
	public static final boolean DEFAULT_MAC_FILTER = true;
	/** Constant default backhaul client enable state*/
	public static final boolean DEFAULT_BACKHAUL_CLIENT = false;
	/** Constant default background scanning enable state*/
	public static final boolean DEFAULT_BACKGROUND_SCANNING = true;
	/** Constant default authentication mode (no authentication)*/
	public static final int DEFAULT_AUTHENTICATION_MODE = 1;
	/** Constant Integer defining Enum indicating the no authentication required mode*/
	public static final int ENUM_AUTHENTICATION_MODE_NONE = 1;
	/** Constant Integer defining Enum indicating the eap authentication required mode*/
	public static final int ENUM_AUTHENTICATION_MODE_EAP = 2;
	/** Constant Integer defining Enum indicating the psk authentication required mode */
	public static final int ENUM_AUTHENTICATION_MODE_PSK = 3;
	/** Counter for number of possible authentication modes*/
	public static final int ENUM_AUTHENTICATION_MODE__COUNT = 3;

	/** Mesh range of this configuration*/
	protected long meshRange = DEFAULT_MESH_RANGE;
	/** MAC filter enable state of this configuration*/
	protected boolean macFilter = DEFAULT_MAC_FILTER;
	/** Backhaul client enable state of this configuration*/
	protected boolean backhaulClient = DEFAULT_BACKHAUL_CLIENT;
	/** Background scanning enable state of this configuration*/
	protected boolean backgroundScanning = DEFAULT_BACKGROUND_SCANNING;
	/** Authentication mode of this configuration*/
	protected int authenticationMode = DEFAULT_AUTHENTICATION_MODE;

	/** Enumerated property names of this object's properties */
	public static final String MESH_RANGE           = "meshRange";
	/**
	 * These strings equal the field names they label. MAC_FILTER names a property that
	 * MeshConfigTemplateCG does not declare, so that property has no template counterpart.
	 */
	public static final String MAC_FILTER           = "macFilter";
	public static final String BACKHAUL_CLIENT      = "backhaulClient";
	public static final String BACKGROUND_SCANNING  = "backgroundScanning";
	public static final String AUTHENTICATION_MODE  = "authenticationMode";

	/**
	 * Returns the persistent entity class of this object
	*/
	public Class<?> getEntityClass() { return MeshConfig.class; }

	/**
	 * Accessor - Get the mesh range
	*/
	public long getMeshRange() {
		// Starts at DEFAULT_MESH_RANGE (12000), the same value MeshConfigTemplateCG declares
		// separately. If one default changes without the other, a new config and a new template no
		// longer match.
		return meshRange;
	}

	/**
	 * Accessor - Set the mesh range
	 * @param meshRange - the mesh range
	*/
	public void setMeshRange(long meshRange) {
		// Stored as given: MIN_MESH_RANGE (150) and MAX_MESH_RANGE (132000) are not consulted
		// here, so a value of 100 is kept as 100, and any bounds check has to happen before this
		// call.
		this.meshRange = meshRange;
	}

	/**
	 * Accessor - Get if macFilter is enabled
	*/
	public boolean getMacFilter() {
		return macFilter;
	}

	/**
	 * Accessor - Set if macFilter is enabled
	 * @param macFilter - if true, macFilter is enabled
	*/
	public void setMacFilter(boolean macFilter) {
		// macFilter belongs to this object alone. compliesWith ignores it and buildTemplateObject
		// does not copy it, because the template class has no such field, so changing it never
		// affects template compliance.
		this.macFilter = macFilter;
	}

	/**
	 * Accessor - Get if backhaulClient is enabled
	*/
	public boolean getBackhaulClient() {
		return backhaulClient;
	}

	/**
	 * Accessor - Set if backhaulClient is enabled
	 * @param backhaulClient - if true, backhaulClient is enabled
	*/
	public void setBackhaulClient(boolean backhaulClient) {
		this.backhaulClient = backhaulClient;
	}

	/**
	 * Accessor - Get if backgroundScanning is enabled
	*/
	public boolean getBackgroundScanning() {
		return backgroundScanning;
	}

	/**
	 * Accessor - Set if backgroundScanning is enabled
	 * @param backgroundScanning - if true, backgroundScanning is enabled
	*/
	public void setBackgroundScanning(boolean backgroundScanning) {
		this.backgroundScanning = backgroundScanning;
	}

	/**
	 * Accessor - Get the authentication mode
	*/
	public int getAuthenticationMode() {
		// Defaults to ENUM_AUTHENTICATION_MODE_NONE (1).
		return authenticationMode;
	}

	/**
	 * Accessor - Set the authentication mode
	 * @param authenticationMode - one of the ENUM_AUTHENTICATION_MODE values
	*/
	public void setAuthenticationMode(int authenticationMode) {
		// Any int is kept; nothing limits it to 1 through ENUM_AUTHENTICATION_MODE__COUNT (3).
		this.authenticationMode = authenticationMode;
	}

	/**
	 * propagate partitionMask to related object (reflexive)
	 * @param   value new value - new value to set
	 * @throws  InternalException encapsulate unexpected error condition
	 */
	public void propagatePartitionMask(PartitionMask value)
	throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Same order as in the other persistent classes: base class first, then this object's
		// mask, then the save. An exception at any step stops the later steps.
		super.propagatePartitionMask(value); // propagate to contents
		setPartitionMask(value); // set mask attr. of self
		// Saves the object so the new mask is persisted; exceptions from the save pass to the
		// caller.
		MeshConfigCG refreshed = (MeshConfigCG)ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Returns a string naming this object.
	 * @return  a string description.
	 */
	public String getObjectName() {
		// The label is "Mesh Configuration " followed by the device IP address from the base
		// class; for example, address D gives "Mesh Configuration D", and a null address prints as
		// null.
		StringBuilder sb = new StringBuilder();
		sb.append("Mesh Configuration ");
		sb.append(getDeviceIpAddress());
		return sb.toString();
	}

	/**
	 * Check if this object complies with the template and has no overrides
	 * @return true if no property has been overriden, otherwise false
	 */
	public boolean compliesWith(TemplateObject template)
	{
		// Fails for null and for any other template type, because instanceof is false in both
		// cases; only a MeshConfigTemplate can report compliance.
		if (!(template instanceof MeshConfigTemplate)) { return false;}

		MeshConfigTemplate mct = (MeshConfigTemplate)template;
		// Four fields are compared for exact equality, and the first mismatch returns false; for
		// example, a meshRange of 12000 against a template range of 15000 fails here at once.
		if (mct.getMeshRange() != getMeshRange())                      {return false;}
		if (mct.getBackhaulClient() != getBackhaulClient())            {return false;}
		if (mct.getBackgroundScanning() != getBackgroundScanning())    {return false;}
		if (mct.getAuthenticationMode() != getAuthenticationMode())    {return false;}

		// Reached only when range, backhaul client, background scanning and authentication mode
		// all match; macFilter plays no part.
		return true;
	}

	/**
	 * Looks up a MeshConfigTemplate other than the filler template
	 * @return the first matching template, or null if there is none
	 */
	protected TemplateObject lookupTemplateObject() throws InternalException
	{
		Properties equalityMatches = new Properties();
		Collection isNullCriteria = new ArrayList<>();
		QueryCriteria criteria = new QueryCriteria(MeshConfigTemplate.class);
		ExpressionList expressions = Exprs.andList();
		for (String property : (Collection<String>) isNullCriteria) {
			expressions.add(Exprs.isNull(property));
		}
		if (!equalityMatches.isEmpty()) {
			expressions.add(Exprs.allEq(equalityMatches));
		}
		// Excludes the template named FILLER_TEMPLATE, so that entry is never returned as a
		// candidate template.
		expressions.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
		criteria.setExpression(expressions);

		// Runs the query through ConfigurationService. When several templates match, the first in
		// the returned list is used, and no ordering is set on the criteria here, so which one
		// comes first is up to the service. An empty list yields null.
		List candidates = ConfigurationService.getInstance().getObjectsByQuery(criteria);
		return candidates.isEmpty() ? null : (TemplateObject)candidates.get(0);
	}


	/**
	 * Builds a new template from the values of this object
	 * @return the template built from this instance.
	 */
	protected TemplateObject buildTemplateObject()
	{
		// Copies the four template-backed values into a new MeshConfigTemplate. macFilter is left
		// out because the template has no such property, and nothing here saves the new template
		// or links it to this object.
		MeshConfigTemplate candidate = new MeshConfigTemplate();
		candidate.setMeshRange(getMeshRange());
		candidate.setBackhaulClient(getBackhaulClient());
		candidate.setBackgroundScanning(getBackgroundScanning());
		candidate.setAuthenticationMode(getAuthenticationMode());
		return candidate;
	}
}
