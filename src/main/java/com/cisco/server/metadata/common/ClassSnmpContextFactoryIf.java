package com.cisco.server.metadata.common;

import java.util.Map;

/**
 * Creates the SNMP context of a class from key attribute values or from an object.
 */
public interface ClassSnmpContextFactoryIf {

    public ClassSnmpContextNameIf getContextFromAttributes(Map<String, Object> attributes);

    public ClassSnmpContextNameIf getContextFromObject(Object obj);
}
