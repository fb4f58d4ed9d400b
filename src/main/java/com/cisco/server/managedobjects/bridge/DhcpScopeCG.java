package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class DhcpScopeCG extends DeviceObject
{
    public static final String CLASSNAME = "DhcpScope";
    /**
     * This is the declared length limit for scopeName; setScopeName does not check it, so any
     * caller that needs the limit must apply it.
     */
    public static final int MAX_LENGTH_SCOPE_NAME = 79;
    /**
     * 0x15180 is 86400, which lies inside the range from MIN_LEASE_TIME (120) to MAX_LEASE_TIME
     * (8640000); the bounds are long while leaseTime is int, and 8640000 fits in an int.
     */
    public static final int DEFAULT_LEASE_TIME = 0x15180;
    public static final long MIN_LEASE_TIME = 120L;
    public static final long MAX_LEASE_TIME = 8640000L;
    /**
     * Address fields are kept as dotted-quad strings and are never parsed in this class, so the
     * setters accept any string, null included.
     */
    public static final String DEFAULT_NETWORK = "0.0.0.0";
    public static final String DEFAULT_NETMASK = "0.0.0.0";
    public static final String DEFAULT_POOL_START = "0.0.0.0";
    public static final String DEFAULT_POOL_END = "0.0.0.0";
    public static final String DEFAULT_ROUTER1 = "0.0.0.0";
    public static final String DEFAULT_ROUTER2 = "0.0.0.0";
    public static final String DEFAULT_ROUTER3 = "0.0.0.0";
    public static final String DEFAULT_DNS1 = "0.0.0.0";
    public static final String DEFAULT_DNS2 = "0.0.0.0";
    public static final String DEFAULT_DNS3 = "0.0.0.0";
    public static final String DEFAULT_NETBIOS1 = "0.0.0.0";
    public static final String DEFAULT_NETBIOS2 = "0.0.0.0";
    public static final String DEFAULT_NETBIOS3 = "0.0.0.0";
    /**
     * scopeState is meant to hold 0 (disabled) or 1 (enabled); _COUNT is the number of values, not
     * a valid state.
     */
    public static final int ENUM_SCOPE_STATE_DISABLED = 0;
    public static final int ENUM_SCOPE_STATE_ENABLED = 1;
    public static final int ENUM_SCOPE_STATE__COUNT = 2;
    /**
     * scopeIndex starts at 0 and appears after the slash in getObjectName.
     */
    protected int scopeIndex;
    protected String scopeName;
    protected int leaseTime;
    protected String network;
    protected String netmask;
    protected String poolStart;
    protected String poolEnd;
    protected String router1;
    protected String router2;
    protected String router3;
    /**
     * Besides scopeName, dnsDomainName is the only text field without a default constant; both
     * start as null.
     */
    protected String dnsDomainName;
    protected String dns1;
    protected String dns2;
    protected String dns3;
    protected String netbios1;
    protected String netbios2;
    protected String netbios3;
    protected int scopeState;
    /**
     * These strings spell each field name exactly, so keep them identical if a field is renamed.
     */
    public static final String SCOPE_INDEX = "scopeIndex";
    public static final String SCOPE_NAME = "scopeName";
    public static final String LEASE_TIME = "leaseTime";
    public static final String NETWORK = "network";
    public static final String NETMASK = "netmask";
    public static final String POOL_START = "poolStart";
    public static final String POOL_END = "poolEnd";
    public static final String ROUTER1 = "router1";
    public static final String ROUTER2 = "router2";
    public static final String ROUTER3 = "router3";
    public static final String DNS_DOMAIN_NAME = "dnsDomainName";
    public static final String DNS1 = "dns1";
    public static final String DNS2 = "dns2";
    public static final String DNS3 = "dns3";
    public static final String NETBIOS1 = "netbios1";
    public static final String NETBIOS2 = "netbios2";
    public static final String NETBIOS3 = "netbios3";
    public static final String SCOPE_STATE = "scopeState";

    public DhcpScopeCG()
    {
        scopeIndex = 0;
        scopeName = null;
        leaseTime = DEFAULT_LEASE_TIME;
        network = DEFAULT_NETWORK;
        netmask = DEFAULT_NETMASK;
        poolStart = DEFAULT_POOL_START;
        poolEnd = DEFAULT_POOL_END;
        router1 = DEFAULT_ROUTER1;
        router2 = DEFAULT_ROUTER2;
        router3 = DEFAULT_ROUTER3;
        dnsDomainName = null;
        dns1 = DEFAULT_DNS1;
        dns2 = DEFAULT_DNS2;
        dns3 = DEFAULT_DNS3;
        netbios1 = DEFAULT_NETBIOS1;
        netbios2 = DEFAULT_NETBIOS2;
        netbios3 = DEFAULT_NETBIOS3;
        // New scopes start disabled until setScopeState changes them.
        scopeState = ENUM_SCOPE_STATE_DISABLED;
    }

    public Class<?> getEntityClass()
    {
        return DhcpScope.class;
    }

    public int getScopeIndex()
    {
        return scopeIndex;
    }

    public void setScopeIndex(int scopeIndex)
    {
        this.scopeIndex = scopeIndex;
    }

    public String getScopeName()
    {
        return scopeName;
    }

    public void setScopeName(String scopeName)
    {
        this.scopeName = scopeName;
    }

    public int getLeaseTime()
    {
        return leaseTime;
    }

    /**
     * There is no range check, so values outside 120 to 8640000, negatives included, are stored as
     * given.
     */
    public void setLeaseTime(int leaseTime)
    {
        this.leaseTime = leaseTime;
    }

    public String getNetwork()
    {
        return network;
    }

    public void setNetwork(String network)
    {
        this.network = network;
    }

    public String getNetmask()
    {
        return netmask;
    }

    public void setNetmask(String netmask)
    {
        this.netmask = netmask;
    }

    public String getPoolStart()
    {
        return poolStart;
    }

    public void setPoolStart(String poolStart)
    {
        this.poolStart = poolStart;
    }

    public String getPoolEnd()
    {
        return poolEnd;
    }

    public void setPoolEnd(String poolEnd)
    {
        this.poolEnd = poolEnd;
    }

    public String getRouter1()
    {
        return router1;
    }

    public void setRouter1(String router1)
    {
        this.router1 = router1;
    }

    public String getRouter2()
    {
        return router2;
    }

    public void setRouter2(String router2)
    {
        this.router2 = router2;
    }

    public String getRouter3()
    {
        return router3;
    }

    public void setRouter3(String router3)
    {
        this.router3 = router3;
    }

    public String getDnsDomainName()
    {
        return dnsDomainName;
    }

    public void setDnsDomainName(String dnsDomainName)
    {
        this.dnsDomainName = dnsDomainName;
    }

    public String getDns1()
    {
        return dns1;
    }

    public void setDns1(String dns1)
    {
        this.dns1 = dns1;
    }

    public String getDns2()
    {
        return dns2;
    }

    public void setDns2(String dns2)
    {
        this.dns2 = dns2;
    }

    public String getDns3()
    {
        return dns3;
    }

    public void setDns3(String dns3)
    {
        this.dns3 = dns3;
    }

    public String getNetbios1()
    {
        return netbios1;
    }

    public void setNetbios1(String netbios1)
    {
        this.netbios1 = netbios1;
    }

    public String getNetbios2()
    {
        return netbios2;
    }

    public void setNetbios2(String netbios2)
    {
        this.netbios2 = netbios2;
    }

    public String getNetbios3()
    {
        return netbios3;
    }

    public void setNetbios3(String netbios3)
    {
        this.netbios3 = netbios3;
    }

    public int getScopeState()
    {
        return scopeState;
    }

    /**
     * Any int is stored; values other than 0 and 1 are not rejected here.
     */
    public void setScopeState(int scopeState)
    {
        this.scopeState = scopeState;
    }

    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass step runs first, then this object's mask is set, then the object is
        // saved, so the stored copy holds the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager objMgr = ObjectManager.getInstance();
        DhcpScopeCG saved = (DhcpScopeCG)objMgr.saveObject(this);
    }

    public String getObjectName()
    {
        // The name has the form "DHCP Scopes <address>/<index>", so address A with index 3 gives
        // "DHCP Scopes A/3"; the index always appears, 0 included.
        StringBuilder nameSb = new StringBuilder();
        nameSb.append("DHCP Scopes ");
        nameSb.append(getDeviceIpAddress());
        nameSb.append("/" + getScopeIndex());
        return nameSb.toString();
    }
}
