/*
 * Records the client (mobile station) traps of a controller as informational ClientEvents: which
 * client, its user and address, what happened and why. They raise no alarm.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.events.ClientEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Date;

public class MobileStationTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

    /**
     * In the order of ClientEvent's trap type codes, starting at ENUM_TRAP_TYPE_DISASSOCIATE (1).
     */
    private static final String[] HANDLED_TRAP_TYPES = {
        "STATION_DISASSOCIATE", "STATION_DEAUTHENTICATE", "STATION_AUTHENTICATE_FAIL",
        "STATION_ASSOCIATE_FAIL", "STATION_BLACKLISTED", "STATION_ACKNOWLEDGED",
        "STATION_ASSOCIATE", "STATION_AUTHENTICATE"
    };

    public MobileStationTrapFilter() {
        // The parameter class is registered with VariableBinder once per filter instance, ahead of
        // the first handleTrap.
        MobileStationTrapParameters.register();
    }

    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * The filter keeps no batch state and takes no locks. computeLockObjects returns null to match
     * requiresLocks.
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
        // The code is the 1-based position of the trap type in HANDLED_TRAP_TYPES. For example,
        // STATION_BLACKLISTED at index 4 gives 5. A code of 0 means the type is not in the list.
        // Reordering the array changes the codes given to ClientEvent.
        int code = 0;
        for (int i = 0; i < HANDLED_TRAP_TYPES.length; i++)
            if (HANDLED_TRAP_TYPES[i].equals(trapType))
                code = i + 1;
        // The controller is looked up by the sender's address before the code is checked. Either
        // an unlisted type or an unknown controller gives no event.
        String senderIP = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache);
        Switch controller = TrapsHelper.getInstance().getSwitchByIpAddress(senderIP, cache);
        if (code == 0 || controller == null)
            return null;
        MobileStationTrapParameters params = new MobileStationTrapParameters(pduInfo.getPdu().getVariableBindings());
        String clientMac = params.getBsnStationMacAddress();
        // A trap without a client MAC yields no event, since the MAC names both the entity and the
        // source.
        if (clientMac == null)
            return null;

        ClientEvent event = new ClientEvent();
        event.setEventTime(pduInfo.getReceiveTime());
        event.setNode(senderIP);
        event.setGeneratedBy("Controller");
        // Unlike the mesh traps, these take their category by trap type.
        event.setCategory(CategoryMap.getInstance().getCategory(trapType));
        event.setSeverity(SeverityMap.getInstance().getSeverity(trapType));
        event.setType(trapType);
        event.setEventType(trapType);
        // All traps about one client share one entity, whatever their type: "Client_" followed by
        // the MAC.
        event.setEntity("Client_" + clientMac);
        event.setSource(clientMac);
        event.setSourceDisplayName("Client " + clientMac);
        // The client has no managed object here, so the partition mask is taken from the
        // controller.
        event.setPartitionMask(controller.getPartitionMask());
        event.setTrapType(code);
        event.setClientMacAddress(clientMac);
        event.setClientUsername(params.getBsnStationUserName());
        event.setClientIpAddress(params.getBsnUserIpAddress());
        // The receive time is also kept as text in Date.toString form, which uses the JVM's
        // default time zone.
        event.setTrapTime(new Date(pduInfo.getReceiveTime()).toString());
        // A missing reason becomes an empty string, so argument 3 is never null.
        String reason = params.getReasonMsg() != null ? params.getReasonMsg() : "";
        // Message arguments by position: 0 the client MAC, 1 the AP MAC, 2 the AP slot as text, 3
        // the reason, 4 the controller address.
        Object[] args = new Object[] { clientMac, params.getBsnStationAPMacAddr(),
                                       String.valueOf(params.getBsnStationAPIfSlotId()), reason, senderIP };
        event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", trapType, args));
        event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp", trapType, args));
        return event;
    }
}
