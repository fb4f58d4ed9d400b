/*
 * Schedules and cancels one download task per device on the shared TaskScheduler, plus an optional
 * swap-image-and-reset task. Each task is keyed by the task name joined to the device address, and
 * the matching Switch record's scheduled flag and task name are kept in step with it. When results
 * arrive, each device's transfer and reboot status is tallied into one status code for the
 * ScheduleDownload. That code indexes downloadStatus; it is saved, and a plain-text summary email
 * goes out once the task has finished. Expired tasks are marked Expired and unlinked from their
 * transfer configurations, and predownload entries are filtered by the AP type of their parent
 * record.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.NonRecurSchedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskNotFoundException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.ApImagePreDownload;
import com.cisco.server.managedobjects.bridge.FileTransferConfig;
import com.cisco.server.managedobjects.bridge.ScheduleDownload;
import com.cisco.server.managedobjects.bridge.ScheduleDownloadResults;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.TransferDownload;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.util.task.ScheduleDownloadTask;
import com.cisco.server.util.task.SwapApImageAndResetWLCTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Used through the single instance returned by getInstance; apart from that instance, the class
 * keeps only constant lookup tables.
 */
public class ScheduleDownloadService {

	/**
	 * Stays null until the first getInstance call creates the instance.
	 */
	private static ScheduleDownloadService instance = null;
	private static final String HTML_START_TABLE = "<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"hmMessage\">";
	private static final String HTML_END_TABLE = "</table>";
	private static final String HTML_START_TABLE_ROW = "    <tr><td>";
	private static final String HTML_END_TABLE_ROW = "    </td></tr>";
	private static final String HTML_DESC_COLUMN = "        <tr><td align=\"left\" class=\"hmTitle\">Description</td></tr>";


	/**
	 * Formats as month/day/year, 24-hour time and zone name; used for the start and reboot times
	 * in the email body.
	 */
	public static final SimpleDateFormat SCHEDULE_DF = new SimpleDateFormat(
			"MM/dd/yyyy HH:mm:ss z");

	// indexed by the download status code of a ScheduleDownload
	private static final String[] downloadStatus = { "Enabled", "Disabled",
			"Completed", "Expired", "In Progress", "Failure", "Success",
			"Partial Success", "Reboot Pending" };
	/**
	 * Entry 0 is written when getDownloadToController is true and entry 1 when getPredownloadToAps
	 * is true; when both hold, sendEmail joins them with a comma.
	 */
	private static final String[] downloadTypeArr = { "Download",
			"Pre download" };
	// indexed by reboot type code - 1
	private static final String[] rebootType = { "Manual", "Automatic",
			"Scheduled" };

    /*
	 * constructor made invisible
	 */
	private ScheduleDownloadService() {
	}

	/*
	 * Gets us the singleton instance of the scheduleService class
	 */
	public static ScheduleDownloadService getInstance() {

		if (instance == null)
			instance = new ScheduleDownloadService();

		return instance;
	}

	/**
	 * Updates the downloadscheduled flag and taskname property of the switch
	 * based on the deviceipAddress passed
	 * 
	 * @param deviceIpAddress
	 * @param isScheduled
	 * @param taskName
	 * @throws Exception
	 */
	public void updateSwitchObject(String deviceIpAddress, boolean isScheduled,
			String taskName) throws Exception {

		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Enetering the updateSwitchObject for the task :" + taskName
						+ "(" + deviceIpAddress + "," + isScheduled + ")");
		// Looks up the Switch whose deviceIpAddress equals the argument; if there is none, the
		// ObjectNotFoundException branch skips the update entirely.
		QueryCriteria criteria = new QueryCriteria(Switch.class);
		criteria
				.setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
		Switch lSwitch;

		try {
			lSwitch = (Switch) ConfigurationService.getInstance()
					.getObjectByKeyQuery(criteria);

			// Scheduling always overwrites the task name, so the switch records whichever task was
			// scheduled for it last.
			if (isScheduled) {
				lSwitch.setIsScheduledForDownload(isScheduled);
				lSwitch.setTaskName(taskName);
			} 
			else {
				// Clears the flag only if the switch still names this task, so cancelling an older
				// task leaves a newer one intact; for example, with the switch holding B,
				// unscheduling A changes nothing, though the switch is still saved below.
				if (lSwitch.getTaskName().equals (taskName)){
				lSwitch.setIsScheduledForDownload(isScheduled);
				lSwitch.setTaskName("");
			}
			}
			// Saves in both branches, including when the name check above made no change.
			ConfigurationService.getInstance().saveObject(lSwitch);

		} catch (ObjectNotFoundException ex) {
			// no switch for this address, nothing to update
		}
		catch(Exception ex)
		{
			   // Any other failure is logged and swallowed rather than rethrown, so callers such
			   // as the finally block in unScheduleDownload carry on.
			   AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,"Device may not be reachable" + ex);
		}

		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Exiting the updateSwitchObject for the task :" + taskName
						+ "(" + deviceIpAddress + "," + isScheduled + ")");

	}

	/**
	 * To schedule the download task
	 * 
	 * @param taskName
	 * @param deviceIpAddress
	 * @param scheduleDownloadType
	 * @param serverType
	 * @throws Exception
	 */
	public void scheduleDownload(String taskName, String deviceIpAddress,
			String scheduleDownloadType, int serverType) throws Exception {
		try {
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Executing the schedule download Task");
			ScheduleDownload scheduleDownload;
			QueryCriteria criteria = new QueryCriteria(ScheduleDownload.class);
			// The download record is found by task name, download type and server type together,
			// and the key query expects exactly one match.
			criteria.setExpression(Exprs.eq("taskName", taskName).and(
					Exprs.eq("scheduleDownloadType", scheduleDownloadType))
					.and(Exprs.eq("serverType", serverType)));

			scheduleDownload = (ScheduleDownload) ConfigurationService
					.getInstance().getObjectByKeyQuery(criteria);
			TaskScheduler taskScheduler = TaskScheduler.getInstance();
			// A one-shot schedule that fires at the record's start time.
			NonRecurSchedule s = new NonRecurSchedule(scheduleDownload
					.getStartDateTime());
			// Key format is the task name, the separator "!^", then the device address, e.g. task
			// T1 on device D gives "T1!^D"; unScheduleDownload and taskIsExpired must build the
			// same string.
			TaskKey taskKey = new TaskKey(taskName + "!^" + deviceIpAddress,
					ScheduleDownloadTask.class);
			try {
				if (taskScheduler.taskIsExpired(taskKey)) {
				}
				// Moves an existing task under this key to the new start time; if getTask or
				// reschedule throws for any reason, the catch schedules a fresh task under the
				// same name instead.
				taskScheduler.reschedule(taskScheduler.getTask(taskKey), s,
						true, true);
			} catch (Exception e) {
				// no existing task to reschedule, so schedule a new one
				taskScheduler.schedule(new ScheduleDownloadTask(taskName + "!^"
						+ deviceIpAddress, deviceIpAddress,
						scheduleDownloadType, serverType), s, true, true);
			}
			// Marks the switch as scheduled for this task only after the scheduler call has
			// succeeded.
			updateSwitchObject(deviceIpAddress, true, taskName);
			// reboot type 3 is a scheduled reboot
			if (scheduleDownload.getRebootType() == 3) {
				// Reboot type 3 is the scheduled reboot ("Scheduled" in rebootType), which needs
				// its own task at the reboot time.
				scheduleSwapApImageAndResetWLCTask(scheduleDownload, taskName,
						deviceIpAddress);
			} else {
				// For any other reboot type, removes a swap task left over from an earlier
				// schedule of the same task and device.
				unScheduleSwapApImageAndResetWLCTask(taskName, deviceIpAddress);
			}
		} catch (Exception e) {
			// Failures are logged and rethrown unchanged, so the caller sees the original
			// exception.
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Exeception in scheduleDownload : " + e.getMessage());
			AesLogImpl.getInstance().throwing(e);
			throw e;
		}
	}

	/**
	 * Scheduling the swap ap images and reset wlc task for the download task
	 * 
	 * @param scheduleDownload
	 * @param taskName
	 * @param deviceIpAddress
	 * @throws Exception
	 */
	private void scheduleSwapApImageAndResetWLCTask(
			ScheduleDownload scheduleDownload, String taskName,
			String deviceIpAddress) throws Exception {
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Entered the scheduleSwapApImageAndResetWLCTask for the task: "
						+ taskName);
		TaskScheduler taskScheduler = TaskScheduler.getInstance();
		// Unlike the download task, this one fires at the record's reboot time, not its start
		// time.
		NonRecurSchedule s = new NonRecurSchedule(scheduleDownload.getRebootDateTime());
		// The "_SwapImage" suffix and the different task class keep this key distinct from the
		// download task key for the same task and device.
		TaskKey swapImageTaskKey = new TaskKey(taskName + "!^" + deviceIpAddress
				+ "_SwapImage", SwapApImageAndResetWLCTask.class);
		try {
			// Same reschedule-or-create pattern as scheduleDownload: any exception falls through
			// to scheduling a new task.
			taskScheduler.reschedule(taskScheduler.getTask(swapImageTaskKey),
					s, true, true);
		} catch (Exception e) {
			taskScheduler.schedule(new SwapApImageAndResetWLCTask(taskName
					+ "!^" + deviceIpAddress + "_SwapImage", deviceIpAddress,
					scheduleDownload.getScheduleDownloadType()), s, true, true);
		}

		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Exiting from the scheduleSwapApImageAndResetWLCTask for the task: "
						+ taskName);
	}

	/**
	 * Unscheduling the download task
	 */
	public void unScheduleDownload(String taskName, String deviceIpAddress)
			throws Exception {
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Entering unScheduleDownload : " + taskName);
		try {
			// Must match the key built in scheduleDownload, or unschedule will not find the task.
			TaskKey taskKey = new TaskKey(taskName + "!^" + deviceIpAddress,
					ScheduleDownloadTask.class);
			TaskScheduler.getInstance().unschedule(taskKey);
		} catch (TaskNotFoundException ex) {
			// A task that is already gone counts as success; only other exceptions are rethrown.
			AesLogImpl.getInstance().trace1(
					AesLog.LOG_GENERAL,
					taskName
							+ ": Task is already removed OR No task found for unScheduleDownload."
			);
		} catch (Exception e) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Exeception in unScheduleDownload : " + e.getMessage());
			AesLogImpl.getInstance().throwing(e);
			throw e;
		} finally {
			// Runs even when an exception is being rethrown, so the swap task is removed and the
			// switch cleared in every case.
			unScheduleSwapApImageAndResetWLCTask(taskName, deviceIpAddress);
			updateSwitchObject(deviceIpAddress, false, taskName);
		}
		// Reached only when no exception was rethrown above.
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Exiting unScheduleDownload : " + taskName);
	}

	/**
	 * Unscheduling the swap ap images and reset task for the download task
	 * 
	 * @param taskName
	 * @param deviceIpAddress
	 * @throws Exception
	 */
	private void unScheduleSwapApImageAndResetWLCTask(String taskName,
			String deviceIpAddress) throws Exception {
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
				"Entering unScheduleSwapApImageTask : " + taskName);
		try {
			TaskKey swapImageTaskKey = new TaskKey(taskName + "!^"
					+ deviceIpAddress + "_SwapImage",
					SwapApImageAndResetWLCTask.class);
			// A missing swap task is silently ignored by the empty catch below; any other
			// exception is logged and rethrown.
			TaskScheduler.getInstance().unschedule(swapImageTaskKey);
		} catch (TaskNotFoundException ex) {

		} catch (Exception e) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Exeception in unScheduleSwapApImageTask : " + e.getMessage());
			AesLogImpl.getInstance().throwing(e);
			throw e;
		}

	}

	/**
	 * Checks if the task is expired or not.
	 * 
	 * @param taskName
	 * @param deviceIpAddress
	 * @return
	 */
	public boolean taskIsExpired(String taskName, String deviceIpAddress) {
		try {
			TaskKey taskKey = new TaskKey(taskName + "!^" + deviceIpAddress,
					ScheduleDownloadTask.class);
			// Simply returns the scheduler's own answer for the download task key.
			if (TaskScheduler.getInstance().taskIsExpired(taskKey))
				return true;
			else
				return false;
		} catch (Exception e) {
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Exeception in scheduleDownload : " + e.getMessage());
			// Any exception, whether from building the key or from the scheduler, is logged and
			// reported as not expired.
			return false;
		}

	}

	/**
	 * @param scheduleDownload
	 * @throws Exception
	 */
	public synchronized void updateScheduleDownloadStatus(
			ScheduleDownload scheduleDownload) throws Exception {
		// Passes false, so the predownload shortcut in the two-argument form never applies here.
		updateScheduleDownloadStatus(scheduleDownload, false);
	}
	/**
	 * @param scheduledDownloadEventObj
	 * @param isPreDownload
	 * @throws Exception
	 */
	public synchronized void updateScheduleDownloadStatus(
			ScheduleDownload scheduledDownloadEventObj, boolean isPreDownload) throws Exception {

		ScheduleDownload scheduleDownloadObj = null;
		ConfigurationService confService = ConfigurationService.getInstance();
		// Reloads the stored record by id; the passed object supplies only the id, and the tally
		// uses the persisted results.
		scheduleDownloadObj = confService.getObjectById(
				ScheduleDownload.class, scheduledDownloadEventObj.getObjectId());
		//For a pending AP predownload mark the task as in progress and return without sending email
		if(scheduleDownloadObj.getPredownloadToAps() && isPreDownload) {
			// Predownload shortcut: status 4 (In Progress) is saved with no tally and no email.
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Task is pending for Predownload : " + scheduleDownloadObj.getTaskName());
			scheduleDownloadObj.setDownloadStatus(4);
			confService.updateObject(scheduleDownloadObj);
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Status of task " + scheduleDownloadObj.getTaskName());
			return;
        }
		
		List scheduleDownloadResultsList = scheduleDownloadObj.getScheduleDownloadResults();
		// One result per device, so totalCount is the number of devices the task must finish on.
		int totalCount = scheduleDownloadResultsList.size();
		int totalCompleteCount = 0, totalSuccessCount = 0, totalFailCount = 0;
		int rebootSuccessCount = 0, rebootFailCount = 0, rebootPendingCount =0;
		// Cleared only in the mixed reboot-pending case below; every other completed outcome sends
		// mail.
		boolean sendEmail = true;

		for (Iterator iterator = scheduleDownloadResultsList.iterator(); iterator
				.hasNext();) {
			ScheduleDownloadResults scheduleDownloadResults = (ScheduleDownloadResults) iterator
					.next();
			int status = scheduleDownloadResults.getTransferStatus();
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Status for task " + scheduleDownloadObj.getTaskName()
							+ scheduleDownloadResults.getDeviceIPAddress()
							+ " is " + status);
			// Listed failure codes count as failed and complete, and 12 counts as success. Any
			// other code counts toward neither, so the totals cannot match and the task stays at
			// status 4.
			switch (status) {
			// transfer failure codes
			case 3:
			case 4:
			case 6:
			case 8:
			case 10:
			case 11:
			case 13:
			case 1000:
			case 15:
			case 99999:
			case 10000:
			case 99:
			case 9999:
				totalFailCount++;
				totalCompleteCount++;
				// unscheduling the task as it has been failed already
				if (scheduleDownloadObj.getRebootType() == 3) {
					// With a scheduled reboot, a device whose transfer failed has its swap task
					// removed so it is not rebooted.
					unScheduleSwapApImageAndResetWLCTask(scheduleDownloadObj
							.getTaskName(), scheduleDownloadResults
							.getDeviceIPAddress());
				}
				break;
			// transfer success
			case 12:
				// Reboot status is examined only for successful transfers under a scheduled
				// reboot: 3 counts as success, 4 as failure, 2 as pending, and any other value is
				// not counted.
				totalSuccessCount++;
				totalCompleteCount++;
				
	            if(scheduleDownloadObj.getRebootType() == 3) {
	                if(scheduleDownloadResults.getRebootStatus() == 3) {
	                    rebootSuccessCount++;
	                } else if(scheduleDownloadResults.getRebootStatus() == 4) {
	                    rebootFailCount++;
	                } else if(scheduleDownloadResults.getRebootStatus() == 2) {
	                    rebootPendingCount++;
	                }
	            }
				break;
			default:
				break;
			}

		}

		
		//updating the download status of the task
		if (totalCount == totalCompleteCount) { // all the
																// downloads
																// are
																// completed
			if (totalCount == totalFailCount){
				// Every transfer failed gives status 5 (Failure). An empty result list also lands
				// here, since 0 equals 0 for both counts, so such a task is marked Failure and
				// emailed.
				scheduleDownloadObj.setDownloadStatus(5);
			}
			else{
			    // Under a scheduled reboot, pending reboots take priority over the success and
			    // partial checks.
			    if(scheduleDownloadObj.getRebootType() == 3) {
			        if (rebootPendingCount > 0) {
	                    // Status 8 is Reboot Pending; for example, three transfers succeeded with
	                    // reboot statuses 2, 2, 2.
	                    scheduleDownloadObj.setDownloadStatus(8);
                        // Suppresses mail when some reboots have finished while others are still
                        // pending, e.g. reboot statuses 3, 2, 2; with all three pending, the
                        // Reboot Pending mail is sent.
                        if (rebootSuccessCount > 0 || rebootFailCount > 0) {
                            sendEmail = false;
                        } 
			        } else if (totalCount == rebootSuccessCount) {
			            // Requires every device both to transfer and to reboot successfully; for
			            // example, 4 devices with 1 failed transfer and 3 good reboots gives 3
			            // against 4, so the status becomes 7.
			            scheduleDownloadObj.setDownloadStatus(6);
			        } else {
			            scheduleDownloadObj.setDownloadStatus(7);
			        }
	            } else {
	                // Without a scheduled reboot, only an all-success tally gives 6; any mix of
	                // success and failure gives 7.
	                if (totalCount == totalSuccessCount) {
	                    scheduleDownloadObj.setDownloadStatus(6);
	                } else {
	                    // some downloads failed, so only partial success
	                    scheduleDownloadObj.setDownloadStatus(7);
	                }
            }			
			}
			// Saved before mailing, so the email reports the final status.
			confService.updateObject(scheduleDownloadObj);
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Updating completed status for task " + scheduleDownloadObj.getTaskName());
			if (sendEmail) {
                sendEmail(scheduleDownloadObj);
			}
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Completed e-mail for task " + scheduleDownloadObj.getTaskName());
		} else { // atleast one download is still pending
			// Status 4 (In Progress) until every device reports a counted code; no email is sent.
			scheduleDownloadObj.setDownloadStatus(4);
			confService.updateObject(scheduleDownloadObj);
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Status of task " + scheduleDownloadObj.getTaskName());
		}
	}

	
	/**
	 * Updating the status of the scheduled expired task to Expire
	 * 
	 * @param scheduledTaskNames
	 * @throws Exception
	 */
	public synchronized void updateScheduleDownloadStatusAsExpired(List scheduledTaskNames) throws Exception {
	    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
			    "Entering updateScheduleDownloadStatusAsExpired : ");
		// Null and empty lists are rejected before any record is changed.
		if (scheduledTaskNames == null) {
			throw new NullPointerException(
					"Null list passed to updateScheduleDownloadStatusAsExpired");
		}
		if (scheduledTaskNames.size() == 0) {
			throw new InvalidArgumentException(
					"Empty list passed to updateScheduleDownloadStatusAsExpired");
		}
		List<ScheduleDownload> scheduleDownloadList = new ArrayList<ScheduleDownload>();

		for (Iterator it = scheduledTaskNames.iterator(); it.hasNext();) {
			String id = (String) it.next();
			// Each entry is an object id as a decimal string; a non-numeric entry throws here, and
			// records collected so far are then not saved by the final updateObjects call.
			long objectId = Long.parseLong(id);
			ScheduleDownload scheduleDownload = ConfigurationService
					.getInstance().getObjectById(ScheduleDownload.class,
							objectId);
			AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					"Setting the status as Expired for the task: "
							+ scheduleDownload.getTaskName());
			// Status 3 is Expired in downloadStatus.
			scheduleDownload.setDownloadStatus(3);
			scheduleDownloadList.add(scheduleDownload);
			// Server type 2 walks the FileTransferConfig collection and type 1 the
			// TransferDownload collection; for any other type, only the status changes.
			if (scheduleDownload.getServerType() == 2) {
				Collection fileTransferConfig = scheduleDownload.getFileTransferConfig();
				for (Iterator iterator = fileTransferConfig.iterator(); iterator
						.hasNext();) {
					FileTransferConfig iftConfig = (FileTransferConfig) iterator.next();
					// Unlinks the configuration from the expired task; it is saved individually at
					// the end of each iteration.
					iftConfig.setScheduleDownload(null);
					// With a scheduled reboot, drops each device's swap task and clears its
					// switch, which only takes effect if the switch still names this task.
					if (scheduleDownload.getRebootType() == 3) {
						unScheduleSwapApImageAndResetWLCTask(scheduleDownload
								.getTaskName(), iftConfig.getDeviceIpAddress());
						updateSwitchObject(iftConfig.getDeviceIpAddress(),
								false, scheduleDownload.getTaskName());
					}
					ConfigurationService.getInstance().updateObject(iftConfig);
				}
			} else if (scheduleDownload.getServerType() == 1) {
				Collection transferDownload = scheduleDownload.getTransferDownload();
				for (Iterator iterator = transferDownload.iterator(); iterator
						.hasNext();) {
					TransferDownload iftConfig = (TransferDownload) iterator
							.next();
					iftConfig.setScheduleDownload(null);
					if (scheduleDownload.getRebootType() == 3) {
						unScheduleSwapApImageAndResetWLCTask(scheduleDownload
								.getTaskName(), iftConfig.getDeviceIpAddress());
						updateSwitchObject(iftConfig.getDeviceIpAddress(),
								false, scheduleDownload.getTaskName());
					}
					ConfigurationService.getInstance().updateObject(iftConfig);
				}
			}
		}
		// All expired records are saved together after the loop.
		ConfigurationService.getInstance().updateObjects(scheduleDownloadList);
		AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
		    "Exiting updateScheduleDownloadStatusAsExpired : ");

	}

	/**
	 * Sending the status of the downloaded to the e-mail address specified
	 * @param scheduleDownload
	 */
	public void sendEmail(ScheduleDownload scheduleDownload) {
		try {
			// A missing or blank address means no mail is built or sent.
			if (!(scheduleDownload.getEmail() == null || scheduleDownload
					.getEmail().trim().length() == 0)) {
				String subject = "Cisco WCS: Status of the Download Software task "
						+ scheduleDownload.getTaskName();
				StringBuffer message = new StringBuffer();
				// downloadStatus is indexed directly by the status code, so a code outside 0 to 8
				// throws here and is caught and logged below.
				message
						.append("Cisco WCS").append(
								" has the "
										+ downloadStatus[scheduleDownload
												.getDownloadStatus()]
										+ " task "
										+ scheduleDownload.getTaskName()).append("\n");
				message.append("Task Name : ").append(scheduleDownload.getTaskName()).append("\n");
				message.append("Image Name : ").append(scheduleDownload.getDownloadToController() ? scheduleDownload.getFileName() : "N/A").append("\n");
				// With both flags set this reads "Download,Pre download"; with only predownload
				// set, "Pre download".
				message.append("Download Type : ").append(scheduleDownload.getDownloadToController() ? downloadTypeArr[0] : "");
				if (scheduleDownload.getDownloadToController() && scheduleDownload.getPredownloadToAps())
				{
					message.append(",");
				} 
				message.append(scheduleDownload.getPredownloadToAps() ? downloadTypeArr[1] : "").append("\n");
				
				message.append("Controller Count : ").append(scheduleDownload.getControllerCount()).append("\n");
				// The start time is wrapped in a Date before formatting.
				message.append("Scheduled Run : ").append(SCHEDULE_DF.format(new Date(scheduleDownload.getStartDateTime()))).append("\n");
				// Reboot codes 1 to 3 map to Manual, Automatic and Scheduled, hence the
				// subtraction.
				message.append("Reboot Type : ").append(rebootType[scheduleDownload.getRebootType()-1]).append("\n");
				if (scheduleDownload.getRebootType() == 3)
				{
					message.append("Scheduled Reboot : ").append(SCHEDULE_DF.format(scheduleDownload.getRebootDateTime())).append("\n");	
				}
				message.append("Status : ").append(downloadStatus[scheduleDownload.getDownloadStatus()]).append("\n");
				
				
				// A new EmailService is created for each message.
				new EmailService().sendEmail(
						scheduleDownload.getEmail(), subject, message
								.toString());
			}
		} catch (Exception e) {
			// Any failure is logged and swallowed, so the status already saved by the caller
			// stands even if no mail goes out.
			AesLogImpl.getInstance().error(
					AesLog.LOG_GENERAL,
					"Error while sending e-mail for task "
							+ scheduleDownload.getTaskName() + " : "
							+ e.getMessage());
			AesLogImpl.getInstance().throwing(e);
		}

	}

	/**
	 * Checks whether the AP of the predownload entry is supported; AP types
	 * 8, 5 and 9 are not.
	 * 
	 * @param predown
	 * @return
	 * @throws Exception
	 */
	static public boolean isSupportedAp(ApImagePreDownload predown)
			throws Exception {
		// Loads the AP record that is the entry's parent; its type decides support.
		Lrad l = ConfigurationService.getInstance().getObjectById(
				Lrad.class, predown.getParentId());
		// AP types 8, 5 and 9 are unsupported; every other type is supported.
		if (l.getApType() == 8 || l.getApType() == 5
				|| l.getApType() == 9) {
			return false;
		} 
		return true;
	}
	/**
	 * Returns the predownload entries for the given address whose APs are
	 * supported
	 * @return
	 * @throws Exception
	 */
	static public List getSupportedApsList( String ipAddress) throws Exception
	{
		// Fetches every predownload entry for the given device address.
		QueryCriteria criteria = new QueryCriteria(ApImagePreDownload.class).setExpression(Exprs.eq("deviceIpAddress",ipAddress));
		List list = ConfigurationService.getInstance().getObjectsByQuery(criteria);
		// Removes through the iterator so the list can be filtered while it is being walked; this
		// requires a list that supports removal.
		for(Iterator itr = list.iterator();itr.hasNext();)
		{
			ApImagePreDownload application = (ApImagePreDownload) itr.next();
			if(!isSupportedAp(application))
				itr.remove();
		}
			// Returns the same list after filtering it in place.
			return list;
	}
	
}
