/*
 * Runs accuracy tests for location servers. It registers the MAC addresses and known positions of
 * a test on each location-enabled server that is mapped to the test's floor and supports the tool.
 * Later it stops those debugs, downloads and merges the servers' zipped logs into a per-test
 * folder, passes them to the RfEng routine parse_accuracy_log, and stores the resulting computed
 * locations, error distances and accuracy figures. enableAccuracyDebug starts a test and schedules
 * an AccuracyEndTask at the test's end time; endAccuracyTest stops the debugs and calls
 * analyzeAccuracyTestResults, which fetches, parses, schedules the report and clears server logs,
 * in that order. A test is known to the servers and on disk by its name joined to its start time
 * with an underscore, and progress and failures are kept in the persisted test's status and
 * failure reason.
 */
package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientException;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.lorrono.common.util.ZipFileUtil;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.location.AesAccuracyDebug;
import com.lorrono.datamodel.location.AesAccuracyTest;
import com.lorrono.datamodel.ops.AesSystemLogs;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskException;
import com.cisco.common.task.TaskKey;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.rfeng.RfEng;
import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxStructArray;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.servicedomain.AccuracyTest;
import com.cisco.server.managedobjects.servicedomain.ActualLocation;
import com.cisco.server.managedobjects.servicedomain.ComputedLocation;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.task.ScheduleInfo;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MapService;
import com.cisco.server.util.ImageOperationUtil;
import com.cisco.server.util.task.AccuracyEndTask;
import com.cisco.server.util.task.ReportTask;
import com.cisco.server.util.task.ScheduleFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds only static helpers and no instance state; the persisted AccuracyTest, the task scheduler
 * and the files under aes.dir/location/accuracy carry all state from one call to the next.
 */
public class AccuracyTestHelper {
	private static final int ACC_REPORT_DELAY = 2; // delay in seconds before the report task runs
	/**
	 * Target error in meters, passed as a double to makeParseAccuracyLogInput as the accuracy
	 * threshold for parse_accuracy_log.
	 */
	public static final int TARGET_ACCURACY_METERS = 10;
	/**
	 * Status values that updateAccuracyTestStatus writes to AccuracyTest; checkIfPartOfAnotherTest
	 * treats STATUS_START and STATUS_REGULAR as a test that still owns its MAC addresses.
	 */
	public static final int STATUS_REGULAR=1;
	public static final int STATUS_START=2;
	public static final int STATUS_STOP=3;
	public static final int STATUS_INACTIVE=4;
	/**
	 * TEST_STATUS_IDLE is the status that analyzeAccuracyTestResults writes once every step of a
	 * test has finished.
	 */
	public static final int TEST_STATUS_IDLE = 0;
	public static final int TEST_STATUS_SCHEDULED = 0;
	public static final int TEST_STATUS_RUNNING = 0;
	public static final int TEST_STATUS_FAILED = 0;
	/**
	 * Version codes sent to location servers through AesAccuracyTest.setVersion; 0 is also the
	 * fallback when the WCS version cannot be read or a server is older than 5.2.0.0.
	 */
	private static final int WCS_VERSION_FRANCISCAN_ACCURACY_TEST = 0;
	private static final int WCS_VERSION_GRGICHHILLS_ACCURACY_TEST = 1;
	private static final int LBS_VERSION_FRANCISCAN_ACCURACY_TEST = 0;
	private static final int LBS_VERSION_GRGICHHILLS_ACCURACY_TEST = 1;

	/*
	 * Enable the accuracy debug for a single actual location on all the location servers
	 * which have the floor of its accuracy test.
	 */
	public static boolean enableAccuracyDebugOD(ActualLocation actualLocation, boolean startTest) {
		// Wraps the single location in a list so it can use the shared addAccuracyDebugs path. The
		// test is set to STATUS_START before the debugs are added, whatever addAccuracyDebugs then
		// returns.
		List actualLocations = new ArrayList();
		actualLocations.add(actualLocation);
		updateAccuracyTestStatus(actualLocation.getAssociatedTest().getTestName(), STATUS_START, null);
		// The floor id comes from the location's own test, and startTest decides whether the
		// servers are also told to start the test or only receive the new MAC debug.
		return addAccuracyDebugs(actualLocations, actualLocation.getAssociatedTest().getAssociatedFloor().getObjectId(), actualLocation.getAssociatedTest(), startTest);
	}

	/**
	 * For each mapping of floor sdId to a location server, builds one AesAccuracyDebug per actual
	 * location, optionally starts the test on that server, registers the debugs and makes sure the
	 * local logs folder exists. An error on one server is logged and the loop moves on. It returns
	 * false only when every entry is skipped at the location-enabled or tool-support check; any
	 * server that reaches the end of the loop body makes it true, even if its start or add calls
	 * failed.
	 */
	public static boolean addAccuracyDebugs(List actualLocations, long sdId, AccuracyTest accuracyTest, boolean startTest) {
		AesClient client = null;
		int i = 0;
		boolean accuracyDebugStarted = false;
		// The cast requires getAesEntriesFromNMSKey to return an ArrayList. Each entry's aes
		// object id is used below as the floor id on that server.
		ArrayList<AesEntry> entryList = (ArrayList<AesEntry>) MapperService.getInstance().getAesEntriesFromNMSKey(sdId);
		// lowest accuracy tool version supported by the location servers
		int locsVersion = decideVersionForAccuracyToolBasedOnLBSVersion(entryList);
		for (AesEntry entry : entryList) {
			ServerEngine server = LocationService.getInstance().getServerEngineByName(entry.getServerName());
			// Servers without location enabled get neither the start request nor the debugs, and
			// they do not count toward the return value.
			if (!MseServiceHelper.isLocationEnabled(server)) {
				continue;
			}
			// The list is rebuilt for each server because each debug carries that server's own
			// floor id.
			List aesAccuracyDebugList = new ArrayList();
			long aesId = entry.getAesObjectId();
			for (i = 0; i < actualLocations.size(); i++) {
				ActualLocation actualLocation = (ActualLocation) actualLocations.get(i);                
				AesAccuracyDebug accuracyDebug = new AesAccuracyDebug();
				accuracyDebug.setMacAddress(actualLocation.getMacAddress());
				// Positions are stored in meters and sent in feet at 3.28084 feet per meter, so x
				// = 10 m is sent as about 32.81.
				accuracyDebug.setX(actualLocation.getLocationX()*3.28084F);
				accuracyDebug.setY(actualLocation.getLocationY()*3.28084F);
				accuracyDebug.setFloorId(aesId);
				// The test key sent to servers is the name, an underscore and fromTime; for
				// example, test "lobby" with fromTime 1000 becomes "lobby_1000". The same key
				// names the local folder and is used to stop, fetch and delete logs.
				accuracyDebug.setAccuracyTest(accuracyTest.getTestName() + "_" + accuracyTest.getFromTime());				
				aesAccuracyDebugList.add(accuracyDebug);
			}

			try {
				// Any exception from here to the end of the try is caught for this server only, so
				// one failing server does not stop the others.
				client = AesClientHelper.getInstance().getAesClientByServerName(entry.getServerName());
				if (!isAccuracyToolSupported(entry.getServerName())){
					continue;
				}

				if (startTest){
					// The same name_fromTime key; the '_' char concatenates to the same text as
					// the "_" string used elsewhere.
					AesAccuracyTest aesAccuracyTest = new AesAccuracyTest(accuracyTest.getTestName() +'_'+accuracyTest.getFromTime());
					aesAccuracyTest.setLocServer(entry.getServerName());
					// decide which Version to send when sending AesAccuracyTest Object to LBS.
					// If the LBS version is less than WCS version, then send the LBS Version back to it.
					int wcsVersion = decideVersionForAccuracyToolBasedOnWCSVersion();
					if (wcsVersion <= locsVersion)
						aesAccuracyTest.setVersion(wcsVersion);
					else
						aesAccuracyTest.setVersion(locsVersion);
					// A failed start is only logged; the debugs are still added below.
					try{
						AesResult aesResult = client.getClientLocationAdminImpl().startAccuracyTest(aesAccuracyTest);
						if (aesResult == null || !aesResult.getResult() ){
							AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Failed to start accuracy test:" + accuracyTest.getTestName() +" on MSE:"+entry.getServerName());
						}
					}
					catch(Exception e){
						AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Failed to start accuracy test:" + accuracyTest.getTestName() +" on MSE:"+entry.getServerName());
					}
				}

				// All debugs for this server go in one call, and a null or false result is only
				// traced.
				AesResult result = client.getClientLocationAdminImpl().addAccuracyDebugAll(aesAccuracyDebugList);    	
				if (result == null || result.getResult() == false ) {
					AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, entry.getServerName(), "Accuracy Tool - Error when creating Accuracy MAC Debug Entries on MSE");
				}            				
			} catch (ServerEngineUnreachableException e) {
				AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - MSE Unreachable:", entry.getServerName());
			} catch (Exception e) { 	            		
				AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to enable debugs for test:" + accuracyTest.getTestName());
			}
			// Reached after a caught exception as well, so this message and the return value do
			// not show whether the calls above succeeded.
			AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, "Accuracy Tool - Accuracy Test started on MSE:" + entry.getServerName());
			accuracyDebugStarted = true;

			StringBuilder logsLocation;    	

			// Get the Accuracy Test Location
			logsLocation = new StringBuilder(getAccuracyTestBaseDir(accuracyTest.getTestName() + "_" + accuracyTest.getFromTime()));
			logsLocation.append(File.separator);
			logsLocation.append("logs");

			File tmpDir = new File(logsLocation.toString());
			if (!tmpDir.exists()){
				tmpDir.mkdirs();
			}    					
		}
		return accuracyDebugStarted;
	}

	private static int decideVersionForAccuracyToolBasedOnLBSVersion(ArrayList<AesEntry> entryList) {
		int wcsDefaultVersion = LBS_VERSION_GRGICHHILLS_ACCURACY_TEST;
		for (AesEntry entry : entryList){
			ServerEngine server = LocationService.getInstance().getServerEngineByName(entry.getServerName());
			if (server != null && locationServerPriorToGrgich(server.getVersion())){
				wcsDefaultVersion = LBS_VERSION_FRANCISCAN_ACCURACY_TEST;
				break;
			}
		}
		return wcsDefaultVersion;
	}

	/**
	 * Starts a stored test by name. It registers all the test's actual locations with startTest
	 * set, marks the test STATUS_START, and schedules a one-time AccuracyEndTask at the test's
	 * toTime so the end runs without a caller. A failed lookup marks STATUS_STOP and rethrows; a
	 * failed registration marks STATUS_STOP and returns false without scheduling anything.
	 */
	public static boolean enableAccuracyDebug(String accuracyTestName, String userName) throws Exception {
		AccuracyTest accuracyTest = null;
		int i = 0;
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Start enableAccuracyDebug method");
		Properties properties = new Properties();
		properties.setProperty("testName", accuracyTestName);
		try{
			accuracyTest = (AccuracyTest) ConfigurationService.getInstance().getObjectByKeyProperties(AccuracyTest.class.getSimpleName(), properties);
		}catch(Exception e){
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - enableAccuracyDebug - Failed to find accuracy Test:" + accuracyTestName);
			updateAccuracyTestStatus(accuracyTestName, STATUS_STOP, "Failed to Find Accuracy Test");
			throw e;
		}

		// False here means no mapped server passed both the location-enabled and tool-support
		// checks in addAccuracyDebugs.
		if (!addAccuracyDebugs(accuracyTest.getActualLocations(), accuracyTest.getAssociatedFloor().getObjectId(), accuracyTest, true) ){
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Accuracy Tool - enableAccuracyDebug - Failed to set MAC Debug Entries on MSE");
			updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_STOP, "MSE(s) unreachable/does not support Accuracy Tool or selected MAC are already part of another test");
			return false;
		}

		updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_START, null);
		//Schedule AT End Task.
		//Task name = testName.
		ScheduleFactory factory = ScheduleFactory.getInstance();
		// Recurrence mode 0, interval 0 and end time -1 build the same one-time schedule that
		// scheduleAccuracyReport creates, here starting at the test's end time.
		ScheduleInfo scheduleInfo = new ScheduleInfo();
		scheduleInfo.setRecurrenceMode(0);
		scheduleInfo.setStartTime(accuracyTest.getToTime());
		scheduleInfo.setEndTime(-1);
		scheduleInfo.setInterval(0);
		AccuracyEndTask accuracyEndTask = new AccuracyEndTask(accuracyTest.getTestName());
		// The user name is stored as the task's partition name.
		accuracyEndTask.setPartitionName(userName);
		Schedule schedule = factory.createSchedule(scheduleInfo);
		// The key is the test name plus the task class, so there is one end task per test name;
		// starting the same test again replaces its schedule instead of adding a second task.
		TaskKey taskKey = new TaskKey(accuracyTest.getTestName(), AccuracyEndTask.class);
		boolean existTask = false;
		// A failing lookup is treated as no existing task, so a new schedule is tried.
		try{
			if(TaskScheduler.getInstance().getTask(taskKey) != null)
				existTask = true;
		} catch(Exception e){
			existTask = false;
		}
		if(existTask){      
			TaskScheduler.getInstance().reschedule(accuracyEndTask, schedule, true, true);      
		} else{
			TaskScheduler.getInstance().schedule(accuracyEndTask, schedule, true, true);
		}
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - End enableAccuracyDebug method");
		return true;
	}

	/*
	 * Update the Accuracy Test Status
	 */

	public static void updateAccuracyTestStatus(String accuracyTestName, int status, String failureMsg){
		// Looks the test up by name. If it is missing, the error is only logged and nothing is
		// updated, so callers cannot tell that the status was not stored.
		AccuracyTest accuracyTest = null;
		Properties properties = new Properties();
		properties.setProperty("testName", accuracyTestName);
		try{
			accuracyTest = (AccuracyTest) ConfigurationService.getInstance().getObjectByKeyProperties(AccuracyTest.class.getSimpleName(), properties);

		}catch(Exception e){
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "AccuracyTool - updateAccuracyTestStatus - Failed to find accuracy Test:" + accuracyTestName);
			return;
		}
		accuracyTest.setStatus(status);
		// Callers must pass a non-null failureMsg with STATUS_STOP because its length is read; any
		// other status leaves the stored reason unchanged.
		if (status == STATUS_STOP){
			// Messages longer than 120 characters are cut to their first 119; for example, a
			// 150-character reason is stored as 119 characters.
			if (failureMsg.length() > 120)
				failureMsg = failureMsg.substring(0, 119);
			accuracyTest.setReasonForFailure(failureMsg);
		}
		// A failed save is logged and not thrown.
		try{
			ConfigurationService.getInstance().updateObject(accuracyTest);
		}catch(Exception e){
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - updateAccuracyTestStatus - Failed to upate Status for:" + accuracyTest.getTestName());
		}
	}


	/**
	 * Stops the test's debugs on every mapped server that is location-enabled and supports the
	 * tool, then analyses the results. Only unreachable-server and client exceptions are caught
	 * per server; any other exception from the loop ends the method before analysis.
	 */
	public static boolean endAccuracyTest(String accuracyTestName, String partitionName) throws Exception{
		AccuracyTest accuracyTest = null;
		List<AesEntry> aesEntryList = null;
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Start endAccuracyTest method");
		Properties properties = new Properties();
		properties.setProperty("testName", accuracyTestName);
		try{
			// A missing test is rethrown without any status change, unlike in enableAccuracyDebug.
			accuracyTest = (AccuracyTest) ConfigurationService.getInstance().getObjectByKeyProperties(AccuracyTest.class.getSimpleName(), properties);
		}catch(Exception e){
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "AccuracyTool - endAccuracyTest - Failed to find accuracy Test:" + accuracyTestName);
			throw e;
		}
		aesEntryList = (List<AesEntry>) MapperService.getInstance().getAesEntriesFromNMSKey(accuracyTest.getAssociatedFloor().getObjectId());
		for ( AesEntry entry : aesEntryList) {
			try {
				ServerEngine server = LocationService.getInstance().getServerEngineByName(entry.getServerName());
				if (!MseServiceHelper.isLocationEnabled(server)){
					continue;
				}   

				if (!isAccuracyToolSupported(entry.getServerName())){
					continue;
				}

				AesAccuracyTest aesAccuracyTest = new AesAccuracyTest(accuracyTest.getTestName() +'_'+accuracyTest.getFromTime());
				// Unlike the start request, the stop request carries only the WCS-based version,
				// not the lower of it and the servers' version.
				aesAccuracyTest.setVersion(decideVersionForAccuracyToolBasedOnWCSVersion());
				AesClient client = AesClientHelper.getInstance().getAesClientByServerName(entry.getServerName());
				AesResult result = client.getClientLocationAdminImpl().stopAccuracyTestDebug(aesAccuracyTest);
				if (result == null || result.getResult() == false ) {
					AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, entry.getServerName(), "Accuracy Tool - Error when stopping Accuracy MAC Debug Entries on MSE");
				}                    		
			} catch (ServerEngineUnreachableException e) {
				AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - MSE Unreachable:", entry.getServerName());
			} catch (AesClientException ae) { 	            		
				AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - Exception occured while trying to stop accuracy debug:", entry.getServerName());
			}			
		}                

		return analyzeAccuracyTestResults(accuracyTest, partitionName);
	}	

	/* 
	 * Parse the logs and analyse the actual vs computed
	 * - Get the logs
	 * - parse the logs and update the actual, computed and errordistance in the AT DO
	 * - schedule the report for regular tests
	 * - clear the logs on the MSEs
	 */
	public static boolean analyzeAccuracyTestResults(AccuracyTest accuracyTest, String partitionName) throws Exception{
		// Each step that fails sets STATUS_STOP with its own reason and returns false before the
		// later steps run. As a result, server logs are cleared only after parsing succeeded and,
		// for regular tests, after the report was scheduled.
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Start analyzeAccuracyTestResults method");

		// Fetching also sets the test's version flags, which parseAccuracyLogs reads, so this step
		// must come first.
		if (!getAccuracyLogFiles(accuracyTest)){
			updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_STOP, "MSE(s) Unreachable or Unable to fetch/unzip Accuracy logs from LBS");
			return false;
		}

		if (!parseAccuracyLogs(accuracyTest)){
			updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_STOP, "Unable to parse Accuracy logs");
			return false;
		}
		// Type 0 is a regular test; tests of any other type are parsed and stored but get no
		// report.
		if (accuracyTest.getType() == 0){  // Schedule the report task only for regular tests
			if ( ! scheduleAccuracyReport(accuracyTest, partitionName)){
				updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_STOP, "Unable to schedule Accuracy Report generation");
				return false;
			}
		}

		//Clear the logs from MSE 

		clearAccuracyLogFiles(accuracyTest);
		// Errors during server-side cleanup are only logged, and the test then returns to
		// TEST_STATUS_IDLE.
		updateAccuracyTestStatus(accuracyTest.getTestName(), TEST_STATUS_IDLE, null);    	
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - End analyzeAccuracyTestResults method");
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - End endAccuracyTest method");
		return true;					
	}


	/**
	 * Runs parse_accuracy_log over the merged logs folder and turns its output into
	 * ComputedLocation rows under the matching ActualLocation, plus accuracy90 per location and
	 * the test's overall accuracy. The logs folder must exist and hold at least one file. Output
	 * rows are treated as grouped: consecutive rows with the same MAC (and, for test point tests,
	 * the same whole-number position) belong to one actual location, and their computed locations
	 * are saved when the group changes and after the last row.
	 */
	private static boolean parseAccuracyLogs(AccuracyTest accuracyTest) throws Exception{

		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Start parseAccuracyLogs method");
		// The same name_fromTime folder that addAccuracyDebugs created, validated again by
		// getAccuracyTestBaseDir.
		String acctBaseDirString = getAccuracyTestBaseDir(accuracyTest.getTestName() +"_"+ accuracyTest.getFromTime());
		File acctLogsFile = new File(acctBaseDirString+File.separator + "logs");
		if (!acctLogsFile.exists()){
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to find log files to parse: ", accuracyTest.getTestName());
			return false;
		}
		else{
			//Check if files available
			String tmp[] = acctLogsFile.list();
			if (tmp == null || tmp.length == 0){
				AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - 0 log files to parse: ", accuracyTest.getTestName());
				return false;				
			}
		}

		String acctImgFolderString = acctBaseDirString + File.separator + "images";
		File acctImgFile = new File(acctImgFolderString);
		// mkdir creates only the last level; the base folder already exists because the logs
		// folder inside it was found above.
		if (!acctImgFile.exists()){
			acctImgFile.mkdir();
		}
		ServiceDomain floor = accuracyTest.getAssociatedFloor();

		boolean use_map = false;
		String map_path = null;

		// For regular tests on a floor with a user-entered image, the image under aes.dir/webacs
		// is passed as a map. Other tests and floors pass a null path with the map flag set to 0.
		if (accuracyTest.getType() == 0){  //Accuracy: only if REGULAR type

			if ((floor.getUserEnteredImageName() != null) && (floor.getUserEnteredImageName().length() > 0)) {
				use_map = true;

				/* now add imageurl */
				map_path = System.getProperty("aes.dir") +
				File.separator + "webacs" + floor.getImageName();

				// Images that are not JPEG are converted into the test's images folder. For an
				// image name ending "/maps/floor1.png", the copy is images/floor1_tojpg.jpg and
				// map_path points to it.
				if(!map_path.endsWith(".jpg")) {
					String filename = floor.getImageName().substring(
							floor.getImageName().lastIndexOf("/") + 1, 
							floor.getImageName().lastIndexOf("."));

					String jpegFileName =  filename + "_tojpg.jpg";
					String jpegFilePath = acctBaseDirString + File.separator + "images" + File.separator + jpegFileName;
					ImageOperationUtil.getInstance().convertImageToJPEG(map_path, jpegFilePath);
					map_path = jpegFilePath;                    	
				}
			}

		}

		int wcsVersionToSendToLBS = decideVersionForAccuracyToolBasedOnLBSVersion(accuracyTest);
		MxArray returnArgs[] = null;
		MxStructArray inArgs = null;
		try {
			// The inputs are the base folder, the 10 m target, the map path, the floor width and
			// length, the map flag and the version code.
			inArgs = RfEng.getInstance().makeParseAccuracyLogInput(acctBaseDirString, 
					(double)TARGET_ACCURACY_METERS, 
					map_path,
					new double[]{floor.getWidth(), floor.getLength()}, 
					use_map?1:0,
					wcsVersionToSendToLBS);
		} catch (MatlabIfException me) {
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - Exception preparing input for matlab call:", accuracyTest.getTestName());
			updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_STOP, "Unable to parse Accuracy logs");
			throw new InternalException("COMMON-1", me); 	   		   		
		}


		try {
			// Any failure of the call is logged, marks STATUS_STOP and is rethrown as
			// InternalException, so analyzeAccuracyTestResults never gets false for this case.
			returnArgs = RfEng.getInstance().callMatlabFunction( "parse_accuracy_log", inArgs);
		} catch(MatlabIfException me) {
			MapService.getInstance().logMatlabException(me);
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - Exception from parse_accuracy_log call", accuracyTest.getTestName());
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, me.getStackTrace().toString());
			updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_STOP, "Matlab Exception when parsing Accuracy logs");
			throw new InternalException("COMMON-1", me);
		}	   		

		// The optional status field holds messages as cells, and each one is traced.
		MxArray rslt = returnArgs[0].mxGetField(0, "status");

		if(rslt != null) {
			for(int i=0; i<rslt.mxGetLinearSize(); i++) {
				String str = rslt.mxGetCell(i).toString();
				AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Accuracy Tool - ", str);
			}
		}


		// All per-row arrays are read from the first struct element. A missing field raises an
		// exception that is caught at the end of this block, marks STATUS_STOP and is rethrown.
		try {
			MxArray mac, name;
			double x[], y[], ax[], ay[], fid[], wt[];
			double mseerror[];
			double metric[];
			double accuracy_percentage;
			double accuracy90[];
			MxArray mac90;

			mac = returnArgs[0].mxGetField(0, "MAC");
			x = returnArgs[0].mxGetField(0, "X").mxGetPr();
			y = returnArgs[0].mxGetField(0, "Y").mxGetPr();
			ax = returnArgs[0].mxGetField(0, "AX").mxGetPr();
			ay = returnArgs[0].mxGetField(0, "AY").mxGetPr();
			fid = returnArgs[0].mxGetField(0, "FID").mxGetPr();
			wt = returnArgs[0].mxGetField(0, "alys_wt").mxGetPr();
			MxArray ts = returnArgs[0].mxGetField(0, "time");

			name = returnArgs[0].mxGetField(0, "LS_name");

			mseerror = returnArgs[0].mxGetField(0, "alys_MSE").mxGetPr();
			metric = returnArgs[0].mxGetField(0, "dstatus").mxGetPr();

			accuracy90 = returnArgs[0].mxGetField(0, "alys_MSE90").mxGetPr();
			mac90 = returnArgs[0].mxGetField(0, "alys_MSE90MAC");

			//Convert all the coordinates to meters to persist

			for (int count = 0 ; count < mac.mxGetLinearSize(); count ++ ){
				// The routine returns feet, and each value is multiplied by about 0.3048 meters
				// per foot before storing; for example, 32.81 ft becomes 10.0 m. The loop needs X,
				// Y, AX, AY and alys_MSE to have at least as many entries as MAC.
				ax[count] = ax[count]*0.30480000376701355;
				ay[count] = ay[count]*0.30480000376701355;
				x[count] = x[count]* 0.30480000376701355;
				y[count] = y[count]* 0.30480000376701355;
				mseerror[count] = mseerror[count]* 0.30480000376701355;
			}
			//Accuracy90 also in feet
			for (int count = 0; count < accuracy90.length ; count++){
				// alys_MSE90 may differ in length from MAC, so it is converted over its own
				// length.
				accuracy90[count] = accuracy90[count]* 0.30480000376701355;
			}

			//Build a hashtable for mac to accuracy90
			HashMap macAccuracy = new HashMap();

			// Pairs alys_MSE90MAC cells with alys_MSE90 values by index. MAC cells beyond the end
			// of the value array are ignored, and a repeated MAC keeps its last value.
			if (mac90 != null){

				for (int i = 0 ; i< mac90.mxGetLinearSize(); i++){
					String macAddress = mac90.mxGetCell(i).toString();
					if (i < accuracy90.length)
						macAccuracy.put(macAddress, new Double(accuracy90[i]));
				}
			}    	

			//Loop through the arrays and create/update the AccuracyTest Object
			ActualLocation myActualLoc = null;
			// Computed locations wait here until their actual location is known and their group
			// ends.
			ArrayList compLocList = new ArrayList();

			for (int count = 0; count < mac.mxGetLinearSize(); count++) {
				String macAddress =mac.mxGetCell(count).toString();
				// dstatus for this row, truncated to int; the value 4 is handled below as having
				// no location info.
				int metricInt = (int)metric[count];
				boolean addComp = false;

				// A new group starts on the first row or when the MAC differs from the current
				// actual location's MAC. In test point tests (type 1) one MAC may be reused at
				// several points, so a change in the whole-number AX/AY also starts a new group.
				if ( ((myActualLoc == null) || (!(myActualLoc.getMacAddress()).equals(macAddress))))
				{ //Create a new actual location
					addComp = true;
				}
				else if ( accuracyTest.getType() == 1 ) //test point: a new actual location starts when the coordinates change
				{
					// Both sides are truncated, so 12.7 and 12.2 count as the same point 12, while
					// 12.9 and 13.1 do not.
					int macX_i = (int)myActualLoc.getLocationX();
					int macY_i = (int)myActualLoc.getLocationY();
					int nmsX_i = (int)ax[count];
					int nmsY_i = (int)ay[count];
					if( (macX_i != nmsX_i) || (macY_i != nmsY_i) ) {
						addComp = true;
					}
				} 

				if ( addComp == true) {
					// Flushes the previous group. If the previous lookup found no actual location,
					// myActualLoc is null and the waiting computed locations are dropped by the
					// clear below.
					if (myActualLoc != null && compLocList.size() > 0){
						for (int i = 0; i < compLocList.size() ; i++ ){
							ComputedLocation comploc = (ComputedLocation)compLocList.get(i);
							try{
								// Each computed location is added as a child of the actual
								// location's object id; a failure skips only that one row.
								ConfigurationService.getInstance().addObject(myActualLoc.getObjectId(), comploc);
							}catch(Exception e){
								AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - parseAccuracyLogs - Failed to add computed location for this Mac:" + comploc.getMacAddress() +" at x,y:"+ comploc.getComputedX() +","+comploc.getComputedY() + " associated test:" + accuracyTest.getTestName());
							}
						}

						String prevMacAddress = myActualLoc.getMacAddress();
						// accuracy90 is stored only when it is finite; an infinite or NaN value
						// leaves the stored value unchanged.
						if (macAccuracy.containsKey(prevMacAddress)){
							float accuracyVal = ((Double)macAccuracy.get(prevMacAddress)).floatValue();
							if (!Float.isInfinite(accuracyVal) && !Float.isNaN(accuracyVal)){
								myActualLoc.setAccuracy90(((Double)macAccuracy.get(prevMacAddress)).floatValue());
								// An exception here is not caught locally and ends the whole parse
								// through the outer catch.
								ConfigurationService.getInstance().updateObject(myActualLoc);
							}
						}
					}

					// The lookup by MAC returns actual locations from every test, so the match
					// must also check the test name. If nothing matches, an error is logged and
					// myActualLoc is cleared.
					QueryCriteria queryActualLocation = new QueryCriteria(ActualLocation.class)
					.setExpression(Exprs.andList(new Expression[]{Exprs.eq(
							"macAddress", macAddress)}));
					// The query matches on MAC only. The loop keeps the first candidate from this
					// test, and in test point tests the first one whose whole-number position
					// equals the row's AX/AY.
					List actualLocationList = ConfigurationService.getInstance().getObjectsByQuery(queryActualLocation);
					int actualLocationCount = 0;
					for (; actualLocationCount < actualLocationList.size();
					actualLocationCount++) {
						ActualLocation candidateLoc = (ActualLocation) actualLocationList.get(actualLocationCount);
						if (candidateLoc.getAssociatedTest().getTestName().equals
								(accuracyTest.getTestName())){
							if( accuracyTest.getType() != 1 )
								break; //Test points may share a MAC, so they must also match the coordinates
							else
							{
								int dbX  = (int)candidateLoc.getLocationX();
								int dbY  = (int)candidateLoc.getLocationY();
								int mapX = (int)ax[count];
								int mapY = (int)ay[count];
								//Break only if they matched
								if ( (dbX == mapX) && (dbY == mapY) )
								{
									break;
								}
							} 
						}
					}
					// The index stays below the list size only when a break found a match.
					if (actualLocationCount < actualLocationList.size() ){
						myActualLoc = (ActualLocation) actualLocationList.get(actualLocationCount);
					}else{
						AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - parseAccuracyLogs - Failed to find actual location for this Mac:" + macAddress + " associated test:" + accuracyTest.getTestName());
						myActualLoc = null;
					}
					// Cleared for every new group, including after a failed lookup.
					compLocList.clear();
				}

				//Create a Computed Location Object
				ComputedLocation comploc = new ComputedLocation();
				// Every row builds a computed location, but it is kept only if its location server
				// is known.
				comploc.setMacAddress(macAddress);
				comploc.setComputedX((float)x[count]);
				comploc.setComputedY((float)y[count]);                    	
				comploc.setAnalysisWt((float)wt[count]);
				String loc_server_name = name.mxGetCell(count).toString();
				if(loc_server_name != null ) {
					ServerEngine ls = LocationService.getInstance().getServerEngineByName(loc_server_name);
					if( ls != null ) {
						// FID is the server's own floor id; it is mapped back to this system's key
						// so it can be compared with the test's floor.
						comploc.setComputedSdId(MapperService.getInstance().getNMSKeyFromServerObject(ls.getServerName(), "AesFloor", (long)fid[count]));
						// Error distance rules: a different floor gives 100, dstatus 4 gives 0,
						// otherwise the converted alys_MSE. For example, alys_MSE of 16.4 ft on
						// the right floor with dstatus 1 stores about 5.0.
						if(accuracyTest.getAssociatedFloor().getObjectId() != comploc.getComputedSdId()) {
							// in this case the location is computed for THE SAME mac but on a different floor or building 
							comploc.setErrorDistance(100.0F); //if the floor id does not match, then, use max distance
						}
						else if (metricInt == 4){
							comploc.setErrorDistance(0.0F);   // no location info: error distance 0
						}
						else{
							comploc.setErrorDistance((float)mseerror[count]);
						}
						String tsStr = ts.mxGetCell(count).toString();
						// The time cell is parsed with the fixed pattern EEE MMM dd HH:mm:ss zzz
						// yyyy in US locale, so English day and month names are needed; a parse
						// failure aborts the whole parse through the outer catch.
						SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
						// Subtracts the server's clock offset: for a server 2000 ms ahead, a log
						// time t is stored as t - 2000, which places the sample on this system's
						// clock.
						comploc.setComputedTime(dateFormat.parse(tsStr).getTime() - ls.getMillisAheadOfNms());
						compLocList.add(comploc); // Add Computed location to the list which will be added to DB when the Actual location changes
					}
					else{
						AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - parseAccuracyLogs - skipping computed location");
						AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - parseAccuracyLogs - could not find location server:" +  loc_server_name + " for test,MAC,x,y:"+accuracyTest.getTestName(), macAddress, ax[count], ay[count]);		
					}
				}
				else{
					AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - parseAccuracyLogs - skipping computed location");
					AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - parseAccuracyLogs - location server name is empty for this test,MAC,x,y:"+accuracyTest.getTestName(), macAddress, ax[count], ay[count]);
				}

				//At the last Iteration of the loop, Add all the Computed Locations and update the Actual location
				if (count == mac.mxGetLinearSize()-1){
					// The last row flushes the current group, using the current row's MAC, which
					// is the MAC of that group.
					if (myActualLoc != null && compLocList.size() > 0){
						for (int i = 0; i < compLocList.size() ; i++ ){
							ComputedLocation comploc1 = (ComputedLocation)compLocList.get(i);
							try{
								ConfigurationService.getInstance().addObject(myActualLoc.getObjectId(), comploc1);
							}catch(Exception e){
								AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - parseAccuracyLogs - Failed to add computed location for this Mac:" + comploc1.getMacAddress() +" at x,y:"+ comploc1.getComputedX() +","+comploc1.getComputedY() + " associated test:" + accuracyTest.getTestName());
							}
						}
						if (macAccuracy.containsKey(macAddress)){
							float accuracyVal = ((Double)macAccuracy.get(macAddress)).floatValue();
							if (!Float.isInfinite(accuracyVal) && ! Float.isNaN(accuracyVal)){
								myActualLoc.setAccuracy90(((Double)macAccuracy.get(macAddress)).floatValue());
								ConfigurationService.getInstance().updateObject(myActualLoc);
							}
						}						
					}
				}    			
			}           	

			// A missing or empty overall accuracy returns false without an exception, and
			// analyzeAccuracyTestResults reports that as a parse failure; computed locations saved
			// above stay stored.
			MxArray accuracyMxArray = returnArgs[0].mxGetField(0, "accuracy_percentage");
			if (accuracyMxArray == null || accuracyMxArray.mxGetLinearSize() == 0){
				AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to find accuracy for test:" + accuracyTest.getTestName()+". Possible Reasons: All elements are inactive during scheduled period.");
				return false;
			}
			accuracy_percentage = accuracyMxArray.mxGetDoubleScalar();
			// The overall percentage is stored exactly as the routine returned it.
			accuracyTest.setAccuracy(accuracy_percentage);
			ConfigurationService.getInstance().updateObject(accuracyTest);			    		

		}        	        
		catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - Exception while grabbing output data from matlab call for", accuracyTest.getTestName());
			updateAccuracyTestStatus(accuracyTest.getTestName(), STATUS_STOP, "Unable to parse Accuracy logs");
			throw new InternalException("COMMON-1", e); 	   		   		   			
		}   			
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - End parseAccuracyLogs method");
		return true;
	}

	/**
	 * Schedules a one-time ReportTask, two seconds from now, for the report settings named after
	 * the test. It returns false without scheduling when no actual location has a computed
	 * location, when no settings match, or when the partition cannot be found.
	 */
	private static boolean scheduleAccuracyReport(AccuracyTest accuracyTest, String partitionName) throws InternalException, TaskException{
		if (!AccuracylocationsExist(accuracyTest)){
			return false;
		}

		// Creating a one-time ScheduleInfo that starts shortly
		ScheduleFactory factory = ScheduleFactory.getInstance();
		ScheduleInfo scheduleInfo = new ScheduleInfo();
		scheduleInfo.setRecurrenceMode(0);
		// ACC_REPORT_DELAY is in seconds, so 2 * 1000 = 2000 ms are added to the current time.
		scheduleInfo.setStartTime(System.currentTimeMillis() + (ACC_REPORT_DELAY * 1000));
		scheduleInfo.setEndTime(-1);
		scheduleInfo.setInterval(0);
		Schedule schedule = factory.createSchedule(scheduleInfo);

		QueryCriteria queryCriteria = new QueryCriteria(ReportSettings.class).
		setExpression(Exprs.eq("settingName", accuracyTest.getTestName()));
		List reportSettingsList = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
		if (reportSettingsList == null || reportSettingsList.isEmpty()) {
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - endAccuracyTest - get ReportSettings failed");
			return false;
		}    	
		// Only the first matching settings object is used.
		ReportSettings currentSettings = (ReportSettings) reportSettingsList.get(0);
		ReportTask task;
		try{
			task = new ReportTask(currentSettings, partitionName);
		}catch( ObjectNotFoundException e){
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - scheduleAccuracyReport - Failed to find partitionName:"+partitionName+" for test:"+ accuracyTest.getTestName());
			return false;
		}
		// The delivery options are copied from the test onto the task.
		task.setDestType(accuracyTest.getDestType());
		task.setExportMode(accuracyTest.getExportMode());
		task.setEmailAddr(accuracyTest.getEmailAddr());
		// Keyed by settings name and task class, so running a test again reschedules the same
		// report task.
		TaskKey key = new TaskKey(currentSettings.getSettingName(), ReportTask.class);
		boolean existTask = false;
		try{
			if(TaskScheduler.getInstance().getTask(key) != null)
				existTask = true;
		} catch(Exception e){
			existTask = false;
		}
		if(existTask){
			TaskScheduler.getInstance().reschedule(task, schedule, true, true);
		} else{
			TaskScheduler.getInstance().schedule(task, schedule, true, true);
		}
		return true;
	}

	/**
	 * Builds the name_fromTime key and clears the server logs. It always returns true because the
	 * inner method reports errors only by logging.
	 */
	private static boolean clearAccuracyLogFiles(AccuracyTest accuracyTest){
		clearAccuracyLogFiles(accuracyTest.getTestName() +"_"+accuracyTest.getFromTime(), accuracyTest.getAssociatedFloor().getObjectId());
		return true;		
	}

	/**
	 * Asks each mapped server that is location-enabled and supports the tool to delete its debug
	 * files for the given key; a failure on one server is logged and the loop continues.
	 */
	public static void clearAccuracyLogFiles(String testNameTime, long sdId){
		AesClient client = null;
		List<AesEntry> aesEntryList = (List<AesEntry>) MapperService.getInstance().getAesEntriesFromNMSKey(sdId);
		for ( AesEntry entry : aesEntryList) {
			ServerEngine server = LocationService.getInstance().getServerEngineByName(entry.getServerName());
			if (!MseServiceHelper.isLocationEnabled(server)){
				continue;
			}   
			if (! isAccuracyToolSupported(entry.getServerName())){
				// if the Location Server does not support accuracy tool, then no need to do anything else for this Server
				continue;
			}
			try {
				client = AesClientHelper.getInstance().getAesClientByServerName(entry.getServerName());
				AesAccuracyTest aesAccuracyTest = new AesAccuracyTest(testNameTime);
				AesResult result = client.getClientLocationAdminImpl().deleteAccuracyDebugFiles(aesAccuracyTest);
				if (result == null || result.getResult() == false ) {
					AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL, entry.getServerName(), ":Accuracy Tool - Error while deleting Accuracy debug files on MSE for test:", testNameTime);
				}            			            			
			} catch (ServerEngineUnreachableException e) {
				AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - Location Server Unreachable:", entry.getServerName());
			} catch (Exception e) { 	            		
				AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to delete Accuracy log file on:", entry.getServerName());
			}			
		}       
	}

	/*
	 * Return true if the log files were successfully downloaded and unzipped from at least
	 * one location server, otherwise return false.
	 */
	public static boolean getAccuracyLogFiles(AccuracyTest accuracyTest) {
		// Makes two passes over the same entries. The first only records version flags on the test
		// from every usable server; the second fetches and moves each server's logs. The flags are
		// only ever set to true here, so a single older or newer server marks the whole test.
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Start getAccuracyLogFiles method");
		ArrayList fileNames = null;
		StringBuilder logsLocation;
		boolean unzipSuccess = false;
		long sdId = accuracyTest.getAssociatedFloor().getObjectId();


		List<AesEntry> aesEntryList = (List<AesEntry>) MapperService.getInstance().getAesEntriesFromNMSKey(sdId);

		for (AesEntry entry : aesEntryList) {
			ServerEngine server = LocationService.getInstance().getServerEngineByName(entry.getServerName());
			if (!MseServiceHelper.isLocationEnabled(server)){
				continue;
			}
			if (!isAccuracyToolSupported(entry.getServerName())){
				continue;
			}
			checkAccuracyLogsToParseBasedOnLBSVersion(accuracyTest, server.getVersion()); // Check if we need to parse logs added to heitz or grgich.
		}

		decideVersionForAccuracyToolBasedOnLBSVersion(accuracyTest);

		for ( AesEntry entry : aesEntryList) {
			ServerEngine server = LocationService.getInstance().getServerEngineByName(entry.getServerName());
			if (!MseServiceHelper.isLocationEnabled(server)){
				continue;
			}
			if (!isAccuracyToolSupported(entry.getServerName())){
				continue;
			}
			try {
				// A fetch failure on one server is logged and the next server is tried; success on
				// any one server is enough for a true result.
				fileNames = fetchAccuracyLogs(entry.getServerName(), accuracyTest.getTestName() +"_"+accuracyTest.getFromTime());

				// Get the Accuracy Test Location
				logsLocation = new StringBuilder(getAccuracyTestBaseDir(accuracyTest.getTestName() + "_" + accuracyTest.getFromTime()));
				logsLocation.append(File.separator);
				logsLocation.append("logs");
				File tmpDir = new File(logsLocation.toString());
				if (!tmpDir.exists()){
					tmpDir.mkdirs();    			
				}
				// The logs of each MSE are moved and merged into the test's logs folder
				if ( !moveAccuracyLogs(fileNames, LocationService.getInstance().getAttachmentDir(), logsLocation.toString(), accuracyTest.getTestName()) ){
					AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to move Accuracy Logs for:" + entry.getServerName());
					continue;
				}
				// Set only after a move with at least one file succeeded; an empty file list
				// counts as a failure.
				unzipSuccess = true;
			} catch (Exception e) {
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to fetch Accuracy Logs from:" + entry.getServerName());
				AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, e.getMessage());
			}			
		}
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - End getAccuracyLogFiles method");
		return unzipSuccess;
	}


	/**
	 * Asks one server for the names of its accuracy log files for the given key and returns them
	 * in order. Disabled servers, unsupported servers and null answers give an empty list, and
	 * client exceptions propagate to the caller.
	 */
	public static ArrayList fetchAccuracyLogs(String serverName, String accuracyTestNameTime) throws Exception{
		ServerEngine server = LocationService.getInstance().getServerEngineByName(serverName);
		ArrayList fileNames = new ArrayList();
		if (!MseServiceHelper.isLocationEnabled(server)){
			// if the Location Server is not ACTIVE, then no need to do anything else for this Server
			return fileNames;
		}  

		if (! isAccuracyToolSupported(serverName)){
			// if the Location Server does not support accuracy tool, then no need to do anything else for this Server
			return fileNames;
		}

		AesAccuracyTest aesAccuracyTest = new AesAccuracyTest(accuracyTestNameTime);
		// The version sent here is the WCS-based one alone.
		aesAccuracyTest.setVersion(decideVersionForAccuracyToolBasedOnWCSVersion());    			
		AesClient client = AesClientHelper.getInstance().getAesClientByServerName(serverName);
		AesSystemLogs aesSystemLog = (AesSystemLogs) client.getClientLocationAdminImpl().getAccuracyTestLogs(aesAccuracyTest);
		if (aesSystemLog == null){
			return fileNames;
		}
		Iterator itr = aesSystemLog.getLogFileNames();    		    		
		if (itr != null){
			while(itr.hasNext()){
				String str = (String)itr.next();
				AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Accuracy Tool - Fetched Accuracy Logs =" + str);
				fileNames.add(str);
			}    			
		}
		return fileNames;		
	}

	/**
	 * Moves each named zip from attachmentDir into the logs folder, unzips it there and deletes
	 * it. Entries whose names already exist in the folder are unzipped into a temp subfolder and
	 * appended to the existing files, so logs from several servers merge into one file per name.
	 * It returns false for a null or empty list, an empty zip or an unzip failure, and in the last
	 * two cases the remaining files are not processed.
	 */
	public static boolean moveAccuracyLogs(ArrayList fileNames, String attachmentDir, String logsLocationFinal, String testName) throws ZipException, IOException{

		if (fileNames == null || fileNames.isEmpty()){
			return false;
		}         
		int i = 0;
		for (; i < fileNames.size(); i++){    	
			String logFile = (String)fileNames.get(i);
			File zipFile = new File(attachmentDir + File.separator + logFile);
			File toZipFile = new File(logsLocationFinal+ File.separator + logFile);
			// Removes a stale copy of the same zip left in the logs folder so the rename can
			// succeed.
			if (toZipFile.delete()){
				AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Accuracy Tool - Deleted old downloaded file:" + logFile);
			}   
			File newzipFile = new File(logsLocationFinal);
			boolean success = zipFile.renameTo(new File(newzipFile, zipFile.getName()));
			// A failed rename is only logged; the ZipFile below then opens the target path, which
			// throws an IOException to the caller if no file is there.
			if (!success){
				AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Accuracy Tool - Unable to move Server log file after downloaded:" + logFile);				
			}
			newzipFile = new File(newzipFile, zipFile.getName());
			ZipFile z = new ZipFile(newzipFile);
			if (z.size() == 0){
				AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Accuracy Tool - Unable to unzip accuracy log files. Reason: zipfile is empty:"+logFile);  		  			
				z.close();
				return false;
			}
			File tempZipDir = new File(logsLocationFinal);
			// Snapshot of the folder taken before unzipping, compared with the entry names to find
			// collisions.
			List listF = Arrays.asList(tempZipDir.list());
			ArrayList listToAppend = new ArrayList();

			Enumeration entries = z.entries();
			ZipEntry valEn;

			// Entries that already exist in the logs folder are unzipped to a temp folder and appended
			while (entries.hasMoreElements()) {         		     
				valEn = (ZipEntry) entries.nextElement();
				// Collision example: the folder holds x.log from an earlier server and this zip
				// holds x.log and y.log, so only x.log is listed for appending.
				if(listF.contains(valEn.getName()))
					listToAppend.add(valEn.getName());
			}

			String dirToUnzip = logsLocationFinal;

			// With any collision the whole zip goes into logs/temp; without one it unzips straight
			// into the logs folder.
			if(listToAppend.size() >0)
				dirToUnzip += File.separator + "temp";

			try {
				ZipFileUtil.getInstance().unzipFromFile(newzipFile, dirToUnzip);
			} catch (IOException ioe) {
				AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Accuracy Tool - Unable to unzip accuracy log files:"+ logFile);  
				z.close();
				return false;    			
			}

			// Appends temp/x.log onto logs/x.log for each collision.
			for (int k = 0 ; k < listToAppend.size(); k++) {
				File path1 = new File(logsLocationFinal + File.separator + (String)listToAppend.get(k));
				File path2 = new File(dirToUnzip + File.separator + (String)listToAppend.get(k));

				appendFiles(path1, path2);
			}

			// Colliding files are then deleted from temp and the rest, such as y.log, are moved up
			// to the logs folder; temp is removed only if it ends up empty.
			if(listToAppend.size() >0) {
				File tempDir = new File(dirToUnzip);
				List listTemp = Arrays.asList(tempDir.list());
				File tmp;
				for (Iterator it = listTemp.iterator(); it.hasNext(); ) {
					tmp = new File(dirToUnzip + File.separator + (String)it.next());	       
					if (listToAppend.contains(tmp.getName()))
						tmp.delete();
					else
						tmp.renameTo(new File(tempZipDir, tmp.getName()));
				}
				if (tempDir.list().length == 0)
					tempDir.delete();
				else
					AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Accuracy Tool - Failed to move some of the accuracy log files from temp Directory to destination directory:"+ logFile);
			}	

			// The zip is closed before it is deleted, because platforms that lock open files would
			// refuse the delete.
			z.close();
			newzipFile.delete();    				 				
		}
		return true;
	}

	/**
	 * Appends each line of f2 to f1, writing a newline before every line so f1's last line is not
	 * joined to f2's first; the result has no trailing newline, and if f1 already ended with one a
	 * blank line separates the parts. Read and write errors are logged, and both streams are
	 * closed in finally with close failures logged.
	 */
	private static void appendFiles(File f1, File f2) {
		FileWriter fw1 = null;
		BufferedReader br = null;
		String line;
		try {
			fw1 = new FileWriter(f1, true);
			br = new BufferedReader (new FileReader(f2));

			while(( line = br.readLine()) != null) {
				fw1.write("\n");
				fw1.write(line);
			}
		}
		catch (Exception io) {
			AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Accuracy Tool - Failed to append files:"+ f1.getAbsolutePath() + ":" +f2.getAbsolutePath());
		}
		finally{
			if(fw1 != null) {
				try {
					fw1.close();
				} catch ( Exception e) {
					AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Error in closing f1 FileWriter");
					AesLogImpl.getInstance().throwing(e);
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
					AesLogImpl.getInstance().error1(AesLog.LOG_LOCATION, "Error in closing f2 BufferReader");
					AesLogImpl.getInstance().throwing(e);
				}
			}
		}
	}    


	/**
	 * Builds aes.dir/location/accuracy/<name> and throws IllegalArgumentException when the
	 * canonical path of that folder is not below the accuracy root, for example for a name
	 * containing ../ that climbs out of it.
	 */
	public static String getAccuracyTestBaseDir(String accuracyTestName){
		StringBuilder acctBaseDir = new StringBuilder();
		String aesDir = System.getProperty("aes.dir");    	
		acctBaseDir.append(aesDir);
		acctBaseDir.append(File.separator);
		acctBaseDir.append("location");
		acctBaseDir.append(File.separator);
		acctBaseDir.append("accuracy");
		// The root is captured before the name is appended so the check compares against it.
		File accuracyRoot = new File(acctBaseDir.toString());
		acctBaseDir.append(File.separator);
		acctBaseDir.append(accuracyTestName);
		if (!isInsideDir(accuracyRoot, new File(acctBaseDir.toString()))){
			throw new IllegalArgumentException("Invalid accuracy test name:" + accuracyTestName);
		}
		return acctBaseDir.toString();
	}

	/**
	 * Canonical paths resolve .. and symbolic links before the prefix test, and an IOException
	 * counts as outside.
	 */
	private static boolean isInsideDir(File baseDir, File file){
		try {
			String basePath = baseDir.getCanonicalPath();
			// The trailing separator keeps sibling folders out: a root of /a/accuracy must not
			// accept /a/accuracy2.
			if (!basePath.endsWith(File.separator)){
				basePath = basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Stops the debug of one MAC on every mapped, location-enabled server of floor sdId. Unlike
	 * the other loops it sends the request without checking tool support, and failures are only
	 * logged.
	 */
	public static void stopAccuracyDebug ( String macAddress, long sdId) {
		List<AesEntry> aesEntryList = (List<AesEntry>) MapperService.getInstance().getAesEntriesFromNMSKey(sdId);
		for ( AesEntry entry : aesEntryList) {
			ServerEngine server = LocationService.getInstance().getServerEngineByName(entry.getServerName());
			if (!MseServiceHelper.isLocationEnabled(server)){
				continue;
			}            	
			AesAccuracyDebug accuracyDebug = new AesAccuracyDebug();
			accuracyDebug.setMacAddress(macAddress);
			try {
				AesClient client = AesClientHelper.getInstance().getAesClientByServerName(entry.getServerName());            		
				AesResult result= client.getClientLocationAdminImpl().stopAccuracyMacDebug(accuracyDebug);            		
				if (result == null || result.getResult() == false) {
					AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to stop mac debug for:" + macAddress+" on location server:"+entry.getServerName());
				}            		
			} catch (ServerEngineUnreachableException e) {
				AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - Location Server not reachable:" + entry.getServerName());
			} catch (Exception e) { 	            		
				AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - Failed to stop mac debug for:" + macAddress+" on location server:"+entry.getServerName());
			}			
		}
	}

	/**
	 * True when at least one actual location has one or more computed locations. A null or empty
	 * list, or a list where no location has computed locations, gives false;
	 * scheduleAccuracyReport uses this to skip reports with no data.
	 */
	public static boolean AccuracylocationsExist(AccuracyTest accuracyTest){
		List actualLocationList = accuracyTest.getActualLocations();
		ActualLocation actualLoc = null;
		if (actualLocationList == null || actualLocationList.size() == 0){
			AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Actual Locations empty for:" + accuracyTest.getTestName());
			return false;
		}

		for(int x=0; x<actualLocationList.size(); x++){
			actualLoc = (ActualLocation)actualLocationList.get(x);
			List computedLocations = actualLoc.getComputedLocations();
			if (computedLocations == null || computedLocations.size() <= 0){
				continue;
			}
			return true;    			        		    		
		}
		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Computed Locations empty for:" + accuracyTest.getTestName());
		return false;
	}

	public static boolean isAccuracyToolSupported(String serverName){
		ServerEngine server = LocationService.getInstance().getServerEngineByName(serverName);
		if (server == null){
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - Could not find location server with name:" + serverName);
			return false;
		}
		AesVersion version = new AesVersion(server.getVersion());
		AesVersion compatibleVersion = new AesVersion("4.0.14.0");
		if (version.compareTo(compatibleVersion) < 0){
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Accuracy Tool - Location Server:"+ serverName+" does not support Accuracy Tool");
			return false;
		}

		return true;

	}

	/**
	 * For each given actual location, looks up all stored actual locations with the same MAC and
	 * flags the MAC if one belongs to a different test whose status is STATUS_START or
	 * STATUS_REGULAR. If any MAC is flagged, the list goes into the request attribute Message and
	 * true is returned; nothing is removed from either list here.
	 */
	public static boolean checkIfPartOfAnotherTest(AccuracyTest accuracy, List actualLocationList, HttpServletRequest request) throws InternalException{
		String testName = accuracy.getTestName();
		ActualLocation actualLoc = null;
		List dupeMacs = new ArrayList();
		for (int i = 0 ; i < actualLocationList.size(); i++ ){
			actualLoc = (ActualLocation)actualLocationList.get(i);
			Properties property = new Properties();
			property.setProperty("macAddress", actualLoc.getMacAddress());
			List actualLocList = ConfigurationService.getInstance().getObjectsByProperties(ActualLocation.class.getSimpleName(), property);
			//Filter the actual locations with only scheduled or running tests
			if (actualLocList != null && !actualLocList.isEmpty() ){
				for (int j = 0; j < actualLocList.size(); j++){
					ActualLocation temp = (ActualLocation)actualLocList.get(j);
					// Tests are compared by name, so a location of the same test never counts. The
					// first conflict ends the inner loop, so each input location adds its MAC at
					// most once, though a MAC repeated in the input list is listed again.
					if (!temp.getAssociatedTest().getTestName().equals(testName) && 
							(temp.getAssociatedTest().getStatus() == STATUS_START ||
									temp.getAssociatedTest().getStatus() == STATUS_REGULAR)){
						AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "AccuracyTool - AccuracyTestCommandAction - Removing Actual location. Reason:This Mac address: " + temp.getMacAddress() +" is already part of another running/scheduled test:" + temp.getAssociatedTest().getTestName());
						dupeMacs.add(actualLoc.getMacAddress());
						break;
					}
				}
			}
		}
		if (dupeMacs.size() > 0){
			String macAddrs = dupeMacs.toString();
			request.setAttribute("Message", "The MAC addresses "+macAddrs+" are part of another scheduled or currently running test. Please remove these MAC addresses from the other tests or select different mac addresses.");
			return true;
		}
		return false;
	}

	/**
	 * Reads the WCS version from the database on a new connection and maps it to a version code.
	 * Any failure, including a failed connection, falls back to
	 * WCS_VERSION_FRANCISCAN_ACCURACY_TEST (0), and the connection is closed in finally whenever
	 * it was opened.
	 */
	public static int decideVersionForAccuracyToolBasedOnWCSVersion() {
		PersistenceUtil pUtil = PersistenceUtil.getInstance();
		Connection con = null;
		int wcsVerToSendToLBS;

		try {
			con = PersistenceUtil.getInstance().openConnection(true);
			wcsVerToSendToLBS= checkAccuracyVersionToSendToLBS(pUtil.getWCSVersionFromDb(con));
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "NMSMain", "checkSchemaValid", e);
			wcsVerToSendToLBS = WCS_VERSION_FRANCISCAN_ACCURACY_TEST;
		}finally {
			if( con != null ) {
				try {
					con.close();
				} catch( Exception e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "NMSMain", "checkSchemaValid", e);
				}
			}   
		}
		return wcsVerToSendToLBS;
	}

	private static int checkAccuracyVersionToSendToLBS(String wcsVersion) {
		// Only WCS versions newer than 5.2.0.0 use the newer accuracy tool version
		AesVersion wcsv = new AesVersion(wcsVersion);
		AesVersion grgich = new AesVersion("5.2.0.0");
		AesVersion heitz = new AesVersion("6.0.0.0");
		if (wcsv.compareTo(grgich) < 0){
			return WCS_VERSION_FRANCISCAN_ACCURACY_TEST;
		}
		if (wcsv.compareTo(grgich) > 0){
			return WCS_VERSION_GRGICHHILLS_ACCURACY_TEST;
		}
		return WCS_VERSION_FRANCISCAN_ACCURACY_TEST;
	}

	/**
	 * Reads the flags set by checkAccuracyLogsToParseBasedOnLBSVersion: priorToGrgich takes
	 * precedence and gives 0, otherwise priorToHeitz gives 1, otherwise the result is 0.
	 */
	public static int decideVersionForAccuracyToolBasedOnLBSVersion(AccuracyTest accuracyTest){		
		if (accuracyTest.isPriorToGrgich())
			return LBS_VERSION_FRANCISCAN_ACCURACY_TEST;
		if (accuracyTest.isPriorToHeitz())
			return LBS_VERSION_GRGICHHILLS_ACCURACY_TEST;
		return LBS_VERSION_FRANCISCAN_ACCURACY_TEST;
	}

	/**
	 * Sets each flag only when its check is true and never clears it, so the flags build up over
	 * all servers checked for the same test.
	 */
	public static void checkAccuracyLogsToParseBasedOnLBSVersion(AccuracyTest accuracyTest, String lbsVersion) {
		if (locationServerPriorToGrgich(lbsVersion)){
			accuracyTest.setPriorToGrgich(true);
		}
		if (locationServerPriorToHeitz(lbsVersion)){
			accuracyTest.setPriorToHeitz(true);
		}
	}

	/**
	 * True for versions strictly below 5.2.0.0.
	 */
	public static boolean locationServerPriorToGrgich(String lbsVersion){
		AesVersion version = new AesVersion(lbsVersion);
		AesVersion grgich = new AesVersion("5.2.0.0");
		if (version.compareTo(grgich) < 0 ){
			return true;
		}
		return false;
	}

	public static boolean locationServerPriorToHeitz(String lbsVersion){
		AesVersion version = new AesVersion(lbsVersion);
		AesVersion heitz = new AesVersion("6.0.0.0");
		AesVersion grgich = new AesVersion("5.2.0.0");
		if (version.compareTo(grgich) > 0 ){
			return true;
		}
		return false;
	}

	/**
	 * True when the test has at least one actual location; a null or empty list is traced and
	 * gives false.
	 */
	public static boolean isTestPointSelected(AccuracyTest accuracyTest){
		List actualLocationList = accuracyTest.getActualLocations();
		if (actualLocationList == null || actualLocationList.size() == 0){
			AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Accuracy Tool - Actual Locations empty for:" + accuracyTest.getTestName());
			return false;
		}
		return true;
	}

	/**
	 * Accepts only directories whose names begin with the given test name, so the name_fromTime
	 * folders of that test match; plain files are rejected. A folder of any test whose name starts
	 * with the same text also matches, for example lobby2 for lobby.
	 */
	private static class AccuracyTestFileFilter implements FileFilter {

		private String testName = null;
		public AccuracyTestFileFilter(String testName){
			this.testName = testName;
		}
		public boolean accept(File pathname) {
			if ((pathname != null) && pathname.isDirectory() ){
				return pathname.getName().startsWith(testName);
			}
			return false;
		}
	} 


}
