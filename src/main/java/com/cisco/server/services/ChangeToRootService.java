/*
 * Queues access points for a role change to root through a single ChangeToRootMainTh worker, which
 * is created and started when the instance is built. initiateRoleChange first drops APs that
 * already have a report with status 0 or 1. For each remaining AP it creates or resets a
 * ChangeToRootReport with status 0 and the given partition mask, then hands the AP's TelnetInfo to
 * the worker. It returns the reports in request order. Both public methods are synchronized, so
 * calls run one at a time.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.managedobjects.bridge.ChangeToRootReport;
import com.cisco.server.migration.ChangeToRootMainTh;
import com.cisco.server.migration.TelnetInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * ChangeToRootService starts role changes to 'ROOT' for access points. 
 * The service gets a list of AP addresses, each time initiateRoleChange method is called  
 */
public class ChangeToRootService implements CommonErrorCodes, ManagedObjectsErrorCodes
{
	/**
	 * Created lazily by getInstance under the class lock.
	 */
	private static ChangeToRootService instance = null;
	private ChangeToRootMainTh ctrMainTh = null;

	/**
	 * This will create a instance of the class and calls Main Thread as the beginning of the class.
	 */

	public static synchronized ChangeToRootService getInstance()
	{
		if (instance == null)
		{
			instance = new ChangeToRootService();
		}

		return instance;
	}

	/**
	 * Starts the worker through execUT, so the first getInstance call also starts it.
	 */
	protected ChangeToRootService()
	{
		ctrMainTh = new ChangeToRootMainTh();
		ctrMainTh.execUT();
	}
	
	/**
	 * This Method initiate the procedure for role change. All IP address are first checked for
	 * previous operations. If there is any previous operation on that AP, then it will not 
	 * do any operation for that IP. Once it is removed, it will create a ChamgeToRootReport 
	 * object and will store it in database. It will add a task to ChangeToRootMainTh and 
	 * store all the report object to a list and returns the list to client. 
	 */
	public synchronized List<ChangeToRootReport> initiateRoleChange(List<TelnetInfo> linfo, PartitionMask pm) throws Exception
	{
		int count = 0;
		List<ChangeToRootReport> returnList = new ArrayList<ChangeToRootReport>();
		ChangeToRootReport ctrReport = null;
		ConfigurationService configService = ConfigurationService.getInstance();

		// Counted before filtering, so the logged total includes APs that are then skipped.
		count = linfo.size();

		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"CTR :- Total Number of APs selected :: " + count );

		try
		{
			 //First write all APs in the list one at a time into the ChangeToRootReport table in the database with Pending flag.
			 //And send a task to the ChangeToRootMainTh thread.  
			 //onces done return back the handlers to the webclient in the same order as requested.  
	        List<TelnetInfo> filterlinfo = removeApInProgress(linfo);
            		
		for (int i=0;i < filterlinfo.size(); ++i)
		{	
		   
		    TelnetInfo info = filterlinfo.get(i);
		    
			// initialize a new report object for each ap and add to returnList
			QueryCriteria query = new QueryCriteria(ChangeToRootReport.class);
			query.setExpression(Exprs.eq("apAddress",info.getIpAddress()));
			List<ChangeToRootReport> reportList = configService.getObjectsByQuery(query);
			// One report per AP address: an existing report is reused and reset to status 0 with a
			// new timestamp and mask, instead of adding a duplicate.
			if(reportList.size()==0)
			{
				ctrReport = new ChangeToRootReport();
				ctrReport.setPartitionMask(pm);
				ctrReport.setApAddress(info.getIpAddress());
				AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"CTR :- Adding new AP : " + ctrReport.getApAddress());
				ctrReport.setTimeStamp(new Date().toString());
				ctrReport.setStatus(0);
				configService.addObject(ctrReport);
			}
			else
			{
				ctrReport = reportList.get(0);
				ctrReport.setPartitionMask(pm);
				AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"CTR :- AP already exist : " + ctrReport.getApAddress());
				ctrReport.setStatus(0);
				ctrReport.setTimeStamp(new Date().toString());
				configService.updateObject(ctrReport);
			}

			//send task to threadpool
			ctrMainTh.addTask(info);
			returnList.add(ctrReport);
		}
		return returnList;
		}
		
		catch(Exception ex)
		{
		
		AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"CTR :- UnKnown Exception " + ex);
		AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,"ChangeToRootService","initiateRoleChange",ex);
		// Any failure is wrapped and rethrown; reports saved and APs queued earlier in the loop
		// stay as they are.
		throw new Exception(ex);
		}
	}
	
	//This method will take a list of APs and filter out any APs whose report has status 1 or 0 (pending).
	private List<TelnetInfo> removeApInProgress(List<TelnetInfo> linfo) throws Exception
	{
		
		ConfigurationService configService = ConfigurationService.getInstance();
		for(Iterator itr = linfo.iterator(); itr.hasNext();)
		{
			TelnetInfo info = (TelnetInfo) itr.next();	
			QueryCriteria query = new QueryCriteria(ChangeToRootReport.class);
			// Matches reports for this address whose status is 1 or 0.
			query.setExpression(Exprs.eq("apAddress",info.getIpAddress()).and(Exprs.eq("status",1).or(Exprs.eq("status",0))));
			List<ChangeToRootReport> reportList = configService.getObjectsByQuery(query);
			if(reportList.size()!=0)
			{
			    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"CTR :- Removing AP : " + info.getIpAddress());
			    // Iterator.remove edits the passed list in place, so an unmodifiable list makes
			    // this throw UnsupportedOperationException.
			    itr.remove();
			}
			
		}
		
		return linfo;

	}
}
