/*
 * Builds a throughput trend in which rows that share a report-by value and event time collapse
 * into one row. makeQuery hides the filter instance key from the superclass while it builds the
 * query, so rows for all protocols are returned. postProcess reads that key to learn which
 * protocol codes are selected. Each row's protocol throughput, divided by 1000, is added to the
 * group total, and also to the selected-protocol column when the row's protocol is selected.
 * Column indices are set by init on every postProcess call. The selected-protocol list is parsed
 * on the first isProtocolSelected call and then kept in instance fields.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.converters.LongToDate;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Date;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class ControllerThroughPut extends TrendReportGenerator {
	/**
	 * Divisor applied to every protocol throughput before it is summed; for example, 2500.0
	 * becomes 2.5.
	 */
	private static final int KILOS = 1000;
	/**
	 * These indices belong to each instance and hold whatever its latest init call found.
	 */
	private int ixProtocol = -1;
	private int ixProtocolThroughput = -1;
	private int ixSelProtocolThroughput = -1;
	private int ixTotalThroughput = -1;
	/**
	 * Index of the column named by the reportBy attribute's display name, which is the column rows
	 * are grouped on.
	 */
	private int ixReportBy = -1;
	private int ixEventTime = -1;
	private static final String PROTOCOL = "protocol";
	private static final String PROTOCOLTHROUGHPUT = "protocolThroughput";
	private static final String SELPROTOCOLTHROUGHPUT = "selProtocolThroughput";
	private static final String TOTALTHROUGHPUT = "throughput";
	private static final String REPORTBY = "reportBy";
	private static final String EVENTTIME = "eventTime";
	private static LongToDate longToDateConverter = new LongToDate();
	/**
	 * While true, the next isProtocolSelected call parses its argument into vprotocols; after that
	 * the list is reused for the life of the instance.
	 */
	private boolean firstTime = true;
	private Vector<Integer> vprotocols = new Vector<Integer>();

	private void init(ReportData reportData) throws Exception {
		// Each index is reset first, so any attribute not found in this report stays at -1.
		ixProtocol = -1;
		ixProtocolThroughput = -1;
		ixSelProtocolThroughput = -1;
		ixTotalThroughput = -1;
		ixReportBy = -1;
		ixEventTime = -1;
		String reportBy = "";
		// check the ixes of the attributes interested in
		ReportAttribute[] attrs = reportData.attributes();
		for (int i=0; i<attrs.length; ++i) {
			ReportAttribute attr = attrs[i];
			if (attr == null) {
				continue;
			}

			if (PROTOCOL.equals(attr.attributeName())) {
				ixProtocol = i;
			}
			else if (attr.attributeName().indexOf(PROTOCOLTHROUGHPUT) != -1) {
				ixProtocolThroughput = i;
			}
			else if (SELPROTOCOLTHROUGHPUT.equals(attr.attributeName())) {
				ixSelProtocolThroughput = i;
			}
			else if (TOTALTHROUGHPUT.equals(attr.attributeName())) {
				ixTotalThroughput = i;
			}
			else if (REPORTBY.equals(attr.attributeName())) {
				// Stores the display name, which names the grouping column; later branches in this
				// loop compare against it.
				reportBy = attr.displayName();
			}
			else if (reportBy.equals(attr.attributeName())) {
				ixReportBy = i;
			}
			else if (EVENTTIME.equals(attr.attributeName())) {
				ixEventTime = i;
			}
		}                     
	}

	/**
	 * If there is no filter key, the error is logged and the superclass query is used unchanged.
	 * Otherwise the key is nulled so the superclass adds no filter for it, and the finally block
	 * puts it back even if query building throws; postProcess needs the key later to pick the
	 * selected protocols.
	 */
	protected String makeQuery(SimpleReportSettings settings, TabularReport template,
			Map attributeMap, PartitionMask mask) throws ReportException 
	{
		String instanceKey = settings.getFilterInstanceKey();

		if (instanceKey == null) {
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, 
			"11n Controller Throughput filter instance key is null");
			return super.makeQuery(settings, template, attributeMap, mask);
		}

		// no filter 
		settings.setFilterInstanceKey(null);
		String retVal;
		try {
			retVal = super.makeQuery(settings, template, attributeMap, mask);
		} finally {
			// restore the filter
			settings.setFilterInstanceKey(instanceKey);
		}
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, 
		"11n Controller Throughput sql: ", retVal);
		return retVal;
	}

	public ReportData postProcess(ReportSettings settings, ReportDescriptor template, ReportData reportData) 
	throws Exception
	{
		Vector processedData;

		Object[] objs;
		Object[] mins = null;

		String rbStr = null;
		long prevTime=0;
		String prevStr=null;
		long time=0;

		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, 
			"Postprocessing results of ControllerThroughPut");

		// A missing template or missing data yields null instead of a report.
		if ((template == null) || (reportData==null)) {
			return null;
		}

		// Initialize attribute indices.
		try {
			init(reportData);
		}
		catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, 
				"Failed to initialize the class", e.getMessage());
			return null;
		}

		// Nothing to do if there's no selection
		String selProtocols = ((SimpleReportSettings)settings).getFilterInstanceKey();
		if (selProtocols == null) {
			return super.postProcess(settings, template, reportData);
		}

		// First token should contain the protocol string
		StringTokenizer st = new StringTokenizer(selProtocols, ",");
		selProtocols = st.nextToken();
		selProtocols = selProtocols.replace('(', ' ');
		selProtocols = selProtocols.replace(')', ' ');
		selProtocols = selProtocols.trim();

		// The result keeps the source name and attributes, but its rows are replaced by the merged
		// rows collected below.
		ReportData retData = new ReportData(reportData.reportName(),
			reportData.attributes());
		processedData = new Vector();

		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, 
			"protocols = "+selProtocols);

		// Only consecutive rows are compared, so rows of one group that are not adjacent produce
		// separate output rows.
		for (int i=0; i<reportData.numObjects(); i++) {
			objs = reportData.getObject(i);

            // Convert this into a protocol number for easier handling
			int ret = convertProtocol((String)objs[ixProtocol]);

			AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, 
				ret, objs[ixProtocolThroughput], "null",
				objs[ixEventTime]);

            // Report-by value as a string
			rbStr = null;
			// Report-by values that are not a String, Long or Integer leave rbStr null, and the
			// row is then dropped.
			Object rbo = objs[ixReportBy];
			if (rbo instanceof String) {
				rbStr = (String)rbo;
			}
			else if (rbo instanceof Long) {
				rbStr = ((Long)rbo).toString();
			}
			else if (rbo instanceof Integer) {
				rbStr = ((Integer)rbo).toString();
			}
			time = ((Date)objs[ixEventTime]).getTime();

			// Rows coded 4 ("Unknown") or 5 ("Mobile"), rows with a zero time, and rows with no
			// usable report-by value add to neither the total nor the selected sum.
			if ((rbStr==null) || time==0 || (ret == 4) || (ret == 5)) {
				continue;
			}

            // See if we can merge with the previous record.
			if (isMergeable(prevStr, prevTime, rbStr, time)) {
				
				if (isProtocolSelected(ret, selProtocols)) {
					merge(mins, objs);
				}
				else {
					// Add the protocol throughput to the total
					addTotal(mins, objs);
				}
			}
			else {
				// If it is not mergeable, then add the previous one to 
				// the processedData array.

				if (mins != null) {
					AesLogImpl.getInstance().trace5(AesLog.LOG_REPORTS, 
						"processedData.add",
						mins[ixProtocol],
						((mins[ixSelProtocolThroughput]==null) ? "null" 
						: mins[ixSelProtocolThroughput]),
						mins[ixTotalThroughput],
						mins[ixEventTime]);

					// Remap the time and add to the processed data
					try {
						// The group's time is rebuilt from prevTime. If conversion fails, the
						// error is logged and the row keeps its existing value.
						mins[ixEventTime] = longToDateConverter.convert(prevTime);
					}
					catch (Exception e) {
						AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, 
							"longToDateConverter conversion error: "+time, e.getMessage());
					}
					processedData.add(mins);
				}
	
				// The first row of a new group becomes the group's accumulator. Both sums are
				// zeroed so that its own throughput is added just once below. For example, a
				// selected row at 3000.0 gives total 3.0 and selected 3.0; a following unselected
				// 1000.0 row in the same group then gives total 4.0 and selected 3.0.
				mins = objs;
				mins[ixTotalThroughput] = new Double(0.0);
				mins[ixSelProtocolThroughput] = new Double(0.0);
				
				// If the protocol matches, merge this row
				if (isProtocolSelected(ret, selProtocols)) {
					merge(mins, objs);
				}
				else {
					// Add the protocol throughput to the total
					addTotal(mins, objs);
				}
				// The group key is recorded only when a group starts, because merged rows share
				// it.
				prevStr = rbStr;
				prevTime = time;
			}
		}
		// the last group has no next group to add it
		if (mins != null) {
			// Unlike the conversion inside the loop, an exception here is not caught and leaves
			// the method.
			mins[ixEventTime] = longToDateConverter.convert(prevTime);
			processedData.add(mins);
		}

		// Set the data and invoke the super class method for further processing
		retData.setData(processedData);
		// The merged rows then go through the superclass's trend processing.
		return super.postProcess(settings, template, retData);
	}

	/**
	 * On the first call, the semicolon-separated codes are parsed into vprotocols; tokens that are
	 * not integers are logged and skipped. The method returns true only when the code is in that
	 * list, so an empty list selects nothing.
	 */
	private boolean isProtocolSelected(int protocol, String selProtocols)
	{
		String strProtocol;
		Integer intProtocol;
		StringTokenizer st;

		// Fill the selected protocol list with integers
		if (firstTime) {
			st = new StringTokenizer(selProtocols, ";");

			while (st.hasMoreTokens()) {
				strProtocol = st.nextToken().trim();
				try {
					intProtocol = new Integer(strProtocol);
					vprotocols.add(intProtocol);
				}
				catch(NumberFormatException e) {
					AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, 
						"Not a valid client protocol "+strProtocol, e.getMessage());
				}
			}
			firstTime = false;
		}

		if (vprotocols.size() == 0) {
			return false;
		}
		else {
			if (!vprotocols.contains(new Integer(protocol))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Maps a protocol label to a numeric code from 1 to 7; any unmatched label, such as
	 * "802.11ac", gives 0.
	 */
	private int convertProtocol(String protocol)
	{
		if (protocol.equals("802.11a")) {
			return 1;
		}
		else if (protocol.equals("802.11b")) {
			return 2;
		}
		else if (protocol.equals("802.11g")) {
			return 3;
		}
		else if (protocol.equals("Unknown")) {
			return 4;
		}
		else if (protocol.equals("Mobile")) {
			return 5;
		}
		else if (protocol.equals("802.11n_2.4GHz")) {
			return 6;
		}
		else if (protocol.equals("802.11n_5GHz")) {
			return 7;
		}
		else {
			return 0;
		}
	}

	/**
	 * A null prevStr or a zero prevTime means no group is open yet, so the first usable row always
	 * starts a new group.
	 */
	private boolean isMergeable(String prevStr, long prevTime, String rbStr, long time) {

		if ((prevStr != null) && (prevTime != 0)) {
			if (prevStr.equals(rbStr)) {
				if (prevTime == time) {
					return true;
				}
			}
		}
		return false;

	}

	/**
	 * Adds the scaled throughput to both the total and the selected column. A null throughput adds
	 * nothing. A null column is set to the scaled value, or to 0.0 when the throughput is also
	 * null.
	 */
	private void merge(Object[] mins, Object[] objs) {

		// Add the throughput to total and the protocol throughput
		double total=0.0;

		if (mins[ixTotalThroughput] == null) {
			if (objs[ixProtocolThroughput] != null) {
				total = ((Double)objs[ixProtocolThroughput]).doubleValue()/KILOS;
			}
			mins[ixTotalThroughput] = new Double(total);
		}
		else {
			if (objs[ixProtocolThroughput] != null) {
				total = ((Double)mins[ixTotalThroughput]).doubleValue() + 
					(((Double)objs[ixProtocolThroughput]).doubleValue()/KILOS);
				mins[ixTotalThroughput] = total;
			}
		}

		total = 0.0;
		if (mins[ixSelProtocolThroughput] == null) {
			if (objs[ixProtocolThroughput] != null) {
				total = ((Double)objs[ixProtocolThroughput]).doubleValue()/KILOS;
			}
			mins[ixSelProtocolThroughput] = new Double(total);
		}
		else {
			if (objs[ixProtocolThroughput] != null) {
				total = ((Double)mins[ixSelProtocolThroughput]).doubleValue() + 
					(((Double)objs[ixProtocolThroughput]).doubleValue()/KILOS);
				mins[ixSelProtocolThroughput] = total;
			}
		}
	}

	/**
	 * Same accumulation as merge, but only the total column changes, so unselected protocols count
	 * toward the total and not toward the selected sum.
	 */
	private void addTotal(Object[] mins, Object[] objs) {

		// Add the protocol throughput to the total
		double total=0.0;

		if (mins[ixTotalThroughput] == null) {
			if (objs[ixProtocolThroughput] != null) {
				total = ((Double)objs[ixProtocolThroughput]).doubleValue()/KILOS;
			}
			mins[ixTotalThroughput] = new Double(total);
		}
		else {
			if (objs[ixProtocolThroughput] != null) {
				total = ((Double)mins[ixTotalThroughput]).doubleValue() + 
					(((Double)objs[ixProtocolThroughput]).doubleValue()/KILOS);
				mins[ixTotalThroughput] = total;
			}
		}
	}
}
