/*
 * Collects one LocSrvStats sample for a location server engine, stamped with the event time passed
 * as the only argument. After validating the argument, the device type and a minimum server
 * version, it obtains an AesClient by server name. A first branch fills CPU, memory, rogue,
 * element, client and tag counts from system stats and server info. A second branch, for
 * non-legacy servers that support MSE service status, fills CPU and memory from MSE utilization.
 * Any AesException or other failure returns null instead of a partial sample.
 */
package com.cisco.server.polling.custom;

import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesVersion;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.lorrono.datamodel.ops.AesSystemStats;
import com.cisco.mse.types.MseUtilization;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.location.MseServiceHelper;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.report.LocSrvStats;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.JavaScalarQueryIf;

import java.util.List;

public class RetrieveLocSrvStats implements JavaScalarQueryIf {

	/**
	 * Servers whose version compares below this are skipped without any remote call.
	 */
	AesVersion _minVersion = new AesVersion("3.0.10.0");
	
	public ManagedObject query(DeviceIf pj, List args){

		// The single argument must be a Long; it is used as the sample's event time.
		if(pj == null || args == null || args.size()!=1 || args.get(0)==null || !(args.get(0) instanceof Long)){
			AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
					"Invalid paramters.");
			return null;
		}
		
		if ( pj.getDeviceObject() == null || !(pj.getDeviceObject() instanceof ServerEngine)) {
			AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "RetrieveLocSrv", "Device object passed is not a ServerEngine object.");
            return null;
        }
		
		ServerEngine se = (ServerEngine)pj.getDeviceObject();
		// Make sure the server version supports this API
		AesVersion serverVersion = new AesVersion(se.getVersion());
		if(serverVersion.compareTo(_minVersion)<0){
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RetrieveLocSrv", "The API is not supported in this version:", serverVersion.getStrVersion());
			return null;
		}

		long eventTime = ((Long)args.get(0)).longValue();

		try {
			LocSrvStats locSrvStats = new LocSrvStats();
			AesClient client = AesClientHelper.getInstance().getAesClientByServerName(se.getServerName());

			// Between them, the two conditions cover every server. When this one is false, the
			// server is non-legacy, supports MSE service status and has location disabled, which
			// is exactly a case the second branch accepts.
			if (se.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER || !LocationService.getInstance().isMSEServiceStatusSupported(se.getVersion()) ||
					MseServiceHelper.isLocationEnabled(se)) {
				// Get the system statistics
				AesSystemStats stats = client.getClientAdminImpl().getSystemStats();
				if ( stats != null ){
					locSrvStats.setDeviceIpAddress(se.getIpAddress());
					locSrvStats.setEventTime(eventTime);
					locSrvStats.setCpuUtilization(stats.getCpuUsage());
					locSrvStats.setMemoryUtilization(stats.getMemUsage());
					locSrvStats.setRogueAPCount(stats.getRogueApCount());
					locSrvStats.setRogueClientCount(stats.getRogueClientCount());

					locSrvStats.setTotalElements(stats.getTotalElements());
					// Client and tag counts
					AesServerInfo serverInfo = client.getClientAdminImpl().getServerInfo();
					if ( serverInfo != null ){
						locSrvStats.setClientCount( serverInfo.getActiveClientCount() );
						locSrvStats.setTagCount( serverInfo.getActiveTagCount() );
					}
				}
			}

			// When both branches run (non-legacy, status supported, location enabled), the MSE
			// utilization values overwrite the CPU and memory figures taken from system stats.
			if (se.getProductType() != ServerEngine.ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER 
					&& LocationService.getInstance().isMSEServiceStatusSupported(se.getVersion())) {
				MseUtilization mseUtilization = MseServiceHelper.getMseUtilization(client);
				if ( mseUtilization != null ){
					locSrvStats.setDeviceIpAddress(se.getIpAddress());
					locSrvStats.setEventTime(eventTime);
					locSrvStats.setCpuUtilization(mseUtilization.getCpuUtilization());
					locSrvStats.setMemoryUtilization(mseUtilization.getMemoryUtilization());
				}
			}
			// Returned even when the stats or utilization calls came back null, in which case the
			// sample carries no fields set by this method.
			return locSrvStats;
		} catch (AesException aesException) {
			// An AesException is reported as the server being unreachable or failing during the
			// poll.
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "MSE ", se.getServerName(), 
					" is unreachable or error when polling server status");
			return null;
		} catch (Exception e) {
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception when polling MSE ", se.getServerName(), e);
			return null;
		}
	}
}
