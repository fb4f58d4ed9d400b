/*
 * Recomputes the protocol throughput column of a trend report so that it counts only the client
 * protocols chosen in the filter. makeQuery builds the SQL with the filter key briefly cleared,
 * then puts the key back so postProcess can read it. postProcess finds the needed columns with
 * init and parses the protocol list from the filter key. For each row, it uses findEntries to
 * query the station records of that row's AP and event time, and sums the throughput of the
 * records whose protocol is in the list. The column indexes are static and reset on every
 * postProcess call, so all instances see the values from the most recent init.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.AggrDaStationInfo;
import com.cisco.server.managedobjects.report.AggrHrStationInfo;
import com.cisco.server.managedobjects.report.AggrWkStationInfo;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.converters.LongToDate;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Computes the AP throughput for the client protocols selected in the filter.
 */
public class ApThroughPut extends TrendReportGenerator
{
	/**
	 * Divisor applied to the summed throughput before it is stored, so a total of 2500 becomes
	 * 2.5.
	 */
	private static int KILOS = 1000;
	/**
	 * Column positions found by init. A value of -1 means the attribute was not among the report's
	 * attributes.
	 */
	private static int ixProtocolThroughput = -1;
	private static int ixLradMacAddr = -1;
	private static int ixEventTime = -1;

	private static final String PROTOCOLTHROUGHPUT = "protocolThroughput";
	private static final String LRADMACADDR = "lradMacAddr";
	private static final String EVENTTIME = "eventTime";
	/**
	 * Turns the long event time into the date value written back into each processed row.
	 */
	private static LongToDate longToDateConverter = new LongToDate();

	/**
	 * This method initialize static fields of the class.
	 */
	private static void init(ReportData data) throws Exception
	{
		// Resets the indexes first, so a column missing from this report's attributes stays -1
		// instead of keeping a position from an earlier report.
		ixProtocolThroughput = -1;
		ixLradMacAddr = -1;
		ixEventTime = -1;

		// Positions in this array are used directly as row indexes in postProcess.
		ReportAttribute[] attrs = data.attributes();

		for (int a = 0; a < attrs.length; a++)
		{
			ReportAttribute attr = attrs[a];

			if (attr != null)
			{
				if (PROTOCOLTHROUGHPUT.equals(attr.attributeName()))
				{
					ixProtocolThroughput = a;
				}
				else if (LRADMACADDR.equals(attr.attributeName()))
				{
					ixLradMacAddr = a;
				}
				else if (EVENTTIME.equals(attr.attributeName()))
				{
					ixEventTime = a;
				}
			}
		}
	}

	protected String makeQuery(SimpleReportSettings settings,
			TabularReport descriptor, Map params, PartitionMask pmask) 
	throws ReportException 
	{
		// The filter key holds the protocol selection, which postProcess applies itself.
		String filterKey = settings.getFilterInstanceKey();

		if (filterKey == null) 
		{
			AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
				"Client Count filter instance key is null");
			return super.makeQuery(settings, descriptor, params, pmask);
		}

		// The key is cleared only while the base class builds the SQL, so the protocol filter
		// stays out of the query. It is restored right after because postProcess reads it from the
		// same settings object.
		settings.setFilterInstanceKey(null);
		String sqlQuery;
		try {
			sqlQuery = super.makeQuery(settings, descriptor, params, pmask);
		} finally {
			settings.setFilterInstanceKey(filterKey);
		}

		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Client Count sql: ", sqlQuery);

		return sqlQuery;
	}

	public ReportData postProcess(ReportSettings settings,
			ReportDescriptor report_descriptor, ReportData dd) throws Exception
	{
		String macAddress = null;
		Long eventTime = null;
		List objects = null;

		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
			"Postprocessing results of ApThroughPut");

		if (report_descriptor != null && dd != null) 
		{
			try 
			{
				init(dd);
			}
			catch (Exception e) 
			{
				AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
					"Failed to initialize the class", e.getMessage());
				return null;
			}
			
			// aggrInterval is used as the class name prefix of the station records to query; for
			// example, AggrHr selects com.cisco.server.managedobjects.report.AggrHrStationInfo.
			String aggrInterval = ((SimpleReportSettings) settings)
					.getAggrInterval();
			String protocolStr = ((SimpleReportSettings) settings)
					.getFilterInstanceKey();

			// If do not have protocol. Dont do any thing.
			if (protocolStr == null)
			{
				return super.postProcess(settings, report_descriptor, dd);
			}
			// Only the first comma-separated token is used. Its parentheses become spaces and it
			// is trimmed, so (1;2;4) turns into the list 1;2;4, which is later split on
			// semicolons.
			StringTokenizer tokenizer = new StringTokenizer(protocolStr, ",");
			String str = tokenizer.nextToken();

			protocolStr = str.replace('(', ' ').replace(')', ' ').trim();

			double throughPut = 0;

			for (int i = 0; i < dd.numObjects(); i++) 
			{
				// Per-row state is reset so that a row whose query throws keeps its original cells
				// instead of reusing the previous row's records or total.
				throughPut = 0;
				objects = null;
				Object[] row = dd.getObject(i);
				macAddress = (String) row[ixLradMacAddr];
				// The event time cell must hold a non-null Long, because longValue is called on it
				// before any check.
				eventTime = ((Long) row[ixEventTime]).longValue();
								
				// Rows without an AP address, or with a zero event time, are left unchanged.
				if (macAddress != null && macAddress.length() != 0
						&& eventTime != null && eventTime.longValue() != 0) 
				{
					// The two map entries become the two equality conditions that findEntries
					// joins with AND.
					Map m = new HashMap();

					m.put(LRADMACADDR, macAddress);
					m.put(EVENTTIME, eventTime);

					try 
					{
						objects = findEntries("com.cisco.server.managedobjects.report."
										+ aggrInterval + "StationInfo", m);
					}
					catch (Exception e) 
					{
						AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
							"getObjects error ap_macAddress: " + macAddress, e.getMessage());
					}

					// Raw StationInfo records supply their throughput, and the aggregated classes
					// supply their average throughput. A record of any other type contributes 0
					// with protocol 0.
					if (objects != null) 
					{
						for (int o = 0; o < objects.size(); o++) 
						{
							Object obj = objects.get(o);						
							long tp = 0;
							int protocol = 0;

							if (obj instanceof StationInfo) 
							{
								protocol = ((StationInfo) obj).getProtocol();
								tp = ((StationInfo) obj).getThroughput();
							}
							else if (obj instanceof AggrHrStationInfo) 
							{
								protocol = ((AggrHrStationInfo) obj).getProtocol();
								tp = ((AggrHrStationInfo) obj).getAvgThroughput();
							}
							else if (obj instanceof AggrDaStationInfo) 
							{
								protocol = ((AggrDaStationInfo) obj).getProtocol();
								tp = ((AggrDaStationInfo) obj).getAvgThroughput();
							}
							else if (obj instanceof AggrWkStationInfo) 
							{
								protocol = ((AggrWkStationInfo) obj).getProtocol();
								tp = ((AggrWkStationInfo) obj).getAvgThroughput();
							}

							// The protocol list is parsed again for every record.
							StringTokenizer tokens = new StringTokenizer(
									protocolStr, ";");

							while (tokens.hasMoreTokens()) 
							{
								int p = 0;
								String t = tokens.nextToken().trim();
															
								try 
								{
									// A token that is not a number leaves p at 0, so it then
									// matches records whose protocol is 0.
									p = Integer.parseInt(t);
								}
								catch (NumberFormatException e) 
								{
									AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
										"Not a valid client protocol " + str, e.getMessage());
								}
															
								if (p == protocol) 
								{
									throughPut += tp;
									// Stopping at the first match means a protocol listed twice,
									// as in 1;1, adds a record's throughput only once.
									break;
								}
							}
						}

						// Example: matching records with throughput 1200 and 800 give 2000 / 1000
						// = 2.0. A row whose records all miss the list gets 0.0.
						row[ixProtocolThroughput] = (new Double(throughPut) / KILOS);
																				
						try 
						{
							// The event time is converted only after it has been used as a query
							// key. If conversion fails, the cell keeps its Long.
							row[ixEventTime] = longToDateConverter.convert(eventTime);
						}
						catch (Exception e) 
						{
							AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
								"longToDateConverter conversion error: " + eventTime, e.getMessage());							
						}
										
					}
				}

			}

			// Rows skipped above reach the base post-processing unchanged.
			return super.postProcess(settings, report_descriptor, dd);

		}
		else
			return null;
	}

	/**
	 * Queries the objects of the given class whose two attributes match the
	 * two entries of the map.
	 */
	private List findEntries(final String mapObj, final Map m) throws Exception
	{
		// The first map key becomes key1 and the next becomes key2, so with exactly two entries
		// the query is key1 = value AND key2 = value. HashMap order decides which key comes first,
		// but that does not change the AND. Any failure, including an unknown class name, is
		// logged, and null is returned instead of an exception.
		List managedObjList = null;

		String key1 = null;
		Object key1Val = null;

		String key2 = null;
		Object key2Val = null;
		
		try 
		{
			Class mapObjClass = Class.forName(mapObj);
			QueryCriteria queryCriteria = new QueryCriteria(mapObjClass);
		
			int i = 0;
		
			for (Iterator iter = m.keySet().iterator(); iter.hasNext();) 
			{
				if (i == 0) 
				{
					key1 = (String) iter.next();
					key1Val = m.get(key1);
					i++;					
				}
				else 
				{
					key2 = (String) iter.next();
					key2Val = m.get(key2);										
				}
			}
		
			queryCriteria.setExpression(Exprs.eq(key1, key1Val)
					.and(Exprs.eq(key2, key2Val)));
			
			managedObjList = ConfigurationService.getInstance()
			.getObjectsByQuery(queryCriteria);
		}
		catch (Exception e)
		{
		AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
				"failed to query the latest occurence of ",mapObj);
		AesLogImpl.getInstance().throwing(e);
		}

		return managedObjList;
	}
}
