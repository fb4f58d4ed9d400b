/*
 * Turns accuracy-test rows into a cumulative distribution: each distinct error distance gets the
 * percentage of total analysis weight at or below it. postProcess resolves the column indexes once
 * per class. _calculateProbabilities then puts a zero-distance summary row in front, sums all
 * weights and walks the rows with a running weight. It replaces the data with one row per run of
 * equal distances.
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

/**
 * <code>AccuracyTestGraph</code>
 * 
 * 
 * Computes the cumulative weighted probability for each distinct error distance.
 */
public class AccuracyTestGraph extends TrendReportGenerator {

	
	/**
	 * Static and set only on success, so the indexes from the first report are reused for all
	 * later ones.
	 */
	private static boolean _inited = false;
	private static int _errorDistanceIndex = -1;
	private static int _probabilityIndex = -1;
	private static int _macIndex = -1;
	private static int _testNameIndex = -1;
	private static int _analysisWt = -1;
	
	private ReportDescriptor _rd;
	private ReportData _reportData;
	
	
	
	
	private static void init(TabularReport reportDef) throws Exception {
		
		if (_inited) {
			return;
		} 

		
		ReportAttribute[] allAttributes = reportDef.allAttributes();
		
		// Indexes of interesting attributes 
    	// 
    	for (int ixAttr = 0; ixAttr < allAttributes.length; ++ixAttr) {
    		if (allAttributes[ixAttr].attributeName().equals("probability")) {
    			_probabilityIndex = ixAttr;
    		}
    		else if (allAttributes[ixAttr].attributeName().equals("errorDistance")) {
    			_errorDistanceIndex = ixAttr;
    		}
    		else if (allAttributes[ixAttr].attributeName().equals("macAddress")) {
    			_macIndex = ixAttr;
    		}
    		else if (allAttributes[ixAttr].attributeName().equals("testName")) {
    			_testNameIndex = ixAttr;
    		}
    		else if (allAttributes[ixAttr].attributeName().equals("analysisWt")) {
    			_analysisWt = ixAttr;
    		}
    	}
    	
    	if (_errorDistanceIndex==-1 || _probabilityIndex==-1 || _macIndex==-1 || 
    			_testNameIndex==-1 || _analysisWt == -1) {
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
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Failed to innitialize the class");
			return null;
		}
		
		_calculateProbabilities();
		
		return super.postProcess(settings, reportDef, results);
	}
	

	
	
	private void _calculateProbabilities() throws ReportException {
		Vector data = _reportData.getData();
		
		Object[] summaryRow = new Object[((TabularReport) _rd).allAttributes().length];
		summaryRow[_probabilityIndex] = new Double(0);
		summaryRow[_errorDistanceIndex] = new Double(0);
		summaryRow[_macIndex] = new String("");
		// Called before the summary row is inserted, so it takes the test name from the first
		// query row, or an empty string when there are no rows.
		summaryRow[_testNameIndex] = _getTestName();
		summaryRow[_analysisWt] = new Double(0);
		
		
		// The summary row has weight 0 and distance 0, so it adds nothing to the sums and anchors
		// the curve at 0 percent.
		data.add(0, summaryRow); 
		
		Object[] cur = null;
		Object[] last = null;
		Double nextError = null;
		Vector parsedData = new Vector();
		double totalWT = 0;
		double totalActualWt = 0;
		
		int i;
		
		for (i=0; i<data.size();i++) {
			totalWT+=((Double) ((Object[]) data.get(i))[_analysisWt]).doubleValue(); 
			
		}
		
		// keep only the last row of each run of equal error distances
		for (i=0; i<data.size(); i++) {
			cur = ((Object[]) data.get(i));
			last = ((i+1)<data.size()) ? ((Object[]) data.get(i+1)) : null;
			nextError = (i+1<data.size()) ? ((Double) last[_errorDistanceIndex]): null;
			
			totalActualWt += (((Double) cur[_analysisWt]).doubleValue());
			
			// Rows are merged only when they are adjacent, so the input must be sorted by
			// distance. The last row of a run carries the running total for the whole run.
			if (nextError!=null && nextError.compareTo((Double) cur[_errorDistanceIndex]) == 0) {
				continue;
			}	
			else {
				// For example, distances 1.0, 1.0 and 3.0 with weights 2, 2 and 4 make a total of
				// 8. The summary row gets 0, the first 1.0 row is skipped, the second gets 100*4/8
				// = 50 and the 3.0 row gets 100. If every weight is 0, every row gets 0.
				cur[_probabilityIndex] = new Double((totalWT == 0) ? 0 : ((100 * totalActualWt) / totalWT));
				parsedData.add(cur);
			}
		}
		
		
		
		// The surviving rows are the same arrays as the input, now with their probability cells
		// set.
		_reportData.setData(parsedData);
	}
	
	
	private String _getTestName() {
		if (_reportData.getData().size() < 1)
			return "";
		else {
			return (String) ((Object[]) _reportData.getData().get(0))[_testNameIndex];
		}
	}
}
