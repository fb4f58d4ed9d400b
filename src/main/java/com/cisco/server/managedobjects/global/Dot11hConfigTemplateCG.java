/*
 * Holds a reusable Dot11h settings template (power constraint, channel switch status and mode) and
 * applies it to Dot11hConfig instances on a switch. buildInstanceForContainer creates a new linked
 * instance. rebuildSingleInstanceForContainer updates the switch's existing Dot11hConfig child.
 * reApplyTemplateToInstance overwrites an instance it is given. All three paths copy the same
 * three values, set template compliance state 2 and, in the two update paths, move provision state
 * 2 to 3.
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

/**
 * CG super class for {@code Dot11hConfigTemplate}.
 * 
 * <p>
 * DO NOT MODIFY THIS FILE. Place logic in the subclass, not this class.
 * 
 * <ul>
 * <li>Constants for properties and property definitions.
 * <li>Getter and setter methods for the properties defined for this class.
 * <li>Overridden methods to implement class specific behavior.
 * </ul>
 */
public abstract class Dot11hConfigTemplateCG extends com.cisco.server.managedobjects.common.TemplateObject {
    // Constants
    public static final String CLASSNAME = "Dot11hConfigTemplate";
    
    // Constants for the "powerConstraint" property
    public static final int DEFAULT_POWER_CONSTRAINT = 0;
    /**
     * Allowed range for powerConstraint, stored as long. setPowerConstraint does not consult these
     * bounds, and the value is copied unchanged into instances.
     */
    public static final long MIN_POWER_CONSTRAINT = 0;
    public static final long MAX_POWER_CONSTRAINT = 30;
    
    // Constants for the "channelSwitchStatus" property
    public static final int ENUM_CHANNEL_SWITCH_STATUS_DISABLE = 0; // Disabled
    /**
     * Each switch field takes the value 0 or 1. Fields default to 0, matching the instance class
     * defaults.
     */
    public static final int ENUM_CHANNEL_SWITCH_STATUS_ENABLE = 1; // Enabled
    // The count of possible enums
    public static final int ENUM_CHANNEL_SWITCH_STATUS__COUNT = 2;
    
    // Constants for the "channelSwitchMode" property
    public static final int ENUM_CHANNEL_SWITCH_MODE_DISABLE = 0; // Disabled
    public static final int ENUM_CHANNEL_SWITCH_MODE_ENABLE = 1; // Enabled
    // The count of possible enums
    public static final int ENUM_CHANNEL_SWITCH_MODE__COUNT = 2;
        
    // Instance Members
    // Attributes   
    protected int powerConstraint = DEFAULT_POWER_CONSTRAINT;
    
    protected int channelSwitchStatus = ENUM_CHANNEL_SWITCH_STATUS_DISABLE;
    
    protected int channelSwitchMode = ENUM_CHANNEL_SWITCH_MODE_DISABLE;
    
    // The Constants
    public static final String POWER_CONSTRAINT = "powerConstraint";
    public static final String CHANNEL_SWITCH_STATUS = "channelSwitchStatus";
    public static final String CHANNEL_SWITCH_MODE = "channelSwitchMode";

    /**
     * Returns the concrete subclass Dot11hConfigTemplate rather than this abstract class.
     */
    @Override
    public Class<?> getEntityClass() {
        // For Entity to POJO conversion
        return Dot11hConfigTemplate.class;
    }

    public int getPowerConstraint() {
		return powerConstraint;
	}

	public void setPowerConstraint(int powerConstraint) {
		this.powerConstraint = powerConstraint;
	}
	
    public int getChannelSwitchStatus() {
		return channelSwitchStatus;
	}

	public void setChannelSwitchStatus(int channelSwitchStatus) {
		this.channelSwitchStatus = channelSwitchStatus;
	}
	
    public int getChannelSwitchMode() {
		return channelSwitchMode;
	}

	public void setChannelSwitchMode(int channelSwitchMode) {
		this.channelSwitchMode = channelSwitchMode;
	}
	
    /**
     * Propagates the <em>partition mask</em> of a component object when it becomes a part of an encompassing
     * object within a container.
     * 
     * @param partitionMask
     *            the new partition mask
     * @throws ObjectNotFoundException 
     * @throws ValidationException 
     * @throws InternalException 
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) 
    	throws InternalException, ObjectNotFoundException, ValidationException {
        // Same order as the instance side: superclass propagation, then set the mask, then save
        // through ObjectManager.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        Dot11hConfigTemplateCG component = (Dot11hConfigTemplateCG) ObjectManager
                .getInstance().saveObject(this);
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateObject#allowedSingleInstanceInContainer()
     */
    @Override
    public boolean allowedSingleInstanceInContainer() { 
        // Declares a single instance per container. This pairs with
        // rebuildSingleInstanceForContainer, which updates the switch's existing child instead of
        // creating one.
        return true; 
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateObject#rebuildSingleInstanceForContainer()
     */
    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch parentSwitch) 
    			throws InternalException, ObjectNotFoundException {

        // Looks up the switch's child by the class name "Dot11hConfig" and casts it. The object is
        // changed in place and is not saved in this method.
        Dot11hConfig lObject = (Dot11hConfig)ConfigurationService.getInstance().getChildObject(parentSwitch, "Dot11hConfig");
        lObject.setTemplate(this);
        // The same numeric compliance state 2 is set in all three apply paths of this class.
        lObject.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Set the new specific template attributes.
        lObject.setPowerConstraint(getPowerConstraint());
        lObject.setChannelSwitchStatus(getChannelSwitchStatus());
        // After these copies, the instance's compliesWith returns true for this template.
        lObject.setChannelSwitchMode(getChannelSwitchMode());
                
        // An instance in provision state 2 is moved to state 3
        if ( lObject.getProvisionState() == 2 )
        	lObject.setProvisionState(3);

        // Returns the same child fetched above. Its provision state was changed only when it was
        // 2, which moves to 3; other states are left alone.
        return lObject;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateObject#reApplyTemplateToInstance(com.cisco.server.managedobjects.common.TemplateInstance)
     */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance)  throws InternalException {
        // The cast requires a Dot11hConfig; any other TemplateInstance raises ClassCastException.
        Dot11hConfig lObject = (Dot11hConfig) templateInstance;
        lObject.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

                      
        // Overwrites all three values, discarding the instance's own settings in favour of this
        // template's.
        lObject.setPowerConstraint(getPowerConstraint());
                      
        lObject.setChannelSwitchStatus(getChannelSwitchStatus());
                      
        lObject.setChannelSwitchMode(getChannelSwitchMode());
                      
        
        // An instance in provision state 2 is moved to state 3
        if ( lObject.getProvisionState() == 2 )
        	lObject.setProvisionState(3);
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.common.TemplateObject#buildInstanceForContainer()
     */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch parentSwitch) {
    	// Builds a new instance instead of fetching one. Unlike the two update paths, it never
    	// touches the provision state.
    	Dot11hConfig lDot11hConfig = new Dot11hConfig();

    	lDot11hConfig.setParent(parentSwitch);
    	lDot11hConfig.setDeviceIpAddress(parentSwitch.getDeviceIpAddress());
    	lDot11hConfig.setTemplate(this);
    	lDot11hConfig.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    	// The partition mask comes from the switch, so the new instance carries the same mask as
    	// its container.
    	lDot11hConfig.setPartitionMask(parentSwitch.getPartitionMask());
        
        // Copy the specific template attributes
        lDot11hConfig.setPowerConstraint(getPowerConstraint());
        lDot11hConfig.setChannelSwitchStatus(getChannelSwitchStatus());
        lDot11hConfig.setChannelSwitchMode(getChannelSwitchMode());
        
        // No save happens here; the caller receives an instance already linked to parentSwitch and
        // this template.
        return lDot11hConfig;
    }
}
