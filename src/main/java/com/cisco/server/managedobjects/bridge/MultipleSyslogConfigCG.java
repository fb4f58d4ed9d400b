/*
 * Models one syslog server entry of a device, keyed by server index, that can be linked to a
 * shared template. Three methods work with the template machinery on the same pair of values,
 * address and address type: buildTemplateObject copies the pair into a new
 * MultipleSyslogConfigTemplate, lookupTemplateObject queries stored templates for the same pair,
 * and compliesWith checks an instance against a template on that pair. The server index takes part
 * in none of them, so entries at different indexes can share one template.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class MultipleSyslogConfigCG extends TemplateInstance
{
    public static final String CLASSNAME = "MultipleSyslogConfig";
    public static final int DEFAULT_ADDR_TYPE = 1;
    public static final int ENUM_ADDR_TYPE_UNKNOWN = 0;
    public static final int ENUM_ADDR_TYPE_IPV4 = 1;
    public static final int ENUM_ADDR_TYPE_IPV6 = 2;
    public static final int ENUM_ADDR_TYPE_IPV4Z = 3;
    public static final int ENUM_ADDR_TYPE_IPV6Z = 4;
    /**
     * The address type codes are not contiguous: five run from 0 to 4 and DNS is 16.
     * ENUM_ADDR_TYPE__COUNT (6) therefore counts codes and cannot serve as an upper bound.
     */
    public static final int ENUM_ADDR_TYPE_DNS = 16;
    public static final int ENUM_ADDR_TYPE__COUNT = 6;

    public Class<?> getEntityClass() { return MultipleSyslogConfig.class; }

    protected int serverIndex = 0;
    protected int addrType = DEFAULT_ADDR_TYPE;
    protected String ipAddr = null;

    public static final String SERVER_INDEX = "serverIndex";
    public static final String ADDR_TYPE = "addrType";
    public static final String IP_ADDR = "ipAddr";

    public MultipleSyslogConfigCG()
    {
    } //lint !e1541

    public int getServerIndex() { return serverIndex; }
    public void setServerIndex(int value) { serverIndex = value; }

    public int getAddrType() { return addrType; }
    public void setAddrType(int value) { addrType = value; }

    public String getIpAddr() { return ipAddr; }
    public void setIpAddr(String value) { ipAddr = value; }

    public void propagatePartitionMask(PartitionMask PartitionMaskGroup)
    throws InternalException, ObjectNotFoundException,
           ValidationException
    {
        super.propagatePartitionMask(PartitionMaskGroup);
        setPartitionMask(PartitionMaskGroup);
        MultipleSyslogConfigCG newobj = (MultipleSyslogConfigCG) ObjectManager.getInstance().saveObject(this);
        return;
    } //lint !e1541

    /**
     * Get the object name.
     *
     * @return the object name
     */
    public String getObjectName()
    {
        StringBuilder sbuf = new StringBuilder();

        sbuf.append("Multiple Syslog ");
        sbuf.append(getDeviceIpAddress());
        sbuf.append("/" + getServerIndex());

        return sbuf.toString();
    }

    /**
     *  This is called from audit at device level to specially compare
     *  the instance and its template.
     *
     *  @param template - the template to compare with this instance.
     *  @return true if they are the same, false if they are not.
     */
    public boolean compliesWith(TemplateObject template)
    {
        // A null template also fails instanceof, so it is reported as not complying.
        if (!(template instanceof MultipleSyslogConfigTemplate)) {
            return false;
        }

        MultipleSyslogConfigTemplate multipleSyslogTemplate = (MultipleSyslogConfigTemplate)template;

        // Addresses are compared null-safely: both null matches and equal strings match, but a
        // null on just one side does not.
        if (! ((multipleSyslogTemplate.getIpAddr() == null && this.getIpAddr() == null) ||
               (multipleSyslogTemplate.getIpAddr() != null &&
                multipleSyslogTemplate.getIpAddr().equals(this.getIpAddr())))) {
            return false;
        }

        if (multipleSyslogTemplate.getAddrType() != this.getAddrType()) {
            return false;
        }

        // Addr Type match, return true
        return true;
    }

    /**
     *  Finds a matching entry in the Template. Must be called only for instances which have
     *  template applied.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException
    {
        Properties keys = new Properties();
        Collection filleridx = new ArrayList();

        // A null address cannot be placed in Properties, which as a Hashtable rejects null values.
        // It is therefore recorded here and becomes an IS NULL condition instead of an equality.
        if (getIpAddr() == null) {
            filleridx.add("ipAddr");
        } else {
            keys.put("ipAddr", getIpAddr());
        }
        keys.put("addrType", new Integer(getAddrType()));

        // We want to find the matching template object
        QueryCriteria query = new QueryCriteria(MultipleSyslogConfigTemplate.class);
        ExpressionList expr = Exprs.andList();
        // The loop body is empty; each step adds one IS NULL term to the AND list for a name
        // collected above.
        for (Iterator X = filleridx.iterator(); X.hasNext(); expr.add(Exprs.isNull((String) X.next())));
        // addrType was always put into keys, so this check always passes and the equality terms
        // are always added.
        if (!keys.isEmpty())
            expr.add(Exprs.allEq(keys));
        // Templates named FILLER_TEMPLATE are left out of the match.
        expr.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        query.setExpression(expr);
        List templateObjs = ConfigurationService.getInstance().getObjectsByQuery(query);
        // Returns null when no template matches. If several match, the first one in the query
        // result is taken.
        return templateObjs.isEmpty()?(TemplateObject)null:(TemplateObject)templateObjs.get(0);
    } //lint !e1541

    /**
     * This is called to build the Template object from this object which is used.
     */
    protected TemplateObject buildTemplateObject()
    {
        // Only the two fields that compliesWith compares are copied, so the new template complies
        // with the instance it was built from.
        MultipleSyslogConfigTemplate mod = new MultipleSyslogConfigTemplate();
        mod.setIpAddr(getIpAddr());
        mod.setAddrType(getAddrType());
        return mod;
    } //lint !e1541
}
