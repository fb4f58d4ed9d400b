/*
 * Runs a link test between two MAC addresses on a device and reads back its result.
 * performLinkTest builds a fresh MeshLinkTest with a fixed data rate and calls meshLinkTest, which
 * picks a free test index, creates the test on the device and reads the result once.
 * performLinkTest then calls pollLinkTestResults every second while the result is pending. The
 * shared state is the _meshLinkTest field, which meshLinkTest sets and pollLinkTestResults reads,
 * so polling is only meaningful on an object whose meshLinkTest has already run.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.IdGenerationService;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents MeshLinkTest object. A MeshLinkTest object is the parent for
 * the MeshLinkTestResult object of a test between two end points. 
 *
 */
public class MeshLinkTest extends MeshLinkTestCG
{
	/**
	 * Holds the object returned by createObjectInDevice; it stays null until meshLinkTest runs.
	 */
	MeshLinkTest _meshLinkTest;
	/**
	 * Performs mesh linktest. It creates mesh linktest object on the device and
	 * reads the linktest result once. Unless the result is still pending
	 * (1 or 2), this object is removed from the device.
	 *
	 * @return MeshLinkTestResult
	 * @throws InvalidArgumentException if any argument is invalid.
	 * @throws IllegalOperationException if any operation becomes illegal.
	 * @throws ObjectNotFoundException if object is not found.
	 * @throws SnmpOperationException if any SNMP operation fails.
	 * @throws DeviceUnreachableException if device is unreachable.
	 * @throws InternalException if an unexpected internal error occurred.
	 */
	public MeshLinkTestResult meshLinkTest() throws InvalidArgumentException,
			IllegalOperationException, ObjectNotFoundException,
			SnmpOperationException, DeviceUnreachableException,
			InternalException {

		// Names the property the id generator inspects in the tests already on the device.
		String property = TEST_INDEX;

		List<String> propNames = new ArrayList<String>();
		propNames.add(TEST_INDEX);
		propNames.add(TEST_SRC_MAC_ADDRESS);
		propNames.add(TEST_DEST_MAC_ADDRESS);
		propNames.add(TEST_PKT_PERSEC);
		propNames.add(TEST_PKT_SIZE);
		propNames.add(TEST_DATA_RATE);

		// Reads the tests already on the device, fetching only the listed properties, so that
		// their indexes are known before a new one is chosen.
		List list = MediationService.getInstance()
				.getAllObjects(CLASSNAME, getSnmpProperties(), true,
						propNames, null);
		// The long result is narrowed to int for setTestIndex.
		int index = (int) IdGenerationService.getInstance()
				.generateLowestNewId(list, property, MIN_TEST_INDEX, MAX_TEST_INDEX);
		setTestIndex(index);

		ClassMetadata meta = MetadataRepository
				.getClassMetadata(getMetadataClassname());
		// Creates the test on the device with every metadata field and keeps the returned object,
		// which pollLinkTestResults later reads from.
		_meshLinkTest = (MeshLinkTest) createObjectInDevice(meta, meta
				.getAllFieldNames(), null);
		MeshLinkTestResult meshLinkTestResult = (MeshLinkTestResult) ConfigurationService
				.getInstance().getChildObjectFromDevice(_meshLinkTest,
						"MeshLinkTestResult");
		// Removal is skipped while the result is 1 or 2, leaving the device test in place so that
		// later polls can still read it.
		if (meshLinkTestResult.getTestResult() != MeshLinkTestResult.ENUM_TEST_RESULT_IN_PROGRESS
				&& meshLinkTestResult.getTestResult() != MeshLinkTestResult.ENUM_TEST_RESULT_FAILED)
			_meshLinkTest.removeObjectInDevice(meta);
		return meshLinkTestResult;
	}

	/**
	 * Reads the MeshLinkTestResult once. Unless the result is still pending
	 * (1 or 2), the MeshLinkTest object is removed from the device.
	 *
	 * @return MeshLinkTest Result
	 * @throws InvalidArgumentException if any argument is invalid.
	 * @throws IllegalOperationException if any operation becomes illegal.
	 * @throws ObjectNotFoundException if object is not found.
	 * @throws SnmpOperationException if any SNMP operation fails.
	 * @throws DeviceUnreachableException if device is unreachable.
	 * @throws InternalException if an unexpected internal error occurred.
	 */
	public MeshLinkTestResult pollLinkTestResults()
			throws InvalidArgumentException, IllegalOperationException,
			ObjectNotFoundException, SnmpOperationException,
			DeviceUnreachableException, InternalException {
		// The metadata is needed only for the removal call below.
		ClassMetadata meta = MetadataRepository
				.getClassMetadata(getMetadataClassname());
		// Reads the result under _meshLinkTest, not under this object.
		MeshLinkTestResult meshLinkTestResult = (MeshLinkTestResult) ConfigurationService
				.getInstance().getChildObjectFromDevice(_meshLinkTest,
						"MeshLinkTestResult");
		if (meshLinkTestResult.getTestResult() != MeshLinkTestResult.ENUM_TEST_RESULT_IN_PROGRESS
				&& meshLinkTestResult.getTestResult() != MeshLinkTestResult.ENUM_TEST_RESULT_FAILED)
			_meshLinkTest.removeObjectInDevice(meta);
		return meshLinkTestResult;
	}

	/**
	 * Performs mesh linktest. Polls the results once per second for up to
	 * 60 attempts and throws Exception if result is failure
	 *
	 * @param deviceIpAddress Device IP address - Required
	 * @param srcMacAddress Source MAC Address - Required
	 * @param destMacAddress Destination MAC Address - Required
	 * @param pktSize Pkt Size - Range : 1-1500
	 * @param pktPerSec Pkt Per Second - Range : 1-35000
	 * @return the result
	 *
	 * @throws Exception
	 */

	public MeshLinkTestResult performLinkTest(String deviceIpAddress,
			String srcMacAddress, String destMacAddress, int pktSize,
			int pktPerSec) throws Exception {
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Entering performXLinkTest");
		MeshLinkTestResult result = null;
		MeshLinkTest meshLinkTest = null;
		try {
			// Works on a new MeshLinkTest, not on this one, so the caller's own fields and
			// _meshLinkTest are unchanged.
			meshLinkTest = new MeshLinkTest();
			meshLinkTest.setDeviceIpAddress(deviceIpAddress);
			meshLinkTest.setTestSrcMacAddress(srcMacAddress);
			meshLinkTest.setTestDestMacAddress(destMacAddress);
			meshLinkTest.setTestPktSize(pktSize);
			meshLinkTest.setTestPktPersec(pktPerSec);
			// The data rate is fixed at 18 whatever the caller wants. pktSize and pktPerSec are
			// passed through without range checks.
			meshLinkTest.setTestDataRate(18);
			result = meshLinkTest.meshLinkTest();
			int count = 0;
			// results 2 and 1 are still pending
			while (result.getTestResult() == MeshLinkTestResult.ENUM_TEST_RESULT_IN_PROGRESS
					|| result.getTestResult() == MeshLinkTestResult.ENUM_TEST_RESULT_FAILED) {
				// At most 60 polls. If the result is still 1 or 2 after the 60th poll, about 60
				// seconds of sleeping, the loop stops with that pending value.
				if (count >= 60) {
					break;
				}
				AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Mesh Linktest reult in_progress MeshLinkTest");
				Thread.sleep(1000);
				result = meshLinkTest.pollLinkTestResults();
				count++;
			}
			// Only 3 returns straight away and 1 raises the failure. Any other value, including a
			// 2 left after the limit, falls through to the final return.
			if (result.getTestResult() == MeshLinkTestResult.ENUM_TEST_RESULT_SUCCESSFUL) {
				return result;
			} else if (result.getTestResult() == MeshLinkTestResult.ENUM_TEST_RESULT_FAILED) {
				AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Mesh Linktest reult Failed in MeshLinkTest");
				throw new InternalException("errors.MO-10016.mesh_link_test_failure");
			}
		} catch (Exception e) {
			// Every exception from the try block lands here, including the InternalException
			// thrown just above and an interrupted sleep. Each is logged and replaced by an
			// InternalException with the same message key.
			AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG,
					e.toString());
			throw new InternalException("errors.MO-10016.mesh_link_test_failure");
		} finally {
			// A test still pending or interrupted remains on the device, so it is removed here.
			if (meshLinkTest != null && meshLinkTest._meshLinkTest != null
					&& (result == null || result.getTestResult() == MeshLinkTestResult.ENUM_TEST_RESULT_IN_PROGRESS
							|| result.getTestResult() == MeshLinkTestResult.ENUM_TEST_RESULT_FAILED)) {
				try {
					ClassMetadata meta = MetadataRepository
							.getClassMetadata(meshLinkTest.getMetadataClassname());
					meshLinkTest._meshLinkTest.removeObjectInDevice(meta);
				} catch (Exception e) {
					AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, e.toString());
				}
			}
		}
		return result;
	}
}
