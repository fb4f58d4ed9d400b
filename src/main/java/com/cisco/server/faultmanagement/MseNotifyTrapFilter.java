/*
 * Trap filter that claims only the "MSE_NOTIFY" trap type and passes each such trap to
 * MseNotifyEventHelper.handleMseNotifyTrap. The constructor registers the helper's parameter
 * class, so this happens before this instance's handleTrap can run.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.Collection;

public class MseNotifyTrapFilter implements TrapFilter {

	private final static String[] HANDLED_TRAP_TYPES = new String[] { "MSE_NOTIFY" };

	public MseNotifyTrapFilter() {

		MseNotifyEventHelper.TrapParameters.register();
	}

	public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo,
			TransactionQueryCache queryCache, Object batchInfo) throws Exception {
		// Returns null, and requiresLocks returns false, so no lock objects are computed for these
		// traps.
		return null;
	}

	public Object createBatchInfo() {
		return null;
	}

	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}

	public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache queryCache,
			Object batchInfo) throws Exception {
		// The batch info argument is not passed on; createBatchInfo returns null for it anyway.
		return MseNotifyEventHelper.handleMseNotifyTrap(trapType, pduInfo, queryCache);

	}

	public boolean isExclusive() {
		return false;
	}

	public boolean requiresLocks() {
		return false;
	}

}
