/*
 * Turns radio transmit-power and channel-change traps from a controller into RRMEvents and writes
 * the new values back to the stored radio interface. computeLockObjects must run first: it fills
 * the LradIfDynamicUpdatesTrapParameters batch object from the trap's variable bindings and
 * returns the radio MAC as the lock key. handleTrap later reads those same parameters without
 * filling them again, resolves the switch and radio, sets the shared event fields, then branches
 * on the trap id to build localized message and help text and save the change. A channel change
 * also copies the latest LradIfStats row with the new channel and refreshes 802.11n settings read
 * live from the device.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.events.RRMEvents;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfDot11n;
import com.cisco.server.managedobjects.report.LradIfStats;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.util.ResourceSupportUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

// Handles transmit power and channel change traps sent for radio interfaces
public class LradIfDynamicUpdatesTrapFilter implements TrapFilter, TrapConstants, SeverityConstants {

	/**
	 * The two trap ids this filter accepts; handleTrap compares against exactly these strings and
	 * returns null for any other id.
	 */
	private static final String[] HANDLED_TRAP_TYPES = { "LRADIF_CURRENT_TXPOWER_CHANGED",
			"LRADIF_CURRENT_CHANNEL_CHANGED" };

	/**
	 * Tag passed to the logger by updateLradIfDot11n.
	 */
	private static final String CLASSNAME = "LradIfDynamicUpdatesTrapFilter";
	/**
	 * Switches whose product version compares at or above this value are read and written through
	 * the channelBW attribute; older ones through channelBandwidth.
	 */
	private static final String PROD_VERSION = "5.1.85.0";

	private static final String LRADIF_CURRENT_CHANNEL_CHANGED_REVISED = "LRADIF_CURRENT_CHANNEL_CHANGED_REVISED";
	private static final String REASON_NONE = "RRM_REASON_NONE";
	private static final int REASON_NONE_MASK = 0x0000;
	/**
	 * Each mask is one bit of the trap's reason code, and prepareReasonString joins the texts of
	 * every set bit: 0x01 signal, 0x02 noise, 0x04 interference, 0x08 load, 0x10 radar.
	 */
	private static final String REASON_SIGNAL = "RRM_REASON_SIGNAL";
	private static final int REASON_SIGNAL_MASK = 0x0001;
	private static final String REASON_NOISE = "RRM_REASON_NOISE";
	private static final int REASON_NOISE_MASK = 0x0002;
	private static final String REASON_INTERFERENCE = "RRM_REASON_INTERFERENCE";
	private static final int REASON_INTERFERENCE_MASK = 0x0004;
	private static final String REASON_LOAD = "RRM_REASON_LOAD";
	private static final int REASON_LOAD_MASK = 0x0008;
	private static final String REASON_RADAR = "RRM_REASON_RADAR";
	private static final int REASON_RADAR_MASK = 0x0010;
	/**
	 * All five reason bits set (31); prepareReasonString rejects any larger code.
	 */
	private static final int MAX_REASON_CODE = 0x001F;
	/**
	 * Stored on the event in place of any reason code above 31.
	 */
	private static final int BAD_REASON_CODE = -1;

	/**
	 * Calls the parameters class's static register each time a filter instance is built.
	 */
	public LradIfDynamicUpdatesTrapFilter() {
		LradIfDynamicUpdatesTrapParameters.register();
	}

	public String[] getHandledTrapTypes() {
		return HANDLED_TRAP_TYPES;
	}

	/**
	 * A fresh parameters object for each batch; the same object comes back as batchInfo to
	 * computeLockObjects and then to handleTrap.
	 */
	public Object createBatchInfo() {
		return new LradIfDynamicUpdatesTrapParameters();
	}

	public boolean isExclusive() {
		return false;
	}

	public boolean requiresLocks() {
		return true;
	}

	/**
	 * Fills batchInfo from the trap's variable bindings and returns a one-element lock list
	 * holding the radio MAC, or null when the trap carries no MAC. This is the only place the
	 * parameters are populated, so handleTrap depends on it having run on the same batchInfo.
	 */
	public Collection<Object> computeLockObjects(String name, ReceivedPDUInfo pduInfo, TransactionQueryCache cache,
			Object batchInfo) throws Exception {
		// The parameters from the trap get placed in the batchInfo object...
		Vector variableBindings = pduInfo.getPdu().getVariableBindings();

		LradIfDynamicUpdatesTrapParameters parameters = ((LradIfDynamicUpdatesTrapParameters) batchInfo);
		parameters.populate(variableBindings);

		String lradIfExternalKey = parameters.getLradIfMacAddress();
		if (lradIfExternalKey != null) {
			Collection lockObjects = new ArrayList(1);
			lockObjects.add(lradIfExternalKey);
			return lockObjects;
		} else {
			return null;
		}
	}

	/**
	 * Returns the built RRMEvents, or null when the sending switch is unknown, no radio matches
	 * the MAC and slot, or the trap id is not one of the handled types. The radio update is saved
	 * before the event is returned.
	 */
	public Object handleTrap(String trapId, ReceivedPDUInfo pduInfo, TransactionQueryCache cache, Object batchInfo)
			throws Exception {

		RRMEvents events = new RRMEvents();
		String deviceIpAddress = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, cache);
		Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(deviceIpAddress, cache);

		// An unknown switch is only traced, with no event and no database change.
		if (sw == null) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "LradDynUpdateTrap received from unknown switch " + deviceIpAddress);
			return null;
		}
		// The trap receive time becomes the event time and is reused for the RRM receive time, the
		// update event times and the new stats row, so all times tied to this trap agree.
		long eventTimestamp = pduInfo.getReceiveTime();

		events.setEventTime(eventTimestamp);
		events.setNode(deviceIpAddress);
		events.setGeneratedBy("Controller");

		// The parameters from the trap are provided through the batchInfo
		// object...
		LradIfDynamicUpdatesTrapParameters parameters = (LradIfDynamicUpdatesTrapParameters) batchInfo;
		String lradIfExternalKey = parameters.getLradIfMacAddress();
		int slotId = parameters.getBsnAPIfSlotId();
		int txPowerLevel = parameters.getBsnAPIfPhyTxPowerLevel();
		int channelNumber = parameters.getBsnAPChannelNumberTrapVariable();
		int interferenceProfileEnergyBeforeChUpdate = parameters.getBsnInterferenceEnergyBeforeChannelUpdate();
		int interferenceProfileEnergyAfterChUpdate = parameters.getBsnInterferenceEnergyAfterChannelUpdate();
		int previousChannelNumber = parameters.getBsnAPPreviousChannelNumberTrapVariable();
		int reasonCode = parameters.getBsnAPReasonCodeTrapVariable();
		AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "RRM DCA Channel Change Reason code = ", Integer.toString(reasonCode));
		int noiseProfileDbmBeforeChUpdate = parameters.getBsnNoiseBeforeChannelUpdate();
		int noiseProfileDbmAfterChUpdate = parameters.getBsnNoiseAfterChannelUpdate();
		int interferenceProfileUtilPercentBeforeChUpdate = parameters.getBsnInterferenceBeforeChannelUpdate();
		int interferenceProfileUtilPercentAfterChUpdate = parameters.getBsnInterferenceAfterChannelUpdate();

		// Lookup uses both MAC and slot; when nothing matches, control skips to the error log at
		// the end and returns null.
		LradIf lradIf = TrapsHelper.getInstance().getLradIfByMacAddressAndSlotId(lradIfExternalKey, slotId, cache);

		// ifType 2 gives "802.11a", 1 gives "802.11b/g", and any other value keeps the default
		// "802.11a"; the label only feeds the message and help text.
		String ifTypeStr = "802.11a";
		if (lradIf != null) {
			String LradIfName = lradIf.getLradIfName();
			if (lradIf.getIfType() == 2) {
				ifTypeStr = "802.11a";
			} else if (lradIf.getIfType() == 1) {
				ifTypeStr = "802.11b/g";
			}

			events.setPartitionMask(lradIf.getPartitionMask());

			String entityId = lradIf.getExternalKey();

			events.setSource(entityId);
			events.setMacAddressRrm(lradIf.getMacAddress());
			events.setIfTypeRrm(lradIf.getIfType());
			events.setApReasonCodeRrm(reasonCode);

			// Codes beyond the five reason bits are stored as -1, e.g. 40 becomes -1; the message
			// text is still built from the raw code, where prepareReasonString logs an error and
			// falls back to the none text.
			if (reasonCode > 31) {
				events.setApReasonCodeRrm(BAD_REASON_CODE);
			}

			events.setIntfEnergyBeforeChannelRrm(interferenceProfileEnergyBeforeChUpdate);
			events.setIntfEnergyAfterChannelRrm(interferenceProfileEnergyAfterChUpdate);
			events.setNoiseBeforeChannelUpdateRrm(noiseProfileDbmBeforeChUpdate);
			events.setNoiseAfterChannelUpdateRrm(noiseProfileDbmAfterChUpdate);
			events.setIntfBeforeChannelUpdateRrm(interferenceProfileUtilPercentBeforeChUpdate);
			events.setIntfAfterChannelUpdateRrm(interferenceProfileUtilPercentAfterChUpdate);

			Object switching = null;
			List listOfSwitch = sw.getSwitchings();

			// Each Switching overwrites the RF group, so with several entries the last one's
			// network name wins; an empty list sets nothing, and a null list gives "-".
			if (listOfSwitch != null) {
				Iterator it = listOfSwitch.iterator();
				while (it.hasNext()) {
					Switching switchingObj = (Switching) it.next();
					events.setRfGroupRrm(switchingObj.getRfNetworkName());
				}
			} else {
				events.setRfGroupRrm("-");
			}

			events.setRrmEventReceiveTimeRrm(eventTimestamp);

			// Power branch: the message carries radio name, band, new power level and switch IP,
			// and updateLradIfPower then saves the radio.
			if (trapId.equals("LRADIF_CURRENT_TXPOWER_CHANGED")) {
				events.setCategory(CategoryMap.getInstance().getCategory("RADIO_CURRENT_TXPOWER_CHANGED"));
				events.setEntity("CurrentTxPower_" + entityId);
				events.setSeverity(SeverityMap.getInstance().getSeverity("RADIO_CURRENT_TXPOWER_CHANGED"));
				events.setType("RADIO_CURRENT_TXPOWER_CHANGED");
				events.setEventType("LRADIF_CURRENT_TXPOWER_CHANGED");
				String message = ResourceSupportUtil.getFormattedString("AlertMessage",
						"LRADIF_CURRENT_TXPOWER_CHANGED",
						new Object[] { LradIfName, ifTypeStr, String.valueOf(txPowerLevel), deviceIpAddress });

				String help = ResourceSupportUtil.getFormattedString("AlertHelp", "LRADIF_CURRENT_TXPOWER_CHANGED",
						new Object[] { LradIfName, ifTypeStr, String.valueOf(txPowerLevel) });

				events.setSourceDisplayName(lradIf.getObjectName());
				events.setText(message);
				events.setHelp(help);

				AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "RRMEvents-->PowerChangeEvent " + events.getEventTime());

				updateLradIfPower(lradIf, events, txPowerLevel);

			} else if (trapId.equals("LRADIF_CURRENT_CHANNEL_CHANGED")) {

				events.setCategory(CategoryMap.getInstance().getCategory("RADIO_CURRENT_CHANNEL_CHANGED"));
				events.setEntity("CurrentChannel_" + entityId);
				events.setSeverity(SeverityMap.getInstance().getSeverity("RADIO_CURRENT_CHANNEL_CHANGED"));
				events.setType("RADIO_CURRENT_CHANNEL_CHANGED");

				String message = null;
				String help = null;
				String name = null;
				String value = null;
				// A previous channel of 0 selects the shorter template without previous channel,
				// reason, noise or utilization; any other value selects the revised template with
				// twelve arguments. For example, previous channel 36 and reason 0x0A put the noise
				// and load texts, joined by " and ", into the message.
				if (previousChannelNumber == 0) {
					message = ResourceSupportUtil.getFormattedString("AlertMessage", "LRADIF_CURRENT_CHANNEL_CHANGED",
							new Object[] { LradIfName, ifTypeStr, String.valueOf(channelNumber),
									String.valueOf(interferenceProfileEnergyBeforeChUpdate),
									String.valueOf(interferenceProfileEnergyAfterChUpdate), deviceIpAddress });

					help = ResourceSupportUtil.getFormattedString("AlertHelp", "LRADIF_CURRENT_CHANNEL_CHANGED",
							new Object[] { LradIfName, ifTypeStr, String.valueOf(channelNumber),
									String.valueOf(interferenceProfileEnergyBeforeChUpdate),
									String.valueOf(interferenceProfileEnergyAfterChUpdate) });

					events.setEventType("LRADIF_CURRENT_CHANNEL_CHANGED");

					AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "RRMEvents-->ChannelChangeEvent " + events.getEventTime());
				} else {
					String reason = prepareReasonString(reasonCode);
					message = ResourceSupportUtil.getFormattedString("AlertMessage",
							"LRADIF_CURRENT_CHANNEL_CHANGED_REVISED",
							new Object[] { LradIfName, ifTypeStr, String.valueOf(channelNumber),
									String.valueOf(interferenceProfileEnergyBeforeChUpdate),
									String.valueOf(interferenceProfileEnergyAfterChUpdate), deviceIpAddress,
									String.valueOf(previousChannelNumber), reason,
									String.valueOf(noiseProfileDbmBeforeChUpdate),
									String.valueOf(noiseProfileDbmAfterChUpdate),
									String.valueOf(interferenceProfileUtilPercentBeforeChUpdate),
									String.valueOf(interferenceProfileUtilPercentAfterChUpdate) });

					help = ResourceSupportUtil.getFormattedString("AlertHelp",
							"LRADIF_CURRENT_CHANNEL_CHANGED_REVISED",
							new Object[] { LradIfName, ifTypeStr, String.valueOf(channelNumber),
									String.valueOf(interferenceProfileEnergyBeforeChUpdate),
									String.valueOf(interferenceProfileEnergyAfterChUpdate),
									String.valueOf(previousChannelNumber), reason,
									String.valueOf(noiseProfileDbmBeforeChUpdate),
									String.valueOf(noiseProfileDbmAfterChUpdate),
									String.valueOf(interferenceProfileUtilPercentBeforeChUpdate),
									String.valueOf(interferenceProfileUtilPercentAfterChUpdate) });

					events.setEventType("LRADIF_CURRENT_CHANNEL_CHANGED_REVISED");
					AesLogImpl.getInstance()
							.trace1(AesLog.LOG_FAULTS, "RRMEvents-->ChannelChangeRevisedEvent " + events.getEventTime());
				}

				events.setSourceDisplayName(lradIf.getObjectName());
				events.setText(message);
				events.setHelp(help);

				AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "RRMEvents-->ChannelChangeEvent " + events.getEventTime());

				// Order matters: the radio is saved first and its exceptions reach the caller,
				// while the stats row and the 802.11n refresh log their own errors and cannot stop
				// the event from being returned.
				updateLradIf(lradIf, events, channelNumber, previousChannelNumber);
				addChannelChangeStats(lradIf, channelNumber, eventTimestamp);

				updateLradIfDot11n(lradIf, sw);
			} else {
				// Any other trap id yields no event and no update.
				return null;
			}
			AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "RRMEvents-->Entity:" + events.getEntity() + ", Severity:"
					+ events.getSeverity());

			return events;
		}
		// Reached only when no radio matched the MAC and slot.
		AesLogImpl.getInstance().error4(AesLog.LOG_GENERAL,
				"Error while processing DCA Channel Change Trap."
						+ "Could not locate LradIf with mac= ",
				lradIfExternalKey, "  and slotid= ", Integer.toString(slotId));

		return null;
	}

	/**
	 * Builds the localized reason text from the set bits in the fixed order signal, noise,
	 * interference, load, radar, joined by " and ". For 0x0A (0x08 | 0x02) the result is the noise
	 * text, " and ", then the load text.
	 */
	private String prepareReasonString(int reasonCode) {
		StringBuffer sb = new StringBuffer();
		boolean and = false;
		// A code above 31 logs an error and appends nothing, so the fallback below supplies the
		// none text.
		if (reasonCode > MAX_REASON_CODE) {
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
					"Bad reason code for DCA Channel change trap." + " Reason code =", Integer.toString(reasonCode));

		} else {
			if ((reasonCode & REASON_NONE_MASK) != 0) {
				sb.append(ResourceSupportUtil.getString("AlertMessage", "RRM_REASON_NONE"));
				and = true;

			}

			if ((reasonCode & REASON_SIGNAL_MASK) != 0) {
				if (and) {
					sb.append(" and ");
				}
				sb.append(ResourceSupportUtil.getString("AlertMessage", "RRM_REASON_SIGNAL"));
				and = true;
			}

			if ((reasonCode & REASON_NOISE_MASK) != 0) {
				if (and) {
					sb.append(" and ");
				}
				sb.append(ResourceSupportUtil.getString("AlertMessage", "RRM_REASON_NOISE"));
				and = true;
			}

			if ((reasonCode & REASON_INTERFERENCE_MASK) != 0) {
				if (and) {
					sb.append(" and ");
				}
				sb.append(ResourceSupportUtil.getString("AlertMessage", "RRM_REASON_INTERFERENCE"));
				and = true;
			}

			if ((reasonCode & REASON_LOAD_MASK) != 0) {
				if (and) {
					sb.append(" and ");
				}
				sb.append(ResourceSupportUtil.getString("AlertMessage", "RRM_REASON_LOAD"));
				and = true;
			}

			if ((reasonCode & REASON_RADAR_MASK) != 0) {
				if (and) {
					sb.append(" and ");
				}
				sb.append(ResourceSupportUtil.getString("AlertMessage", "RRM_REASON_RADAR"));
				and = true;
			}
		}

		// An empty buffer, from code 0 or a rejected code, gives the RRM_REASON_NONE text.
		String reason =
				sb.length() > 0 ? sb.toString() : ResourceSupportUtil.getString("AlertMessage", "RRM_REASON_NONE");
		return reason;
	}

	/**
	 * The radio's own previous channel is copied from its stored current channel, while the
	 * event's previous channel comes from the trap, so the two can differ. The update time string
	 * uses the server clock at call time in "MMM d hh:mm:ss z" form, not the trap time. Save
	 * exceptions propagate to handleTrap.
	 */
	private void updateLradIf(LradIf lradIf, RRMEvents rrmEvents, int channelNumber, int previousChannelNumber)
			throws InternalException, ObjectNotFoundException, ValidationException, DuplicateObjectException {
		lradIf.setPreviousChannelNumber(lradIf.getChannelNumber());
		rrmEvents.setPreviousChannelNumberRrm(previousChannelNumber);
		lradIf.setChannelNumber(channelNumber);
		rrmEvents.setChannelNumberRrm(channelNumber);
		lradIf.setLastChannelUpdateTime(new SimpleDateFormat("MMM d hh:mm:ss z").format(new Date()));
		rrmEvents.setChannelUpdateEventTimeRrm(rrmEvents.getEventTime());
		ConfigurationService.getInstance().updateObject(lradIf);
	}

	private void updateLradIfPower(LradIf lradIf, RRMEvents rrmEvents, int txPowerLevel) throws InternalException,
			ObjectNotFoundException, ValidationException, DuplicateObjectException {
		lradIf.setPreviousPowerLevel(lradIf.getPowerLevel());
		rrmEvents.setPreviousPowerLevelRrm(lradIf.getPowerLevel());
		lradIf.setPowerLevel(txPowerLevel);
		rrmEvents.setPowerLevelRrm(txPowerLevel);
		lradIf.setLastPowerLevelUpdateTime(new SimpleDateFormat("MMM d hh:mm:ss z").format(new Date()));
		rrmEvents.setPowerUpdateEventTimeRrm(rrmEvents.getEventTime());
		ConfigurationService.getInstance().updateObject(lradIf);
	}

	/**
	 * Runs two queries: the greatest eventTime among this radio's LradIfStats rows, then the row
	 * at that time. The new row copies power, status and all profiles from that row, with the new
	 * channel and the trap's receive time. With no earlier row nothing is added, and any exception
	 * is logged and swallowed.
	 */
	private void addChannelChangeStats(LradIf lradIf, int channelNumber, long eventTime) {
		ConfigurationService configService = ConfigurationService.getInstance();

		try {
			// get the last event time from the db
			QueryCriteria queryCriteria = new QueryCriteria(LradIfStats.class);
			queryCriteria.setExpression(Exprs.eq("macAddress", lradIf.getMacAddress()).and(
					Exprs.eq("slotId", lradIf.getSlotId())));
			queryCriteria.setResultType(Results.property("eventTime").max());

			long lastEventTimeL = -1;

			List results = configService.getPropertiesByQuery(queryCriteria);
			if (results != null && !results.isEmpty()) {
				lastEventTimeL = (Long) results.get(0);
			}

			// The -1 default left unchanged means no stats row exists for this MAC and slot yet.
			if (lastEventTimeL < 0) {
				return;
			}

			// get the latest stats. We have to use remaining values from this
			QueryCriteria queryCriteria2 = new QueryCriteria(LradIfStats.class);
			queryCriteria2.setExpression(Exprs.eq("macAddress", lradIf.getMacAddress())
					.and(Exprs.eq("slotId", lradIf.getSlotId())).and(Exprs.eq("eventTime", lastEventTimeL)));
			LradIfStats latestStats = (LradIfStats) configService.getObjectByKeyQuery(queryCriteria2);

			// If no row is found at the maximum time, nothing is added.
			if (latestStats != null) {
				LradIfStats stats = new LradIfStats();
				stats.setMacAddress(latestStats.getMacAddress());
				stats.setSlotId(latestStats.getSlotId());
				stats.setChannelNumber(channelNumber);
				stats.setPowerLevel(latestStats.getPowerLevel());
				stats.setOperStatus(latestStats.getOperStatus());
				stats.setLoadProfile(latestStats.getLoadProfile());
				stats.setInterferenceProfile(latestStats.getInterferenceProfile());
				stats.setNoiseProfile(latestStats.getNoiseProfile());
				stats.setCoverageProfile(latestStats.getCoverageProfile());
				stats.setEventTime(eventTime);

				AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "Adding LradIfStats for Channel Change event");

				configService.addObject(stats);
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().error(AesLog.LOG_FAULTS, "Error adding LradIfStats", e.getMessage(), "Class:", e.getClass());
		}
	}

	// get 802.11n parameters from device and save to db
	private void updateLradIfDot11n(LradIf lradIf, Switch sw) throws InternalException, ObjectNotFoundException,
			InvalidArgumentException, DeviceUnreachableException, SnmpOperationException {
		// Reads the 802.11n attributes of this one radio from the device and copies them into its
		// first stored LradIfDot11n record, then saves it. Every failure inside is logged with the
		// switch IP and not rethrown.
		ConfigurationService configService = ConfigurationService.getInstance();

		try {
			// An unreachable switch is skipped without a device query.
			if (!sw.getReachable()) {
				return;
			}

			LradIfDot11n dot11nObj = null;

			try {
				// Only the first record is used; an empty list makes get(0) throw, which is logged
				// here, leaving dot11nObj null so the method returns below.
				List ifDot11nList = lradIf.getLradIfDot11ns();
				if (ifDot11nList != null) {
					dot11nObj = (LradIfDot11n) (ifDot11nList.get(0));
				}
			} catch (Exception e) {
				AesLogImpl.getInstance().error(AesLog.LOG_FAULTS, CLASSNAME, "Error getting Dot11n Object from DB", e.getMessage(),
						"Class:", e.getClass());
			}

			if (dot11nObj == null) {
				AesLogImpl.getInstance().error(AesLog.LOG_FAULTS, CLASSNAME, "Dot11n Object not found in DB");
				return;
			}

			List switchList = new ArrayList();
			switchList.add(sw);

			// Same version test is repeated when choosing the attribute to request, to read and to
			// write, so all three stay on the same field.
			final AesVersion COMPARE_VERSION = new AesVersion(PROD_VERSION);
			AesVersion swVersion = new AesVersion(sw.getProductVersion());

			List listOfLradIfs = new ArrayList();
			listOfLradIfs.add(lradIf);
			List listOfClassProperties = new ArrayList();

			ClassProperties classProperties = new ClassProperties("LradIfDot11n");
			classProperties.addAttributeName("macAddress");
			classProperties.addAttributeName("slotId");
			classProperties.addAttributeName("ifType");
			classProperties.addAttributeName("ifType11nCapable");
			if (swVersion.compareTo(COMPARE_VERSION) >= 0) {
				classProperties.addAttributeName("channelBW");
			} else {
				classProperties.addAttributeName("channelBandwidth");
			}

			classProperties.addAttributeName("extensionChannel");
			listOfClassProperties.add(classProperties);

			AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, CLASSNAME, "Fetching Dot11n Object from Device");

			MonitorService monitorService = MonitorService.getInstance();

			List listOfObjectsValuesFromDevice = monitorService.getAttributeValuesOfClassGroupFromDevice(
					listOfLradIfs, listOfClassProperties);
			// No device values means nothing is saved.
			if (listOfObjectsValuesFromDevice == null || listOfObjectsValuesFromDevice.isEmpty()) {
				return;
			}

			for (int i = 0; i < listOfObjectsValuesFromDevice.size(); i++) {
				ObjectValuesFromDevice objectValuesFromDevice = (ObjectValuesFromDevice) listOfObjectsValuesFromDevice
						.get(i);
				// Only entries with status 0 are applied; others are ignored without logging.
				if (objectValuesFromDevice.getStatus() == 0) {
					List listOfClassObjects = objectValuesFromDevice.getClassObjectsList();
					if (listOfClassObjects != null && !listOfClassObjects.isEmpty()) {
						Iterator it = listOfClassObjects.iterator();
						while (it.hasNext()) {
							ClassObjects classObjects = (ClassObjects) it.next();
							if (classObjects.getClassName().equals("LradIfDot11n")) {
								Map attributeValuesMap = classObjects.getAttributeValues();
								if (attributeValuesMap != null && !attributeValuesMap.isEmpty()) {

									// A missing attribute makes the unboxing cast throw, which the
									// outer catch logs, ending the loop before this entry is
									// saved.
									int bandwidth = 0;

									if (swVersion.compareTo(COMPARE_VERSION) >= 0) {
										bandwidth = ((Integer) attributeValuesMap.get("channelBW")).intValue();
									} else {
										bandwidth = ((Integer) attributeValuesMap.get("channelBandwidth")).intValue();
									}

									int extensionChannel = ((Integer) attributeValuesMap.get("extensionChannel"))
											.intValue();

									boolean ifType11nCapable = ((Boolean) attributeValuesMap.get("ifType11nCapable"))
											.booleanValue();

									// A bandwidth or extension channel of 0 or less keeps the
									// stored value, while the 11n-capable flag is always
									// overwritten.
									if (bandwidth > 0) {
										if (swVersion.compareTo(COMPARE_VERSION) >= 0) {
											dot11nObj.setChannelBW(bandwidth);
										} else {
											dot11nObj.setChannelBandwidth(bandwidth);
										}
									}
									if (extensionChannel > 0) {
										dot11nObj.setExtensionChannel(extensionChannel);
									}

									dot11nObj.setIfType11nCapable(ifType11nCapable);

									AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, CLASSNAME, "Updating Dot11n Object. Mac:",
											dot11nObj.getMacAddress(),
											"Slot:", dot11nObj.getSlotId(),
											"BandWidth:(", dot11nObj.getChannelBandwidth(),
											dot11nObj.getChannelBW(), ")",
											"ExtensionChannel", dot11nObj.getExtensionChannel());

									// Saved once for each matching LradIfDot11n entry returned by
									// the device.
									configService.saveObject(dot11nObj);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Device and save errors end here, so handleTrap still returns its event.
			AesLogImpl.getInstance().error(AesLog.LOG_FAULTS, "Error getting LradIfDot11n from device", sw.getDeviceIpAddress(),
					e.getMessage(), "Class:", e.getClass());

		}
	}
}
