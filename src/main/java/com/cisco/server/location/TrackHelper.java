package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.server.common.errors.LocationErrorCodes;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.location.Destination;
import com.cisco.server.managedobjects.location.Track;
import com.cisco.server.managedobjects.location.TrackGroup;
import com.cisco.server.managedobjects.location.TransportSMTP;
import com.cisco.server.managedobjects.location.TransportSNMP;
import com.cisco.server.managedobjects.location.TransportSOAP;
import com.cisco.server.managedobjects.location.TransportSysLog;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Helper for Track.
 * 
 */
public class TrackHelper implements LocationErrorCodes {

    /**
     * Adds a Track to the WCS database<br>
     * - Add a Destination for the Track in the local WCS server.<br/>
     * - Add a SNMP transport for the local WCS server.<br/>
     * -- mark track group as modified<br/>
     * 
     * @param track
     *            the track to add.
     * @return a track with its object id set.
     */
    public static Track addTrack(Track track) throws Exception {
        // The timestamp is set before the track is stored, so the stored copy carries it.
        track.setModifiedOn(System.currentTimeMillis());
        ConfigurationService.getInstance().addObject(track);

        // This reads the track's object id, so it must run after addObject has stored the track.
        addWCSDestination(track);
        // Notifies only after the destination and its transport exist, so the group change covers
        // the whole new track.
        LocationService.getInstance().notifyChangeOnTrackGroup(track.getTrackGroupId());

        return track;
    }

    /**
     * Adds a Destination on the peer server address for the track, then attaches an SNMP transport
     * to the first Destination found for the track. If the query finds none, no transport is added
     * and no error is raised.
     */
    public static void addWCSDestination(Track track) throws Exception {
        long trackId = track.getObjectId();
        String destAddr = LocalHostUtils.getInstance().getPeerServerAddress();

        Destination dest = new Destination();
        dest.setMsgFormat(0);
        dest.setDestIPList(destAddr);
        dest.setTrackId(trackId);
        dest.setTransportType(3);

        ConfigurationService.getInstance().addObject(dest);

        Properties criteria = new Properties();
        // The id is put as a Long rather than with setProperty, so the query matches on a Long
        // value.
        criteria.put("trackId", new Long(trackId));
        List<Destination> destList = (ArrayList<Destination>) ConfigurationService.getInstance()
                .getObjectsByProperties("Destination", criteria);

        // A null or empty result ends the method quietly, leaving the Destination without a
        // transport.
        if ((destList == null) || (destList.isEmpty())) {
            return;
        }
        // Use the first Destination found for this trackId
        Destination destTrap = destList.get(0);

        // SNMP transport on port 162 attached to this destination
        TransportSNMP transport = new TransportSNMP();
        // 162 is the standard SNMP trap port.
        transport.setPortNumber(162);
        transport.setCommunity("public");
        // The transport goes to the first Destination the query returns for this track. If the
        // track already had Destinations, that may not be the one added above.
        transport.setDestId(destTrap.getObjectId());

        ConfigurationService.getInstance().addObject(transport);
    }

    /**
     * Get a trackGroup with a specific name
     * 
     * @param name
     * @return the found TrackGroup object. Null if the group is not found
     * @throws Exception
     */
    public static TrackGroup getTrackGroupByName(String name) throws Exception {
        Properties criteria = new Properties();
        criteria.setProperty("trackGroupName", name);
        List groups = ConfigurationService.getInstance().getObjectsByProperties("TrackGroup", criteria);

        // Only the first match is returned when several groups share the name; no match gives
        // null.
        if (groups != null && groups.size() > 0) {
            return (TrackGroup) groups.get(0);
        }
        return null;
    }

    /**
     * Get a trackGroup with a specific key
     * @param id string representation of a long number
     * @return the found TrackGroup object. Null if the group is not found
     * @throws Exception
     */
    public static TrackGroup getTrackGroupByKey(String id) throws Exception {
        // A null or non-numeric id makes Long.parseLong throw NumberFormatException, which reaches
        // the caller.
        long key = Long.parseLong(id);
        return ConfigurationService.getInstance().getObjectById(TrackGroup.class, key);
       }

    /**
     * Get a trackGroup with a specific id
     * 
     * @param id
     * @return the found TrackGroup object. Null if the group is not found
     * @throws Exception
     */
    public static TrackGroup getTrackGroupById(long id) throws Exception {
        return ConfigurationService.getInstance().getObjectById(TrackGroup.class, id);
    }

    /**
     * Updates a Track in the WCS database.
     * 
     * @param track
     *            The track to be updated
     * @return a track with its object id set
     */
    public static Track updateTrack(Track track) throws Exception {
        track.setModifiedOn(System.currentTimeMillis());
        Track t2 = (Track) ConfigurationService.getInstance().updateObject(track);
        // The group notified is the one on the copy returned by updateObject, not on the argument.
        LocationService.getInstance().notifyChangeOnTrackGroup(t2.getTrackGroupId());
        return t2;
    }

    /**
     * Checks if there is a track with the given trackName and groupId
     * @param trackName
     * @param groupId
     * @return true if the track name is unique in the group
     */
    public static boolean isTrackNameUniqueWithinGroup(String trackName, long groupId) {
        // The assert only runs with assertions enabled. Otherwise a null name throws inside the
        // try and the method returns false.
        assert trackName != null;
        try {
            // fetchTracksByGroup logs failures and returns an empty list, so a failed fetch counts
            // the name as unique.
            ArrayList<Track> tracks = fetchTracksByGroup(groupId);
            for (int index = 0 ; index < tracks.size() ; index++) {
                Track t = tracks.get(index);

                // The match ignores case, so "Dock" and "DOCK" clash within one group.
                if (t.getTrackName().toLowerCase().equals(trackName.toLowerCase())) {
                    return false;
                }
            }
        } catch (Exception ex) {
            // Any failure in the loop, such as a stored track with no name, reports the name as
            // not unique.
            return false;
        }
        return true;
    }

    /**
     * Fetches Tracks associated to the Track Group.
     * 
     * @param trackGroupId
     *            The Track Group Id to be used to find all track.
     * @return an arrayList containing all Tracks.
     */
    public static ArrayList<Track> fetchTracksByGroup(long trackGroupId) {
        // Never returns null. On a failure partway through, the tracks copied so far are returned.
        // A null result from the query ends up as an empty list.
        ArrayList<Track> list = new ArrayList<Track>();

        try {
            Properties ppt = new Properties();
            ppt.put("trackGroupId", new Long(trackGroupId));

            List trackList = ConfigurationService.getInstance().getObjectsByProperties("Track", ppt);
            for (Iterator iter = trackList.iterator(); iter.hasNext();) {
                Track track = (Track) iter.next();
                list.add(track);
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, 
                    "Unable to fetch Tracks for groupId: " + trackGroupId,
                    ex.getMessage());
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "TrackHelper",
                    "fetchTracksByGroup", ex);
        }
        return list;
    }

    /**
     * Fetches all Tracks.
     * 
     * @return an arrayList containing all Tracks.
     */
    public static ArrayList<Track> fetchTracks() {
        // Same contract as fetchTracksByGroup: never null, and errors are logged rather than
        // thrown.
        ArrayList<Track> list = new ArrayList<Track>();

        try {
            List trackList = ConfigurationService.getInstance().getObjectsByClass("Track");

            for (Iterator iter = trackList.iterator(); iter.hasNext();) {
                Track track = (Track) iter.next();
                list.add(track);
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Unable to fetch Tracks in WCS. ",
                    ex.getMessage());
        }
        return list;
    }

    /**
     * Gets a track based on its id.
     * 
     * @param id
     *            The id of the track to get.
     * @return a Track or null if it does not exists.
     * @throws Exception
     */
    public static Track getTrackById(long id) throws Exception {
        return ConfigurationService.getInstance().getObjectById(Track.class, id);

    }

    /**
     * Removes a track and cascades the deletion to children.
     * 
     * @param trackId
     *            The id of the Track to remove.
     * @throws Exception
     */
    public static void removeTrack(long trackId) throws Exception {
        Track trackToRemove = 
                ConfigurationService.getInstance().getObjectById(Track.class, trackId);

        if (trackToRemove != null) {
            // The id and group are read before the delete, because both are needed after the track
            // is gone.
            long oid = trackToRemove.getObjectId();
            long groupId = trackToRemove.getTrackGroupId();

            // The track is deleted before its children. If removing the children throws, the track
            // is already gone and the group is not notified.
            ConfigurationService.getInstance().deleteObject(trackToRemove);

            //Delete the children Elements
            removeTrackChildrenElements(oid);

            // A missing track returns without deleting anything or notifying any group.
            LocationService.getInstance().notifyChangeOnTrackGroup(groupId);
        }
    }

    /**
     * 
     * Remove the children elements of the Track
     * 
     * @param trackId
     *            The Track Id which required removal of children elements.
     * @throws Exception
     */
    public static void removeTrackChildrenElements(long trackId) throws Exception {
        // Remove the Destinations for the Track and their transports,
        // then the Triggers for the Track
        Properties ppt = new Properties();
        // For each Destination, its transports are deleted before the Destination itself. Triggers
        // are removed last.
        ppt.put("trackId", new Long(trackId));

        List destList = ConfigurationService.getInstance().getObjectsByProperties("Destination", ppt);

        if (destList != null && destList.size() > 0) {
            for (int ii = 0; ii < destList.size(); ii++) {
                Destination curDest = (Destination) destList.get(ii);

                // delete transport
                removeTransportsForDestination(curDest.getObjectId());

                // delete destination
                ConfigurationService.getInstance().deleteObject(curDest);
            }
        }

        // Remove the Triggers for the Track
        removeTriggersForTrack(trackId);
    }

    /**
     * Remove all transports for a given destination.
     * 
     * @param destId
     * @throws Exception
     */
    public static void removeTransportsForDestination(long destId) throws Exception {
        Properties ppt = new Properties();
        // The same criteria are reused for all four transport type queries below.
        ppt.put("destId", new Long(destId));

        // Remove the Transport types
        List transportSNMPList = ConfigurationService.getInstance().getObjectsByProperties(
                "TransportSNMP", ppt);

        if (transportSNMPList != null && transportSNMPList.size() > 0) {
            for (int ii = 0; ii < transportSNMPList.size(); ii++) {
                TransportSNMP curTransportSNMP = (TransportSNMP) transportSNMPList.get(ii);

                // Remove
                ConfigurationService.getInstance().deleteObject(curTransportSNMP);
            }
        }

        List transportSOAPList = ConfigurationService.getInstance().getObjectsByProperties(
                "TransportSOAP", ppt);

        if (transportSOAPList != null && transportSOAPList.size() > 0) {
            for (int ii = 0; ii < transportSOAPList.size(); ii++) {
                TransportSOAP curTransportSOAP = (TransportSOAP) transportSOAPList.get(ii);

                // Remove
                ConfigurationService.getInstance().deleteObject(curTransportSOAP);
            }
        }

        List transportSMTPList = ConfigurationService.getInstance().getObjectsByProperties("TransportSMTP", ppt);

        if (transportSMTPList != null && transportSMTPList.size() > 0) {
            for (int i = 0, n = transportSMTPList.size(); i < n; i++) {
                TransportSMTP curTransportSMTP = (TransportSMTP) transportSMTPList.get(i);
                // Remove
                ConfigurationService.getInstance().deleteObject(curTransportSMTP);
            }
        }

        List transportSysLogList = ConfigurationService.getInstance().getObjectsByProperties(
                "TransportSysLog", ppt);

        if (transportSysLogList != null && transportSysLogList.size() > 0) {
            for (int i = 0, n = transportSysLogList.size(); i < n; i++) {
                TransportSysLog curTransportSysLog = (TransportSysLog) transportSysLogList.get(i);
                // Remove
                ConfigurationService.getInstance().deleteObject(curTransportSysLog);
            }
        }

    }

    /**
     * Remove the triggers for the given track.
     * 
     * @param oidTrack
     *            The Track Id which required removal of Triggers.
     * @throws Exception
     */
    public static void removeTriggersForTrack(long oidTrack) throws Exception {
        // Only trigger types named here are removed for the track. A trigger type missing from
        // this list stays in the store.
        String[] triggerNames = { "TriggerAbsence", "TriggerMovement", "TriggerContainment", "TriggerBatteryLife",
                "TriggerUpdate", "TriggerEmergency", "TriggerChokepoint" };

        Properties ppt = new Properties();
        ppt.put("trackId", new Long(oidTrack));

        for (int ii = 0; ii < triggerNames.length; ii++) {
            List trigList = ConfigurationService.getInstance()
                    .getObjectsByProperties(triggerNames[ii], ppt);

            if (trigList != null && trigList.size() > 0) {
                for (int jj = 0; jj < trigList.size(); jj++) {
                    ManagedObject curTriggerObj = (ManagedObject) trigList.get(jj);
                    // Remove Trigger
                    ConfigurationService.getInstance().deleteObjectById(curTriggerObj.getClass(),
                            curTriggerObj.getObjectId());
                }
            }
        }
    }

    /**
     * Remove a track group given its object ID.
     * 
     * @param objectId
     *            ID of the group to be removed.
     * @throws Exception
     */
    public static void removeTrackGroup(long objectId) throws Exception {
        TrackGroup groupToRemove = 
                ConfigurationService.getInstance().getObjectById(TrackGroup.class, objectId);

        if (groupToRemove != null) {
            Properties criteria = new Properties();
            criteria.put("trackGroupId", new Long(groupToRemove.getObjectId()));

            List tracks = ConfigurationService.getInstance().getObjectsByProperties("Track", criteria);

            if (tracks != null && tracks.size() > 0) {
                for (int index = 0; index < tracks.size(); index++) {
                    Track t = (Track) tracks.get(index);

                    // Each track goes through removeTrack, so its children are removed and the
                    // group is notified once per track before the group itself is deleted.
                    removeTrack(t.getObjectId());
                }
            }
            //Delete the TrackGroup itself
            ConfigurationService.getInstance().deleteObjectById(TrackGroup.class, objectId);
        }
    }

    /**
     * Add a new track group to the WCS database.
     * 
     * @param trackGroup
     *            The track group to add.
     * @return a ServerResult containing error related messages if any, and the track group with its object id set.
     * @throws Exception
     */
    public static ServerResult addTrackGroup(TrackGroup trackGroup) throws Exception {
        ServerResult result = new ServerResult();
        // A duplicate name, compared without case, sets the flag and stores nothing. The group
        // then has no object id.
        if (isTrackGroupNameUnique(trackGroup.getTrackGroupName()) == false) {
            result.setNameAlreadyExist(true);
            return result;
        }

        trackGroup.setModifiedOn(System.currentTimeMillis());
        ConfigurationService.getInstance().addObject(trackGroup);

        return result;
    }

    /**
     * Like isTrackNameUniqueWithinGroup: any exception, including a null name, gives false. A
     * failed fetch gives an empty list and therefore true.
     */
    private static boolean isTrackGroupNameUnique(String name) {
        assert name != null;
        try {
            ArrayList<TrackGroup> tgList = fetchTrackGroups();

            for (int index = 0 ; index < tgList.size() ;  index++) {
                TrackGroup tg = tgList.get(index);
                if (tg.getTrackGroupName().toLowerCase().equals(name.toLowerCase())) {
                    return false;
                }   
            }
        } catch (java.lang.Exception e) {
            return false;
        }
        return true;
    }    
    /**
     * Get all the track group in the WCS database.
     * 
     * @return an arrayList of the track group found.
     */
    public static ArrayList<TrackGroup> fetchTrackGroups() {
        // Never returns null. Errors are logged and whatever was collected is returned.
        ArrayList<TrackGroup> list = new ArrayList<TrackGroup>();

        try {
            List trackGroupList = ConfigurationService.getInstance().getObjectsByClass(
                    "TrackGroup");

            for (Iterator iter = trackGroupList.iterator(); iter.hasNext();) {
                TrackGroup trackGroup = (TrackGroup) iter.next();
                list.add(trackGroup);
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
                    "Unable to fetch TrackGroups in WCS. ", ex.getMessage());
        }
        return list;
    }

    /**
     * Notify the track group that a track has been modified. If the track does not exist, nothing is done;
     * errors are logged.
     * 
     * @param trackid
     *            The track id that has been modified.
     */
    public static void notifyChangeOnTrack(long trackid) {
        try {
            Track t = getTrackById(trackid);
            // A track that no longer exists is skipped without logging.
            if (t != null) {
                LocationService.getInstance().notifyChangeOnTrackGroup(t.getTrackGroupId());
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION,
                    "Unable to mark modification for Track id = " + trackid,
                    ex.getMessage());
        }
    }
    
}
