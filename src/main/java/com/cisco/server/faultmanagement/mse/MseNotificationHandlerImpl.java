/*
 * Turns MSE notification data into an NmsEvent for the handler subclasses. createMseAsyncEvent
 * stamps the current time, copies its arguments into the event fields, uses the engine address as
 * node and source, and builds the display name from the product type string and the server name.
 */
package com.cisco.server.faultmanagement.mse;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.faultmanagement.TrapConstants;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.location.ServerEngine;

public abstract class MseNotificationHandlerImpl implements
		MseNotificationHandler, TrapConstants
{

	public static final String CATEGORY_MSE_NOTIFY = "MSE_NOTIFY";

	
	public static final String NMSP_CONNECTION_STATUS = "NMSP_CONNECTION_STATUS";
		
	/**
	 * nodeName goes into the type field and sourceName into the event type; both handlers in this
	 * package pass the same sub-module value for each.
	 */
	public static NmsEvent createMseAsyncEvent(ServerEngine serverEngine,
			String eventName, String nodeName, String sourceName, int severity,
			String category, String heading, String detail) throws Exception
	{

		// Preliminary checks has already been done in the caller, just go ahead
		// with event creation
		AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION,
				"Creating MSE Asynchronous event " + eventName + " " + sourceName);

		NmsEvent event = new NmsEvent();
		event.setEventTime(System.currentTimeMillis());
		event.setGeneratedBy("Nms");
		event.setCategory(category);
		event.setSeverity(severity);
		event.setType(nodeName);
		// Node and source both hold the engine address, so the notification's own identity is
		// carried only by the entity field.
		event.setNode(serverEngine.getIpAddress());
		event.setSource(serverEngine.getIpAddress());
		event.setEntity(eventName);
		event.setEventType(sourceName);
		event.setText(heading);
		event.setHelp(detail);
		event.setSourceDisplayName(ServerEngineEventHelper
				.getProductTypeString(serverEngine.getProductType())
				+ " " + serverEngine.getServerName());
		AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Comes here - Async Event Testing");
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "ServerEngine event added: ",
				event.getEntity());
		return event;

	}
}
