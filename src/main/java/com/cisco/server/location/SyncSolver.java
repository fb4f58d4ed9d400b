package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Chooses push, assign, unassign or reassign from the state of inputRecord; subclasses supply the
 * server actions. syncedRecord stays null until markSynced or markUnsynced runs.
 */
public class SyncSolver {
    
    //this is the record as the user sees it before synchronizing
    private SyncRecord inputRecord; 
    
    //this is the record state as if the record where already synched
    private SyncRecord syncedRecord;
    
    private boolean isAuto = false;

    
    public SyncSolver() {
        super();
    }
    
    public SyncSolver(SyncRecord inputRecord) {
        this.inputRecord =  inputRecord;
    }

    public SyncRecord inputRecord() {
        return this.inputRecord;
    }
    
    public SyncRecord syncedRecord() {
        return this.syncedRecord;
    }
    
    /**
     * Works on a clone, so inputRecord keeps the user's view while syncedRecord holds the outcome.
     * inputRecord must be non-null.
     */
    public void markSynced() {
        debug("Record marked in Sync.");
        SyncRecord result = (SyncRecord)inputRecord.clone();
        result.setInSync(true);
        syncedRecord = result;
    }
    
    public void markUnsynced() {
        SyncRecord result = (SyncRecord)inputRecord.clone();
        result.setInSync(false);
        syncedRecord = result;
    }
    
    public boolean isAuto() {
        return this.isAuto;
    }

    public void setIsAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    
    /**
     * Both servers present is tested first, because isServerAssigned alone would also hold then.
     * Old and new equal means reload or resolve direction; different means reassign; only old
     * means unassign; only new means assign; neither does nothing.
     */
    public void solve() throws Exception {
        if(null==inputRecord)
          return;
        
        debug("Starting SyncSolver for input element: " + inputRecord.getElementName());
        
        //SAME SERVERS
        if(inputRecord.hasServersAssigned()) {
            // inSync is checked before newInNMS, so an in-sync record is never deleted or pushed
            // here.
            if(inputRecord.hasSameServersAssigned()) {
                
                //will just reload status
                if(inputRecord.isInSync()) {
                    markSynced();
                    return;
                }
                
                //only the allow delete option can cause this 
                else if(inputRecord.isNewInNMS()){
                    
                    //only happens when user selects to delete the newInNMS elements
                    if(inputRecord.isDeleteElement()) {

                        debug("Same servers but Found New, will delete element from the server");
                        unassign();
                    } else {
                        debug("Element in LBS was not deleted as the user choose not to.");
                    }
                }
                
                else{
                    debug("Same server assigned, ready to solve direction");
                    solveDirection();
                }
                
            }
            //else we are performing an automatic reassignment
            else{
                debug("Assignation changed to a new server");
                reassign();
            }
        }
        //TRANSITIONED TO UNASSIGNED
        else if(inputRecord.isServerAssigned()) {
            debug("Transitioned to Unassigned");
            unassign();
        }
        
        //TRANSITIONED TO ASSIGNED
        else if(inputRecord.isNewServerAssigned()) {
            debug("Transitioned to Assigned");
            
            // Recorded on the input before assign runs, so assign sees the push direction.
            inputRecord.setPush(true);
            assign();
        }
        //REMAINED UNASSIGNED (unassigned synced)
        else{
            debug("Remained Unassigned, nothing to do.");
        }
        
    }


    /**
     * cleanPush wins over push, and push wins over delete.
     */
    public void solveDirection() throws Exception{
        
        //Reassign if were cleanpushing
        if(inputRecord.isCleanPush()) {
          reassign();
        }
        //PUSH
        else  if(inputRecord.isPush()){
            debug("Pushing Element...");
            push();
        }
        //ONLY HAPPENS WHEN USER SELECTED TO DELETE THE FROM CAT6
        else if(inputRecord.isDeleteElement()) {
            debug("Same servers but Found New, will delete element from the server and push from the wcs");
            
            //By wanting to delete we are choosing the LBS record to be wrong, 
            //so a reassignation is in place
            reassign();
        } else {//ONLY HAPPENS WHEN USER SELECTED NOT TO DELETE THE FROM CAT6
            debug("Element in LBS was not deleted as the user choose not to.");
        }
    }


    /**
     * will just load the new data on the wcs from the server
     * @throws Exception
     */
    public void pull() throws Exception {
        //do nothing
    };

    /**
     * will load the data from the wcs to the server
     * @throws Exception
     */
    public void push() throws Exception {
        //do nothing
    };

    public void unassign() throws Exception{
        //do nothing
    };

    public void assign() throws Exception{
        push();
    };

    /**
     * The element is removed from the old server before being placed on the new one.
     */
    public void reassign() throws Exception{
        unassign();
        assign();
    };


    public void debug(String msg) {
        AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, msg);
    }

}
