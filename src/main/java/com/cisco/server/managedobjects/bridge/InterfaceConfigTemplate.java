/*
 * Keeps the settings of an interface configuration template (type, MAC address, netmask, ports,
 * DHCP servers and protocol, DNS host name, ACL, AP management, quarantine, wired and LAG flags)
 * and turns them into device-side InterfaceConfig instances: buildInstanceForContainer creates a
 * new instance for a controller and reApplyTemplateToInstance overwrites an existing one with the
 * fourteen values that InterfaceConfig.compliesWith checks; the LAG mode flag stays with the
 * template.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public class InterfaceConfigTemplate extends TemplateObject {

    /**
     * Matches the simple class name exactly.
     */
    public static final String CLASSNAME = "InterfaceConfigTemplate";

    protected int interfaceType = 1;
    /**
     * Null is a valid stored value here, and both copy methods pass it on to the instance
     * unchanged.
     */
    protected String macAddress = null;
    protected String netmask = "0.0.0.0";
    protected int portNum = 0;
    protected String primaryDhcpAddress = "0.0.0.0";
    protected String secondaryDhcpAddress = "0.0.0.0";
    protected int dhcpProtocol = 0;
    protected String dnsHostName = null;
    protected String aclName = null;
    protected int interfaceApManagement = 0;
    protected int activePortNum = 0;
    protected int secondaryPortNum = 0;
    protected boolean quarantineInterface = false;
    protected boolean isInterfaceWired = false;
    /**
     * Neither reApplyTemplateToInstance nor buildInstanceForContainer copies this flag, so
     * changing it never alters an InterfaceConfig.
     */
    protected boolean controllerLagMode = false;

    /**
     * Each constant spells its field's name exactly. If a field is renamed without its constant,
     * the two disagree.
     */
    public static final String INTERFACE_TYPE = "interfaceType";
    public static final String MAC_ADDRESS = "macAddress";
    public static final String NETMASK = "netmask";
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
    public static final String CONTROLLER_LAG_MODE = "controllerLagMode";

    public int getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(int interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public int getPortNum() {
        return portNum;
    }

    public void setPortNum(int portNum) {
        this.portNum = portNum;
    }

    public String getPrimaryDhcpAddress() {
        return primaryDhcpAddress;
    }

    public void setPrimaryDhcpAddress(String primaryDhcpAddress) {
        this.primaryDhcpAddress = primaryDhcpAddress;
    }

    public String getSecondaryDhcpAddress() {
        return secondaryDhcpAddress;
    }

    public void setSecondaryDhcpAddress(String secondaryDhcpAddress) {
        this.secondaryDhcpAddress = secondaryDhcpAddress;
    }

    public int getDhcpProtocol() {
        return dhcpProtocol;
    }

    public void setDhcpProtocol(int dhcpProtocol) {
        this.dhcpProtocol = dhcpProtocol;
    }

    public String getDnsHostName() {
        return dnsHostName;
    }

    public void setDnsHostName(String dnsHostName) {
        this.dnsHostName = dnsHostName;
    }

    public String getAclName() {
        return aclName;
    }

    public void setAclName(String aclName) {
        this.aclName = aclName;
    }

    public int getInterfaceApManagement() {
        return interfaceApManagement;
    }

    public void setInterfaceApManagement(int interfaceApManagement) {
        this.interfaceApManagement = interfaceApManagement;
    }

    public int getActivePortNum() {
        return activePortNum;
    }

    public void setActivePortNum(int activePortNum) {
        this.activePortNum = activePortNum;
    }

    public int getSecondaryPortNum() {
        return secondaryPortNum;
    }

    public void setSecondaryPortNum(int secondaryPortNum) {
        this.secondaryPortNum = secondaryPortNum;
    }

    public boolean getQuarantineInterface() {
        return quarantineInterface;
    }

    public void setQuarantineInterface(boolean quarantineInterface) {
        this.quarantineInterface = quarantineInterface;
    }

    public boolean getIsInterfaceWired() {
        return isInterfaceWired;
    }

    public void setIsInterfaceWired(boolean isInterfaceWired) {
        this.isInterfaceWired = isInterfaceWired;
    }

    public boolean getControllerLagMode() {
        return controllerLagMode;
    }

    public void setControllerLagMode(boolean controllerLagMode) {
        this.controllerLagMode = controllerLagMode;
    }

    @Override
    public Class<?> getEntityClass() {
        // Returns this concrete class, not a superclass, so the object is handled as an
        // InterfaceConfigTemplate.
        return InterfaceConfigTemplate.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first. If it throws, the lines after it never run, so the
        // template keeps its old mask and is not saved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // Saving here stores the new mask at once, without waiting for the caller.
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Sets compliance state 2 and copies every setting; an instance in provision state 2 moves to 3.
     */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance) throws InternalException {
        // The caller must pass an InterfaceConfig; any other TemplateInstance makes this cast
        // throw ClassCastException before anything changes.
        InterfaceConfig instance = (InterfaceConfig) templateInstance;
        // The state is set before the copy because the instance is about to hold exactly this
        // template's values. This method only changes the instance in memory and saves nothing
        // itself.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setInterfaceType(getInterfaceType());
        // A null MAC address on the template overwrites whatever the instance held with null.
        instance.setMacAddress(getMacAddress());
        instance.setNetmask(getNetmask());
        instance.setPortNum(getPortNum());
        instance.setPrimaryDhcpAddress(getPrimaryDhcpAddress());
        instance.setSecondaryDhcpAddress(getSecondaryDhcpAddress());
        instance.setDhcpProtocol(getDhcpProtocol());
        instance.setDnsHostName(getDnsHostName());
        instance.setAclName(getAclName());
        instance.setInterfaceApManagement(getInterfaceApManagement());
        instance.setActivePortNum(getActivePortNum());
        instance.setSecondaryPortNum(getSecondaryPortNum());
        instance.setQuarantineInterface(getQuarantineInterface());
        // This is the last value copied; controllerLagMode is deliberately not passed on.
        instance.setIsInterfaceWired(getIsInterfaceWired());
        // Only state 2 is changed. For example, an instance in state 2 ends in state 3, while an
        // instance in state 0 or 3 keeps its value.
        if (instance.getProvisionState() == 2)
            instance.setProvisionState(3);
    }

    /**
     * Builds an unsaved InterfaceConfig bound to the controller, with this template's settings.
     */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch container) {
        // Each call creates a fresh object and stores nothing, so calling it twice for the same
        // controller yields two separate unsaved instances.
        InterfaceConfig instance = new InterfaceConfig();
        // The parent, device address and partition mask all come from the controller, so the
        // instance sits under that controller and shares its partitions.
        instance.setParent(container);
        instance.setDeviceIpAddress(container.getDeviceIpAddress());
        instance.setTemplate(this);
        // Unlike reApplyTemplateToInstance, this method leaves the provision state at whatever a
        // new InterfaceConfig starts with.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The controller's mask is used rather than this template's, so a template spread over
        // wider partitions still gives each instance only its controller's partitions.
        instance.setPartitionMask(container.getPartitionMask());
        instance.setInterfaceType(getInterfaceType());
        instance.setMacAddress(getMacAddress());
        instance.setNetmask(getNetmask());
        instance.setPortNum(getPortNum());
        instance.setPrimaryDhcpAddress(getPrimaryDhcpAddress());
        instance.setSecondaryDhcpAddress(getSecondaryDhcpAddress());
        instance.setDhcpProtocol(getDhcpProtocol());
        instance.setDnsHostName(getDnsHostName());
        instance.setAclName(getAclName());
        instance.setInterfaceApManagement(getInterfaceApManagement());
        instance.setActivePortNum(getActivePortNum());
        instance.setSecondaryPortNum(getSecondaryPortNum());
        instance.setQuarantineInterface(getQuarantineInterface());
        instance.setIsInterfaceWired(getIsInterfaceWired());
        // The fourteen copied values make the instance match the template field for field;
        // persisting it is up to the caller.
        return instance;
    }
}
