/*
 * Refreshes the chosen DCA-related object types on a switch through the discovery service, inside
 * one transaction, with one query cache shared by all refreshes. Failures are logged, not
 * rethrown, so callers get no sign that a refresh failed.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.PersistenceService;

import java.util.EnumSet;

public class DCAConfigHelper {
	
	/**
	 * REFRESH_ALL covers all three types; REFRESH_CONFIG_AND_COUNTRY leaves out RRM configuration.
	 */
	public static final EnumSet<RefreshTypes> REFRESH_ALL = EnumSet.allOf(RefreshTypes.class);
	public static final EnumSet<RefreshTypes> REFRESH_CONFIG_AND_COUNTRY =
		EnumSet.of(RefreshTypes.DCA_CONFIG, RefreshTypes.COUNTRY_DCA);

	// Refresh a given switch for the requested DCA configuration object types
	// within a single transaction.
	public static void refreshDCAConfigObjects(Switch deviceObj, EnumSet<RefreshTypes> typesToRefresh) {
		
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Refreshing DCA Configuration");
		
		UserTransaction ut = null;
		// Now perform the refresh of the objects
		try {
			ut = PersistenceService.getInstance().beginTransaction("DCAConfigHelper.refreshDCAConfigObjects");
			// The cache is tied to this transaction and shared by every refreshClass call below.
			TransactionQueryCache cache = new TransactionQueryCache(ut);
				   
			// Refresh the DCA configuration on the switch
			if (typesToRefresh.contains(RefreshTypes.DCA_CONFIG)) {
				// The refreshes run in the order DCA config, country DCA, RRM config, and an
				// exception in one skips the rest.
				DiscoveryService.getInstance().refreshClass(
					DCAConfig.CLASSNAME, deviceObj.getSnmpProperties(), deviceObj, true, cache);
			}
					
			// Refresh Country DCA Configuration objects
			if (typesToRefresh.contains(RefreshTypes.COUNTRY_DCA)) {
				DiscoveryService.getInstance().refreshClass(
					CountryDCA.CLASSNAME, deviceObj.getSnmpProperties(), deviceObj, true, cache);
			}
			
			// Refresh RRM Configuration objects
			if (typesToRefresh.contains(RefreshTypes.RRM_CONFIG)) {
				DiscoveryService.getInstance().refreshClass(
					"RrmConfig", deviceObj.getSnmpProperties(), deviceObj, true, cache);
			}
		} catch (Exception e ) {
			
			// Any exception is logged here and not passed to the caller, including one from
			// starting the transaction.
			AesLogImpl.getInstance().throwing(e);
			AesLogImpl.getInstance().error5(AesLog.LOG_GENERAL, "Failed to Refresh DCA configuration for Controller ",
											   deviceObj.getDeviceIpAddress(),
											   " due to \"", e, "\"");
		} finally {
			// ut stays null when beginTransaction fails, so end is called only on a transaction
			// that started. A failure in end is logged as well.
			if (ut != null) {
				try {
					ut.end();
				} catch (Exception e2 ) {
					
					AesLogImpl.getInstance().throwing(e2);
				}
			}
		}
	}
	
	public static enum RefreshTypes { DCA_CONFIG, COUNTRY_DCA, RRM_CONFIG };
	
}
