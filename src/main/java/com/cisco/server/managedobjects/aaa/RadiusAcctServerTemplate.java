/*
 * Adds device-specific checks and discovery on top of the generated template base class. Before a
 * template is created on or applied to a switch, validateCreateOrApplyInstance limits how many
 * accounting servers it may hold by version and count, and rejects hex keys the device does not
 * support. findKeyMatchInstanceInContainer finds the existing server on a device by IP, address
 * and port. discoverRadiusAcctServerTemplates runs over every server of one device inside a single
 * transaction and creates or updates their templates.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.List;
import java.util.Properties;

public class RadiusAcctServerTemplate extends RadiusAcctServerTemplateCG {

	/**
	 * Checks the accounting server limits of the device and whether it supports
	 * the hex key format.
	 */
	@Override
	protected ValidationResult validateCreateOrApplyInstance(Switch parent) throws InternalException {
		// Base-class checks run first; if they fail, that result is returned unchanged and none of
		// the checks below run.
		ValidationResult result = super.validateCreateOrApplyInstance(parent);
		if (!result.valid) {
			return result;
		}

		// The version must be non-null, because it is compared directly below.
		String version = parent.getProductVersion();
		// Existing RadiusAcctServer children of this switch; every limit below is measured against
		// this count.
		List children = ConfigurationService.getInstance().getChildrenObjects(parent, "RadiusAcctServer");
		// Servers on this switch with the same address and port; a limit refuses the request only
		// when none exists, as applying to an existing server creates no new one.
		QueryCriteria criteria = new QueryCriteria(RadiusAcctServer.class)
				.setExpression(Exprs.eq("lazyParent", parent)
						.and(Exprs.eq(SERVER_ADDRESS, this.getServerAddress()))
						.and(Exprs.eq(SERVER_PORT, this.getServerPort())));
		if (new AesVersion(version).compareTo(new AesVersion("3.0.12.0")) < 0) {
			// Here four children cause rejection with result 3 unless the new server has the same
			// address and port as one of them.
			if (children.size() >= 4 && ConfigurationService.getInstance().getObjectCount(criteria) == 0) {
				result.valid = false;
				result.setReason("errors.MO-065.onlyFourAuthServersAllowed");
				result.setResult(3);
				return result;
			}
		}

		// At 17 or more children, the request is rejected only if no server on this switch already
		// has the same address and port. With 17 children and a new address the count is 0 and the
		// error is returned; applying to an address and port that already exist passes.
		if (children.size() >= 17) {
			if (ConfigurationService.getInstance().getObjectCount(criteria) == 0) {
				result.valid = false;
				result.setReason("errors.MO-037.cannotCreateMoreRadiusAcctServers");
				result.setResult(3);
				return result;
			}
		}

		// Only hex keys are checked; if either metadata lookup returns null the check is skipped
		// and the request passes.
		if (getServerKeyFormat() == ENUM_SERVER_KEY_FORMAT_HEX) {
			ClassMetadata classMetadata = MetadataRepository.getClassMetadata("RadiusAcctServer");
			if (classMetadata != null) {
				FieldMetadata fieldMetadata = classMetadata.getFieldMetadata(SERVER_KEY_FORMAT);
				if (fieldMetadata != null) {
					// Support is judged from the serverKeyFormat field metadata and the switch's
					// product version.
					boolean supportedInDevice = SnmpHelper.getInstance().isSupportedInDevice(fieldMetadata, version);
					if (!supportedInDevice) {
						result.valid = false;
						result.setReason("errors.MO-059.hexFormatNotSupported");
						result.setResult(3);
						return result;
					}
				}
			}
		}
		return result;
	}

	@Override
	public TemplateInstance findKeyMatchInstanceInContainer(DeviceObject aContainer) throws InternalException {

		// Look up the server on the device by its key properties
		Properties props = new Properties();
		// Device IP, server address and port together form the lookup key; the int port is boxed
		// to an Integer when it is put into the map.
		props.put("deviceIpAddress", aContainer.getDeviceIpAddress());
		props.put(SERVER_ADDRESS, this.getServerAddress());
		props.put(SERVER_PORT, this.getServerPort());
		try {
			return (TemplateInstance) ConfigurationService.getInstance()
					.getObjectByKeyProperties("RadiusAcctServer", props);
		} catch (ObjectNotFoundException e) {
			// A missing server is not an error here; the caller gets null.
			return null;
		}
	}

	public static void discoverRadiusAcctServerTemplates(String deviceIpAddress) throws InternalException {
		UserTransaction txn = null;
		try {
			// The transaction is opened before the query, so the query and every template update
			// share it.
			txn = PersistenceService.getInstance()
					.beginTransaction("RadiusAcctServerTemplate.discoverRadiusAcctServerTemplate");
			QueryCriteria criteria = new QueryCriteria(RadiusAcctServer.class)
					.setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
			List result = txn.getObjectsByQuery(criteria);
			for (int i = 0; i < result.size(); i++) {
				RadiusAcctServer instance = (RadiusAcctServer) result.get(i);
				// Each instance creates or updates its own template; the first exception stops the
				// loop.
				instance.createOrUpdateRadiusAcctServerTemplate();
			}
			// The commit flag is set only after every instance has been handled, so any exception
			// ends the transaction without it.
			txn.setCommitOnEnd(true);
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "RadiusAcctServerTemplate",
					"discoverRadiusAcctServerTemplates", e);
			// Every failure is logged and rethrown as InternalException with code COMMON-1,
			// wrapping the cause.
			throw new InternalException("COMMON-1", e);
		} finally {
			try {
				// txn stays null if beginTransaction failed, so end runs only for a transaction
				// that was started. An exception from end replaces any exception already thrown
				// from the try block.
				if (txn != null)
					txn.end();
			} catch (Exception e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "RadiusAcctServerTemplate",
						"discoverRadiusAcctServerTemplates", e);
				throw new InternalException("COMMON-1", e);
			}
		}
	}
}
