/*
 * Holds the configurable settings of one network interface on a device and ties them to the
 * template system inherited from TemplateInstance. Plain getters and setters carry the values, and
 * string constants give each field's property name. compliesWith and buildTemplateObject work on
 * the same fourteen settings: one checks an instance against an InterfaceConfigTemplate, and the
 * other produces such a template from the instance. lookupTemplateObject queries
 * ConfigurationService for a stored template, and propagatePartitionMask stamps a partition mask
 * on the object and saves it through ObjectManager.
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

public abstract class InterfaceConfigCG extends TemplateInstance
{

    /**
     * Reports InterfaceConfig as the entity class for this object, instead of this abstract base.
     */
    public Class<?> getEntityClass()
    {
        return InterfaceConfig.class;
    }

    protected String interfaceName = null;
    protected int vlanId = DEFAULT_VLAN_ID;
    /**
     * DEFAULT_INTERFACE_TYPE is 1, which equals ENUM_INTERFACE_TYPE_DYNAMIC, so a new interface
     * starts out dynamic rather than static.
     */
    protected int interfaceType = DEFAULT_INTERFACE_TYPE;
    protected String macAddress = null;
    protected String ipAddress = DEFAULT_IP_ADDRESS;
    protected String netmask = DEFAULT_NETMASK;
    protected String gateway = DEFAULT_GATEWAY;
    protected int portNum = DEFAULT_PORT_NUM;
    protected String primaryDhcpAddress = DEFAULT_PRIMARY_DHCP_ADDRESS;
    protected String secondaryDhcpAddress = DEFAULT_SECONDARY_DHCP_ADDRESS;
    /**
     * Holds one of the ENUM_DHCP_PROTOCOL_* values and starts at DISABLE (0).
     */
    protected int dhcpProtocol = ENUM_DHCP_PROTOCOL_DISABLE;
	protected String dnsHostName = null;
	protected String aclName = null;
	protected int interfaceApManagement = ENUM_INTERFACE_AP_MANAGEMENT_DISABLE;
	protected int activePortNum = DEFAULT_ACTIVE_PORT_NUM;
	protected int secondaryPortNum = DEFAULT_SECONDARY_PORT_NUM;
	protected boolean quarantineInterface = DEFAULT_QUARANTINE_INTERFACE;
	protected boolean isInterfaceWired = DEFAULT_IS_INTERFACE_WIRED;
	protected int quarantineVlanId = DEFAULT_QUARANTINE_VLAN_ID;


    public static final String CLASSNAME = "InterfaceConfig";
    public static final int MAX_LENGTH_INTERFACE_NAME = 32;
    public static final int DEFAULT_VLAN_ID = 0;
    /**
     * The VLAN bounds are inclusive longs from 0 to 4094, while the fields are ints; the setters
     * in this class never check values against these bounds.
     */
    public static final long MIN_VLAN_ID = 0;
    public static final long MAX_VLAN_ID = 4094;
    public static final int DEFAULT_INTERFACE_TYPE = 1;

    public static final int ENUM_INTERFACE_TYPE_STATIC = 0;
    public static final int ENUM_INTERFACE_TYPE_DYNAMIC = 1;
    /**
     * Each __COUNT constant is the number of values in its enum group, so valid values run from 0
     * to COUNT minus 1, for example 0 and 1 here.
     */
    public static final int ENUM_INTERFACE_TYPE__COUNT = 2;

    public static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    public static final String DEFAULT_NETMASK = "0.0.0.0";
    public static final String DEFAULT_GATEWAY = "0.0.0.0";
    public static final int DEFAULT_PORT_NUM = 0;
    public static final String DEFAULT_PRIMARY_DHCP_ADDRESS = "0.0.0.0";
    public static final String DEFAULT_SECONDARY_DHCP_ADDRESS = "0.0.0.0";

    public static final int ENUM_DHCP_PROTOCOL_DISABLE = 0;
    public static final int ENUM_DHCP_PROTOCOL_ENABLE = 1;
    public static final int ENUM_DHCP_PROTOCOL__COUNT = 2;

    public static final int ENUM_INTERFACE_AP_MANAGEMENT_DISABLE = 0;
    public static final int ENUM_INTERFACE_AP_MANAGEMENT_ENABLE = 1;
    public static final int ENUM_INTERFACE_AP_MANAGEMENT__COUNT = 2;

    public static final int DEFAULT_ACTIVE_PORT_NUM = 0;
    public static final int DEFAULT_SECONDARY_PORT_NUM = 0;
    public static final boolean DEFAULT_QUARANTINE_INTERFACE = false;
    public static final boolean DEFAULT_IS_INTERFACE_WIRED = false;
    public static final int DEFAULT_QUARANTINE_VLAN_ID = 0;
    public static final long MIN_QUARANTINE_VLAN_ID = 0;
    public static final long MAX_QUARANTINE_VLAN_ID = 4094;

    public String getInterfaceName(){ return this.interfaceName; }
    public void setInterfaceName(String value){ this.interfaceName = value; }

    public int getVlanId(){ return this.vlanId; }
    public void setVlanId(int value){ this.vlanId = value; }

    public int getInterfaceType(){ return this.interfaceType; }
    public void setInterfaceType(int value){ this.interfaceType = value; }

    public String getMacAddress(){ return this.macAddress; }
    public void setMacAddress(String value){ this.macAddress = value; }

    public String getIpAddress(){ return this.ipAddress; }
    public void setIpAddress(String value){ this.ipAddress = value; }

    public String getNetmask(){ return this.netmask; }
    public void setNetmask(String value){ this.netmask = value; }

    public String getGateway(){ return this.gateway; }
    public void setGateway(String value){ this.gateway = value; }

    public int getPortNum(){ return this.portNum; }
    public void setPortNum(int value){ this.portNum = value; }

    public String getPrimaryDhcpAddress(){ return this.primaryDhcpAddress; }
    public void setPrimaryDhcpAddress(String value){ this.primaryDhcpAddress = value; }

    public String getSecondaryDhcpAddress(){ return this.secondaryDhcpAddress; }
    public void setSecondaryDhcpAddress(String value){ this.secondaryDhcpAddress = value; }

    public int getDhcpProtocol(){ return this.dhcpProtocol; }
    public void setDhcpProtocol(int value){ this.dhcpProtocol = value; }

    public String getDnsHostName(){ return this.dnsHostName; }
    public void setDnsHostName(String value){ this.dnsHostName = value; }

    public String getAclName(){ return this.aclName; }
    public void setAclName(String value){ this.aclName = value; }

    public int getInterfaceApManagement(){ return this.interfaceApManagement; }
    public void setInterfaceApManagement(int value){ this.interfaceApManagement = value; }

    public int getActivePortNum(){ return this.activePortNum; }
    public void setActivePortNum(int value){ this.activePortNum = value; }

    public int getSecondaryPortNum(){ return this.secondaryPortNum; }
    public void setSecondaryPortNum(int value){ this.secondaryPortNum = value; }

    public boolean getQuarantineInterface(){ return this.quarantineInterface; }
    public void setQuarantineInterface(boolean value){ this.quarantineInterface = value; }

    public boolean getIsInterfaceWired(){ return this.isInterfaceWired; }
    public void setIsInterfaceWired(boolean value){ this.isInterfaceWired = value; }

    public int getQuarantineVlanId(){ return this.quarantineVlanId; }
    public void setQuarantineVlanId(int value){ this.quarantineVlanId = value; }


    /**
     * Each of these constants spells the matching Java field name exactly, so renaming a field
     * without updating its constant leaves the two out of step.
     */
    public static final String INTERFACE_NAME = "interfaceName";
    public static final String VLAN_ID = "vlanId";
    public static final String INTERFACE_TYPE = "interfaceType";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String NETMASK = "netmask";
    public static final String GATEWAY = "gateway";
    public static final String PORT_NUM = "portNum";
    public static final String PRIMARY_DHCP_ADDRESS = "primaryDhcpAddress";
    public static final String SECONDARY_DHCP_ADDRESS = "secondaryDhcpAddress";
    public static final String DHCP_PROTOCOL = "dhcpProtocol";
	public static final String DNS_HOST_NAME = "dnsHostName";
	public static final String ACL_NAME = "aclName";
	public static final String INTERFACE_AP_MANAGEMENT = "interfaceApManagement";
	public static final String ACTIVE_PORT_NUM = "activePortNum";
	public static final String SECONDARY_PORT_NUM = "secondaryPortNum";
	public static final String QUARANTINE_INTERFACE = "quarantineInterface";
	public static final String IS_INTERFACE_WIRED = "isInterfaceWired";
	public static final String QUARANTINE_VLAN_ID = "quarantineVlanId";

    /**
     * Applies the partition mask to this object and saves it.
     **/
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The inherited propagation runs first, then the mask is set on this object, so the save
        // below stores the record with the new mask applied.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // persist any changes made to this object
        InterfaceConfigCG instance = (InterfaceConfigCG)ObjectManager.getInstance().saveObject(this);
    }


    /**
     * Provides the name of the object for display in UIs.
     **/
    public String getObjectName()
    {
        StringBuilder buf = new StringBuilder();

		buf.append("Interfaces ");
		buf.append(getDeviceIpAddress());
			buf.append("/" + getInterfaceName());
        return buf.toString();
    }

    /**
     * Checks compliance with provided template.  If this instance is
     * compliant with the provided template, this method returns true.
     * If it is not compliant, then false is returned.
     *
     * @param object is the object to check compliance with.
     * 
     * @return true if compliant or false if not.
     **/
    public boolean compliesWith(TemplateObject object)
    {
        // A null argument or any other TemplateObject type fails this instanceof test, so the
        // method returns false without throwing.
        if (!(object instanceof InterfaceConfigTemplate))
        {
            return false;
        }
        InterfaceConfigTemplate template = (InterfaceConfigTemplate)object;
        // Only the fourteen settings that buildTemplateObject copies are compared. interfaceName,
        // vlanId, ipAddress, gateway and quarantineVlanId can differ and the instance still
        // complies.
        if(template.getInterfaceType() != getInterfaceType())
	{
            return false;
        }
        // Null-safe string equality: both null passes, template null with instance set fails, and
        // template set uses equals, so a null instance value fails. The same pattern repeats for
        // every string setting below.
        if((template.getMacAddress() == null && getMacAddress() != null) || (template.getMacAddress() != null && !template.getMacAddress().equals(getMacAddress())))
	{
            return false;
        }
        if((template.getNetmask() == null && getNetmask() != null) || (template.getNetmask() != null && !template.getNetmask().equals(getNetmask())))
	{
            return false;
        }
        // Numeric and boolean settings are compared with !=, so they must match exactly. A
        // template port of 0 does not act as a wildcard for an instance port of 5.
        if(template.getPortNum() != getPortNum())
	{
            return false;
        }
        if((template.getPrimaryDhcpAddress() == null && getPrimaryDhcpAddress() != null) || (template.getPrimaryDhcpAddress() != null && !template.getPrimaryDhcpAddress().equals(getPrimaryDhcpAddress())))
	{
            return false;
        }
        if((template.getSecondaryDhcpAddress() == null && getSecondaryDhcpAddress() != null) || (template.getSecondaryDhcpAddress() != null && !template.getSecondaryDhcpAddress().equals(getSecondaryDhcpAddress())))
	{
            return false;
        }
        if(template.getDhcpProtocol() != getDhcpProtocol())
	{
            return false;
        }
        if((template.getDnsHostName() == null && getDnsHostName() != null) || (template.getDnsHostName() != null && !template.getDnsHostName().equals(getDnsHostName())))
	{
            return false;
        }
        if((template.getAclName() == null && getAclName() != null) || (template.getAclName() != null && !template.getAclName().equals(getAclName())))
	{
            return false;
        }
        if(template.getInterfaceApManagement() != getInterfaceApManagement())
	{
            return false;
        }
        if(template.getActivePortNum() != getActivePortNum())
	{
            return false;
        }
        if(template.getSecondaryPortNum() != getSecondaryPortNum())
	{
            return false;
        }
        // The two booleans are compared directly, so false in the template only matches false in
        // the instance.
        if(template.getQuarantineInterface() != getQuarantineInterface())
	{
            return false;
        }
        if(template.getIsInterfaceWired() != getIsInterfaceWired())
	{
            return false;
        }
        // This point is reached only when every compared setting matched. A template made by
        // buildTemplateObject from this same instance therefore passes, unless its getters change
        // the values they were set with.
        return true;
    }

    /**
     * Looks up the template object that applies to this instance.
     * 
     * @return the template that applies, or null if none is found.
     * 
     * @throws InternalException if error occurs.
     **/
    protected TemplateObject lookupTemplateObject()
        throws InternalException
    {
        // Both collections start empty and nothing fills them before the query is built, so the
        // isNull loop adds no expressions and the allEq branch is skipped.
        Properties extraProperties = new Properties();
        Collection<String> extraIsNull = new ArrayList<String>();

        // Find the template object corresponding to this instance
        QueryCriteria criteria =
            new QueryCriteria(InterfaceConfigTemplate.class);
        // The conditions are collected in an AND list, so a template must meet every condition
        // added to it.
        ExpressionList extraExpressions = Exprs.andList();
        Iterator<String> attributeIter = extraIsNull.iterator();
        while (attributeIter.hasNext())
        {
            String attribute = attributeIter.next();
            extraExpressions.add(Exprs.isNull(attribute));
        }
        if (!extraProperties.isEmpty())
        {
            extraExpressions.add(Exprs.allEq(extraProperties));
        }
        // Excludes templates whose templateName is "FILLER_TEMPLATE". With the collections above
        // empty, this is the only condition in the query.
        extraExpressions.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        criteria.setExpression(extraExpressions);
        // The query does not filter on this instance's own settings, so any template that is not
        // the filler one can match. The first one in the list the service returns is chosen, and
        // an empty list gives null.
        List list = ConfigurationService.getInstance().getObjectsByQuery(criteria);
        // null when no template matches
        return list.isEmpty() ? null : (TemplateObject)list.get(0);
    }

    /**
     * Constructs a template corresponding to the attributes of the
     * current managed object.
     * 
     * @return the constructed template.
     **/
    protected TemplateObject buildTemplateObject()
    {
        // Creates a fresh template each call, so changing the returned template never changes this
        // instance.
        InterfaceConfigTemplate template =
            new InterfaceConfigTemplate();
        // Copies the same fourteen settings that compliesWith checks, in the same order. Adding a
        // setting to one method without the other makes a built template disagree with the
        // compliance check.
        template.setInterfaceType(getInterfaceType());
        template.setMacAddress(getMacAddress());
        template.setNetmask(getNetmask());
        template.setPortNum(getPortNum());
        template.setPrimaryDhcpAddress(getPrimaryDhcpAddress());
        template.setSecondaryDhcpAddress(getSecondaryDhcpAddress());
        template.setDhcpProtocol(getDhcpProtocol());
        template.setDnsHostName(getDnsHostName());
        template.setAclName(getAclName());
        template.setInterfaceApManagement(getInterfaceApManagement());
        template.setActivePortNum(getActivePortNum());
        template.setSecondaryPortNum(getSecondaryPortNum());
        template.setQuarantineInterface(getQuarantineInterface());
        template.setIsInterfaceWired(getIsInterfaceWired());
        // The template comes back unsaved; this method does not persist it or give it a
        // templateName.
        return template;
    }
}
