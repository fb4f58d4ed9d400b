/*
 * Generated template counterpart of ApTimersCG, holding the same three attributes and defaults and
 * copying them onto ApTimers instances. buildInstanceForContainer makes a new, unsaved ApTimers
 * under a Switch, and reApplyTemplateToInstance overwrites an existing one. Both set template
 * compliance state 2, but only the reapply path moves provision state 2 to 3.
 * propagatePartitionMask sets and saves the mask on the template itself.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * Abstract generated template class for ApTimers.
 */
public abstract class ApTimersTemplateCG extends TemplateObject {

    /**
     * Defines the classname for this managed object.
    */
    public static final String CLASSNAME = "ApTimersTemplate";

    /**
     * Holds value of apType for instances of Local.
     */

    public static final int ENUM_AP_TYPE_LOCAL= 1;

    /**
     * Holds value of apType for instances of HREAP.
     */

    public static final int ENUM_AP_TYPE_HREAP= 2;

    /**
     * Holds numeric number of possible enumeration items for apType.
     */
    public static final int ENUM_AP_TYPE__COUNT = 2;

    /**
     * Defines the default value of apHbHeartTimerTimeout: {@value}
     */
    public  static final int DEFAULT_AP_HB_HEART_TIMER_TIMEOUT = 10;



    /**
     * Defines the default value of apHbHeartTimerEnabled: {@value}
     */
    public  static final boolean DEFAULT_AP_HB_HEART_TIMER_ENABLED = false;


	/**
     * Attribute: Access Point type
     */
    protected int apType;


	/**
     * Attribute: AP heartbeat heart timer timeout
     */
    protected int apHbHeartTimerTimeout = DEFAULT_AP_HB_HEART_TIMER_TIMEOUT;


	/**
     * Attribute: AP heartbeat heart timer enabled
     */
    protected boolean apHbHeartTimerEnabled;

    /**
    * Attribute name.
    */
    public static final String AP_TYPE = "apType";

    /**
    * Attribute name.
    */
    public static final String AP_HB_HEART_TIMER_TIMEOUT = "apHbHeartTimerTimeout";

    /**
    * Attribute name.
    */
    public static final String AP_HB_HEART_TIMER_ENABLED = "apHbHeartTimerEnabled";


    /**
     * Returns the Class name of the entity.
     * @return Classname.
    */
    public Class<?> getEntityClass() {
        // Returns the concrete ApTimersTemplate subclass, not this abstract class.
        return com.cisco.server.managedobjects.bridge.ApTimersTemplate.class;
    }

    /** Returnes value of apType.
    * @return Returnes value of apType.
    */
    public int getApType() {
        return apType;
    }

    /**
    * Set value of apType.
    *  @param apType new value of apType.
    */
    public void setApType(int apType) {
        this.apType = apType;
    }

    /** Returnes value of apHbHeartTimerTimeout.
    * @return Returnes value of apHbHeartTimerTimeout.
    */
    public int getApHbHeartTimerTimeout() {
        return apHbHeartTimerTimeout;
    }

    /**
    * Set value of apHbHeartTimerTimeout.
    *  @param apHbHeartTimerTimeout new value of apHbHeartTimerTimeout.
    */
    public void setApHbHeartTimerTimeout(int apHbHeartTimerTimeout) {
        this.apHbHeartTimerTimeout = apHbHeartTimerTimeout;
    }

    /** Returnes value of apHbHeartTimerEnabled.
    * @return Returnes value of apHbHeartTimerEnabled.
    */
    public boolean getApHbHeartTimerEnabled() {
        // The field has no initializer, so a new template starts with the heart timer disabled
        // (false).
        return apHbHeartTimerEnabled;
    }

    /**
    * Set value of apHbHeartTimerEnabled.
    *  @param apHbHeartTimerEnabled new value of apHbHeartTimerEnabled.
    */
    public void setApHbHeartTimerEnabled(boolean apHbHeartTimerEnabled) {
        this.apHbHeartTimerEnabled = apHbHeartTimerEnabled;
    }


    /*
    * Assigns the passed in partition mask to this object and saves it.
    */
    public void propagatePartitionMask(PartitionMask partitions)
				throws InternalException, ObjectNotFoundException, ValidationException
    {
    	// The base class runs first; then the mask is set on this template, which is saved through
    	// ObjectManager.
    	super.propagatePartitionMask(partitions);
    	this.setPartitionMask(partitions);
        ApTimersTemplateCG savedObj = (ApTimersTemplateCG)ObjectManager.getInstance().saveObject(this);
    }


    /**
    * Reapplies this template's values to the instance passed in.
    */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance generatedInstance)
    	throws InternalException{
    	// The cast assumes the caller passes an ApTimers; any other TemplateInstance throws
    	// ClassCastException.
    	com.cisco.server.managedobjects.bridge.ApTimers newInstance = (com.cisco.server.managedobjects.bridge.ApTimers)generatedInstance;
    	// setTemplate is not called here, so the instance keeps whatever template link it already
    	// has.
    	newInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    	// apType is copied as well, so reapplying can change which stored template the instance's
    	// own apType lookup would find.
    	newInstance.setApType(this.getApType());
    	newInstance.setApHbHeartTimerTimeout(this.getApHbHeartTimerTimeout());
    	newInstance.setApHbHeartTimerEnabled(this.getApHbHeartTimerEnabled());
    	// Only provision state 2 is changed, to 3; any other state is kept.
    	if(newInstance.getProvisionState() == 2) {
			newInstance.setProvisionState(3);
		}
    }

    /**
    * Returnes the instance which would be created during an
    * object add, built from this template's values.
    */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch parentObj){
    	// Creates a new ApTimers that is not persisted here; the provision state is never touched
    	// on this path.
    	com.cisco.server.managedobjects.bridge.ApTimers newInstance = new com.cisco.server.managedobjects.bridge.ApTimers();
    	newInstance.setParent(parentObj);
    	// The instance takes the parent's device IP address and, below, the Switch's partition
    	// mask rather than this template's mask.
    	newInstance.setDeviceIpAddress(parentObj.getDeviceIpAddress());
    	newInstance.setTemplate(this);
    	newInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    	newInstance.setPartitionMask(parentObj.getPartitionMask());
    	newInstance.setApType(this.getApType());
    	newInstance.setApHbHeartTimerTimeout(this.getApHbHeartTimerTimeout());
    	newInstance.setApHbHeartTimerEnabled(this.getApHbHeartTimerEnabled());
    	// The caller receives an unsaved object and decides whether to store it.
    	return newInstance;

    }
}
