/*
 * Edits each detailed-client row in place, and then hands the data to the superclass. An end time
 * of Long.MAX_VALUE is cleared. When the start, end and session columns all exist, the session
 * column gets a formatted duration, measured up to the current time for sessions with no end. The
 * policy type is changed to upper case. init finds the column indices by attribute name before the
 * rows are walked.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.converters.MillisecToString;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Date;

/**
 * Converts the session time from millisec to a formatted string.
 */
public class DetailedClient extends HistoricalReportGenerator {
	private static final String SESSION_START_TIME = "sessionStartTime";
	private static final String SESSION_END_TIME = "sessionEndTime";
	private static final String SESSION_TIME = "sessionTime";
	private static final String POLICY_TYPE = "policyType";
	/**
	 * These indices are set only when a column is found. init does not reset them, so they can
	 * keep values from an earlier report handled by the same instance.
	 */
	private int ixSessionStartTime = -1;
	private int ixSessionEndTime = -1;
	private int ixSessionTime = -1;
	private int ixPolicytype = -1;
	/**
	 * Shared by all instances and created lazily by the first init call.
	 */
	private static MillisecToString timeConverter = null;
	
	private void init(ReportData reportData) throws Exception{
		//check the ixes of the attributes interested in
		ReportAttribute[] attrs = reportData.attributes();
		for (int i=0; i<attrs.length; ++i) {
			ReportAttribute attr = attrs[i];
			if (attr == null) {
				continue;
			}
			if (SESSION_START_TIME.equals(attr.attributeName())) {
				ixSessionStartTime = i;
			}else if (SESSION_END_TIME.equals(attr.attributeName())){
				ixSessionEndTime = i;
			}else if (SESSION_TIME.equals(attr.attributeName())){
				ixSessionTime = i;
			}else if (POLICY_TYPE.equals(attr.attributeName())){
				ixPolicytype = i;
			}
		}
		if (timeConverter == null){
			timeConverter = new MillisecToString();
		}
		//No need to check if any index is -1
	}
	
	
	public ReportData postProcess(ReportSettings settings, ReportDescriptor template,
			ReportData reportData) throws Exception
	{
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, 
			"Postprocessing results of DetailedClient");
		if ((template == null) || (reportData==null)) {		
			return null;
		}
		try{
			this.init(reportData);				
		}catch(Exception e){
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, 
				"Failed to innitialize the class", e.getMessage());
			return null;
		}
		
		for (int i=0; i<reportData.numObjects(); i++) {
			Object[] objs = reportData.getObject(i);
			//Remove endTime if it is Long.MAX_VALUE
			if (ixSessionEndTime != -1){
				Date endTime = (Date)objs[ixSessionEndTime];
				if (endTime != null && endTime.getTime() == Long.MAX_VALUE){
					objs[ixSessionEndTime] = null;
				}
			}
			// Duration is computed only when all three columns exist.
			if (ixSessionStartTime != -1 && ixSessionEndTime != -1 && 
			    ixSessionTime != -1){
				Date startTime = (Date)objs[ixSessionStartTime];
				Date endTime = (Date)objs[ixSessionEndTime];
				// This continue also skips the policy-type step for this row.
				if (startTime == null){
					//No start time, then no sessiontime
					continue;
				}
				long deltaTimeInMillisec;
				// A cleared or missing end time means the session is open, so the elapsed time up
				// to now is shown.
				if (endTime == null || endTime.getTime() == Long.MAX_VALUE){
					//if end time is null, calculate deltatime using current time
					deltaTimeInMillisec = System.currentTimeMillis() - startTime.getTime();
				}else{
					deltaTimeInMillisec = endTime.getTime() - startTime.getTime();					
				}
				try{
					// The int cast keeps only the low 32 bits, so durations above
					// Integer.MAX_VALUE milliseconds (about 24.8 days) wrap around.
					objs[ixSessionTime] = timeConverter.convert((int)deltaTimeInMillisec);
				}catch(Exception ex){
					AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, 
						"Failed to convert session time",

						(int)deltaTimeInMillisec,
						endTime, 
						ex.getMessage());
					// A failed conversion leaves the session column unchanged and skips the
					// upper-case step for this row.
					continue;
				}
			}
			//Show the policy type in upper case
			if (ixPolicytype != -1){
				// A null policy type makes toUpperCase throw, and that exception leaves
				// postProcess.
				String policyType = (String)objs[ixPolicytype];
				objs[ixPolicytype] = policyType.toUpperCase();
			}

		}		
		return super.postProcess(settings, template, reportData);
	}
	
}
