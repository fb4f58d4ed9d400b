/*
 * Turns the mesh traps of a controller into MeshEvents. The AP the trap names (by MAC address)
 * must be known under the sending controller; its name and partition are taken from it. Each
 * kind of mesh trap of one AP has its own entity, so a later trap of the same kind updates the
 * alarm and a clear (MESH_POORSNRCLEAR) clears the poor SNR alarm.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.events.MeshEvent;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public class MeshTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    /**
     * Seventeen trap types, one of them the clear MESH_POORSNRCLEAR. getHandledTrapTypes hands out
     * this array itself rather than a copy, so callers must treat it as read-only.
     */
    private static final String[] HANDLED_TRAP_TYPES = {
        MESH_AUTHORIZATIONFAILURE, MESH_PARENTEXCLUDEDCHILD, MESH_CHILDEXCLUDEDPARENT,
        MESH_EXCESSIVEASSOCIATIONFAILURE, MESH_PARENTCHANGE, MESH_CHILDMOVED,
        MESH_EXCESSIVEPARENTCHANGE, MESH_POORSNR, MESH_POORSNRCLEAR, MESH_CONSOLELOGIN,
        MESH_BATTERYLOW, MESH_QUEUEOVERFLOW, MESH_EXCESSIVEASSOCIATION, MESH_DEFAULTBRIDGEGROUPNAME,
        MESH_EXCESSIVEHOPCOUNT, MESH_EXCESSIVECHILDREN, MESH_SECBACKHAULCHANGE
    };

    /**
     * MeshTrapParameters is registered each time a filter is built, which happens before
     * handleTrap can create any MeshTrapParameters from a trap.
     */
    public MeshTrapFilter() {
        MeshTrapParameters.register();
    }

    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * Nothing is kept between calls: there is no batch state, no exclusivity and no locking.
     * computeLockObjects returns null to match requiresLocks being false.
     */
    public Object createBatchInfo() {
        return null;
    }

    public boolean isExclusive() {
        return false;
    }

    public boolean requiresLocks() {
        return false;
    }

    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        return null;
    }

    public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo,
            TransactionQueryCache cache, Object batchInfo) throws Exception {
        // The sender's address becomes the event's node and the last message argument. It plays no
        // part in finding the AP.
        String senderIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache);
        // An InternalException from populate is not caught here; it leaves handleTrap through its
        // throws clause.
        MeshTrapParameters params = new MeshTrapParameters(pduInfo.getPdu().getVariableBindings());
        String apMac = params.getCLMeshNodeMacAddress();
        // Without a node MAC there is no AP to look up, so the trap yields no event (null).
        if (apMac == null)
            return null;
        // An AP that the cache does not know also yields null, so traps about unmanaged APs are
        // dropped.
        Lrad lrad = TrapsHelper.getInstance().getLradByMacAddress(apMac, cache);
        if (lrad == null)
            return null;

        // The clear shares the poor SNR alarm's entity and type.
        boolean clear = trapType.equals(MESH_POORSNRCLEAR);
        String alarmType = clear ? MESH_POORSNR : trapType;

        MeshEvent event = new MeshEvent();
        event.setEventTime(pduInfo.getReceiveTime());
        event.setNode(senderIP);
        event.setGeneratedBy("Controller");
        event.setSource(apMac);
        // The display name comes from getObjectName, while the message text uses getLradName.
        event.setSourceDisplayName(lrad.getObjectName());
        event.setPartitionMask(lrad.getPartitionMask());
        // Every mesh trap gets the category of MESH_ALERT; the category is not looked up per trap
        // type.
        event.setCategory(CategoryMap.getInstance().getCategory(MESH_ALERT));
        // A clear gets the fixed SEVERITY_CLEAR. Every other type takes its severity from
        // SeverityMap under its own name.
        event.setSeverity(clear ? SEVERITY_CLEAR : SeverityMap.getInstance().getSeverity(trapType));
        event.setType(alarmType);
        // The event type keeps the trap type as received. This lets a clear still be told apart
        // from a poor SNR trap, whose type and entity it shares.
        event.setEventType(trapType);
        // Example: a MESH_POORSNRCLEAR trap gives the entity MESH_POORSNR's value, an underscore
        // and the AP's MAC. That is the same entity an earlier MESH_POORSNR trap for that AP got.
        event.setEntity(alarmType + "_" + apMac);
        event.setApMacAddr(apMac);
        // Each trap type carries only some of these values, and they are copied as they are. An
        // int that was never bound stays 0, and an unbound parent MAC stays null.
        event.setParentMacAddr(params.getCLMeshNodeParentMacAddress());
        event.setAuthFailureReason(params.getCLMeshAuthFailureReason());
        event.setConsoleStatus(params.getCLMeshConsoleLoginStatus());
        event.setBatteryStatus(params.getCLMeshBatteryStatus());
        event.setLinkSnr(params.getCLMeshLinkSnr());
        event.setNeighborType(params.getCLMeshNeighborType());

        // Message arguments by position: 0 the AP name, 1 the AP MAC, 2 the parent MAC (which may
        // be null), 3 the link SNR as text ("0" if not bound), 4 the controller address.
        Object[] args = new Object[] { lrad.getLradName(), apMac, params.getCLMeshNodeParentMacAddress(),
                                       String.valueOf(params.getCLMeshLinkSnr()), senderIP };
        // Text and help are looked up under the received trap type, so the clear has its own
        // message even though it shares the poor SNR alarm.
        event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", trapType, args));
        event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", trapType, args));
        return event;
    }

    /**
     * The values carried by the mesh traps.
     */
    public static class MeshTrapParameters extends VariableBinder {
        protected String cLMeshNodeMacAddress;
        protected String cLMeshNodeParentMacAddress;
        protected int cLMeshAuthFailureReason;
        protected int cLMeshConsoleLoginStatus;
        protected int cLMeshBatteryStatus;
        protected int cLMeshLinkSnr;
        protected int cLMeshNeighborType;

        /**
         * Unlike the top-level parameter classes, this one has no empty constructor, so it is made
         * only from a list of bindings.
         */
        public MeshTrapParameters(List varbinds) throws InternalException {
            populate(varbinds);
        }

        public static void register() {
            registerClass(MeshTrapParameters.class);
        }

        public String getCLMeshNodeMacAddress() { return cLMeshNodeMacAddress; }
        public String getCLMeshNodeParentMacAddress() { return cLMeshNodeParentMacAddress; }
        public int getCLMeshAuthFailureReason() { return cLMeshAuthFailureReason; }
        public int getCLMeshConsoleLoginStatus() { return cLMeshConsoleLoginStatus; }
        public int getCLMeshBatteryStatus() { return cLMeshBatteryStatus; }
        public int getCLMeshLinkSnr() { return cLMeshLinkSnr; }
        public int getCLMeshNeighborType() { return cLMeshNeighborType; }

        public void bindCLMeshNodeMacAddress(OID oid, Variable var, int index) {
            cLMeshNodeMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        }
        public void bindCLMeshNodeParentMacAddress(OID oid, Variable var, int index) {
            cLMeshNodeParentMacAddress = SnmpHelper.getInstance().getMacAddressFromSnmpVar(var);
        }
        public void bindCLMeshAuthFailureReason(OID oid, Variable var, int index) {
            cLMeshAuthFailureReason = var.toInt();
        }
        public void bindCLMeshConsoleLoginStatus(OID oid, Variable var, int index) {
            cLMeshConsoleLoginStatus = var.toInt();
        }
        public void bindCLMeshBatteryStatus(OID oid, Variable var, int index) {
            cLMeshBatteryStatus = var.toInt();
        }
        public void bindCLMeshLinkSnr(OID oid, Variable var, int index) {
            cLMeshLinkSnr = var.toInt();
        }
        public void bindCLMeshNeighborType(OID oid, Variable var, int index) {
            cLMeshNeighborType = var.toInt();
        }
    }
}
