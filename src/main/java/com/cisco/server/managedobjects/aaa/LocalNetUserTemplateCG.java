/*
 * Holds the persisted fields of a local network user template and copies them onto LocalNetUser
 * instances, either a new instance for a Switch or an existing one being re-applied. The password
 * is kept in a transient plain field that is decrypted on demand and re-encrypted on every set,
 * while userPasswordEncrypted is the stored form.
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

public abstract class LocalNetUserTemplateCG extends TemplateObject {
	public static final String CLASSNAME = "LocalNetUserTemplate";
	public static final int MAX_LENGTH_LOCAL_NET_USER_NAME = 24;
	public static final int MAX_LENGTH_PROFILE = 80;
	public static final int MAX_LENGTH_USER_PASSWORD = 24;
	public static final int MAX_LENGTH_DESCRIPTION = 32;

    /**
     * Returns the entity class.
     * @return Entity class.
     */
    public Class<?> getEntityClass() {
        return LocalNetUserTemplate.class;
    }


    protected String          localNetUserName = null;
    protected String          profile = null;
    /**
     * Transient, so only userPasswordEncrypted is persisted; the getter and setter bridge the two
     * through decryptThisObject and encryptFields.
     */
    protected transient String userPassword = null;
    protected String          userPasswordEncrypted = null;
    protected String          description = null;

    /**
     * Field names for query criteria
     */
    public static final String LOCAL_NET_USER_NAME = "localNetUserName";
    public static final String PROFILE = "profile";
    /**
     * The query name for the password refers to the encrypted field, since the plain value is
     * transient.
     */
    public static final String USER_PASSWORD = "userPasswordEncrypted";
    public static final String DESCRIPTION = "description";


    public String getLocalNetUserName() {
    	return localNetUserName;
    }

    public void setLocalNetUserName( String localNetUserName ) {
        this.localNetUserName = localNetUserName;
    }

    
    public String getProfile() {
    	return profile;
    }

    public void setProfile( String profile ) {
        this.profile = profile;
    }


    public String getUserPasswordEncrypted() {
    	return userPasswordEncrypted;
    }

    public void setUserPasswordEncrypted( String userPasswordEncrypted ) {
        this.userPasswordEncrypted = userPasswordEncrypted;
    }

    /**
     * Decryption runs only when isDecrypted reports false, and it happens before the transient
     * field is read.
     */
    public String getUserPassword() {
        if ( !this.isDecrypted() ) {
            this.decryptThisObject();
        }
        return userPassword;
    }

    public void setUserPassword( String userPassword ) {
        if ( !this.isDecrypted() ) {
            this.decryptThisObject();
        }
        this.userPassword = userPassword;
        // Only userPassword is re-encrypted after the new plain value is assigned.
        this.encryptFields(new String[]{"userPassword"});
    }


    public String getDescription() {
    	return description;
    }

    public void setDescription( String description ) {
        this.description = description;
    }


    public void propagatePartitionMask( PartitionMask partitionMask ) throws InternalException, ObjectNotFoundException, ValidationException {
        // Order matters: the superclass propagates first, then this template takes the mask and is
        // saved through ObjectManager.
        super.propagatePartitionMask( partitionMask );
        this.setPartitionMask(partitionMask);
        LocalNetUserTemplateCG currentPersistentObject = (LocalNetUserTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Reapplies this template to the given object to overwrite specific values.
     * 
     * Children of this template should call super.reApplyTemplateToInstance()
     * first before adding unique functionality. This allows multi-level
     * template hierarchies.
     * 
     * @param toUpdate reference to an object to update with template values.
     * @exception InternalException
     */
    @Override
    protected void reApplyTemplateToInstance( TemplateInstance toUpdate ) throws InternalException {
    	LocalNetUser instance = (LocalNetUser)toUpdate;
        // Set compliance state to compliance
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Only these three template values are copied; the existing instance keeps its parent,
        // device address and partition mask.
        instance.setLocalNetUserName(this.getLocalNetUserName());
        instance.setUserPassword(this.getUserPassword());
        instance.setDescription(this.getDescription());

        // Only an instance in provision state 2 is moved to 3; any other state is left as it is.
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }


    /**
     * Creates a new LocalNetUser instance with specified parent and fills
     * with values from the template.
     * 
     * @param parent the Switch containing the new instance
     *          
     * @return 
     *          new LocalNetUser MO object.
     */
    @Override
    public TemplateInstance buildInstanceForContainer( Switch parent ) {
        // parent must be non-null because its address and partition mask are read; the instance
        // takes the switch's partition mask, not the template's, and is marked compliant from the
        // start.
        LocalNetUser instance = new LocalNetUser();
        instance.setParent(parent);
        instance.setDeviceIpAddress(parent.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setPartitionMask(parent.getPartitionMask());

        instance.setLocalNetUserName(this.getLocalNetUserName());
        instance.setUserPassword(this.getUserPassword());
        instance.setDescription(this.getDescription());
        return instance;
    }

}
