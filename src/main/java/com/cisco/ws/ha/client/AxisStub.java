package com.cisco.ws.ha.client;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Base of the Axis clients of the health monitor web services: each call is an RPC/encoded SOAP
 * call of the named operation on the endpoint, with the two configuration beans mapped to the
 * types the services declare (HA_NAMESPACE).
 */
abstract class AxisStub extends org.apache.axis.client.Stub {

    /**
     * Namespace of the services' operations and of the bean types; the server's
     * server-config.wsdd uses the same names.
     */
    public static final String HA_NAMESPACE = "urn:com.cisco.ws.ha";

    protected AxisStub(URL endpoint) {
        cachedEndpoint = endpoint;
        service = new Service();
    }

    protected Object invoke(String operation, Object[] args) throws RemoteException {
        Call call;
        try {
            call = (Call) service.createCall();
        } catch (javax.xml.rpc.ServiceException e) {
            throw new RemoteException("Cannot create call", e);
        }
        call.setTargetEndpointAddress(cachedEndpoint);
        if (maintainSessionSet) {
            call.setMaintainSession(maintainSession);
        }
        if (cachedTimeout != null) {
            call.setTimeout(cachedTimeout);
        }
        call.setOperationName(new QName(HA_NAMESPACE, operation));
        registerBean(call, HealthMonitorHaConfig.class, "HealthMonitorHaConfig");
        registerBean(call, HaMailConfig.class, "HaMailConfig");
        return call.invoke(args);
    }

    private static void registerBean(Call call, Class<?> type, String name) {
        QName qname = new QName(HA_NAMESPACE, name);
        call.registerTypeMapping(type, qname, new BeanSerializerFactory(type, qname),
            new BeanDeserializerFactory(type, qname));
    }
}
