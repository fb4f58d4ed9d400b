/*
 * Replaces the raw accuracy-test rows with five fixed error-range rows, each holding its share of
 * the total analysis weight as a percentage. postProcess first resolves the column indexes, once
 * per class. _setup then keeps the raw rows and installs the five empty range rows.
 * _calculateThresholds adds each raw row's weight to its range and turns the sums into
 * percentages. The instance fields carry the descriptor, the data and both row lists between these
 * steps, so the steps must run in that order.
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

/**
 * <code>AccuracyTest</code>
 * 
 * 
 * Groups the error distances into ranges and reports the weighted
 * percentage of results falling into each range.
 */
public class AccuracyTest extends TrendReportGenerator {

	
	/**
	 * Once true, the indexes found by the first successful init are reused by every later report.
	 */
	private static boolean _inited = false;
	private static int _errorRangeIndex = -1;
	private static int _percentOfTotalIndex = -1;
	private static int _errorDistanceIndex = -1;
	private static int _analysisWt = -1;
	
	private static final String[] _errorRangeLabels = { "3.00 or less", "3.01 to 5.00", "5.01 to 7.00", "7.01 to 10.00", "10.01 or more" };
	
	/**
	 * Upper bounds for each range; the fifth entry repeats 10 because the last range is tested as
	 * strictly above it.
	 */
	private static final Double[] _thresholds = { new Double(3), new Double(5), new Double(7), new Double(10), new Double(10) };
	
	/**
	 * Lower bounds as shown in the labels; only the first is tested inclusively, the others are
	 * tested as strictly above the previous upper bound.
	 */
	private static final Double[] _threshold_min= {new Double(0), new Double(3.01), new Double(5.01), new Double(7.01), new Double(10)};
	
	private static final String emptyString = "";
	private static final Double zeroDouble = new Double(0);
	private static final int hundred = 100;
	
	
	
	private ReportDescriptor _rd;
	private ReportData _reportData;
	private Vector _parsedData;
	private Vector _realData;
	
	
	private static void init(TabularReport reportDef) throws Exception {
		
		if (_inited) {
			return;
		} 

		
		ReportAttribute[] allAttributes = reportDef.allAttributes();
		
		// Indexes of interesting attributes 
    	// 
    	for (int ixAttr = 0; ixAttr < allAttributes.length; ++ixAttr) {

    		if (allAttributes[ixAttr].attributeName().equals("errorRange")) {
    			_errorRangeIndex = ixAttr;
    		}
    		else if (allAttributes[ixAttr].attributeName().equals("percentOfTotal")) {
    			_percentOfTotalIndex = ixAttr;
    		}
    		else if (allAttributes[ixAttr].attributeName().equals("errorDistance")) {
    			_errorDistanceIndex = ixAttr;
    		}
    		else if (allAttributes[ixAttr].attributeName().equals("analysisWt")) {
    			_analysisWt = ixAttr;
    		}
    	}
    	
    	// All four columns are required; on failure the flag stays false, so the next call
    	// searches again.
    	if (_errorRangeIndex==-1 || _percentOfTotalIndex==-1 || _errorDistanceIndex==-1 || _analysisWt == -1) {
    		AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to find index for some attributes");
    		throw new ReportException("Failed to find index for some attributes");
		}
    	
    	_inited = true;
    	
	}
	
	
	
	/**
	 * @see com.cisco.server.reports.TrendReportGenerator#postProcess(com.cisco.server.managedobjects.report.ReportSettings, com.cisco.server.reports.descriptor.ReportDescriptor, com.cisco.server.reports.ReportData)
	 */
	@Override
	public ReportData postProcess(ReportSettings settings, ReportDescriptor reportDef, ReportData results) throws Exception {
		
		// Sanity check the report descriptor
		//
		if ((reportDef == null) || (results == null)) {
			return null;
		}
		
		_rd = reportDef;
		_reportData = results;
		
		try {
			init((TabularReport) reportDef);
		}
		catch (Exception e) {
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Failed to innitialize the class:" + e.getMessage());
			return null;
		}
		
		_setup();
		
		_calculateThresholds();
		
		return super.postProcess(settings, reportDef, results);
	}
	
	
	
	private void _setup() throws ReportException {
		int numCols = ((TabularReport) _rd).allAttributes().length;
		
		// Keep the raw rows before setData replaces them with the range rows.
		_realData = _reportData.getData();
		_parsedData = new Vector();
		
		for (int i=0; i<_thresholds.length; i++) {
			Object[] data = new Object[numCols];
			data[0] = emptyString;
			// Columns 0 and 1 are seeded by position with an empty label and a zero sum.
			data[1] = zeroDouble;
			_parsedData.add(data);
		}
			
		_reportData.setData(_parsedData);
		
		// now add the threshold labels 
		//
		for (int i=0; i<_reportData.numObjects(); i++) {
			Object[] object = _reportData.getObject(i);
			// Row i gets label i, which gives one row per range from "3.00 or less" up to "10.01
			// or more".
			object[_errorRangeIndex] = _errorRangeLabels[i];
		}
	}
	
	
	private void _calculateThresholds() throws ReportException {
		
		Double rawError;
		Double rawPercentOfTotal;
		
		Double parsedPercentOfTotal;
		
		float totalWeight = 0;
		 
		for (int i=0; i<_realData.size(); i++) {
			Object[] cur = ((Object[]) _realData.get(i));
			rawError = (Double) cur[_errorDistanceIndex];
			rawPercentOfTotal = (Double) cur[_analysisWt];
			
			for (int n=0; n<_thresholds.length-1; n++) {
				// Only the first four ranges use the bounded min/max test here; the open-ended
				// last range is handled after this loop.
				if ((rawError <= _thresholds[n]) && (n == 0 ? rawError >= _threshold_min[n] : rawError > _thresholds[n-1])) {
					Object[] thisRow = ((Object[]) _parsedData.get(n));
					parsedPercentOfTotal = (Double) (thisRow[_percentOfTotalIndex]);
					
					thisRow[_percentOfTotalIndex] = parsedPercentOfTotal + rawPercentOfTotal;
				}
			}
			
			// here take care of the last threshold which is anything over 10.00
			if (rawError > _thresholds[_thresholds.length-1]) {
				Object[] thisRow = ((Object[]) _parsedData.get(_thresholds.length-1));
				parsedPercentOfTotal = (Double) (thisRow[_percentOfTotalIndex]);
				
				thisRow[_percentOfTotalIndex] = parsedPercentOfTotal + rawPercentOfTotal;
			}
			
			
			
			// Every raw row's weight counts toward the total, whichever range it falls into.
			totalWeight += rawPercentOfTotal.floatValue();
			
		}

		
		// now take the last step, which is to convert the actual floats to percentage values
		//
		DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
		
		// Each of the five sums becomes a share of the total weight. Rounding formats the value to
		// two decimals and parses it back, so the cell stays a Double.
		for (int i=0; i<_thresholds.length; i++) {
			Object[] thisRow = ((Object[]) _parsedData.get(i));
			
			// set the % to an actual percentage of hundred now
			//
			if (totalWeight > 0) {
				// For example, an error of 2.0 with weight 1 and one of 4.0 with weight 3 give
				// sums of 1 and 3 out of a total of 4, so 25.00 and 75.00 percent. With no weight
				// at all, every range shows 0.
				thisRow[_percentOfTotalIndex] = (((Double) thisRow[_percentOfTotalIndex]) * hundred / totalWeight);
			} else {
				thisRow[_percentOfTotalIndex] = zeroDouble;
			}

			
			// round to two decimals
			thisRow[_percentOfTotalIndex] = Double.parseDouble(format.format(((Double) thisRow[_percentOfTotalIndex]).doubleValue()));
		}
		
	}
	
	
}
