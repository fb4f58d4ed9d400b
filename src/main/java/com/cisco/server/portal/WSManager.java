/*
 * Holds the navigator's web service sessions with its regional WCS servers, one per IP address.
 * A session is an Axis service that keeps the HTTP session cookie the regional server hands out;
 * establishSessionWithWcs opens it with a first monitor call, and the MonitorApi and InventoryApi
 * clients of a server are SOAP calls on https://ip:port/webacs/services/<api> within that session.
 */
package com.cisco.server.portal;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.WcsUnreachableException;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.ws.client.AlarmSummary;
import com.cisco.ws.client.BaseInventoryCriteria;
import com.cisco.ws.client.InventoryApi;
import com.cisco.ws.client.MonitorApi;
import com.cisco.ws.client.WSException;
import com.cisco.ws.client.WcsMonitorData;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.transport.http.HTTPConstants;

public class WSManager {

    /** Namespace of the regional server's operations and bean types. */
    public static final String WS_NAMESPACE = "urn:com.cisco.ws";

    private static final String SERVICES_PATH = "/webacs/services/";

    private static WSManager instance = null;

    /** Open sessions by regional server IP address. */
    private final Map<String, WcsSession> sessions = new HashMap<String, WcsSession>();

    private WSManager() {
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new WSManager();
        }
    }

    public static synchronized WSManager getInstance() {
        createInstance();
        return instance;
    }

    /**
     * Opens a session with the regional server unless one is open; with renew set an open session
     * is replaced by a new login.
     */
    public void establishSessionWithWcs(RegionalWcs wcs, boolean renew)
            throws UnknownHostException, WSException, WcsUnreachableException {
        String ip = wcs.getIpAddress();
        InetAddress.getByName(ip);
        synchronized (sessions) {
            if (!renew && sessions.containsKey(ip)) {
                return;
            }
        }
        WcsSession session = new WcsSession(ip, wcs.getPortNumber());
        try {
            session.invoke("MonitorApi", "getAlarmCounts", new Object[0], AlarmSummary.class);
        } catch (AxisFault fault) {
            if (fault.detail instanceof IOException) {
                throw new WcsUnreachableException("portalerror.COMMON-2.ipUnreachable", fault);
            }
            throw new WSException(fault.getFaultString());
        } catch (RemoteException e) {
            throw new WcsUnreachableException("portalerror.COMMON-2.ipUnreachable", e);
        }
        synchronized (sessions) {
            sessions.put(ip, session);
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_PORTAL, "Session established with regional WCS " + ip);
    }

    /**
     * Returns the monitor API of the regional server's session, or null if no session is open.
     */
    public MonitorApi getMonitorApiWS(RegionalWcs wcs) {
        return (MonitorApi) getApi(wcs, MonitorApi.class, "MonitorApi");
    }

    /**
     * Returns the inventory API of the regional server's session, or null if no session is open.
     */
    public InventoryApi getInventoryApiWS(RegionalWcs wcs) {
        return (InventoryApi) getApi(wcs, InventoryApi.class, "InventoryApi");
    }

    /**
     * Returns the HTTP session id of the open session with the server at this address, or null.
     */
    public String getSessionIdForRegionalWcs(String ipAddress) {
        synchronized (sessions) {
            WcsSession session = sessions.get(ipAddress);
            return session == null ? null : session.sessionId;
        }
    }

    private Object getApi(RegionalWcs wcs, Class<?> api, final String serviceName) {
        final WcsSession session;
        synchronized (sessions) {
            session = sessions.get(wcs.getIpAddress());
        }
        if (session == null) {
            return null;
        }
        return Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] { api }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                try {
                    return session.invoke(serviceName, method.getName(), args == null ? new Object[0] : args,
                            method.getReturnType());
                } catch (AxisFault fault) {
                    if (fault.detail instanceof IOException) {
                        throw fault;
                    }
                    throw new WSException(fault.getFaultString());
                }
            }
        });
    }

    /**
     * One regional server's session: the Axis service keeps the session cookie between calls.
     */
    private static class WcsSession {
        private final String ip;
        private final int port;
        private final Service service = new Service();
        private String sessionId = null;

        WcsSession(String ip, int port) {
            this.ip = ip;
            this.port = port;
            service.setMaintainSession(true);
        }

        synchronized Object invoke(String serviceName, String operation, Object[] args, Class<?> returnType)
                throws RemoteException {
            Call call;
            try {
                call = (Call) service.createCall();
                call.setTargetEndpointAddress(new URL("https", ip, port, SERVICES_PATH + serviceName));
            } catch (javax.xml.rpc.ServiceException e) {
                throw new RemoteException("Cannot create call", e);
            } catch (MalformedURLException e) {
                throw new RemoteException("Bad regional WCS address " + ip, e);
            }
            call.setOperationName(new QName(WS_NAMESPACE, operation));
            registerBean(call, AlarmSummary.class);
            registerBean(call, WcsMonitorData.class);
            registerBean(call, BaseInventoryCriteria.class);
            Class<?> element = returnType.isArray() ? returnType.getComponentType() : null;
            if (element != null) {
                registerBean(call, element);
            }
            Object result = call.invoke(args);
            Object cookie = call.getMessageContext() == null ? null
                    : call.getMessageContext().getProperty(HTTPConstants.HEADER_COOKIE);
            if (cookie != null) {
                sessionId = cookie.toString();
            }
            if (element != null && result instanceof Object[] && !returnType.isInstance(result)) {
                Object[] items = (Object[]) result;
                Object typed = Array.newInstance(element, items.length);
                System.arraycopy(items, 0, typed, 0, items.length);
                return typed;
            }
            return result;
        }

        private static void registerBean(Call call, Class<?> type) {
            String name = type.getName();
            QName qname = new QName(WS_NAMESPACE, name.substring(name.lastIndexOf('.') + 1));
            call.registerTypeMapping(type, qname, new BeanSerializerFactory(type, qname),
                    new BeanDeserializerFactory(type, qname));
        }
    }
}
