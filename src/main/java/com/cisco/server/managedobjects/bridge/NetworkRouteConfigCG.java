/*
 * Stores one static route of a device as nullable strings with plain accessors: the destination
 * address, the netmask and the gateway address. The object saves itself when a partition mask is
 * propagated and names itself by device and destination address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This managed object keeps the static network route configuration
 * of a device.
 *
 */
public abstract class NetworkRouteConfigCG extends DeviceObject {
    
    public static final String CLASSNAME = "NetworkRouteConfig";

    public Class<?>  getEntityClass() { return NetworkRouteConfig.class; }

    /**
     * All three fields start as null, and the setters accept null.
     */
    protected String ipAddress = null;
    protected String netmask = null;
    protected String gatewayIpAddress = null;

    public static final String IP_ADDRESS = "ipAddress";
    public static final String NETMASK = "netmask";
    public static final String GATEWAY_IP_ADDRESS = "gatewayIpAddress";

    public NetworkRouteConfigCG()
    {
    } //lint !e1541

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String value) { ipAddress = value; }

    public String getNetmask() { return netmask; }
    public void setNetmask(String value) { netmask = value; }

    public String getGatewayIpAddress() { return gatewayIpAddress; }
    public void setGatewayIpAddress(String value) { gatewayIpAddress = value; }

    public void propagatePartitionMask(PartitionMask PartitionMaskGroup)
    throws InternalException, ObjectNotFoundException,
           ValidationException
    {
        super.propagatePartitionMask(PartitionMaskGroup);
        setPartitionMask(PartitionMaskGroup);
        // The inherited propagation runs before the mask is set on this object and the object is
        // saved.
        NetworkRouteConfigCG newobj = (NetworkRouteConfigCG) ObjectManager.getInstance().saveObject(this);
        return;
    } //lint !e1541

    /**
     * Get the object name.
     * 
     * @return the object name
     */
    public String getObjectName()
    {
        StringBuilder sbuf = new StringBuilder();

        sbuf.append("NetworkRouteConfig ");
        sbuf.append(getDeviceIpAddress());
        sbuf.append("/" + getIpAddress());

        return sbuf.toString();
    }
}
