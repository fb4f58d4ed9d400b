/*
 * Turns accuracy samples into a step-shaped series of error distance over computed time. If
 * adjacent rows never change MAC address, each row becomes its own point. Otherwise rows are
 * grouped into time windows of at most SAMPLE_TIMEOUT milliseconds, and each window yields one
 * point with its weight-averaged error distance and mean timestamp. A final pass inserts a row one
 * second before each later point so the series steps instead of sloping. postProcess runs init to
 * find the columns, then replaces the rows with this series before calling the inherited
 * postProcess.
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

public class AccuracyTestOT extends TrendReportGenerator {

	// This is supposed to find the errorDistances in fixed time intervals.
	// Interval set to 30 Seconds. 30,000 ms
	private static boolean _inited = false;

	/**
	 * Column positions shared by every instance, set by the first successful init; -1 means not
	 * found.
	 */
	private static int _errorDistanceIndex = -1;
	private static int _computedTimeIndex = -1;
	private static int _testNameIndex = -1;
	private static int _analysisWt = -1;
	private static int _macIndex = -1;

	private ReportDescriptor _rd;
	private ReportData _reportData;

	/**
	 * A window closes when the next row is more than this many milliseconds after the window's
	 * first row; a row exactly 30000 ms later stays in the window.
	 */
	private static int SAMPLE_TIMEOUT = 30000; // 30 Seconds

	/**
	 * Scans only until one call succeeds, and later reports reuse those positions. A missing
	 * column raises ReportException, which postProcess logs before returning null.
	 */
	private static void init(TabularReport rd) throws Exception {
		if (_inited)
			return;
		ReportAttribute[] at = rd.allAttributes();
		for (int i = 0; i < at.length; i++) {
			if (at[i].attributeName().equals("computedTime")) {
				_computedTimeIndex = i;
			} else if (at[i].attributeName().equals("errorDistance")) {
				_errorDistanceIndex = i;
			} else if (at[i].attributeName().equals("testName")) {
				_testNameIndex = i;
			} else if (at[i].attributeName().equals("analysisWt")) {
				_analysisWt = i;
			} else if (at[i].attributeName().equals("macAddress")) {
				_macIndex = i;
			}
		}
		if (_errorDistanceIndex == -1 || _computedTimeIndex == -1 || _testNameIndex == -1 || _analysisWt == -1 || _macIndex == -1) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"Failed to find index for some attributes");
			throw new ReportException("Failed to find index for some attributes");
		}
		_inited = true;
	}

	public ReportData postProcess(ReportSettings settings, ReportDescriptor rd, ReportData rData) throws Exception {
		if (rd == null || rData == null)
			return null;

		_rd = rd;
		_reportData = rData;

		try {
			init((TabularReport) rd);
		} catch (Exception e) {
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
					"Failed to innitialize the class");
			return null;
		}
		
		rData.setData(_processBin(_reportData.getData()));

		return super.postProcess(settings, rd, rData);
	}

	private Vector<Object[]> _processBin(Vector<Object[]> realData) {
		Vector<Object[]> parsedData = new Vector<Object[]>();
		Vector<Object[]> fixedSampleBin = new Vector<Object[]>();
		boolean singleTag = true;

		// first detect whether all rows belong to a single MAC
		for (int i = 0; i < realData.size(); i++) {
			String currentMAC = (String) realData.get(i)[_macIndex];
			String nextMAC = null;
			if (i + 1 < realData.size())
				nextMAC = (String) realData.get(i + 1)[_macIndex];
			// Only neighbouring rows are compared, so MACs A, A, B clear singleTag at the second
			// row; a null MAC on either side never clears it.
			if (currentMAC != null && nextMAC != null && !currentMAC.equals(nextMAC)) {
				singleTag = false;
				break;
			}
		}

		// Zero means no window is open, so the next row's time becomes the window start.
		long baseTimeWindow = 0;
		for (int i = 0; i < realData.size(); i++) {
			Object[] row = realData.get(i);
			fixedSampleBin.add(row);
			Date prevTime = null;
			Date currentTime = (Date) row[_computedTimeIndex];
			if (baseTimeWindow == 0)
				baseTimeWindow = currentTime.getTime();
			Date nextTime = null;
			if (i + 1 < realData.size())
				nextTime = (Date) realData.get(i + 1)[_computedTimeIndex];

			// In the single-MAC case each row is copied with only error distance, time and test
			// name set; the new row's other columns stay null.
			if (singleTag == true) {
				double errorDistance = ((Double) row[_errorDistanceIndex]).doubleValue();
				Object[] outRow = new Object[row.length];
				outRow[_errorDistanceIndex] = new Double(errorDistance);
				outRow[_computedTimeIndex] = new Date(((Date) row[_computedTimeIndex]).getTime());
				outRow[_testNameIndex] = new String((String) row[_testNameIndex]);
				parsedData.add(outRow);
			} else if (i == realData.size() - 1 || nextTime.getTime() - baseTimeWindow > SAMPLE_TIMEOUT) {
				double avgErrorDistance = 0;
				long aveTime = 0;

				double errorDistanceTotal = 0;
				double analysisWtTotal = 0;
				double wtTotal = 0;
				for (int j = 0; j < fixedSampleBin.size(); j++) {
					double errorDistance = ((Double) fixedSampleBin.get(j)[_errorDistanceIndex]).doubleValue();
					double analysisWt = ((Double) fixedSampleBin.get(j)[_analysisWt]).doubleValue();
					errorDistanceTotal += (errorDistance * analysisWt);
					wtTotal += analysisWt;
					aveTime += ((Date) fixedSampleBin.get(j)[_computedTimeIndex]).getTime();

				}
				// Weighted mean, e.g. distances 2 and 4 with weights 1 and 3 give (2 + 12) / 4 =
				// 3.5; it is zero when the weights sum to zero. The timestamp is a plain mean of
				// the milliseconds, truncated by long division.
				if (wtTotal > 0)
					avgErrorDistance = errorDistanceTotal / wtTotal;
				aveTime /= fixedSampleBin.size();
				Object[] newRow = new Object[row.length];

				newRow[_errorDistanceIndex] = new Double(avgErrorDistance);
				newRow[_computedTimeIndex] = new Date(aveTime);
				// The test name comes from the row that closed the window.
				newRow[_testNameIndex] = new String((String) row[_testNameIndex]);
				parsedData.add(newRow);
				// Clearing the bin and resetting the start lets the next row open a new window.
				fixedSampleBin.removeAllElements();
				baseTimeWindow = 0;

			}
		}

		Vector<Object[]> resultVector = new Vector<Object[]>();
		Object[] curRow = null;
		Object[] prevRow = null;
		// Insert a step row one second before each point, carrying the previous value.
		for (int i = 0; i < parsedData.size(); i++) {
			curRow = parsedData.get(i);
			// Between points (t1, v1) and (t2, v2) this adds (t2 minus 1000 ms, v1), so n points
			// become 2n - 1 rows and an empty series stays empty.
			if (prevRow != null) {
				Object[] outRowSec = new Object[curRow.length];
				outRowSec[_errorDistanceIndex] = new Double(((Double) prevRow[_errorDistanceIndex]).doubleValue());
				outRowSec[_computedTimeIndex] = new Date(((Date) curRow[_computedTimeIndex]).getTime() - 1000);
				outRowSec[_testNameIndex] = new String((String) prevRow[_testNameIndex]);
				resultVector.add(outRowSec);
			}
			resultVector.add(curRow);
			prevRow = curRow;
		}
		return resultVector;
	}
}
