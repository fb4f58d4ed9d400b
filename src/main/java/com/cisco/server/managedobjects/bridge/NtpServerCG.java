package com.cisco.server.managedobjects.bridge;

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

public abstract class NtpServerCG extends TemplateInstance
{
    public static final String CLASSNAME = "NtpServer";

    public Class<?> getEntityClass() { return NtpServer.class; }

    protected int serverIndex = 0;
    protected String serverAddress = null;

    public static final String SERVER_INDEX = "serverIndex";
    public static final String SERVER_ADDRESS = "serverAddress";

    public NtpServerCG()
    {
    } //lint !e1541

    public int getServerIndex() { return serverIndex; }
    public void setServerIndex(int value) { serverIndex = value; }

    public String getServerAddress() { return serverAddress; }
    public void setServerAddress(String value) { serverAddress = value; }

    public void propagatePartitionMask(PartitionMask PartitionMaskGroup)
    throws InternalException, ObjectNotFoundException,
           ValidationException
    {
        super.propagatePartitionMask(PartitionMaskGroup);
        setPartitionMask(PartitionMaskGroup);
        NtpServerCG newobj = (NtpServerCG) ObjectManager.getInstance().saveObject(this);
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

        sbuf.append("Network Time Protocol ");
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
        if (!(template instanceof NtpServerTemplate)) {
            return false;
        }

        NtpServerTemplate ntpTemplate = (NtpServerTemplate)template;
        if (! ((ntpTemplate.getServerAddress() == null && this.getServerAddress() == null) ||
               (ntpTemplate.getServerAddress() != null &&
                ntpTemplate.getServerAddress().equals(this.getServerAddress())))) {
            return false;
        }
        // Two ntpServers are considered the same as long as the serverAddresses
        // are matching.

        // Address match, return true
        return true;
    }

    /**
     *  Finds a matching entry in the Template. Must be called only for instances which have
     *  template applied.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // Templates are looked up by server address as template name
        QueryCriteria query = new QueryCriteria(NtpServerTemplate.class);
        query.setExpression(Exprs.eq("templateName", getServerAddress()));
        List templateObjs = ConfigurationService.getInstance().getObjectsByQuery(query);
        return templateObjs.isEmpty()?(TemplateObject)null:(TemplateObject)templateObjs.get(0);
    }

    /**
     * This is called to build the Template object from this object which is used.
     */
    protected TemplateObject buildTemplateObject()
    {
        NtpServerTemplate mod = new NtpServerTemplate();
        mod.setServerAddress(getServerAddress());
        return mod;
    } //lint !e1541

}
