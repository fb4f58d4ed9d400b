/*
 * Backs up the configuration of every managed switch. For each one it tells the device to upload
 * its configuration to a TFTP server, then polls the device until the upload reaches a terminal
 * status or MAX_STATUS_POLLS reads have passed. runTask walks all Switch objects, calls
 * backupSwitch for each, and tallies uploads that end in status 12 in the shared succeed counter
 * to pick a Success, Warning or Failure result.
 * backupSwitch, pollStatus and transferInProgress share the transferConfigObj, statusAttrs and
 * pollingStatus fields, so switches are handled one at a time. The order is: read status, refuse
 * if busy, write settings, start, poll. Every outcome is reported through addEvent.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.TransferConfig;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PollConfigBackup extends AbstractPersistableTask
		implements SeverityConstants {
	/**
	 * Loop flag for the polling loop in backupSwitch; set true just before the loop and cleared by
	 * pollStatus on a terminal status or by the loop on a polling error.
	 */
	private boolean pollingStatus;

	/**
	 * Upload status reads, two seconds apart, before an upload that never reaches a terminal status
	 * counts as failed: 180 seconds, the timeout a location server backup transfer is given.
	 */
	private static final int MAX_STATUS_POLLS = 90;

	/**
	 * The TransferConfig child of the switch currently being backed up; each device read replaces
	 * it with the returned object, so getUploadStatus reflects the latest read.
	 */
	private TransferConfig transferConfigObj;

	/**
	 * Property names fetched on each status poll, rebuilt per switch by backupSwitch before the
	 * first read.
	 */
	private List statusAttrs;

	/**
	 * Number of switches in the current run whose upload ended with status 12; backupSwitch
	 * increments it and runTask compares it with the switch count.
	 */
	private int succeed = 0;

	/**
	 * Address sent to the device as uploadServerIP.
	 */
	private String tftpServer;

	public static final String TASKNAME = "Configuration Backup";

	private static final String TASK_DESCRIPTION = "Configuration Backup";

	public static final Schedule DEFAULT_SCHEDULE = new DailySchedule(22, 0, 1);

	public static final boolean DEFAULT_ENABLED = false;

	/**
	 * Key under which tftpServer is kept in the task's property map.
	 */
	public static final String TFTP_SERVER_PROP = "TftpServerAddress";

	public PollConfigBackup() {
		super(TASKNAME, TASK_DESCRIPTION);
		// Defaults the upload target to this host's management address.
		tftpServer = LocalHostUtils.getInstance().getManagementAddress();
	}

	public PollConfigBackup(String name, String description) {
		super(name, description);
	}

	/**
	 * Returns a Map of the property.
	 */
	@Override
	public Map<String, String> getProperties() {
		Map<String, String> propertyMap = new HashMap<String, String>();
		// The TFTP address is the only property this task stores.
		putProperty(propertyMap, TFTP_SERVER_PROP, tftpServer);
		return propertyMap;
	}

	/**
	 * Sets the properties from a specified Map of String keys and values.
	 * 
	 * @param propertyMap
	 *            Map of properties.
	 */
	@Override
	public void setProperties(Map<String, String> propertyMap) {
		// The local management address is passed as the default value for the lookup.
		tftpServer = getProperty(propertyMap, TFTP_SERVER_PROP, LocalHostUtils.getInstance().getManagementAddress());
	}

	/**
	 * Runs the task once it has been submitted to the task scheduler. This
	 * method backs up the configuration of every switch and reports whether
	 * all, some or none of the backups succeeded.
	 */
	@Override
	protected TaskResult runTask() throws Exception {
		TaskResult taskResult = null;
		List switchList = null;
		// Reset on every run because the task object outlives a single run and backupSwitch only
		// ever increments the counter.
		succeed = 0;

		// Get all the switch objects.
		ConfigurationService cfgService = ConfigurationService.getInstance();
		switchList = cfgService.getObjectsByClass("Switch");
		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Ready to backup Config for ",
				Integer.toString(switchList.size()), " controllers.");
		// With no switches the loop is skipped and the result is a Warning rather than a Failure.
		if (switchList.size() > 0) {
			Switch switchObj = null;

			for (Iterator iter = switchList.iterator(); iter.hasNext();) {
				switchObj = (Switch) iter.next();

				AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Backing up Config on ",
						switchObj.getDeviceIpAddress());
				// Each switch gets its own try, so a failure is logged and the loop continues with
				// the next switch; that switch simply isn't counted in succeed.
				try {
					backupSwitch(switchObj);
				} catch (DeviceUnreachableException e) {
					AesLogImpl
							.getInstance()
							.error3(
									AesLog.LOG_STATUS_POLL,
									"Controller Configuration Backup : Device unreachable during ConfigBackup",
									switchObj.getDeviceIpAddress(), e
											.getMessage());
					// Only the unreachable case raises an event here; the other exception types
					// are logged only.
					addEvent(ResourceSupportUtil.getString("AlertMessage",
							"CONFIG_BACKUP_FAILED_CONTROLLER_NOT_REACHABLE"),
							SeverityMap.getInstance().getSeverity("CONFIG_BACKUP_FAILED"),
							switchObj, "CONFIG_BACKUP_FAILED");
					AesLogImpl.getInstance().throwing(e);
				} catch (SnmpOperationException e) {
					AesLogImpl
							.getInstance()
							.error3(
									AesLog.LOG_STATUS_POLL,
									"Controller Configuration Backup : SNMP operation related error during ConfigBackup",
									switchObj.getDeviceIpAddress(), e
											.getMessage());
					AesLogImpl.getInstance().throwing(e);
				} catch (IllegalOperationException e) {
					AesLogImpl
							.getInstance()
							.error3(
									AesLog.LOG_STATUS_POLL,
									"Controller Configuration Backup : SNMP operation related error during ConfigBackup, check whether the community is of read-only access.",
									switchObj.getDeviceIpAddress(), e
											.getMessage());
					AesLogImpl.getInstance().throwing(e);
				} catch (Exception e) {
					AesLogImpl
							.getInstance()
							.error3(
									AesLog.LOG_STATUS_POLL,
									"Controller Configuration Backup : Exception during ConfigBackup",
									switchObj.getDeviceIpAddress(), e
											.getMessage());
					AesLogImpl.getInstance().throwing(e);
				}
			}
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Backup Config succeeded for",
					Integer.toString(succeed), "switches.");
			// Example: with 3 switches, 3 successes give Success, 1 gives Warning, and 0 gives
			// Failure.
			if ((succeed > 0) && (succeed == switchList.size())) {
				taskResult = new TaskResult(TaskResult.Status.Success);
			} else if (succeed > 0) {
				// Some devices failed, but some succeeded.
				taskResult = new TaskResult(TaskResult.Status.Warning,
						"Failed for some devices.");
			} else {
				taskResult = new TaskResult(TaskResult.Status.Failure,
						"Failed for all devices.");
			}

		} else {
			taskResult = new TaskResult(TaskResult.Status.Warning,
					"No device to take backup");
		}

		return taskResult;
	}

	/**
	 * Polls a device for the file upload operation status and stops polling
	 * as soon as it detects a completion of the file upload operation.
	 */
	private void pollStatus() throws Exception {

		// Refreshes the shared object with the device's current uploadStart and uploadStatus
		// values.
		transferConfigObj = (TransferConfig) transferConfigObj
				.getPropertiesFromDevice(statusAttrs);

		int status = transferConfigObj.getUploadStatus();
		// Statuses that end the upload operation.
		switch (status) {
		// Same terminal set as transferInProgress; any other status leaves pollingStatus true, so
		// the loop sleeps and polls again, up to MAX_STATUS_POLLS reads.
		case TransferConfig.ENUM_UPLOAD_STATUS_NOT_INITIATED:
		case TransferConfig.ENUM_UPLOAD_STATUS_ERROR_STARTING:
		case TransferConfig.ENUM_UPLOAD_STATUS_WRONG_FILE_TYPE:
		case TransferConfig.ENUM_UPLOAD_STATUS_INVALID_CONFIG_FILE:
		case TransferConfig.ENUM_UPLOAD_STATUS_FAILURE_WRITING_TO_FLASH:
		case TransferConfig.ENUM_UPLOAD_STATUS_FAILED_CRC:
		case TransferConfig.ENUM_UPLOAD_STATUS_UNKNOWN_DIRECTION:
		case TransferConfig.ENUM_UPLOAD_STATUS_TRANSFER_SUCCESSFUL:
		case TransferConfig.ENUM_UPLOAD_STATUS_TRANSFER_FAILED:
		case TransferConfig.ENUM_UPLOAD_STATUS_UNKNOWN:
			pollingStatus = false;
			break;
		default:
			// nothing
		}
	}

	public String getTftpServerAddress() {
		return tftpServer;
	}

	public void setTftpServerAddress(String tftpServer) {
		this.tftpServer = tftpServer;
	}

	/**
	 * backup a switch
	 * 
	 * @param switchObj
	 *            the switch to be backedup
	 */
	private void backupSwitch(Switch switchObj) throws RemoteException,
			InvalidArgumentException, IllegalOperationException,
			DeviceUnreachableException, SnmpOperationException,
			ObjectNotFoundException, InternalException, ValidationException {

		ConfigurationService cfgService = ConfigurationService.getInstance();

		// A switch already marked unreachable is reported and skipped without any device traffic,
		// and it isn't counted as a success.
		if (!switchObj.getReachable()) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Switch is down",
					switchObj.getDeviceIpAddress());
			addEvent(ResourceSupportUtil.getString("AlertMessage",
					"CONFIG_BACKUP_FAILED_CONTROLLER_NOT_REACHABLE"),
					SeverityMap.getInstance().getSeverity("CONFIG_BACKUP_FAILED"),
					switchObj, "CONFIG_BACKUP_FAILED");
			return;
		}

		// Captured before the upload starts, so the recorded last-backup time is when the backup
		// began, not when polling finished.
		Date now = new Date();

		AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Backing up switch (",
				switchObj.getDeviceIpAddress(), ")");
		SnmpPropertiesIf snmpProperties = switchObj.getSnmpProperties();
		try {
			// Any failure to find the TransferConfig child becomes a generic backup-failed event
			// and the switch is skipped.
			transferConfigObj = (TransferConfig) cfgService.getChildObject(
					switchObj, "TransferConfig");
		} catch (Exception e) {
			addEvent(ResourceSupportUtil.getString("AlertMessage",
					"CONFIG_BACKUP_FAILED"),
					SeverityMap.getInstance().getSeverity("CONFIG_BACKUP_FAILED"),
					switchObj, "CONFIG_BACKUP_FAILED");
			return;
		}

		// The mode is set and named through setPropertyInDevice before any device write; the same
		// pair is repeated before the upload start below.
		transferConfigObj.setUploadMode(TransferConfig.ENUM_UPLOAD_MODE_TFTP);
		String propertyInDevice = "uploadMode";
		transferConfigObj.setPropertyInDevice(propertyInDevice);

		// Only switches flagged to save their config get this extra write, which sends
		// saveConfigStart alone.
		if (switchObj.getSaveConfig()) {
			transferConfigObj.setSaveConfigStart(1);
			Collection propertiesToSend = new ArrayList();
			propertiesToSend.add("saveConfigStart");
			MediationService.getInstance().modifyObject(
					transferConfigObj, snmpProperties, true, propertiesToSend, null, false, null, false);
		}

		// The same list is reused by every pollStatus call for this switch.
		statusAttrs = new ArrayList();
		statusAttrs.add("uploadStart");
		statusAttrs.add("uploadStatus");
		ClassMetadata metadata = MetadataRepository
				.getClassMetadata("TransferConfig");
		// Reads the current upload state before anything is started, so the busy check below sees
		// the device's real status.
		transferConfigObj = (TransferConfig) transferConfigObj
				.getObjectFromDevice(metadata, statusAttrs);

		// Any non-terminal status counts as busy; the switch is skipped with its own event and
		// isn't counted.
		if (transferInProgress()) {
			addEvent(ResourceSupportUtil.getString("AlertMessage",
					"CONFIG_BACKUP_FAILED_ANOTHER_UPLOAD"), SeverityMap
					.getInstance().getSeverity("CONFIG_BACKUP_FAILED"), switchObj,
					"CONFIG_BACKUP_FAILED");
			return;
		}

		// Parse the agent version number.
		AesVersion agentAesVersion = new AesVersion(
				switchObj.getProductVersion());

		List propertiesToGet = new ArrayList();
		propertiesToGet.add("uploadMode");
		propertiesToGet.add("uploadServerIP");
		propertiesToGet.add("uploadPath");
		propertiesToGet.add("uploadFilename");
		if (agentAesVersion.compareTo(new AesVersion("5.2.49.0")) >= 0) {
			// Use the new uploadDataTypeNew property.
			propertiesToGet.add("uploadDataTypeNew");
		} else {
			propertiesToGet.add("uploadDataType");
		}
		propertiesToGet.add("pacUsername");
		propertiesToGet.add("pacPassword");
		propertiesToGet.add("pacValidity");

		transferConfigObj.setUploadMode(TransferConfig.ENUM_UPLOAD_MODE_TFTP);
		transferConfigObj.setUploadServerIP(tftpServer);
		transferConfigObj.setUploadPath("");
		transferConfigObj.setPacUsername("");
		transferConfigObj.setPacPassword("");
		transferConfigObj.setPacValidity(0);

		// Dots in the device address become underscores, then the _yyMMdd_HHmm timestamp and .cfg
		// are appended. Two backups of one device within the same minute get the same file name.
		DateFormat dateForm = new SimpleDateFormat("_yyMMdd_HHmm");
		String newfile = switchObj.getDeviceIpAddress() . replace('.', '_')
				+ dateForm.format(new Date()) + ".cfg";
		transferConfigObj.setUploadFilename(newfile);

		// Set upload data type based on the agent version.
		if (agentAesVersion.compareTo(new AesVersion("5.2.49.0")) >= 0) {
			// Use the new uploadDataTypeNew property.
			transferConfigObj.setUploadDataTypeNew(TransferConfig.ENUM_UPLOAD_DATA_TYPE_NEW_CONFIG);
		} else {
			transferConfigObj.setUploadDataType(TransferConfig.ENUM_UPLOAD_DATA_TYPE_CONFIG);
		}
		// uploadStart is only set locally here; it reaches the device in the separate modifyObject
		// call below, after the other settings.
		transferConfigObj.setUploadStart(TransferConfig.ENUM_UPLOAD_START_ENABLE);

		// Pushes the properties named in propertiesToGet, so the server, file name and data type
		// are on the device before the start is sent.
		transferConfigObj.updateObjectInDevice(metadata, propertiesToGet, null);

		propertyInDevice = "uploadMode";
		transferConfigObj.setPropertyInDevice(propertyInDevice);
		Collection propertiesToSend = new ArrayList();
		propertiesToSend.add("uploadStart");
		MediationService.getInstance().modifyObject(
				transferConfigObj, snmpProperties, true, propertiesToSend, null, false, null, false);

		pollingStatus = true;
		int polls = 0;

		/*
		 * periodically check on each switch for the file upload status
		 */
		while (pollingStatus && polls++ < MAX_STATUS_POLLS) {
			try {
				// Two-second pause between status reads; an interrupt ends polling and the
				// upload is treated as failed.
				Thread.sleep(2 * 1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				pollingStatus = false;
				transferConfigObj.setUploadStatus(TransferConfig.ENUM_UPLOAD_STATUS_UNKNOWN);
				break;
			}

			try {
				pollStatus();

			} catch (Exception e) {
				// A polling error ends the loop and forces status 99, which then falls through to
				// the failure branch below.
				pollingStatus = false;
				// we set the upload to failure for the switch
				transferConfigObj.setUploadStatus(TransferConfig.ENUM_UPLOAD_STATUS_UNKNOWN);
			}
		}
		// 12 is the successful upload status.
		if (transferConfigObj.getUploadStatus() == TransferConfig.ENUM_UPLOAD_STATUS_TRANSFER_SUCCESSFUL) {
			// The switch is reloaded by id and the backup time is set on that copy. The object
			// returned by saveObject is the one attached to the success event.
			ConfigurationService objConfig = ConfigurationService.getInstance();
			Switch refetchedSwitch = objConfig.getObjectById(
					Switch.class, switchObj.getObjectId());
			refetchedSwitch.setLastBackupTime(now.getTime());
			Switch updatedSwitch = (Switch) objConfig
					.saveObject(refetchedSwitch);
			addEvent(ResourceSupportUtil.getString("AlertMessage",
					"CONFIG_BACKUP_SUCCESS"), SeverityMap
					.getInstance().getSeverity("CONFIG_BACKUP_SUCCEEDED"),
					updatedSwitch, "CONFIG_BACKUP_SUCCEEDED");
			// The only place a switch is counted as a success.
			succeed++;
		} else {
			// The raw number is used when no enum value matches.
			String statusStr = Integer.toString(transferConfigObj
					.getUploadStatus());
			FieldMetadata fieldMeta = MetadataRepository
					.getClassMetadata("TransferConfig")
					.getFieldMetadata("uploadStatus");
			// Turns the numeric status into its display string by matching an index in validEnums
			// and taking the entry at the same index in enumStrings.
			if (fieldMeta.validEnums != null) {
				for (int i = 0; i < fieldMeta.validEnums.length; i++) {
					if (transferConfigObj.getUploadStatus() == fieldMeta.validEnums[i]) {
						statusStr = fieldMeta.enumStrings[i];
						break;
					}
				}
			}
			// The alert text is followed directly by the status string and a period.
			addEvent(ResourceSupportUtil.getString("AlertMessage",
					"CONFIG_BACKUP_FAILED_STATUS")
					+ statusStr + ".", SeverityMap.getInstance().getSeverity(
					"CONFIG_BACKUP_FAILED"), switchObj, "CONFIG_BACKUP_FAILED");
		}
	} // backupSwitch()

	private boolean transferInProgress() {
		// Consulted once, after the pre-start status read and before any upload settings are
		// written.
		int status = transferConfigObj.getUploadStatus();
		// Any status other than these means an upload is still running.
		switch (status) {
		case TransferConfig.ENUM_UPLOAD_STATUS_NOT_INITIATED:
		case TransferConfig.ENUM_UPLOAD_STATUS_ERROR_STARTING:
		case TransferConfig.ENUM_UPLOAD_STATUS_WRONG_FILE_TYPE:
		case TransferConfig.ENUM_UPLOAD_STATUS_INVALID_CONFIG_FILE:
		case TransferConfig.ENUM_UPLOAD_STATUS_FAILURE_WRITING_TO_FLASH:
		case TransferConfig.ENUM_UPLOAD_STATUS_FAILED_CRC:
		case TransferConfig.ENUM_UPLOAD_STATUS_UNKNOWN_DIRECTION:
		case TransferConfig.ENUM_UPLOAD_STATUS_TRANSFER_SUCCESSFUL:
		case TransferConfig.ENUM_UPLOAD_STATUS_TRANSFER_FAILED:
		case TransferConfig.ENUM_UPLOAD_STATUS_UNKNOWN:
			return false;
		default:
			return true;
		}
	}

	private void addEvent(String eventString, int eventSeverity,
			ManagedObject mo, String eventType) throws RemoteException,
			InternalException {
		// The cast means every caller must pass a Switch.
		Switch seObj = (Switch) mo;
		NmsEvent event = new NmsEvent();
		event.setEventTime((new Date()).getTime());
		event.setGeneratedBy("Nms");
		event.setCategory("Switch");
		event.setSeverity(eventSeverity);
		event.setType(eventType);
		event.setNode(seObj.getDeviceIpAddress());
		event.setSource(seObj.getDeviceIpAddress());
		event.setEntity(seObj.getDeviceIpAddress());
		event.setText(eventString);
		// The same message is used for both the event text and its help text.
		event.setHelp(eventString);
		event.setSourceDisplayName(seObj.getObjectName());
		// The partition mask is copied, so the event carries the same mask as the switch.
		event.setPartitionMask(seObj.getPartitionMask());
		EventService.getInstance().addEvent(event);

	}
}
