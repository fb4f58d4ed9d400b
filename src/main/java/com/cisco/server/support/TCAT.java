/*
 * Keeps one shared instance that starts a background support-data collection job and holds the
 * request and result of the latest job. sendInformation replaces both objects with new ones and
 * fills the request from its arguments. It then looks up the controller when controller or AP data
 * is asked for, writes a "running" summary and status lines into the result, and submits a
 * TCATTasks job to the "background" pool with both objects. Callers poll getTaskResult for
 * progress. A failure before submission is written into the result as status 30 and is not thrown
 * to the caller.
 */
package com.cisco.server.support;

import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TCAT {

    // ************************************************************************
    // Instance Data
    // ************************************************************************

    private final Logger                log                   =
                                                                      LoggerFactory.getLogger(TCAT.class);

    /**
     * Put at the start of every log line so this class's entries can be told apart.
     */
    private static final String         LOG_PREFIX            =
                                                                      "== TCAT: TCAT";

    /**
     * Created lazily by getInstance; the synchronized static method makes sure only one instance
     * is built even if several threads call it first.
     */
    private static TCAT                 instance              = null;

    /**
     * Replaced on each sendInformation call, so getTaskRequest and getTaskResult always reflect
     * the most recent submission, not an earlier one.
     */
    private TaskRequest                 taskRequest           =
                                                                      new TaskRequest();

    private TaskResult                  globalTaskResult      =
                                                                      new TaskResult();

    private TCAT()
            throws Exception
    {
        log.info("{}: Initialized.", LOG_PREFIX);
    }

    public static synchronized TCAT getInstance()
            throws Exception
    {
        if (instance == null) {
            instance = new TCAT();
        }
        return instance;
    }

    public synchronized void sendInformation(String srNumber,
                                             boolean networkInfo,
                                             boolean controllerInfo,
                                             String controllerIpAddr,
                                             boolean apInfo,
                                             String apCrashCoreDumpFileName,
                                             String apFileType,
                                             String additionalComments,
                                             boolean download)
            throws Exception
    {
        try {
            // New objects are made on each call so a job still running from an earlier call keeps
            // writing to its own result and cannot mix its output into the new one.
            taskRequest = new TaskRequest();
            globalTaskResult = new TaskResult();
            taskRequest.setSrNumber(srNumber);
            taskRequest.setNetworkInfo(networkInfo);
            taskRequest.setControllerInfo(controllerInfo);
            taskRequest.setControllerIpAddr(controllerIpAddr);
            taskRequest.setApInfo(apInfo);
            taskRequest.setApCrashCoreDumpFileName(apCrashCoreDumpFileName);
            taskRequest.setApFileType(apFileType);
            taskRequest.setAdditionalComments(additionalComments);
            taskRequest.setDownload(download);

            if (taskRequest.isControllerInfo() || taskRequest.isApInfo()) {
                taskRequest.setController(TCATHelper.getControllerByIp(taskRequest.getControllerIpAddr()));
                if (taskRequest.getController() == null) {
                    throw new Exception("Controller '"
                            + taskRequest.getControllerIpAddr()
                            + "' does not exist.");
                }
            }

            log.trace("{}: sendInformation: taskRequest: {}",
                    LOG_PREFIX,
                    taskRequest);

            // 10 = running
            globalTaskResult.setStatus(10);
            globalTaskResult.setSummary("Running. ",
                    "This may take several minutes, please wait...");
            globalTaskResult.addToStatusList("TAC case number: ",
                    taskRequest.getSrNumber());
            globalTaskResult.addToStatusList("Network information: ",
                    taskRequest.isNetworkInfo() ? "Yes" : "No");
            globalTaskResult.addToStatusList("Controller information: ",
                    taskRequest.isControllerInfo() ? "Yes" : "No");
            if (taskRequest.isControllerInfo() || taskRequest.isApInfo()) {
                globalTaskResult.addToStatusList("Controller: ",
                        taskRequest.getController().getSwitchName(),
                        " (",
                        taskRequest.getController().getDeviceIpAddress(),
                        ")");
            }
            globalTaskResult.addToStatusList("AP information: ",
                    taskRequest.isApInfo() ? "Yes" : "No");
            if (taskRequest.isApInfo()) {
                globalTaskResult.addToStatusList("Crash or coredump filename: ",
                        taskRequest.getApCrashCoreDumpFileName());
                // The match ignores case, so "crash" or "CRASH" shows as Crash, and any other
                // value is shown as Coredump. A null file type throws here and ends in the catch
                // block.
                if (taskRequest.getApFileType()
                        .equalsIgnoreCase(TCATConstants.AP_FILE_TYPE_CRASH)) {
                    globalTaskResult.addToStatusList("File type: ", "Crash");
                } else {
                    globalTaskResult.addToStatusList("File type: ", "Coredump");
                }
            }

            ThreadPoolCallbackImpl impl = new ThreadPoolCallbackImpl();
            // The job gets the same request and result objects that the getters return, so changes
            // it makes to the result are visible to anyone polling getTaskResult.
            ThreadPools.getInstance()
                    .getPool("background")
                    .submitTask(new TCATTasks(taskRequest, globalTaskResult),
                            impl);
            log.trace("{}: sendInformation: Task submitted.", LOG_PREFIX);

        } catch (Exception e) {
            // The catch covers the controller lookup, the status-list building and the submission,
            // and it resets the summary so an earlier "Running." message does not stay in place.
            log.error("Exception:", e);
            globalTaskResult.setSummary("Failed. ",
                    "Please see below for more information.");
            globalTaskResult.addToErrorList(e.getMessage());
            // 30 = failed
            globalTaskResult.setStatus(30);
        }
    }

    public TaskRequest getTaskRequest() {
        return taskRequest;
    }

    public TaskResult getTaskResult() {
        return globalTaskResult;
    }

}
