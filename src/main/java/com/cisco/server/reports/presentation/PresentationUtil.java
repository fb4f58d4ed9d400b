/*
 * Renders report data to HTML, PDF or CSV with JasperReports, and keeps what is needed to render a
 * recent report again in another format. buildJasperReport puts together a parameter map (title,
 * date, header criteria, file name and an optional swap-file virtualizer). It chooses either the
 * empty template or a generated one, fills it against an empty data source, writes a time-stamped
 * file under the temp directory and returns a ReportFileInfo. Unless the report is built for Flex,
 * its descriptor, data, settings and parameter map are cached under the file name, so
 * exportDataToFile and exportDataToOutputStream can later export it as PDF or CSV.
 * cleanupOldEntries, run on every build and export, drops cache entries older than the configured
 * retain time.
 */
package com.cisco.server.reports.presentation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.CompositeReportSettings;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.ReportServer;
import com.cisco.server.reports.descriptor.CompositeReport;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportFilter;
import com.cisco.server.reports.descriptor.ReportResources;
import com.cisco.server.reports.descriptor.ScopedReport;
import com.cisco.server.reports.descriptor.ScopingEntity;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.task.DataCollectionReportRelation;

import java.io.File;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.fill.JRAbstractLRUVirtualizer;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRConcurrentSwapFile;

/**
 * A lazily created singleton. Its two cache maps are static, so every caller shares one report
 * cache and one virtualizer.
 */
public class PresentationUtil {
	
	public static final String  SPACE_FILLER = "_";
	
	public static final String JR_PRINT_EXT = ".jrprint";

	public static final int EXPORT_NONE = 0;
	public static final int EXPORT_CSV  = 1;
	
	public static final int EXPORT_PDF  = 2;
	
	public static final int EXPORT_FLEX  = 3;
	
	

	
	
	/**
	 * Compared in cleanupOldEntries against differences of System.currentTimeMillis values, so it
	 * is read as milliseconds.
	 */
	private static final long REPORTDATA_CACHE_RETAIN_TIME = 
		Long.parseLong(ReportResources.instance().commonName("reportDataCacheRetainTime"));
	
	private static final int MIN_IN_DAY = 24 * 60; // in Minutes
	private static final int MIN_IN_HOUR = 60; // in Minutes
	
	// Jasper Reports Virtualizer variables
	private static final int INIT_BLOCK_SIZE = 
		Integer.parseInt(ReportResources.instance().commonName("initBlockSize"));
	private static final int BLOCK_SIZE_GROWTH = 
		Integer.parseInt(ReportResources.instance().commonName("blockSizeGrowth"));
	/**
	 * With the two block-size values above, this configures the single swap-file virtualizer built
	 * in createVirtualizer. Pages beyond this count are written to a swap file under
	 * REPORT_TEMP_ROOT instead of being held in memory.
	 */
	private static final int MAX_PAGES_IN_MEMORY = 
		Integer.parseInt(ReportResources.instance().commonName("maxPagesInMemory"));
	private static final int MAX_GRAPHS = 
		Integer.parseInt(ReportResources.instance().commonName("maxGraphs"));
	private static final boolean VIRTUALIZATION_ON = 
			Boolean.parseBoolean(ReportResources.instance().commonName("virtualizationOn"));
		
	/**
	 * Indexed by the EXPORT_ constants: 0 is HTML, 1 is CSV, 2 is PDF. EXPORT_FLEX and any other
	 * option have no entry of their own, so callers map them to index 0 before indexing.
	 */
	public static final String[] EXPORT_FILE_EXTS = new String[]{ 
		".html",
		".csv",
		".pdf",
	};
	
	public static final String DECIMAL_FORMAT = "0.00"; //NOI18N
	
	public static final DecimalFormat decimalFormatter = new DecimalFormat(DECIMAL_FORMAT);
	
	public static final DateFormat shortDateFormatter = DateFormat.getInstance();
	
	public static final String FILE_FORMAT = "FileFormat"; //NOI18N
	
	/**
	 * SimpleDateFormat keeps mutable state, so every use of this shared instance is wrapped in a
	 * synchronized block on it.
	 */
	private static final SimpleDateFormat FILE_DATE_FORMATTER = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS"); //NOI18N
	
	public static final String REPORT_TEMP_ROOT = "webacs/temp/reports/";

	private static PresentationUtil instance = null;
	
	/**
	 * Maps a generated report file name to everything needed to fill the report again. Entries are
	 * added only by non-Flex builds and removed only by cleanupOldEntries.
	 */
	private static ConcurrentHashMap<String, CurrentReportInfo> reportInfoMap = new ConcurrentHashMap<String, CurrentReportInfo>();
	/**
	 * Maps a creation time in milliseconds to a file name in reportInfoMap, so that old entries
	 * can be found by age. Keys are unique because buildJasperReport bumps a colliding time by
	 * one.
	 */
	private static ConcurrentHashMap<Long, String> reportTimeMap = new ConcurrentHashMap<Long, String>();
		
	/**
	 * Creates the report temp directory relative to the working directory if it is not already a
	 * directory. Any exception is logged and rethrown unchecked, so getInstance fails instead of
	 * returning an instance that cannot write files.
	 */
	private PresentationUtil()
	{
		try {
			File rootFile = new File(REPORT_TEMP_ROOT);
			if ( !rootFile.isDirectory() )
				rootFile.mkdirs();
		} catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Failed to create temporary directories for reports:", e); //NOI18N
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Synchronized so that only one instance and one virtualizer are ever created. The constructor
	 * is private, so any instance method runs only after createVirtualizer has set the
	 * virtualizer.
	 */
	public static synchronized PresentationUtil getInstance()
	{
		if ( instance == null )
		{
			instance = new PresentationUtil();
			createVirtualizer();
		}
		
		return instance;
	}

	private static final String NO_DATA_MESSAGE = ReportResources.instance()
			.commonName("NO_DATA_MESSAGE"); //NOI18N

	private static final String AP_FILTERS = ReportResources.instance()
			.commonName("AP_FILTERS"); //NOI18N

	private static final String LEVEL_SEPARATOR = ","; //NOI18N

	private static final String NEW_LEVEL_SEPARATOR = " -> "; //NOI18N

	private static final String MULTI_SELECTIONS_IN_ONE_LEVEL_SEPARATOR = ";"; //NOI18N
	
	/**
	 * Passed to the HTML exporter as the markup between pages. It forces a printed page break, and
	 * its rule line carries the NonPrintable class that the header's print style hides.
	 */
	private static final String HTML_PAGE_BREAK_STRING = "<div style='page-break-after:always'><HR align=\"center\" size=\"3\" noshade color=\"#2F6681\" class=\"NonPrintable\"></div>"; //NOI18N

	/**
	 * Built once at class load. The page header opens a centered table cell, and
	 * HTML_PAGE_FOOTER_STRING closes it, so the two must stay matched.
	 */
	private static final StringBuffer srb = new StringBuffer().append(
			"<html>\n").append( //NOI18N
			"<head>\n").append( //NOI18N
			"<title></title>\n").append( //NOI18N
			"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>\n").append( //NOI18N
			"<style type=\"text/css\">\n").append( //NOI18N
			"  a {text-decoration: none}\n").append( //NOI18N
			"</style>\n").append( //NOI18N
			"<style type=\"text/css\" media=\"print\">\n").append( //NOI18N
			"  .NonPrintable\n").append( //NOI18N
			"{\n").append( //NOI18N
			"   display: none;\n").append( //NOI18N
			"}\n").append( //NOI18N
			"</style>\n").append( //NOI18N
			"</head>\n").append( //NOI18N
			"<body text=\"#000000\" link=\"#000000\" alink=\"#000000\" vlink=\"#000000\">\n").append( //NOI18N
			"<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\">\n").append( //NOI18N
			"<tr><td width=\"50%\">&nbsp;</td><td align=\"center\">\n"); //NOI18N

	// HTML header, body begins
	private static final String HTML_PAGE_HEADER_STRING = srb.toString();

	//	 HTML footer, body ends
	private static final String HTML_PAGE_FOOTER_STRING = "</td><td width=\"50%\">&nbsp;</td></tr>\n </table>\n </body>\n </html>"; //NOI18N
	
	/**
	 * One virtualizer is shared by every report filled while virtualization is on, and also by
	 * later re-exports, because the cached parameter maps hold a reference to it.
	 */
	private static JRSwapFileVirtualizer virtualizer = null;
	
	/**
	 * The swap file lives in REPORT_TEMP_ROOT and grows from INIT_BLOCK_SIZE in steps of
	 * BLOCK_SIZE_GROWTH. The last constructor argument tells JasperReports to delete swap data
	 * once a report is no longer used.
	 */
	private static void createVirtualizer()
	{
		JRConcurrentSwapFile swapFile = new JRConcurrentSwapFile(REPORT_TEMP_ROOT, INIT_BLOCK_SIZE, BLOCK_SIZE_GROWTH);
		virtualizer = new JRSwapFileVirtualizer(MAX_PAGES_IN_MEMORY, swapFile, true);
	}
	
	private static JRAbstractLRUVirtualizer getVirtualizer()
	{
		return virtualizer;
	}
	
	/**
	 * Non-Flex build, so the result is also cached for later PDF or CSV export.
	 */
	public ReportFileInfo buildJasperReport(ReportSettings rs, ReportData rd,
			int exportOption) throws Exception {
		
		return buildJasperReport(rs, rd, exportOption, false);
	}
	
	/**
	 * Throws whatever the template, fill or export step throws, after logging it. When forFlex is
	 * true, nothing is cached, so later export calls for this file name find no entry and write
	 * nothing.
	 */
	public ReportFileInfo buildJasperReport(ReportSettings rs, ReportData rd,
			int exportOption, boolean forFlex) throws Exception {
		
		AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "PresentationUtil",
				"buildJasperReport",
				"Starting time for building Jasper report:", new Date());
		
		long curTime = System.currentTimeMillis();
		Date curDate = new Date(curTime);
		
		ReportDescriptor rdesc = ReportServer.instance().getDescriptor(rs.getReportName());
		
		// A non-empty title in the settings overrides the descriptor's display name, and that
		// title then drives both the ReportTitle parameter and a TEMP_TITLE_ file name.
		String title = rdesc.displayName();
		if ( rs.getTitleName() != null && rs.getTitleName().length() > 0 )
			title = rs.getTitleName();
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ReportTitle", title);			//NOI18N
		parameters.put("GenerateDate", curDate.toString()); //NOI18N
		parameters.put(FILE_FORMAT, new Integer(exportOption)); //NOI18N
		
				
		// File name: setting names that start with TEMP_TITLE_ are replaced by the title. Spaces,
		// slashes and backslashes become underscores, then an underscore and a yyyyMMdd_HHmmss_SSS
		// stamp are appended. For example, "CPU Load" becomes "CPU_Load_" followed by the stamp.
		String fileName = rs.getSettingName();
		if ( fileName.startsWith("TEMP_TITLE_") ) //NOI18N
			fileName = title;
		
		String stamp;
		synchronized (FILE_DATE_FORMATTER) {
			stamp = FILE_DATE_FORMATTER.format(curTime); //NOI18N
		}
		fileName = fileName.replaceAll(" ", "_").replaceAll("[/\\\\]", SPACE_FILLER) + SPACE_FILLER + stamp; //NOI18N
		
		String tempPath = REPORT_TEMP_ROOT;
		
		parameters.put("FILENAME", fileName); //NOI18N
		parameters.put("TEMP_PATH", tempPath); //NOI18N
		// The virtualizer is passed to the fill through the REPORT_VIRTUALIZER parameter name, so
		// the same map carries it into any later re-export.
		if ( VIRTUALIZATION_ON )
		{
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "PresentationUtil", "VIRTUALIZER ON");
			parameters.put("REPORT_VIRTUALIZER", getVirtualizer());
		}
		
		// Old entries are purged before the new one is added, so the new entry is never caught by
		// its own build.
		cleanupOldEntries();
		
		// The map stored in the cache is the same object that later steps keep filling, so the
		// cached entry also picks up the header and template values added below.
		if ( !forFlex )
		{
			CurrentReportInfo ri = new CurrentReportInfo(rdesc, rd, rs, parameters);
			reportInfoMap.put(fileName, ri);
			long timeKey = curTime;
			// If another report already took this millisecond, the key moves up by one until it is
			// free. For example, two builds at time 1000 get keys 1000 and 1001.
			while ( reportTimeMap.putIfAbsent(timeKey, fileName) != null )
				timeKey++;
		}
		
		try {
			JasperReport jasperReport = null;
			
			// With no rows anywhere in the data tree, the empty template is used. Its Message
			// parameter carries the no-data text, the criteria that were set and the data
			// collection tasks for this report.
			if ( !hasData(rd) )
			{
				String message = NO_DATA_MESSAGE;
				
				if ( rdesc.getNoDataMessage() != null && rdesc.getNoDataMessage().length() > 0)
				{
					message += "<br/><br/>" + rdesc.getNoDataMessage(); //NOI18N
				}
				
				// Header parameters are filled here first so that populateMessage can see which
				// criteria were set. Any failure is only logged, so the no-data report is still
				// produced, with just the base message.
				try {
					populateHeaderParameters(parameters, rs, rdesc);
					List<String> list = populateMessage(parameters, rdesc, rs);
					if ( list.size() > 0 )
					{
						StringBuffer sb = new StringBuffer();
						// Criteria are numbered from 1 with no newline after the last one. For
						// example, two entries give "1.Report By", a newline, then "2.Reporting
						// Period".
						sb.append(newline).append(newline).append(REPORT_CRITERIA).append(newline).append(newline);
						
						for ( int i = 0; i < list.size(); i++ )
						{
							sb.append(i+1).append(".").append(list.get(i)); //NOI18N
							if ( i != list.size() - 1 )
								sb.append(newline);
						}
						
						message = message.concat(sb.toString());
					}
					
					// Unlike the criteria list above, each task line ends with a newline,
					// including the last.
					List<String> taskNameList = DataCollectionReportRelation.getInstance().getDCUsedByReport(rdesc.displayName());
					if ( taskNameList != null && taskNameList.size() > 0 )
					{
						StringBuffer sb = new StringBuffer();
						sb.append(newline).append(newline).append(REPORT_TASKNAME).append(newline).append(newline);
						
						for ( int i = 0; i < taskNameList.size(); i++ )
						{
							sb.append(i+1).append(".").append(taskNameList.get(i)); //NOI18N
							sb.append(newline);
						}
					
						message = message.concat(sb.toString());
					}
				} catch (Exception e) {
					AesLogImpl.getInstance()
					.throwing(AesLog.LOG_REPORTS, "PresentationUtil", "PresentationUtil", e);
				}
				
				parameters.put("Message", message); //NOI18N
				
				jasperReport = ReportTemplateFactory.getInstance().getEmptyReport();
			}
			else
			{	
				jasperReport = ReportTemplateFactory.getInstance().createReportTemplate(rdesc, rd, rs, parameters, exportOption, forFlex);
			}
			
			// Run again on both branches after the template step. That step receives this same
			// map, so any GRAPH_COUNT and REDUCED_GRAPH_COUNT it leaves there reach the graph note
			// in populateHeaderParameters.
			populateHeaderParameters(parameters, rs, rdesc);
	
			// Every value comes from the template and the parameters, so the fill uses an empty
			// data source rather than row data.
			JREmptyDataSource ds = new JREmptyDataSource();	// fill blank
			
			boolean  exceededGraphLimit = false;
			// Only CSV (1) and PDF (2) keep their own extension index. NONE, FLEX and unknown
			// options use 0, so the HTML branch and the returned ReportFileInfo both use ".html".
			int extIndex = (exportOption == EXPORT_CSV || exportOption == EXPORT_PDF) ? exportOption : EXPORT_NONE;
			// Build the report
			switch(exportOption)
			{
				// EXPORT_FLEX and any unknown option also take this HTML branch.
				case EXPORT_NONE:
				default:
					Object cgraph = parameters.get("GRAPH_COUNT");
					int gcount = 0;
					if ( cgraph != null )
						gcount = ((Integer)cgraph).intValue();
					
					AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "PresentationUtil", "buildJasperReport", "Total No of graphs found:", gcount);

					// With more graphs than allowed, nothing is filled or written. The flag is
					// handed to ReportFileInfo, where getMaxHttpSizeExceeded reports it as reason
					// 1.
					if ( gcount > MAX_GRAPHS )
					{
						exceededGraphLimit = true;
						break;
					}
					
					// The HTML output goes to the temp path plus the file name and ".html", and is
					// wrapped in the page header and footer above.
					JasperPrint jasperPrint = JasperFillManager.fillReport( jasperReport, parameters, ds );
					JRHtmlExporter exporter = new JRHtmlExporter(); //NOI18N
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
					exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, tempPath + fileName + EXPORT_FILE_EXTS[extIndex]);
					exporter.setParameter(JRHtmlExporterParameter.BETWEEN_PAGES_HTML, HTML_PAGE_BREAK_STRING);
					exporter.setParameter(JRHtmlExporterParameter.IGNORE_PAGE_MARGINS, Boolean.TRUE);
					exporter.setParameter(JRHtmlExporterParameter.IS_USING_IMAGES_TO_ALIGN, Boolean.FALSE);
					exporter.setParameter(JRHtmlExporterParameter.IS_WRAP_BREAK_WORD, Boolean.TRUE);;
					exporter.setParameter(JRHtmlExporterParameter.HTML_HEADER, HTML_PAGE_HEADER_STRING);
					exporter.setParameter(JRHtmlExporterParameter.HTML_FOOTER, HTML_PAGE_FOOTER_STRING);
					exporter.exportReport();
					
					break;
					
				case EXPORT_PDF:
					JasperPrint pjasperPrint = JasperFillManager.fillReport( jasperReport, parameters, ds );			

					JasperExportManager.exportReportToPdfFile(pjasperPrint, tempPath + fileName + EXPORT_FILE_EXTS[exportOption]);
					break;				

				case EXPORT_CSV:
					// Fill the final jasper report and export it to csv format with JRCsvExporter.
					
					JasperPrint jPrint = JasperFillManager.fillReport( jasperReport, parameters, ds );	
					JRCsvExporter csvExporter = new JRCsvExporter(); 
					csvExporter.setParameter(JRExporterParameter.JASPER_PRINT, jPrint);
					csvExporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, tempPath + fileName +  EXPORT_FILE_EXTS[exportOption]);
					csvExporter.exportReport();
					
					break;
			}
			
			AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "PresentationUtil",
					"buildJasperReport",
					"Ending time for building Jasper report:", new Date());
			
			// The graph-limit flag is the nonHTMLReport argument of the constructor. hasData is
			// checked again here so the caller knows whether the empty template was used.
			return new ReportFileInfo(tempPath, fileName, exceededGraphLimit, EXPORT_FILE_EXTS[extIndex], hasData(rd));
		}
		catch (Exception ex) {
			AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "PresentationUtil",
					"buildJasperReport",
					"Ending time for building Jasper report(exception):", new Date());
			
			AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "PresentationUtil", "buildJasperReport", ex);
			throw ex;
		}
	}
	
	/**
	 * Exports a cached report again as PDF or CSV under tempPath. An unknown or expired file name,
	 * or any other export option, writes nothing, and the given file name is returned in every
	 * case without an extension.
	 */
	public String exportDataToFile(String tempPath, String fileName, int exportOption) throws Exception
	{
		try {

			
			JasperReport jasperReport = null;
			
			// The lookup happens before cleanup, so an entry that expires during this call is
			// still exported once.
			CurrentReportInfo ri = reportInfoMap.get(fileName);
			
			// clean up if we need to.
			cleanupOldEntries();
			
			if ( ri != null )
			{
				// This changes the cached map itself, so FILE_FORMAT stays at this option for any
				// later export of the same report.
				ri.parameters.put(FILE_FORMAT, new Integer(exportOption)); //NOI18N
				
				if ( !hasData(ri.rdata))
				{
					jasperReport = ReportTemplateFactory.getInstance().getEmptyReport();
				}
				else
				{				
					jasperReport = ReportTemplateFactory.getInstance().createReportTemplate(ri.rd, ri.rdata, ri.rs, ri.parameters, exportOption, false);
				}
								
				JREmptyDataSource ds = new JREmptyDataSource();	
				
				String filename = null;
				
				switch(exportOption)
				{
				case EXPORT_PDF:
				
					JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, ri.parameters , ds);				
					JasperExportManager.exportReportToPdfFile(jasperPrint, tempPath + fileName + EXPORT_FILE_EXTS[exportOption]);
					break;
				case EXPORT_CSV:
					// Fill the final jasper report and export it to csv format with JRCsvExporter.
					JasperPrint p = JasperFillManager.fillReport(jasperReport, ri.parameters, ds); 
					JRCsvExporter csvExporter = new JRCsvExporter(); 
					csvExporter.setParameter(JRExporterParameter.JASPER_PRINT, p);
					filename = tempPath + fileName + EXPORT_FILE_EXTS[exportOption];
					csvExporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, filename);
					csvExporter.exportReport();
					break;
				}
			}
			
			return fileName;
			
		} catch (Exception ex) {
			
			AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "PresentationUtil",
					"exportDataToFile", ex); //NOI18N

			throw ex;
		}
	}
	
	/**
	 * Same flow as exportDataToFile, but writes to the caller's stream. For an unknown or expired
	 * entry, or an option other than PDF or CSV, nothing is written to the stream.
	 */
	public void exportDataToOutputStream(String tempPath, String fileName, int exportOption, OutputStream os) throws Exception
	{
		try {
			JasperReport jasperReport = null;
			
			CurrentReportInfo ri = reportInfoMap.get(fileName);
			
			// clean up if we need to.
			cleanupOldEntries();
			
			if ( ri != null )
			{
				ri.parameters.put(FILE_FORMAT, new Integer(exportOption));
				
				if ( !hasData(ri.rdata))
				{
					jasperReport = ReportTemplateFactory.getInstance().getEmptyReport();
				}
				else
				{
					jasperReport = ReportTemplateFactory.getInstance().createReportTemplate(ri.rd, ri.rdata, ri.rs, ri.parameters, exportOption, false);
				}
								
				JREmptyDataSource ds = new JREmptyDataSource();	
				
				JRExporter exporter = null;
				JasperPrint jPrint = null;
				
				switch(exportOption)
				{
				case EXPORT_PDF:
					jPrint = JasperFillManager.fillReport(jasperReport, ri.parameters , ds);
					exporter = new JRPdfExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, jPrint);
					exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, os);
					exporter.exportReport();
					break;
				case EXPORT_CSV:
					jPrint = JasperFillManager.fillReport(jasperReport, ri.parameters , ds);
					exporter = new JRCsvExporter();
					exporter.setParameter(JRExporterParameter.JASPER_PRINT, jPrint);
					exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, os);
					exporter.exportReport();
					break;
				}
			}
			
			return;
			
		} catch (Exception ex) {
			
			AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "PresentationUtil",
					"exportDataToOutputStream", ex); //NOI18N

			throw ex;
		}
		
	}
	
	/**
	 * Synchronized so that concurrent purges do not interleave. Entries age from the moment they
	 * were built, not from their last export.
	 */
	public static synchronized void cleanupOldEntries()
	{
		long currentTime = System.currentTimeMillis();
		
		Iterator it = reportTimeMap.keySet().iterator();

		while(it.hasNext())
		{
			long curTime = ((Long)it.next()).longValue();
			
			long diff = currentTime - curTime;
			
			// For example, with a retain time of 600000, an entry created 600001 ms ago is removed
			// and one created 600000 ms ago is kept.
			if ( diff > REPORTDATA_CACHE_RETAIN_TIME )
			{
				// The file name is read before the key is removed, because the entry in
				// reportInfoMap can only be found through it.
				String fileName = reportTimeMap.get(new Long(curTime));
				
				it.remove();
				
				reportInfoMap.remove(fileName);
			}
		}
	}
	
	/**
	 * Depth-first search over the data tree. It is true as soon as any node has objects, and false
	 * for a leaf with no objects and an empty child array.
	 */
	private boolean hasData(ReportData rd)
	{
		if (rd.numObjects() > 0 )
			return true;
		else
		{
			ReportData[] children = rd.getChildren();
			
			for ( int i = 0; i < children.length; i++ )
			{
				if ( hasData(children[i]) )
					return true;
			}
		}
		
		return false;
	}
	
    private static final String REPORT_CRITERIA = ReportResources.instance()
            .commonName("REPORT_CRITERIA"); //NO18N

    private static final String REPORT_TASKNAME = ReportResources.instance()
            .commonName("REPORT_TASKNAME"); //NO18N

    private static final String newline = System.getProperty("line.separator"); //NO18N

    private static final String LIMITED_PDF_GRAPHS_NOTE = "limitedPDFGraphsNote"; //NO18N
	
	/**
	 * Fills the header parameters by descriptor type. A composite report takes its first
	 * non-public child with that child's settings. A scoped report adds its scope label and
	 * instance, then recurses into the tabular report for its scope. A tabular report adds
	 * attribute groups, period, size, filter and the graph note. Keys for other types are never
	 * set.
	 */
	void populateHeaderParameters(Map<String, Object> parameters, ReportSettings rs, ReportDescriptor rd) 
	throws ReportException
	{
		if ( rd instanceof CompositeReport )
		{
		    CompositeReport crd = (CompositeReport)rd;
			CompositeReportSettings cRS = (CompositeReportSettings) rs;
			
			ReportDescriptor[] subReportDescriptors = crd.descriptors();
			
			ReportSettings subRS = null;
			ReportDescriptor subRD = null;
			
			// Only the first non-public child descriptor supplies the header values; any later
			// ones are ignored.
			for ( int i = 0; i < subReportDescriptors.length; i++ )
			{
				final ReportDescriptor currentRD = subReportDescriptors[i];
				if ( !currentRD.isPublic() )   {
	                subRD = currentRD;
					break;
				}
			}
			
			// no non-public child report, nothing to populate
			if ( subRD == null )
				return;
			
			// A missing child setting is an error, not a skip, because the header cannot be filled
			// without it.
			subRS = cRS.getChildSettings(subRD.reportName());
			
			if ( subRS == null )
				throw new ReportException("Child report settings: " + subRD.reportName() + //NOI18N
										  " not found for composite report: " + crd.reportName()); //NOI18N
			populateHeaderParameters(parameters, subRS, subRD);
		}
		else if ( rd instanceof ScopedReport )
		{
			// Casting the settings assumes that scoped and tabular descriptors always come with
			// SimpleReportSettings.
			ScopedReport srd = (ScopedReport)rd;
			SimpleReportSettings srs = (SimpleReportSettings) rs;
			
			// AP Filter
			String apLabel = srs.getApFilterInstance();
			// A non-empty AP filter takes the place of the scope label and instance. ScopeName is
			// not set in that case, so populateMessage leaves out "Report By".
			if ( apLabel != null && apLabel.length() > 0 )
			{
				parameters.put("ScopeLabel", AP_FILTERS); //NOI18N
				parameters.put("ScopeInstance", apLabel); //NOI18N
			}
			else
			{
				// Scope name        
				String v = srs.getScopeName();
				parameters.put("ScopeName", v); //NOI18N
				
				v = srs.getScopeInstance();
				String level = srs.getScopeInstanceKey();

				// The label and instance are set only when the instance key contains a comma and a
				// scoping entity exists for the scope name. Otherwise only ScopeName is put.
				if ( v != null && level != null && level.indexOf(LEVEL_SEPARATOR) >=0 )
				{
					// name is a comma delimited string
					// key  is a comma delimited valueKey
					
					ScopingEntity ent = srd.getScopingEntity(srs.getScopeName());
					if ( ent != null )
					{
						// The field after the first comma is the level. For example, "x,2" gives
						// level 2, while "x," gives an empty field and therefore level 0.
						String levelField = level.split(LEVEL_SEPARATOR, -1)[1];
						parameters.put("ScopeLabel",
								ent.getFilterLabelAtLevel_X(levelField.length() > 0 ? Integer.parseInt(levelField) : 0));
						parameters.put("ScopeInstance", getNonHeirarchicalKey(v));
					}
				}

			}
			
			// Recursion with the same settings adds the tabular parameters, such as period and
			// filter, for the report of the chosen scope.
			populateHeaderParameters(parameters, rs, srd.getScopedTabularReport(srs.getScopeName()));
		}
		else if ( rd instanceof TabularReport )
		{
			TabularReport trd = (TabularReport)rd;
			
			SimpleReportSettings srs = (SimpleReportSettings) rs;
			
			String v = srs.getAttributeGroups();

			if ( v != null && v.length() > 0 )
			{
				String attrHeader = trd.attrGroupHeader();
				
				if ( attrHeader == null || attrHeader.length() == 0 )
						attrHeader = "Attribute Groups"; //NOI18N
				
				parameters.put("AttrGroupHeader", attrHeader); //NOI18N
				
				parameters.put("AttrGroups", v); //NOI18N
			}

			
			// Reports in the "Current" category get no ReportPeriod. The others use a duration in
			// minutes if one is present, or else both start and end times, which must then be
			// numeric millisecond values.
			if ( !trd.category().equals("Current") )
			{
				// Duration
				String durInMins = srs.getFromParameters("duration");
				if ( durInMins != null )
				{
					parameters.put("ReportPeriod", getDurationClause(Integer.parseInt(durInMins)));
				}
				else
				{
					// Start and End times
					
					String startTS = srs.getFromParameters("startTime");
					String endTS = srs.getFromParameters("endTime");
					parameters.put("ReportPeriod", getStartEndClause(Long.parseLong(startTS), Long.parseLong(endTS)));
				}
							
			}
			
			// The value is taken as given from the settings, and it can be null if the settings
			// hold no reportSize.
			if ( trd.reportSize() != null )
			{
				parameters.put("LimitSize", srs.getFromParameters("reportSize"));
			}
			
			v = srs.getFilterInstance();
			String level = srs.getFilterInstanceKey();
			// v can be a string or comma separated string
			ReportFilter filter = trd.filter();
			int _level = 0;
			
			if ( filter != null && v != null )
			{
				// A single trailing comma is dropped from the filter instance before it is split
				// into levels.
				if ( v.length() > 0 && v.substring(v.length()-1).equals(LEVEL_SEPARATOR) )
					v = v.substring(0, v.length()-1);
				
				// Same level rule as in the scoped branch: the field after the first comma, or 0
				// when it is empty or no comma is present.
				if ( level != null && level.indexOf(LEVEL_SEPARATOR) >= 0 )
				{
					if ( level.split(LEVEL_SEPARATOR, -1)[1] != null && level.split(LEVEL_SEPARATOR, -1)[1].length() > 0 )
						_level = Integer.parseInt(level.split(LEVEL_SEPARATOR, -1)[1]);
				}
				
				
				parameters.put("FilterLabel", filter.getFilterLabelAtLevel_X(_level));
				parameters.put("FilterInstance", getNonHeirarchicalKey(v));
			}
			
			
			
			Object cgraph = parameters.get("GRAPH_COUNT");
			int gcount = 0;
			if ( cgraph != null )
				gcount = ((Integer)cgraph).intValue();
			
			cgraph = parameters.get("REDUCED_GRAPH_COUNT");
			int rgcount = 0;
			if ( cgraph != null )
				rgcount = ((Integer)cgraph).intValue();
			
			// The note is added only when both the graph count and the reduced graph count are
			// present and non-zero. Both are passed as arguments to the localized
			// "limitedPDFGraphsNote" text.
			if ( gcount != 0 && rgcount != 0 )
			{
				parameters.put("limitedPDFGraphsNote", ResourceSupportUtil.getFormattedString("report", LIMITED_PDF_GRAPHS_NOTE, new Object[]{gcount, rgcount}));
			}
			
		}
	}
	
	/**
	 * Turns a hierarchical key into display text. Commas separate levels and semicolons separate
	 * choices within a level, and each choice keeps only the text after its last " > ". For
	 * example, "A > B;A > C,D" becomes "B;C -> D".
	 */
	private String getNonHeirarchicalKey(String heirarchicalKey)
	{
		String[] keys = heirarchicalKey.replace("[,]+$", "") //NO18N
					                              .split(LEVEL_SEPARATOR);
					
		StringBuffer sb = new StringBuffer();
		
		for ( int i = 0; i < keys.length; i++ )
		{
			String[] multiSelectionInOneLevelArray = null;
			
			if( keys[i].indexOf(MULTI_SELECTIONS_IN_ONE_LEVEL_SEPARATOR) != -1) {

				multiSelectionInOneLevelArray = keys[i].split(MULTI_SELECTIONS_IN_ONE_LEVEL_SEPARATOR);

			} else {

				multiSelectionInOneLevelArray = new String[1];
				multiSelectionInOneLevelArray[0] = keys[i];
			}

			for(int k = 0; k < multiSelectionInOneLevelArray.length; k++) {

				// Choices without " > " are kept whole.
				int lastIdx = multiSelectionInOneLevelArray[k].lastIndexOf(" > ");

				if ( lastIdx != -1 )
					sb.append(multiSelectionInOneLevelArray[k].substring(lastIdx+" > ".length()));

				else
					sb.append(multiSelectionInOneLevelArray[k]);

				if ( k !=  multiSelectionInOneLevelArray.length - 1)
					sb.append(MULTI_SELECTIONS_IN_ONE_LEVEL_SEPARATOR);
			}

			if ( i != keys.length - 1 )
				sb.append(NEW_LEVEL_SEPARATOR);
		}
		
		return sb.toString();
	}
	
	
	/**
	 * For example, 1440 gives "Last 1 day", 2880 gives "Last 2 days", 60 gives "Last 1 hour" and
	 * 180 gives "Last 3 hours". The value 999999 alone maps to "Today".
	 */
	private String getDurationClause(int durationInMinutes)
	{
		
		if ( durationInMinutes == 999999L )
			return "Today"; //NOI18N
		
		StringBuffer sb = new StringBuffer("Last "); //NOI18N
		
		// Whole multiples of a day are checked first, so 2880 reads as days rather than as 48
		// hours.
		if ( durationInMinutes > 0 && durationInMinutes % MIN_IN_DAY == 0 )
		{
			if ( durationInMinutes == MIN_IN_DAY )	// 1 day
				sb.append(durationInMinutes / MIN_IN_DAY).append(" day"); //NOI18N
			else										// 1+ days
				sb.append(durationInMinutes / MIN_IN_DAY).append(" days"); //NOI18N
		}
		else if ( durationInMinutes == MIN_IN_HOUR ) // 1 hour
			sb.append(durationInMinutes / MIN_IN_HOUR).append(" hour"); //NOI18N
		else										  // 1+ hours
			sb.append(durationInMinutes / MIN_IN_HOUR).append(" hours"); //NOI18N

		return sb.toString();
	}
	
	/**
	 * Both ends use the shared default short date-time format of the platform locale.
	 */
	private String getStartEndClause(long startTS, long endTS)
	{
		StringBuffer sb = new StringBuffer(shortDateFormatter.format(new Date(startTS)));
		
		sb.append(" to ").append(shortDateFormatter.format(new Date(endTS))); //NOI18N
		
		return sb.toString();
	}
	
	/**
	 * Builds one criterion label for each header parameter that is set, in a fixed order. Filter
	 * and attribute criteria use their own labels, and the others use fixed English text.
	 */
	private List<String> populateMessage(Map<String, Object> parameters, ReportDescriptor rd, ReportSettings rs)
	{
	    List<String> list = new ArrayList<String>();
	    if(parameters.get("ScopeName") != null)
	        list.add("Report By");
	    if(parameters.get("ScopeInstance") != null)
	        list.add("Report Criteria");
	    if(parameters.get("FilterInstance") != null)
	        list.add(parameters.get("FilterLabel").toString());
	    if(parameters.get("AttrGroupHeader") != null)
	        list.add(parameters.get("AttrGroupHeader").toString());
	    if(parameters.get("ReportPeriod") != null)
	        list.add("Reporting Period");
	    return list;
	}
	
	// Bean class that encapsulates the current report information
	
	public static class CurrentReportInfo
	{
		public ReportDescriptor rd = null;
		public ReportData rdata = null;
		public ReportSettings rs = null;
		public Map<String, Object> parameters = null;
		
		public CurrentReportInfo(ReportDescriptor rd, ReportData rdata, ReportSettings rs, Map<String, Object> parameters)
		{
			this.rd = rd;
			this.rdata = rdata;
			this.rs = rs;
			this.parameters = parameters;
			
			
		}
	}
	
	/**
	 * Describes one exported report file and says whether it can be shown over HTTP. The file size
	 * is read from disk each time it is asked for, not when the object is created.
	 */
	public static class ReportFileInfo
	{
		private static final long MAX_HTTP_REPORT_SIZE = Long.parseLong(ReportResources.instance().commonName("maxHttpReportSize"));
		private static final String MAX_GRAPHS_REASON = "maxGraphsReason";
		private static final int MAX_GRAPHS = Integer.parseInt(ReportResources.instance().commonName("maxGraphs"));
		private static final String MAX_HTTP_REPORT_SIZE_REASON =  "maxHttpReportsSizeReason";
		
		private String path = null;
		private String fileName = null;
		private String ext = null;
		private File f;
		private boolean nonHTMLReport = false;
		private boolean hasData = false;
		
		private final static int MAXGRAPHSEXCEEDED = 1;
		private final static int MAXREPORTSIZEEXCEEDED = 2;		
		
		/**
		 * nonHTMLReport is the graph-limit flag from buildJasperReport. When it is true, no HTML
		 * file was written, so f may not exist and its length reads as 0.
		 */
		public ReportFileInfo(String path, String fileName, 
				boolean nonHTMLReport,
				String ext, boolean hasData)
		{
			this.path = path;
			this.fileName = fileName;
			this.ext = ext;
			this.nonHTMLReport = nonHTMLReport;
			this.f = new File(path + File.separator + fileName + ext);
			this.hasData = hasData;
		}
		
		/**
		 * Returns 0 when the report can be viewed, 1 when the graph limit was exceeded, and 2 when
		 * the file is larger than the configured maximum. The graph limit is checked first.
		 */
		public int getMaxHttpSizeExceeded()
		{
			int retVal = 0;
			
			if ( nonHTMLReport )
			{
				retVal = MAXGRAPHSEXCEEDED;	// exceeded max graphs
			}				
			
			else if ( f.length() > MAX_HTTP_REPORT_SIZE )
			{
				retVal = MAXREPORTSIZEEXCEEDED;	// exceeded max allowed report size
			}
			
			return retVal;
		}
		
		/**
		 * Maps a code from getMaxHttpSizeExceeded to a localized message, and any other code to an
		 * empty string. The size message shows whole megabytes, so 10485760 bytes gives 10.
		 */
		public static String getNonViewableReason(int reason)
		{
			String retVal = "";
			
			if ( reason == MAXGRAPHSEXCEEDED )
			{
				retVal = ResourceSupportUtil.getFormattedString("report", MAX_GRAPHS_REASON,
						new Object[] { new Integer(MAX_GRAPHS)});
			}
			else if ( reason == MAXREPORTSIZEEXCEEDED )
			{
				retVal = ResourceSupportUtil.getFormattedString("report", MAX_HTTP_REPORT_SIZE_REASON,
						new Object[] { new Integer((int)(MAX_HTTP_REPORT_SIZE/(1024*1024)))});
			}
			
			return retVal;
		}
		
		
		public long getFileSize()
		{
			return f.length();
		}
			
		public String getPath()
		{
			return path;
		}
		
		public String getFileName()
		{
			return fileName;
		}
		
		public String getExt()
		{
			return ext;
		}
		
		/**
		 * Plain concatenation, so it relies on path ending with a separator, as REPORT_TEMP_ROOT
		 * does.
		 */
		public String getFullPathName()
		{
			return path+fileName+ext;
		}
			
		public boolean getHasData()
		{
			return hasData;
		}

	}
	
	/**
	 * True only while an entry from a non-Flex build has not yet been purged by cleanupOldEntries.
	 */
	public boolean isReportInCache(String fileName)
	{
		return reportInfoMap.containsKey(fileName);
	}
}
