/*
 * Shared constants for the support-data collection code: a settings resource bundle, short
 * lowercase parameter names, dotted lookup key strings, fixed literal values, and a few
 * collections filled once at class load. Constants set from string literals are compile-time
 * constants, so reading them does not load the class. Touching tcatSettings, TASK_KEYS,
 * TASK_DESC_MAP or EXCLUDE_CMD_LIST does load it, which loads the bundle and runs the static
 * block. If the bundle cannot be found at that point, ResourceBundle.getBundle throws
 * MissingResourceException and class setup fails. TCAT uses AP_FILE_TYPE_CRASH to choose the file
 * type it shows.
 */
package com.cisco.server.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class TCATConstants {

    /**
     * Loaded once, when the class is set up, from the classpath under the given base name with the
     * default locale; the *_KEY strings below have the dotted or camel-case shape of entries that
     * can be looked up in a bundle like this one.
     */
    public static final ResourceBundle tcatSettings                               =
                                                                                          ResourceBundle.getBundle("com.cisco.server.resources.TCATSettings");

    /**
     * A task name followed by short lowercase names; as plain strings they must match character
     * for character wherever they are used as map keys or identifiers.
     */
    public static final String         WLC_CMD_TASK                               =
                                                                                          "wlccmdtask";

    public static final String         CMD                                        =
                                                                                          "cmd";

    public static final String         FILENAME                                   =
                                                                                          "filename";

    public static final String         FILEDESC                                   =
                                                                                          "filedesc";

    public static final String         TIMEOUT                                    =
                                                                                          "timeout";

    /**
     * A second task name, followed by names for a type, a retry limit and a sleep time in
     * milliseconds; the names themselves carry no values or defaults.
     */
    public static final String         WLC_FILE_UPLOAD_TASK                       =
                                                                                          "wlcfileuploadtask";

    public static final String         TYPE                                       =
                                                                                          "type";

    public static final String         MAX_RETRIES                                =
                                                                                          "maxretries";

    public static final String         SLEEP_TIME_IN_MS                           =
                                                                                          "sleeptimeinms";

    /**
     * Key strings for mail settings; only the key text is fixed here, and the values come from
     * whatever source the callers read them from.
     */
    public static final String         EMAIL_TO_ADDR_KEY                          =
                                                                                          "email.toaddr";

    public static final String         EMAIL_SUBJECT_PREFIX_KEY                   =
                                                                                          "email.subject.prefix";

    public static final String         EMAIL_FILE_SIZE_KEY                        =
                                                                                          "email.file.size";

    /**
     * A plain display literal, not a lookup key.
     */
    public static final String         UNKNOWN                                    =
                                                                                          "Unknown";

    public static final String         DATE_TIME_FORMAT_KEY                       =
                                                                                          "dateTimeFormat";

    public static final String         EMAIL_SERVER_NOT_CONFIGURED_KEY            =
                                                                                          "email.server.not.configured";

    public static final String         NETWORK_INFO_TITLE_KEY                     =
                                                                                          "network.info.title";

    public static final String         NETWORK_INFO_FILE_DESC_KEY                 =
                                                                                          "network.info.filedesc";

    public static final String         NETWORK_INFO_FILENAME_KEY                  =
                                                                                          "network.info.filename";

    /**
     * Keys for command-line session options; the protocol values that go with them follow as
     * uppercase literals.
     */
    public static final String         CLI_OPTIONS_PROTOCOL_KEY                   =
                                                                                          "cli.options.protocol";

    public static final String         CLI_OPTIONS_IGNORE_ERRORS_KEY              =
                                                                                          "cli.options.ignoreerrors";

    public static final String         CLI_OPTIONS_PAGINATION_KEY                 =
                                                                                          "cli.options.pagination";

    /**
     * Uppercase, unlike the lowercase transfer modes below, so code comparing these with exact
     * equals must keep the same case.
     */
    public static final String         CLI_PROTOCOL_TELNET                        =
                                                                                          "TELNET";

    public static final String         CLI_PROTOCOL_SSH2                          =
                                                                                          "SSH2";

    /**
     * Keys for the separate settings of an upload transfer, from data type and filename through
     * server address, port and start.
     */
    public static final String         TRANSFER_UPLOAD_DATATYPE_KEY               =
                                                                                          "transfer.upload.datatype";

    public static final String         TRANSFER_UPLOAD_FILENAME_KEY               =
                                                                                          "transfer.upload.filename";

    public static final String         TRANSFER_UPLOAD_MODE_KEY                   =
                                                                                          "transfer.upload.mode";

    public static final String         TRANSFER_UPLOAD_PATH_KEY                   =
                                                                                          "transfer.upload.path";

    public static final String         TRANSFER_UPLOAD_SERVERIP_KEY               =
                                                                                          "transfer.upload.serverip";

    public static final String         TRANSFER_UPLOAD_START_KEY                  =
                                                                                          "transfer.upload.start";

    public static final String         TRANSFER_UPLOAD_PORT_KEY                   =
                                                                                          "transfer.upload.port";

    /**
     * Data-type keys for the two AP file kinds; each extends TRANSFER_UPLOAD_DATATYPE_KEY with a
     * suffix.
     */
    public static final String         TRANSFER_UPLOAD_DATATYPE_RADIO_CORE_DUMP_KEY =
                                                                                          "transfer.upload.datatype.radio-core-dump";

    public static final String         TRANSFER_UPLOAD_DATATYPE_AP_CRASH_DATA_KEY =
                                                                                          "transfer.upload.datatype.ap-crash-data";

    /**
     * Lowercase mode literals, in contrast to the uppercase protocol names above.
     */
    public static final String         TRANSFER_UPLOAD_MODE_FTP                   =
                                                                                          "ftp";

    public static final String         TRANSFER_UPLOAD_MODE_TFTP                  =
                                                                                          "tftp";

    /**
     * A literal single slash, the root directory path.
     */
    public static final String         UPLOAD_DIR                                 =
                                                                                          "/";

    /**
     * Keys for the AP collection step: a command timeout, a success message to match, and one
     * description for each file kind.
     */
    public static final String         AP_INFO_TASK_CMD_TIMEOUT_KEY               =
                                                                                          "apinfotask.cmd.timeout";

    public static final String         AP_INFO_TASK_CMD_SUCCESS_MESSAGE_KEY       =
                                                                                          "apinfotask.cmd.successmsg";

    public static final String         AP_INFO_TASK_CRASH_FILE_DESC_KEY           =
                                                                                          "apinfotask.crashfile.desc";

    public static final String         AP_INFO_TASK_COREDUMP_FILE_DESC_KEY        =
                                                                                          "apinfotask.coredumpfile.desc";

    /**
     * TCAT.sendInformation compares the caller's file type with this value ignoring case and
     * treats any other value as a coredump; AP_FILE_TYPE_COREDUMP is not used in that comparison.
     */
    public static final String         AP_FILE_TYPE_CRASH                         =
                                                                                          "Crash";

    public static final String         AP_FILE_TYPE_COREDUMP                      =
                                                                                          "Coredump";

    /**
     * The array reference is final but its elements can still be changed; each TASK_DESC_MAP key
     * equals the simple class name of one entry here without its trailing "Task", e.g.
     * DeviceByModelInfoTask matches "DeviceByModelInfo".
     */
    public static final String[]       TASK_KEYS                                  =
                                                                                          new String[] {
                                                                                          "com.cisco.prdch.client.wcs.tasks.DeviceInventorySummaryInfoTask",
                                                                                          "com.cisco.prdch.client.wcs.tasks.DeviceByModelInfoTask",
                                                                                          "com.cisco.prdch.client.wcs.tasks.DeviceByVersionInfoTask",
                                                                                          "com.cisco.prdch.client.wcs.tasks.WCSClientVendorInfoTask" };

    /**
     * Not final, so it can be reassigned; it is filled only by the static block below with four
     * entries, and each key gets one display label.
     */
    public static Map<String, String>  TASK_DESC_MAP                              =
                                                                                          new HashMap<String, String>();

    /**
     * Holds one exact command string after class setup; any exact-match comparison must use the
     * same spacing and case.
     */
    public static List<String>         EXCLUDE_CMD_LIST                           =
                                                                                          new ArrayList<String>();

    public static final String         WLC_MAX_AP_COUNT_KEY                       =
                                                                                          "wlc.max.ap.count";

    static {
        TASK_DESC_MAP.put("DeviceInventorySummaryInfo", "Device Summary");
        TASK_DESC_MAP.put("DeviceByModelInfo", "Device By Model");
        TASK_DESC_MAP.put("DeviceByVersionInfo", "Device By Version");
        TASK_DESC_MAP.put("WCSClientVendorInfo", "Client Vendor");

        // "show run-config" is the only entry.
        EXCLUDE_CMD_LIST.add("show run-config");
    }
}
