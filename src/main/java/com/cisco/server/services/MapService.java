/*
 * Serves map and site-hierarchy work for service domains. It builds per-radio monitor data for a
 * map view, from the database or from live device reads. It reassigns APs, choke points and
 * sensors to domains, and it deletes, moves and resizes domains while keeping AP and radio counts
 * and alarm status in step. createInstance builds the single instance, whose constructor fills
 * empty hierarchy names and starts a background alarm propagation, and getInstance blocks until
 * that has happened. Mutating methods set their transaction's commit flag only at the end of the
 * success path, and those that touch APs take lrad tree locks by MAC address first and free them
 * in finally. The start* methods run status and count propagation on daemon threads, which gather
 * affected object ids and hand them to StatusCalculationHelper in one call.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.MapLradIfInfo;
import com.cisco.server.common.MapMonitorFilter;
import com.cisco.server.common.MapMonitorInfo;
import com.cisco.server.common.MobileStationFilter;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.StatusCalculationHelper;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.location.Instantiator;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.bridge.ChokePoint;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfProfileStates;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.report.LradIfLoadStats;
import com.cisco.server.managedobjects.report.SiAqStats;
import com.cisco.server.managedobjects.servicedomain.CoverageArea;
import com.cisco.server.managedobjects.servicedomain.FloorRegion;
import com.cisco.server.managedobjects.servicedomain.Marker;
import com.cisco.server.managedobjects.servicedomain.Obstacle;
import com.cisco.server.managedobjects.servicedomain.Rail;
import com.cisco.server.managedobjects.servicedomain.Region;
import com.cisco.server.managedobjects.servicedomain.Sensor;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.map.RfPredictionServiceHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Holds no per-request state: each method reads and writes persistent objects through
 * configService, so one shared instance serves every caller.
 */
public class MapService implements CommonErrorCodes, ManagedObjectsErrorCodes
{
	
    /**
     * Smallest change in width or length, in the domain's own units, that makes
     * updateServiceDomain rescale a domain's contents; 100.0 to 100.05 is saved as is, while 100.0
     * to 100.2 triggers rescaling.
     */
    private static final double TOLERANCE = 0.1;	
	public static final String START_TIME_PROPERTY_KEY = "aes.starttime";	
	/**
	 * Captured when the singleton is constructed, so ConfigurationService must already be
	 * available before createInstance is called.
	 */
	private ConfigurationService configService = ConfigurationService.getInstance();
	/**
	 * Volatile so that getInstance's unsynchronized first read sees a fully constructed object
	 * once createInstance has published it.
	 */
	private static volatile MapService instance = null;
	/**
	 * Guards creation of the singleton and also serves as the wait/notify monitor that getInstance
	 * blocks on.
	 */
	private static final Object _initMonitor = new Object();   
	/**
	 * SimpleDateFormat is not thread-safe; it is used only inside the synchronized
	 * logMatlabException, which serializes access. The pattern yields timestamps that contain only
	 * digits and underscores, so they fit in a file name.
	 */
	private static final DateFormat df = new SimpleDateFormat("MM_dd_yyyy__HH_mm_ss");

	/**
	 * Domain type codes passed to Exprs.in by getChildDomainNames; preProcessMove checks the same
	 * two codes, 2 and 5, when looking for name clashes.
	 */
	private static final Object[] DOMAIN_TYPES = new Object[] {new Integer(5), new Integer(2)}; 
	/**
	 * MapService
	 * 
	 *
	 */ 
	private MapService()
	{
		// Runs the start-up repair synchronously, so createInstance does not return, and
		// getInstance waiters are not released, until hierarchy names have been processed and the
		// alarm propagation thread has been started.
		initialize();
	}
	
	/**
	 * initialize
	 * Initialize call for this object
	 * 
	 * @return void
	 */ 
	private void initialize(){
		//Fills in the hierarchy names of service domains whose hierarchy name is still empty.
		UserTransaction utx = null;
		try
		{
			// All hierarchy-name updates share one transaction; the commit flag is set only after
			// the loop, so an exception on any domain leaves end() called without it, and the
			// error is only logged.
			utx = PersistenceService.getInstance().beginTransaction("MapService.initialize");
			
			// Selects non-root domains whose stored hierarchy name is the empty string, so domains
			// that already have a name are never touched.
			ExpressionList list = Exprs.andList();
			list.add(Exprs.eq("isRootDomain", Boolean.FALSE));
			list.add(Exprs.eq("heirarchyName", ""));
			QueryCriteria qc = new QueryCriteria(ServiceDomain.class).setExpression(list);
			List sdList = configService.getObjectsByQuery(qc);
			int counter = sdList.size();
			for(int i =0; i<counter ; i++){
				ServiceDomain sd = (ServiceDomain)sdList.get(i);

				if((sd!=null) && (!sd.getIsRootDomain())){
					ServiceDomain parent = (ServiceDomain) sd.getParent();
					// The name is built from up to three levels, stopping at the first root
					// ancestor: floor F2 in B1 in HQ under the root becomes 'HQ > B1 > F2'; if B1
					// sat directly under the root it would be 'B1 > F2', and a domain directly
					// under the root gets just its own name.
					sd.setHeirarchyName(sd.getDomainName()); // Default
					if(parent!=null && (!parent.getIsRootDomain())){
						sd.setHeirarchyName(parent.getDomainName() + " > " + sd.getDomainName());
						ServiceDomain grandparent = (ServiceDomain) parent.getParent();
						if(!grandparent.getIsRootDomain()){
							sd.setHeirarchyName(grandparent.getDomainName() + " > " + parent.getDomainName() + " > " + sd.getDomainName());}
					}

				}else{
					sd.setHeirarchyName("");
				}
				// Every selected domain is written back inside the same transaction, whichever
				// branch set its name.
				configService.updateObject(sd);
			}
			utx.setCommitOnEnd(true);
		}
		catch(Exception e){
			AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, 
					"Exception while updating the hierarchy Name in Map Service", e.getMessage());
		}
		finally
		{
			try{
				if(utx != null)
					utx.end();
			}catch(TransactionException e)
			{
				AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, 
						"Exception while updating the hierarchy Name in Map Service", e.getMessage());
			}
		}
		
		// Runs after the transaction has ended, whether or not the repair succeeded, so a failure
		// above never prevents the alarm propagation from starting.
		fixAlarmStatus();
	}
	
	
	/**
	 * Collects the ids of every non-root domain of type 1 and hands them to startAlarmPropagation;
	 * a query failure is logged and no propagation is started.
	 */
	private void fixAlarmStatus()
	{
		
		QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
		qc.setExpression(Exprs.eq("domainType", 1)
											.and(Exprs.eq("isRootDomain", Boolean.FALSE)));

		Set<Long> sdCampusOids = new HashSet<Long>();
		try
		{
			List<ServiceDomain> campusList = (List<ServiceDomain>)configService.getObjectsByQuery(qc);
			
			if(campusList != null)
			{
				for(ServiceDomain sd : campusList)
					sdCampusOids.add(sd.getObjectId());
			}
			
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Exception retrieving Campus from DB. Status propagation failed", e.getMessage());
			return;
		}

		// startAlarmPropagation only starts a daemon thread and returns, so the elapsed time
		// logged below covers launching the work, not the propagation itself.
		long startTime = System.currentTimeMillis();
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Propagating Alarms");
		
		startAlarmPropagation(sdCampusOids);
		
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Alarm Propagation completed", 
				String.valueOf(System.currentTimeMillis() - startTime));
		
	}
	
	/**
	 * Idempotent: later calls find instance already set and do nothing. notifyAll releases every
	 * thread parked in getInstance's wait loop.
	 */
	public static void createInstance(){
		synchronized(_initMonitor){
			if(instance == null){
				instance = new MapService();
				_initMonitor.notifyAll();
			}
		}		
	}
	
	
	/**
	 * Blocks until createInstance has run instead of creating the instance itself, so a caller
	 * that arrives first waits indefinitely. Interrupts are swallowed and the loop re-checks, so
	 * an interrupted thread keeps waiting.
	 */
	public static MapService getInstance(){
		if(instance ==null) {
			synchronized(_initMonitor)
			{
				// The while loop, rather than a single wait, also guards against spurious
				// wake-ups.
				while (instance == null)
				{
					try { _initMonitor.wait(); }
					catch (InterruptedException ie) {}
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * Builds the monitor view for one domain by branching on its type. Type 1 only records its
	 * child list. Types 4 and 5 fill per-radio entries for the domain's own APs through one of the
	 * floor helpers. Type 2 builds one child MapMonitorInfo per direct sub-domain. Air-quality
	 * figures are then attached to the top-level radio list.
	 */
	public MapMonitorInfo getMapMonitorInfo(long serviceDomainID, MapMonitorFilter filter) throws RemoteException, 
		ObjectNotFoundException, InvalidArgumentException,
		DeviceUnreachableException, IllegalOperationException, 
		SnmpOperationException, InternalException, com.cisco.rfeng.MatlabIfException
	{
		long startTime = System.currentTimeMillis();
		
		MapMonitorInfo mapMonitorInfo = new MapMonitorInfo(serviceDomainID);
        
        mapMonitorInfo.serviceDomain = configService.getObjectById(ServiceDomain.class, serviceDomainID);
               
        if(mapMonitorInfo.serviceDomain.getDomainType() == 1)
        { 
        	// Type 1 matches none of the branches below, so apart from this child list no radio
        	// data is gathered for it.
        	mapMonitorInfo.campusChildrenDomainList = mapMonitorInfo.serviceDomain.getServiceDomains();
        }
        if(mapMonitorInfo.serviceDomain.getDomainType() == 5 || 
        		mapMonitorInfo.serviceDomain.getDomainType() == 4)
        {
        	QueryCriteria apListCriteria = new QueryCriteria(BaseAp.class);
        	apListCriteria.setExpression(Exprs.eq("lazyServiceDomain", mapMonitorInfo.serviceDomain));
            apListCriteria.addAscending("lradName");
            
        	mapMonitorInfo.lrads = configService.getObjectsByQuery(apListCriteria);
            // A basic-info request stops here with just the domain and its APs: no per-radio
            // entries, heat maps or air-quality values are produced.
            if(filter.getOnlyBasicInfo)
            {
            	mapMonitorInfo.lrads = mapMonitorInfo.serviceDomain.getAps();
            	return mapMonitorInfo;
            }
    		
    		// fetchFromDevice chooses live device reads over stored values; both helpers fill
    		// dot11LradIfs and may generate heat maps.
    		if(filter.fetchFromDevice)
    			getFloorInfoFromDevice(mapMonitorInfo, filter);
    		else
        		getFloorInfoFromDB(mapMonitorInfo, filter);
        }
        else if(mapMonitorInfo.serviceDomain.getDomainType() == 2)
        {
        	// For type 2, each direct child gets its own MapMonitorInfo in floorMonitorInfoList,
        	// while the parent's dot11LradIfs receives nothing from this branch.
        	List serviceDomainList = mapMonitorInfo.serviceDomain.getServiceDomains();
        	for(int i =0; i < serviceDomainList.size() ; i++)
        	{
        		ServiceDomain childServiceDomain = (ServiceDomain) serviceDomainList.get(i);
        		MapMonitorInfo childMapMonitorInfo = new MapMonitorInfo(childServiceDomain.getObjectId());
        		childMapMonitorInfo.serviceDomain = childServiceDomain;
        		
        		QueryCriteria qCriteria = new QueryCriteria(BaseAp.class);
        		qCriteria.setExpression(Exprs.eq("lazyServiceDomain", childServiceDomain));      		
	            qCriteria.addAscending("lradName");
	            // Each child's AP list keeps the lradName ordering from this query.
	            childMapMonitorInfo.lrads = ConfigurationService.getInstance().getObjectsByQuery(qCriteria);

	            List baseRadios;
	            for(int j = 0; j <  childMapMonitorInfo.lrads.size(); j++)
	            {
	            	baseRadios = ((BaseAp)childMapMonitorInfo.lrads.get(j)).getBaseRadios();
	            	for(int k = 0; k < baseRadios.size() ; k++)
	            	{
	            		BaseRadio baseRadio = (BaseRadio) baseRadios.get(k);	
	            		// A radio of ifType 2 is kept only when the filter asks for dot11a data,
	            		// and ifType 1 only for dot11b; other interface types are dropped. The
	            		// BaseRadio itself is stored in the child's list.
	            		if((baseRadio.getIfType() == 2) && (filter.getDot11aInfo)){
	            			MapLradIfInfo mapLradIfInfo = new MapLradIfInfo();
	            			mapLradIfInfo.setBaseRadio(baseRadio);
		            		childMapMonitorInfo.dot11LradIfs.add(baseRadio);
	            		}
	            		else if((baseRadio.getIfType() == 1) && (filter.getDot11bInfo)){
	            			MapLradIfInfo mapLradIfInfo = new MapLradIfInfo();
	            			mapLradIfInfo.setBaseRadio(baseRadio);
		            		childMapMonitorInfo.dot11LradIfs.add(baseRadio);
	            		}
	            	}
	            }
        		mapMonitorInfo.floorMonitorInfoList.add(childMapMonitorInfo);
        	}
        	
        }
		
		// setAirQuality casts every element to MapLradIfInfo, so this list must hold only such
		// entries when this line runs.
		setAirQuality(mapMonitorInfo.dot11LradIfs);

		AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
				"Leaving getMonitorMapInfop. Total Time in this Method " + 
				(System.currentTimeMillis() - startTime));
	
		return mapMonitorInfo;
	}

	/**
	 * Builds RSSI heat maps only when getRssiHeatmaps is set, one per enabled band, from the radio
	 * lists the caller selected, using the filter's rssiCutOff. Each result's imageFileName is
	 * stored as that band's URL field on the monitor info.
	 */
	private void generateHeatmapForIosAps(MapMonitorInfo mapMonitorInfo,
			MapMonitorFilter mapMonitorFilter,
			List<BaseRadio> selectedDot11aBaseRadiosWithCoverage,
			List<BaseRadio> selectedDot11bBaseRadiosWithCoverage)
			throws ObjectNotFoundException, InvalidArgumentException,
			DeviceUnreachableException, SnmpOperationException,
			InternalException, MatlabIfException {
		if(mapMonitorFilter.getRssiHeatmaps)
		{
			if(mapMonitorFilter.getDot11aInfo){
				mapMonitorInfo.dot11aRssiHeatmapUrl = 
					RfPredictionServiceHelper.getInstance().getServiceDomainHeatMapForGivenLradIfList(mapMonitorInfo.serviceDomain,
							selectedDot11aBaseRadiosWithCoverage, mapMonitorFilter.rssiCutOff).imageFileName;
			}
			if(mapMonitorFilter.getDot11bInfo){
				mapMonitorInfo.dot11bRssiHeatmapUrl = RfPredictionServiceHelper.getInstance().
					getServiceDomainHeatMapForGivenLradIfList(mapMonitorInfo.serviceDomain,
							selectedDot11bBaseRadiosWithCoverage, mapMonitorFilter.rssiCutOff).imageFileName;
			}
			
		}
	}
	
	
	/**
	 * getFloorInfoFromDevice - Retrieves Floor RF Info Using SNMP
	 * 
	 * @param 
	 * 		mapMonitorInfo - MapMonitorInfo object that receives the retrieved details
	 */ 
	private void getFloorInfoFromDevice(MapMonitorInfo mapMonitorInfo, MapMonitorFilter mapMonitorFilter) throws ObjectNotFoundException, 
	InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException,IllegalOperationException, MatlabIfException
	{
		int ifType  =0;
		List lradIfListInDevice = new ArrayList();
		long startTime = System.currentTimeMillis();
		List iosRadioListInDevice = new ArrayList();
		
		MapLradIfInfo mapLradIfInfo;	
		
		mapMonitorInfo.lrads = mapMonitorInfo.serviceDomain.getAps();


		// Splits every radio into LradIf and IosRadio lists by runtime class; radios of any other
		// class get no entry in dot11LradIfs and never reach a heat map.
		for(int i=0; i< mapMonitorInfo.lrads.size(); i++)
		{
			List baseRadios = ((BaseAp)mapMonitorInfo.lrads.get(i)).getBaseRadios();
			for(int j=0; j< baseRadios.size(); j++)
			{
				BaseRadio currentBaseRadio = (BaseRadio)baseRadios.get(j);
				if (currentBaseRadio instanceof LradIf)
					lradIfListInDevice.add(currentBaseRadio);
				else if (currentBaseRadio instanceof IosRadio)
				{
					iosRadioListInDevice.add(currentBaseRadio);
				}
			}
		}
		
		List dot11aCurrentSelectedBaseRadios = new ArrayList();	
		List dot11bCurrentSelectedBaseRadios = new ArrayList();
		// Per-call caches of each switch's band configuration keyed by switch IP address, so
		// radios sharing a switch cause one device read per band; six dot11a radios on two
		// switches produce two reads.
		Map dot11aConfigRetrieved = new HashMap();
		Map dot11bConfigRetrieved = new HashMap();
		

		//Retrieve  only AdminStatus from Switch.	- for deciding whether to heat map or not.
		List attributeNames = new ArrayList();
		// Only adminStatus is read back for the switch band configs, which keeps each cache fill
		// to a single attribute.
		attributeNames.add("adminStatus");

		
		
		//  Retrieve from Device from common Params from IOS Radio		
		
		if((iosRadioListInDevice.size()  != 0))
		{			
			IosRadio baseRadioInDevice;

			// IOS radios and their parent APs are read from the device one at a time, two device
			// calls per radio; the AP copy supplies the MAC address compared against
			// selectedApKeys.
			for(int i=0; i < iosRadioListInDevice.size(); i++)
			{
				
				IosRadio baseRadio = (IosRadio)iosRadioListInDevice.get(i);
				IosAp baseAp = (IosAp) baseRadio.getParent();				
				mapLradIfInfo = new MapLradIfInfo();
				// The device-read object returned here, not the stored radio, goes into the map
				// entry and the selection lists.
				baseRadioInDevice = (IosRadio) baseRadio.getPropertiesFromDevice();
				IosAp baseApInDevice = (IosAp) baseAp.getPropertiesFromDevice();				
				mapLradIfInfo.setBaseRadio(baseRadioInDevice);
				ifType = baseRadioInDevice.getIfType();
				
				if(ifType == 2)
				{
					mapMonitorInfo.dot11LradIfs.add(mapLradIfInfo);
					// With selectedApKeys null, every radio of the band is selected for the heat
					// map; otherwise only radios whose AP MAC is in the set. No admin-status check
					// applies on this IOS path.
					if((mapMonitorFilter.selectedApKeys != null) && mapMonitorFilter.selectedApKeys.contains(baseApInDevice.getMacAddress()) )
						dot11aCurrentSelectedBaseRadios.add(baseRadioInDevice);
					else if(mapMonitorFilter.selectedApKeys == null)
						dot11aCurrentSelectedBaseRadios.add(baseRadioInDevice);
					// IOS radios take their client count from the device-read radio.
					mapLradIfInfo.setNumberOfClients(baseRadioInDevice.getNumberOfClients());
				}
				else if(ifType == 1)
				{
					mapMonitorInfo.dot11LradIfs.add(mapLradIfInfo);
					if((mapMonitorFilter.selectedApKeys != null) && mapMonitorFilter.selectedApKeys.contains(baseApInDevice.getMacAddress()) )
						dot11bCurrentSelectedBaseRadios.add(baseRadioInDevice);
					else if(mapMonitorFilter.selectedApKeys == null)
						dot11bCurrentSelectedBaseRadios.add(baseRadioInDevice);
					mapLradIfInfo.setNumberOfClients(baseRadioInDevice.getNumberOfClients());
				}				
				
			}			
		}		
        
		if((lradIfListInDevice.size() != 0))
		{			 
        
	        // Attribute groups requested in one bulk device call. LradIf operStatus and powerLevel
	        // are always included. Admin status, channel, load, profile-state and 802.11n groups
	        // are added only when getLradIfStats is set. The class names registered here are the
	        // ones matched when the reply is parsed below.
	        Vector classPropertyVector = new Vector();	  		

	        
	        ClassProperties lradIfClassProperties = new ClassProperties("LradIf");
	        lradIfClassProperties.addAttributeName("operStatus");
	        lradIfClassProperties.addAttributeName("powerLevel");
	        classPropertyVector.add(lradIfClassProperties);

	        // Without getLradIfStats only power level and oper status are requested, so the load,
	        // profile and client fields of each entry are not set on this path.
	        if(mapMonitorFilter.getLradIfStats)
	        {
		        lradIfClassProperties.addAttributeName("adminStatus");
		        lradIfClassProperties.addAttributeName("channelNumber");
		        
		        ClassProperties lradIfLoadStatsClassProperties = new ClassProperties("LradIfLoadParameters");
		        lradIfLoadStatsClassProperties.addAttributeName("numberOfPoorClients");
		        lradIfLoadStatsClassProperties.addAttributeName("rxUtilization");
		        lradIfLoadStatsClassProperties.addAttributeName("txUtilization");
		        lradIfLoadStatsClassProperties.addAttributeName("channelUtilization");
		        classPropertyVector.add(lradIfLoadStatsClassProperties);

		        ClassProperties lradIfProfileStateClassProperties = new ClassProperties("LradIfProfileStates");
		        lradIfProfileStateClassProperties.addAttributeName("loadProfileState");
		        lradIfProfileStateClassProperties.addAttributeName("interferenceProfileState");
		        lradIfProfileStateClassProperties.addAttributeName("noiseProfileState");
		        lradIfProfileStateClassProperties.addAttributeName("coverageProfileState");
		        classPropertyVector.add(lradIfProfileStateClassProperties);
		        
		        ClassProperties lradIfDot11ClassProperties = new ClassProperties("LradIfDot11n");
		        lradIfDot11ClassProperties.addAttributeName("ifType11nCapable");
		        classPropertyVector.add(lradIfDot11ClassProperties);
	        }		        
	        
	        long stime = System.currentTimeMillis();
	        // One call covers all LradIfs; each returned ObjectValuesFromDevice pairs a persistent
	        // LradIf with per-class attribute maps and a status that is treated below as a failed
	        // read when non-zero.
	        List retrievedLradIfList = MonitorService.getInstance().getAttributeValuesOfClassGroupFromDevice(
	        		lradIfListInDevice, classPropertyVector);
	        
	        AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR,
					"SNMP Retreival Time  to retreive Lrad Info is " + 
					(System.currentTimeMillis() - stime));
	        		        		        
	        // Results are processed in the order the bulk call returns them, each producing a new
	        // MapLradIfInfo.
	        for(int i = 0; i < retrievedLradIfList.size(); i++)
	        {           
	            ObjectValuesFromDevice objValuesfromDevice =	                	
	                (ObjectValuesFromDevice)retrievedLradIfList.get(i);
	            
	            LradIf lradIfOrgDevice = (LradIf)objValuesfromDevice.getPersistentObject();
	            
	            mapLradIfInfo = new MapLradIfInfo();
	            mapLradIfInfo.setLradIf(lradIfOrgDevice);
	            
	            // The parent Lrad supplies the associated switch and the overall status shown for
	            // this radio.
	            Lrad lradParent = (Lrad) lradIfOrgDevice.getParent();
	                        
	            Switch sw = lradParent.getAssociatedSwitch();
	            mapLradIfInfo.setSwitchStatus(sw);
	            mapLradIfInfo.setStatus(lradParent.getStatus());
	            
	            // A failed read still adds the entry so the radio appears on the map, marked not
	            // associated when it has no switch and unreachable otherwise; it is never selected
	            // for a heat map and no attributes are parsed for it.
	            if(objValuesfromDevice.getStatus() != 0)	            	
	            {
	            	mapMonitorInfo.dot11LradIfs.add(mapLradIfInfo);
	            	if(sw == null)
	            	{
	            		mapLradIfInfo.setIsAssociated(false);
	            	}
	            	else
	            		mapLradIfInfo.setIsReachable(false);
	            }
	            else
	            {
	            	 /** Get Config Status from corresponding Switch */
	            	if(mapLradIfInfo.getIfType() == 2)
	    	        {
	            		// Reads only the first dot11a config of the radio's switch from the device
	            		// and caches it by switch IP for later radios on the same switch; this
	            		// branch dereferences sw.
	            		Dot11aConfig dot11aConfigFromSw =
	            			(Dot11aConfig)dot11aConfigRetrieved.get(sw.getDeviceIpAddress());	                
	                   
	                	if(dot11aConfigFromSw == null)
	                	{
	                		dot11aConfigFromSw = (Dot11aConfig)
	                			((Dot11aConfig)sw.getDot11aConfigs().get(0)).getPropertiesFromDevice(attributeNames);
	                		dot11aConfigRetrieved.put(sw.getDeviceIpAddress(), dot11aConfigFromSw);	                		
	                	}	                		                
	                	
	                	mapLradIfInfo.setDot11AdminStatus(dot11aConfigFromSw.getAdminStatus());	                    
	    	        }
	    	        else
	    	        {
	            		// Any ifType other than 2 takes the dot11b config, including types that
	            		// the selection step below ignores.
	            		Dot11bConfig dot11bConfigFromSw =
	            			(Dot11bConfig)dot11bConfigRetrieved.get(sw.getDeviceIpAddress());	                
	                   
	                	if(dot11bConfigFromSw == null)
	                	{
	                		dot11bConfigFromSw = (Dot11bConfig)
	                			((Dot11bConfig)sw.getDot11bConfigs().get(0)).getPropertiesFromDevice(attributeNames);
	                		dot11bConfigRetrieved.put(sw.getDeviceIpAddress(), dot11bConfigFromSw);	                		
	                	}	                		                
	                	
	                	mapLradIfInfo.setDot11AdminStatus(dot11bConfigFromSw.getAdminStatus());	    	        	
	    	        }
	            	/** End of Getting Config Status from corresponding Switch */
	            	
	            	if(mapLradIfInfo.getIfType() == 2)
		            {
		            	mapMonitorInfo.dot11LradIfs.add(mapLradIfInfo);
		            	// A radio is heat-mapped only if its band is enabled on the switch (admin
		            	// status 1) and, when selectedApKeys is given, its MAC is in the set; the
		            	// status test repeats this branch's own condition.
		            	if((mapMonitorFilter.selectedApKeys != null) &&
		            			mapMonitorFilter.selectedApKeys.contains(lradIfOrgDevice.getMacAddress()) && 
		            			(objValuesfromDevice.getStatus() == 0) &&
		            			(mapLradIfInfo.getDot11AdminStatus() == 1))
		            		dot11aCurrentSelectedBaseRadios.add(lradIfOrgDevice);		        
		            	else if((mapMonitorFilter.selectedApKeys == null) &&
		            			(objValuesfromDevice.getStatus() == 0) &&
		            			(mapLradIfInfo.getDot11AdminStatus() == 1)) 
		            		dot11aCurrentSelectedBaseRadios.add(lradIfOrgDevice);
		            }
		            else if(mapLradIfInfo.getIfType() == 1)
		            {
		            	mapMonitorInfo.dot11LradIfs.add(mapLradIfInfo);
		            	if((mapMonitorFilter.selectedApKeys != null) &&
		            			mapMonitorFilter.selectedApKeys.contains(lradIfOrgDevice.getMacAddress()) &&
		            			(objValuesfromDevice.getStatus() == 0) &&
		            			(mapLradIfInfo.getDot11AdminStatus() == 1))
		            		dot11bCurrentSelectedBaseRadios.add(lradIfOrgDevice);
		            	else if((mapMonitorFilter.selectedApKeys == null) && 
		            			(objValuesfromDevice.getStatus() == 0) &&
		            			(mapLradIfInfo.getDot11AdminStatus() == 1))
		            		dot11bCurrentSelectedBaseRadios.add(lradIfOrgDevice);
		            						            	
		            }
		            
	                
	                // Dispatches on each returned class name; groups that were not requested never
	                // appear, so their setters are simply not called.
	                List classObjectsList = objValuesfromDevice.getClassObjectsList();
	                for(int j = 0; j < classObjectsList.size(); j++)
	                {
	                	ClassObjects classObject = (ClassObjects)classObjectsList.get(j);
	                	String tmpClassName = classObject.getClassName();
	                	Map attValues = classObject.getAttributeValues();
                        
	                	// An empty or null class name is logged and skipped without aborting the
	                	// other groups for this radio.
	                	if((tmpClassName==null) || (tmpClassName.length()==0))
	                	{
	                		AesLogImpl.getInstance().error(AesLog.LOG_MONITOR, "Invalid Class Type received from Device");
	                		continue;
	                	}
	                	else if(tmpClassName.equals("LradIf"))
	                	{
	                		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "Parsing Attributes for", "LradIf");
	                		Object attValueObject = attValues.get("powerLevel");
	                		// Power level and oper status are written both to the persistent
	                		// LradIf copy and to the map entry; missing or unparsable values
	                		// become 0 through getIntValueFromAttrib.
	                		lradIfOrgDevice.setPowerLevel(getIntValueFromAttrib(attValueObject, "LradIf", "powerLevel"));
	                		attValueObject = attValues.get("operStatus");
	                		lradIfOrgDevice.setOperStatus(getIntValueFromAttrib(attValueObject, "LradIf", "operStatus"));	      							
	                		
	                		mapLradIfInfo.setPowerLevel(getIntValueFromAttrib(attValues.get("powerLevel"), "LradIf", "powerLevel"));
	                		mapLradIfInfo.setOperStatus(getIntValueFromAttrib(attValues.get("operStatus"), "LradIf", "operStatus"));
	                		
	                		// The client count comes from MonitorService rather than device
	                		// attributes: mobile stations on this AP MAC and slot whose status is
	                		// 2 or 3 are counted. A lookup failure is logged and leaves the list
	                		// empty, so the count is 0.
	                		if (mapMonitorFilter.getLradIfStats){
	                			List lradIfClientsList = new ArrayList();
	                			try{
	                				MobileStationFilter mobileStationFilter = new MobileStationFilter();
	                				mobileStationFilter.lradMacAddress = lradParent.getMacAddress();
	                				mobileStationFilter.lradIfSlotId = lradIfOrgDevice.getSlotId();
									AesLogImpl.getInstance().error(AesLog.LOG_MONITOR,
											"Finding Clients for Lrad ", lradParent.getMacAddress(), 
											"Slot:", lradIfOrgDevice.getSlotId());
									List allMobileStationsList = MonitorService.getInstance().getMobileStations(mobileStationFilter);									
									if(allMobileStationsList != null && !allMobileStationsList.isEmpty()){
										Iterator msIt = allMobileStationsList.iterator();
										while(msIt.hasNext()){
											BsnMobileStation gms = (BsnMobileStation)msIt.next();
											if(gms.getStatus()==2 || gms.getStatus()==3){
												lradIfClientsList.add(gms);	
											}
										}
									}
									
	                			}
	                			catch(Exception e){
	                				AesLogImpl.getInstance().error(AesLog.LOG_MONITOR,
											"Exception Finding Clients for Lrad ", lradParent.getMacAddress(), 
											"Slot:", lradIfOrgDevice.getSlotId(), "Cause", e.getMessage()); 
									AesLogImpl.getInstance().throwing(e);
	                			}
	                			mapLradIfInfo.setNumberOfClients(lradIfClientsList.size());
	                			
	                			attValueObject = attValues.get("channelNumber");
	                			// Channel and admin status are parsed only with stats enabled,
	                			// matching the attributes added to the request.
	                			mapLradIfInfo.setChannelNumber(getIntValueFromAttrib(attValueObject, "LradIf", "channelNumber"));
	                			
	                			attValueObject = attValues.get("adminStatus");
	                			mapLradIfInfo.setAdminStatus(getIntValueFromAttrib(attValueObject, "LradIf", "adminStatus"));
	                	
	                		}
	                		continue;
	                	}
	                	else if(tmpClassName.equals("LradIfProfileStates"))
	                	{
	                		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "Parsing Attributes for", "LradIfProfileStates");
	                		Object attValueObject = attValues.get("loadProfileState");
	                		// Profile states are copied into the map entry only, not onto the
	                		// persistent LradIf.
	                		mapLradIfInfo.setLoadProfileState(getIntValueFromAttrib(attValueObject, "LradIfProfileStates", "loadProfileState"));
	                	    attValueObject = attValues.get("noiseProfileState");
	                		mapLradIfInfo.setNoiseProfileState(getIntValueFromAttrib(attValueObject, "LradIfProfileStates", "noiseProfileState"));
	                	    attValueObject = attValues.get("interferenceProfileState");
	                		mapLradIfInfo.setInterferenceProfileState(getIntValueFromAttrib(attValueObject, "LradIfProfileStates", "interferenceProfileState"));
	                	    attValueObject = attValues.get("coverageProfileState");
	                		mapLradIfInfo.setCoverageProfileState(getIntValueFromAttrib(attValueObject, "LradIfProfileStates", "coverageProfileState"));
	                		
	                	    continue;
	                	}
	                	else if(tmpClassName.equals("LradIfLoadParameters"))
	                	{
	                		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "Parsing Attributes for", "LradIfLoadParameters");
	                		Object attValueObject = attValues.get("numberOfPoorClients");
	                		mapLradIfInfo.setNumberOfPoorClients(getIntValueFromAttrib(attValueObject, "LradIfLoadParameters", "numberOfPoorClients"));
	                		attValueObject = attValues.get("rxUtilization");
	                		mapLradIfInfo.setRxUtilization(getIntValueFromAttrib(attValueObject, "LradIfLoadParameters", "rxUtilization"));
	                		attValueObject = attValues.get("txUtilization");
	                		mapLradIfInfo.setTxUtilization(getIntValueFromAttrib(attValueObject, "LradIfLoadParameters", "txUtilization"));
	                		attValueObject = attValues.get("channelUtilization");
	                		mapLradIfInfo.setChannelUtilization(getIntValueFromAttrib(attValueObject, "LradIfLoadParameters", "channelUtilization"));
	                		
	                	    continue;
	                	}
	                	else if(tmpClassName.equals("LradIfDot11n"))
	                	{
	                		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "Parsing Attributes for", "LradIfDot11n");
	                		Object attValueObject = attValues.get("ifType11nCapable");
	                		// Missing or unrecognised values read as false through
	                		// getBoolValueFromAttrib.
	                		mapLradIfInfo.setDot11nCapable(getBoolValueFromAttrib(attValueObject, "LradIfDot11n", "ifType11nCapable"));
	                	}
	                }
	            } 
	            
	           
	        }  // end of for loop       
		}
        // Runs even when no radios were collected; the selection lists are then empty.
        generateHeatmapForIosAps(mapMonitorInfo, mapMonitorFilter, dot11aCurrentSelectedBaseRadios, dot11bCurrentSelectedBaseRadios);
		AesLogImpl.getInstance().trace(AesLog.LOG_CONFIG,
				"Leaving getFloorInfoFromDevice. Total Time in this Method " + 
				(System.currentTimeMillis() - startTime));
	
		
	}
		
	/**
	 * getIntValueFromAttrib
	 * Getting Integer Value for a particular Attribute
	 *  
	 * @param 
	 *  AttributeValue Object - Object
	 *  String className;
	 *  String attributeName;
	 * @return int
	 */	
	private int getIntValueFromAttrib(Object attvalueObject, String className, String attributeName)
	{
		// Converts an attribute value to int with 0 as the fallback: null gives 0, Integer 7 gives
		// 7, String "42" gives 42, String "abc" makes parseInt throw and is logged and gives 0,
		// and any other type such as Long gives 0 because neither branch matches.
		int attributeValue = 0;
		
		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "Parsing Int Value for Attribute", className+ "." + attributeName);

		if(attvalueObject == null)
			return attributeValue;
		
		try
		{
			if(attvalueObject instanceof Integer) 
				attributeValue = ((Integer)attvalueObject).intValue();
			else if (attvalueObject instanceof String)
				attributeValue = Integer.parseInt((String)attvalueObject);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "Exception parsing Int Value from Attrib", className + "." + attributeName,
					"From Object", attvalueObject, "Message:", e.getMessage(), "Returning Default Value");
			// attributeValue variable already set to default value 0 
		}
						
		return attributeValue;
	}
		
	
	/** getBoolValueFromAttrib - Getting boolean Value for an attribute from Device */
	private boolean getBoolValueFromAttrib(Object attvalueObject, String className, String attributeName)
	{
		// Boolean.parseBoolean never throws and accepts only "true" in any letter case, so "TRUE"
		// gives true while "yes" or "1" gives false; null and any value that is neither Boolean
		// nor String also give false.
		boolean attributeValue = false;
		
		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "Parsing Boolean Value for Attribute", className+ "." + attributeName);

		if(attvalueObject == null)
			return attributeValue;
		
		try
		{
			if(attvalueObject instanceof Boolean) 
				attributeValue = ((Boolean)attvalueObject).booleanValue();
			else if (attvalueObject instanceof String)
				attributeValue = Boolean.parseBoolean((String)attvalueObject);
		}
		catch(Exception e)
		{
			AesLogImpl.getInstance().trace(AesLog.LOG_CONFIG, "Exception parsing Int Value from Attrib", className + "." + attributeName,
					"From Object", attvalueObject, "Message:", e.getMessage(), "Returning Default Value");
			// attributeValue variable already set to default value false 
		}
						
		return attributeValue;
	}
	
	
	/**
	 * getFloorInfoFromDB, Retrieves Floor Level Information from DB 
	 * @param 
	 * 		mapMonitorInfo - MapMonitorInfo object, all the details are set on this Object
	 * 
	 */ 
	private void getFloorInfoFromDB(MapMonitorInfo mapMonitorInfo, MapMonitorFilter mapMonitorFilter) throws RemoteException, 
		ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException, com.cisco.rfeng.MatlabIfException
	{		
		long startTime = System.currentTimeMillis();
		
		mapMonitorInfo.lrads = mapMonitorInfo.serviceDomain.getAps();
	
		// Per-call caches of switch band configs keyed by switch IP; unlike the device path, the
		// config object is taken from the switch's stored list, not read from the device.
		Map dot11aConfigRetrieved = new HashMap();
		Map dot11bConfigRetrieved = new HashMap();
		List dot11aBaseRadiosListWithCoverage = new ArrayList();	
		List dot11bBaseRadiosListWithCoverage = new ArrayList();		
		// Reused for every radio's named query and cleared before each use.
		Map queryParams = new HashMap(); 
		

		for(int i=0; i< mapMonitorInfo.lrads.size(); i++)
		{
			BaseAp currentBaseAp = (BaseAp) mapMonitorInfo.lrads.get(i);			
			
			
			List baseRadios = currentBaseAp.getBaseRadios();
			MapLradIfInfo mapLradIfInfo;	
			int ifType  =0;
			int monitorOnlyMode = -1;
			
			Switch sw = null;
			boolean isCurrentBaseAPLrad = false;
			boolean wgbStatus = false;
			
			// Only Lrads carry a switch and a monitor-only mode; for other APs sw stays null and
			// monitorOnlyMode stays -1, which passes the mode test below.
			if(currentBaseAp instanceof Lrad)
			{
				isCurrentBaseAPLrad = true;	
				sw = ((Lrad)currentBaseAp).getAssociatedSwitch();	
				monitorOnlyMode = ((Lrad)currentBaseAp).getMonitorOnlyMode();
			}
			
			// IOS APs whose getWgbStatus is true never enter either coverage list.
			if(currentBaseAp instanceof IosAp)
			{
				wgbStatus = ((IosAp)currentBaseAp).getWgbStatus();
			}
			
			for(int j=0; j < baseRadios.size(); j++)
			{
				BaseRadio currRadio = (BaseRadio) baseRadios.get(j);
				// One MapLradIfInfo per radio, shared by reference between dot11LradIfs and the
				// later updates in this loop.
				mapLradIfInfo = new MapLradIfInfo();
				mapLradIfInfo.setBaseRadio(currRadio);
				mapLradIfInfo.setSwitchStatus(sw);
				
				if(currentBaseAp instanceof Lrad)
				{
					Lrad lrad = (Lrad) currentBaseAp;
					mapLradIfInfo.setStatus(lrad.getStatus());
				}
				
				ifType = currRadio.getIfType();		
				
				if(ifType == 2)
				{
					mapMonitorInfo.dot11LradIfs.add(mapLradIfInfo);
					// Heat-map selection: getWgbStatus must be false, at least one coordinate must
					// be other than -1, and the AP must be in selectedApKeys or, with no
					// selection, have monitorOnlyMode other than 1 and 4. An Lrad at (-1, 12) in
					// mode 4 with no selection is skipped, but is kept when named in
					// selectedApKeys, since the mode is not checked for explicit selections.
					if((wgbStatus == false) && (((mapMonitorFilter.selectedApKeys == null) && (monitorOnlyMode != 1) && (monitorOnlyMode != 4)) || 
							((mapMonitorFilter.selectedApKeys != null) && mapMonitorFilter.selectedApKeys.contains(currentBaseAp.getMacAddress())))
							&& ((currentBaseAp.getXcoordinate() != -1) || (currentBaseAp.getYcoordinate() != -1)))
						dot11aBaseRadiosListWithCoverage.add(currRadio);
					// The client count is the AP's stored dot11a total, not a per-radio figure.
					mapLradIfInfo.setNumberOfClients(currentBaseAp.getDot11aClientCount());
				}
				else if (ifType == 1)
				{
					mapMonitorInfo.dot11LradIfs.add(mapLradIfInfo);
					if((wgbStatus == false) && (((mapMonitorFilter.selectedApKeys == null) && (monitorOnlyMode != 1) && (monitorOnlyMode != 4)) || 
							((mapMonitorFilter.selectedApKeys != null) && mapMonitorFilter.selectedApKeys.contains(currentBaseAp.getMacAddress())))
							&& ((currentBaseAp.getXcoordinate() != -1) || (currentBaseAp.getYcoordinate() != -1)))
						dot11bBaseRadiosListWithCoverage.add(currRadio);
					mapLradIfInfo.setNumberOfClients(currentBaseAp.getDot11bClientCount());
				}				
				
									
				// An Lrad with no switch or an unreachable switch is flagged and skips the stats
				// and admin-status steps; it may stay in a coverage list, since removal happens
				// only in the skipped step.
				if(isCurrentBaseAPLrad) 
				{
					if(sw == null)
					{
						mapLradIfInfo.setIsAssociated(false);
						continue;
					}
					else if((sw != null) && (!sw.getReachable()))
					{
						mapLradIfInfo.setIsReachable(false);
						continue;
					}
				}	            	
				
				// Stats are read only for Lrads, whose radios are cast to LradIf; the first
				// profile-state object, if any, is attached.
				if (mapMonitorFilter.getLradIfStats && isCurrentBaseAPLrad)
				{
					List lradIfProfileStates = ((LradIf)currRadio).getLradIfProfileStatess();
					if (lradIfProfileStates.size() != 0)
						mapLradIfInfo.setLradIfProfileStates((LradIfProfileStates)lradIfProfileStates.get(0));
					
					LradIfLoadStats lradIfLoadStatsObjDb = null;
					List lradIfLoadStatsList = null;
					try
		        	{
						queryParams.clear();
						queryParams.put("macAddress", currRadio.getMacAddress());
						queryParams.put("slotId", new Integer(currRadio.getSlotId()));
						// Named query getLatestLradIfLoadStats keyed by radio MAC and slot; a
						// failure is logged and handled as if no stats were stored.
						lradIfLoadStatsList = ConfigurationService.getInstance().getObjectsByNamedQuery(
			        			"getLatestLradIfLoadStats", queryParams);
		        	}
		        	catch(Exception e)
		        	{
		        		AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL,
		        				"Exception while retreiving LradLoadStats", currentBaseAp.getMacAddress(), e);
		        	}

					if(lradIfLoadStatsList != null && !lradIfLoadStatsList.isEmpty())
						lradIfLoadStatsObjDb = (LradIfLoadStats)lradIfLoadStatsList.get(0);
					if(lradIfLoadStatsObjDb != null)
					{
						mapLradIfInfo.setNumberOfPoorClients(lradIfLoadStatsObjDb.getPoorCoverageClients());
						mapLradIfInfo.setRxUtilization(lradIfLoadStatsObjDb.getRxUtilization());			
						mapLradIfInfo.setTxUtilization(lradIfLoadStatsObjDb.getTxUtilization());			
						mapLradIfInfo.setChannelUtilization(lradIfLoadStatsObjDb.getChannelUtilization());
					}
					else
					{
						// -1 in all four load fields signals that no stored load stats exist, as
						// opposed to a measured 0.
						mapLradIfInfo.setNumberOfPoorClients(-1);
						mapLradIfInfo.setRxUtilization(-1);			
						mapLradIfInfo.setTxUtilization(-1);			
						mapLradIfInfo.setChannelUtilization(-1);
					}
					
				 	// Radios whose band is not enabled on the switch (admin status other than 1)
				 	// are taken back out of the coverage list; List.remove does nothing if the
				 	// radio was never added.
				 	if(mapLradIfInfo.getIfType() == 2)
			        {
			            Dot11aConfig dot11aConfigFromSw =
			                (Dot11aConfig)dot11aConfigRetrieved.get(sw.getDeviceIpAddress());			            			           
			           
			        	if(dot11aConfigFromSw == null)
			        	{
			        		// Only the switch's first stored config of each band is consulted.
			        		dot11aConfigFromSw = (Dot11aConfig) sw.getDot11aConfigs().get(0);
			        		dot11aConfigRetrieved.put(sw.getDeviceIpAddress(), dot11aConfigFromSw);	                				        		
			        	}
			            
			        	mapLradIfInfo.setDot11AdminStatus(dot11aConfigFromSw.getAdminStatus());
			        	
			        	if(mapLradIfInfo.getDot11AdminStatus() != 1)
			        		dot11aBaseRadiosListWithCoverage.remove(currRadio);
			        		            	
			        			        	
			        }
			        else if(mapLradIfInfo.getIfType() == 1)
			        {
			            Dot11bConfig dot11bConfigFromSw =
			                (Dot11bConfig)dot11bConfigRetrieved.get(sw.getDeviceIpAddress());			            
			            
			            if(dot11bConfigFromSw == null)
			            {
			            	dot11bConfigFromSw = (Dot11bConfig) sw.getDot11bConfigs().get(0);
			            	dot11bConfigRetrieved.put(sw.getDeviceIpAddress(), dot11bConfigFromSw);			            	
			            }
			    			            
	                	mapLradIfInfo.setDot11AdminStatus(dot11bConfigFromSw.getAdminStatus());
			    			            	
	                	if(mapLradIfInfo.getDot11AdminStatus() != 1)
	                	{
	                		dot11bBaseRadiosListWithCoverage.remove(currRadio);
	            		}
			        }
	                
				}		
			}
		}
		
		
		// Heat maps use the filtered lists, with the admin-status removals above already applied.
		generateHeatmapForIosAps(mapMonitorInfo, mapMonitorFilter, dot11aBaseRadiosListWithCoverage, dot11bBaseRadiosListWithCoverage);
				
		AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
				"Leaving getFloorInfoFromDB. Total Time in this Method " + 
				(System.currentTimeMillis() - startTime));

	}
	
	
	/**
	 * Moves the given APs to the domain under one transaction in ordered steps. Each AP's status
	 * is set to 5 and propagated while it still belongs to its current floors. Then its real
	 * status is restored, it is reassigned and propagation runs again for the new floors, and
	 * finally partition masks are recomputed. Every element of apIds must be a Long.
	 */
	public void assignAPsToServiceDomain(Collection<?> apIds, long domainId) throws java.lang.Exception
	{    
		// The first pass runs outside any lock or transaction, loading each AP only to collect its
		// MAC for locking and its id for the bulk fetch; a non-Long element makes the cast throw.
		Iterator iter = apIds.iterator();
		List macAddressList = new ArrayList();
		long[] idArray = new long[apIds.size()];
		int index = 0;
		
		while (iter.hasNext())
		{
		    long id = ((Long)iter.next()).longValue();
		    BaseAp detachedAp = configService.getObjectById(BaseAp.class, id);
		    macAddressList.add(detachedAp.getMacAddress());
		    idArray[index] = id;
		    index ++;
		}
		
		UserTransaction utx = null;

		try
		{
            AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "About to aquire lradTreeLock in assignAPsToServiceDomain", String.valueOf(domainId));
            
			// Locks are taken before the transaction begins and released in the innermost finally
			// after end(), so they cover the commit and are freed even when end() throws.
			configService.acquireLradTreeLocks(macAddressList, "MapService.assignAPsToServiceDomain");
			utx = PersistenceService.getInstance().beginTransaction("MapService.assignAPsToServiceDomain");
			// The list loaded inside the transaction is what gets modified; the copies from the
			// first pass are used only for their MACs.
			List attachedApList = configService.getObjectsByIds(BaseAp.class, idArray);
			ServiceDomain newDomain = configService.getObjectById(ServiceDomain.class, domainId);
			

			int[] oldApStatus = new int[attachedApList.size()];
			Set additionalDetachedIds = new HashSet();
			for(int i = 0; i < attachedApList.size(); i++)
			{
				BaseAp baseAp = (BaseAp)attachedApList.get(i);
				// Original statuses are kept by list position so the second loop restores them
				// onto the same objects.
				oldApStatus[i] = baseAp.getStatus();
				baseAp.setStatus(5);
				additionalDetachedIds.add(baseAp.getObjectId());
			}
			StatusCalculationHelper.propagateLradStatusToFloors(additionalDetachedIds);
			
			
			Set additionalAttachedIds = new HashSet();
			for(int i = 0; i < attachedApList.size(); i++)
			{
				BaseAp apToReassign = (BaseAp)attachedApList.get(i);
				apToReassign.setStatus(oldApStatus[i]);
				apToReassign.reassignServiceDomain(newDomain);
				additionalAttachedIds.add(apToReassign.getObjectId());
			}

			StatusCalculationHelper.propagateLradStatusToFloors(additionalAttachedIds);

			// Partition masks are recomputed once per AP, after both propagations, when each AP
			// already has its new domain.
			for(int i=0; i < attachedApList.size(); i++)
				((BaseAp)attachedApList.get(i)).computeAndPropagatePartitionMask(false);
			

			LocationService.getInstance().notifyChangeOnServiceDomain(newDomain);
			utx.setCommitOnEnd(true);
		} catch (TransactionException te)
		{
			// Only TransactionException is wrapped; any other exception propagates unchanged
			// through the declared throws Exception, still passing through the finally blocks.
			throw new InternalException("COMMON-1", te);
		} finally
		{
			try
			{
				if (utx != null)
					utx.end();
			} catch (TransactionException te)
			{
				throw new InternalException("COMMON-1", te);
			} finally
			{
				try
				{
					AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Freeing lradTreeLock in MapService:assignRadToServiceDomain", String.valueOf(domainId));  
					configService.freeLradTreeLocks(macAddressList);
				}
				catch(Exception e)
				{
					AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Error in freeing lradTreeLock", String.valueOf(domainId));
					AesLogImpl.getInstance().throwing(e);
				}
			}
		}
	}
	
    /**
     * Reassigns choke points to the domain in one transaction and notifies the location service;
     * no tree locks are taken. Each id must be a Long and is first loaded individually, then all
     * of them are fetched again inside the transaction.
     */
    public void assignChokePointsToServiceDomain(Collection<?> chkpointIds, long domainId) throws com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.InvalidArgumentException, com.cisco.server.common.errors.InternalException, com.cisco.server.common.errors.ValidationException, com.cisco.server.common.errors.IllegalOperationException
    {    
        Iterator iter = chkpointIds.iterator();

		long[] idArray = new long[chkpointIds.size()];
		
		List macAddressList = new ArrayList();
		int index = 0;
		
		while (iter.hasNext())
		{
		    long id = ((Long)iter.next()).longValue();
		    ChokePoint detachedCp = configService.getObjectById(ChokePoint.class, id);
		    macAddressList.add(detachedCp.getMacAddress());
		    idArray[index] = id;
		    index ++;
		}
			
		UserTransaction utx = null;

		try
		{
			utx = PersistenceService.getInstance().beginTransaction("MapService.assignChokePointsToServiceDomain");
			
			List attachedChokePointList = configService.getObjectsByIds(ChokePoint.class, idArray);
			
			ServiceDomain newDomain = configService.getObjectById(ServiceDomain.class, domainId);
			// Each attached choke point gets the same domain object loaded in this transaction.
			for (int i=0; i<attachedChokePointList.size(); i++)
				((com.cisco.server.managedobjects.bridge.ChokePoint)attachedChokePointList.get(i)).reassignServiceDomain(newDomain);
			
			utx.setCommitOnEnd(true);
			LocationService.getInstance().notifyChangeOnServiceDomain(newDomain);
		} catch (TransactionException te)
		{
			throw new InternalException("COMMON-1", te);
		} finally
		{
			try
			{
				if (utx != null)
					utx.end();
			} catch (TransactionException te)
			{
				throw new InternalException("COMMON-1", te);
			}
		}
    }

    
    /**
     * Same flow as assignChokePointsToServiceDomain, applied to Sensor objects.
     */
    public void assignLocationSensorsToServiceDomain(Collection<?> locationSensorIds, long domainId) throws com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.InvalidArgumentException, com.cisco.server.common.errors.InternalException, com.cisco.server.common.errors.ValidationException, com.cisco.server.common.errors.IllegalOperationException
    {    
        Iterator iter = locationSensorIds.iterator();

		long[] idArray = new long[locationSensorIds.size()];
		
		List macAddressList = new ArrayList();
		int index = 0;
		
		while (iter.hasNext())
		{
		    long id = ((Long)iter.next()).longValue();
		    Sensor detachedLs = configService.getObjectById(Sensor.class, id);
		    macAddressList.add(detachedLs.getMacAddress());
		    idArray[index] = id;
		    index ++;
		}

		UserTransaction utx = null;

		try
		{
			utx = PersistenceService.getInstance().beginTransaction("MapService.assignLocationSensorsToServiceDomain");
			
			List attachedLocationSensorList = configService.getObjectsByIds(Sensor.class, idArray);
			
			ServiceDomain newDomain = configService.getObjectById(ServiceDomain.class, domainId);
			for (int i=0; i<attachedLocationSensorList.size(); i++)
				((com.cisco.server.managedobjects.servicedomain.Sensor)attachedLocationSensorList.get(i)).reassignServiceDomain(newDomain);
			
			utx.setCommitOnEnd(true);
			LocationService.getInstance().notifyChangeOnServiceDomain(newDomain);
		} catch (TransactionException te)
		{
			throw new InternalException("COMMON-1", te);
		} finally
		{
			try
			{
				if (utx != null)
					utx.end();
			} catch (TransactionException te)
			{
				throw new InternalException("COMMON-1", te);
			}
		}
    }
        
	/**
	 * Looks up domains with isRootDomain true and returns the first one; if several match, the
	 * order from getObjectsByProperties decides. An empty result throws ObjectNotFoundException.
	 */
	public ServiceDomain getRootDomain() throws ObjectNotFoundException, InternalException
    {
	    Map expressionParameters = new HashMap();
	    expressionParameters.put("isRootDomain", Boolean.TRUE);
	    
        List rootDomainList = configService.getObjectsByProperties("ServiceDomain", expressionParameters);
        if (rootDomainList.size() > 0)
        {
            return (ServiceDomain) rootDomainList.get(0);
        }
        else
            throw new ObjectNotFoundException("COMMON-11", "rootDomain");
    }
	
	
	/**
	 * logMatlabException
	 * 
	 * @param MatlabIfException
	 * @return void
	 */        
	public synchronized void logMatlabException(MatlabIfException matlabIfException)
	{		
		AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl] Matlab Exception:", matlabIfException.getMessageFull());
		// Only the context text is written to a file; without it, the error log line above is the
		// whole effect.
		String mContext = matlabIfException.getContextStr();

		if(mContext != null)
		{						
			PrintWriter out = null;
			try
			{
				File file = new File(".");
				String timeStamp = df.format(new Date()); // Current time in the file name format
		    	// The path is the working directory, then logs, then MatlabContext_ with the
		    	// formatted time and .log. The file opens in append mode, so two exceptions in the
		    	// same second end up in one file. A missing logs directory makes FileWriter throw,
		    	// which is caught and logged.
		    	String mcFilePath = file.getCanonicalPath() +  File.separator + "logs" + File.separator + 
		    					"MatlabContext_" + timeStamp + ".log";
		    					
	        	out = new PrintWriter(new BufferedWriter(new FileWriter (mcFilePath, true)),true);

	        	out.print(mContext);
	        	out.flush();
	        	out.close();
				
			} catch(Exception e)
			{
				AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, 
						"[RFPredictionServiceImpl]Error in writing the matlab context", e.getMessage());
			}
			finally
			{
				// Closing again in finally covers the case where print or flush threw; closing an
				// already closed PrintWriter has no effect.
				if(out != null)
					out.close();
			}
		}
	}
	
		
	/**
	 * Deletes one domain while holding tree locks on every AP beneath it, collected through
	 * getAllApsInServiceDomain. No transaction is opened here. When the domain is of type 1 or its
	 * parent is the root, its out-of-sync alarms are removed first. The locks are freed in finally
	 * even when an earlier step fails, in which case the list may be empty or partial.
	 */
	public void deleteServiceDomainById(long domainId) 
	throws com.cisco.server.common.errors.InternalException,
	com.cisco.server.common.errors.ObjectNotFoundException, 
	com.cisco.server.common.errors.ValidationException
	{
		List macAddressList = new ArrayList();
		ServiceDomain sd = null;
		try
		{
			sd = configService.getObjectById(ServiceDomain.class, domainId);
			List apList = sd.getAllApsInServiceDomain("BaseAp");
			Iterator it = apList.iterator();
			while(it.hasNext())
			{
				BaseAp bap = (BaseAp)it.next();
				macAddressList.add(bap.getMacAddress());
			}
			
			// Acquire TreeLock on the APs in this service domain from Mac Address List
	        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Acquiring lradTreeLock in MapService:deleteSerivceDomainById", sd.getDomainName());
	        configService.acquireLradTreeLocks(macAddressList, "MapService.deleteServiceDomainById"); // Released in Finally
	        
	        ServiceDomain parentSd = (ServiceDomain)sd.getParent();
	        // The parent must exist; isRootDomain here describes the parent, not the domain being
	        // deleted.
	        boolean isRootDomain = parentSd.getIsRootDomain();
	        //Handle Outofsync Alarms for Network Configuration Upload
	        if(sd.getDomainType() == 1 || isRootDomain){ 
		        ServerEngineEventHelper.deleteOutofSyncAlarmsForNetDesign(sd);
	        }
	        configService.deleteObjectById(ServiceDomain.class, domainId);
		}
		finally
		{
			try
	        {   
	            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Freeing lradTreeLock in MapService:deleteSerivceDomainById", String.valueOf(domainId));			    
	            configService.freeLradTreeLocks(macAddressList);
	        }
	        catch(Exception e)
	        {
	            AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Error in freeing lradTreeLock", String.valueOf(domainId));
	            AesLogImpl.getInstance().throwing(e);
	        }			
		}
	}
	
	/**
	 * For each id, the domain is deleted outright when the partition filter keeps all of its
	 * current partitions. Otherwise only the filtered partitions and the given partition are
	 * removed from it, and its partition mask is recomputed. With current partitions [P, C1, X]
	 * and filter result [C1], P and C1 are removed and X remains. Missing domains are skipped,
	 * whether they come back null or raise ObjectNotFoundException.
	 */
	public void deleteServiceDomainsByIds(long[] domainList, Partition partition)
	throws com.cisco.server.common.errors.InternalException,
	com.cisco.server.common.errors.ObjectNotFoundException, 
	com.cisco.server.common.errors.ValidationException
	{
	    ServiceDomain sd = null;
	    
		for (int i=0; i<domainList.length; i++)
		{	    
		    try
		    {
			    sd = configService.getObjectById(ServiceDomain.class, domainList[i]);
			    if (sd == null) continue;
			    List currentPartitionList = sd.getAssociatedPartitions();
			    List filteredPartitionList = partition.filterChildPartitions(currentPartitionList);
			    
			    // Equal size plus containsAll means the filter kept every partition the domain
			    // has.
			    if ((currentPartitionList.size() == filteredPartitionList.size()) && (currentPartitionList.containsAll(filteredPartitionList)))
			    {
				    // The location service is told before deletion, while the domain still exists.
				    LocationService.getInstance().notifyChangeOnServiceDomain(domainList[i]);
				    this.deleteServiceDomainById(domainList[i]);
			    }    
			    else
			    {
					Iterator iterator = filteredPartitionList.iterator();
					while (iterator.hasNext())
		    		    sd.removeFromAssociatedPartitions((Partition)iterator.next());
					
					sd.removeFromAssociatedPartitions(partition);
		    		
		    		// saveObject's return value replaces sd, so the mask is computed on the saved
		    		// instance.
		    		sd = (ServiceDomain)ObjectManager.getInstance().saveObject(sd);
	    		    sd.computeAndPropagatePartitionMask();

			    }
		    }
		    catch(ObjectNotFoundException e)
		    {
		        continue;
		    }
		}
	}
	
	/**
	 * Types 1 and 2 are saved as given inside a transaction. For any other type, the stored copy
	 * is compared with the incoming size. A change within TOLERANCE, or a domain with nothing on
	 * it, is saved without locks or transaction. Otherwise every positioned item is rescaled
	 * proportionally under AP tree locks and one transaction.
	 */
	public ServiceDomain updateServiceDomain(ServiceDomain sd) throws com.cisco.server.common.errors.InternalException, com.cisco.server.common.errors.ObjectNotFoundException, com.cisco.server.common.errors.ValidationException, TransactionException
	{
		
		// Campus or Building information being updated
		if(sd.getDomainType() == 1 || sd.getDomainType() == 2)
		{
			UserTransaction utx = null;
			
			try{
				
				utx = PersistenceService.getInstance().beginTransaction("MapService.updateServiceDomain");
				
				sd =  (ServiceDomain) configService.updateObject(sd);
				// The object returned by updateObject replaces sd and is what the method returns.
				utx.setCommitOnEnd(true);
			}finally{
				
				try
				{
					if (utx != null)
						utx.end();
				}
				catch(TransactionException e){
					throw new InternalException("COMMON-1", e);
				}
			}
			
			// Any other domain type (e.g. floor) being updated; contents are rescaled if the size changed
		}else{
			
			ServiceDomain oldSD = configService.getObjectById(ServiceDomain.class, sd.getObjectId());
	    	float oldWidth = oldSD.getWidth();
	    	float oldLength = oldSD.getLength();
	    	
	    	boolean isUpdated = false;
	    	// Stored 100 x 50 against incoming 200 x 50.05 differs by 100 in width, so rescaling
	    	// happens; incoming 100.05 x 50.05 differs by at most 0.05 on each axis and is saved
	    	// unchanged.
	    	if((Math.abs(oldWidth - sd.getWidth()) > TOLERANCE) || (Math.abs(oldLength - sd.getLength()) > TOLERANCE))
	    		isUpdated = true;
	    	
	    	if(isUpdated == false){
	    		sd = (ServiceDomain) configService.updateObject(sd);
				return sd;
	    	}
	    	
			// Scale factors are new over old per axis: old 100 x 50 and new 200 x 25 give 2.0 and
			// 0.5, so an AP at (10, 20) moves to (20, 10). This is float division, so an old
			// dimension of 0 yields an infinite or NaN factor rather than an exception.
			float widthScaleFactor = 	sd.getWidth()/oldSD.getWidth(); 				
			float lengthScaleFactor = 	sd.getLength()/oldSD.getLength(); 				

	    	// Content lists come from the incoming object, while the old size comes from the
	    	// stored copy.
	    	List lradList = sd.getAps();
	    	List obstacleList = sd.getObstacles();
	    	List caList  = sd.getCoverageAreas();
	    	List markerList = sd.getMarkers();
	    	List cpList = sd.getChokepoints();

	    	List plannedApList = sd.getPlannedAps();
	    	List fregionList = sd.getFloorRegions();
	    	List lsList = sd.getSensors();
	    	List regionList = sd.getRegions();
	    	List railList = sd.getRails();

	    	// When every listed collection is empty, the domain is saved with no transaction and
	    	// no tree locks.
	    	if((lradList.size()==0) &&
	    			(cpList.size()==0) &&
	    			(lsList.size()==0) &&
	    			(plannedApList.size()==0) &&
	    			(fregionList.size()==0) &&
	    			(obstacleList.size()==0) &&
	    			(caList.size()==0) &&
	    			(markerList.size()==0) &&
					(regionList.size() == 0) &&
	    			(railList.size() ==0)){

				sd = (ServiceDomain) configService.updateObject(sd);
				return sd;
	    	}
	    	
	    	List macAddressList = new ArrayList();
		    
		    
		    UserTransaction utx = null;
		    
		    try
		    {
		    	
		    	// Locks cover only APs; the other item types are rescaled without tree locks.
		    	for(int i = 0; i < lradList.size(); i++){
	
		    		BaseAp baseAp = (BaseAp)lradList.get(i);
		    		macAddressList.add(baseAp.getMacAddress());
		    	}
		    	
				// Acquire TreeLock on the APs in this service domain from Mac Address List
		        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Acquiring lradTreeLock in MapService:updateServiceDomain", sd.getDomainName());
		        configService.acquireLradTreeLocks(macAddressList, "MapService.updateServiceDomain");		    

		        utx = PersistenceService.getInstance().beginTransaction("MapService.updateServiceDomain(2)");
		        	
	
			    List apList = sd.getAps();


				for(int i=0; i<apList.size(); i++){
					BaseAp baseAp = (BaseAp)apList.get(i);
					// APs are rescaled only when both coordinates are set (neither is -1); planned
					// APs follow the same rule, while floor regions, markers, choke points and
					// sensors are scaled unconditionally.
					if((baseAp.getXcoordinate() != -1) && (baseAp.getYcoordinate() != -1)){
						baseAp.setXcoordinate(baseAp.getXcoordinate() * widthScaleFactor);
						baseAp.setYcoordinate(baseAp.getYcoordinate() * lengthScaleFactor);
						configService.updateObject(baseAp);
					}
				}

				// Floor regions scale both position and size, so a region keeps its relative
				// placement and proportion on the resized floor.
				for(int i=0; i<fregionList.size(); i++){
					FloorRegion fregionObj = (FloorRegion)fregionList.get(i);
					fregionObj.setXlocation(fregionObj.getXlocation() * widthScaleFactor);
					fregionObj.setYlocation(fregionObj.getYlocation() * lengthScaleFactor);
					
					fregionObj.setWidth(fregionObj.getWidth() * widthScaleFactor);
					fregionObj.setLength(fregionObj.getLength() * lengthScaleFactor);
					configService.updateObject(fregionObj);
				}

				for(int i=0; i<plannedApList.size(); i++){
					PlannedAp  plannedAp = (PlannedAp)plannedApList.get(i);
					if((plannedAp.getXlocation() != -1) && (plannedAp.getYlocation() != -1)){
						plannedAp.setXlocation(plannedAp.getXlocation() * widthScaleFactor);
						plannedAp.setYlocation(plannedAp.getYlocation() * lengthScaleFactor);
						configService.updateObject(plannedAp);
					}
				}

				for(int i=0; i<obstacleList.size(); i++){
					Obstacle obstacle = (Obstacle)obstacleList.get(i);
					// Obstacle points are a serialized float[][]; only rows 0 and 1, each an (x,
					// y) pair, are scaled and written back.
					float[][] points = (float[][])Instantiator.fromByteArray(obstacle.getObstaclePoints());
					
					points[0][0] *= widthScaleFactor; 
					points[0][1] *= lengthScaleFactor;
					points[1][0] *= widthScaleFactor; 
					points[1][1] *= lengthScaleFactor;
					obstacle.setObstaclePoints(Instantiator.toByteArray(points));
					configService.updateObject(obstacle);
					
				}

				for(int i=0; i<caList.size(); i++){
					CoverageArea coveragearea = (CoverageArea)caList.get(i);
				    float[][] points = (float[][])Instantiator.fromByteArray(coveragearea.getCoverageAreaPoints());
				    // Coverage areas, regions and rails scale every (x, y) row of their point
				    // arrays, whatever its length.
				    for(int j=0; j < points.length; j++){
				    	points[j][0] *= widthScaleFactor; 
				    	points[j][1] *= lengthScaleFactor;
				    }
				    coveragearea.setCoverageAreaPoints(Instantiator.toByteArray(points));
					configService.updateObject(coveragearea);
				}
				
				for(int i=0; i<markerList.size(); i++){
					Marker marker = (Marker)markerList.get(i);
					marker.setXlocation((marker.getXlocation()) * widthScaleFactor);
					marker.setYlocation((marker.getYlocation()) * lengthScaleFactor);
					configService.updateObject(marker);
					
				}

				for(int i=0; i<regionList.size(); i++){
					Region region = (Region)regionList.get(i);
				    float[][] points = (float[][])Instantiator.fromByteArray(region.getRegionPoints());
				    for(int j=0; j < points.length; j++){
				    	points[j][0] *= widthScaleFactor; 
				    	points[j][1] *= lengthScaleFactor;
				    }
				    region.setRegionPoints(Instantiator.toByteArray(points));
					configService.updateObject(region);
				}

				for(int i=0; i<railList.size(); i++){
					Rail rail = (Rail)railList.get(i);
				    float[][] points = (float[][])Instantiator.fromByteArray(rail.getRailPoints());
				    for(int j=0; j < points.length; j++){
				    	points[j][0] *= widthScaleFactor; 
				    	points[j][1] *= lengthScaleFactor;
				    }
				    rail.setRailPoints(Instantiator.toByteArray(points));
					configService.updateObject(rail);
				}

				for(int i=0; i<cpList.size(); i++){
					ChokePoint chokepoint = (ChokePoint)cpList.get(i);
					chokepoint.setXcoordinate(chokepoint.getXcoordinate() * widthScaleFactor );
					chokepoint.setYcoordinate(chokepoint.getYcoordinate() * lengthScaleFactor);
					configService.updateObject(chokepoint);
				}				
	
				for(int i=0; i<lsList.size(); i++){
					Sensor ls = (Sensor)lsList.get(i);
					ls.setXcoordinate(ls.getXcoordinate() * widthScaleFactor);
					ls.setYcoordinate(ls.getYcoordinate() * lengthScaleFactor);
					configService.updateObject(ls);
				}				
				// The domain itself is saved last in the same transaction, after all of its
				// contents.
				sd = (ServiceDomain) configService.updateObject(sd);
			    utx.setCommitOnEnd(true);

	        }
		    finally{
				try
				{
					if (utx != null)
						utx.end();
				}
				catch(TransactionException te)
				{
					throw new InternalException("COMMON-1", te);
				}finally{

					 	try
				        {   
				            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Freeing lradTreeLock in MapService:deleteSerivceDomainById", sd.getDomainName());			    
				            configService.freeLradTreeLocks(macAddressList);
				        }
				        catch(Exception e)
				        {
				            AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Error in freeing lradTreeLock", sd.getDomainName());
				            AesLogImpl.getInstance().throwing(e);
				        }			

				}
			}
		}
		// Returns the saved instance from whichever branch ran.
		return sd;
			
	}

	
	/**
	 * Retrieves the names of the direct children of the given service domain that are buildings or outdoor areas
	 * and returns the set.
	 * 
	 * @param thisDomain - is the parent domain whose child names need to be found. 
	 * 
	 * @return set of names
	 * @throws InternalException 
	 */
	private Set<String> getChildDomainNames(ServiceDomain thisDomain) throws InternalException 
	{
		Set<String> nameSet = new HashSet<String>();
		
		if(thisDomain == null)
			return nameSet;
		
		QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
		// Matches direct children whose domainType is in DOMAIN_TYPES; names are compared exactly
		// as stored, so 'B1' and 'b1' count as different.
		Expression e = Exprs.parentIdEq(thisDomain.getObjectId()).and(Exprs.in("domainType", DOMAIN_TYPES));
		qc.setExpression(e);
		
		List<ServiceDomain> bldgList = null;
		try{
			bldgList = (List<ServiceDomain>)configService.getObjectsByQuery(qc);
		}catch(InternalException e1){
			// The rethrown exception carries only the original's class name and message, not the
			// original as its cause.
			throw new InternalException("Error finding child domain names. Class:"+e1.getClass().getName()+" Exception:"+e1.getMessage());
		}
		
		if(bldgList != null){
			for(ServiceDomain sd : bldgList)
				nameSet.add(sd.getDomainName());
		}
		
		return nameSet;
	}

	
	
	/**
	 * Checks if the given set of service domain objects (campuses, buildings) can be moved to the specified target Campus. Raises exception
	 * if the operation cannot proceed.
	 * 
	 * @param targetParentDomainOid
	 * @param domainList -- the domains that need to be moved to the target Campus.
	 * @throws ObjectNotFoundException 
	 * @throws InternalException 
	 */
	public void preProcessMove(long targetParentDomainOid, long[] domainList) throws ObjectNotFoundException, InternalException 
	{
		ServiceDomain newParent = configService.getObjectById(ServiceDomain.class, targetParentDomainOid);
		
		if(newParent == null)
			throw new InternalException("Target Campus not found");
		
		//Preconditions: All child names need to be unique under the target Campus.
		Set<String> newParentChildNameSet = getChildDomainNames(newParent);
		
		
		//Check if the parents of the domains are different from the target domain.
		List nList = configService.getObjectsByIds(ServiceDomain.class, domainList);

		// The first pass rejects the whole request at the first domain already under the target;
		// the message names that domain and both parents.
		if(nList != null){
			Iterator<ServiceDomain> nListIt = nList.iterator();
			while(nListIt.hasNext()){
				ServiceDomain sdo = nListIt.next();
				ServiceDomain parent = (ServiceDomain)sdo.getParent();
				if(newParent.getObjectId() == parent.getObjectId())
				{
					AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Cannot move building in same campus", 
							sdo.getDomainName(), 
							"Current Parent", parent.getDomainName(),
							"Target Parent", newParent.getDomainName());
					
					StringBuffer sb = new StringBuffer("Cannot move Building '"+sdo.getDomainName());
					sb.append("' in the same campus. Target campus must be different.\\n\\n");
					sb.append("Current Campus '"+parent.getDomainName()+"', Target Campus '"+newParent.getDomainName()+"'. \\n");
					sb.append("Please choose a different campus and retry\\n\\n");
					
					throw new InternalException(sb.toString());
				}
			}
		}

		//Collect the conflicting names
		Set<String> conflictingNames = new HashSet<String>();

		if(nList != null){
			Iterator<ServiceDomain> nListIt = nList.iterator();
			while(nListIt.hasNext()){
				ServiceDomain sdo = nListIt.next();
				// Only domains of type 2 or 5 are checked for name clashes, against the target's
				// existing direct children.
				if(sdo.getDomainType()==2 || sdo.getDomainType()==5){
					if(newParentChildNameSet.contains(sdo.getDomainName()))
					{
						AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Duplicate Domain Name ", sdo.getDomainName());
						conflictingNames.add(sdo.getDomainName());
					}
				}
			}
		}
		
		// All clashing names are reported together, comma separated and quoted; the HashSet's
		// iteration order decides their order.
		if(!conflictingNames.isEmpty()){
			
			StringBuffer sb = new StringBuffer("Target Campus - Unique Building Name Violation\\n\\n");
			
			sb.append("Following Buildings conflict with existing Buildings in '");
			sb.append(newParent.getDomainName());
			sb.append("' [Non Unique Names]\\n");
			sb.append("Please correct the Building Names and retry\\n\\n");
			
			int count = 0;
			Iterator<String> its = conflictingNames.iterator();
			while(its.hasNext()){
				if(count > 0)
					sb.append(", ");
				
				sb.append("\\'"+its.next()+"\\'");
				count++;
			}
			
			sb.append("\\n\\n");
			AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Move Buildings cannot continue.", sb.toString());
			throw new InternalException(sb.toString());
		}
		
	}
	
	
	/**
	 * Reparents each listed domain under the target in one transaction and returns one
	 * OperationResult per found domain: 1 if already under the target, 2 if it does not fit in a
	 * type 1 target, 3 if its name clashes with an existing child, 5 if moved. Unknown ids are
	 * logged and get no result. A domain other than type 2 or 5 sent to a type 1 target keeps the
	 * result's initial value. After the transaction ends, alarm and status propagation start on
	 * background threads.
	 */
	public List<OperationResult> moveDomainsToTargetParentDomain(long targetParentDomainOid, long[] domainList) 
		throws com.cisco.server.common.errors.InternalException,
		com.cisco.server.common.errors.ObjectNotFoundException, 
		com.cisco.server.common.errors.ValidationException,
		TransactionException {
		
		UserTransaction utx  = null;
		List<OperationResult> results = new ArrayList<OperationResult>();
		
		Set <Long> propagateFrom = new HashSet<Long>();
		Set <Long> alarmPropagateFrom = new HashSet<Long>();
		Set <Long> campusSD = new HashSet<Long>();
		try {
			utx = PersistenceService.getInstance().beginTransaction("MapService.moveDomainsToTargetParentDomain");
			
			ServiceDomain newParent = configService.getObjectById(ServiceDomain.class, targetParentDomainOid);
			
			//Loop through the given set of given domains... 
			for(int i=0;i<domainList.length;i++)
			{
				OperationResult opr = new OperationResult();
				ServiceDomain thisDomain;
				try{
					thisDomain = configService.getObjectById(ServiceDomain.class, domainList[i]);
				}catch(ObjectNotFoundException e){
					AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "MapService:moveDomainsToTargetParent ServiceDomain not found for id", String.valueOf(domainList[i]));
					continue;
				}
				
				results.add(opr);
				
				opr.targetObject = thisDomain;
				
				
				//Find name uniqueness under the target domain...
				Set<String> newParentChildNameSet = getChildDomainNames(newParent);
				
				ServiceDomain oldParent = (ServiceDomain) thisDomain.getParent();
				
				// Compared by id, so a domain already under the target counts as done with result
				// 1 and nothing about it changes.
				if(oldParent.getObjectId() == targetParentDomainOid)
				{
					opr.result = 1;
					continue;
				}


				//If the source object name is unique under the target object, then allow the transfer to be done.
				if(!newParentChildNameSet.contains(thisDomain.getDomainName())){
					
					// Under the root, coordinates are reset to (0, 0) and no size check is made.
					if(newParent.getIsRootDomain()){
						//Allow the move to go through..., but need to reset the coordinates to 0,0

						thisDomain.setXcoordinate(0.0f);
						thisDomain.setYcoordinate(0.0f);
					} 
					else if(newParent.getDomainType()==1){

						if(thisDomain.getDomainType()==2 || thisDomain.getDomainType()==5){
							
							float newSiteWidth = newParent.getWidth();
							float newSiteLength = newParent.getLength();
							float thisDesignWidth = thisDomain.getWidth();
							float thisDesignLength = thisDomain.getLength();
							float thisDesignXcoord = thisDomain.getXcoordinate();
							float thisDesignYcoord = thisDomain.getYcoordinate();
							
							// A campus of 100 x 80 and a building of 30 x 20 at (80, 70): it fits;
							// 80 + 30 = 110 > 100 moves x to 70, and 70 + 20 = 90 > 80 moves y to
							// 60. A building 120 wide gets result 2 and stays where it is.
							if((thisDesignWidth > newSiteWidth) || (thisDesignLength > newSiteLength)){
								//Building is bigger than what the campus can accomodate. so cannot transfer to the new campus
								opr.result = 2;
								continue;
							}
							else if((thisDesignXcoord + thisDesignWidth) > newSiteWidth){
								//Just correct the building x-coordinate
								thisDomain.setXcoordinate(newSiteWidth - thisDesignWidth);
							}

							if((thisDesignYcoord + thisDesignLength) > newSiteLength){
								//Just correct the building y-coordinate
								thisDomain.setYcoordinate(newSiteLength - thisDesignLength);
							}
							
							
							
						}else{
							// Logged and skipped; no counts or parent are changed for this domain.
							AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "MapService:moveDomainsToTargetParent ", "Cannot handle non-building non-outdoor area maps for now", String.valueOf(domainList[i]));
							continue;
						}
					}
					
					//Now the name and size checks are all completed... so proceed with the move
					
					//Now get the ap's & floor's radio count and adjust the parent and new targets ap counts on service domains...
					int moving_apcount = thisDomain.getApCount();
					int moving_dot11aRadioCount = thisDomain.getDot11aRadioCount();
					int moving_dot11bRadioCount = thisDomain.getDot11bRadioCount();
					int moving_dot11gRadioCount = thisDomain.getDot11gRadioCount();
					int moving_oosRadioCount = thisDomain.getOosRadioCount();
					
					oldParent.setApCount(oldParent.getApCount() - moving_apcount);
					oldParent.setDot11aRadioCount(oldParent.getDot11aRadioCount() - moving_dot11aRadioCount);
					oldParent.setDot11bRadioCount(oldParent.getDot11bRadioCount() - moving_dot11bRadioCount);
					oldParent.setDot11gRadioCount(oldParent.getDot11gRadioCount() - moving_dot11gRadioCount);
					oldParent.setOosRadioCount(oldParent.getOosRadioCount() - moving_oosRadioCount);

					if(!newParent.getIsRootDomain()){
						newParent.setApCount(newParent.getApCount() + moving_apcount);
						newParent.setDot11aRadioCount(newParent.getDot11aRadioCount() + moving_dot11aRadioCount);
						newParent.setDot11bRadioCount(newParent.getDot11bRadioCount() + moving_dot11bRadioCount);
						newParent.setDot11gRadioCount(newParent.getDot11gRadioCount() + moving_dot11gRadioCount);
						newParent.setOosRadioCount(newParent.getOosRadioCount() + moving_oosRadioCount);
					}
					
					thisDomain.setParent(newParent);
					thisDomain.recalculateHeirarchyName();//Update the hierarchy Name of children
					configService.updateObject(thisDomain);
					// The old parent is saved once per moved domain; the new parent is saved once
					// after the loop, so its counts accumulate across iterations first.
					configService.saveObject(oldParent); 
							

					
					//Build the propagate from list of service domains
					propagateFrom.add(domainList[i]);
					propagateFrom.add(oldParent.getObjectId());
					alarmPropagateFrom.add(oldParent.getObjectId());

					//Set the return code appropriately
					opr.result = 5;

					//Notify the location service about a change in the new and the old parent 
					LocationService.getInstance().notifyChangeOnServiceDomain(newParent);
					LocationService.getInstance().notifyChangeOnServiceDomain(oldParent);
					
				}else{
					opr.result = 3;
				}
			}
			
			//Save changes to the new parent service domain...
			if(!newParent.getIsRootDomain()){
				configService.saveObject(newParent);
				propagateFrom.add(newParent.getObjectId());
				alarmPropagateFrom.add(targetParentDomainOid);
			}
			
			utx.setCommitOnEnd(true);
		}catch(Exception e){
			// Any exception in the loop is logged and rethrown, so the commit flag below is not
			// reached and no results are returned.
			AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "MapService:moveDomainsToTargetParent failed. Reason", e.getMessage());
			throw new InternalException("COMMON-1", e);
		}finally{
			try
			{
				if (utx != null)
					utx.end();
			}
			catch(TransactionException te)
			{
				throw new InternalException("COMMON-1", te);
			}
		}
		
		//Launch any thread for handling the status propagation...
		try
		{
			// Propagation starts only after end(), and exceptions from starting the threads are
			// swallowed, so they never change the returned results.
			if(!alarmPropagateFrom.isEmpty())
				startAlarmPropagation(alarmPropagateFrom);
		
			if(!propagateFrom.isEmpty())
				startSDPropagation(propagateFrom);
		}
		catch(Exception e){}
		
		return results;
	}
		


	/**
	 * setAirQuality
	 * Set Air Quality Info
	 * to the List<MapLradIfInfo>.
	 * Info is retrieved from db.
	 * Retrieved info is put into
	 * MapLradIfInfo.
	 * 
	 * @param List<MapLradIfInfo>
	 * 
	 * @return void
	 */	
	private void setAirQuality(List<?> dot11MapLradIfInfoList)
	{
		//Retrieve the latest SiAqStats EventTime
		long time = getLatestSiAqStatsEventTime();
		// Every radio is matched against the single newest eventTime across the whole SiAqStats
		// table, so a radio with no row at that exact time gets -1 even if it has older rows.
		for (int i = 0; i < dot11MapLradIfInfoList.size(); i++)
		{
			MapLradIfInfo mapLradIfInfo = (MapLradIfInfo) dot11MapLradIfInfoList.get(i);
			setAirQualityPerRadio(mapLradIfInfo, time);
		}
	}

	/**
	 * setAirQualityPerRadio
	 * Sets the average and minimum Air Quality
	 * of one radio on the MapLradIfInfo.
	 * Info is retrieved from db.
	 * 
	 * @param MapLradIfInfo
	 * 
	 * @return void
	 */	
	private void setAirQualityPerRadio(MapLradIfInfo mapLradIfInfo, long latestTime)
	{
		//Set the default value first
		int airQuality = -1;
		int airQualityMin = -1;

		// A latestTime of 0 means no rows or a failed lookup; the radio then keeps -1 for both
		// values without a query.
		if (latestTime > 0)
		{
			QueryCriteria qc = new QueryCriteria(SiAqStats.class)
				.setExpression(
						Exprs.andList(new Expression[] {
								Exprs.eq("macAddress", mapLradIfInfo.getMacAddress()),
								Exprs.eq("slotId", Integer.valueOf(mapLradIfInfo.getSlotId())),
								Exprs.eq("eventTime", Long.valueOf(latestTime))
								})
				);
			try {
				List<SiAqStats> list = (List<SiAqStats>)ConfigurationService.getInstance().getObjectsByQuery(qc);

				// The list is non-empty here, which computeAvgValue and computeMinValue rely on,
				// since both read element 0 first.
				if (!(list.isEmpty() || list.get(0) == null))
				{
					airQuality = computeAvgValue(list);
					airQualityMin = computeMinValue(list);
				}
			}
			catch (InternalException ie)
			{
				// A query failure is logged at info level and both values stay at -1.
				AesLogImpl.getInstance().info(AesLog.LOG_MONITOR, "Failed to compute AQ from SiAqStats", ie);
			}
		}
		
		mapLradIfInfo.setAirQuality(airQuality);
		mapLradIfInfo.setMinAirQuality(airQualityMin);
	}

	
	/**
	 * computeAvgValue
	 * Average value of Air Quality
	 * of based of a particular Radio ID
	 * 
	 * @param List<SiAqStats>
	 * 
	 * @return int value of average
	 */	
	private int computeAvgValue(List<?> list)
	{
        // Integer average that truncates: indexes 70, 75 and 81 sum to 226, and 226 / 3 gives 75.
        int airQuality = ((SiAqStats) list.get(0)).getAqIndex();
        
        for (int i = 1; i < list.size(); i++)
        {
            airQuality += ((SiAqStats) list.get(i)).getAqIndex();
        }
        return airQuality / list.size();
	}
	
	/**
	 * computeMinValue
	 * 
	 * Calculates the minimum of Air Quality.
	 *  
	 * @param List<SiAqStats>
	 * @return int value of minimum
	 */	
	private int computeMinValue(List<?> list)
	{
        // Minimum over all rows; min indexes 40, 35 and 50 give 35.
        int airQualityMin = ((SiAqStats) list.get(0)).getAqMinIndex();
        
        for (int i = 1; i < list.size(); i++)
        {
        	int si = ((SiAqStats) list.get(i)).getAqMinIndex();
        	if (airQualityMin > si)
        		airQualityMin = si;
        }
        return airQualityMin;
	}
	
	/**
	 * Fetches only the newest row, eventTime descending with a limit of 1, and returns its time;
	 * no rows, a null first element or any exception gives 0.
	 */
	private long getLatestSiAqStatsEventTime()
	{
		long time = 0;
		
		QueryCriteria qc = new QueryCriteria(SiAqStats.class);
		qc.addDescending("eventTime");
		qc.setMaxResults(1);
		
		List<?> siAqStatsList = null;
		try
		{
			siAqStatsList = ConfigurationService.getInstance().getObjectsByQuery(qc);
			if (!(siAqStatsList.isEmpty() || siAqStatsList.get(0) == null))
			{
				time = ((SiAqStats) siAqStatsList.get(0)).getEventTime();
			}
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().info(AesLog.LOG_MONITOR, "Failed to retrieve SiAqStats from db", e);
		}
		
		return time;
	}
	
	/**
	 * Runs propagateRadioStatus on a new daemon thread and returns at once; being a daemon, a
	 * pending propagation does not keep the JVM alive. Each call starts its own thread, so
	 * overlapping calls run concurrently.
	 */
	public void startAlarmPropagation(final Set<Long> sdCampusOids)	
	{
		Thread t;
		t = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
	    			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.AlarmPropagation Initiated");
					propagateRadioStatus(sdCampusOids);
	    			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.AlarmPropagation finished");
				}catch(Exception e)
				{
	    			AesLogImpl.getInstance().info(AesLog.LOG_MONITOR , "MapService.AlarmPropagation Failed", e.getMessage());
				}
			}
		});
		t.setDaemon(true);
		t.setName("MapService.AlarmPropagater");
		t.start();		
	}

	
	/**
	 * For each id of a type 1 domain, walks its children two levels deep. APs and radios under
	 * type 5 children, and under the floors of type 2 children, are collected. Containers with
	 * nothing under them get status 5 and are saved. Other child types and ids of other domain
	 * types are skipped. The collected ids go to StatusCalculationHelper in a single call at the
	 * end.
	 */
	private void propagateRadioStatus(Set<Long> sdCampusOids)
	{
		Set <Long> apOids = new HashSet<Long>();
		Set <Long> radioDomains = new HashSet<Long>();
		
		if((sdCampusOids==null) || sdCampusOids.isEmpty()){
			return;
		}
		
		Iterator<Long> it = sdCampusOids.iterator();
		while (it.hasNext())
		{
			long campusOid = it.next().longValue();
			
			try
			{
				ServiceDomain cd = configService.getObjectById(ServiceDomain.class, campusOid);
				// A failure for one id is caught by the outer catch and logged, and the loop moves
				// on to the next id.
				if(cd ==null || cd.getDomainType() != 1){
					continue;
				}
				
				List<ServiceDomain> bd = cd.getServiceDomains();
				if((bd!=null) && !bd.isEmpty())
				{
					Iterator<ServiceDomain> bdit = bd.iterator();
					ServiceDomain ibd, ifd;
					List<ServiceDomain> fd;
					BaseAp ap;
					
					while(bdit.hasNext())
					{
						ibd = bdit.next();
						// Children other than type 2 are handled here: type 5 contributes its own
						// APs, other types are ignored, and the continue skips the floor walk.
						if(ibd.getDomainType() != 2){
							if(ibd.getDomainType() == 5){
								List<BaseAp> apl = ibd.getAps();
								if((apl != null) && (!apl.isEmpty())){
									Iterator<BaseAp> apit = apl.iterator();
									
									while(apit.hasNext()){
										ap = apit.next();
										apOids.add(ap.getObjectId());
										
										List<BaseRadio> ral = ap.getBaseRadios();
										if((ral!=null) && !ral.isEmpty()){
											Iterator<BaseRadio> rait = ral.iterator();
											while(rait.hasNext()){
												radioDomains.add(rait.next().getObjectId());
											}
										}	
									}
								}
								else{
									// Save failures here are ignored without logging, so the
									// status change is simply not persisted.
									ibd.setStatus(5);
									try
									{
										AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.propagateRadioStatus" , 
							        		  "OutdoorArea has no AP's. Setting OutdoorArea '", ibd.getDomainName(), 
							        		  "' status to OK");
										
										configService.saveObject(ibd);									
									}catch(Exception e)
									{}
								}
							}
							continue;
						}
						
						// For a type 2 child, each floor's APs and radios are collected; a floor
						// without APs gets status 5, and a type 2 child without floors gets status
						// 5 itself.
						fd = ibd.getServiceDomains();
						if((fd!=null) && !fd.isEmpty()){
							Iterator <ServiceDomain> fit = fd.iterator();

							while(fit.hasNext()){
								ifd = fit.next();
								List <BaseAp> apl = ifd.getAps();
								if((apl!=null) && !apl.isEmpty()){
									Iterator<BaseAp> apit = apl.iterator();
									
									while(apit.hasNext()){
										ap = apit.next();
										apOids.add(ap.getObjectId());
										
										List<BaseRadio> ral = ap.getBaseRadios();
										if((ral!=null) && !ral.isEmpty()){
											Iterator<BaseRadio> rait = ral.iterator();
											while(rait.hasNext()){
												radioDomains.add(rait.next().getObjectId());
											}
										}	
									}
								}
								else{
									//No APs. So simply, clear the status
									ifd.setStatus(5);
									try
									{
										AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.propagateRadioStatus" , 
							        		  "Floor has no AP's. Setting Floor '", ifd.getDomainName(), 
							        		  "' status to OK");
										
										configService.saveObject(ifd);									
									}catch(Exception e)
									{}
								}
							}
						}else{
							ibd.setStatus(5);
							try
							{
								AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.propagateRadioStatus has no Floors. ", 
			        		  "Setting Building '", ibd.getDomainName(), 
			        		  "' status to OK.");
								
								configService.saveObject(ibd);									
							}catch(Exception e)
							{}
						}
					}
				}else{
					// A type 1 domain with no children gets status 5 unless it is the root.
					if(!cd.getIsRootDomain()){
						//No Children Buildings.. so directly clear the status
						cd.setStatus(5);
						try
						{
							AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.propagateRadioStatus has no Buildings. ", 
		        		  "Setting Campus '", cd.getDomainName(), 
		        		  "' status to OK.");
							
							configService.saveObject(cd);									
						}catch(Exception e)
						{}
					}
				}
			}catch(Exception e){
				AesLogImpl.getInstance().error(AesLog.LOG_MONITOR, "MapService:propagateRadioStatus Alarm Propagation failed. Reason", e.getMessage());
			}			
		}

		try
		{
			// Runs once after all ids, even when both sets are empty; a failure is logged.
			StatusCalculationHelper.propagateRadioStatusToAps(radioDomains, apOids, true);
		}catch(Exception e)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_MONITOR, "MapService:propagateRadioStatus Alarm Propagation failed. Reason", e.getMessage());
		}
	}
	
	
	/**
	 * Same thread pattern as startAlarmPropagation, here running propagateSDStatus.
	 */
	public void startSDPropagation(final Set <Long> sdOids)
	{
		Thread t;
		t = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
	    			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateSDStatus Initiated");
					propagateSDStatus(sdOids);
	    			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateSDStatus finished");
				}catch(Exception e)
				{
	    			AesLogImpl.getInstance().info(AesLog.LOG_MONITOR , "MapService.PropagateSDStatus Failed", e.getMessage());
				}
			}
		});
		t.setDaemon(true);
		t.setName("MapService.PropagateSDStatus");
		t.start();		
	}
	

	
	/**
	 * Builds the set of domain ids whose status must be recomputed. A type 2 id adds itself and
	 * its direct children. A type 1 id adds each child and, for type 2 children, their children.
	 * Type 2 domains without children and non-root type 1 domains without children get status 5
	 * directly. Other types are ignored, and one propagateServiceDomainStatus call covers all
	 * collected ids.
	 */
	private void propagateSDStatus(Set<Long> sdOids)
	{
		if((sdOids==null) || (sdOids.isEmpty())){
			return;
		}
		
		long startTime = System.currentTimeMillis();
		
		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService Initiating PropagateSDStatus");

		Iterator<Long> it = sdOids.iterator();
		Set <Long> affectedSDIDs = new HashSet<Long>();
		
		while (it.hasNext())
		{
			long olsdid = it.next();
			ServiceDomain cd;
			
			try
			{
				// Ids that fail to load are traced and skipped.
				cd = configService.getObjectById(ServiceDomain.class, olsdid);
			}catch(Exception e){
				AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateSDStatus Error finding ServiceDomain", olsdid);
				continue;
			}
			
			if(cd == null){
				continue;
			}
			
			if(cd.getDomainType() != 1){
				if(cd.getDomainType() == 2){
					affectedSDIDs.add(cd.getObjectId());
					
					List<ServiceDomain> fd = cd.getServiceDomains();
					if((fd!=null) && !fd.isEmpty()){
						Iterator <ServiceDomain> fit = fd.iterator();
						while(fit.hasNext()){
							affectedSDIDs.add(fit.next().getObjectId());
						}
					}else{
						//No Children Floors. Directly clear the status
						cd.setStatus(5);
						try
						{
							AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateSDStatus has no Floors. ", 
		        		  "Setting Building '", cd.getDomainName(), 
		        		  "' status to OK");
							
							configService.updateObject(cd);
						}catch(Exception e)
						{}
					}
				}
				continue;
			}
			
			List<ServiceDomain> bd = cd.getServiceDomains();
			if((bd!=null) && !bd.isEmpty())
			{
				Iterator<ServiceDomain> bdit = bd.iterator();
				ServiceDomain ibd;
				List<ServiceDomain> fd;
				
				while(bdit.hasNext())
				{
					ibd = bdit.next();
					// Every child id is added, including children that are not type 2 and are
					// otherwise skipped.
					affectedSDIDs.add(ibd.getObjectId());
					if(ibd.getDomainType() != 2){
						continue;
					}
					
					fd = ibd.getServiceDomains();
					if((fd!=null) && !fd.isEmpty()){
						Iterator <ServiceDomain> fit = fd.iterator();

						while(fit.hasNext()){
							affectedSDIDs.add(fit.next().getObjectId());
						}
					}
					else{
						//No Children Floors. Directly clear the status
						ibd.setStatus(5);
						try
						{
							AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateSDStatus has no Floors. ", 
		        		  " Setting Building '", cd.getDomainName(), 
		        		  "' status to OK");
							
							configService.updateObject(ibd);
						}catch(Exception e)
						{}
					}
				}
			}else if(!cd.getIsRootDomain()){
				//No Buildings... so directly clear service domain status.
				cd.setStatus(5);
				try
				{
					AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateSDStatus has no Buildings. ", 
      		  "Setting Campus '", cd.getDomainName(), "' status to OK");
					configService.updateObject(cd);
				}catch(Exception e)
				{}
			}
		}
		try
		{
			if(!affectedSDIDs.isEmpty())
			{
				// The helper is called only when at least one id was collected; its failure is
				// traced, not rethrown.
				StatusCalculationHelper.propagateServiceDomainStatus(affectedSDIDs);
			}
		}catch(Exception e){
			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateSDStatus Exception propagating ServiceDomain Status ", e.getMessage());				
		}
		
		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, 
    		  "MapService.PropagateSDStatus Completed",
    		  "Total Propagation Time", System.currentTimeMillis() - startTime);
		
	}

	
	/**
	 * Starts propagateAPCounts on a daemon thread; the id lists are read by that thread after this
	 * returns, so callers must not change them afterwards.
	 */
	public void startAPPropagation(final long domainOid, final List<Long> addedLrads, final List<Long> deletedLrads)	
	{
		Thread t;
		t = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
	    			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateAPCounts Initiated");
					propagateAPCounts(domainOid, addedLrads, deletedLrads);
	    			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateAPCounts finished");
				}catch(Exception e)
				{
	    			AesLogImpl.getInstance().info(AesLog.LOG_MONITOR , "MapService.PropagateAPCounts Failed", e.getMessage());
				}
			}
		});
		t.setDaemon(true);
		t.setName("MapService.PropagateAPCounts");
		t.start();		
	}

	
	/**
	 * Turns the added and removed AP ids into count deltas, applies them to the domain and,
	 * through propagateApCounts, to every non-root ancestor, then recomputes radio status for the
	 * added APs. Deltas come from each AP's current radios before the transaction starts, so a
	 * removed AP must still be loadable; one that is not is skipped.
	 */
	private void propagateAPCounts(long domainId, List<Long> addedLrads, List<Long> deletedLrads)
	{
		// Ids of 0 or below are treated as no domain and nothing happens.
		if(domainId <= 0){
			return;
		}

		long startTime = System.currentTimeMillis();
		
		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, 
			  "MapService Initiating PropagateAPCounts",
			  "ServiceDomain", domainId);

		Set<Long> radioDomains = new HashSet<Long>();
		Set<Long> apOids = new HashSet<Long>();
		// Adding one AP with radios of ifType 2 and 1, one of them with status 1, and removing
		// none gives apCount +1, dot11a +1, dot11b +1 and oos +1.
		int apCount = 0, dot11aCount = 0, dot11bCount = 0, dot11gCount = 0, oosCount = 0;		
		
		if((addedLrads!=null) && !addedLrads.isEmpty()){
			Iterator <Long>addedIt = addedLrads.iterator();
			
			while(addedIt.hasNext()){
                long addedApId = addedIt.next();
                BaseAp bap;
                
				try
				{
					bap = configService.getObjectById(BaseAp.class, addedApId);
				}catch(Exception e){
					AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateAPCounts Error finding AP", addedApId);
					continue;
				}
				
				
				if(bap==null){
					continue;
				}
				
				apOids.add(bap.getObjectId());
				
				List<BaseRadio> bral = bap.getBaseRadios();
				if((bral!=null) && !bral.isEmpty()){
					Iterator<BaseRadio> braIt = bral.iterator();
					BaseRadio brp;
					
					while(braIt.hasNext()){
						brp = braIt.next();
						if(brp.getIfType() == 2){
							dot11aCount++;
						}
						else if(brp.getIfType() == 1){
							dot11bCount++;
						}						
						// Radios of other ifTypes change no band count but still count toward oos
						// when their status is 1.
						if(brp.getStatus() == 1){
							oosCount++;
						}
						
						radioDomains.add(brp.getObjectId());
					}
				}
				
				apCount++;                        
			}
		}
		
		
		if((deletedLrads!=null) && !deletedLrads.isEmpty()){
			Iterator <Long>deletedIt = deletedLrads.iterator();
			
			while(deletedIt.hasNext()){
                long deletedApId = deletedIt.next();
                BaseAp bap;
                
				try
				{
					bap = configService.getObjectById(BaseAp.class, deletedApId);
				}catch(Exception e){
					AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateAPCounts Error finding AP", deletedApId);
					continue;
				}
				
				
				if(bap==null){
					continue;
				}
				
				// Removal from apOids and radioDomains only cancels ids added by the first loop;
				// an AP both added and removed ends with zero deltas and no status propagation.
				apOids.remove(bap.getObjectId());
				
				List<BaseRadio> bral = bap.getBaseRadios();
				if((bral!=null) && !bral.isEmpty()){
					Iterator<BaseRadio> braIt = bral.iterator();
					BaseRadio brp;
					
					while(braIt.hasNext()){
						brp = braIt.next();
						if(brp.getIfType() == 2){
							dot11aCount--;
						}
						else if(brp.getIfType() == 1){
							dot11bCount--;
						}						
						if(brp.getStatus() == 1){
							oosCount--;
						}
						
						radioDomains.remove(brp.getObjectId());
					}
				}
				
				apCount--;                        
			}
		}
		
		UserTransaction utx =null;
		
		try
		{
			utx = PersistenceService.getInstance().beginTransaction("MapService.PropagateAPCounts");
			
			ServiceDomain sd = configService.getObjectById(ServiceDomain.class, domainId);
			// The domain and all its ancestors are updated in one transaction; a failure is logged
			// and the transaction ends without the commit flag, while the status propagation below
			// still runs.
			if(sd != null){
				sd.setApCount(sd.getApCount() + apCount);
				sd.setDot11aRadioCount(sd.getDot11aRadioCount() + dot11aCount);
				sd.setDot11bRadioCount(sd.getDot11bRadioCount() + dot11bCount);
				sd.setDot11gRadioCount(sd.getDot11gRadioCount() + dot11gCount);
				sd.setOosRadioCount(sd.getOosRadioCount() + oosCount);
				
				// The saved instance is the one whose parent starts the upward propagation.
				sd = (ServiceDomain)configService.saveObject(sd);

				ServiceDomain pd = (ServiceDomain)sd.getParent();
				
				propagateApCounts(pd, apCount, dot11aCount, dot11bCount, dot11gCount, oosCount);
			}
			
			utx.setCommitOnEnd(true);
		}catch(Exception e){
			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "MapService.PropagateAPCounts Exception", e.getMessage());
			AesLogImpl.getInstance().throwing(e);
		}finally{
			try
			{
				if (utx != null)
					utx.end();
			}
			catch(TransactionException e)
			{
				AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "COMMON-6", e);
			}
		}		
		
		try
		{
			// Runs outside the transaction, after end().
			StatusCalculationHelper.propagateRadioStatusToAps(radioDomains, apOids, true);
			
		}catch(Exception e)
		{
			AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR,
				"MapService.PropagateAPCounts Exception propagating Radio Status ", e.getMessage());
		}

		AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, 
	    		  "MapService.PropagateAPCounts Completed",
	    		  "ServiceDomain", domainId,
	    		  "Total Propagation Time", System.currentTimeMillis() - startTime);
		
	}

	
	/**
	 * Applies the same deltas to sd and recurses to its parent, stopping at null or the root. For
	 * a floor under a type 2 domain under a type 1 domain under the root, the caller updates the
	 * floor and this method updates the two domains above it. Any save failure propagates to
	 * propagateAPCounts's catch.
	 */
	private void propagateApCounts(ServiceDomain sd, int apCount, int dot11aCount, int dot11bCount, int dot11gCount, int oosCount) throws Exception
	{
		if(sd ==null || sd.getIsRootDomain()){
			return;
		}

		sd.setApCount(sd.getApCount() + apCount);
		sd.setDot11aRadioCount(sd.getDot11aRadioCount() + dot11aCount);
		sd.setDot11bRadioCount(sd.getDot11bRadioCount() + dot11bCount);
		sd.setDot11gRadioCount(sd.getDot11gRadioCount() + dot11gCount);
		sd.setOosRadioCount(sd.getOosRadioCount() + oosCount);
		
		sd = (ServiceDomain)configService.saveObject(sd);

		ServiceDomain pd = (ServiceDomain)sd.getParent();
		
		propagateApCounts(pd, apCount, dot11aCount, dot11bCount, dot11gCount, oosCount);
	}

}
