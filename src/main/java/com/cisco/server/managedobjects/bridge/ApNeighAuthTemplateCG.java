/*
 * Holds the template side of the ApNeighAuth settings: a Disable/Enable status, an alarm threshold
 * with declared bounds of 1 to 255, and a frame protection type. It copies those three values onto
 * ApNeighAuth device objects along three paths. buildInstanceForContainer creates a new child of a
 * Switch. rebuildSingleInstanceForContainer fetches the Switch's existing ApNeighAuth child.
 * reApplyTemplateToInstance overwrites an instance the caller already holds. Every path sets
 * template compliance state 2 before copying, the two paths on existing objects move provision
 * state 2 to 3, and none of them saves the result.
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

/**
 * Abstract generated template class for ApNeighAuth.
 */
public abstract class ApNeighAuthTemplateCG extends TemplateObject {

    /**
     * Defines the classname for this managed object.
    */
    public static final String CLASSNAME = "ApNeighAuthTemplate";

    /**
     * Holds value of apNeighAuthStatus for instances of Disable.
     */

    public static final int ENUM_AP_NEIGH_AUTH_STATUS_DISABLE= 0;

    /**
     * Holds value of apNeighAuthStatus for instances of Enable.
     */

    public static final int ENUM_AP_NEIGH_AUTH_STATUS_ENABLE= 1;

    /**
     * Holds numeric number of possible enumeration items for apNeighAuthStatus.
     */
    public static final int ENUM_AP_NEIGH_AUTH_STATUS__COUNT = 2;


    /**
     * The status defaults to the Disable value 0; the apNeighAuthStatus field below has no
     * initializer, so Java's int default of 0 already equals this constant on a new template.
     */
    public static final int DEFAULT_AP_NEIGH_AUTH_STATUS = ENUM_AP_NEIGH_AUTH_STATUS_DISABLE;

    /**
     * Defines the default value of apNeighAuthAlarmThreshold: {@value}
     */
    public  static final int DEFAULT_AP_NEIGH_AUTH_ALARM_THRESHOLD = 1;

    /**
     * Defines the minimum valid range of value of apNeighAuthAlarmThreshold: {@value}
     */
    public  static final long MIN_AP_NEIGH_AUTH_ALARM_THRESHOLD = 1L;

    /**
     * Defines the maximum valid range of value of apNeighAuthAlarmThreshold: {@value}
     */
    public  static final long MAX_AP_NEIGH_AUTH_ALARM_THRESHOLD = 255L;
    /**
     * Holds value of mfpProtectType for instances of NONE.
     */

    public static final int ENUM_MFP_PROTECT_TYPE_NONE= 1;

    /**
     * Holds value of mfpProtectType for instances of AP-AUTH.
     */

    public static final int ENUM_MFP_PROTECT_TYPE_AP_AUTH= 2;

    /**
     * Holds value of mfpProtectType for instances of MFP.
     */

    public static final int ENUM_MFP_PROTECT_TYPE_MFP= 3;

    /**
     * Holds numeric number of possible enumeration items for mfpProtectType.
     */
    public static final int ENUM_MFP_PROTECT_TYPE__COUNT = 3;


	/**
     * Attribute: Enable or disable reporting of access point neighbor authorization.
     */
    protected int apNeighAuthStatus;


	/**
     * Attribute: Alarm threshold for access point neighbor authorization.
     */
    protected int apNeighAuthAlarmThreshold = DEFAULT_AP_NEIGH_AUTH_ALARM_THRESHOLD;


	/**
     * Attribute: Type of infrastructure managed frame protection.
     */
    protected int mfpProtectType;

    /**
    * Attribute name.
    */
    public static final String AP_NEIGH_AUTH_STATUS = "apNeighAuthStatus";

    /**
    * Attribute name.
    */
    public static final String AP_NEIGH_AUTH_ALARM_THRESHOLD = "apNeighAuthAlarmThreshold";

    /**
    * Attribute name.
    */
    public static final String MFP_PROTECT_TYPE = "mfpProtectType";


    /**
     * Returns the Class name of the entity.
     * @return Classname.
    */
    public Class<?> getEntityClass() {
        // Returns the concrete ApNeighAuthTemplate subclass, not this abstract class.
        return com.cisco.server.managedobjects.bridge.ApNeighAuthTemplate.class;
    }

    /** Returnes value of apNeighAuthStatus.
    * @return Returnes value of apNeighAuthStatus.
    */
    public int getApNeighAuthStatus() {
        return apNeighAuthStatus;
    }

    /**
    * Set value of apNeighAuthStatus.
    *  @param apNeighAuthStatus new value of apNeighAuthStatus.
    */
    public void setApNeighAuthStatus(int apNeighAuthStatus) {
        // Stores the value as given; nothing here checks it against the Disable (0) and Enable (1)
        // constants.
        this.apNeighAuthStatus = apNeighAuthStatus;
    }

    /** Returnes value of apNeighAuthAlarmThreshold.
    * @return Returnes value of apNeighAuthAlarmThreshold.
    */
    public int getApNeighAuthAlarmThreshold() {
        return apNeighAuthAlarmThreshold;
    }

    /**
    * Set value of apNeighAuthAlarmThreshold.
    *  @param apNeighAuthAlarmThreshold new value of apNeighAuthAlarmThreshold.
    */
    public void setApNeighAuthAlarmThreshold(int apNeighAuthAlarmThreshold) {
        // Stores the value as given; the 1 to 255 bounds declared above are not applied in this
        // setter, so for example 300 is kept as 300.
        this.apNeighAuthAlarmThreshold = apNeighAuthAlarmThreshold;
    }

    /** Returnes value of mfpProtectType.
    * @return Returnes value of mfpProtectType.
    */
    public int getMfpProtectType() {
        return mfpProtectType;
    }

    /**
    * Set value of mfpProtectType.
    *  @param mfpProtectType new value of mfpProtectType.
    */
    public void setMfpProtectType(int mfpProtectType) {
        // Stores the value as given; the declared protection type values run from 1 to 3.
        this.mfpProtectType = mfpProtectType;
    }

    /*
    * Assigns the passed in partition mask to this object and saves it.
    */
    public void propagatePartitionMask(PartitionMask partitions)
				throws InternalException, ObjectNotFoundException, ValidationException
    {
    	// The base class does its share of the propagation first; only then is the mask set on
    	// this object and the object persisted.
    	super.propagatePartitionMask(partitions);
    	this.setPartitionMask(partitions);
        // Persists this template with its new mask through the ObjectManager singleton.
        ApNeighAuthTemplateCG savedObj = (ApNeighAuthTemplateCG)ObjectManager.getInstance().saveObject(this);
    }


    /**
    * Returns true: this template allows a single instance per container.
    */
    @Override
    public boolean allowedSingleInstanceInContainer(){
    	// A constant answer: each Switch is treated as holding at most one ApNeighAuth, which
    	// matches the rebuild path below fetching exactly one child by type name.
    	return true;
    }


    /**
    * Returns the container's single instance with this template applied.
    */
    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch parentObj)
    	throws InternalException, ObjectNotFoundException{
        // Fetches the Switch's existing child by the type name "ApNeighAuth" and casts it; a child
        // of any other class throws ClassCastException here.
        ApNeighAuth devObj = (ApNeighAuth)ConfigurationService.getInstance().getChildObject(parentObj,"ApNeighAuth");
        // Links the fetched object to this template and marks it with compliance state 2, the same
        // value the other two copy paths set.
        devObj.setTemplate(this);
        devObj.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The three attributes are copied in the same order as in buildInstanceForContainer,
        // overwriting whatever the device object held.
        devObj.setApNeighAuthStatus(this.getApNeighAuthStatus());
        devObj.setApNeighAuthAlarmThreshold(this.getApNeighAuthAlarmThreshold());
        devObj.setMfpProtectType(this.getMfpProtectType());
        // Only a provision state of exactly 2 is changed, to 3; any other state is left as it is.
        if(devObj.getProvisionState() == 2) {
			devObj.setProvisionState(3);
		}
    	// Returns the same object that was fetched above, modified in memory only; this method
    	// saves nothing.
    	return devObj;
    }
    /**
    * Reapplies this template's values to the instance passed in.
    */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance generatedInstance)
    	throws InternalException{
    	// The cast assumes the caller passes an ApNeighAuth; any other TemplateInstance throws
    	// ClassCastException.
    	com.cisco.server.managedobjects.bridge.ApNeighAuth newInstance = (com.cisco.server.managedobjects.bridge.ApNeighAuth)generatedInstance;
    	// Unlike the rebuild path, setTemplate is not called here, so the instance keeps whatever
    	// template link it already has.
    	newInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    	newInstance.setApNeighAuthStatus(this.getApNeighAuthStatus());
    	newInstance.setApNeighAuthAlarmThreshold(this.getApNeighAuthAlarmThreshold());
    	newInstance.setMfpProtectType(this.getMfpProtectType());
    	// Same rule as in the rebuild path: provision state 2 becomes 3, and every other state is
    	// kept.
    	if(newInstance.getProvisionState() == 2) {
			newInstance.setProvisionState(3);
		}
    }

    /**
    * Returns the instance which would be created during an
    * object add, built from this template's values.
    */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch parentObj){
    	// Creates a new ApNeighAuth that is not persisted here; unlike the other two paths, this
    	// one never reads or changes the provision state.
    	com.cisco.server.managedobjects.bridge.ApNeighAuth newInstance = new com.cisco.server.managedobjects.bridge.ApNeighAuth();
    	newInstance.setParent(parentObj);
    	// The new object takes the parent's device IP address, and below its partition mask, so it
    	// is addressed and partitioned like its Switch.
    	newInstance.setDeviceIpAddress(parentObj.getDeviceIpAddress());
    	newInstance.setTemplate(this);
    	newInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    	// The mask comes from the Switch, not from this template.
    	newInstance.setPartitionMask(parentObj.getPartitionMask());
    	newInstance.setApNeighAuthStatus(this.getApNeighAuthStatus());
    	newInstance.setApNeighAuthAlarmThreshold(this.getApNeighAuthAlarmThreshold());
    	newInstance.setMfpProtectType(this.getMfpProtectType());
    	// The caller receives an unsaved object and decides whether to store it.
    	return newInstance;

    }
}
