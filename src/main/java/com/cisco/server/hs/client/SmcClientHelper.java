/*
 * Keeps one shared cache of SmcClient wrappers, keyed by server engine IP address, and builds each
 * one by opening an MseClient session: connect, log in, read server info and check version
 * compatibility. getSmcClient and getNewAesClient both go through createClientSession, which is
 * the only place an entry is stored, and reconnect pings an existing client. Any failed connect,
 * login or ping drops the cache entry, marks the engine unreachable through
 * handleServerEngineUnreachable and throws ServerEngineUnreachableException with COMMON-20. An
 * incompatible server version instead drops the entry and throws COMMON-21, without the
 * unreachable handling.
 */
package com.cisco.server.hs.client;

import com.lorrono.client.MseClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.location.ServerEngineUnreachableException;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.HashMap;

public class SmcClientHelper implements CommonErrorCodes, SeverityConstants
{    
    // Clients keyed by the MSE ip address
    protected static HashMap<String, SmcClient> mseClientCache = new HashMap<String, SmcClient>();
    protected HashMap<String, MseClient> aesClientCache = new HashMap<String, MseClient>();
    
    /**
     * Built eagerly when the class loads; getInstance hands out this single object.
     */
    private static SmcClientHelper helper = new SmcClientHelper();
    
    private SmcClientHelper()
    {
    }
    
    public static SmcClientHelper getInstance()
    {
        return helper;
    }
    
    /** Reuses the cached client when it still answers a ping, otherwise creates a new client
     * session for the server engine, which validates the version compatibility and caches the
     * client, and returns the cached SmcClient.*/
    public SmcClient getSmcClient(ServerEngine server) throws ServerEngineUnreachableException
    {
    	// If createClientSession throws, the exception reaches the caller and nothing is returned.
    	String mseIp = server.getIpAddress();           
        SmcClient smcClient = mseClientCache.get(mseIp);
        MseClient mseClient = (smcClient == null) ? null : smcClient.getMseClient();
        if (mseClient == null){            	
        	createClientSession(server);
        }else{    
        	if(!reconnect(mseClient,server.getIpAddress())){        		        		
        		createClientSession(server);
        	}        	
        }
        // Read again because createClientSession may have just stored a new SmcClient under this IP.
        smcClient = mseClientCache.get(mseIp);
        return  smcClient;
    }    
    
    public MseClient getNewAesClient(ServerEngine server) throws ServerEngineUnreachableException
    {
    	// Dropping the entry first means a failed session leaves nothing cached; the method
    	// returns the raw MseClient, not the SmcClient wrapper.
    	mseClientCache.remove(server.getIpAddress());
        MseClient aesClient = createClientSession(server);  
        
        if(aesClient == null){
        	aesClient = createClientSession(server);
        }else{          	
        	// A ping that is answered but reports failure returns false here, so a second session
        	// is opened and replaces the cached one.
        	if(!reconnect(aesClient,server.getIpAddress())){        		        		
        		aesClient = createClientSession(server);
        	}
        }
        
        return aesClient;
    }
    /**
     * Pings the server through the client and marks the server engine reachable on success.
     * @param mseClient MseClient object which needs to be checked.
     * @param mseIp Mse ip of server Engine
     * @return true if the ping succeeded
     * @throws ServerEngineUnreachableException if the server does not answer
     */
    private boolean reconnect(MseClient mseClient, String mseIp ) throws ServerEngineUnreachableException {
    	
    	// Stays false when the ping result reports failure; in that case nothing is uncached and
    	// nothing is thrown.
    	boolean result = false;
    	ServerEngine server = LocationService.getInstance().getServerEngineByIP(mseIp);
    	AesResult aesResult;
    	try {
			aesResult = mseClient.pingRaw();
			if(aesResult == null)
			{			
				mseClientCache.remove(mseIp);
				handleServerEngineUnreachable(server);
                throw new ServerEngineUnreachableException("COMMON-20");
			}    
			if(aesResult.getResult()){
				result = true;
				// Records a status event with severity 5 and the current time before flagging the
				// engine reachable.
				ServerEngineEventHelper.createServerEngineStatusEvent(server, 5, System.currentTimeMillis());
				server.setIsReachable(true);
			}
    	} catch (ServerEngineUnreachableException se) {
    		throw se;
    	} catch (AesException ae) {
        	// An AesException from the ping is treated like a null reply: uncache, mark
        	// unreachable, throw COMMON-20.
        	AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to reconnect to AesClient.");    
    		mseClientCache.remove(mseIp);
			handleServerEngineUnreachable(server);
            throw new ServerEngineUnreachableException("COMMON-20");
		} catch (Exception e) {
        	// Other exceptions are only logged, and the method returns whatever result held at
        	// that point.
        	AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to update MSE status in db");
		}
		return result;
	}

    protected MseClient createClientSession(ServerEngine mse) throws ServerEngineUnreachableException
    {
        // The session uses the engine's IP, user name, password and HTTPS port, plus the
        // attachment directory from LocationService.
        MseClient aesClient = new MseClient(mse.getIpAddress(), mse.getUserName(), mse.getPassword(), true, mse.getHttpsPort(),LocationService.getInstance().getAttachmentDir(), null);
        AesServerInfo aesInfo = null;
        try
        {
            aesClient.connect();
            AesResult result = aesClient.login();
            // A null login result is handled as an unreachable engine, in the same way as a
            // connect failure.
            if(null == result)
            {
                mseClientCache.remove(mse.getIpAddress());
                handleServerEngineUnreachable(mse);
                throw new ServerEngineUnreachableException("COMMON-20");
            }
            // Fetched inside the try, so an AesException here also maps to COMMON-20.
            aesInfo = aesClient.getClientAdminImpl().getServerInfo();
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, " Server version=" + aesInfo.getVersion() + ", Start time= " 
                    + aesInfo.getStartTime() + ", is compatible="
                    + aesClient.isCompatibleVersion(aesInfo));
        }
        catch (AesException e)
        {
            mseClientCache.remove(mse.getIpAddress());
            handleServerEngineUnreachable(mse);
            throw new ServerEngineUnreachableException("COMMON-20");
        }
        // This check comes after the try, so a version mismatch uncaches the entry but does not
        // mark the engine unreachable; COMMON-21 carries the localized engine label.
        if (!aesClient.isCompatibleVersion(aesInfo))
        {
            mseClientCache.remove(mse.getIpAddress());
            String str = ResourceSupportUtil.getString("mse", "common.mse"); 
            throw new ServerEngineUnreachableException("COMMON-21",new String[] {str});
        }
        // Only a fully connected, logged-in and compatible client is cached.
        mseClientCache.put(mse.getIpAddress(),new SmcClient(aesClient));
        return aesClient;
    }
    public void handleServerEngineUnreachable(ServerEngine mse)
    {
        AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Handling ServerEngineUnreachableException, reason: ");
        // With a null engine only the error line is logged.
        if(null != mse)
        {
        	try{
	            ServerEngineEventHelper.createServerEngineStatusEvent(mse, (SeverityMap.getInstance().getSeverity("LOCATION_SERVER_DOWN")), System.currentTimeMillis());
	            mse.setIsReachable(false);
	            LocationService.getInstance().updateLocationServer(mse);
	            // If the status event or the database update throws, this removal is skipped;
	            // callers in this class have already removed the entry before calling.
	            uncacheAesClient(mse.getIpAddress());
	            return;
        	}catch(Exception e){
        		AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Unable to update MSE status in db");
        		return;
        	}        	
        }
    }
    
    public void uncacheAesClient(String mseIp)
    {
    	// Removing an IP that is not cached has no effect.
    	mseClientCache.remove(mseIp);    	
    }
}
