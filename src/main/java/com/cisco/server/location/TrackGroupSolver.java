/*
 * Carries out track group synchronization against servers reached through an AesClient, filling in
 * the hooks that SyncSolver.solve dispatches to. assign and push share genericPush, which sends
 * the local track group built from the record's oid to the new server as an add or a modify. On
 * success genericPush maps the result through MapperService, clears out-of-sync events and logs
 * the record. unassign deletes the group by name on the old server and removes its mapping, and
 * reassign chains unassign and assign. Each path sets syncedRecord through markSynced or
 * markUnsynced, and transaction failures surface as SynchronizationTimeoutException.
 */
package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.track.AesTrackGroup;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.managedobjects.location.TrackGroup;

public class TrackGroupSolver extends SyncSolver implements CommonErrorCodes {

    public TrackGroupSolver() {
        super();
    }

    public TrackGroupSolver(SyncRecord syncRecord) {
        super(syncRecord);
    }
    /**
     * Push will apply the WCS data into the server
     *
     * @throws Exception
     */
    @Override
    public void push() throws Exception {
        // Modifies rather than adds: in SyncSolver.solve, push is reached through solveDirection
        // only when the old and new server names match.
        genericPush(true);
    }


    /**
     * Will assign the elements in the server from the WCS.
     *
     * @throws Exception
     */
    @Override
    public void assign() throws Exception {
        // Adds, because assign follows a transition to assigned or the unassign step of reassign.
        genericPush(false);

    }

    /**
     * will just load the new data on the wcs from the server
     * @throws Exception
     */
    @Deprecated
    @Override
    public void pull() throws Exception {

        // Reads the group by name from the current server (serverName) and applies it to the local
        // model through NmsFactory.diffTrackGroup. Exceptions other than transaction failures are
        // only logged, which leaves syncedRecord as it was.
        try {
            AesClient client = AesClientHelper.getInstance().
                               getAesClientByServerName(inputRecord().getServerName());

            //nmsName equals aesName
            String tgName = inputRecord().getElementName();

            //pick the data from the server
            AesTrackGroup aesTG =
                LocationService.getInstance().getAesTrackGroup(tgName, client);

            //apply to the wcs
            TrackGroup nmsTG = NmsFactory.diffTrackGroup(aesTG, inputRecord().getServerName());

            //conclude
            markSynced();
            // markSynced must run first because it creates the synced record. That clone then gets
            // newInNMS cleared and takes the oid of the local track group returned by the diff.
            syncedRecord().setNewInNMS(false);
            syncedRecord().setOid(nmsTG.getObjectId());

            clearSyncAlerts(client,aesTG.getName());

            // Push is cleared before logging, so the logged record carries push false.
            inputRecord().setPush(false);
            LocationService.getInstance().logSyncRecord(inputRecord(), isAuto());



        }
        catch (LocationTransactionException ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
                                              "LocationTransactionException pulling TG ",
                                              inputRecord().getElementName() + " from Server: " +
                                              inputRecord().getServerName(), ex);

            // Uses the same error key as genericPush for transaction failures.
            throw new SynchronizationTimeoutException("COMMON-24");
        }
        catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
                                              "Exception pulling TG ",
                                              inputRecord().getElementName() + " from Server: " +
                                              inputRecord().getServerName(), ex);
        }

    };

    @Override
    public void unassign() throws Exception {
        // Works against the old server: it deletes the group there by name, removes the oid's
        // mapping for that server, then marks the record synced. Any exception is only logged, so
        // syncedRecord keeps its prior value, and reassign relies on that.
        try {
            //Move the element
            AesClient client = AesClientHelper.getInstance().
                               getAesClientByServerName(inputRecord().getServerName());

            AesTrackGroup aesTG = new AesTrackGroup();
            aesTG.setName(inputRecord().getElementName());
            client.getClientTrackImpl().deleteTrackGroup(aesTG);

            MapperService.getInstance().deMap(inputRecord().getOid(),
                                              inputRecord().getServerName());

            //consolidate
            markSynced();
        }
        catch (Exception ex) {
            AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION,
                                            "Exception unassigning TrackGroup ",
                                            inputRecord().getElementName(), " in Server: ",
                                            inputRecord().getServerName(),
                                            ex.getMessage());


        }
    };

    /**
     * The track group is added to the new server only when removing it from the old one
     * succeeded; otherwise no record is marked.
     */
    @Override
    public void reassign() throws Exception {
        unassign();
        // On a fresh solver syncedRecord stays null until markSynced runs, so a failed unassign
        // skips assign; if an earlier call already set it, assign runs regardless.
        if (syncedRecord() != null) {
            assign();
        }
    }

    private void genericPush(boolean modify) throws Exception {
        try {
            // The client is for newServerName, the target server of both add and modify.
            AesClient client = AesClientHelper.getInstance().
                               getAesClientByServerName(inputRecord().getNewServerName());

            AesTrackGroup aesTG =
                AesFactory.createAesTrackGroupFromNMSKey(inputRecord().getOid());

            AesResult result;

            //ADD/MODIFY the tg to the server

            AesTrackGroup newAesTg = null;

            if (modify) {
                result = client.getClientTrackImpl().modifyTrackGroup(aesTG);
            }
            else {
                result = client.getClientTrackImpl().addTrackGroup(aesTG);
            }

            // A null result counts as a failure just like a false one, and the record is marked
            // unsynced.
            if (null != result && result.getResult()) { //the operation succeeded

                debug("TrackGroup added to server");
                // The extracted id is only logged; the mapping uses the id read back in
                // mapCreatedElements.
                long aesOid = LocationUtils.extractAesObjectId(result);
                debug("Result of pushing TrackGroup aesOid= " + aesOid);

                // Mapping runs before markSynced. Any exception from here on lands in the generic
                // catch, whose markUnsynced replaces an already synced record with an unsynced
                // one.
                mapCreatedElements(aesTG,client);

                //consolidate
                markSynced();
                clearSyncAlerts(client,aesTG.getName());
                // Push is set true before logging in both the add and the modify case.
                inputRecord().setPush(true);
                LocationService.getInstance().logSyncRecord(inputRecord(), isAuto());
            }
            else { //assume op failed
                debug("Invalid AesResult after pushing TrackGroup");
                markUnsynced();
            }
        }
        catch (LocationTransactionException ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
                                              "LocationTransactionException pushing TrackGroup ",
                                              inputRecord().getElementName() + " to Server: " +
                                              inputRecord().getServerName(), ex);

            // Transaction failures surface as a timeout; all other exceptions are logged twice,
            // mark the record unsynced and are swallowed.
            throw new SynchronizationTimeoutException("COMMON-24");
        }
        catch (Exception ex) {
            AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION,
                                            "Exception pushing TrackGroup ",
                                            inputRecord().getElementName(), " to Server: ",
                                            inputRecord().getNewServerName(),
                                            ex.getMessage());

            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,
                                              "Exception pushing TrackGroup ",
                                              " ", ex);
            markUnsynced();
        }
    }

    private void clearSyncAlerts(AesClient client,String tgName) {
      // Both events use the new server name and one shared timestamp; they differ only in the
      // address argument (server IP or "<Unassigned>") and the boolean flag.
      long currTime = System.currentTimeMillis();
      //clean the outof sync
      ServerEngineEventHelper.createOutOfSyncEvent(inputRecord().getNewServerName(),
                                                   client.getServerIPAddress(),
                                                   5,
                                                   tgName,
                                                   "",
                                                   1,
                                                   false,
                                                   currTime);

      //clean the ressigning case
      ServerEngineEventHelper.createOutOfSyncEvent(inputRecord().getNewServerName(),
                                                   "<Unassigned>",
                                                   5,
                                                   tgName,
                                                   "",
                                                   1,
                                                   true,
                                                   currTime);

    }

    private void mapCreatedElements(AesTrackGroup aesTG,AesClient client) {
        //retrieve tracker from server
        aesTG.setMask(2);
        // Reads the group back from the new server by name to get the server-side object id and
        // change time for the mapping. The mask is set on the local copy first, and that copy is
        // what gets mapped.
        AesTrackGroup serverTG =  LocationService.getInstance().getAesTrackGroup(aesTG.getName(), client);

        //prepare map
        MapperService.getInstance().map(inputRecord().getOid(),
              aesTG,
              serverTG.getObjectId(),
              inputRecord().getNewServerName(),
             -3L, serverTG.getChangedOn());
    }
}
