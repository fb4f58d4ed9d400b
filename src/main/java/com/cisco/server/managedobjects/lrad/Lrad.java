/*
 * Adds access-point behaviour on top of LradCG for discovery, refresh, audit, update and
 * provisioning against the controller the AP is joined to. preDiscover and preRefresh tie the AP
 * to a Switch found by controller address; the AP may also take over placement data from a
 * converted AP record. Audit first records sync-state entries when the AP is missing or has moved.
 * Otherwise the protected audit overload reformats and prunes the attribute differences built by
 * the superclass. provision2 removes or pushes groups of attributes in a set order before handing
 * what remains to the superclass. Software version thresholds gate many steps, and the cached
 * version field is rebuilt only by setSoftwareVersion.
 */
package com.cisco.server.managedobjects.lrad;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.common.MobileStationApRssiDataDetails;
import com.cisco.server.common.RfTagApRssiDataDetails;
import com.cisco.server.common.RogueApDetectingLradDetails;
import com.cisco.server.common.RogueClientApRssiDataDetails;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.discovery.IosApConversionHelper;
import com.cisco.server.licensing.WlcGlobalLicensingSummary;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.common.ValidationUtil;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.managedobjects.report.AuditEntry;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.MobileStationApRssiData;
import com.cisco.server.managedobjects.wlan.RfTagRssiData;
import com.cisco.server.managedobjects.wlan.RogueApDetectingLrad;
import com.cisco.server.managedobjects.wlan.RogueClientAirespaceAP;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * concrete class of managed object Lrad.
 *
 */

public class Lrad extends LradCG {

	/**
	 * All-zero IPv4 text. validateOfficeExtendOptions and updateZeroIPs both treat it as an unset
	 * address.
	 */
	private static final String EMPTY_IP = "0.0.0.0";
	// Power injector configuration is supported since 5.2.89.0.
	private static final AesVersion POE_SUPPORTED_SINCE = new AesVersion("5.2.89.0");
	// WIPS Configurations on the AP are supported since 5.2.29.0.
	private static final AesVersion WIPS_SUPPORTED_SINCE = new AesVersion("5.2.29.0");
	/**
	 * Threshold 6.0.0.0. provision2 uses it to gate supplicant provisioning, and
	 * isRogueDetectionSupported and isLeastLatencyJoinSupported compare against it.
	 */
	private static final AesVersion HEITZ = new AesVersion("6.0.0.0");
	// 5.1 support apTelnet and apSSH
	private static final AesVersion FRANCISCAN = new AesVersion("5.1.0.0");
	// 5.3 support zero ip addresses
	private static final AesVersion HEITZ_AP_IPs = new AesVersion("5.3.0.0");
	// sleep period to wait for the power injector setting to continue
	private static final int SLEEP_PERIOD = 10000;
	
	/**
	 * Cached parse of the software version, assigned only in setSoftwareVersion. The four
	 * is…Supported methods read it without a null check, so setSoftwareVersion must have run
	 * before any of them is called.
	 */
	private AesVersion version;
	
	/**
	 * Returns false for six types: AP1200, AP1100, AP1310, AP3201, AP801GN and AP801AGN. Every
	 * other value returns true, including types not listed anywhere in this class. The protected
	 * audit uses it to drop powerInjectorState differences.
	 */
	public boolean isPowerInjectorSupportedAp()
	{
		if (apType == ENUM_AP_TYPE_AP1200 || apType == ENUM_AP_TYPE_AP1100 || apType == ENUM_AP_TYPE_AP1310 || apType == ENUM_AP_TYPE_AP3201 || apType == ENUM_AP_TYPE_AP801GN || apType == ENUM_AP_TYPE_AP801AGN)
		{
				return false;
		}

		return true;
	}

	/**
	 * The excluded set differs from isPowerInjectorSupportedAp. AP1140 is excluded here, while
	 * AP801GN and AP801AGN are not, so an AP801GN supports pre-standard but not power injector.
	 */
	public boolean isPreStandardSupportedAp ()
	{
		
		if(apType == ENUM_AP_TYPE_AP1200 || apType == ENUM_AP_TYPE_AP1100 || apType == ENUM_AP_TYPE_AP1310 || apType == ENUM_AP_TYPE_AP1140 || apType == ENUM_AP_TYPE_AP3201)
		{
				return false;
		}
		return true;
	}

    /**
     * Threshold 5.0.3.0. audit applies its overrideCapable handling only at or above it.
     */
    private static final AesVersion AP_USR_PWD_SUPPORTED_SINCE = new AesVersion("5.0.3.0");
	
	/*
	 * checks if the AP attributes are valid to decide if this AP can be added in Mobility Services Engine
	 * APs with no radios are not added unless their operational status is 3.
	 * @see com.cisco.server.managedobjects.common.DeviceObject#preDiscover(com.cisco.server.managedobjects.common.SnmpPropertiesIf, com.cisco.server.persistence.util.TransactionQueryCache)
	 */
	
	public boolean preDiscover ( SnmpPropertiesIf spi, TransactionQueryCache cache) throws InternalException
	{
		// Stays false on the no-radio path, so the caller sees false for such an AP without any
		// validation running.
		boolean doesModelSupports = false;
		
		// Both conditions must hold to skip. A zero-slot AP whose operational status is
		// DOWNLOADING still goes on to attribute validation.
		if(getNumOfSlots() == 0 && getOperationalStatus() != ENUM_OPERATIONAL_STATUS_DOWNLOADING)
		{
			/* this AP has no radios */
			AesLogImpl.getInstance().info4(
					AesLog.LOG_CONFIG,
					"Lrad:preDiscover"
					+ " AP with no Radios. It won't be added in WCS."
					+ " lradName:lradMac:ethernetMac:numOfSlots",
					this.getLradName(),
					this.getMacAddress(),
					this.getEthernetMac());
		}
		else
		{
			// Validates every persisted field described by this class's metadata. Only a full pass
			// allows the controller link and the base discovery steps.
			doesModelSupports = validateAttributes(MetadataUtil.getAllPersistedFieldMetadata(MetadataRepository.getClassMetadata(this.getMetadataClassname())));
			
			if(doesModelSupports)
			{
				/* All values passed, then we set the switch info */
				associateWith((Switch)spi);

				// Falls back to the radio MAC when no Ethernet MAC was read, so later code can
				// rely on ethernetMac being set.
				if(this.getEthernetMac() == null)
					this.setEthernetMac(this.getMacAddress());
				// Runs after associateWith, so the base discovery step sees the controller and
				// domain already set. migrateIosApIfNeeded then runs last, so a domain from a
				// converted AP record replaces the root domain chosen by associateWith.
				super.preDiscover(spi, cache);
				migrateIosApIfNeeded();
				// Corrects the type of this object, not of the spi switch, before it is stored.
				updateAp801AgnType(this);
				// Sets provision state 2, the same value updateLradInDevice sets after a full
				// push.
				this.setProvisionState(2);
			}
		}
		
		return doesModelSupports;
	}
	
	/**
	 * Links the AP to the controller it is found on: its controller, its last controller address
	 * and, unless it is already placed, the root service domain.
	 */
	public void associateWith(Switch wlc) throws InternalException
	{
		// The controller is recorded as the associated switch, not as the parent, so any previous
		// parent link is cleared.
		this.setParent(null);
		this.setAssociatedSwitch(wlc);
		this.setLastKnownWlcIpAddress(wlc.getDeviceIpAddress());
		// Only an AP with no service domain gets the root domain. An AP already placed keeps its
		// domain.
		if (this.getServiceDomain() == null)
			this.setServiceDomain(ConfigurationService.getInstance().getRootServiceDomain());
	}

	/**
	 * A null deviceObject means the controller no longer reports this AP, so every controller link
	 * is cleared. Otherwise the incoming object must be an Lrad, because it is cast. The method
	 * always returns false.
	 */
	protected boolean preRefresh(DeviceObject deviceObject, boolean refreshOnlyAPModes) throws InternalException {
	      
	     if (deviceObject == null) 
	     {
	          // Clears the parent, the device address (to an empty string), the associated switch
	          // and the switch port (to 0). The last known controller address is left unchanged.
	          setParent(null);
	          setDeviceIpAddress("");
	          this.setAssociatedSwitch(null);
	          this.setSwitchPort(0);
	      } 
	     else 
	     {
	          // Both modes are read before super.preRefresh, which may copy the new values over
	          // this object.
	          int currentMonitorOnlyMode = this.getMonitorOnlyMode();
	          int newMonitorOnlyMode = ((Lrad)deviceObject).getMonitorOnlyMode();
	          if (currentMonitorOnlyMode!=newMonitorOnlyMode)
	          {
	               // The trace is written, and the location service is notified for this AP's
	               // domain, only when the mode actually changed.
	               AesLogImpl.getInstance().trace6(
	                    AesLog.LOG_CONFIG,
	                    "Lrad:preRefresh"
	                    + " notify AP mode changed to:",
	                    ((Lrad)deviceObject).getMonitorOnlyMode(),
	                    "lradName:lradMac:serviceDomainId",
	                    this.getLradName(),
	                    this.getMacAddress(),
	                    this.getDomainId());
	               LocationService.getInstance().notifyChangeOnServiceDomain(this.getDomainId());
	          }
	          
	          // Fixes the incoming object's type before the superclass copies it, so the stored
	          // type ends up as AP801AGN where the model matches.
	          updateAp801AgnType(deviceObject);
	          super.preRefresh(deviceObject, refreshOnlyAPModes);
	          
	          // Turns a null address into an empty string so the equals call below cannot throw. A
	          // previously cleared AP then counts as moved whenever the device reports any
	          // non-empty address.
	          if (this.getDeviceIpAddress() == null)
	         {
	        	setDeviceIpAddress("");
	         }
	          
	          // get the switch this AP associated with
	          if (!this.getDeviceIpAddress().equals(deviceObject.getDeviceIpAddress()))
	          {
	               // Copies the new controller address and switch port from the device. The
	               // controller lookup below only runs when the address differs from the stored
	               // one.
	               this.setDeviceIpAddress(deviceObject.getDeviceIpAddress());
	               this.setSwitchPort(((Lrad)deviceObject).getSwitchPort());
	               // Looks up the Switch whose deviceIpAddress equals the address the device
	               // reported.
	               QueryCriteria queryCriteria = new QueryCriteria(Switch.class);
	               queryCriteria.setExpression(Exprs.eq("deviceIpAddress", deviceObject.getDeviceIpAddress()));
	               Switch wlc = null;
	               try
	               {
	                    // Any exception from the lookup, including a missing controller, falls
	                    // through to the catch block. There the switch is set to null, and the
	                    // last known address and numeric address keep their old values.
	                    wlc = (Switch)ConfigurationService.getInstance().getObjectByKeyQuery(queryCriteria);
	                    wlc = (Switch)ConfigurationService.getInstance().getObjectByKeyQuery(queryCriteria);
	                    // remember the controller's address
	                    this.setLastKnownWlcIpAddress(wlc.getDeviceIpAddress());
	                    // Stores the controller address in numeric form as well, built from the
	                    // found switch rather than from the device object.
	                    this.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(wlc.getDeviceIpAddress()));
	               }
	               catch (Exception e)
	               {
	                    // no controller found for the AP's device address
	                    AesLogImpl.getInstance().info4(
	                         AesLog.LOG_CONFIG,
	                         "Lrad:preRefresh"
	                         + " could not find associated controller for AP."
	                         + " lradName:lradMac:ethernetMac:numOfSlots",
	                         this.getLradName(),
	                         this.getMacAddress(),
	                         this.getEthernetMac());
	                    // The AP stays at the new device address, but its associated switch is
	                    // cleared below.
	                    wlc = null;
	               }
	               
	               // May set null; migrateIosApIfNeeded then runs whether or not a controller was
	               // found.
	               this.setAssociatedSwitch(wlc);

	               //migrate to new controller
	               migrateIosApIfNeeded();
	               
	               // The last known controller address is only overwritten when a controller was
	               // found. A failed lookup keeps the previous value.
	               if (wlc != null)
	               {
	                    this.setLastKnownWlcIpAddress(wlc.getDeviceIpAddress());
	               }
	          }
	     }

	     // Always false, whichever branch ran.
	     return false;
	}

	/**
	 * Casts to Lrad, so callers must pass an Lrad whose model is non-null when its type is
	 * AP801GN. Example: type AP801GN with model " AP801AGN-A-K9 " trims to an exact match and
	 * becomes AP801AGN. Any other model keeps AP801GN.
	 */
	private static void updateAp801AgnType(DeviceObject deviceObject) 
	{
		Lrad tempDevice = (Lrad) deviceObject;
		if(tempDevice.getApType() == ENUM_AP_TYPE_AP801GN && tempDevice.getModel().trim().equals("AP801AGN-A-K9")) {
			tempDevice.setApType(ENUM_AP_TYPE_AP801AGN);
		}
	}
	
	public void reprovision(DeviceObject deviceObject, boolean reprovisionForReplace) throws InternalException,
		ObjectNotFoundException, DeviceUnreachableException,
		SnmpOperationException, InvalidArgumentException,
		IllegalOperationException 
	{

          // A null device object ends reprovisioning here with no change and no exception.
          if(deviceObject == null)
               return; // do nothing now

          super.reprovision(deviceObject, reprovisionForReplace);
	}

	/**
	 * Returns true after recording a sync-state audit entry when the AP is missing from the
	 * controller or sits at another controller address. In those cases no attribute audit runs.
	 * Otherwise it may swap overrideCapable and then returns the superclass result.
	 */
	public boolean audit(DeviceObject deviceObject,
		AuditReport parent,
		boolean reloadDeviceObjectParam,
		ArrayList<String> attributesToBeIgnoredForAP)
	throws ObjectNotFoundException, DuplicateObjectException,
		ValidationException, InternalException {
		
		// Audit entries and attribute differences are stored through this service and linked to
		// their parents by setParent.
		ConfigurationService cs = ConfigurationService.getInstance();
		
		/* If deviceObject == null, AP is not found in WLC, then no other audits */
		if(deviceObject == null) {
			// The entry is created and stored before returning, and it hangs under the given
			// report.
			AuditEntry auditEntry = createAuditEntry(AuditEntry.ENUM_DEVICE_SYNC_STATE_NOT_ASSOCIATED_WITH_THIS_BASE);
			auditEntry.setParent(parent);
			cs.addObject(auditEntry);
			return true;
		}
		/* If the device ip address is different than the controller one, 
		 * then  no other audits */
		String currentIP = getNullSafeDeviceIpAddress();
		// The stored address is compared with the address the device reports. An empty stored
		// address gives NOT_ASSOCIATED_WITH_THIS_BASE; any other mismatch gives
		// ASSOCIATED_WITH_NEW_BASE.
		if (!currentIP.equals(deviceObject.getDeviceIpAddress())) {
			int auditType = (currentIP.length() == 0)? 
					AuditEntry.ENUM_DEVICE_SYNC_STATE_NOT_ASSOCIATED_WITH_THIS_BASE : AuditEntry.ENUM_DEVICE_SYNC_STATE_ASSOCIATED_WITH_NEW_BASE;
			AuditEntry auditEntry = createAuditEntry(auditType);
			auditEntry.setParent(parent);
			cs.addObject(auditEntry);
			
			// The single difference records deviceIpAddress with both values. It has no path and
			// is linked to the new entry, not to the report.
			ClassMetadata cm = MetadataRepository.getClassMetadata(getMetadataClassname());
			AuditAttrDifferences auditAttrDiff = new AuditAttrDifferences();
			auditAttrDiff.setAttrName("deviceIpAddress");
			auditAttrDiff.setAttrPath(null);
			auditAttrDiff.setAuditObjectClassName(cm.className);
			auditAttrDiff.setValueInDb(currentIP);
			auditAttrDiff.setValueInDevice(deviceObject.getDeviceIpAddress());
			auditAttrDiff.setParent(auditEntry);
			cs.addObject(auditAttrDiff);
			// Returns before the superclass audit, so no other attribute is compared for a moved
			// AP.
			return true;
		}
		
		// From 5.0.3.0 on, when the stored and the device overrideCapable values differ,
		// each side takes the other's value.
		if( new AesVersion(getSoftwareVersion()).compareTo(AP_USR_PWD_SUPPORTED_SINCE) >= 0 )
		{
			// Example: stored true and device false become stored false and device true. Both are
			// booleans, so flipping each swaps them.
			boolean dbValue = this.overrideCapable;
			boolean deviceValue = ( (Lrad) deviceObject).getOverrideCapable();
			if(dbValue != deviceValue) {
				setOverrideCapable(!dbValue);
				((Lrad) deviceObject).setOverrideCapable(!deviceValue);
			}
		}

		// Only reached when the AP exists on the controller at the stored address.
		return super.audit(deviceObject, parent, reloadDeviceObjectParam,
				attributesToBeIgnoredForAP);
	}
	
	/**
	 * Returns true if the list holds an apStaticEnable difference for the given path.
	 */
	private boolean containsStaticIpEnable(List auditAttrDiffList, String path) 
	{
		// A difference matches the path when both paths are null or when they are equal strings.
		// The name must be exactly apStaticEnable.
		AuditAttrDifferences attr = null;
		
		for(int i=0;i<auditAttrDiffList.size();i++)
		{
			attr = (AuditAttrDifferences)auditAttrDiffList.get(i);
			if(((path == null && attr.getAttrPath() == null) || (path!= null && path.equals(attr.getAttrPath())))
					&& attr.getAttrName().equals("apStaticEnable"))
			{
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * Drops static IP differences for the given path when static IP is not enabled
	 * and apStaticEnable itself does not differ.
	 */
	private void auditStaticIpCheck(String path, List auditAttrDiffList) 
	{
		// The four attributes that lose meaning when static IP is not enabled.
		String staticIPAttributeNames[] = {"staticIpAddress", "apNetmask", "apGatewayIpAddress",  "ipAddress"};
		
		// Prunes only when the AP is not set to ENABLE and no apStaticEnable difference exists for
		// this path. If the enable flag itself differs, the address differences are kept so the
		// report shows them together.
		if (this.getApStaticEnable() != ENUM_AP_STATIC_ENABLE_ENABLE && !containsStaticIpEnable(auditAttrDiffList, path)) 
		{
			// Walks backwards so removing index i does not shift the entries still to be visited.
			for (int i = auditAttrDiffList.size()-1; i >= 0; i--) 
			{
				AuditAttrDifferences auditAttrDiff = (AuditAttrDifferences)auditAttrDiffList.get(i);
				
				// Differences for other paths are left alone, even if their names match.
				if ((path == null && auditAttrDiff.getAttrPath() == null) ||
						(path != null && path.equals(auditAttrDiff.getAttrPath()))) 
				{ 
					String attrName = auditAttrDiff.getAttrName();
					
					if(attrName.equals(staticIPAttributeNames[0]) || 
							attrName.equals(staticIPAttributeNames[1]) || 
							attrName.equals(staticIPAttributeNames[2]) || 
							attrName.equals(staticIPAttributeNames[3]))
					{
						auditAttrDiffList.remove(i);						
					}
				}
			}
			
		}
	}
	
	/**
	 * Same pattern as auditStaticIpCheck for supplicant data. When overrideSupplicant is false and
	 * does not itself differ on this path, differences for supplicantCredentials and
	 * supplicantPasswordEncrypted are dropped.
	 */
	private void auditOverrideSupplicantCheck(String path, List auditAttrDiffList) 
	{
		String attributeNames[] = {"supplicantCredentials", "supplicantPasswordEncrypted"};
		if (this.getOverrideSupplicant() == false   &&  !containsOverrideSupplicant(auditAttrDiffList, path)) 
		{
			// Reverse order keeps unvisited indices valid while removing.
			for (int i = auditAttrDiffList.size()-1; i >= 0; i--) 
			{
				AuditAttrDifferences auditAttrDiff = (AuditAttrDifferences)auditAttrDiffList.get(i);
				if ( (path == null && auditAttrDiff.getAttrPath() == null) || (path != null && path.equals(auditAttrDiff.getAttrPath())) )
				{ 
					String attrName = auditAttrDiff.getAttrName();
					
					if(attrName.equals(attributeNames[0]) || attrName.equals(attributeNames[1]) )
					{
						auditAttrDiffList.remove(i);						
					}
				}
			}
		}
	}
		
	/**
	 * Returns true when an overrideSupplicant difference exists for exactly this path. Null
	 * matches only null.
	 */
	private boolean containsOverrideSupplicant(List auditAttrDiffList, String path) 
	{
		AuditAttrDifferences attr = null;
		
		for(int i=0;i<auditAttrDiffList.size();i++)
		{
			attr = (AuditAttrDifferences)auditAttrDiffList.get(i);
			if( ( (path == null && attr.getAttrPath() == null) || (path!= null && path.equals(attr.getAttrPath()) ) )
					&& attr.getAttrName().equals("overrideSupplicant"))
			{
				return true;
			}	
		}
		
		return false;
	}
	
	/**
	 * Shows "0.0.0.0" as an empty value in IP address differences for the given path.
	 */
	private void updateZeroIPs(String path, List auditAttrDiffList) 
	{
		String ipAttributesNames[] = {"apPrimaryIpAddress", "apSecondaryIpAddress", "apTertiaryIpAddress", 
				"staticIpAddress", "apNetmask", "apGatewayIpAddress", "nameServerIPAddress"};
		
		String zeroIP = EMPTY_IP;
		
		/* Parse IP address only if the AP is on 5.3 software or later */
		if( new AesVersion(getSoftwareVersion()).compareTo( HEITZ_AP_IPs ) >= 0 ) 
		{
			for (int i = auditAttrDiffList.size()-1; i >= 0; i--)
			{ 
				AuditAttrDifferences auditAttrDiff = (AuditAttrDifferences)auditAttrDiffList.get(i);
				
				if ( (path == null && auditAttrDiff.getAttrPath() == null) || (path != null && path.equals(auditAttrDiff.getAttrPath())) )  
				{ 
					String attrName = auditAttrDiff.getAttrName();
					
					if(attrName.equals(ipAttributesNames[0]) || 
							attrName.equals(ipAttributesNames[1]) || 
							attrName.equals(ipAttributesNames[2]) ||
					        attrName.equals(ipAttributesNames[3]) || 
							attrName.equals(ipAttributesNames[4]) || 
							attrName.equals(ipAttributesNames[5]) ||
					        attrName.equals(ipAttributesNames[6]) ) 
					{
						if(auditAttrDiff.getValueInDb().equals(zeroIP)) 
						{
							auditAttrDiff.setValueInDb("");
						}

						if(auditAttrDiff.getValueInDevice().equals(zeroIP)) 
						{
							auditAttrDiff.setValueInDevice("");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Shows a missing or all-zero power injector MAC as an empty value for the given path.
	 */
	private void updateZeroMAC(String path, List auditAttrDiffList) 
	{
		// The all-zero MAC text. It is handled the same as a missing value.
		String zeroMAC = "00:00:00:00:00:00";

		/* Parse power injector macaddr only from 5.2.89.0 */
		if( new AesVersion(getSoftwareVersion()).compareTo( POE_SUPPORTED_SINCE ) >= 0 ) 
		{
			for (int i = auditAttrDiffList.size()-1; i >= 0; i--) 
			{
				AuditAttrDifferences auditAttrDiff = (AuditAttrDifferences)auditAttrDiffList.get(i);
				
				if ((path == null && auditAttrDiff.getAttrPath() == null) || (path != null && path.equals(auditAttrDiff.getAttrPath())))  
				{ 
					if(auditAttrDiff.getAttrName().equals("powerInjectorMacaddr")) 
					{
						// A null or all-zero MAC on either side becomes "". Both sides showing ""
						// then display as equal in the report, but the difference entry is not
						// removed.
						if ((auditAttrDiff.getValueInDb() == null) || (auditAttrDiff.getValueInDb().equals(zeroMAC))) 
						{
							auditAttrDiff.setValueInDb("");
						}

						if ((auditAttrDiff.getValueInDevice() == null) || (auditAttrDiff.getValueInDevice().equals(zeroMAC))) 
						{
							auditAttrDiff.setValueInDevice("");
						}
					}
				}
			}
		}
	}		

	/**
	 * Post-processes the superclass difference list in a fixed order: TCP MSS text, then static IP
	 * pruning, then supplicant pruning, then pruning by AP type, then zero-value display. Zero
	 * handling runs last, so it only touches entries that survived the pruning.
	 */
	protected void audit(DeviceObject deviceObject, String path, List<AuditAttrDifferences> auditAttrDiffList,
		boolean ignoreListAttrDiff, String objectName,
		boolean reloadDeviceObject) throws InternalException {

		super.audit(deviceObject, path, auditAttrDiffList, ignoreListAttrDiff, objectName, reloadDeviceObject);

		/*
		 * 
		 * If the apStaticEnable in database is disable, and apStaticEnable is
		 * disable in the device, we don't view this as audit difference.
		 *  
		 */
		auditTCPMSS(deviceObject, path, auditAttrDiffList);
		
		 // Uses this stored object's apStaticEnable, not the device's.
		 auditStaticIpCheck(path, auditAttrDiffList);
		 
		 auditOverrideSupplicantCheck(path, auditAttrDiffList);
		 
		// Skips the loop when the AP type supports both features.
		if (!this.isPowerInjectorSupportedAp() || !this.isPreStandardSupportedAp())
		
		{
			/* drop powerInjectorState and/or preStandardState differences the AP type doesn't support */
			for (int i = auditAttrDiffList.size()-1; i >= 0; i--) 
			{
				AuditAttrDifferences auditAttrDiff = auditAttrDiffList.get(i);
				
				if ((path == null && auditAttrDiff.getAttrPath() == null) ||
						(path != null && path.equals(auditAttrDiff.getAttrPath()))) 
				{ 
					String attrName = auditAttrDiff.getAttrName();
					
					// After a preStandardState entry is removed at index i, attrName still holds
					// that name, so the powerInjectorState check below cannot remove a second
					// entry at the same index.
					if (attrName.equals("preStandardState"))
					{
						if(!this.isPreStandardSupportedAp())
						{
							auditAttrDiffList.remove(i);
						}
					}	
					
					if (attrName.equals("powerInjectorState"))
					{
						if(!this.isPowerInjectorSupportedAp())
						{
							auditAttrDiffList.remove(i);
						}
					}
				}
			}
		}

		// Runs after all removals, so only remaining differences are reformatted.
		updateZeroIPs(path, auditAttrDiffList);
		updateZeroMAC(path, auditAttrDiffList);
	}
	
	/**
	 * Turns the numeric tcpMssAdjust values on both sides into display text. 0 becomes "Disable"
	 * and any other value becomes "Enable/" followed by the number. Unlike the other checks, it
	 * matches by name only and ignores the path.
	 */
	private void auditTCPMSS(DeviceObject deviceObject, String path, List auditAttrDiffList) throws InternalException 
	{
		for (int i = 0; i < auditAttrDiffList.size(); i++) 
		{
			AuditAttrDifferences auditAttrDiff = (AuditAttrDifferences)auditAttrDiffList.get(i);
			String attrName = auditAttrDiff.getAttrName();
			
			if (attrName.equals("tcpMssAdjust")) 
			{
				// Both values must parse as integers, or Integer.parseInt throws
				// NumberFormatException out of the audit. Example: stored "0" and device "1250"
				// become "Disable" and "Enable/1250".
				int mseTcpMss = Integer.parseInt(auditAttrDiff.getValueInDb());
				int aTcpMss = Integer.parseInt(auditAttrDiff.getValueInDevice());
				
				if (mseTcpMss == 0) 
				{
					auditAttrDiff.setValueInDb("Disable");
				}
				else 
				{
					auditAttrDiff.setValueInDb("Enable/" + String.valueOf(mseTcpMss));
				}

				if (aTcpMss == 0) 
				{
					auditAttrDiff.setValueInDevice("Disable");
				}
				else 
				{
					auditAttrDiff.setValueInDevice("Enable/" + String.valueOf(aTcpMss));
				}
			}
		}
	}


	/** Callback method invoked before update() method of Persist Service. 
	 * @see DeviceObject#preUpdate()
	 */
	public Object preUpdate() throws InternalException 
	{

	     // Loads the stored copy so the name before this update can be compared. Without a stored
	     // copy the update fails with COMMON-11.
	     Lrad oldLrad = null;

	     try 
	     {
	          oldLrad = (Lrad)ConfigurationService.getInstance().
	          getOriginalObject(this);
	     } 
	     catch (ObjectNotFoundException e) 
	     {
	          throw new InternalException("COMMON-11", new Object[] {toIdString()});
	     }
	     
	     /* When lradName changed, its child LradIf objects should be updated too */
	     if (!this.getLradName().equals(oldLrad.getLradName())) 
	     {
	          // Runs only when lradName changed. Each child interface then takes the new name and
	          // this AP's IP address.
	          List lradIfList = getLradIfs();
	          if (lradIfList != null && !lradIfList.isEmpty()) 
	          {
	               for (Iterator ite = lradIfList.iterator(); ite.hasNext();) 
	               {
	                    LradIf lradIf = (LradIf)ite.next();
	                    lradIf.setLradIfName(this.getLradName());
	                    lradIf.setIpAddress(this.getIpAddress());
	                    // Recomputes this AP's numeric device and AP addresses. This happens
	                    // inside the loop, so it only happens when at least one child exists; each
	                    // pass writes the same values.
	                    this.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(this.getDeviceIpAddress()));
	                    this.setConvertedApIpAddress(ConvertIpToNumeric.toLong(this.getIpAddress()));
	                    try 
	                    {
	                         // Saves each child separately. A child that cannot be found is
	                         // logged, and the remaining children are still processed.
	                         ObjectManager.getInstance().saveObject(lradIf);
	                    } 
	                    catch (ObjectNotFoundException e) 
	                    {
	                         AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "Lrad", "preUpdate", e);
	                    }
	               }  // end for Iterator
	          }
	     }
	     // The base preUpdate runs after the children are saved.
	     return super.preUpdate();
	}

	public void validateForUpdate() throws ValidationException,
		InternalException {
		// Base validation runs first, so its errors are raised before the office-extend rules are
		// checked.
		super.validateForUpdate();
		
		validateOfficeExtendOptions();
	}
	
	private void validateOfficeExtendOptions() throws ValidationException 
	{
		if (hreapOfficeExtendApEnable) 
		{
			// The three address fields are dereferenced directly, so they must be non-null when
			// office extend is on.
			if (apPrimaryIpAddress.length() == 0 &&
					apSecondaryIpAddress.length() == 0 &&
					apTertiaryIpAddress.length() == 0)
				throw new ValidationException("errors.officeExtendAP.emptyManagementIP");
			if (apPrimaryIpAddress.equals(EMPTY_IP) &&
					apSecondaryIpAddress.equals(EMPTY_IP) &&
					apTertiaryIpAddress.equals(EMPTY_IP))
				throw new ValidationException("errors.officeExtendAP.emptyManagementIP");
			// Checked last, so an address error is reported first when both rules fail.
			if (monitorOnlyMode != ENUM_MONITOR_ONLY_MODE_REAP)
				throw new ValidationException("errors.officeExtendAP.notHreap");
		}
	}

	public DeviceObject getPropertiesFromDevice() throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException, DeviceUnreachableException, SnmpOperationException, InternalException 
	{
		// An AP with no controller address cannot be reached. It fails with MEDIATION-24 before
		// any device call is made.
		String lastKnownWlcIp = getDeviceIpAddress();
		
		if(lastKnownWlcIp == null || lastKnownWlcIp.length() == 0)
		{	
			throw new DeviceUnreachableException("MEDIATION-24");
		}

		return super.getPropertiesFromDevice ();
	}

	/**
	 * Removes attributes that should not be configured in the AP's current state. Without static
	 * IP enabled, the six static addressing and name server fields go. Without power injector
	 * state, the power injector MAC goes. updateLradInDevice uses this set for a full push.
	 */
	public Collection getFieldNames() 
	{
		// The collection from the superclass is changed in place, so it must be mutable.
		Collection fieldNames = super.getFieldNames();
				
		int apStaticEnable = getApStaticEnable();
			
		if(apStaticEnable != ENUM_AP_STATIC_ENABLE_ENABLE) 
		{
			fieldNames.remove("staticIpAddress" );
			fieldNames.remove("apNetmask" );
			fieldNames.remove("apGatewayIpAddress" );
			fieldNames.remove("apDomainName" );
			fieldNames.remove("nameServerAddrType" );
			fieldNames.remove("nameServerIPAddress" );
		}
		
		if (!getPowerInjectorState() && fieldNames.contains("powerInjectorMacaddr") )
		{
			fieldNames.remove("powerInjectorMacaddr");
		}
		
		return fieldNames;		
	}
	
	protected void provision2(Collection collection)
	throws InternalException, ObjectNotFoundException,
		DeviceUnreachableException, SnmpOperationException,
		InvalidArgumentException, IllegalOperationException 
	{
		// A local parse of the software version, independent of the cached field. provision2
		// therefore works even if setSoftwareVersion was never called.
		AesVersion version = new AesVersion(getSoftwareVersion());
		boolean ipModified = false;

		// No controller address means nothing can be provisioned. It fails with MEDIATION-26
		// before any attribute is changed.
		String lastKnownWlcIp = getDeviceIpAddress();
		
		if(lastKnownWlcIp == null || lastKnownWlcIp.length() == 0)
		{	
			throw new DeviceUnreachableException("MEDIATION-26");
		}

		/*
		 * Don't send name server address type and IP address to Device
		 * if AP Static Enable is disabled
		 * 
		 */
		int apStaticEnable = getApStaticEnable();
		// Only an explicit DISABLE removes the name server and domain fields. ipModified then
		// makes the static check below react only to an apStaticEnable mismatch, not to address
		// mismatches.
		if( apStaticEnable == ENUM_AP_STATIC_ENABLE_DISABLE )
		{
			collection.remove("nameServerIPAddress");
			collection.remove("nameServerAddrType");
			collection.remove("apDomainName");
			ipModified = true ;
		
		}
		
		/* WIPS configurations are supported from 5.2.29.0 on APs. */
		if(version.compareTo(WIPS_SUPPORTED_SINCE) >= 0) {
			/*
			 * Don't send WIPS configuration if AP monitor only mode is off
			 * or the AP doesn't support WIPS.
			 */
			if (getMonitorOnlyMode() != ENUM_MONITOR_ONLY_MODE_MONITOR || !LradUtil.isWipsSupportableAP(getApType())) {
				if (collection.contains("apWipsEnable"))
					collection.remove("apWipsEnable");
				if (collection.contains("apMonitorModeOptimization"))
					collection.remove("apMonitorModeOptimization");
			}
		}
			
		// provisioning supplicant username and password if necessary
		if(version.compareTo(HEITZ) >= 0) {
			// Metadata gives the managed child classes that each separate modifyObject call below
			// passes along.
			ClassMetadata cm = MetadataRepository.getClassMetadata(this.getMetadataClassname());
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					getOverrideCapable());
			
			// Credentials are pushed in a separate modify only when override is on and the
			// password is not the literal "****".
			if(getOverrideSupplicant() && !getSupplicantPassword().equals("****") ) {
               // The three supplicant attributes go in one device call. The object returned is
               // copied back for those attributes only.
               Collection myColl = new ArrayList();
               myColl.add("supplicantCredentials"); // User Name and Password
               myColl.add("supplicantPassword");
               myColl.add("overrideSupplicant");
               
          
               DeviceObject dObject =
                    MediationService.getInstance().modifyObject(this,
                         getSnmpProperties(), true, myColl,
                         cm.managedChildClasses, false, null, true);
               this.updateFromDeviceObject(dObject, myColl);
               
			     // overrideSupplicant leaves the general push only when it was sent here;
			     // otherwise it stays in the collection.
			     collection.remove("overrideSupplicant");
			}
			// no need to provisioning this attribute anywhere else.
			collection.remove("supplicantCredentials");
			collection.remove("supplicantPassword");

		}
		
		// Power Injector element should be set before preStandardState element set in LRAD
		if(collection.contains("powerInjectorState"))
		{
			if((version.compareTo(POE_SUPPORTED_SINCE) < 0) || (this.getApType() == ENUM_AP_TYPE_AP1310) || (this.getApType() == ENUM_AP_TYPE_AP1200) || (this.getApType() == ENUM_AP_TYPE_AP1100) ||(this.getApType() == ENUM_AP_TYPE_AP3201) || (this.getApType() == ENUM_AP_TYPE_AP801GN) || (this.getApType() == ENUM_AP_TYPE_AP801AGN))
			{
				// do nothing, just to simplify the condition
			}
			else
			{
				// For AP1140, preStandardState is dropped from the collection, so only the power
				// injector settings are sent.
				if (this.getApType() == ENUM_AP_TYPE_AP1140)
				{
					collection.remove("preStandardState");
				}

				// When enabled, sends state and selection, plus the MAC only when selection is
				// INSTALLED. After a wait it reads those same attributes back and copies them into
				// this object.
				if (this.getPowerInjectorState()) 
				{
					Collection myColl = new ArrayList();
					ClassMetadata cm = MetadataRepository.getClassMetadata(this
							.getMetadataClassname());
					myColl.add("powerInjectorState");
					myColl.add("powerInjectorSelection");
					if(getPowerInjectorSelection() == ENUM_POWER_INJECTOR_SELECTION_INSTALLED)
						myColl.add("powerInjectorMacaddr");
					MediationService.getInstance().modifyObject(this,
							getSnmpProperties(), true, myColl,
							cm.managedChildClasses, false, null, true);
					AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
							"Lrad: Now setting other power injector values if its enabled");
					Date beforetime = new Date(System.currentTimeMillis());
					AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
							"Lrad: before time" + beforetime.toString());

					// 	wait before reading the power injector values back from the device
					try 
					{
						// Blocks the calling thread for SLEEP_PERIOD, 10000 ms, before the
						// read-back. If the thread is interrupted, a trace is logged and the
						// read-back is skipped.
						Thread.sleep(SLEEP_PERIOD);
						
						Date aftertime = new Date(System.currentTimeMillis());
						AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
								"Lrad: after time" + aftertime.toString());

						Lrad newWlc = (Lrad) getPropertiesFromDevice(myColl);
						this.updateFromDeviceObject(newWlc, myColl);
					} 
					catch (InterruptedException ie) 
					{
						AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
						"Lrad: Thread is interrupted");
					}

				} 
				else 
				{
					// When disabled, only the state is sent. The returned object's value is copied
					// straight back, with no wait.
					Collection myColl = new ArrayList();
					ClassMetadata cm = MetadataRepository.getClassMetadata(this
							.getMetadataClassname());
					myColl.add("powerInjectorState");
					DeviceObject dObject = MediationService.getInstance()
							.modifyObject(this, getSnmpProperties(), true,
									myColl, cm.managedChildClasses, false, null,
									true);
					AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
							"Lrad: Now setting other power injector values");
					this.updateFromDeviceObject(dObject, myColl);
					
	
				}
			}

			// Removed whichever branch ran, so the general push below never resends the power
			// injector attributes.
			collection.remove("powerInjectorState");
					
			collection.remove("powerInjectorSelection");
			
			if(collection.contains("powerInjectorMacaddr"))
				collection.remove("powerInjectorMacaddr");
			
					
					
		}
		
		
		/* 
		 * If there is change in AP static configuration, we updateLradInDevice to provision static IP addresses
		 */
		ClassMetadata cm = MetadataRepository.getClassMetadata("Lrad");
		// The static IP check runs only when the product version supports apStaticEnable for this
		// AP's SNMP properties.
		FieldMetadata fm = cm.getFieldMetadata("apStaticEnable");
		SnmpPropertiesIf snmpPropertiesIf = getSnmpProperties();
		if(SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(fm, snmpPropertiesIf))
		{
			/* Check if there is some change in apStaticEnable */
			if ((getProvisionState() == 3))
			{
				// Reached only in provision state 3. Reads the four static IP attributes from the
				// device to compare with the stored values.
				Collection myColl = new ArrayList();
				myColl.add("apStaticEnable");
				myColl.add("staticIpAddress" );
				myColl.add("apNetmask" );
				myColl.add("apGatewayIpAddress" );
				Lrad tmpLrad = null;
				try 
				{
					tmpLrad = (Lrad)getPropertiesFromDevice(myColl);
						
				}
				catch(ObjectNotFoundException ex) 
				{
					// A device that no longer has the object is reported as MEDIATION-4.
					throw new InternalException( "MEDIATION-4" );
				}
				// Pushes when apStaticEnable differs, or when any of the three addresses differs
				// and ipModified is false. Example: with static disabled, a netmask mismatch alone
				// does not push.
				if( (this.getApStaticEnable() != tmpLrad.getApStaticEnable()) || 
					( (this.getStaticIpAddress().equals(tmpLrad.getStaticIpAddress()) == false) && (ipModified== false) )
					|| ((this.getApNetmask().equals(tmpLrad.getApNetmask()) == false) && (ipModified== false) ) || ((this.getApGatewayIpAddress().equals(tmpLrad.getApGatewayIpAddress()) == false ) && (ipModified== false)) )
					
				{
					// If apStaticEnable is not already queued, the four names are added and this
					// object first takes the device's values. If it is already queued, the stored
					// values are left unchanged.
					if(! collection.contains("apStaticEnable")){
						//If apStaticEnable contains in collection, this attribute will be provisioned
						//in the folloing codes.
						collection.add("apStaticEnable");
						collection.add("staticIpAddress" );
						collection.add("apNetmask" );
						collection.add("apGatewayIpAddress" );
						//Sync mse value first.
						setStaticIpAddress(tmpLrad.getStaticIpAddress());
						setApStaticEnable(tmpLrad.getApStaticEnable());
						setApNetmask(tmpLrad.getApNetmask());
						setApGatewayIpAddress(tmpLrad.getApGatewayIpAddress());
					}
					// Called in both cases above. It configures the full set from getFieldNames,
					// not just the collection, and resets the provision state to 2.
					updateLradInDevice(cm);
				}
			}
		}
		
		
		if(! collection.isEmpty() || (version.compareTo(POE_SUPPORTED_SINCE) < 0))
	     {	
			// These four types drop preStandardState right before the general push, matching
			// isPreStandardSupportedAp apart from AP1140.
			if((this.getApType() == ENUM_AP_TYPE_AP1310) || (this.getApType() == ENUM_AP_TYPE_AP1200) || (this.getApType() == ENUM_AP_TYPE_AP1100) ||(this.getApType() == ENUM_AP_TYPE_AP3201))
			{
						collection.remove("preStandardState");
			}
			
			super.provision2(collection);
		}	
		return;
	}

	/**
	 * Sets this AP's controller, device address and switch port, then passes the same address and
	 * port to every radio interface and the address to every mesh node. A null switch sets the
	 * address to "" and keeps the last known controller address.
	 */
	public void updateAndPropagateDeviceIpAddress(Switch wlc, int switchPort) throws ObjectNotFoundException, InternalException {
		String newIpAddress = "";
		// The switch is set first, so a null argument also clears the association.
		this.setAssociatedSwitch(wlc);
        
		if(wlc == null) {
			this.setDeviceIpAddress(newIpAddress);
		}else {
			newIpAddress = wlc.getDeviceIpAddress();
			this.setDeviceIpAddress(wlc.getDeviceIpAddress());
			this.setLastKnownWlcIpAddress(wlc.getDeviceIpAddress());
			this.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(wlc.getDeviceIpAddress()));
		}
		this.setSwitchPort(switchPort);

		// getLradIfs and getLradMeshNodes are iterated directly, so both must return non-null
		// lists.
		Iterator iterator = getLradIfs().iterator();

		while(iterator.hasNext()){
			LradIf lradIf = (LradIf)iterator.next();
			lradIf.updateAndPropagateDeviceIpAddress(newIpAddress, switchPort);
		}

		iterator= getLradMeshNodes().iterator();
		while(iterator.hasNext()){
			LradMeshNode lradMeshNode = (LradMeshNode)iterator.next();
			lradMeshNode.setDeviceIpAddress(newIpAddress);
			// Recomputes this AP's numeric address from newIpAddress once per mesh node; each pass
			// gives the same result.
			this.setConvertedDeviceIpAddress(ConvertIpToNumeric.toLong(newIpAddress));
		}
	}
	
	/**
	 * Combines this AP's identity, domain and MAC with the rogue record's radio measurements. The
	 * radio interface id comes from a separate lookup by slot.
	 */
	public RogueApDetectingLradDetails getDetailsForRogueApDetectingLrad(RogueApDetectingLrad rogueApDetectingLrad) throws ObjectNotFoundException, InternalException {
	     RogueApDetectingLradDetails details = new RogueApDetectingLradDetails();
	     details.lradObjId = this.getObjectId();
	     // Runs one query per call and throws ObjectNotFoundException when no interface has this
	     // AP's MAC and the slot.
	     details.lradIfObjId = getLradIfObjIdBySlotId(rogueApDetectingLrad.getLradSlotId());
	     // The name comes from the record, not from this AP.
	     details.lradName = rogueApDetectingLrad.getLradName();
	     details.lradMacAddress = this.getMacAddress();
	     details.lradSlotId = rogueApDetectingLrad.getLradSlotId();
	     details.lradIfType = rogueApDetectingLrad.getLradIfType();
	     details.fqsdn = this.getDomainName();
	     details.domainObjId = this.getDomainId();
	     details.channelNumber = rogueApDetectingLrad.getChannelNumber();
	     details.ssId = rogueApDetectingLrad.getSsId();
	     details.rssi = rogueApDetectingLrad.getLradRSSI();
	     details.snr = rogueApDetectingLrad.getLradSNR();
	     details.containmentMode = rogueApDetectingLrad.getContainmentMode();
	     details.containingChannelCount = rogueApDetectingLrad.getContainingChannelCount();
	     details.containingChannelNumbers = rogueApDetectingLrad.getContainingChannelNumbers();
	     details.lastHeard = rogueApDetectingLrad.getLastHeard();
	     details.wepMode  = rogueApDetectingLrad.getWepMode();
	     details.wpaMode  = rogueApDetectingLrad.getWpaMode();
	     details.preamble  = rogueApDetectingLrad.getPreamble();
	     return details;
	}
	
	/**
	 * Same pattern for client RSSI: identity from this AP, and slot, radio type, antenna, RSSI and
	 * timing from the record.
	 */
	public MobileStationApRssiDataDetails getDetailsForMobileStationApRssiData(MobileStationApRssiData mobileStationApRssiData) throws ObjectNotFoundException, InternalException 
	{
		MobileStationApRssiDataDetails details = new MobileStationApRssiDataDetails();
		
		details.lradObjId = this.getObjectId();
		details.lradIfObjId = getLradIfObjIdBySlotId(mobileStationApRssiData.getLradSlotId());
		details.lradName = mobileStationApRssiData.getLradName();
		details.lradMacAddress = this.getMacAddress();
		details.lradSlotId = mobileStationApRssiData.getLradSlotId();
		details.lradIfType = mobileStationApRssiData.getLradIfType();
	    details.lradAntennaIndex = mobileStationApRssiData.getLradAntennaIndex();
		details.fqsdn = this.getDomainName();
		details.domainObjId = this.getDomainId();
		details.rssi = mobileStationApRssiData.getLradRSSI();
		details.lastHeard = mobileStationApRssiData.getLastHeard();
		details.debugInfo = mobileStationApRssiData.getApDebugInfo();
		// The receive time is taken when the details are built, separate from the record's
		// lastHeard.
		details.recvTimestamp = System.currentTimeMillis();
		return details;
	}

	/**
	 * Same pattern for rogue clients. The slot and radio type come from getSlotId and getRadioType
	 * on the record.
	 */
	public RogueClientApRssiDataDetails getDetailsForRogueClientApRssiData(RogueClientAirespaceAP rogueClientAirespaceAP) throws ObjectNotFoundException, InternalException 
	{
		RogueClientApRssiDataDetails details = new RogueClientApRssiDataDetails();
		
		details.lradObjId = this.getObjectId();
		details.lradIfObjId = getLradIfObjIdBySlotId(rogueClientAirespaceAP.getSlotId());
		details.lradName = rogueClientAirespaceAP.getLradName();
		details.lradMacAddress = this.getMacAddress();
		details.lradSlotId = rogueClientAirespaceAP.getSlotId();
		details.lradIfType = rogueClientAirespaceAP.getRadioType();
	    details.fqsdn = this.getDomainName();
	    details.domainObjId = this.getDomainId();
		details.rssi = rogueClientAirespaceAP.getLradRssi();
		details.lastHeard = rogueClientAirespaceAP.getLastHeard();
		return details;
	}

	/**
	 * Same pattern for tag RSSI, using the record's detecting slot and AP name.
	 */
	public RfTagApRssiDataDetails getDetailsForRfTagApRssiData(RfTagRssiData rfTagApRssiData) throws ObjectNotFoundException, InternalException 
	{
		RfTagApRssiDataDetails details = new RfTagApRssiDataDetails();
		details.lradObjId = this.getObjectId();
		details.lradIfObjId = getLradIfObjIdBySlotId(rfTagApRssiData.getDetectingApSlotId());
		details.lradName = rfTagApRssiData.getApName();
		details.lradMacAddress = this.getMacAddress();
		details.lradSlotId = rfTagApRssiData.getDetectingApSlotId();
		details.lradIfType = rfTagApRssiData.getApIfType();
	    details.fqsdn = this.getDomainName();
	    details.domainObjId = this.getDomainId();
		details.rssi = rfTagApRssiData.getRssi();
		details.snr = rfTagApRssiData.getSnr();
		details.lastHeard = rfTagApRssiData.getLastHeard();
		return details;
	}

	private long getLradIfObjIdBySlotId(int slotId) throws ObjectNotFoundException, InternalException 
	{
		// Finds the interface by this AP's MAC plus the slot. Interfaces are keyed by the parent
		// AP's MAC, not by a MAC of their own.
		QueryCriteria query = new QueryCriteria(LradIf.class).setExpression(Exprs.eq("macAddress", this.getMacAddress()).and(Exprs.eq("slotId", new Integer(slotId))));
		LradIf lradIf = (LradIf)ConfigurationService.getInstance().getObjectByKeyQuery(query);
		return lradIf.getObjectId();
	}
    
    /**
     * Pushes every attribute that getFieldNames keeps, minus WIPS fields where they do not apply.
     * It updates the device object, or creates it when the device does not have it, then sets
     * provision state 2 and saves this object.
     */
    private void updateLradInDevice(ClassMetadata cm) throws InternalException, ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException 
    {
        // Called after provision2 may have copied device values in, so the field set reflects the
        // current apStaticEnable.
        Collection attributesToBeConfigured = getFieldNames();
        
        AesVersion version = new AesVersion(getSoftwareVersion());
        
        if(version.compareTo(WIPS_SUPPORTED_SINCE) >=0) {
            /*
             * Don't send WIPS configuration if AP monitor only mode is off or
             * the AP doesn't support WIPS.
             */
            if (getMonitorOnlyMode() != ENUM_MONITOR_ONLY_MODE_MONITOR
                    || !LradUtil.isWipsSupportableAP(getApType())) {
                if (attributesToBeConfigured.contains("apWipsEnable"))
                    attributesToBeConfigured.remove("apWipsEnable");
                if (attributesToBeConfigured.contains("apMonitorModeOptimization"))
                    attributesToBeConfigured.remove("apMonitorModeOptimization");
            }
         }

        // Managed child classes are passed as attributes to ignore, so child objects are not
        // configured by this push.
        Collection attributesToIgnore   = getManagedChildClasses();
        
        try {
            updateObjectInDevice(cm, attributesToBeConfigured, attributesToIgnore);
        }catch (ObjectNotFoundException e) {
            // Only ObjectNotFoundException switches to create; other errors go to the caller, and
            // the state is then not reset.
            createObjectInDevice(cm, attributesToBeConfigured, attributesToIgnore);
        }
       
        // Set only after the device call succeeds, then saved through ObjectManager.
        setProvisionState(2);
        ObjectManager op = ObjectManager.getInstance();
        op.saveObject(this); 
    }

    public void setSelectedCountryCode(String selectedCountryCode) 
    {
        // The argument must be non-null. Surrounding spaces are removed before the value is
        // stored.
        this.selectedCountryCode = selectedCountryCode.trim();
    }
    
    /**
     * When a converted AP record exists for this MAC, its x, y, z coordinates and angle are copied
     * over. Its service domain is copied only if set, so a missing domain keeps the current one. A
     * null MAC skips everything.
     */
    private void migrateIosApIfNeeded() {
    	if (macAddress != null) {
    		BaseAp iosAp = IosApConversionHelper.getInstance().getApInfo(macAddress);
    		if (iosAp != null) {
    			this.xcoordinate = iosAp.getXcoordinate();
    			this.ycoordinate = iosAp.getYcoordinate();
    			this.zcoordinate= iosAp.getZcoordinate();
    			this.angle = iosAp.getAngle();
    			ServiceDomain domain = iosAp.getServiceDomain();
    			if (domain != null) {
    				this.setServiceDomain (domain);
    			}
    		}
    	}
    }
    
	/**
	 * Writes this AP's audit status, audit time and audit report id to the stored Lrad
	 * in its own transaction and returns the stored object.
	 */
	public Lrad updateAuditInfoInDb() throws InvalidArgumentException,
	IllegalOperationException, ObjectNotFoundException, SnmpOperationException,
	DeviceUnreachableException, InternalException, ValidationException
	{
		// Uses its own transaction, so the audit fields are written whatever transaction the
		// caller holds. The stored Lrad is returned, not this object.
		UserTransaction ut = null;
		Lrad devLrad = null;
		
		try{
			ut = PersistenceService.getInstance().beginTransaction("Lrad.updateAuditInfoInDb");
			
			// Reads the stored copy by this object's id. Only the three audit fields are copied
			// onto it.
			devLrad = (Lrad)ut.getObjectById(Lrad.class, this.getObjectId());
			
			if(devLrad == null){
				// This is thrown inside the try, so the catch below rewraps it. Callers therefore
				// get InternalException COMMON-1, not ObjectNotFoundException.
				throw new ObjectNotFoundException("COMMON-11", "Lrad#" + this.getObjectId());
			}
			
			devLrad.setAuditStatus(this.getAuditStatus());
			devLrad.setAuditTime(this.getAuditTime());
			devLrad.setAuditReportId(this.getAuditReportId());
			
			// Commit is requested only after validation passes. If validation throws, the
			// transaction ends without the commit flag set.
			ValidationUtil.getInstance().validateAttributesForUpdate(devLrad);
			
			ut.setCommitOnEnd(true);
		}catch(Exception e){
			throw new InternalException("COMMON-1", e);
		}finally{
			try{
				// end() runs on every path that began a transaction. Its own failure is also
				// wrapped as COMMON-1.
				if(ut != null)
					ut.end();
			}catch(Exception e){
				throw new InternalException("COMMON-1", e);
			}
		}
		
		return devLrad;
	}
		
    /**
     * @return boolean. true if Ap and associated controller supports
     * H-REAP office extend feature.
     */
	public boolean isOfficeExtendApCapable() 
	{
		// No associated controller means not capable. Otherwise it needs switch type TALWAR, REAP
		// mode, and type AP1130 or AP1140.
		Switch controller = this.getAssociatedSwitch();
		if (controller == null)
			return false;
		return (controller.getSwitchType() == Switch.ENUM_SWITCH_TYPE_TALWAR)
			&& (monitorOnlyMode == ENUM_MONITOR_ONLY_MODE_REAP) && 
			(apType == ENUM_AP_TYPE_AP1130 || apType == ENUM_AP_TYPE_AP1140) ? true : false;
	}

	/** 
	 * Returns true if the APBridging is supported for this AP
	 * @return boolean
	 */
	public boolean isLicensedApBridgingSupport() {
		
		WlcGlobalLicensingSummary.getInstance();
		// Both branches below assign this flag, so for every AP type the result is whether
		// bridging support equals ENABLE.
		boolean enableAPBridging = (super.getApBridgingSupport() == ENUM_AP_BRIDGING_SUPPORT_ENABLE);
		
		boolean apSupport = false;
		
		//get the last known wlc
		this.getLastKnownWlcIpAddress();
		
		if (apType == ENUM_AP_TYPE_AP1500 || apType == ENUM_AP_TYPE_AP1505 || apType == ENUM_AP_TYPE_AP1520) {
			apSupport = enableAPBridging; 
		} else {
			apSupport = enableAPBridging;
		}
		
		return apSupport;
		
	}
		
	/** 
	 * Returns true if the AP is in operational up and the discovery was successful
	 * @return boolean 
	 */
	public boolean isRegisteredAndValid() {
		// True only when the status is REGISTERED and the name, MAC and Ethernet MAC are all
		// non-null.
		return operationalStatus == ENUM_OPERATIONAL_STATUS_REGISTERED && lradName != null && macAddress != null && ethernetMac != null;				
	}
	
	public boolean isRogueDetectionSupported() {
	     // Compares the cached version with 6.0.0.0. It depends on setSoftwareVersion having set
	     // the field.
	     return version.compareTo(HEITZ) >= 0;
	}
	
	public boolean isApTelnetStatusSupported() {
	     return version.compareTo(FRANCISCAN) >= 0;
	}
	
	public boolean isApSSHStatusSupported() {
	     return version.compareTo(FRANCISCAN) >= 0;
	}
	
	public boolean isLeastLatencyJoinSupported() {
	     return version.compareTo(HEITZ) >= 0;
	}
	
	public void setSoftwareVersion (String s) {
	     super.setSoftwareVersion(s);
		 // Rebuilds the cache from the value now stored, so the four support checks follow each
		 // new software version.
		 version = new AesVersion(getSoftwareVersion());
	}

	/**
	 * Maps certificate types 0 to 3 to their resource strings in the managedobj bundle. Any other
	 * value, for example 7, falls back to the text for 0.
	 */
	public static String getAPCertTypeString( int certType )
	{
		switch (certType) 
		{
		case 0:
			return ResourceSupportUtil.getString("managedobj", "lradForm.apCertType.enum.0");
		case 1:
			return ResourceSupportUtil.getString("managedobj", "lradForm.apCertType.enum.1");
			
		case 2:
			return ResourceSupportUtil.getString("managedobj", "lradForm.apCertType.enum.2");
		case 3:
			return ResourceSupportUtil.getString("managedobj", "lradForm.apCertType.enum.3");
			
		default:
			return ResourceSupportUtil.getString("managedobj", "lradForm.apCertType.enum.0");
		}
	}
}
