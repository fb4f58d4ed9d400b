/*
 * Holds the default mesh settings (range, backhaul client, background scanning, authentication
 * mode) from which MeshConfig objects are built and kept in line. A Switch container holds a
 * single instance, so rebuildSingleInstanceForContainer fetches the switch's existing MeshConfig
 * and overwrites its values, reApplyTemplateToInstance overwrites an instance already in hand, and
 * buildInstanceForContainer creates a new one under the switch. Each path copies the same four
 * values and sets compliance state 2; the two update paths also move provision state 2 to 3. The
 * defaults repeat those in MeshConfigCG, so a fresh template and a fresh config agree until either
 * one changes.
 */
package com.cisco.server.managedobjects.mesh;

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
 * MeshConfigTemplate class.
 * A persistent internal representation of a Mesh Template
 * Base class defining MeshConfig default configuration.
 */
public abstract class MeshConfigTemplateCG extends TemplateObject
{
	/** Class name of MeshConfigTemplates */
	public static final String CLASSNAME = "MeshConfigTemplate";
	/** Constant default mesh range*/
	public static final long DEFAULT_MESH_RANGE = 12000;
	/** Constant minimum mesh range*/
	public static final long MIN_MESH_RANGE = 150;
	/** Constant maximum mesh range*/
	public static final long MAX_MESH_RANGE = 132000;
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
	/** Constant Integer defining Enum indicating the psk authentication required mode*/
	public static final int ENUM_AUTHENTICATION_MODE_PSK = 3;
	/** Counter for number of possible authentication modes */
	public static final int ENUM_AUTHENTICATION_MODE__COUNT = 3;

	/** Mesh range of this template*/
	protected long meshRange = DEFAULT_MESH_RANGE;
	/** Backhaul client enable state for this template*/
	protected boolean backhaulClient = DEFAULT_BACKHAUL_CLIENT;
	/** Background scanning enable state for this template*/
	protected boolean backgroundScanning = DEFAULT_BACKGROUND_SCANNING;
	/** Authentication mode for this template*/
	protected int authenticationMode = DEFAULT_AUTHENTICATION_MODE;

	/** Enumerated property names of this object's properties */
	public static final String MESH_RANGE           = "meshRange";
	/**
	 * MESH_RANGE through AUTHENTICATION_MODE use the same strings as in MeshConfigCG, so each
	 * template property and its instance property share one name.
	 */
	public static final String BACKHAUL_CLIENT      = "backhaulClient";
	public static final String BACKGROUND_SCANNING  = "backgroundScanning";
	public static final String AUTHENTICATION_MODE  = "authenticationMode";

	/**
	 * Returns the persistent entity class of this object
	*/
	public Class<?> getEntityClass() { return MeshConfigTemplate.class; }

	/**
	 * Accessor - Get the mesh range of this template
	 * @return the mesh range
	 */
	public long getMeshRange() {
		return meshRange;
	}

	/**
	 * Accessor - Set the mesh range of this template
	 * @param meshRange - the mesh range
	 */
	public void setMeshRange(long meshRange) {
		// No check against MIN_MESH_RANGE or MAX_MESH_RANGE is made here; the value passes
		// unchanged into every instance this template builds or updates.
		this.meshRange = meshRange;
	}

	/**
	 * Accessor - Get if backhaulClient is enabled on this template
	 * @return true if enabled
	 */
	public boolean getBackhaulClient() {
		return backhaulClient;
	}

	/**
	 * Accessor - Set if backhaulClient is enabled on this template
	 * @param backhaulClient - if true, backhaulClient is enabled
	 */
	public void setBackhaulClient(boolean backhaulClient) {
		this.backhaulClient = backhaulClient;
	}

	/**
	 * Accessor - Get if backgroundScanning is enabled on this template
	 * @return true if enabled
	 */
	public boolean getBackgroundScanning() {
		return backgroundScanning;
	}

	/**
	 * Accessor - Set if backgroundScanning is enabled on this template
	 * @param backgroundScanning - if true, backgroundScanning is enabled
	 */
	public void setBackgroundScanning(boolean backgroundScanning) {
		this.backgroundScanning = backgroundScanning;
	}

	/**
	 * Accessor - Get the authentication mode of this template
	 * @return one of the ENUM_AUTHENTICATION_MODE values
	 */
	public int getAuthenticationMode() {
		return authenticationMode;
	}

	/**
	 * Accessor - Set the authentication mode of this template
	 * @param authenticationMode - one of the ENUM_AUTHENTICATION_MODE values
	 */
	public void setAuthenticationMode(int authenticationMode) {
		// Stored unchecked, and copied as is into instances, where compliesWith compares it for
		// exact equality.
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
		// Base class first, then this template's own mask, then the save; an exception at any step
		// stops the later steps.
		super.propagatePartitionMask(value); // propagate to contents
		setPartitionMask(value); // set mask attr. of self
		MeshConfigTemplateCG refreshed = (MeshConfigTemplateCG)ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Indicates whether a container may hold only a single instance of this template
	 * @return true, a container holds a single instance
	 */
	public boolean allowedSingleInstanceInContainer() {
		// Always true, which pairs with rebuildSingleInstanceForContainer: the switch's one
		// MeshConfig is updated in place instead of a second one being added.
		return true;
	}

	/**
	 * Returns the MeshConfig instance already contained within the
	 * container, updated with the values of this template
	 * @throws InternalException on internal error
	 * @throws ObjectNotFoundException if instance not found
	 */
	public TemplateInstance rebuildSingleInstanceForContainer(Switch container)
	throws InternalException, ObjectNotFoundException {
		// Fetches the switch's existing MeshConfig child by class name and casts it. An
		// ObjectNotFoundException from the lookup passes to the caller, and a child of another
		// type makes the cast throw ClassCastException.
		MeshConfig oi = (MeshConfig)ConfigurationService.getInstance().getChildObject(container, MeshConfig.CLASSNAME);

		// establish linkage with template
		oi.setTemplate(this);
		// Sets compliance state 2 before the values are copied, the same as the other two paths
		// do.
		oi.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		// Copies the four template values; the instance's macFilter keeps whatever value it had.
		oi.setMeshRange(getMeshRange());
		oi.setBackhaulClient(getBackhaulClient());
		oi.setBackgroundScanning(getBackgroundScanning());
		oi.setAuthenticationMode(getAuthenticationMode());

		// values changed: move provision state 2 on to 3
		if (oi.getProvisionState() == 2) {
			// Only provision state 2 is moved to 3; any other state, for example 1 or 3, is left
			// as it is. The instance is returned without being saved here.
			oi.setProvisionState(3);
		}

		return oi;
	}

	/**
	 * Overwrite conflicting instance field values with template values
	 * @throws InternalException on internal error
	 */
	protected void reApplyTemplateToInstance(TemplateInstance instance)
	throws InternalException {
		// Unlike rebuildSingleInstanceForContainer, this does not call setTemplate, so the
		// instance keeps its existing template link. Passing an instance that is not a MeshConfig
		// makes this cast throw ClassCastException.
		MeshConfig oi = (MeshConfig)instance;

		// establish linkage with template
		oi.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		oi.setMeshRange(getMeshRange());
		oi.setBackhaulClient(getBackhaulClient());
		oi.setBackgroundScanning(getBackgroundScanning());
		oi.setAuthenticationMode(getAuthenticationMode());

		// values changed: move provision state 2 on to 3
		if (oi.getProvisionState() == 2) {
			// Same provision rule as in rebuildSingleInstanceForContainer: 2 becomes 3, and any
			// other value is unchanged; nothing is saved here.
			oi.setProvisionState(3);
		}
	}

	/**
	 * Creates a new MeshConfig instance for the container.
	 * @return the created instance associated with this template.
	 */
	public TemplateInstance buildInstanceForContainer(Switch container)
	{
		// The new instance takes its parent, device IP address and partition mask from the switch,
		// so it sits in the same partition as its container. Nothing here saves it.
		MeshConfig oi = new MeshConfig();
		oi.setParent(container);
		oi.setDeviceIpAddress(container.getDeviceIpAddress());

		// establish linkage with template
		oi.setTemplate(this);
		oi.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		oi.setPartitionMask(container.getPartitionMask());
		// macFilter is not set, so the new instance keeps DEFAULT_MAC_FILTER (true), and provision
		// state is not touched on this path.
		oi.setMeshRange(getMeshRange());
		oi.setBackhaulClient(getBackhaulClient());
		oi.setBackgroundScanning(getBackgroundScanning());
		oi.setAuthenticationMode(getAuthenticationMode());

		return oi;
	}

}
