/*
 * Generated base for a user role on a device, holding a role name and four rates: average and
 * burst, each also in a real-time variant. It ties roles to LocalNetUserRoleTemplate the same way
 * as the user class. lookupTemplateObject matches templateName against the role name,
 * buildTemplateObject copies all five fields, and compliesWith compares all five, so a template
 * built from a role always complies with that role. The display name combines the device address
 * with the role name. Partition mask changes go to the children first, then to this object, and
 * are then saved.
 */
package com.cisco.server.managedobjects.aaa;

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
 * Local network user role on a device.
 */

public abstract class LocalNetUserRoleCG extends TemplateInstance {
    
    public static final String CLASSNAME = "LocalNetUserRole";
    
    // default values and ranges
    public static final int DEFAULT_AVG_DATA_RATE = 0;
    /**
     * Each of the four rates has inclusive bounds 0 to 60000 and a default of 0; the setters store
     * any int without checking these bounds.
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
        return LocalNetUserRole.class;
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

                // The save follows setPartitionMask, so the persisted role carries the same mask
                // just given to its children.
                LocalNetUserRoleCG changedObject = (LocalNetUserRoleCG) ObjectManager
                        .getInstance().saveObject(this);
            }
    
    
    /**
     * This method provides a display name for the object (e.g. for use on the
     * IUI)
     * 
     * @return UI-quality object name
     */
    public String getObjectName() {
        // The label is the prefix, the device address, a slash, then the role name; a null role
        // name appears as the text "null" after the slash.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("User Roles ");
        // Add field
        stringBuilder.append(getDeviceIpAddress());
        stringBuilder.append("/" +getRoleName());
        
        return stringBuilder.toString();
    }
    
    
    /**
     * Check to see if this item is compliant with the template
     * 
     * @param template
     *        template object to compare to
     * @return true if object complies with template, false otherwise
     */
    public boolean compliesWith(TemplateObject template) {
        // Only ever cleared, never set back to true, so one failing field is enough, while all
        // five checks still run.
        boolean retval = true;
        // Null or any template type other than LocalNetUserRoleTemplate never complies.
        if (!(template instanceof LocalNetUserRoleTemplate)) {
            retval = false;
        } else {
            LocalNetUserRoleTemplate cast = (LocalNetUserRoleTemplate) template;
            // roleName: Check for mismatch
            if ((cast.getRoleName() == null) && (getRoleName() != null)
                    || ((cast.getRoleName() != null) && !cast.getRoleName()
                            .equals(getRoleName()))) {
                retval = false;
            }
            // avgDataRate: Check for mismatch
            if(cast.getAvgDataRate() != getAvgDataRate()) {
                retval = false;
            }
            // bstDataRate: Check for mismatch
            if(cast.getBstDataRate() != getBstDataRate()) {
                retval = false;
            }
            // avgRtDataRate: Check for mismatch
            if(cast.getAvgRtDataRate() != getAvgRtDataRate()) {
                retval = false;
            }
            // bstRtDataRate: Check for mismatch
            if(cast.getBstRtDataRate() != getBstRtDataRate()) {
                retval = false;
            }
        }
        return retval;
    }
    
    
    /**
     * Look for a template item which may control management of this object
     * 
     * @return managing template, or null if not found
     * @throws InternalException
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {
        QueryCriteria qc = new QueryCriteria(LocalNetUserRoleTemplate.class);
        // Finds the template whose templateName equals this role's name; a role is tied to a
        // template only through that name.
        qc.setExpression(Exprs.eq("templateName",
                          getRoleName()));
        List<?> l = ConfigurationService.getInstance().getObjectsByQuery(qc);
        // No match gives null; with several matches the first in the returned list wins.
        if (l.isEmpty())
            return null;
        return (TemplateObject) l.get(0);
    }
    
    
    /**
     * Build a template object from this instance
     * 
     * This can be overridden in the derived class if the template is not
     * derived solely from the instance.
     * 
     * @return Template object
     */
    protected TemplateObject buildTemplateObject() {
        // All five fields are copied, the same set compliesWith compares, so the new template
        // complies with this role.
        LocalNetUserRoleTemplate template = new LocalNetUserRoleTemplate();
        template.setRoleName(getRoleName());
        template.setAvgDataRate(getAvgDataRate());
        template.setBstDataRate(getBstDataRate());
        template.setAvgRtDataRate(getAvgRtDataRate());
        template.setBstRtDataRate(getBstRtDataRate());
        
        return template;
    }
    
    }
