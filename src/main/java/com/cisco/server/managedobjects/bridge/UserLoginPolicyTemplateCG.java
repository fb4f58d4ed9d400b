/*
 * A login policy template that holds one value, the maximum number of concurrent logins, and
 * pushes it onto UserLoginPolicy instances on a Switch. A switch may hold only one such instance.
 * buildInstanceForContainer creates a new instance that takes its parent, address and partition
 * mask from the switch. rebuildSingleInstanceForContainer fetches the switch's existing child and
 * overwrites it. reApplyTemplateToInstance refreshes an instance that is already linked. Each path
 * sets a compliance state of 2 on the instance.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class UserLoginPolicyTemplateCG extends TemplateObject {

	public static final String	CLASSNAME	= "UserLoginPolicyTemplate";

	/**
	 * These bounds match UserLoginPolicyCG. As there, the setter does not check them.
	 */
	public static final long	MIN_MAX_NUMBER_OF_CONCURRENT_LOGINS	= 0;
	public static final long	MAX_MAX_NUMBER_OF_CONCURRENT_LOGINS	= 8;
	protected int  maxNumberOfConcurrentLogins = 0;
	
	// Attribute names

	public static final String	MAX_NUMBER_OF_CONCURRENT_LOGINS			= "maxNumberOfConcurrentLogins";

	// Getter/Setter methods

    @Override
    public Class<?> getEntityClass() {
        return UserLoginPolicyTemplate.class;
    }

	public int getMaxNumberOfConcurrentLogins() {
		return maxNumberOfConcurrentLogins;
	}

	public void setMaxNumberOfConcurrentLogins(int maxNumberOfConcurrentLogins) {
		this.maxNumberOfConcurrentLogins = maxNumberOfConcurrentLogins;
	}
	// CG Overrides
 	@Override
 	public void propagatePartitionMask(PartitionMask mask ) throws InternalException,
			ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(mask);

		setPartitionMask(mask);

		com.cisco.server.managedobjects.bridge.UserLoginPolicyTemplateCG entity = (com.cisco.server.managedobjects.bridge.UserLoginPolicyTemplateCG) ObjectManager
				.getInstance().saveObject(this);
	}
	// TemplateObject overrides
	
	@Override
	public boolean allowedSingleInstanceInContainer() {
		// Returning true limits each switch to a single UserLoginPolicy. The rebuild path depends
		// on this when it fetches one child by class name.
		return true;
	}

	@Override
	public TemplateInstance rebuildSingleInstanceForContainer(Switch theSwitch)
			throws InternalException, ObjectNotFoundException {
		// The child is looked up by UserLoginPolicy.CLASSNAME. The cast assumes that the object
		// returned is a UserLoginPolicy.
		UserLoginPolicy instance = (UserLoginPolicy)
		ConfigurationService.getInstance().getChildObject(theSwitch,UserLoginPolicy.CLASSNAME);
		instance.setTemplate(this);
		instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		instance.setMaxNumberOfConcurrentLogins(getMaxNumberOfConcurrentLogins());
		// Only a provision state of exactly 2 becomes 3. All other provision states are kept.
		if (instance.getProvisionState() == 2) {
			instance.setProvisionState(3);
		}

		return instance;
	}

	@Override
	protected void reApplyTemplateToInstance(TemplateInstance instance)
			throws InternalException {
		// This path does not call setTemplate. It assumes the instance already points at this
		// template.
		UserLoginPolicy theInstance = (UserLoginPolicy)instance;
		theInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		theInstance.setMaxNumberOfConcurrentLogins(getMaxNumberOfConcurrentLogins());
		if (theInstance.getProvisionState() == 2) {
			theInstance.setProvisionState(3);
		}
	}

	@Override
	public TemplateInstance buildInstanceForContainer(
	 		Switch theSwitch) {

			// The instance is built in memory and is not saved here, and its provision state is
			// never set.
			UserLoginPolicy instance =
				new UserLoginPolicy();
			instance.setParent(theSwitch);
			instance.setDeviceIpAddress(theSwitch.getDeviceIpAddress());
			instance.setTemplate(this);
			instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
			// The partition mask comes from the switch, so the instance follows the device's
			// partition rather than this template's.
			instance.setPartitionMask(theSwitch.getPartitionMask());
			instance.setMaxNumberOfConcurrentLogins(getMaxNumberOfConcurrentLogins());

			return instance;
	}
}
