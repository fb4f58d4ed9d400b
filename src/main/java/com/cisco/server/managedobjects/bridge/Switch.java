/*
 * Runs a controller record through its lifecycle: before creation it reads its attributes and
 * manufacturer over SNMP and picks a numeric switch type from the sysOid, and after an update it
 * adjusts SNMPv3 engines, trap registration and the name cache, then pushes every metadata field
 * back to the device. preUpdate returns the stored pre-edit copy that postUpdate compares against,
 * so the two always run as a pair. Deletion detaches access points, raises their disassociation
 * events, and removes templates, trap registrations, alarms, cache entries and an emptied parent
 * Network. Helpers copy SNMP or audit settings into the stored record inside their own
 * transaction, and push a recomputed partition mask down to the access points while holding tree
 * and client-update locks.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.clients.StationCache;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.faultmanagement.AbstractEventHelper;
import com.cisco.server.faultmanagement.LradIfEventCreationHelper;
import com.cisco.server.licensing.WlcGlobalLicensingSummary;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.SnmpProperties;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.common.ValidationUtil;
import com.cisco.server.managedobjects.grouping.ConfigGroupHelper;
import com.cisco.server.managedobjects.licensing.WlcSummary;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.GuestUserService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.WlanAndRadioShutServices;
import com.cisco.server.util.IpUtil;
import com.cisco.server.util.SwitchCache;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public  class Switch extends SwitchCG 
{
	/**
	 * Serves both as the metadata class name looked up in preCreate and as the class label passed
	 * to every log call in this class.
	 */
	private static final String SWITCH = "Switch";
	/**
	 * The manufacturer names below are compared with equals in preCreate, so case and punctuation
	 * must match the reported name exactly.
	 */
	public static final String AIRESPACE_NAME = "Airespace Inc";
	public static final String NEC_NAME = "NEC";
	public static final String ALCATEL_NAME = "Alcatel";
	public static final String CISCO_OEM_NAME = "Cisco";
	public static final String CISCO_NAME = "Cisco Systems, Inc";
    /**
     * Equals the value checkAccessMode returns when the probe neither succeeds nor fails with
     * MEDIATION-5.
     */
    public static final int ACCESS_MODE_UNKNOWN = 0;

	

	/*
	 * Prepare the new Switch object and compute dynamic information about it
	 * by sending SNMP requests.  Then update non-configuration attributes
	 * with discovered information.
	 */
	@Override
	public void preCreate()
		throws InternalException
	{
	    if (getReadCommunity() == null)
        {
	        // 	no read community: nothing is discovered from the device
	        return;
        }
	    
		// The field names read from the device come from the class metadata, so adding a field
		// there widens the SNMP read below.
		ClassMetadata classMetadata = MetadataRepository.getClassMetadata(SWITCH);
		// This one collection is trimmed of the trap counters, then cleared and reused below to
		// ask only for manufacturerName.
		Collection discoveredProperties = classMetadata.getAllFieldNames();

       // keep the trap counters out of the discovered properties
        discoveredProperties.remove("lradIfUpDownTrapCount");
        discoveredProperties.remove("lradTrapCount");
        discoveredProperties.remove("lradIfLoadProfileTrapCount");
        discoveredProperties.remove("lradIfNoiseProfileTrapCount");
        discoveredProperties.remove("lradIfInterferenceProfileTrapCount");
        discoveredProperties.remove("lradIfCoverageProfileTrapCount");

        try
		{
		// A single mediation read fetches all remaining fields plus the managed child classes, and
		// updateFromDeviceObject copies them onto this object; any failure aborts creation as
		// COMMON-1.
		updateFromDeviceObject(MediationService.getInstance().getObject(this,getSnmpProperties(),true,discoveredProperties,classMetadata.managedChildClasses),discoveredProperties);
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}


		/*
		 * Now, find out the name of the switch's manufacturer, if possible
		 */
		InventoryInfo inventoryInfo = null;
		// Reusing the cleared collection limits the second read to the one property added next.
		discoveredProperties.clear();
		discoveredProperties.add("manufacturerName");
		String manufacturer ;
		// The inventory probe carries only the device IP, which is what the mediation read uses to
		// find the device.
		inventoryInfo = new InventoryInfo();
		inventoryInfo.setDeviceIpAddress(getDeviceIpAddress());
		try
		{
			// The returned object replaces the probe, and its manufacturer name drives the type
			// choice below.
			inventoryInfo = (InventoryInfo)MediationService.getInstance().getObject(inventoryInfo,getSnmpProperties(),true,discoveredProperties,null);
			manufacturer = inventoryInfo.getManufacturerName();
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}

		// The sysOid is matched exactly, never by prefix; with a null sysOid the switch type is
		// left untouched, and an unlisted one gives type 0.
		String sysOid = getSysOid();
		if (sysOid != null)
		{
			// Only this first sysOid consults the manufacturer: AIRESPACE_NAME gives 1, NEC_NAME
			// 5, ALCATEL_NAME 4, and either of the two other known names gives 7.
			if (sysOid.equals("1.3.6.1.4.1.14179"))
			{
				if (manufacturer.equals(AIRESPACE_NAME))
				{
					setSwitchType(ENUM_SWITCH_TYPE_AIRESPACE);
				}
				else
				{
				    // log when the manufacturer matches none of the known names
				    if(!manufacturer.equals(CISCO_OEM_NAME) && !manufacturer.equals(CISCO_NAME))
				    {
				        if(manufacturer.equals(NEC_NAME))
				        {
                            setSwitchType(ENUM_SWITCH_TYPE_NEC);
				        }
				        else if(manufacturer.equals(ALCATEL_NAME))
				        {
				            setSwitchType(ENUM_SWITCH_TYPE_ALCATEL);
				        }
				        else
				        {
				            // An unrecognised manufacturer also gets 7, but unlike the known names
				            // on the else branch it is logged with the device IP and the reported
				            // name.
				            setSwitchType(ENUM_SWITCH_TYPE_CISCO);
	                        AesLogImpl.getInstance().error3(
	                                AesLog.LOG_GENERAL,
	                                "SysOID did not match any of the manufacturer's name", this.getDeviceIpAddress(), manufacturer); 
				        }
				    }
				    else
				    {
				        setSwitchType(ENUM_SWITCH_TYPE_CISCO);
				    }
				}
			}
			else if (sysOid.equals("1.3.6.1.4.1.45.3.60.1"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_NORTEL);
			}
			else if (sysOid.equals("1.3.6.1.4.1.14179.1.1.4.2"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_BRANCH_OFFICE);
			}
			else if (sysOid.equals("1.3.6.1.4.1.14179.1.1.4.5"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_NMWLC6);
			}
			else if (sysOid.equals("1.3.6.1.4.1.9.1.828"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_WLC2106);
			}
			else if (sysOid.equals("1.3.6.1.4.1.9.1.818"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_NMEWLC);
			}
			else if (sysOid.equals("1.3.6.1.4.1.14179.1.1.4.3"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_HIGH_CPU);
			}
			else if (sysOid.equals("1.3.6.1.4.1.14179.1.1.4.4"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_CAT6_K_HIGH_CPU_BLADE);
			}
			else if (sysOid.equals("1.3.6.1.4.1.9.1.747"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_WS_C3750_G_24_PS);
			}
			else if (sysOid.equals("1.3.6.1.4.1.6486.800.1.1.2.2.1.1.1"))
			{
				// This sysOid leads to type 4, the same value the first sysOid reaches through
				// ALCATEL_NAME.
				setSwitchType(ENUM_SWITCH_TYPE_ALCATEL);
			}
			else if(sysOid.equals("1.3.6.1.4.1.9.1.1069"))
			{
				setSwitchType(ENUM_SWITCH_TYPE_TALWAR);
			}
			else
			{
				// Every sysOid not listed above falls back to 0.
				setSwitchType(ENUM_SWITCH_TYPE_UNKNOWN);
			}

		}
	}



	/**
	 * Add the controller to the switch name to address cache.
	 */
	@Override
	public void postCreate()
		throws InternalException 
	{
		// Keeps the IP-to-name cache in step with the new record; postUpdate and postRefresh
		// refresh the same entry.
		SwitchCache.getInstance().cacheSwitch(getDeviceIpAddress(), getSwitchName()); 
		// Traps of the new controller are received, as for the controllers stored at start: on its
		// trap port, from the addresses of the interfaces read with it; postDelete deregisters them.
		try
		{
			if (!this.getAutoProvision())
			{
				EventService.getInstance().registerForTraps(getTrapPortNumber(), getDeviceIpAddress());
			}
			Iterator iter = getChildren(InterfaceConfig.CLASSNAME).iterator();
			while (iter.hasNext())
			{
				InterfaceConfig ifconfig = (InterfaceConfig)iter.next();
				if (ifconfig.canSendTraps() && !ifconfig.getIpAddress().equals("0.0.0.0"))
				{
					EventService.getInstance().acceptTrapsFromAddress(InetAddress.getByName(ifconfig.getIpAddress()),
						InetAddress.getByName(getDeviceIpAddress()));
				}
			}
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, SWITCH, "postCreate", e);
		}
	}

	/**
	 * Saves the old switch computation
	 */
	@Override
	public Object preUpdate()
		throws InternalException
	{
		Switch oldSwitch = null;
		
		try
        {
            // The stored copy is returned as-is so postUpdate can compare old and new SNMP
            // settings and switch name.
            oldSwitch = (Switch)ConfigurationService.getInstance().getOriginalObject(this);
        }
        catch (ObjectNotFoundException e)
        {
            // A missing stored record stops the update with COMMON-11 and this object's id string.
            throw new InternalException("COMMON-11", new Object[]{toIdString()});
        }
        
        if (getDeviceIpAddress() != null)
        {
            // The numeric form of the IP is recomputed on every update, so it follows any change
            // of deviceIpAddress.
            this.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(
                    this.getDeviceIpAddress()));
        }
            
        return oldSwitch;
	}
	
	@Override
	public void postUpdate(Object preUpdateResults)
		throws InternalException
	{
		// Relies on preUpdate having returned the stored Switch; any other value fails this cast.
		Switch oldSwitch = (Switch)preUpdateResults;
		// The old settings come from the stored copy and the new ones from this object, each
		// wrapped fresh by getSnmpProperties.
		SnmpPropertiesIf oldSnmpProperties = oldSwitch.getSnmpProperties();
		SnmpPropertiesIf snmpProperties = this.getSnmpProperties();

                // Nothing is pushed to the device when the controller has a WCS address
                if (this.getWcsAddress() != null)
                {
                    return;
                }

                if (this.getDeviceIpAddress() != null)
                {
                    // The conversion is repeated here and runs only for controllers without a WCS
                    // address, because of the return above.
                    this.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(
                        this.getDeviceIpAddress()));
                }

		// A controller counts as v3 when either its read or its write version is "v3".
		boolean wasSnmpV3 = (oldSnmpProperties.getReadSnmpVersion().equals("v3") || oldSnmpProperties.getWriteSnmpVersion().equals("v3"));
		boolean wantsSnmpV3 = (snmpProperties.getReadSnmpVersion().equals("v3") || snmpProperties.getWriteSnmpVersion().equals("v3"));

		try
		{
			// v3 to v3 updates the users, and v3 to another version removes the engine; a change
			// from another version to v3 takes no step here.
			if (wasSnmpV3)
			{
				if (wantsSnmpV3)
				{
					MediationService.getInstance().updateSNMPv3Users(snmpProperties,true);  
				}
				else
				{
					MediationService.getInstance().removeSNMPv3Engine(snmpProperties);
				}
			}

			// Trap registration is redone only when the port number differs.
			updateTrapReceiver(oldSnmpProperties.getTrapPortNumber(),snmpProperties.getTrapPortNumber());
			ClassMetadata classMetadata = MetadataRepository.getClassMetadata(this.getMetadataClassname());
			List updateableProperties = classMetadata.getAllFieldNames();
			// The cache is rewritten only on a name change, since the cache key is the IP address.
			if (!getSwitchName().equals(oldSwitch.getSwitchName()))
			{
				SwitchCache.getInstance().cacheSwitch(getDeviceIpAddress(), getSwitchName());
			}
			// Pushes every metadata field to the device, the same call reprovision makes.
			MediationService.getInstance().modifyObject(this,snmpProperties,true,updateableProperties,classMetadata.managedChildClasses,false,null,true);
		}
		catch (InternalException internalException)
		{
			// An InternalException passes through unwrapped, so only other failures become
			// COMMON-1.
			throw internalException;
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}
	
	}
	
	@Override
	public void preDelete()
		throws InternalException
	{
                // with a WCS address only the access points are detached
                if (this.getWcsAddress() != null)
                {
                    // On this path only the link from each access point back to the controller is
                    // cleared, and the method returns before any template, event, trap or guest
                    // cleanup.
                    Iterator iter = this.getLrads().iterator();
                    try
                    {
                        while (iter.hasNext())
                        {
                            Lrad lrad = (Lrad)iter.next();
                            lrad.setAssociatedSwitch(null);
                        }
                        return;
                    }
                    catch (Exception e)
                    {
                        throw new InternalException("COMMON-1",e);
                    }
                }

		// Remove the interface template configurations of this controller.
		try
		{
			// Templates are removed by this controller's object id before anything touches its
			// access points.
			DeviceSpecificInterfaceTemplateConfigurations.RemoveForControllerId(this.getObjectId());
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}
		
		// mark interfaces as disassociated in StatsLrad for all LRADs associated with this switch
		try
		{
        	// Runs before the loop below clears each access point's link to this controller.
        	LradIfEventCreationHelper.markRadiosAsDownInStats(this);
		}
		catch (InternalException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}

		List<NmsEvent> allEvents;
		Iterator iter = getLrads().iterator();
		try
		{
            // One timestamp and IP are taken once, so every disassociation event from this
            // deletion carries the same values.
            long timestamp = System.currentTimeMillis();
            String ipAddr = getDeviceIpAddress();

			while (iter.hasNext())
			{
				Lrad lrad = (Lrad)iter.next();
                        
                // Each access point loses its controller, gets audit status 0 and has its device
                // IP cleared before its events are built.
                lrad.setAssociatedSwitch(null);

                lrad.setAuditStatus(Lrad.ENUM_AUDIT_STATUS_NOT_AVAILABLE);
                lrad.updateAndPropagateDeviceIpAddress(null, 0);

                // A new list per access point means each event is added to the event service only
                // once.
                allEvents = new LinkedList<NmsEvent>();

                LradIfEventCreationHelper.prepareLradDisassociationEvent(lrad, ipAddr, timestamp, allEvents,
                        AbstractEventHelper.AlarmState.UNKNOWN, true, "Nms");
				EventService eventService = EventService.getInstance();
				
				for ( NmsEvent event : allEvents )
                {
                    eventService.addEvent(event);
                }
			}
                        
            // Deprovision only if autoProvision flag is false.
            if (!this.getAutoProvision())
            {
            	// Runs after all access points are handled, so a trap-receiver failure, which
            	// deprovisionTrapReceiver only logs, cannot stop the detachment.
            	deprovisionTrapReceiver();
            }
            
            // Config group and WLAN schedule associations are dropped last in this block, still
            // inside the same exception wrapping.
            ConfigGroupHelper.removeSwitchAssociation(this);

            WlanAndRadioShutServices.getInstance().removeWlanConfigScheduleDtlAssociation(this);
		}
		catch (InternalException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}

		try
		{
			// Guest template cleanup runs in its own try, after all access point and association
			// work has finished.
			GuestUserService.getInstance().removeAssociatedGuestTemplate(this);
			
			/*
			 * Update the guest templates that refer to the deleted switch
			 */
			GuestUserService.getInstance().updateGuestTemplateOnSwitchDeletion(this);
		}
		catch (InternalException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}
	}
	
	@Override
	public void postDelete()
	{
        // nothing more to clean up when the controller has a WCS address
        if (this.getWcsAddress() != null)
        {
            return;
        }
		try
		{

			/*
			 * Deregister this controller for trap service,
			 * unless the switch was marked for auto provisioning.
			*/
		    if (!this.getAutoProvision())
			{
		    	// Auto-provisioned controllers keep their trap port registration, but the
		    	// interface trap addresses below are ignored in every case.
		    	deregisterTrapPortIfNeeded();
			}
		    deregisterTrapAddresses();

            // Guest User
            GuestUserService.getInstance().removeAssociatedLobbyAmbObjs(this);

			// The SNMPv3 engine is removed whatever the configured versions are.
			MediationService.getInstance().removeSNMPv3Engine(getSnmpProperties());

			// delete the Network if no other switch is in it
			long parentId = getParentId();
			// The count is zero only when no Switch record with this parent id remains, for
			// example when the last controller of a Network is deleted.
			QueryCriteria qc = new QueryCriteria(Switch.class)
               .setExpression(Exprs.parentIdEq(parentId));      
			
			if (ConfigurationService.getInstance().getObjectCount(qc) == 0)
			{
				// delete the Network here if no other objects point to it 
				ConfigurationService.getInstance().deleteObjectById(Network.class,parentId);
				AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,"deleted Network:"+parentId);	
			}

			// Clears alarms before the cache entries for this IP are dropped.
			clearSwitchAlarms();

			SwitchCache.getInstance().uncacheSwitch(getDeviceIpAddress());
			// Station entries are removed by the controller IP, matching the key used for the
			// switch cache.
			StationCache.getInstance().removeStations(getDeviceIpAddress());

		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, SWITCH, "postDelete",e);
		}
		
		// update the controller summary and wlc license table for manage license
		WlcSummary.updateTable();
		WlcGlobalLicensingSummary.getInstance().reload();			
	}

	@Override
	protected void postRefresh()
	{
		// Re-caches the name after a refresh, which may have read a new name from the device.
		SwitchCache.getInstance().cacheSwitch(getDeviceIpAddress(), getSwitchName()); 
	}

	 /**
     * Pushes all the attributes of this controller to the device.
     */
    @Override
    public void reprovision(DeviceObject discoveredObject, boolean upload)
		throws InternalException,ObjectNotFoundException,DeviceUnreachableException,SnmpOperationException,InvalidArgumentException,IllegalOperationException
    {
		// Pushes every field named in the class metadata, with the same mediation arguments
		// postUpdate uses.
		ClassMetadata classMetadata = MetadataRepository.getClassMetadata(this.getMetadataClassname());
		List updateableProperties = classMetadata.getAllFieldNames();

		MediationService.getInstance().modifyObject(this,getSnmpProperties(),true,updateableProperties,classMetadata.managedChildClasses,false,null,true);
    }
    
    /**
     * @return an instance of SnmpProperties initialized with this Switch
     */
    @Override
    public SnmpPropertiesIf getSnmpProperties()
    {
    	// A new wrapper is built on each call, so it reflects this object's current settings at
    	// that moment.
    	return new SnmpProperties(this);
    }
    
    public void updateTrapReceiver(int oldTrapPort,int newTrapPort)
    	throws RemoteException,InternalException
    {
    	// For example, 162 to 162 does nothing, while 162 to 1162 deregisters the device IP and
    	// then registers it again on 1162.
    	if (newTrapPort != oldTrapPort) 
		{
			EventService tmp = EventService.getInstance();
			String deviceIpAddr = getDeviceIpAddress();
			tmp.deregisterForTraps(deviceIpAddr);
			tmp.registerForTraps(newTrapPort,deviceIpAddr);
		}
    }

    /**
     * Deregisters unconditionally despite the name; postDelete makes the decision by checking
     * getAutoProvision first.
     */
    public void deregisterTrapPortIfNeeded()
        throws RemoteException, InternalException
    {
		EventService tmp = EventService.getInstance();
		String deviceIpAddr = getDeviceIpAddress();
		tmp.deregisterForTraps(deviceIpAddr);
    }

    public void deregisterTrapAddresses()
    {
        EventService eventService = EventService.getInstance();
        Iterator iter = getInterfaceConfigs().iterator();
	    while (iter.hasNext())
	    {
		    InterfaceConfig ifconfig = (InterfaceConfig)iter.next();
		    if (ifconfig.canSendTraps())
		    {
		        String ipAddr = ifconfig.getIpAddress();
                if(!ipAddr.equals("0.0.0.0"))
		        {
                    try
	                {
	                    // A literal IP is parsed without a name lookup; a failure is logged per
	                    // interface, so the remaining interfaces are still processed.
	                    InetAddress addr = InetAddress.getByName(ipAddr);
	                    eventService.ignoreTrapsFromAddress(addr);
	                }
                    catch (Exception e)
	                {
                        AesLogImpl.getInstance().throwing(
                                AesLog.LOG_GENERAL, SWITCH, "deregisterTrapAddresses", e);
	                }
		        }
            }
        }
    }

    public void deprovisionTrapReceiver()
		throws DeviceUnreachableException, SnmpOperationException, ObjectNotFoundException, InternalException
		{
			try
			{
				// The receiver wanted is the one under this controller whose IP equals this
				// server's management address.
				String nmsIpAddr = LocalHostUtils.getInstance().getManagementAddress();
                QueryCriteria qc = new QueryCriteria(TrapReceiver.class);
                qc.setExpression(Exprs.eq("lazyParent", this).and(Exprs.eq("ipAddress",nmsIpAddr)));
                TrapReceiver trapReceiver = (TrapReceiver)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
                trapReceiver.deprovision();
			} catch (Exception e)
			{
				// Every failure, including a receiver that is not found, is logged here and never
				// reaches the caller despite the declared exceptions.
				AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, SWITCH, "deprovisionTrapReceiver", e);
			}
		}
    
    /**
	 * Copies the SNMP, telnet and refresh settings of this object to the stored Switch.
	 */
	public Switch updateSnmpPropertiesInDb()
		throws InvalidArgumentException, IllegalOperationException, ObjectNotFoundException, SnmpOperationException,DeviceUnreachableException,InternalException,ValidationException 
	{
		UserTransaction ut = null;     
		try
		{
        	// Copies onto the transaction's own copy of the stored record, not onto this object,
        	// and returns that copy.
        	ut = PersistenceService.getInstance().beginTransaction("Switch.updateSnmpPropertiesInDb"); 
           
		    Switch switchObj = (Switch)(ut.getObjectById(Switch.class, this.getObjectId())); 
		    
			if(switchObj == null) 
			{ 
				throw new ObjectNotFoundException("COMMON-11", "Switch#" + this.getObjectId()); 
			} 

			switchObj.setReadSnmpVersion(this.getReadSnmpVersion());
            // For v3 the user, auth and privacy fields are copied; otherwise only the community is
            // copied, and only when non-null, so a null community keeps the stored value.
            if (this.getReadSnmpVersion().equals("v3"))
            {	
	            switchObj.setReadUserName(this.getReadUserName());
	            switchObj.setReadAuthPasswd(this.getReadAuthPasswd());
            	switchObj.setReadAuthType(this.getReadAuthType());
				switchObj.setReadPrivacyPasswd(this.getReadPrivacyPasswd());
            	switchObj.setReadPrivType(this.getReadPrivType());
			} 
            else
            {
            	if(this.getReadCommunity() != null)
            	{
                        switchObj.setReadCommunity(this.getReadCommunity());
            	}
            }
			switchObj.setReadTimeout(this.getReadTimeout());
			switchObj.setReadRetries(this.getReadRetries());
			switchObj.setWriteSnmpVersion(this.getWriteSnmpVersion());
            if (this.getWriteSnmpVersion().equals("v3"))
            {	
               	switchObj.setWriteUserName(this.getWriteUserName());
                switchObj.setWriteAuthPasswd(this.getWriteAuthPasswd());
            	switchObj.setWriteAuthType(this.getWriteAuthType());
            	switchObj.setWritePrivacyPasswd(this.getWritePrivacyPasswd());
            	switchObj.setWritePrivType(this.getWritePrivType());
            }
            else
            {
            	if(this.getWriteCommunity() != null)
            	{
                    switchObj.setWriteCommunity(this.getWriteCommunity());
				}	
            }  
			switchObj.setWriteTimeout(this.getWriteTimeout());
			switchObj.setWriteRetries(this.getWriteRetries());
			switchObj.setTelnetUserName(this.getTelnetUserName());
			switchObj.setTelnetPassword(this.getTelnetPassword());
			switchObj.setTelnetRetries(this.getTelnetRetries());
			switchObj.setTelnetTimeout(this.getTelnetTimeout());
			
			switchObj.setAutoRefresh(this.getAutoRefresh());
			switchObj.setAutoRefreshSettings(this.getAutoRefreshSettings());
			switchObj.setAutoRefreshWithDelete(this.getAutoRefreshWithDelete());
			switchObj.setAutoRestore(this.getAutoRestore());			
			switchObj.setSaveConfig(this.getSaveConfig()); 
			
            // setCommitOnEnd is reached only when validation passes; any exception before it,
            // including the not-found case, is wrapped as COMMON-1.
            ValidationUtil.getInstance().validateAttributesForUpdate(switchObj);
            ut.setCommitOnEnd(true);

			return switchObj;
		}
		catch (Exception e)
		{
			throw new InternalException("COMMON-1",e);
		}
		finally
		{
        	try
        	{
        		if (ut != null)
        		{
        			// end runs on success and on failure alike, and a failure in end is itself
        			// wrapped as COMMON-1.
        			ut.end();
        		}
        	}
        	catch (Exception ex)
			{
        	    throw new InternalException("COMMON-1", ex);
			}
      	}

	}	
	
	public static String getControllerManagmentIp(String switchName)  throws InternalException
	{
	    if ( switchName.length() == 0)
	    {
	        return "0.0.0.0";
	    }
	    String ip = "0.0.0.0";
	    QueryCriteria qc = new QueryCriteria(Switch.class)
        .setExpression(Exprs.eq("switchName",switchName));   
	    try
	    {
	        Switch theSwitch = 
	            (Switch)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
	        Iterator it = theSwitch.getInterfaceConfigs().iterator();
	        while(it.hasNext())
	        {
	            // The first interface named exactly "management" wins.
	            InterfaceConfig iface = (InterfaceConfig)(ManagedObject)it.next();
	            if ( iface.getInterfaceName().equals("management"))
	            {
	                return iface.getDeviceIpAddress();
	            }
	        }	        
	    }
	    catch(ObjectNotFoundException onfe )
	    {
	        ip = "0.0.0.0";
	    }
	    
	    return ip;
	}
	
	/**
	 * Copies the audit status and time of this object to the stored Switch.
	 */
	 public Switch updateAuditInfoInDb()
         throws InvalidArgumentException, IllegalOperationException, ObjectNotFoundException, SnmpOperationException,DeviceUnreachableException,InternalException,ValidationException 
     {
		 UserTransaction ut = null;
     
		 try
		 {
			 // Follows the same load, copy, validate and commit-on-end pattern as
			 // updateSnmpPropertiesInDb, but copies only audit status and time.
			 ut = PersistenceService.getInstance().beginTransaction("Switch.updateAuditIndoInDb"); 
        
			 Switch switchObj = (Switch)(ut.getObjectById(Switch.class, this.getObjectId())); 
			 if(switchObj == null) 
			 { 
				 throw new ObjectNotFoundException("COMMON-11", "Switch#" + this.getObjectId()); 
			 } 
        
			 switchObj.setAuditStatus(getAuditStatus());
			 switchObj.setAuditTime(getAuditTime());
             ValidationUtil.getInstance().validateAttributesForUpdate(switchObj);
             ut.setCommitOnEnd(true);
             return switchObj;
		 }
		 catch (Exception e)
		 {
			 throw new InternalException("COMMON-1",e);
		 }
		 finally
		 {
			 try
			 {
				 if (ut != null)
				 {
					 ut.end();
				 }
			 }
			 catch (Exception ex)
			 {
			     throw new InternalException("COMMON-1", ex);
			 }
		 }
	 }
	 
	 // Clears the uncleared alarms whose entity mentions this controller's address
	private void clearSwitchAlarms()
	{
	    QueryCriteria qc = new QueryCriteria(NmsAlert.class);
	    ExpressionList expressions = Exprs.andList();
	    // Alarms with severity 5 are excluded, and the entity must contain this controller's IP as
	    // a substring; matches are narrowed below to whole-address occurrences.
	    expressions.add(Exprs.ne("severity", 5));
	    expressions.add(Exprs.like("entity", "%"+getDeviceIpAddress()+"%"));
        
	    qc.setExpression(expressions);
        try 
        {
            List<NmsAlert> alarmList =  (List<NmsAlert>)ConfigurationService.getInstance().getObjectsByQuery(qc);
            long timestamp = System.currentTimeMillis();
            for (NmsAlert alarm : alarmList)
            {
                if (!IpUtil.entityHasAddress(alarm.getEntity(), getDeviceIpAddress()))
                {
                    continue;
                }
                // All clear events share one timestamp and carry this controller's IP and
                // partition mask.
                AbstractEventHelper.sendClearEventForAlert(alarm, timestamp, getDeviceIpAddress(), getPartitionMask());
            }
        } 
        catch (InternalException e) 
        {
            // Query failures are only logged, so postDelete goes on to the cache cleanup.
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, SWITCH, "clearSwitchAlarms", e);
        }
	}

    /**
     * Sets the mask on this switch and its access points, taking the client update locks
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The one-argument form always takes the access point tree locks and the client update
        // lock.
        propagatePartitionMask(mask, true);
    }
    /**
     * Locks the access point trees and the client update lock first, then updates this record and
     * its access points in one transaction; the locks are freed only after the transaction has
     * ended.
     */
    public void propagatePartitionMask(PartitionMask mask, boolean clientUpdate) throws InternalException, ObjectNotFoundException, ValidationException
    {   
        UserTransaction transaction = null;
        Collection allMacs = new ArrayList();
        try
        {
            if (clientUpdate)
            {
                // Only the MAC addresses are fetched here, because they are the keys for the tree
                // locks.
                QueryCriteria childLradQc = new QueryCriteria(Lrad.class)
                    .setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress))
                    .setResultType(Results.property("macAddress"));
                allMacs = ConfigurationService.getInstance().getPropertiesByQuery(childLradQc);
                if (allMacs != null && allMacs.size() > 0)
                {
                    ConfigurationService.getInstance().acquireLradTreeLocks(allMacs, "Switch.propagatePartitionMask");
                }
                
                // Taken after the tree locks and freed after them in the finally block below.
                AesObjectLock.getInstance().acquireLock("clientUpdateLock", -1L, Thread.currentThread(), "Switch.propagatePartitionMask");
            }
            
            transaction = PersistenceService.getInstance().beginTransaction("Switch.propagatePartitionMask");
            transaction.flush();  //flush before turning off auto-flush to clear out things in the cache
            transaction.setAutoFlush(false); //turn off auto flush
            super.propagatePartitionMask(mask);   //update me with new mask
            transaction.flush();    //flush self to get lock
            
            //updates children with correct mask
            QueryCriteria childLradQc = new QueryCriteria(Lrad.class)
                .setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
            // Each access point with this controller's IP recomputes its own mask, passing false
            // for its flag, and gets its numeric IP refreshed within the same transaction.
            for (Iterator it = ConfigurationService.getInstance().getObjectsByQuery(childLradQc).iterator(); it.hasNext();)
            {
                Lrad lrad = (Lrad)it.next();
                lrad.computeAndPropagatePartitionMask(false);
                lrad.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(this.deviceIpAddress));
            }
            // Commit is requested only after every access point has been updated; an exception
            // before this point leaves it unset.
            transaction.setCommitOnEnd(true);
        }
        catch(TransactionException e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, SWITCH, "propagatePartitionMask", e);
            // Both catch branches log and wrap the same way, so callers see only
            // InternalException.
            throw new InternalException("COMMON-1", e);
        }    
        catch(Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, SWITCH, "propagatePartitionMask", e);
            throw new InternalException("COMMON-1", e);
        }
        finally
        {
            try
            {
                if (transaction != null) 
                {
                    try 
                    {
                        // A failure in end is wrapped as COMMON-1, but the inner finally still
                        // frees the locks.
                        transaction.end();
                    } 
                    catch (TransactionException e) 
                    {
                        throw new InternalException("COMMON-1", e);
                    }
                }
            }
            finally
            {
                try
                {
                    // The locks are released in the same order they were taken, and only when
                    // clientUpdate asked for them.
                    if (clientUpdate)
                    {
                        // free partition tree locks
                        if (allMacs != null && allMacs.size() > 0)
                        {
                            ConfigurationService.getInstance().freeLradTreeLocks(allMacs);
                        }
                        AesObjectLock.getInstance().freeLock("clientUpdateLock", Thread.currentThread());
                    }
                }
                catch (Exception e)
                {
                    // Release failures are only logged, so they never hide an exception from the
                    // transaction.
                    AesLogImpl.getInstance().throwing(e);
                }
            }
        }
    }
    public PartitionMask computeAndPropagatePartitionMask() throws InternalException 
    {
        // The no-argument form propagates with client update locks.
        return computeAndPropagatePartitionMask(true);
    }
    public PartitionMask computeAndPropagatePartitionMask(boolean clientUpdate) 
    {
        // Sets one bit per associated partition id; for example, partitions with ids 3 and 5 give
        // a mask with bits 3 and 5 set.
        PartitionMask mask = new PartitionMask();
        ManagedObject parent;
        
        List parents = getAssociatedPartitions();
        if (parents != null)
        {
            for (Iterator iter = parents.iterator(); iter.hasNext();)
            {
                parent = (ManagedObject)iter.next();
                mask.setBit(((WCSPartition)parent).getPartitionId(), true);
            }
        }
        // A controller with no associated partitions gets the root partition bit alone.
        if ( mask.equals(PartitionMask.ALL_ZEROS) )
        {
            //only if there aren't any other enabled partitions
            mask.orEq(Partition.ROOT_PARTITION_MASK); //turn on root
        }
        // Propagation and its locks happen only when the mask actually changes; errors are logged
        // and the computed mask is returned anyway.
        if (!getPartitionMask().equals(mask)) 
        {
            try
            {
                propagatePartitionMask(mask, clientUpdate);
            } 
            catch (Exception e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, SWITCH, "computeAndPropagatePartitionMask", e);
            }
        }
        
        return mask;
    } 

    @Override
    public String getObjectName() {
        StringBuilder name = new StringBuilder();
        name.append("Controller ");
        name.append(getSwitchName());
        name.append("/" + getDeviceIpAddress());
        return name.toString();              
    }
    
    /**
     * Return all the version of all controller on the system   
     * @return all controller version string in a list
     * @throws InternalException
     */
    public static List <String>getVersionList() throws InternalException
    {
        // Each distinct productVersion across all controllers appears once in the list.
        QueryCriteria qc = new QueryCriteria(Switch.class)
        .setResultType(Results.property("productVersion").distinct()); 
        
        return (List<String>)ConfigurationService.getInstance().getPropertiesByQuery(qc);

    }

    /**
     * Query whether the controller is in read only mode
     * @return 2 when the location could be written back, 1 when the device answered
     *         with MEDIATION-5, 0 otherwise
     */
    public int checkAccessMode()
    {
        int returnTag = 0;
        Collection propname = new ArrayList();
        ClassMetadata classMetadata = MetadataRepository.getClassMetadata(this.getMetadataClassname());
        
        propname.add("switchLocation");
        
        // The original location is saved so the finally block can restore it on this object
        // whatever the outcome.
        String ori = this.getSwitchLocation();
        
        try
        {
            // Reads the current location from the device and writes that same value back, which
            // tests write access without changing what the device holds.
            this.setSwitchLocation(((Switch)getPropertiesFromDevice(propname)).getSwitchLocation());
            MediationService.getInstance().modifyObject(this,getSnmpProperties(),true,propname,classMetadata.managedChildClasses,false,null,true);
            returnTag = 2;
        }
        catch (Exception e)
        {
            // MEDIATION-5 is looked for in the cause message first and then in the exception's own
            // message; any other failure leaves the result at 0.
            if ( e.getCause() !=null && 
                    e.getCause().getMessage() != null &&
                    e.getCause().getMessage().contains("MEDIATION-5") )
            {
                returnTag = 1;
            }
            else if (e.getMessage() != null && e.getMessage().contains("MEDIATION-5") )
            {
                returnTag = 1;
            }
            
        }
        finally
        {
            this.setSwitchLocation(ori);
        }
        
        return returnTag;
    }

    /**
     * Set while a scheduled software download task named taskName is pending for this controller.
     */
    protected boolean isScheduledForDownload = false;
    protected String taskName = "";

    public static final String IS_SCHEDULED_FOR_DOWNLOAD = "isScheduledForDownload";
    public static final String TASK_NAME = "taskName";

    public boolean getIsScheduledForDownload() {
        return isScheduledForDownload;
    }

    public void setIsScheduledForDownload(boolean isScheduledForDownload) {
        this.isScheduledForDownload = isScheduledForDownload;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
