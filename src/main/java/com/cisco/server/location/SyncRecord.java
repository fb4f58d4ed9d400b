/*
 * Carries the synchronization state of one movable element against one server. It holds the
 * element's identity, the current server (serverName), the target server (newServerName), and
 * flags for sync status, push direction, newness, deletion and clean push. The assignment
 * predicates compare the two server names, and SyncSolver.solve reads them and the flags to choose
 * between assign, unassign, reassign and push. getIsBuilding looks the oid up through
 * ConfigurationService, and records are ordered by element name.
 */
package com.cisco.server.location;

import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * SyncRecord represents single synchronization information attached to a movable element in the system
 * (Controller, TrackGroup, NetworkDesign, WiredSiwtch...)</br>
 * comparable options are: true (compares with the element name always)
 */
public class SyncRecord implements Comparable {
    public static final int TYPE_CONTROLLER = 0;
    public static final int TYPE_TRACK_GROUP = 1;

    public static final int TYPE_NETWORK_DESIGN = 2;
    public static final int TYPE_WIRED_SWITCH = 3;

    private String elementName;
    private String alternateName;
    private long oid;
    private boolean inSync = false;
    private String message;
    /**
     * Server the element is currently assigned to; null or blank counts as unassigned.
     */
    private String serverName;
    /**
     * Server the element should end up on; it differs from serverName when the assignment changes.
     */
    private String newServerName;
    /**
     * SyncSolver.solveDirection pushes when this is set, and solve sets it before assign on a
     * transition to assigned.
     */
    private boolean push = false;
    private boolean newInNMS = false;
    private int type = TYPE_NETWORK_DESIGN;//default type
    private String peerCat6Key;
    private boolean showServerAssignment = true;
    private boolean deleteElement = false;
    /**
     * When set, SyncSolver.solveDirection reassigns even though both server names match, and this
     * check comes before push and delete.
     */
    private boolean cleanPush = false;

    public SyncRecord() {
    }

    public SyncRecord(String elemName, long oid, int type, String alternateName) {
        this.elementName = elemName;
        this.oid = oid;
        this.type = type;
        this.alternateName = alternateName;
    }

    /**
     * Sets both names to the same server, so hasSameServersAssigned becomes true for any non-blank
     * name.
     */
    public void markAssigned(String serverName ) {
        this.setServerName(serverName);
        this.setNewServerName(serverName);
    }

    public void setPeerCat6Key(String peerCat6Key) {
        this.peerCat6Key = peerCat6Key;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setAlternateName(String alternateName) {
            this.alternateName = alternateName;
        }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setNewServerName(String newServerName) {
        this.newServerName = newServerName;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setPush(boolean push) {
        this.push = push;
    }
    public void setNewInNMS(boolean newInNMS) {
        this.newInNMS = newInNMS;
    }
    public void setInSync(boolean inSync) {
        this.inSync = inSync;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setOid(long oid) {
        this.oid = oid;
    }
    public int getType() {
        return type;
    }
    public String getPeerCat6Key() {
        return peerCat6Key;
    }
    public String getElementName() {
        return elementName;
    }
    /**
     * Take note that the name gets Encoded!.
     */
    public String getEncodedElementName() {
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

    public String getServerName() {
        return serverName;
    }
    public String getNewServerName() {
        return newServerName;
    }
    public String getMessage() {
        return message;
    }

    public boolean isInSync() {
        return inSync;
    }
    public boolean isPush() {
        return push;
    }
    public boolean isNewInNMS() {
        return newInNMS;
    }

    public long getOid() {
        return oid;
    }

    /**
     * Only network design records can be buildings; other types return false without a lookup. A
     * missing domain or any exception from the lookup also gives false, because the exception is
     * swallowed.
     */
    public boolean getIsBuilding() {
        boolean result = false;

        if(type!=TYPE_NETWORK_DESIGN) {
            return result;
        }
        try {
            ServiceDomain domain =
                ConfigurationService.getInstance().getObjectById(ServiceDomain.class,
                this.oid);

            if(null!=domain) {
                // domain type 2 marks a building
                if(domain.getDomainType() ==2) {
                    result = true;
                }
            }
        }
        catch (Exception ex) {
        }

        return result;
    }


    public boolean isServerAssigned() {
        // Names that are only whitespace count as unassigned: "  " gives false and " A " gives
        // true.
        return this.serverName!=null&&this.serverName.trim().length()>0;
    }

    public boolean isNewServerAssigned() {
        return this.newServerName!=null&&this.newServerName.trim().length()>0;
    }
    public boolean hasServersAssigned() {
        return isServerAssigned()&&isNewServerAssigned();
    }
    /**
     * Compares the untrimmed names exactly, so " A" and "A" differ. A non-blank serverName that
     * equals newServerName implies the new server is assigned too.
     */
    public boolean hasSameServersAssigned() {
        return isServerAssigned()&&this.serverName.equals(this.newServerName);

    }

    public boolean isNetworkDesignRecord() {
        return this.type==TYPE_NETWORK_DESIGN;
    }
    public boolean isControllerRecord() {
        return this.type==TYPE_CONTROLLER;
    }
    public boolean isTrackGroupRecord() {
        return this.type==TYPE_TRACK_GROUP;
    }

    /**
     * Message, peerCat6Key and cleanPush are left out of this text.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SyncRecord = { ").append("\n");
        sb.append(" name                =").append(this.elementName).append("\n");
        sb.append(" alternateName       =").append(this.alternateName).append("\n");
        sb.append(" server              =").append(this.serverName).append("\n");
        sb.append(" newServer           =").append(this.newServerName).append("\n");
        sb.append(" oid                 =").append(this.oid).append("\n");
        sb.append(" inSync              =").append(this.inSync).append("\n");
        sb.append(" isNewInNMS          =").append(this.newInNMS).append("\n");
        sb.append(" isPush              =").append(this.push).append("\n");
        sb.append(" type                =").append(this.type).append("\n");
        sb.append(" showServerAssignment=").append(this.showServerAssignment).append("\n");
        sb.append(" Delete Element      =").append(this.deleteElement);

        sb.append("}\n");
        return sb.toString();
    }

    public Object clone() {

        // Copies every field except peerCat6Key and cleanPush, which start as null and false in
        // the clone; SyncSolver builds its synced record this way.
        SyncRecord cloned = new SyncRecord();
        cloned.setElementName(this.elementName);
        cloned.setAlternateName(this.alternateName);
        
        cloned.setOid(this.oid);
        cloned.setMessage(this.message);
        cloned.setServerName(this.serverName);
        cloned.setNewServerName(this.newServerName);
        cloned.setInSync(this.inSync);
        cloned.setNewInNMS(this.newInNMS);
        cloned.setPush(this.push);
        cloned.setType(this.type);

        cloned.setShowServerAssignment(this.showServerAssignment);
        cloned.setDeleteElement(this.deleteElement);

        return cloned;
    }

    public boolean basicMatch(SyncRecord rec) {
        if(null==rec)
          return false;

        // Adds serverName to the name, oid and type match; this record's elementName and
        // serverName must be non-null.
        if(this.elementName.equals(rec.getElementName())&&
           this.oid==rec.getOid()&&
           this.type==rec.getType()&&
           this.serverName.equals(rec.getServerName())) {

            return true;
        }
        else {
            return false;
        }
    }

    public int compareTo(Object o) {

        // Null sorts before any record; an argument that is not a SyncRecord fails the cast with
        // ClassCastException.
        if(null==o)
          return 1;

        return this.elementName.compareTo(((SyncRecord)o).getElementName());
    }

    public boolean isShowServerAssignment() {
        return showServerAssignment;
    }

    public void setShowServerAssignment(boolean showServerAssignment) {
        this.showServerAssignment = showServerAssignment;
    }

    public boolean isDeleteElement() {
        return deleteElement;
    }

    public void setDeleteElement(boolean deleteElement) {
        this.deleteElement = deleteElement;
    }

    public void setCleanPush(boolean cleanPush) {
      this.cleanPush = cleanPush;
    }

    public boolean isCleanPush() {
      return cleanPush;
    }


}
