/*
 * Builds the per-MSE request objects for a WIPS report and provides file and time-formatting
 * helpers for it. populateReportRequestData reads a three-part scope string ("mse
 * list,level,device list"). Depending on the level it creates one request per named MSE, or groups
 * device names by MSE through getMSEToDeviceMapping and attaches them as WLC or AP lists. If the
 * scope string is empty or malformed, it falls back to every MSE that has the WIPS service enabled
 * and a new enough version. Report files are read from and written to the home directory of the
 * location FTP user. The time helpers format values with the locale and date pattern captured once
 * when this class loads.
 */
package com.cisco.server.wips.common.report;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.WcsLocaleUtil;
import com.cisco.server.managedobjects.location.MseService;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.startup.FTPServer;
import com.cisco.server.wips.common.WipsFileHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;

/**
 * A common utility class for WIPS report Contains utility to store report file,
 * get list of MSE with wips enabled
 */
public class WipsReportUtil {

	/**
	 * Used as the class tag in log messages.
	 */
	private static final String CLASS_NAME = "com.cisco.server.wips.common.report.WipsReportUtil";
	public static final String COMMA = ",";
	public static final String SCOPE_DELM = ">";
	public static final String SEMI_COLON = ";";

	/**
	 * Minimum MSE version for reports; getAllMseWithWips drops any MSE whose engine version
	 * compares below it.
	 */
	public static final String REPORT_SUPPORT_MSE_VERSION = "6.0.14.0";

	public static final AesVersion reportSupportedMseVersion = new AesVersion(REPORT_SUPPORT_MSE_VERSION);
	/**
	 * Values matched, ignoring case and surrounding spaces, against the middle token of the scope
	 * string in populateReportRequestData.
	 */
	public static final String SCOPE_MSE = "0";
	public static final String SCOPE_WLC = "1";
	public static final String SCOPE_AP = "2";
	
	/**
	 * Returns null, after a trace log, when the file is absent, so callers must check for null
	 * before reading it.
	 */
	public static File getFileFromFtpHome(String fileName) throws Exception {
		File file = new File(FTPServer.getLocationFTPUser().getUserHome()
				+ File.separator + fileName);
		if (!file.exists()) {
			AesLogImpl
					.getInstance()
					.trace(AesLog.LOG_GENERAL ,
							 CLASS_NAME, ": getFileFromFtpHome: ",
							  "Report file '", fileName, "' not found in FTP home dir '", FTPServer.getLocationFTPUser().getUserHome());
			return null;
		}
		return file;
	}

	public static void writeToFile(String fileName, InputStream istream)
			throws Exception {
		FileWriter fw = null;
		try {
			// FileWriter here truncates any existing file of that name and writes with the
			// platform default charset.
			fw = new FileWriter(new File(FTPServer.getLocationFTPUser()
					.getUserHome()
					+ File.separator + fileName));
			// The whole stream is read into one string before writing, so memory use grows with
			// the report size.
			String data = WipsFileHandler.parseISToString(istream);
			fw.write(data);
		} catch (Exception e) {
			throw e;
		} finally {
			if (fw != null) {
				// Runs in finally, so the file is closed even when reading the stream fails and
				// the exception is rethrown.
				fw.flush();
				fw.close();
			}
		}
	}

	//return the first categoryId
	public static String getCategoryId(String categoryIds){

		// Only the first comma-separated id is kept, so "5,7" yields "5". A string starting with a
		// comma, or one with no tokens, gets the fixed default below.
		if(!categoryIds.startsWith(COMMA)){
			
			StringTokenizer stringTokenizer = new StringTokenizer(categoryIds, COMMA);
			
			//first token
			if(stringTokenizer.hasMoreTokens()){

				return stringTokenizer.nextToken();

			}
		}
		
		return "601,602";
		
	}
	public static void addAllMseToRequest(List<WipsReportRequestData> reportRequestList, String categoryIds,
			String startTime, String endTime, int sortBy, 
			int endAddr, int reportType, String uploadUrl, int inputDataMergeOption, String wcsLoginUserName) throws Exception{
		
		// One request is added per name that getAllMseWithWips returns; if none qualify, the list
		// is left unchanged.
		List<String> mseWithWips = getAllMseWithWips();
		//populate list
		for(String mse : mseWithWips){
			reportRequestList.add(createWipsReportRequestData(mse, categoryIds,
					startTime, endTime, sortBy, 
					endAddr, reportType, uploadUrl, inputDataMergeOption, wcsLoginUserName));
		}
		
	}
	/**
	 * Validate the input parameters passed through command line and store it in
	 * request
	 * 
	 * @param categoryIds
	 * @param startTime
	 * @param endTime
	 * @param sortBy
	 * @param endAddr
	 * @return
	 * @throws Exception
	 */
	public static List<WipsReportRequestData> populateReportRequestData(
			String scopeLevelsString, String categoryIds, String startTime,
			String endTime, int sortBy, int endAddr, int reportType, String uploadUrl,
			int inputDataMergeOption, String wcsLoginUserName) throws Exception {

		List<WipsReportRequestData> reportRequestList = new ArrayList<WipsReportRequestData>();
		
		// An empty or whitespace-only scope string means no scope was chosen, so every
		// WIPS-enabled MSE is requested.
		if(scopeLevelsString.trim().length() == 0) {
			addAllMseToRequest(reportRequestList, categoryIds, startTime, endTime, sortBy, endAddr, reportType, uploadUrl, inputDataMergeOption, wcsLoginUserName);
		}
		else {
			
			// StringTokenizer drops empty tokens, so a scope such as "m1;m2,0," counts only two
			// tokens and falls back to all MSEs.
			StringTokenizer st = new StringTokenizer(scopeLevelsString, COMMA);
			int tokenCount = st.countTokens();

			if(tokenCount !=3) {
				addAllMseToRequest(reportRequestList, categoryIds, startTime, endTime, sortBy, endAddr, reportType, uploadUrl, inputDataMergeOption, wcsLoginUserName);
			}
			else {

				// The three tokens are used in order: a ";"-separated MSE list, the scope level
				// code, and a ";"-separated device list.
				String mseScopeList = st.nextToken();
				String scopeLevel = st.nextToken();
				String deviceScopeList = st.nextToken();

				
				if(mseScopeList.trim().length() == 0) {
					addAllMseToRequest(reportRequestList, categoryIds, startTime, endTime, sortBy, endAddr, reportType, uploadUrl, inputDataMergeOption, wcsLoginUserName);
				}
				else {
					// For the MSE level, each ";"-separated name becomes its own request, and the
					// device list is ignored.
					if(scopeLevel.trim().equalsIgnoreCase(SCOPE_MSE)) {
						
						StringTokenizer mstks = new StringTokenizer(mseScopeList, SEMI_COLON);

						while(mstks.hasMoreTokens()) {
							String msesName = mstks.nextToken();
							//populate list
							reportRequestList.add(createWipsReportRequestData(msesName, categoryIds,
													startTime, endTime, sortBy, 
													endAddr, reportType, uploadUrl, inputDataMergeOption, wcsLoginUserName));


						}
						
					} else if(scopeLevel.trim().equalsIgnoreCase(SCOPE_WLC)) {

						// For the WLC level, one request is made per map key, and the grouped
						// names are attached as the WLC list.
						HashMap<String, List<String>> mseWiseMappingOfDevice = getMSEToDeviceMapping(mseScopeList, deviceScopeList);
						
						if(!mseWiseMappingOfDevice.isEmpty()) {
							Set<String> keys = mseWiseMappingOfDevice.keySet();
							Iterator<String> kitr = keys.iterator();
							while(kitr.hasNext()) {
								String mse = kitr.next();
								List<String> wlcs = mseWiseMappingOfDevice.get(mse);
								WipsReportRequestData data = createWipsReportRequestData(mse, categoryIds, startTime,
									 endTime, sortBy, endAddr, reportType, uploadUrl,
									 inputDataMergeOption, wcsLoginUserName);
								data.setWlcList(wlcs);
								reportRequestList.add(data);
							}
						}
						
					} else if(scopeLevel.trim().equalsIgnoreCase(SCOPE_AP)) {

						// This is the same grouping as the WLC branch, but the names are attached
						// as the AP MAC list. Any other level code adds nothing, so an empty list
						// is returned.
						HashMap<String, List<String>> mseWiseMappingOfDevice = getMSEToDeviceMapping(mseScopeList, deviceScopeList);

						if(!mseWiseMappingOfDevice.isEmpty()) {
							Set<String> keys = mseWiseMappingOfDevice.keySet();
							Iterator<String> kitr = keys.iterator();
							while(kitr.hasNext()) {
								String mse = kitr.next();
								List<String> aps = mseWiseMappingOfDevice.get(mse);
								WipsReportRequestData data = createWipsReportRequestData(mse, categoryIds, startTime,
										endTime, sortBy, endAddr, reportType, uploadUrl,
										inputDataMergeOption, wcsLoginUserName);
									data.setApMacList(aps);
								reportRequestList.add(data);	
							}
						}
						
					}

				}
				
			}
			
		}
		
		
		return reportRequestList;
	}

	
	/**
	 * Copies the arguments into a new request with no conversion. sortBy is stored as the record
	 * count, endAddr as the maximum records and uploadUrl as the upload type.
	 */
	private static WipsReportRequestData createWipsReportRequestData(String mseName, String categoryIds, String startTime, String endTime, int sortBy, 
			int endAddr, int reportType, String uploadUrl, int inputDataMergeOption, String wcsLoginUserName){

			WipsReportRequestData data = new WipsReportRequestData();
			data.setMseName(mseName);
			data.setCategoryIds(categoryIds);
			data.setStartTime(startTime);
			data.setEndTime(endTime);
			data.setNRecords(sortBy);
			data.setMaxRecords(endAddr);
			data.setReportType(reportType);
			data.setUploadType(uploadUrl);
			data.setReportDataMergeOption(inputDataMergeOption);
			data.setWcsLoginUserName(wcsLoginUserName);
			return data;
			
	}
	
	/**
	 * Get all MSE which is having wips service enabled
	 * 
	 * @return
	 * @throws Exception
	 */
	public static List<String> getAllMseWithWips() throws Exception {
		List<String> mseWithWips = new ArrayList<String>();

		// Only services whose serviceType and adminStatus both equal 1 are fetched, and the two
		// conditions are joined with AND.
		ExpressionList equalExpressionList = Exprs.andList();
		equalExpressionList.add(Exprs.eq("serviceType", integerWithValueOne));
		equalExpressionList.add(Exprs.eq("adminStatus", integerWithValueOne));

		QueryCriteria queryCriteria = new QueryCriteria(MseService.class)
				.setExpression(equalExpressionList);

		List<?> mseServiceList = ConfigurationService.getInstance()
				.getObjectsByQuery(queryCriteria);
		// FIltered MSE based on version
		if (mseServiceList != null) {
			for (Iterator<?> iterator = mseServiceList.iterator(); iterator
					.hasNext();) {
				MseService mseServiceReference = (MseService) iterator.next();
				ServerEngine serverEngine = mseServiceReference
						.getAssociatedServerEngine();
				// The version filter runs in memory on each service's associated server engine.
				// What is collected is the engine's server name, not the service name.
				if (isReportSupportedOnMse(serverEngine.getVersion())) {
					mseWithWips.add(serverEngine.getServerName());
				}
			}
		}
		return mseWithWips;
	}

	/**
	 * Check whether MSE version is more than equal to report supported version
	 * 
	 * @param mseVersion
	 * @return
	 */
	private static boolean isReportSupportedOnMse(String mseVersion) {
		boolean supportedReport = false;

		// A version equal to the minimum counts as supported, because only a result below zero
		// excludes it.
		if (!(new AesVersion(mseVersion)
				.compareTo(reportSupportedMseVersion) < 0)) {
			supportedReport = true;
		}

		return supportedReport;
	}

	/**
	 * Reads the two lists in step, one ";"-separated entry from each. Each key is the trimmed text
	 * before the first ">" of the deviceScopeList entry. Each value is the matching mseScopeList
	 * entry, trimmed and uppercased. Repeated keys add to one list: with mseScopeList "aa;bb" and
	 * deviceScopeList "X>1;X>2" the result is {X=[AA, BB]}.
	 */
	public static HashMap<String, List<String>> getMSEToDeviceMapping(String mseScopeList, String deviceScopeList) {
		
		StringTokenizer mseticker = new StringTokenizer(mseScopeList, SEMI_COLON);
		StringTokenizer dticker = new StringTokenizer(deviceScopeList, SEMI_COLON);
		
		HashMap<String, List<String>> mseWiseMappingOfDevice = new HashMap<String, List<String>>();
		
		while(mseticker.hasMoreTokens()) {
			String child = dticker.nextToken();
			StringTokenizer cticker = new StringTokenizer(child, SCOPE_DELM);
			if(cticker.hasMoreTokens()){
				String mse = cticker.nextToken().trim();
				String dDevices = mseticker.nextToken().trim();
				List<String> dValue = mseWiseMappingOfDevice.get(mse);
				if(dValue !=null) {
					dValue.add(dDevices.toUpperCase());
					continue;
				}
				dValue = new ArrayList<String>();
				dValue.add(dDevices.toUpperCase());
				mseWiseMappingOfDevice.put(mse, dValue);
				
			}
		}
		
		return mseWiseMappingOfDevice;
	}


	/**
	 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in UTC. The formatter gets its own
	 * zero-offset zone, so the JVM default zone does not affect the result.
	 */
	public static String toUTCString(long milliesecs) {
		GregorianCalendar cal = new GregorianCalendar(
				new SimpleTimeZone(0, "GMT+0"));
		cal.setTimeInMillis(milliesecs);
		Date d = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(new SimpleTimeZone(0, "GMT+0"));
		return sdf.format(d);
	}

	/**
	 * Comma separated list
	 * 
	 * @param arrayList
	 * @return
	 */
	public static String listToString(List<String> arrayList) {

		// Each element is followed by a comma, and the last comma is then cut off: ["a","b"]
		// builds "a,b," and returns "a,b".
		StringBuffer sbuff = new StringBuffer();

		for (String element : arrayList) {
			sbuff.append(element);
			sbuff.append(COMMA);
		}

		// empty list has no trailing comma to strip
		if (sbuff.lastIndexOf(COMMA) < 0) {
			return "";
		}

		return sbuff.substring(0, sbuff.lastIndexOf(COMMA));

	}

	
    public enum scopeLevels {

    	
    	SCOPE_MSE,
    	
    	SCOPE_WLC,
    	
    	SCOPE_AP
    	
    }
    
    
	/**
	 * The boxed value that the query in getAllMseWithWips compares both columns against.
	 */
	private static final Integer integerWithValueOne = new Integer(1);
	
    /**
     * Text that is not a valid long, including null, comes back unchanged. A value of "0" gives
     * "-" through getFormattedDate.
     */
    public static String convertToWCSlocalTime(String timeInSec){
    	String wcsLocalTimeStr = null;
    	try{
       		wcsLocalTimeStr = getFormattedDate(Long.valueOf(timeInSec) * 1000);
    	}catch (NumberFormatException nfe) {
    		wcsLocalTimeStr = timeInSec;
		}
    	
    	return wcsLocalTimeStr;
    }
    
    /**
     * Expects a date and a time separated by whitespace, with the date split on "-" and the time
     * on ":". Any other number of whitespace tokens returns null.
     */
    public static String convertUtcTimeToWcsLocalTime(String timeUTCStr){
    	String wcsLocalTimeStr = null;
    	try{
    		StringTokenizer stringTokenizer = new StringTokenizer(timeUTCStr);

    		if(stringTokenizer.countTokens()==2){
    			
    			int year = -1;
    			int month = -1;
    			int day = -1;
    			int hour = -1;
    			int min = -1;
    			int sec = -1;

    			//0.parse date section
    			String dateStr = stringTokenizer.nextToken();
    			if(dateStr !=null){
    				StringTokenizer dateStringTokenizer = new StringTokenizer(dateStr, "-");
    				
    				if(dateStringTokenizer.countTokens()==3){
    					year = Integer.parseInt(dateStringTokenizer.nextToken());
    					month = Integer.parseInt(dateStringTokenizer.nextToken());
    					day = Integer.parseInt(dateStringTokenizer.nextToken());
    				}
    			}

    			//1.parse time section
    			String timeStr = stringTokenizer.nextToken();
    			if(timeStr != null){
    				StringTokenizer timeStringTokenizer = new StringTokenizer(timeStr,":");
    				
    				if(timeStringTokenizer.countTokens()==3){
    					hour = Integer.parseInt(timeStringTokenizer.nextToken());
    					min = Integer.parseInt(timeStringTokenizer.nextToken());
    					String ssmmm = timeStringTokenizer.nextToken();
    					// The seconds part must contain a "." (as in "ss.mmm"). Without one,
    					// substring gets -1 and throws, and the catch below logs it and returns
    					// null.
    					sec = Integer.parseInt(ssmmm.substring(0, ssmmm.indexOf(".")));
    				}
    			}
        		
    	    	GregorianCalendar cal = new GregorianCalendar(new SimpleTimeZone(0, "GMT+0"));
    	    	// Calendar months are zero-based, so the parsed month is reduced by one. The
    	    	// calendar is in UTC, so the result is the same instant shown in local format.
    	    	cal.set(year, month-1, day, hour, min, sec);
    	    	wcsLocalTimeStr = getFormattedDate(cal.getTimeInMillis());
    		}
    	    	
    	    	
    	    	
    	}catch (Throwable e) {
    		AesLogImpl.getInstance().info(AesLog.LOG_GENERAL,CLASS_NAME, ": convertToWCSlocalTime: ", e);
		}
    	
    	return wcsLocalTimeStr;
    }
    
    /**
     * Read from WcsLocaleUtil once at class initialization, and reused by every getFormattedDate
     * call.
     */
    private static Locale locale= WcsLocaleUtil.getInstance().getLocale();
    
    private static String dateFormat=WcsLocaleUtil.getInstance().getWcsDateFormat();

    public static String getFormattedDate(long time)
    {
    	// Zero is treated as no time and shown as "-".
    	if(time!=0) {
        Date d = new Date(time);
        // A new formatter on each call avoids sharing one SimpleDateFormat between threads. It
        // uses the JVM default time zone because none is set.
        SimpleDateFormat formatter = null;
        if (locale != null)
        	formatter = new SimpleDateFormat(dateFormat, locale);
        else
        	formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(d);
    	}
    	else
    		return "-";
    }
}
