/*
 * Holds one device's general DHCP settings, the option 82 remote-id format and the proxy flag, and
 * connects them to the template handling inherited from TemplateInstance. buildTemplateObject
 * turns the current values into a new DhcpGeneralTemplate, and lookupTemplateObject fetches a
 * stored one through ConfigurationService. compliesWith compares this instance with a template
 * field by field. propagatePartitionMask sets a partition mask on the object and saves it through
 * ObjectManager.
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
import java.util.List;
import java.util.Properties;

public abstract class DhcpGeneralCG extends TemplateInstance
{
    public static final String CLASSNAME = "DhcpGeneral";
    /**
     * The default format is 1, the same value as ENUM_DHCP_OPT82_REMOTE_ID_FORMAT_AP_MAC; the enum
     * values run from 1 to 2, and _COUNT holds how many there are rather than a valid format.
     */
    public static final int DEFAULT_DHCP_OPT82_REMOTE_ID_FORMAT = 1;
    public static final int ENUM_DHCP_OPT82_REMOTE_ID_FORMAT_AP_MAC = 1;
    public static final int ENUM_DHCP_OPT82_REMOTE_ID_FORMAT_AP_MAC_SSID_ = 2;
    public static final int ENUM_DHCP_OPT82_REMOTE_ID_FORMAT__COUNT = 2;
    public static final boolean DEFAULT_DHCP_PROXY = false;
    protected int dhcpOpt82RemoteIdFormat = DEFAULT_DHCP_OPT82_REMOTE_ID_FORMAT;
    protected boolean dhcpProxy = DEFAULT_DHCP_PROXY;
    /**
     * These strings spell the field names exactly, so keep them identical if a field is renamed.
     */
    public static final String DHCP_OPT82_REMOTE_ID_FORMAT = "dhcpOpt82RemoteIdFormat";
    public static final String DHCP_PROXY = "dhcpProxy";

    public Class<?> getEntityClass()
    {
        return DhcpGeneral.class;
    }

    public int getDhcpOpt82RemoteIdFormat()
    {
        return dhcpOpt82RemoteIdFormat;
    }

    public void setDhcpOpt82RemoteIdFormat(int dhcpOpt82RemoteIdFormat)
    {
        this.dhcpOpt82RemoteIdFormat = dhcpOpt82RemoteIdFormat;
    }

    public boolean getDhcpProxy()
    {
        return dhcpProxy;
    }

    public void setDhcpProxy(boolean dhcpProxy)
    {
        this.dhcpProxy = dhcpProxy;
    }

    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step runs first, then this object's own mask is set, and only then is it
        // saved, so the stored copy carries the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager objMgr = ObjectManager.getInstance();
        DhcpGeneralCG saved = (DhcpGeneralCG)objMgr.saveObject(this);
    }

    public String getObjectName()
    {
        // The result is "DHCP " followed by the device address, so address A gives "DHCP A"; a
        // null address appends the text "null".
        StringBuilder nameSb = new StringBuilder();
        nameSb.append("DHCP ");
        nameSb.append(getDeviceIpAddress());
        return nameSb.toString();
    }

    protected TemplateObject buildTemplateObject()
    {
        // Copies both settings into a fresh template; nothing is saved here.
        DhcpGeneralTemplate template = new DhcpGeneralTemplate();
        template.setDhcpOpt82RemoteIdFormat(getDhcpOpt82RemoteIdFormat());
        template.setDhcpProxy(getDhcpProxy());
        return template;
    }

    protected TemplateObject lookupTemplateObject() throws InternalException
    {
        // Both filter collections start empty, so the loop and the allEq branch add nothing and
        // the only condition excludes templates named FILLER_TEMPLATE.
        Properties nameDescVals = new Properties();
        Collection nameDescFilter = new ArrayList();
        QueryCriteria query = new QueryCriteria(DhcpGeneralTemplate.class);
        ExpressionList whereExpr = Exprs.andList();
        for(String name : (Collection<String>)nameDescFilter)
            whereExpr.add(Exprs.isNull(name));
        if(!nameDescVals.isEmpty())
            whereExpr.add(Exprs.allEq(nameDescVals));
        whereExpr.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        query.setExpression(whereExpr);
        List result = ConfigurationService.getInstance().getObjectsByQuery(query);
        // With several matches the first one in the order the service returns is used; with none,
        // null is returned.
        return result.isEmpty() ? null : (TemplateObject)result.get(0);
    }

    public boolean compliesWith(TemplateObject template)
    {
        // A null or differently typed template never complies, because instanceof is false in both
        // cases.
        if(!(template instanceof DhcpGeneralTemplate))
            return false;
        DhcpGeneralTemplate inst = (DhcpGeneralTemplate)template;
        if(inst.getDhcpOpt82RemoteIdFormat() != getDhcpOpt82RemoteIdFormat())
            return false;
        // Both fields must be equal; for example, format 2 against a template with format 1 fails
        // before the proxy flag is looked at.
        return inst.getDhcpProxy() == getDhcpProxy();
    }

}
