/*
 * Abstract persistent model of one LDAP server entry on a device, holding its address, port,
 * search settings, bind type and bind credentials, each starting from a declared default. It is
 * the instance side of a template scheme: buildTemplateObject copies its template fields into a
 * new LdapServerTemplate, lookupTemplateObject finds a stored template whose templateName equals
 * this entry's serverAddress, and compliesWith checks field by field whether the entry still
 * matches a given template. serverIndex and serverAddressType belong only to the instance and take
 * no part in template matching or copying. propagatePartitionMask passes a new partition mask to
 * the superclass, stores it here and saves the object through ObjectManager.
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

public abstract class LdapServerCG extends TemplateInstance
{

    /**
     * Returns the concrete subclass LdapServer rather than this abstract base, so callers asking
     * for the entity class get the concrete type.
     */
    public Class<?> getEntityClass()
    {
        return LdapServer.class;
    }

    public static final String  CLASSNAME = "LdapServer";

    /**
     * The default address type 1 is the same code as ENUM_SERVER_ADDRESS_TYPE_IPV4, which fits
     * DEFAULT_SERVER_ADDRESS below being written in dotted IPv4 form.
     */
    public static final int     DEFAULT_SERVER_ADDRESS_TYPE                      = 1;
    public static final int     ENUM_SERVER_ADDRESS_TYPE_UNKNOWN                 = 0;
    public static final int     ENUM_SERVER_ADDRESS_TYPE_IPV4                    = 1;
    public static final int     ENUM_SERVER_ADDRESS_TYPE_IPV6                    = 2;
    public static final int     ENUM_SERVER_ADDRESS_TYPE_IPV4Z                   = 3;
    public static final int     ENUM_SERVER_ADDRESS_TYPE_IPV6Z                   = 4;
    /**
     * DNS is 16, not 5, so the codes are not contiguous and cannot serve as array indexes from 0
     * to COUNT-1.
     */
    public static final int     ENUM_SERVER_ADDRESS_TYPE_DNS                     = 16;
    /**
     * Counts the six codes listed above (0, 1, 2, 3, 4 and 16); it is not one more than the
     * highest code.
     */
    public static final int     ENUM_SERVER_ADDRESS_TYPE__COUNT                  = 6;
    public static final String  DEFAULT_SERVER_ADDRESS                           = "0.0.0.0";
    /**
     * 389 is the standard LDAP port.
     */
    public static final int     DEFAULT_SERVER_PORT                              = 389;
    /**
     * Port bounds are declared as long while serverPort is an int; 65535 is the largest TCP port
     * number.
     */
    public static final long    MIN_SERVER_PORT                                  = 1;
    public static final long    MAX_SERVER_PORT                                  = 65535;
    public static final String  DEFAULT_SERVER_USER_ATTRIBUTE                    = "";
    /**
     * The setters below assign directly, so the MAX_LENGTH limits and the MIN/MAX bounds are not
     * applied inside this class.
     */
    public static final int     MAX_LENGTH_SERVER_USER_ATTRIBUTE                 = 120;
    public static final boolean DEFAULT_ADMIN_STATUS                             = false;
    public static final boolean DEFAULT_SECURE                                   = false;
    /**
     * The default retransmit timeout equals its minimum, giving an allowed range of 2 to 30.
     */
    public static final int     DEFAULT_RETRANSMIT_TIMEOUT                       = 2;
    public static final long    MIN_RETRANSMIT_TIMEOUT                           = 2;
    public static final long    MAX_RETRANSMIT_TIMEOUT                           = 30;
    public static final String  DEFAULT_SERVER_USER_BASE                         = "";
    public static final int     MAX_LENGTH_SERVER_USER_BASE                      = 120;
    public static final String  DEFAULT_SERVER_USER_TYPE                         = "";
    public static final int     MAX_LENGTH_SERVER_USER_TYPE                      = 120;
    /**
     * Bind type has only these two codes and no DEFAULT constant, so the initializer uses the
     * literal 0 for it.
     */
    public static final int     ENUM_SERVER_BIND_TYPE_ANONYMOUS                  = 1;
    public static final int     ENUM_SERVER_BIND_TYPE_AUTHENTICATED              = 2;
    public static final int     ENUM_SERVER_BIND_TYPE__COUNT                     = 2;
    public static final String  DEFAULT_SERVER_AUTH_BIND_USERNAME                = "";
    public static final int     MAX_LENGTH_SERVER_AUTH_BIND_USERNAME             = 80;
    public static final String  DEFAULT_SERVER_AUTH_BIND_PASSWORD                = "";
    public static final int     MAX_LENGTH_SERVER_AUTH_BIND_PASSWORD             = 127;

    /**
     * Persisted state of the entry; every field except serverIndex and serverAddressType has a
     * same-named counterpart in LdapServerTemplateCG.
     */
    protected int               serverIndex;
    protected int               serverAddressType;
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
        // The instance initializer runs before every constructor body, so each new object starts
        // from these defaults, with serverIndex at 0.
        serverIndex = 0;
        serverAddressType = DEFAULT_SERVER_ADDRESS_TYPE;
        serverAddress = DEFAULT_SERVER_ADDRESS;
        serverPort = DEFAULT_SERVER_PORT;
        serverUserAttribute = DEFAULT_SERVER_USER_ATTRIBUTE;
        adminStatus = DEFAULT_ADMIN_STATUS;
        secure = DEFAULT_SECURE;
        retransmitTimeout = DEFAULT_RETRANSMIT_TIMEOUT;
        serverUserBase = DEFAULT_SERVER_USER_BASE;
        serverUserType = DEFAULT_SERVER_USER_TYPE;
        // With no DEFAULT constant, bind type starts at 0, a value not among the
        // ENUM_SERVER_BIND_TYPE codes 1 and 2.
        serverBindType = 0;
        serverAuthBindUsername = DEFAULT_SERVER_AUTH_BIND_USERNAME;
        serverAuthBindPassword = DEFAULT_SERVER_AUTH_BIND_PASSWORD;

    }

    // SERVER_INDEX
    public static final String SERVER_INDEX                             = "serverIndex";
    /**
     * Each property below pairs a name constant equal to the field name with a getter and setter
     * that return and store the field unchanged, with no validation or change tracking.
     */
    public int getServerIndex()
    {
        return serverIndex;
    }

    public void setServerIndex(int serverIndex)
    {
        this.serverIndex = serverIndex;
    }


    // SERVER_ADDRESS_TYPE
    public static final String SERVER_ADDRESS_TYPE                      = "serverAddressType";
    public int getServerAddressType()
    {
        return serverAddressType;
    }

    public void setServerAddressType(int serverAddressType)
    {
        this.serverAddressType = serverAddressType;
    }


    // SERVER_ADDRESS
    public static final String SERVER_ADDRESS                           = "serverAddress";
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
    /**
     * Returns the bind password exactly as stored, the form that compliesWith compares and
     * buildTemplateObject copies.
     */
    public String getServerAuthBindPassword()
    {
        return serverAuthBindPassword;
    }

    public void setServerAuthBindPassword(String serverAuthBindPassword)
    {
        this.serverAuthBindPassword = serverAuthBindPassword;
    }


    /**
     * The superclass handling runs first, then this object's own mask is set and the object is
     * saved through ObjectManager so the new mask persists. Exceptions from the superclass call or
     * from the save reach the caller, and the cast throws ClassCastException if the saved object
     * returned is not an LdapServerCG.
     */
    public void propagatePartitionMask(PartitionMask newMask) throws InternalException,
            ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        LdapServerCG obj = (LdapServerCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns true only when aTemplate is an LdapServerTemplate whose eleven template fields all
     * equal this entry's. It returns false at the first mismatch, so later fields are not read.
     * serverIndex and serverAddressType are not compared because LdapServerTemplateCG declares no
     * such fields.
     */
    public boolean compliesWith(TemplateObject aTemplate)
    {
        // A null template, or a template of another kind, fails instanceof and counts as
        // non-compliant.
        if (!(aTemplate instanceof LdapServerTemplate)) {
            return false;
        }
        LdapServerTemplate myTemplateObject = (LdapServerTemplate)aTemplate;

        // Null-aware comparison used for every String field: both null matches, a null template
        // against a set instance value fails, and a set template value fails unless equals holds,
        // so a null instance value fails through equals(null). Example: template "" against
        // instance "" matches, template null against instance "" does not.
        if (myTemplateObject.getServerAddress() == null && getServerAddress() != null
                || myTemplateObject.getServerAddress() != null && !myTemplateObject.getServerAddress().equals(getServerAddress())) {
            return false;
        }

        // Primitive fields are compared with !=, so a template port of 389 against an instance
        // port of 636 fails here.
        if (myTemplateObject.getServerPort() != getServerPort()) {
            return false;
        }

        if (myTemplateObject.getServerUserAttribute() == null && getServerUserAttribute() != null
                || myTemplateObject.getServerUserAttribute() != null && !myTemplateObject.getServerUserAttribute().equals(getServerUserAttribute())) {
            return false;
        }

        if (myTemplateObject.getAdminStatus() != getAdminStatus()) {
            return false;
        }

        if (myTemplateObject.getSecure() != getSecure()) {
            return false;
        }

        if (myTemplateObject.getRetransmitTimeout() != getRetransmitTimeout()) {
            return false;
        }

        if (myTemplateObject.getServerUserBase() == null && getServerUserBase() != null
                || myTemplateObject.getServerUserBase() != null && !myTemplateObject.getServerUserBase().equals(getServerUserBase())) {
            return false;
        }

        if (myTemplateObject.getServerUserType() == null && getServerUserType() != null
                || myTemplateObject.getServerUserType() != null && !myTemplateObject.getServerUserType().equals(getServerUserType())) {
            return false;
        }

        if (myTemplateObject.getServerBindType() != getServerBindType()) {
            return false;
        }

        // Bind credentials count toward compliance, so changing only the instance's bind username
        // or password makes it non-compliant.
        if (myTemplateObject.getServerAuthBindUsername() == null && getServerAuthBindUsername() != null
                || myTemplateObject.getServerAuthBindUsername() != null && !myTemplateObject.getServerAuthBindUsername().equals(getServerAuthBindUsername())) {
            return false;
        }

        if (myTemplateObject.getServerAuthBindPassword() == null && getServerAuthBindPassword() != null
                || myTemplateObject.getServerAuthBindPassword() != null && !myTemplateObject.getServerAuthBindPassword().equals(getServerAuthBindPassword())) {
            return false;
        }

        return true;
    }

    /**
     * Finds the stored template for this entry by querying LdapServerTemplate objects whose
     * templateName property equals this entry's serverAddress. Returns null when nothing matches
     * and otherwise the first element of the list, so when several templates share that name the
     * choice follows the query's result order.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException
    {
        QueryCriteria templateQuery = new QueryCriteria(LdapServerTemplate.class);
        templateQuery.setExpression(Exprs.eq("templateName", getServerAddress()));

        List aList = ConfigurationService.getInstance().getObjectsByQuery(templateQuery);
        TemplateObject aTemplate = null;

        if (aList.isEmpty()) {
            return null;
        } else {
            aTemplate = (TemplateObject)aList.get(0);
        }

        return aTemplate;
    }

    /**
     * Creates a new LdapServerTemplate carrying this entry's eleven template fields, the reverse
     * of LdapServerTemplateCG.reApplyTemplateToInstance. serverIndex and serverAddressType are
     * left out, no templateName is set, and the template is not saved here.
     */
    protected TemplateObject buildTemplateObject()
    {
        LdapServerTemplate aTemplate = new LdapServerTemplate();

        aTemplate.setServerAddress(getServerAddress());
        aTemplate.setServerPort(getServerPort());
        aTemplate.setServerUserAttribute(getServerUserAttribute());
        aTemplate.setAdminStatus(getAdminStatus());
        aTemplate.setSecure(getSecure());
        aTemplate.setRetransmitTimeout(getRetransmitTimeout());
        aTemplate.setServerUserBase(getServerUserBase());
        aTemplate.setServerUserType(getServerUserType());
        aTemplate.setServerBindType(getServerBindType());
        aTemplate.setServerAuthBindUsername(getServerAuthBindUsername());
        aTemplate.setServerAuthBindPassword(getServerAuthBindPassword());

        return aTemplate;
    }

    /**
     * Builds a display name from the device address inherited from the superclass and the server
     * index: with index 3 the result is "LDAP Server ", then the device IP address, then "/3".
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("LDAP Server ");
        sb.append(getDeviceIpAddress());
        sb.append("/"+getServerIndex());
        return sb.toString();
    }
}
