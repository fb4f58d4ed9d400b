/*
 * Provides a lazily created singleton that sets up the LOCP session manager when it is built and
 * then sends spectrum measurement requests to SE hosts. Each request adds a session target for the
 * host, polls its status until it is ACTIVE, sends the request through LocpAdmin's service, and
 * removes the target in a finally block, turning LOCP errors into InternalException. Incoming
 * messages go to an inner delegate that answers echo requests, passes notifications to a settable
 * handler, and asks a settable acceptor whether to allow incoming sessions. An inner factory
 * builds a TLS context from a JCEKS keystore and hands certificate checks to the default trust
 * manager. getInstance blocks until createInstance has run.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLogFormatter;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.logging.AesLogLevel;
import com.lorrono.datamodel.ops.AesLocpParams;
import com.lorrono.server.locp.LocpAdmin;
import com.lorrono.server.locp.LogUtil;
import com.lorrono.server.locp.api.EchoRequest;
import com.lorrono.server.locp.api.EchoResponse;
import com.lorrono.server.locp.api.LocpException;
import com.lorrono.server.locp.api.LocpMessage;
import com.lorrono.server.locp.api.LocpNotification;
import com.lorrono.server.locp.api.LocpRequestTimeoutException;
import com.lorrono.server.locp.api.LocpSendErrorException;
import com.lorrono.server.locp.api.SpectrumMeasurementOptions;
import com.lorrono.server.locp.api.SpectrumMeasurementRequest;
import com.lorrono.server.locp.api.SpectrumMeasurementResponse;
import com.lorrono.server.locp.mapping.LocpMessageMapper;
import com.lorrono.server.locp.session.LocpMessageDelegate;
import com.lorrono.server.locp.session.LocpSessionManager;
import com.lorrono.server.locp.session.LocpSessionTarget;
import com.lorrono.server.locp.transport.LocpEndPoint;
import com.lorrono.server.locp.transport.SSLContextFactory;
import com.cisco.packaging.KeyAdmin;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.UnresolvedAddressException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.logging.ConsoleHandler;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class LocpService {

	/**
	 * This is the LocpService singleton instance.
	 */
	private static volatile LocpService instance = null;

	/**
	 * Guards creation of the instance and is also the monitor that getInstance waits on, so both
	 * methods must lock this same object.
	 */
	private static final Object _initMonitor = new Object();

	/**
     * Creates server's LocpService instance, must be called prior to getInstance().
     */ 	
	public static void createInstance() {
		synchronized(_initMonitor) {
			if ( instance == null ) {
				instance = new LocpService();
				// Wakes every thread blocked in getInstance. This call must stay inside the
				// synchronized block, because notifyAll requires the caller to own the monitor.
				_initMonitor.notifyAll();
			}
		}
	}
	/**
	 * Returns the LocpService singleton instance
	 */
	public static LocpService getInstance() {
		// Block until createInstance() has created the instance.
		if (LocpService.instance == null) {
			// Once the volatile instance is set, callers return without locking. Only callers that
			// arrive before creation enter this block.
			synchronized(_initMonitor) {
				while (LocpService.instance == null) {
					try {
						// wait releases the monitor so createInstance can acquire it. The while
						// loop checks the instance again after each wakeup, and an interrupt only
						// starts another wait.
						_initMonitor.wait();
					} catch (InterruptedException e) {
						// Ignore
					}
				}
			}
		}	
		return LocpService.instance;
	}
	
	/**
	 * Returns <code>true</code> if LOCP initialization has succeeded, <code>false</code> otherwise.
	 */
	public boolean isInitialized(){
		// Set once by the constructor from the result of initLocp. It is false when
		// LocpSessionManager.init threw an IOException.
		return initialized;
	}
	
	/**
	 * @return The LocpNotificationHandlerHandler
	 */
	public LocpNotificationHandlerHandler getNotificationHandler() {
		return handler;
	}
	
	/**
	 * @param newHandler The LocpNotificationHandlerHandler
	 */
	public void setNotificationHandler(LocpNotificationHandlerHandler newHandler) {
		// The delegate reads this field on each notification, so a change applies from the next
		// message on. With null, notifications are only logged.
		handler = newHandler;
	}
	
	/**
	 * @return The LocpSessionAcceptor
	 */
	public LocpSessionAcceptor getLocpSessionAcceptor() {
		return acceptor;
	}
	
	/**
	 * @param newAcceptor The LocpSessionAcceptor
	 */
	public void setLocpSessionAcceptor(LocpSessionAcceptor newAcceptor) {
		// With null, allowIncomingSessionImpl allows every incoming session.
		acceptor = newAcceptor;
	}

    /**
     * Returns the channel AQ data from the specified SE.
     * @param host The Spectrum Expert host name/ip address
     * @return A SpectrumMeasurementResponse object representing the AQ Data from the SE
     * @throws UnresolvedAddressException host is not resolveable
     * @throws DeviceUnreachableException If SpectrumExpert is unreachable
     * @throws InternalException If there is an internal error processing the command
     */
    public SpectrumMeasurementResponse getChannelAQData( String host )
    		throws UnresolvedAddressException, DeviceUnreachableException, InternalException {
        LogUtil.trace("Getting channel AQ data from ", host);
        SpectrumMeasurementRequest smRequest = new SpectrumMeasurementRequest();
        SpectrumMeasurementOptions smOptions = new SpectrumMeasurementOptions();
        // This single option is the only difference from getInterferingDeviceData, which builds
        // the same request with INTERFERING_DEVICE_DATA.
        smOptions.setOption( SpectrumMeasurementOptions.Option.CURRENT_CHANNEL_AQ_DATA );
        smRequest.setMeasurementOptions( smOptions );
        // processRequest adds and removes its own session target, so each call runs the full add,
        // poll, send and remove cycle for the host.
        SpectrumMeasurementResponse response = processRequest( smRequest, host);
        LogUtil.trace("Done getting channel AQ data from ", host);
        return response;
    }

    /**
     * Returns the Interfering Devices data from the specified SE.
     * @param host The Spectrum Expert host name/ip address
     * @return A SpectrumMeasurementResponse object representing the Interfering devices Data from the SE
     * @throws UnresolvedAddressException host is not resolveable
     * @throws DeviceUnreachableException If SpectrumExpert is unreachable
     * @throws InternalException If there is an internal error processing the command
     */
    public SpectrumMeasurementResponse getInterferingDeviceData( String host )
    		throws UnresolvedAddressException, DeviceUnreachableException, InternalException {
        LogUtil.trace("Getting interfering device data from ", host);
        SpectrumMeasurementRequest smRequest = new SpectrumMeasurementRequest();
        SpectrumMeasurementOptions smOptions = new SpectrumMeasurementOptions();
        smOptions.setOption( SpectrumMeasurementOptions.Option.INTERFERING_DEVICE_DATA );
        smRequest.setMeasurementOptions( smOptions );
        SpectrumMeasurementResponse response = processRequest( smRequest, host);
        LogUtil.trace("Done getting interfering device data from ", host);
        return response;
    }
    
    /**
     * Succeeds only if a target for the host can be added and becomes ACTIVE within the polling
     * window of addLocpTarget. Failures come out as the exceptions that addLocpTarget throws, and
     * a successful target is removed right away.
     */
    public void checkSpectrumExpertStatus(String host) 
    	throws UnresolvedAddressException, DeviceUnreachableException, InternalException {
    	LocpSessionTarget target = addLocpTarget(host);
    	removeLocpTarget(target);
    }
    
    private SpectrumMeasurementResponse processRequest( SpectrumMeasurementRequest smRequest, String host)
            throws UnresolvedAddressException, DeviceUnreachableException, InternalException {
        LogUtil.trace("Getting spectrum data from ", host);
        // Set up the target device for LOCP requests;
        LocpSessionTarget sessionTarget = addLocpTarget(host);
        SpectrumMeasurementResponse response = null;
        // The outer try exists so that its finally block also runs when the inner catch blocks
        // throw their wrapped InternalException.
        try {
            try{
                LogUtil.trace( "Sending Spectrum M Req: \n" + smRequest + "\n" );
                // The cast assumes the service answers a SpectrumMeasurementRequest with a
                // SpectrumMeasurementResponse.
                response = (SpectrumMeasurementResponse) LocpAdmin.getService().processRequest( sessionTarget, smRequest);
                if ( response != null ) {
                    // Stamps the local time of receipt on the response before it is logged and
                    // returned.
                    response.setResponseReceivedTime(System.currentTimeMillis());
                }
                LogUtil.trace( "Received Spectrum M Resp: \n" + response + "\n" );
                // A null response is only logged and is returned to the caller as null, not
                // thrown.
                if ( response == null ) {
                    LogUtil.error( "Error in getting spectrum data from", host );
                }
                else {
                    LogUtil.trace( "Done getting spectrum data from ", host );
                }
            }
            catch (LocpSendErrorException se) {
                LogUtil.error( "LocpSendErrorException while getting spectrum data: ", se.toString() );
                LogUtil.throwing(se);
                // All three catch blocks wrap the cause in the same "locp.internalError"
                // InternalException, so callers cannot tell a send error from a timeout without
                // reading the cause.
                throw new InternalException( "locp.internalError", se );
            }
            catch (LocpRequestTimeoutException te) {
                LogUtil.error( "LocpRequestTimeoutException while getting spectrum data: ", te.toString() );
                LogUtil.throwing(te);
                throw new InternalException( "locp.internalError", te );
            }
            catch (LocpException e) {
                LogUtil.error( "LocpException while getting spectrum data: ", e.toString() );
                LogUtil.throwing(e);
                throw new InternalException( "locp.internalError", e );
            }
        }
        finally {
            // Always removes the target, whether the request succeeds, returns null or throws.
            removeLocpTarget(sessionTarget);
        }
        return response;
    }
    
    private LocpSessionTarget addLocpTarget(String host) 
    	throws UnresolvedAddressException, DeviceUnreachableException, InternalException {
    	LogUtil.info("Adding SE Target (ip/hostname): ", host);
        LocpSessionTarget sessionTarget = null;
        try {
            // A null return is treated below as a target that already exists for this host.
            sessionTarget = LocpSessionManager.getInstance().addSessionTarget(host);
        }
        catch ( UnresolvedAddressException e ) {
            LogUtil.error( "Error in adding SE Target: ", "Cannot reach host at address '", host, "'." );
            // Clears any entry for the host on port 16113 before the original exception is
            // rethrown unchanged.
            LocpSessionManager.getInstance().removeSessionTarget(host, 16113);
            throw e;
        }

        // No target was returned, so nothing is removed before the InternalException is thrown.
        if ( sessionTarget == null ) {
            String message = "The Spectrum Expert '" + host + "' is already added.";
            LogUtil.error( "Programming Error in adding SE Target! ",  message );
            InternalException ie = new InternalException( "locp.internalError" );
            LogUtil.throwing(ie);
            throw ie;
        }

        boolean seInactive = true;
        // Check the target status up to 4 times, sleeping 2 seconds between checks,
        // until the connection to the SE becomes active.
        int tryCount = 4;
        int sleepDuration = 2;

        // Worked example: starting at tryCount 4, each inactive check sleeps 2 seconds, so four
        // inactive checks wait 8 seconds in all. If the third check sees ACTIVE, the loop ends
        // after 4 seconds.
        while ( tryCount > 0 && seInactive ) {
            LocpEndPoint.Status status = sessionTarget.getStatus();
            if ( status == LocpEndPoint.Status.ACTIVE ) {
                seInactive = false;
            }
            else {
                LogUtil.info( "Target: ", host, " is inactive (status = " + status + "), " +
                    "sleeping for ", sleepDuration, " seconds for it to become active" );
                try {
                    Thread.sleep( sleepDuration * 1000 );
                }
                catch ( InterruptedException e ) {
                    LogUtil.throwing( e );
                    // Restores the interrupt flag for the caller. The break leaves seInactive
                    // true, so the target is removed and DeviceUnreachableException is thrown.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            --tryCount;
        }

        if ( seInactive ) {
            LogUtil.error( "Error in adding SE Target: ",
            "Target host is reachable, but the SE doesn't appear to be running on the host." );
            // Removes the target that was just added, so the host does not stay registered after a
            // failed add.
            removeLocpTarget(sessionTarget);
            // Get generic message of Target IP/hostname not reachable/running and don't display details of TCP/SSL connection failures.
            throw new DeviceUnreachableException ( "se.add.seNotRunning" );
        }
        
        LogUtil.info( "Done adding SE Target: ", host );

    	return sessionTarget;
    }
    
    private void removeLocpTarget(LocpSessionTarget locpTarget) {
    	// The manager identifies targets by the host and port of the target's key, so both are
    	// read from it.
    	String host = locpTarget.getKey().getHost();
        int port = locpTarget.getKey().getPort();
        String hostPort = host +":"+Integer.toString(port);

        LogUtil.trace( "Removing LOCP Target (host:port): ", hostPort);
        // A false result is only logged, and the caller carries on without an exception.
        if (!LocpSessionManager.getInstance().removeSessionTarget( host, port )) {
            LogUtil.error( "Internal Error in removing LOCP Target: ", hostPort );
        }
        else {
            LogUtil.trace( "Done removing LOCP Target: ", hostPort );
        }

    }
    

	/**
	 * Consulted by the delegate's allowIncomingSessionImpl for each incoming session.
	 */
	public interface LocpSessionAcceptor {
		boolean allowIncomingSession( LocpSessionTarget endPoint );
	}
	
	/**
	 * Receives every LocpNotification that the delegate takes in, together with the target it came
	 * from.
	 */
	public interface LocpNotificationHandlerHandler {
		void processNotification( LocpSessionTarget target, LocpNotification notification );
	}
	
	/**
	 * LocpService constructor.
	 */
	private LocpService() {
		// The full LOCP setup runs inside the constructor, so createInstance holds the monitor
		// until it ends. Threads waiting in getInstance stay blocked for that whole time.
		initialize();
	}
	
	/**
	 * Sets up LOCP binary protocol API between WCS and SE runtime.
	 */
	private void initialize() {
		AesLogImpl.getInstance().info1( AesLog.LOG_LOCP, "Entering LocpService.initialize()" );
		// System properties are JVM-wide, so this setting applies to everything running in the
		// process.
		System.setProperty("locp-debug", "true");
		// The result is stored instead of thrown, and callers learn of a failure only through
		// isInitialized.
		initialized = initLocp();
		AesLogImpl.getInstance().info1( AesLog.LOG_LOCP, "initialized = " + initialized );
		AesLogImpl.getInstance().info1( AesLog.LOG_LOCP, "Exiting LocpService.initialize()" );
	}
	
    /**
     * Enables the LOCP listener and initializes the LocpSessionManager.
     */	
	public synchronized boolean initLocp() {
		
		// This JVM-wide property is set before LocpSessionManager.init runs below.
		System.setProperty( "enable-locp-listener", "true" );

		//Set up notification handler
		messageDelegate = new WcsServerLocpMessageDelegate();
		try {
			// Worked numbers: an echo every 3 seconds, a neighbor treated as dead after 3 × 2 = 6
			// seconds, and responses timing out after 3 seconds.
			int echoTimeout = 3;

			AesLocpParams params = new AesLocpParams();
			params.setEchoIntervalInSecs( echoTimeout );
			params.setNeighborDeadIntervalInSecs( echoTimeout * 2 );
			params.setResponseTimeoutInSecs(3);

			// Builds the path WEBNMS_HOME/keystore/keystore. getAbsolutePath resolves it against
			// the working directory if WEBNMS_HOME is relative.
			String keystorePath = KeyAdmin.WEBNMS_HOME + File.separator + "keystore" + File.separator + "keystore";
			String absoluteKeystorePath = new File(keystorePath).getAbsolutePath();
			// The manager only stores the path and password here. The keystore is read later, when
			// createSSLContext is called.
			securityManager = new WCSServerSSLSecurityManager( absoluteKeystorePath, KeyAdmin.KEYSTORE_PASSWORD);
			// Only IOException is caught. Any other exception from this block goes up through the
			// constructor and createInstance.
			LocpSessionManager.init(messageDelegate, params, securityManager );
		} catch (IOException ioe) {
			LogUtil.error("Error in initializing LocpSessionManager: " + ioe.getMessage());
			LogUtil.throwing("WcsLocpServiceModule", "init", ioe);
			return false;
		}
		return true;
	}

	/**
	 * Forwards to the session manager. Unlike stop, this method is not synchronized.
	 */
	public void beginStop() {
		LocpSessionManager.getInstance().beginStop();
	}
	
	public synchronized void stop() {
		LocpSessionManager.getInstance().stop();
	}


	/**
	 * Written only by initialize. Callers read it through isInitialized.
	 */
	private boolean initialized = false;
    private LocpNotificationHandlerHandler handler;
    private LocpSessionAcceptor acceptor;
    /**
     * Replaced with a new delegate each time initLocp runs.
     */
    private WcsServerLocpMessageDelegate messageDelegate = null;
	private WCSServerSSLSecurityManager securityManager = null;

    private class WcsServerLocpMessageDelegate 
      extends LocpMessageDelegate  {

        @Override
        protected void processImpl(LocpSessionTarget target, LocpMessage message) {
            // The context supplies the sequence number used in the log lines and is copied onto
            // the echo reply.
            LocpMessageMapper.MessageContext ctx = (LocpMessageMapper.MessageContext) message.getContext();
            if ( message instanceof EchoRequest ) {
                LogUtil.trace( "Recevied Echo Request (endPoint,seqnum): ", target.getKey().getHost(), ctx.getSequenceNumber() );
                EchoResponse response = new EchoResponse();
                // Reusing the request's context gives the reply the same sequence number as the
                // request.
                response.setContext( ctx );
                LocpSessionManager.getInstance().send( target, response, null );
                LogUtil.trace( "Sent Echo Response (endPoint,seqnum): ", target.getKey(), ctx.getSequenceNumber() );
            }
            else if ( message instanceof LocpNotification ) {
                LogUtil.trace( "Recevied Locp Notification '" + message.getClass().getSimpleName() + "' from (host): ", target.getKey().getHost() );
                // The handler is read on each message, so a handler set after startup is picked up
                // from the next notification.
                if ( handler != null ) {
                    LogUtil.trace( "Calling Notification Handler '", handler.getClass().getSimpleName(), "'" );
                    handler.processNotification( target, (LocpNotification)message );
                }
                else {
                    LogUtil.info( "Warning, no Locp Notification Handler set!!" );
                }
            }
            else {
                // A message of any other type is only logged, and no reply is sent.
                LogUtil.info( "Warning! Recevied unknown LOCP message " + message.getClass().getSimpleName() + " (endPoint,seqnum): ",
                            target.getKey().getHost(), ctx.getSequenceNumber() );
            }
        }

        @Override
        protected void targetStatusChangedImpl(LocpSessionTarget target) {
            // Status changes are only traced. addLocpTarget polls getStatus itself and does not
            // rely on this callback.
            String host = target.getKey().getHost();
            LocpEndPoint.Status status = target.getStatus();
            LogUtil.trace( "Status changed for Target:", host, status);
        }

        @Override
        protected boolean allowIncomingSessionImpl( LocpSessionTarget target ) {
            // Defaults to allowing the session when no acceptor is set.
            boolean returnValue = true;
            if ( acceptor != null ) {
                // Let the acceptor decide whether this session is allowed.
                returnValue = acceptor.allowIncomingSession( target );
                LogUtil.trace( (returnValue ? "Allowing" : "Rejecting"),
                        "incoming LOCP session from Target:", target.getKey().getHost(),
                        (returnValue ? "" : ", Reason: SE is not added to WCS") );
            }
            else {
                LogUtil.info( "LOCP Session Acceptor == null, allowing incoming LOCP session from Target: ", target.getKey().getHost() );
            }
            return returnValue;
        }    
    }
    
    /**
     * Called only from main to configure logging before the singleton is created.
     */
    private static void initLogging() {
        AesLogFormatter.setFormat("{0, time, M/dd/yy HH:mm:ss}");
        AesLogImpl.getInstance().setMaxFileSize(10000000);

        // Enable local console logging
        if (Boolean.getBoolean("log.stdio")) {
            // Enable console output from Java
            ConsoleHandler handler = new ConsoleHandler();
            // Added only when the log.stdio system property is "true", and it uses the same
            // timestamp format set above.
            handler.setFormatter(new AesLogFormatter());
            AesLogImpl.getInstance().addHandler(handler);
        }

        // To enable all log levels, run with -Dlog-all=true
        if (Boolean.getBoolean("log-all")) {
            // Runs only with -Dlog-all=true. Otherwise the logger keeps its existing level.
            AesLogImpl.getInstance().setLevel(AesLogLevel.ALL);
        }

        AesLogImpl.getInstance().setLogger(AesLog.LOG_ALL);

        // Tell us when we start properly.
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Starting... ");
    }
    
	/**
	 * Used for dumping the contents of a KeyStore
	 */
	private  static class KeyStoreDumper {
		
        KeyStore ks;
        
		KeyStoreDumper(KeyStore ks) {
			super();
			this.ks = ks;
		}	

		/**
		 * Lists each alias with its certificate chain. Any exception is appended to the text and
		 * logged, so toString returns partial output instead of throwing.
		 */
		public String toString() {
			StringBuffer sb = new StringBuffer();
			Enumeration e;
			String alias;
			try {
				e = ks.aliases();
				while ( e.hasMoreElements() ) {
					alias = (String) e.nextElement();
					sb.append("Alias: ").append( alias ).append( "\n" );
					sb.append( new LogUtil.ArrayDumper("Certificate Chain",  ks.getCertificateChain( alias ) ).toString() );
				}
			} catch (Exception ex ) {
				sb.append( ex );
				LogUtil.throwing("KeyStoreDumper", "toString", ex );
			}
			return sb.toString();
		}
	}	
	
	/**
	 * Builds the SSL context for LOCP connections from the WCS keystore
	 * and acts as its trust manager.
	 */
	private static  class WCSServerSSLSecurityManager implements SSLContextFactory, X509TrustManager {
		
		/**
		 * Both values are kept until the keystore is loaded, and the password also unlocks the key
		 * entries.
		 */
		private String filepath;
		private String password;
		// The server's trust store (javax.net.ssl.trustStore, filled by KeyAdmin importcacert)
		private X509TrustManager trustManager;
		
		/**
		 * A single shared empty array, returned by getAcceptedIssuers.
		 */
		private static final X509Certificate[] EMPTY_CERT_ARRAY = new X509Certificate[0];
		
		WCSServerSSLSecurityManager(String filepath,  String password) {

			this.filepath = filepath;

			this.password = password;
		}
		
        /**
         * Builds the SSLContext from the keystore.
         */ 
		public SSLContext createSSLContext() {
			// Stays null if loading or initialization throws, and the error is logged. Callers
			// must therefore handle a null context.
			SSLContext ctx = null;
			try {
				KeyStore store = loadKeyStore();
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
                // The same password opens the keystore and unlocks its private keys.
                kmf.init( store, keystorePassword() );
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
                // Under standard JSSE behavior, a null KeyStore makes the factory use the JVM's
                // default trust store.
                tmf.init( (KeyStore) null );
                // The check methods below delegate to this field, so createSSLContext must run
                // before any handshake calls them.
                trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
                // This object, not the default manager, is installed, so every certificate check
                // first passes through the logging wrappers below.
                TrustManager[] tms = new TrustManager[] {this};
                ctx = SSLContext.getInstance("TLS");
                // A null SecureRandom makes the context use the default source of randomness.
                ctx.init( kmf.getKeyManagers(), tms, null );
			}
			catch (GeneralSecurityException se) {
				LogUtil.error("Unexpected exception " + se.getClass().getSimpleName() +
						" in WCSServerSSLSecurityManager.createSSLContext(): " + se.getMessage());
				LogUtil.throwing(se);
			}
			catch (IOException ie) {
				LogUtil.error("Unexpected exception " + ie.getClass().getSimpleName() +
					" in WCSServerSSLSecurityManager.createSSLContext(): " + ie.getMessage());
				LogUtil.throwing(ie);
			}
			return ctx;
		}
		
        /**
         * Logs the client certificate chain and checks it against the server's trust store.
         */ 
		public void checkClientTrusted(X509Certificate[] chain, String authType)
		throws CertificateException {
			  LogUtil.trace("In checkClientTrusted(), authType = ", authType, ", certificate chain = ",
			    	new LogUtil.ArrayDumper<X509Certificate>("Client Cert", chain ) );
			  // Passes the chain on to the default trust manager, which throws
			  // CertificateException if it rejects the chain.
			  trustManager.checkClientTrusted( chain, authType );
		}

        /**
         * Logs the server certificate chain and checks it against the server's trust store.
         */ 
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
				LogUtil.trace("In checkServerTrusted(), authType = ", authType, ", certificate chain = ",
					    	new LogUtil.ArrayDumper<X509Certificate>("Server Cert", chain ) );
				// Same delegation as checkClientTrusted, applied to the chain that the peer server
				// presents.
				trustManager.checkServerTrusted( chain, authType );
		}
		
        /**
         * Returns trust accepted certificate issuers.
         */ 
		public X509Certificate[] getAcceptedIssuers() {
			LogUtil.trace("In getAcceptedIssuers(), Returning empty accepted issuers array");
			// Returns the empty array whatever the delegate trust manager would list.
			return EMPTY_CERT_ARRAY;
		}

		private char[] keystorePassword() {
			// A null password is passed on as null to the load and key manager calls.
			return ( password != null) ? password.toCharArray() : null;
		}
		
		private KeyStore loadKeyStore() throws KeyStoreException, NoSuchAlgorithmException,
		CertificateException, IOException {
			// The store is read as the JCEKS type, so the file must be in that format.
			KeyStore store = KeyStore.getInstance("JCEKS");
			// When the file is missing, load(null, ...) creates an empty keystore, and the context
			// then has no key entries.
			if ( new File( filepath ).exists() ) {
				InputStream is = new BufferedInputStream(new FileInputStream( filepath ));
				try {
					store.load(is, keystorePassword());
				} finally {
					// Closing the stream in finally also releases the file when load throws.
					is.close();
				}
			}
			else {
				store.load( null, keystorePassword() );
			}
			// Dumps every alias and certificate chain to the trace log each time the store is
			// loaded.
			LogUtil.trace( "WCS Keystore dump:\n" + new KeyStoreDumper( store ) );	
			return store;
		}
	}
	
	/**
	 * A standalone startup check: it sets up logging, builds the singleton and prints whether LOCP
	 * initialized.
	 */
	public static void main(String[] args) {
        System.out.println( "in LocpService.main()" );
        initLogging();	
		// createInstance must come first, because a single thread calling getInstance before it
		// would wait forever.
		LocpService.createInstance();
        System.out.println( "createInstance() done, calling getInstance()" );
		LocpService service = LocpService.getInstance();
        System.out.println( "getInstance() done, initialized = " + service.isInitialized() + "." );
	}	

}
