/*
 * Targets are added and removed by IP address (remote) or by port (local). Each send and process
 * operation comes in an address form and a LocpSessionTarget form. LocpAdmin.getService() returns
 * the LocpServiceImpl instance that implements it. sendRequest passes the reply to a
 * LocpReplyHandler, while processRequest returns the LocpResponse to its caller.
 */
package com.lorrono.server.locp;

import com.lorrono.server.locp.api.LocpException;
import com.lorrono.server.locp.api.LocpMessage;
import com.lorrono.server.locp.api.LocpRequest;
import com.lorrono.server.locp.api.LocpResponse;
import com.lorrono.server.locp.session.LocpReplyHandler;
import com.lorrono.server.locp.session.LocpSessionTarget;

/**
 * The LOCP sessions of this process: targets by address or local port, and messages to them,
 * with or without waiting for the response.
 */
public interface LocpService {

	/**
	 * This interface does not say what the boolean results of add and remove mean for duplicate or
	 * unknown addresses.
	 */
	boolean addTarget(String ip);

	boolean removeTarget(String ip);

	void sendMessage(String ip, LocpMessage message) throws LocpException;

	void sendRequest(String ip, LocpRequest request, LocpReplyHandler handler) throws LocpException;

	/**
	 * Unlike sendRequest, this returns the response itself, and failures surface as LocpException.
	 */
	LocpResponse processRequest(String ip, LocpRequest request) throws LocpException;

	LocpResponse processRequest(LocpSessionTarget target, LocpRequest request) throws LocpException;

	LocpSessionTarget addLocalSessionTarget(int port);

	LocpSessionTarget getLocalSessionTarget(int port);

	boolean removeLocalSessionTarget(int port);

	void sendMessage(LocpSessionTarget target, LocpMessage message) throws LocpException;

	void sendRequest(LocpSessionTarget target, LocpRequest request, LocpReplyHandler handler)
		throws LocpException;
}
