/*
 * Abstract record of one CDP neighbour seen from an access point. It holds the AP's name, address
 * and local port, the neighbour's name, address, port, platform and capabilities, and the hold
 * time, duplex and speed. The discovery, refresh and audit hooks tie the record to its parent
 * DeviceObject's device IP address. preDiscover and preRefresh copy the parent's address onto this
 * record. audit then compares against that address, so those hooks must run first for a match to
 * be possible. propagatePartitionMask lets the superclass act first, then sets the mask here and
 * saves this object.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.report.AuditReport;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.ArrayList;

public abstract class CdpApNeighborsCG extends DeviceObject {
    public static final String CLASSNAME = "CdpApNeighbors";

    /**
     * Codes for the AP's address type. The __COUNT value counts the listed codes rather than
     * bounding them: six codes are listed but DNS is 16, so COUNT cannot serve as a maximum code.
     */
    public static final int DEFAULT_AP_IP_ADDRESS_TYPE = 1;
    public static final int ENUM_AP_IP_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_AP_IP_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_AP_IP_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_AP_IP_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_AP_IP_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_AP_IP_ADDRESS_TYPE_DNS = 16;
    public static final int ENUM_AP_IP_ADDRESS_TYPE__COUNT = 6;

    public static final String DEFAULT_AP_IP_ADDRESS = "0.0.0.0";

    /**
     * The neighbour's address type uses the same code numbers, default and count as the AP's
     * address type above, so a value can be copied between the two fields unchanged.
     */
    public static final int DEFAULT_AP_NEIGHBOR_IP_ADDRESS_TYPE = 1;
    public static final int ENUM_AP_NEIGHBOR_IP_ADDRESS_TYPE_UNKNOWN = 0;
    public static final int ENUM_AP_NEIGHBOR_IP_ADDRESS_TYPE_IPV4 = 1;
    public static final int ENUM_AP_NEIGHBOR_IP_ADDRESS_TYPE_IPV6 = 2;
    public static final int ENUM_AP_NEIGHBOR_IP_ADDRESS_TYPE_IPV4Z = 3;
    public static final int ENUM_AP_NEIGHBOR_IP_ADDRESS_TYPE_IPV6Z = 4;
    public static final int ENUM_AP_NEIGHBOR_IP_ADDRESS_TYPE_DNS = 16;
    public static final int ENUM_AP_NEIGHBOR_IP_ADDRESS_TYPE__COUNT = 6;

    public static final String DEFAULT_AP_NEIGHBOR_IP_ADDRESS = "0.0.0.0";

    /**
     * Advertisement version is 1 or 2, with 1 as the default; here the count equals the highest
     * code.
     */
    public static final int DEFAULT_AP_ADVT_VERSION = 1;
    public static final int ENUM_AP_ADVT_VERSION_V1 = 1;
    public static final int ENUM_AP_ADVT_VERSION_V2 = 2;
    public static final int ENUM_AP_ADVT_VERSION__COUNT = 2;

    /**
     * Unlike the address types, duplex codes start at 1, and the default is UNKNOWN rather than a
     * zero code.
     */
    public static final int DEFAULT_DUPLEX = 1;
    public static final int ENUM_DUPLEX_UNKNOWN = 1;
    public static final int ENUM_DUPLEX_FULLDUPLEX = 2;
    public static final int ENUM_DUPLEX_HALFDUPLEX = 3;
    public static final int ENUM_DUPLEX_AUTO = 4;
    public static final int ENUM_DUPLEX__COUNT = 4;

    /**
     * Speed codes run from 1 (NONE, the default) to 5 (AUTO), so COUNT matches the highest code.
     */
    public static final int DEFAULT_INTERFACE_SPEED = 1;
    public static final int ENUM_INTERFACE_SPEED_NONE = 1;
    public static final int ENUM_INTERFACE_SPEED_TEN_MBPS = 2;
    public static final int ENUM_INTERFACE_SPEED_HUNDRED_MBPS = 3;
    public static final int ENUM_INTERFACE_SPEED_THOUSAND_MBPS = 4;
    public static final int ENUM_INTERFACE_SPEED_AUTO = 5;
    public static final int ENUM_INTERFACE_SPEED__COUNT = 5;

    /**
     * The enumerated fields start at their DEFAULT_ constants, and both addresses start at the
     * IPv4 default that pairs with type code 1. Strings start null and the other ints start at 0,
     * and getObjectName prints these values as they are.
     */
    protected String macAddress = null;
    protected int deviceIndex = 0;
    protected String apName = null;
    protected int apIpAddressType = DEFAULT_AP_IP_ADDRESS_TYPE;
    protected String apIpAddress = DEFAULT_AP_IP_ADDRESS;
    protected int localPort = 0;
    protected String apNeighborName = null;
    protected int apNeighborIpAddressType = DEFAULT_AP_NEIGHBOR_IP_ADDRESS_TYPE;
    protected String apNeighborIpAddress = DEFAULT_AP_NEIGHBOR_IP_ADDRESS;
    protected String apNeighborPort = null;
    protected int apAdvtVersion = DEFAULT_AP_ADVT_VERSION;
    protected String apPlatform = null;
    protected String apCapabilities = null;
    protected int holdtimeLeft = 0;
    protected int duplex = DEFAULT_DUPLEX;
    protected int interfaceSpeed = DEFAULT_INTERFACE_SPEED;

    /**
     * Each string constant spells exactly the name of one field above, one per field and in the
     * same order.
     */
    public static final String MAC_ADDRESS = "macAddress";
    public static final String DEVICE_INDEX = "deviceIndex";
    public static final String AP_NAME = "apName";
    public static final String AP_IP_ADDRESS_TYPE = "apIpAddressType";
    public static final String AP_IP_ADDRESS = "apIpAddress";
    public static final String LOCAL_PORT = "localPort";
    public static final String AP_NEIGHBOR_NAME = "apNeighborName";
    public static final String AP_NEIGHBOR_IP_ADDRESS_TYPE = "apNeighborIpAddressType";
    public static final String AP_NEIGHBOR_IP_ADDRESS = "apNeighborIpAddress";
    public static final String AP_NEIGHBOR_PORT = "apNeighborPort";
    public static final String AP_ADVT_VERSION = "apAdvtVersion";
    public static final String AP_PLATFORM = "apPlatform";
    public static final String AP_CAPABILITIES = "apCapabilities";
    public static final String HOLDTIME_LEFT = "holdtimeLeft";
    public static final String DUPLEX = "duplex";
    public static final String INTERFACE_SPEED = "interfaceSpeed";

    /**
     * Returns the concrete CdpApNeighbors class, because this class is abstract and is never the
     * runtime class itself.
     */
    public Class<?> getEntityClass() {
        return CdpApNeighbors.class;
    }

    public String getMacAddress() {
        return macAddress;
    }
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
    public int getDeviceIndex() {
        return deviceIndex;
    }
    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }
    public String getApName() {
        return apName;
    }
    public void setApName(String apName) {
        this.apName = apName;
    }
    public int getApIpAddressType() {
        return apIpAddressType;
    }
    public void setApIpAddressType(int apIpAddressType) {
        this.apIpAddressType = apIpAddressType;
    }
    public String getApIpAddress() {
        return apIpAddress;
    }
    public void setApIpAddress(String apIpAddress) {
        this.apIpAddress = apIpAddress;
    }
    public int getLocalPort() {
        return localPort;
    }
    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }
    public String getApNeighborName() {
        return apNeighborName;
    }
    public void setApNeighborName(String apNeighborName) {
        this.apNeighborName = apNeighborName;
    }
    public int getApNeighborIpAddressType() {
        return apNeighborIpAddressType;
    }
    public void setApNeighborIpAddressType(int apNeighborIpAddressType) {
        this.apNeighborIpAddressType = apNeighborIpAddressType;
    }
    public String getApNeighborIpAddress() {
        return apNeighborIpAddress;
    }
    public void setApNeighborIpAddress(String apNeighborIpAddress) {
        this.apNeighborIpAddress = apNeighborIpAddress;
    }
    public String getApNeighborPort() {
        return apNeighborPort;
    }
    public void setApNeighborPort(String apNeighborPort) {
        this.apNeighborPort = apNeighborPort;
    }
    public int getApAdvtVersion() {
        return apAdvtVersion;
    }
    public void setApAdvtVersion(int apAdvtVersion) {
        this.apAdvtVersion = apAdvtVersion;
    }
    public String getApPlatform() {
        return apPlatform;
    }
    public void setApPlatform(String apPlatform) {
        this.apPlatform = apPlatform;
    }
    public String getApCapabilities() {
        return apCapabilities;
    }
    public void setApCapabilities(String apCapabilities) {
        this.apCapabilities = apCapabilities;
    }
    public int getHoldtimeLeft() {
        return holdtimeLeft;
    }
    public void setHoldtimeLeft(int holdtimeLeft) {
        this.holdtimeLeft = holdtimeLeft;
    }
    public int getDuplex() {
        return duplex;
    }
    public void setDuplex(int duplex) {
        this.duplex = duplex;
    }
    public int getInterfaceSpeed() {
        return interfaceSpeed;
    }
    public void setInterfaceSpeed(int interfaceSpeed) {
        this.interfaceSpeed = interfaceSpeed;
    }

    /**
     * The superclass acts on the mask first; the mask is then set on this object before it goes to
     * the ObjectManager singleton's saveObject, so the saved state carries the new mask.
     */
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        CdpApNeighborsCG cdpapneighbors = (CdpApNeighborsCG) ObjectManager.getInstance().saveObject(this);
    }

    public void preDelete() {
    }

    /**
     * Joins the type label, MAC address and device index with a slash: MAC 00:11:22:33:44:55 and
     * index 2 give "CdpApNeighbors 00:11:22:33:44:55/2". A null MAC prints as "null", because
     * StringBuilder appends null that way.
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append("CdpApNeighbors ");
        sb.append(getMacAddress());
        sb.append("/" + getDeviceIndex());
        return sb.toString();
    }


    public boolean isApFamilyObject() {
        return true;
    }

    /**
     * Only when the superclass agrees to discover does this copy the parent's device IP address
     * onto this record. getParent must return a DeviceObject, or the cast throws.
     */
    public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache queryCache) throws InternalException {
        boolean discover = super.preDiscover(snmpProperties, queryCache);
        if (discover) {
            setDeviceIpAddress(((DeviceObject)getParent()).getDeviceIpAddress());
        }
        return discover;
    }

    /**
     * The superclass is consulted only if a comparison object is given or the parent has a
     * non-empty device IP. In every other case, including a false answer, the parent's address is
     * copied here. Trace: obj null and parent IP "" skips super, copies "" and returns false.
     */
    protected boolean preRefresh(DeviceObject obj, boolean hasDependents) throws InternalException {
        boolean isApFamily = false;
        DeviceObject parent = (DeviceObject) getParent();
        if (obj != null || (parent.getDeviceIpAddress() != null && parent.getDeviceIpAddress().length() > 0)) {
            isApFamily = super.preRefresh(obj, hasDependents);
        }
        if (!isApFamily) {
            setDeviceIpAddress(parent.getDeviceIpAddress());
        }
        return isApFamily;
    }

    /**
     * Checks run in order: no discovered object or a different device IP returns false at once. So
     * the superclass audit only ever sees an object at the same address as this record.
     */
    public boolean audit(DeviceObject discoveredObject, AuditReport auditReport, boolean ownerUpdate, ArrayList<String> filters) throws ObjectNotFoundException, DuplicateObjectException, ValidationException, InternalException {
        if (discoveredObject == null) return false;
        if (!getNullSafeDeviceIpAddress().equals(discoveredObject.getDeviceIpAddress()) )
            return false;
        return super.audit(discoveredObject, auditReport, ownerUpdate, filters);
    }

}
