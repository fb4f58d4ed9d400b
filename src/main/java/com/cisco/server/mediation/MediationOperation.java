package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.MediationErrorCodes;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.FieldSnmpMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.services.MediationService;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.smi.OID;

/**
 * Base class for all mediation operations; holds the common code for
 * looking up OIDs, checking device reachability and processing SNMP errors.
 */
public abstract class MediationOperation implements CommonErrorCodes, MediationErrorCodes, MediationConstants {

	protected String remoteHost;
	protected String switchVersion;
	protected boolean reachabilityTest;
	/**
	 * The bundle is loaded when the class initializes. If it is missing, class initialization
	 * fails rather than a single lookup.
	 */
	public static final ResourceBundle messageResources = ResourceBundle
			.getBundle("com.cisco.server.resources.SnmpMessageResource");

	protected static SnmpHelper snmpHelper = SnmpHelper.getInstance();

    protected MediationService mediation;
	protected SnmpPropertiesIf snmpProperties;

	/**
	 * snmpProp must be non-null. The host and product version are copied once here, so later
	 * changes to snmpProp are not seen by this operation.
	 */
	public MediationOperation(MediationService med, SnmpPropertiesIf snmpProp, boolean isTest) throws InternalException {
		mediation = med;
		snmpProperties = snmpProp;
		remoteHost = snmpProp.getDeviceIpAddress();
		switchVersion = snmpProp.getProductVersion();
		reachabilityTest = isTest;
	}

	/**
	 * Lookup an attribute's OID.
	 *
	 * @param classMetadata Metadata of the parent class of the attribute.
	 * @param fieldMetadata Metadata of the attribute.
	 * @param fieldSnmpMetadata Device metadata of the attribute.
	 * @param requiredAccessPolicy Required access policy for the attribute.
	 * @param attrIndex Index of the attribute.
	 * @return OID object for the attribute, or null if no mib attribute with the required access policy is mapped.
	 * @throws InternalException
	 */
    protected OID lookupAttributeOid(ClassMetadata classMetadata, FieldMetadata fieldMetadata,
			FieldSnmpMetadata fieldSnmpMetadata , int requiredAccessPolicy, String attrIndex) throws InternalException {
		MibServiceApi mib = MibService.getInstance();
		// check for device metadata and if found get the mib.attribute name and attr mibIndex
		if (fieldSnmpMetadata == null || fieldSnmpMetadata.deviceMibAttributeName == null
				|| fieldSnmpMetadata.deviceMibAttributeAccessPolicy < requiredAccessPolicy) {
			// No corresponding mib attribute name found in device.metadata
			return null;
		}
		// Lets get the mib attribute name in an OID and append the mibIndex or attr index
		OID oid = mib.getOID(fieldSnmpMetadata.deviceMibAttributeName);
		// An unresolvable name is an error, unlike unmapped metadata, which returns null above.
		// This keeps "not mapped" distinct from "mapped wrongly".
		if (oid == null) {
			AesLogImpl.getInstance().error4(AesLog.LOG_SNMP_MED, "    MIB lookup failed for : ", fieldMetadata.fieldName, ", MIB attr ", fieldSnmpMetadata.deviceMibAttributeName);
			throw new InternalException("mib.lookup.failed", new Object[] { fieldSnmpMetadata.deviceMibAttributeName, MetadataUtil.toClassNameFromFQCN(classMetadata.className),
					fieldMetadata.fieldName });
		}
		// Singleton classes always get exactly one suffix: the explicit index if set, otherwise 0.
		// For example, sysUpTime 1.3.6.1.2.1.1.3 becomes 1.3.6.1.2.1.1.3.0.
		if (classMetadata.isSingletonClassInDevice) {
			if (fieldSnmpMetadata.deviceMibAttributeIndex != null) {
				oid.append(fieldSnmpMetadata.deviceMibAttributeIndex);
			} else {
				// For scalar class, we know index is .0
				oid.append(0);
			}
		} else {
			// Table suffixes are appended in this order: the metadata index first, then the row
			// index. If both are null, the bare column OID is returned.
			if (fieldSnmpMetadata.deviceMibAttributeIndex != null) {
				oid.append(fieldSnmpMetadata.deviceMibAttributeIndex);
			}
			if (attrIndex != null) {
				oid.append(attrIndex);
			}
		}
		AesLogImpl.getInstance().trace4(AesLog.LOG_SNMP_MED, "    MIB lookup, OID for : ", fieldMetadata.fieldName, "=", oid);
		return oid;
	}

	/**
	 * Method used to retrieve a message from the SNMP message resource bundle.
	 *
	 * @param key key to get value of the message
	 *
	 * @return String the message, or the key itself if it cannot be found
	 */
	protected String getMessageResource(String key) {
		// Callers always get non-null text, because a missing key falls back to the key itself.
		String message = "";

		try {
			message = messageResources.getString(key);
		} catch (Exception ex) {
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Cannot get message:", ex);
			message = key;
		}

		return message;
	}

	/**
	 * Method used for fetching runtime text description of device error.
	 *
	 * @param pdu PDU
	 *
	 * @return String
	 */
	protected String fetchErrorDescription(PDU pdu) {
		String resultDescription = "";
		try {
			int errorStatus = pdu.getErrorStatus();
			// If ERROR_MAX is missing or not numeric, the catch below returns an empty
			// description.
			int maxError = Integer.parseInt(messageResources.getString(ERROR_MAX));
			// Negative statuses and statuses above the maximum share the generic unknown message.
			if (errorStatus >= 0 && errorStatus <= maxError) {
				resultDescription = messageResources.getString(ERROR_PREFIX + errorStatus);
			} else {
				resultDescription = messageResources.getString(ERROR_UNKNOWN);
			}
		} catch (Exception ex) {
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Cannot get message:", ex);
		}
		return resultDescription;
	}



	/**
	 * This returns normally only for a response PDU with error status 0. Every other case throws.
	 * The response test compares against -94, the value of snmp4j's PDU.RESPONSE.
	 */
	protected void checkGenericErrors(Target peerAddress, PDU pdu, String className, String attr, String instanceId)
			throws DeviceUnreachableException, SnmpOperationException {
		// If response is empty then device is unreachable
		if (pdu == null) {
			// A null PDU means no answer arrived. The stored SNMPv3 engine time is removed, and
			// any failure to remove it is logged and ignored, so the unreachable exception is
			// still thrown.
			AesLogImpl.getInstance().error5(AesLog.LOG_SNMP_MED, "Unable to reach the device:", peerAddress.getAddress(),
					String.valueOf(peerAddress.getVersion()), String.valueOf(peerAddress.getTimeout()),
					String.valueOf(peerAddress.getRetries()));
			try {
				mediation.removeSNMPv3EngineTime(snmpProperties);
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "MediationOperation",
						"checkGenericErrors", e);
				// Ignore it
			}
			throw new DeviceUnreachableException("MEDIATION-2", new Object[] { peerAddress.getAddress() });
		}
		// Process the response PDU; any device error status is reported as an
		// SNMP operation failure
		if (pdu.getType() == PDU.RESPONSE) {

			int errStatus = pdu.getErrorStatus();
			int index = pdu.getErrorIndex();

			AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Error Status: ", Integer.toString(errStatus));
			AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "Index of attribute in error: ", Integer.toString(index));

			if (errStatus != PDU.noError) {
				String errDesc = fetchErrorDescription(pdu);
				AesLogImpl.getInstance().trace2(AesLog.LOG_SNMP_MED, "SNMP Operation Error: ", errDesc);

				// The description is always first. Null class, attribute or instance values are
				// skipped, so later message arguments shift position.
				List list = new ArrayList(3);
				list.add(errDesc);
				if (className != null) {
					list.add(className);
				}

				if (attr != null) {
					list.add(attr);
				}

				if (instanceId != null) {
					list.add(instanceId);
				}

				AesLogImpl.getInstance().error5(AesLog.LOG_SNMP_MED, "SNMP Operation error", errDesc, "- possible error class/attribute:", className, attr);
				throw new SnmpOperationException("MEDIATION-1", list.toArray());
			}
		} else if (SnmpHelper.getInstance().isNotInWindowReport(pdu)) {
			// A notInWindow report is treated like a timeout: the engine time is removed and the
			// device is reported unreachable.
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Got notInWindow report from device:", peerAddress.getAddress());
			try {
				mediation.removeSNMPv3EngineTime(snmpProperties);
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "MediationOperation",
						"checkGenericErrors", e);
				// Ignore it
			}
			throw new DeviceUnreachableException("MEDIATION-2", new Object[] { peerAddress.getAddress() });
		} else {
			// Any other PDU type, including other reports, is reported as unreachable.
			AesLogImpl.getInstance().error2(AesLog.LOG_SNMP_MED, "Got unrecognized response PDU from device:", peerAddress.getAddress());
			throw new DeviceUnreachableException("MEDIATION-2", new Object[] { peerAddress.getAddress() });
		}
	}

	/*
	 *		This method is used to test for reachable device before performing SNMP operation.
	 *
	 * @param peerAddress Target
	 * @exception DeviceUnreachableException
	 */
	protected void checkDeviceReachable(Target peerAddress) throws DeviceUnreachableException, InternalException {
		// Only a reachability test probes the device. Otherwise, any exception from
		// checkV3EngineTable counts as unreachable.
		boolean deviceReachable = false;
		if (reachabilityTest) {
			deviceReachable = mediation.isDeviceReachable(snmpProperties);
		} else {
			// Need to do our best to make sure engine times are set
			try {
				mediation.checkV3EngineTable(snmpProperties);
				deviceReachable = true;
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(e);
			}
		}

		if (!deviceReachable) {
			AesLogImpl.getInstance().error4(AesLog.LOG_SNMP_MED, "Unable to reach the device:", peerAddress.getAddress(),
					"using SNMP version", snmpProperties.getWriteSnmpVersion());
			throw new DeviceUnreachableException("MEDIATION-2", new Object[] { peerAddress.getAddress() });
		}
	}
}
