/*
 * Keeps stranded-AP accounting for one polled LradMeshNeighbors record. It links the record to the
 * reporting Lrad, found by MAC address, and then looks up the neighbor MAC. If the neighbor is a
 * known Lrad with no associated switch, or is missing from the Lrad table, a LradMeshStrandedAp
 * for the neighbor MAC is refreshed or created, with one LradMeshStrandedDetectingAp per reporting
 * Lrad. If the neighbor has an associated switch, its stranded record is deleted. Detecting APs
 * refreshed here have their deletion flag cleared, so MeshNodePerPostNetwork keeps the ones
 * MeshNodePerPreNetwork flagged. All work for one neighbor MAC runs under a named lock.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradMeshNeighbors;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedAp;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedDetectingAp;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.List;
import java.util.Properties;

/**
 * Tracks stranded APs seen as mesh neighbors.  A LradMeshStrandedAp is kept
 * for each stranded neighbor, and one LradMeshStrandedDetectingAp for each
 * AP that detects it.
 * 
 * LradMeshNeighbors whose parent is already set are ignored.
 * 
 * LradMeshNeighbors for an Lrad that is not in the Lrad lookup table 
 * (Device DB) are ignored.
 * 
 *
 */
public class MeshNodePerLradMeshNeighborsPostRecord implements PostRecordJavaCallIf 
{
    public boolean invoke(DeviceIf device, QueryResult  pollRec, Object[] args,OutputObject outObj, ManagedObject mo, long time, List currNeighbors) throws Exception
    {
        if(device == null || pollRec  == null || outObj == null || mo == null)
    		return false;

        LradMeshNeighbors lradMeshNeighbors = null;
        Properties properties = null;
        
        try 
        {
        	// A ClassCastException means the driver passed another managed-object type; it is
        	// logged and the record is skipped.
        	lradMeshNeighbors = (LradMeshNeighbors)mo;
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(),"MeshNodePerLradMeshNeighborsPostRecord","Invalid output object.",e);
            return false;
        }

        //Ignore this neighbor if its parent has already been set
        if(lradMeshNeighbors.getParent() != null)
        	return false;

        properties = null;
        properties = new Properties();
        // The reporting AP is found through the neighbor record's own MAC address. It becomes the
        // parent here and the detecting MAC of any detecting-AP record below.
        properties.put("macAddress", lradMeshNeighbors.getMacAddress());
        
        Lrad lrad = null;
        
        try
        {
        	// A lookup exception and a null result both end processing with false, leaving the
        	// record without a parent.
        	lrad = (Lrad)ConfigurationService.getInstance().getObjectByKeyProperties("Lrad", properties);
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"MeshNodePerLradMeshNeighborsPostRecord parent was not found in DB");
            return false;        	
        }
        
        if(lrad == null)
        {
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, "MeshNodePerLradMeshNeighborsPostRecord parent was not found in DB");
        	return false;
        }

        // The parent is set before the neighbor is examined, so it stays set even when the
        // stranded-AP accounting below fails.
        lradMeshNeighbors.setParent(lrad);

        Lrad neighborLrad = null;
        LradMeshStrandedAp lradMeshStrandedAp = null;
        String lockName = null;
        
        //Is this neighbor a device that we recognize in the Lrad lookup table?
        try
        {
            properties = null;
            properties = new Properties();
            properties.put("macAddress", lradMeshNeighbors.getMacAddressNeigh());
    		// An ObjectNotFoundException from this lookup sends control to the outer catch, which
    		// handles neighbors absent from the Lrad table. Any other exception thrown before the
    		// inner try leaves the method, and the finally block still runs.
    		neighborLrad = (Lrad)ConfigurationService.getInstance().getObjectByKeyProperties("Lrad", properties);
            
    		properties = null;
            properties = new Properties();
            // The stranded-AP key is the matched Lrad's MAC address, the same value this lookup
            // used as the neighbor MAC.
            properties.put("macAddress", neighborLrad.getMacAddress());

            //Protect accounting records by locking on the neighbor lrad mac address
            try
            {           		
	        	// The lock name is assigned before the lock is acquired, so the finally block
	        	// frees it whenever the method exits after this point. Both branches build the
	        	// same name for a given neighbor MAC, so they exclude each other.
	        	lockName = "StrandedAp" + lradMeshNeighbors.getMacAddressNeigh();
	        	AesObjectLock.getInstance().acquireLock(lockName,-1,Thread.currentThread(),"LradMeshNodePerLradMeshNeighborsPostRecord");
	
            	// If no stranded record exists yet, the ObjectNotFoundException goes to the first
            	// inner catch, which creates one for a neighbor without an associated switch. Any
            	// other exception from this lookup or the updates below lands in the last inner catch.
            	lradMeshStrandedAp = (LradMeshStrandedAp)ConfigurationService.getInstance().getObjectByKeyProperties("LradMeshStrandedAp", properties);
            	
            	//The neighbor Lrad is not associated with a controller
            	if(neighborLrad.getAssociatedSwitch() == null)
            	{
            		// State 0 is written for a neighbor that is a known Lrad without an associated
            		// switch; the other branch writes 1 for a neighbor missing from the Lrad
            		// table.
            		lradMeshStrandedAp.setState(0);
            		lradMeshStrandedAp.setLastSeen(time);
            		List<LradMeshStrandedDetectingAp> lradMeshStrandedDetectingAps = (List<LradMeshStrandedDetectingAp>)lradMeshStrandedAp.getLradMeshStrandedDetectingAps();
            			boolean found = false;
            			LradMeshStrandedDetectingAp lradMeshStrandedDetectingAp = null;
                		
            			// Linear search for the detecting record whose detecting MAC equals the
            			// reporter's MAC. A new record is added only when none matches, and the
            			// lock is held, so each reporter has at most one record per stranded AP.
            			for(LradMeshStrandedDetectingAp currLradMeshStrandedDetectingAp : lradMeshStrandedDetectingAps)
	                    {
	                         lradMeshStrandedDetectingAp = currLradMeshStrandedDetectingAp;
	                         if(lradMeshStrandedDetectingAp.getDetectingMacAddress().equals(lrad.getMacAddress()))
	                         {
	                        	 found = true;
	                        	 break;
	                         }
	                    }
            			
	                    if(found)
	                    {
	            			// Clearing the deletion flag and refreshing lastSeen stops
	            			// MeshNodePerPostNetwork from purging this detecting AP after
	            			// MeshNodePerPreNetwork flagged it.
	            			lradMeshStrandedDetectingAp.setLastSeen(time);
	            			lradMeshStrandedDetectingAp.setDeleteDetectingAp(false);
	            			lradMeshStrandedDetectingAp.setNeighborLinkSnr(lradMeshNeighbors.getNeighLinkSnr());
	            			ConfigurationService.getInstance().updateObject(lradMeshStrandedDetectingAp);
	            			ConfigurationService.getInstance().updateObject(lradMeshStrandedAp);
	            		}
	                    else
	                    {
	        				//Add the detecting AP
	        				LradMeshStrandedDetectingAp newLradMeshNeighboringAp = new LradMeshStrandedDetectingAp();
	        				// The new record is keyed by the stranded MAC and the reporter's MAC,
	        				// and it is linked both ways to its parent before it is added and the
	        				// parent is updated.
	        				newLradMeshNeighboringAp.setMacAddress(neighborLrad.getMacAddress());
	        				newLradMeshNeighboringAp.setDetectingMacAddress(lrad.getMacAddress());
	        				newLradMeshNeighboringAp.setFirstSeen(time);
	        				newLradMeshNeighboringAp.setLastSeen(time);
	        				newLradMeshNeighboringAp.setDeleteDetectingAp(false);
	        				newLradMeshNeighboringAp.setNeighborLinkSnr(lradMeshNeighbors.getNeighLinkSnr());
	        				newLradMeshNeighboringAp.setParent(lradMeshStrandedAp);
	        				lradMeshStrandedAp.addToLradMeshStrandedDetectingAps(newLradMeshNeighboringAp);
	        				ConfigurationService.getInstance().addObject(newLradMeshNeighboringAp);
	        				ConfigurationService.getInstance().updateObject(lradMeshStrandedAp);
	        			}
            	}
            	//The neighbor Lrad is associated with a controller, so it is no longer stranded
            	else
            	{
            		// Once a controller association is seen, the stranded record is removed; its
            		// detecting APs are not touched here.
            		ConfigurationService.getInstance().deleteObject(lradMeshStrandedAp);
            	}

            }
            //The neighbor Lrad is NOT registered in the stranded APs table
            catch (ObjectNotFoundException e2)
            {
            	if(neighborLrad.getAssociatedSwitch() == null)
            		addStrandedAp(neighborLrad.getMacAddress(), 0, lrad, lradMeshNeighbors, time);
            }
            catch (Exception e) 
            {
                // Failures are logged at trace level and dropped, so the method still returns
                // true.
                AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "Ignore");
            }
    		        	
        }
        //The AP is not in the Lrad table
        catch (ObjectNotFoundException e) 
        {
        	// This branch runs only when the neighbor MAC is not in the Lrad table.
        	try
        	{
	        	properties = null;
	            properties = new Properties();
	            properties.put("macAddress", lradMeshNeighbors.getMacAddressNeigh());
	            lockName = "StrandedAp" + lradMeshNeighbors.getMacAddressNeigh();
	        	AesObjectLock.getInstance().acquireLock(lockName,-1,Thread.currentThread(),"LradMeshNodePerLradMeshNeighborsPostRecord");

	        	// If no stranded record exists yet, the resulting ObjectNotFoundException goes to
	        	// the nested catch, which creates one.
	        	lradMeshStrandedAp = (LradMeshStrandedAp)ConfigurationService.getInstance().getObjectByKeyProperties("LradMeshStrandedAp", properties);    		
	    		
	    		List<LradMeshStrandedDetectingAp> lradMeshStrandedDetectingAps = (List<LradMeshStrandedDetectingAp>)lradMeshStrandedAp.getLradMeshStrandedDetectingAps();
	        	
    			// State 1 marks a neighbor missing from the Lrad table. lastSeen is refreshed to
    			// the poll time, and it is the field the post-network sweep compares with its
    			// service time.
    			lradMeshStrandedAp.setState(1);
	    		lradMeshStrandedAp.setLastSeen(time);
	    		
                 boolean found = false;
                 LradMeshStrandedDetectingAp lradMeshStrandedDetectingAp = null;
                 
                 // Same search-then-refresh-or-add as the other branch, but the MAC comes from the
                 // neighbor record itself because no Lrad exists.
                 for(LradMeshStrandedDetectingAp currLradMeshStrandedDetectingAp : lradMeshStrandedDetectingAps)
                 {
                      lradMeshStrandedDetectingAp = currLradMeshStrandedDetectingAp;
                      if(lradMeshStrandedDetectingAp.getDetectingMacAddress().equals(lrad.getMacAddress()))
                      {
                     	 found = true;
                     	 break;
                      }
                 }
	    		
                 if(found)
                 {
                 	lradMeshStrandedDetectingAp.setLastSeen(time);
                 	lradMeshStrandedDetectingAp.setDeleteDetectingAp(false);
         			lradMeshStrandedDetectingAp.setNeighborLinkSnr(lradMeshNeighbors.getNeighLinkSnr());
         			ConfigurationService.getInstance().updateObject(lradMeshStrandedDetectingAp);
         			ConfigurationService.getInstance().updateObject(lradMeshStrandedAp);
         		}
                 else
                 {
	 				//Add the detecting AP
	 				LradMeshStrandedDetectingAp newLradMeshNeighboringAp = new LradMeshStrandedDetectingAp();
	 				newLradMeshNeighboringAp.setMacAddress(lradMeshNeighbors.getMacAddressNeigh());
	 				newLradMeshNeighboringAp.setDetectingMacAddress(lrad.getMacAddress());
	 				newLradMeshNeighboringAp.setFirstSeen(time);
	 				newLradMeshNeighboringAp.setLastSeen(time);
	 				newLradMeshNeighboringAp.setDeleteDetectingAp(false);
	 				newLradMeshNeighboringAp.setNeighborLinkSnr(lradMeshNeighbors.getNeighLinkSnr());
	 				newLradMeshNeighboringAp.setParent(lradMeshStrandedAp);
	 				lradMeshStrandedAp.addToLradMeshStrandedDetectingAps(newLradMeshNeighboringAp);
	 				ConfigurationService.getInstance().addObject(newLradMeshNeighboringAp);
	 				ConfigurationService.getInstance().updateObject(lradMeshStrandedAp);
         		}
        	}
        	//The AP is NOT registered in the stranded APs table
        	catch (ObjectNotFoundException e2) 
        	{
        		addStrandedAp(lradMeshNeighbors.getMacAddressNeigh(), 1, lrad, lradMeshNeighbors, time);
        	}
        }
        finally
        {
        	// lockName is null only when control left before a lock was requested, and then
        	// nothing is freed.
        	if(lockName != null)
        	{
            	AesObjectLock.getInstance().freeLock(lockName,Thread.currentThread());
        	}
        }
      
        // Every path that reaches here returns true, including those where the inner catch
        // swallowed a failure.
        return true;
    }

    /**
     * Adds a stranded AP in the given state (0: a known Lrad without an associated switch, 1: a
     * neighbor missing from the Lrad table) with the reporting AP as its first detecting AP.
     */
    private static void addStrandedAp(String macAddress, int state, Lrad lrad, LradMeshNeighbors lradMeshNeighbors, long time)
        throws Exception
    {
        //Add the stranded AP
        LradMeshStrandedAp newLradMeshStrandedAp = new LradMeshStrandedAp();
        // On a first sighting, first and last seen both get the poll time.
        newLradMeshStrandedAp.setMacAddress(macAddress);
        newLradMeshStrandedAp.setFirstSeen(time);
        newLradMeshStrandedAp.setLastSeen(time);
        newLradMeshStrandedAp.setState(state);

        //Add the detecting AP
        LradMeshStrandedDetectingAp newLradMeshNeighboringAp = new LradMeshStrandedDetectingAp();
        newLradMeshNeighboringAp.setMacAddress(macAddress);
        newLradMeshNeighboringAp.setDetectingMacAddress(lrad.getMacAddress());
        newLradMeshNeighboringAp.setFirstSeen(time);
        newLradMeshNeighboringAp.setLastSeen(time);
        newLradMeshNeighboringAp.setDeleteDetectingAp(false);
        newLradMeshNeighboringAp.setNeighborLinkSnr(lradMeshNeighbors.getNeighLinkSnr());
        newLradMeshNeighboringAp.setParent(newLradMeshStrandedAp);

        //Must add stranded AP first since it's ID is referred to by the stranded detecting AP
        ConfigurationService.getInstance().addObject(newLradMeshStrandedAp);
        //Then add the detecting AP
        ConfigurationService.getInstance().addObject(newLradMeshNeighboringAp);
        //Now add the detecting AP to the parent stranded AP
        newLradMeshStrandedAp.addToLradMeshStrandedDetectingAps(newLradMeshNeighboringAp);
        //Now update the parent stranded AP with the changed mesh detecting AP list
        ConfigurationService.getInstance().updateObject(newLradMeshStrandedAp);
    }
}
