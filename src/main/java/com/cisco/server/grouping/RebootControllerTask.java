package com.cisco.server.grouping;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.SwitchCommands;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.grouping.ConfigGroup;
import com.cisco.server.managedobjects.grouping.ConfigGroupReport;
import com.cisco.server.managedobjects.grouping.GroupControllerReport;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Task to reboot a group of Controllers.
 */
public class RebootControllerTask implements GroupTask, CommonErrorCodes, ManagedObjectsErrorCodes {

    /**
     * The OID of the ConfigGroup to reboot.
     */
    private long configGroupId;

    /**
     * The OID of the ConfigGroupReport created for this task.
     */
    private long configGroupReportId;

    /**
     * The configuration service.
     */
    private ConfigurationService configService;

    /**
     * Cascading reboot across all switches: each switch is rebooted and
     * checked for reachability before the next one is processed.
     */
    private boolean cascadeReboot = false;

    /** Constant for an operation in progress. */
    private static final Integer STATUS_IN_PROGRESS = new Integer(0);

    /**
     * Create a Task to reboot the Controllers associated with the given ConfigGroup.
     * 
     * @param configGroupId
     *                OID of the ConfigGroup to reboot. The ConfigGroup and its associated Switches must exist before this task is created.
     * @param cascadeReboot
     *                Cascading reboot across all switches.
     */
    public RebootControllerTask(long configGroupId, boolean cascadeReboot) {
        this.configGroupId = configGroupId;
        this.cascadeReboot = cascadeReboot;
        this.configService = ConfigurationService.getInstance();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cisco.server.grouping.GroupTask#initiate(boolean)
     */
    public void initiate(boolean immediate) throws InternalException, DuplicateObjectException, IllegalOperationException, ObjectNotFoundException,
            ValidationException {

        // Kept null until begun so the finally block ends only a transaction that was actually
        // opened.
        UserTransaction t = null;

        try {
            // Create managed objects and put them on the config service.
            // Start a transaction. Otherwise, multiple facets of this report would not be created
            // together.
            t = PersistenceService.getInstance().beginTransaction("RebootControllerTask.initiate");

            ConfigGroup configGroup = configService.getObjectById(ConfigGroup.class, configGroupId);

            Properties props = new Properties();
            props.put("operationStatus", STATUS_IN_PROGRESS);
            props.put("lazyParent", configGroup);

            // Find if there is already an operation in progress for this group.
            List reports = configService.getObjectsByProperties("ConfigGroupReport", props);
            // Only one report of this group may have operationStatus 0 at a time; a second
            // initiate fails until perform's finally block clears it.
            if (reports.size() > 0) {
                throw new IllegalOperationException("errors.ConfigGroup-001.configGroupAlreadyInProgress");
            }

            // Find if there is already a controller reboot for this group.
            List reportsAll = configGroup.getConfigGroupReports();
            for (int i = 0; i < reportsAll.size(); i++) {
                ConfigGroupReport existingReport = (ConfigGroupReport) reportsAll.get(i);
                // Type 3 is the type this task creates below, so each group keeps at most one
                // controller-reboot report.
                if (existingReport.getReportType() == 3)
                    configService.deleteObject(existingReport);
            }

            // Create a create a new config group report
            long currentTime = System.currentTimeMillis();

            ConfigGroupReport configGroupReport = new ConfigGroupReport();
            configGroupReport.setReportType(3);
            configGroupReport.setTimeOfOperation(currentTime);
            configService.addObject(configGroupId, configGroupReport);

            // perform() loads the report by this id, so perform must run on the same instance
            // after initiate.
            configGroupReportId = configGroupReport.getObjectId();

            // Get the list of switches and create GroupControllerReports for each of them.
            List switches = configGroup.getSwitches();
            for (int i = 0; i < switches.size(); i++) {
                Switch aSwitch = (Switch) switches.get(i);

                GroupControllerReport controllerReport = new GroupControllerReport();
                controllerReport.setControllerId(aSwitch.getObjectId());
                // Every switch starts at status 0; perform moves it to 1 when reset, 2 when it
                // answers again, or 3 when it cannot be reached.
                controllerReport.setStatus(0);

                configService.addObject(configGroupReport.getObjectId(), controllerReport);

            }

            // Commit is requested only after the report and all controller reports exist, so an
            // exception before this leaves the flag unset when end() runs.
            t.setCommitOnEnd(true);

        } catch (TransactionException e) {
            throw new InternalException("COMMON-1", e);
        } finally {
            try {
                // Close the transaction if it was opened.
                if (t != null) t.end();
            } catch (TransactionException e) {
                // An exception thrown here replaces any exception already leaving the try block.
                throw new InternalException("COMMON-1", e);
            }

        }

        // With immediate set, perform() runs on a separate TaskRunner thread and initiate returns
        // at once; otherwise the caller blocks through every reboot and wait, which can take
        // minutes.
        if (immediate) {
            TaskRunner taskRunner = new TaskRunner(this);
            taskRunner.start();
        } else {
            this.perform();
        }
    }

    public void perform() throws InternalException, ObjectNotFoundException, ValidationException {

        ConfigGroup configGroup = configService.getObjectById(ConfigGroup.class, configGroupId);
        ConfigGroupReport configGroupReport = configService.getObjectById(ConfigGroupReport.class, configGroupReportId);

        try {
            List switches = configGroup.getSwitches();
            List reports = configGroupReport.getGroupControllerReports();

            // Create a map of the controller reports by controller IDs.
            HashMap controllerReportsById = new HashMap();
            // Reports are keyed by controller OID (boxed as Long) because the switch list and
            // report list are not assumed to share an order.
            for (int i = 0; i < reports.size(); i++) {
                GroupControllerReport controllerReport = (GroupControllerReport) reports.get(i);
                controllerReportsById.put(new Long(controllerReport.getControllerId()), controllerReport);
            }

            List failedSwitches = new ArrayList();

            // Loop thru' all Controllers and reset sequentially.
            for (int i = 0; i < switches.size(); i++) {
                Switch aSwitch = (Switch) switches.get(i);

                // Get the associated controller report.
                GroupControllerReport controllerReport = (GroupControllerReport) controllerReportsById.get(new Long(aSwitch.getObjectId()));

                // An unreachable switch is neither saved nor reset; only its report is set to 3.
                // The else applies to the whole try block below.
                if (!aSwitch.getReachable()) {
                    controllerReport.setStatus(3);
                    configService.updateObject(controllerReport);

                } else

                try {
                    // 1. Perform a SaveConfig first, followed by the reset of the device.
                    SwitchCommands saveConfig = new SwitchCommands();
                    saveConfig.setParent(aSwitch);
                    saveConfig.setDeviceIpAddress(aSwitch.getDeviceIpAddress());
                    saveConfig.setSaveConfig(1);
                    // If the save command throws, the reset is never sent and one of the catch
                    // blocks records the switch's status.
                    saveConfig.setPropertyInDevice("saveConfig");

                    SwitchCommands resetSystem = new SwitchCommands();
                    resetSystem.setParent(aSwitch);
                    resetSystem.setDeviceIpAddress(aSwitch.getDeviceIpAddress());
                    resetSystem.setResetSystem(1);
                    resetSystem.setPropertyInDevice("resetSystem");

                    // 2. Update the GroupControllerReport.
                    controllerReport.setStatus(1);
                    controllerReport.setTimeOfOperation(System.currentTimeMillis());
                    // updateObject returns the stored instance; the map is refreshed so later
                    // polling updates that instance rather than the stale one.
                    controllerReport = (GroupControllerReport) configService.updateObject(controllerReport);

                    // Update the map
                    controllerReportsById.put(new Long(controllerReport.getControllerId()), controllerReport);

                    // Cascading reboot: wait for this switch before moving on.
                    if (this.cascadeReboot == true) {

                        // Sleep for 60 seconds to allow the switch to finish rebooting.

                        Thread.sleep(60000);

                        // Validate connectivity.
                        boolean pingable = false;
                        SnmpPropertiesIf snmpProperties = aSwitch.getSnmpProperties();

                        // Cascade wait: 60 s, then up to 10 probes with a 30 s sleep after each
                        // miss, about 360 s at most per switch before it is marked 3.
                        for (int j = 0; j < 10; j++) {
                            pingable = MediationService.getInstance().isDeviceReachable(snmpProperties, snmpProperties.getReadTimeout(),
                                    snmpProperties.getReadRetries());

                            if (pingable) break;

                            // Sleep for an additional 30secs and test again. Bail out if the
                            // switch does not ping after 5 minutes or so ... we'll mark this
                            // switch as having failed.
                            Thread.sleep(30000);
                        }

                        if (pingable) {
                            controllerReport.setStatus(2);
                        } else {

                            controllerReport.setStatus(3);
                        }

                        controllerReport = (GroupControllerReport) configService.updateObject(controllerReport);

                    } else failedSwitches.add(aSwitch);

                } catch (DeviceUnreachableException e) {
                    // Update the Switch Report and continue to the next Switch.
                    controllerReport.setStatus(3);
                    controllerReport = (GroupControllerReport) configService.updateObject(controllerReport);

                } catch (Exception e) {
                    // Swallow the exception and continue to the next Switch.
                    controllerReport.setStatus(3);
                    controllerReport = (GroupControllerReport) configService.updateObject(controllerReport);
                }
            }

            // Without cascading, all reset switches are checked together
            // after every switch has been reset.
            if (this.cascadeReboot == false) {
                // Sleep for a while ...
                Thread.sleep(60000);

                // Pause inbetween and check for successful ping of
                // each of the failed switches.
                int failedCount = failedSwitches.size();
                // failedSwitches holds every reachable switch reset without cascading; each one is
                // polled here with its report still at status 1.
                boolean pingable = false;
                int successCount = 0;

                // Runs at most 10 rounds and stops early once every reset switch has answered; the
                // 30 s sleep also follows the last round, so the worst case is 60 + 10 × 30 = 360
                // s plus probe timeouts.
                for (int k = 0; successCount < failedCount && k < 10; k++) {
                    // Loop thru' all the switches and wait for them to succeed.
                    List tempFailedSwitches = new ArrayList();

                    for (int j = 0; j < failedSwitches.size(); j++) {
                        Switch aSwitch = (Switch) failedSwitches.get(j);

                        // Get the associated controller report.
                        GroupControllerReport controllerReport = (GroupControllerReport) controllerReportsById.get(new Long(aSwitch.getObjectId()));

                        // Test connectivity.
                        SnmpPropertiesIf snmpProperties = aSwitch.getSnmpProperties();

                        pingable = MediationService.getInstance().isDeviceReachable(snmpProperties, snmpProperties.getReadTimeout(),
                                snmpProperties.getReadRetries());

                        if (pingable) {
                            controllerReport.setStatus(2);
                            successCount++;
                            // Switches that answer are collected and removed only after the inner
                            // loop, so failedSwitches is not changed while it is being indexed.
                            tempFailedSwitches.add(aSwitch);
                        }

                        // Reports of switches that do not answer are also written, with their
                        // status unchanged at 1.
                        controllerReport = (GroupControllerReport) configService.updateObject(controllerReport);
                    }

                    // Remove succeeded ones from the failedlist now.
                    for (int n = 0; n < tempFailedSwitches.size(); n++)
                        failedSwitches.remove(tempFailedSwitches.get(n));

                    // Sleep before the next check.
                    Thread.sleep(30000);
                }

                // Mark the remaining switches that failed. No more chances.
                for (int k = 0; k < failedSwitches.size(); k++) {
                    // Whatever is still in failedSwitches after the last round is marked 3.
                    Switch aSwitch = (Switch) failedSwitches.get(k);
                    // Get the associated controller report.
                    GroupControllerReport controllerReport = (GroupControllerReport) controllerReportsById.get(new Long(aSwitch.getObjectId()));

                    controllerReport.setStatus(3);
                    controllerReport = (GroupControllerReport) configService.updateObject(controllerReport);
                }
            }
        } catch (Exception e) {

            // Exceptions are logged and not rethrown, including an InterruptedException from the
            // sleeps, so callers cannot tell a failed run from a finished one.
            AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Unexpected exception in RebootControllerTask:perform", "" + configGroupId,
                    "" + configGroupReportId);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "RebootControllerTask", "perform", e);
        } finally {
            // This finally block always sets operationStatus to 1, even after a logged exception,
            // so the in-progress check in initiate (status 0) stops blocking new reboots of this
            // group.
            configGroupReport.setOperationStatus(1);
            configGroupReport = (ConfigGroupReport) configService.updateObject(configGroupReport);
        }

    }

    /**
     * Returns 0 until initiate has created the report.
     */
    public long getConfigGroupReportId() {
        return configGroupReportId;
    }

}
