/*
 * Handles the asynchronous notification traps of mobility services engines: the sending engine is
 * looked up by address, the notification's values are read by OID and its message properties, if
 * any, are read from the XML document it carries; a handler chosen by notification id builds the
 * event.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.faultmanagement.mse.GenericMseNotificationHandler;
import com.cisco.server.faultmanagement.mse.MseNotificationHandler;
import com.cisco.server.faultmanagement.mse.NmspConnectionStatusHandler;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.mediation.VariableBinder;
import com.cisco.server.mse.async.jaxb.types.MSEAsyncEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;

public class MseNotifyEventHelper extends AbstractEventHelper {

    /**
     * The notification values are read by OID in MseNotificationOIDData, so no variable is bound
     * by name.
     */
    public static class TrapParameters extends VariableBinder {
        public TrapParameters(List varbinds) throws InternalException {
            populate(varbinds);
        }

        public static void register() {
            registerClass(TrapParameters.class);
        }
    }

    public static Object handleMseNotifyTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache cache)
        throws Exception {
        String serverIp = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache);
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("ipAddress", serverIp);
        ServerEngine se = (ServerEngine) cache.getOneObjectByProperties("ServerEngine", props);
        if (se == null)
            return null;
        MseNotificationOIDData oidData = new MseNotificationOIDData((List) pduInfo.getPdu().getVariableBindings());
        MSEAsyncEvent asyncEvent = parseAsyncEvent(oidData.getCMotionDescriptionParams());
        MseNotificationHandler handler =
            (asyncEvent != null && NmspConnectionStatusHandler.MESSAGE_ID.equals(oidData.getCMotionSubModule()))
                ? new NmspConnectionStatusHandler() : new GenericMseNotificationHandler();
        return handler.handleNotification(se, oidData, asyncEvent);
    }

    private static MSEAsyncEvent parseAsyncEvent(String xml) {
        if (xml == null || xml.trim().length() == 0)
            return null;
        try {
            return (MSEAsyncEvent) JAXBContext.newInstance(MSEAsyncEvent.class).createUnmarshaller()
                .unmarshal(new StringReader(xml));
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "MseNotifyEventHelper", "parseAsyncEvent", e);
            return null;
        }
    }
}
