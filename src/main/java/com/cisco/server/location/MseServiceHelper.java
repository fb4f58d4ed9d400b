package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientException;
import com.lorrono.client.MseClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.lorrono.datamodel.ops.AesSystemStats;
import com.lorrono.datamodel.ops.AesTransferOp;
import com.cisco.mse.types.LicenseFileType;
import com.cisco.mse.types.LicensesSummaryType;
import com.cisco.mse.types.MseDeviceHwInfo;
import com.cisco.mse.types.MseUtilization;
import com.cisco.server.managedobjects.location.MseService;
import com.cisco.server.managedobjects.location.ServerEngine;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls that only a mobility services engine (product type other than 0) answers, and the
 * questions about which of its services are enabled. A legacy location server (product type 0)
 * runs the location service only.
 */
public class MseServiceHelper {

	/** The standard SNMP trap port the engine is told to send its traps to. */
	public static final int DEFAULT_TRAP_PORT = 162;

	private MseServiceHelper() {
	}

	/** The services of the engine whose admin status is enabled. */
	public static List<MseService> getEnabledServices(ServerEngine se) {
		List<MseService> enabled = new ArrayList<MseService>();
		if (se == null || se.getMseServices() == null) {
			return enabled;
		}
		for (Object o : se.getMseServices()) {
			MseService service = (MseService) o;
			if (service.getAdminStatus() == MseService.ENUM_ADMIN_STATUS_ENABLE) {
				enabled.add(service);
			}
		}
		return enabled;
	}

	/** True for a legacy location server, or an engine with the location service enabled. */
	public static boolean isLocationEnabled(ServerEngine se) {
		if (se == null) {
			return false;
		}
		if (se.getProductType() == 0) {
			return true;
		}
		for (MseService service : getEnabledServices(se)) {
			if (service.getServiceType() == MseService.ENUM_SERVICE_TYPE_LOCATION) {
				return true;
			}
		}
		return false;
	}

	/** Fills the service list of info from the engine; false when the engine cannot tell. */
	public static boolean getMseInfo(AesClient client, AesServerInfo info) {
		if (!(client instanceof MseClient)) {
			return false;
		}
		try {
			info.setServiceInfoList(((MseClient) client).getServiceInfoList());
			return true;
		} catch (AesClientException e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "MseServiceHelper", "getMseInfo", e);
			return false;
		}
	}

	/** Null when the engine does not answer or is no MSE. */
	public static MseDeviceHwInfo getMseDeviceHwInfo(AesClient client) {
		if (!(client instanceof MseClient)) {
			return null;
		}
		try {
			return ((MseClient) client).getDeviceHwInfo();
		} catch (AesClientException e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "MseServiceHelper", "getMseDeviceHwInfo", e);
			return null;
		}
	}

	public static MseUtilization getMseUtilization(AesClient client) throws AesClientException {
		AesSystemStats stats = client.getClientAdminImpl().getSystemStats();
		MseUtilization utilization = new MseUtilization();
		utilization.setCpuUtilization(stats.getCpuUsage());
		utilization.setMemoryUtilization(stats.getMemUsage());
		return utilization;
	}

	public static AesResult backupDatabase(AesClient client, AesTransferOp op) throws AesClientException {
		return client.getClientAdminImpl().backupDatabase(op);
	}

	/** Points the engine's default trap destination at this server. */
	public static void updateDefaultTrapDestination(ServerEngine se, AesClient client) throws Exception {
		if (client instanceof MseClient) {
			((MseClient) client).setTrapDestination(InetAddress.getLocalHost().getHostAddress(),
				DEFAULT_TRAP_PORT);
		}
	}

	/** The licence files installed on the engine; none for a legacy location server. */
	public static LicenseFileType[] getAllLicenseFiles(AesClient client) throws AesClientException {
		if (!(client instanceof MseClient)) {
			return new LicenseFileType[0];
		}
		return ((MseClient) client).getLicenseFiles();
	}

	public static LicensesSummaryType getLicenseSummary(AesClient client) throws AesClientException {
		if (!(client instanceof MseClient)) {
			return null;
		}
		return ((MseClient) client).getLicenseSummary();
	}
}
