package com.cisco.server.metadata.common;

/**
 * An SNMP context (e.g. a VLAN) that an object of a class is read from or
 * written to on the device.
 */
public interface ClassSnmpContextNameIf {

    /** The SNMPv1/v2c community string to use for this context */
    public String getCommunityString(String communityIn);

    /** The SNMPv3 context name of this context */
    public String getSNMPv3ContextName();

    /** Store the context values into the given object */
    public void setContextToObject(Object obj);

    /** True if the attribute is part of the context rather than of the table index */
    public boolean isContextAttribute(String attributeName);

    /** Number of attributes that make up the context */
    public int numContextAttributes();
}
