package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientException;
import com.lorrono.client.MseClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesVersion;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.HashMap;
import java.util.Properties;

/**
 *  use as singleton...
 */
public class AesClientHelper implements CommonErrorCodes, SeverityConstants {
	
	/**
	 * Maps a server engine's IP address string to its AesClient. Every failure path removes the
	 * entry, so a cached client has passed ping, login and the version check.
	 */
	private HashMap aesClientCache = new HashMap();
	private static AesClientHelper instance = null;
	private static Boolean alwaysUseHttpForMse = false;
	
	private AesClientHelper() {
                LocationService.getInstance();
	}
	
	public static AesClientHelper getInstance() {
		if (instance == null){
			instance = new AesClientHelper();
		}
		return instance;
	}
	
	/**
	 * Returns null when no engine matches the name, without throwing.
	 */
	public AesClient getAesClientByServerName(String name) throws ServerEngineUnreachableException {
		AesClient result = null;
		
		Properties props = new Properties();
		props.put("serverName", name);
		
		ServerEngine loc = LocationService.getInstance().getServerEngineBy(props);
		
		if (loc != null) {
			result = getAesClient(loc);
		}
		return result;
	}
	
	/**
	 * On a cache miss, the engine is resolved through its configuration external key rather than
	 * through LocationService.
	 */
	public AesClient getAesClientByIP(String ip) throws ServerEngineUnreachableException {
		AesClient result = (AesClient) aesClientCache.get(ip);
		
		if (result == null) {
			result = createClientSession(ip);
		} else {
			if (!reconnect(result, ip)) {
				result = createClientSession(ip);
			}
		}
		return result;
	}	
	
	/**
	 * This routine assures that we have a functional AesClient. We do this by
	 * pinging the server to make sure we have a connection.
	 * @param loc
	 * @return
	 * @throws ServerEngineUnreachableException
	 */
	public AesClient getAesClient(ServerEngine loc) throws ServerEngineUnreachableException {
		AesClient result = null;
		
		String ip = loc.getIpAddress();
		
		result = (AesClient) aesClientCache.get(ip);
		
		if (result == null) {
			// this will update the server engine instance status.
			result = createClientSession(loc);
		} else {
			
			if (!reconnect(result, loc.getIpAddress())) {
				result = createClientSession(loc);
			}
		}
		return result;
	}

    /**
     * Get a new Aesclient  even if there is an existing one in the cache
     * @param loc
     * @return
     * @throws ServerEngineUnreachableException
     */
    public AesClient getNewAesClient(ServerEngine loc) throws ServerEngineUnreachableException {
    	AesClient result = null;
		
		String ip = loc.getIpAddress();
		
		aesClientCache.remove(ip);
		
		result = createClientSession(loc);
		
		if (result == null) {
			// this will update the server engine instance status.
			result = createClientSession(loc);
		} else {
			
			if (!reconnect(result, loc.getIpAddress())) {
				result = createClientSession(loc);
			}
		}
		return result;
    }
        
	
	/**
	 * Assumes ip string is the server engine string id.
	 * @param aesClient
	 * @param ip
	 * @return
	 * @throws ServerEngineUnreachableException
	 */
	private boolean reconnect(AesClient aesClient, String ip) throws ServerEngineUnreachableException{
		boolean result = false;
		
		ServerEngine loc = LocationService.getInstance().getServerEngineByIP(ip);
		
		try {
			// if we're connected, ping it to be sure we're connected to the engine. 
			AesResult ret = aesClient.pingRaw();
			
			if (ret == null || !ret.getResult()) {
				AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "RAW PING TO PORT: "+aesClient.getPort()+ " failed");
				
				aesClientCache.remove(ip);
				
				// this will update the server engine instance status.
				handleServerEngineUnreachable(loc);
				
				throw new ServerEngineUnreachableException("COMMON-20");
			}
			
			if (ret.getResult()) {
				result = true;
				// update the status here
				if(loc != null) {
					// A successful ping raises a status event with severity 5. The reachable flag
					// is written to the store only when it was false, which avoids an update on
					// every ping.
					ServerEngineEventHelper.createServerEngineStatusEvent(loc, 5, System.currentTimeMillis());
					if(!loc.getIsReachable()) {
						loc.setIsReachable(true);
						LocationService.getInstance().updateLocationServer(loc);
					}
				}
			}
		} catch (AesException e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "Unable to reconnect to AesClient.", "", e);
			aesClientCache.remove(ip);
			
			// this will update the server engine instance status.
			handleServerEngineUnreachable(loc);
			
			throw new ServerEngineUnreachableException("COMMON-20");
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "Unable to reconnect to AesClient.", "", e);
                        AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to update Location Server status in db");
                }
		
		return result;
	}
	
    private AesClient createClientSession(String ip) throws ServerEngineUnreachableException {
		String key = "ServerEngine!" + ip;
                ServerEngine loc = null;

                try {
                       loc = (ServerEngine) ConfigurationService.getInstance().getObjectByExternalKey(key);
                } catch (Exception e) {
                      aesClientCache.remove(ip);
                      throw new ServerEngineUnreachableException("COMMON-22");
                }

                return createClientSession(loc);
	}
		
    private AesClient createClientSession(ServerEngine loc) throws ServerEngineUnreachableException {
		AesClient result = null;
		int port = loc.getPort();
		// A nonzero product type builds an MseClient. Zero builds a plain AesClient on the
		// engine's configured port, with HTTPS chosen by getHttpsEnabled() == 1.
		if (loc.getProductType() != 0) {
			AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, "Product Type: MSE");
			// if http transport enabled, use it. otherwise use https
            boolean httpTransport = true;
			// The MSE default is the HTTPS port with the transport flag true. The flag becomes
			// false together with the HTTP port when httpTransportEnabled is 1 or the static
			// override is true.
			port = loc.getHttpsPort();
			if (loc.getHttpTransportEnabled() == 1) {
				httpTransport  = false;
				port=loc.getHttpPort();
			}

			// A null getAlwaysUseHttpForMse means the setting was not made and the default
			// behavior prevails. If it is set to true, always use the http transport.
			if ((getAlwaysUseHttpForMse() != null) && getAlwaysUseHttpForMse() ) {
				httpTransport = false;
				port=loc.getHttpPort();
			}

			result = new MseClient(loc.getIpAddress(), loc.getUserName(),loc.getPassword(), httpTransport, port, LocationService.getInstance().getAttachmentDir(), null);

		} else {
			AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, "Product Type: LOCATION SERVER");
			// If the server engine is a Location Server, the Server engine's
			// configured port is used
			result = new AesClient(loc.getIpAddress(), loc.getUserName(),
					loc.getPassword(), loc.getHttpsEnabled() == 1, port,
					LocationService.getInstance().getAttachmentDir(), null);
		}
		AesServerInfo errorInfo;
		try {
			// raw ping to confirm that connection is possible
			AesResult ret = result.pingRaw();
			// Engines flagged by isChangesMadeFromAddServerEngine only get their reachable flag
			// cleared and their cache entry dropped, without a status event. Others go through
			// handleServerEngineUnreachable, which also raises the LOCATION_SERVER_DOWN event.
			if (ret == null || !ret.getResult()) {
						aesClientCache.remove(loc.getIpAddress());
						
						if(!loc.isChangesMadeFromAddServerEngine()) {						
							handleServerEngineUnreachable(loc);
						} else {
							AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Handling ServerEngineUnreachableException, reason: " );
							try{
								loc.setIsReachable(false);
								LocationService.getInstance().updateLocationServer(loc);
								uncacheAesClient(loc.getIpAddress());
							} catch (Exception e) {
								AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to update Location Server status in db");
							}
						}
						
						AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, "RAW PING TO " + loc.getIpAddress() +  " PORT: " + port + " failed");
						throw new ServerEngineUnreachableException("COMMON-20");				
			}
			
			AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, "RAW PING TO " + loc.getIpAddress() +  " PORT: " + port + " successful");
			
			// start-up sequence: connect, then login
			result.connect();
			if (result.login() == null) {
					aesClientCache.remove(loc.getIpAddress());
					if(!loc.isChangesMadeFromAddServerEngine()) {
						handleServerEngineUnreachable(loc);
					} else {
						AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Handling ServerEngineLoginException, reason: " );
						try{
                            boolean status = loc.getIsReachable();
							if(status) {
								loc.setIsReachable(false);
								LocationService.getInstance().updateLocationServer(loc);
							}
							uncacheAesClient(loc.getIpAddress());
						} catch (Exception e) {
							AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to update Location Server status in db");
						}
					}
					AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, "Login to mse/location server failed");
					throw new ServerEngineUnreachableException(
						"common.error42");							
			}
			
			AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, "Login to "+loc.getIpAddress()+" Successful ");
			
			// connect and login have succeeded; fetch the server info to check
			// whether this client is compatible with the server engine.
			errorInfo = result.getClientAdminImpl().getServerInfo();
			AesLogImpl.getInstance().info(AesLog.LOG_LOCATION, " Server version="+errorInfo.getVersion() + ", Start time= "+errorInfo.getStartTime()+", is compatible="+result.isCompatibleVersion(errorInfo));	
		} catch (AesException e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION,	"AesClientHelper", "createClientSession", e);		
				aesClientCache.remove(loc.getIpAddress());
				
				if(!loc.isChangesMadeFromAddServerEngine()) {
					handleServerEngineUnreachable(loc);
				} else {
					AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Handling ServerEngineUnreachableException, reason: " );
					try{
						boolean status = loc.getIsReachable();
						if(status) {
							loc.setIsReachable(false);
							LocationService.getInstance().updateLocationServer(loc);
						}
						uncacheAesClient(loc.getIpAddress());
					} catch (Exception dbException) {
						AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to update Location Server status in db");
					}
				}
				throw new ServerEngineUnreachableException("COMMON-20", e);
		}
		
		// now check to see if this client version is compatible with the server version.
		if(!result.isCompatibleVersion(errorInfo)) {					
			aesClientCache.remove(loc.getIpAddress());
			
			String productName = ResourceSupportUtil.getString("mse", "common.lbs");
			
			if (loc.getProductType() != 0) {
				productName = ResourceSupportUtil.getString("mse", "common.mse");
			}
			
			throw new ServerEngineUnreachableException("COMMON-21", new String[] { productName });		
		}
		
		// This is the only place a session created by this class is cached, keyed by the engine's
		// IP.
		aesClientCache.put(loc.getIpAddress(), result);
		
		return result;
	}	

	public void cacheAesClient(String ip, AesClient client) {
		aesClientCache.put(ip, client);
	}
	
	public void uncacheAesClient(String ip) {
		aesClientCache.remove(ip);
	}
	
	public void uncacheAesClientFromException(AesClientException e) {
		AesClient client = (AesClient) e.getClient();
		if (client != null) {
			uncacheAesClient(client.getServerIPAddress());
		}
	}
	
	public void handleAesClientException(AesClientException e) throws Exception {
		String s = e.getMessage();
		AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Handling AesClientException, reason: ", s);		
		
		AesClient client = (AesClient) e.getClient();
		ServerEngine loc = null;
		if (client != null) {
			String ip = client.getServerIPAddress();
			
			// update the Location Server status irrespectively of the reason
			loc = LocationService.getInstance().getServerEngineByIP(ip);
			if (loc != null) {
			ServerEngineEventHelper.createServerEngineStatusEvent(loc, SeverityMap.getInstance().getSeverity("LOCATION_SERVER_DOWN"), System.currentTimeMillis());
			if(loc.getIsReachable())
				{
				loc.setIsReachable(false);
				LocationService.getInstance().updateLocationServer(loc);
				}
			}
				
			uncacheAesClient(ip);

		}
		// This method always ends by throwing COMMON-20, even when the exception carries no
		// client.
		throw new ServerEngineUnreachableException("COMMON-20");		
	}

	public void handleServerEngineUnreachable(ServerEngine loc) {
		/* NOTE: No exception throwing inside this method.  This method could be called from within a catch-block.  If
		 * an exception is thrown from this method, then the original exception that triggered the call to
		 * this method will be lost to whomever called the caller.
		 */
		
		AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Handling ServerEngineUnreachableException, reason: " );		
		try {
			if (loc != null) {
				ServerEngineEventHelper.createServerEngineStatusEvent(loc,	SeverityMap.getInstance().getSeverity("LOCATION_SERVER_DOWN"),System.currentTimeMillis());
				if (loc.getIsReachable()) {
					loc.setIsReachable(false);
					LocationService.getInstance().updateLocationServer(loc);
				}
				uncacheAesClient(loc.getIpAddress());
		}
		} catch (Exception e) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to update Location Server status in db");			
		}
	}
	
	public boolean isTrackImplCompatible(AesClient aesClient) throws Exception{
		
		// a 2.x client is not compatible with a 1.x server engine

		String clientVersion = aesClient.getClientVersion();
		ServerEngine locServerEngine = 
				LocationService.getInstance().getServerEngineByIP(aesClient.getServerIPAddress());
		String serverVersion = locServerEngine.getVersion();
		
		// Only a client version starting with "2" against a server version starting with "1" is
		// rejected. For example, "2.0" with "1.5" gives false, while "3.0" with "1.5" gives true.
		if (clientVersion.startsWith("2") && serverVersion.startsWith("1")){
			return false;
		}
		
		return true;
	}
	
	public boolean isLocAuthSupported(AesClient aesClient) throws Exception{
		
		ServerEngine locServerEngine = 
			LocationService.getInstance().getServerEngineByIP(aesClient.getServerIPAddress());
		String serverVersion = locServerEngine.getVersion();
		
		AesVersion serverVersionAes = new AesVersion(serverVersion);
		AesVersion targetVersion = new AesVersion("3.1.0.0");

		if (serverVersionAes.compareTo(targetVersion) >= 0){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the Boolean object itself, which may be null when a caller set it to null.
	 */
	public static Boolean getAlwaysUseHttpForMse() {
		return alwaysUseHttpForMse;
	}


	public static void setAlwaysUseHttpForMse(Boolean alwaysUse) {
		alwaysUseHttpForMse = alwaysUse;
	}
	
}
