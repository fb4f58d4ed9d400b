/*
 * Template holding an external policy server's address, port, key and admin status, which it
 * copies onto ExternalPolicyServer instances. The key is kept in a transient plain field and a
 * persisted encrypted string; reading it decrypts the object on demand, and setting it decrypts
 * first and re-encrypts after. Instances come from buildInstanceForContainer, which creates one
 * under a switch, or are refreshed by reApplyTemplateToInstance. propagatePartitionMask applies a
 * mask and saves the template.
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
 * Reports ExternalPolicyServerTemplate as the entity class rather than this abstract base.
 */
public abstract class ExternalPolicyServerTemplateCG extends TemplateObject {
    @Override
    public Class<?> getEntityClass() {
        return ExternalPolicyServerTemplate.class;
    }

    /**
     * Class name constant
     */
    public static final String CLASSNAME = "ExternalPolicyServerTemplate";

    // CONFIGURATION

    /**
     * Property for serverAddress
     */
    protected String serverAddress = null;

    /**
     * default value for serverPort
     */
    public static final int DEFAULT_SERVER_PORT = 12225;

    /**
     * minimum value for serverPort
     */
    public static final long MIN_SERVER_PORT = 1;

    /**
     * maximum value for serverPort
     */
    public static final long MAX_SERVER_PORT = 65535;

    /**
     * Property for serverPort
     */
    protected int serverPort = DEFAULT_SERVER_PORT;

    /**
     * maximum length for serverKey
     */
    public static final int MAX_LENGTH_SERVER_KEY = 32;

    /**
     * Property for serverKey
     */
    protected transient String serverKey = null;

    /**
     * Protected member for encrypted serverKey
     */
    protected String serverKeyEncrypted = null;

    /**
     * enumerated values for adminStatus
     */
    public static final int ENUM_ADMIN_STATUS_DISABLE = 0; // External Policy Server is Disabled
    public static final int ENUM_ADMIN_STATUS_ENABLE = 1; // External Policy Server is Enabled
    public static final int ENUM_ADMIN_STATUS__COUNT = 2;

    /**
     * Property for adminStatus
     */
    protected int adminStatus = ENUM_ADMIN_STATUS_DISABLE;

    /**
     * Constants for serverAddress
     */
    public static final String SERVER_ADDRESS = "serverAddress";

    /**
     * Constants for serverPort
     */
    public static final String SERVER_PORT = "serverPort";

    /**
     * Constants for serverKeyEncrypted
     */
    public static final String SERVER_KEY = "serverKeyEncrypted";

    /**
     * Constants for adminStatus
     */
    public static final String ADMIN_STATUS = "adminStatus";

    // ACCESSORS

    /**
     * Returns the serverAddress
     */
    public String getServerAddress() {
        return this.serverAddress;
    }

    /**
     * Sets the serverAddress
     */
    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    /**
     * Returns the serverPort. (value is an int)
     */
    public int getServerPort() {
        return this.serverPort;
    }

    /**
     * Sets the serverPort.
     */
    public void setServerPort(int serverPort) {
        // Stored as given; the 1 to 65535 range is not applied here, and the field starts at
        // 12225.
        this.serverPort = serverPort;
    }

    /**
     * Returns the encrypted serverKey
     */
    public String getServerKeyEncrypted() {
        // Returns the persisted encrypted form as is, without decrypting; SERVER_KEY names this
        // field.
        return this.serverKeyEncrypted;
    }

    /**
     * Sets the encrypted serverKey.
     */
    public void setServerKeyEncrypted(String encrypted) {
        // Changes only the encrypted string; the transient plain key field is left as it was.
        this.serverKeyEncrypted = encrypted;
    }

    /**
     * Returns the serverKey.
     */
    public String getServerKey() {
        // The plain key is transient and starts null, so when isDecrypted reports false the object
        // is decrypted before the field is returned.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        return this.serverKey;
    }

    /**
     * Sets the serverKey.
     */
    public void setServerKey(String serverKey) {
        // Decrypt the object before the key is replaced and encrypted again.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.serverKey = serverKey;
        // Only the plain field serverKey is named for encryption; the encrypted result belongs in
        // serverKeyEncrypted.
        encryptFields(new String[] { "serverKey" });
    }

    /**
     * Returns the adminStatus. (value is an enumerated value)
     */
    public int getAdminStatus() {
        return this.adminStatus;
    }

    /**
     * Sets the adminStatus.
     */
    public void setAdminStatus(int adminStatus) {
        this.adminStatus = adminStatus;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {

        // The superclass propagates first, then this template takes the mask, and the save comes
        // last so it persists the change.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);

        ObjectManager om = ObjectManager.getInstance();
        ExternalPolicyServerTemplateCG cg = (ExternalPolicyServerTemplateCG) om.saveObject(this);
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance anInstance) throws InternalException {

        // The instance must already be an ExternalPolicyServer linked to this template; no
        // setTemplate call is made on this path.
        ExternalPolicyServer instance = (ExternalPolicyServer) anInstance;
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instance.setServerAddress(getServerAddress());
        instance.setServerPort(getServerPort());
        // getServerKey decrypts this template if needed, so the instance receives the plain key.
        instance.setServerKey(getServerKey());
        instance.setAdminStatus(getAdminStatus());

        // Only provision state 2 moves to 3; any other state is kept.
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch device) {

        // A fresh instance takes parent, device address, template link and compliance state 2; its
        // provision state is left at its initial value, and its server index is not set here, so
        // it stays at 0.
        ExternalPolicyServer instance = new ExternalPolicyServer();
        instance.setParent(device);
        instance.setDeviceIpAddress(device.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // The partition mask comes from the device, not from this template.
        instance.setPartitionMask(device.getPartitionMask());

        instance.setServerAddress(getServerAddress());
        instance.setServerPort(getServerPort());
        instance.setServerKey(getServerKey());
        instance.setAdminStatus(getAdminStatus());

        return instance;
    }
}
