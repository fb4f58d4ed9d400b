/*
 * Holds a device-independent rogue rule condition: rule name, condition name, type, value and
 * enable flag. Unlike RoguePolicyTemplateCG, it extends ManagedObject rather than TemplateObject.
 * It produces conditions through createInstanceForContainer, which builds a new RogueRuleCondition
 * for a switch by copying these five attributes and the switch's device address. The setters store
 * values without checks, and propagatePartitionMask saves this template with the new mask.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Contains getters and setters for the attributes of the
 * <b>RogueRuleConditionTemplate</b> object.
 */
public abstract class RogueRuleConditionTemplateCG extends ManagedObject {

    /** The string constant that defines the CLASSNAME. */
    public static final String CLASSNAME = "RogueRuleConditionTemplate";
    
    /**
     * Defaults to RSSI (2), whereas RogueRuleConditionCG defaults to Managed-SSID (1).
     * createTemplateObject and createInstanceForContainer both copy the type explicitly, so only
     * new, unset objects show the difference.
     */
    public static final int DEFAULT_RULE_CONDITION_TYPE = 2;

    /** The Enumeration value 1, indicating the name Managed-SSID */
    public static final int ENUM_RULE_CONDITION_TYPE_MANAGED_SSID = 1;

    /** The Enumeration value 2, indicating the name RSSI */
    public static final int ENUM_RULE_CONDITION_TYPE_RSSI = 2;

    /** The Enumeration value 3, indicating the name Duration */
    public static final int ENUM_RULE_CONDITION_TYPE_DURATION = 3;

    /** The Enumeration value 4, indicating the name Client-Count */
    public static final int ENUM_RULE_CONDITION_TYPE_CLIENT_COUNT = 4;

    /** The Enumeration value 5, indicating the name No-Encryption */
    public static final int ENUM_RULE_CONDITION_TYPE_NO_ENCRYPTION = 5;

    /** The Enumeration value 6, indicating the name User-Configured-SSID */
    public static final int ENUM_RULE_CONDITION_TYPE_USER_CONFIG_SSID = 6;

    /** The number of values in this Enumeration. */
    public static final int ENUM_RULE_CONDITION_TYPE__COUNT = 6;
    
    /**
     * Templates start enabled, like device-side conditions.
     */
    public static final boolean DEFAULT_ENABLE = true;

    /** The ruleName attribute. */
    protected String ruleName = null;

    /** The ruleConditionName attribute. */
    protected String ruleConditionName = null;

    /** The ruleConditionType attribute. */
    protected int ruleConditionType = DEFAULT_RULE_CONDITION_TYPE;

    /** The ruleConditionValue attribute. */
    protected int ruleConditionValue = 0;

    /** The enable attribute. */
    protected boolean enable = DEFAULT_ENABLE;

    /** The attribute name for the ruleName attribute. */
    public static final String RULE_NAME = "ruleName";

    /** The attribute name for the ruleConditionName attribute. */
    public static final String RULE_CONDITION_NAME = "ruleConditionName";

    /** The attribute name for the ruleConditionType attribute. */
    public static final String RULE_CONDITION_TYPE = "ruleConditionType";

    /** The attribute name for the ruleConditionValue attribute. */
    public static final String RULE_CONDITION_VALUE = "ruleConditionValue";

    /** The attribute name for the enable attribute. */
    public static final String ENABLE = "enable";

    


    /**
     * Constructor.
     */
    public RogueRuleConditionTemplateCG() {
    }

    /**
     * Reports RogueRuleConditionTemplate, the type that RogueRuleConditionCG.createTemplateObject
     * instantiates, as the entity class.
     */
    @Override
    public Class<?> getEntityClass() {
    	return RogueRuleConditionTemplate.class;
    }

    
    /**
     * Get the <b>ruleName</b> attribute of this
     * <b>RogueRuleConditionTemplate</b> object.
     *
     * @return The value of the ruleName attribute.  
     */
    public String getRuleName() {
        // Read by createInstanceForContainer when it fills in each new condition.
        return ruleName;
    }
    
    /**
     * Set the <b>ruleName</b> attribute for this
     * <b>RogueRuleConditionTemplate</b> object.
     * 
     * 
     * @param ruleName The value to set for the 
     *      ruleName attribute.
     */
    public void setRuleName(String ruleName) {
        // The rule name is copied as is into every condition built by createInstanceForContainer.
        this.ruleName = ruleName;
    }

    /**
     * Get the <b>ruleConditionName</b> attribute of this
     * <b>RogueRuleConditionTemplate</b> object.
     *
     * @return The value of the ruleConditionName attribute.  
     */
    public String getRuleConditionName() {
        return ruleConditionName;
    }
    
    /**
     * Set the <b>ruleConditionName</b> attribute for this
     * <b>RogueRuleConditionTemplate</b> object.
     * 
     * 
     * @param ruleConditionName The value to set for the 
     *      ruleConditionName attribute.
     */
    public void setRuleConditionName(String ruleConditionName) {
        // A null or empty name is carried into built conditions, where the audit reports it as
        // disabled in the database.
        this.ruleConditionName = ruleConditionName;
    }

    /**
     * Get the <b>ruleConditionType</b> attribute of this
     * <b>RogueRuleConditionTemplate</b> object.
     *
     * @return The value of the ruleConditionType attribute.  
     *          Should be one of the following: 
     *          ENUM_RULE_CONDITION_TYPE_MANAGED_SSID,
     *          ENUM_RULE_CONDITION_TYPE_RSSI,
     *          ENUM_RULE_CONDITION_TYPE_DURATION,
     *          ENUM_RULE_CONDITION_TYPE_CLIENT_COUNT,
     *          ENUM_RULE_CONDITION_TYPE_NO_ENCRYPTION,
     *          ENUM_RULE_CONDITION_TYPE_USER_CONFIG_SSID
     */
    public int getRuleConditionType() {
        // The value returned here becomes the built condition's type and so feeds its audit
        // attribute name.
        return ruleConditionType;
    }
    
    /**
     * Set the <b>ruleConditionType</b> attribute for this
     * <b>RogueRuleConditionTemplate</b> object.
     * 
     * Code that calls this method should use the constants that start with ENUM_.
     *     api field type is enum and allowed values are as follows 
     *     - Managed-SSID   valued as ENUM_RULE_CONDITION_TYPE_MANAGED_SSID
     *     - RSSI   valued as ENUM_RULE_CONDITION_TYPE_RSSI
     *     - Duration   valued as ENUM_RULE_CONDITION_TYPE_DURATION
     *     - Client-Count   valued as ENUM_RULE_CONDITION_TYPE_CLIENT_COUNT
     *     - No-Encryption   valued as ENUM_RULE_CONDITION_TYPE_NO_ENCRYPTION
     *     - User-Configured-SSID   valued as ENUM_RULE_CONDITION_TYPE_USER_CONFIG_SSID
     * @param ruleConditionType The value to set for the 
     *      ruleConditionType attribute.
     */
    public void setRuleConditionType(int ruleConditionType) {
        // Accepts any int; enumeration names exist only for 1 through 6.
        this.ruleConditionType = ruleConditionType;
    }
    
    /**
     * Get the <b>ruleConditionValue</b> attribute of this
     * <b>RogueRuleConditionTemplate</b> object.
     *
     * @return The value of the ruleConditionValue attribute.  
     */
    public int getRuleConditionValue() {
        return ruleConditionValue;
    }
    
    /**
     * Set the <b>ruleConditionValue</b> attribute for this
     * <b>RogueRuleConditionTemplate</b> object.
     * 
     * 
     * @param ruleConditionValue The value to set for the 
     *      ruleConditionValue attribute.
     */
    public void setRuleConditionValue(int ruleConditionValue) {
        // Copied unchanged into each built condition's ruleConditionValue.
        this.ruleConditionValue = ruleConditionValue;
    }
    
    /**
     * Get the <b>enable</b> attribute of this
     * <b>RogueRuleConditionTemplate</b> object.
     *
     * @return The value of the enable attribute.  
     */
    public boolean getEnable() {
        return enable;
    }
    
    /**
     * Set the <b>enable</b> attribute for this
     * <b>RogueRuleConditionTemplate</b> object.
     * 
     * 
     * @param enable The value to set for the 
     *      enable attribute.
     */
    public void setEnable(boolean enable) {
        // Copied unchanged into each built condition's enable flag.
        this.enable = enable;
    }

    
    /**
     * The superclass step runs before this object's mask is set and saved, so the stored template
     * carries the new mask. Any of the declared exceptions may come from the save.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueRuleConditionTemplateCG ret = (RogueRuleConditionTemplateCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Create a rule condition for the given switch from this template.
     */
    public RogueRuleCondition createInstanceForContainer(Switch s)
    {
        // Each call returns a new object, so calling twice for one switch yields two separate
        // conditions.
        final RogueRuleCondition obj = new RogueRuleCondition();
        // Only the device address comes from the switch. The parent, partition mask and template
        // link are not set here, unlike RoguePolicyTemplateCG.buildInstanceForContainer.
        obj.setDeviceIpAddress(s.getDeviceIpAddress());

        obj.setRuleName(getRuleName());
        obj.setRuleConditionName(getRuleConditionName());
        obj.setRuleConditionType(getRuleConditionType());
        obj.setRuleConditionValue(getRuleConditionValue());
        obj.setEnable(getEnable());
        // Returned unsaved; the caller is responsible for persisting it.
        return obj;
    }

    
}
