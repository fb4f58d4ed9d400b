/*
 * Abstract base for a switch port record: it holds the port's settings and status as plain int and
 * String properties, names the allowed int codes for each enum-like property, and keeps two child
 * collections of ManagedObject. Each property has a name constant, a getter and a setter that
 * stores the value unchecked. The collection getters read either the local backing list or, for a
 * detached object, a dereferenced collection, and turn a missing list into an empty one.
 * propagatePartitionMask saves this port and then pushes the same mask down to its two kinds of
 * child configuration objects.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract base class for a Port.
 */
public abstract class PortCG extends DeviceObject implements ManagedObjectStatus {
    /**
     * Same text that getObjectName puts in front of every port name.
     */
    public static final String CLASSNAME = "Port";

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field stpMode.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ENUM_STP_MODE_802_1_D = 1;
    public static final int ENUM_STP_MODE_FAST = 2;
    public static final int ENUM_STP_MODE_OFF = 3;
    /**
     * Counts the constants in this group; STP modes run 1 to 3 with no gap, so the count is also
     * the highest value. The stpMode field starts at 0, which matches none of these constants.
     */
    public static final int ENUM_STP_MODE__COUNT = 3;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field stpState.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ENUM_STP_STATE_BLOCKING = 1;
    public static final int ENUM_STP_STATE_LISTENING = 2;
    public static final int ENUM_STP_STATE_LEARNING = 3;
    public static final int ENUM_STP_STATE_FORWARDING = 4;
    public static final int ENUM_STP_STATE_DISABLED = 5;
    /**
     * STP states run 1 to 5 with no gap, so the count equals the highest value; stpState starts at
     * 0, outside this range.
     */
    public static final int ENUM_STP_STATE__COUNT = 5;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field physicalMode.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_PHYSICAL_MODE = 1;
    /**
     * Same value as ENUM_PHYSICAL_MODE_AUTO_NEGOTIATE; the physicalMode field is also initialised
     * to 1.
     */
    public static final int ENUM_PHYSICAL_MODE_AUTO_NEGOTIATE = 1;
    public static final int ENUM_PHYSICAL_MODE_HALF_DUPLEX_10_MBPS = 2;
    public static final int ENUM_PHYSICAL_MODE_FULL_DUPLEX_10_MBPS = 3;
    public static final int ENUM_PHYSICAL_MODE_HALF_DUPLEX_100_MBPS = 4;
    public static final int ENUM_PHYSICAL_MODE_FULL_DUPLEX_100_MBPS = 5;
    /**
     * Full-duplex gigabit jumps to 8, leaving 6 and 7 unused in this group; it matches the 8 used
     * by ENUM_PORT_PHYSICAL_MODE_FULL_DUPLEX_1000_MBPS.
     */
    public static final int ENUM_PHYSICAL_MODE_FULL_DUPLEX_1_GBPS = 8;
    /**
     * Counts the six constants, not the highest value: a check of 1 to __COUNT would reject
     * FULL_DUPLEX_1_GBPS, whose value is 8.
     */
    public static final int ENUM_PHYSICAL_MODE__COUNT = 6;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field portPhysicalMode.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_PORT_PHYSICAL_MODE = 1;
    /**
     * Same value as ENUM_PORT_PHYSICAL_MODE_AUTO_NEGOTIATE; the portPhysicalMode field is also
     * initialised to 1.
     */
    public static final int ENUM_PORT_PHYSICAL_MODE_AUTO_NEGOTIATE = 1;
    public static final int ENUM_PORT_PHYSICAL_MODE_HALF_DUPLEX_10_MBPS = 2;
    public static final int ENUM_PORT_PHYSICAL_MODE_FULL_DUPLEX_10_MBPS = 3;
    public static final int ENUM_PORT_PHYSICAL_MODE_HALF_DUPLEX_100_MBPS = 4;
    public static final int ENUM_PORT_PHYSICAL_MODE_FULL_DUPLEX_100_MBPS = 5;
    public static final int ENUM_PORT_PHYSICAL_MODE_FULL_DUPLEX_1000SX = 6;
    public static final int ENUM_PORT_PHYSICAL_MODE_HALF_DUPLEX_1000_MBPS = 7;
    public static final int ENUM_PORT_PHYSICAL_MODE_FULL_DUPLEX_1000_MBPS = 8;
    public static final int ENUM_PORT_PHYSICAL_MODE_HALF_DUPLEX_10000_MBPS = 9;
    public static final int ENUM_PORT_PHYSICAL_MODE_FULL_DUPLEX_10000_MBPS = 10;
    /**
     * Port physical modes run 1 to 10 with no gap, so here the count is also the highest value.
     */
    public static final int ENUM_PORT_PHYSICAL_MODE__COUNT = 10;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field adminMode.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ENUM_ADMIN_MODE_ENABLED = 1;
    public static final int ENUM_ADMIN_MODE_DISABLED = 2;
    public static final int ENUM_ADMIN_MODE__COUNT = 2;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field physicalStatus.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_PHYSICAL_STATUS = 1;
    /**
     * Same value as ENUM_PHYSICAL_STATUS_AUTO_NEGOTIATE, and physicalStatus is initialised to 1.
     */
    public static final int ENUM_PHYSICAL_STATUS_AUTO_NEGOTIATE = 1;
    public static final int ENUM_PHYSICAL_STATUS_HALF_DUPLEX_10_MBPS = 2;
    public static final int ENUM_PHYSICAL_STATUS_FULL_DUPLEX_10_MBPS = 3;
    public static final int ENUM_PHYSICAL_STATUS_HALF_DUPLEX_100_MBPS = 4;
    public static final int ENUM_PHYSICAL_STATUS_FULL_DUPLEX_100_MBPS = 5;
    public static final int ENUM_PHYSICAL_STATUS_FULL_DUPLEX_1_GBPS = 8;
    /**
     * UNKNOWN is 9 in this group but 1 in the portPhysicalStatus group, so the same word maps to
     * different codes in the two fields.
     */
    public static final int ENUM_PHYSICAL_STATUS_UNKNOWN = 9;
    /**
     * Counts the seven constants (values 1 to 5, 8 and 9), not the highest value 9.
     */
    public static final int ENUM_PHYSICAL_STATUS__COUNT = 7;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field portPhysicalStatus.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_PORT_PHYSICAL_STATUS = 1;
    /**
     * Because UNKNOWN takes 1 here, every speed code sits one above its portPhysicalMode
     * counterpart: full duplex 100 Mbps is 5 as a mode but 6 as a status, so a mode value cannot
     * be copied into this field unchanged.
     */
    public static final int ENUM_PORT_PHYSICAL_STATUS_UNKNOWN = 1;
    public static final int ENUM_PORT_PHYSICAL_STATUS_AUTO_NEGOTIATE = 2;
    public static final int ENUM_PORT_PHYSICAL_STATUS_HALF_DUPLEX_10_MBPS = 3;
    public static final int ENUM_PORT_PHYSICAL_STATUS_FULL_DUPLEX_10_MBPS = 4;
    public static final int ENUM_PORT_PHYSICAL_STATUS_HALF_DUPLEX_100_MBPS = 5;
    public static final int ENUM_PORT_PHYSICAL_STATUS_FULL_DUPLEX_100_MBPS = 6;
    public static final int ENUM_PORT_PHYSICAL_STATUS_FULL_DUPLEX_1000SX = 7;
    public static final int ENUM_PORT_PHYSICAL_STATUS_HALF_DUPLEX_1000 = 8;
    public static final int ENUM_PORT_PHYSICAL_STATUS_FULL_DUPLEX_1000 = 9;
    public static final int ENUM_PORT_PHYSICAL_STATUS_HALF_DUPLEX_10000 = 10;
    public static final int ENUM_PORT_PHYSICAL_STATUS_FULL_DUPLEX_10000 = 11;
    /**
     * Status codes run 1 to 11 with no gap, so the count equals the highest value.
     */
    public static final int ENUM_PORT_PHYSICAL_STATUS__COUNT = 11;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field linkTrapMode.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ENUM_LINK_TRAP_MODE_ENABLE = 1;
    public static final int ENUM_LINK_TRAP_MODE_DISABLE = 2;
    /**
     * linkTrapMode starts at 0, which is neither ENABLE nor DISABLE.
     */
    public static final int ENUM_LINK_TRAP_MODE__COUNT = 2;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field clearStats.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_CLEAR_STATS = 2;
    /**
     * Default is DISABLE (2), the same value the clearStats field is initialised to.
     */
    public static final int ENUM_CLEAR_STATS_ENABLE = 1;
    public static final int ENUM_CLEAR_STATS_DISABLE = 2;
    public static final int ENUM_CLEAR_STATS__COUNT = 2;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field powerOverEthernet.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ENUM_POWER_OVER_ETHERNET_DISABLE = 0;
    /**
     * This group, like mirrorMode and multicastAppMode, starts at 0; so the powerOverEthernet
     * field's initial 0 already means DISABLE.
     */
    public static final int ENUM_POWER_OVER_ETHERNET_ENABLE = 1;
    public static final int ENUM_POWER_OVER_ETHERNET__COUNT = 2;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field operStatus.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ENUM_OPER_STATUS_UP = 1;
    /**
     * operStatus starts at 0, which is neither UP nor DOWN.
     */
    public static final int ENUM_OPER_STATUS_DOWN = 2;
    public static final int ENUM_OPER_STATUS__COUNT = 2;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field mirrorMode.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int DEFAULT_MIRROR_MODE = 0;
    /**
     * Default and initial value of mirrorMode are both 0, which is DISABLE; UNKNOWN takes 2, so
     * the three values run 0 to 2.
     */
    public static final int ENUM_MIRROR_MODE_DISABLE = 0;
    public static final int ENUM_MIRROR_MODE_ENABLE = 1;
    public static final int ENUM_MIRROR_MODE_UNKNOWN = 2;
    public static final int ENUM_MIRROR_MODE__COUNT = 3;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Enumeration constants for enum field multicastAppMode.
////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final int ENUM_MULTICAST_APP_MODE_DISABLED = 0;
    /**
     * multicastAppMode's initial 0 equals DISABLED.
     */
    public static final int ENUM_MULTICAST_APP_MODE_ENABLED = 1;
    public static final int ENUM_MULTICAST_APP_MODE__COUNT = 2;

    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete Port class rather than this abstract base.
        return Port.class;
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
// Backing fields for collections
////////////////////////////////////////////////////////////////////////////////////////////////////
    private List<ManagedObject> lazyDot3AdAggPortConfigs;
    /**
     * Both backing lists start null; the public collection getters replace a null with an empty
     * list on first read.
     */
    private List<ManagedObject> lazyDot1dStpPortConfigs;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field portNumber
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int portNumber = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field portIfIndex
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int portIfIndex = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field ianaType
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int ianaType = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field stpMode
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int stpMode = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field stpState
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int stpState = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field physicalMode
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int physicalMode = 1;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field portPhysicalMode
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int portPhysicalMode = 1;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field adminMode
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int adminMode = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field physicalStatus
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int physicalStatus = 1;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field portPhysicalStatus
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int portPhysicalStatus = 1;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field linkTrapMode
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int linkTrapMode = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field clearStats
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int clearStats = 2;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field powerOverEthernet
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int powerOverEthernet = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field operStatus
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int operStatus = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field mirrorMode
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int mirrorMode = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field multicastAppMode
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int multicastAppMode = 0;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field portModeSfpType
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected String portModeSfpType = null;

////////////////////////////////////////////////////////////////////////////////////////////////////
// Field status of type ManagedObjectStatus
////////////////////////////////////////////////////////////////////////////////////////////////////
    protected int status = 5;

    /**
     * Holds the backing field's name, not the "Dot3AdAggPortConfigs" key that
     * getDot3AdAggPortConfigs passes to dereferenceCollection.
     */
    public static final String DOT3_AD_AGG_PORT_CONFIGS = "lazyDot3AdAggPortConfigs";
    /**
     * Returns the raw field, which may be null; it never takes the detached path.
     */
    public List<ManagedObject> getLazyDot3AdAggPortConfigs() {
        return lazyDot3AdAggPortConfigs;
    }  
    public void setLazyDot3AdAggPortConfigs(List<ManagedObject> list) {
        this.lazyDot3AdAggPortConfigs = list;
    } 
    /**
     * Picks the source by detached state, then guarantees a non-null result, so callers can add or
     * iterate without a null check.
     */
    public List<ManagedObject> getDot3AdAggPortConfigs() {
        List<ManagedObject> result;
        if (isDetached())
            result = dereferenceCollection("Dot3AdAggPortConfigs");
        else
            result = getLazyDot3AdAggPortConfigs();
        // The new empty list is stored in the backing field even when the object is detached, so a
        // later non-detached read returns that same list.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyDot3AdAggPortConfigs(result);
        }
        return result;
    }
    /**
     * Replaces the list reference outright; passing null just makes the next
     * getDot3AdAggPortConfigs call create a fresh empty list.
     */
    public void setDot3AdAggPortConfigs(List<ManagedObject> list) {
        setLazyDot3AdAggPortConfigs(list);
    }
    public void addToDot3AdAggPortConfigs(ManagedObject object) {
        // Goes through the getter, so it mutates whichever list the getter chose, creating one if
        // needed; duplicates are not checked.
        getDot3AdAggPortConfigs().add(object);
    }
    public void removeFromDot3AdAggPortConfigs(ManagedObject object) {
        // List.remove(Object) drops only the first element equal to the argument and does nothing
        // if none matches.
        getDot3AdAggPortConfigs().remove(object);
    }

    /**
     * Holds the backing field's name, not the "Dot1dStpPortConfigs" key used for dereferencing.
     */
    public static final String DOT1D_STP_PORT_CONFIGS = "lazyDot1dStpPortConfigs";
    public List<ManagedObject> getLazyDot1dStpPortConfigs() {
        return lazyDot1dStpPortConfigs;
    }  
    public void setLazyDot1dStpPortConfigs(List<ManagedObject> list) {
        this.lazyDot1dStpPortConfigs = list;
    } 
    /**
     * Same pattern as getDot3AdAggPortConfigs: dereferenced list when detached, backing field
     * otherwise, and an empty list stored in the backing field when the chosen source is null.
     */
    public List<ManagedObject> getDot1dStpPortConfigs() {
        List<ManagedObject> result;
        if (isDetached())
            result = dereferenceCollection("Dot1dStpPortConfigs");
        else
            result = getLazyDot1dStpPortConfigs();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyDot1dStpPortConfigs(result);
        }
        return result;
    }
    public void setDot1dStpPortConfigs(List<ManagedObject> list) {
        setLazyDot1dStpPortConfigs(list);
    }
    public void addToDot1dStpPortConfigs(ManagedObject object) {
        // Adds to the list returned by the getter, so a null backing field is replaced before the
        // add.
        getDot1dStpPortConfigs().add(object);
    }
    public void removeFromDot1dStpPortConfigs(ManagedObject object) {
        // Removes only the first equal element; absent objects leave the list unchanged.
        getDot1dStpPortConfigs().remove(object);
    }

    /**
     * Each property-name constant repeats its field's name exactly, so renaming a field without
     * its constant breaks lookups by name.
     */
    public static final String PORT_NUMBER = "portNumber";
    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public static final String PORT_IF_INDEX = "portIfIndex";
    public int getPortIfIndex() {
        return portIfIndex;
    }

    public void setPortIfIndex(int portIfIndex) {
        this.portIfIndex = portIfIndex;
    }

    public static final String IANA_TYPE = "ianaType";
    public int getIanaType() {
        return ianaType;
    }

    public void setIanaType(int ianaType) {
        this.ianaType = ianaType;
    }

    public static final String STP_MODE = "stpMode";
    public int getStpMode() {
        return stpMode;
    }

    /**
     * Like every setter here, stores the value without checking it against the ENUM_STP_MODE
     * constants; setStpMode(7) is kept as 7.
     */
    public void setStpMode(int stpMode) {
        this.stpMode = stpMode;
    }

    public static final String STP_STATE = "stpState";
    public int getStpState() {
        return stpState;
    }

    public void setStpState(int stpState) {
        this.stpState = stpState;
    }

    public static final String PHYSICAL_MODE = "physicalMode";
    public int getPhysicalMode() {
        return physicalMode;
    }

    public void setPhysicalMode(int physicalMode) {
        this.physicalMode = physicalMode;
    }

    public static final String PORT_PHYSICAL_MODE = "portPhysicalMode";
    public int getPortPhysicalMode() {
        return portPhysicalMode;
    }

    public void setPortPhysicalMode(int portPhysicalMode) {
        this.portPhysicalMode = portPhysicalMode;
    }

    public static final String ADMIN_MODE = "adminMode";
    public int getAdminMode() {
        return adminMode;
    }

    public void setAdminMode(int adminMode) {
        this.adminMode = adminMode;
    }

    public static final String PHYSICAL_STATUS = "physicalStatus";
    public int getPhysicalStatus() {
        return physicalStatus;
    }

    public void setPhysicalStatus(int physicalStatus) {
        this.physicalStatus = physicalStatus;
    }

    public static final String PORT_PHYSICAL_STATUS = "portPhysicalStatus";
    public int getPortPhysicalStatus() {
        return portPhysicalStatus;
    }

    public void setPortPhysicalStatus(int portPhysicalStatus) {
        this.portPhysicalStatus = portPhysicalStatus;
    }

    public static final String LINK_TRAP_MODE = "linkTrapMode";
    public int getLinkTrapMode() {
        return linkTrapMode;
    }

    public void setLinkTrapMode(int linkTrapMode) {
        this.linkTrapMode = linkTrapMode;
    }

    public static final String CLEAR_STATS = "clearStats";
    public int getClearStats() {
        return clearStats;
    }

    public void setClearStats(int clearStats) {
        this.clearStats = clearStats;
    }

    public static final String POWER_OVER_ETHERNET = "powerOverEthernet";
    public int getPowerOverEthernet() {
        return powerOverEthernet;
    }

    public void setPowerOverEthernet(int powerOverEthernet) {
        this.powerOverEthernet = powerOverEthernet;
    }

    public static final String OPER_STATUS = "operStatus";
    public int getOperStatus() {
        return operStatus;
    }

    public void setOperStatus(int operStatus) {
        this.operStatus = operStatus;
    }

    public static final String MIRROR_MODE = "mirrorMode";
    public int getMirrorMode() {
        return mirrorMode;
    }

    public void setMirrorMode(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    public static final String MULTICAST_APP_MODE = "multicastAppMode";
    public int getMulticastAppMode() {
        return multicastAppMode;
    }

    public void setMulticastAppMode(int multicastAppMode) {
        this.multicastAppMode = multicastAppMode;
    }

    /**
     * The only reference-typed scalar property; it starts null and the setter accepts null.
     */
    public static final String PORT_MODE_SFP_TYPE = "portModeSfpType";
    public String getPortModeSfpType() {
        return portModeSfpType;
    }

    public void setPortModeSfpType(String portModeSfpType) {
        this.portModeSfpType = portModeSfpType;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) 
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs before this object's own mask is set and it is saved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        // The saved object returned by saveObject, not this, is passed as the parent in the child
        // lookups that follow.
        PortCG port = (PortCG) ObjectManager.getInstance().saveObject(this);
        ConfigurationService imc = ConfigurationService.getInstance();
        // getChildrenObjects returns objects typed by the given class, which the cast relies on;
        // each child then receives the same mask recursively.
        List<Dot3AdAggPortConfig> dot3AdAggPortConfigs = imc.getChildrenObjects(port, Dot3AdAggPortConfig.class);
        Iterator<Dot3AdAggPortConfig> itrDot3AdAggPortConfig = dot3AdAggPortConfigs.iterator();
        while (itrDot3AdAggPortConfig.hasNext()){
            // An exception from any child stops the loop and leaves the children before it already
            // updated.
            itrDot3AdAggPortConfig.next().propagatePartitionMask(partitionMask);
        }

        // Same propagation for the second child type, which runs only after every
        // Dot3AdAggPortConfig child has succeeded.
        List<Dot1dStpPortConfig> dot1dStpPortConfigs = imc.getChildrenObjects(port, Dot1dStpPortConfig.class);
        Iterator<Dot1dStpPortConfig> itrDot1dStpPortConfig = dot1dStpPortConfigs.iterator();
        while (itrDot1dStpPortConfig.hasNext()){
            itrDot1dStpPortConfig.next().propagatePartitionMask(partitionMask);
        }
    }

    @Override
    public String getObjectName() {
        // Builds "Port " + device address + "/" + port number; with device address A and port 3
        // the result is "Port A/3".
        StringBuilder sb = new StringBuilder();
        sb.append("Port ");
        sb.append(getDeviceIpAddress());
        // The slash and port number are joined into one string before the append.
        sb.append("/" + getPortNumber());
        return sb.toString();
    }

    /**
     * Part of ManagedObjectStatus; the field starts at 5 and the setter stores any int unchecked.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
