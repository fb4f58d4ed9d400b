package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ColumnQueryResult;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds two independent caches. One maps IP address to switch name; it is loaded from the database
 * on first use and kept current by cacheSwitch(ipAddr, name). The other is a per-switch table of
 * SwitchEntry objects keyed by id, and it lives only in memory.
 */
public class SwitchCache
{
	
//	 Constants
	private static final long ONE_DAY_MILLIS = 24L* 60L * 60L * 1000L;
    /**
     * Column order matters: initializeCacheFromDB reads index 0 as the IP address and index 1 as
     * the switch name.
     */
    private static final ColumnQueryResult [] colQueryResult = new ColumnQueryResult[] 
													 {Results.property("deviceIpAddress"), //name from Switch
													  Results.property("switchName")};     //name from Station


	private static Object createMonitor = new Object();

	private static SwitchCache _instance = null;

//	 instance data
	private Map<String, String> _ipToNameMap; //map if IP address -> switch name
    private Map _switchTable;                //map of switch -> map(station,client...)

	private SwitchCache()
	{
		_ipToNameMap = new HashMap<String, String>();
		_switchTable = new HashMap();
	}

	public static SwitchCache getInstance()
	{
		// The database load runs inside this lock, so no caller gets the instance before the load
		// finishes.
		synchronized (createMonitor)
		{
			if(_instance == null)
			{
				_instance = new SwitchCache();
				_instance.initializeCacheFromDB();
			}
		}
		return _instance;
	}

	//map if IP address -> switch name
	//the cache methods need protection to ensure that the
	//_ipToNameMap is not altered from more than one thread.
	public synchronized void cacheSwitch( String ipAddr, String name ) //add/update switch name,ip
	{
		_ipToNameMap.put( ipAddr, name );
	}
	public synchronized void uncacheSwitch(String ipAddr)  //remove switch when deleted
	{
		_ipToNameMap.remove(ipAddr);
	}
	public synchronized String getNameForSwitch(String ipAddr)  //query switch from IP
	{
		return _ipToNameMap.get(ipAddr);
	}

	
	private void initializeCacheFromDB(){
		
		
		try {
			QueryCriteria qc = new QueryCriteria(Switch.class);
			qc.setResultType(Results.list(colQueryResult));
			List<Object[]> results = (List<Object[]>) ConfigurationService.getInstance().getPropertiesByQuery(qc);
			
			for(Object[] oarr : results ){
				String ipAddr = (String) oarr[0];
				String name = (String)oarr[1];
				_ipToNameMap.put(ipAddr,  name);
			}
				
			
		} catch (InternalException e) {
			// On a query failure the error is logged and the map stays empty or partly filled. The
			// load is not attempted again, since the instance is already set.
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Error in retreiving switch properties from the Database!! ", e);
		}
		
		
	}
	
	// Map of switch -> map(station,client...)
	public synchronized void clearCache()  {
		_switchTable.clear();
	}
	/**
	 * Not synchronized itself, so call it only from the synchronized methods. Looking up an
	 * unknown switch creates and stores an empty map, which cleanupCache later drops.
	 */
	private Map getStationMapForSwitch( String swName )    { //get/create map of station->stationEntry
		Map ret = (Map) _switchTable.get( swName );
		if ( ret == null ) { //if no map then create
			ret = new HashMap();
			_switchTable.put( swName, ret );
		}
		return ret;
	}
	public synchronized void cacheSwitch( String name, int id, long tx, long rx, long et, long la ) { //create or replace switch entry
		SwitchEntry cs = getSwitch( name, id ); //get old entry if any
		if ( cs == null ) { //create new if not found
			cs = new SwitchEntry( name, id, tx, rx, et );
			cs.setLastAccess( la );
		}
		else {  //replace if found
			cs.setBytesRx( rx );
			cs.setBytesTx( tx );
			cs.setEventTime( et );
			cs.setLastAccess( la );
		}
		getStationMapForSwitch( name ).put( id, cs ); //insert/replace switch
	}
	public synchronized Collection getStationsForSwitch( String name ) { //list of all stationEntries for a switch
		return new ArrayList(getStationMapForSwitch( name ).values());   //copy so can iterate outside of sync block
	}
	public synchronized SwitchEntry getSwitch( String name, int id ) { //find station entry
		return (SwitchEntry) getStationMapForSwitch( name ).get( id ); //get stationEntry for this ID
	}
	public synchronized void cleanupCache() {
        AesLogImpl logger = AesLogImpl.getInstance();

        int count = 0;
        int removed = 0;
		// Entries last accessed more than 24 hours ago are removed. Removal goes through the
		// iterators to avoid ConcurrentModificationException. count includes the removed entries.
		long threshold = System.currentTimeMillis() - ONE_DAY_MILLIS; //entries older than 1 day are removed
		Iterator i = _switchTable.values().iterator();
		while ( i.hasNext() ) { //for each switch...
			Map m = (Map) i.next();
			Iterator j = m.values().iterator(); //for each station...
			while ( j.hasNext() ) { //look at stationEntries
				 SwitchEntry se = (SwitchEntry) j.next();
				if ( se.getLastAccess() < threshold ) { //uf too old...
					j.remove();    //...then remove
			                removed++;
				}
                        	count++;
			}
			if ( m.isEmpty() ) { //if switch has no more station entries...
				i.remove();      //...then remove switch
			}
		}
                logger.info1(AesLog.LOG_GENERAL, "Cleaning up StationCache, "+removed+"/"+count+" entries removed.");
	}
}
