/*
 * Holds one peer entry of a mobility group directory as an abstract device object: the member's IP
 * and MAC strings, an integer code for how the member was found, and eight long counters of
 * anchored, exported and imported clients plus handoff and communication errors. Each counter and
 * code is stored and returned as given; nothing here adds to a counter or checks one against
 * another. propagatePartitionMask hands the mask to the superclass first, then stamps it on this
 * object and saves it through the shared ObjectManager instance. getObjectName labels the entry
 * with the device address inherited from DeviceObject and the member MAC.
 */
package com.cisco.server.managedobjects.mobility;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MobilityGroupDirectoryCG extends DeviceObject {


    /**
     * Class name without the CG suffix; it matches the class that getEntityClass returns.
     */
    public static final String CLASSNAME = "MobilityGroupDirectory";

    /**
     * Member address as a string, null until set; getObjectName does not read it.
     */
    protected java.lang.String      bsnGroupDirectoryMemberIPAddress = null;

    protected java.lang.String      bsnGroupDirectoryMemberMacAddress = null;

    public static final int ENUM_BSN_GROUP_DIRECTORY_DISCOVERY_TYPE_STATIC = 1;
    public static final int ENUM_BSN_GROUP_DIRECTORY_DISCOVERY_TYPE_RRM = 2;
    public static final int ENUM_BSN_GROUP_DIRECTORY_DISCOVERY_TYPE_BROADCAST = 3;
    public static final int ENUM_BSN_GROUP_DIRECTORY_DISCOVERY_TYPE_LEARNED = 4;
    /**
     * Number of named discovery codes; since they run 1 to 4 it also equals the largest code.
     */
    public static final int ENUM_BSN_GROUP_DIRECTORY_DISCOVERY_TYPE__COUNT = 4;

    /**
     * Starts at 0, which matches none of the named codes 1 to 4, and the setter stores any int, so
     * readers must allow for a value outside that set.
     */
    protected int            bsnGroupDirectoryDiscoveryType = 0;

    /**
     * Counters are long and start at 0; their setters overwrite rather than add, so each current
     * and total pair holds whatever was last stored, with no check that current stays at or below
     * total.
     */
    protected long      bsnMemberCurrentAnchoredClients = 0;

    protected long      bsnMemberTotalAnchoredClients = 0;

    protected long      bsnMemberCurrentExportedClients = 0;

    protected long      bsnMemberTotalExportedClients = 0;

    protected long      bsnMemberCurrentImportedClients = 0;

    protected long      bsnMemberTotalImportedClients = 0;

    protected long      bsnMemberTotalHandoffErrors = 0;

    protected long      bsnMemberTotalCommunicationErrors = 0;

    /**
     * Each key string equals the name of the field it stands for, one per field.
     */
    public static final String BSN_GROUP_DIRECTORY_MEMBER_IPADDRESS = "bsnGroupDirectoryMemberIPAddress";
    public static final String BSN_GROUP_DIRECTORY_MEMBER_MAC_ADDRESS = "bsnGroupDirectoryMemberMacAddress";
    public static final String BSN_GROUP_DIRECTORY_DISCOVERY_TYPE = "bsnGroupDirectoryDiscoveryType";
    public static final String BSN_MEMBER_CURRENT_ANCHORED_CLIENTS = "bsnMemberCurrentAnchoredClients";
    public static final String BSN_MEMBER_TOTAL_ANCHORED_CLIENTS = "bsnMemberTotalAnchoredClients";
    public static final String BSN_MEMBER_CURRENT_EXPORTED_CLIENTS = "bsnMemberCurrentExportedClients";
    public static final String BSN_MEMBER_TOTAL_EXPORTED_CLIENTS = "bsnMemberTotalExportedClients";
    public static final String BSN_MEMBER_CURRENT_IMPORTED_CLIENTS = "bsnMemberCurrentImportedClients";
    public static final String BSN_MEMBER_TOTAL_IMPORTED_CLIENTS = "bsnMemberTotalImportedClients";
    public static final String BSN_MEMBER_TOTAL_HANDOFF_ERRORS = "bsnMemberTotalHandoffErrors";
    public static final String BSN_MEMBER_TOTAL_COMMUNICATION_ERRORS = "bsnMemberTotalCommunicationErrors";

    public java.lang.String getBsnGroupDirectoryMemberIPAddress() {
       return bsnGroupDirectoryMemberIPAddress;
    }

    public void setBsnGroupDirectoryMemberIPAddress(java.lang.String _bsnGroupDirectoryMemberIPAddress) {
       this.bsnGroupDirectoryMemberIPAddress = _bsnGroupDirectoryMemberIPAddress;
    }
    public java.lang.String getBsnGroupDirectoryMemberMacAddress() {
       return bsnGroupDirectoryMemberMacAddress;
    }

    public void setBsnGroupDirectoryMemberMacAddress(java.lang.String _bsnGroupDirectoryMemberMacAddress) {
       this.bsnGroupDirectoryMemberMacAddress = _bsnGroupDirectoryMemberMacAddress;
    }
    public int getBsnGroupDirectoryDiscoveryType() {
       return bsnGroupDirectoryDiscoveryType;
    }

    public void setBsnGroupDirectoryDiscoveryType(int _bsnGroupDirectoryDiscoveryType) {
       this.bsnGroupDirectoryDiscoveryType = _bsnGroupDirectoryDiscoveryType;
    }
    public long getBsnMemberCurrentAnchoredClients() {
       return bsnMemberCurrentAnchoredClients;
    }

    public void setBsnMemberCurrentAnchoredClients(long _bsnMemberCurrentAnchoredClients) {
       this.bsnMemberCurrentAnchoredClients = _bsnMemberCurrentAnchoredClients;
    }
    public long getBsnMemberTotalAnchoredClients() {
       return bsnMemberTotalAnchoredClients;
    }

    public void setBsnMemberTotalAnchoredClients(long _bsnMemberTotalAnchoredClients) {
       this.bsnMemberTotalAnchoredClients = _bsnMemberTotalAnchoredClients;
    }
    public long getBsnMemberCurrentExportedClients() {
       return bsnMemberCurrentExportedClients;
    }

    public void setBsnMemberCurrentExportedClients(long _bsnMemberCurrentExportedClients) {
       this.bsnMemberCurrentExportedClients = _bsnMemberCurrentExportedClients;
    }
    public long getBsnMemberTotalExportedClients() {
       return bsnMemberTotalExportedClients;
    }

    public void setBsnMemberTotalExportedClients(long _bsnMemberTotalExportedClients) {
       this.bsnMemberTotalExportedClients = _bsnMemberTotalExportedClients;
    }
    public long getBsnMemberCurrentImportedClients() {
       return bsnMemberCurrentImportedClients;
    }

    public void setBsnMemberCurrentImportedClients(long _bsnMemberCurrentImportedClients) {
       this.bsnMemberCurrentImportedClients = _bsnMemberCurrentImportedClients;
    }
    public long getBsnMemberTotalImportedClients() {
       return bsnMemberTotalImportedClients;
    }

    public void setBsnMemberTotalImportedClients(long _bsnMemberTotalImportedClients) {
       this.bsnMemberTotalImportedClients = _bsnMemberTotalImportedClients;
    }
    public long getBsnMemberTotalHandoffErrors() {
       return bsnMemberTotalHandoffErrors;
    }

    public void setBsnMemberTotalHandoffErrors(long _bsnMemberTotalHandoffErrors) {
       this.bsnMemberTotalHandoffErrors = _bsnMemberTotalHandoffErrors;
    }
    public long getBsnMemberTotalCommunicationErrors() {
       return bsnMemberTotalCommunicationErrors;
    }

    public void setBsnMemberTotalCommunicationErrors(long _bsnMemberTotalCommunicationErrors) {
       this.bsnMemberTotalCommunicationErrors = _bsnMemberTotalCommunicationErrors;
    }

    /**
     * Return the entity class associated with this class
     */
    public Class<?> getEntityClass()
    {
        // A fixed class literal, so every instance, of whatever subclass, reports
        // MobilityGroupDirectory.
        return MobilityGroupDirectory.class;
    }

    /**
     * Propagate a PartitionMask down through the containment hierarchy.
     */
    public void propagatePartitionMask(PartitionMask partitionMaskValue)
        throws InternalException, ObjectNotFoundException, ValidationException {

        // do any superclass propagation logic first
        super.propagatePartitionMask(partitionMaskValue);

        // now set our partition mask and re-save ourselves
        setPartitionMask(partitionMaskValue);
        // If the super call throws, the local mask stays as it was and no save happens; saving
        // after setPartitionMask makes the stored copy carry the new mask.
        MobilityGroupDirectoryCG saved_object = (MobilityGroupDirectoryCG)ObjectManager.getInstance().saveObject(this);
    }

    public String getObjectName()
    {
        StringBuilder buffer = new StringBuilder();
        buffer.append("MobilityGroupDirectory ");
        // Uses the device address from DeviceObject, not the member IP field of this class, so two
        // entries for different members on one device differ only by MAC.
        buffer.append(this.getDeviceIpAddress());
        // A null MAC is appended as the text null, giving a name ending in /null.
        buffer.append("/" + this.getBsnGroupDirectoryMemberMacAddress());
        return buffer.toString();
    }

}
