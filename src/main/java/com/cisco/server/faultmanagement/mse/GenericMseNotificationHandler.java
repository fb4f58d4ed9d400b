package com.cisco.server.faultmanagement.mse;

import com.cisco.server.events.CategoryMap;
import com.cisco.server.faultmanagement.MseNotificationOIDData;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.mse.async.jaxb.types.MSEAsyncEvent;

public class GenericMseNotificationHandler extends MseNotificationHandlerImpl
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.server.faultmanagement.mse.MseNotificationHandler#handleNotification(com.cisco.server.managedobjects.location.ServerEngine,
	 * com.cisco.server.faultmanagement.MseNotificationOIDData,
	 * com.cisco.server.mse.async.jaxb.types.MSEAsyncEvent)
	 */
	public NmsEvent handleNotification(ServerEngine engine,
			MseNotificationOIDData oidData, MSEAsyncEvent asyncEvent)
			throws Exception
	{

		// Create the event name by concatenating the engine address and the
		// identifiers carried in the notification
		String eventName;
		eventName = engine.getIpAddress() + "_"
				+ oidData.getCMotionSequenceId() + "_"
				+ oidData.getCMotionEngineId() + "_"
				+ oidData.getCMotionClusterId() + "_"
				+ oidData.getCMotionInstanceId() + "_"
				+ oidData.getCMotionNotifId();

		int severity = oidData.getCMotionSeverity();
		// Map informational(5) severity to Nms info severity (6).
		if (oidData.getCMotionSeverity() == 5)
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

		return createMseAsyncEvent(engine, eventName, oidData.getCMotionSubModule(),
				oidData.getCMotionSubModule(), severity, category, oidData.getCMotionHeading(),
				oidData.getCMotionDetail());

	}

}
