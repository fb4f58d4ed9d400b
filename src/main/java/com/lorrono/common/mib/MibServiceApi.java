package com.lorrono.common.mib;

import org.snmp4j.smi.OID;

/**
 * Translates between MIB object names and their OIDs.
 */
public interface MibServiceApi {

    /**
     * @param name an object name, plain ("sysName") or qualified by its MIB ("SNMPv2-MIB.sysName")
     * @return its OID, or null when no loaded MIB defines it
     */
    OID getOID(String name);

    /**
     * @return the name of the object with exactly this OID, or null
     */
    String getObjectName(OID oid);
}
