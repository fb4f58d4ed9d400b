/*
 * Polls every wireless controller (Switch) in parallel over SNMP for its 802.11a/b admin status,
 * its access points, radios and radio profile states, then reconciles those readings with the
 * database copies. Control runs from runTask to pollSwitches, which gathers one
 * LradStatusPollResults per switch through the background thread pool and then calls
 * processPolledSwitches. That method flattens the results into maps keyed by device IP, AP MAC and
 * "mac!slot", updates the global 802.11 configs in one transaction and loads the open alarm
 * sources in a second one. It then updates APs, radios and profile states under AP tree locks in a
 * third transaction, and afterwards rediscovers flagged or newly seen APs one at a time, each with
 * its own lock and transaction. Events are collected in lists and sent only after the transaction
 * that produced them commits; the configService field, set in runTask, is shared by nearly every
 * helper.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ColumnQueryResult;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.discovery.IosApConversionHelper;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.faultmanagement.AbstractEventHelper;
import com.cisco.server.faultmanagement.LradIfEventCreationHelper;
import com.cisco.server.faultmanagement.TrapConstants;
import com.cisco.server.managedobjects.bridge.Migration;
import com.cisco.server.managedobjects.bridge.MigrationReport;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfProfileStates;
import com.cisco.server.managedobjects.report.RadioOperationalStats;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.MigrationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.GlobalBackgroundLock;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Task to poll Access Point status information from switches and update data
 * in the database
 */

public class PollLradStatus extends AbstractPersistableTask implements
		TrapConstants, CommonErrorCodes, SeverityConstants {
    
	/**
	 * Source name passed to the logger's throwing calls, so log entries from several methods carry
	 * the same class label.
	 */
	private static final String POLL_LRAD_STATUS = "PollLradStatus";

	/**
	 * Assigned at the start of every runTask and read by most helpers below; calling those helpers
	 * before runTask has run would find it null.
	 */
	private ConfigurationService configService;

	public static final String TASKNAME = "Wireless Status";

	private static final String TASK_DESCRIPTION = "Wireless status polling";
	
	public static final Schedule DEFAULT_SCHEDULE = new MinutelyScheduleFD(-1,
			-1, 5);

	public static final boolean DEFAULT_ENABLED = true;

	/** search string to get all the alarms of an AP */

	private static final QueryCriteria _searchLradDisassociateAlarms = new QueryCriteria(NmsAlert.class)
               .setExpression(Exprs.andList(new Expression[]{Exprs.eq("category", "AP"),Exprs.ne("severity",new Integer(5)),Exprs.like("entity", "Lrad!%")})).setResultType(Results.property("source"));

	
	/**
	 * Built the same way as the query above: NmsAlert rows in category "AP" whose severity is not
	 * 5 and whose entity starts with "LRAD_POE_STATUS_Lrad!", returning only the source column.
	 * AlarmHashes copies the result into a set that processLrads and updateAllAPAlarms probe with
	 * an AP's external key.
	 */
	private static final QueryCriteria _searchLradPoeStatusAlarms = new QueryCriteria(NmsAlert.class)
	           .setExpression(Exprs.andList(new Expression[]{Exprs.eq("category", "AP"),Exprs.ne("severity",new Integer(5)),Exprs.like("entity", "LRAD_POE_STATUS_Lrad!%")})).setResultType(Results.property("source"));
	
	
	/**
	 * Same filter for radio operational status alarms (entity prefix "OperStatus_LradIf!"); its
	 * sources are matched against a radio's external key, not an AP's.
	 */
	private static final QueryCriteria _searchLradIfOperStatusAlarms = new QueryCriteria(NmsAlert.class)
               .setExpression(Exprs.andList(new Expression[]{Exprs.eq("category", "AP"),Exprs.ne("severity",new Integer(5)),Exprs.like("entity", "OperStatus_LradIf!%")})).setResultType(Results.property("source"));
	
	
	/**
	 * Noise profile alarms per radio, entity prefix "NoiseProfile_LradIf!", category "AP",
	 * severity other than 5.
	 */
	private static final QueryCriteria _searchLradIfNoiseProfileAlarms = new QueryCriteria(NmsAlert.class)
               .setExpression(Exprs.andList(new Expression[]{Exprs.eq("category", "AP"),Exprs.ne("severity",new Integer(5)),Exprs.like("entity", "NoiseProfile_LradIf!%")})).setResultType(Results.property("source"));
	

	/**
	 * Unlike the other radio profile queries, this one filters on category "Coverage Hole" instead
	 * of "AP"; changing the category here changes which coverage alarms count as already raised.
	 */
	private static final QueryCriteria _searchLradIfCoverageProfileAlarms = new QueryCriteria(NmsAlert.class)
               .setExpression(Exprs.andList(new Expression[]{Exprs.eq("category", "Coverage Hole"),Exprs.ne("severity",new Integer(5)),Exprs.like("entity", "CoverageProfile_LradIf!%")})).setResultType(Results.property("source"));

	/**
	 * Interference profile alarms per radio, same category and severity filter as the noise query.
	 */
	private static final QueryCriteria _searchLradIfInterferenceProfileAlarms = new QueryCriteria(NmsAlert.class)
               .setExpression(Exprs.andList(new Expression[]{Exprs.eq("category", "AP"),Exprs.ne("severity",new Integer(5)),Exprs.like("entity", "InterferenceProfile_LradIf!%")})).setResultType(Results.property("source"));

	/**
	 * Load profile alarms per radio; the four profile sets feed the AlarmState array built in
	 * processLradIfProfiles and updateAllAPAlarms.
	 */
	private static final QueryCriteria _searchLradIfLoadProfileAlarms = new QueryCriteria(NmsAlert.class)
               .setExpression(Exprs.andList(new Expression[]{Exprs.eq("category", "AP"),Exprs.ne("severity",new Integer(5)),Exprs.like("entity", "LoadProfile_LradIf!%")})).setResultType(Results.property("source"));

	
	/**
	 * Registers the task under the fixed TASKNAME and TASK_DESCRIPTION.
	 */
	public PollLradStatus() {
		super(TASKNAME, TASK_DESCRIPTION);
	}

	/**
	 * Lets a caller register the same polling logic under a different name and description.
	 */
	public PollLradStatus(String name, String description) {
		super(name, description);
	}

    /**
     * Returns a string literal, and Java interns literals, so every call yields the same object;
     * any code that locks on this value contends with every other task that returns the same
     * literal.
     */
    protected Object getSerializationLock()
    {
        return ("PollSerializationLock");
    }

	/**
	 * Refreshes configService, runs the whole poll synchronously and returns null as the
	 * TaskResult; exceptions from pollSwitches propagate to the caller of runTask.
	 */
	protected TaskResult runTask() throws Exception {
		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Starting Wireless Status poll task");
		long startTime = System.currentTimeMillis();
		configService = ConfigurationService.getInstance();
		pollSwitches();
		long endTime = System.currentTimeMillis();
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "finished poll switches",
				new Long(endTime - startTime));
		// endTime is read again, so the final trace measures from the same startTime as the first
		// and covers the whole task, including the first log call.
		endTime = System.currentTimeMillis();
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Finish Wireless Status poll task",
				new Long(endTime - startTime));
		return null;
	}



	/*
	 * Uses switch's snmp credentials to contact the switch and get Lrad and
	 * Lrad If information. The 802.11a/b global status and the radio profile
	 * states are read in the same thread.
	 */

	private LradStatusPollResults handleSwitchUp(LradStatusPollResults result) throws Exception
	{    
		// Locals are declared once and reused for each of the five SNMP reads below; attrCol is
		// replaced with a new list before each read rather than cleared.
		Dot11aConfig dot11aConfig;
		Dot11bConfig dot11bConfig;
		Collection attrCol;
		Object snmpRes;
		Collection aps;
		Collection radios;
		Collection profileStates;
		Switch switchObj = result.getSwitchObj();
		// An SNMP failure or unreachable device in any read abandons the remaining reads and
		// leaves isSwitchUp unset, so populateHashes keeps the result only in resultsByIp. Fields
		// already stored before the failure stay set but are never read. Other exception types are
		// not caught and leave through pollSwitch to the pool task.
		try
		{
			// get 802.11a global status
			dot11aConfig = (Dot11aConfig)switchObj.getDot11aConfigs().get(0);
			attrCol = new ArrayList();
			attrCol.add("adminStatus");
			// Only adminStatus is requested; the object returned from the device, not the database
			// instance, is what gets stored in the result and later compared by
			// processGlobalConfigResults.
			snmpRes = dot11aConfig.getPropertiesFromDevice(attrCol);
			result.setDot11aConfig((Dot11aConfig)snmpRes);

			// get 802.11b global status
			dot11bConfig = (Dot11bConfig)switchObj.getDot11bConfigs().get(0);
			attrCol = new ArrayList();
			attrCol.add("adminStatus");
			snmpRes = dot11bConfig.getPropertiesFromDevice(attrCol);
			result.setDot11bConfig((Dot11bConfig)snmpRes);

			ClassMetadata classMetadata;

			// AP attributes read from the controller; macAddress is the key for devLrads, and
			// ipAddress, lradName, softwareVersion, switchPort, adminStatus and poeStatus are the
			// values processLrads compares or copies.
			attrCol = new ArrayList();
			attrCol.add("macAddress");
			attrCol.add("ethernetMac");
			attrCol.add("operationalStatus");
			attrCol.add("adminStatus");
			attrCol.add("switchPort");
			attrCol.add("lradName");
			attrCol.add("ipAddress");
			attrCol.add("softwareVersion");
			attrCol.add("ipAddress");
			attrCol.add("poeStatus");
            classMetadata = MetadataRepository.getClassMetadata("Lrad");
            // The three uptime attributes are requested only when metadata says apUpTime is
            // supported by the controller's product version; otherwise processLrads still copies
            // whatever default those fields carry.
            if (SnmpHelper.getInstance().isDeviceAttributeSupportedInProductVersion(classMetadata.getFieldMetadata("apUpTime"), switchObj.getSnmpProperties()))
            {
                attrCol.add("apUpTime");
                attrCol.add("lwappUpTime");
                attrCol.add("lwappJoinTakenTime");
            }
			aps = MediationService.getInstance().getAllObjects("Lrad",
					switchObj.getSnmpProperties(), false, attrCol, null,
					3);
			result.setApsInDevice(aps);

			// Radio attributes; macAddress and slotId together form the "mac!slot" key used by
			// populateHashes and processLradIfs, while adminStatus and operStatus are the compared
			// values.
			attrCol = new ArrayList();
			attrCol.add("macAddress");
			attrCol.add("slotId");
			attrCol.add("adminStatus");
			attrCol.add("operStatus");
			radios = MediationService.getInstance().getAllObjects("LradIf",
					switchObj.getSnmpProperties(), false, attrCol, null,
					3);
			result.setRadiosInDevice(radios);

			// get profile states from all APs
			classMetadata = MetadataRepository
					.getClassMetadata("LradIfProfileStates");
			profileStates = MediationService
					.getInstance()
					.getAllObjects(
							"LradIfProfileStates",
							switchObj.getSnmpProperties(),
							false,
							classMetadata.getAllFieldNames(),
							classMetadata.managedChildClasses,
							3);
			result.setRadioProfileStatesInDevice(profileStates);
			
			// Set only after all five reads succeed, so true means every device collection in the
			// result is filled.
			result.setIsSwitchUp(true);
		}
		catch (SnmpOperationException e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR,
					POLL_LRAD_STATUS, "handleSwitchUp", e);
		}
		catch (DeviceUnreachableException e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR,
					POLL_LRAD_STATUS, "handleSwitchUp", e);
		}
        // Returns the same object it was given; pollSwitch ignores the return value because the
        // object is updated in place.
        return result;
	}

	/**
	 * Helper code to make the child threads more efficient
	 * @param switchObj
	 * @throws Exception
	 */
	private LradStatusPollResults pollSwitch(Switch switchObj) throws Exception
	{
		// The result always carries the controller's IP and Switch, even when no SNMP work is
		// done, so later steps can tell a controller that was polled but down apart from one with
		// no result at all.
		LradStatusPollResults results = new LradStatusPollResults();
		results.setDeviceIpAddress(switchObj.getDeviceIpAddress());
		results.setSwitchObj(switchObj);
		// Controllers already flagged unreachable skip even the reachability probe; their result
		// never gets isSwitchUp set to true.
		if (!switchObj.getReachable())
		{
		    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL
		            , "PollLradStatus:pollSwitch Skipping controller flagged as unreachable", switchObj.getDeviceIpAddress());
		}
		else
		{
            long startTime = System.currentTimeMillis();
            SnmpPropertiesIf snmpProperties = switchObj.getSnmpProperties();
	        // A cheap reachability probe comes before the five bulk reads, so a dead controller
	        // costs one timeout instead of several.
	        boolean  isUp = MediationService.getInstance().isDeviceReachable(snmpProperties);
	        long endTime = System.currentTimeMillis();
	        AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL
	                , "PollLradStatus:pollSwitch Time take to verify if switch is UP or not IpAddr:pollTime:isUP", switchObj.getDeviceIpAddress(), new Long(endTime-startTime), new Boolean(isUp));
	        
            if (isUp)
	        {
	            handleSwitchUp(results);
	        }
				
                // This second timing covers the probe plus any reads, and is logged even when the
                // controller was down.
                endTime = System.currentTimeMillis();
                AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL
                        
                        , "PollLradStatus:pollSwitch Total time taken to fetch snmp data for switch IpAddr:pollTime:isUP", switchObj.getDeviceIpAddress(), new Long(endTime - startTime), new Boolean(isUp));
		}
        return results;
	}
	
	/**
	 * Returns a list of objects one for each switch Each object contains a switch
	 * object and the result of a snmpget for global status of 802.11a global
	 * status 802.11b global status Contains all AP's and their operational
	 * status as determined by traversing To the interfaces tree of the AP
     * @throws Exception
	 */
	private List getAllApTreeObjectsFromDevices() throws Exception
	{
		// get the list of switches
	    
	    long startTime = System.currentTimeMillis();
		// Loads every Switch from configuration; the collection size both sizes the callback and
		// appears in the timing traces.
		Collection switches = ManagedObject.markAsDereferenceGroup(ConfigurationService.getInstance().getObjectsByClass("Switch"));
		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to fetch switches from DB switchCnt:time", new Integer(switches.size()), new Long(System.currentTimeMillis()-startTime));
		
		// The callback is created with the number of tasks about to be submitted, one per switch.
		ThreadPoolCallbackImpl callback = new ThreadPoolCallbackImpl(switches.size());
		// All controller polls share the pool named "background", so they compete with other work
		// submitted to that pool.
		WCSThreadPool threadPool = ThreadPools.getInstance().getPool("background");

		Iterator iter = switches.iterator();
		while (iter.hasNext())
		{
			Switch switchObj = (Switch)iter.next();
			// One PollSwitchThread per switch; controllers are polled concurrently and each task
			// writes only to its own result object.
			threadPool.submitTask(new PollSwitchThread(switchObj), callback);
		}
		// Collected after every task is submitted; each entry is the LradStatusPollResults
		// returned by one PollSwitchThread's runTask.
		List  results = callback.getResults();
		
		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to fetch data from switches switchCnt:time", new Integer(switches.size()), new Long(System.currentTimeMillis()-startTime));
		
		return results;
	}
	
	/**
	 * Adapter that lets the thread pool run pollSwitch for one controller; it is an inner class so
	 * it can call the enclosing task's private pollSwitch.
	 */
	private class PollSwitchThread implements ThreadPoolTask
	{
		Switch switchObj;
		PollSwitchThread(Switch switchObj)
		{
			this.switchObj = switchObj;
		}
		
		/**
		 * Returns the LradStatusPollResults as Object, which is what the callback hands back in
		 * getResults.
		 */
		public Object runTask() throws Exception
		{
			return pollSwitch(switchObj);
		}
		
	}
	
	
	/**
	 * Fills both sets from one query returning an [objectId, deviceIpAddress] pair per switch. It
	 * runs after the SNMP phase, so a switch deleted during polling is missing here and its result
	 * is dropped by populateHashes; the IP set later lets processLrads recognise APs whose
	 * controller is still configured.
	 */
	private void populateCurrentSwitches(Set currentSwitchIds, Set currentSwitchIPs) throws InternalException
	{
		// get the list of switches
		QueryCriteria search = new QueryCriteria(Switch.class).setResultType(Results.list(new ColumnQueryResult[] { Results.property("objectId"), Results.property("deviceIpAddress") }));
		List results = configService.getPropertiesByQuery(search);
		
		for (int i = 0; i < results.size(); i++)
		{
			// The element order follows the ColumnQueryResult array above: index 0 is objectId,
			// index 1 is deviceIpAddress.
			Object[] row = (Object[])results.get(i);
			currentSwitchIds.add((Long)row[0]);
			currentSwitchIPs.add((String)row[1]);
		}
	}
	
	
	/**
	 * Flattens the per-switch results into lookup maps: resultsByIp and the 802.11 configs by
	 * device IP, devLrads by AP MAC, radios and profile states by "mac!slot". On duplicate keys a
	 * later result overwrites an earlier one, so an AP reported by two controllers keeps whichever
	 * report comes later in pollResults.
	 */
	private void populateHashes(List pollResults, Set currentSwitchIds, Map resultsByIp,
			Map devDot11aConfigs, Map devDot11bConfigs, Map devLrads, Map devLradIfs, Map devLradIfProfiles) throws Exception
	{
		Iterator iter = pollResults.iterator();
		LradStatusPollResults results;
		
		while (iter.hasNext())
		{
			results =(LradStatusPollResults) iter.next();
			
			// Drops results for switches no longer in the database.
			if (!currentSwitchIds.contains(results.getSwitchObj().getObjectId()))
				continue;
			
			// Stored before the up check, so controllers that were down still appear in
			// resultsByIp; processLrads relies on this to leave their APs associated.
			resultsByIp.put(results.getDeviceIpAddress(), results);
			
			// Down controllers contribute no configs, APs, radios or profiles, so their APs look
			// unreported to processLrads.
			if (!results.getIsSwitchUp())
				continue;
			
			Dot11aConfig aDot11 = results.getDot11aConfig();
			if (aDot11 != null)
				devDot11aConfigs.put(aDot11.getDeviceIpAddress(), aDot11);
			
			Dot11bConfig bDot11 = results.getDot11bConfig();
			if (bDot11 != null)
				devDot11bConfigs.put(bDot11.getDeviceIpAddress(), bDot11);
			
			Collection aps = results.getApsInDevice();
			
			if (aps != null)
			{
				Iterator apIter = aps.iterator();
				Lrad lrad;
				while (apIter.hasNext())
				{
					lrad = (Lrad)apIter.next();
					devLrads.put(lrad.getMacAddress(), lrad);
				}
			}
			
			Collection radios = results.getRadiosInDevice();
			if (radios != null)
			{
				Iterator radioIter = radios.iterator();
				LradIf radioIf;
				while (radioIter.hasNext())
				{
					radioIf = (LradIf)radioIter.next();
					// A radio is kept only when its AP MAC is already in devLrads. Because
					// devLrads grows across results, a radio is kept if its AP was reported by
					// this result or any earlier one.
					if (devLrads.containsKey(radioIf.getMacAddress()))
					{
						devLradIfs.put(getLradIfUniqueIdentifier(radioIf), radioIf);
					}
				}
			}
			
			Collection radioStates = results.getRadioProfileStatesInDevice();
			if (radioStates != null)
			{
				Iterator radioStatesIter = radioStates.iterator();
				LradIfProfileStates radioState;
				while (radioStatesIter.hasNext())
				{
					radioState = (LradIfProfileStates)radioStatesIter.next();
					// Same AP filter as for radios; profile states use the same "mac!slot" key
					// format so they line up with radio keys.
					if (devLrads.containsKey(radioState.getMacAddress()))
					{
						devLradIfProfiles.put(getLradIfProfileUniqueIdentifier(radioState), radioState);
					}
				}
			}
		}
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Total Device Lrads ", new Integer(devLrads.size()));
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Total Device LradIfs ", new Integer(devLradIfs.size()));
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Total Device LradIfProfiles ", new Integer(devLradIfProfiles.size()));
	}
	
	/**
	 * Loads every stored 802.11a and 802.11b global config keyed by device IP. It is called inside
	 * the transaction opened by processResultsNotRequiringAPLocks, so the setters applied by
	 * processGlobalConfigResults act on objects loaded in that transaction; the maps are also
	 * reused later for event creation.
	 */
	private void populateDbDot11ConfigHashes(Map dbDot11aConfigs, Map dbDot11bConfigs) throws InternalException
	{
		// Find all 802.11a and 802.11b global configs
		List dot11aConfigs = this.configService.getObjectsByClass("Dot11aConfig");
		Dot11aConfig dot11aConfig;
		Iterator dot11aIter = dot11aConfigs.iterator();
		while (dot11aIter.hasNext())
		{
			dot11aConfig = (Dot11aConfig)dot11aIter.next();
			dbDot11aConfigs.put(dot11aConfig.getDeviceIpAddress(), dot11aConfig);
		}
		
		List dot11bConfigs = this.configService.getObjectsByClass("Dot11bConfig");
		Dot11bConfig dot11bConfig;
		Iterator dot11bIter = dot11bConfigs.iterator();
		while (dot11bIter.hasNext())
		{
			dot11bConfig = (Dot11bConfig)dot11bIter.next();
			dbDot11bConfigs.put(dot11bConfig.getDeviceIpAddress(), dot11bConfig);
		}
	}
	
	/**
	 * Walks the database maps, not the device maps: a stored config without a device reading is
	 * left as is, and a device reading without a stored config is ignored. Only adminStatus is
	 * copied, and only when it differs, so unchanged rows receive no setter call.
	 */
	private void processGlobalConfigResults(Map devDot11aConfigs, Map devDot11bConfigs, Map dbDot11aConfigs, Map dbDot11bConfigs) throws Exception
	{
		 
		
	    Map.Entry entry;
	    
	    long startTime = System.currentTimeMillis();
	    
	    Iterator iter = dbDot11aConfigs.entrySet().iterator();
	    Dot11aConfig devDot11a;
	    Dot11aConfig dbDot11a;
	    while (iter.hasNext())
		{
	        entry = (Map.Entry)iter.next();
	        dbDot11a = (Dot11aConfig)entry.getValue();
	        devDot11a = (Dot11aConfig)devDot11aConfigs.get(entry.getKey());
			if (devDot11a != null)
			{
				if (dbDot11a.getAdminStatus() != devDot11a.getAdminStatus())
				{
				    dbDot11a.setAdminStatus(devDot11a.getAdminStatus());
				}
			}
		}

	    iter = dbDot11bConfigs.entrySet().iterator();
	    Dot11bConfig devDot11b;
	    Dot11bConfig dbDot11b;
	    while (iter.hasNext())
		{
	        entry = (Map.Entry)iter.next();
	        dbDot11b = (Dot11bConfig)entry.getValue();
	        devDot11b = (Dot11bConfig)devDot11bConfigs.get(entry.getKey());
			if (devDot11b != null)
			{
				if (dbDot11b.getAdminStatus() != devDot11b.getAdminStatus())
				{
				    dbDot11b.setAdminStatus(devDot11b.getAdminStatus());
				}
			}
		}
	    
	    // The count logged is the number of stored 802.11a configs only.
	    AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to fetch & process GlobalConfig Cnt:time", new Integer(dbDot11aConfigs.size()), System.currentTimeMillis()-startTime);
	}
	
	/**
	 * Fills dbDot11aConfigs and dbDot11bConfigs as out parameters; the caller keeps using them for
	 * event creation after this transaction has ended.
	 */
	private void processResultsNotRequiringAPLocks(Map devDot11aConfigs, Map devDot11bConfigs, Map dbDot11aConfigs, Map dbDot11bConfigs) throws Exception
	{
		 
		
		// Now lets update simple common global config info
		// start separate transaction just to be be sure commit happens for
		// status config in 802.11a,b
		UserTransaction transaction = null;
		try
		{
			transaction = PersistenceService.getInstance().beginTransaction("PollLradStatus.processResultsNotRequiringAPLocks");
            
            populateDbDot11ConfigHashes(dbDot11aConfigs, dbDot11bConfigs);
            processGlobalConfigResults(devDot11aConfigs, devDot11bConfigs, dbDot11aConfigs, dbDot11bConfigs);
            
			// Commit-on-end is set only after both steps succeed, so an exception reaches end()
			// without the commit flag set.
			transaction.setCommitOnEnd(true);
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
					POLL_LRAD_STATUS, "pollSwitches", e);
			// The exception is logged and rethrown; the finally block still ends the transaction
			// before it propagates.
			throw (e);
		}
		finally
		{
			try
			{
				if (transaction != null)
					transaction.end();
			}
			catch (TransactionException e)
			{
				AesLogImpl.getInstance().throwing(e);
				// A failure while ending the transaction replaces any exception already in flight
				// with an InternalException.
				throw new InternalException("COMMON-1", e);
			}
		}
	}
	
	
	/**
	 * Loads the seven open-alarm source sets in their own short transaction, separate from the
	 * locked AP processing, and returns them for use by processLradTreeResults and refreshAPs.
	 */
	private AlarmHashes populateAlarmHashes() throws Exception
	{
		UserTransaction transaction = null;
		AlarmHashes alarmHashes;
		try
		{
			transaction = PersistenceService.getInstance().beginTransaction("PollLradStatus.populateAlarmHashes");
			
			// All seven queries run in the AlarmHashes constructor; the finally block calls
			// commit() even when that construction threw.
			alarmHashes = new AlarmHashes(transaction);
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
					POLL_LRAD_STATUS, "pollSwitches", e);
			throw e;
		}
		finally
		{
			try
			{
				if (transaction != null)
					transaction.commit();
			}
			catch (TransactionException e)
			{
				AesLogImpl.getInstance().throwing(e);
				throw new InternalException("COMMON-1", e);
			}
		}
		
		return alarmHashes;
	}
	
	/**
	 * Runs inside the caller's locked transaction. It loads stored APs, radios and profile states
	 * limited to macAddresses, the MAC snapshot taken before locking, then processes APs, radios
	 * and profiles in that order. The order is required: processLrads removes handled APs from
	 * dbLrads and fills deviceMap, and the radio and profile steps skip rows whose AP is gone and
	 * read deviceMap for last known controller IPs.
	 */
	private void processLradTreeResults(UserTransaction transaction, Set macAddresses, Map resultsByIp, Map devLrads, Map devLradIfs, Map devLradIfProfiles, Map dbDot11aConfigs, Map dbDot11bConfigs, AlarmHashes alarmHashes, Set switchesCurrentInDb, Map refreshLrads, Map newLrads, List events, long currentTime) throws Exception 
	{
		 
		
		Map dbLrads = new HashMap();
		Map dbLradIfs = new HashMap();
		HashMap dbLradIfKeysByLradMac = new HashMap();
		Map dbLradIfProfiles = new HashMap();

		// Auto flush is off only while the three read-only loads run, and back on before any
		// entity is modified.
		transaction.setAutoFlush(false);
		
		long startTime = System.currentTimeMillis();
		
		populateDbLrads(macAddresses, dbLrads);
		populateDbLradIfs(macAddresses, dbLradIfs, dbLradIfKeysByLradMac);
		populateDbLradIfProfileStates(macAddresses, dbLradIfProfiles);
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "LradStatusPoll Total time in fetching APs, radios, and profile states", System.currentTimeMillis()-startTime);
		
		transaction.setAutoFlush(true);
		
		
		
		// Filled by processLrads with AP MAC to last known controller IP for APs marked
		// disassociated in this run; processLradIfs reads it for radios whose own device IP is
		// empty.
		HashMap deviceMap = new HashMap();


		
		startTime = System.currentTimeMillis();
		processLrads(resultsByIp, devLrads, dbLrads, alarmHashes, switchesCurrentInDb, events, deviceMap, refreshLrads, newLrads);
		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Total time in lrad processing lradCnt:time", dbLrads.size(), System.currentTimeMillis()-startTime);
		
		startTime = System.currentTimeMillis();
		processLradIfs(devLradIfs, dbLradIfs, dbLrads, dbDot11aConfigs, dbDot11bConfigs, alarmHashes, events, deviceMap);
		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Total time in lradIf processing lradIfCnt:time", dbLradIfs.size(), System.currentTimeMillis()-startTime);
		
		startTime = System.currentTimeMillis();
		processLradIfProfiles(devLradIfProfiles, dbLradIfProfiles, dbLrads, dbLradIfs, alarmHashes, currentTime, events);
		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Total time in lradIfProfile processing lradIfProfileCnt:time", dbLradIfProfiles.size(), System.currentTimeMillis()-startTime);
	
	}
	
	/**
	 * Stamps every event with the same currentTime, the start time of processPolledSwitches,
	 * overwriting any time set when it was prepared. An InternalException from one addEvent is
	 * logged and the loop continues; any other exception stops the remaining events and
	 * propagates.
	 */
	private void sendEvents(List events, long currentTime) throws Exception 
    {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL
                , "Transaction succeeded.Adding events", new Integer(events.size()));
        Iterator iter = events.iterator();
        EventService eventService = EventService.getInstance();
        NmsEvent event;
        while (iter.hasNext())
        {
            event = (NmsEvent)iter.next();
            event.setEventTime(currentTime);
            try
            {
                eventService.addEvent(event);
            }
            catch (InternalException e)
            {
                AesLogImpl.getInstance().throwing(
                        AesLog.LOG_FAULTS,
                        POLL_LRAD_STATUS, "sendEvents", e);
            }
        }
    }

    /**
     * Returns the MAC of every stored AP; the caller uses it both as lock names and as the filter
     * for the DB loads in processLradTreeResults.
     */
    private List getDbLradMacAddresses() throws Exception 
    {
        //  Get the mac addresses of all lrads
        QueryCriteria search = new QueryCriteria(Lrad.class).setResultType(Results.property("macAddress"));
        return configService.getPropertiesByQuery(search);
    }
    
    /**
     * Locks the union of device-reported MACs, stored MACs and the fixed name
     * "apStatusUpdateLock". For example, device MACs {a, b} and stored MACs {b, c} give locks {a,
     * b, c, apStatusUpdateLock}. APs stored after the MAC snapshot is taken are ignored by the
     * populateDb loaders, which log "Ignoring lrad added during processing".
     */
    private void processResultsRequiringAPLocks(Map resultsByIp, Map devLrads, Map devLradIfs, Map devLradIfProfiles, Map dbDot11aConfigs, Map dbDot11bConfigs, AlarmHashes alarmHashes, Set switchesCurrentInDb, Map refreshLrads, Map newLrads, long pollTime) throws Exception
    {
        // acquire locks and do the main processing
        Set lockNames = new HashSet(devLrads.keySet());
        HashSet macAddresses;
        
        try
        {
            macAddresses = new HashSet(getDbLradMacAddresses());
            lockNames.addAll(macAddresses);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            throw e;
        }
        
        lockNames.add("apStatusUpdateLock");
        
        // Events are buffered here during the transaction and sent only after it commits.
        List events = new LinkedList();
        boolean commitTransaction = false;       
        try
        {
            
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL
                    , "About to aquire lradTreeLock in PollLradStatus");
    
            long startTime = System.currentTimeMillis();
            // If acquiring throws, the outer finally still calls freeLradTreeLocks with the full
            // name set.
            configService.acquireLradTreeLocks(lockNames,
                    POLL_LRAD_STATUS + ".processResultsRequiringAPLocks");
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "time to acquire locks "
                    , new Long(System.currentTimeMillis() - startTime));
 
            boolean commit = false;
            UserTransaction transaction = null;
            try
            {
                transaction = PersistenceService.getInstance().beginTransaction(POLL_LRAD_STATUS + ".processResultsRequiringAPLocks");
                processLradTreeResults(transaction, macAddresses, resultsByIp, devLrads, devLradIfs, devLradIfProfiles, dbDot11aConfigs, dbDot11bConfigs, alarmHashes, switchesCurrentInDb, refreshLrads, newLrads, events, pollTime);
                // Set only after all processing returns, so any exception leads to rollback in the
                // finally.
                commit = true;
            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, POLL_LRAD_STATUS, "pollSwitches", e);
                throw (e);
            }
            finally
            {
                try
                {
                    if (transaction != null)
                    {
                        if (!commit)
                            transaction.rollback();
                        else
                        {
                            transaction.commit();
                            // Set only after commit succeeds; if commit throws, the events are
                            // never sent.
                            commitTransaction = true;
                        }
                    }
                }
                catch (TransactionException e)
                {
                    AesLogImpl.getInstance().throwing(e);
                    throw new InternalException("COMMON-1", e);
                }
            }
        }
        finally
        {
            // unlock all entries in the list
            try
            {
                AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Freeing up lock in LradStatusPoll");
                // Locks are freed before events are sent, so event delivery does not hold AP
                // locks. Exceptions from freeing or sending are logged and swallowed, and do not
                // hide an exception already propagating from the try block.
                configService.freeLradTreeLocks(lockNames);
                if (commitTransaction)
                {
                    // send all the events in the list
                    sendEvents(events, pollTime);
                }
            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "LradStatusPoll", e.getMessage());
            }
        }

        
    }
    
    
    /**
     * Prepares the events for all the alarms of the given AP and its radios
     * @param lrad
     * @param dbDot11aConfigs
     * @param dbDot11bConfigs
     * @param alarmHashes
     * @param pollTime
     * @param events
     * @throws Exception
     */
    
    private void updateAllAPAlarms(Lrad lrad, Map dbDot11aConfigs, Map dbDot11bConfigs, AlarmHashes alarmHashes, long pollTime, List events) throws Exception 
	{
        
        
        // The AP's external key is what the alarm source sets contain; the MAC address itself is
        // not used for the lookups.
        String apMacAddress = lrad.getExternalKey();
        
        Set lradCorrectAlarmHash = alarmHashes.getLradCriticalAlarmHash();
	    
	    
	    
	    //  Update the lrad event
       
	    boolean wasLradAlarm = lradCorrectAlarmHash.contains(apMacAddress);
	    
	    //  Send update to event service
	    
	    LradIfEventCreationHelper.prepareLradAssociationEvent(lrad, pollTime, events, LradIfEventCreationHelper.alarmState(wasLradAlarm), false, "Nms", false);

	    //  Poe status update event
        
        
        LradIfEventCreationHelper.prepareLradPoeStatusEvent(lrad, events, alarmHashes.getLradCriticalPoeStatusAlarmHash().contains(apMacAddress));
         
             
        String deviceIp = lrad.getDeviceIpAddress();
        
        // Despite the parameter names in refreshOneAP, processPolledSwitches passes the database
        // config maps, so these lookups return stored configs keyed by the AP's controller IP, or
        // null if there is none.
        Dot11aConfig dot11aConfig = (Dot11aConfig)dbDot11aConfigs.get(deviceIp);
        Dot11bConfig dot11bConfig = (Dot11bConfig)dbDot11bConfigs.get(deviceIp);
        
        // Radios are read back from configuration rather than from the poll maps, because the AP
        // tree has just been rediscovered and may have new or removed radios.
        Collection radios = this.configService.getChildrenObjects(lrad, "LradIf");
        Iterator iter = radios.iterator();
       
        
	    while (iter.hasNext())
	    {
	        LradIf radio = (LradIf)iter.next();
	        
	     
	        
	        // Radio alarm sets are keyed by the radio's external key, not by the "mac!slot"
	        // identifier used by the poll maps.
	        String radioCorrectKey = radio.getExternalKey();
	        
	        //  Send operational status alarm
	        boolean isJustLradIfAlarm = alarmHashes.getLradIfOperStatusAlarmHash().contains(radioCorrectKey);
	        LradIfEventCreationHelper.prepareLradIfOperStatusEvent(
	                                radio, deviceIp, pollTime, events, LradIfEventCreationHelper.alarmState(isJustLradIfAlarm), "Nms", dot11aConfig, dot11bConfig);
	        
	        
	        //  Profiles alarms
	        LradIfProfileStates profiles = null;
			try
			{
				// A radio without a profile states child throws ObjectNotFoundException; it is
				// logged and only that radio's profile events are skipped, while its oper status
				// event is already queued.
				profiles = (LradIfProfileStates)this.configService.getChildObject(radio, "LradIfProfileStates");
				boolean isNoiseAlarm = alarmHashes.getLradIfNoiseProfileAlarmHash().contains(radioCorrectKey);
				boolean isCoverageAlarm = alarmHashes.getLradIfCoverageProfileAlarmHash().contains(radioCorrectKey);
				boolean isInterferenceAlarm = alarmHashes.getLradIfInterferenceProfileAlarmHash().contains(radioCorrectKey);
				boolean isLoadAlarm = alarmHashes.getLradIfLoadProfileAlarmHash().contains(radioCorrectKey);
		        

		        // The AlarmState array order is load, noise, interference, coverage, the same
		        // order processLradIfProfiles uses; the four flags must stay in this order.
		        LradIfEventCreationHelper.prepareLradIfProfileEvents(profiles, pollTime, events, new AbstractEventHelper.AlarmState[]{LradIfEventCreationHelper.alarmState(isLoadAlarm), LradIfEventCreationHelper.alarmState(isNoiseAlarm), LradIfEventCreationHelper.alarmState(isInterferenceAlarm), LradIfEventCreationHelper.alarmState(isCoverageAlarm)}, "Nms");
			}
			catch (ObjectNotFoundException e)
			{
				AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, "Cannot get profile states", radioCorrectKey);
			}
	        

	    }
	}
    
    /**
     * Each AP gets its own lock, transaction and event list, so a failure rolls back only that AP.
     * Exceptions during processing are logged and not rethrown, so refreshAPs goes on to the next
     * AP; only a failure while ending the transaction escapes, as InternalException.
     */
    private void refreshOneAP(Lrad polledLrad, boolean isNewLrad, Map devDot11aConfigs, Map devDot11bConfigs, AlarmHashes alarmHashes, long pollTime) throws Exception
    {
        //discover the ap at above key
        
        AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "Refreshing AP", polledLrad.getMacAddress(), "from controller", polledLrad.getDeviceIpAddress()); 
        // Only this AP's MAC is locked, unlike the batch step that also takes
        // "apStatusUpdateLock".
        Collection lockNames = new ArrayList(1);
        lockNames.add(polledLrad.getMacAddress());
        

        List events = new LinkedList();
        boolean commitTransaction = false;
        try
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL
                    , "About to aquire lradTreeLock in PollLradStatus");
    
            long startTime = System.currentTimeMillis();
            configService.acquireLradTreeLocks(lockNames,
                    POLL_LRAD_STATUS + ".refreshOneAP");
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "time to acquire locks "
                    , new Long(System.currentTimeMillis() - startTime));
    
             boolean commit = false;
            UserTransaction transaction = null;
            try
            {
                transaction = PersistenceService.getInstance().beginTransaction(POLL_LRAD_STATUS + ".refreshOneAP");

    
                // now we will refresh it so we will delete the current iosap and update the migration
                // report entry if one exists for the AP
                
                IosAp iosAp = null;
                // The IosAp lookup happens only for newly seen APs; refreshed APs never trigger
                // the migration handling.
                if (isNewLrad)
                    iosAp = this.configService.getIosApByMacAddress(polledLrad.getMacAddress());

                // The migration report is first set to MigrationService.CTRL_IP_UNKNOWN here and
                // later to the real controller IP once discovery succeeds; both updates are in
                // this transaction, so a rollback undoes both along with the IosAp deletion.
                if (iosAp != null)
                {
                    List iosRadios = this.configService.getIosRadioByIpAddress(iosAp.getDeviceIpAddress());
                    IosApConversionHelper.getInstance().addIosApInfo(iosAp, iosRadios);

                    this.configService.deleteObject(iosAp);
                    updateMigrationReport(polledLrad.getMacAddress(), MigrationService.CTRL_IP_UNKNOWN);
                }

                // refresh the lrad and its tree if one exists at the above key
                Lrad discoveredLrad = DiscoveryService.getInstance().refreshLradTree(polledLrad);
                if (discoveredLrad == null)
                    return; // refused by its discover hook (e.g. an AP with no radios): not stored

                // set the refresh required to false before updating - this will make sure we don't keep refreshing this AP
                AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "PollLradStatus->DB->Mac:"+discoveredLrad.getMacAddress()+", RefreshReqd:"+ discoveredLrad.getRefreshRequired()+", DEV->RefreshReqd:"+ polledLrad.getRefreshRequired());
                discoveredLrad.setRefreshRequired(false);
                // The partition mask is recomputed from the freshly discovered tree before alarms
                // are evaluated.
                discoveredLrad.computeAndPropagatePartitionMask(false);

                // Events for the AP and all its radios are queued against the refreshed objects
                // and sent only if this transaction commits.
                updateAllAPAlarms(discoveredLrad, devDot11aConfigs, devDot11bConfigs, alarmHashes, pollTime, events);
                
                if (iosAp != null)
                {
                    IosApConversionHelper.getInstance().addLrad(discoveredLrad);
                    updateMigrationReport(discoveredLrad.getMacAddress(), discoveredLrad.getDeviceIpAddress());
                }

                commit = true;
            }
            catch (Exception e)
            {
                // Processing errors end here: logged, commit stays false, and the transaction is
                // rolled back in the finally.
                AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Error while discovering Lrad ", polledLrad.getMacAddress(), polledLrad.getDeviceIpAddress());
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL
                        , POLL_LRAD_STATUS, "pollSwitches", e);
            }
            finally
            {
                try
                {
                    if (transaction != null)
                    {
                        if (!commit)
                            transaction.rollback();
                        else
                        {
                            transaction.commit();
                            commitTransaction = true;
                        }
                    }

                }
                catch (TransactionException e)
                {
                    AesLogImpl.getInstance().throwing(e);
                    throw new InternalException("COMMON-1", e);
                }
            }
        }
        finally
        {
            try
            {
                AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Freeing up lock in LradStatusPoll");
                // As in the batch step, the lock is freed before events go out, and errors from
                // either step are only logged.
                configService.freeLradTreeLocks(lockNames);
                if (commitTransaction)
                {
                    // send all the events in the list
                    sendEvents(events, pollTime);
                }
            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL
                        , "LradStatusPoll", e.getMessage());
            }
        }
        
    }
    
    
    
    /**
     * refresh the APs flagged for refresh and discover the newly added APs
     * 
     */


    private void refreshAPs(Map refreshLrads, Map newLrads, Map devDot11aConfigs, Map devDot11bConfigs, AlarmHashes alarmHashes, long pollTime) throws Exception
    {
        

        // Refreshes flagged APs first, then new ones. New APs are handled only when
        // isRegisteredAndValid; deleteDuplicateAPs runs after each and its errors are logged and
        // skipped. Because refreshOneAP swallows processing errors, deleteDuplicateAPs also runs
        // when that AP's refresh rolled back.
        long apDiscoveryStartTime = System.currentTimeMillis();
        
        Iterator iter = refreshLrads.values().iterator();

        while (iter.hasNext())
        {
           
            Lrad lrad = (Lrad) iter.next();
            refreshOneAP(lrad, false, devDot11aConfigs, devDot11bConfigs, alarmHashes, pollTime);
        }
        
        iter = newLrads.values().iterator();

        while (iter.hasNext())
        {
           
            Lrad lrad = (Lrad) iter.next();
            if (lrad.isRegisteredAndValid())
            {
                refreshOneAP(lrad, true, devDot11aConfigs, devDot11bConfigs, alarmHashes, pollTime);
                try
                {
                    ConfigurationService.getInstance().deleteDuplicateAPs(lrad);
                }
                catch (Exception e)
                {
                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL
                           , "LradStatusPoll", e.getMessage());
                }
                
            }
        }

        // Timing is logged only when there was at least one AP to refresh or discover.
        if (!refreshLrads.isEmpty() || !newLrads.isEmpty())
        {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll:processLrads Time to discover new Lrads newLradCnt:time", new Integer(refreshLrads.size()+newLrads.size()), System.currentTimeMillis()-apDiscoveryStartTime);
        }
	    
	    
	}
    
    
    /**
     * Drives the database side of one poll. startTime doubles as the poll time stamped on every
     * event sent by the later steps, so all events of one poll share one timestamp.
     */
    private void processPolledSwitches(List pollResults) throws Exception
    {
        Set currentSwitchIds = new HashSet();
        Set currentSwitchIPs = new HashSet();
        Map resultsByIp = new HashMap();
        Map devDot11aConfigs = new HashMap();
        Map devDot11bConfigs = new HashMap();
        Map dbDot11aConfigs = new HashMap();
        Map dbDot11bConfigs = new HashMap();
        Map devLrads = new HashMap();
        Map devLradIfs = new HashMap();
        Map devProfiles = new HashMap();
        Map refreshLrads = new HashMap();
        Map newLrads = new HashMap();
        
        long startTime = System.currentTimeMillis();
        
        // Must run before populateHashes, which uses the id set to drop results of deleted
        // switches.
        populateCurrentSwitches(currentSwitchIds, currentSwitchIPs);
        populateHashes(pollResults, currentSwitchIds, resultsByIp, devDot11aConfigs, devDot11bConfigs, devLrads, devLradIfs, devProfiles);
        // Besides updating the global configs, this call fills dbDot11aConfigs and
        // dbDot11bConfigs, which both later steps need for event creation.
        processResultsNotRequiringAPLocks(devDot11aConfigs, devDot11bConfigs, dbDot11aConfigs, dbDot11bConfigs);
        
        // Alarm states are read after the config commit and before the AP locks are taken, so the
        // sets are a snapshot that later processing treats as current.
        AlarmHashes alarmHashes = populateAlarmHashes();
        
        // The switch IP set is passed as switchesCurrentInDb; processLrads uses it to leave APs
        // untouched when their controller is configured but produced no result.
        processResultsRequiringAPLocks(resultsByIp, devLrads, devLradIfs, devProfiles, dbDot11aConfigs, dbDot11bConfigs, alarmHashes, currentSwitchIPs,refreshLrads, newLrads, startTime);
        
        
        // Receives the database config maps in the parameters named devDot11aConfigs and
        // devDot11bConfigs.
        refreshAPs(refreshLrads, newLrads, dbDot11aConfigs, dbDot11bConfigs, alarmHashes, startTime);
        
        // now let's go and recompute the heat map
        
        startTime = System.currentTimeMillis();
        
        // Heat map recomputation and session clearing run once, after all AP and migration updates
        // of this poll.
        IosApConversionHelper.getInstance().recomputeHeatMap();
        IosApConversionHelper.getInstance().clearSession();
        
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "LradStatusPoll Total time in heatmap computation", System.currentTimeMillis()-startTime);
    }

    /**
     * SNMP collection runs before the global work lock is taken, so only the database processing
     * is serialized with other background work. workLockAcquired ensures freeWorkLock is called
     * only when acquireWorkLock returned.
     */
    private void pollSwitches() throws Exception
    {
        
        
        // get data from all switches
        List pollResults = getAllApTreeObjectsFromDevices();
        boolean workLockAcquired = false;

        try
        {
            GlobalBackgroundLock.getInstance().acquireWorkLock();
            workLockAcquired = true;
            processPolledSwitches(pollResults);
        }
        finally
        {
            if (workLockAcquired)
                GlobalBackgroundLock.getInstance().freeWorkLock();
        }
    }
    
    /**
     * Loads every stored AP and keeps only those whose MAC is in the pre-lock snapshot, keyed by
     * MAC.
     */
    private void populateDbLrads(Set macAddresses, Map dbLrads) throws Exception
    {
        // get all the APs
        long startTime = System.currentTimeMillis();
        Collection allLrads = configService.getObjectsByClass("Lrad");
        
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to fetch  Lrads lradCnt:time", new Integer(allLrads.size()), new Long(System.currentTimeMillis()-startTime));
        
        startTime = System.currentTimeMillis();
        
        Iterator iter = allLrads.iterator();
        String macAddress;
        
        Lrad lrad;
        while (iter.hasNext())
        {           
            lrad = (Lrad)iter.next();
            macAddress = lrad.getMacAddress();
            if (macAddresses.contains(macAddress))
                dbLrads.put(macAddress, lrad);
            else
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Ignoring lrad added during processing: ", macAddress);
        }
        
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Total DB Lrads ", new Integer(dbLrads.size()));
    }
    
    /**
     * Tells processLrads whether a failed tree propagation wraps a TransactionException. Those are
     * rethrown so the whole locked transaction rolls back; other failures only skip the one AP.
     */
    private boolean isPersistenceException(NmsException e)
    {
        Throwable exception = e.getTargetException();
        if ((exception != null) && (exception instanceof TransactionException))
            return true;
        return false;
    }
    
    /**
     * Iterates the stored APs and removes each device counterpart from devLrads, so whatever stays
     * in devLrads at the end is on a controller but not in the database and becomes a new AP. For
     * each stored AP it either flags it for refresh, syncs fields and queues events, queues a full
     * refresh, or handles it as unreported. Every AP not fully processed here is added to
     * handledMacAddresses and removed from dbLrads, so the radio and profile steps skip it.
     */
    private void processLrads(Map resultsByIp, Map devLrads, Map dbLrads, AlarmHashes alarmHashes, Set switchesCurrentInDb, List events, Map deviceMap, Map refreshLrads, Map newLrads) throws Exception
    {
		Set lradCriticalAlarmHash = alarmHashes.getLradCriticalAlarmHash();
		Set lradCriticalPoeStatusAlarmHash = alarmHashes.getLradCriticalPoeStatusAlarmHash();

        long startTime = System.currentTimeMillis();
     
        int lradTreePropagationCnt=0;
		int foundDevLradForDissocCnt=0;
		int lradDisassociatedNeedProcessingCnt=0;
		int adminStatusUpdateCnt=0;
		int lradNameChangeCnt=0;
		int lradIpChangeCnt=0;
		
		Iterator iter = dbLrads.entrySet().iterator();
		Map.Entry entry;
		Lrad dbLrad;
		String macAddress;
		Lrad devLrad;
		Set handledMacAddresses = new HashSet();
		LradStatusPollResults resultsObj;
		while (iter.hasNext())
		{
		    entry = (Map.Entry)iter.next();
		    macAddress = (String)entry.getKey();
            dbLrad = (Lrad)entry.getValue();
            
            // Find the related device lrad
            devLrad = (Lrad)devLrads.remove(macAddress);
            
            if (devLrad != null)
            {
                // For an AP the controller reports as not registered and valid, the stored row is
                // flagged for refresh and the AP is not queued in refreshLrads. If its controller
                // IP differs, the Switch passed on comes from the result keyed by the IP the
                // controller now reports; with no result for that IP nothing is propagated.
                if (!devLrad.isRegisteredAndValid())
                {
                    dbLrad.setRefreshRequired(true);
                    handledMacAddresses.add(macAddress);
                    // propagate the new device ip address if it has changed
                    if (!devLrad.getNullSafeDeviceIpAddress().equals(dbLrad.getNullSafeDeviceIpAddress()))
                    {
                        // find appropriate result object
                        resultsObj = (LradStatusPollResults)resultsByIp.get(devLrad.getDeviceIpAddress());
                        if (resultsObj != null)
                        {
                            dbLrad.updateAndPropagateDeviceIpAddress(resultsObj.getSwitchObj(), devLrad.getSwitchPort());
                            dbLrad.computeAndPropagatePartitionMask(false);

                            // send events
                            boolean wasLradAlarm = lradCriticalAlarmHash.contains(dbLrad.getExternalKey());
                            LradIfEventCreationHelper.prepareLradAssociationEvent(dbLrad, System.currentTimeMillis(), events, LradIfEventCreationHelper.alarmState(wasLradAlarm), true, "Nms", false);
                        }
                    }
                    // Handled APs skip radio and profile processing for this poll.
                    continue;
                }
                
                String devSoftwareVersion = devLrad.getSoftwareVersion();
                // Fast path requires apType not 4, no pending refresh, the same controller IP
                // compared null-safely, and the same software version, where null matches only
                // null. If any check fails, for example stored version "x" and device version
                // null, the AP is queued for a full tree refresh instead.
                if ((dbLrad.getApType() != Lrad.ENUM_AP_TYPE_UNKNOWN)
                        && !dbLrad.getRefreshRequired()
                        && devLrad.getNullSafeDeviceIpAddress().equals(dbLrad.getNullSafeDeviceIpAddress())
                        && (devSoftwareVersion == null ? dbLrad.getSoftwareVersion() == null
                                : devSoftwareVersion.equals(dbLrad.getSoftwareVersion())))
                {
                    // now let's do some work and update dbLrad with some info
                    dbLrad.setApUpTime(devLrad.getApUpTime());
                    dbLrad.setLwappUpTime(devLrad.getLwappUpTime());
                    dbLrad.setLwappJoinTakenTime(devLrad.getLwappJoinTakenTime());
                    if(devLrad.getSoftwareVersion()!=null){
                    	 dbLrad.setSoftwareVersion(devLrad.getSoftwareVersion());
                    }
                    // The last known controller IP is taken from the device report on every
                    // fast-path poll.
                    dbLrad.setLastKnownWlcIpAddress(devLrad.getDeviceIpAddress());
                    dbLrad.setPoeStatus(devLrad.getPoeStatus());
                    
                    // A new name is pushed to every cached radio so each radio's lradIfName stays
                    // equal to its AP's name; a null device name leaves both unchanged.
                    if (devLrad.getLradName() != null)
                    {
                        if ((dbLrad.getLradName() == null)
                                || !dbLrad.getLradName().equals(
                                        devLrad.getLradName()))
                        {
                            lradNameChangeCnt++;
                            dbLrad.setLradName(devLrad.getLradName());

                            // propagate AP naming to cached lradif obj.
                            Collection radios = dbLrad.getLradIfs();
                            Iterator radioIter = radios.iterator();
                            while (radioIter.hasNext())
                            {
                                LradIf radioIf = (LradIf)radioIter.next();
                                radioIf.setLradIfName(devLrad.getLradName());
                            }
                        }
                    }

                    // The textual and numeric IP forms are updated together, on the AP and on
                    // every cached radio, so lookups by either form stay consistent.
                    if (devLrad.getIpAddress() != null)
                    {
                        if ((dbLrad.getIpAddress() == null)
                                || !dbLrad.getIpAddress().equals(
                                        devLrad.getIpAddress()))
                        {
                            lradIpChangeCnt++;

                            dbLrad.setIpAddress(devLrad.getIpAddress());
                            dbLrad.setConvertedApIpAddress(ConvertIpToNumeric
                                    .toLong(devLrad.getIpAddress()));

                            // propagate IP Address to cached lradif obj.
                            Collection radios = dbLrad.getLradIfs();
                            Iterator radioIter = radios.iterator();
                            while (radioIter.hasNext())
                            {
                                LradIf radioIf = (LradIf)radioIter.next();
                                radioIf.setIpAddress(devLrad.getIpAddress());
                                radioIf.setConvertedApIpAddress(ConvertIpToNumeric
                                        .toLong(devLrad.getIpAddress()));
                            }
                        }
                    }

                    // validate admin status for aps in db and active aps in
                    // device and save
                    if ((dbLrad.getAdminStatus() != devLrad.getAdminStatus())
                            || (dbLrad.getSwitchPort() != devLrad
                                    .getSwitchPort()))
                    {
                        adminStatusUpdateCnt++;
                        dbLrad.setAdminStatus(devLrad.getAdminStatus());
                        dbLrad.setSwitchPort(devLrad.getSwitchPort());
                    }

                    // check for poe status change
                    LradIfEventCreationHelper.prepareLradPoeStatusEvent(dbLrad, events, lradCriticalPoeStatusAlarmHash.contains(dbLrad.getExternalKey()));

                    // check for association ack by comparing the state with
                    // alarm
                    boolean wasLradAlarm = lradCriticalAlarmHash.contains(dbLrad.getExternalKey());
                    
                    LradIfEventCreationHelper.prepareLradAssociationEvent(dbLrad, System.currentTimeMillis(), events, LradIfEventCreationHelper.alarmState(wasLradAlarm), false, "Nms", false);
                }
                else
                {
                    // If we have found it and we have to refresh
                    AesLogImpl.getInstance().trace6(AesLog.LOG_STATUS_POLL, "Will refresh AP.", devLrad.getMacAddress(), devLrad.getDeviceIpAddress(), dbLrad.getDeviceIpAddress(), dbLrad.getApType(), dbLrad.getRefreshRequired());
                    handledMacAddresses.add(macAddress);
                    // Stores the device object, not the stored one, because refreshOneAP
                    // rediscovers the tree from what the controller reported.
                    refreshLrads.put(macAddress, devLrad);
                }
           }
           else
		    {
                // this AP was not reported from device;
                // we are showing them as disassociated from the old parent device

                resultsObj = (LradStatusPollResults)resultsByIp.get(dbLrad.getDeviceIpAddress());
                if (resultsObj == null)
                {
                    String deviceIp = dbLrad.getDeviceIpAddress();
                    // skip APs of a switch that is in the db but has no poll result
                    if (deviceIp != null && switchesCurrentInDb.contains(deviceIp))
                    {
                        handledMacAddresses.add(macAddress);
                        continue;
                    }
                }
                // Clears the controller IP when there is a result or a non-empty stored IP, and
                // the controller is either up or has no result. Controller down: result exists but
                // not up, so nothing is cleared and the IP check below skips the AP. Controller no
                // longer configured, with a non-empty IP: cleared and a disassociation event
                // queued. Stored IP already empty and no result: nothing is cleared, but the event
                // is still prepared with an empty last known IP.
                if ((resultsObj != null || ((dbLrad.getDeviceIpAddress() != null) && (dbLrad.getDeviceIpAddress().length() > 0))) && 
                  ((resultsObj == null) || (resultsObj.getIsSwitchUp())))
                {
                  lradDisassociatedNeedProcessingCnt += 1;
                  // The row's IP is blanked first, then propagation with a null switch and port 0
                  // pushes the empty controller to the rest of the AP tree.
                  dbLrad.setDeviceIpAddress("");
                  try
                  {
                    lradTreePropagationCnt += 1;
                    dbLrad.updateAndPropagateDeviceIpAddress(null, 0);
                    dbLrad.computeAndPropagatePartitionMask(false);
                  }
                  catch (NmsException e)
                  {
                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Error while propagating empty device key ", macAddress);
                    AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PollLradStatus", "processLrads", e);
                    
                    // Persistence failures abort the whole transaction; any other propagation
                    // error only marks this AP handled, so its radios keep their state.
                    if (isPersistenceException(e))
                         throw e;
                    
                    handledMacAddresses.add(macAddress);
                    continue;
                  }
                }
                String lastKnownDeviceIPAddress;
                // APs that still carry a controller IP, meaning those whose controller was down,
                // leave here with no event.
                if ((dbLrad.getDeviceIpAddress() != null) && (dbLrad.getDeviceIpAddress().length() != 0))
                  continue;
                lastKnownDeviceIPAddress = "";
                if (resultsObj != null) {
                  lastKnownDeviceIPAddress = resultsObj.getDeviceIpAddress();
                }
                // Recorded so processLradIfs can name the controller in radio events after the
                // radios' own device IP has been cleared.
                deviceMap.put(dbLrad.getMacAddress(), lastKnownDeviceIPAddress);
                
                
                // check  associate ack by comparing the state with alarm
                boolean wasLradAlarm = lradCriticalAlarmHash.contains(dbLrad.getExternalKey());
             
                LradIfEventCreationHelper.prepareLradDisassociationEvent(dbLrad, lastKnownDeviceIPAddress, System.currentTimeMillis(), events, LradIfEventCreationHelper.alarmState(wasLradAlarm), false, "Nms");
                
            }
        }
        
        // Handled APs are dropped from dbLrads, which is what makes processLradIfs and
        // processLradIfProfiles skip their radios and profiles.
        dbLrads.keySet().removeAll(handledMacAddresses);
        // Device APs never matched to a stored AP are handed to refreshAPs as new APs.
        newLrads.putAll(devLrads);
        AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "LradStatusPoll:processLrads adminStatusUpdateCnt:lradTreePropogationCnt:foundDevLradForDissocLradCnt:lradDisassociatedNeedProcessingCnt:lradNameChangeCnt:lradIpChangeCnt:newCnt:refreshCnt", adminStatusUpdateCnt, lradTreePropagationCnt, foundDevLradForDissocCnt, lradDisassociatedNeedProcessingCnt, lradNameChangeCnt, lradIpChangeCnt, newLrads.size(), refreshLrads.size());
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to process Lrads lradCnt:time", new Integer(dbLrads.size()), new Long(System.currentTimeMillis()-startTime));
    }
    
    /**
     * Loads every stored radio and keeps those whose AP MAC is in the snapshot, keyed by
     * "mac!slot". It also builds an AP MAC to radio-key set index, creating each set the first
     * time a MAC is seen.
     */
    private void populateDbLradIfs(Set macAddresses, Map dbLradIfs, Map dbLradIfKeysByLradMac) throws Exception
    {
        //  Get all lradIfs
        long startTime = System.currentTimeMillis();
        Collection allLradIfs = configService.getObjectsByClass("LradIf");
        
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to fetch LradIfs lradIfCnt:time", new Integer(allLradIfs.size()), new Long(System.currentTimeMillis()-startTime));
        
        Iterator iter = allLradIfs.iterator();
        LradIf lradIf;
        String macAddress;
        while (iter.hasNext())
        {           
            lradIf = (LradIf)iter.next();
            macAddress = lradIf.getMacAddress();
            if (macAddresses.contains(macAddress))
            {
                String radioCorrectKey = getLradIfUniqueIdentifier(lradIf);
                dbLradIfs.put(radioCorrectKey, lradIf);
                
                Set radioKeys = (Set)dbLradIfKeysByLradMac.get(macAddress);
                if (radioKeys == null)
                {
                    radioKeys = new HashSet();
                    dbLradIfKeysByLradMac.put(macAddress, radioKeys);
                }
                
                radioKeys.add(getLradIfUniqueIdentifier(lradIf));
            }
            else
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Ignoring lrad added during processing: ", macAddress);
        }
    }


    
    /**
     * Processes each stored radio whose AP survived processLrads. A radio the device reported has
     * admin and oper status copied when either differs, with a RadioOperationalStats row for the
     * new oper status. An unreported radio with an empty device IP and oper status other than 1 is
     * changed as the existing comment states and also gets a stats row. Every surviving radio then
     * gets an oper status event prepared.
     */
    private void processLradIfs(Map devLradIfs, Map dbLradIfs, Map dbLrads, Map dbDot11aConfigs, Map dbDot11bConfigs, AlarmHashes alarmHashes, List events, Map deviceMap) throws Exception
    {
            
        
        Set lradIfOperStatusAlarmHash = alarmHashes.getLradIfOperStatusAlarmHash();
        
        long startTime = System.currentTimeMillis();        
        // currentTime is this method's own start time and stamps the stats rows; event times are
        // overwritten later by sendEvents with the poll time.
        long currentTime = startTime;
        
        Iterator iterRadioIf = dbLradIfs.entrySet().iterator();
        Map.Entry entry;
        LradIf dbLradIf;
        LradIf devLradIf;
        Lrad dbLrad;
        String macAddress;
        while (iterRadioIf.hasNext())
        {   
            entry = (Map.Entry)iterRadioIf.next();
            String radioCorrectKey = (String)entry.getKey();
            dbLradIf = (LradIf)entry.getValue();
            macAddress = dbLradIf.getMacAddress();

            // Find the related Lrad
            dbLrad = (Lrad)dbLrads.get(macAddress);
            // Radios whose AP was handled or filtered out in processLrads are skipped entirely,
            // with no status change and no event.
            if (dbLrad == null)
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Parent Lrad Missing in PollLradStatus:processLradIfs for LradIf", macAddress);
                continue;
            }
            
            devLradIf = (LradIf)devLradIfs.get(radioCorrectKey);
            if (devLradIf != null)
            {
                if ((devLradIf.getAdminStatus() != dbLradIf.getAdminStatus()) 
                        || (devLradIf.getOperStatus() != dbLradIf.getOperStatus()))
                {
                    dbLradIf.setAdminStatus(devLradIf.getAdminStatus());
                    dbLradIf.setOperStatus(devLradIf.getOperStatus());

                    // add the radio operational status to stats
                    RadioOperationalStats stats = markLradIfStatusInStats(
                            dbLradIf.getMacAddress(), 
                            dbLradIf.getSlotId(), 
                            devLradIf.getOperStatus(), 
                            currentTime);
                    configService.addObject(stats);
                }
            }
            else if (((dbLradIf.getDeviceIpAddress() == null) ||
                      (dbLradIf.getDeviceIpAddress().length()==0)) &&
                      (dbLradIf.getOperStatus() != LradIf.ENUM_OPER_STATUS_DOWN))
            {
                // radio of a disassociated AP is marked as down
                dbLradIf.setOperStatus(LradIf.ENUM_OPER_STATUS_DOWN);
                RadioOperationalStats stats = markLradIfStatusInStats(
                        dbLradIf.getMacAddress(), 
                        dbLradIf.getSlotId(), 
                        1, 
                        currentTime);
                configService.addObject(stats);
            }
            
            // when the radio has no device ip address we fetch the last known
            // device ip address from the device map
            
            Dot11aConfig dot11a = (Dot11aConfig)dbDot11aConfigs.get(dbLradIf.getDeviceIpAddress());
            Dot11bConfig dot11b = (Dot11bConfig)dbDot11bConfigs.get(dbLradIf.getDeviceIpAddress());
            
            boolean wasLradOperAlarm = lradIfOperStatusAlarmHash.contains(dbLradIf.getExternalKey());
            String deviceIP = dbLradIf.getDeviceIpAddress();
            // Only APs marked disassociated in this run have a deviceMap entry; otherwise the
            // event is prepared with an empty controller IP.
            if (deviceIP == null || deviceIP.length() == 0)
            {
                deviceIP = (String)deviceMap.get(dbLradIf.getMacAddress());
                if (deviceIP == null)
                    deviceIP = "";
            }
            LradIfEventCreationHelper.prepareLradIfOperStatusEvent(dbLradIf, deviceIP, currentTime, events, LradIfEventCreationHelper.alarmState(wasLradOperAlarm), "Nms", dot11a, dot11b);
        }
        
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to process LradIfs lradIfCnt:time", new Integer(dbLrads.size()), new Long(System.currentTimeMillis()-startTime));

    }


    /**
     * @param macAddress
     * @param slotId
     * @param dot11OperStatus
     * @param eventTime
     */
    private RadioOperationalStats markLradIfStatusInStats(String macAddress, int slotId, int dot11OperStatus, long eventTime)
    {
        // Builds a stats row without saving it; processLradIfs persists it with addObject in the
        // current transaction.
        RadioOperationalStats stats = new RadioOperationalStats();
        stats.setEventTime(eventTime);
        stats.setMacAddress(macAddress);
        stats.setSlotId(slotId);
        stats.setDot11OperStatus(dot11OperStatus);
        return stats;
    }
    
    /**
     * Same snapshot filter as for APs and radios; profile states are keyed by "mac!slot" so
     * processLradIfProfiles can find the matching radio in dbLradIfs under the same key.
     */
    private void populateDbLradIfProfileStates(Set macAddresses, Map dbLradIfProfiles) throws Exception
    {
        //  Find all lradIfProfiles
        long startTime = System.currentTimeMillis();
        Collection allLradIfProfileStates = configService.getObjectsByClass("LradIfProfileStates");
        Iterator iter = allLradIfProfileStates.iterator();
        String macAddress;
        LradIfProfileStates lradIfProf;
        while (iter.hasNext())
        {           
            lradIfProf = (LradIfProfileStates)iter.next();
            macAddress = lradIfProf.getMacAddress();
            if (macAddresses.contains(macAddress))
            {
                dbLradIfProfiles.put(getLradIfProfileUniqueIdentifier(lradIfProf), lradIfProf);
            }
            else
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Ignoring lrad added during processing: ", macAddress);
        }
        
        
        // The count logged is every profile state loaded, including those the snapshot filter
        // dropped.
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to fetch  LradIfProfiless lradIfProfileCnt:time", new Integer(allLradIfProfileStates.size()), new Long(System.currentTimeMillis()-startTime));

    }


    /**
     * @param devLradIfProfiles
     * @param dbLradIfProfiles
     * @param dbLrads
     * @param dbLradIfs
     * @param alarmHashes
     * @param currentTime
     * @param events
     * @throws Exception
     */
    private void processLradIfProfiles(Map devLradIfProfiles, Map dbLradIfProfiles, Map dbLrads, Map dbLradIfs, AlarmHashes alarmHashes, long currentTime, List events) throws Exception
    {
        LradIfProfileStates dbLradIfProfileState;
        LradIfProfileStates devLradIfProfileState;
        
        Set noiseAlarmHash = alarmHashes.getLradIfNoiseProfileAlarmHash();
        Set coverageAlarmHash = alarmHashes.getLradIfCoverageProfileAlarmHash();
        Set interferenceAlarmHash = alarmHashes.getLradIfInterferenceProfileAlarmHash();
        Set loadAlarmHash = alarmHashes.getLradIfLoadProfileAlarmHash();
        
        long startTime = System.currentTimeMillis();

        
        Iterator iterLradIfProfiles = dbLradIfProfiles.entrySet().iterator();
        Lrad dbLrad;
        String macAddress;
        Map.Entry entry;
        LradIf dbLradIf; 
        while (iterLradIfProfiles.hasNext())
        {   
            entry = (Map.Entry)iterLradIfProfiles.next();
            String radioCorrectKey = (String)entry.getKey();
            dbLradIfProfileState = (LradIfProfileStates)entry.getValue();
            macAddress = dbLradIfProfileState.getMacAddress();

            // find the related Lrad
            dbLrad = (Lrad)dbLrads.get(macAddress);
            
            // Profiles of APs that processLrads handled or removed are skipped.
            if (dbLrad == null)
            {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Parent Lrad Missing in processLradIfProfiles for LradIfProfile", macAddress);
                continue;
            }
            
            // Find the related radio
            dbLradIf = (LradIf)dbLradIfs.get(radioCorrectKey);
            
            // A profile whose radio is missing under the same "mac!slot" key is logged as an error
            // and skipped.
            if (dbLradIf == null)
            {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Parent Radio Missing in processLradIfProfiles for LradIfProfile", macAddress);
                continue;
            }
            
            devLradIfProfileState = (LradIfProfileStates)devLradIfProfiles.get(radioCorrectKey);
            // Profile states the device did not report are left unchanged and produce no events,
            // unlike radios, which always get an event.
            if (devLradIfProfileState != null)
            {

                // All four states are copied when any one differs, so the stored row always
                // matches the device reading as a whole.
                if ((devLradIfProfileState.getLoadProfileState() != dbLradIfProfileState.getLoadProfileState()) ||
                        (devLradIfProfileState.getCoverageProfileState() != dbLradIfProfileState.getCoverageProfileState()) ||
                        (devLradIfProfileState.getNoiseProfileState() != dbLradIfProfileState.getNoiseProfileState()) ||
                        (devLradIfProfileState.getInterferenceProfileState() != dbLradIfProfileState.getInterferenceProfileState())
                        )
                {
                    
                    dbLradIfProfileState.setLoadProfileState(devLradIfProfileState.getLoadProfileState());
                    dbLradIfProfileState.setCoverageProfileState(devLradIfProfileState.getCoverageProfileState());
                    dbLradIfProfileState.setNoiseProfileState(devLradIfProfileState.getNoiseProfileState());
                    dbLradIfProfileState.setInterferenceProfileState(devLradIfProfileState.getInterferenceProfileState());

                }
                
                // Profile alarms are keyed by the parent radio's external key, which is why the
                // radio from dbLradIfs is needed.
                String lradCorrectKey = dbLradIf.getExternalKey();
                
                boolean isLradIfNoiseProfileAlarm= noiseAlarmHash.contains(lradCorrectKey);
                boolean isLradIfCoverageProfileAlarm = coverageAlarmHash.contains(lradCorrectKey);
                boolean isLradIfInterferenceProfileAlarm = interferenceAlarmHash.contains(lradCorrectKey);
                boolean isLradIfLoadProfileAlarm = loadAlarmHash.contains(lradCorrectKey);
                
            // Array order is load, noise, interference, coverage, the same order updateAllAPAlarms
            // uses.
            LradIfEventCreationHelper.prepareLradIfProfileEvents(dbLradIfProfileState, currentTime, events, new AbstractEventHelper.AlarmState[]{LradIfEventCreationHelper.alarmState(isLradIfLoadProfileAlarm), LradIfEventCreationHelper.alarmState(isLradIfNoiseProfileAlarm), LradIfEventCreationHelper
                        .alarmState(isLradIfInterferenceProfileAlarm), LradIfEventCreationHelper.alarmState(isLradIfCoverageProfileAlarm)}, "Nms");


            }
        }
        
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "LradStatusPoll Time to process LradIfProfiles lradIfProfileCnt:time", new Integer(dbLradIfProfiles.size()), new Long(System.currentTimeMillis()-startTime));

    }
    
    
	/**
	 * Key shared by radios and profile states. Because the left operand is a String, '!' is
	 * appended as a character and the slot as decimal text, so MAC "m1" with slot 0 gives "m1!0".
	 * processLradIfProfiles depends on this format matching getLradIfProfileUniqueIdentifier
	 * exactly.
	 */
	protected static String getLradIfUniqueIdentifier(LradIf lradIf)
	{
		return lradIf.getMacAddress() + '!' + lradIf.getSlotId();
	}

	/**
	 * Must produce the same format as getLradIfUniqueIdentifier, because profile keys are used to
	 * look up radios in dbLradIfs.
	 */
	private static String getLradIfProfileUniqueIdentifier(
			LradIfProfileStates lradIfProfile)
	{
		return lradIfProfile.getMacAddress() + '!' + lradIfProfile.getSlotId();
	}
		
	/**
	 * Seven sets of alarm source keys, built once per poll by one constructor call and only read
	 * afterwards. The same instance serves the locked batch step and every per-AP refresh that
	 * follows.
	 */
	private static class AlarmHashes
	{
	    private Set lradCriticalAlarmHash;
	    private Set lradCriticalPoeStatusAlarmHash;
	    private Set lradIfOperStatusAlarmHash;
	    
	    private Set lradIfNoiseProfileAlarmHash;
	    private Set lradIfCoverageProfileAlarmHash;
	    private Set lradIfInterferenceProfileAlarmHash;
	    private Set lradIfLoadProfileAlarmHash;
	    
	    public AlarmHashes(UserTransaction transaction) throws InternalException
	    {
	        populateHashes(transaction);
	    }
	    
	    
	    /**
	     * Runs the seven alarm queries with auto flush off and turns it back on afterwards. If a
	     * query throws, auto flush stays off, and the TransactionException is wrapped in an
	     * InternalException.
	     */
	    public void populateHashes(UserTransaction transaction) throws InternalException
	    {
	        //  First create the entries in hashset for lrad alarms
			try
			{
				long startTime = System.currentTimeMillis();
	
				transaction.setAutoFlush(false);
				// Each result list is copied into a HashSet, so duplicate sources collapse and
				// contains checks are constant time.
				lradCriticalAlarmHash = new HashSet(transaction.getPropertiesByQuery(_searchLradDisassociateAlarms));
				lradCriticalPoeStatusAlarmHash = new HashSet(transaction.getPropertiesByQuery(_searchLradPoeStatusAlarms));
				lradIfOperStatusAlarmHash = new HashSet(transaction.getPropertiesByQuery(_searchLradIfOperStatusAlarms));
				lradIfNoiseProfileAlarmHash = new HashSet(transaction.getPropertiesByQuery(_searchLradIfNoiseProfileAlarms));
				lradIfCoverageProfileAlarmHash = new HashSet(transaction.getPropertiesByQuery(_searchLradIfCoverageProfileAlarms));
				lradIfInterferenceProfileAlarmHash = new HashSet(transaction.getPropertiesByQuery(_searchLradIfInterferenceProfileAlarms));
				lradIfLoadProfileAlarmHash = new HashSet(transaction.getPropertiesByQuery(_searchLradIfLoadProfileAlarms));
				
				transaction.setAutoFlush(true);
	
				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "LradStatusPoll Total time in fetching alarms", System.currentTimeMillis()-startTime);
			}
			catch(TransactionException e)
			{
				throw new InternalException("COMMON-1", e);
			}
	    }


        /**
         * @return the lradCriticalAlarmHash
         */
        public Set getLradCriticalAlarmHash()
        {
            return lradCriticalAlarmHash;
        }


        /**
         * @return the lradCriticalPoeStatusAlarmHash
         */
        public Set getLradCriticalPoeStatusAlarmHash()
        {
            return lradCriticalPoeStatusAlarmHash;
        }


        /**
         * @return the lradIfOperStatusAlarmHash
         */
        public Set getLradIfOperStatusAlarmHash()
        {
            return lradIfOperStatusAlarmHash;
        }


        /**
         * @return the lradIfNoiseProfileAlarmHash
         */
        public Set getLradIfNoiseProfileAlarmHash()
        {
            return lradIfNoiseProfileAlarmHash;
        }


        /**
         * @return the lradIfCoverageProfileAlarmHash
         */
        public Set getLradIfCoverageProfileAlarmHash()
        {
            return lradIfCoverageProfileAlarmHash;
        }


        /**
         * @return the lradIfInterferenceProfileAlarmHash
         */
        public Set getLradIfInterferenceProfileAlarmHash()
        {
            return lradIfInterferenceProfileAlarmHash;
        }


        /**
         * @return the lradIfLoadProfileAlarmHash
         */
        public Set getLradIfLoadProfileAlarmHash()
        {
            return lradIfLoadProfileAlarmHash;
        }
	}
	
	/**
	 * For every Migration template, finds report rows whose lazyParent is that template and whose
	 * apMACAddress matches, and sets the controller IP on the first match only. All exceptions are
	 * logged and swallowed, so a failure here never stops refreshOneAP from committing.
	 */
	private void updateMigrationReport(String apMacAddress, String ctrlIpAddress)
	{
        ConfigurationService configService = ConfigurationService.getInstance();
	    QueryCriteria migrationSearch = new QueryCriteria(Migration.class);
        try
        {
            List templateList = configService.getObjectsByQuery(migrationSearch);
            if ((templateList != null) && !templateList.isEmpty())
            {
               for (int j=0; j<templateList.size();j++)
               {
                    Migration template = (Migration)templateList.get(j);
                    QueryCriteria reportSearch = new QueryCriteria(MigrationReport.class); 
                    // Each template gets its own query, so an AP listed under several templates
                    // has one report updated per template.
                    reportSearch.setExpression(Exprs.eq("lazyParent", template).and(Exprs.eq("apMACAddress", apMacAddress)));
                    
                    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "MAC :- updateMigrationReport, Getting template with id " + template.getObjectId());
                    
                    List reportList = configService.getObjectsByQuery(reportSearch);
                    if ((reportList != null) && !reportList.isEmpty())
                    {
                        MigrationReport report = (MigrationReport)reportList.get(0);
                        if (report != null)
                        {
                            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "MAC :- updateMigrationReport, Setting ap " + apMacAddress + " with Ctrl IP " + ctrlIpAddress);
                            
                            report.setCtrlIPAddress(ctrlIpAddress);
                            report = (MigrationReport)configService.updateObject(report);                            
                        }
                        
                    }
                    
               }
                
            }
            
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "LradAssociateDisassociateTrapFilter", "updateMigrationReport", e);
        }
	    
	}
}
