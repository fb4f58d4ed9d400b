/*
 * Describes one external policy server entry on a device: a slot index, address, port, key, admin
 * status and a connection status. As a template instance it compares itself with an
 * ExternalPolicyServerTemplate in compliesWith, finds its template by matching the template name
 * to its server address, and can build a new template from its own values. The index and
 * connection status take no part in comparison or template building, so they stay per device.
 * Naming and partition-mask saving follow the same pattern as the other device objects.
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
 * Reports ExternalPolicyServer as the entity class; this abstract class holds the fields and
 * template logic.
 */
public abstract class ExternalPolicyServerCG extends TemplateInstance {
    @Override
    public Class<?> getEntityClass() {
        return ExternalPolicyServer.class;
    }

    /**
     * Class name constant
     */
    public static final String CLASSNAME = "ExternalPolicyServer";

    // CONFIGURATION

    /**
     * minimum value for serverIndex
     */
    public static final long MIN_SERVER_INDEX = 1;

    /**
     * maximum value for serverIndex
     */
    public static final long MAX_SERVER_INDEX = 3;

    /**
     * Property for serverIndex
     */
    protected int serverIndex = 0;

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
    public static final int MAX_LENGTH_SERVER_KEY = 16;

    /**
     * Property for serverKey
     */
    protected String serverKey = null;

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
     * enumerated values for connectionStatus
     */
    public static final int ENUM_CONNECTION_STATUS_DISCONNECTED = 0; // External Policy Server is Disconnected
    public static final int ENUM_CONNECTION_STATUS_CONNECTED = 1; // External Policy Server is Connected
    public static final int ENUM_CONNECTION_STATUS__COUNT = 2;

    /**
     * Property for connectionStatus
     */
    protected int connectionStatus = ENUM_CONNECTION_STATUS_DISCONNECTED;

    /**
     * Constants for serverIndex
     */
    public static final String SERVER_INDEX = "serverIndex";

    /**
     * Constants for serverAddress
     */
    public static final String SERVER_ADDRESS = "serverAddress";

    /**
     * Constants for serverPort
     */
    public static final String SERVER_PORT = "serverPort";

    /**
     * Constants for serverKey
     */
    public static final String SERVER_KEY = "serverKey";

    /**
     * Constants for adminStatus
     */
    public static final String ADMIN_STATUS = "adminStatus";

    /**
     * Constants for connectionStatus
     */
    public static final String CONNECTION_STATUS = "connectionStatus";

    // ACCESSORS

    /**
     * Returns the serverIndex. (value is an int)
     */
    public int getServerIndex() {
        return this.serverIndex;
    }

    /**
     * Sets the serverIndex.
     */
    public void setServerIndex(int serverIndex) {
        // The index starts at 0, below MIN_SERVER_INDEX of 1, until a caller sets a slot from 1 to
        // 3; no range check is made here.
        this.serverIndex = serverIndex;
    }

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
        // DEFAULT_SERVER_PORT 12225.
        this.serverPort = serverPort;
    }

    /**
     * Returns the serverKey
     */
    public String getServerKey() {
        // On this instance the key is a plain persisted field with no encryption step, unlike the
        // template's key.
        return this.serverKey;
    }

    /**
     * Sets the serverKey
     */
    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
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
        // Expected to be ENUM_ADMIN_STATUS_DISABLE 0 or ENUM_ADMIN_STATUS_ENABLE 1; other ints are
        // stored unchecked.
        this.adminStatus = adminStatus;
    }

    /**
     * Returns the connectionStatus. (value is an enumerated value)
     */
    public int getConnectionStatus() {
        return this.connectionStatus;
    }

    /**
     * Sets the connectionStatus.
     */
    public void setConnectionStatus(int connectionStatus) {
        // Connection status is never compared with the template or copied into one, so setting it
        // does not affect compliance.
        this.connectionStatus = connectionStatus;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {

        // The superclass propagates first, this object then takes the mask, and the save comes
        // last so the stored copy carries it.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);

        ObjectManager om = ObjectManager.getInstance();
        ExternalPolicyServerCG cg = (ExternalPolicyServerCG) om.saveObject(this);
    }

    // Names the object after the device address and the server index.
    @Override
    public String getObjectName() {
        // For server index 2 the name ends in "/2" after the device address, giving "External
        // Policy Server " plus address plus "/2".
        StringBuilder nameBuffer = new StringBuilder();
        nameBuffer.append("External Policy Server ");
        nameBuffer.append(getDeviceIpAddress());
        nameBuffer.append("/" + getServerIndex());
        return nameBuffer.toString();
    }

    @Override
    public boolean compliesWith(TemplateObject obj) {
        // instanceof is false for null as well, so a null template never complies.
        if (!(obj instanceof ExternalPolicyServerTemplate)) {
            return false;
        }

        ExternalPolicyServerTemplate t = (ExternalPolicyServerTemplate) obj;
        // Null-aware equality: both null match; template null with a set address fails; otherwise
        // equals decides, and a null instance address against a set template address fails.
        if ((t.getServerAddress() == null && this.getServerAddress() != null)
                || ((t.getServerAddress() != null) && (!(t.getServerAddress().equals(this.getServerAddress()))))) {
            return false;
        }
        if (t.getServerPort() != this.getServerPort()) {
            return false;
        }
        // t.getServerKey() decrypts the template on demand, so the plain template key is compared
        // with this instance's plain key.
        if ((t.getServerKey() == null && this.getServerKey() != null)
                || ((t.getServerKey() != null) && (!(t.getServerKey().equals(this.getServerKey()))))) {
            return false;
        }
        if (t.getAdminStatus() != this.getAdminStatus()) {
            return false;
        }
        // Reached only when address, port, key and admin status all match; index and connection
        // status are ignored.
        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        QueryCriteria qc = new QueryCriteria(ExternalPolicyServerTemplate.class);

        // Templates are matched by their templateName being equal to this instance's server
        // address.
        qc.setExpression(Exprs.eq("templateName", getServerAddress()));

        ConfigurationService configSvc = ConfigurationService.getInstance();
        List<?> t = configSvc.getObjectsByQuery(qc);

        // No match returns null; with several matches the first in the returned list is used.
        if (t.isEmpty()) {
            return null;
        } else {
            return (TemplateObject) t.get(0);
        }
    }

    @Override
    protected TemplateObject buildTemplateObject() {
        // Copies address, port, key and admin status; the template's setServerKey encrypts the key
        // as it is set.
        ExternalPolicyServerTemplate t = new ExternalPolicyServerTemplate();
        t.setServerAddress(getServerAddress());
        t.setServerPort(getServerPort());
        t.setServerKey(getServerKey());
        t.setAdminStatus(getAdminStatus());

        return t;
    }
}
