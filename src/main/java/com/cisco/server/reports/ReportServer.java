/*
 * Loads every report descriptor once into a lazily created shared instance, indexes the public
 * ones by subcategory, and runs report generation through each descriptor's own processor. The
 * constructor fills the name-to-descriptor map from the parser, builds the subcategory,
 * partitionable and apreport indexes from that map, then creates the filter factory. The indexes
 * are built only there, so a descriptor added later through addReportDescriptor is found by name
 * but not by subcategory. countAndGenerateReport drives a processor in a fixed order (count, limit
 * check, preProcess, generateReport, postProcess) and reports every failure as a ReportException.
 */
package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.descriptor.FilterDefinition;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportDescriptorParser;
import com.cisco.server.reports.descriptor.ReportFilter;
import com.cisco.server.reports.descriptor.ReportResources;
import com.cisco.server.reports.filter.FilterException;
import com.cisco.server.reports.filter.FilterFactory;
import com.cisco.server.reports.filter.FilterIf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ReportServer {

	/**
	 * Report name to descriptor; the constructor replaces this empty map with the parser's map, so
	 * it survives only if the parser throws.
	 */
	private HashMap<String, ReportDescriptor> _desc = new HashMap<String, ReportDescriptor>();
	private FilterFactory _filterFactory;
	/**
	 * Subcategory name to its public, non-context-only descriptors; each list is sorted once all
	 * descriptors have been added.
	 */
	private HashMap<String, List<ReportDescriptor>> _descBySubcat = new HashMap<String, List<ReportDescriptor>>();
	/**
	 * Same shape as _descBySubcat but holding only the partitionable descriptors.
	 */
	private HashMap<String, List<ReportDescriptor>> _partitionableDescBySubcat = new HashMap<String, List<ReportDescriptor>>();
	/**
	 * Stays null when the constructor fails before populateSubcategoryMap runs, so the getters can
	 * return null.
	 */
	private String[] _subcats = null;
	
	private String[] _partitionableSubcats = null;
	private ReportDescriptor[] _apreports = null;
	
	/**
	 * Zero-length templates for toArray; an empty collection hands back this shared array itself,
	 * while a non-empty one gets a new array.
	 */
	private final static ReportDescriptor[] _noDesc = new ReportDescriptor[0];
	private final static String[] _noString = new String[0];
	
	/**
	 * volatile so a thread passing the unlocked null test in instance() never sees a partly
	 * constructed server.
	 */
	private static volatile ReportServer _instance;

	// exception keys
	public static final String EXCEEDED_MAX_RECORD_COUNT  = ReportResources.instance().commonName( "exceededMaxRecordsCount" );
	/**
	 * Unresolved key; the resolved text of the same key is what countAndGenerateReport puts at the
	 * front of a count-overrun message.
	 */
	public static final String EXCEEDED_MAX_RECORD_COUNT_STRING = "exceededMaxRecordsCount";
	public static final String EXCEEDED_MAX_RECORD_COUNT_NUM = ReportResources.instance().commonName( "maxRecordCount" );
	
	public static final String EXCEEDED_MAX_RECORD_SIZE_STRING  = "reportTask.exceededMaxRecordsSize";
	public static final String EXCEEDED_MAX_RECORD_SIZE_NUM = ReportResources.instance().commonName( "reportTask.maxRecordsSize" );
	
	// mse server not reachable
	public static final String MSE_SERVER_UNREACHABLE = "mseServerUnreachable";
	
	// mse report related error messages  key
	public static final String MSE_REPORT_TIMEOUT = "reportGenerationTimeout";
	public static final String MSE_REPORT_ERROR = "reportGenerationError";
	public static final String MSE_REPORT_UNKNOWN_ERROR = "reportGenertationUnknownError";
	public static final String MSE_REPORT_WIPS_SERVICE_DISABLED = "reportGenerationWipsDisabled";
	
	/**
	 * Both resolve their keys to text once, when the class loads.
	 */
	public static final String MSE_REPORT_UNKNOWN_ERROR_MSG = ReportResources.instance().commonName( MSE_REPORT_UNKNOWN_ERROR );
	public static final String MSE_REPORT_WIPS_SERVICE_DISABLED_MSG = ReportResources.instance().commonName( MSE_REPORT_WIPS_SERVICE_DISABLED );
	
	/**
	 * The first test skips the lock once the instance exists; the second test, inside the lock,
	 * keeps two threads that both saw null from each building one.
	 */
	public static ReportServer instance()
	{
		if ( _instance == null )
		{
			synchronized( ReportServer.class )
			{
				if ( _instance == null )
				{
					_instance = new ReportServer();
				}
			}
		}
		
		return _instance;
	}
	
	/**
	 * populateSubcategoryMap reads _desc, so the parser's map must be assigned first; any
	 * exception is only logged, and the instance is still returned with the fields it did not
	 * reach left at their defaults.
	 */
	private ReportServer() {
		
		try {
			
			_desc = ReportDescriptorParser.getDescriptors();
			populateSubcategoryMap();
			_filterFactory = new FilterFactory( ReportDescriptorParser.getFilterMap().getFilters() );
			
		} catch ( Exception e ) {
			
			AesLogImpl.getInstance().error2( AesLog.LOG_REPORTS, "Fatal error: ", e.getMessage()) ;
			AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "ReportServer", "constructor", e);	
		}
	}
	
	/**
	 * Replaces any descriptor of the same name and leaves the subcategory indexes untouched.
	 */
	public void addReportDescriptor(ReportDescriptor reports) {
	    _desc.put(reports.reportName(), reports);
	}
	
	public String[] getFilterNames()
	{
	    return _filterFactory.getNames();
	}
	
	/**
	 * The factory's filter has the condition set on it before being returned.
	 */
	public FilterIf	getFilter( FilterDefinition filterName, String condition ) throws FilterException {
	    
	    FilterIf filter = _filterFactory.getFilter( filterName );
	    filter.setFilterCondition( condition );
	    return filter;
	}
	
    public FilterIf getFilter(ReportDescriptor rd) throws FilterException {
	    
        // A descriptor without a filter yields null rather than an exception.
        ReportFilter rf = rd.filter();
        if (rf != null) {
            FilterDefinition fd = rf.filterDefinition();
            FilterIf filter = _filterFactory.getFilter( fd );
            filter.setFilterCondition( rf.condition() );
            return filter;
            
        } else {
            return null;
        }
	}
	
	/**
	 * Unlike the other two overloads, no condition is set on the returned filter.
	 */
	public FilterIf getFilter( String filterName ) throws FilterException {
	    
	    return _filterFactory.getFilter( filterName );
	}
	
	public ReportDescriptor getDescriptor( String key ) {
		return _desc.get( key );
	}
	
	/**
	 * Order follows HashMap iteration, so it is unspecified.
	 */
	public ReportDescriptor[] getDescriptors() {
		return _desc.values().toArray(_noDesc);
	}
	
	/**
	 * Hands out the internal array itself; sorting or writing into it changes what every later
	 * caller sees.
	 */
	public String[] getPartitionableReportSubcategories() {
		return _partitionableSubcats;
	}
	
	public String[] getReportSubcategories() {
		return _subcats;
	}
	
    public ReportDescriptor[] getApReports() {
        return _apreports;
    }

	/**
	 * Unknown subcategories give the shared empty array; known ones give a fresh copy of the
	 * sorted list.
	 */
	public ReportDescriptor[] getDescriptorsBySubcategory( String key ) {
		List x = _descBySubcat.get(key);
		if (x == null) return _noDesc;
		return (ReportDescriptor[]) x.toArray(_noDesc);
	}
	
	public ReportDescriptor[] getPartitionableDescriptorsBySubcategory( String key ) {
		List x = _partitionableDescBySubcat.get(key);
		if (x == null) return _noDesc;
		return (ReportDescriptor[]) x.toArray(_noDesc);
	}
        
        /**
         * A null partition falls back to partition id 0. If preProcess returns false, nothing is
         * generated and the result is null.
         */
        public ReportData countAndGenerateReport( ReportSettings reportSettings, ReportDescriptor descriptor, Partition partition, boolean isScheduledReport , int reportTemplateId) throws Exception {
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Generating report using descriptor:", descriptor.reportName());
            AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "ReportServer", "generateReport", "Starting time for query:", new Date());
            // Declared outside the try so the catch can put it in the record-size message; it is
            // still 0 when the failure comes before counting.
            int count = 0;
            try {
                if (partition == null)
                    partition = Partition.getPartitionById(0);
                ReportGeneratorIf processor = descriptor.processor();

                ReportData rd = null;
                int maxRecordCount = ReportUtil.getMaxRecordCount(descriptor, isScheduledReport, reportTemplateId); 
                
                count = processor.getCount(reportSettings, descriptor, partition, 
                        maxRecordCount );
                // The limit is inclusive: with a limit of 5000, a count of 5000 aborts and a count
                // of 4999 goes on to generation.
                if ( count >= maxRecordCount) {
                        // produce a message with correct id
                        String msg = getScheduledMessage( isScheduledReport, reportTemplateId, count, EXCEEDED_MAX_RECORD_COUNT );
                        AesLogImpl.getInstance().error3( AesLog.LOG_REPORTS, "ReportServer", "countAndGenerateReport", msg);
                        throw new ReportException(msg );
                }
                
                // generateReport's output is passed straight into postProcess, whose result is
                // returned.
                if (processor.preProcess(reportSettings, descriptor, partition))
                    rd = processor.postProcess(reportSettings, descriptor, 
                        processor.generateReport(reportSettings, descriptor, partition, maxRecordCount ));
                
                return rd;
            } catch (Exception e) {
                    // The rebuilt record-size text is used only when e is not already a
                    // ReportException; a ReportException, including the count overrun above, is
                    // rethrown unchanged, and any other exception becomes a ReportException
                    // carrying just its message, which may be null.
                    String em = e.getMessage();
                    if ( em != null && em.equals( SimpleReportGenerator.EXCEEDED_MAX_RECORD_SIZE )) {
                        // produce a message with correct id
                        em = getScheduledMessage( isScheduledReport, reportTemplateId, count, SimpleReportGenerator.EXCEEDED_MAX_RECORD_SIZE );
                        
                    }
                    AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "ReportServer", "generateReport", e);
                    if ( e instanceof ReportException ) {
                        throw e;
                    } else {
                        // avoid wrapping data peculiar exceptions with different type.
                        throw new ReportException( em );
                    }

            }		
        }            
        /**
         * Result is the keyName text followed by whatever ReportUtil returns for
         * these arguments.
         */
        private String getScheduledMessage(boolean isScheduledReport, int reportTemplateId, int count, String keyName) {
            // produce appropriate message if any		
            String maxParam = ReportUtil.getScheduledMessage( isScheduledReport, reportTemplateId, count );

            // Key text first, then ReportUtil's text, with no separator between them.
            StringBuffer buf = new StringBuffer( keyName );
            buf.append( maxParam );
            return buf.toString();    	
        }
        
        /**
         * Static but reads the shared instance; a missing report name and an unknown report name
         * both become a ReportException naming the setting.
         */
        public static ReportDescriptor getReportDescriptorFromReportSettings(ReportSettings rs ) throws ReportException {
            
            String reportName = rs.getReportName();
            
            if (reportName==null) {
                throw new ReportException( "No report associated with: " + rs.getSettingName());
            }
            ReportDescriptor descriptor = ReportServer.instance().getDescriptor(reportName);
            
            if ( descriptor == null )
                throw new ReportException("Unknown report: " + reportName + " specified in : " + rs.getSettingName() );
            return descriptor;
        }
                
        /**
         * Resolves the descriptor from the settings' report name, then takes the same path as the
         * five-argument overload.
         */
        public ReportData countAndGenerateReport( ReportSettings reportSettings, Partition partition, boolean isScheduledReport , int reportTemplateId) throws Exception {
            ReportDescriptor descriptor = null;
            descriptor = getReportDescriptorFromReportSettings(reportSettings);
            return countAndGenerateReport(reportSettings, descriptor, partition, isScheduledReport, reportTemplateId);  
        }
	
	/**
	 * Only public descriptors that are not context-only are indexed. One with a null or empty
	 * subCategory can still join apreports but appears in no subcategory map, and a partitionable
	 * one with a subcategory goes into both maps.
	 */
	private void populateSubcategoryMap() {
	
    	    Iterator i = _desc.values().iterator();
    	    List subcat = null;
    	    List subcat2 = null;
    	    List l;
    	    String c;
    	    
    	    List apreports = new ArrayList(10);
    	    
    	    ReportDescriptor rd = null;
    	    
    	while (i.hasNext()) {
    	    
    	        rd = (ReportDescriptor) i.next();
    	        
    	        if (rd.isPublic() && !rd.isContextOnlyReport()) {
    	            
    	            if (rd.apreport())
    	                apreports.add( rd );
    	            
    	            c = rd.subCategory();
    	            if ((c != null) && (c.length() != 0)) {
    	                subcat = _descBySubcat.get(c);
    	                if (subcat == null) {
    	                    subcat = new ArrayList(10);
    	                    _descBySubcat.put(c, subcat);
    	                }
    	                subcat.add(rd);
    	                
    	                if (rd.isPartitionable()) {
    	                
    	                    subcat2 = _partitionableDescBySubcat.get(c);
    	                    if (subcat2 == null) {
    	                        subcat2 = new ArrayList(10);
    	                        _partitionableDescBySubcat.put(c, subcat2);
    	                    }
    	                    subcat2.add(rd);
    	                }
    	            }
    	        }
    	    }

    	    // Lists are sorted in place only after every descriptor is added, using the
    	    // descriptors' natural ordering.
    	    i = _descBySubcat.values().iterator();
    	    while (i.hasNext()) {
    	        l = (List) i.next();
    	        if (l != null)
    	            Collections.sort(l);
    	    }

    	    i = _partitionableDescBySubcat.values().iterator();
    	    while (i.hasNext()) {
    	        l = (List) i.next();
    	        if (l != null)
    	            Collections.sort(l);
    	    }

    	    // String natural order is case-sensitive, so "Zone" sorts before "alarm".
    	    _subcats = _descBySubcat.keySet().toArray(_noString);
            Arrays.sort(_subcats);
            
    	    _partitionableSubcats = _partitionableDescBySubcat.keySet().toArray(_noString);
            Arrays.sort(_partitionableSubcats);
            
    	    Collections.sort(apreports);
    	    
    	    // Built here only; later additions never reach this array.
    	    _apreports = (ReportDescriptor[]) apreports.toArray(_noDesc);
	}
        
        /**
         * Both filter-default queries delegate to the factory built in the constructor.
         */
        public String[] getDefaultFilterValues() {
            return _filterFactory.getDefaultFilterValues();
        }
        
        public boolean isDefaultFilterValue( String filterValue ) {
            return _filterFactory.isDefaultFilterValue( filterValue );
        }

        /**
         * Fills the arguments into the common resource text found for the key.
         */
        public static String getFormattedMessage( String key, Object[] arg ) {
            return ReportResources.instance().getFormattedCommonName( key, arg );
        }
}
