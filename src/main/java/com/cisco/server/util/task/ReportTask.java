/*
 * Builds, saves and, when asked, e-mails a scheduled report. A new task is made from
 * ReportSettings and the name of a partition that must already exist. A task read back from
 * storage finds its settings by the setting name, and setProperties restores the partition,
 * destination type, export mode and address that getProperties wrote out. Each run looks the
 * partition up again, generates and renders the report in exportMode, and copies the rendered file
 * into a directory for that setting.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.AccountHelper;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportServer;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.presentation.PresentationUtil;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EmailService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Runs a saved report on its schedule for a partition: the report is generated, rendered in the
 * export mode and saved under the report repository (ReportRepositoryPath of PackagingResources),
 * in a directory named after the report settings; with destination type 2 it is also e-mailed.
 */
public class ReportTask extends AbstractPersistableTask {

    /**
     * Destination type that adds an e-mail after the file is saved; the default destType 1 only
     * saves the file.
     */
    private static final int DEST_EMAIL = 2;

    /**
     * Keys of the four values kept in the stored properties; getProperties and setProperties must
     * use the same keys for a restart to restore the task.
     */
    private static final String PARTITION_PROP = "partition";
    private static final String DEST_TYPE_PROP = "destType";
    private static final String EXPORT_MODE_PROP = "exportMode";
    private static final String EMAIL_PROP = "emailAddr";

    private ReportSettings reportSettings;

    private String partitionName;

    private int destType = 1;

    private int exportMode;

    private String emailAddr;

    /**
     * Both name and description are the setting name, so the task name matches the settingName
     * that the (name, description) constructor uses to find the settings again. An unknown
     * partition is refused with ObjectNotFoundException before any field is set.
     */
    public ReportTask(ReportSettings reportSettings, String partitionName) throws ObjectNotFoundException {
        super(reportSettings.getSettingName(), reportSettings.getSettingName());
        if (AccountHelper.getPartitionByName(partitionName) == null) {
            throw new ObjectNotFoundException("COMMON-11", partitionName);
        }
        this.reportSettings = reportSettings;
        this.partitionName = partitionName;
    }

    /**
     * Rebuilds a persisted task: the report settings of that name; partition and destination come
     * back through setProperties.
     */
    public ReportTask(String name, String description) throws Exception {
        // partitionName, destType, exportMode and emailAddr keep their defaults (null, 1, 0, null)
        // until setProperties runs.
        super(name, description);
        Map<String, String> byName = new HashMap<String, String>();
        byName.put("settingName", name);
        this.reportSettings = (ReportSettings) ConfigurationService.getInstance().getObjectByKeyProperties(
                "ReportSettings", byName);
    }

    public Map<String, String> getProperties() {
        // Only these four keys are written, each value as a string; for example, destType 2 is
        // stored as "2".
        Map<String, String> props = new HashMap<String, String>();
        putProperty(props, PARTITION_PROP, partitionName);
        putProperty(props, DEST_TYPE_PROP, String.valueOf(destType));
        putProperty(props, EXPORT_MODE_PROP, String.valueOf(exportMode));
        putProperty(props, EMAIL_PROP, emailAddr);
        return props;
    }

    public void setProperties(Map<String, String> props) {
        // A key missing from the map keeps the current value; a stored number that is not an
        // integer makes Integer.parseInt throw NumberFormatException.
        partitionName = getProperty(props, PARTITION_PROP, partitionName);
        destType = Integer.parseInt(getProperty(props, DEST_TYPE_PROP, String.valueOf(destType)));
        exportMode = Integer.parseInt(getProperty(props, EXPORT_MODE_PROP, String.valueOf(exportMode)));
        emailAddr = getProperty(props, EMAIL_PROP, emailAddr);
    }

    /** The top directory of the saved reports. */
    public static String getReportRootDir() {
        // ResourceBundle.getBundle throws MissingResourceException if the bundle or the key cannot
        // be found.
        return ResourceBundle.getBundle("com.cisco.packaging.PackagingResources").getString("ReportRepositoryPath");
    }

    public ReportSettings getReportSettings() {
        return reportSettings;
    }

    public void setDestType(int destType) {
        this.destType = destType;
    }

    public void setExportMode(int exportMode) {
        this.exportMode = exportMode;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    protected TaskResult runTask() throws Exception {
        // The partition is looked up by name on every run, so the report uses the partition as it
        // is at run time.
        Partition partition = AccountHelper.getPartitionByName(partitionName);
        ReportDescriptor rd = ReportServer.getReportDescriptorFromReportSettings(reportSettings);
        ReportData data = ReportServer.instance().countAndGenerateReport(reportSettings, rd, partition, true, 0);
        PresentationUtil.ReportFileInfo info = PresentationUtil.getInstance().buildJasperReport(reportSettings, data,
                exportMode);
        // Output goes to root/settingName/fileName plus ext. mkdirs creates any missing
        // directories, and REPLACE_EXISTING lets a later run with the same file name overwrite the
        // earlier file instead of failing.
        File dir = new File(getReportRootDir(), reportSettings.getSettingName());
        dir.mkdirs();
        File saved = new File(dir, info.getFileName() + info.getExt());
        Files.copy(new File(info.getFullPathName()).toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Scheduled report saved:", saved.getAbsolutePath());
        // Mail goes out only after the file is saved, only for destination type 2 and a non-empty
        // address; the message carries the saved path, not the report.
        if (destType == DEST_EMAIL && emailAddr != null && emailAddr.length() > 0) {
            EmailService.getInstance().sendEmail(emailAddr, "Report " + reportSettings.getSettingName(),
                    "The report " + reportSettings.getSettingName() + " is saved as " + saved.getAbsolutePath());
        }
        // Null is returned whenever nothing threw; errors reach the caller as exceptions.
        return null;
    }
}
