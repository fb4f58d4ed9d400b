/*
 * Appends a summary row holding the largest aqIndex value to the air quality report. postProcess
 * runs the base post-processing first, then scans every row for the largest non-null aqIndex. It
 * then adds one extra row in which every other cell is null. The column index is found once per
 * class load by init and kept in static fields shared by all instances.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Vector;

public class AvgSiAqProcessor extends SimpleReportGenerator
{		
	/**
	 * Set once the attributes have been scanned and the column found, so a failed scan is
	 * repeated on the next call.
	 */
	private static boolean inited = false;
	private static int ixAvgSiAqIndex = -1;

	private static synchronized void init(TabularReport report) throws Exception
	{
		if (inited)
			return;
		
	    // Positions in this array are used directly as row indexes.
	    ReportAttribute[] attrs = report.allAttributes();
	    
	    for (int a = 0; a < attrs.length; a++)
		{
		    ReportAttribute attr = attrs[a];
		    
		    if (attr != null)
		    {
		    	if ("aqIndex".equals(attr.attributeName()))
		    	{		    		
		    		ixAvgSiAqIndex = a;
		    	}
		    }
		}
		
		if ( ixAvgSiAqIndex == -1)	    
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
				"Failed to find index for some attributes");	
			throw new ReportException("Failed to find index for some attributes");
		}
		
		inited = true;
	}
	 
	
	public ReportData postProcess(ReportSettings settings,
			ReportDescriptor report_descriptor, ReportData dd) throws Exception
	{
		// Starts at 0.0, so if every value is negative or null, the summary row shows 0.0.
		double maxAqIndex = 0.0;
		
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
			"Postprocessing results of 802.11an Air Quality");

		if (report_descriptor != null && dd != null)
		{
			try
			{
				init((TabularReport) report_descriptor);
			}
			catch (Exception e)
			{
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
					"Failed to innitialize the class", e.getMessage());
				return null;
			}	
				
			// The maximum is taken from the rows returned by the base processing.
			dd = super.postProcess(settings, report_descriptor,dd);
			
			Vector data = dd.getData();						
			
			for (int i = 0; i < dd.numObjects(); i++)
		    {
				Object[] row = dd.getObject(i);				
						
				if ( row[ixAvgSiAqIndex] != null) 
					{
					 double aqIndex = ((Double)row[ixAvgSiAqIndex]).doubleValue();
					 
					 if ( maxAqIndex < aqIndex)
						 maxAqIndex = aqIndex;
					}	
		    }
			
			if (dd.numObjects() > 0)
			{
				// The summary row has the width of the first row, with only the aqIndex cell set.
				// It is appended to the vector returned by getData.
				Object[] aggrRowData = new Object[(dd.getObject(0)).length];
				
				aggrRowData[ixAvgSiAqIndex] = new Double(maxAqIndex);
												
				data.add(aggrRowData);						
			}
					
		    return dd;
		}
		else
			return null;
	}		
}
