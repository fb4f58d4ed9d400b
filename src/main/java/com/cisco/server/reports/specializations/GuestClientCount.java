/*
 * Sets each row's client count to the sum of its 802.11a and 802.11b auth counts, then runs the
 * superclass trend processing. Afterwards it appends one more row in which only the client-count
 * column is set, holding the peak count over the processed rows. Column indices are found by the
 * static init and shared by all instances.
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

import java.util.Vector;

public class GuestClientCount extends TrendReportGenerator {

	private static final String CLIENT_COUNT = "TotalClientCount";
	/**
	 * Indices are resolved once per JVM from the first template, and every later template reuses
	 * them. inited is set only after a successful lookup, so a failed lookup is retried.
	 */
	private static boolean inited = false;
	private static int ixDot11aAuthCount = -1;
	private static int ixDot11bAuthCount = -1;
	private static int ixClientCount = -1;

	/**
	 * Indices come from the template's full attribute list and are then used as positions in the
	 * data rows. A missing column throws ReportException and leaves inited false.
	 */
	private static synchronized void init(TabularReport reportData) throws Exception {
		if (inited) return;
		ixDot11aAuthCount = ixDot11bAuthCount = ixClientCount = -1;
		
		ReportAttribute[] attrs = reportData.allAttributes();

		for (int i=0; i<attrs.length; ++i) {
			ReportAttribute attr = attrs[i];
			if (attr == null) {
				continue;
			}

			if ("dot11aAuthCount".equals(attr.attributeName())) {
				ixDot11aAuthCount = i;
			}
			else if ("dot11bAuthCount".equals(attr.attributeName())) {
				ixDot11bAuthCount = i;
			}
			else if (CLIENT_COUNT.equals(attr.attributeName())) {
				ixClientCount = i;
			}
		}

		if (ixDot11aAuthCount == -1 ||
				ixDot11bAuthCount == -1 || ixClientCount == -1) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
			throw new ReportException("Failed to find index for some attributes");
		}
		inited = true;
	}

	@Override
	public ReportData postProcess(ReportSettings settings, ReportDescriptor template,
			ReportData reportData) throws Exception
	{
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, 
			"Postprocessing results of BusiestClients");
		if ((template == null) || (reportData==null)) {		
			return null;
		}
		try{	
			// Any init failure makes postProcess return null instead of partial data.
			this.init((TabularReport)template);				
		}catch(Exception e){
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, 
				"Failed to innitialize the class");
			return null;
		}
		
		for (int i=0; i<reportData.numObjects(); i++) {
			Object[] objs = reportData.getObject(i);
			int sum = 0;
			// Both auth counts must be non-null Integers, or the cast or unboxing throws.
			sum += ((Integer)objs[ixDot11aAuthCount]).intValue();
			sum += ((Integer)objs[ixDot11bAuthCount]).intValue();
			objs[ixClientCount] = sum;
		}

		try{	
			this.init((TabularReport)template);				
		}catch(Exception e){
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, 
				"Failed to innitialize the class");
			return null;
		}
		// The peak is taken from the rows the superclass returns, not from the input rows.
		ReportData newRepData = super.postProcess(settings, template, reportData);
		//get the peak client count
		Vector data = newRepData.getData();
		// The peak starts at 0 and null counts are skipped; for example, counts 3, 7 and 5 give 7.
		int peakVal = 0;
		for (int i=0; i<newRepData.numObjects(); i++) {
			Object[] objs = newRepData.getObject(i);
			if (objs[ixClientCount] == null){
				continue;
			}
			int client_count = ((Integer)objs[ixClientCount]).intValue();
			if (peakVal < client_count){
				peakVal = client_count;
			}
		}
		// The extra row has the width of the first row, with every column null except the client
		// count, and it is added only when there are rows.
		if (newRepData.numObjects() > 0){
			Object[] newData = new Object[newRepData.getObject(0).length]; 
			newData[ixClientCount] = peakVal;
			data.add(newData);
		}

		return newRepData;
	}

}
