/*
 * Template side of the general DHCP settings: it stores one format and proxy value and stamps them
 * onto the DhcpGeneral instances under a Switch. buildInstanceForContainer creates a new instance
 * for a container, rebuildSingleInstanceForContainer loads the existing child and links it back to
 * this template, and reApplyTemplateToInstance rewrites an instance already in hand. Each of these
 * paths marks the instance compliant and copies both values, so DhcpGeneralCG.compliesWith then
 * finds them equal. allowedSingleInstanceInContainer answers true.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class DhcpGeneralTemplateCG extends TemplateObject
{
    public static final String CLASSNAME = "DhcpGeneralTemplate";
    public static final int ENUM_DHCP_OPT82_REMOTE_ID_FORMAT_AP_MAC = 1;
    public static final int ENUM_DHCP_OPT82_REMOTE_ID_FORMAT_AP_MAC_SSID_ = 2;
    public static final int ENUM_DHCP_OPT82_REMOTE_ID_FORMAT__COUNT = 2;
    public static final boolean DEFAULT_DHCP_PROXY = false;
    protected int dhcpOpt82RemoteIdFormat;
    protected boolean dhcpProxy;
    public static final String DHCP_OPT82_REMOTE_ID_FORMAT = "dhcpOpt82RemoteIdFormat";
    public static final String DHCP_PROXY = "dhcpProxy";

    /**
     * The format starts at the instance default of 1. A default instance therefore complies with
     * a fresh template.
     */
    public DhcpGeneralTemplateCG()
    {
        dhcpOpt82RemoteIdFormat = ENUM_DHCP_OPT82_REMOTE_ID_FORMAT_AP_MAC;
        dhcpProxy = DEFAULT_DHCP_PROXY;
    }

    public Class<?> getEntityClass()
    {
        return DhcpGeneralTemplate.class;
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
        super.propagatePartitionMask(partitionMask);
        // The mask is set before the save so the stored template carries it.
        setPartitionMask(partitionMask);
        ObjectManager objMgr = ObjectManager.getInstance();
        DhcpGeneralTemplateCG saved = (DhcpGeneralTemplateCG)objMgr.saveObject(this);
    }

    public boolean allowedSingleInstanceInContainer()
    {
        return true;
    }

    public TemplateInstance rebuildSingleInstanceForContainer(Switch container) throws InternalException, ObjectNotFoundException
    {
        ConfigurationService service = ConfigurationService.getInstance();
        // The child is looked up by the class name string, and the cast requires the returned
        // object to be a DhcpGeneral.
        DhcpGeneral inst = (DhcpGeneral)service.getChildObject(container, "DhcpGeneral");
        // The instance is relinked to this template before its values are overwritten, so after
        // this call it points here whatever template it had before.
        inst.setTemplate(this);
        inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        inst.setDhcpOpt82RemoteIdFormat(getDhcpOpt82RemoteIdFormat());
        inst.setDhcpProxy(getDhcpProxy());
        // Only provision state 2 is moved to 3; any other state is left as it was.
        if(inst.getProvisionState() == 2)
            inst.setProvisionState(3);
        return inst;
    }

    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
        // Unlike the rebuild path, the template link is left unchanged, and the cast requires the
        // argument to be a DhcpGeneral.
        DhcpGeneral inst = (DhcpGeneral)instance;
        inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        inst.setDhcpOpt82RemoteIdFormat(getDhcpOpt82RemoteIdFormat());
        inst.setDhcpProxy(getDhcpProxy());
        if(inst.getProvisionState() == 2)
            inst.setProvisionState(3);
    }

    public TemplateInstance buildInstanceForContainer(Switch container)
    {
        // Builds a new instance without saving it: the parent, address and partition mask come
        // from the container and the values come from this template, while the provision state is
        // not set.
        DhcpGeneral inst = new DhcpGeneral();
        inst.setParent(container);
        inst.setDeviceIpAddress(container.getDeviceIpAddress());
        inst.setTemplate(this);
        inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        inst.setPartitionMask(container.getPartitionMask());
        inst.setDhcpOpt82RemoteIdFormat(getDhcpOpt82RemoteIdFormat());
        inst.setDhcpProxy(getDhcpProxy());
        return inst;
    }

}
