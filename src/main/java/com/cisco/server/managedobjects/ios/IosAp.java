/*
 * Models an autonomous IOS access point as a managed device and ties it into the object lifecycle.
 * On create and refresh, SNMP reads through the mediation service fill in the name, contact,
 * location, model and software version. On update, changes to SNMP versions and the trap port are
 * pushed to the mediation and event services. On delete, radio MACs leave the rogue ignore list,
 * and heat maps and migration reports are removed. Trap registrations and the SNMPv3 engine are
 * also dropped on delete, and open AP alarms are cleared with generated clear events. A separate
 * call gathers migration readiness flags through a telnet-based helper.
 */
package com.cisco.server.managedobjects.ios;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.faultmanagement.RogueAPHelper;
import com.cisco.server.managedobjects.bridge.ChangeToRootReport;
import com.cisco.server.managedobjects.bridge.UpgradeFirmwareReport;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.map.RfPredictionServiceHelper;
import com.cisco.server.migration.CtrlInput;
import com.cisco.server.migration.SscInput;
import com.cisco.server.migration.SscTh;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class IosAp extends IosApCG {

    @Override
    public String getExternalKey(boolean includeAssociations) throws InternalException {
        // Keys the AP by MAC address rather than by IP, so an AP whose IP changes keeps the same
        // external key: "IosAp!" followed by the MAC.
        return "IosAp!" + macAddress;
    }

    /**
     * The product version is the stored software version, so this accessor pair and the software
     * version accessors read and write the same field.
     */
    public String getProductVersion() {
        return softwareVersion;
    }

    public void setProductVersion(String osVersion) {
        this.softwareVersion = osVersion;
    }

    @Override
    public SnmpPropertiesIf getSnmpProperties() {
        // The AP object itself carries the SNMP settings, so any caller handed this value, such as
        // the result of preUpdate, gets back the IosAp.
        return this;
    }

    @Override
    public void preCreate() throws InternalException {
        // With no read community set, creation goes ahead without a service domain, a numeric
        // address or any device read.
        if (getReadCommunity() == null) {
            return;
        }
        setServiceDomain(ConfigurationService.getInstance().getRootServiceDomain());
        //Convert the Ip Address into a format that can be used for matching IP Address.
        ConvertIpToNumeric converter = new ConvertIpToNumeric();
        // Copies the device address into the IP field and stores its numeric form for address
        // matching before refreshFromDevice runs, since that method reads the device through this
        // object's SNMP properties.
        this.setIpAddress(this.deviceIpAddress);
        this.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(this.deviceIpAddress));
        refreshFromDevice();
    }

    /**
     * Reads five SNMP attributes into this object and sets the location from sysLocation, cut to
     * at most 80 characters. It then maps sysOid to an AP model and scans the image strings for a
     * software version. Any exception is wrapped as InternalException COMMON-1.
     */
    private void refreshFromDevice() throws InternalException {
        try {
            List<String> attrs = new ArrayList<String>();
            attrs.add("lradName");
            attrs.add("sysContact");
            attrs.add("sysLocation");
            attrs.add("sysDescr");
            attrs.add("apUpTime");
            // The returned object holds the device's values, and updateFromDeviceObject merges
            // them into this object for the attributes in the list.
            IosAp ap = (IosAp)MediationService.getInstance().getObject(this,
                    getSnmpProperties(), true, attrs, null);
            this.updateFromDeviceObject(ap, attrs);
            setLocation(ap.getSysLocation().substring(0, Math.min(80, ap.getSysLocation().length())));
            //Find the model.
            setApType(DiscoveryService.getInstance().getIosApType(this.sysOid));
        
            // Reuses the same list to request only ciscoImageString for each IosApImageString row.
            attrs.clear();
            attrs.add("ciscoImageString");
            List<IosApImageString> images = MediationService.getInstance().getAllObjects(
                "IosApImageString", getSnmpProperties(), false, attrs, null);
            if(images != null && images.size() > 0) {
                for(IosApImageString image : images) {
                    if(image == null || image.getCiscoImageString() == null) {
                        continue;
                    }
                    String ciscoImageString = image.getCiscoImageString();
                    // Parses strings made of CW_VERSION, a one-character delimiter, the version
                    // text and then the delimiter again. For example, "CW_VERSION$12.3(7)JA$" has
                    // '$' at index 10 and the next '$' at 20, which yields substring(11, 20) =
                    // "12.3(7)JA". With no closing delimiter, the rest of the string is taken;
                    // strings of exactly 10 characters are skipped.
                    if(ciscoImageString.startsWith("CW_VERSION") && ciscoImageString.length() > 10) {
                        char delim = ciscoImageString.charAt(10);
                        int idx = ciscoImageString.indexOf(delim, CW_VERSION_PLUS_DELIM);
                        String swVer = idx >= 0 ?
                            ciscoImageString.substring(CW_VERSION_PLUS_DELIM, idx) :
                            ciscoImageString.substring(CW_VERSION_PLUS_DELIM);
                        setSoftwareVersion(swVer);
                        // The first matching image string wins and later entries are not examined.
                        // If none match, the software version is left as it was.
                        return;
                    }
                }
            }
        } catch (Exception e) {
        	throw new InternalException("COMMON-1", e);
        }
    }

    @Override
    public void preDelete() throws InternalException {
    	// Removes the radio MACs from the rogue ignore list asynchronously, then deletes the heat
    	// maps keyed by this object's id. Any failure is logged and rethrown as InternalException
    	// COMMON-1.
    	try {
    		//First clear the ignore list of the radios
    		List<IosRadio> radios = getChildren("IosRadio");
    		if(radios != null && radios.size() > 0) {
    			for(IosRadio radio : radios) {
    				RogueAPHelper.getInstance().asyncRemoveMacFromIgnoreList(radio.getRadioMacAddress());
    			}
    		}
    		//Delete the heat maps for this lrad.
    		RfPredictionServiceHelper rfph = RfPredictionServiceHelper.getInstance();
    		rfph.deleteLradHeatMaps(this.getObjectId());
    	} catch(Exception e) {
    		AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "IosAp", "preDelete", e);
    		throw new InternalException("COMMON-1", e);
    	}
    }

    @Override
    public void postDelete() {
        // Trap deregistration and engine removal share one try, so a failure in an earlier step
        // skips the later steps in it. Alarm clearing and report removal below still run, because
        // the exception is only logged.
        try {
            deregisterTrapPortIfNeeded();
            deregisterTrapAddresses();

            // Delete the engine.
            MediationService.getInstance().removeSNMPv3Engine(getSnmpProperties());
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    "Autonomous AP",
                    "postDelete", e);
        }
        //Clear all alarms posted for this lrad
        clearIosApAlarms();
        //Remove migration reports, if present
        removeMigrationAnalysisReports();
    }

    /**
     * Builds a clear-severity event that copies the alert's category, entity, type, source,
     * display name, message and help. The node is this AP's device IP and the partition mask is
     * the AP's; the event is posted through the event service.
     */
    private void sendClearEventForApAlert(NmsAlert alert, long time) throws InternalException {
        NmsEvent event = new NmsEvent();
        event.setCategory(alert.getCategory());
        event.setSeverity(SeverityConstants.SEVERITY_CLEAR);
        event.setEntity(alert.getEntity());
        event.setEventTime(time);
        event.setEventType(alert.getAlertType());
        event.setGeneratedBy("Nms");
        event.setSource(alert.getSource());
        event.setSourceDisplayName(alert.getSourceDisplayName());
        event.setNode(getDeviceIpAddress());
        event.setText(alert.getMessage());
        event.setHelp(alert.getHelp());
        event.setPartitionMask(getPartitionMask());
        EventService.getInstance().addEvent(event);
    }
    
    private void clearIosApAlarms() {
    	// Selects AP-category alerts that are not yet cleared and whose entity contains this AP's
    	// MAC anywhere, using a LIKE pattern of "%" + mac + "%".
    	QueryCriteria crit = new QueryCriteria(NmsAlert.class);
    	ExpressionList list = Exprs.andList();
    	list.add(Exprs.eq("category", "AP"));
    	list.add(Exprs.ne("severity", SeverityConstants.SEVERITY_CLEAR));
    	list.add(Exprs.like("entity", "%"+getMacAddress()+"%"));
    	crit.setExpression(list);
    	try {
			List results = ConfigurationService.getInstance().getObjectsByQuery(crit);
			// Takes one timestamp for all clear events so they share the same event time. An
			// InternalException on any alert ends the loop and is only logged.
			long time = System.currentTimeMillis();
			for(Object o : results) {
				NmsAlert alert = (NmsAlert) o;
				sendClearEventForApAlert(alert, time);
			}
		} catch (InternalException e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "IosAp", "clearIosApAlarms", e);
		}
    }
    
    @Override
    protected boolean preRefresh(DeviceObject deviceObject, boolean discoverLinks) throws InternalException {
        // Re-reads the device only when the superclass returns false; a true result is passed on
        // without an extra SNMP read.
        boolean result = super.preRefresh(deviceObject, discoverLinks);
        if (result == false) {
            refreshFromDevice();
        }
        return result;
    }
    
    @Override
    public Object preUpdate() throws InternalException {
        try {
            // Returns the persisted original's SNMP properties, which are that original IosAp
            // itself, matching the cast to IosAp in postUpdate. If no original exists, COMMON-11
            // is raised with this object's id string.
            IosAp origObject = (IosAp)ConfigurationService.getInstance().getOriginalObject(this);
            return origObject.getSnmpProperties();
        }
        catch (ObjectNotFoundException onfe) {
            throw new InternalException("COMMON-11", new Object[] { this.toIdString() });
        }
    }

    @Override
    public DeviceObject getPropertiesFromDevice()
            throws ObjectNotFoundException, InvalidArgumentException,
            IllegalOperationException, DeviceUnreachableException,
            SnmpOperationException, InternalException {

        // We can't refresh from device unless we have an IP address.
        String address = getDeviceIpAddress();
        // A null or empty device address fails at once with DeviceUnreachableException
        // MEDIATION-24, and the superclass is never called.
        if (address == null || address.length() == 0) {
            throw new DeviceUnreachableException
            ("MEDIATION-24");
        }

        return super.getPropertiesFromDevice();
    }

    @Override
    public boolean preDiscover(SnmpPropertiesIf defaultProperties, TransactionQueryCache cache) throws InternalException {
        // Assigns the root service domain before the superclass discovery step runs, so it is
        // already set during that step.
        setServiceDomain(ConfigurationService.getInstance().getRootServiceDomain());
        return super.preDiscover(defaultProperties, cache);
    }
    
    public void deregisterTrapPortIfNeeded() throws java.rmi.RemoteException, InternalException {
        EventService svc = EventService.getInstance();

        // Deregisters trap reception keyed by the device IP. RemoteException and InternalException
        // reach the caller; postDelete catches and logs them.
        svc.deregisterForTraps(getDeviceIpAddress());
    }

    public void deregisterTrapAddresses() {
        EventService svc = EventService.getInstance();

        try {
            // Tells the event service to ignore traps from each child IosApIpAddr address other
            // than 0.0.0.0. An address that cannot be resolved, or any other exception, ends the
            // loop and is only logged.
            List ipAddrs = ConfigurationService.getInstance().getChildrenObjects(this, "IosApIpAddr");
            Map ipMap = new HashMap();
            for (Iterator iter = ipAddrs.iterator(); iter.hasNext();) {
                IosApIpAddr addr = (IosApIpAddr) iter.next();
                if (!addr.getIpAddr().equals("0.0.0.0")) {
                    if (!ipMap.containsKey(addr.getIpAddr())) {
                        svc.ignoreTrapsFromAddress(InetAddress.getByName(addr.getIpAddr()));
                    }
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_GENERAL,
                    "Autonomous AP",
                    "deregisterTrapAddresses", e);
        }
    }
    
    @Override
    public void postUpdate(Object oldObject) throws InternalException {
        IosAp origObject = (IosAp)oldObject;
        SnmpPropertiesIf origProps = origObject.getSnmpProperties();
        SnmpPropertiesIf newProps = getSnmpProperties();
        
        // If this object is a WCS managed object, its restart 
        // and update is prohibited.
        
        String wcsAddr = getWcsAddress();
        
        // If wcsAddr is non-null, this ios ap is managed by WCS.
        if (wcsAddr != null)
            return;
        
        // createSNMPEngine means the old settings used v3 for read or write, and persistSNMPEngine
        // means the new settings do. If both are true, the v3 users are synchronized; if only the
        // old settings used v3, the engine is removed using the new properties. If the old
        // settings did not use v3, no engine call is made, even when the new settings use v3.
        boolean createSNMPEngine = 
            (origProps.getReadSnmpVersion().equals("v3") || origProps.getWriteSnmpVersion().equals("v3"));
        boolean persistSNMPEngine = 
            (newProps.getReadSnmpVersion().equals("v3") || newProps.getWriteSnmpVersion().equals("v3"));
        try {
            if (createSNMPEngine) {
                if (persistSNMPEngine) {
                    // Synchronize user info.
                    MediationService.getInstance().updateSNMPv3Users(newProps, true);
                } else {
                    // Delete the engine entirely.
                    MediationService.getInstance().removeSNMPv3Engine(newProps);
                }                
            }
            // The trap receiver is updated whichever branch ran above. An InternalException passes
            // through unchanged, while any other exception is wrapped as COMMON-1.
            updateTrapReceiver(origProps.getTrapPortNumber(), newProps.getTrapPortNumber());
            
        }
        catch (InternalException internalException) {
        	throw internalException;
        }
        catch (Exception exception) {
        	throw new InternalException("COMMON-1", exception);
        }
    }

    public void updateTrapReceiver(int oldTrapPort, int newTrapPort)
            throws java.rmi.RemoteException, InternalException {

        // If the trap port has been updated
        if (newTrapPort != oldTrapPort) {
        	EventService svc = EventService.getInstance();
            String ipAddress = this.getDeviceIpAddress();

            // De-register the old for trap receiver port.
            svc.deregisterForTraps(ipAddress);

            // Register to receive traps for the device port with the new trap
            // port. This method will persist the trap receiver port change to
            // the database.
            svc.registerForTraps(newTrapPort, ipAddress);
        }
    }
    
    /*
     * get migration related properties for LRAD 
     */

    public void getMigrationPropertiesFromAp() {

    	 AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                 "MAT :- IosAp.getMigrationPropertiesFromAp() called for IosAp!" + ipAddress);

    	// Builds the helper input from the AP IP, telnet user, telnet and enable passwords, and
    	// sysOid, passing the remaining arguments as given. SscTh gets a fresh empty queue, and
    	// this method uses it only for its getMigrationProperties call.
    	SscInput sscInput = new SscInput(this.getIpAddress(), this.getTelnetUserName(), 
    				this.getTelnetPassword(), this.getEnablePassword(), 
    				null, null, this.getSysOid(),
    				null, null, null, null, 
    				null, null, null, 
    				new Long(0), false,
    				false,1,null);
    	SscTh ssc = new SscTh(new LinkedBlockingQueue<CtrlInput>(), sscInput);
    	
    	HashMap migPropertyMap = ssc.getMigrationProperties();

    	// Each of the four flags falls back to false when its key is missing from the map, so a
    	// missing answer counts against migration support.
    	Boolean privSupported = (Boolean)migPropertyMap.get("privSupportedForMigration");
    	if (privSupported != null){
    		this.setPrivSupportedForMigration(privSupported.booleanValue());
    	}
    	else {
    		this.setPrivSupportedForMigration(false);
    	}
    	
    	Boolean radioSupported = (Boolean)migPropertyMap.get("radioSupportedForMigration");
    	if (radioSupported != null){
    		this.setRadioSupportedForMigration(radioSupported.booleanValue());
    	}
    	else {
    		this.setRadioSupportedForMigration(false);
    	}
    	Boolean swSupported = (Boolean)migPropertyMap.get("swSupportedForMigration");
    	if (swSupported != null){
    		this.setSwSupportedForMigration(swSupported.booleanValue());
    	}
    	else {
    		this.setSwSupportedForMigration(false);
    	}
    	Boolean roleSupported = (Boolean)migPropertyMap.get("roleSupportedForMigration");
    	if (roleSupported != null){
    		this.setRoleSupportedForMigration(roleSupported.booleanValue());
    	}
    	else {
    		this.setRoleSupportedForMigration(false);
    	}
    	/*
    	 * if all four migration properties are returned true, then we keep migration supported flag to true else false 
    	 */
    	if(getPrivSupportedForMigration() && getRadioSupportedForMigration()&& getSwSupportedForMigration()&& getRoleSupportedForMigration())
    		this.setSupportedForMigration(true);
    	else
    		this.setSupportedForMigration(false);
    }
    
    /**
     * Delete any migration reports if present. 
     */
    private void removeMigrationAnalysisReports() {
    	// Deletes at most one UpgradeFirmwareReport and one ChangeToRootReport, each being the
    	// first match on this AP's device IP. An exception during the first lookup skips the
    	// second, and all errors are logged rather than thrown.
    	String apAddress = getDeviceIpAddress();
    	try {
    		QueryCriteria crit = new QueryCriteria(UpgradeFirmwareReport.class);
    		crit.setExpression(Exprs.eq("apAddress", apAddress));
    		List reports = ConfigurationService.getInstance().getObjectsByQuery(crit);
    		if(reports != null && reports.size() != 0) {
    			UpgradeFirmwareReport ufReport = (UpgradeFirmwareReport)reports.get(0);
    			ConfigurationService.getInstance().deleteObject(ufReport);
    			AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "MAT :- IosAp.removeMigrationAnalysisReports(), " +
    					"deleted UpgradeFirmwareReport for " + apAddress);
    		}
    		else {
    			AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "MAT :- IosAp.removeMigrationAnalysisReports(), " +
    									"UpgradeFirmwareReport does not exist for " + apAddress);
    		}
    		
    		crit = new QueryCriteria(ChangeToRootReport.class);
    		crit.setExpression(Exprs.eq("apAddress", apAddress));
    		reports = ConfigurationService.getInstance().getObjectsByQuery(crit);
    		if(reports != null && reports.size() != 0) {
    			ChangeToRootReport ctrReport = (ChangeToRootReport)reports.get(0);
    			ConfigurationService.getInstance().deleteObject(ctrReport);
    			AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "MAT :- IosAp.removeMigrationAnalysisReports(), " +
    					"deleted ChangeToRootReport for " + apAddress);
    		}
    		else {
    			AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "MAT :- IosAp.removeMigrationAnalysisReports(), " +
    									"ChangeToRootReport does not exist for " + apAddress);
    		}
    		
    	} catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
					"Ex: Exception during removing Reports of MAT for AP :: " + apAddress);
			
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "IosAp", "removeMigrationAnalysisReports", e);
		}
    }

    /**
     * The length of the prefix "CW_VERSION" (10) plus one delimiter character, which is the index
     * where the version text starts.
     */
    private static final int CW_VERSION_PLUS_DELIM = 11;
}
