/*
 * Changes an existing device object with SNMP sets and returns its resulting state. The
 * constructor hands the inputs to SetOperation, which holds the prepared PDUs in pduAttributes.
 * invoke checks reachability once, then sends each PDU in order through sendPdu, and
 * processResponse turns a reply's error status into a specific exception type. The result is
 * either read back through mediation.getObject or built from the input object, as fetchFromDevice
 * chose.
 */
package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceObjectNoCreationException;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.services.MediationService;

import java.util.Collection;

import org.snmp4j.PDU;

/**
 * Modify Object operation
 */
public class ModifyObject extends SetOperation{
	private boolean fetchAfterSet;
	private Collection attrsToBeSent;
	private Collection<String> managedChildClasses;

	public ModifyObject(MediationService med, SnmpPropertiesIf snmpProp, boolean isTest, DeviceObject inputObj, Collection attrToSend, Collection<String> managedChildClasses, boolean retrieveOid, Object createDevice, int rowAction, boolean retrieveTableOids, boolean fetchFromDevice) throws IllegalOperationException, InvalidArgumentException, InternalException {
		// The superclass always receives false as its last argument; fetchFromDevice is kept here
		// and used only by invoke.
		super(med, snmpProp, isTest, inputObj, attrToSend, retrieveOid, createDevice, rowAction, retrieveTableOids, false);
		fetchAfterSet = fetchFromDevice;
		attrsToBeSent = attrToSend;
		this.managedChildClasses = managedChildClasses;
	}

	protected void processResponse(PDU pdu, int index) throws IllegalOperationException,InvalidArgumentException,DeviceUnreachableException,SnmpOperationException,ObjectNotFoundException,InternalException {
		String objectKey = inputValue.getExternalKey();
		// With a null or non-response PDU the status stays 0 (noError) and the attribute stays
		// UNKNOWN. The switch therefore reaches default, and checkGenericErrors throws
		// DeviceUnreachableException.
		int errorStatus = 0;
		int indexOfErrorVbo = 0;
		String offendingAttribute = UNKNOWN;

		if ((pdu != null) && (pdu.getType() == PDU.RESPONSE)) {
			errorStatus = pdu.getErrorStatus();
			offendingAttribute = getErrorAttrName(index, pdu.getErrorIndex());
		}

		switch (errorStatus) {
						// object does not exist in device
			case PDU.noSuchName:
			// Missing instances, including noCreation, are reported as ObjectNotFoundException
			// rather than as an SNMP failure.
			case PDU.noCreation:
			case PDU.inconsistentName:
				AesLogImpl.getInstance().error6(AesLog.LOG_SNMP_MED, "Object not found in device : ",
					objectKey, LOG_SEPARATOR, offendingAttribute, LOG_SEPARATOR,
					pdu.getErrorStatusText());
				throw new ObjectNotFoundException("MEDIATION-4",
					new Object[] { objectKey, offendingAttribute, pdu.getErrorStatusText() });

						// one or more invalid value(s)
			case PDU.badValue:
			case PDU.wrongType:
			case PDU.wrongLength:
			case PDU.wrongEncoding:
			case PDU.wrongValue:
			case PDU.inconsistentValue:
				// Reports the class name here rather than the object key.
				AesLogImpl.getInstance().error6(AesLog.LOG_SNMP_MED, "Invalid attribute value", className,
						LOG_SEPARATOR, offendingAttribute, LOG_SEPARATOR, pdu.getErrorStatusText());
				throw new InvalidArgumentException("MEDIATION-7",
					new Object[] { className, offendingAttribute, pdu.getErrorStatusText() });
						// MIB does not support modification of this object
			case PDU.noAccess:
			case PDU.notWritable:
				AesLogImpl.getInstance().error6(AesLog.LOG_SNMP_MED, "MIB access failure : ", objectKey,
					LOG_SEPARATOR, offendingAttribute, LOG_SEPARATOR, pdu.getErrorStatusText());
				throw new IllegalOperationException("MEDIATION-5",
					new Object[] { objectKey, offendingAttribute, pdu.getErrorStatusText() });

			// Also reached on noError, where checkGenericErrors returns normally; other statuses
			// such as genErr or tooBig become SnmpOperationException.
			default:
					// Process generic SNMP errors
				checkGenericErrors(target, pdu, className, offendingAttribute, objectKey);
		}
	}

	/**
	 *		This method is called in order to modify the object in the device
	 *
	 * @return DeviceObject device register object
	 * @exception InternalException program internal error
	 * @exception IllegalOperationException invalid operation or mib access failure
	 * @exception InvalidArgumentException input error
	 * @exception DeviceUnreachableException unable to reach device from server
	 * @exception SnmpOperationException invalid SNMP operation
	 * @exception ObjectNotFoundException index not found for the given table
	 */
	public DeviceObject invoke() throws InternalException,
		IllegalOperationException,
		InvalidArgumentException,
		DeviceUnreachableException,
		SnmpOperationException,
		ObjectNotFoundException {
		AesLogImpl.getInstance().trace1(AesLog.LOG_SNMP_MED, "ModifyObject invoked");

		int pduSize = 0;

		if (pduAttributes != null) {
			pduSize = pduAttributes.size();
		}

		if (pduSize > 0) {
			// Checked once, and only when there is at least one PDU to send.
			checkDeviceReachable(target);

			try {
				// PDUs go out in index order. An exception from one stops the rest, while the
				// earlier PDUs are already applied on the device.
				for (int x = 0; x < pduSize; x++) {
					sendPdu(x);
				}
			} catch (DeviceObjectNoCreationException ex) {
				// invoke does not declare this exception, so it is wrapped.
				throw new InternalException("COMMON-1", ex);
			}
		}

		if (fetchAfterSet) {
			// With nothing sent the device is not read; the result is built from the input with no
			// child classes, and the children are then filled in separately.
			if (pduSize > 0) {
				return mediation.getObject(inputValue, snmpProperties, reachabilityTest, attrsToBeSent, managedChildClasses);
			} else {
				DeviceObject resultObj = snmpHelper.createInstanceForResult(inputValue, null);
				mediation.populateChildrenObjects(resultObj, reachabilityTest, managedChildClasses);
				return resultObj;
			}
		} else {
			// No read-back: the result is built from the input object alone.
			return snmpHelper.createInstanceForResult(inputValue, managedChildClasses);
		}
	}
}
