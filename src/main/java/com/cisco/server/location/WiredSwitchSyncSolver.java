/*
 * Synchronizes one wired switch, named by a sync record, with a remote server through an
 * AesClient. push and assign both run genericPush, which builds a WiredSwitch from the stored
 * SnmpSwitch, sends it with a modify or add call, and on success maps the remote object, marks the
 * record synced, clears out-of-sync alerts and logs the record. unassign deletes the switch from
 * the record's current server, removes the mapping and marks the record synced. Most exceptions
 * are logged and absorbed; only a LocationTransactionException in genericPush reaches the caller,
 * rethrown as a SynchronizationTimeoutException.
 */
package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.wired.WiredSwitch;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.managedobjects.wlan.SnmpSwitch;
import com.cisco.server.services.ConfigurationService;

public class WiredSwitchSyncSolver extends SyncSolver implements CommonErrorCodes {
    
    public WiredSwitchSyncSolver(SyncRecord recIn) { super(recIn); }
    
    @Override
    public void push() throws Exception {
        genericPush(true);
    }
    
    @Override
    public void assign() throws Exception {
        genericPush(false);
    }

    @Override
    public void unassign() throws Exception {
                
        try {
            // unassign talks to the record's current server (getServerName), while genericPush
            // targets getNewServerName.
            AesClient aesCli = AesClientHelper.getInstance().getAesClientByServerName
                                 (inputRecord().getServerName());
            WiredSwitch wiredSw = new WiredSwitch();
            
            /*
             *      Use the alternate name as IP address when it is set,
             *      otherwise fall back to the element name.
             */
            if(inputRecord().getAlternateName() != null){
            wiredSw.setIpAddress(inputRecord().getAlternateName());
            }else{
            wiredSw.setIpAddress(inputRecord().getElementName());
            }
            // A FAIL result from the delete is only traced, so the mapping is still removed and
            // the record still marked synced even when the remote switch was not deleted.
            if (aesCli.getClientWiredImpl().deleteWiredSwitch(wiredSw) == AesResult.FAIL)
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, 
                                            "Unable to delete switch - "+wiredSw.getIpAddress());
            
            //now unmap
            MapperService.getInstance().deMap(inputRecord().getOid() , inputRecord().getServerName());
            //And mark the record as synced
            markSynced();
            
        } catch (Exception e) {
            
            // Any exception here, including one from deMap or markSynced, is logged and swallowed,
            // so the caller sees no error and the record is not marked synced if the failure came
            // before markSynced.
            AesLogImpl.getInstance().error(AesLog.LOG_LOCATION, 
                    "Exception unassigning WiredSwitch ",
                    inputRecord().getAlternateName(),
                    " in Server: ", inputRecord().getServerName(),
                    e.getMessage());
        }
    }
    
    /**
     *         Shared by push and assign.<p>
     *         The only difference: push uses modify and assign uses add calls.
     * 
     * @param fIsForModify - true to modify (push), false to add (assign)
     * @throws Exception
     */
    public void genericPush(boolean fIsForModify) throws Exception {
        try{
            // The stored SnmpSwitch with the record's oid is converted into the WiredSwitch that
            // is sent to the new server.
            WiredSwitch wiredSw = Instantiator.createWiredSwitch((ConfigurationService.getInstance().getObjectById
                                                                              (SnmpSwitch.class,inputRecord().getOid())));
    
            AesClient aesCli = AesClientHelper.getInstance().getAesClientByServerName
                                   (inputRecord().getNewServerName());
            
            AesResult getSwitchResult = null;            
            // true (push) modifies an existing remote switch, and false (assign) adds a new one.
            if (fIsForModify)
                getSwitchResult = aesCli.getClientWiredImpl().modifyWiredSwitch(wiredSw); 
            else
                getSwitchResult = aesCli.getClientWiredImpl().addWiredSwitch(wiredSw);
            
            // A null result or a false getResult falls through silently: nothing is mapped, synced
            // or logged, and no exception is raised.
            if( ( getSwitchResult != null) && getSwitchResult.getResult() ){
                // aesOid is only used in the debug message; the mapping takes its object id from
                // the switch looked up again by IP address.
                long aesOid = LocationUtils.extractAesObjectId(getSwitchResult);
                debug("Result of pushing WiredSwitch aesOid= " + aesOid);
                
                // The mapping is recorded before markSynced, so a record is only marked synced
                // once its remote counterpart has been mapped.
                mapCreatedElements(wiredSw , aesCli);
                markSynced(); // sync WiredSwitch
                clearSyncAlerts(aesCli , wiredSw);
                inputRecord().setPush(true);
                
                LocationService.getInstance().logSyncRecord(inputRecord() , isAuto());
            }
        } catch (LocationTransactionException e) {
            AesLogImpl.getInstance().error(AesLog.LOG_LOCATION,
                    "LocationTransactionException pushing WiredSwitch ",
                    inputRecord().getAlternateName(),
                    " to Server: ", inputRecord().getServerName(),
                    e.getMessage());
            // Only transaction failures escape, turned into a timeout carrying the "COMMON-24"
            // code; every other exception is handled by the next catch.
            throw new SynchronizationTimeoutException("COMMON-24");
            
        } catch (Exception e) {
            
            AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, 
                    "Exception pushing WiredSwitch ",
                    inputRecord().getAlternateName(),
                    " to Server: ", inputRecord().getServerName(),
                    e.getMessage());
        }
    }
    
    private void mapCreatedElements(WiredSwitch wiredSw , AesClient aesCli){
        // set the mask before looking up the switch by its IP address
        wiredSw.setMask(1);
        // The object id and changedOn values used for the mapping come from this fresh lookup by
        // IP address, not from the pushed wiredSw.
        WiredSwitch tmpWiredSw = LocationService.getInstance().getWiredSwitch(wiredSw.getIpAddress() , aesCli);
        MapperService.getInstance().map(inputRecord().getOid() , wiredSw , 
                tmpWiredSw.getObjectId() , inputRecord().getNewServerName() , -4L ,tmpWiredSw.getChangedOn());
        
    }
    
    /**
     * Both events share one timestamp and the same element address, differing only in the server
     * address: the real server IP and "<Unassigned>".
     */
    private void clearSyncAlerts(AesClient aesCli , WiredSwitch wiredSw){
        //Clear the out-of-sync alerts for the server address and for unassigned
                
        long sysTime = System.currentTimeMillis();
        // Clear the alarm for the server IP address & type SnmpSwitch 
        ServerEngineEventHelper.createOutOfSyncEvent(inputRecord().getNewServerName(),
                aesCli.getServerIPAddress(),
                5, wiredSw.getIpAddress(), "",
                3, false,  sysTime);

        // Clear the alarm for ServerName << unassigned >> & type SnmpSwitch 
        ServerEngineEventHelper.createOutOfSyncEvent(inputRecord().getNewServerName(),
                "<Unassigned>",
                5, wiredSw.getIpAddress(), "",
                3, false, sysTime);
    }  
}
