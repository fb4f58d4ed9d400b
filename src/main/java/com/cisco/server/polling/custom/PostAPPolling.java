/*
 * Writes two kinds of per-run statistics records once network polling ends, each stamped with the
 * run's start time. For each interface type in ifTypeArray it runs the named query
 * rrmPolledApStatsQuery with fixed power-level and admin-status parameters. It turns every
 * six-column row into an RrmPolledApStats record and adds it through ConfigurationService. It then
 * runs the downRadioInterfaces query and adds one RadioOperationalStats record per returned MAC
 * address and slot. Failures in either pass are logged and never rethrown, so one bad row or query
 * does not stop the rest.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.report.RadioOperationalStats;
import com.cisco.server.managedobjects.rrmdashboard.RrmPolledApStats;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;
import com.cisco.server.services.ConfigurationService;

import java.util.Date;
import java.util.List;
import java.util.Properties;

public class PostAPPolling implements PostNetworkJavaCallIf {
	/**
	 * Named query whose rows each hold six Integer columns; it is filled from the IFTYPE,
	 * POWERLEVEL and ADMSTATUS parameters set below.
	 */
	String RRM_POLLED_AP_STATS = "rrmPolledApStatsQuery";

	/**
	 * One named query is run per value, in this order, and each value is also copied onto every
	 * record built from its rows.
	 */
	int[] ifTypeArray = { 2, 1 };

	/**
	 * Sent as the powerLevel query parameter for every interface type.
	 */
	int MAX_POWER = 1;

	String IFTYPE = "ifType";
	String POWERLEVEL = "powerLevel";
	String ADMSTATUS = "admStatus";

	/**
	 * Neither unit nor data is read. unitRunStartTime stamps every record written, so all rows
	 * from one run share one event time.
	 */
	public void invoke(PollUnit unit, long unitRunStartTime, List data) throws Exception {

		long start = System.currentTimeMillis();
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostAPPolling Data aggregation started at", new Date(start));

		ConfigurationService service = ConfigurationService.getInstance();

		for (int i = 0; i < ifTypeArray.length; i++) {

			// A fresh Properties is built on each pass, so one interface type's parameters never
			// carry over into the next; admStatus is fixed at 1.
			Properties params = new Properties();

			params.put(IFTYPE, ifTypeArray[i]);
			params.put(POWERLEVEL, MAX_POWER);
			params.put(ADMSTATUS, 1);

			try {
				List<Object[]> rrmStatsList = service.getObjectsByNamedQuery(RRM_POLLED_AP_STATS, params);

				if (rrmStatsList != null) {
					for (int j = 0; j < rrmStatsList.size(); j++) {
						Object[] current = rrmStatsList.get(j);

						// rowIndex starts at -1 so each pre-increment reads columns 0 through 5 in
						// turn: previous max power level, its count, current max power level, its
						// count, radio count, total radio count.
						int rowIndex = -1;
						// These casts and unboxings sit outside the inner try. A short row or a
						// null column therefore goes to the outer catch and ends the remaining
						// rows for this interface type, while the next type is still queried.
						int previousPowerLevelMax = (Integer) current[++rowIndex];
						int previousPowerLevelCount = (Integer) current[++rowIndex];
						int powerLevelMax = (Integer) current[++rowIndex];
						int powerLevelCount = (Integer) current[++rowIndex];
						int radioCount = (Integer) current[++rowIndex];
						int totalRadioCount = (Integer) current[++rowIndex];

						RrmPolledApStats rrmPolledApStats = new RrmPolledApStats();

						rrmPolledApStats.setIfType(ifTypeArray[i]);
						rrmPolledApStats.setPrevPowerLevel(previousPowerLevelMax);
						rrmPolledApStats.setPrevPowerLevelCount(previousPowerLevelCount);
						rrmPolledApStats.setPowerLevel(powerLevelMax);
						rrmPolledApStats.setPowerLevelCount(powerLevelCount);
						rrmPolledApStats.setRadioCount(radioCount);
						rrmPolledApStats.setTotalRadioCount(totalRadioCount);
						rrmPolledApStats.setEventTime(unitRunStartTime);
						// A failed insert is logged and the loop moves on to the next row, so one
						// rejected record does not drop the rest.
						try {
							AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "PostApPolling Adding Stats Record");
							service.addObject(rrmPolledApStats);
						} catch (InternalException ie) {
							AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "PostAPPolling InternalException adding stats", ie.getMessage());
							AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PostAPPolling", "InternalException adding stats", ie);

						} catch (DuplicateObjectException doe) {
							AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "PostAPPolling DuplicateObjectException adding stats", doe.getMessage());
							AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PostAPPolling", "DuplicateObjectException adding stats", doe);

						} catch (ValidationException ve) {
							AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "PostAPPolling ValidationException adding stats", ve.getMessage());
							AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PostAPPolling", "ValidationException adding stats", ve);

						} catch (Exception ex) {
							AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "PostAPPolling Exception adding stats", ex.getMessage());
							AesLogImpl.getInstance().throwing(ex);
						}

					}
				}
			} catch (InternalException ie) {
				// Query failures are logged here instead of rethrown, so the remaining interface
				// types and the down-radio pass still run.
				AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PostAPPolling", "invoke", ie);
				AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "InternalException in PostAPPolling", "invoke ", ie.getMessage());
			} catch (Exception ex) {
				AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception in PostAPPolling", "invoke ", ex.getMessage());
				AesLogImpl.getInstance().throwing(ex);

			}

		}

		// Runs after all interface types, whatever their outcome, with an empty parameter set.
		try {
			List<Object[]> downRadioList = service.getObjectsByNamedQuery("downRadioInterfaces", new Properties());

			if (downRadioList != null) {

				for (int i = 0; i < downRadioList.size(); i++) {
					Object[] current = downRadioList.get(i);

					// Column 0 is read as the AP's MAC address String and column 1 as the slot id
					// Integer.
					int rowIndex = -1;
					String macAddress = (String) current[++rowIndex];
					int slotId = (Integer) current[++rowIndex];

					RadioOperationalStats radioStats = new RadioOperationalStats();
					radioStats.setEventTime(unitRunStartTime);
					radioStats.setMacAddress(macAddress);
					radioStats.setSlotId(slotId);
					// Every row gets the same fixed status value of 1, and the record is
					// identified by MAC, slot and the run's start time.
					radioStats.setDot11OperStatus(1);
					try {
						AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "PostApPolling Adding Radio Down Stat for: ", macAddress, " slotId: ", slotId);
						service.addObject(radioStats);
					} catch (InternalException ie) {
						// Insert failures in this pass are only traced, not logged as errors, and
						// the loop continues with the next radio.
						AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "PostAPPolling InternalException adding radio down stat for: ", macAddress, " slotId: ", slotId, " ", ie.getMessage());
					} catch (DuplicateObjectException doe) {
						AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "PostAPPolling DuplicateObjectException adding radio down stat for: ", macAddress, " slotId: ", slotId, " ", doe.getMessage());
					} catch (ValidationException ve) {
						AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "PostAPPolling ValidationException adding stat for: ", macAddress, " slotId: ", slotId, " ", ve.getMessage());
					} catch (Exception ex) {
						AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "PostAPPolling Exception adding stat for: ", macAddress, " slotId: ", slotId, " ", ex.getMessage());
					}

				}

			}

		} catch (InternalException ie) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "PostAPPolling", "invoke radio down", ie);
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "InternalException in PostAPPolling", "invoke radio down ", ie.getMessage());

		} catch (Exception ex) {
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception in PostAPPolling", "invoke radio down ", ex.getMessage());
			AesLogImpl.getInstance().throwing(ex);

		}

		// The elapsed time covers both passes, measured from the start time captured before the
		// first query.
		long end = System.currentTimeMillis();

		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostAPPolling Data aggregation end. Total time ", String.valueOf(end - start));

	}

}
