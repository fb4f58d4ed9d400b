/*
 * Holds the settings of a sensor configuration template (address, address type, user name,
 * password, query interval, enable flag and sensor port) and copies them onto IdsIpsSensorConfig
 * instances. The password lives in two fields: a transient plaintext value, reached through
 * getPassword and setPassword, which decrypt the object on demand and re-encrypt after a write;
 * and a persisted encrypted string. buildInstanceForContainer creates a new instance under a
 * Switch from these values, and reApplyTemplateToInstance later overwrites an existing instance
 * with them. Both copy the same seven fields in the same order, so a new field must be added to
 * both.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class IdsIpsSensorConfigTemplateCG extends TemplateObject
{
    public static final String CLASSNAME = "IdsIpsSensorConfigTemplate";

    /**
     * Reports the concrete IdsIpsSensorConfigTemplate class rather than this abstract one, so code
     * that asks for the entity class gets the subclass.
     */
    public Class<?> getEntityClass()
    {
        return IdsIpsSensorConfigTemplate.class;
    }

    /**
     * Address-type codes stored in addressType. The values are not contiguous (DNS is 16), so they
     * cannot serve as array indexes. The count constant gives the number of codes, six, not the
     * largest value.
     */
    public static final int ENUM_ADDRESS_TYPE_UNKNOWN       = 0;
    public static final int ENUM_ADDRESS_TYPE_IPV4          = 1;
    public static final int ENUM_ADDRESS_TYPE_IPV6          = 2;
    public static final int ENUM_ADDRESS_TYPE_IPV4Z         = 3;
    public static final int ENUM_ADDRESS_TYPE_IPV6Z         = 4;
    public static final int ENUM_ADDRESS_TYPE_DNS           = 16;
    public static final int ENUM_ADDRESS_TYPE__COUNT        = 6;
    /** Others */
    public static final int MAX_LENGTH_ADDRESS           = 255;
    /** Defaults */
    public static final boolean DEFAULT_ENABLE               = false;
    public static final int DEFAULT_SENSOR_PORT              = 45000;
    

    /**
     * Defaults apply until a setter is called, so a template with nothing set yields unknown
     * address type, null strings, interval 0, enable false and port 45000 on every instance built
     * from it.
     */
    protected int addressType = ENUM_ADDRESS_TYPE_UNKNOWN;
    protected String address = null;
    protected String userName = null;
    /**
     * Plaintext password, marked transient so Java serialization skips it; passwordEncrypted is
     * the form that is kept.
     */
    protected transient String password = null;
    protected String passwordEncrypted = null;
    protected int queryInterval = 0;
    protected boolean enable = DEFAULT_ENABLE;
    protected int sensorPort = DEFAULT_SENSOR_PORT;

    /**
     * Field-name constants for the persisted attributes. PASSWORD names passwordEncrypted rather
     * than the transient password field, so anything keyed by it addresses the encrypted value.
     */
    public static final String ADDRESS_TYPE                  = "addressType";
    public static final String ADDRESS                       = "address";
    public static final String USER_NAME                     = "userName";
    public static final String PASSWORD                      = "passwordEncrypted";
    public static final String QUERY_INTERVAL                = "queryInterval";
    public static final String ENABLE                        = "enable";
    public static final String SENSOR_PORT                   = "sensorPort";
    

    /**************************************************************************
     * accessor method for addressType field.
     *************************************************************************/
    public int getAddressType()
    {
       return addressType;
    }


    /**************************************************************************
     * mutator method for addressType field.
     *************************************************************************/
    public void setAddressType(int addressType)
    {
        this.addressType = addressType;
    }


    /**************************************************************************
     * accessor method for address field.
     *************************************************************************/
    public String getAddress()
    {
       return address;
    }


    /**************************************************************************
     * mutator method for address field.
     *************************************************************************/
    public void setAddress(String address)
    {
        this.address = address;
    }


    /**************************************************************************
     * accessor method for userName field.
     *************************************************************************/
    public String getUserName()
    {
       return userName;
    }


    /**************************************************************************
     * mutator method for userName field.
     *************************************************************************/
    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**************************************************************************
     * accessor method for passwordEncrypted field.
     *************************************************************************/
    public String getPasswordEncrypted()
    {
       return passwordEncrypted;
    }


    /**************************************************************************
     * mutator method for passwordEncrypted field.
     *************************************************************************/
    public void setPasswordEncrypted(String newPassword)
    {
        // Stores the value as given, without decrypting it and without changing the plaintext
        // password field.
        this.passwordEncrypted = newPassword;
    }

    /**************************************************************************
     * accessor method for password
     *************************************************************************/
    public String getPassword()
    {
       // decrypt if necessary
       if (!isDecrypted()) decryptThisObject();

       // Returns whatever the decryption step or an earlier setPassword left in the transient
       // field.
       return password;
    }


    /**************************************************************************
     * mutator method for password 
     *************************************************************************/
    public void setPassword(String newPassword)
    {
        // decrypt if necessary
        if (!isDecrypted()) decryptThisObject();

        // The object is put into its decrypted state before the assignment, so the new plaintext
        // is the value in place when the field name password is handed to encryptFields.
        this.password = newPassword;

        // encrypt password
        encryptFields(new String[]{ "password" });
    }


    /**************************************************************************
     * accessor method for queryInterval field.
     *************************************************************************/
    public int getQueryInterval()
    {
       return queryInterval;
    }


    /**************************************************************************
     * mutator method for queryInterval field.
     *************************************************************************/
    public void setQueryInterval(int queryInterval)
    {
        this.queryInterval = queryInterval;
    }


    /**************************************************************************
     * accessor method for enable field.
     *************************************************************************/
    public boolean getEnable()
    {
       return enable;
    }


    /**************************************************************************
     * mutator method for enable field.
     *************************************************************************/
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }


    /**************************************************************************
     * accessor method for sensorPort field.
     *************************************************************************/
    public int getSensorPort()
    {
       return sensorPort;
    }


    /**************************************************************************
     * mutator method for sensorPort field.
     *************************************************************************/
    public void setSensorPort(int sensorPort)
    {
        this.sensorPort = sensorPort;
    }


    /**************************************************************************
     * Propagates the given partition mask and saves this template with it.
     *************************************************************************/
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass propagation runs before the mask is set here. The template is then saved
        // through ObjectManager so the new mask is persisted.
        super.propagatePartitionMask(mask);

        setPartitionMask(mask);                      

        // save this template with the new mask
        IdsIpsSensorConfigTemplateCG updatedInstance = (IdsIpsSensorConfigTemplateCG)ObjectManager.getInstance().saveObject(this);
    }

    /*************************************************************************
     * Re-applies this template to a given instance.
     ************************************************************************/
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
        // The cast requires the instance to be an IdsIpsSensorConfig; any other TemplateInstance
        // raises ClassCastException.
        IdsIpsSensorConfig inst = (IdsIpsSensorConfig) instance;

        // Sets compliance state 2 before overwriting the values, the same state a newly built
        // instance receives.
        inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        inst.setAddressType(getAddressType());
        inst.setAddress(getAddress());
        inst.setUserName(getUserName());
        // getPassword decrypts this template if needed, so the instance is given the plaintext
        // password, not the encrypted string.
        inst.setPassword(getPassword());
        inst.setQueryInterval(getQueryInterval());
        inst.setEnable(getEnable());
        inst.setSensorPort(getSensorPort());
        
        // Only an instance in provision state 2 is moved to 3; any other provision state is left
        // as it is.
        if (inst.getProvisionState() == 2)
            inst.setProvisionState(3); 
    }



    /**************************************************************************
     * Creates an instance associated with this template.
     * @param container the container where this template instance will be created
     * @return an instance of this template
     *************************************************************************/
    public TemplateInstance buildInstanceForContainer(Switch container)
    {
        // The instance is created in memory and returned without being saved here.
        IdsIpsSensorConfig newInst = new IdsIpsSensorConfig();
        
        // Parent, device IP, template link, compliance state 2 and the container's partition mask
        // tie the instance to its Switch and to this template before any value is copied.
        newInst.setParent(container);
        newInst.setDeviceIpAddress(container.getDeviceIpAddress());
        newInst.setTemplate(this);
        newInst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        newInst.setPartitionMask(container.getPartitionMask());
        
        // initialize fields of the instance with default values that
        // were configured at the template level
        newInst.setAddressType(getAddressType());
        newInst.setAddress(getAddress());
        newInst.setUserName(getUserName());
        // As in reApplyTemplateToInstance, the decrypted password is copied, so this call may
        // decrypt the template as a side effect.
        newInst.setPassword(getPassword());
        newInst.setQueryInterval(getQueryInterval());
        newInst.setEnable(getEnable());
        newInst.setSensorPort(getSensorPort());
        
        return newInst;
    }
    
}
