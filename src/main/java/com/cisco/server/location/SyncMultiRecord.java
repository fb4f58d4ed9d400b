/*
 * Collects one SyncRecord per server for a single movable element, keyed by server name, and
 * orders elements by name. getSingleRecord creates each per-server record on first request and
 * stamps it with this element's name, oid, type and alternate name. In the same step it appends
 * the record to containedSyncRecords and the server to assignedServerNames, so the map and both
 * lists stay in step unless a setter replaces a list. Identity setters called later do not touch
 * records already created.
 */
package com.cisco.server.location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * SyncMultiRecor will hold a summarized view of information from all servers 
 * per movable element (Controller, TrackGroup, Network Design, etc). 
 */
public class SyncMultiRecord implements Comparable<SyncMultiRecord> {
    /**
     * Shares the value 0 with SyncRecord.TYPE_CONTROLLER, and getSingleRecord passes the type
     * through unchanged, so records made for a switch element answer true to isControllerRecord.
     */
    public static final int TYPE_SWITCH = 0;

    public static final int TYPE_NETWORK_DESIGN = 2;
    public static final int TYPE_WIRED_SWITCH = 3;

    private String elementName;
    private String alternateName;
    private long oid;
    private int type = TYPE_NETWORK_DESIGN;//default

    /**
     * Maps each server name to that server's record, holding at most one record per name;
     * getContainedSyncRecordsArray and isHasRecords read from here.
     */
    HashMap<String, SyncRecord> singleRecords = new HashMap<String, SyncRecord>();
    /**
     * Holds the same records in creation order; setContainedSyncRecords can swap it out wholesale,
     * after which it no longer follows the map.
     */
    private ArrayList containedSyncRecords = new ArrayList();

    private boolean showServerAssignment = true;

    ArrayList assignedServerNames = new ArrayList();

    /**
     * Shared zero-length array handed to toArray: it is returned as is when the map is empty,
     * otherwise a new array of the right size is allocated.
     */
    private static final SyncRecord[] EMPTY_SYNC_RECORD_ARRAY = new SyncRecord[0];
    
    public SyncMultiRecord() {
    }

    public SyncMultiRecord(String elemName, long oid, int type, String alternateName) {
        this.elementName = elemName;
        this.oid = oid;
        this.type = type;
        this.alternateName = alternateName;

    }


    /**
     * Returns the existing record for serverName, or creates, registers and returns a new one.
     * Example: calling with "A" twice yields one record, one map entry and "A" listed once in
     * assignedServerNames.
     */
    public SyncRecord getSingleRecord(String serverName) {
        SyncRecord result = singleRecords.get(serverName);

        if(null==result) {
            result = new SyncRecord(this.elementName,
                                    this.oid,
                                    this.type,
                                    this.alternateName);
            singleRecords.put(serverName,result);
            containedSyncRecords.add(result);

            assignedServerNames.add(serverName);
        }

        return result;
    }


    /**
     * Lookup only: returns null for an unknown server and leaves all three collections untouched.
     */
    public SyncRecord getSingleRecordNoAdd(String serverName) {
        return singleRecords.get(serverName);
    }

    public void setContainedSyncRecords(ArrayList containedSyncRecords) {
      this.containedSyncRecords = containedSyncRecords;
    }

    public ArrayList getContainedSyncRecords() {
      return containedSyncRecords;
    }


    /**
     * Built from the map values, so HashMap iteration order applies rather than creation order.
     */
    public SyncRecord[] getContainedSyncRecordsArray() {
        return singleRecords.values().toArray(EMPTY_SYNC_RECORD_ARRAY);
    }

    public ArrayList getAssignedServerNames() {
        return assignedServerNames;
    }

    /**
     * A null array leaves the current list in place; otherwise the list is replaced by a fresh
     * copy. The record map is not changed.
     */
    public void setAssignedServerNames(String[] assignedServerNames) {
        if(null!=assignedServerNames) {
            this.assignedServerNames = new ArrayList();
            for(int i = 0; i< assignedServerNames.length; i++) {
                this.assignedServerNames.add(assignedServerNames[i]);
            }
        }
    }


    public void setElementName(String elementName) {
        this.elementName = elementName;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setAlternateName(String alternateName) {
        this.alternateName = alternateName;
    }
    public void setOid(long oid) {
        this.oid = oid;
    }
    public int getType() {
        return type;
    }
    public String getElementName() {
        return elementName;
    }

    /**
     * Take note that the name gets Encoded!.
     */
    public String getEncodedElementName() {
        // Form-encodes with UTF-8, so "Hall 2" becomes "Hall+2"; UTF-8 is a charset every Java
        // platform must support.
        try {
          return URLEncoder.encode(elementName, "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            return elementName;
        }
    }


    public String getAlternateName() {
        return this.alternateName;
    }

    public long getOid() {
        return oid;
    }

    public boolean isNetworkDesignRecord() {
        return this.type==TYPE_NETWORK_DESIGN;
    }

    public boolean isSwitchRecord() {
        return this.type==TYPE_SWITCH;
    }

    public boolean isHasRecords() {
        return !this.singleRecords.isEmpty();

    }

    public boolean isHasContainedRecords() {
        // Checks the list rather than the map, so after setContainedSyncRecords it can differ from
        // isHasRecords.
        return !this.containedSyncRecords.isEmpty();

    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SyncMultiRecord={        ").append("\n");
        sb.append(" elementName           =").append(this.elementName).append("\n");
        sb.append(" alternateName         =").append(this.alternateName).append("\n");
        sb.append(" oid                   =").append(this.oid).append("\n");
        sb.append(" type                  =").append(this.type).append("\n");
        sb.append(" records               =").append(this.singleRecords.toString()).
           append("\n");
        sb.append(" containedSyncRecords  =").append(this.containedSyncRecords.toString()).
           append("\n");
        sb.append(" assignedServers       =").append(this.assignedServerNames.toString());

        sb.append("}\n");
        return sb.toString();
    }

    public Object clone() {
        // Copies only the identity fields; the clone starts with no per-server records, no server
        // names and showServerAssignment true.
        SyncMultiRecord cloned = new SyncMultiRecord();
        cloned.setElementName(this.elementName);
        cloned.setAlternateName(this.alternateName);
        cloned.setOid(this.oid);
        cloned.setType(this.type);
        return cloned;
    }

    public boolean basicMatch(SyncMultiRecord rec) {
        if(null==rec)
          return false;

        // Equality rests on name, oid and type only; the alternate name and per-server records are
        // ignored. This record's element name must be non-null.
        if(this.elementName.equals(rec.getElementName())&&
           this.oid==rec.getOid()&&
           this.type==rec.getType()) {

            return true;
        }
        else {
            return false;
        }
    }

    public boolean isShowServerAssignment() {
        return showServerAssignment;
    }

    public void setShowServerAssignment(boolean showServerAssignment) {
        this.showServerAssignment = showServerAssignment;
    }

    public int compareTo(SyncMultiRecord o) {
        // Uses case-sensitive String ordering, so "Zone" sorts before "annex".
        return elementName.compareTo(o.elementName);
    }
}
