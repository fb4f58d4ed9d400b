package com.cisco.server.events;

import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.Collection;

/**
 * A filter turns received traps of the types it handles into NmsEvents. TrapHandler calls it on
 * its handler thread: first computeLockObjects (when requiresLocks is true) in a transaction of
 * its own, then handleTrap in the batch's processing transaction.
 */
public interface TrapFilter {

    /**
     * The trap types (as given by TrapTypesRepository) this filter handles.
     */
    String[] getHandledTrapTypes();

    /**
     * Per-trap state shared by computeLockObjects and handleTrap of one trap, or null.
     */
    Object createBatchInfo();

    /**
     * True when a batch holding this filter's traps must run under the global lock.
     */
    boolean isExclusive();

    /**
     * True when computeLockObjects must be called before handleTrap.
     */
    boolean requiresLocks();

    /**
     * The objects to lock while the trap is handled, or null for none.
     */
    Collection<?> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo,
                                     TransactionQueryCache cache, Object batchInfo) throws Exception;

    /**
     * Handles one trap; returns an NmsEvent, a Collection of NmsEvents, or null.
     */
    Object handleTrap(String trapType, ReceivedPDUInfo pduInfo,
                      TransactionQueryCache cache, Object batchInfo) throws Exception;
}
