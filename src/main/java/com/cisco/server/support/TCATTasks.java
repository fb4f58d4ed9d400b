/*
 * Runs one support information request as a thread pool task and reports progress and errors
 * through the shared TaskResult. runTask makes a working directory under Temp in the current
 * directory, runs the chosen collectors, each adding its files to the files list, zips that list,
 * and then either leaves the zip for download or e-mails the collected text. Network data comes
 * from product data task classes loaded by name; controller commands and the access point upload
 * share one telnet or SSH2 session. Settings are read through setting, which falls back to a
 * default for a missing key.
 */
package com.cisco.server.support;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.prdch.client.wcs.tasks.IPrdChDataTask;
import com.cisco.prdch.common.PrdChDataDoc;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.migration.Interact;
import com.cisco.server.services.EmailService;
import com.cisco.server.util.TFTPUtil;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.cli.WLCPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects the support information of one request in the background: the network summary
 * (product data tasks of TCATConstants.TASK_KEYS), the controller's command outputs (settings
 * wlccmdtask.<n>.cmd/filename/filedesc/timeout, over the controller's command line), and an
 * access point crash or core dump file that the controller uploads to the server's TFTP
 * directory. The files are zipped under WEBNMS_HOME/Temp; the zip is kept for download or the
 * collected text is e-mailed to email.toaddr. Progress goes to the shared TaskResult.
 */
public class TCATTasks implements ThreadPoolTask {

    private final TaskRequest request;
    private final TaskResult result;
    /**
     * Files in the order collected; zip and email work only from this list, so a file not added
     * here is neither zipped nor sent.
     */
    private final List<File> files = new ArrayList<File>();

    public TCATTasks(TaskRequest request, TaskResult result) {
        this.request = request;
        this.result = result;
    }

    /**
     * Returns the trimmed value, or def when the key is missing; a present but blank value gives
     * an empty string, not def.
     */
    private static String setting(String key, String def) {
        try {
            return TCATConstants.tcatSettings.getString(key).trim();
        } catch (MissingResourceException e) {
            return def;
        }
    }

    public Object runTask() throws Exception {
        String stamp = new SimpleDateFormat(setting(TCATConstants.DATE_TIME_FORMAT_KEY, "yyyyMMdd-HHmmss")).format(new Date());
        // getName keeps only the last part of the built name, so the directory stays directly
        // under Temp: case number x/1 gives the name 1-<stamp>.
        File dir = new File(System.getProperty("user.dir"), "Temp" + File.separator + new File("tcat-" + request.getSrNumber() + "-" + stamp).getName());
        try {
            // mkdirs also returns false when the directory already exists, so a second run for the
            // same case with the same stamp fails here.
            if (!dir.mkdirs()) {
                throw new Exception("Cannot create " + dir);
            }
            if (request.isNetworkInfo()) {
                collectNetworkInfo(dir);
            }
            if (request.isControllerInfo() || request.isApInfo()) {
                collectFromController(dir);
            }
            // The zip sits next to the directory, and its path is stored before email runs, which
            // quotes it for files left out.
            File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
            zip(zip);
            result.setFileName(zip.getAbsolutePath());
            if (!request.isDownload()) {
                email();
            }
            // Success ends with status 20; any exception from the steps above ends with status 30,
            // with its message, or the text null when it has none, in the error list.
            result.setStatus(20);
            result.setSummary("Done. ", request.isDownload() ? "The information is ready for download." : "The information was sent.");
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Support information collection failed", e);
            result.addToErrorList(String.valueOf(e.getMessage()));
            result.setSummary("Failed. ", "Please see below for more information.");
            result.setStatus(30);
        }
        return result;
    }

    private void collectNetworkInfo(File dir) throws Exception {
        for (String taskClass : TCATConstants.TASK_KEYS) {
            // The simple class name without a trailing Task names the file and looks up the
            // description: a.b.ApSummaryTask gives ApSummary.xml.
            String name = taskClass.substring(taskClass.lastIndexOf('.') + 1).replaceAll("Task$", "");
            String desc = TCATConstants.TASK_DESC_MAP.get(name);
            try {
                IPrdChDataTask task = (IPrdChDataTask) Class.forName(taskClass).getDeclaredConstructor().newInstance();
                PrdChDataDoc doc = new PrdChDataDoc();
                task.generateReport(doc);
                File f = new File(dir, name + ".xml");
                Files.write(f.toPath(), doc.printXML().getBytes(StandardCharsets.UTF_8));
                files.add(f);
                result.addToStatusList("Collected: ", desc);
            } catch (Exception e) {
                // A failing task only adds to the error list, so the other tasks and the request
                // go on.
                result.addToErrorList("Cannot collect ", desc, ": ", String.valueOf(e));
            }
        }
    }

    private void collectFromController(File dir) throws Exception {
        Switch sw = request.getController();
        String ip = sw.getDeviceIpAddress();
        SimpleRepository rp = new SimpleRepository();
        rp.setAttr(ip, new DAA(ip, DAAType.PRIMARY_USERNAME, sw.getTelnetUserName()));
        rp.setAttr(ip, new DAA(ip, DAAType.PRIMARY_PASSWORD, sw.getTelnetPassword()));
        // SSH2 is used only when the setting equals the SSH2 name ignoring case; any other value
        // or a missing key gives telnet, on port 23 instead of 22.
        Protocol protocol = TCATConstants.CLI_PROTOCOL_SSH2.equalsIgnoreCase(
            setting(TCATConstants.CLI_OPTIONS_PROTOCOL_KEY, TCATConstants.CLI_PROTOCOL_TELNET)) ? Protocol.SSH2 : Protocol.TELNET;
        CmdSvc cli = CmdSvcFactory.create(protocol, InetAddress.getByName(ip), protocol == Protocol.TELNET ? 23 : 22, new WLCPlatform());
        try {
            cli.setDAARepository(rp);
            cli.connect(ip, 1);
            if (request.isControllerInfo()) {
                // Keys are read as prefix.1.cmd, prefix.2.cmd and so on up to the first missing
                // number, so a gap ends the list; an excluded command still uses up its number, so
                // its default file name, such as cmd3.txt, is not reused.
                for (int n = 1; ; n++) {
                    String prefix = TCATConstants.WLC_CMD_TASK + "." + n + ".";
                    String cmd = setting(prefix + TCATConstants.CMD, null);
                    if (cmd == null) {
                        break;
                    }
                    if (TCATConstants.EXCLUDE_CMD_LIST.contains(cmd)) {
                        continue;
                    }
                    // Each command sets its own timeout, 60000 when unset; the last value set also
                    // applies to the first upload commands in uploadApFile.
                    cli.setTransportTimeout(Long.parseLong(setting(prefix + TCATConstants.TIMEOUT, "60000")));
                    File f = new File(dir, setting(prefix + TCATConstants.FILENAME, "cmd" + n + ".txt"));
                    Files.write(f.toPath(), cli.send(cmd).data.getBytes(StandardCharsets.UTF_8));
                    files.add(f);
                    result.addToStatusList("Collected: ", setting(prefix + TCATConstants.FILEDESC, cmd));
                }
            }
            if (request.isApInfo()) {
                uploadApFile(cli, dir);
            }
        } finally {
            cli.close();
        }
    }

    /** Has the controller upload the access point file to the server's TFTP directory. */
    private void uploadApFile(CmdSvc cli, File dir) throws Exception {
        boolean crash = TCATConstants.AP_FILE_TYPE_CRASH.equalsIgnoreCase(request.getApFileType());
        String file = request.getApCrashCoreDumpFileName();
        // The name must be a plain file name with no directory part, not . or .., and without
        // whitespace, since it goes into a controller command and into paths here: crash.log
        // passes, logs/crash.log and crash 1.log are refused.
        if (!file.equals(new File(file).getName()) || file.equals("..") || file.equals(".") || file.matches("(?s).*\\s.*")) {
            throw new Exception("Invalid access point file name: " + file);
        }
        String datatype = setting(crash ? TCATConstants.TRANSFER_UPLOAD_DATATYPE_AP_CRASH_DATA_KEY
            : TCATConstants.TRANSFER_UPLOAD_DATATYPE_RADIO_CORE_DUMP_KEY, crash ? "ap-crash-data" : "radio-core-dump");
        // Each upload setting is a command prefix followed by one value: data type, TFTP mode,
        // this server's management address, its TFTP port, the upload directory and the file name,
        // all sent before the start command.
        cli.send(setting(TCATConstants.TRANSFER_UPLOAD_DATATYPE_KEY, "") + " " + datatype);
        cli.send(setting(TCATConstants.TRANSFER_UPLOAD_MODE_KEY, "") + " " + TCATConstants.TRANSFER_UPLOAD_MODE_TFTP);
        cli.send(setting(TCATConstants.TRANSFER_UPLOAD_SERVERIP_KEY, "") + " " + LocalHostUtils.getInstance().getManagementAddress());
        cli.send(setting(TCATConstants.TRANSFER_UPLOAD_PORT_KEY, "") + " "
            + ResourceBundle.getBundle("com.cisco.packaging.PackagingResources").getString("TftpPort"));
        cli.send(setting(TCATConstants.TRANSFER_UPLOAD_PATH_KEY, "") + " " + TCATConstants.UPLOAD_DIR);
        cli.send(setting(TCATConstants.TRANSFER_UPLOAD_FILENAME_KEY, "") + " " + file);
        // The start command waits for the transfer, so it gets a longer timeout, 300000 by
        // default, and the (y/N) prompt is answered y.
        cli.setTransportTimeout(Long.parseLong(setting(TCATConstants.AP_INFO_TASK_CMD_TIMEOUT_KEY, "300000")));
        String out = cli.send(new CliCmd(setting(TCATConstants.TRANSFER_UPLOAD_START_KEY, ""), new Interact("(y/N)", "y", false))).data;
        File uploaded = new File(TFTPUtil.getInstance().getDirectory(), file);
        // The upload counts only when the output holds the success message and the file is in the
        // TFTP directory; otherwise the whole request fails with the output in the error.
        if (!out.contains(setting(TCATConstants.AP_INFO_TASK_CMD_SUCCESS_MESSAGE_KEY, "")) || !uploaded.isFile()) {
            throw new Exception("The controller did not upload " + file + ": " + out.trim());
        }
        File f = new File(dir, file);
        Files.move(uploaded.toPath(), f.toPath());
        files.add(f);
        result.addToStatusList("Collected: ", setting(crash ? TCATConstants.AP_INFO_TASK_CRASH_FILE_DESC_KEY
            : TCATConstants.AP_INFO_TASK_COREDUMP_FILE_DESC_KEY, file));
    }

    private void zip(File zip) throws Exception {
        OutputStream out = new FileOutputStream(zip);
        try {
            ZipOutputStream zos = new ZipOutputStream(out);
            for (File f : files) {
                zos.putNextEntry(new ZipEntry(f.getName()));
                InputStream in = new FileInputStream(f);
                try {
                    in.transferTo(zos);
                } finally {
                    in.close();
                }
                zos.closeEntry();
            }
            // finish writes the zip's closing records; closing out in finally releases the file
            // even when a copy throws.
            zos.finish();
        } finally {
            out.close();
        }
    }

    private void email() throws Exception {
        String to = setting(TCATConstants.EMAIL_TO_ADDR_KEY, "");
        // With no address the request fails with status 30, though the zip written before stays on
        // disk.
        if (to.length() == 0) {
            throw new Exception(setting(TCATConstants.EMAIL_SERVER_NOT_CONFIGURED_KEY, "No support e-mail address is configured."));
        }
        long max = Long.parseLong(setting(TCATConstants.EMAIL_FILE_SIZE_KEY, "1000000"));
        StringBuilder body = new StringBuilder();
        body.append("Case: ").append(request.getSrNumber()).append("\n");
        if (request.getAdditionalComments() != null) {
            body.append(request.getAdditionalComments()).append("\n");
        }
        for (String s : result.getStatusList()) {
            body.append(s).append("\n");
        }
        for (File f : files) {
            // Files are read as ISO-8859-1, one char per byte, so body and file lengths compare
            // alike: with a limit of 1000000, a 900000 char body and a 200000 byte file, the file
            // is left out with a note and later, smaller files are still tried.
            if (body.length() + f.length() > max) {
                body.append("\n(").append(f.getName()).append(" left out: too large; see ").append(result.getFileName()).append(")\n");
                continue;
            }
            body.append("\n===== ").append(f.getName()).append(" =====\n");
            body.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1));
        }
        EmailService.getInstance().sendEmail(to, setting(TCATConstants.EMAIL_SUBJECT_PREFIX_KEY, "Support information")
            + " " + request.getSrNumber(), body.toString());
    }
}
