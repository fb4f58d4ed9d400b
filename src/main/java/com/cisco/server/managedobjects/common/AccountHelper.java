/*
 * Looks up a Partition by its name. It asks ConfigurationService for every Partition whose
 * PARTITION_NAME property equals the name, then keeps the first match. Every failure turns into
 * null, so callers cannot tell "no such partition" from "lookup failed".
 */
package com.cisco.server.managedobjects.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Look-ups of the account data (partitions) of the operators.
 */
public class AccountHelper
{
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private AccountHelper()
    {
    }

    /** The partition of the given name, null if there is none */
    public static Partition getPartitionByName(String partitionName)
    {
        // A null name returns at once and skips the store query.
        if (partitionName == null) {
            return null;
        }
        Map properties = new HashMap();
        properties.put(Partition.PARTITION_NAME, partitionName);
        try {
            List partitions = ConfigurationService.getInstance().getObjectsByProperties(Partition.CLASSNAME, properties);
            // When several partitions share the name, the first one the query returns wins.
            return partitions.isEmpty() ? null : (Partition) partitions.get(0);
        } catch (Exception e) {
            // Any exception is logged and swallowed, never passed on to the caller.
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "AccountHelper", "getPartitionByName", e);
            return null;
        }
    }
}
