/*
 * Adds derived client counts to trend report rows. init resolves the column indexes once from the
 * descriptor's full attribute list and stores them in static fields guarded by inited. postProcess
 * sums the five protocol counts of each row into the total column and the five authenticated
 * counts into the auth column, while tracking the largest total. It then appends a row that holds
 * that peak before passing the data to the superclass. If init fails, postProcess returns null.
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

/** Computes the total and authenticated client counts of each row and
 * appends a row holding the peak total client count.
 */
public class CombinedClientCount extends TrendReportGenerator{
	
	private static final String CLIENT_COUNT="TotalClientCount";
	private static final String AUTH_CLIENT_COUNT="AuthClientCount";
	
	private static boolean inited = false;
	
	/**
	 * Column positions, -1 until init finds them; every count and auth-count column must be found
	 * before inited is set.
	 */
	private static int         ixProtocolaCount      = -1;
	private static int         ixProtocolbCount      = -1;
	private static int         ixProtocolgCount      = -1;
	private static int         ixProtocoln5Count     = -1;
	private static int         ixProtocoln24Count    = -1;
	private static int         ixTotalClientCount    = -1;
	private static int         ixProtocolaAuthCount  = -1;
	private static int         ixProtocolbAuthCount  = -1;
	private static int         ixProtocolgAuthCount  = -1;
	private static int         ixProtocoln5AuthCount = -1;
	private static int         ixProtocoln24AuthCount= -1;
	private static int         ixAuthClientCount     = -1;
	
	/**
	 * Synchronized, so concurrent first calls run the scan one at a time and later callers see
	 * inited already set.
	 */
	private static synchronized void init(TabularReport report) throws Exception {
		if (inited)
			return;
		// The flag is set only after every index is found, so a failed lookup is retried on the
		// next call. Indices come from the descriptor's full attribute list, so rows must
		// follow that order.

		ReportAttribute[] attrs = report.allAttributes();
		// Null attributes are skipped; a repeated name keeps its later index.
		for (int i = 0; i < attrs.length; i++) {
			ReportAttribute attr = attrs[i];
			if (attr == null) {
				continue;
			} else if ("protocolaCount".equals(attr.attributeName())) {
				ixProtocolaCount = i;			
			} else if ("protocolbCount".equals(attr.attributeName())) {
				ixProtocolbCount = i;			
			} else if ("protocolgCount".equals(attr.attributeName())) {
				ixProtocolgCount = i;			
			} else if ("protocoln5Count".equals(attr.attributeName())) {
				ixProtocoln5Count = i;			
			} else if ("protocoln24Count".equals(attr.attributeName())) {
				ixProtocoln24Count = i;			
			} else if (CLIENT_COUNT.equals(attr.attributeName())) {
				ixTotalClientCount = i;			
			} else if ("protocolaAuthCount".equals(attr.attributeName())) {
				ixProtocolaAuthCount = i;			
			} else if ("protocolbAuthCount".equals(attr.attributeName())) {
				ixProtocolbAuthCount = i;			
			} else if ("protocolgAuthCount".equals(attr.attributeName())) {
				ixProtocolgAuthCount = i;			
			} else if ("protocoln5AuthCount".equals(attr.attributeName())) {
				ixProtocoln5AuthCount = i;			
			} else if ("protocoln24AuthCount".equals(attr.attributeName())) {
				ixProtocoln24AuthCount = i;			
			} else if (AUTH_CLIENT_COUNT.equals(attr.attributeName())) {
				ixAuthClientCount = i;			
			}
			
		}
		if(ixProtocolaCount == -1 || ixProtocolbCount == -1 ||
		   ixProtocolgCount == -1 || ixProtocoln5Count == -1 ||
		   ixProtocoln24Count == -1 || ixTotalClientCount == -1 ||
		   ixProtocolaAuthCount == -1 || ixProtocolbAuthCount == -1||
		   ixProtocolgAuthCount == -1 || ixProtocoln5AuthCount == -1||
		   ixProtocoln24AuthCount == -1 || ixAuthClientCount == -1){
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, "Failed to find index for some attributes");
			throw new ReportException("Failed to find index for some attributes");
		}
		inited = true;
	}	

	public ReportData postProcess(ReportSettings settings, ReportDescriptor readDesc, ReportData runData) throws Exception {
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Postprocessing results of BusiestClients");

		if (readDesc == null || runData == null) {
			return null;
		}

		try {
			// A descriptor that is not a TabularReport throws ClassCastException here. Like any
			// init failure, it makes postProcess return null without calling the superclass.
			init((TabularReport) readDesc);
		}
		catch (Exception ex) {
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Failed to innitialize the class");
			return null;
		}

		// Tracks the largest row total; it stays 0 when there are no rows.
		int countTotal = 0;
		for (int i = 0; i < runData.numObjects(); i++) {
			Object[] obj = runData.getObject(i);

			//calculate total clien count
			int tmp = ((Integer) obj[ixProtocolaCount]).intValue() +
					  ((Integer) obj[ixProtocolbCount]).intValue() +
					  ((Integer) obj[ixProtocolgCount]).intValue() + 
					  ((Integer) obj[ixProtocoln5Count]).intValue() + 
					  ((Integer) obj[ixProtocoln24Count]).intValue(); 
			// With counts a=1, b=0, g=2, n5=3 and n24=1, the total column gets 7. Each count
			// column must hold an Integer for the casts to succeed. With row totals 3, 7 and 5,
			// countTotal ends at 7.
			obj[ixTotalClientCount] = tmp;
			if (countTotal < tmp) {
				countTotal = tmp;
			}

			//calculate total authenticated client count
			tmp =    ((Integer) obj[ixProtocolaAuthCount]).intValue() +
		  			 ((Integer) obj[ixProtocolbAuthCount]).intValue() +
		  			 ((Integer) obj[ixProtocolgAuthCount]).intValue() + 
		  			 ((Integer) obj[ixProtocoln5AuthCount]).intValue() + 
		  			 ((Integer) obj[ixProtocoln24AuthCount]).intValue(); 
			// The authenticated sum is stored per row but never affects the peak.
			obj[ixAuthClientCount] = tmp;	
		}

		Vector v = runData.getData();
		if (runData.numObjects() > 0) {
			//append a row holding the peak total client count
			Object objs[] = new Object[runData.getObject(0).length];
			objs[ixTotalClientCount] = countTotal;
			objs[ixAuthClientCount] = countTotal;
			v.add(objs);
		}
		// The superclass receives the rows with the sums written in place.
		return super.postProcess(settings,readDesc,runData);
	}


}
