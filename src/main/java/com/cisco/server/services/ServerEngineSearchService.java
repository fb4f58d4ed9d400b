/*
 * Fetches interferer records and interferer counts from a location server over its client API, and
 * converts each record into an InterfererInfo with the service domain of its floor. Both query
 * builders start from getJoinQueryForVersion, which picks the join form the server's version
 * accepts. They then add member-match filters and either run a paged, severity-sorted list query
 * or a count query through AesClientHelper. The server's clock offset (getMillisAheadOfNms) is
 * added to outgoing time filters and subtracted from returned change times, so callers work in NMS
 * time only. Unreachable servers and client failures are logged and yield empty lists or zero
 * counts rather than exceptions.
 */
package com.cisco.server.services;

import com.lorrono.client.AesClientException;
import com.lorrono.client.AesClientResult;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.lorrono.datamodel.cmn.AesCriteria;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.criteria.AesMatchColumnCriteria;
import com.lorrono.datamodel.criteria.AesMatchMbrCriteria;
import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.criteria.AesSortCriteria;
import com.lorrono.datamodel.location.AesBaseLocation;
import com.lorrono.datamodel.location.interferer.AesInterfererLocation;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.MapperService;
import com.cisco.server.location.ServerEngineUnreachableException;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.report.InterfererCount;
import com.cisco.server.managedobjects.report.InterfererInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.spectrum.InterfererInfoMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ServerEngineSearchService {

	/**
	 * Returns at most noOfMaxInterfererRecordsPerMse interferers, highest severity first, whose
	 * location either matches networkStatus 2 or changed, or was reported, relative to timeStamp.
	 * The list is never null; it is empty when the server is unreachable, the call fails, or the
	 * result is not a collection.
	 */
	public static List<InterfererInfo> getInterferersInfo(ServerEngine serverEngine, long timeStamp, 
	        int noOfMaxInterfererRecordsPerMse) {
	    
	    List<InterfererInfo> interfererInfoList = new ArrayList<InterfererInfo>();
	    
        // The reachability flag is checked before any query is built, so a server already known to
        // be down costs no remote call.
        if (!serverEngine.getIsReachable()) {
            AesLogImpl
                    .getInstance()
                    .info(
                            AesLog.LOG_MONITOR,
                            "Method ServerEngineSearchService.getInterferersInfo(): Server Engine '"
                                    + serverEngine.getIpAddress() + "' is unreachable, "
                                    + "hence skipped the SOAP API call.");

            return interfererInfoList;
        }
        
        AesQueryCriteria interferersQuery = new AesQueryCriteria();
        // The join ties each interferer location to its interferer record by macAddress; the
        // version decides whether a member or a column criterion is produced.
        AesCriteria join1 = getJoinQueryForVersion("AesInterfererLocation",
                "AesInterferer", 
                "macAddress",
                "macAddress", 
                serverEngine.getVersion(), 0);
        interferersQuery.and(join1);
        

        AesMatchMbrCriteria activeNetworkStatusCri = null;
        AesMatchMbrCriteria lastModifiedCri = null;
        AesMatchMbrCriteria lastReportedTimeCri = null;
        
        activeNetworkStatusCri = new AesMatchMbrCriteria();
        activeNetworkStatusCri.setOperator(0);
        activeNetworkStatusCri.setMatchClass("AesInterfererLocation");
        activeNetworkStatusCri.setMatchMbr("networkStatus");
        activeNetworkStatusCri.setMatchValue(new Long(2));
        
        // Only this criterion is added to the query with and(); the two time criteria below are
        // chained onto it with or().
        interferersQuery.and(activeNetworkStatusCri);
        
        lastModifiedCri = new AesMatchMbrCriteria();
        lastModifiedCri.setOperator(3);
        lastModifiedCri.setMatchClass("AesInterfererLocation");
        lastModifiedCri.setMatchMbr("changedOn");
        
        // timeStamp is in NMS time, and the server compares against its own clock, so the offset
        // is added. Example: timeStamp 1,000,000 with the server 5,000 ms ahead gives 1,005,000.
        long noDriftChangedOn = timeStamp + serverEngine.getMillisAheadOfNms();
        lastModifiedCri.setMatchValue(new Long(noDriftChangedOn));
        
        activeNetworkStatusCri.or(lastModifiedCri);
        
        lastReportedTimeCri = new AesMatchMbrCriteria();
        lastReportedTimeCri.setOperator(3);
        lastReportedTimeCri.setMatchClass("AesInterferer");
        lastReportedTimeCri.setMatchMbr("lastReportedTime");
        
        // Same shift as noDriftChangedOn, recomputed so the lastReportedTime filter uses the
        // server's clock too.
        long noDriftLastReportedTime = timeStamp + serverEngine.getMillisAheadOfNms();
        lastReportedTimeCri.setMatchValue(new Long(noDriftLastReportedTime));
        
        activeNetworkStatusCri.or(lastReportedTimeCri);
        
        interferersQuery.setStartIndex(0);
        // The caller's per-server cap becomes the page size, starting at index 0, so only the
        // first page of the sorted result is read.
        interferersQuery.setNumOfResults(noOfMaxInterfererRecordsPerMse);
        interferersQuery.setOptions((short) 0);
        AesSortCriteria sortc = new AesSortCriteria();
        sortc.addSortColumn("AesInterferer.severity");
        sortc.setIsDescending(true);
        interferersQuery.setSortCriteria(sortc);
        
        String mseName = serverEngine.getServerName();
        AesClientResult result = null;
        
        try {
            
            // Server lookup and remote call happen together; an unknown or unreachable server
            // surfaces as ServerEngineUnreachableException rather than a null client.
            result = AesClientHelper.getInstance().getAesClientByServerName(mseName).getClientInterfererImpl()
            .getInterfererLocationList(interferersQuery);
            
        } catch (ServerEngineUnreachableException e) {
            
            AesLogImpl.getInstance().info(AesLog.LOG_MONITOR, 
            		"Method ServerEngineSearchService.getInterferersInfo(): ServerEngineUnreachableException, Server Engine '"
                    + serverEngine.getIpAddress() +"' is unreachable");

            // return the empty interferers rather than throwing exception
            return interfererInfoList;
            
        } catch (AesClientException e) {
            
            AesLogImpl.getInstance().info(AesLog.LOG_MONITOR, 
            		"Method ServerEngineSearchService.getInterferersInfo(): Server Engine '"
            		+ serverEngine.getIpAddress() + "', "
            		+ "AesClientException - " +e.getMessage());
            
            // Unlike the unreachable case, a client failure is also passed to throwing() so the
            // stack trace is logged before the empty list is returned.
            AesLogImpl.getInstance().throwing(e);

            // return the empty interferers rather than throwing exception
            return interfererInfoList;
        }
        
        // A non-collection result (for example a plain status reply) is treated like no data, and
        // the empty list is returned.
        if( result != null && result.getIsCollection() ) {

            
            //Getting all the interferers returned by the MSE, sorted by severity.
            
            AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, 
            		"MSE = '" + mseName + "', getInterfererLocationList() "
            		+ "SOAP API returned "
            		+ "interferer count = " + result.getCollection().size() );
            
            // The raw collection is double-cast without checking element types; any element that
            // is not an AesInterfererLocation would throw ClassCastException here, outside the try
            // block.
            for (AesInterfererLocation interfererLocation : 
                (Collection<AesInterfererLocation>) result.getCollection() ) {
                
                // Reduce the changedOn time by drift interval.
                interfererLocation.setChangedOn(interfererLocation.getChangedOn() - serverEngine.getMillisAheadOfNms());
                
                // Getting service domain of the interferer's floor.
                ServiceDomain domain = getServiceDomainFromLocation(mseName, interfererLocation);   
                
                // Create interferer info.
                InterfererInfo interfererInfo = new InterfererInfoMapper(serverEngine, interfererLocation, domain)
                        .createInterfererInfo();
                interfererInfoList.add(interfererInfo);
            }
        }
        
        return interfererInfoList;
	}

	
	/**
	 * Counts interferers by affected band using two count queries built on one shared criteria
	 * object. serverEngine must not be null, since its version is read before any check. Each band
	 * count is 0 if that query fails.
	 */
	public static InterfererCount getActiveInterfererCount(ServerEngine serverEngine) {
	
		// The parameter 'serverEngine' must not be null.
	    
		AesQueryCriteria interferersQuery = new AesQueryCriteria();
		AesMatchMbrCriteria activeNetworkStatusCri = null;

		AesCriteria join1 = getJoinQueryForVersion("AesInterfererLocation",
                "AesInterferer", "macAddress", "macAddress",
                serverEngine.getVersion(), 0);


		interferersQuery.and(join1);

		activeNetworkStatusCri = new AesMatchMbrCriteria();
		activeNetworkStatusCri.setOperator(0);
		activeNetworkStatusCri.setMatchClass("AesInterfererLocation");
		activeNetworkStatusCri.setMatchMbr("networkStatus");
		activeNetworkStatusCri.setMatchValue(new Long(2));

		interferersQuery.and(activeNetworkStatusCri);

		AesMatchMbrCriteria affectedBands = new AesMatchMbrCriteria();
		affectedBands.setOperator(0);
		affectedBands.setMatchClass("AesInterferer");
		affectedBands.setMatchMbr("affectedBands");
		
		// affectedBands is added once without a value, and its value is set just before each
		// count, so both calls run the same query with only the band value changed.
		interferersQuery.and(affectedBands);
		
		affectedBands.setMatchValue(new Long(1));
		// fetchInterfererCount switches the shared query into count mode; the second call sets the
		// same flags again, so the order of the two counts does not matter.
		int count24GHz = fetchInterfererCount(serverEngine, interferersQuery);
		AesLogImpl.getInstance().info(AesLog.LOG_MONITOR, "count24GHz = " + count24GHz);
		
		// Value 1 produced count24GHz above; value 2 feeds count50GHz.
		affectedBands.setMatchValue(new Long(2));
		int count50GHz = fetchInterfererCount(serverEngine, interferersQuery);
		AesLogImpl.getInstance().info(AesLog.LOG_MONITOR, "count50GHz = " + count50GHz);
		
		InterfererCount interfererCount = new InterfererCount();
		interfererCount.setCount24GHz(count24GHz);
		interfererCount.setCount50GHz(count50GHz);
		
		return interfererCount;
	}
	
	
    /**
     * Runs interferersQuery as a count query and returns the number the server reports. The query
     * is modified in place (start 0, zero results, count flag), so callers reusing it keep those
     * settings. Every failure path returns 0: unreachable server, null or collection result, a
     * false AesResult, a non-Integer argument, or any exception.
     */
    protected static int fetchInterfererCount(ServerEngine serverEngine, AesQueryCriteria interferersQuery) {
        
        int count = 0;

        // Check whether Server engine is reachable.
        
        if (!serverEngine.getIsReachable()) {
            
            AesLogImpl.getInstance().info(AesLog.LOG_MONITOR, "Method fetchInterfererCount(): "
            		+ "Server Engine '" + serverEngine.getIpAddress() + "' is unreachable, "
                    + "skipped the SOAP call");
            
            return count;
        }
        
        /* ServerEngine is reachable.*/
        interferersQuery.setStartIndex(0);
        interferersQuery.setNumOfResults(0);
        interferersQuery.setIsCountQuery(true);
        interferersQuery.setOptions((short) 0);

        try {
            AesClientResult result = null;
            
            // get interferers from MSE.
            result = AesClientHelper.getInstance().getAesClientByServerName(serverEngine.getServerName())
                           .getClientInterfererImpl().getInterfererLocationList(interferersQuery);
            
            // A count query is expected to come back as a single AesResult, so a collection here
            // counts as 0.
            if (result == null || result.getIsCollection()) {
                
                // count is '0'. 
                return count;
            }
            
            /* AesClient returned non-null result and it is non-collection result. */
            
            AesResult res = result.getResult();

            if ((res != null) && (res.getResult() == true)) {
                Object obj = res.getResultArg();
                // An exact class check is used, so only a boxed Integer is accepted; a Long or any
                // other number type leaves count at 0.
                if ((obj != null) && (obj.getClass() == Integer.class)) {
                    count = ((Integer) obj).intValue();
                }
            }
            
        } catch (ServerEngineUnreachableException e) {
            
            AesLogImpl.getInstance().error(AesLog.LOG_MONITOR, 
            		"Method fetchInterfererCount(): Cought ServerEngineUnreachableException "
            		+ "for  Server Engine '" + serverEngine.getIpAddress() + "', "
                    + "message = " + e.getMessage());
            
            AesLogImpl.getInstance().throwing(e);
            
        } catch (AesClientException e) {
            
        	AesLogImpl.getInstance().error(AesLog.LOG_MONITOR, 
        			"Method fetchInterfererCount(): Cought AesClientException "
                    + "for  Server Engine '" + serverEngine.getIpAddress() + "', "
                    + "message = " + e.getMessage());
            
        	AesLogImpl.getInstance().throwing(e);
        	
        } catch (Exception e) {
            
        	AesLogImpl.getInstance().error(AesLog.LOG_MONITOR, 
        			"Method fetchInterfererCount(): Cought " + e.getClass().getName() + " for "
                    + " Server Engine '" + serverEngine.getIpAddress() + "', "
                    + "message = " + e.getMessage());
            
        	AesLogImpl.getInstance().throwing(e);
        }

        return count;
    }

    
    /**
     * Maps the interferer's server-side floor id to the NMS domain id through MapperService, then
     * loads that ServiceDomain. Returns null for a null location, a domain id of zero or below, a
     * missing domain, or an InternalException, so InterfererInfoMapper must accept a null domain.
     */
    private static ServiceDomain getServiceDomainFromLocation(String mseName, AesBaseLocation interfererLocation) {
        
        ServiceDomain domain = null;
        
        if (interfererLocation == null) {
            return domain;
        }
        
        long domainId = MapperService.getInstance().getNMSKeyFromServerObject(mseName,
                "AesFloor", interfererLocation.getFloorId());
        
        AesLogImpl.getInstance().trace(AesLog.LOG_MONITOR, "In method getNMSKeyFromServerObject(): " +
        		"AES floorId = "
                + interfererLocation.getFloorId() + " --> WCS domainID = " + domainId);
        
        // Ids of zero or below are treated as "no mapping", and no configuration lookup is made
        // for them.
        if (domainId > 0) {
            // Retrieving the Service domain object from Config Service using domainId
            try {
                domain = ConfigurationService.getInstance().getObjectById(ServiceDomain.class, domainId);
            } catch (ObjectNotFoundException e) {
                // No domain for this floor; null is returned.
            } catch (InternalException e) {
                AesLogImpl.getInstance().error(AesLog.LOG_MONITOR, 
                		"Exception while calling ConfigService.getObjectById(): " + e.getMessage());
                
                AesLogImpl.getInstance().throwing(e);
            }
        }
        
        return domain;
    }
    
	/**
	 * Builds the criterion that joins class1.mbr1 to class2.mbr2, choosing its form by comparing
	 * version with 3.0.40.0. operator is applied only in the member-match branch; the column
	 * criterion takes the two table and field names. version must be parseable by AesVersion,
	 * because it is parsed before the comparison.
	 */
	public static AesCriteria getJoinQueryForVersion (String class1, String class2, String mbr1, String mbr2,
			String version, int operator) {

		AesCriteria join1 = null;

		AesMatchColumnCriteria con1;

		AesVersion wsl50 = new AesVersion("3.0.40.0");
		AesVersion verFromMse = new AesVersion(version);

		// Servers older than 3.0.40.0 take the join as a member match with a
		// "class.member" value; newer ones take a column match.
		if (verFromMse.compareTo(wsl50) < 0) {
			AesMatchMbrCriteria con = 
				new AesMatchMbrCriteria();
			con.setOperator(operator);
			con.setMatchClass(class1);
			con.setMatchMbr(mbr1);
            // The join target is given as one "class.member" string; with the arguments used above
            // it is "AesInterferer.macAddress".
            con.setMatchValue(class2 + "." + mbr2);
			con.setValueClass("join");
			join1 = con;    
		} else {
			con1 = new AesMatchColumnCriteria();
			con1.setTableName1(class1);
			con1.setTableName2(class2);
			con1.setFieldName1(mbr1);
			con1.setFieldName2(mbr2);

		    join1 = con1;
		}
        return join1;     
	}  

}
