/*
 * Sums per-radio client counts from the LradIf objects of one polled controller into a single
 * switch-type ClientCount. The record is keyed by the controller's IP address, stamped with the
 * poll time and added through ConfigurationService. Only radios whose operational status is 2 are
 * counted, and the interface type picks the 11a or 11b total. The 11g total stays 0 because
 * nothing adds to it.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostSwitchJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public class UpdateClientCountPerSwitch implements PostSwitchJavaCallIf
{

	public UpdateClientCountPerSwitch()
	{
	}

	public void invoke(DeviceIf di, PollUnit unit, QueryResult result, long time, List metaData) throws Exception
	{
		List lrads = null;
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, di.getDeviceIpAddress(), "Start UpdateClientCountPerSwitch ...");
		
		int numClients11a = 0;
		int numClients11b = 0;
		int numClients11g = 0;
        LradIf lrad;
			
		// The cast is to ArrayList, so a result held in another List type throws
		// ClassCastException out of invoke.
		lrads = (ArrayList) result.getResult("LradIf");
		// When the poll gave no LradIf list, no ClientCount is stored at all, not even one with
		// zero counts.
		if (lrads == null)
		{
		    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, di.getDeviceIpAddress(), "No LradIf objects.");
		}
		else
		{
			for (int j = 0; j < lrads.size(); j++)
			{
				lrad = (LradIf) lrads.get(j);
				// Null entries are skipped; radios of other types or statuses are read but not
				// counted.
				if (lrad != null)
				{
					int status = lrad.getOperStatus();
				    int type = lrad.getIfType();
				    int numClients = lrad.getNumberOfClients();
				    	    
					// For two status-2 radios, one of type 2 with 5 clients and one of type 1 with
					// 3 clients, the record holds a=5, b=3, g=0.
					if (status == 2)
					{
					    if(type == 2)
					    {
					        numClients11a += numClients;
					    }
					    else if(type == 1)
					    {
					        numClients11b += numClients;
					    }
					}
				}
			}
	
			// An empty list still reaches this point and stores a record with all three counts at
			// 0.
			ClientCount cc = new ClientCount();
			cc.setType(ClientCount.ENUM_TYPE_SWITCH);
			cc.setEventTime(time);
			cc.setKey(di.getDeviceIpAddress());
			cc.setDot11aCount(numClients11a);
			cc.setDot11bCount(numClients11b);
			cc.setDot11gCount(numClients11g);

			// add this device client count to client counts
			ConfigurationService.getInstance().addObject(cc);
			
			AesLogImpl.getInstance().trace7(AesLog.LOG_STATUS_POLL, di.getDeviceIpAddress(), "Added client count a:", numClients11a,", b=", numClients11b, ", g=", numClients11g);
		}

		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, di.getDeviceIpAddress(), "End UpdateClientCountPerSwitch");
	}

}
