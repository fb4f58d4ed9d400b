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
 * Create the points for the accuracy test distance percentage charts.
 */
public class AccuracyTestPercentMeter extends TrendReportGenerator {

	/**
	 * The attribute indexes would be set after parsing the metadata only once.
	 */
	private static boolean _inited = false;
	/**
	 * Column positions of the four required attributes within each row's Object[]. They are
	 * static, so every instance shares them, and -1 means the attribute has not been found yet.
	 */
	private static int _accuracyPercentIndex = -1;
	private static int _errorIndex = -1;
	private static int _errorDistanceIndex = -1;
	private static int _analysisWt = -1;
	
	/**
	 * Labels and thresholds are parallel arrays: entry i of each describes output row i, so they
	 * must keep the same length and order.
	 */
	private static final String[] _accuracyPercentLabels = {" 10%"," 25%"," 50%"," 75%"," 90%"};
	private static final Double[] _thresholds = {new Double(10), new Double(25), new Double(50), new Double(75), new Double(90)};
	private static final String emptyString = "-1";	
	private static final Double zeroDouble = new Double(0);
	
	private static final int HUNDRED_PERCENT = 100;
	
	private static final double TEN_PERCENT = 10.0;
	private static final double TWENTYFIVE_PERCENT = 25.0;
	private static final double FIFTY_PERCENT = 50.0;
	private static final double SEVENTYFIVE_PERCENT = 75.0;
	private static final double NINETY_PERCENT = 90.0;

	private ReportDescriptor	_rd;
	private ReportData			_reportData;
	private Vector _parsedData;
	private Vector _realData;

	// /////////////////////////////////////////////////////////////////////////
	// Class Methods
	// /////////////////////////////////////////////////////////////////////////

	/**
	 * Initialize the various indexes for this class.
	 * 
	 * @param tabularReport
	 * @throws Exception
	 */
	private static void init(TabularReport tabularReport) throws Exception {
		// Once one descriptor has supplied all four positions, later calls skip parsing, so every
		// later report is assumed to have the same attribute layout.
		if (_inited)
			return;
		// Parse the metadata to obtain the index of required attributes
		ReportAttribute[] attribs = tabularReport.allAttributes();
		// If an attribute name appears twice, the later position wins.
		for (int i = 0; i < attribs.length; i++) {
			if (attribs[i].attributeName().equals("accuracyPercent"))
				_accuracyPercentIndex = i;
			else if (attribs[i].attributeName().equals("errorMeter"))
				_errorIndex = i;
			else if (attribs[i].attributeName().equals("errorDistance"))
				_errorDistanceIndex = i;
			else if (attribs[i].attributeName().equals("analysisWt"))
				_analysisWt = i;
		}
		// If any attribute is missing, the call fails. Positions found so far stay set, but
		// _inited stays false, so the next call parses again.
		if (_accuracyPercentIndex == -1 || _errorIndex == -1 || _errorDistanceIndex == -1 || _analysisWt == -1)
		{
			AesLogImpl.getInstance().error1(
					AesLog.LOG_REPORTS,
					"Failed to find index for some attributes");
			throw new ReportException(
					"Failed to find index for some attributes");
		}

		_inited = true;
	}

	/**
	 * Adds a column which averages all running results.
	 */
	@Override
	public ReportData postProcess(ReportSettings settings,
			ReportDescriptor rd, ReportData theData) throws Exception {
		if (rd == null || theData == null) {
			return null;
		}
		
		// These are kept in fields because _setup and _getAccuracyNinety read them from here
		// rather than from parameters.
		_rd = rd;
		_reportData = theData;

		try {
			init((TabularReport) rd); // throws Exception
		} catch (Exception e) {
			AesLogImpl.getInstance().error(
					AesLog.LOG_REPORTS,
					"Failed to innitialize the class:" + e.getMessage());
			return null;
		}

		// _setup replaces theData's rows with one row per threshold and keeps the original rows in
		// _realData. Each distance below is computed from those original rows.
		_setup();
		Vector data = theData.getData();
		for(int i=0;i<_thresholds.length;i++){			
			// The distance comes back as a two-decimal string and is parsed, so the stored
			// errorMeter value is rounded to 0.01. It is -1 when the threshold is never reached.
			String metricStr = _getAccuracyNinety(data, _thresholds[i]);
			((Object[])_parsedData.get(i))[_errorIndex] = Double.parseDouble(metricStr);			
		}
		
		// The superclass postProcess therefore works on the table of threshold rows, not on the
		// input rows.
		return super.postProcess(settings, rd, theData);
	}
	
	/**
	 * Setups the initial accuracy percent and metric.
	 * @throws ReportException
	 */
	private void _setup() throws ReportException{
		// Each new row is as wide as the attribute list, so every position found by init fits
		// inside it.
		int length = ((TabularReport)_rd).allAttributes().length;		
		_realData = _reportData.getData();
		_parsedData = new Vector();
		
		//Initialize metric to -1 for each defined percentage.
		for(int i=0;i<_thresholds.length;i++){
			Object[] entry = new Object[length];			
			// Columns 0 and 1 get fixed defaults; the errorMeter column is filled in later by
			// postProcess.
			entry[0] = emptyString;
			entry[1] = zeroDouble;
			_parsedData.add(entry);
		}
		// From here on, _reportData's getData and numObjects see only the threshold rows.
		_reportData.setData(_parsedData);
		
		//Set the accuracy percent labels.
		for(int i=0;i<_reportData.numObjects();i++){		
			// This relies on numObjects equalling the number of labels, which holds because
			// exactly one row per threshold was just added.
			_reportData.getObject(i)[_accuracyPercentIndex]= _accuracyPercentLabels[i];
		}
	}

	/**
	 * Walks the rows in their stored order and adds up analysisWt as a running percentage of the
	 * total. The row where that percentage reaches the threshold gives the distance. Example:
	 * weights 2, 3, 5 give 20%, 50% and 100%. With distances 1, 4 and 8 and a threshold of 75, the
	 * third row crosses it, so the result is 4+(8-4)*(75-50)/(100-50) = 6.00.
	 */
	private String _getAccuracyNinety(Vector data, double ninety) {
		
		String formattedString = "-1";
		double tmp = 0;
		double totalAnalysisWt = 0;
		// Locale.US forces '.' as the decimal separator so that Double.parseDouble in postProcess
		// can read the string.
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

		for (int i = 0; i < _realData.size(); i++) {
        	Object[] obj = (Object[]) _realData.get(i);
            // If this total is 0, every running percentage below is NaN; no comparison matches, so
            // "-1" is returned.
            totalAnalysisWt += ((Number) obj[_analysisWt]).doubleValue();
       }

	   // find where the given percentage or greater occurs
	   double sumTotal = 0, numTotal = 0, ninetyCalc = 0;
	   for(int i=0; i < _realData.size(); i++) {
		
	     	Object[] obj = (Object[]) _realData.get(i);
		   
		   	numTotal = ((Number) obj[_analysisWt]).doubleValue();
        	tmp = ((Number) obj[_errorDistanceIndex]).doubleValue();
        	
        	sumTotal = sumTotal + numTotal;        	
     
        	ninetyCalc = sumTotal*HUNDRED_PERCENT/totalAnalysisWt;

        	if (ninetyCalc == ninety ) 
        	{
        		//found the percentage exactly
        		formattedString = df.format(tmp);
        		return formattedString;
        	}
        	else if (ninetyCalc > ninety)
        	{
        		// When the first row already passes the threshold, there is no earlier row to
        		// interpolate from, so its own distance is used.
        		if(i>0)
        		{
        			//pick one before and one after the percentage, interpolate between the two
        			double errorDistance90Plus = tmp;
        			// Removing this row's weight gives the running percentage just before this
        			// row.
        			sumTotal = sumTotal - numTotal;
        			Object[] obj90min = (Object[]) _realData.get(i-1);
        			double errorDistance90Min =  ((Number)obj90min[_errorDistanceIndex]).doubleValue();
        			double ninetyPercentNeeded = (sumTotal*HUNDRED_PERCENT/totalAnalysisWt);

        			// Straight-line interpolation between the previous row's distance and this
        			// row's distance, by how far the threshold lies between their running
        			// percentages.
        			double errorDistInterpolate = ((errorDistance90Plus-errorDistance90Min)*(ninety-ninetyPercentNeeded)
        					                      / (ninetyCalc-ninetyPercentNeeded))+errorDistance90Min;
        			
        			formattedString = df.format(errorDistInterpolate);
        			return formattedString;       			
        			
        		}
        		else
        		{
                	formattedString = df.format(tmp);
                	return formattedString;      			
        		}
        	}        		

        	
        	
	   }

		// Reached only if no running percentage reaches the threshold, as with no rows or a zero
		// total.
		return formattedString;
	}

}
