package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceObjectNoCreationException;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.MediationErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.mediation.CreateObject;
import com.cisco.server.mediation.DeleteObject;
import com.cisco.server.mediation.GetMultiAttributes;
import com.cisco.server.mediation.GetObject;
import com.cisco.server.mediation.GetSysObjectId;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.mediation.ModifyObject;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.mediation.WalkMatching;
import com.cisco.server.mediation.WalkTable;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;
import com.cisco.server.metadata.common.ClassSnmpMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.util.WCSPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.snmp4j.DefaultTimeoutModel;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TimeoutModel;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.log.Log4jLogFactory;
import org.snmp4j.log.LogFactory;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The MediationService provides the API to find and manage Managed Objects on
 * network devices.
 * <p>
 * Exceptions: As a general rule, if an operation or a getXXX method fails,
 * including partial success of operations that might span multiple objects and
 * multiple managed objects types, an exception is thrown. It is assumed (under
 * normal operating conditions) that such behavior reflects that the underlying
 * store is corrupt and needs correction to continue. Under exceptional
 * conditions (such as a very bad network connection between the server and
 * device), operations may fail repeatedly, and then succeed in later
 * attempts.
 * </p>
 * <p>
 * The exceptions thrown by the MediationService are {@link ObjectNotFoundException},
 * {@link DeviceUnreachableException} and {@link IllegalArgumentException}
 * </P>
 *
 */
public class MediationService implements CommonErrorCodes, MediationErrorCodes,
		MediationConstants {
	private static final long MILLIS_PER_SECOND = 1000L;

	private final static String MEDIATION_SERVICE = "MediationService";

	private static final String DEBUG_ENABLED = "DebugEnabled";
	private static final boolean DEFAULT_DEBUG_ENABLED = false;
	
	/**
	 * Read only from the bundle at startup. No setter changes it at run time.
	 */
	private static final String SERIALIZE_REQUESTS = "SerializeRequests";
	private static final boolean DEFAULT_SERIALIZE_REQUESTS = true;

	private static final String PREF_ROOT = "services/MediationService/";

	private static final String TRACE_DISPLAY_VALUES = PREF_ROOT + "TraceDisplayValues";
	private static final boolean DEFAULT_TRACE_VALUES = false;

	private static final String BACKOFF_ALGORITHM = PREF_ROOT + "BackoffAlgorithm";

	private static final String BACKOFF_EXPONENTIAL_STR = "exponential";
	private static final TimeoutModel BACKOFF_EXPONENTIAL_MODEL = new TimeoutModel() {
		public long getRetryTimeout(int retryCount, int lastRequest, long timeout) {
			// The retry timeout doubles on each retry and is capped at maxRetryTimeout. With a
			// 2000 ms base and the default 60000 ms cap, retries 0..6 wait 2000, 4000, 8000,
			// 16000, 32000, 60000 and 60000 ms.
			long value = timeout * (1L << retryCount);
			// maxRetryTimeout is read at call time from the static field set in
			// readSnmpParameters, so this shared model follows that setting.
			return (value < maxRetryTimeout) ? value : maxRetryTimeout;
		}
		public long getRequestTimeout(int numRetries, long timeout) {
			long result = 0L;
			// The loop runs from 0 to numRetries inclusive, once per attempt. With 2 retries and a
			// 2000 ms base that is 2000 + 4000 + 8000 = 14000 ms. The model passes numRetries as
			// lastRequest but does not use it.
			for (int i = 0; i <= numRetries; i++) {
				result += getRetryTimeout(i, numRetries, timeout);
			}
			return result;
		}
	};

	private static final String BACKOFF_FLAT_STR = "flat";
	/**
	 * SNMP4J's default model gives every attempt the same timeout. With 2000 ms and 2 retries the
	 * request may take 3 × 2000 = 6000 ms.
	 */
	private static final TimeoutModel BACKOFF_FLAT_MODEL = new DefaultTimeoutModel();

	private static final String DEFAULT_BACKOFF_STR = BACKOFF_EXPONENTIAL_STR;

	private static final String USE_REACHABILITY_PARAMETERS = PREF_ROOT + "UseReachabilityParameters";
	private static final boolean DEFAULT_USE_REACHABILITY_PARAMETERS = true;

	/**
	 * Property name that specifies device reachability retries.
	 */
	private static final String DEVICE_REACHABILITY_RETRIES = PREF_ROOT + "DeviceReachabilityRetries";
	private static final int DEFAULT_REACHABILITY_RETRIES = 2;

	/**
	 * Property name that specifies device reachability timeout in seconds.
	 */
	private static final String DEVICE_REACHABILITY_TIMEOUT = PREF_ROOT + "DeviceReachabilityTimeout";
	private static final int DEFAULT_REACHABILITY_TIMEOUT = 2;

	private static final String MAX_GET_VARBINDS_PER_PDU = PREF_ROOT + "MaxVarBindsPerPDU";
	private static final int DEFAULT_MAX_GET_VARBINDS_PER_PDU = 30;

	private static final String MAX_SET_VARBINDS_PER_PDU = PREF_ROOT + "MaxSetVarBindsPerPDU";
	private static final int DEFAULT_MAX_SET_VARBINDS_PER_PDU = 50;

	private static final String MAX_ROWS_PER_TABLE = PREF_ROOT + "MaxRowsPerTable";
	private static final int DEFAULT_MAX_ROWS_PER_TABLE = 40000;

	/**
	 * This is a bundle key, not a preference. It also serves as the prefix for per-class keys such
	 * as "MaxRepetitions.<className>".
	 */
	private static final String MAX_REPETITIONS = "MaxRepetitions";
	private static final int DEFAULT_MAX_REPETITIONS = 10;

	private static final String WLAN_TIMEOUT_MSECS_PER_AP = "WlanTimeoutMsecsPerAP";
	private static final int DEFAULT_WLAN_TIMEOUT_MSECS_PER_AP = 50;

	private static final String MAX_RETRY_TIMEOUT = "MaxRetryTimeout";
	private static final int DEFAULT_MAX_RETRY_TIMEOUT = 60;

	/**
	 * Versions are compared case-sensitively against exactly this string.
	 */
	private static final String SNMP_V3 = "v3";

	/**
	 * Loaded at class initialisation. A missing bundle fails loading of this class.
	 */
	private static final ResourceBundle configuredSnmpParams = ResourceBundle
			.getBundle("com.cisco.server.resources.SnmpParameters");

	private Snmp snmp = null;
	private USM usm = null;
	private MPv3 mpv3 = null;

	/**
	 * Whether to serialize SNMP requests to the same agent.
	 */
	private boolean serializeRequests;
	
	/**
	 * Backoff algorithm to use for SNMP requests: cache the name (for preference saving).
	 */

	private String backoffAlgorithm;

	/**
	 * Boolean property that specifies whether to use additional parameters for SNMP GetRequests
	 * used to test device reachability.  True by default.
	 */
	private boolean useReachabilityParameters;

	/**
	 * Device reachability retries.  Stored as field for
	 * faster access during regular operation.
	 */
	private int deviceReachabilityRetries;

	/**
	 * Device reachability timeout in seconds. Stored as field for faster access during
	 * regular operation. In contrast to the Target.getTimeout/setTimeout deviceReachabiltyTimeout
	 * is in seconds.
	 */
	private int deviceReachabilityTimeout;

	/**
	 * Max varbinds to use in a single SNMP Get PDU.
	 */
	private int maxGetVarBindsPerPdu;

	/**
	 * Max varbinds to use in a single SNMP Set PDU.
	 */
	private int maxSetVarBindsPerPdu;

	/**
	 * Number of rows to allow for a WalkTable, to get out of loop due to
	 * badly-behaved devices that think they should repeat forever
	 */
	private int maxRowsPerTable;

	private int maxRepetitions;
	/**
	 * Filled only at startup from the bundle and read by getMaxRepetitionsForClass; no setter
	 * changes it.
	 */
	private final Map<String, Integer> classToMaxReps = new HashMap<String, Integer>();

	/**
	 * Static because the static exponential timeout model reads it. Held in milliseconds.
	 */
	private static long maxRetryTimeout;
	private static int wlanTimeoutMsecsPerAP;

	/**
	 * Guards creation of the single MediationService instance.
	 */
	private static final Object initMonitor = new Object();
	/**
	 * Length of a passphrase required by SNMP4J
	 */
	private static final int SNMP4J_MIN_PASSPHRASE = 8;

	/**
	 * Lock object prefix to use when locking on the target of an SNMP request.
	 * This is to serialize SNMP requests being sent to the same agent.
	 */
	private static final String TARGET_LOCK_PREFIX = "SNMPTargetLock:";

	private static volatile MediationService instance = null;

	/**
	 * Return the MediationService instance, waiting until it has been
	 * created via {@link #createInstance()}.
	 *
	 * @return The MediationService.
	 */
	public static MediationService getInstance() {
		// This first check runs without the monitor. Once the instance exists, callers return
		// without locking.
		if (instance == null) {
			synchronized (initMonitor) {
				// The loop re-checks instance after every wake-up, so a spurious wake-up or one
				// without a created instance goes back to waiting.
				while (instance == null) {
					try {
						// An interrupt is logged and the wait goes on. getInstance returns only
						// after createInstance has set instance.
						initMonitor.wait();
					}
					catch (InterruptedException e) {
						AesLogImpl.getInstance().throwing(e);
					}
				}
			}
		}

		return instance;
	}

	/**
	 * Create the MediationService instance and wake up any callers waiting
	 * in {@link #getInstance()}.
	 *
	 * @throws InternalException if the initialization failed.
	 */
	public static void createInstance() throws InternalException {
		synchronized (initMonitor) {
			// If the constructor throws, instance keeps its old value and no waiter is notified.
			instance = new MediationService();
			// notifyAll runs while holding the monitor, so waiters see instance set as soon as
			// they reacquire it.
			initMonitor.notifyAll();
		}
	}

	/**
	 * Close the SNMP routines and port.
	 */
	public static void cleanUp() {
		synchronized (initMonitor) {
			if (null != instance) {
				AesLogImpl.getInstance().info1(AesLog.LOG_SNMP_MED,
						"Closing Mediation Service");

				try {
					// The instance reference is kept after closing, so getInstance still returns
					// this object.
					instance.closeSnmp();
				}
				catch (Exception ignore) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED,
							"MediationService", "cleanUp", ignore);
					// ignore during shutdown
				}
			}
		}
	}

	/**
	 * Initializes the service.
	 *
	 * @throws InternalException
	 */
	protected MediationService() throws InternalException {
		AesLogImpl.getInstance().info1(AesLog.LOG_SNMP_MED,
				"Initializing Mediation Service");

		try {
			// Read from the SnmpParameters bundle before Snmp is created, so SNMP4J logging goes
			// through Log4j from the start.
			if (readBooleanParameter(DEBUG_ENABLED, DEFAULT_DEBUG_ENABLED)) {
				LogFactory.setLogFactory(new Log4jLogFactory());
				AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
				"SNMP debug enabled");
			}

			snmp = new Snmp(new DefaultUdpTransportMapping()); // bind to any port
			// The USM gets a freshly generated local engine ID with engine boots 0.
			usm = new USM(SecurityProtocols.getInstance(), new OctetString(
					MPv3.createLocalEngineID()), 0);
			// The USM is registered in the SNMP4J SecurityModels singleton, so it is shared by
			// everything in this JVM that uses that registry.
			SecurityModels.getInstance().addSecurityModel(usm);
			mpv3 = (MPv3) snmp.getMessageProcessingModel(MessageProcessingModel.MPv3);
			// Needs snmp already set, because the chosen timeout model is installed on it.
			readSnmpParameters();
			// listen comes last, so no message is processed before configuration is read.
			snmp.listen();
		}
		catch (IOException ioe) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "MediationService",
					"initialize", ioe);
			// Any I/O failure while binding or listening makes construction fail, and no instance
			// is published.
			throw new InternalException(
					"fatal Exception in initializing MediationService", ioe);
		}
	}

	/**
	 * Initialize members based on stored preference information.
	 */
	private void readSnmpParameters() throws InternalException {
		// Purposefully do not check for nulls because code should know
		// the preferences are there.
		WCSPreferences pref = WCSPreferences.getInstance();
		
		// Preferences use PREF_ROOT keys; DebugEnabled, SerializeRequests, MaxRepetitions and
		// MaxRetryTimeout come from the bundle instead. WlanTimeoutMsecsPerAP is read from
		// preferences, with the bundle value as its default.
		if (pref.getBoolean(TRACE_DISPLAY_VALUES, DEFAULT_TRACE_VALUES)) {
			SnmpHelper.getInstance().setTraceDisplayValues(true);
            AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
                    "Trace display of values enabled");
		}

		backoffAlgorithm = pref.get(BACKOFF_ALGORITHM, DEFAULT_BACKOFF_STR);

		// Have code set from backoff algorithm
		try {

			snmp.setTimeoutModel(getTimeoutModelByName(backoffAlgorithm));
		}
		catch (InternalException e) {
			AesLogImpl.getInstance().throwing(e);
			// An unknown stored name falls back to exponential. The field is reset so the getter
			// reports the model actually installed; the stored preference is left as it was.
			backoffAlgorithm = DEFAULT_BACKOFF_STR;
			snmp.setTimeoutModel(getTimeoutModelByName(backoffAlgorithm));
		}

		useReachabilityParameters =
			pref.getBoolean(USE_REACHABILITY_PARAMETERS, DEFAULT_USE_REACHABILITY_PARAMETERS);
		deviceReachabilityRetries = pref.getInt(DEVICE_REACHABILITY_RETRIES, DEFAULT_REACHABILITY_RETRIES);
		deviceReachabilityTimeout = pref.getInt(DEVICE_REACHABILITY_TIMEOUT, DEFAULT_REACHABILITY_TIMEOUT);

		maxGetVarBindsPerPdu = pref.getInt(MAX_GET_VARBINDS_PER_PDU,
				DEFAULT_MAX_GET_VARBINDS_PER_PDU);

		maxSetVarBindsPerPdu = pref.getInt(MAX_SET_VARBINDS_PER_PDU,
				DEFAULT_MAX_SET_VARBINDS_PER_PDU);

		maxRowsPerTable = pref.getInt(MAX_ROWS_PER_TABLE,
				DEFAULT_MAX_ROWS_PER_TABLE);
		
		serializeRequests = readBooleanParameter(SERIALIZE_REQUESTS, DEFAULT_SERIALIZE_REQUESTS);

		// The global default is needed before per-class lookups fall back to it.
		maxRepetitions = readIntegerParameter(MAX_REPETITIONS,
				DEFAULT_MAX_REPETITIONS);

		// read per-class values prior to possible use if device does not
		// report max-repetitions
		readPerClassMaxReps();

		// set to milliseconds for more convenient use
		maxRetryTimeout = readIntegerParameter(MAX_RETRY_TIMEOUT, DEFAULT_MAX_RETRY_TIMEOUT)
			* MILLIS_PER_SECOND;

		readPerClassMaxReps();

		wlanTimeoutMsecsPerAP = pref.getInt(WLAN_TIMEOUT_MSECS_PER_AP,
				readIntegerParameter(WLAN_TIMEOUT_MSECS_PER_AP,
				DEFAULT_WLAN_TIMEOUT_MSECS_PER_AP));
	}

	/**
	 * Returns the timeout per AP used for WLAN APs.
	 *
	 * @return The timeout per AP in milliseconds.
	 */
	public int getWlanTimeoutMsecsPerAP() {
		return wlanTimeoutMsecsPerAP;
	}

	/**
	 * Sets the timeout per AP used for WLAN APs.
	 *
	 * @param timeoutMsecsPerAP
	 *            The timeout per AP in milliseconds.
	 */
	public void setWlanTimeoutMsecsPerAP(int timeoutMsecsPerAP)
			throws InternalException {
		// Like the other setters, this writes only on a real change. The preference is written
		// before the field, so a failed write leaves the field unchanged.
		if (timeoutMsecsPerAP != getWlanTimeoutMsecsPerAP()) {
			WCSPreferences.getInstance().putInt(WLAN_TIMEOUT_MSECS_PER_AP, timeoutMsecsPerAP);
			wlanTimeoutMsecsPerAP = timeoutMsecsPerAP;
		}
	}

	private int readIntegerParameter(String parameter, int defaultValue) {
		int result = defaultValue;

		try {
			// A missing key (MissingResourceException) or a non-numeric value
			// (NumberFormatException) both leave the default.
			result = Integer.parseInt(configuredSnmpParams
					.getString(parameter));
			AesLogImpl.getInstance().trace4(
					AesLog.LOG_SNMP_MED, "Setting", parameter, "to", Integer
							.toString(result));
		}
		catch (Exception ignore) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, parameter,
					"not specified or malformed");
		}
		return result;
	}

	private boolean readBooleanParameter(String parameter, boolean defaultValue) {
		boolean result = defaultValue;
		try {
			// A present value other than "true" (any case) gives false, not the default. "yes"
			// reads as false.
			result = configuredSnmpParams.getString(parameter)
					.equalsIgnoreCase("true");
			AesLogImpl.getInstance().trace4(
					AesLog.LOG_SNMP_MED, "Setting", parameter, "to", Boolean
							.toString(result));
		}
		catch (Exception ignore) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, parameter,
					"not specified");
		}
		return result;
	}

	/**
	 * Reads per-class MaxRepetitions values from
	 * SnmpParameters.properties, if they exist.
	 */
	private void readPerClassMaxReps() {
		// Only class names already in MetadataRepository at construction time can get a per-class
		// value.
		for (Iterator iter = MetadataRepository.classNameToMetadataList
				.keySet().iterator(); iter.hasNext();) {
			String className = (String) iter.next();
			try {
				// The key looks like "MaxRepetitions.SomeClass". A missing key throws and is
				// caught by the outer handler without logging.
				String key = MAX_REPETITIONS + "." + className;
				String reps = configuredSnmpParams.getString(key);
				try {
					classToMaxReps.put(className, Integer.valueOf(reps));
					AesLogImpl.getInstance().trace4(
							AesLog.LOG_SNMP_MED,
							"Setting MaxRepetitions for", className, "to",
							reps);
				}
				catch (Exception e) {
					// A present but non-numeric value is logged and that class keeps the fallback
					// chain.
					AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
							"Ignoring bad MaxRepetitions for", className);
				}
			}
			catch (Exception ignore) {
				// no per-class value configured
			}
		}
	}

	/**
	 * Return the trace-display-values parameter.
	 *
	 * @return The trace-display-value parameter.
	 */
	public boolean getTraceDisplayValues() {
		return SnmpHelper.getInstance().getTraceDisplayValues();
	}

	/**
	 * Sets the trace-display-value parameter.
	 *
	 * @param traceDisplayValues
	 *            The new trace-display-value parameter.
	 */
	public void setTraceDisplayValues(boolean traceDisplayValues)
			throws InternalException {
		if (traceDisplayValues != getTraceDisplayValues()) {
			WCSPreferences.getInstance().putBoolean(TRACE_DISPLAY_VALUES, traceDisplayValues);
			SnmpHelper.getInstance().setTraceDisplayValues(traceDisplayValues);
		}
	}

	/**
	 * Return the backoff algorithm to be used for the SNMP getRetryTimeout()
	 * method.
	 */
	public String getBackoffAlgorithm() {
		return backoffAlgorithm;
	}

	/**
	 * Sets the backoff algorithm to be used.
	 */
	public void setBackoffAlgorithm(String backoffAlgorithm)
			throws InternalException {
		if (!getBackoffAlgorithm().equals(backoffAlgorithm)) {
			// The name is resolved first, so an unknown or null name throws before anything is
			// persisted or changed.
			TimeoutModel newModel = getTimeoutModelByName(backoffAlgorithm);

			WCSPreferences.getInstance().put(BACKOFF_ALGORITHM, backoffAlgorithm);
			this.backoffAlgorithm = backoffAlgorithm;
			// The new model applies to requests sent after this call.
			snmp.setTimeoutModel(newModel);
		}
	}

	/**
	 * Returns the timeout model structure for a specified algorithm.
	 */
	private static TimeoutModel getTimeoutModelByName(String backoffAlgorithm)
			throws InternalException {
		TimeoutModel result;

		// Names match exactly and case-sensitively. Both models are shared static instances.
		if (BACKOFF_EXPONENTIAL_STR.equals(backoffAlgorithm)) {
			result = BACKOFF_EXPONENTIAL_MODEL;
		}
		else if (BACKOFF_FLAT_STR.equals(backoffAlgorithm)) {
			result = BACKOFF_FLAT_MODEL;
		}
		else {
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
					"Bad backoff algorithm", backoffAlgorithm);
			throw new InternalException("COMMON-1");
		}

		return result;
	}

	/**
	 * Return the setting for whether to use additional parameters for SNMP GetRequests
	 * used to test device reachability.
	 *
	 */
	public boolean getUseReachabilityParameters() {
		return useReachabilityParameters;
	}

	/**
	 * Sets whether to use additional parameters for SNMP GetRequests
	 * used to test device reachability.
	 */
	public void setUseReachabilityParameters(boolean useReachabilityParameters)
			throws InternalException {
		if (useReachabilityParameters != getUseReachabilityParameters()) {
			WCSPreferences.getInstance().putBoolean(USE_REACHABILITY_PARAMETERS,
					useReachabilityParameters);

			this.useReachabilityParameters = useReachabilityParameters;
		}
	}

	/**
	 * Return the device reachability retries.
	 *
	 * @return The device reachability retries.
	 */
	public int getDeviceReachabilityRetries() {
		return deviceReachabilityRetries;
	}

	/**
	 * Sets the device reachability retries.
	 *
	 * @param deviceReachabilityRetries The device reachability retries.
	 */
	public void setDeviceReachabilityRetries(int deviceReachabilityRetries)
			throws InternalException {
		if (deviceReachabilityRetries != getDeviceReachabilityRetries()) {
			WCSPreferences.getInstance().putInt(DEVICE_REACHABILITY_RETRIES, deviceReachabilityRetries);
			this.deviceReachabilityRetries = deviceReachabilityRetries;
		}
	}

	/**
	 * Return the device reachability timeout in seconds.
	 *
	 * @return The device reachability timeout in seconds.
	 */
	public int getDeviceReachabilityTimeout() {
		return deviceReachabilityTimeout;
	}

	/**
	 * Sets the device reachability timeout in seconds.
	 *
	 * @param deviceReachabilityTimeout The device reachability timeout in seconds.
	 */
	public void setDeviceReachabilityTimeout(int deviceReachabilityTimeout)
			throws InternalException {
		if (deviceReachabilityTimeout != getDeviceReachabilityTimeout()) {
			WCSPreferences.getInstance().putInt(DEVICE_REACHABILITY_TIMEOUT, deviceReachabilityTimeout);
			this.deviceReachabilityTimeout = deviceReachabilityTimeout;
		}
	}

	/**
	 * Return the Max varbinds per PDU.
	 *
	 * @return The Max varbinds per PDU
	 */
	public int getMaxGetVarBindsPerPdu() {
		return maxGetVarBindsPerPdu;
	}

	/**
	 * Sets the Max varbinds per PDU.
	 *
	 */
	public void setMaxGetVarBindsPerPdu(int maxGetVarBindsPerPdu)
			throws InternalException {
		if (maxGetVarBindsPerPdu != getMaxGetVarBindsPerPdu()) {
			WCSPreferences.getInstance().putInt(MAX_GET_VARBINDS_PER_PDU, maxGetVarBindsPerPdu);
			this.maxGetVarBindsPerPdu = maxGetVarBindsPerPdu;
		}
	}

	/**
	 * Return the Max varbinds per SNMP Set PDU.
	 *
	 * @return The Max varbinds per SNMP Set PDU
	 */
	public int getMaxSetVarBindsPerPdu() {
		return maxSetVarBindsPerPdu;
	}

	/**
	 * Sets the Max varbinds per SNMP Set PDU.
	 *
	 */
	public void setMaxSetVarBindsPerPdu(int maxSetVarBindsPerPdu)
			throws InternalException {
		if (maxSetVarBindsPerPdu != getMaxSetVarBindsPerPdu()) {
			WCSPreferences.getInstance().putInt(MAX_SET_VARBINDS_PER_PDU, maxSetVarBindsPerPdu);
			this.maxSetVarBindsPerPdu = maxSetVarBindsPerPdu;
		}
	}

	/**
	 * Return the Max Rows Per Table value.
	 *
	 * @return The Max Rows Per Table value
	 */
	public int getMaxRowsPerTable() {
		return maxRowsPerTable;
	}

	/**
	 * Sets the Max Rows Per Table value.
	 *
	 */
	public void setMaxRowsPerTable(int maxRowsPerTable)
			throws InternalException {
		if (maxRowsPerTable != getMaxRowsPerTable()) {
			WCSPreferences.getInstance().putInt(MAX_ROWS_PER_TABLE,	maxRowsPerTable);
			this.maxRowsPerTable = maxRowsPerTable;
		}
	}

	/**
	 * Close the SNMP module.
	 */
	private void closeSnmp() throws IOException {
		snmp.close();
	}

	/**
	 * Add the SNMPv1, SNMPv2c and SNMPv3 message processing models to the dispatcher.
	 */
	public void populateMessageProcessingModels(MessageDispatcher md) {
		// The same model instances are handed to the other dispatcher, so it shares this service's
		// engine ID and USM state.
		md.addMessageProcessingModel(snmp.getMessageProcessingModel(MessageProcessingModel.MPv1));
		md.addMessageProcessingModel(snmp.getMessageProcessingModel(MessageProcessingModel.MPv2c));
		md.addMessageProcessingModel(snmp.getMessageProcessingModel(MessageProcessingModel.MPv3));
	}

	/**
	 * Return an object to lock on that serializes SNMP requests to
	 * the same device.
	 */
	private Object computeLockForTarget(Target target) {
		// Only IP-based target addresses are accepted here; any other Address type fails this
		// cast.
		IpAddress addr = (IpAddress) target.getAddress();
		// The key is the host address alone, without the port. Agents on different ports of the
		// same host therefore share one lock. Two Target objects for the same host produce equal
		// key strings.
		return TARGET_LOCK_PREFIX + addr.getInetAddress().getHostAddress();
	}

	/**
     * Sends snmp pdu to the target. It expects a acknowledgement response for
     * the synchronous call which will be returned in the Response PDU.
     * 
     * @param pdu
     * @param target
     * @return ResponseEvent containing response from the target host or null if no response is
     *         expected.
     * @throws IOException
     */
	public ResponseEvent sendSnmpPDU(PDU pdu, Target target) throws IOException {
    	Thread currentThread = Thread.currentThread();
    	AesObjectLock lockService = AesObjectLock.getInstance();
    	Object targetLock = null;
    	boolean lockAcquired = false;
    	try {
    		if (serializeRequests) {
    			targetLock = computeLockForTarget(target);
    			// With serializing on, every request to one address waits here for the shared
    			// lock. The lock stays held through snmp.send, which is synchronous, so a silent
    			// device holds up all other requests to that address for its full retry sequence.
    			// For example, a 2000 ms timeout with 2 retries under the exponential model waits
    			// 2000 + 4000 + 8000 = 14000 ms.
    			lockService.acquireLock(targetLock, -1L, currentThread, "MediationService.sendSnmpPDU");
    			// Set only after acquireLock returns, so the finally block never frees a lock this
    			// thread did not obtain.
    			lockAcquired = true;
    		}
    		return snmp.send(pdu, target);
    	} catch (AesException e) {
    		AesLogImpl.getInstance().throwing(e);
    		// AesException is wrapped unchecked so that callers only see the IOException from the
    		// signature.
    		throw new RuntimeException(e);
    	} finally {
    		// The lock is freed on every path, including an IOException from send. A failure to
    		// free it is only logged, so it neither replaces the send result nor hides the
    		// exception already in flight.
    		if ((targetLock != null) && lockAcquired) {
    			try {
					lockService.freeLock(targetLock, currentThread);
				} catch (AesException e) {
					AesLogImpl.getInstance().throwing(e);
				}
    		}
    	}
    }

	/**
	 * Creates a new Managed object for a given class in a Device. It takes the
	 * metadata for the classname from the <code>ClassMetadata</code> class
	 * and creates a new entry in the device, it sets all the non null values of
	 * the passed in object
	 *
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the create operation
	 * @param keyAttributesForObjectName
	 *            the list of <code> attribute names </code> which are used
	 *            in the object name for locating the object in the device
	 * @param nonMutableAttributeNames
	 *            the list of non mutable attribute names
	 * @param supportsPartialCreation
	 *            true if doing partial creation is supported
	 * @param supportsNullMib2ValueDeletion
	 *            true if deleting a null value is supported for a mib2 class
	 * @return Returns a Managed Object with value
	 * @throws InvalidArgumentException
	 * @throws SnmpOperationException
	 * @throws DeviceObjectNoCreationException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public DeviceObject createObject(DeviceObject deviceObject,
			SnmpPropertiesIf spi, boolean modifyConfig,
			Collection keyAttributesForObjectName,
			Collection<String> nonMutableAttributeNames,
			boolean supportsPartialCreation, boolean supportsNullMib2ValueDeletion)
			throws DeviceUnreachableException,
			DeviceObjectNoCreationException, IllegalOperationException,
			InvalidArgumentException, SnmpOperationException, InternalException {

		AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "Creating a new Object: ");
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "DeviceObject :",
				deviceObject);

		// Set operations use the properties returned here, not spi. modifyObject and removeObject
		// follow the same rule.
		SnmpPropertiesIf updateSpi = deviceObject.updateSnmpPropertiesForSet(spi);
		return new CreateObject(this, updateSpi, modifyConfig, deviceObject,
				keyAttributesForObjectName, nonMutableAttributeNames,
				supportsPartialCreation, maxSetVarBindsPerPdu,
				supportsNullMib2ValueDeletion).invoke();
	}

	/**
	 * Return the objects snmp metadata to use. If the product version is not
	 * supported, an IllegalArgumentException is thrown.
	 *
	 * @param metaData
	 *            The metadata describing the object.
	 * @param properties
	 *            The object snmp properties containing the version of the
	 *            product.
	 *
	 * @return The metadata to use with the object.
	 */
	public ClassSnmpMetadata findClassSnmpMetadata(ClassMetadata metaData,
			SnmpPropertiesIf properties) {
		String productVersion = properties.getProductVersion();
		ClassSnmpMetadata result =
			(ClassSnmpMetadata) SnmpHelper.getInstance()
					.findSupportedVersion(metaData, productVersion);

		// This is unchecked, so it passes through methods that declare only the service's checked
		// exceptions.
		if (result == null) {
			throw new IllegalArgumentException("Class " + metaData.className
					+ " not supported for switch version " + productVersion);
		}

		return result;
	}

	/**
	 * Get the children of a DeviceObject of a given class.
	 *
	 * @param parentDeviceObject
	 *            parent object
	 * @param className
	 *            the classname of the child objects
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @return list of children objects. Empty list if no child was found
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @throws InternalException
	 */
	public List getChildrenObjects(DeviceObject parentDeviceObject,
			String className, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses)
			throws InternalException, DeviceUnreachableException,
			SnmpOperationException, InvalidArgumentException {
		return getChildrenObjects(parentDeviceObject, className, modifyConfig,
				attributesToPopulate, managedChildClasses, null);
	}

	/**
	 * Return children given a context name.
	 *
	 * @param parentDeviceObject
	 *            parent object
	 * @param className
	 *            the classname of the child objects
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param contextName
	 *            The context name to look in
	 * @return list of children objects. Empty list if no child was found
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @throws InternalException
	 */
	public List getChildrenObjects(DeviceObject parentDeviceObject,
			String className, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses, String contextName)
			throws InternalException, DeviceUnreachableException,
			SnmpOperationException, InvalidArgumentException {

		ClassMetadata childMetadata = MetadataRepository
				.getClassMetadata(className);

		String[] childClassKeyNames = childMetadata.keyAttributeNames;

		String parentClassNameOfChildren = parentDeviceObject
				.getMetadataClassname();
		String[] parentKeyNames = MetadataRepository.getClassMetadata(
				parentClassNameOfChildren).keyAttributeNames;

		// An empty parent key, or a child key shorter than the parent key, cannot form that prefix
		// and is reported as an internal error.
		if ((parentKeyNames == null) || (parentKeyNames.length == 0)
				|| (childClassKeyNames == null)
				|| (childClassKeyNames.length < parentKeyNames.length)) {
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED,
					"Cannot get children objects from device because of bad key info",
					className);
			throw new InternalException("COMMON-1");
		}

		// no matching objects can be found if the parentKeyAttr list is not a
		// prefix of the childClassKeyAttr list.
		for (int i = 0; i < parentKeyNames.length; ++i) {
			// Parent key names must be a leading prefix of the child key names. Parent
			// [deviceIpAddress, cardIndex] fits child [deviceIpAddress, cardIndex, portIndex], but
			// not child [deviceIpAddress, portIndex].
			if (!childClassKeyNames[i].equals(parentKeyNames[i])) {
				AesLogImpl.getInstance()
						.error2(AesLog.LOG_SNMP_MED,
								"Cannot get children objects from device because of bad key info",
								className);
				throw new InternalException("COMMON-1");
			}
		}

		SnmpPropertiesIf parentSnmpProperties = parentDeviceObject
				.getSnmpProperties();

		// A child class the device version does not support gives an empty list, not an exception.
		// Callers cannot tell it from "no children".
		if (!SnmpHelper.getInstance().isClassSupportedInProductVersion(
				childMetadata, parentSnmpProperties)) {
			// Do not throw an exception, just silently ignore the request for
			// child objects.
			return new ArrayList(1);
		}

		// A parent keyed only by deviceIpAddress means the children are top-level tables. Any
		// longer parent key turns into a partial key for a matching walk.
		List retVal;
		// If the parent is keyed only by the device IP address then it is a
		// top-level query.
		if ((parentKeyNames.length == 1)
				&& parentKeyNames[0].equals("deviceIpAddress")) {
			// it is a top-level query; cannot do GetMulti because that requires
			// prior knowledge of children.
			if (childMetadata.isSingletonClassInDevice) {
				// A singleton that is not found gives an empty list rather than
				// ObjectNotFoundException.
				retVal = new ArrayList(1);
				try {
					DeviceObject result = getSingletonObject(className,
							parentSnmpProperties, modifyConfig,
							attributesToPopulate, managedChildClasses);
					retVal.add(result);
				}
				catch (ObjectNotFoundException ignore) {
					// don't add result to retVal.
				}
			}
			else {
				retVal = getAllObjects(className, parentSnmpProperties,
						modifyConfig, attributesToPopulate, managedChildClasses, contextName);
				AesLogImpl.getInstance().trace1(AesLog.LOG_OBJ_MGR,
						"no. of objects in device " + retVal.size());
			}
		}
		else {
			// It is not a top-level query. Do GetMulti behavior.
			Map parentKeyAttrs = new HashMap();
			for (int i = 0; i < parentKeyNames.length; ++i) {
				parentKeyAttrs.put(
					parentKeyNames[i],
					parentDeviceObject.
						getAttributeValue(parentKeyNames[i]));
			}

			// The parent's key values become a partial child key. If the child has no extra key
			// attributes, getAllMatchingObjects does a single Get instead of a walk.
			retVal = getAllMatchingObjects(className, parentKeyAttrs,
					parentSnmpProperties, modifyConfig, attributesToPopulate,
					managedChildClasses, contextName);
		}

		// set the parent of each child
		for (int i = 0; i < retVal.size(); ++i) {
			DeviceObject childDO = (DeviceObject) retVal.get(i);
			// Every returned child gets this parent, whichever path produced it.
			childDO.setParent(parentDeviceObject);
		}

		return retVal;
	}

	/**
	 * Fetch the children of the given managed child classes from the device
	 * and set them on the parent object.
	 *
	 * @param parentDeviceObject
	 *            parent's objects
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the create operation
	 * @param managedChildClasses
	 *            types of children managed objects
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @throws InternalException
	 */
	public void populateChildrenObjects(DeviceObject parentDeviceObject,
			boolean modifyConfig, Collection<String> managedChildClasses)
			throws InternalException, DeviceUnreachableException,
			SnmpOperationException, InvalidArgumentException {
		if (managedChildClasses != null) {
			for (Iterator iter = managedChildClasses.iterator(); iter.hasNext();) {
				String className = (String) iter.next();
				ClassMetadata childMetadata = MetadataRepository
						.getClassMetadata(className);

				// Each listed class replaces that class's children on the parent, with an empty
				// list when none are found. Grandchildren are filled recursively through the child
				// metadata's managedChildClasses. A null managedChildClasses leaves the parent
				// untouched.
				parentDeviceObject.setChildren(className, getChildrenObjects(
						parentDeviceObject, className, modifyConfig,
						childMetadata.getAllFieldNames(),
						childMetadata.managedChildClasses));
			}
		}
	}

	/**
	 * Turn a Collection of DeviceObjects into a Map keyed by the DeviceObjects
	 * key.
	 */
	private Map<List<Object>, DeviceObject> sortDeviceObjectsByKey(
			Collection <? extends DeviceObject> deviceObjects) throws InternalException {

		Map<List<Object>, DeviceObject> result =
			new HashMap<List<Object>, DeviceObject>();

		for (DeviceObject obj : deviceObjects) {
			// When two objects share a key list, the later one replaces the earlier. List keys
			// compare element by element, so value order matters.
			result.put(obj.getKeyValueList(), obj);
		}

		return result;
	}

	/**
	 * Turn a list of DeviceObjects into a Map keyed by their parent keys. It is
	 * assumed that all the parents of the DeviceObjects in the list are of the
	 * same class.
	 */
	private Map<List<Object>, List<DeviceObject>> sortDeviceObjectsByParentKey(
			List deviceObjects, String className) throws InternalException {
		String parentClassName;
		try {
			parentClassName = MetadataUtil.getParentClass(className);
		} catch (ClassNotFoundException e) {
			throw new InternalException("COMMON-1", e);
		}

		ClassMetadata parentMetadata =
			MetadataRepository.getClassMetadata(parentClassName);

		if ((parentMetadata == null)
				|| (parentMetadata.keyAttributeNames == null)
				|| (parentMetadata.keyAttributeNames.length == 0)) {
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
					"Parent of class has no key attrs", className);
			throw new InternalException("COMMON-1");
		}

		Map<List<Object>, List<DeviceObject>> result =
			new HashMap<List<Object>, List<DeviceObject>>();

		// The parent key is read from the child's own attributes. This works because the child key
		// starts with the parent key names, as getChildrenObjects enforces.
		for (DeviceObject obj : (List<DeviceObject>) deviceObjects) {
			// We can use a simple List for the key, since parents
			// are guaranteed to be of the same class
			List<Object> parentKey = new ArrayList<Object>(
					parentMetadata.keyAttributeNames.length);

			// Values are collected in the parent metadata's key order. They line up with
			// sortDeviceObjectsByKey only if the parent's getKeyValueList yields the same values
			// in that order.
			for (String attributeName : parentMetadata.keyAttributeNames) {
				Object value = obj.getAttributeValue(attributeName);
				// A child with a null parent-key value cannot be bucketed, and the whole call
				// fails.
				if (value == null) {
					AesLogImpl.getInstance().error1(
							AesLog.LOG_OBJ_MGR,
							"Key attribute is null");
					throw new InternalException("COMMON-1");
				}
				else {
					parentKey.add(value);
				}
			}

			List<DeviceObject> bucket =
				result.get(parentKey);
			if (bucket == null) {
				bucket = new LinkedList<DeviceObject>();
				result.put(parentKey, bucket);
			}
			bucket.add(obj);
		}

		return result;
	}

	/**
	 * Retrieve all objects of className and then, for each, retrieve children
	 * of childClassName. The children classes are more or less expected to be a
	 * singular family (e.g., All cChassisPort objects for all cChassisCards
	 * retrieved from ChassisCard).
	 */
	private void populateAllChildrenObjects(SnmpPropertiesIf snmpProperties,
			Collection chassisCards,
			String childClassName) throws InternalException,
			DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException {
		ClassMetadata childMetadata = MetadataRepository
				.getClassMetadata(childClassName);
		if (!SnmpHelper.getInstance().isClassSupportedInProductVersion(
				childMetadata, snmpProperties)) {
			return;
		}

		List attributesToPopulate = childMetadata.getAllFieldNames();
		List managedChildClasses = childMetadata.managedChildClasses;
		List childDOs;

		// Get all children at once.
		if (childMetadata.isSingletonClassInDevice) {
			// One fetch collects the children of all parents, instead of one query per parent.
			childDOs = new ArrayList(1);
			try {
				DeviceObject singleton = getSingletonObject(childClassName,
						snmpProperties, false, attributesToPopulate,
						managedChildClasses);
				childDOs.add(singleton);
			}
			catch (ObjectNotFoundException ignore) {
				// do nothing: no objects found.
			}
		}
		else {
			// This overload walks the default context, and child walks never allow config changes.
			childDOs = getAllObjects(childClassName, snmpProperties, false,
					attributesToPopulate, managedChildClasses);
			AesLogImpl.getInstance().trace1(AesLog.LOG_OBJ_MGR,
					"no. of objects in device " + childDOs.size());
		}

		// Consolodate them by their parent keys.
		Map childDOMap = sortDeviceObjectsByParentKey(childDOs, childClassName);
		// The parent objects are keyed the same way so that each parent can find its bucket by key
		// equality.
		Map chassisCardsMap = sortDeviceObjectsByKey(chassisCards);

		// We now have both objects consolodated by their keys. It is time to
		// line them up together.
		for (Iterator iter = chassisCardsMap.entrySet().iterator(); iter
				.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();// key to value mapping
			DeviceObject cCard = (DeviceObject) entry.getValue();
			// Children whose parent key matches no given parent are left unassigned. A parent with
			// no matching bucket gets an empty list.
			List cCardChildren = (List) childDOMap.get(entry.getKey());

			// Create a new list to populate it since the object stored in
			// childDOMap is used to populate more than one chasiscard
			List properListOfCCardChildren = new ArrayList();
			if (cCardChildren != null) {
				for (Iterator cChi = cCardChildren.iterator(); cChi.hasNext();) {
					DeviceObject cChild = (DeviceObject) cChi.next();
					cChild.setParent(cCard);
					properListOfCCardChildren.add(cChild);
				}
			}
			else {
				// create & populate an empty list
				properListOfCCardChildren = new ArrayList(1);
			}

			// This overwrites any children of childClassName the parent already had.
			cCard.setChildren(childClassName, properListOfCCardChildren);
		}
	}

	/**
	 * Read the value of a managed object from a device.
	 *
	 * @param deviceObject
	 *            a skeletal object providing the object name to look up
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @return An completely-populated device object
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws ObjectNotFoundException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */

	public DeviceObject getObject(DeviceObject deviceObject,
			SnmpPropertiesIf spi, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses)
			throws DeviceUnreachableException, ObjectNotFoundException,
			SnmpOperationException, InvalidArgumentException, InternalException {
		String className = deviceObject.getMetadataClassname();

		ClassMetadata classMetaData =
			MetadataRepository.getClassMetadata(className);

		ClassSnmpMetadata snmpMetaData =
			findClassSnmpMetadata(classMetaData, spi);

		// A single Get treats only handleSparseInDevice 2 as sparse. The walk paths also treat 3
		// as sparse, with sparseV2Only set.
		boolean sparse = (snmpMetaData.handleSparseInDevice == 2);

		return internalGetObject(deviceObject, spi, modifyConfig, attributesToPopulate,
				managedChildClasses, sparse, className, classMetaData, snmpMetaData);
	}

	/**
	 * Read the value of a managed object from a device.
	 *
	 * @param deviceObject
	 *      A skeletal object providing the object name to look up.
	 * @param properties
	 *      Properties of the device.
	 * @param modifyConfig
	 *      A flag to indicate if agent side config change is
	 *      allowed during operation.
	 * @param attributesToPopulate
	 *      The attributes to be populated, cannot be null.
	 * @param managedChildClasses
	 *      Managed child classes.
	 * @param sparse
	 *      True to handle this device object through sparse processing.
	 *
	 * @return An completely filled in device object.
	 *
	 * @see #getObject(DeviceObject, SnmpPropertiesIf, boolean, Collection,
	 *      Collection)
	 */
	public DeviceObject getObject(DeviceObject deviceObject,
			SnmpPropertiesIf properties, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses,
			boolean sparse) throws DeviceUnreachableException,
			ObjectNotFoundException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		String className = deviceObject.getMetadataClassname();
		ClassMetadata classMetaData =
			MetadataRepository.getClassMetadata(className);

		return internalGetObject(deviceObject, properties, modifyConfig,
				attributesToPopulate, managedChildClasses, sparse, className,
				classMetaData, findClassSnmpMetadata(classMetaData, properties));

	}

	/**
	 * Get a specific new managed object from a device.  The parameters
	 * are described for the {@link #getObject(DeviceObject, SnmpPropertiesIf,
	 * boolean, Collection, Collection, boolean)} method.  The added parameters
	 * are the additional class information that the caller already knows and hence
	 * need not be looked up here.
	 *
	 * @param className
	 *      The name of the class for the object.
	 * @param classMetaData
	 *      The class metadata of the object.
	 * @param snmpMetaData
	 *     The SNMP class metadata of the object.
	 */
	private DeviceObject internalGetObject(DeviceObject deviceObject,
			SnmpPropertiesIf properties,
			boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses,
			boolean sparse,
			String className,
			ClassMetadata classMetaData,
			ClassSnmpMetadata snmpMetaData)
			throws DeviceUnreachableException, ObjectNotFoundException,
			SnmpOperationException, InvalidArgumentException,
			InternalException {
		DeviceObject result =
			new GetObject(this, properties, modifyConfig, deviceObject,
					className, classMetaData, snmpMetaData,
					attributesToPopulate, maxGetVarBindsPerPdu, sparse).invoke();

		if (result != null) {
			// Children are always fetched with modifyConfig false, whatever the caller passed, and
			// only when an object was returned.
			populateChildrenObjects(result, false, managedChildClasses);
		}

		return result;
	}

	/**
	 * Modify the value of a managed object in a device object while all
	 * mutable attrs are to be written.
	 *
	 * @param deviceObject
	 *            device object to be modified
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config changes are
	 *            allowed
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param isReconcileOperation
	 * @throws IllegalOperationException
	 * @param readOnlyValue
	 *            the read only attribute value
	 * @return Returns the updated Managed Object
	 * @throws InvalidArgumentException
	 * @throws SnmpOperationException
	 * @throws DeviceUnreachableException
	 * @throws ObjectNotFoundException
	 * @SNMP
	 */
	public DeviceObject modifyObject(DeviceObject deviceObject,
			SnmpPropertiesIf spi, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses,
			boolean isReconcileOperation, Object readOnlyValue,
			boolean checkNotInWindowOnSet) throws DeviceUnreachableException,
			ObjectNotFoundException, InvalidArgumentException,
			IllegalOperationException, SnmpOperationException,
			InternalException {
		return modifyObject(deviceObject, spi, modifyConfig,
				attributesToPopulate, managedChildClasses,
				isReconcileOperation, readOnlyValue, checkNotInWindowOnSet,
				true);
	}

	/**
	 * Modify the value of a managed object in a device object with a flag to say whether to write
	 * read-only values or not.
	 *
	 * @param deviceObject
	 *            device object to be modified
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config changes are
	 *            allowed
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param isReconcileOperation
	 * @param readOnlyValue
	 *            the read-only attribute value
	 * @param checkNotInWindowOnSet
     *            True to check in-windowness when doing Sets.
	 * @param writeReadOnlyValues
	 *            whether to write read-only attribute values
	 * @throws IllegalOperationException
	 * @return Returns the updated Managed Object
	 * @throws InvalidArgumentException
	 * @throws SnmpOperationException
	 * @throws DeviceUnreachableException
	 * @throws ObjectNotFoundException
	 * @SNMP
	 */
	public DeviceObject modifyObject(DeviceObject deviceObject,
			SnmpPropertiesIf spi, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses,
			boolean isReconcileOperation, Object readOnlyValue,
			boolean checkNotInWindowOnSet,
			boolean writeReadOnlyValues) throws DeviceUnreachableException,
			ObjectNotFoundException, InvalidArgumentException,
			IllegalOperationException, SnmpOperationException,
			InternalException {
		SnmpPropertiesIf updateSpi = deviceObject.updateSnmpPropertiesForSet(spi);
		return new ModifyObject(this, updateSpi, modifyConfig, deviceObject,
				attributesToPopulate,
				managedChildClasses, isReconcileOperation, readOnlyValue,
				maxSetVarBindsPerPdu, checkNotInWindowOnSet,
				writeReadOnlyValues).invoke();
	}

	/**
	 * Delete a specific managed object from a device.
	 *
	 * @param spi
	 *            the snmp properties of the device.
	 * @param deviceObject
	 *            a skeletal object providing the object name to look up. Once
	 *            the operation has completed, the underlying object should be
	 *            freed and not be re-used.
	 * @param checkNotInWindowOnSet
     *            True to check in-windowness when doing Sets.
	 * @throws IllegalOperationException
	 * @throws ObjectNotFoundException
	 * @throws DeviceUnreachableException
	 * @throws SnmpOperationException
	 * @SNMP
	 */
	public void removeObject(DeviceObject deviceObject, SnmpPropertiesIf spi,
			boolean checkNotInWindowOnSet) throws DeviceUnreachableException,
			IllegalOperationException, ObjectNotFoundException,
			SnmpOperationException, InternalException {
		SnmpPropertiesIf updateSpi = deviceObject.updateSnmpPropertiesForSet(spi);
		new DeleteObject(this, updateSpi, checkNotInWindowOnSet, deviceObject).invoke();
	}

	/**
	 * Return a specific singleton object.  This assumes that the object's fields
	 * do not need setting to specify it; after all, it is a singleton.  If
	 * it cannot be found, then an ObjectNotFound exception is thrown.
	 *
	 * @param className
	 *   The name of the class for the object.
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config changes are allowed
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param sparse
     *            True to handle the object through sparse processing.
	 * @return A device object with attributes populated for the singleton.
	 * @throws ObjectNotFoundException
	 *   If the object cannot be found.
	 */
	public DeviceObject getSingletonObject(String className,
			SnmpPropertiesIf spi, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses,
			boolean sparse)
			throws DeviceUnreachableException, ObjectNotFoundException,
			SnmpOperationException, InvalidArgumentException,
			InternalException {
		return getSingletonObject(className, spi, modifyConfig,
			attributesToPopulate, managedChildClasses, sparse,
				null);
	}

	/**
	 * Return a specific singleton object.  This assumes that the object's fields
	 * do not need setting to specify it; after all, it is a singleton.
	 *
	 * When querying singleton objects from a device with multiple instances,
	 * the context name specifies the instance.
	 *
	 * If it cannot be found, then an ObjectNotFound exception is thrown.
	 *
	 * @param className
	 *   The name of the class for the object.
	 * @param spi
	 *            Properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config changes are
	 *            allowed
	 * @param attributesToPopulate
	 *            The attributes to be populated; cannot be null
	 * @param managedChildClasses
	 * @param sparse
     *            True to handle the object through sparse processing.
	 * @param contextNameIf
     *            The object with the context name to get from Device; null
     *              for default context name.
	 *
	 * @return A device object with attributes populated for the singleton.
	 *
	 * @throws ObjectNotFoundException
	 *   If the object cannot be found.
	 */
	public DeviceObject getSingletonObject(String className,
			SnmpPropertiesIf spi, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses,
			boolean sparse, ClassSnmpContextNameIf contextNameIf)
			throws DeviceUnreachableException, ObjectNotFoundException,
			SnmpOperationException, InvalidArgumentException,
			InternalException {
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "ClassName ", className);

		ClassMetadata classMetaData = MetadataRepository.getClassMetadata(className);
		ClassSnmpMetadata snmpMetaData = findClassSnmpMetadata(classMetaData, spi);

		// A singleton needs no key beyond the device address, plus the context when one is given.
		DeviceObject template =
			SnmpHelper.getInstance().createInstance(
					classMetaData, spi.getDeviceIpAddress(), contextNameIf);

		return internalGetObject(template, spi, modifyConfig,
				attributesToPopulate, managedChildClasses, sparse, className,
				classMetaData, snmpMetaData);
	}

	/**
	 * Return a specific singleton object from the default context.  This assumes
	 * that the object's fields do not need setting to specify it; after all, it
	 * is a singleton.
	 * If it cannot be found, then an ObjectNotFound exception is thrown.
	 *
	 * @param className
	 *   The name of the class for the object.
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config changes are
	 *            allowed
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 *
	 * @throws ObjectNotFoundException
	 *   If the object cannot be found.
	 */
	public DeviceObject getSingletonObject(String className,
			SnmpPropertiesIf spi, boolean modifyConfig,
			Collection attributesToPopulate,
			Collection<String> managedChildClasses)
			throws DeviceUnreachableException, ObjectNotFoundException,
			SnmpOperationException, InvalidArgumentException,
			InternalException {
		// A null context selects the overload that derives sparse from the metadata and uses the
		// default context.
		return getSingletonObject(className, spi, modifyConfig,
				attributesToPopulate, managedChildClasses, (ClassSnmpContextNameIf) null);
	}

	/**
	 * Get a singleton object from a context on the device.
	 *
	 * This assumes that the object's fields
     * do not need setting to specify it; after all, it is a singleton.
     * If it cannot be found, then an ObjectNotFound exception is thrown.
	 * 
	 * @param className
	 *   The Java name of the DeviceObject class.
	 * @param spi
	 *   Properties for the device.
	 * @param modifyConfig
	 *   True to allow config changes.
	 * @param requestedFields
	 *   Names of the Java attributes to populate.
	 * @param children
     *   Java names for the class of any children of the Device Objects that also need
     *   population.
	 * @param contextNameIf
	 *   The object with the device context name to get the singleton from.
	 */
	public DeviceObject getSingletonObject(
			String className,
			SnmpPropertiesIf spi,
			boolean modifyConfig,
			Collection requestedFields,
			Collection<String> children,
			ClassSnmpContextNameIf contextNameIf)
	throws
		DeviceUnreachableException, ObjectNotFoundException,
		SnmpOperationException, InvalidArgumentException,
		InternalException
	{
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "ClassName ", className);

		ClassMetadata classMetaData = MetadataRepository.getClassMetadata(className);
		ClassSnmpMetadata snmpMetaData = findClassSnmpMetadata(classMetaData, spi);

		// This overload derives sparse from the metadata: only 2 means sparse for a Get.
		boolean sparse = (snmpMetaData.handleSparseInDevice == 2);

		DeviceObject template =
			SnmpHelper.getInstance().createInstance(
					classMetaData, spi.getDeviceIpAddress(),
					contextNameIf);
		return internalGetObject(
				template, spi, modifyConfig,
				requestedFields, children,
				sparse, className,
				classMetaData, snmpMetaData);
	}
	
	/**
     * Return the number of repetitions to use in a getBulkRequest.  This
     * algorithm allows various ways of figuring out its value, with the preference
     * order being
     *    (1) User modified value
     *    (2) Device-specific value
     *    (3) Default system value
     *
     * @param ciscoClassName The Java name of the cisco class that
     *   is the beginning of {@link #getAllObjects(String, SnmpPropertiesIf,
     *                                             boolean, Collection,
     *                                             Collection)}
     * @param snmpMetaData The class-specific SNMP metadata; cannot be null.
     *
     * @return The number of repetitions.
     */

	private int getMaxRepetitionsForClass(String ciscoClassName,
			ClassSnmpMetadata snmpMetaData) {
		int result;
		Integer saved = classToMaxReps.get(
				ciscoClassName);

		// A per-class value from the bundle wins, even over a device-specific one. With
		// "MaxRepetitions.X=5", class X uses 5.
		if (saved != null) {
			result = saved.intValue();
		}
		else if (snmpMetaData.deviceMaxRepetitions != -1) {
			result = snmpMetaData.deviceMaxRepetitions;
		}
		else {
			// With neither value set, the global MaxRepetitions applies, 10 unless configured.
			result = maxRepetitions;
		}

		return result;
	}

	/**
	 * Get all objects of ciscoClassName. This is a wrapper with
	 * contextName as an additional parameter which uses the default context.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @return ArrayList of objects
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public List getAllObjects(String ciscoClassName, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		return getAllObjects(ciscoClassName, spi, modifyConfig,
				attributesToPopulate, managedChildClasses, null);
	}

	/**
	 * Get all objects of ciscoClassName.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param contextName
	 *            The context name to look in
	 * @return ArrayList of objects
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public List getAllObjects(String ciscoClassName, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses, String contextName)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		ClassMetadata classMetadata =
			MetadataRepository.getClassMetadata(ciscoClassName);

		ClassSnmpMetadata snmpMetadata =
			findClassSnmpMetadata(classMetadata, spi);

		// For walks, 2 gives sparse=true and sparseV2Only=false. 3 gives both true, and any other
		// value gives both false.
		boolean sparse =
			((snmpMetadata.handleSparseInDevice == 2) ||
			 (snmpMetadata.handleSparseInDevice == 3));

		boolean sparseV2Only =
			(snmpMetadata.handleSparseInDevice == 3);

		WalkTable walkTable =
			new
			WalkTable(this, spi, modifyConfig, ciscoClassName,
					classMetadata, snmpMetadata,
					attributesToPopulate,
					maxGetVarBindsPerPdu,
					maxRowsPerTable,
					getMaxRepetitionsForClass(ciscoClassName, snmpMetadata),
					true, sparse, sparseV2Only, contextName, null);


		// A null result skips child population and is returned as null.
		List retVal = walkTable.invoke();

		// If children were requested then execute as many retrievals as there are class types
		// that are requested
		if (retVal != null && managedChildClasses != null) {
			// Each requested child class costs one extra table fetch for all returned objects, not
			// one per object.
			for (Iterator iter = managedChildClasses.iterator(); iter.hasNext();) {
				String childClassName = (String) iter.next();
				populateAllChildrenObjects(spi, retVal, childClassName);
			}
		}

		return retVal;
	}

	/**
	 * Get all objects of ciscoClassName. The final parameter indicates what
	 * type of sparse handling should take place.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param handleSparseInDevice
	 *            if the table contians sparse data
	 * @return A List of Device Objects
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public List getAllObjects(String ciscoClassName, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses, int handleSparseInDevice)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		return getAllObjects(ciscoClassName, spi, modifyConfig,
				attributesToPopulate, managedChildClasses,
				handleSparseInDevice, null);
	}

	/**
	 * Get all objects of ciscoClassName with the given sparse handling and
	 * context name.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param handleSparseInDevice
	 *            if the table contains sparse data
	 * @param contextName
	 *            The context name to look in
	 * @return A List of Device Objects
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public List getAllObjects(String ciscoClassName, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses, int handleSparseInDevice, String contextName)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		ClassMetadata classMetadata =
			MetadataRepository.getClassMetadata(ciscoClassName);

		ClassSnmpMetadata snmpMetadata =
			findClassSnmpMetadata(classMetadata, spi);

		// The caller's value replaces the metadata's handleSparseInDevice with the same 2/3
		// mapping.
		boolean sparse =
			(handleSparseInDevice == 2) ||
			(handleSparseInDevice == 3);

		boolean sparseV2Only =
			(handleSparseInDevice == 3);

		WalkTable walkTable =
			new
			WalkTable(this, spi, modifyConfig, ciscoClassName,
					classMetadata, snmpMetadata,
					attributesToPopulate, maxGetVarBindsPerPdu, maxRowsPerTable, getMaxRepetitionsForClass(ciscoClassName, snmpMetadata), true, sparse, sparseV2Only,
					contextName, null);
		List retVal = walkTable.invoke();

		// If children were requested then execute as many retrievals as there are class types
		// that are requested
		if (retVal != null && managedChildClasses != null) {
			for (Iterator iter = managedChildClasses.iterator(); iter.hasNext();) {
				String childClassName = (String) iter.next();
				populateAllChildrenObjects(spi, retVal, childClassName);
			}
		}

		return retVal;
	}

	/**
	 * Checks whether KeyAttributesToValuesMap contains all the attributes in
	 * the MIB key of the Managed Object.
	 */
	private boolean containsAllKeys(ClassMetadata classMetadata,
			Map<String, Object> keyAttributesToValuesMap) {
		final String[] keyFieldNames = classMetadata.keyAttributeNames;
		// deviceIpAddress may be missing from the map because it is taken from spi. For a class
		// keyed only by deviceIpAddress, an empty map counts as complete and leads to a single
		// Get.
		for (int i = 0; i < keyFieldNames.length; ++i) {
			// A key attribute missing from the input map is a mismatch,
			// unless it is the device IP address.
			if (!keyAttributesToValuesMap.containsKey(keyFieldNames[i]) &&
					      !keyFieldNames[i].equals("deviceIpAddress")) {
				// Only presence is checked: a key mapped to null still counts as present.
				return false;
			}
		}
		// all keys present in the input map
		return true;
	}

	/**
	 * This method checks if all the other attributes in the input device object
	 * after a GetObject agree with those in the input map.
	 */
	private boolean nonKeyAttributesMatch(DeviceObject deviceObj,
			ClassMetadata classMetadata, Map<String, Object> keyAttributesToValuesMap) throws InternalException {
		String[] keys = classMetadata.keyAttributeNames;
		// Non-key values are compared for whatever entries remain after removing the key names.
		if (!keyAttributesToValuesMap.isEmpty()) {
			/** need to compare the non-key attribute values as well **/
			Map nonKeysMap = new HashMap();
			nonKeysMap.putAll(keyAttributesToValuesMap);
			for (int i = 0; i < keys.length; ++i) {
				nonKeysMap.remove(keys[i]);
			}

			for (Iterator iter = nonKeysMap.entrySet().iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();

				Object fromCaller = entry.getValue();
				Object fromDevice = deviceObj.getAttributeValue(key);

				// A null value matches only null from the device. Otherwise the caller's value's
				// equals decides.
				if ((fromCaller == null && fromDevice != null)
						|| (fromCaller != null && fromDevice == null)
						|| (fromCaller != null && !fromCaller
								.equals(fromDevice))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * This method is used to get one managed object from the device. It should
	 * be used only if all the keys for the object are present in the input map.
	 * It takes the agent context into consideration if present. It stores all
	 * found Device Objects into an ArrayList which is returned.
	 *
	 * @param spi the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @return ArrayList of objects found
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	private List getOneMatchingObject(String ciscoClassName,
			ClassMetadata classMetadata, ClassSnmpMetadata snmpMetadata,
			Map<String, Object> keyAttributesToValuesMap, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses, boolean sparse) throws DeviceUnreachableException,
			SnmpOperationException, InvalidArgumentException, InternalException {

		String deviceIP = spi.getDeviceIpAddress();

		// On this path the context comes from the key values; the contextName argument of
		// getAllMatchingObjects is not used.
		ClassSnmpContextNameIf contextName =
			SnmpHelper.getInstance().getContextFromKeyAttributeValues(snmpMetadata,
					keyAttributesToValuesMap);

		DeviceObject dobj = SnmpHelper.getInstance()
				.createInstance(classMetadata, deviceIP, contextName);

		// deviceIP is passed so the instance's deviceIpAddress key can come from the device
		// properties rather than the map.
		SnmpHelper.getInstance().setMibKeyAttributeValues(dobj,
				keyAttributesToValuesMap, deviceIP, classMetadata,
				classMetadata.keyAttributeNames, contextName);
		AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
				"getAllMatchingObjects has entire device key.  Doing Get: ",
				dobj.getExternalKey());

		List retVal = new ArrayList(1);
		try {
			DeviceObject object = getObject(dobj, spi, modifyConfig,
					attributesToPopulate, managedChildClasses, sparse);

			AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
					"Got object from device.  Checking for non-key-attr match.");
			if (nonKeyAttributesMatch(object, classMetadata,
					keyAttributesToValuesMap)) {
				AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED,
						"Non-key-attrs match.  Returning object.");
				// At most one object is returned. An object that fails the non-key comparison is
				// dropped silently.
				retVal.add(object);
			}
		} catch (ObjectNotFoundException ignore) {
			// A missing object gives an empty list, so "no match" looks the same on the Get and
			// walk paths.
			AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED,
					"ObjectNotFound doing GetObject in getAllMatchingObjects: ",
					dobj.getExternalKey());
		}
		return retVal;
	}

	/**
	 * This is a wrapper with contextName as an additional parameter which uses the default context.
	 * Get Matching objects of ciscoClassName. If all keys are present, do a GetObject. Else do
	 * a WalkMatching.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param keyAttributesToValuesMap
	 *            a map of <code> key attribute names </code> to <code> key
	 *            values </code> for locating matching objects on the device
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @return ArrayList of objects found
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */

	public List getAllMatchingObjects(String ciscoClassName,
			Map<String, Object> keyAttributesToValuesMap, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		return getAllMatchingObjects(ciscoClassName, keyAttributesToValuesMap,
				spi, modifyConfig, attributesToPopulate, managedChildClasses,
				null);
	}

	/**
	 * Get Matching objects of ciscoClassName. If all keys are present, do a
	 * GetObject. Else do a WalkMatching.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param keyAttributesToValuesMap
	 *            a map of <code> key attribute names </code> to <code> key
	 *            values </code> for locating matching objects on the device
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param contextName
	 *            The context name to look in
	 * @return ArrayList of objects found
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public List getAllMatchingObjects(String ciscoClassName,
			Map<String, Object> keyAttributesToValuesMap, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses, String contextName)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		ClassMetadata classMetadata =
			MetadataRepository.getClassMetadata(ciscoClassName);

		ClassSnmpMetadata snmpMetadata =
			findClassSnmpMetadata(classMetadata, spi);

		boolean sparse =
			(snmpMetadata.handleSparseInDevice == 2) ||
			(snmpMetadata.handleSparseInDevice == 3);

		boolean sparseV2Only =
			(snmpMetadata.handleSparseInDevice == 3);

		List theList;

		// If you have all the keys, then do a GetObject instead.
		if (containsAllKeys(classMetadata, keyAttributesToValuesMap)) {
			// The Get path is sparse only for value 2, because value 3 sets sparseV2Only and turns
			// sparse off here. This matches getObject.
			theList = getOneMatchingObject(ciscoClassName, classMetadata,
					snmpMetadata, keyAttributesToValuesMap, spi, modifyConfig,
					attributesToPopulate, managedChildClasses, sparse
					&&
					!sparseV2Only);
		} else {
			AesLogImpl
					.getInstance()
					.trace1(AesLog.LOG_SNMP_MED,
						"getAllMatchingObjects does not have entire device key.  Doing WalkTable.");
			WalkMatching walkMatching =
				new
				WalkMatching(this, spi, modifyConfig, ciscoClassName,
						classMetadata, snmpMetadata, keyAttributesToValuesMap,
						attributesToPopulate,
						maxGetVarBindsPerPdu, maxRowsPerTable,
						getMaxRepetitionsForClass(ciscoClassName,
								snmpMetadata), true, sparse,
						sparseV2Only, contextName);

			theList = walkMatching.invoke();

			/* populate the children of each object found */
			if (theList != null) {
				for (Iterator iter = theList.iterator(); iter.hasNext();) {
					DeviceObject object = (DeviceObject) iter.next();
					// Walk results get children one object at a time. In the Get path, children
					// are filled inside internalGetObject instead.
					populateChildrenObjects(object, false,
							managedChildClasses);
				}
			}
		}

		return theList;
	}

	/**
	 * Get matching objects of ciscoClassName. The sparse flag indicates
	 * whether the table is expected to contain sparse data
	 *
	 * If all keys are present, do a GetObject. Else do a WalkMatching.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param keyAttributesToValuesMap
	 *            a map of <code> key attribute names </code> to <code> key
	 *            values </code> for locating matching objects on the device
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param handleSparseInDevice
	 *            if the table contians sparse data
	 * @return A List of Device Objects
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public List getAllMatchingObjects(String ciscoClassName,
			Map<String, Object> keyAttributesToValuesMap, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses, int handleSparseInDevice)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		return getAllMatchingObjects(ciscoClassName, keyAttributesToValuesMap,
				spi, modifyConfig, attributesToPopulate, managedChildClasses,
				handleSparseInDevice, null);
	}

	/**
	 * Get matching objects of ciscoClassName. The sparse flag indicates
	 * whether the table is expected to contain sparse data
	 *
	 * If all keys are present, do a GetObject. Else do a WalkMatching.
	 *
	 * @param ciscoClassName
	 *            the classname of the objects
	 * @param keyAttributesToValuesMap
	 *            a map of <code> key attribute names </code> to <code> key
	 *            values </code> for locating matching objects on the device
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed during the quick create operation
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param managedChildClasses
	 * @param handleSparseInDevice
	 *            if the table contains sparse data
	 * @param contextName
	 *            The context name to look in
	 * @return A List of Device Objects
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @SNMP
	 */
	public List getAllMatchingObjects(String ciscoClassName,
			Map<String, Object> keyAttributesToValuesMap, SnmpPropertiesIf spi,
			boolean modifyConfig, Collection attributesToPopulate,
			Collection<String> managedChildClasses, int handleSparseInDevice, String contextName)
			throws DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		ClassMetadata classMetadata =
			MetadataRepository.getClassMetadata(ciscoClassName);

		ClassSnmpMetadata snmpMetadata =
			findClassSnmpMetadata(classMetadata, spi);

		boolean sparse =
			(handleSparseInDevice == 2) ||
			(handleSparseInDevice == 3);

		boolean sparseV2Only =
			(handleSparseInDevice == 3);

		List theList;

		// If you have all the keys, then do a GetObject instead.
		if (containsAllKeys(classMetadata, keyAttributesToValuesMap)) {
			// Same rule as the metadata-driven overload, but applied to the caller's
			// handleSparseInDevice value.
			theList = getOneMatchingObject(ciscoClassName, classMetadata,
					snmpMetadata, keyAttributesToValuesMap, spi, modifyConfig,
					attributesToPopulate, managedChildClasses, sparse
					&&
					!sparseV2Only);
		} else {
			AesLogImpl
					.getInstance()
					.trace1(AesLog.LOG_SNMP_MED,
						"getAllMatchingObjects does not have entire device key.  Doing WalkTable.");
			WalkMatching walkMatching =
				new
				WalkMatching(this, spi, modifyConfig, ciscoClassName,
						classMetadata, snmpMetadata, keyAttributesToValuesMap,
						attributesToPopulate,
						maxGetVarBindsPerPdu, maxRowsPerTable,
						getMaxRepetitionsForClass(ciscoClassName,
								snmpMetadata), true, sparse,
						sparseV2Only, contextName);

			theList = walkMatching.invoke();

			/* populate the children of each object found */
			if (theList != null) {
				for (Iterator iter = theList.iterator(); iter.hasNext();) {
					DeviceObject object = (DeviceObject) iter.next();
					populateChildrenObjects(object, false,
							managedChildClasses);
				}
			}
		}

		return theList;
	}

	/**
	 * Return the system object ID of the device without allowing agent side
	 * config changes.
	 *
	 * @param spi
	 *            the snmp properties of the device
	 * @return string representing the system Object ID.
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @throws ObjectNotFoundException
	 * @SNMP
	 */
	public String getSystemOID(SnmpPropertiesIf spi)
			throws DeviceUnreachableException, ObjectNotFoundException,
			SnmpOperationException, InvalidArgumentException, InternalException {
		return getSystemOID(spi, false);
	}

	/**
	 * Return the system object ID of the device. If this operation fails then
	 * the device is not supported by AES.
	 *
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 *            allowed
	 * @return string representing the system Object ID.
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @throws ObjectNotFoundException
	 * @SNMP
	 */
	public String getSystemOID(SnmpPropertiesIf spi, boolean modifyConfig)
			throws DeviceUnreachableException, ObjectNotFoundException,
			SnmpOperationException, InvalidArgumentException, InternalException {
		// Reachability timeout and retries are passed along so the system OID query uses the same
		// settings as the reachability checks.
		return new GetSysObjectId(this, spi, modifyConfig, useReachabilityParameters,
				deviceReachabilityTimeout, deviceReachabilityRetries).invoke();
	}

	/**
	 * This is a GetMultiAttributes operation. It takes a list of deviceObjects
	 * and a list of attributes (matching the deviceobj classes) to be fetched.
	 * Upon succesful completion, it gets the specified attribute values for all
	 * the deviceObjects from the device and updates it.
	 *
	 * @param deviceObjects
	 *            list of managed objects to be populated
	 * @param attributesToPopulate
	 *            the attributes to be populated, cannot be null
	 * @param spi
	 *            the snmp properties of the device
	 * @param modifyConfig
	 *            a boolean flag to indicate if agent side config change is
	 * allowed during the quick create operation
	 * @return The list produced by the GetMultiAttributes operation.
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws DeviceUnreachableException
	 * @throws ObjectNotFoundException
	 * @SNMP
	 */
	public List getAttrValuesForMultipleObjects(Collection deviceObjects,
			List attributesToPopulate, SnmpPropertiesIf spi,
			boolean modifyConfig) throws DeviceUnreachableException,
			ObjectNotFoundException, SnmpOperationException,
			InvalidArgumentException, InternalException {
		return new GetMultiAttributes(this, spi, modifyConfig, deviceObjects,
				attributesToPopulate, maxGetVarBindsPerPdu, true, null).invoke();
	}

	public void removeSNMPv3Engine(SnmpPropertiesIf spi) throws Exception {
		Address addr = SnmpHelper.getInstance().getRemoteAddressFromProperties(spi);
		// The engine ID mapping is removed first. Users are removed only when an engine ID was
		// actually cached for the address.
		OctetString engineId = mpv3.removeEngineID(addr);

		if (engineId != null) {
			// Engine time and every user localized to the engine are dropped, so the next v3
			// request needs full discovery and user setup.
			usm.removeEngineTime(engineId);

			List users = usm.getUserTable().getUserEntries();
			for (Iterator iter = users.iterator(); iter.hasNext();) {
				UsmUserEntry entry = (UsmUserEntry) iter.next();
				// All users tied to the removed engine go, not only the ones named in spi.
				if (engineId.equals(entry.getEngineID())) {
					usm.removeUser(engineId, entry.getUserName());
				}
			}
		}
	}

	public void removeSNMPv3EngineTime(SnmpPropertiesIf spi) throws Exception {
		Address addr = SnmpHelper.getInstance().getRemoteAddressFromProperties(spi);
		OctetString engineId = mpv3.getEngineID(addr);

		if (engineId != null) {
			// The engine ID and users are kept. Only time synchronisation has to be redone.
			usm.removeEngineTime(engineId);
		}
	}

	public void removeSNMPv3Users(SnmpPropertiesIf spi) throws Exception {
		Address addr = SnmpHelper.getInstance().getRemoteAddressFromProperties(spi);
		OctetString engineId = mpv3.getEngineID(addr);

		if (engineId != null) {
			// The read and write users are removed only for the sides configured as v3.
			if (spi.getReadSnmpVersion().equals(MediationService.SNMP_V3)) {
				usm.removeUser(engineId, new OctetString(spi.getReadUserName()));
			}

			if (spi.getWriteSnmpVersion().equals(MediationService.SNMP_V3)) {
				usm.removeUser(engineId, new OctetString(spi.getWriteUserName()));
			}
		}
	}

	/**
	 * Return the appropriate SNMPv3 protocol ID for the specified authentication
	 * type.
	 *
	 * @param authType
	 *   The type of authentication: 20 for none, 21 for MD5 or 22 for SHA.
	 *
	 * @return The correct OID to use.
	 */
	private OID getAuthProtocol(int authType) {
		OID result;

		switch (authType) {
			case 20:
				// 20 means no authentication, so the user carries no auth protocol.
				result = null;
				break;

			case 21:
				result = AuthMD5.ID;
				break;

			case 22:
				result = AuthSHA.ID;
				break;

			default:
				throw new IllegalArgumentException("Unrecognized authType " + authType);
		}

		return result;
	}

	/**
	 * Return the appropriate SNMPv3 protocol ID for the specified privacy
	 * type.
	 *
	 * @param privType
	 *   The type of privacy: 1 for none, 2 for DES or 3 for AES128.
	 *
	 * @return The correct OID to use.
	 */
	private OID getPrivProtocol(int privType) {
		OID result;

		switch (privType) {
			case 1:
				// 1 means no privacy.
				result = null;
				break;

			case 2: result = PrivDES.ID;
	    		break;

			case 3: result = PrivAES128.ID;
			    break;

			default:
				throw new IllegalArgumentException("Unrecognized privType " + privType);
		}

		return result;
	}

	/**
	 * Bloat up the string to the minimum length that SMP4J accepts if needed.
	 *
	 * @param passphrase
	 *   The passphrase from the user.
	 *
	 * @return The correct OctetString to give to SNMP4J.
	 */
	private OctetString convertToPassphrase(String passphrase) {
		// Null and empty input are rejected; repeating an empty string would never reach the
		// minimum length.
		if ((passphrase == null) || (passphrase.length() == 0)) {
			throw new IllegalArgumentException("Empty passphrase");
		}

		String result = passphrase;

		// Whole copies of the passphrase are appended until the length reaches
		// SNMP4J_MIN_PASSPHRASE, so the result can be longer than 8. "abc" becomes "abcabcabc" (9
		// characters) and "abcdefgh" is unchanged. The expanded string is what SNMP4J receives.
		// Changing the expansion changes the secret used for every passphrase shorter than 8.
		while (result.length() < SNMP4J_MIN_PASSPHRASE) {
			result += passphrase;
		}

		return new OctetString(result);
	}

	/**
	 * Convert from the device record information in WCS to the information used
	 * by SNMP4J.
	 */
	private UsmUser createUsmUser(OctetString userName, int authType,
			String authPass, int privType, String privPass) {
		// A passphrase is converted only when its protocol is not "none". A null password is
		// accepted with auth type 20 but throws with 21 or 22.
		OctetString newAuthPass =
			(authType != 20) ? this.convertToPassphrase(authPass) : null;

		// The same rule applies to privacy: privacy type 1 takes no password, and 2 or 3 require a
		// non-empty one.
		OctetString newPrivPass =
			(privType != 1) ? this.convertToPassphrase(privPass) : null;

		// An unknown auth or privacy type throws IllegalArgumentException here. This happens after
		// the passwords have already been converted.
		return new UsmUser(
			userName, getAuthProtocol(authType), newAuthPass,
			getPrivProtocol(privType), newPrivPass);
	}

	/**
	 * Main user population.
	 *
	 * @param spi
	 *   The device SNMP properties.
	 * @param forceUpdate
	 *   If true, update users whether or not they already exist.
	 */
	public void updateSNMPv3Users(SnmpPropertiesIf spi, boolean forceUpdate) throws InternalException {
		updateSNMPv3Users(
			spi, forceUpdate,
			SnmpHelper.getInstance().getRemoteAddressFromProperties(spi));
	}

	/**
	 * Main user population.
	 *
	 * @param spi
	 *   The device SNMP properties.
	 * @param forceUpdate
	 *   If true, update users whether or not they already exist.
	 */
	protected void updateSNMPv3Users(SnmpPropertiesIf spi, boolean forceUpdate, Address addr) {
		OctetString engineId = mpv3.getEngineID(addr);

		// Users are stored per engine ID. Without a discovered engine this does nothing, which is
		// why checkV3EngineTable discovers first.
		if (engineId != null) {
			// Do this as distinct pieces.  A little more code and a few extra
			// runtime method calls, but potentially a clearer implementation.
			if (spi.getReadSnmpVersion().equals(MediationService.SNMP_V3)) {
				OctetString userName = new OctetString(spi.getReadUserName());

				// Without forceUpdate an existing user is kept even if its passwords changed in
				// spi.
				if (forceUpdate || (usm.getUser(engineId, userName) == null)) {
					UsmUser readUser =
						createUsmUser(
							userName, spi.getReadAuthType(), spi.getReadAuthPasswd(),
							spi.getReadPrivType(), spi.getReadPrivacyPasswd());
					usm.addUser(userName, engineId, readUser);
				}
			}

			if (spi.getWriteSnmpVersion().equals(MediationService.SNMP_V3)) {
				OctetString userName = new OctetString(spi.getWriteUserName());

				// If the read and write user names are equal, the write user is added only with
				// forceUpdate, and then it replaces the read entry.
				if (forceUpdate || (usm.getUser(engineId, userName) == null)) {
					UsmUser writeUser = createUsmUser(
						userName, spi.getWriteAuthType(), spi.getWriteAuthPasswd(),
						spi.getWritePrivType(), spi.getWritePrivacyPasswd());
					usm.addUser(userName, engineId, writeUser);
				}
			}
		}
	}

	/**
	 * Return true if the device responds to a discovery query.
	 *
	 * @param addr
	 *   The address to query.
	 *
	 * @return True if the device responds.
	 */
	private boolean doSnmpV3Discovery(Address addr, int timeoutInSecs, int retries) throws InternalException {
		SnmpHelper theHelper = SnmpHelper.getInstance();
		Target target =	theHelper.createV3DiscoveryTarget(addr, timeoutInSecs, retries);
		// The discovery GET carries no variable bindings. It goes through sendSnmpPDU, so it is
		// serialized with other requests to the same address.
		PDU request = theHelper.createSnmpPDUFromTarget(target, PDU.GET, null);
		boolean result;
		try
		{
			ResponseEvent discoveryResponse = this.sendSnmpPDU(request, target);
			// Any response, including a report PDU, counts as a successful discovery. A null event
			// or a null response (timeout) counts as failure.
			result = (discoveryResponse != null) && (discoveryResponse.getResponse() != null);
		}
		catch (IOException ioe) {
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_SNMP_MED, "MediationService", "doSnmpV3Discovery", ioe);
			result = false;
		}
		return result;
	}
	
	/**
	 * Check that the engine table contains the address in spi.
	 * If it doesn't then:
	 * 		- do discovery and add them in
	 *
	 * @param spi
	 *   The property for the device.
	 *
	 * @throws DeviceUnreachableException
	 *   If spi is for a SNMPv3 device, and the device doesn't respond in the
     *   discovery phase.
	 */
	public void checkV3EngineTable(SnmpPropertiesIf spi) throws DeviceUnreachableException, InternalException {
		checkV3EngineTable(spi, useReachabilityParameters, deviceReachabilityTimeout, deviceReachabilityRetries);
 	}
	/**
	 * Check that the engine table contains the address in spi.
	 * If it doesn't then:
	 * 		- do discovery and add them in
	 *
	 * @param spi
	 *   The property for the device.
	 * @param useGivenParams
	 *   A flag to indicate if the given timeout and retries should be used
	 *   instead of the write timeout and retries of spi.
	 * @param timeout
	 *   The timeout to use for engine discovery.
	 * @param retries
	 *   The number of retries to use for engine discovery.
	 *
	 * @throws DeviceUnreachableException
	 *   If spi is for a SNMPv3 device, and the device doesn't respond in the
     *   discovery phase.
	 */
	public void checkV3EngineTable(SnmpPropertiesIf spi, boolean useGivenParams, int timeout, int retries) 
	throws DeviceUnreachableException, InternalException {
		// Nothing is done unless the read or write version is exactly "v3".
		if (spi.getWriteSnmpVersion().equals(MediationService.SNMP_V3) || spi.getReadSnmpVersion().equals(MediationService.SNMP_V3)) {
			Address addr = SnmpHelper.getInstance().getRemoteAddressFromProperties(spi);
			OctetString engineId = mpv3.getEngineID(addr);

			// Discovery runs only when MPv3 has no engine ID for the address. Once an engine ID is
			// known, later calls only refresh users.
			if (engineId == null) {
				// Without given parameters, discovery uses the device's write timeout and retries
				// instead of the service defaults.
				boolean result = this.doSnmpV3Discovery(addr, useGivenParams ? timeout : spi.getWriteTimeout(), useGivenParams ? retries : spi.getWriteRetries());
				
				if (!result) {
				    throw new DeviceUnreachableException("MEDIATION-25");
				}
			}

			// This runs even when the engine was already known. With forceUpdate false it adds
			// only users that the USM does not already hold for this engine.
			this.updateSNMPv3Users(spi, false, addr);
		}
	}

	/**
	 * Return true if and only if one can get a response from the device.
	 *
	 * @param spi
	 *   The device to contact.
	 */
	public boolean isDeviceReachable(SnmpPropertiesIf spi) throws InternalException {
		// With useReachabilityParameters false, the target keeps the timeout and retries from spi,
		// and discovery uses the write values.
		return isDeviceUp(spi, useReachabilityParameters, deviceReachabilityTimeout, deviceReachabilityRetries);
	}

	/**
	 * Return true if and only if one can get a response from the device,
	 * using the given timeout and retries.
	 *
	 * @param spi
	 *   The device to contact.
	 * @param timeout
	 *   The timeout in seconds.
	 * @param retries
	 *   The number of retries.
	 */
	public boolean isDeviceReachable(SnmpPropertiesIf spi, int timeout, int retries) throws InternalException {
		// The given timeout (seconds) and retries always replace those from spi.
		return isDeviceUp(spi, true, timeout, retries);
	}

	/**
	 * Return true if and only if one can get a response from the device.
	 *
	 * @param spi
	 *   The device to contact.
	 * @param useGivenParams
	 *   A flag to indicate if given timeout, retries should be used  
	 * @param timeout
	 *   The timeout in seconds to use for SNMP transport between the
	 * server and device.
	 * @param retries
	 *   The number of retries to use for SNMP transport between the server and
   * device.
	 */
	private boolean isDeviceUp(SnmpPropertiesIf spi, boolean useGivenParams,int timeout, int retries) throws InternalException {
		boolean result = false;

		try {
			// The v3 engine ID and users must be in place before the target and PDU are built. A
			// v3 device that fails discovery ends here as DeviceUnreachableException and yields
			// false.
			this.checkV3EngineTable(spi, useGivenParams, timeout, retries);

			SnmpHelper theHelper = SnmpHelper.getInstance();
			Target target = theHelper.createTargetWithDeviceInfo(spi, null);
			PDU request = theHelper.createSnmpPDUFromTarget(target, PDU.GET, null);

			if (useGivenParams) {
				// The target timeout is in milliseconds and the parameter is in seconds: the
				// default of 2 becomes 2000 ms.
				target.setTimeout(timeout * MILLIS_PER_SECOND); //seconds to milliseconds  
				target.setRetries(retries);
			}
			
			// get ObjectID[1.3.6.1.2.1.1.3.0]- sysupTime
			request.add(new VariableBinding(new OID("1.3.6.1.2.1.1.3.0")));
			ResponseEvent reachabilityResponse = this.sendSnmpPDU(request, target);
			PDU response =
				(reachabilityResponse != null) ?
				reachabilityResponse.getResponse() :
				null;
			         
			// A notInWindow report means the cached engine boots/time no longer match the device.
			// The cached time is cleared and the same PDU is sent exactly once more.
			if (theHelper.isNotInWindowReport(response)) {
				AesLogImpl.getInstance().trace2(
						AesLog.LOG_SNMP_MED,
						"Got notInWindow report from device:",
						spi.getDeviceIpAddress());
				try {
					this.removeSNMPv3EngineTime(spi);
				}
				catch (Exception cnse) {
                    // A failure to clear the engine time here is raised as InternalException. The
                    // catch below rethrows it instead of returning false.
                    throw new InternalException("COMMON-1", cnse);
				}
				// Trying one more time
				reachabilityResponse = this.sendSnmpPDU(request, target);
				response =
					(reachabilityResponse != null) ?
					reachabilityResponse.getResponse() :
					null;
			}

			// Only an error-free response counts as reachable. A timeout (null response) or an
			// error status gives false.
			result = theHelper.isNoErrorResponse(response);
			
			if (!result) 
			{
				AesLogImpl.getInstance().trace5(
						AesLog.LOG_SNMP_MED,
						"SNMP Error: Unable to reach the device:",
						spi.getDeviceIpAddress(),
						spi.getWriteSnmpVersion(),
						String.valueOf(target.getTimeout()),
						String.valueOf(target.getRetries()));
				// clear the engine time of the device
				try {
					// The engine time is cleared after a failure so that the next request to this
					// device starts with fresh time synchronisation.
					this.removeSNMPv3EngineTime(spi);
				}
				catch (Exception cnse) {
					AesLogImpl.getInstance().throwing(
							AesLog.LOG_SNMP_MED, "MediationOperation", "checkGenericErrors", cnse);
               }
			}
		}
		catch (DeviceUnreachableException due) {
			result = false;
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_SNMP_MED, "MediationService", "isDeviceUp", due);
		}
		catch (IOException ioe) {
			result = false;
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_SNMP_MED, "MediationService", "isDeviceUp", ioe);
		}
		catch (InternalException ie) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "MediationService", "isDeviceUp", ie);
			// Internal errors are not turned into "unreachable" and reach the caller.
			throw ie;
		}

		return result;
	}
}
