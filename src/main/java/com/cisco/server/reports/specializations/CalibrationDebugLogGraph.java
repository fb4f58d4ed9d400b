/*
 * Fills the distance column of the calibration debug log graph with the base-10 logarithm of the
 * distance between each row's AP location and client location. init finds six named columns once
 * per class load, and a missing one makes postProcess log and return null. Rows are rewritten in
 * place and then passed to the base post-processing.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.ReportUtil;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

public class CalibrationDebugLogGraph extends SimpleReportGenerator
{		
	/**
	 * Static state shared by every instance. It is set to true only after a scan finds every
	 * column, so a failed lookup is repeated on the next call.
	 */
	private static boolean inited = false;
	
	private static int ixDistance = -1;
	private static int ixClientRssi = -1;
	private static int ixApxLocation = -1;
	private static int ixApyLocation = -1;
	private static int ixClientxLocation = -1;
	private static int ixClientyLocation = -1;
	
	private static synchronized void init(TabularReport report) throws Exception
	{
		if (inited)
		{
			return;
		}
	
		
	    ReportAttribute[] attrs = report.allAttributes();
	    
	    for (int a = 0; a < attrs.length; a++)
		{
		    ReportAttribute attr = attrs[a];
		    
		    if (attr != null)
		    {
		    	if ("distance".equals(attr.attributeName()))
		    	{
		    		ixDistance = a;
		    	}
		    	else if ("clientRssi".equals(attr.attributeName()))
		    	{
		    		ixClientRssi = a;
		    	}
		    	else if ("apXLocation".equals(attr.attributeName()))
		    	{
		    		ixApxLocation = a;
		    	}
		    	else if ("apYLocation".equals(attr.attributeName()))
		    	{
		    		ixApyLocation = a;
		    	}
		    	else if ("clientXLocation".equals(attr.attributeName()))
		    	{
		    		ixClientxLocation = a;
		    	}
		    	else if ("clientYLocation".equals(attr.attributeName()))
		    	{
		    		ixClientyLocation = a;
		    	}
			}
		}	    
		
		// clientRssi must be present even though postProcess never reads it.
		if ( ixDistance == -1 || ixClientRssi == -1 || ixApxLocation == -1
				|| ixApyLocation == -1 || ixClientxLocation == -1 ||
				ixClientyLocation == -1)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to find index for some attributes");	
			throw new ReportException("Failed to find index for some attributes");
		}
		
		inited = true;
	}
		
	public ReportData postProcess(ReportSettings settings, ReportDescriptor report_descriptor, 
			ReportData dd) throws Exception
	{
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
			"Postprocessing results of BusiestClients");
				
				
		if (report_descriptor != null && dd != null)
		{
						
		    try
			{
		    	init((TabularReport)report_descriptor);
			}
			catch (Exception e)
			{
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
					"Failed to innitialize the class" + e.getMessage());
				return null;
			}
							        		        		        			        			       
		    for (int i = 0; i < dd.numObjects(); i++)
		    {
				Object[] row = dd.getObject(i);
				
				// All four coordinate cells must hold non-null Doubles. Anything else throws, and
				// the exception leaves postProcess.
				double apXLoc = ((Double)row[ixApxLocation]).doubleValue();
				double apYLoc = ((Double)row[ixApyLocation]).doubleValue();
				double cliXLoc = ((Double)row[ixClientxLocation]).doubleValue();
				double cliyLoc = ((Double)row[ixClientyLocation]).doubleValue();
				
				
				// Euclidean distance: an AP at (0, 0) and a client at (6, 8) give sqrt(36 + 64) =
				// 10.0.
				double distance = Math.sqrt((apXLoc-cliXLoc)*(apXLoc-cliXLoc)+
				  (apYLoc-cliyLoc)*(apYLoc-cliyLoc));
				// Dividing natural logarithms gives base 10, so a distance of 10.0 gives 1.0 and
				// 1.0 gives 0.0. Distances below 1 give negative values, and a zero distance,
				// where the AP and client share a location, gives negative infinity.
				double logDist = Math.log(distance)/Math.log(10);
				
				// The rounded log value replaces whatever the distance column held before.
				Double roundedVal = (Double) ReportUtil.getRoundedDoubles(logDist);
				
				row[ixDistance] = roundedVal;
		    }
		    
			dd = super.postProcess(settings, report_descriptor,
					dd);
		    
		    return dd;
		}
		else
			return null;
	}
}
