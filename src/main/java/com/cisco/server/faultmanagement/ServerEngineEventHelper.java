/*
 * Builds the alarms of location servers and mobility services engines: reachability, service
 * status, out-of-sync elements, element limit and location notifications sent as traps. Every
 * alarm of one server shares the server address in its entity, so they can be removed together.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.location.MseService;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * Each raise-or-clear method follows one path: build an entity string naming the alarm, return
 * early when the inherited needToCreateEvent says no event is needed for that entity and severity,
 * build the event with createEvent and hand it to submitEvent. An InternalException is logged, not
 * thrown. Severity 5 selects the clearing event type throughout.
 */
public class ServerEngineEventHelper extends AbstractEventHelper implements TrapConstants {

    private static final String LOCATION_SERVER_DOWN = "LOCATION_SERVER_DOWN";
    private static final String LOCATION_SERVER_UP = "LOCATION_SERVER_UP";
    private static final String MSE_SERVICE_DOWN = "MSE_SERVICE_DOWN";
    private static final String MSE_SERVICE_UP = "MSE_SERVICE_UP";
    private static final String LOCATION_SERVER_OUT_OF_SYNC = "LOCATION_SERVER_OUT_OF_SYNC";
    private static final String LOCATION_SERVER_LIMIT = "LOCATION_SERVER_LIMIT";
    private static final String LOCATION_NOTIFY = "LOCATION_NOTIFY";
    private static final String OUT_OF_SYNC_PREFIX = "OutOfSync_";

    /**
     * Number of tracked elements (clients and tags) a legacy location server is sized for.
     */
    private static final int LEGACY_ELEMENT_LIMIT = 2500;

    /**
     * Indexed by the server's product type; entry 0 also serves as the fallback for out-of-range
     * types.
     */
    private static final String[] PRODUCT_TYPES = {
        "Location Server", "Mobility Services Engine", "Mobility Services Engine", "Mobility Services Engine"
    };

    /**
     * The content of a location notification trap: the XML document of its track events.
     */
    public static class TrapParameters extends VariableBinder {
        /**
         * Stays null when no binding carries it, which handleLocationNotifyTrap treats as nothing
         * to report.
         */
        protected String locationNotifyContent;

        public TrapParameters(List varbinds) throws InternalException {
            populate(varbinds);
        }

        public static void register() {
            registerClass(TrapParameters.class);
        }

        public String getLocationNotifyContent() {
            return locationNotifyContent;
        }

        public void bindLocationNotifyContent(OID oid, Variable var, int index) {
            locationNotifyContent = SnmpHelper.getInstance().getDisplayStringFromSnmpVar(var);
        }
    }

    /**
     * For example type 2 gives "Mobility Services Engine", while -1 or 4 give "Location Server".
     */
    public static String getProductTypeString(int productType) {
        return (productType >= 0 && productType < PRODUCT_TYPES.length) ? PRODUCT_TYPES[productType]
                                                                        : PRODUCT_TYPES[0];
    }

    /**
     * Looks up the SeverityMap severity under the same key createOutOfSyncEvent uses as its event
     * type.
     */
    public static int outOfSyncSeverity() {
        return SeverityMap.getInstance().getSeverity(LOCATION_SERVER_OUT_OF_SYNC);
    }

    /**
     * Category comes from CategoryMap by type while text and help are looked up by eventType, so
     * UP and DOWN events share a type and category but carry different messages. Source starts
     * equal to node; callers may overwrite it afterwards.
     */
    private static NmsEvent createEvent(String type, String eventType, int severity, String entity,
                                        String node, String displayName, Object[] args, long time) {
        NmsEvent event = new NmsEvent();
        event.setEventTime(time);
        event.setGeneratedBy("Nms");
        event.setCategory(CategoryMap.getInstance().getCategory(type));
        event.setSeverity(severity);
        event.setType(type);
        event.setEventType(eventType);
        event.setEntity(entity);
        event.setNode(node);
        event.setSource(node);
        event.setSourceDisplayName(displayName);
        event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", eventType, args));
        event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", eventType, args));
        return event;
    }

    private static String displayName(ServerEngine se) {
        return getProductTypeString(se.getProductType()) + " " + se.getServerName();
    }

    /**
     * Raises (any severity but 5) or clears (5) the unreachable alarm of a server.
     */
    public static void createServerEngineStatusEvent(ServerEngine se, int severity, long time) {
        // The same entity serves for raising and clearing, keyed on the server address alone.
        String entity = "OperStatus_" + se.getIpAddress();
        try {
            if (!needToCreateEvent(entity, severity, AlarmState.UNKNOWN))
                return;
            // The type stays LOCATION_SERVER_DOWN in both directions; only eventType, which picks
            // the message, switches.
            String eventType = (severity == 5) ? LOCATION_SERVER_UP : LOCATION_SERVER_DOWN;
            submitEvent(createEvent(LOCATION_SERVER_DOWN, eventType, severity, entity, se.getIpAddress(),
                    displayName(se), new Object[] { se.getServerName(), se.getIpAddress() }, time));
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "ServerEngineEventHelper", "createServerEngineStatusEvent", e);
        }
    }

    /**
     * Raises or clears the alarm of one service (location, wIPS, ...) of a server.
     */
    public static void createMseServiceStatusEvent(ServerEngine se, MseService service, int severity, long time) {
        // The entity includes the service name, so each service of a server has its own alarm.
        String entity = "MseService_" + se.getIpAddress() + "_" + service.getServiceName();
        try {
            if (!needToCreateEvent(entity, severity, AlarmState.UNKNOWN))
                return;
            String eventType = (severity == 5) ? MSE_SERVICE_UP : MSE_SERVICE_DOWN;
            submitEvent(createEvent(MSE_SERVICE_DOWN, eventType, severity, entity, se.getIpAddress(), displayName(se),
                    new Object[] { service.getServiceName(), se.getServerName(), se.getIpAddress() }, time));
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "ServerEngineEventHelper", "createMseServiceStatusEvent", e);
        }
    }

    /**
     * Raises or clears the alarm of an element whose data on the server differs from this
     * server's; elementType tells the kind of element in the entity.
     */
    public static void createOutOfSyncEvent(String serverName, String serverIp, int severity, String elementName,
                                            String message, int elementType, boolean unassigned, long syncTime) {
        // For example server "mse1", element type 3 and element "floor2" give
        // "OutOfSync_mse1_3_floor2", whose leading part deleteOutofSyncAlarmsForServer matches.
        String entity = OUT_OF_SYNC_PREFIX + serverName + "_" + elementType + "_" + elementName;
        try {
            if (!needToCreateEvent(entity, severity, AlarmState.UNKNOWN))
                return;
            NmsEvent event = createEvent(LOCATION_SERVER_OUT_OF_SYNC, LOCATION_SERVER_OUT_OF_SYNC, severity, entity,
                    serverIp, serverName, new Object[] { elementName, serverName, message }, syncTime);
            // For an unassigned element the source becomes the element name instead of the server
            // address.
            if (unassigned)
                event.setSource(elementName);
            submitEvent(event);
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "ServerEngineEventHelper", "createOutOfSyncEvent", e);
        }
    }

    /**
     * Raises the element limit alarm of a legacy location server when it tracks more clients and
     * tags than it is sized for, and clears it otherwise.
     */
    public static void evaluateServerEngineLimit(ServerEngine se, AesServerInfo serverInfo) {
        if (serverInfo == null)
            return;
        // Example: 2000 clients and 600 tags make 2600, above 2500, so the configured limit
        // severity applies; exactly 2500 clears with 5.
        int tracked = serverInfo.getActiveClientCount() + serverInfo.getActiveTagCount();
        int severity = (tracked > LEGACY_ELEMENT_LIMIT) ? SeverityMap.getInstance().getSeverity(LOCATION_SERVER_LIMIT) : 5;
        String entity = "ElementLimit_" + se.getIpAddress();
        try {
            if (!needToCreateEvent(entity, severity, AlarmState.UNKNOWN))
                return;
            // Uses the current time rather than a server-supplied one; the event type gains
            // "_CLEAR" when clearing.
            submitEvent(createEvent(LOCATION_SERVER_LIMIT, (severity == 5) ? LOCATION_SERVER_LIMIT + "_CLEAR" : LOCATION_SERVER_LIMIT,
                    severity, entity, se.getIpAddress(), displayName(se),
                    new Object[] { se.getServerName(), String.valueOf(tracked), String.valueOf(LEGACY_ELEMENT_LIMIT) },
                    System.currentTimeMillis()));
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "ServerEngineEventHelper", "evaluateServerEngineLimit", e);
        }
    }

    /**
     * Turns the track events of a location notification into events; a clear track event clears
     * the alarm its entity raised.
     */
    public static Object handleLocationNotifyTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache cache)
        throws Exception {
        // The server is found by the trap's source address; an unknown server or a missing content
        // binding yields null instead of a list, while populate failures propagate.
        String serverIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache);
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("ipAddress", serverIp);
        ServerEngine se = (ServerEngine) cache.getOneObjectByProperties("ServerEngine", props);
        TrapParameters params = new TrapParameters(pduInfo.getPdu().getVariableBindings());
        if (se == null || params.getLocationNotifyContent() == null)
            return null;
        LocationNotifyHandler handler = LocationNotifyHandler.parseLocationNotifyTrap(params.getLocationNotifyContent());
        // A null parser result also yields null.
        if (handler == null)
            return null;
        List<NmsEvent> events = new ArrayList<NmsEvent>();
        for (LocationNotifyHandler.EventParams ep : handler.events) {
            // Each track event's entity joins its name and entity ID, so a clear one at severity 5
            // carries the entity its raising event used. Unlike the other methods, these events
            // are returned rather than submitted, and needToCreateEvent is not consulted.
            int severity = ep.isClear() ? 5 : SeverityMap.getInstance().getSeverity(LOCATION_NOTIFY);
            String entity = LOCATION_NOTIFY + "_" + ep.getTrackEventName() + "_" + ep.getEntityID();
            NmsEvent event = createEvent(LOCATION_NOTIFY, LOCATION_NOTIFY, severity, entity, serverIp, displayName(se),
                    new Object[] { ep.getEntityType(), ep.getEntityID(), ep.getOptionMsg(), ep.getLastSeenDate() },
                    pduInfo.getReceiveTime());
            // The source is the tracked entity's ID instead of the server address.
            event.setSource(ep.getEntityID());
            events.add(event);
        }
        return events;
    }

    /**
     * Deletes every alarm of the server at the given address.
     */
    public static void deleteServerEngineAlarms(String ipAddr) {
        // Matches on node, which createEvent sets to the server address for every alarm this
        // helper builds.
        deleteAlarms(new QueryCriteria(NmsAlert.class).setExpression(Exprs.eq("node", ipAddr)));
    }

    public static void deleteOutofSyncAlarmsForServer(String serverName) {
        // The query selects candidates; deleteAlarms then checks the literal prefix, so
        // "OutOfSync_mse1_" keeps "OutOfSync_mse1_3_floor2" but rejects
        // "OutOfSync_mse10_3_floor2".
        deleteAlarms(new QueryCriteria(NmsAlert.class).setExpression(
                Exprs.like("entity", OUT_OF_SYNC_PREFIX + serverName + "_%")), OUT_OF_SYNC_PREFIX + serverName + "_", "");
    }

    public static void deleteOutofSyncAlarmsForNetDesign(ServiceDomain sd) {
        // Selects out-of-sync alarms of any server whose entity ends with "_" and the domain name.
        deleteAlarms(new QueryCriteria(NmsAlert.class).setExpression(
                Exprs.like("entity", OUT_OF_SYNC_PREFIX + "%_" + sd.getDomainName())), OUT_OF_SYNC_PREFIX, "_" + sd.getDomainName());
    }

    /**
     * An empty prefix and suffix accept every alert the query returns.
     */
    private static void deleteAlarms(QueryCriteria criteria) {
        deleteAlarms(criteria, "", "");
    }

    /**
     * A failure in the query or in any delete is logged and ends the loop, leaving the remaining
     * alerts in place.
     */
    private static void deleteAlarms(QueryCriteria criteria, String entityStart, String entityEnd) {
        try {
            List alerts = ConfigurationService.getInstance().getObjectsByQuery(criteria);
            for (Object o : alerts) {
                // String.valueOf turns a null entity into "null", so the string checks never
                // throw.
                String entity = String.valueOf(((NmsAlert) o).getEntity());
                if (entity.startsWith(entityStart) && entity.endsWith(entityEnd))
                    EventService.getInstance().deleteAlert(((NmsAlert) o).getObjectId(), true);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "ServerEngineEventHelper", "deleteAlarms", e);
        }
    }
}
