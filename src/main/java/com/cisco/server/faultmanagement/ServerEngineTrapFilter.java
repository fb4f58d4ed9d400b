/*
 * Handles LOCATION_NOTIFY traps by handing them to
 * ServerEngineEventHelper.handleLocationNotifyTrap and returning its result as the event. The
 * constructor registers the helper's trap parameters first. The filter keeps no batch state, takes
 * no locks and is not exclusive.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.persistence.util.TransactionQueryCache;

import java.util.Collection;

public class ServerEngineTrapFilter implements TrapFilter {
	private static final String[] HANDLED_TRAP_TYPES = { "LOCATION_NOTIFY" };

	public ServerEngineTrapFilter() {
	  ServerEngineEventHelper.TrapParameters.register();
	}

	public String[] getHandledTrapTypes() {
	  return HANDLED_TRAP_TYPES;
	}

	public Object createBatchInfo() {
	  return null;
	}

	public boolean isExclusive() {
	  return false;
	}

	public boolean requiresLocks() {
	  return false;
	}

	public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache attrCache, Object batchInfo) throws Exception {
	  return null;
	}

	public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache attrCache, Object batchInfo) throws Exception {
	  // batchInfo is not passed on, and the helper's return value, null included, goes back
	  // unchanged.
	  return ServerEngineEventHelper.handleLocationNotifyTrap(trapType, pduInfo, attrCache);
	}
}
