/*
 * Template side for user roles, with the same five fields, rate bounds and defaults as
 * LocalNetUserRoleCG. It copies its values onto LocalNetUserRole instances for a Switch, either
 * new ones through buildInstanceForContainer or existing ones through reApplyTemplateToInstance.
 * Both paths set compliance state 2 and copy all five fields, the same five that
 * LocalNetUserRoleCG.compliesWith compares, so the resulting instance complies with this template.
 * Partition mask changes go to the superclass first, then to this object, and are then saved.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * Template for local network user roles.
 */

public abstract class LocalNetUserRoleTemplateCG extends TemplateObject {
    
    public static final String CLASSNAME = "LocalNetUserRoleTemplate";
    
    // default values and ranges
    public static final int DEFAULT_AVG_DATA_RATE = 0;
    /**
     * The bounds and defaults equal those in LocalNetUserRoleCG, and the two classes copy the five
     * fields across one-to-one.
     */
    public static final long MIN_AVG_DATA_RATE = 0;
    public static final long MAX_AVG_DATA_RATE = 60000;
    public static final int DEFAULT_BST_DATA_RATE = 0;
    public static final long MIN_BST_DATA_RATE = 0;
    public static final long MAX_BST_DATA_RATE = 60000;
    public static final int DEFAULT_AVG_RT_DATA_RATE = 0;
    public static final long MIN_AVG_RT_DATA_RATE = 0;
    public static final long MAX_AVG_RT_DATA_RATE = 60000;
    public static final int DEFAULT_BST_RT_DATA_RATE = 0;
    public static final long MIN_BST_RT_DATA_RATE = 0;
    public static final long MAX_BST_RT_DATA_RATE = 60000;
    
    // attribute fields
    protected String roleName = null;
    protected int avgDataRate = DEFAULT_AVG_DATA_RATE;
    protected int bstDataRate = DEFAULT_BST_DATA_RATE;
    protected int avgRtDataRate = DEFAULT_AVG_RT_DATA_RATE;
    protected int bstRtDataRate = DEFAULT_BST_RT_DATA_RATE;
    
    // field name constants
    public static final String ROLE_NAME = "roleName";
    public static final String AVG_DATA_RATE = "avgDataRate";
    public static final String BST_DATA_RATE = "bstDataRate";
    public static final String AVG_RT_DATA_RATE = "avgRtDataRate";
    public static final String BST_RT_DATA_RATE = "bstRtDataRate";
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getEntityClass() {
        return LocalNetUserRoleTemplate.class;
    }

    
    /**
     * Accessor method
     * @return field roleName
     */
    public String getRoleName() {
        return roleName;
    }

    
    /**
     * Mutator method
     * @param roleName
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
    
    
    /**
     * Accessor method
     * @return field avgDataRate
     */
    public int getAvgDataRate() {
        return avgDataRate;
    }

    
    /**
     * Mutator method
     * @param avgDataRate
     */
    public void setAvgDataRate(int avgDataRate) {
        this.avgDataRate = avgDataRate;
    }
    
    
    /**
     * Accessor method
     * @return field bstDataRate
     */
    public int getBstDataRate() {
        return bstDataRate;
    }

    
    /**
     * Mutator method
     * @param bstDataRate
     */
    public void setBstDataRate(int bstDataRate) {
        this.bstDataRate = bstDataRate;
    }
    
    
    /**
     * Accessor method
     * @return field avgRtDataRate
     */
    public int getAvgRtDataRate() {
        return avgRtDataRate;
    }

    
    /**
     * Mutator method
     * @param avgRtDataRate
     */
    public void setAvgRtDataRate(int avgRtDataRate) {
        this.avgRtDataRate = avgRtDataRate;
    }
    
    
    /**
     * Accessor method
     * @return field bstRtDataRate
     */
    public int getBstRtDataRate() {
        return bstRtDataRate;
    }

    
    /**
     * Mutator method
     * @param bstRtDataRate
     */
    public void setBstRtDataRate(int bstRtDataRate) {
        this.bstRtDataRate = bstRtDataRate;
    }
    
    
    /**
     * Propagate partition mask.
     * 
     * @param objValue
     *          PartitionMask
     * @throws InternalException,ObjectNotFoundException,ValidationException
     */
    public void propagatePartitionMask(PartitionMask objValue)
            throws InternalException, ObjectNotFoundException, ValidationException
            {

                // Call super first to propagate to children
                super.propagatePartitionMask(objValue);

                // Set the value for this object
                this.setPartitionMask(objValue);

                // Persists this template after its own mask is set; the superclass call above has
                // already passed the mask on to the children.
                LocalNetUserRoleTemplateCG changedObject = (LocalNetUserRoleTemplateCG) ObjectManager
                        .getInstance().saveObject(this);
            }
    
    
    /**
     * Re-applies the values of this template to an existing instance.
     */
    protected void reApplyTemplateToInstance(TemplateInstance instance)  throws InternalException{
        // Assumes every instance of this template is a LocalNetUserRole; another type throws
        // ClassCastException before anything changes.
        LocalNetUserRole role = (LocalNetUserRole)instance;
        role.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        role.setRoleName(getRoleName());
        role.setAvgDataRate(getAvgDataRate());
        role.setBstDataRate(getBstDataRate());
        role.setAvgRtDataRate(getAvgRtDataRate());
        role.setBstRtDataRate(getBstRtDataRate());
        // The fields and compliance state are always overwritten, but the provision state moves
        // only from 2 to 3; any other value is kept.
        if (role.getProvisionState() == 2)
            role.setProvisionState(3);
    }

    /**
     * Build an instance of the provider class from this template
     * @param container object which contains this instance
     */
    public TemplateInstance buildInstanceForContainer(Switch container) {
        // The new role is linked to the Switch and to this template, and takes the container's
        // address and partition mask before the five template fields are copied; this method
        // doesn't save it.
        LocalNetUserRole role = new LocalNetUserRole();
        role.setParent(container);
        role.setDeviceIpAddress(container.getDeviceIpAddress());
        role.setTemplate(this);
        role.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        role.setPartitionMask(container.getPartitionMask());
        role.setRoleName(getRoleName());
        role.setAvgDataRate(getAvgDataRate());
        role.setBstDataRate(getBstDataRate());
        role.setAvgRtDataRate(getAvgRtDataRate());
        role.setBstRtDataRate(getBstRtDataRate());
        // All five template fields have been copied, matching what compliesWith compares, so the
        // returned role complies with this template.
        return role;
    }
    
    }
