/*
 * Holds the persisted fields of a local user template and writes them onto LocalUser instances,
 * either a new one for a Switch or an existing one being re-applied. The password lives in a
 * transient plain field, with userPasswordEncrypted as the stored form; it is decrypted lazily on
 * read and re-encrypted on every set. Name, password, access mode and BSN user type flow to
 * instances, while ssId stays on the template.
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

public abstract class LocalUserTemplateCG extends TemplateObject {
	public static final String CLASSNAME = "LocalUserTemplate";
	public static final int MAX_LENGTH_USER_NAME = 24;
	public static final int MAX_LENGTH_USER_PASSWORD = 24;
	public static final int MAX_LENGTH_SS_ID = 80;
	public static final int DEFAULT_USER_ACCESS_MODE = 1;
	public static final int ENUM_USER_ACCESS_MODE_READ_ONLY = 1;
	public static final int ENUM_USER_ACCESS_MODE_READ_WRITE = 2;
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
        return LocalUserTemplate.class;
    }


    protected String          userName = null;
    /**
     * Transient, so only userPasswordEncrypted is stored; USER_PASSWORD below names that encrypted
     * field for queries.
     */
    protected transient String userPassword = null;
    protected String          userPasswordEncrypted = null;
    protected String          ssId = null;
    /**
     * These defaults of 1 and 2 equal the instance-side defaults in LocalUserCG, so a fresh
     * template and a fresh instance agree on the two fields compliesWith compares.
     */
    protected int             userAccessMode = DEFAULT_USER_ACCESS_MODE;
    protected int             bsnUserType = DEFAULT_BSN_USER_TYPE;

    /**
     * Field names for query criteria
     */
    public static final String USER_NAME = "userName";
    public static final String USER_PASSWORD = "userPasswordEncrypted";
    public static final String SS_ID = "ssId";
    public static final String USER_ACCESS_MODE = "userAccessMode";
    public static final String BSN_USER_TYPE = "bsnUserType";


    public String getUserName() {
    	return userName;
    }

    public void setUserName( String userName ) {
        this.userName = userName;
    }


    public String getUserPasswordEncrypted() {
    	return userPasswordEncrypted;
    }

    public void setUserPasswordEncrypted( String userPasswordEncrypted ) {
        this.userPasswordEncrypted = userPasswordEncrypted;
    }

    public String getUserPassword() {
        // Decryption runs only when isDecrypted reports false, and it happens before the transient
        // field is read.
        if ( !this.isDecrypted() ) {
            this.decryptThisObject();
        }
        return userPassword;
    }

    public void setUserPassword( String userPassword ) {
        if ( !this.isDecrypted() ) {
            this.decryptThisObject();
        }
        // The object is decrypted before the new value is assigned, and encryptFields then
        // re-encrypts only userPassword.
        this.userPassword = userPassword;
        this.encryptFields(new String[]{"userPassword"});
    }


    public String getSsId() {
    	return ssId;
    }

    public void setSsId( String ssId ) {
        this.ssId = ssId;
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


    public void propagatePartitionMask( PartitionMask partitionMask ) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask( partitionMask );
        this.setPartitionMask(partitionMask);
        // The superclass propagates first; then this template takes the mask and is saved through
        // ObjectManager.
        LocalUserTemplateCG currentPersistentObject = (LocalUserTemplateCG) ObjectManager.getInstance().saveObject(this);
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
        // Copies the same four values as buildInstanceForContainer below, marks the instance
        // compliant, and moves only provision state 2 to 3.
        LocalUser instance = (LocalUser)toUpdate;
        // Set compliance state to compliance
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instance.setUserName(this.getUserName());
        // getUserPassword may trigger decryption of this template, and the instance receives the
        // plain value.
        instance.setUserPassword(this.getUserPassword());
        instance.setUserAccessMode(this.getUserAccessMode());
        instance.setBsnUserType(this.getBsnUserType());

        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }


    /**
     * Creates a new LocalUser instance with specified parent and fills
     * with values from the template.
     * 
     * @param parent the Switch containing the new instance
     *          
     * @return 
     *          new LocalUser MO object.
     */
    @Override
    public TemplateInstance buildInstanceForContainer( Switch parent ) {
        // parent must be non-null; the instance takes the switch's address and partition mask, is
        // bound to this template and starts compliant, and it is not saved here.
        LocalUser instance = new LocalUser();
        instance.setParent(parent);
        instance.setDeviceIpAddress(parent.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setPartitionMask(parent.getPartitionMask());

        instance.setUserName(this.getUserName());
        instance.setUserPassword(this.getUserPassword());
        instance.setUserAccessMode(this.getUserAccessMode());
        instance.setBsnUserType(this.getBsnUserType());
        return instance;
    }

}
