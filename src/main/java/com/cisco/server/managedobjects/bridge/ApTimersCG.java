/*
 * Generated device-side record for one AP timer entry: an apType enum, a heart-timer timeout that
 * defaults to 10, and an enabled flag that defaults to false. It ties a device object to an
 * ApTimersTemplate in three ways. compliesWith compares all three attributes with a template.
 * lookupTemplateObject finds a stored template by apType. buildTemplateObject makes an unsaved
 * template from the current values. propagatePartitionMask sets and persists a partition mask, and
 * getObjectName labels the entry by device address and apType.
 */
package com.cisco.server.managedobjects.bridge;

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

import java.util.List;

/**
 * Abstract generated managed object class for ApTimers.
 */
public abstract class ApTimersCG extends TemplateInstance {

    /**
     * Defines the classname for this managed object.
    */
    public static final String CLASSNAME = "ApTimers";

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
        // Returns the concrete ApTimers subclass, not this abstract class.
        return com.cisco.server.managedobjects.bridge.ApTimers.class;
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
        // The timeout starts at DEFAULT_AP_HB_HEART_TIMER_TIMEOUT (10) and is stored without a
        // range check; ApTimersTemplate's validation is where its bounds are checked.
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
        // The field has no initializer, so it starts false, which equals
        // DEFAULT_AP_HB_HEART_TIMER_ENABLED.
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
    	// The base class runs first; then the mask is set on this object, which is saved through
    	// ObjectManager.
    	super.propagatePartitionMask(partitions);
        this.setPartitionMask(partitions);
        ApTimersCG savedObj = (ApTimersCG)ObjectManager.getInstance().saveObject(this);
    }


    /**
     * Builds "AP Timers " plus the device IP address and "/" plus the numeric apType; for example,
     * apType 2 gives a name ending in "/2".
     */
    public String getObjectName (){
		StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("AP Timers ");
        strBuilder.append(this.getDeviceIpAddress());
        strBuilder.append("/" + this.getApType());
        return strBuilder.toString();
    }

    /**
    * Returns true if this device  is compliant with
    * the passed in Template parameter.
    */
    public boolean compliesWith(TemplateObject obj){
        // Any object that is not an ApTimersTemplate, null included, fails the instanceof test and
        // counts as non-compliant.
        if(!(obj instanceof ApTimersTemplate)){
            return false;
        }
        ApTimersTemplate templObj = (ApTimersTemplate) obj;
        // check attributes
        if(templObj.getApType() != this.getApType()){
            return false;
        }
        if(templObj.getApHbHeartTimerTimeout() != this.getApHbHeartTimerTimeout()){
            return false;
        }
        if(templObj.getApHbHeartTimerEnabled() != this.getApHbHeartTimerEnabled()){
            return false;
        }
        // Reached only when the type, the timeout and the enabled flag all match.
        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        QueryCriteria qCrit = new QueryCriteria(ApTimersTemplate.class);
        // Matches templateName against apType as an int; ApTimers overrides this method and
        // compares against the String form instead.
        qCrit.setExpression(Exprs.eq("templateName", (this.getApType())));
        List results = ConfigurationService.getInstance(). getObjectsByQuery(qCrit);
        // Returns the first match, or null when no template matches.
        return results.isEmpty() ? null : (TemplateObject) results.get(0);
    }

    /**
    * If this device is not poiting to a template, then we
    * attempt to build one from its attributes. This method
    * builds a temporary template based on current attribute
    * values.
    */
    protected TemplateObject buildTemplateObject(){
        // The template is created and not saved here; because it mirrors all three current values,
        // compliesWith on it is true for this object.
        ApTimersTemplate templObj = new ApTimersTemplate();
        // assign attributes.
        templObj.setApType(this.getApType());
        templObj.setApHbHeartTimerTimeout(this.getApHbHeartTimerTimeout());
        templObj.setApHbHeartTimerEnabled(this.getApHbHeartTimerEnabled());
        return templObj;
    }
}
