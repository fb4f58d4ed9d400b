/*
 * Holds one statistics sample for a mesh bridge node, keyed by MAC address. It keeps single
 * counters and rates, a mesh role, a parent address, a hop count, a node type and an event time,
 * each a plain field behind a getter and setter. getEntityClass names BridgeNodeStats as the
 * entity, and the class extends ManagedObject without overriding isReadOnly.
 * propagatePartitionMask runs the inherited propagation, sets the new mask on this object and then
 * saves it through the ObjectManager singleton, and getObjectName labels the object with its id.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class BridgeNodeStatsCG extends ManagedObject {

    public static final String CLASSNAME = "BridgeNodeStats";

    /**
     * A new object starts with meshRole 1, which equals ENUM_MESH_ROLE_MAP.
     */
    public static final int DEFAULT_MESH_ROLE = 1;

    public static final int ENUM_MESH_ROLE_MAP = 1;
    public static final int ENUM_MESH_ROLE_RAP = 2;
    /**
     * Equals the highest role value because roles are numbered from 1, so valid roles run from 1
     * to the count inclusive, not from 0 to count minus 1.
     */
    public static final int ENUM_MESH_ROLE__COUNT = 2;
    /**
     * Holds 0L, the same value the parentChangesPerMinute field below starts with through its own
     * literal, so changing this constant does not change that field's starting value.
     */
    public static final long DEFAULT_PARENT_CHANGES_PER_MINUTE = 0L;
    protected String macAddress = null;
    protected long eventTime = 0;
    protected int meshRole = DEFAULT_MESH_ROLE;
    protected int dataRate = 0;
    protected int parentChanges = 0;
    protected long parentChangesPerMinute = 0;
    protected int malFormedNeighPackets = 0;
    protected int poorNeighSnr = 0;
    protected int blackListPackets = 0;
    protected int insufficientMemory = 0;
    protected int rxNeighReq = 0;
    protected int rxNeighRsp = 0;
    protected int txNeighReq = 0;
    protected int txNeighRsp = 0;
    protected int neighTimeout = 0;
    /**
     * Null until set, like macAddress, and stored as a plain string with no format check.
     */
    protected String parentAddress = null;
    protected int nodeHops = 0;
    /**
     * Starts at 0, and no constants in this class name its values.
     */
    protected int nodeType = 0;

    // Attribute names
    public static final String MAC_ADDRESS = "macAddress";
    public static final String EVENT_TIME = "eventTime";
    public static final String MESH_ROLE = "meshRole";
    public static final String DATA_RATE = "dataRate";
    public static final String PARENT_CHANGES = "parentChanges";
    public static final String PARENT_CHANGES_PER_MINUTE = "parentChangesPerMinute";
    public static final String MAL_FORMED_NEIGH_PACKETS = "malFormedNeighPackets";
    public static final String POOR_NEIGH_SNR = "poorNeighSnr";
    public static final String BLACK_LIST_PACKETS = "blackListPackets";
    public static final String INSUFFICIENT_MEMORY = "insufficientMemory";
    public static final String RX_NEIGH_REQ = "rxNeighReq";
    public static final String RX_NEIGH_RSP = "rxNeighRsp";
    public static final String TX_NEIGH_REQ = "txNeighReq";
    public static final String TX_NEIGH_RSP = "txNeighRsp";
    public static final String NEIGH_TIMEOUT = "neighTimeout";
    public static final String PARENT_ADDRESS = "parentAddress";
    public static final String NODE_HOPS = "nodeHops";
    public static final String NODE_TYPE = "nodeType";

    public Class<?> getEntityClass()
    {
        return BridgeNodeStats.class;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public long getEventTime()
    {
        return eventTime;
    }

    public void setEventTime(long eventTime)
    {
        this.eventTime = eventTime;
    }

    public int getMeshRole()
    {
        return meshRole;
    }

    /**
     * Stores any int; a value outside 1 to ENUM_MESH_ROLE__COUNT, such as 0 or 3, is kept as given
     * because nothing here checks the range.
     */
    public void setMeshRole(int meshRole)
    {
        this.meshRole = meshRole;
    }

    public int getDataRate()
    {
        return dataRate;
    }

    public void setDataRate(int dataRate)
    {
        this.dataRate = dataRate;
    }

    public int getParentChanges()
    {
        return parentChanges;
    }

    public void setParentChanges(int parentChanges)
    {
        this.parentChanges = parentChanges;
    }

    public long getParentChangesPerMinute()
    {
        return parentChangesPerMinute;
    }

    /**
     * Takes a long, unlike the int counters, matching the field's type.
     */
    public void setParentChangesPerMinute(long parentChangesPerMinute)
    {
        this.parentChangesPerMinute = parentChangesPerMinute;
    }

    public int getMalFormedNeighPackets()
    {
        return malFormedNeighPackets;
    }

    public void setMalFormedNeighPackets(int malFormedNeighPackets)
    {
        this.malFormedNeighPackets = malFormedNeighPackets;
    }

    public int getPoorNeighSnr()
    {
        return poorNeighSnr;
    }

    public void setPoorNeighSnr(int poorNeighSnr)
    {
        this.poorNeighSnr = poorNeighSnr;
    }

    public int getBlackListPackets()
    {
        return blackListPackets;
    }

    public void setBlackListPackets(int blackListPackets)
    {
        this.blackListPackets = blackListPackets;
    }

    public int getInsufficientMemory()
    {
        return insufficientMemory;
    }

    public void setInsufficientMemory(int insufficientMemory)
    {
        this.insufficientMemory = insufficientMemory;
    }

    public int getRxNeighReq()
    {
        return rxNeighReq;
    }

    public void setRxNeighReq(int rxNeighReq)
    {
        this.rxNeighReq = rxNeighReq;
    }

    public int getRxNeighRsp()
    {
        return rxNeighRsp;
    }

    public void setRxNeighRsp(int rxNeighRsp)
    {
        this.rxNeighRsp = rxNeighRsp;
    }

    public int getTxNeighReq()
    {
        return txNeighReq;
    }

    public void setTxNeighReq(int txNeighReq)
    {
        this.txNeighReq = txNeighReq;
    }

    public int getTxNeighRsp()
    {
        return txNeighRsp;
    }

    public void setTxNeighRsp(int txNeighRsp)
    {
        this.txNeighRsp = txNeighRsp;
    }

    public int getNeighTimeout()
    {
        return neighTimeout;
    }

    public void setNeighTimeout(int neighTimeout)
    {
        this.neighTimeout = neighTimeout;
    }

    public String getParentAddress()
    {
        return parentAddress;
    }

    public void setParentAddress(String parentAddress)
    {
        this.parentAddress = parentAddress;
    }

    public int getNodeHops()
    {
        return nodeHops;
    }

    public void setNodeHops(int nodeHops)
    {
        this.nodeHops = nodeHops;
    }

    public int getNodeType()
    {
        return nodeType;
    }

    public void setNodeType(int nodeType)
    {
        this.nodeType = nodeType;
    }

    /**
     * The inherited propagation runs first; if it throws, the mask is not set and the object is
     * not saved.
     */
    public void propagatePartitionMask(PartitionMask newMask)
        throws InternalException, ObjectNotFoundException,
        ValidationException
    {
        super.propagatePartitionMask(newMask);

        // Comes before the save so that the persisted state carries newMask.
        setPartitionMask( newMask );

        // The cast throws ClassCastException if saveObject hands back an object of another type.
        BridgeNodeStatsCG obj = (BridgeNodeStatsCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * For example, an object id of 7 yields "BridgeNodeStats 7"; the MAC address is not part of
     * the label.
     */
    public String getObjectName()
    {
        StringBuilder buf  = new StringBuilder();
        buf.append("BridgeNodeStats ");
        buf.append(getObjectId());

        return buf.toString();
    }
    
}
