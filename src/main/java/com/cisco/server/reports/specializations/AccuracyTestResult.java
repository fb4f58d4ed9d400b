/*
 * Replaces the report rows with two single-column text rows. One gives the error distance at which
 * the cumulative analysis weight reaches 90%, and the other shows the first row's accuracy column
 * as a percentage. postProcess runs init to locate the columns, computes both values from the
 * incoming rows, then calls the inherited postProcess with the two text rows.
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
import java.util.Vector;

public class AccuracyTestResult extends TrendReportGenerator {

	//Builds two summary rows: the weighted 90% accuracy radius and
	//the 10m accuracy taken from the first table row.
	private static boolean _inited = false;
	
	/**
	 * Column positions shared by all instances and set by the first successful init; -1 means not
	 * found.
	 */
	private static int _accuracyResult=-1;
	private static int _errorDistanceIndex = -1;
	private static int _analysisWt = -1;
	private static int _accuracyIndex = -1;
	
	private static final String emptyString = "";
	private static final double PERCENT_NINETY = 90.0;
	private static final int HUNDRED_PERCENT = 100;
	
	/**
	 * Scans only until one call succeeds and reuses those positions for later reports. A missing
	 * column raises ReportException, which postProcess logs before returning null.
	 */
	private static void init(TabularReport rd) throws Exception {
		if (_inited) return;
		ReportAttribute[] at = rd.allAttributes();
		for (int i=0; i < at.length; i++) {
			if (at[i].attributeName().equals("accuracyResult")) {
				_accuracyResult = i;
			} else if (at[i].attributeName().equals("errorDistance")) {
				_errorDistanceIndex = i;
			}else if (at[i].attributeName().equals("analysisWt")) {
				_analysisWt = i;
			} else if (at[i].attributeName().equals("accuracy")) {
				_accuracyIndex = i;
			}
		}
		if (_accuracyResult == -1 || _errorDistanceIndex == -1 || _analysisWt == -1 || _accuracyIndex == -1) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to find index for some attributes");
			throw new ReportException("Failed to find index for some attributes");
		}
		_inited = true;
	}
	
	public ReportData postProcess(ReportSettings settings, ReportDescriptor rd,
			ReportData rData) throws Exception {
		if (rd == null || rData == null) return null;
		
		DecimalFormat nf = new DecimalFormat("0.00");
		
		try {
			init((TabularReport)rd);
		} catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to innitialize the class"+e.getMessage());
			return null;
		}
		
		Vector realData = rData.getData();
		String ninetyPercentRadius = _getAccuracyNinety(realData);
		Vector dataVector = new Vector();
		dataVector.add(new Object[]{"90% Accuracy   -  " + ninetyPercentRadius + " meters"});
		
		String tenMeterValue = emptyString;
		// With no rows the value stays empty, giving a line that ends in just the percent sign.
		if (realData != null && !realData.isEmpty()) tenMeterValue = nf.format(((Double)((Object[])realData.get(0))[_accuracyIndex]).doubleValue());
		dataVector.add(new Object[]{"10m. Accuracy  -  " + tenMeterValue + "%"});
		
		// The two summary rows replace all data rows.
		rData.setData(dataVector);
		return super.postProcess(settings, rd, rData);
	}
	
	// Error distance at which 90% of the analysis weight is reached, interpolated between samples.
	private String _getAccuracyNinety(Vector<Object[]> data) {
		double totalWt = 0;
		double analysisWt = 0;
		
		DecimalFormat nf = new DecimalFormat("0.00");
		
		// Sum of all weights; each row's percentage below is its running weight over this total.
		for (int i=0; i < data.size(); i++) {
			totalWt += ((Double)(data.get(i)[_analysisWt])).doubleValue();
		}
		double runningEquivalentAnalysisPoint = 0;
		double sampleRadius = 0;
		for (int i=0; i < data.size(); i++) {
			Object[] row = data.get(i);
			double analysisWtVal = ((Double)row[_analysisWt]).doubleValue();
			double pointRadius = ((Double)row[_errorDistanceIndex]).doubleValue();
			runningEquivalentAnalysisPoint += 	analysisWtVal;
			// Cumulative share of weight up to and including this row. With no rows, or with all
			// weights zero (which makes each share NaN), no comparison below holds and the empty
			// string is returned.
			double percentAtCurrentSample = (runningEquivalentAnalysisPoint * HUNDRED_PERCENT)/ totalWt;
			// Exact double equality: weights 4, 4, 1, 1 give shares 40, 80 and 90, so the third
			// row's radius is returned as it is.
			if(percentAtCurrentSample == PERCENT_NINETY) {
				//This 90% accuracy occurs exactly at the current sample.
				return nf.format(pointRadius);
			}else if((percentAtCurrentSample > PERCENT_NINETY)) {
				if (i > 0) {
					sampleRadius = ((Double)data.get(i - 1)[_errorDistanceIndex]).doubleValue();
					double percentAtSampleBefore = ((runningEquivalentAnalysisPoint - analysisWtVal)* HUNDRED_PERCENT) / totalWt;
					// Prevents a zero divisor in the interpolation when the current row adds no
					// weight.
					if((percentAtCurrentSample - percentAtSampleBefore) == 0) {
						return emptyString;
					}
					// Linear interpolation between the previous and current rows: radii 1, 2, 5
					// with weights 5, 3, 2 give shares 50, 80, 100, so the result is 2 + (5 - 2) *
					// (90 - 80) / (100 - 80) = 3.50. Rows are taken in the order given, and each
					// is compared only with the row before it.
					double computedRadius = sampleRadius + (((pointRadius - sampleRadius) * (PERCENT_NINETY - percentAtSampleBefore))/ (percentAtCurrentSample - percentAtSampleBefore));
					return nf.format(computedRadius);
				} else {
					//The first sample already exceeds 90%. This radius is the 90% accuracy
					return nf.format(pointRadius);
				}
			}
		}
		return emptyString;
	}
}
