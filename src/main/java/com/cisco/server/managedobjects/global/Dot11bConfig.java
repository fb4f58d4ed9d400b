/*
 * Extends the Dot11bConfigCG configuration with rules tied to dynamic power assignment and dot11g
 * support. When power assignment is automatic, provisioning drops currentTxPowerLevel from the
 * changed fields. Device checks also skip that field, and preUpdate forces it to zero. provision2
 * runs under a named object lock. Audits rescale beacon interval differences, and field listings
 * hide the eight higher data rates when dot11g support is disabled.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Collection;
import java.util.List;

public class Dot11bConfig extends Dot11bConfigCG {

	/**
	 * This is the transmit power that preUpdate writes when power assignment is automatic.
	 */
	final int TX_POWER_LEVEL_ZERO = 0;

	@Override
	protected void provision2(Collection changedFields)
			throws InternalException, ObjectNotFoundException,
			DeviceUnreachableException, SnmpOperationException,
			InvalidArgumentException, IllegalOperationException {
		boolean acquired = false;
		String objName = getExternalKey();
		try {
			// The lock is keyed by this object's external key, so concurrent provision2 calls on
			// the same object take turns.
			AesObjectLock.getInstance().acquireLock(objName, -1L,
					Thread.currentThread(), "Dot11bConfig provision2");
			// The flag is set only after acquireLock returns, so the finally block never frees a
			// lock this call did not get.
			acquired = true;
			removeAttributes(changedFields);
			super.provision2(changedFields);
		} catch (Exception ie) {
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_GENERAL, "Dot11bConfig", "provision2", ie);
			throw new InternalException("COMMON-1", ie);
		} finally {
			try {
				if (acquired) {
					AesObjectLock.getInstance().freeLock(objName,
							Thread.currentThread());
				}
			} catch (AesException ae) {
				// An exception thrown here replaces any exception already leaving the try or catch
				// block.
				throw new InternalException("COMMON-1", ae);
			}
		}
	}

	@Override
	public Collection getFieldNames() {
		Collection fieldNames = super.getFieldNames();

		// With dot11g support disabled, the eight rates from 6 to 54 are removed from whatever
		// collection the superclass returned.
		if (getDot11gSupport() == ENUM_DOT11G_SUPPORT_DISABLE) {
			fieldNames.remove("dataRate6Mhz");
			fieldNames.remove("dataRate9Mhz");
			fieldNames.remove("dataRate12Mhz");
			fieldNames.remove("dataRate18Mhz");
			fieldNames.remove("dataRate24Mhz");
			fieldNames.remove("dataRate36Mhz");
			fieldNames.remove("dataRate48Mhz");
			fieldNames.remove("dataRate54Mhz");
		}

		return fieldNames;
	}

	/**
	 * This method is used to build the list of object's field differences while
	 * auditing
	 * 
	 * @throws InternalException
	 */
	@Override
	protected void audit(DeviceObject deviceInstance, String objectName,
			List<AuditAttrDifferences> differences, boolean deviceIsWinner,
			String prefix, boolean isAuditOn) throws InternalException {

		super.audit(deviceInstance, objectName, differences, deviceIsWinner,
				prefix, isAuditOn);
		// Scale beacon interval values down by 100
		for (int i = 0; i < differences.size(); i++) {
			// Both values are parsed as integers and divided by 100 with integer division, so
			// 10240 becomes 102. A non-numeric value throws a NumberFormatException.
			AuditAttrDifferences diffs = differences
					.get(i);
			if (diffs.getAttrName().equals("ccxDot11bBeaconInterval")) {
				int beaconDb = Integer.parseInt(diffs.getValueInDb());
				int beaconDevice = Integer.parseInt(diffs.getValueInDevice());

				diffs.setValueInDb(Integer.toString(beaconDb / 100));
				diffs.setValueInDevice(Integer.toString(beaconDevice / 100));
			}
		}
	}

	private void removeAttributes(Collection changedFields) {
		// This changes the caller's collection. When power assignment is automatic,
		// currentTxPowerLevel is removed before the superclass provisions.
		if (getDynamicPowerAssignment() == ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC) {
			changedFields.remove("currentTxPowerLevel");
		}
	}

	@Override
	protected boolean objectLevelCheck(FieldMetadata field, DeviceObject device) {
		final String CURRENT_TX_POWER_LEVEL = "currentTxPowerLevel";
		// The device's power assignment decides here, not this object's. The && operator means the
		// cast runs only for currentTxPowerLevel.
		if (field.fieldName.equals(CURRENT_TX_POWER_LEVEL)
				&& ((Dot11bConfig) device).getDynamicPowerAssignment() == ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC) {
			return false;
		}
		return true;
	}
	
    /**
     * Set the current tx power level to zero when dynamic power assignment
     * is enabled
     */
    @Override
    public Object preUpdate() throws InternalException {
    	// This runs before super.preUpdate, so the superclass sees a power level of zero whenever
    	// power assignment is automatic.
    	if (this.getDynamicPowerAssignment() == ENUM_DYNAMIC_POWER_ASSIGNMENT_AUTOMATIC) {
    		this.setCurrentTxPowerLevel(TX_POWER_LEVEL_ZERO);
    	}
		return super.preUpdate();
	}

}
