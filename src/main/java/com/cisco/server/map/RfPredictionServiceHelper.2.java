/*
 * Repairs stored LradIf records: interfaces with an empty or null antenna pattern name get the
 * default pattern for their AP type and interface type, and interfaces whose elevation angle lies
 * outside [-MAX_ANTENNA_ELEV_ANGLE, MAX_ANTENNA_ELEV_ANGLE] are folded or clamped back into range.
 * Both repairs follow the same order: query the bad rows, lock the LRAD trees of their MAC
 * addresses, begin a transaction, query again, update only rows whose MAC was locked, recompute
 * coverage heat maps for the changed APs, notify each affected service domain once, then mark the
 * transaction for commit. Failures are logged and swallowed so the caller carries on. Nested
 * finally blocks end the transaction and always free the locks.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class RfPredictionServiceHelper implements CommonErrorCodes {
    /**
     * Both check methods query and lock through this field, so it must be set before either runs.
     */
    private ConfigurationService configService = null;
    /**
     * Used both as the query bound and as the clamp limit in checkElevationAngle. The field is
     * static and not final, so changing it changes both uses at once.
     */
    public static float MAX_ANTENNA_ELEV_ANGLE = (float)Math.PI;


	/**  Loop through all LradIfs without an Antenna Pattern Name
	     		if a default pattern exists for the AP type and interface type
	     			set antennaPatternName to default pattern 
	     			update LradIf
	     		end if
	     		
	     	Compute Heat Maps for the updated APs, notify their service domains
	     	and commit the transaction
	**/
     private void checkAntennaName() 
     {   
       // Declared before the try so the finally block can free exactly the locks that were added.
       // If the method returns or fails before the locks are taken, the list is empty when it is
       // freed.
       List lradTreeLocksToBeAcquired = new ArrayList();
    	 
     	UserTransaction trans = null;
     	try
     	{
     		QueryCriteria qc = new QueryCriteria(LradIf.class);
     		// Treats an empty pattern name and a null one alike, because both mean no pattern is
     		// set.
     		qc.setExpression(Exprs.eq("antennaPatternName", "").or(Exprs.isNull("antennaPatternName")));
     		List lradIfsWithoutAntennaPatern = configService.getObjectsByQuery(qc);
     		if(lradIfsWithoutAntennaPatern.size() == 0)
     		{
     			// Returning here still runs the finally block, with trans null and an empty lock
     			// list.
     			return;
     		}
     		
            AesLogImpl.getInstance().info2(8,"No of LradIfs which needs to be fixed for antennaName null issue",String.valueOf(lradIfsWithoutAntennaPatern.size())); 
            // Estimates about 60 interfaces per minute and rounds up. For example, 61 interfaces
            // report 2 minutes.
            AesLogImpl.getInstance().info3(8,"This may take up to ", String.valueOf(Math.ceil(lradIfsWithoutAntennaPatern.size()/60.0))," minutes to recompute coverage heatmaps for APs");
     		
     		Vector listOfAps = new Vector();
     		// A set, because several interfaces of one AP share a MAC address and the lock should
     		// be requested only once.
     		Set macAddresses = new HashSet();
     		
     		for(int i=0; i < lradIfsWithoutAntennaPatern.size();i++)
     		{
     			LradIf lradIf = (LradIf)lradIfsWithoutAntennaPatern.get(i);    			
     			macAddresses.add(lradIf.getMacAddress());
     		}
     	    lradTreeLocksToBeAcquired.addAll(macAddresses);    	 	     
     		configService.acquireLradTreeLocks(lradTreeLocksToBeAcquired, "RfPredictionServiceHelper.checkAntenna");
     		trans = PersistenceService.getInstance().beginTransaction("RfPredictionServiceHelper.checkAntennaName");
     		
     			
     		// Queried again after locking, since rows may have changed between the first query and
     		// the point when the locks were held.
     		lradIfsWithoutAntennaPatern = configService.getObjectsByQuery(qc);
     		Map serviceDomains = new HashMap();
     		for(int i=0; i< lradIfsWithoutAntennaPatern.size();i++)
     		{
     			LradIf lradIf = (LradIf)lradIfsWithoutAntennaPatern.get(i);
     			
     			// Skips rows that appeared after the first query, because their AP tree is not
     			// locked.
     			if(macAddresses.contains(lradIf.getMacAddress())) {
     			
     				Lrad ap = (Lrad)lradIf.getParent();
     				AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(ap.getApType(),lradIf.getIfType());
     				if(antennaInfo != null) {
     					lradIf.setAntennaPatternName(antennaInfo.getName());
     					lradIf = (LradIf)ConfigurationService.getInstance().updateObject(lradIf);
     					ServiceDomain serviceDomain = ap.getServiceDomain();
     					// Keyed by object id so each service domain is notified only once, even
     					// when several of its APs change.
     					serviceDomains.put(new Long(serviceDomain.getObjectId()), serviceDomain);
     					// An AP with two updated interfaces is added twice, because the Vector
     					// does not deduplicate.
     					listOfAps.add(ap);
     				} else {
     					// An interface with no default pattern keeps its empty name, and its AP is
     					// not recomputed.
     					AesLogImpl.getInstance().trace3(8, "No Default Antenna found for AP apName:apType", ap.getLradName(), String.valueOf(ap.getApType()));
     				}
     			
     			}
     			
     		}
     		if (listOfAps.size() != 0) {     	            
     			computeCoverageHeatMapForAps(listOfAps);
     			Iterator iter = serviceDomains.values().iterator();
     			while( iter.hasNext()) {
     				ServiceDomain sd = (ServiceDomain) iter.next();
     				LocationService.getInstance().notifyChangeOnServiceDomain(sd);
     			}
     		}
     		
     		// Reached only after every update, heat-map computation and notification has
     		// succeeded. Any exception skips it.
     		trans.setCommitOnEnd(true);
     	}     	
     	catch(Exception exp)
     	{
     		AesLogImpl.getInstance().error2(8, "[RFPredictionServiceImpl]", "Error in setting correct Antenna Name for LradIfs. Continuing with server startup anyways."); 
     		AesLogImpl.getInstance().throwing(128, "RfPredictionServiceHelper", "initialize", exp);
     	} 
     	finally
     	{
     		try
     		{
     			// trans stays null if the method returned early or failed before the transaction
     			// began.
     			if(trans != null)
     			{
     				trans.end();            			
     			}
     		}    			
     		catch(TransactionException tstexp)
     		{
     			AesLogImpl.getInstance().error2(8, "[RFPredictionServiceImpl]"," Transaction Error in setting correct AP height for APs. Continuing with server startup anyways."); 
     			AesLogImpl.getInstance().throwing(tstexp);
     		}
     		finally
     		{
     			// A nested finally, so the tree locks are freed even when ending the transaction
     			// throws.
     			try
     			{
     				AesLogImpl.getInstance().trace2(8,"Freeing lradTreeLock in RfPredictionService:initialize",String.valueOf(lradTreeLocksToBeAcquired.size()));
     				configService.freeLradTreeLocks(lradTreeLocksToBeAcquired); 
     			}     				
     			catch(Exception exp)
     			{
     				AesLogImpl.getInstance().error1(32,"Error in freeing lradTreeLock in RfPRediction.initialze");
     				AesLogImpl.getInstance().throwing(exp);
     			}
     		}     			
     	}  	
     }
     
     
     
     private void checkElevationAngle()
     {   
     	List lradTreeLocksToBeAcquired = new ArrayList();
     	UserTransaction trans = null;
     	try
     	{
     		QueryCriteria qc = new QueryCriteria(LradIf.class);
     		// Selects interfaces whose angle is not between the negative and positive bounds.
     		qc.setExpression(Exprs.not(Exprs.between("antennaElevAngle",-MAX_ANTENNA_ELEV_ANGLE, MAX_ANTENNA_ELEV_ANGLE)));
     		List incorrectElevationAngles = configService.getObjectsByQuery(qc);
     		if(incorrectElevationAngles.size() == 0)
     		{
     			return;
     		}
     			
     		AesLogImpl.getInstance().info(8,"No of LradIfs which needs to be fixed for incorrect antenna elevation issue",String.valueOf(incorrectElevationAngles.size())); 
     		AesLogImpl.getInstance().info(8,"This may take up to ", String.valueOf(Math.ceil(incorrectElevationAngles.size()/60.0))," minutes to recompute coverage heatmaps for APs");
     		// The converted string is discarded.
     		String.valueOf(incorrectElevationAngles.size());
     		
     		Vector listOfAps = new Vector();
     		Set macAddresses = new HashSet();
     		
     		for(int i=0; i < incorrectElevationAngles.size();i++)
     		{
     			LradIf lradIf = (LradIf)incorrectElevationAngles.get(i);    			
     			macAddresses.add(lradIf.getMacAddress());
     		}
     		
     		lradTreeLocksToBeAcquired.addAll(macAddresses);    	        
     		configService.acquireLradTreeLocks(lradTreeLocksToBeAcquired, "RfPredictionServiceHelper.checkElevationAngle");
     		
     		trans = PersistenceService.getInstance().beginTransaction("RfPredictionServiceHelper.checkElevationAngle");
     			
     		// Same re-query after locking as in checkAntennaName, so the rows are read while their
     		// trees are locked.
     		incorrectElevationAngles = configService.getObjectsByQuery(qc);
     		double pi = Math.PI;
     		Map serviceDomains = new HashMap();
     		for(int i=0; i< incorrectElevationAngles.size();i++)
     		{
     			LradIf lradIf = (LradIf)incorrectElevationAngles.get(i);
     			
     			if(macAddresses.contains(lradIf.getMacAddress())) {
     			
     				Lrad ap = (Lrad)lradIf.getParent();
     				// Worked with pi ≈ 3.1416: 4.0 lies in (pi, 2pi], so it becomes 2pi − 4.0 ≈
     				// 2.283. The value 7.0 exceeds 2pi and is clamped to pi, and −4.0 is clamped
     				// to −pi.
     				float elevAngle = lradIf.getAntennaElevAngle();
     				// angles between pi and 2*pi are mirrored back, others are clamped to [-pi, pi]
     				if (elevAngle > MAX_ANTENNA_ELEV_ANGLE && elevAngle <= 2 * MAX_ANTENNA_ELEV_ANGLE) {
     					// The float bound is compared here, but the mirror uses the double value
     					// of pi before casting the result back to float.
     					elevAngle = (float) ((2 * pi) - elevAngle);
     				} else if ( elevAngle > MAX_ANTENNA_ELEV_ANGLE ) {
     					elevAngle = MAX_ANTENNA_ELEV_ANGLE;
     				} else if ( elevAngle < -MAX_ANTENNA_ELEV_ANGLE ) {
     					elevAngle = -MAX_ANTENNA_ELEV_ANGLE;
     				}
     				// Unlike the antenna repair, every locked row found here is updated and its AP
     				// queued, since some correction always applies.
     				lradIf.setAntennaElevAngle(elevAngle);
     				lradIf = (LradIf)ConfigurationService.getInstance().updateObject(lradIf);					
     				ServiceDomain serviceDomain = ap.getServiceDomain();
     				serviceDomains.put(new Long(serviceDomain.getObjectId()), serviceDomain);
     				listOfAps.add(ap);
     				
     			
     			}
     			
     		}
     		// Heat maps and domain notifications follow only when at least one AP changed.
     		if (listOfAps.size() != 0) {     	            
     			computeCoverageHeatMapForAps(listOfAps);     	
     			Iterator iter = serviceDomains.values().iterator();
     			while( iter.hasNext()) {
     				ServiceDomain sd = (ServiceDomain) iter.next();
     				LocationService.getInstance().notifyChangeOnServiceDomain(sd);
     			}
     		}
     		
     		// Commit is requested only after all updates and notifications have completed without
     		// an exception.
     		trans.setCommitOnEnd(true);
     	}     	
     	catch(Exception exp)
     	{
     		AesLogImpl.getInstance().error2(8, "[RFPredictionServiceImpl]", "Error in setting correct Antenna Elevation for LradIfs. Continuing with server startup anyways."); 
     		AesLogImpl.getInstance().throwing(128, "RfPredictionServiceHelper", "initialize", exp);
     	} 
     	finally
     	{
     		try
     		{
     			if(trans != null)
     			{
     				trans.end();            			
     			}
     		}    			
     		catch(TransactionException tstexp)
     		{
     			// A failure to end the transaction is logged, but lock release below still runs.
     			AesLogImpl.getInstance().error2(8, "[RFPredictionServiceImpl]"," Transaction Error in setting correct AP elevation for APs. Continuing with server startup anyways."); 
     			AesLogImpl.getInstance().throwing(tstexp);
     		}
     		finally
     		{
     			try
     			{
     				AesLogImpl.getInstance().trace2(8,"Freeing lradTreeLock in RfPredictionService:initialize",String.valueOf(lradTreeLocksToBeAcquired.size()));
     				// Receives the same list that was passed to acquireLradTreeLocks, so every
     				// lock taken is released.
     				configService.freeLradTreeLocks(lradTreeLocksToBeAcquired); 
     			}     				
     			catch(Exception exp)
     			{
     				AesLogImpl.getInstance().error1(32,"Error in freeing lradTreeLock in RfPRediction.initialze");
     				AesLogImpl.getInstance().throwing(exp);
     			}
     		}     			
     	}  	
     }
     
     
     
     /**
      * Runs checkAndSetDefaultModel with the arguments 4 and then 5, between the entry and exit
      * traces. The second call runs only if the first returns normally, because nothing here
      * catches an exception.
      */
     private void checkMapCalibrationModels() {
     	AesLogImpl.getInstance().trace(128, "Enter checkMapCalibrationModels");
     	
     	checkAndSetDefaultModel( 4 );
     	checkAndSetDefaultModel( 5 );
     	
     	AesLogImpl.getInstance().trace(128, "Exit checkMapCalibrationModels");
     }
     



}
