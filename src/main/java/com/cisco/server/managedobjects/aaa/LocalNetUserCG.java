/*
 * Generated base for a local network user on a device, holding its name, WLAN id, password,
 * description, guest flag and lifetime. It ties instances to LocalNetUserTemplate in three ways:
 * lookupTemplateObject finds a template whose templateName equals the user name,
 * buildTemplateObject makes one from this instance, and compliesWith checks this instance against
 * a template. Only name, password and description take part in building and comparing. Partition
 * mask changes go to the children first, then to this object, and are then saved.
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
 * Local network user on a device.
 */

public abstract class LocalNetUserCG extends TemplateInstance {
    
    public static final String CLASSNAME = "LocalNetUser";
    
    // basic field max length and constant definitions
    public static final int MAX_LENGTH_LOCAL_NET_USER_NAME = 24;
    /**
     * These are the inclusive bounds 0 to 17 for wlanId, but setWlanId stores any int as given,
     * and LocalNetUser reads a WLAN id of 0 as any profile.
     */
    public static final long MIN_WLAN_ID = 0;
    public static final long MAX_WLAN_ID = 17;
    public static final int MAX_LENGTH_USER_PASSWORD = 24;
    public static final int MAX_LENGTH_DESCRIPTION = 32;
    
    // default values
    public static final boolean DEFAULT_IS_GUEST_USER = false;
    /**
     * LocalNetUser treats a lifetime of 0 as discoverable when the guest attribute is unsupported:
     * a user with lifetime 0 is taken over, one with lifetime 3600 is not.
     */
    public static final int DEFAULT_LIFE_TIME = 0;
    
    // attribute fields
    protected String localNetUserName = null;
    protected int wlanId = 0;
    /**
     * Unlike the management-user template, this password is a plain field whose accessors do no
     * decryption or encryption.
     */
    protected String userPassword = null;
    protected String description = null;
    protected boolean isGuestUser = DEFAULT_IS_GUEST_USER;
    protected int lifeTime = DEFAULT_LIFE_TIME;
    
    // field name constants
    public static final String LOCAL_NET_USER_NAME = "localNetUserName";
    public static final String WLAN_ID = "wlanId";
    public static final String USER_PASSWORD = "userPassword";
    public static final String DESCRIPTION = "description";
    public static final String IS_GUEST_USER = "isGuestUser";
    public static final String LIFE_TIME = "lifeTime";
    
    /**
     * {@inheritDoc}
     */
    public Class<?> getEntityClass() {
        return LocalNetUser.class;
    }

    
    /**
     * Accessor method
     * @return field localNetUserName
     */
    public String getLocalNetUserName() {
        return localNetUserName;
    }

    
    /**
     * Mutator method
     * @param localNetUserName
     */
    public void setLocalNetUserName(String localNetUserName) {
        this.localNetUserName = localNetUserName;
    }
    
    
    /**
     * Accessor method
     * @return field wlanId
     */
    public int getWlanId() {
        return wlanId;
    }

    
    /**
     * Mutator method
     * @param wlanId
     */
    public void setWlanId(int wlanId) {
        this.wlanId = wlanId;
    }
    
    
    /**
     * Accessor method
     * @return field userPassword
     */
    public String getUserPassword() {
        return userPassword;
    }

    
    /**
     * Mutator method
     * @param userPassword
     */
    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
    
    
    /**
     * Accessor method
     * @return field description
     */
    public String getDescription() {
        return description;
    }

    
    /**
     * Mutator method
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    
    /**
     * Accessor method
     * @return field isGuestUser
     */
    public boolean getIsGuestUser() {
        return isGuestUser;
    }

    
    /**
     * Mutator method
     * @param isGuestUser
     */
    public void setIsGuestUser(boolean isGuestUser) {
        this.isGuestUser = isGuestUser;
    }
    
    
    /**
     * Accessor method
     * @return field lifeTime
     */
    public int getLifeTime() {
        return lifeTime;
    }

    
    /**
     * Mutator method
     * @param lifeTime
     */
    public void setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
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

                // Saves after the mask is set, so the stored object matches what was propagated to
                // the children.
                LocalNetUserCG changedObject = (LocalNetUserCG) ObjectManager
                        .getInstance().saveObject(this);
            }
    
    
    /**
     * This method provides a display name for the object (e.g. for use on the
     * IUI)
     * 
     * @return UI-quality object name
     */
    public String getObjectName() {
        // The label is the fixed prefix followed by the user name; a null name yields "Local Net
        // User null", because StringBuilder.append writes null that way.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Local Net User ");
        // Add field
        stringBuilder.append(getLocalNetUserName());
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
        // Starts true and is only ever cleared, so any single mismatch decides the result, and
        // every check still runs.
        boolean retval = true;
        // instanceof is false for null, so a null template, like one of another type, never
        // complies.
        if (!(template instanceof LocalNetUserTemplate)) {
            retval = false;
        } else {
            LocalNetUserTemplate cast = (LocalNetUserTemplate) template;
            // localNetUserName: Check for mismatch
            if ((cast.getLocalNetUserName() == null) && (getLocalNetUserName() != null)
                    || ((cast.getLocalNetUserName() != null) && !cast
                            .getLocalNetUserName().equals(getLocalNetUserName()))) {
                retval = false;
            }
            // userPassword: Check for mismatch
            if ((cast.getUserPassword() == null) && (getUserPassword() != null)
                    || ((cast.getUserPassword() != null) && !cast
                            .getUserPassword().equals(getUserPassword()))) {
                retval = false;
            }
            // description: Check for mismatch
            if ((cast.getDescription() == null) && (getDescription() != null)
                    || ((cast.getDescription() != null) && !cast
                            .getDescription().equals(getDescription()))) {
                retval = false;
            }
            // wlanId, isGuestUser and lifeTime are not compared
            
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
        QueryCriteria qc = new QueryCriteria(LocalNetUserTemplate.class);
        // The match is between the template's templateName and this user's name, so a template is
        // found only if it carries the user's name; when several match, the first returned is
        // used.
        qc.setExpression(Exprs.eq("templateName",
                          getLocalNetUserName()));
        List<?> l = ConfigurationService.getInstance().getObjectsByQuery(qc);
        // Having no matching template is reported as null, not as an exception.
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
        // Copies the same three fields that compliesWith compares, so a template built here
        // complies with the instance it came from.
        LocalNetUserTemplate template = new LocalNetUserTemplate();
        template.setLocalNetUserName(getLocalNetUserName());
        template.setUserPassword(getUserPassword());
        template.setDescription(getDescription());
        // wlanId, isGuestUser and lifeTime are not copied to the template
        
        return template;
    }
    
    }
