/*
 * Builds the client summary report by splitting it into one sub-query per attribute group and
 * merging their rows back into one table. It then computes each row's share of the total users,
 * sessions, session time and traffic. generateReport narrows the inherited _raList to the first
 * attribute plus one group, runs makeQuery and retrieveData for that group, restores the full
 * list, and joins the sub-results by the key in column 0. postProcess runs on the merged data:
 * it finds the column positions once, folds rows by client vendor when the report name contains
 * "vendor", and fills the percentage columns. The group definitions are static; the groups and
 * column positions belong to the instance, a new one for each report run.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.ClientVendorMacMap;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.FilterNoMatchException;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.IllegalReportSetting;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class ClientSummary extends HistoricalReportGenerator
{
	/**
	 * Guards initGroup so attrGroups and attrGroupsPos are filled only once; without it, each call
	 * would append another copy of every group and the sub-queries would repeat.
	 */
	private boolean initedGroup = false;
	// attribute groups, each fetched by its own sub-query
	final private static String attrGroupsDef[][] =
				{{"userCount"}, {"sessionCount"},
				{"sessionTime", "traffic"}
			 };

	/**
	 * Parallel lists with one entry per group in attrGroupsDef: the matched attributes, and their
	 * positions in the full attribute list.
	 */
	private List<ReportAttribute[]> attrGroups = new ArrayList<ReportAttribute[]>();
	private List<int[]> attrGroupsPos = new ArrayList<int[]>();

	private boolean inited = false;
	private boolean initedVendor = false;
	/**
	 * Column positions in the full report row, found by name in init and initVendor; -1 until
	 * found.
	 */
	private int ixUserCount = -1;
	private int ixUserCountPercentage = -1;
	private int ixSessionTime = -1;
	private int ixSessionTimePercentage = -1;
	private int ixTraffic = -1;
	private int ixTrafficPercentage = -1;
	private int ixSessionCount = -1;
	private int ixSessionCountPercentage = -1;
	private int ixVendor = -1;
	
	/**
	 * For every group name, scans the full attribute list and records the match and its index; if
	 * a name appears twice, the last match wins. Example: with atts ordered key, userCount,
	 * sessionCount, sessionTime, traffic, the third group gets positions {3, 4}.
	 */
	private void initGroup(ReportAttribute[] atts){
		for (int i = 0; i < attrGroupsDef.length; ++i){
			ReportAttribute[] arrT = new ReportAttribute[attrGroupsDef[i].length]; 
			int[] arrPos = new int[attrGroupsDef[i].length]; 
			for (int j = 0; j < attrGroupsDef[i].length; ++j){
				for (int k = 0; k < atts.length; ++k){
					if (attrGroupsDef[i][j].equals(atts[k].attributeName()))
					{
						arrT[j] = atts[k];
						arrPos[j] = k;
					}
				}
			}
			attrGroups.add(arrT);
			attrGroupsPos.add(arrPos);
		}
	}
	
	@Override
	public ReportData generateReport(ReportSettings reportSettings,
            ReportDescriptor rDesc,
            Partition rt,
            int clientType ) throws Exception
	   {
					AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
						"Start generateReport of", rDesc.displayName());

		TabularReport reportDescriptor = null;
		SimpleReportSettings simpleReportSettings = null;
		try
		{
			reportDescriptor = (TabularReport)rDesc;
	        simpleReportSettings = (SimpleReportSettings) reportSettings;
		}
		catch ( ClassCastException ex)
		{
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
					"Illegal report setting:", ex.getMessage());
			throw new IllegalReportSetting(rDesc.reportName());
		}


		AesLogImpl.getInstance().trace4( AesLog.LOG_REPORTS,
					"Generating report for:", reportDescriptor.reportName(),
					"using settings:", simpleReportSettings.getSettingName());

		// setup parameters
		Map params = setupParams( simpleReportSettings, reportDescriptor, rt );

		// get all attribute definitions
		_raList = getAttributes( simpleReportSettings, reportDescriptor, simpleReportSettings.getAggrInterval() );

		// Both checks run before any sub-query, so an empty attribute list, or a request from a
		// partition for a non-partitionable report, fails early.
		if (_raList.length == 0)
		{
			throw new ReportException( "No attribute for: " + rDesc.reportName() +
									   " using: " + simpleReportSettings.getSettingName());
		}

		if (rt != null && !reportDescriptor.isPartitionable())
		{
			throw new ReportException("Attempt to generate non-partitionable report" +
									  reportDescriptor.reportName() + " from within a partition");
		}
		
		// The groups are resolved from this run's attribute list, and later calls on this instance
		// reuse those positions.
		if (!initedGroup)
		{
			initGroup(_raList);
			initedGroup = true; 
		}
		long lStart = System.currentTimeMillis();

		// The full attribute list is kept here because _raList is overwritten for each sub-query
		// and must be restored before the merge.
		ReportAttribute[] attsBackup = _raList;
		//executes in a loop for sub-queries:
		List<ReportData> subResultSet = new ArrayList<ReportData>();
		
		for (ReportAttribute[] subAtts :attrGroups)
		{
			long lSubStart = System.currentTimeMillis();
			
			// Each sub-query asks for attribute 0, the row key, followed by the group's
			// attributes, so group value k sits at position 1+k in the sub-result rows.
			_raList = new ReportAttribute[1 + subAtts.length];
			_raList[0] = attsBackup[0];
			for (int i = 0; i < subAtts.length; ++i)
			{
				_raList[1+i] = subAtts[i];
			}

			ReportData rd = new ReportData( rDesc.reportName(), _raList );
			subResultSet.add(rd);

			try
			{
				// A false return from retrieveData is treated as an error, while a
				// FilterNoMatchException is only traced and leaves that sub-result without rows.
				if (!retrieveData(rd, makeQuery(simpleReportSettings, reportDescriptor, params, (rt != null) ? rt.computePartitionMask() : null),
						  params, simpleReportSettings.getReportSize()))
				{
					throw new ReportException("Unable to retrieve data for: " +
											  rDesc.displayName());
				}
			}
			catch ( FilterNoMatchException ex )
			{
				AesLogImpl.getInstance().trace2( AesLog.LOG_REPORTS, "SimpleReportGenerator:", ex.getMessage());
			}
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "ClientSummaryReport: sub-query took", System.currentTimeMillis()-lSubStart);
	
		}
		
		_raList = attsBackup;
		long lMerge = System.currentTimeMillis();
		
		//merge:
		Vector data = new Vector();
		// The merged ReportData uses the full attribute list restored just above.
		ReportData r = new ReportData(rDesc.reportName(), _raList);
		
		// The rows and column 0 come from the first sub-result; each group's values come from its
		// sub-row with the same key in column 0, so rows that a later sub-query returns in another
		// order, or not at all, are not mixed up. Each sub-result's rows are keyed once, the first
		// row of a key kept.
		List<Map<Object, Object[]>> subRowsByKey = new ArrayList<Map<Object, Object[]>>();
		for (ReportData rd : subResultSet)
		{
			Map<Object, Object[]> subRows = new HashMap<Object, Object[]>();
			for (Object row : rd.getData())
				subRows.putIfAbsent(((Object[])row)[0], (Object[])row);
			subRowsByKey.add(subRows);
		}
		for (int i = 0; i < subResultSet.get(0).getData().size(); ++i)
		{
			// Columns that belong to no group, such as the percentage columns, stay null here and
			// are filled by postProcess.
			Object[] objRow = new Object[_raList.length];
			objRow[0] = subResultSet.get(0).getObject(i)[0];
			for (int j = 0; j < attrGroups.size(); ++j)
			{
				ReportAttribute[] subAtt = attrGroups.get(j);
				int[] subAttPos =  attrGroupsPos.get(j);
				Object[] subRow = subRowsByKey.get(j).get(objRow[0]);
				if (subRow == null)
					subRow = new Object[1 + subAtt.length];
				for (int k = 0; k < subAtt.length; ++k)
				{
					// Each group value is copied from position 1+k of its sub-row to its position
					// in the full row. A null, or a key this sub-result lacks, is replaced by a zero
					// of the column's type, so the casts and sums in postProcess still work.
					if (subRow[1+k] != null)
						objRow[subAttPos[k]] = subRow[1+k];
					else
					{
						//no data, make sure we can aggregate fine, give them zeros
						// value types: 1 int, 3 long, 5 double, 2 string
						if (attsBackup[subAttPos[k]].valueType() == 1)
							objRow[subAttPos[k]] = new Integer(0); 
						else if (attsBackup[subAttPos[k]].valueType() == 3)
							objRow[subAttPos[k]] = new Long(0); 
						else if (attsBackup[subAttPos[k]].valueType() == 5)
							objRow[subAttPos[k]] = new Double(0); 
						else if (attsBackup[subAttPos[k]].valueType() == 2)
							objRow[subAttPos[k]] = new String(""); 

					}
				}
			}
			data.add(objRow);
		}
		AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "ClientSummaryReport: merge result took", System.currentTimeMillis()-lMerge);
 					
	    r.setData(data);
		
				AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "End generateReport of", rDesc.displayName());
		return r;
	}

	/**
	 * Records the position of each known attribute in the row array; the eight count and
	 * percentage columns are required, while vendor is optional here.
	 */
	private void init(ReportData rd)
		throws ReportException
	{
		ReportAttribute[] raArr = rd.attributes();
		for (int i = 0; i < raArr.length; i++)
		{
			ReportAttribute ra = raArr[i];
			if (ra != null)
			{
				if ("userCount".equals(ra.attributeName()))
					ixUserCount = i;
				else if ("userCountPercentage".equals(ra.attributeName()))
					ixUserCountPercentage = i;
				else if ("sessionTime".equals(ra.attributeName()))
					ixSessionTime = i;
				else if ("sessionTimePercentage".equals(ra.attributeName()))
					ixSessionTimePercentage = i;
				else if ("traffic".equals(ra.attributeName()))
					ixTraffic = i;
				else if ("trafficPercentage".equals(ra.attributeName()))
					ixTrafficPercentage = i;
				else if ("sessionCount".equals(ra.attributeName()))
					ixSessionCount = i;
				else if ("sessionCountPercentage".equals(ra.attributeName()))
					ixSessionCountPercentage = i;
				else if ("vendor".equalsIgnoreCase(ra.attributeName()))
					ixVendor = i;
			}
		}
		
		if ( ixUserCount ==-1 || ixUserCountPercentage == -1
				|| ixSessionTime == -1 || ixSessionTimePercentage == -1
				|| ixTraffic == -1 || ixTrafficPercentage == -1
				|| ixSessionCount == -1 || ixSessionCountPercentage == -1
			)
		{
			AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
					"Failed to find index for some attributes");
			throw new ReportException("Failed to find index for some attributes");
		}
	}
	
	/**
	 * Only the vendor column is required; this runs for reports whose name contains "vendor".
	 */
	private void initVendor(ReportData rd)
		 throws ReportException
	{
		ReportAttribute[] raArr = rd.attributes();
		 for (int i = 0; i < raArr.length; i++)
		 {
		  ReportAttribute ra = raArr[i];
		  if (ra != null)
		  {
		   if ("vendor".equalsIgnoreCase(ra.attributeName()))
		    ixVendor = i;
		  }
		 }
		 
		 if ( ixVendor == -1)
		 {
		  AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
		          "Failed to find index for some attributes");
		  throw new ReportException("Failed to find index for some attributes");
		 }
	}
	
	@Override
	public ReportData postProcess(ReportSettings reportSettings,
			  					  ReportDescriptor reportDescriptor,
			  					  ReportData reportData) throws Exception
	{
		AesLogImpl.getInstance().trace( AesLog.LOG_REPORTS, "Postprocessing results of ClientSummary");

		if( reportDescriptor == null
			|| reportData == null)
		{
			return null;
		}
		
		// Column positions are resolved from this run's data and reused by later calls on this
		// instance.
		if (!inited)
		{
			init(reportData);
			inited = true;
		}
		
		if(reportSettings.getReportName().indexOf("vendor") != -1)
		{
			if(!initedVendor)
			{
				initVendor(reportData);
				initedVendor = true;
			}

			// merge rows by vendor resolved from the MAC prefix
			Map vendorMap = new TreeMap();
			for(int i = 0; i < reportData.numObjects();i++)
			{
				Object values[] = reportData.getObject(i);
				// Rows with no vendor value are dropped, since only rows put in vendorMap survive
				// the setData below.
				if (values[ixVendor] == null)
					continue;

				// The vendor value is padded with ":00:00:00" before the ClientVendorMacMap
				// lookup, and a value with no known vendor is grouped under Unknown.
				String strVendor = (String)values[ixVendor] + ":00:00:00";
				String validVendor = ClientVendorMacMap.getInstance().getClientVendor(strVendor);
				if (validVendor == null)
				{
					validVendor = "Unknown";
				}

				Object[] theRow = (Object[])vendorMap.get(validVendor);
				if( theRow == null )
				{
					theRow = values;
					values[ixVendor] = validVendor;
					vendorMap.put(validVendor, theRow);
				} 
				else 
				{
					// User and session counts are added as Integers, and session time and traffic
					// as Doubles; the percentage columns are not summed because they are
					// recomputed below.
					theRow[ixUserCount] = 
						   new Integer(((Integer)theRow[ixUserCount]).intValue() +
						   ((Integer)values[ixUserCount]).intValue());
					theRow[ixSessionTime] = 
						new Double(((Double)theRow[ixSessionTime]).doubleValue() +
									 ((Double)values[ixSessionTime]).doubleValue());
					theRow[ixTraffic] = 
						   new Double(((Double)theRow[ixTraffic]).doubleValue() +
									 ((Double)values[ixTraffic]).doubleValue());
					theRow[ixSessionCount] = 
						new Integer(((Integer)theRow[ixSessionCount]).intValue() +
									 ((Integer)values[ixSessionCount]).intValue());
				}
			}
					
			reportData.setData(new Vector(vendorMap.values()));
		}

		// Totals over all rows are taken after any vendor merge, so the percentages are shares of
		// the rows that remain.
		int userCount = 0;
		double sessionTime = 0;
		double sessionTraffic = 0;
		int sessionCount = 0;
		for (int i = 0; i < reportData.numObjects(); i++)
		{
			Object values[] = reportData.getObject(i);
			userCount += ((Integer)values[ixUserCount]).intValue();
			sessionTime += ((Double)values[ixSessionTime]).doubleValue();
			sessionTraffic += ((Double)values[ixTraffic]).doubleValue();
			sessionCount += ((Integer)values[ixSessionCount]).intValue();

		}

		for (int i = 0; i < reportData.numObjects(); i++)
		{
			Object values[] = reportData.getObject(i);

			int userCountV =((Integer)values[ixUserCount]).intValue();
			double sessionTimeV = ((Double)values[ixSessionTime]).doubleValue();
			double sessionTrafficV = ((Double)values[ixTraffic]).doubleValue();
			int sessionCountV =((Integer)values[ixSessionCount]).intValue();
			
			// Each share is the row value times 100 divided by the total, or 0 when the total is
			// 0. Example: user counts 30 and 10 give a total of 40, and shares of 75.0 and 25.0.
			values[ixUserCountPercentage] = new Double(userCount > 0? (userCountV * 100.0)/userCount: 0);
			values[ixSessionTimePercentage] = new Double(sessionTime > 0? (sessionTimeV * 100)/sessionTime : 0);
			values[ixTrafficPercentage] = new Double(sessionTraffic > 0 ? (sessionTrafficV * 100)/sessionTraffic : 0);
			values[ixSessionCountPercentage] = new Double(sessionCount > 0 ? (sessionCountV * 100.0)/sessionCount : 0);
		}
					
		
		AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "ClientSummaryReport: finsh sub-report on", reportDescriptor.displayName());
		
		AesLogImpl.getInstance().trace( AesLog.LOG_REPORTS, "End postprocessing results of ClientSummary");
		// The rows are passed on with their percentages filled in place.
		return super.postProcess(reportSettings, reportDescriptor, reportData);
	}
	
					
}
