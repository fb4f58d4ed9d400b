/*
 * Adds controller-interface rules to InterfaceConfigCG: checks before create, update and delete,
 * moving trap registration when the IP changes, field visibility and provisioning, and
 * service-port auditing. The checks query ConfigurationService for other InterfaceConfig,
 * WlanConfig and APGroupsVlanMapping objects under the same parent Switch, and throw
 * ValidationException with a message key on conflict. preUpdate reads the stored copy and passes
 * the old IP to postUpdate, which switches trap acceptance in EventService. LAG state decides
 * whether port fields are hidden and how the untagged-port check is scoped. It is read from the
 * parent's first Switching by a version-dependent rule.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.licensing.Product;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.IpUtil;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents an interface.
 */
public class InterfaceConfig extends InterfaceConfigCG
{
    /**
     * Interface names compared against interfaceName. Management and service-port are the only
     * trap senders. Service-port and virtual are left out of the untagged-port check.
     */
    public static final String MANAGEMENT_INTERFACE = "management";
    public static final String SERVICE_PORT_INTERFACE = "service-port";
    public static final String AP_MANAGER_INTERFACE   = "ap-manager";
    public static final String VIRTUAL_INTERFACE = "virtual";

    /**
     * Decide whether traps can be received from this interface.
     * @return True if this interface is the management or the service-port
     * interface; false otherwise.
     */
    public boolean canSendTraps()
    {
        // equals is called on interfaceName, so it must be non-null; the match is case-sensitive.
        return interfaceName.equals(MANAGEMENT_INTERFACE) || 
        interfaceName.equals(SERVICE_PORT_INTERFACE);
    }

    /**
     * Checks that no other untagged interface of the controller uses the same port.
     *
     * @exception ValidationException if any validation fails
     * @exception InternalException if this object attribute is invalid (null)
     */
    private void validateForUntaggedInterface(boolean isCreate) throws ValidationException, InternalException
    {

        // Only untagged interfaces (VLAN id 0) are checked; a tagged interface passes without a
        // query.
        if (getVlanId() == 0)
        {
            Switch parent = (Switch) this.getParent();
           
            QueryCriteria qc = new QueryCriteria(InterfaceConfig.class);
            Expression expression;
            // Base query: untagged interfaces of the same parent Switch, excluding service-port
            // and virtual, which never count as conflicts.
            expression = Exprs.eq("lazyParent", parent).
                and(Exprs.eq("vlanId", getVlanId())).and(Exprs.ne("interfaceName", 
                            SERVICE_PORT_INTERFACE)).and(Exprs.ne("interfaceName", VIRTUAL_INTERFACE));
            // The create path adds no name exclusion, unlike update, where the stored copy of this
            // interface would otherwise match itself. With LAG off only interfaces on the same
            // port conflict. With LAG on no port filter is added, so any other untagged interface
            // conflicts.
            if (isCreate)
            {
                if (!isLagEnabled())
                {
                    expression = expression.and(Exprs.eq("portNum", getPortNum()));
                }
            }
            else
            {
                if (isLagEnabled())
                {
                    expression = expression.and(Exprs.ne("interfaceName", getInterfaceName()));
                }
                else
                {
                    expression = expression.and(Exprs.eq("portNum", getPortNum())).
                    and(Exprs.ne("interfaceName", getInterfaceName()));
                }
            }
            qc.setExpression(expression);
            // Example: creating an untagged interface on port 2 with LAG off, while another
            // untagged interface on the controller already uses port 2, gives a count of 1 and the
            // error below.
            long count = ConfigurationService.getInstance().getObjectCount(qc);
            if (count > 0)
            {
                throw new ValidationException("errors.Interface-005.untaggedInterfaceWithSamePort");
            }
        }
    }
    
    
    /**
     * Validates this object before create.
     *
     * @exception ValidationException if any validation fails
     * @exception InternalException if this object attribute is invalid (null)
     */
    public void validateForCreate() throws ValidationException, InternalException
    {

        // The gateway and guest-VLAN checks in validate run before the IP uniqueness and
        // untagged-port checks.
        validate();

        if(!this.getIpAddress().equals("0.0.0.0"))
            try
            {
                QueryCriteria queryCriteria = new QueryCriteria(InterfaceConfig.class);
                queryCriteria.setExpression(Exprs.eq("lazyParent", this.getParent()).
                    and(Exprs.eq("ipAddress", this.getIpAddress())));
                // getObjectByKeyQuery throws ObjectNotFoundException when no interface of this
                // parent has the address, and the empty catch treats that as success. Reaching the
                // throw means a match exists, and that ValidationException passes through because
                // the catch takes only ObjectNotFoundException.
                ConfigurationService.getInstance().getObjectByKeyQuery(queryCriteria);
                throw new ValidationException("errors.MO-048.intfIpAddressAlreadyConfigured",
                                              new Object[] {this.getIpAddress()});
            }
            catch( ObjectNotFoundException e)
            {
            }
        // The untagged-port check is skipped when ProductService reports the product constant
        // excluded here.
        if (ProductService.getInstance().getProduct() != Product.NAVIGATOR)
        {
            validateForUntaggedInterface(true);
        }
        return;
    }
    

    /**
     * Validates this object before update.
     *
     * @exception ValidationException if any validation fails
     * @exception InternalException if this object attribute is invalid (null)
     */
    public void validateForUpdate() throws ValidationException, InternalException
    {

        // Unlike create, update does not check that the IP address is unique on the controller.
        validate();
        if (ProductService.getInstance().getProduct() != Product.NAVIGATOR)
        {
            validateForUntaggedInterface(false);
        }
        return;
    }

    private void validate() throws ValidationException, InternalException
    {
        
        boolean validGatewayAddress = true;

        if(!this.getGateway().equals("0.0.0.0"))
        {
            int ipAddrInt = IpUtil.toIpAddressInt(getIpAddress()) & IpUtil.toIpAddressInt(getNetmask());
            int gwInt = (IpUtil.toIpAddressInt(getGateway())) & IpUtil.toIpAddressInt(getNetmask());

            if (ipAddrInt != gwInt)
            {
                validGatewayAddress = false;
            }
        }

        if (!validGatewayAddress)
        {
            throw new ValidationException("errors.MO-047.AddrNotOnGatewaySubnet");
        }

        // For a wired interface, the VLAN id must differ from that of the management interface on
        // the same controller; if no management interface is found, the check passes.
        if (this.getIsInterfaceWired())
        {
            Switch parent = (Switch) this.getParent();

            //validate that the interface VLAN id is not same as guest VLAN Id 

            QueryCriteria qc = new QueryCriteria(InterfaceConfig.class);
            qc.setExpression(Exprs.eq("lazyParent", parent).     
                             and(Exprs.eq("interfaceName", InterfaceConfig.MANAGEMENT_INTERFACE)));

            try
            {
                InterfaceConfig managementIntf = (InterfaceConfig)
                        ConfigurationService.getInstance().getObjectByKeyQuery(qc);

                // Thrown inside the try, but only ObjectNotFoundException is caught, so this error
                // reaches the caller.
                if(managementIntf.getVlanId() == this.getVlanId())
                    throw new ValidationException("errors.Interface-003.guestVLANidErr");
            }  
            catch (ObjectNotFoundException ex)
            {
                // no error here
            }
        }
    }

    /**
     * Validates this object before delete.
     *
     * @exception ValidationException if any validation fails
     * @exception InternalException if this object attribute is invalid (null)
     */
    public void validateForDelete() throws ValidationException, InternalException
    {

        // Three reference checks run in order. The first one that finds users throws, and the
        // later checks are skipped.
        Switch parent = (Switch) this.getParent();

        // check if this interface is used in a wlan
        QueryCriteria qc = new QueryCriteria(WlanConfig.class);
        qc.setExpression(Exprs.eq("lazyParent", parent).     
                         and(Exprs.eq("interfaceName", getInterfaceName())));
		List<WlanConfig> interfaceList =
            ConfigurationService.getInstance().getObjectsByQuery(qc);
		// SSIDs of all WLANs naming this interface are joined with comma and space; for WLANs with
		// SSIDs a and b, the message argument is "a, b".
		if(interfaceList!=null && !interfaceList.isEmpty() )
        {
            int listSz = interfaceList.size();
            WlanConfig iw = interfaceList.get(0);
            StringBuffer sb = new StringBuffer(iw.getSsId());
            for(int i=1;i<listSz;i++)
            {
                iw = interfaceList.get(i);
                sb.append(", ").append(iw.getSsId());
            }
            throw new ValidationException("errors.Interface-001.interfaceUsedByWlanTemplate",
                                          new Object[] {this.getInterfaceName(),sb.toString()});
        }
        
        //check if interface is referenced by AP group vlan
        QueryCriteria apGroupCriteria= new QueryCriteria(APGroupsVlanMapping.class);
        apGroupCriteria.setExpression(Exprs.eq("lazyParent", parent).     
                and(Exprs.eq("interfaceMappingName", getInterfaceName())));
        List<APGroupsVlanMapping> apGroupList= 
         ConfigurationService.getInstance().getObjectsByQuery(apGroupCriteria);
         
		// Names of AP group VLAN mappings that use this interface through interfaceMappingName are
		// joined with comma and space, with no separator after the last one.
		if(apGroupList!=null && !apGroupList.isEmpty() )
        {
            StringBuilder sb = new StringBuilder();
            
            for(int i = 0; i < apGroupList.size(); i++)
            {
                APGroupsVlanMapping apGroup= apGroupList.get(i);
                sb.append(apGroup.getApGroupsVlanName());
                if(i != apGroupList.size() - 1)
                {
                    sb.append(", ");
                }
            }
            throw new ValidationException("errors.Interface-004.interfaceUsedByApGroup",
                    new Object[] {this.getInterfaceName(),sb.toString()});
        }
        
        //check if interface is used by guest LAN
        if (this.getIsInterfaceWired())
        {
         // Only wired interfaces are checked against WLANs whose ingressInterface names them;
         // profile names are separated by single spaces, leaving a trailing space.
         qc = new QueryCriteria(WlanConfig.class);
         qc.setExpression(Exprs.eq("lazyParent", parent).     
                          and(Exprs.eq("ingressInterface", getInterfaceName())));
         List guestlanlist = ConfigurationService.getInstance().
                          getObjectsByQuery(qc);
         StringBuffer sb = new StringBuffer();
         if (guestlanlist != null && !guestlanlist.isEmpty())
         {
             Iterator it = guestlanlist.iterator();
             while (it.hasNext())
             {
                 WlanConfig wlanConfig = (WlanConfig) it.next();
                 sb.append(wlanConfig.getProfileName()).append(" ");
             }
             throw new ValidationException("errors.Interface-002.guestInterfaceInUse",
                      new Object[] {this.getInterfaceName(),sb.toString()});
         }
        }
    }

    /**
     * {@inheritDoc}
     *
     * We need to register the change that happens to any old Ip address.
     * @return the old IP address
     * @throws InternalException
     */
    public Object preUpdate()
            throws InternalException
    {
        // For trap-capable interfaces the return value is the stored IP from before the update;
        // for others it is null. postUpdate expects that value as its argument.
        super.preUpdate();

        // We only need to register these changes if we can accept traps from the interface
        if (canSendTraps())
        {
            try
            {
                // getOriginalObject gives the stored copy, whose address is the one before this
                // update. If no copy is found, the update fails with InternalException COMMON-11
                // naming this object.
                InterfaceConfig oldConfig =
                        (InterfaceConfig)ConfigurationService.getInstance().
                        getOriginalObject(this);
                
                return oldConfig.getIpAddress();
            }
            catch (ObjectNotFoundException e)
            {
                throw new InternalException("COMMON-11", new Object[] {this.toIdString()});
            }
        }
        else
        {
            return null;
        }
    }

    public void postUpdate(Object arg)
            throws InternalException
    {
        // arg is what preUpdate returned. It is null for interfaces that cannot send traps, so
        // nothing changes for them.
        String oldIpAddress = (String) arg;

     
        // Move trap registration to the new IP address if it has changed.
        if ( oldIpAddress != null)
        {
            if (!oldIpAddress.equals(this.getIpAddress()))
            {
                try 
                {
                    EventService es = EventService.getInstance();
                    
                    
                    if(oldIpAddress != null && !oldIpAddress.equals("0.0.0.0"))
                     es.ignoreTrapsFromAddress(InetAddress.getByName(oldIpAddress));
                     if(!this.getIpAddress().equals("0.0.0.0"))
                    es.acceptTrapsFromAddress(InetAddress.getByName(this.getIpAddress()),
                            InetAddress.getByName(this.getDeviceIpAddress()));
                }
                catch (Exception e)
                {
                    // Any failure, such as an address InetAddress cannot resolve, is logged and
                    // not rethrown, so the update itself still completes.
                    AesLogImpl.getInstance().throwing(
                            AesLog.LOG_GENERAL, "InterfaceConfig", "postUpdate", e);
                }
    
            }
    	}
        
    }
  /*
    * Returns the LAG config mode of the first switching of the parent
    * controller, or 1 if it cannot be read.
    */
   private int getLagConfigMode()
    {
    	// Default returned when the value cannot be read. An empty switchings list leaves
    	// switching null, and the resulting exception lands in the catch, so the result is then 1.
    	int lagConfigMode =1;
    	try
    	{
    		Switch controller = (Switch)getParent();
    		List switchings = controller.getSwitchings();
    		Switching switching =switchings.isEmpty()?null:(Switching)switchings.get(0);
    		lagConfigMode = switching.getLagConfigMode();
    	}catch(Exception e)
    	{
    		AesLogImpl.getInstance().error1(
                AesLog.LOG_CONFIG, e.toString());
    	}
    	return lagConfigMode;
    }
    
    /**
     * Returns the LAG mode of the first switching of the parent controller.
     * @return the LAG mode, or false if it cannot be read
     */
    private boolean getLagMode()
    {
    	// Same lookup as getLagConfigMode but reads the boolean LAG mode; any failure yields
    	// false, meaning LAG off.
    	boolean lagMode =false;
    	try
    	{
    		Switch controller = (Switch)getParent();
    		List switchings = controller.getSwitchings();
    		Switching switching =switchings.isEmpty()?null:(Switching)switchings.get(0);
    		lagMode = switching.getLagMode();
    	}catch(Exception e)
    	{
    		AesLogImpl.getInstance().error1(
                AesLog.LOG_CONFIG, e.toString());
    	}
    	return lagMode;
    }

     
    private boolean isLagEnabled()
    {
        boolean isLagEnabled = false;
        Switch wlanController = (Switch)getParent();
        AesVersion devVersion = new AesVersion(wlanController.getProductVersion());
        AesVersion firstVersion = new AesVersion("5.2.26.0");
        if(devVersion.compareTo(firstVersion) < 0)
        {
        	int lagConfigMode = getLagConfigMode();
        	if(lagConfigMode == Switching.ENUM_LAG_CONFIG_MODE_ON)
        		isLagEnabled =true;
        	else
        		isLagEnabled =false;
        }
        else
        {
        	isLagEnabled = getLagMode();
        }
        return isLagEnabled;
        
   }
    
    /**
     * This method check various feilds and show and hide attributes
     * per device basis.
     *
     * @param fieldMetadata FieldMetadata of the pbject being queried
     * @param obj referance to the DeviceObject
     * @return true if the fields are not to be marked for hide
     */
    protected boolean objectLevelCheck(final FieldMetadata fieldMetadata, final DeviceObject obj)
    {
        	// Returning false hides the field being asked about. LAG state is read again from the
        	// parent on every call, once per field.
        	boolean isLagEnabled = isLagEnabled();

        	if (isLagEnabled)
    	    {
    	        String fieldName = fieldMetadata.fieldName;
    	        if (fieldName.equals("portNum") || fieldName.equals("secondaryPortNum") 
    	         || fieldName.equals("activePortNum"))
    	        {
    	            /* we do not show up backup portinterfaces  or primary port no 
    	             * when lag mode is enabled*/
    	            return false;
    	        }
            }
            
            Switch swtch = (Switch)getParent();
            // interfaceApManagement stays visible only if the interface type is 1, the parent
            // switch type is 13, or the interface is management.
            if ((getInterfaceType() != ENUM_INTERFACE_TYPE_DYNAMIC) && 
                (swtch.getSwitchType() != Switch.ENUM_SWITCH_TYPE_TALWAR) && 
                    !(getInterfaceName().equals(InterfaceConfig.MANAGEMENT_INTERFACE)) && 
                        fieldMetadata.fieldName.equals("interfaceApManagement"))
            {
                return false;
            }

            //hide this for all other interfaces except for the service-port
            if (!getInterfaceName().equals(InterfaceConfig.SERVICE_PORT_INTERFACE))
            {
                if (fieldMetadata.fieldName.equals("dhcpProtocol"))
                {
                    return false;
                }
            }
            // Any field not caught by the checks above stays visible.
            return true;
    }
    
    
    public Collection getFieldNames()
    {
        // Removes names from the collection the superclass returns, using the same rules as
        // objectLevelCheck plus the wired and transport-mode rules, so a change to one method
        // usually belongs in the other too.
        Collection fieldNames = super.getFieldNames();
        // A wired interface drops the addressing, DHCP, DNS, ACL, AP-management and quarantine
        // fields.
        if(getIsInterfaceWired())
        {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"Removing non GuestLAN attributes." + fieldNames);
            fieldNames.remove("ipAddress");
            fieldNames.remove("netmask");
            fieldNames.remove("gateway");
            fieldNames.remove("primaryDhcpAddress");
            fieldNames.remove("secondaryDhcpAddress");
            fieldNames.remove("dhcpProtocol");
            fieldNames.remove("dnsHostName");
            fieldNames.remove("aclName");
            fieldNames.remove("interfaceApManagement");
            fieldNames.remove("quarantineInterface");
        }
        boolean isLagEnabled = isLagEnabled();
        if (isLagEnabled)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"Removing port Numbers." + fieldNames);
             fieldNames.remove("portNum");
             fieldNames.remove("secondaryPortNum");
             fieldNames.remove("activePortNum");
             fieldNames.remove("interfaceApManagement");
             AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"Removed port Numbers." + fieldNames);
        }

        Switch swtch = (Switch)getParent();
        // Same interfaceApManagement rule as in objectLevelCheck.
        if ((getInterfaceType() != ENUM_INTERFACE_TYPE_DYNAMIC)
                && (swtch.getSwitchType() != Switch.ENUM_SWITCH_TYPE_TALWAR)
                && !(getInterfaceName().equals(InterfaceConfig.MANAGEMENT_INTERFACE)))
        {
        	fieldNames.remove("interfaceApManagement");
        }
        if (!getInterfaceName().equals(InterfaceConfig.SERVICE_PORT_INTERFACE))
        {
         fieldNames.remove("dhcpProtocol");
        }
        // interfaceApManagement is also removed whenever the transport mode is not 2, including
        // the fallback 0 when it cannot be read.
        if (getLwappConfigMode() != Switching.ENUM_LWAPP_TRANSPORT_MODE_LAYER3)
        {
           fieldNames.remove("interfaceApManagement");
        }
        return fieldNames;
    }

    private int getLwappConfigMode()
    {
    	int lwappConfigMode =0;
    	try
    	{
    		// Finds the controller by this object's device IP instead of getParent, unlike the LAG
    		// helpers. Any failure, including an empty switchings list, is logged and gives 0.
    		Switch controller = ConfigurationService.getInstance().getControllerByIp(getDeviceIpAddress());
    		List switchings = controller.getSwitchings();
    		Switching switching =switchings.isEmpty()?null:(Switching)switchings.get(0);
    		lwappConfigMode = switching.getLwappTransportMode();
    	}catch(Exception e)
    	{
    		AesLogImpl.getInstance().error1(
                AesLog.LOG_CONFIG, e.toString());
    	}
    	return lwappConfigMode;
    }


    /**
     * Provisions the given properties to the device. <br>
     * This overloaded provision method will remove properties that cannot be set <br>
     * for this interface. <br>
     *
     * @param propsToProvision  list of properties to provision
     */
    protected void provision2(Collection propsToProvision)
            throws InternalException,
            ObjectNotFoundException,
            DeviceUnreachableException,
            SnmpOperationException,
            InvalidArgumentException,
            IllegalOperationException
    {
        /*
         * If the device is Wlan controller, we do not provison
         * the interface wired value in service port tab.
         * This will cause errors on the controller and changes 
         * the interface type to wired.
         */
        Switch wlanController = ConfigurationService.getInstance().getControllerByIp(this.getDeviceIpAddress());
        // Only a switch of type 13 with interfaceApManagement 1 has isInterfaceWired removed from
        // the properties to send.
        if (wlanController.getSwitchType() == Switch.ENUM_SWITCH_TYPE_TALWAR)
        {
            if ((this.getInterfaceApManagement() == ENUM_INTERFACE_AP_MANAGEMENT_ENABLE 
                    && propsToProvision.contains("isInterfaceWired")))
            {
                propsToProvision.remove("isInterfaceWired");
            }
        }
        
        /*
         * IP Address and Netmask cannot be set for service port
         * interface when the dhcpProtocol is enabled on the
         * service port.
         */
        
        if(this.getInterfaceName().equals(InterfaceConfig.SERVICE_PORT_INTERFACE) && this.dhcpProtocol == ENUM_DHCP_PROTOCOL_ENABLE)
        {
            // propsToProvision is changed in place, so the caller's collection also loses
            // ipAddress and netmask before the superclass sends anything.
            propsToProvision.remove("ipAddress");
            propsToProvision.remove("netmask");
        }
        
        /*
         * Call the super's provision method.
         */
        super.provision2(propsToProvision);
        
        /*
         * Audit netmask property explicitly in case the controller
         * changes the value because of dhcpProtocol enabled.
         */
        if(this.getInterfaceName().equals(InterfaceConfig.SERVICE_PORT_INTERFACE) && this.getDhcpProtocol() == ENUM_DHCP_PROTOCOL_DISABLE)
        {
            // Runs after super.provision2, so the netmask read back from the device reflects the
            // provisioned state; it is pushed again only when it differs from this object's value.
            List props = new ArrayList();
            props.add("netmask");
            
            InterfaceConfig intf = (InterfaceConfig) this.getPropertiesFromDevice(props);
            if(!this.getNetmask().equals(intf.getNetmask()))
            {
                /*
                 * If a difference is detected, then set the netmask
                 * explicitly.  This code path should be triggered only
                 * in the case where the user might have explicitly 
                 * disabled the dhcp protocol on the service port interface.
                 */
                this.setPropertyInDevice("netmask");
            }
        }
        
    }
    
    /**
     * Users cannot change the ip address or the netmask for the service port
     * interface when DHCP is enabled.  If that happens, the interface changes
     * back to the original values.  We will provide an audit report of
     * "in-sync" for the service port interface when DHCP is enabled.
     * 
     * @param deviceObj  device object to set properties for
     * @param auditGroup  audit group
     * @param auditResults  vector of audit result objects
     * @param waitForAsync  should we wait for provision to happen (in non-bulk
     *                      scenarios)
     * @param auditSource source of the audit (off-line or UI on-line )
     * @param auditResolve if true, audit will resolve the inconsistencies thru re-provisioning
     */
    protected void audit(DeviceObject deviceObj, String auditGroup, List<AuditAttrDifferences> auditResults,
            boolean waitForAsync, String auditSource, boolean auditResolve) throws InternalException
    {
        // The superclass fills auditResults first; this method only removes entries from it.
        super.audit(deviceObj, auditGroup, auditResults, waitForAsync, auditSource, auditResolve);
        
        // deviceObj must be an InterfaceConfig, or the cast throws ClassCastException.
        InterfaceConfig fi = (InterfaceConfig)deviceObj;
        if(this.getInterfaceName().equals(InterfaceConfig.SERVICE_PORT_INTERFACE)
                && this.getDhcpProtocol() == ENUM_DHCP_PROTOCOL_ENABLE
                && this.getDhcpProtocol()== fi.getDhcpProtocol())
        {
            /*
             * When the dhcpProtocol is enabled, we cannot set the ip address
             * and the netmask properties.
             */
            for(Iterator it = auditResults.iterator(); it.hasNext();)
            {
                // When DHCP is on for the service port both here and on the device, ipAddress and
                // netmask differences are dropped, so they are not reported as out of sync.
                // Removing through the iterator avoids ConcurrentModificationException.
                AuditAttrDifferences attrDiffs = (AuditAttrDifferences)it.next();
                if(attrDiffs.getAttrName().equals("ipAddress") || attrDiffs.getAttrName().equals("netmask"))
                    it.remove();
            }
        }
    }



}
