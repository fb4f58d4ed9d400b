/*
 * Turns the report's rows into ten equal-width error-distance bins and replaces the rows with one
 * summary row per bin. postProcess stores the descriptor and data in instance fields and has init
 * locate the needed columns. _createBins then puts each row's analysis weight into the bin its
 * error distance reaches and writes each bin's share of the total weight as a percentage. Bins
 * whose lower bound is below 10 report that share in count_good and the others in count_bad, and
 * the new rows go to the inherited postProcess.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

public class AccuracyTestHistogram extends TrendReportGenerator {

	// Defines the indexs of the attributes.
	// The following class takes the collected samples and is supposed to generate
	// the histogram against it.
	// For this the class looks into the entire sample data and gets the tests
	// result in bins.

	private static boolean _inited = false;

	/**
	 * Column positions in the descriptor's attribute array, shared by every instance; each stays
	 * -1 until init finds the matching attribute name.
	 */
	private static int _errorDistanceIndex = -1;
	private static int _countGoodIndex = -1;
	private static int _countBadIndex = -1;
	private static int _macIndex = -1;
	private static int _testNameIndex = -1;
	private static int _analysisWt = -1;

	private static final int NUM_BINS = 10;
	/**
	 * Slot count for _bins; _createBins fills and reads only the first NUM_BINS entries.
	 */
	private static final int bin_init = NUM_BINS * 2;
	private static final Double zeroDouble = new Double(0);
	private static final String emptyString = "";
	/**
	 * Index of the highest bin, where the bin search starts.
	 */
	private static final int binSize = NUM_BINS - 1;
	private static final int hundred = 100;

	private ReportDescriptor _rd;
	private ReportData _reportData;
	private Vector _realData;
	private Vector _parsedData;

	private Vector[] _bins;
	private double _min;
	private double _max;

	/**
	 * Scans only until one call succeeds; later reports reuse the positions found in that first
	 * descriptor. If any of the six columns is absent it throws ReportException, and postProcess
	 * logs it and returns null.
	 */
	private static void init(TabularReport rd) throws Exception {
		if (_inited)
			return;
		ReportAttribute[] at = rd.allAttributes();
		for (int i = 0; i < at.length; i++) {
			if (at[i].attributeName().equals("count_good")) {
				_countGoodIndex = i;
			} else if (at[i].attributeName().equals("count_bad")) {
				_countBadIndex = i;
			} else if (at[i].attributeName().equals("errorDistance")) {
				_errorDistanceIndex = i;
			} else if (at[i].attributeName().equals("macAddress")) {
				_macIndex = i;
			} else if (at[i].attributeName().equals("testName")) {
				_testNameIndex = i;
			} else if (at[i].attributeName().equals("analysisWt")) {
				_analysisWt = i;
			}
		}
		if (_errorDistanceIndex == -1 || _countGoodIndex == -1 || _macIndex == -1 || _testNameIndex == -1
				|| _countBadIndex == -1 || _analysisWt == -1) {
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
					"Failed to innitialize the class" + e.getMessage());
			return null;
		}
		// _createBins depends on the column positions from init and on the _rd and _reportData
		// fields set just above.
		_createBins();
		return super.postProcess(settings, rd, rData);
	}

	private void _createBins() {
		_realData = _reportData.getData();
		_parsedData = new Vector();

		// _min and _max come from the first and last rows, so rows must arrive sorted by error
		// distance, ascending. Empty data gives zero bounds and empty bins.
		_min = _realData.isEmpty() ? 0 : ((Double) (((Object[]) _realData.get(0))[_errorDistanceIndex])).doubleValue();
		_max = _realData.isEmpty() ? 0 : ((Double) (((Object[]) _realData.get(_realData.size() - 1))[_errorDistanceIndex])).doubleValue();
		// Create bins
		String testName = _getTestName();
		_bins = new Vector[bin_init];
		for (int i = 0; i < NUM_BINS; i++) {
			_bins[i] = new Vector();
			Object[] oA = new Object[((TabularReport) _rd).allAttributes().length];
			oA[_countGoodIndex] = zeroDouble;
			oA[_countBadIndex] = zeroDouble;
			// Lower bound of bin i is min plus i tenths of the range; with min 0 and max 20 the
			// bounds are 0, 2, 4, ... 18.
			oA[_errorDistanceIndex] = new Double(_min + ((_max - _min) / (double) NUM_BINS) * i);
			oA[_macIndex] = emptyString;
			oA[_testNameIndex] = testName;
			oA[_analysisWt] = zeroDouble;
			_parsedData.add(oA);
		}

		double totalValue = 0;
		// Add the distances in the bins.
		for (int i = 0; i < _realData.size(); i++) {
			Object[] dataObject = (Object[]) _realData.get(i);
			Double errorDis = (Double) dataObject[_errorDistanceIndex];
			Double sWt = (Double) dataObject[_analysisWt];
			// Get the right spot to add.
			for (int j = binSize; j >= 0; j--) {
				// Searching from the top bin down places a row in the highest bin whose lower
				// bound it reaches: with bounds 0, 2, ... 18, a distance of 5 lands in bin 2 and
				// the maximum of 20 in bin 9. If every row has the same distance, all bounds equal
				// it and every row goes to bin 9.
				if (errorDis >= (_min + ((_max - _min) / (double) NUM_BINS) * j)) {
					_bins[j].add(new Double(sWt.doubleValue()));
					break;
				}
			}
			// Every row's weight counts toward the total, even one that matched no bin.
			totalValue += sWt;
		}
		// Create percentageGood data.
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		for (int i = 0; i < NUM_BINS; i++) {
			Object[] oA = (Object[]) _parsedData.get(i);
			double percentageValue = 0;
			double sumValue = 0;
			for (int j = 0; j < _bins[i].size(); j++) {
				sumValue += ((Double) _bins[i].get(j)).doubleValue();
			}
			if (totalValue > 0) {
				// Share of all weight held by the bin, e.g. bin weights summing to 2 out of a
				// total of 8 give 25.0; stays 0 when the total is not positive.
				percentageValue = sumValue * hundred / totalValue;
			}

			// The test uses the bin's lower bound, so with bounds 0, 2, ... 18, bins 0 to 4 fill
			// count_good and bins 5 to 9 fill count_bad; the other column keeps its zero.
			if ((_min + ((_max - _min) / (double) NUM_BINS) * i) < 10)
				oA[_countGoodIndex] = new Double(Double.parseDouble(df.format(percentageValue)));
			else
				oA[_countBadIndex] = new Double(Double.parseDouble(df.format(percentageValue)));
			// Passing values through df.format and Double.parseDouble rounds them to two decimals;
			// the US symbols keep the dot separator that parseDouble accepts.
			oA[_errorDistanceIndex] = new Double(Double.parseDouble(df.format(((Double) oA[_errorDistanceIndex]).doubleValue())));
		}
		// The ten bin rows replace the original samples, so later processing sees only the
		// histogram.
		_reportData.setData(_parsedData);
	}

	private String _getTestName() {
		// All bin rows take their test name from the first row; it is empty when there are no
		// rows.
		if (_reportData.getData().size() < 1)
			return "";
		return (String) ((Object[]) _reportData.getData().get(0))[_testNameIndex];
	}
}
