/*
 * Abstract template for LDAP server entries, holding the same address, port, search, bind type and
 * bind credential settings as LdapServerCG but without the per-entry index and address type. A
 * template pushes its values onto instances in two ways: buildInstanceForContainer creates a new
 * LdapServer under a Switch and links it back to this template, while reApplyTemplateToInstance
 * overwrites an existing instance's fields. Both set compliance state 2 and copy every template
 * field, the same field list that LdapServerCG.buildTemplateObject copies and compliesWith
 * compares. propagatePartitionMask sets and saves a new mask after the superclass has handled it.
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

public abstract class LdapServerTemplateCG extends TemplateObject
{

    /**
     * Returns the concrete LdapServerTemplate class rather than this abstract base.
     */
    public Class< ? > getEntityClass() {
        return LdapServerTemplate.class;
    }

    public static final String  CLASSNAME                            = "LdapServerTemplate";

    /**
     * These defaults and bounds repeat LdapServerCG's with the same values, so a fresh template
     * and a fresh instance hold equal settings apart from serverAddress.
     */
    public static final int     DEFAULT_SERVER_PORT                  = 389;
    public static final long    MIN_SERVER_PORT                      = 1;
    public static final long    MAX_SERVER_PORT                      = 65535;
    public static final String  DEFAULT_SERVER_USER_ATTRIBUTE        = "";
    public static final int     MAX_LENGTH_SERVER_USER_ATTRIBUTE     = 120;
    public static final boolean DEFAULT_ADMIN_STATUS                 = false;
    public static final boolean DEFAULT_SECURE                       = false;
    public static final int     DEFAULT_RETRANSMIT_TIMEOUT           = 2;
    public static final long    MIN_RETRANSMIT_TIMEOUT               = 2;
    public static final long    MAX_RETRANSMIT_TIMEOUT               = 30;
    public static final String  DEFAULT_SERVER_USER_BASE             = "";
    public static final int     MAX_LENGTH_SERVER_USER_BASE          = 120;
    public static final String  DEFAULT_SERVER_USER_TYPE             = "";
    public static final int     MAX_LENGTH_SERVER_USER_TYPE          = 120;
    public static final int     ENUM_SERVER_BIND_TYPE_ANONYMOUS      = 1;
    public static final int     ENUM_SERVER_BIND_TYPE_AUTHENTICATED  = 2;
    public static final int     ENUM_SERVER_BIND_TYPE__COUNT         = 2;
    public static final String  DEFAULT_SERVER_AUTH_BIND_USERNAME    = "";
    public static final int     MAX_LENGTH_SERVER_AUTH_BIND_USERNAME = 80;
    public static final String  DEFAULT_SERVER_AUTH_BIND_PASSWORD    = "";
    public static final int     MAX_LENGTH_SERVER_AUTH_BIND_PASSWORD = 127;

    protected String            serverAddress;
    protected int               serverPort;
    protected String            serverUserAttribute;
    protected boolean           adminStatus;
    protected boolean           secure;
    protected int               retransmitTimeout;
    protected String            serverUserBase;
    protected String            serverUserType;
    protected int               serverBindType;
    protected String            serverAuthBindUsername;
    protected String            serverAuthBindPassword;

    {
        serverAddress = null;
        serverPort = DEFAULT_SERVER_PORT;
        serverUserAttribute = DEFAULT_SERVER_USER_ATTRIBUTE;
        adminStatus = DEFAULT_ADMIN_STATUS;
        secure = DEFAULT_SECURE;
        retransmitTimeout = DEFAULT_RETRANSMIT_TIMEOUT;
        serverUserBase = DEFAULT_SERVER_USER_BASE;
        serverUserType = DEFAULT_SERVER_USER_TYPE;
        // There is no DEFAULT constant for bind type, so it starts at 0, as in LdapServerCG.
        serverBindType = 0;
        serverAuthBindUsername = DEFAULT_SERVER_AUTH_BIND_USERNAME;
        serverAuthBindPassword = DEFAULT_SERVER_AUTH_BIND_PASSWORD;

    }


    // SERVER_ADDRESS
    public static final String SERVER_ADDRESS                           = "serverAddress";
    /**
     * Getters and setters below return and store values unchanged; the limit constants above are
     * not checked inside this class.
     */
    public String getServerAddress()
    {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress)
    {
        this.serverAddress = serverAddress;
    }


    // SERVER_PORT
    public static final String SERVER_PORT                              = "serverPort";
    public int getServerPort()
    {
        return serverPort;
    }

    public void setServerPort(int serverPort)
    {
        this.serverPort = serverPort;
    }


    // SERVER_USER_ATTRIBUTE
    public static final String SERVER_USER_ATTRIBUTE                    = "serverUserAttribute";
    public String getServerUserAttribute()
    {
        return serverUserAttribute;
    }

    public void setServerUserAttribute(String serverUserAttribute)
    {
        this.serverUserAttribute = serverUserAttribute;
    }


    // ADMIN_STATUS
    public static final String ADMIN_STATUS                             = "adminStatus";
    public boolean getAdminStatus()
    {
        return adminStatus;
    }

    public void setAdminStatus(boolean adminStatus)
    {
        this.adminStatus = adminStatus;
    }


    // SECURE
    public static final String SECURE                                   = "secure";
    public boolean getSecure()
    {
        return secure;
    }

    public void setSecure(boolean secure)
    {
        this.secure = secure;
    }


    // RETRANSMIT_TIMEOUT
    public static final String RETRANSMIT_TIMEOUT                       = "retransmitTimeout";
    public int getRetransmitTimeout()
    {
        return retransmitTimeout;
    }

    public void setRetransmitTimeout(int retransmitTimeout)
    {
        this.retransmitTimeout = retransmitTimeout;
    }


    // SERVER_USER_BASE
    public static final String SERVER_USER_BASE                         = "serverUserBase";
    public String getServerUserBase()
    {
        return serverUserBase;
    }

    public void setServerUserBase(String serverUserBase)
    {
        this.serverUserBase = serverUserBase;
    }


    // SERVER_USER_TYPE
    public static final String SERVER_USER_TYPE                         = "serverUserType";
    public String getServerUserType()
    {
        return serverUserType;
    }

    public void setServerUserType(String serverUserType)
    {
        this.serverUserType = serverUserType;
    }


    // SERVER_BIND_TYPE
    public static final String SERVER_BIND_TYPE                         = "serverBindType";
    public int getServerBindType()
    {
        return serverBindType;
    }

    public void setServerBindType(int serverBindType)
    {
        this.serverBindType = serverBindType;
    }


    // SERVER_AUTH_BIND_USERNAME
    public static final String SERVER_AUTH_BIND_USERNAME                = "serverAuthBindUsername";
    public String getServerAuthBindUsername()
    {
        return serverAuthBindUsername;
    }

    public void setServerAuthBindUsername(String serverAuthBindUsername)
    {
        this.serverAuthBindUsername = serverAuthBindUsername;
    }


    // SERVER_AUTH_BIND_PASSWORD
    public static final String SERVER_AUTH_BIND_PASSWORD                = "serverAuthBindPassword";
    public String getServerAuthBindPassword()
    {
        return serverAuthBindPassword;
    }

    public void setServerAuthBindPassword(String serverAuthBindPassword)
    {
        this.serverAuthBindPassword = serverAuthBindPassword;
    }


    /**
     * Runs the superclass propagation first, then sets this template's own mask and saves it
     * through ObjectManager; exceptions from any of these steps reach the caller.
     */
    public void propagatePartitionMask(PartitionMask newMask) throws InternalException,
            ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        LdapServerTemplateCG obj = (LdapServerTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Overwrites an existing instance with this template's values. The cast throws
     * ClassCastException for any TemplateInstance that is not an LdapServer. The instance's index,
     * address type, parent and partition mask are left untouched, and nothing is saved here.
     */
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
        LdapServer anInstance = (LdapServer) instance;

        // Compliance state is set to 2 before any field is copied, the same value
        // buildInstanceForContainer uses.
        anInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        anInstance.setServerAddress(getServerAddress());
        anInstance.setServerPort(getServerPort());
        anInstance.setServerUserAttribute(getServerUserAttribute());
        anInstance.setAdminStatus(getAdminStatus());
        anInstance.setSecure(getSecure());
        anInstance.setRetransmitTimeout(getRetransmitTimeout());
        anInstance.setServerUserBase(getServerUserBase());
        anInstance.setServerUserType(getServerUserType());
        anInstance.setServerBindType(getServerBindType());
        anInstance.setServerAuthBindUsername(getServerAuthBindUsername());
        anInstance.setServerAuthBindPassword(getServerAuthBindPassword());

        // Provision state changes only from 2 to 3; any other state is left as it was.
        if(anInstance.getProvisionState() == 2) {
            anInstance.setProvisionState(3);
        }
    }

    // build an instance for the given Container
    public TemplateInstance buildInstanceForContainer(Switch container)
    {

        // Creates a new LdapServer under the given switch, taking its parent, device address and
        // partition mask from the container, linking it to this template with compliance state 2,
        // and then copying all eleven template fields. serverIndex stays 0, serverAddressType
        // keeps the instance default, and the instance is returned without being saved. A null
        // container fails with NullPointerException at the device address read.
        LdapServer anInstance = new LdapServer();
        anInstance.setParent(container);
        anInstance.setDeviceIpAddress(container.getDeviceIpAddress());
        anInstance.setTemplate(this);
        anInstance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // The new instance gets the same partition mask as its switch.
        anInstance.setPartitionMask(container.getPartitionMask());

        anInstance.setServerAddress(getServerAddress());
        anInstance.setServerPort(getServerPort());
        anInstance.setServerUserAttribute(getServerUserAttribute());
        anInstance.setAdminStatus(getAdminStatus());
        anInstance.setSecure(getSecure());
        anInstance.setRetransmitTimeout(getRetransmitTimeout());
        anInstance.setServerUserBase(getServerUserBase());
        anInstance.setServerUserType(getServerUserType());
        anInstance.setServerBindType(getServerBindType());
        anInstance.setServerAuthBindUsername(getServerAuthBindUsername());
        anInstance.setServerAuthBindPassword(getServerAuthBindPassword());

        return anInstance;
    }

}
