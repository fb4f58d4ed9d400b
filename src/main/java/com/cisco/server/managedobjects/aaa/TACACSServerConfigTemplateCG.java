/*
 * Holds the shared TACACS+ server settings that TACACSServerConfig instances are built from and
 * refreshed against. Its fields mirror the instance's fields except serverIndex. The key is kept
 * in two forms: a plain value that exists only in memory, and an encrypted value that is the
 * stored one. Reading or writing the key first triggers decryption of the object, and writing also
 * re-encrypts. buildInstanceForContainer makes a new instance under a switch and
 * reApplyTemplateToInstance overwrites an existing one; both copy every setting, including the
 * decrypted key.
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

public abstract class TACACSServerConfigTemplateCG
extends TemplateObject
{
    public static final String CLASSNAME = "TACACSServerConfigTemplate";


    /**
     * These codes and limits are the same as in TACACSServerConfigCG; the two sets must stay in
     * step, since instance and template values are compared with == in compliesWith.
     */
    public static final int DEFAULT_SERVER_TYPE = 1;

    public static final int ENUM_SERVER_TYPE_AUTHENTICATION = 1;
    public static final int ENUM_SERVER_TYPE_AUTHORIZATION = 2;
    public static final int ENUM_SERVER_TYPE_ACCOUNTING = 3;

    public static final int ENUM_SERVER_TYPE__COUNT = 3;


    public static final String DEFAULT_SERVER_ADDRESS = "0.0.0.0";

    public static final int DEFAULT_SERVER_ADDRESS_TYPE = 1;

    public static final int ENUM_SERVER_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_SERVER_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_SERVER_ADDRESS_TYPE_DNS = 16;

    public static final int ENUM_SERVER_ADDRESS_TYPE__COUNT = 6;


    public static final int DEFAULT_SERVER_PORT = 49;
    public static final long MIN_SERVER_PORT = 1;
    public static final long MAX_SERVER_PORT = 65535;


    public static final String DEFAULT_SERVER_KEY = "";
    public static final int MAX_LENGTH_SERVER_KEY = 128;
    public static final boolean DEFAULT_ADMIN_STATUS = false;

    public static final int DEFAULT_SERVER_KEY_FORMAT = 3;

    public static final int ENUM_SERVER_KEY_FORMAT_HEX = 2;
    public static final int ENUM_SERVER_KEY_FORMAT_ASCII = 3;

    public static final int ENUM_SERVER_KEY_FORMAT__COUNT = 2;


    public static final int DEFAULT_RETRANSMIT_TIMEOUT = 5;
    public static final long MIN_RETRANSMIT_TIMEOUT = 5;
    public static final long MAX_RETRANSMIT_TIMEOUT = 30;




    @Override
    public Class<?> getEntityClass() {
        return TACACSServerConfigTemplate.class;
    }

    protected int serverType = 1;

    public int getServerType()
    {
        return this.serverType;
    }

    public void setServerType(int value)
    {
        this.serverType = value;
    }

    protected String serverAddress = "0.0.0.0";

    public String getServerAddress()
    {
        return this.serverAddress;
    }

    public void setServerAddress(String value)
    {
        this.serverAddress = value;
    }

    protected int serverAddressType = 1;

    public int getServerAddressType()
    {
        return this.serverAddressType;
    }

    public void setServerAddressType(int value)
    {
        this.serverAddressType = value;
    }

    protected int serverPort = 49;

    public int getServerPort()
    {
        return this.serverPort;
    }

    public void setServerPort(int value)
    {
        this.serverPort = value;
    }

    // Plain key is kept only in memory; the persisted form is serverKeyEncrypted
    protected transient String serverKey = null;

    /**
     * This is the field that the SERVER_KEY property name refers to, so any query or property
     * lookup on the key uses the encrypted form.
     */
    protected String serverKeyEncrypted = "";
    public String getServerKeyEncrypted()
    {
        return this.serverKeyEncrypted;
    }
    public void setServerKeyEncrypted(String value)
    {
        this.serverKeyEncrypted = value;
    }

    /**
     * When the object is not yet decrypted, the first read decrypts it, so the transient plain key
     * is filled in before it is returned; the field's initial value is null.
     */
    public String getServerKey()
    {
        if (!isDecrypted()) decryptThisObject();
        return this.serverKey;
    }

    /**
     * Decrypts first, so the object is in its decrypted state before the plain key changes, then
     * asks encryptFields to encrypt the in-memory serverKey field.
     */
    public void setServerKey(String value)
    {
        if (!isDecrypted()) decryptThisObject();
        this.serverKey = value;
        encryptFields(new String[]{"serverKey"});
    }

    protected boolean adminStatus = false;

    public boolean getAdminStatus()
    {
        return this.adminStatus;
    }

    public void setAdminStatus(boolean value)
    {
        this.adminStatus = value;
    }

    protected int serverKeyFormat = 3;

    public int getServerKeyFormat()
    {
        return this.serverKeyFormat;
    }

    public void setServerKeyFormat(int value)
    {
        this.serverKeyFormat = value;
    }

    protected int retransmitTimeout = 5;

    public int getRetransmitTimeout()
    {
        return this.retransmitTimeout;
    }

    public void setRetransmitTimeout(int value)
    {
        this.retransmitTimeout = value;
    }


    public static final String SERVER_TYPE = "serverType";
    public static final String SERVER_ADDRESS = "serverAddress";
    public static final String SERVER_ADDRESS_TYPE = "serverAddressType";
    public static final String SERVER_PORT = "serverPort";
    /**
     * In the instance class SERVER_KEY is "serverKey", but here it names the encrypted field.
     */
    public static final String SERVER_KEY = "serverKeyEncrypted";
    public static final String ADMIN_STATUS = "adminStatus";
    public static final String SERVER_KEY_FORMAT = "serverKeyFormat";
    public static final String RETRANSMIT_TIMEOUT = "retransmitTimeout";

    public  void  propagatePartitionMask(PartitionMask mask)
    throws InternalException, ObjectNotFoundException, ValidationException {

        // Superclass handling runs first, then the mask is stored here and the template is saved
        // through ObjectManager.
        super.propagatePartitionMask(mask) ;

        setPartitionMask(mask);

        ObjectManager objectManager =  ObjectManager.getInstance();
        TACACSServerConfigTemplateCG o = (TACACSServerConfigTemplateCG) objectManager.saveObject(this);


    }


    protected void reApplyTemplateToInstance(TemplateInstance instance)
    throws InternalException
    {
        TACACSServerConfig instanceSample = (TACACSServerConfig)instance;

        // Sets compliance state 2 and copies every setting over the instance's values; serverIndex
        // is left as it was.
        instanceSample.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instanceSample.setServerType(getServerType());
        instanceSample.setServerAddress(getServerAddress());
        instanceSample.setServerAddressType(getServerAddressType());
        instanceSample.setServerPort(getServerPort());
        // getServerKey decrypts this template if needed, so the instance receives the plain key.
        instanceSample.setServerKey(getServerKey());
        instanceSample.setAdminStatus(getAdminStatus());
        instanceSample.setServerKeyFormat(getServerKeyFormat());
        instanceSample.setRetransmitTimeout(getRetransmitTimeout());

        // Only an instance in provision state 2 moves to state 3; any other instance keeps its
        // state.
        if(instanceSample.getProvisionState() == 2) instanceSample.setProvisionState(3);

        return;
    }

    public TemplateInstance buildInstanceForContainer(Switch container) 
    {
        // The new instance takes its parent, device address and partition mask from the switch.
        // serverIndex is not set here, so it keeps whatever a new TACACSServerConfig starts with.
        // The instance is returned without being saved.
        TACACSServerConfig instanceSample = new TACACSServerConfig();
        instanceSample.setParent(container);
        instanceSample.setDeviceIpAddress(container.getDeviceIpAddress());
        instanceSample.setTemplate(this);
        instanceSample.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instanceSample.setPartitionMask(container.getPartitionMask());

        instanceSample.setServerType(getServerType());
        instanceSample.setServerAddress(getServerAddress());
        instanceSample.setServerAddressType(getServerAddressType());
        instanceSample.setServerPort(getServerPort());
        instanceSample.setServerKey(getServerKey());
        instanceSample.setAdminStatus(getAdminStatus());
        instanceSample.setServerKeyFormat(getServerKeyFormat());
        instanceSample.setRetransmitTimeout(getRetransmitTimeout());

        return instanceSample;
    }

}
