/*
 * Turns controller traps about a radio interface's load, noise, interference and coverage checks
 * into stored profile states and alert events. computeLockObjects parses only the AP MAC through
 * TrapLockParameters and returns lock objects. handleTrap parses the full binding list through
 * TrapParameters and finds the radio interface by MAC and slot. It then writes 0 or 1 into that
 * interface's first profile-state record through the configuration service. Finally it builds
 * either an NmsEvent or, for coverage traps, a CoverageHoleEvent with per-client detail. The
 * constructor registers both binder classes before any parsing happens, and a null return means no
 * event is produced.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.events.CoverageHoleEvent;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfProfileStates;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.VariableBinder;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

/**
 * Holds no instance fields, so each call builds its own parameter object and events from local
 * values only.
 */
public class LradIfPerformanceThresholdsTrapFilter implements TrapFilter, TrapConstants,
		SeverityConstants {

	/**
	 * Registers both nested binder classes with VariableBinder before either is used to parse a
	 * trap in computeLockObjects or handleTrap.
	 */
	public LradIfPerformanceThresholdsTrapFilter() {
		TrapLockParameters.register();
		TrapParameters.register();
	}

	/**
	 * handleTrap compares trapType against exactly these strings; any other value leaves the
	 * profile state untouched and yields null.
	 */
	private static final String[] HANDLED_TRAP_TYPES = {
			"LRADIF_LOAD_PROFILE_FAILED", "LRADIF_NOISE_PROFILE_FAILED",
			"LRADIF_INTERFERENCE_PROFILE_FAILED",
			"LRADIF_COVERAGE_PROFILE_FAILED", "LRADIF_LOAD_PROFILE_PASSED",
			"LRADIF_NOISE_PROFILE_PASSED", "LRADIF_INTERFERENCE_PROFILE_PASSED",
			"LRADIF_COVERAGE_PROFILE_PASSED"
	};

	/**
	 * Returns the static array itself rather than a copy, so callers must not modify it.
	 */
	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}

	/**
	 * Neither computeLockObjects nor handleTrap reads batchInfo, so no batch object is needed.
	 */
	public Object createBatchInfo() {
		return null;
	}

	public boolean isExclusive() {
		return false;
	}

	/**
	 * The objects to lock come from computeLockObjects below.
	 */
	public boolean requiresLocks() {
		return true;
	}

	/**
	 * Returns a two-element list: the AP MAC string first, then the constant apStatusUpdateLock
	 * name. When the trap carries no MAC binding the result is null rather than an empty list.
	 */
	public Collection<Object> computeLockObjects(String trapType,
			ReceivedPDUInfo receivedPdu, TransactionQueryCache transCache,
			Object batchInfo) throws Exception {
		// Parse the parameters
		Vector variableBindings = receivedPdu.getPdu().getVariableBindings();
		// The lighter binder records only the MAC, so slot and client bindings are not converted
		// for locking.
		TrapLockParameters parms = new TrapLockParameters(variableBindings);
		String lradIfMacAddress = parms.getLradIfMacAddress();

		if (lradIfMacAddress != null) {

			Collection<Object> lockObjects = new ArrayList<Object>(2);
			lockObjects.add(lradIfMacAddress);
			// The same constant is added for every AP, so all traps handled here share this second
			// lock object regardless of MAC.
			lockObjects.add("apStatusUpdateLock");
			return lockObjects;
		}
		return null;
	}

	/**
	 * Returns null, with no state written, in three cases: no interface matches the MAC and slot,
	 * the interface has no profile-state record, or trapType matches none of the eight handled
	 * names. Load, noise and interference traps fill and return the NmsEvent created at the top.
	 * Coverage traps return a separate CoverageHoleEvent instead, leaving that NmsEvent unused.
	 */
	public Object handleTrap(String trapType, ReceivedPDUInfo receivedPdu,
			TransactionQueryCache transCache, Object batchInfo)
			throws Exception {
		NmsEvent event = new NmsEvent();
		TrapsHelper trapsHelper = TrapsHelper.getInstance();
		// The node from the trap info fills the event node and is the last placeholder of each
		// alert message.
		String node = trapsHelper.getDeviceIpFromTrapInfo(receivedPdu,
				transCache);
		// Time, node and generator are set first so every returned NmsEvent carries them; the
		// coverage branches copy the same three values onto their own event.
		event.setEventTime(receivedPdu.getReceiveTime());
		event.setNode(node);
		event.setGeneratedBy("Controller");

		// Parse the parameters
		Vector variableBindings = receivedPdu.getPdu().getVariableBindings();
		// All values are read out of the binder up front. Ints whose binding is missing stay 0,
		// the slot stays -1, and strings stay null.
		TrapParameters parms = new TrapParameters(variableBindings);
		String lradIfMacAddress = parms.getLradIfMacAddress();
		String bsnAPNameTrapVariable = parms.getBsnAPNameTrapVariable();
		int lradIfSlotId = parms.getLradIfSlotId();
		int bsnAPCoverageThresholdTrapVariable = parms
				.getBsnAPCoverageThresholdTrapVariable();
		int bsnAPCoverageFailedClients = parms
				.getBsnAPCoverageFailedClients();
		int bsnAPCoverageTotalClients = parms.getBsnAPCoverageTotalClients();

		String client1MacAddr = parms.getClient1MacAddr();
		String client2MacAddr = parms.getClient2MacAddr();
		String client3MacAddr = parms.getClient3MacAddr();
		String client4MacAddr = parms.getClient4MacAddr();
		String client5MacAddr = parms.getClient5MacAddr();

		int client1Rssi = parms.getClient1Rssi();
		int client2Rssi = parms.getClient2Rssi();
		int client3Rssi = parms.getClient3Rssi();
		int client4Rssi = parms.getClient4Rssi();
		int client5Rssi = parms.getClient5Rssi();

		int client1Snr = parms.getClient1Snr();
		int client2Snr = parms.getClient2Snr();
		int client3Snr = parms.getClient3Snr();
		int client4Snr = parms.getClient4Snr();
		int client5Snr = parms.getClient5Snr();
		// This is the index of the last accepted client MAC, not a count of bindings; it picks the
		// coverage message template below.
		int numberOfWorstClients = parms.getNumberOfWorstClients();

		// Set up shared values
		// The band name is not used further; 802.11a is assumed.
		LradIf lradIf = trapsHelper.getLradIfByMacAddressAndSlotId(
				lradIfMacAddress, lradIfSlotId, transCache);
		String bandName = "802.11a";
		// Set from the interface type once the interface is found, so it is null only on the path
		// that returns null.
		String strPrefix = null;

		// Do something if we can find the lrad interface
		if (lradIf != null) {
			String ifName = lradIf.getLradIfName();
			strPrefix = lradIf.getIfTypeString();
			// Only the NmsEvent gets the mask here; the coverage branches set it again on their
			// own event.
			event.setPartitionMask(lradIf.getPartitionMask());

			// Now we try to link the profile state object
			LradIfProfileStates lradIfPerfState = null;

			// Only the first profile-state record is updated; any later entries in the list are
			// left as they are.
			if (!lradIf.getLradIfProfileStatess().isEmpty()) {
				lradIfPerfState = (LradIfProfileStates) lradIf
						.getLradIfProfileStatess().get(0);
			}

			// With no state record there is nothing to update, so the trap is dropped without an
			// event.
			if (lradIfPerfState == null) {
				return null;
			}

			// Set the source, which is the externalKey of the radio interface
			String externalKey = lradIf.getExternalKey();
			// externalKey is also the suffix of each entity string, e.g. LoadProfile_ plus the
			// key, which gives FAILED and PASSED events of one check on one radio the same entity.
			event.setSource(externalKey);

			// Various profile traps: FAILED sets the state to 0, PASSED to 1.

			if (trapType.equals("LRADIF_LOAD_PROFILE_FAILED")) {
				// Set the state
				lradIfPerfState.setLoadProfileState(0);
				// The state is persisted before the event is built; a failed update is only
				// logged, so the event is still returned.
				updateProfileStateAndPropagate(lradIfPerfState);

				// Setup the event
				event.setCategory(CategoryMap.getInstance().getCategory(
						"RADIO_LOAD_PROFILE_FAILED"));
				event.setEntity("LoadProfile_" + externalKey);
				// Severity comes from SeverityMap under the same key as the category; the PASSED
				// branches use the fixed value 5 instead.
				event.setSeverity(SeverityMap.getInstance().getSeverity(
						"RADIO_LOAD_PROFILE_FAILED"));
				event.setType("RADIO_LOAD_PROFILE_FAILED");
				// Message placeholders take interface name, type string and node in that order;
				// the help text takes only the first two.
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", "LRADIF_LOAD_PROFILE_FAILED", new Object[] {
								ifName, strPrefix, node });
				event.setSourceDisplayName(lradIf.getObjectName());
				event.setText(message);
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_LOAD_PROFILE_FAILED", new Object[] {
								ifName, strPrefix });
				event.setHelp(help);
			} else if (trapType.equals("LRADIF_NOISE_PROFILE_FAILED")) {
				// Set the state
				lradIfPerfState.setNoiseProfileState(0);
				updateProfileStateAndPropagate(lradIfPerfState);

				// Setup the event
				event.setCategory(CategoryMap.getInstance().getCategory(
						"RADIO_NOISE_PROFILE_FAILED"));
				event.setEntity("NoiseProfile_" + externalKey);
				event.setSeverity(SeverityMap.getInstance().getSeverity(
						"RADIO_NOISE_PROFILE_FAILED"));
				event.setType("RADIO_NOISE_PROFILE_FAILED");
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", "LRADIF_NOISE_PROFILE_FAILED", new Object[] {
								ifName, strPrefix, node });
				event.setSourceDisplayName(lradIf.getObjectName());
				event.setText(message);
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_NOISE_PROFILE_FAILED", new Object[] {
								ifName, strPrefix });
				event.setHelp(help);
			} else if (trapType.equals("LRADIF_INTERFERENCE_PROFILE_FAILED")) {
				// Set the state
				lradIfPerfState
						.setInterferenceProfileState(0);
				updateProfileStateAndPropagate(lradIfPerfState);

				// Setup the event
				event.setCategory(CategoryMap.getInstance().getCategory(
						"RADIO_INTERFERENCE_PROFILE_FAILED"));
				event.setEntity("InterferenceProfile_" + externalKey);
				event.setSeverity(SeverityMap.getInstance().getSeverity(
						"RADIO_INTERFERENCE_PROFILE_FAILED"));
				event.setType("RADIO_INTERFERENCE_PROFILE_FAILED");
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", "LRADIF_INTERFERENCE_PROFILE_FAILED",
						new Object[] { ifName, strPrefix, node });
				event.setSourceDisplayName(lradIf.getObjectName());
				event.setText(message);
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_INTERFERENCE_PROFILE_FAILED",
						new Object[] { ifName, strPrefix });
				event.setHelp(help);
			} else if (trapType.equals("LRADIF_COVERAGE_PROFILE_FAILED")) {
				// Set the state
				lradIfPerfState
						.setCoverageProfileState(0);
				updateProfileStateAndPropagate(lradIfPerfState);
				// Coverage failures carry per-client detail, so a CoverageHoleEvent replaces the
				// NmsEvent and must be given its own time, node, source and generator.
				CoverageHoleEvent coverageHoleEvent = new CoverageHoleEvent();

				coverageHoleEvent.setEventTime(receivedPdu.getReceiveTime());
				coverageHoleEvent.setNode(node);
				coverageHoleEvent.setSource(externalKey);
				coverageHoleEvent.setGeneratedBy("Controller");

				// Setup the event
				coverageHoleEvent
						.setCategory(CategoryMap.getInstance().getCategory(
								"RADIO_COVERAGE_PROFILE_FAILED"));
				coverageHoleEvent.setEntity("CoverageProfile_" + externalKey);
				coverageHoleEvent.setSeverity(SeverityMap.getInstance()
						.getSeverity("RADIO_COVERAGE_PROFILE_FAILED"));
				coverageHoleEvent.setType("RADIO_COVERAGE_PROFILE_FAILED");
				coverageHoleEvent
						.setCoverageThreshold(bsnAPCoverageThresholdTrapVariable);
				coverageHoleEvent.setType("RADIO_COVERAGE_PROFILE_FAILED");
				coverageHoleEvent.setLradMacAddr(lradIfMacAddress);
				coverageHoleEvent.setLradSlotId(lradIfSlotId);
				// The AP name comes from the trap binding here, whereas the PASSED branch uses the
				// interface name.
				coverageHoleEvent.setLradName(bsnAPNameTrapVariable);
				coverageHoleEvent
						.setFailedClients(bsnAPCoverageFailedClients);
				coverageHoleEvent.setTotalClients(bsnAPCoverageTotalClients);

				// Unbound client slots are copied as they are: null for MACs and 0 for RSSI and
				// SNR.
				coverageHoleEvent.setClient1MacAddr(client1MacAddr);
				coverageHoleEvent.setClient2MacAddr(client2MacAddr);
				coverageHoleEvent.setClient3MacAddr(client3MacAddr);
				coverageHoleEvent.setClient4MacAddr(client4MacAddr);
				coverageHoleEvent.setClient5MacAddr(client5MacAddr);

				coverageHoleEvent.setClient1Rssi(client1Rssi);
				coverageHoleEvent.setClient2Rssi(client2Rssi);
				coverageHoleEvent.setClient3Rssi(client3Rssi);
				coverageHoleEvent.setClient4Rssi(client4Rssi);
				coverageHoleEvent.setClient5Rssi(client5Rssi);

				coverageHoleEvent.setClient1Snr(client1Snr);
				coverageHoleEvent.setClient2Snr(client2Snr);
				coverageHoleEvent.setClient3Snr(client3Snr);
				coverageHoleEvent.setClient4Snr(client4Snr);
				coverageHoleEvent.setClient5Snr(client5Snr);

				// All five client triples always sit at fixed positions 6 to 20 of this 21-element
				// array, whatever numberOfWorstClients is. Positions 0 to 5 are AP name, type,
				// node, threshold, failed and total. MAC entries for unbound slots are null.
				Object[] messageObjects = new Object[] {
						bsnAPNameTrapVariable,
						strPrefix,
						node,
						String.valueOf(bsnAPCoverageThresholdTrapVariable),
						String.valueOf(bsnAPCoverageFailedClients),
						String.valueOf(bsnAPCoverageTotalClients),
						client1MacAddr,
						String.valueOf(client1Rssi),
						String.valueOf(client1Snr),
						client2MacAddr,
						String.valueOf(client2Rssi),
						String.valueOf(client2Snr),
						client3MacAddr,
						String.valueOf(client3Rssi),
						String.valueOf(client3Snr),
						client4MacAddr,
						String.valueOf(client4Rssi),
						String.valueOf(client4Snr),
						client5MacAddr,
						String.valueOf(client5Rssi),
						String.valueOf(client5Snr) };

				// numberOfWorstClients picks the template. For example, accepted MACs for
				// instances 1, 2 and 3 bound in that order leave it at 3 and select
				// LRADIF_COVERAGE_PROFILE_FAILED_3. A value of 0, or any value outside 1 to 5,
				// keeps the base key.
				String resourceKey = "LRADIF_COVERAGE_PROFILE_FAILED";
				if (numberOfWorstClients == 1) {
					resourceKey = "LRADIF_COVERAGE_PROFILE_FAILED_1";
				} else if (numberOfWorstClients == 2) {
					resourceKey = "LRADIF_COVERAGE_PROFILE_FAILED_2";
				} else if (numberOfWorstClients == 3) {
					resourceKey = "LRADIF_COVERAGE_PROFILE_FAILED_3";
				} else if (numberOfWorstClients == 4) {
					resourceKey = "LRADIF_COVERAGE_PROFILE_FAILED_4";
				} else if (numberOfWorstClients == 5) {
					resourceKey = "LRADIF_COVERAGE_PROFILE_FAILED_5";
				}
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", resourceKey, messageObjects);

				coverageHoleEvent.setSourceDisplayName(lradIf.getObjectName());
				coverageHoleEvent.setText(message);
				// The help text takes the AP MAC where the message takes the node, and carries no
				// client details.
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_COVERAGE_PROFILE_FAILED",
						new Object[] { bsnAPNameTrapVariable, strPrefix,
								lradIfMacAddress,
								String.valueOf(bsnAPCoverageThresholdTrapVariable),
								String.valueOf(bsnAPCoverageFailedClients),
								String.valueOf(bsnAPCoverageTotalClients) });
				coverageHoleEvent.setHelp(help);
				coverageHoleEvent
						.setPartitionMask(lradIf.getPartitionMask());
				// Returned directly, so the NmsEvent built at the top is discarded for this trap.
				return coverageHoleEvent;
			} else if (trapType.equals("LRADIF_LOAD_PROFILE_PASSED")) {
				// Set the state
				lradIfPerfState.setLoadProfileState(1);
				// Same persistence step as the failure branch, with the state set to 1.
				updateProfileStateAndPropagate(lradIfPerfState);

				// Setup the event
				event.setCategory(CategoryMap.getInstance().getCategory(
						"RADIO_LOAD_PROFILE_FAILED"));
				event.setEntity("LoadProfile_" + externalKey);
				// PASSED traps reuse the FAILED category, type and entity. They differ only in the
				// fixed severity 5 and in the PASSED message and help keys.
				event.setSeverity(SEVERITY_CLEAR);
				event.setType("RADIO_LOAD_PROFILE_FAILED");
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", "LRADIF_LOAD_PROFILE_PASSED",
						new Object[] { ifName, strPrefix, node });
				event.setSourceDisplayName(lradIf.getObjectName());
				event.setText(message);
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_LOAD_PROFILE_PASSED", new Object[] {
								ifName, strPrefix });
				event.setHelp(help);
			} else if (trapType.equals("LRADIF_NOISE_PROFILE_PASSED")) {
				// Set the state
				lradIfPerfState.setNoiseProfileState(1);
				updateProfileStateAndPropagate(lradIfPerfState);

				// Setup the event
				event.setCategory(CategoryMap.getInstance().getCategory(
						"RADIO_NOISE_PROFILE_FAILED"));
				event.setEntity("NoiseProfile_" + externalKey);
				event.setSeverity(SEVERITY_CLEAR);
				event.setType("RADIO_NOISE_PROFILE_FAILED");
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", "LRADIF_NOISE_PROFILE_PASSED",
						new Object[] { ifName, strPrefix, node });
				event.setSourceDisplayName(lradIf.getObjectName());
				event.setText(message);
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_NOISE_PROFILE_PASSED",
						new Object[] { ifName, strPrefix });
				event.setHelp(help);
			} else if (trapType.equals("LRADIF_INTERFERENCE_PROFILE_PASSED")) {
				// Set the state
				lradIfPerfState
						.setInterferenceProfileState(1);
				updateProfileStateAndPropagate(lradIfPerfState);

				// Setup the event
				event.setCategory(CategoryMap.getInstance().getCategory(
						"RADIO_INTERFERENCE_PROFILE_FAILED"));
				event.setEntity("InterferenceProfile_" + externalKey);
				event.setSeverity(SEVERITY_CLEAR);
				event.setType("RADIO_INTERFERENCE_PROFILE_FAILED");
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", "LRADIF_INTERFERENCE_PROFILE_PASSED",
						new Object[] { ifName, strPrefix, node });
				event.setSourceDisplayName(lradIf.getObjectName());
				event.setText(message);
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_INTERFERENCE_PROFILE_PASSED",
						new Object[] { ifName, strPrefix });
				event.setHelp(help);
			} else if (trapType.equals("LRADIF_COVERAGE_PROFILE_PASSED")) {
				// Set the state
				lradIfPerfState
						.setCoverageProfileState(1);
				updateProfileStateAndPropagate(lradIfPerfState);
				// As for a coverage failure, a separate CoverageHoleEvent is returned, but it
				// carries no client detail and no failed or total counts.
				CoverageHoleEvent coverageHoleEvent = new CoverageHoleEvent();

				coverageHoleEvent.setEventTime(receivedPdu.getReceiveTime());
				coverageHoleEvent.setNode(node);
				coverageHoleEvent.setSource(externalKey);
				coverageHoleEvent.setGeneratedBy("Controller");

				// Setup the event
				coverageHoleEvent
						.setCategory(CategoryMap.getInstance().getCategory(
								"RADIO_COVERAGE_PROFILE_FAILED"));
				coverageHoleEvent.setEntity("CoverageProfile_" + externalKey);
				coverageHoleEvent.setSeverity(SEVERITY_CLEAR);
				coverageHoleEvent.setType("RADIO_COVERAGE_PROFILE_FAILED");
				coverageHoleEvent
						.setCoverageThreshold(bsnAPCoverageThresholdTrapVariable);
				coverageHoleEvent.setLradMacAddr(lradIfMacAddress);
				coverageHoleEvent.setLradSlotId(lradIfSlotId);
				// Uses the interface name rather than the AP name bound from the trap.
				coverageHoleEvent.setLradName(ifName);

				// Unlike the failure case there is a single template, taking only interface name,
				// type and node.
				String message = ResourceSupportUtil.getFormattedString(
						"AlertMessage", "LRADIF_COVERAGE_PROFILE_PASSED",
						new Object[] { ifName, strPrefix, node });

				coverageHoleEvent.setSourceDisplayName(lradIf.getObjectName());
				coverageHoleEvent.setText(message);
				String help = ResourceSupportUtil.getFormattedString(
						"AlertHelp", "LRADIF_COVERAGE_PROFILE_PASSED",
						new Object[] { ifName, strPrefix });
				coverageHoleEvent.setHelp(help);
				coverageHoleEvent
						.setPartitionMask(lradIf.getPartitionMask());
				return coverageHoleEvent;
			} else {
				// Unrecognized trap type: the profile state is untouched and no event is produced.
				return null;
			}
		} else {
			// No interface matches this MAC and slot, so there is nothing to update or report.
			return null;
		}

		// Reached only by the load, noise and interference branches, both FAILED and PASSED.
		return event;
	}

	/**
	 * Persists the changed state through the configuration service. An exception from the update
	 * is passed to AesLogImpl.throwing and not rethrown, so handleTrap goes on to build the event.
	 */
	private void updateProfileStateAndPropagate(LradIfProfileStates radioPerfState)
			throws ObjectNotFoundException, InternalException {
		try {
			ConfigurationService.getInstance().updateObject(radioPerfState);
		} catch (Exception e) {
			AesLogImpl ali = AesLogImpl.getInstance();
			ali.throwing(AesLog.LOG_STATUS_POLL,
					"LradIfPerformanceThresholdsTrapFilter",
					"updateProfileStateAndPropagate", e);
		}
	}

	// Helper class for just grabbing the MAC address
	public static class TrapLockParameters extends VariableBinder {

		/**
		 * Called from the filter constructor so this binder class is registered before use.
		 */
		public static void register() {
			registerClass(TrapLockParameters.class);
		}

		private String lradIfMacAddress;

		/**
		 * populate fills lradIfMacAddress through the bind methods below. The field stays null
		 * when the trap carries neither MAC binding, which makes computeLockObjects return null.
		 */
		public TrapLockParameters(List variableBindings)
				throws InternalException {
			populate(variableBindings, true);
		}

		public String getLradIfMacAddress() {
			return lradIfMacAddress;
		}

		/**
		 * Both MAC bindings set the same field; when both are present, the one bound last wins.
		 */
		public void bindBsnAPDot3MacAddress(OID instance, Variable variable,
				int on) {
			lradIfMacAddress = SnmpHelper.getInstance()
					.getMacAddressFromSnmpVar(variable);
		}

		public void bindBsnAPMacAddrTrapVariable(OID instance,
				Variable variable, int on) {
			lradIfMacAddress = SnmpHelper.getInstance()
					.getMacAddressFromSnmpVar(variable);
		}
	}

	// Helper class for parsing out various pieces of information from the trap
	// parameters
	public static class TrapParameters extends VariableBinder {

		public static void register() {
			registerClass(TrapParameters.class);
		}

		private String lradIfMacAddress;
		/**
		 * -1 marks a slot that no binding supplied; handleTrap still passes it to the interface
		 * lookup.
		 */
		private int lradIfSlotId = -1;
		private String bsnAPNameTrapVariable;
		// Coverage holes
		private int bsnAPCoverageThresholdTrapVariable;
		private int bsnAPCoverageFailedClients;
		private int bsnAPCoverageTotalClients;

		/**
		 * Set by bindBsnClientMacAddr and 0 when no client MAC was accepted; see that method for
		 * how it changes.
		 */
		private int numberOfWorstClients;
		private String client1MacAddr;
		private String client2MacAddr;
		private String client3MacAddr;
		private String client4MacAddr;
		private String client5MacAddr;
		private int client1Rssi;
		private int client2Rssi;
		private int client3Rssi;
		private int client4Rssi;
		private int client5Rssi;
		private int client1Snr;
		private int client2Snr;
		private int client3Snr;
		private int client4Snr;
		private int client5Snr;

		public int getBsnAPCoverageFailedClients() {
			return bsnAPCoverageFailedClients;
		}

		public void bindBsnAPCoverageFailedClients(OID instance,
				Variable variable, int on) {
			// toInt converts the SNMP value directly; the threshold and total bindings follow the
			// same pattern.
			this.bsnAPCoverageFailedClients = variable.toInt();
		}

		public int getBsnAPCoverageThresholdTrapVariable() {
			return bsnAPCoverageThresholdTrapVariable;
		}

		public void bindBsnAPCoverageThresholdTrapVariable(OID instance,
				Variable variable, int on) {
			this.bsnAPCoverageThresholdTrapVariable = variable.toInt();
		}

		public int getBsnAPCoverageTotalClients() {
			return bsnAPCoverageTotalClients;
		}

		public void bindBsnAPCoverageTotalClients(OID instance,
				Variable variable, int on) {
			this.bsnAPCoverageTotalClients = variable.toInt();
		}

		public String getBsnAPNameTrapVariable() {
			return bsnAPNameTrapVariable;
		}

		public void bindBsnAPNameTrapVariable(OID instance,
				Variable variable, int on) {
			// Converted as a display string, unlike the MAC bindings, which go through the MAC
			// conversion.
			bsnAPNameTrapVariable = SnmpHelper.getInstance()
					.getDisplayStringFromSnmpVar(variable);
		}

		public String getClient1MacAddr() {
			return client1MacAddr;
		}

		public int getClient1Rssi() {
			return client1Rssi;
		}

		public int getClient1Snr() {
			return client1Snr;
		}

		public String getClient2MacAddr() {
			return client2MacAddr;
		}

		public int getClient2Rssi() {
			return client2Rssi;
		}

		public int getClient2Snr() {
			return client2Snr;
		}

		public String getClient3MacAddr() {
			return client3MacAddr;
		}

		public int getClient3Rssi() {
			return client3Rssi;
		}

		public int getClient3Snr() {
			return client3Snr;
		}

		public String getClient4MacAddr() {
			return client4MacAddr;
		}

		public int getClient4Rssi() {
			return client4Rssi;
		}

		public int getClient4Snr() {
			return client4Snr;
		}

		public String getClient5MacAddr() {
			return client5MacAddr;
		}

		public int getClient5Rssi() {
			return client5Rssi;
		}

		public int getClient5Snr() {
			return client5Snr;
		}

		public String getLradIfMacAddress() {
			return lradIfMacAddress;
		}

		public int getLradIfSlotId() {
			return lradIfSlotId;
		}

		public int getNumberOfWorstClients() {
			return numberOfWorstClients;
		}

		/**
		 * Calls the one-argument populate, whereas TrapLockParameters passes true as a second
		 * argument.
		 */
		public TrapParameters(List variableBindings) throws InternalException {
			populate(variableBindings);
		}

		public void bindBsnAPDot3MacAddress(OID instance, Variable variable,
				int on) {
			lradIfMacAddress = SnmpHelper.getInstance()
					.getMacAddressFromSnmpVar(variable);
		}

		/**
		 * Two bindings feed lradIfSlotId; whichever is processed last decides the slot used for
		 * the lookup.
		 */
		public void bindBsnAPIfSlotId(OID instance, Variable variable, int on) {
			lradIfSlotId = variable.toInt();
		}

		public void bindBsnAPMacAddrTrapVariable(OID instance,
				Variable variable, int on) {
			lradIfMacAddress = SnmpHelper.getInstance()
					.getMacAddressFromSnmpVar(variable);
		}

		public void bindBsnAPSlotIdTrapVariable(OID instance, Variable variable,
				int on) {
			lradIfSlotId = variable.toInt();
		}

		/**
		 * The last OID sub-identifier picks the client slot, 1 to 5, and other indexes are
		 * ignored. numberOfWorstClients is overwritten with the slot index rather than
		 * incremented, so it equals the index of the last accepted MAC. Slots 1, 2, 3 bound in
		 * that order give 3, while an order ending with slot 2 gives 2.
		 */
		public void bindBsnClientMacAddr(OID instance, Variable variable, int on) {
			String macAddr = SnmpHelper.getInstance()
					.getMacAddressFromSnmpVar(variable);
			// An all-zero MAC leaves the slot null and the count unchanged. An empty instance is
			// rejected before last() is read.
			if (macAddr.equals("00:00:00:00:00:00") || instance.size() <= 0) {
				return;
			}

			switch (instance.last()) {
			case 1:
				client1MacAddr = macAddr;
				numberOfWorstClients = 1;
				break;
			case 2:
				client2MacAddr = macAddr;
				numberOfWorstClients = 2;
				break;
			case 3:
				client3MacAddr = macAddr;
				numberOfWorstClients = 3;
				break;
			case 4:
				client4MacAddr = macAddr;
				numberOfWorstClients = 4;
				break;
			case 5:
				client5MacAddr = macAddr;
				numberOfWorstClients = 5;
				break;
			default:
				break;
			}
		}

		/**
		 * RSSI values follow the same 1 to 5 slot rule but are stored even when zero, and do not
		 * touch numberOfWorstClients.
		 */
		public void bindBsnClientRssi(OID instance, Variable variable, int on) {
			int value = variable.toInt();
			if (instance.size() <= 0) {
				return;
			}

			switch (instance.last()) {
			case 1:
				client1Rssi = value;
				break;
			case 2:
				client2Rssi = value;
				break;
			case 3:
				client3Rssi = value;
				break;
			case 4:
				client4Rssi = value;
				break;
			case 5:
				client5Rssi = value;
				break;
			default:
				break;
			}
		}

		/**
		 * Same slot mapping as RSSI; a slot with an SNR but no accepted MAC keeps its value and is
		 * still copied into the coverage event.
		 */
		public void bindBsnClientSnr(OID instance, Variable variable, int on) {
			int value = variable.toInt();
			if (instance.size() <= 0) {
				return;
			}

			switch (instance.last()) {
			case 1:
				client1Snr = value;
				break;
			case 2:
				client2Snr = value;
				break;
			case 3:
				client3Snr = value;
				break;
			case 4:
				client4Snr = value;
				break;
			case 5:
				client5Snr = value;
				break;
			default:
				break;
			}
		}
	}
}
