/*
 * Describes one external web-auth server entry on a device: a slot index, an address type and an
 * address. As a template instance it checks compliance against an ExternalWebAuthServerTemplate by
 * address type and address, finds that template by matching its template name to the server
 * address, and can build a new template from those two values. The slot index stays per device and
 * takes no part in comparison. Naming and partition-mask saving follow the same pattern as the
 * other device objects.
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

public abstract class ExternalWebAuthServerCG extends TemplateInstance {
    @Override
    public Class<?> getEntityClass() {
        return ExternalWebAuthServer.class;
    }

    /**
     * Class name constant
     */
    public static final String CLASSNAME = "ExternalWebAuthServer";

    // CONFIGURATION

    /**
     * minimum value for serverIndex
     */
    public static final long MIN_SERVER_INDEX = 1;

    /**
     * maximum value for serverIndex
     */
    public static final long MAX_SERVER_INDEX = 32;

    /**
     * Property for serverIndex
     */
    protected int serverIndex = 0;

    /**
     * default value for serverAddrType
     */
    public static final int DEFAULT_SERVER_ADDR_TYPE = 1;

    /**
     * enumerated values for serverAddrType
     */
    public static final int ENUM_SERVER_ADDR_TYPE_UNKNOWN = 0; // Type is unknown
    public static final int ENUM_SERVER_ADDR_TYPE_IPV4 = 1; // ipv4
    public static final int ENUM_SERVER_ADDR_TYPE_IPV6 = 2; // ipv6
    public static final int ENUM_SERVER_ADDR_TYPE_IPV4Z = 3; // ipv4z
    public static final int ENUM_SERVER_ADDR_TYPE_IPV6Z = 4; // ipv6z
    public static final int ENUM_SERVER_ADDR_TYPE_DNS = 16; // dns
    public static final int ENUM_SERVER_ADDR_TYPE__COUNT = 6;

    /**
     * Property for serverAddrType
     */
    protected int serverAddrType = DEFAULT_SERVER_ADDR_TYPE;

    /**
     * Property for serverAddress
     */
    protected String serverAddress = null;

    /**
     * Constants for serverIndex
     */
    public static final String SERVER_INDEX = "serverIndex";

    /**
     * Constants for serverAddrType
     */
    public static final String SERVER_ADDR_TYPE = "serverAddrType";

    /**
     * Constants for serverAddress
     */
    public static final String SERVER_ADDRESS = "serverAddress";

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
        // The index starts at 0, below MIN_SERVER_INDEX of 1, until a slot from 1 to 32 is set; no
        // range check is made here.
        this.serverIndex = serverIndex;
    }

    /**
     * Returns the serverAddrType. (value is an enumerated value)
     */
    public int getServerAddrType() {
        return this.serverAddrType;
    }

    /**
     * Sets the serverAddrType.
     */
    public void setServerAddrType(int serverAddrType) {
        // Values run 0 to 4 plus 16 for dns, so ENUM_SERVER_ADDR_TYPE__COUNT of 6 counts the
        // values; an array indexed by value would need 17 slots. The field starts at 1, the ipv4
        // value.
        this.serverAddrType = serverAddrType;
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

    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {

        // The superclass propagates first, this object then takes the mask, and the save comes
        // last so it persists the new mask.
        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);

        ObjectManager om = ObjectManager.getInstance();
        ExternalWebAuthServerCG cg = (ExternalWebAuthServerCG) om.saveObject(this);
    }

    // Names the object after the device address and the server index.
    @Override
    public String getObjectName() {
        // For index 5 the name is "External Webauth Server " plus the device address plus "/5".
        StringBuilder nameBuffer = new StringBuilder();
        nameBuffer.append("External Webauth Server ");
        nameBuffer.append(getDeviceIpAddress());
        nameBuffer.append("/" + getServerIndex());
        return nameBuffer.toString();
    }

    @Override
    public boolean compliesWith(TemplateObject obj) {
        // instanceof is false for null too, so a null template never complies.
        if (!(obj instanceof ExternalWebAuthServerTemplate)) {
            return false;
        }

        ExternalWebAuthServerTemplate t = (ExternalWebAuthServerTemplate) obj;
        // Address type is compared first; an ipv4 entry (1) against a dns template (16) fails even
        // when the address strings match.
        if (t.getServerAddrType() != this.getServerAddrType()) {
            return false;
        }
        // Null-aware equality: both null match; a null template address against a set one fails;
        // otherwise equals decides.
        if ((t.getServerAddress() == null && this.getServerAddress() != null)
                || ((t.getServerAddress() != null) && (!(t.getServerAddress().equals(this.getServerAddress()))))) {
            return false;
        }
        // The server index is never compared, so entries in different slots can comply with the
        // same template.
        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {

        QueryCriteria qc = new QueryCriteria(ExternalWebAuthServerTemplate.class);

        // Templates are matched by their templateName being equal to this server address.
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

        // Only address type and address are copied, matching the two fields that compliesWith
        // checks.
        ExternalWebAuthServerTemplate t = new ExternalWebAuthServerTemplate();
        t.setServerAddrType(getServerAddrType());
        t.setServerAddress(getServerAddress());

        return t;
    }
}
