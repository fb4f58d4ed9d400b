/*
 * Holds the device-side attributes of a rogue rule condition: rule name, condition name, type,
 * value and enable flag. The setters store values unchecked. getObjectName builds a display name
 * from the device address, rule name and condition name. createTemplateObject copies the five
 * attributes into a new RogueRuleConditionTemplate, the reverse of
 * RogueRuleConditionTemplateCG.createInstanceForContainer. propagatePartitionMask sets and saves
 * this object's partition mask after the superclass step has run.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Contains getters and setters for the attributes of the
 * <b>RogueRuleCondition</b> object.
 */
public abstract class RogueRuleConditionCG extends DeviceObject {

    /** The string constant that defines the CLASSNAME. */
    public static final String CLASSNAME = "RogueRuleCondition";
    
    /**
     * A new condition starts as Managed-SSID (1), while RogueRuleConditionTemplateCG defaults to
     * RSSI (2). Both conversion methods copy the type explicitly, so the defaults only show on
     * freshly constructed objects.
     */
    public static final int DEFAULT_RULE_CONDITION_TYPE = 1;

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
     * New conditions start enabled, matching the template class.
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
    public RogueRuleConditionCG() {
    }

    /**
     * Names RogueRuleCondition, the subclass that holds the audit logic, as the entity class.
     */
    @Override
    public Class<?> getEntityClass() {
    	return RogueRuleCondition.class;
    }

    /**
     * Get the <b>ruleName</b> attribute of this
     * <b>RogueRuleCondition</b> object.
     *
     * @return The value of the ruleName attribute.  
     */
    public String getRuleName() {
        // Read by getObjectName and copied into templates by createTemplateObject.
        return ruleName;
    }
    
    /**
     * Set the <b>ruleName</b> attribute for this
     * <b>RogueRuleCondition</b> object.
     * 
     * 
     * @param ruleName The value to set for the 
     *      ruleName attribute.
     */
    public void setRuleName(String ruleName) {
        // Stored as given; a null rule name appears as the text null in getObjectName.
        this.ruleName = ruleName;
    }

    /**
     * Get the <b>ruleConditionName</b> attribute of this
     * <b>RogueRuleCondition</b> object.
     *
     * @return The value of the ruleConditionName attribute.  
     */
    public String getRuleConditionName() {
        // The audit in RogueRuleCondition uses this only to tell an empty name from a non-empty
        // one.
        return ruleConditionName;
    }
    
    /**
     * Set the <b>ruleConditionName</b> attribute for this
     * <b>RogueRuleCondition</b> object.
     * 
     * 
     * @param ruleConditionName The value to set for the 
     *      ruleConditionName attribute.
     */
    public void setRuleConditionName(String ruleConditionName) {
        // Stored as given; a null value is later reported by the audit the same way as an empty
        // name.
        this.ruleConditionName = ruleConditionName;
    }

    /**
     * Get the <b>ruleConditionType</b> attribute of this
     * <b>RogueRuleCondition</b> object.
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
        // The audit in RogueRuleCondition builds its difference attribute name from this value.
        return ruleConditionType;
    }
    
    /**
     * Set the <b>ruleConditionType</b> attribute for this
     * <b>RogueRuleCondition</b> object.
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
        // Any int is accepted. Only 1 through 6 have enumeration names, and the count of 6 equals
        // the largest value because the list starts at 1.
        this.ruleConditionType = ruleConditionType;
    }
    
    /**
     * Get the <b>ruleConditionValue</b> attribute of this
     * <b>RogueRuleCondition</b> object.
     *
     * @return The value of the ruleConditionValue attribute.  
     */
    public int getRuleConditionValue() {
        // Starts at 0 and is copied unchanged into templates built from this object.
        return ruleConditionValue;
    }
    
    /**
     * Set the <b>ruleConditionValue</b> attribute for this
     * <b>RogueRuleCondition</b> object.
     * 
     * 
     * @param ruleConditionValue The value to set for the 
     *      ruleConditionValue attribute.
     */
    public void setRuleConditionValue(int ruleConditionValue) {
        // Stored without checks against the condition type.
        this.ruleConditionValue = ruleConditionValue;
    }

    /**
     * Get the <b>enable</b> attribute of this
     * <b>RogueRuleCondition</b> object.
     *
     * @return The value of the enable attribute.  
     */
    public boolean getEnable() {
        // Copied into templates by createTemplateObject.
        return enable;
    }
    
    /**
     * Set the <b>enable</b> attribute for this
     * <b>RogueRuleCondition</b> object.
     * 
     * 
     * @param enable The value to set for the 
     *      enable attribute.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    
    /**
     * The superclass propagation runs first. This object's mask is then set and the object saved
     * through ObjectManager, so the new mask is persisted.
     */
    @Override
    public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        RogueRuleConditionCG ret = (RogueRuleConditionCG)ObjectManager.getInstance().saveObject(this);
    }
    
    @Override
    public String getObjectName() {
        // For example, address A, rule R1 and condition C1 give RogueRuleCondition A/R1/C1. Null
        // parts print as null through string concatenation.
        StringBuilder name = new StringBuilder();
        name.append(CLASSNAME).append(" ").append(getDeviceIpAddress());
        name.append("/" + getRuleName());
        name.append("/" + getRuleConditionName());
        return name.toString();
    }

    /**
     * Create a template from this object
     */
    public RogueRuleConditionTemplate createTemplateObject() {
        // Only the five rule attributes are copied. The device address, parent and partition mask
        // are not set on the new template, and the template is returned unsaved.
        final RogueRuleConditionTemplate template = new RogueRuleConditionTemplate();
        template.setRuleName(getRuleName());
        template.setRuleConditionName(getRuleConditionName());
        template.setRuleConditionType(getRuleConditionType());
        template.setRuleConditionValue(getRuleConditionValue());
        template.setEnable(getEnable());
        return template;
    }

    
}
