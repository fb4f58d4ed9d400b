/*
 * Turns per-interval byte counts into bits-per-second rates for the client bandwidth trend report,
 * and appends a row with the peak rates. postProcess walks the rows in their given order. It
 * divides each row's sent and received byte deltas, times 8, by the seconds since the previous
 * row's event time. The first row gets null rates, and a row with the same time as the previous
 * one is skipped. After the scan, a row holding the largest out and in rates is appended, and the
 * base post-processing runs last.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Date;
import java.util.Vector;

/**
 * This class is used for Client bandwidth trend report.
 */
public class BandwidthOverTime extends TrendReportGenerator
{
	private static final String BPS_OUT = "bpsOut";
    private static final String BPS_IN = "bpsIn";
    private static final int BITS_PER_BYTE = 8;
    
	/**
	 * Makes init scan the attributes only once per class load. The indexes are static and shared
	 * by every instance.
	 */
	private static boolean inited = false;	
	private static int ixBpsOut = -1;
	private static int ixBpsIn = -1;
	private static int ixDeltaBytesSent = -1;
	private static int ixDeltaBytesReceived = -1;
	private static int ixEventTime = -1;

	/**
	 * This method initialize static fields of the class.
	 */
	private static synchronized void init(TabularReport report) throws Exception
	{	
		if (inited)
			return;
		
		inited = true;
		
	    ReportAttribute[] attrs = report.allAttributes();

		for (int a = 0; a < attrs.length; a++)
		{
		    ReportAttribute attr = attrs[a];

		    if ("deltaBytesSent".equals(attr.attributeName()))
			{
		    	ixDeltaBytesSent = a;
			}
		    else if ("deltaBytesReceived".equals(attr.attributeName()))
			{
		    	ixDeltaBytesReceived = a;
			}
		    else if ("eventTime".equals(attr.attributeName()))
			{
		    	ixEventTime = a;
			}
		    else if ("bpsOut".equals(attr.attributeName()))
			{
		    	ixBpsOut = a;
			}
		    else if ("bpsIn".equals(attr.attributeName()))
			{
		    	ixBpsIn = a;
			}
		}	    
		
		// Only the two delta columns are required, so eventTime, bpsOut and bpsIn may remain -1
		// after init.
		if ( ixDeltaBytesSent == -1 || ixDeltaBytesReceived == -1)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
				"Failed to find index for some attributes");	
			inited = false;
			throw new ReportException("Failed to find index for some attributes");
		}
	}
	
	public ReportData postProcess(ReportSettings settings,
			ReportDescriptor report_descriptor, ReportData data) throws Exception
	{
		Date dataEndTime = null;
		Date d1 = null;
		Object[] previousRow = null;
		
		double maxBpsOut = 0;
		double maxBpsIn = 0;
				
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
			"Postprocessing results of BusiestClients");

		if (report_descriptor != null && data != null)
		{
			try
			{
				init((TabularReport) report_descriptor);
			}
			catch (Exception e)
			{
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
					"Failed to innitialize the class");
				return null;
			}

		    for (int i = 0; i < data.numObjects(); i++)
		    {
				Object[] row = data.getObject(i);

				// The event time is taken as the millisecond value of a Date.
				d1 = new Date(((Long)row[ixEventTime]).longValue());
				double d=0;
				if(previousRow != null)
				{
					// Example: rows 60000 ms apart give d = 60.0 seconds, and 1500 bytes sent then
					// gives 1500 * 8 / 60 = 200.0 bps out.
					d = (d1.getTime()-dataEndTime.getTime())/1000.0;
					// Equal times would divide by zero. The row is skipped before dataEndTime is
					// updated, and its rate cells keep their original values.
					if(d==0)
					{
						AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,
							"Skipping this entry, must be at least 1 second apart.");
						continue;
					}
					
					row[ixBpsOut] = new Double((((Double)row[ixDeltaBytesSent]).doubleValue()*BITS_PER_BYTE)/d);
					row[ixBpsIn] = new Double((((Double)row[ixDeltaBytesReceived]).doubleValue()*BITS_PER_BYTE)/d);
					 
				}
				else
				{
					// previousRow only records that a first row has been seen. Every later row is
					// measured against the time kept in dataEndTime.
					previousRow = row;
					row[ixBpsOut] = null;
					row[ixBpsIn] = null;
				}
				// Remembered as the start of the next row's interval.
				dataEndTime = d1;
				
				 // The first row's null rates are left out of the maxima, which start at 0.
				 if (row[ixBpsOut] != null) 
				 {
					 double bpsOut1 = ((Double)row[ixBpsOut]).doubleValue();
					 
					 if ( maxBpsOut < bpsOut1)
						 maxBpsOut = bpsOut1;
				}	
				 
				 if (row[ixBpsIn] != null) 
				 {
					 double bpsIn1 = ((Double)row[ixBpsIn]).doubleValue();
					 
					 if ( maxBpsIn < bpsIn1)
						 maxBpsIn = bpsIn1;
				}		
		    }
		    
		    Vector data1 = data.getData();
		    
			if (data.numObjects() > 0)
			{
				// The summary row has the width of the first row, with only the two rate cells
				// set, so its other cells, including eventTime, are null.
				Object[] aggrRowData = new Object[(data.getObject(0)).length];
				
				aggrRowData[ixBpsOut] = new Double(maxBpsOut);
				aggrRowData[ixBpsIn] = new Double(maxBpsIn);
								
				data1.add(aggrRowData);						
			}
			
		    // Base post-processing runs only after the rates are written and the summary row is
		    // added.
		    data = super.postProcess(settings, report_descriptor, data);

		    return data;
		}

		else
			return null;
	}
}
