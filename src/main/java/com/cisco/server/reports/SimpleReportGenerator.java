package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.persistence.transaction.StatementCache;
import com.cisco.server.reports.descriptor.GroupBy;
import com.cisco.server.reports.descriptor.GroupElement;
import com.cisco.server.reports.descriptor.ObjectAlias;
import com.cisco.server.reports.descriptor.OrderElement;
import com.cisco.server.reports.descriptor.RecordKeyword;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.SortOrder;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Semaphore;

/**
 * This is a superclass for all main report generation classes. 
 */
public class SimpleReportGenerator
	extends AbstractReportGenerator {

	////
	//  EXCEPTION MESSAGES
	////
	public static final String EXCEEDED_MAX_RECORD_SIZE = ResourceSupportUtil.getString("report", "reportTask.exceededMaxRecordsSize");
	private static final String MAX_RECORD_SIZE_STRING = ResourceSupportUtil.getString("report", "reportTask.maxRecordsSize");
	public static final int MAX_RECORD_SIZE = Integer.parseInt(MAX_RECORD_SIZE_STRING);
	
	/////////////////////////////
	// Member variables
	/////////////////////////////

	/*
	 * Filter appended to the last query built by this generator.
	 */
	private String _filter = null;
	/*
	 * Maintain list of main query attributes used by database. They
	 * are generally a superset of what can be displayed in the UI
	 * since they may contain various intermediary results.
	 */
	protected ReportAttribute[] _raList = null;

	private static final String NULL_STR = "null";
	private static final String UNIQUE_STR = "unique";
	private static final String SINGLE_SPACE = " ";
	private static final String LIST_SEP = ",";
	private static final String ATTRIBUTE_NAME_SEP = ".";

	// Limits the number of concurrent report queries.
	private static final Semaphore _cxnRight = new Semaphore(5);
	
 	private static final ReportAttribute[] EMPTY_REPORT_ATTRIBUTE = new ReportAttribute[] {};

	private static final OrderElement[] EMPTY_ORDER_ELEMENT = new OrderElement[] {};

	/////////////////////////////
	// Abstract Method Implementations
	/////////////////////////////
	protected Map setupParams(
		SimpleReportSettings settings, TabularReport report, Partition partition) 		
		throws ReportException
	{
		setStartAndEndTimes(settings.getParameters());

		String aggrInterval = null;
		if (report.category().equalsIgnoreCase("Trend-topn")) {
			//Get at the report "duration"
           String duration = settings.getParameters().get("duration");
           Long durationInSeconds = 0L;
           if(duration != null && duration.length() != 0)  
        	   durationInSeconds = Long.parseLong(duration);
           aggrInterval = getTopnAggrInterval(durationInSeconds);
		}
		else {
			aggrInterval = getAggrInterval();
		}
		setAggrInterval(settings, aggrInterval);

		return getQueryParameters(settings.getParameters(),report,partition);
	}

	public int getCount(
		ReportSettings rSettings, ReportDescriptor reportDescr, Partition partition, int maxSize) 
		throws Exception
	{
		int nRows = 0;
		// Cast the various parameters to the proper classes.
		TabularReport report = null;
		SimpleReportSettings settings = null;
		try {
			report      = (TabularReport)          reportDescr;
			settings    = (SimpleReportSettings) rSettings;
		}
		catch (ClassCastException cce) {
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Illegal report setting:", cce.getMessage());
			throw(new IllegalReportSetting(reportDescr.reportName()));
		}

       AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS,
			"Generating report for:",report.reportName(),
			"using settings:", settings.getSettingName());

		//
		// STEP 1. Does the report support count query? If not, we 
		// skip this step.
		//
		if (report.isCountQueryAvailable()) {

			// STEP 2. Form the query using the settings and parameters.
			// Each subclass of this class must implement setupParams
			// and make any adjustment to the parameters, required
			// before the count query can be executed.
			Map queryParameters = setupParams(settings, report, partition);

			if (partition != null && !report.isPartitionable()) {
				throw(new ReportException("Attempt to generate non-partitionable report"+
										  report.reportName()+" from within a partition"));
			}

			// STEP 4. Execute the database query on the count table and return the scalar
			// value representing how many aggregated data of selected interval available
			// in the count table.
			nRows = getAggregatedTableCount(settings,report,queryParameters, partition);

			// STEP 5. Compute aggregation interval to make sure report 
			// size is not too large. This method updates the query parameters
			// with a new aggregation interval when needed
			String aggrInterval = getAggrInterval();

			if ((aggrInterval != null) && (nRows > maxSize)) {
				if (aggrInterval.equals("AggrHr")) {
					setAggrInterval(settings, "AggrDa");
					queryParameters = getQueryParameters(settings.getParameters(),report,partition);
					nRows = getAggregatedTableCount(settings, report, queryParameters, partition);				
					if (nRows > maxSize) {
						setAggrInterval(settings, "AggrWk");
						queryParameters = getQueryParameters(settings.getParameters(),report,partition);							
						nRows = getAggregatedTableCount(settings,report,queryParameters, partition);	
					}
				} 
				else if (aggrInterval.equals("AggrDa")) {
					setAggrInterval(settings, "AggrWk");
					queryParameters = getQueryParameters(settings.getParameters(),report,partition);
					nRows = getAggregatedTableCount(settings, report, queryParameters, partition);								
				}
			}

			AesLogImpl.getInstance().trace3(AesLog.LOG_REPORTS,
				"SimpleReportGenerator","getCount", 
				"select count query returns " + nRows + " count.");
				
		}//STEP 1. end

		return nRows;
	}
	
	public int getAggregatedTableCount(
		SimpleReportSettings settings, 
		TabularReport report,
		Map queryParameters, 
		Partition partition)
		throws Exception
	{
		int numRows = 0;
		ReportData reportData = 
			new ReportData(report.reportName(),EMPTY_REPORT_ATTRIBUTE);

		String queryStr = null;
		try {
			PartitionMask partitionMask =  (partition != null) ? partition.computePartitionMask() : null;
			queryStr = makeCountQuery(settings, report, queryParameters, partitionMask);
			if (!retrieveData(reportData, queryStr, queryParameters, 0)) {
				throw(new ReportException("Unable to retrieve data for: "+
											  report.displayName()));
			}
			Vector rows = reportData.getData();
			if (rows.size() == 1) {
				Object[] row = (Object[]) rows.get(0);
				// row[0] should be of type Integer
				numRows = ((Integer) row[0]).intValue();
			}
		}catch(FilterNoMatchException fex){
			// The Following is NOT an Error. It just means that there are no matching objects for given report.
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "SimpleReportGenerator:", fex.getMessage());		   
		}

		return numRows;
	}

	public ReportData generateReport(
		ReportSettings rSettings, ReportDescriptor reportDescr, Partition partition, int maxSize) 
		throws Exception
	{
		// Cast the various parameters to the proper classes.
		TabularReport      report   = null;
		SimpleReportSettings         settings = null;
		try {
			report   = (TabularReport)   reportDescr;
			settings = (SimpleReportSettings) rSettings;
		}
		catch (ClassCastException cce) {
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Illegal report setting:", cce.getMessage());
			throw(new IllegalReportSetting(reportDescr.reportName()));
		}

       AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS,
			"Generating report for:",report.reportName(),
			"using settings:", settings.getSettingName());

		// STEP 1. Form the query using the settings and parameters.
		// Each subclass of this class must implement setupParams
		// and make any adjustment to the parameters, required
		// before the query can be executed.
		Map queryParameters = null;
		if(report.isCountQueryAvailable())
			queryParameters = getQueryParameters(settings.getParameters(),report,partition);
		else 
			queryParameters = setupParams(settings, report, partition);

		// STEP 2. Get the attributes for the report.
		_raList = getAttributes(settings,report,settings.getAggrInterval());
		if (_raList.length == 0) {
			throw(new ReportException("No attribute for: "+
									  reportDescr.reportName()+ " using: "+
									  settings.getSettingName()));
		}

		if (partition != null && !report.isPartitionable()) {
			throw(new ReportException("Attempt to generate non-partitionable report"+
									  report.reportName()+" from within a partition"));
		}

		// STEP 3. Execute the database query.
		ReportData reportData = 
			new ReportData(reportDescr.reportName(),
						   _raList);

		try{
			String queryStr = null;
			PartitionMask partitionMask = (partition != null) ? partition.computePartitionMask() : null;

			queryStr = makeQuery(settings,report,queryParameters,partitionMask);

			if (!retrieveData(reportData, queryStr, queryParameters,
					  settings.getReportSize())) {
				throw(new ReportException("Unable to retrieve data for: "+
						  reportDescr.displayName()));
			}
			
			if(reportData.numObjects() > maxSize){
               // compare the number of rows in the reportData with the maxSize  
               AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "SimpleReportGenerator", "generateReport", EXCEEDED_MAX_RECORD_SIZE);
               throw new ReportException(EXCEEDED_MAX_RECORD_SIZE);
             }
		}catch(FilterNoMatchException fex){
			// The Following is NOT an Error. It just means that there are no matching objects for given report.
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "SimpleReportGenerator:", fex.getMessage());		   
		}
		return reportData;
	}

	/////////////////////////////
	// Protected Methods 
	/////////////////////////////
	protected void setStartAndEndTimes(Map parameters)
		throws ReportException
	{}

	/**
	 * Sets aggregation interval for a report. This method is
	 * called by setupParams() for historical reports. It is used to
	 * update query parameters with a new aggregation interval before
	 * count query is executed to make sure report size is not too large.
	 */
	protected void setAggrInterval(SimpleReportSettings settings, String aggrInterval) {
	}

	/**
	 * Returns aggregation interval for a report. This method is
	 * called by setupParams() for historical reports. For current status
	 * reports, it simply returns null. For historical reports, needs to  
	 * override this interval.
	 */
	protected String getAggrInterval() {
		return null;
	}

	protected String getTopnAggrInterval(long durationInSeconds) {
		return null;
	}

	/**
	 * Constructs the complete count query to be executed, including
	 * the query portion that can be retrieved from the TabularReport
	 * and potentially some "where" clause based on report settings.
	 * @return an SQL query
	 */
	protected String makeCountQuery(
			SimpleReportSettings settings, 
			TabularReport report, 
			Map queryParameters,
			PartitionMask partitionMask) 
			throws ReportException {
		
	   String queryStr = null;
        
		// Get the remaining query portion from the TabularReport
		try {
			queryStr = report.getCountQuery().applyValues(queryParameters);
		}catch(Exception e) {
			throw new ReportException("Error forming query for: "+
									  settings.getSettingName() + ". Reason: " + e.getMessage());
		}

		StringBuffer queryBuf = new StringBuffer("select count(*) ");
              
		// Append the count query portion of the report.
		queryBuf.append(SINGLE_SPACE).append(queryStr);

		// Add the filter portion if any
		//This filter flag should be set to true only when query is for count.
		_filter = settings.getFilter(report, queryParameters, partitionMask, /* forCount */ true);
		
		if(_filter != null) {
			String connector = report.query().filterConnector();
			queryBuf.append(SINGLE_SPACE).append(connector).append(SINGLE_SPACE);
			queryBuf.append(_filter);				
		}
        
		return queryBuf.toString();	
	}
	
	/**
	 * Constructs the complete query to be executed, including the
	 * list of attributes to select, query portion that can be
	 * retrieved from the TabularReport and some "filters" for the
	 * specified partition, and order criteria based on report
	 * settings.
	 * @param settings ReportSettings describing how the report should
	 * be generated
	 * @param report TabularReport providing the query
	 * @param queryParameters parameters applied to the query
	 * @param partitionMask mask of the partition used to filter the query
	 * @return an SQL query
	 */
	protected String makeQuery(
		SimpleReportSettings settings, 
		TabularReport report, 
		Map queryParameters,
		PartitionMask partitionMask) 
		throws ReportException 
	{
		String queryStr = null;
		// Get the remaining query portion from the TabularReport
		try {
			queryStr = report.query().applyValues(queryParameters);
		}catch(Exception e) {
			throw new ReportException("Error forming query for: "+
									  settings.getSettingName() + ". Reason: " + e.getMessage());
		}

		HashMap<String, String> objAliasMap = getAliases(report);

		StringBuffer queryBuf = new StringBuffer("select ");

		// Add "unique" keyword if needed.
		RecordKeyword rkeyword = report.recordKeyword();
		if (rkeyword != null) {
			if (rkeyword.isUnique()) {
				queryBuf.append(UNIQUE_STR).append(SINGLE_SPACE);
			}
		}

		// Form the list of table columns from which to retrieve data.
		for (int i=0; i<_raList.length; i++) {
			ReportAttribute ra = _raList[i];
			String expression = getAttributeExpression(ra, settings);
			if (expression != null) {
				queryBuf.append(expression).append(SINGLE_SPACE);
			}
			else if (!ra.isComputed() && !ra.isVariable()) {
				// this attribute belongs to a table, prefix
				// with the object name, however we add alias
				// if there is any
				queryBuf = addObjectName(queryBuf, ra.objectName(), objAliasMap);
			}
			else {
				// computed or variable
				queryBuf.append(NULL_STR).append(SINGLE_SPACE);
			}
			queryBuf.append(ra.attributeName());
			queryBuf.append(LIST_SEP);
		}
		// remove the last ','
		queryBuf.setLength(queryBuf.length()-1);

		//Append the query portion of the report along with the report parameters.
		queryBuf.append(SINGLE_SPACE).append(queryStr);
 
		// Add the filter portion if any

		//This filter is requested without the count flag since the query is not for count.
		_filter = settings.getFilter(report, queryParameters, partitionMask);

		if(_filter != null) {
			String connector = report.query().filterConnector();
			queryBuf.append(SINGLE_SPACE).append(connector).append(SINGLE_SPACE);
			queryBuf.append(_filter);				
		}
            
		// Add the GROUP BY clause 
		GroupBy group = report.groupBy(); 
		if (group != null) {
			GroupElement[] groupElement = group.elements(); 
			if (groupElement.length > 0) { 
				queryBuf.append(" group by "); 
				for (int i=0; i< groupElement.length; i++) 
					queryBuf.append(groupElement[i].attribute()).append(LIST_SEP); 
				queryBuf.setLength(queryBuf.length()-1); 
			} 
		} 

		// Add the ORDER BY clause
		queryBuf.append(getSortOrderString(settings, report));

		return queryBuf.toString();
		
	}

	private HashMap<String, String> getAliases(TabularReport report)
	{
		ObjectAlias[] aliasList = report.aliases();
		HashMap<String, String> aliasMap = new HashMap<String,String>();
		for (int i=0; i< aliasList.length; i++) {
			aliasMap.put(aliasList[i].objectName(), aliasList[i].alias());
		}
		return aliasMap;
	}

	private StringBuffer addObjectName(StringBuffer queryBuf, String objName, HashMap<String,String> objAliasMap)
	{
		if (objName != null) {
			String alias = objAliasMap.get(objName);
			String prefix = objName;
			if (alias != null) {
				prefix = alias;
			}
			// A non-empty prefix will be followed by a '.'
			if (prefix.length() != 0) {
				queryBuf.append(prefix).append(ATTRIBUTE_NAME_SEP);
			}
		}
		return queryBuf;
	}

	protected OrderElement[] getOrderElements(SimpleReportSettings settings, TabularReport report) {
	    OrderElement[] orderElements = EMPTY_ORDER_ELEMENT;
	    
	    // Apply the sort order chosen in the UI to customizable table reports with selected columns.
	    if(((report.hasTableAndGraphFormat() && 
	        settings.getReportView() == ReportSettings.ENUM_REPORT_VIEW_TABULAR && report.isCustomizable()) ||
	        (!report.hasGraphFormat() && !report.hasTableAndGraphFormat() && report.isCustomizable()))
	        &&
	        (settings.getSelectedColumns() != null && settings.getSelectedColumns().length() > 0)) {
	        orderElements = createOrderElements(settings, report);
	    } else {
	        SortOrder order = report.order();
	        if(order != null) {
             orderElements = order.elements();          
	        }
	    }
	    
		return orderElements;
	}

	private String getSortOrderString(SimpleReportSettings settings, TabularReport report) {
	    return ReportUtil.getSortOrderString(getOrderElements(settings, report));
	}
	
	private OrderElement[] createOrderElements(SimpleReportSettings settings, TabularReport report) {
        List<OrderElement> sortOrderList = new ArrayList<OrderElement>();
        
        // First adds all columns from Sort Order
        sortOrderList.addAll(createOrderElements(report, settings.getSortOrder(), settings.getSortDirection()));
        
        return sortOrderList.toArray(EMPTY_ORDER_ELEMENT);
    }

    private List<OrderElement> createOrderElements(TabularReport report, String sortOrder,String sortDirection) {
        List<OrderElement> columnList = new ArrayList<OrderElement>();
        
        if(sortOrder != null && sortOrder.length() > 0) {
            StringBuffer sb = new StringBuffer();
            String[] sortOrderArray = sortOrder.split(LIST_SEP, -1);
            String[] sortDirectionArray = sortDirection.split(LIST_SEP, -1);
            ReportAttribute ra = null;
            for(int counter = 0; counter < sortOrderArray.length; counter++) {
                ra = report.getNonInternalAttributeByName(sortOrderArray[counter]);
                if(ra != null) {
                    sb = addObjectName(new StringBuffer(), report.getObjectName(sortOrderArray[counter]),getAliases(report));
                    sb.append(getAggregatedAttributeName(sortOrderArray[counter]));
                    columnList.add(new OrderElement(sb.toString(), sortDirectionArray[counter])); 
                }                    
            }
        }
        
        return columnList;
    }
	
	protected OrderElement[] getOrderElements(OrderElement[] orderElement) {
		return orderElement;
	}

	/**
	 * Returns name to be used in ORDER BY for a certain attribute
	 * name, which will generally be the same as the attribute name
	 * itself, except in case of historical reports where it is
	 * prefixed with aggregation type. 
	 */
	protected String getAggregatedAttributeName(String attributeName) {
		return attributeName;
	}

	/**
	 * Returns the expression to use for certain report attribute in
	 * the SELECT statement.
	 * @return expression to use in SELECT statement for the specified
	 * attribute, or null if no specific expression to use.
	 */
	protected String getAttributeExpression(
		ReportAttribute attr, SimpleReportSettings settings) 
	{
		return attr.expression();
	}

	/**
	 * This method retrieves report attributes for this report
	 * depending on settings.getAttributeGroupList. It should be overriden
	 * by others if necessary.
	 * @return array of ReportAttribute
	 */
	protected ReportAttribute[] getAttributes(
		SimpleReportSettings settings, TabularReport report, String aggrInterval) 
		throws ReportException
	{
		ReportAttribute[] ralist = report.allAttributes();
		List attrGroups = settings.getAttributeGroupList(); 		
		if (attrGroups == null) {
			return ralist;
		}

		ArrayList selectedList = new ArrayList();
		for(int i=0;i<ralist.length;i++) {
			ReportAttribute attr = ralist[i];
			if (!attr.isMemberOf(attrGroups)) {
				AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS,
					"Ignoring attribute:", attr.attributeName(),
					"that is not in attribute groups:", settings.getAttributeGroups());
			}
			else {
				selectedList.add(attr);
			}
		}
		return (ReportAttribute[]) selectedList.toArray(EMPTY_REPORT_ATTRIBUTE);
	}

	/**
	 * This method executes a query on the
	 * database and retrieves the result into the specified results
	 * ReportData object.
	 * @param report ReportData to receive the query results.
	 * @param query SQL query to execute.
	 * @param queryParameters parameters used to prepare the query.
	 * @param maxRows maximum number of rows to get from the report.
	 */
	protected boolean retrieveData(ReportData report, String query, Map queryParameters, int maxRows) {
		boolean status = false;
		UserTransaction utrans = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean acquired = false;
		try {
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,"Executing query: ",query);						
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,"Starting query at: ", new Date());
			_cxnRight.acquire();
			acquired = true;
			utrans = 
				PersistenceService.getInstance().beginTransaction("SimpleReportGenerator.retrieveData");
			utrans.setAutoFlush(false);
			Connection conn = utrans.getConnection();
			if (conn == null) {
				AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,"Failed to get DB connection");
				return false;
			}
			stmt = StatementCache.getInstance().
				prepareStatement(conn, 
								 PersistenceService.getInstance().getTransactionMaxDuration(), 
								 query, queryParameters);
			stmt.setMaxRows(maxRows);
			rs = stmt.executeQuery();
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,"Ending query at: ", new Date());			
			report.setData(rs);
			status = true;
		}
		catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"Error retrieving data. Reason:",e.getMessage());
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,"Ending query at(exception): ", new Date());			
		}
		finally {
			try {
				if (acquired) {
					_cxnRight.release();
				}
				if (rs != null) {
					try {
						rs.close();
					} catch(Exception e) {
						AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"Error closing result set:", e.getMessage());
					}
				}
				if (stmt != null) {
					try {
						stmt.close();
					} catch(Exception e) {
						AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"Error closing statement:", e.getMessage());
					}
				}
			}
			finally {
				if (utrans != null) {
					try {
						utrans.end();
					} catch(Exception e) {
						AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"Error closing transaction:", e.getMessage());
					}
				}
			}
		}
		return status;
	}

	/**
	 * Returns the parameters to use in making a query. It sets up the
	 * parameters by copying the parameters from settings and adding them to
	 * a new Map, and then adding the partition parameters if the report
	 * is partitionable.
	 * @param report The TabularReport definition for which the query is made
	 * @param partition the partition within which the query is done.
	 * @return parameters to construct a query from the Query defined in
	 * this TabularReport.
	 */
	protected Map getQueryParameters(Map parameterMap, 
		TabularReport report, Partition partition) {
		Map queryParameters = new HashMap();
		queryParameters.putAll(parameterMap);
		if (report.isPartitionable()) {
			report.addPartitionParameters(queryParameters, partition);
		}
		return queryParameters;
	}

    
    protected String filterUsed(){
       return _filter;
    }

    /**
	 *  Each subclass of SimpleReportGenerator can post-process the report data
	 *  after retrieving the data. By default, the generator performs
	 *  minimal processing.
	 */
	@Override
	public ReportData postProcess(ReportSettings settings, ReportDescriptor desc, ReportData data) 
		throws Exception 
	{
		// Do the default post-processing
		return data.postProcess(settings);
	}
}
