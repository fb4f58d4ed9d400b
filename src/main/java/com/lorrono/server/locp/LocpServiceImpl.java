/*
 * Implements LocpService as a lazily created singleton that passes target management and sends to
 * the LocpSessionManager singleton. Plain messages go with a null handler, and asynchronous
 * requests go with the caller's handler. processRequest blocks the calling thread on a
 * BlockingReplyHandler until the handler's processImpl, processTimeoutImpl or processErrorImpl
 * reports a reply, a timeout or a send error.
 */
package com.lorrono.server.locp;

import com.lorrono.server.locp.api.LocpException;
import com.lorrono.server.locp.api.LocpMessage;
import com.lorrono.server.locp.api.LocpRequest;
import com.lorrono.server.locp.api.LocpRequestTimeoutException;
import com.lorrono.server.locp.api.LocpResponse;
import com.lorrono.server.locp.api.LocpSendErrorException;
import com.lorrono.server.locp.session.LocpReplyHandler;
import com.lorrono.server.locp.session.LocpSessionManager;
import com.lorrono.server.locp.session.LocpSessionTarget;
import com.lorrono.server.locp.transport.LocpEndPoint;

class LocpServiceImpl implements LocpService {
	private static LocpService theInstance = null;
	
	/**
	 * Once the instance exists, calls return it without taking the lock.
	 */
	static LocpService getInstance() {
		if( theInstance != null )
			return theInstance;
		
		synchronized ( LocpServiceImpl.class ) {
			if( theInstance == null )
				theInstance = new LocpServiceImpl();
		}
		
		return theInstance;
	}
	
	private LocpServiceImpl() { }
	
	public boolean addTarget(String ip) {
		LogUtil.trace("Adding Locp Session Target (ip)", ip);
		// Succeeds when the manager returns a non-null target for the ip.
		return LocpSessionManager.getInstance().addSessionTarget(ip) != null;
	}

	public boolean removeTarget(String ip) {
		LogUtil.trace("Removing Locp Session Target (ip)", ip);
		return LocpSessionManager.getInstance().removeSessionTarget(ip);
	}

	public void sendMessage(String ip, LocpMessage message)	throws LocpException {
		LocpSessionManager.getInstance().send(ip, message, null);
	}

	public void sendRequest(String ip, LocpRequest request, 
							LocpReplyHandler handler) throws LocpException {
		assert (handler != null) : "no handler specified - use sendMessage instead";
		
		LocpSessionManager.getInstance().send(ip, request, handler);
	}
	
	// blocks until a response is obtained for the request
	// throws a LocpException if the target of the "ip" is not active
	public LocpResponse processRequest(String ip, LocpRequest request) throws LocpException {
		// Only an ACTIVE target is sent to; any other state throws a LocpException that names the
		// state.
		LocpEndPoint.Status status = LocpSessionManager.getInstance().getSessionTarget(ip).getStatus();
		if( status == LocpEndPoint.Status.ACTIVE ) {		
			BlockingReplyHandler handler = new BlockingReplyHandler(request);
			LocpSessionManager.getInstance().send(ip, request, handler);
		
			return handler.getResponse();
		}
		
		throw new LocpException("Target is in " + status.toString() + " state.");
	}
	
	/**
	 * Unlike the ip overload, this one does not check the target's status before sending.
	 */
	public LocpResponse processRequest(LocpSessionTarget target, LocpRequest request) throws LocpException {
		BlockingReplyHandler handler = new BlockingReplyHandler(request);
		LocpSessionManager.getInstance().send(target, request, handler);
		
		return handler.getResponse();
	}
	
	/**
	 * One instance is created per blocking request. The three flags are guarded by the handler's
	 * monitor and record which outcome arrived, and getResponse waits on that same monitor.
	 */
	class BlockingReplyHandler extends LocpReplyHandler {
		private LocpRequest request;
		private LocpMessage messageReceived = null;

		private boolean responseReceived = false;
		private boolean requestTimedout = false;
		private boolean requestSendError = false;

		private String errorMessage;
		
		BlockingReplyHandler(LocpRequest request) {
			this.request = request;
		}
		
		protected synchronized void processImpl(LocpMessage message) {
			LogUtil.trace("BlockingReplyHandler.processImpl(request,response,target,seqNum)", 
							request, message, target.getKey(), sequenceNumber);
			this.messageReceived = message;
			responseReceived = true;
			// Wakes the thread blocked in getResponse.
			notifyAll();
		}
		
		public synchronized LocpResponse getResponse() throws LocpException {
			LocpResponse response = null;
	
			try {
				// The flags are checked before each wait, so an outcome that arrives before the
				// caller starts waiting is not lost, and spurious wakeups loop back. This method
				// sets no time limit of its own.
				while( !responseReceived && !requestSendError && !requestTimedout )
					wait();
			} catch( InterruptedException e ) {
				LogUtil.throwing("LocpServiceImpl.BlockingReplyHandler", "getResponse", e);
				// Restores the interrupt flag before converting the interruption into a
				// LocpException.
				Thread.currentThread().interrupt();
				throw new LocpException("Interrupted while waiting for the response to the request.");
			}
			
			// A reply wins over any error flag. If the message received is not a LocpResponse and
			// neither error flag is set, the method returns null.
			if( responseReceived && messageReceived instanceof LocpResponse )
				response = (LocpResponse) messageReceived;
			else if( requestSendError )
				throw new LocpSendErrorException(errorMessage);
			else if( requestTimedout )
				throw new LocpRequestTimeoutException(errorMessage);

			return response;
		}

		protected synchronized void processTimeoutImpl(int retries) {
			LogUtil.error("The LOCP Request timedout (target,seqNum,retries,request)", 
							target, sequenceNumber, retries, request);
			requestTimedout = true;
			// The message names the request's simple class name, its sequence number, the retry
			// count and the target key.
			errorMessage = "The Request[" + 
								request.getClass().getSimpleName() + "-" + sequenceNumber +
							   "] timed out after " + retries + " retries for target " + 
							   target.getKey();
			notifyAll();		
		}
		
		protected synchronized void processErrorImpl(String errorMessage) {
			LogUtil.error("Error in sending LOCP Request(target,seqNum,errorMessage,request)", 
						    target, sequenceNumber, errorMessage, request);
			requestSendError = true;
			// Keeps the error text so that getResponse can put it in the LocpSendErrorException.
			this.errorMessage  = errorMessage; 
			notifyAll();
		}
	}

	/**
	 * Local targets are keyed by port rather than by ip.
	 */
	public LocpSessionTarget addLocalSessionTarget(int port) {
		LogUtil.trace("Adding Local Locp Session Target (port)", port);
		return LocpSessionManager.getInstance().addLocalSessionTarget(port);
	}
	
	public LocpSessionTarget getLocalSessionTarget(int port) {
		return LocpSessionManager.getInstance().getLocalSessionTarget(port);
	}
	
	public boolean removeLocalSessionTarget(int port) {
		LogUtil.trace("Removing Local Locp Session Target (port)", port);
		return LocpSessionManager.getInstance().removeLocalSessionTarget(port);
	}

	public void sendMessage(LocpSessionTarget target, LocpMessage message)	throws LocpException {
		LocpSessionManager.getInstance().send(target, message, null);
	}
	
	public void sendRequest(LocpSessionTarget target, LocpRequest request,
			LocpReplyHandler handler) throws LocpException {
		assert (handler != null) : "no handler specified - use sendMessage instead";
		
		LocpSessionManager.getInstance().send(target, request, handler);		
	}
}
