/*
 * Network-wide post-poll hook that only writes a start trace line and an end trace line; it
 * computes and stores nothing.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;

import java.util.List;

public class UpdateClientCountTotal implements
		PostNetworkJavaCallIf
{
	private static final Object[] DOMAIN_TYPES = { new Integer(4),
			new Integer(5) };

	private static final Integer CAMPUS_TYPE = new Integer(1);

	private static final Integer MULTI_FLOOR_TYPE = new Integer(2);

	public UpdateClientCountTotal()
	{
	}

	/**
	 * unit, time and metaData are ignored, and the two trace lines are written back to back with
	 * no work between them.
	 */
	public void invoke(PollUnit unit, long time, List metaData)
			throws Exception
	{
		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Start UpdateClientCountTotal ...");

		AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "End UpdateClientCountTotal");
	}
}
