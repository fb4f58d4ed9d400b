/*
 * Rewrites the historical rogue-count result so its chart covers the whole requested time range.
 * The column positions of eventTime and createTime are looked up once and cached in static fields
 * shared by every instance. postProcess shifts all event times forward when the first row falls
 * before the inherited start time. It then pads the data with a boundary row at start and, when
 * needed, another at end.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Date;
import java.util.Vector;

public class RogueCount extends HistoricalReportGenerator
{
	private static final String EVENT_TIME = "eventTime";
    private static final long SINGLE_POINT_BAR_TIME_DIFFERENCE = 10 * 60 * 1000;
    
	private static boolean inited = false;
	
	private static int ixEventTime = -1;
	private static int ixCreateTime = -1;
	
	private static synchronized void init(TabularReport reportDescriptor) throws Exception
	{
		// The flag is set only after a successful scan, so the attribute scan runs until the
		// first call in the process that finds eventTime.
		if (inited)
			return;
		
		ReportAttribute[] attrib = reportDescriptor.allAttributes();
		for (int i=0; i < attrib.length; i++)
		{
			ReportAttribute attr = attrib[i];
			if (EVENT_TIME.equals(attr.attributeName()))
				ixEventTime = i;
			else if ("createTime".equals(attr.attributeName()))
				ixCreateTime = i;
		}
		// A missing createTime is not checked here; it stays -1.
		if ( ixEventTime == -1)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to find index for some attributes");
			throw new ReportException("Failed to find index for some attributes");
		}
		inited = true;
	}
	
	public ReportData postProcess(ReportSettings rs, ReportDescriptor rd,ReportData rdata) throws Exception	
	{
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Postprocessing results of BusiestClients");
		if ((rd == null) || (rdata == null))
		{
			return null;
		}
		
		try
		{
			init((TabularReport)rd);
		}
		catch (Exception ex)
		{
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Failed to innitialize the class");
			return null;
		}
		
		int numObjects = rdata.numObjects();
		if (numObjects > 0) 
		{
			Object[] firstObj = rdata.getObject(0);
			
			// Example: start = 1,000,000 ms and a first eventTime of 400,000 give delta = 600,000,
			// so every row moves by delta + 600,000 and the first row lands ten minutes after
			// start.
			long delta = start - ((Date)firstObj[ixEventTime]).getTime();

			if (delta > 0)
			{
				for (int i=0; i < numObjects; i++)
				{
					Object[] obj = rdata.getObject(i);
					obj[ixEventTime] = new Date(((Date)obj[ixEventTime]).getTime() + delta + SINGLE_POINT_BAR_TIME_DIFFERENCE);
				}
			}
			
			Vector oldData = rdata.getData();
			
			// The padding rows only have eventTime and createTime set; all other columns stay
			// null.
			Object[] newObj = new Object[firstObj.length];
			newObj[ixEventTime] = new Date(start);
			newObj[ixCreateTime] = firstObj[ixCreateTime];
			oldData.add(0,newObj);
			
			// The closing row is added only when the row at index numObjects - 1 is earlier than
			// end.
			if ( ((Date)rdata.getObject(numObjects - 1)[ixEventTime]).getTime() < end)
			{
				newObj = new Object[firstObj.length];
				newObj[ixEventTime] = new Date(end);
				newObj[ixCreateTime] = firstObj[ixCreateTime];
				oldData.add(newObj);
			}
			rdata.setData(oldData);			
		}
		
		return rdata;
	}
 
}
