/*
 * Polls one IOS access point for the polling framework: query takes the AP object from the device
 * handle, locks that AP's tree by MAC address and checks SNMP reachability. An unreachable AP has
 * its radios' oper status reset and the call returns null; the AP itself is written and an
 * unreachable event raised only when it was stored as reachable. A reachable AP is refreshed,
 * along with its radio tree, inside one persistence transaction, and its WGB flag is recomputed
 * from the radio roles. Events gathered along the way are posted only in the outer finally block,
 * after the lock has been freed.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.faultmanagement.AbstractEventHelper;
import com.cisco.server.faultmanagement.IosApEventHelper;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaScalarQueryIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds no instance state, only a constant log tag, so everything a poll needs lives in locals of
 * query.
 */
public class RefreshIosAp implements JavaScalarQueryIf
{

    private final static String REFRESH_IOS_AP = "RefreshIosAp";

    public ManagedObject query(DeviceIf deviceIf, List params)
    {
        // A null handle returns before the start time is taken, so no start trace is logged.
        if(deviceIf == null)
            return null;
    	long startTime = System.currentTimeMillis();
    	AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, REFRESH_IOS_AP, "Start refreshing IosAp", deviceIf.getDeviceIpAddress(), startTime);
    	
        IosAp iosAp = null;
        // Holds the one MAC key that was locked; the finally block frees locks only when this list
        // is non-empty, so a return before the MAC is added frees nothing.
        List lockList = new ArrayList();
        // Events are queued here, not posted, and the finally block drains the queue after the
        // lock is released, so early returns still deliver whatever was queued.
        List cfnEventList = new LinkedList(); 
        try {

            iosAp = (IosAp) deviceIf.getDeviceObject();
            // An AP with no MAC cannot be locked and is skipped with null; at this point lockList
            // is still empty.
            if(iosAp == null || iosAp.getMacAddress() == null || iosAp.getMacAddress().length() == 0 )
                return null;
            lockList.add(iosAp.getMacAddress());

            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Acquiring lock for IOS AP", lockList.get(0));
            // The owner string embeds the MAC, e.g.
            // RefreshIosAp(00:11:22:33:44:55).polling-update.
            ConfigurationService.getInstance().acquireLradTreeLocks(lockList, "RefreshIosAp("+ (String)lockList.get(0) + ").polling-update");
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Acquired lock for IOS AP", lockList.get(0));

            if (!MediationService.getInstance().isDeviceReachable(iosAp.getSnmpProperties()))
            {
                // Only a switch from reachable to unreachable writes the AP and queues the
                // unreachable event; later polls of an AP that is still down skip both.
                if(iosAp.getReachable() == true)
                {
                    iosAp.setReachable(false);
                    // The local reference is replaced by what updateObject returns.
                    iosAp = (IosAp) (ConfigurationService.getInstance().updateObject(iosAp));

                    deviceIf.setDeviceStatus(2);
                    IosApEventHelper.prepareApUnreachableEvent(iosAp, System.currentTimeMillis(), cfnEventList, AbstractEventHelper.AlarmState.UNKNOWN, true , "Nms");
                }
                // Radios are reset on every unreachable poll, not only when the AP first goes
                // down.
                List iosRadioList = ConfigurationService.getInstance().getChildrenObjects(iosAp, "IosRadio");
                for(Object obj : iosRadioList)
                {
                    IosRadio iosRadio = (IosRadio)obj;
                    iosRadio.setOperStatus(IosRadio.ENUM_OPER_STATUS_DOWN);
                    iosRadio = (IosRadio) (ConfigurationService.getInstance().updateObject(iosRadio));
                }

                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, REFRESH_IOS_AP, "IosAp is unreachable.");
                // This return is inside the try, so the finally block still frees the lock and
                // posts the queued event.
                return null;
            }
            deviceIf.setDeviceStatus(1);

            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, REFRESH_IOS_AP, "Refreshing IosAp ...");
            String sysOid = MediationService.getInstance().getSystemOID(iosAp.getSnmpProperties());
            UserTransaction bulkUpdateTransaction = null;
            boolean committed = false;
            try
            {
                // One transaction and one TransactionQueryCache bound to it are shared by both
                // refresh calls below.
                bulkUpdateTransaction = PersistenceService.getInstance().beginTransaction("RefreshIosAp.query");
                TransactionQueryCache transactionQueryCache = new TransactionQueryCache(bulkUpdateTransaction);

                // sysOid is read over SNMP before the transaction opens and set on the AP before
                // refreshObject runs.
                iosAp.setSysOid(sysOid);

                iosAp = (IosAp) (ObjectManager.getInstance().refreshObject(iosAp,
                        null, false, transactionQueryCache));
        
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, REFRESH_IOS_AP, "Refreshing IosRadio etc ...");
                iosAp = DiscoveryService.getInstance().refreshIosApTree(iosAp, transactionQueryCache);
                // Unlike the unreachable event, the reachable event is queued on every successful
                // refresh, whether or not the state changed.
                IosApEventHelper.prepareApReachableEvent(iosAp, System.currentTimeMillis(), cfnEventList, AbstractEventHelper.AlarmState.UNKNOWN, true , "Nms");
        
                // update the wgb status
                List iosRadioList = ConfigurationService.getInstance().getChildrenObjects(iosAp, "IosRadio");
                // The AP counts as WGB when any radio has role 1; the loop stops at the first one,
                // and an AP with no radios gets false.
                boolean isWgb = false;
                for(Object obj2 : iosRadioList)
                {
                    IosRadio iosRadio = (IosRadio)obj2;
                    if(iosRadio.getRole() == 1)
                    {
                        isWgb = true;
                        break;
                    }
                }
        
                // Writes only on a change, e.g. stored true with no role-1 radio now gives one
                // update to false.
                if(iosAp.getWgbStatus() != isWgb)
                {
                    iosAp.setWgbStatus(isWgb);
                    iosAp = (IosAp) (ConfigurationService.getInstance().updateObject(iosAp));
                }
                // Reached only when every step above succeeded; an exception skips it, so end() in
                // the finally block runs without the commit flag set.
                bulkUpdateTransaction.setCommitOnEnd(true);
                committed = true;
            }
            finally
            {
                if (bulkUpdateTransaction!= null)
                {
                    if (!committed)
                        iosAp = null;
                    bulkUpdateTransaction.end();
                }
            }
            
            

        } catch (DeviceUnreachableException e) {
            // Execution falls through to the final return, so the caller gets the AP reference as
            // it stood when the exception was thrown, or null if a begun transaction was not
            // committed.
            deviceIf.setDeviceStatus(2);
        } catch (Exception e) {
            // Other failures are only logged, and the method still returns the last value held in
            // iosAp.
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, REFRESH_IOS_AP, e);
            AesLogImpl.getInstance().throwing(e);

        } finally {
            if(lockList.isEmpty() == false)
            {
                try {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Freeing up lock for IOS AP", lockList.get(0));
                    // A failure while freeing is logged and swallowed so that event posting below
                    // still runs.
                    ConfigurationService.getInstance().freeLradTreeLocks(lockList);
                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Freeed up lock for IOS AP", lockList.get(0));
                } catch (Exception e) {
                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Failed to free lradTreeLock for IOS AP", lockList.get(0));
                }
            }
            EventService cfnEventSvc = EventService.getInstance();
            Iterator cfnEvntIter = cfnEventList.iterator();
            // Each event is posted in its own try, so one failed addEvent does not stop the rest.
            while (cfnEvntIter.hasNext()){
                NmsEvent cfnEvnt = (NmsEvent) cfnEvntIter.next();
                try{
                    cfnEventSvc.addEvent(cfnEvnt);
                }catch(Exception ex){
                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, REFRESH_IOS_AP, ex);
                    AesLogImpl.getInstance().throwing(ex);
                }
            }
        }

    	long endTime = System.currentTimeMillis();
    	// Only paths that reach this point log a duration; the early null returns skip it.
    	AesLogImpl.getInstance().trace6(AesLog.LOG_STATUS_POLL, REFRESH_IOS_AP, "End refreshing IosAp", deviceIf.getDeviceIpAddress(), "in", (endTime - startTime), "millisecond");
    	
        return iosAp;

    }

 }
