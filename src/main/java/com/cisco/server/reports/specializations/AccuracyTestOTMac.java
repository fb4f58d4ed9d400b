/*
 * Builds a step-shaped error-distance series for each MAC address. postProcess runs init to find
 * the columns, groups rows by macAddress in a HashMap, passes each group to _processBin and joins
 * the results before calling the inherited postProcess. _processBin collapses a group into time
 * windows of at most SAMPLE_TIMEOUT milliseconds, each giving one row with weight-averaged error
 * distance and mean time. It sets errorAvg on every window row to the group's overall weighted
 * average and adds step rows one second before each later point. Groups of fewer than two rows are
 * returned as they came.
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

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class AccuracyTestOTMac extends TrendReportGenerator {

	
		//This is supposed to find the errorDistances per MAC in fixed time intervals.  
		//Interval set to 30 Seconds.  30,000 ms
		private static boolean _inited = false;
		
		/**
		 * Column positions shared by all instances, found once by init; -1 until a matching
		 * attribute name is seen.
		 */
		private static int _errorDistanceIndex=-1;
		private static int _computedTimeIndex=-1;
		private static int _macIndex=-1;
		private static int _locationXIndex=-1;
		private static int _locationYIndex=-1;
		private static int _anlysWtIndex = -1;
		private static int _errorAvgIndex = -1;
		private static int _accuracy90Index = -1;

		
				
		
		
		private ReportDescriptor _rd;
		private ReportData _reportData;
		
		/**
		 * Window length in milliseconds; a window ends once the next row lies more than this after
		 * its first row.
		 */
		private static int SAMPLE_TIMEOUT = 30000; //30 Seconds

		/**
		 * Scans only until one call succeeds, then keeps that descriptor's positions for every
		 * later report. If any of the eight columns is missing it raises ReportException.
		 */
		private static void init(TabularReport rd) throws Exception {
			if (_inited) return;
			ReportAttribute[] at = rd.allAttributes();
			for (int i=0; i < at.length; i++) {
				if (at[i].attributeName().equals("computedTime")) {
					_computedTimeIndex = i;
				} else if (at[i].attributeName().equals("errorDistance")) {
					_errorDistanceIndex = i;
				}  else if (at[i].attributeName().equals("macAddress")) {
					_macIndex = i;
				}  else if (at[i].attributeName().equals("locationX")) {
					_locationXIndex = i;
				}  else if (at[i].attributeName().equals("locationY")) {
					_locationYIndex = i;
				}  else if (at[i].attributeName().equals("analysisWt")) {
					_anlysWtIndex = i;
				}  else if (at[i].attributeName().equals("errorAvg")) {
					_errorAvgIndex = i;
				}  else if (at[i].attributeName().equals("accuracy90")) {
					_accuracy90Index = i;
				}
			}
			if (_errorDistanceIndex == -1 || _computedTimeIndex == -1 || _macIndex == -1 || _locationYIndex ==-1 || _locationXIndex == -1 ||
					_anlysWtIndex == -1 || _errorAvgIndex == -1 || _accuracy90Index == -1) {
				AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to find index for some attributes");
				throw new ReportException("Failed to find index for some attributes");
			}
			_inited = true;
		}
		
		public ReportData postProcess(ReportSettings settings, ReportDescriptor rd,
				ReportData rData) throws Exception {
			if (rd == null || rData == null) return null;
			
			_rd = rd;
			_reportData = rData;
			
			try {
				init((TabularReport)rd);
			} catch (Exception e) {
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Failed to innitialize the class");
				return null;
			}
			Vector allData = _reportData.getData();
			
			HashMap macAddressVector = new HashMap();
			
			// Each group keeps its rows in input order; rows with a null MAC form their own group,
			// since HashMap accepts a null key.
			for (int i=0; i < allData.size(); i++) {
				Object[] row = (Object[])allData.get(i);
				String macA = (String)row[_macIndex];
				if (!macAddressVector.containsKey(macA)) {
					macAddressVector.put(macA, new Vector());
				}
				((Vector)macAddressVector.get(macA)).add(row);
			}
			Vector finalData =new Vector();
			// Groups are read by position from keySet().toArray() on every pass. The map is not
			// changed in this loop, so positions stay stable, but group order follows HashMap
			// iteration rather than input order.
			for (int i=0; i < macAddressVector.keySet().size();i++) {
				finalData.addAll(_processBin((Vector)macAddressVector.get((String)macAddressVector.keySet().toArray()[i])));
			}
			
			
			rData.setData(finalData);
			
			return super.postProcess(settings, rd, rData);
		}
		
		private Vector<Object[]> _processBin(Vector<Object[]> realData) {
			Vector<Object[]> parsedData = new Vector<Object[]>();
			Vector<Object[]> fixedSampleBin = new Vector<Object[]>();
			

			
			// Zero means no window is open, so the next row's time starts one.
			long baseTimeWindow = 0;
			for (int i=0; i < realData.size(); i++) {
				Object[] row = realData.get(i);
				fixedSampleBin.add(row);
				Date prevTime = null;
				Date currentTime = (Date)row[_computedTimeIndex];
				if (baseTimeWindow == 0) baseTimeWindow = currentTime.getTime();
				Date nextTime = null;
				if (i + 1 < realData.size()) nextTime = (Date)realData.get(i + 1)[_computedTimeIndex];
				
				// Rows at 0, 10, 25 and 31 seconds give a window of the first three, closed
				// because the next row is 31000 ms after its start, then a one-row window for the
				// last row. Checking the last index first keeps the null nextTime from being read.
				if (i == realData.size() - 1 || nextTime.getTime() - baseTimeWindow > SAMPLE_TIMEOUT) {
					double avgErrorDistance = 0;
					double errorDistanceTotal = 0;
					double analysisWtTotal = 0;
					long aveTime = 0;
					double wtTotal = 0;
					for (int j=0; j < fixedSampleBin.size(); j++) {
						double errorDistance = ((Double)fixedSampleBin.get(j)[_errorDistanceIndex]).doubleValue();
						double analysisWt = ((Double)fixedSampleBin.get(j)[_anlysWtIndex]).doubleValue();
						errorDistanceTotal = errorDistanceTotal + (errorDistance * analysisWt); 
						wtTotal = wtTotal + analysisWt;
						aveTime = aveTime + ((Date)fixedSampleBin.get(j)[_computedTimeIndex]).getTime();
						
					}
					
					// Weighted mean, e.g. distances 2 and 4 with weights 1 and 3 give 3.5, or zero
					// if the weights sum to zero. The time is a plain mean of milliseconds using
					// long division.
					if (wtTotal > 0) avgErrorDistance = errorDistanceTotal/wtTotal; 
					aveTime = aveTime / fixedSampleBin.size();
					Object[] newRow = new Object[row.length];
					newRow[_errorDistanceIndex] = new Double(avgErrorDistance);
					newRow[_computedTimeIndex] = new Date(aveTime);
					// MAC, location and accuracy90 are copied from the window's last row; errorAvg
					// is filled in later and the other columns stay null.
					newRow[_macIndex] = new String((String)row[_macIndex]);
					newRow[_locationXIndex] = new Double(((Double)row[_locationXIndex]).doubleValue());
					newRow[_locationYIndex] = new Double(((Double)row[_locationYIndex]).doubleValue());
					newRow[_accuracy90Index] = new Double(((Double)row[_accuracy90Index]).doubleValue());
					
					
					
					
					parsedData.add(newRow);
					fixedSampleBin.removeAllElements();
					baseTimeWindow = 0;
				}
			}
			
			// A group of zero or one rows is returned unchanged, with no windowing, step rows or
			// errorAvg, and the windows built above are dropped.
			if (realData.size() < 2) return realData;
			
			Vector errDistance = new Vector();
			for (int i=0; i<realData.size(); i++) {
				Object[] originalRow = realData.get(i);
				errDistance.add((Double)originalRow[_errorDistanceIndex]);	
			}
			Double[] test = (Double[])errDistance.toArray(new Double[0]);
			Arrays.sort(test);
			int ninetyPercentilePosition = (int) Math.floor(test.length * .9);
			
			//Weighted average of the error distance
			double totalItem = 0;
			double totalWt = 0;
			// Weighted average over every row of the group, not per window: distances 1, 3 and 5
			// with weights 2, 1 and 1 give (2 + 3 + 5) / 4 = 2.5.
			for (int k=0; k<realData.size(); k++) {
				Double distV = (Double)realData.get(k)[_errorDistanceIndex];
				Double sWt = (Double)realData.get(k)[_anlysWtIndex];
				totalItem += distV * sWt;
				totalWt += sWt;
			}
			
			
			//Now set the average on all windowed rows.
			for (int k=0; k<parsedData.size(); k++) {
				// Every window row in the group gets the same errorAvg, or 0 when the weights sum
				// to zero.
				if (totalWt > 0)
					parsedData.get(k)[_errorAvgIndex] = new Double(totalItem/totalWt);
				else
					parsedData.get(k)[_errorAvgIndex] = new Double(0);
			}
			
			
			
			Vector<Object[]> resultVector = new Vector<Object[]>();
			Object[] curRow = null;
			Object[] prevRow = null;
			//Insert a step row one second before each point, carrying the previous values.
			for (int i=0; i<parsedData.size(); i++) {
				curRow = parsedData.get(i);
				// For points at t1 and t2 the inserted row sits at t2 minus 1000 ms and repeats
				// all of point t1's values except the time, so the chart holds each value until
				// just before the next point.
				if (prevRow != null) {
						Object[] outRowSec = new Object[curRow.length];
						outRowSec[_errorDistanceIndex] = new Double(((Double)prevRow[_errorDistanceIndex]).doubleValue());
						
						outRowSec[_computedTimeIndex] = new Date(((Date)curRow[_computedTimeIndex]).getTime() - 1000);
						outRowSec[_macIndex] = new String((String)prevRow[_macIndex]);
						outRowSec[_locationXIndex] = new Double(((Double)prevRow[_locationXIndex]).doubleValue());
						outRowSec[_locationYIndex] = new Double(((Double)prevRow[_locationYIndex]).doubleValue());
						outRowSec[_errorAvgIndex] = new Double(((Double)prevRow[_errorAvgIndex]).doubleValue());
						outRowSec[_accuracy90Index] = new Double(((Double)prevRow[_accuracy90Index]).doubleValue());
						
						resultVector.add(outRowSec);
					
				}
				resultVector.add(curRow);
				prevRow = curRow;
			}
			return resultVector; 
			
				
		}
		
		
}
