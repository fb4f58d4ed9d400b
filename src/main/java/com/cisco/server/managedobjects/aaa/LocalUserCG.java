/*
 * Base of a LocalUser managed object on a device, holding user name, password, ESS index, access
 * mode, BSN user type and interface name with their defaults. It links instances to
 * LocalUserTemplate in both directions. compliesWith checks an instance against a template,
 * lookupTemplateObject finds the template named after the user, and buildTemplateObject derives a
 * new template from the instance. Only name, password, access mode and BSN user type take part in
 * these, so ESS index and interface name never affect compliance.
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

public abstract class LocalUserCG extends TemplateInstance {
	public static final String CLASSNAME = "LocalUser";
	public static final int MAX_LENGTH_USER_NAME = 24;
	public static final int MAX_LENGTH_USER_PASSWORD = 24;
	public static final int DEFAULT_USER_ESS_INDEX = 1;
	public static final int DEFAULT_USER_ACCESS_MODE = 1;
	public static final int ENUM_USER_ACCESS_MODE_READ_ONLY = 1;
	public static final int ENUM_USER_ACCESS_MODE_READ_WRITE = 2;
	/**
	 * The __COUNT constants give the number of values in each enumeration: two access modes and
	 * three BSN user types.
	 */
	public static final int ENUM_USER_ACCESS_MODE__COUNT = 2;
	public static final int DEFAULT_BSN_USER_TYPE = 2;
	public static final int ENUM_BSN_USER_TYPE_NETWORK_MANAGER = 1;
	public static final int ENUM_BSN_USER_TYPE_NETWORK_USER = 2;
	public static final int ENUM_BSN_USER_TYPE_CLIENT_MAC_ADDRESS = 3;
	public static final int ENUM_BSN_USER_TYPE__COUNT = 3;

    /**
     * Returns the entity class.
     * @return Entity class.
     */
    public Class<?> getEntityClass() {
        return LocalUser.class;
    }


    protected String          userName = null;
    protected String          userPassword = null;
    /**
     * The defaults are ESS index 1, access mode 1 (read only) and BSN user type 2 (network user),
     * taken from the constants above.
     */
    protected int             userEssIndex = DEFAULT_USER_ESS_INDEX;
    protected int             userAccessMode = DEFAULT_USER_ACCESS_MODE;
    protected int             bsnUserType = DEFAULT_BSN_USER_TYPE;
    protected String          userInterfaceName = null;

    /**
     * Field names for query criteria
     */
    public static final String USER_NAME = "userName";
    public static final String USER_PASSWORD = "userPassword";
    public static final String USER_ESS_INDEX = "userEssIndex";
    public static final String USER_ACCESS_MODE = "userAccessMode";
    public static final String BSN_USER_TYPE = "bsnUserType";
    public static final String USER_INTERFACE_NAME = "userInterfaceName";


    public String getUserName() {
    	return userName;
    }

    public void setUserName( String userName ) {
        this.userName = userName;
    }


    public String getUserPassword() {
    	return userPassword;
    }

    public void setUserPassword( String userPassword ) {
        this.userPassword = userPassword;
    }


    public int getUserEssIndex() {
    	return userEssIndex;
    }

    public void setUserEssIndex( int userEssIndex ) {
        this.userEssIndex = userEssIndex;
    }


    public int getUserAccessMode() {
    	return userAccessMode;
    }

    public void setUserAccessMode( int userAccessMode ) {
        this.userAccessMode = userAccessMode;
    }


    public int getBsnUserType() {
    	return bsnUserType;
    }

    public void setBsnUserType( int bsnUserType ) {
        this.bsnUserType = bsnUserType;
    }


    public String getUserInterfaceName() {
    	return userInterfaceName;
    }

    public void setUserInterfaceName( String userInterfaceName ) {
        this.userInterfaceName = userInterfaceName;
    }


    /**
     * Superclass propagation runs first; then this object's mask is set and the object is saved
     * through ObjectManager.
     */
    public void propagatePartitionMask( PartitionMask partitionMask ) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask( partitionMask );
        this.setPartitionMask(partitionMask);
        LocalUserCG currentPersistentObject = (LocalUserCG) ObjectManager.getInstance().saveObject(this);
    }


    /**
     * Provides a human-readable name for objects suitable for use in:
     * - templated object names
     * - UI labels
     */
    public String getObjectName() {
        // For the user name bob the result is "Local User bob"; a null name yields "Local User
        // null" because StringBuilder appends null as that text.
        StringBuilder sb = new StringBuilder();
        sb.append("Local User ");
        sb.append(this.getUserName());
        return sb.toString();
    }

    /**
     * Class-specific validation of template compliance.
     * @param templ         reference to the template to use for check
     * @return true if complies, else false.
     */
    public boolean compliesWith(TemplateObject templ) {
        // Any template that is not a LocalUserTemplate, including null, never complies.
        if (!(templ instanceof LocalUserTemplate)) {
            return false;
        }
        LocalUserTemplate template = (LocalUserTemplate) templ;
        // Names count as equal when both are null or when String.equals holds; for example, a null
        // template name with instance name "bob" fails, and template "bob" with a null instance
        // name also fails.
        if ( (template.getUserName() == null && this.getUserName() != null) 
             || ( template.getUserName() != null &&
                  !template.getUserName().equals(this.getUserName()) ) ) {
            return false;
        }
        // The template's password is read through its decrypting getter and compared, with the
        // same null handling, against this instance's password field.
        if ( (template.getUserPassword() == null && this.getUserPassword() != null) 
             || ( template.getUserPassword() != null &&
                  !template.getUserPassword().equals(this.getUserPassword()) ) ) {
            return false;
        }
        // Access mode and BSN user type must match exactly; ESS index and interface name are not
        // compared.
        if (template.getUserAccessMode() != this.getUserAccessMode()) {
            return false;
        }
        if (template.getBsnUserType() != this.getBsnUserType()) {
            return false;
        }
        return true;
    }

    /**
     * Find and return the template to use within checkTemplateCompliance().
     * @return the LocalUserTemplate whose template name is this user name,
     *         or null if there is none.
     * @throws InternalException on any non-validation error.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {

        QueryCriteria qc = new QueryCriteria(LocalUserTemplate.class);
        // Templates are matched by their templateName against this user's name, not by the
        // template's userName field.
        qc.setExpression(Exprs.eq("templateName", this.getUserName()));
        ConfigurationService data = ConfigurationService.getInstance();
        List templates = data.getObjectsByQuery(qc);
        TemplateObject template = null;
        if (templates.isEmpty()) {
            // User does not belong to a template
            return null;
        } else {
            // When several templates share that name, the first one the query returns is used.
            template = (TemplateObject) templates.get(0);
        }
        return template;
    }

    /**
     * Create a new template from the values of this instance.
     * @return newly created template.
     */
    protected TemplateObject buildTemplateObject() {
        // The new template is not saved here; its setUserPassword encrypts the copied password,
        // and ssId is left unset.
        LocalUserTemplate template = new LocalUserTemplate();
        template.setUserName(this.getUserName());
        template.setUserPassword(this.getUserPassword());
        template.setUserAccessMode(this.getUserAccessMode());
        template.setBsnUserType(this.getBsnUserType());
        return template;
    }




}
