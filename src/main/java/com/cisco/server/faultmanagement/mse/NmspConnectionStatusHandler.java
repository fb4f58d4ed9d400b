package com.cisco.server.faultmanagement.mse;

import com.cisco.server.events.CategoryMap;
import com.cisco.server.faultmanagement.MseNotificationOIDData;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.mse.async.jaxb.types.MSEAsyncEvent;
import com.cisco.server.mse.async.jaxb.types.MessagePropertyType;

public class NmspConnectionStatusHandler extends MseNotificationHandlerImpl
{
	public static final String MESSAGE_ID = "NMSP_CONNECTION_STATUS";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.server.faultmanagement.mse.MseNotificationHandler#handleNotification(com.cisco.server.managedobjects.location.ServerEngine,
	 * com.cisco.server.faultmanagement.MseNotificationOIDData,
	 * com.cisco.server.mse.async.jaxb.types.MSEAsyncEvent)
	 */
	public NmsEvent handleNotification(ServerEngine serverEngine,
			MseNotificationOIDData oidData, MSEAsyncEvent asyncEvent)
			throws Exception
	{

		if (asyncEvent == null)
		{
			throw new IllegalArgumentException(
					"MSEAsyncEvent object passed is null!");
		}

		String eventName = "";
		// Get the controllerIP address index.
		int controllerIpAddrIndex = -1;
		for (int i = 0; i < asyncEvent.getMessageProperties().getMessageProperty().size(); i++)
		{
			if (asyncEvent.getMessageProperties().getMessageProperty().get(i)
					.getName().equalsIgnoreCase("controllerIp"))
			{
				controllerIpAddrIndex = i;
			}
		}

		if (asyncEvent.getMessageProperties().getMessageProperty() != null)
		{
			// Create the event name by concatenating the engine address, the
			// controller address and the identifiers carried in the notification
			eventName = serverEngine.getIpAddress() + "_"
					+ (controllerIpAddrIndex >= 0 ? asyncEvent.getMessageProperties().getMessageProperty()
							.get(controllerIpAddrIndex).getValue() : "")
					+ "_" + oidData.getCMotionSequenceId() + "_"
					+ oidData.getCMotionEngineId() + "_"
					+ oidData.getCMotionClusterId() + "_"
					+ oidData.getCMotionInstanceId() + "_"
					+ oidData.getCMotionNotifId();
		}

		int severity = oidData.getCMotionSeverity();
		// Map informational(5) severity to Nms info severity (6).
		if(oidData.getCMotionSeverity() == 5)
		{
			severity = 6;
		}

		String category = CategoryMap.getInstance().getCategory(CATEGORY_MSE_NOTIFY);

		// Check if severity to be changed to be INFO.
		if (!oidData.isCMotionNotifGenerate())
		{
			// Since generate is false, set severity to INFO.
			severity = 6;
		}

		return createMseAsyncEvent(serverEngine, eventName, oidData.getCMotionSubModule(),
				oidData.getCMotionSubModule(), severity, category, oidData.getCMotionHeading(),
				oidData.getCMotionDetail());

	}

}
