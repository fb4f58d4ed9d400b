package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public abstract class MultipleSyslogConfigTemplateCG extends TemplateObject
{
    public static final String CLASSNAME = "MultipleSyslogConfigTemplate";
    public static final int DEFAULT_ADDR_TYPE = 1;
    public static final int ENUM_ADDR_TYPE_UNKNOWN = 0;
    public static final int ENUM_ADDR_TYPE_IPV4 = 1;
    public static final int ENUM_ADDR_TYPE_IPV6 = 2;
    public static final int ENUM_ADDR_TYPE_IPV4Z = 3;
    public static final int ENUM_ADDR_TYPE_IPV6Z = 4;
    public static final int ENUM_ADDR_TYPE_DNS = 16;
    public static final int ENUM_ADDR_TYPE__COUNT = 6;

    public Class<?> getEntityClass() { return MultipleSyslogConfigTemplate.class; }

    protected String ipAddr = null;
    protected int addrType = DEFAULT_ADDR_TYPE;

    public static final String IP_ADDR = "ipAddr";
    public static final String ADDR_TYPE = "addrType";

    public MultipleSyslogConfigTemplateCG()
    {
    } //lint !e1541

    public String getIpAddr() { return ipAddr; }
    public void setIpAddr(String value) { ipAddr = value; }

    public int getAddrType() { return addrType; }
    public void setAddrType(int value) { addrType = value; }

    public void propagatePartitionMask(PartitionMask PartitionMaskGroup)
    throws InternalException, ObjectNotFoundException,
           ValidationException
    {
        super.propagatePartitionMask(PartitionMaskGroup);
        setPartitionMask(PartitionMaskGroup);
        MultipleSyslogConfigTemplateCG newobj = (MultipleSyslogConfigTemplateCG) ObjectManager.getInstance().saveObject(this);
        return;
    } //lint !e1541

    /**
     *  Called when a Template object is being reapplied to an instance.
     *  @param instance the instance being fixed to match the Template.
     */
    protected void reApplyTemplateToInstance(TemplateInstance instance)
        throws InternalException
    {
        MultipleSyslogConfig obj = (MultipleSyslogConfig) instance;
        obj.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        obj.setIpAddr(getIpAddr());
        obj.setAddrType(getAddrType());
        // Move a template-modified instance to pending changes
        if (obj.getProvisionState() == 2) {
            obj.setProvisionState(3);
        }
    }


    /**
     *  Builds the device object for this template, attached to the
     *  given parent, which is used in the comparison.
     *
     *  @param parent - the parent object to attach to the device Object
     *  @return the device object.
     */
    public TemplateInstance buildInstanceForContainer(Switch parent)
    {
        MultipleSyslogConfig mod = new MultipleSyslogConfig();
        mod.setParent(parent);
        mod.setDeviceIpAddress(parent.getDeviceIpAddress());
        mod.setTemplate(this);
        mod.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        mod.setPartitionMask(parent.getPartitionMask());
        mod.setIpAddr(getIpAddr());
        mod.setAddrType(getAddrType());
        return mod;
    } //lint !e1541
}
