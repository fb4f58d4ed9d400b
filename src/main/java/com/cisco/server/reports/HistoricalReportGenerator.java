/*
 * Turns a report's time window into absolute epoch-millisecond bounds for historical reports,
 * reusing the simple generator's query building and post-processing. setStartAndEndTimes fills the
 * start, end and currentTime fields, from either a duration in minutes or explicit start and end
 * times. getQueryParameters and postProcess then read those fields, so setStartAndEndTimes must
 * run first on the same instance.
 */
package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Calendar;
import java.util.Map;

/**
 * This is the report generator for the HISTORIC report type. 
 * It extends the simpleReportGenerator and overrides some functions.
 *
 */
public class HistoricalReportGenerator extends SimpleReportGenerator {
	
	private static final int Zero = 0;
	private static final long MILLISEC_IN_MIN = 1000*60;
	
	/**
	 * All three stay -1 until setStartAndEndTimes succeeds, so a query built earlier would carry
	 * -1 as both bounds.
	 */
	protected long start = -1;
	protected long end = -1;
	protected long currentTime = -1;
	
	/**
	 * Swaps the duration key for the stored start and end times; a map without that key passes
	 * through unchanged.
	 */
	protected Map getQueryParameters(Map qpMap, TabularReport tr, Partition mp) {
		Map qMap = super.getQueryParameters(qpMap, tr, mp);		
		if (qMap != null) {
			if (qMap.containsKey(ReportConstantsIf.DURATION)) {
				qMap.remove(ReportConstantsIf.DURATION);
				qMap.put(ReportConstantsIf.START_TIME, String.valueOf(start));
				qMap.put(ReportConstantsIf.END_TIME, String.valueOf(end));
			}
		}
		return qMap;
	}
	
	protected void setStartAndEndTimes(Map qpMap) throws ReportException{
		// A null map also takes this branch, where the lookup fails inside the try and ends as a
		// ReportException.
		if (qpMap == null || qpMap.containsKey(ReportConstantsIf.DURATION)) {
			try {
				String reportDuration = (String) qpMap.get(ReportConstantsIf.DURATION);
				Long durationinMins = Long.parseLong(reportDuration);
				// TODAY_DURATION means since local midnight; any other value counts back that many
				// minutes from now, e.g. 60 gives start = end - 3,600,000.
				if( durationinMins.longValue() == ReportConstantsIf.TODAY_DURATION ) {
					start = getTodayBeginningtime();
					end = System.currentTimeMillis();
					currentTime = end;
				} else {
					end = System.currentTimeMillis();
					currentTime = end;
					start = end - (MILLISEC_IN_MIN * durationinMins.longValue());
				}
				AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "startTime", Long.toString(start));
				AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "endTime", Long.toString(end));
			}
			catch (Exception e) {
				AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Error setting report parameters:", e);
				throw new ReportException("Error creating historical report");
			}
		} else { 
			try { 
				// A missing or non-numeric value makes parseLong throw NumberFormatException,
				// which becomes a ReportException.
				end = Long.parseLong((String)qpMap.get(ReportConstantsIf.END_TIME)); 
				start = Long.parseLong((String)qpMap.get(ReportConstantsIf.START_TIME)); 
				currentTime = System.currentTimeMillis();
			} catch (NumberFormatException e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "HistoricalReportGenerator", 
			    "getQueryParameters", e);
				throw new ReportException("Error creating historical report");
			}	    
	    }
	}
	
	private long getTodayBeginningtime() {
	    long current = System.currentTimeMillis();
	    Calendar cal = Calendar.getInstance();
	    cal.set(Calendar.HOUR_OF_DAY, Zero);//get begining of today
	    cal.set(Calendar.MINUTE, Zero);//get begining of today
	    cal.set(Calendar.SECOND, Zero);//get begining of today
	    cal.set(Calendar.MILLISECOND, Zero);//get begining of today
	    return cal.getTimeInMillis();
	}
	
	public ReportData postProcess(ReportSettings rset, ReportDescriptor rd, ReportData rdata) throws Exception {
		// Graph data is adjusted against the window start before the simple generator selects the
		// columns.
		ReportData graphData = ReportUtil.updateHistoricalGraphicalData(rset, rd, rdata, start);
		return super.postProcess(rset, rd, graphData);
	}
	
}
