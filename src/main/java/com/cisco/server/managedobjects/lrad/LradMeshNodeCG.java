/*
 * Holds the mesh state of one access point, keyed by its MAC address and parented to its Lrad:
 * role, mesh group, temperature and heater, backhaul and data rate, channel, routing state, the
 * neighbour and parent counters, the parent address, hop count, node type and the time the values
 * were read. getObjectName labels the node by its MAC address. propagatePartitionMask applies a
 * new mask to the object and then saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The mesh node information of an access point.
 */
public abstract class LradMeshNodeCG extends DeviceObject {

    /**
     * getObjectName writes the same text "LradMeshNode" as a literal instead of using this
     * constant, so the two must be changed together.
     */
    public static final String CLASSNAME = "LradMeshNode";

    /**
     * Starts null, so until it is set getObjectName returns "LradMeshNode null".
     */
    protected String macAddress = null;
    protected int role = 0;
    /**
     * Defaults to 1 while role defaults to 0, so the two differ on a fresh node before any setter
     * runs.
     */
    protected int meshRole = 1;
    /**
     * Starts as an empty string rather than null, so getMeshGroup never returns null unless a
     * caller sets null explicitly.
     */
    protected String meshGroup = "";
    protected int temperature = 0;
    /**
     * Defaults to 2. Apart from meshRole, every other int field here starts at 0.
     */
    protected int heater = 2;
    /**
     * Three separate ints with no link between them in this class; setting one does not change the
     * others.
     */
    protected int backhaul = 0;
    protected int backhaulPap = 0;
    protected int backhaulRap = 0;
    protected int dataRate = 0;
    protected int nodeChannel = 0;
    protected int routingState = 0;
    /**
     * The counters from here on are plain ints that the setters overwrite. Nothing in this class
     * increments them, so each holds whatever value was last set.
     */
    protected int malFormedNeighPackets = 0;
    protected int poorNeighSnr = 0;
    protected int blackListPackets = 0;
    /**
     * Defaults to true, unlike every other boolean default in this class's fields.
     */
    protected boolean publicSafety = true;
    protected int insufficientMemory = 0;
    protected int rxNeighReq = 0;
    protected int rxNeighRsp = 0;
    protected int txNeighReq = 0;
    protected int txNeighRsp = 0;
    protected int parentChanges = 0;
    protected int neighTimeout = 0;
    /**
     * Starts null, like macAddress, and is stored as given, without any format check.
     */
    protected String parentAddress = null;
    protected int nodeHops = 0;
    protected int nodeType = 0;
    protected int ethernetBridge = 0;
    /**
     * The only long field here; it stays 0 until a read time is set.
     */
    protected long eventTime = 0;

    /**
     * Each string matches its field name exactly; for example, MAC_ADDRESS is "macAddress". When a
     * field is renamed, its constant must change with it.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String ROLE = "role";
    public static final String MESH_ROLE = "meshRole";
    public static final String MESH_GROUP = "meshGroup";
    public static final String TEMPERATURE = "temperature";
    public static final String HEATER = "heater";
    public static final String BACKHAUL = "backhaul";
    public static final String BACKHAUL_PAP = "backhaulPap";
    public static final String BACKHAUL_RAP = "backhaulRap";
    public static final String DATA_RATE = "dataRate";
    public static final String NODE_CHANNEL = "nodeChannel";
    public static final String ROUTING_STATE = "routingState";
    public static final String MAL_FORMED_NEIGH_PACKETS = "malFormedNeighPackets";
    public static final String POOR_NEIGH_SNR = "poorNeighSnr";
    public static final String BLACK_LIST_PACKETS = "blackListPackets";
    public static final String PUBLIC_SAFETY = "publicSafety";
    public static final String INSUFFICIENT_MEMORY = "insufficientMemory";
    public static final String RX_NEIGH_REQ = "rxNeighReq";
    public static final String RX_NEIGH_RSP = "rxNeighRsp";
    public static final String TX_NEIGH_REQ = "txNeighReq";
    public static final String TX_NEIGH_RSP = "txNeighRsp";
    public static final String PARENT_CHANGES = "parentChanges";
    public static final String NEIGH_TIMEOUT = "neighTimeout";
    public static final String PARENT_ADDRESS = "parentAddress";
    public static final String NODE_HOPS = "nodeHops";
    public static final String NODE_TYPE = "nodeType";
    public static final String ETHERNET_BRIDGE = "ethernetBridge";
    public static final String EVENT_TIME = "eventTime";

    /**
     * The accessors below store and return values unchanged and check nothing, not even for null
     * or negative values.
     */
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getMeshRole() {
        return meshRole;
    }

    public void setMeshRole(int meshRole) {
        this.meshRole = meshRole;
    }

    public String getMeshGroup() {
        return meshGroup;
    }

    public void setMeshGroup(String meshGroup) {
        this.meshGroup = meshGroup;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getHeater() {
        return heater;
    }

    public void setHeater(int heater) {
        this.heater = heater;
    }

    public int getBackhaul() {
        return backhaul;
    }

    public void setBackhaul(int backhaul) {
        this.backhaul = backhaul;
    }

    public int getBackhaulPap() {
        return backhaulPap;
    }

    public void setBackhaulPap(int backhaulPap) {
        this.backhaulPap = backhaulPap;
    }

    public int getBackhaulRap() {
        return backhaulRap;
    }

    public void setBackhaulRap(int backhaulRap) {
        this.backhaulRap = backhaulRap;
    }

    public int getDataRate() {
        return dataRate;
    }

    public void setDataRate(int dataRate) {
        this.dataRate = dataRate;
    }

    public int getNodeChannel() {
        return nodeChannel;
    }

    public void setNodeChannel(int nodeChannel) {
        this.nodeChannel = nodeChannel;
    }

    public int getRoutingState() {
        return routingState;
    }

    public void setRoutingState(int routingState) {
        this.routingState = routingState;
    }

    public int getMalFormedNeighPackets() {
        return malFormedNeighPackets;
    }

    public void setMalFormedNeighPackets(int malFormedNeighPackets) {
        this.malFormedNeighPackets = malFormedNeighPackets;
    }

    public int getPoorNeighSnr() {
        return poorNeighSnr;
    }

    public void setPoorNeighSnr(int poorNeighSnr) {
        this.poorNeighSnr = poorNeighSnr;
    }

    public int getBlackListPackets() {
        return blackListPackets;
    }

    public void setBlackListPackets(int blackListPackets) {
        this.blackListPackets = blackListPackets;
    }

    public boolean getPublicSafety() {
        return publicSafety;
    }

    public void setPublicSafety(boolean publicSafety) {
        this.publicSafety = publicSafety;
    }

    public int getInsufficientMemory() {
        return insufficientMemory;
    }

    public void setInsufficientMemory(int insufficientMemory) {
        this.insufficientMemory = insufficientMemory;
    }

    public int getRxNeighReq() {
        return rxNeighReq;
    }

    public void setRxNeighReq(int rxNeighReq) {
        this.rxNeighReq = rxNeighReq;
    }

    public int getRxNeighRsp() {
        return rxNeighRsp;
    }

    public void setRxNeighRsp(int rxNeighRsp) {
        this.rxNeighRsp = rxNeighRsp;
    }

    public int getTxNeighReq() {
        return txNeighReq;
    }

    public void setTxNeighReq(int txNeighReq) {
        this.txNeighReq = txNeighReq;
    }

    public int getTxNeighRsp() {
        return txNeighRsp;
    }

    public void setTxNeighRsp(int txNeighRsp) {
        this.txNeighRsp = txNeighRsp;
    }

    public int getParentChanges() {
        return parentChanges;
    }

    public void setParentChanges(int parentChanges) {
        this.parentChanges = parentChanges;
    }

    public int getNeighTimeout() {
        return neighTimeout;
    }

    public void setNeighTimeout(int neighTimeout) {
        this.neighTimeout = neighTimeout;
    }

    public String getParentAddress() {
        return parentAddress;
    }

    public void setParentAddress(String parentAddress) {
        this.parentAddress = parentAddress;
    }

    public int getNodeHops() {
        return nodeHops;
    }

    public void setNodeHops(int nodeHops) {
        this.nodeHops = nodeHops;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getEthernetBridge() {
        return ethernetBridge;
    }

    public void setEthernetBridge(int ethernetBridge) {
        this.ethernetBridge = ethernetBridge;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
    /**
     * Returns the concrete LradMeshNode class rather than this abstract one, which cannot be
     * instantiated.
     */
    @Override
    public Class<?> getEntityClass() {
        return LradMeshNode.class;
    }

    /**
     * Joins the fixed label and the MAC address. A node whose macAddress is still null is named
     * "LradMeshNode null".
     */
    @Override
    public String getObjectName() {
        return "LradMeshNode " + getMacAddress();
    }

    /**
     * The superclass step runs first; an exception there leaves this object's mask unchanged and
     * skips the save.
     */
    @Override
    public void propagatePartitionMask(PartitionMask newMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(newMask);
        // The mask is applied before saving so the stored record holds the new value. If the save
        // throws, the in-memory mask has already changed.
        setPartitionMask(newMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
