/*
 * Builds the web server and servlet container configuration and starts, stops or reports on the
 * Apache web server from the command line. The constructors call initialize, which checks the
 * install directories, records their absolute paths and loads the packaging properties, and most
 * later steps read those paths and properties. Starting first rewrites each live config file from
 * its backup template by replacing placeholder tokens, then launches httpd in one of three
 * platform modes. Because every process is launched asynchronously, start and stop decide success
 * only by polling whether the configured ports are in use, every two seconds.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.net.LocalHostUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApacheAdmin extends AdminCommand {

    private static final String STOP = "stop";

    private static final String START = "start";

    private static final String US_ASCII = "US-ASCII";

    private static final String RW = "rw";

    /**
     * Printed by usage when no command is given, when only options are given, or when the command
     * word is not recognised.
     */
    private static final String USAGE = "Usage: ApacheAdmin [-options] <command>" + NEWLINE + "Options:" + NEWLINE
            + "  -q              - quiet (no output)" + NEWLINE + "  -pause          - pause before exiting" + NEWLINE
            + "  -gui            - graphical user interface" + NEWLINE + "Commands:" + NEWLINE
            + "  start           - starts Apache server" + NEWLINE + "  stop            - stops Apache server" + NEWLINE
            + "  status          - prints the status of Apache server" + NEWLINE + NEWLINE;

    private static final String APACHE_HOME = "apache";

    private static final String TOMCAT_HOME = "apache/tomcat";

    private static final String JRE_HOME = "jre";

    private static final String UNIX_BIN_REL_PATH = "bin/httpd";

    private static final String WIN_BIN_REL_PATH = "bin\\httpd.exe";

    private static final String WIN_KILL_BIN = "TASKKILL";

    private static final String WIN2000_KILL_BIN = "KILL";

    /**
     * Uses File.separator, unlike most of the other relative paths, which contain forward slashes
     * that Java file APIs also accept on Windows.
     */
    private static final String CONF_REL_PATH = "conf" + File.separator + "httpd.conf";

    /**
     * Relative to webnmsHome rather than apacheHome, so it already includes the apache directory.
     */
    private static final String WIN_PID_REL_PATH = "apache" + File.separator + "logs" + File.separator + "httpd.pid";

    private static final String UNIX_PID_REL_PATH = "logs/httpd.pid";

    private static final String SSL_REL_PATH = "ssl/ssl.conf";

    private static final String SERVER_REL_PATH = "conf/server.xml";

    private static final String WORKERS_REL_PATH = "conf/workers.properties";

    private static final String MODJK_REL_PATH = "conf/mod_jk.conf-nms";

    private static final String CONF_BACKUP_PATH = "conf/backup/httpd.conf";

    private static final String SSL_BACKUP_PATH = "ssl/backup/ssl.conf";

    private static final String SERVER_BACKUP_PATH = "conf/backup/server.xml";

    private static final String WORKERS_BACKUP_PATH = "conf/backup/workers.properties";

    private static final String MODJK_BACKUP_PATH = "conf/backup/mod_jk.conf-auto";

    /**
     * The constants from here to LISTEN_KEYWORD are placeholder tokens in the backup templates.
     * They are used as regex patterns, so they match literally only because they contain no regex
     * metacharacters.
     */
    private static final String APACHE_ROOT_DIR = "APACHE_ROOT_DIR";

    private static final String APACHE_SERVER_NAME = "APACHE_SERVER_NAME";

    private static final String WEBSERVER_PORT = "WEBSERVER_PORT";

    private static final String WEBNMS_ROOT_DIR = "WEBNMS_ROOT_DIR";

    private static final String TOMCAT_ROOT_DIR = "TOMCAT_ROOT_DIR";

    private static final String SSL_PORT = "SSL_PORT";

    private static final String TOMCAT_SHUTDOWNPORT = "TOMCAT_SHUTDOWNPORT";

    private static final String WEBCONTAINER_PORT = "WEBCONTAINER_PORT";

    private static final String LISTEN_KEYWORD = "LISTEN_KEYWORD";

    private static final String HTTP_ENABLE = "HttpEnable";

    private static final String LISTEN_ON = "Listen";

    /**
     * Replacing LISTEN_KEYWORD with this value turns the Listen directive into a comment, so httpd
     * does not open the plain HTTP port.
     */
    private static final String LISTEN_OFF = "#Listen";

    /**
     * Set by loadProperties. It becomes an empty Properties object, not null, if the properties
     * file cannot be opened, so later lookups then return null.
     */
    private Properties packageResources = null;

    /**
     * Absolute form of the directory passed to initialize. The apache and tomcat homes are derived
     * under it.
     */
    private String webnmsHome = null;

    private String apacheHome = null;

    private String tomcatHome = null;

    /**
     * No-arg constructor; logs to its own log file.
     */
    public ApacheAdmin() {
        super("ApacheAdmin", "apacheadmin-%g-%u.log");
        // The directory comes from the inherited WEBNMS_HOME constant, so these constructors throw
        // IllegalStateException when the expected layout is not found there.
        finishInit();
    }

    /**
     * Constructor which uses the given logger.
     * 
     * @param log
     */
    public ApacheAdmin(AesLog log) {
        super("ApacheAdmin", log);
        finishInit();
    }

    /**
     * Constructor which takes its settings from another command.
     * 
     * @param command
     */
    public ApacheAdmin(AdminCommand command) {
        super(command);
        finishInit();
    }

    /**
     * Constructor which does not initialize the directories; used before
     * {@link #install(String)}.
     * 
     * @param installDir
     */
    public ApacheAdmin(String installDir) throws IOException {
        // Skips initialize, so the home fields and packageResources stay null until install is
        // called. Any other method that reads them fails before then.
        super("ApacheAdmin", "apacheadmin-%g-%u.log");
    }

    /**
     * Does the initialization for apache.
     */
    private void finishInit() {
        initialize(WEBNMS_HOME);
    }

    /**
     * Initializes the home directory for the Apache installation.
     * 
     * @param dir
     */
    private void initialize(String dir) {

        // Four directories must exist: dir, dir/apache, dir/apache/tomcat and dir/../jre. The jre
        // check only validates the layout and stores nothing. Each failed check throws before the
        // remaining fields are set.
        File file = new File(dir);
        if (!file.isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
        this.webnmsHome = file.getAbsolutePath();

        file = new File(dir + File.separator + APACHE_HOME);
        if (!file.isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
        this.apacheHome = file.getAbsolutePath();

        file = new File(dir + File.separator + TOMCAT_HOME);
        if (!file.isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
        this.tomcatHome = file.getAbsolutePath();

        file = new File(dir + File.separator + ".." + File.separator + JRE_HOME);
        if (!file.isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }

        // A failure to load the properties is only printed, so the object is still built and the
        // failure surfaces later as null property values.
        try {
            this.loadProperties(dir);

        }
        catch (Exception e) {
            this.printerr(e.toString());
        }
    }

    /**
     * Returns true if this NMS installation should be run as a Windows service.
     * Otherwise, this command should be run in console mode.
     */
    @Override
    public boolean isService() {
        // The comparison is case-insensitive, so values such as TRUE or Yes count. A missing
        // AppIsService property makes getProperty return null, and toLowerCase then throws
        // NullPointerException.
        String s = packageResources.getProperty("AppIsService").toLowerCase();
        return (s.equals("true") || s.equals("yes"));
    }

    /**
     * Returns true if the Apache web server is currently running, i.e. the
     * HTTPS port and, if HTTP is enabled, the HTTP port are in use.
     */
    public boolean webServerUp() {
        // Boolean.parseBoolean returns false for a missing property, so only the HTTPS port is
        // checked then. With HttpEnable=true both ports must be in use, so a server listening on
        // only one of them counts as down.
        if (Boolean.parseBoolean(packageResources.getProperty(HTTP_ENABLE))) {
            return ((isPortInUse(packageResources.getProperty("HttpPort"))) && (isPortInUse(packageResources
                    .getProperty("HttpsPort"))));
        }
        else {
            return (isPortInUse(packageResources.getProperty("HttpsPort")));
        }
    }

    /** Does some initializations for apache configuration files */
    private void initWebConfig() throws IOException {
        // Each live file is regenerated from a template in a backup subdirectory. The httpd and
        // ssl files live under apacheHome, and the server, workers and mod_jk files live under
        // tomcatHome.
        File httpdBackup = new File(this.apacheHome + File.separator + CONF_BACKUP_PATH);
        File httpdConf = new File(this.apacheHome + File.separator + CONF_REL_PATH);
        File sslBackup = new File(this.apacheHome + File.separator + SSL_BACKUP_PATH);
        File sslConf = new File(this.apacheHome + File.separator + SSL_REL_PATH);
        File serverBackup = new File(this.tomcatHome + File.separator + SERVER_BACKUP_PATH);
        File serverConf = new File(this.tomcatHome + File.separator + SERVER_REL_PATH);
        File workersBackup = new File(this.tomcatHome + File.separator + WORKERS_BACKUP_PATH);
        File workersConf = new File(this.tomcatHome + File.separator + WORKERS_REL_PATH);
        File modjkBackup = new File(this.tomcatHome + File.separator + MODJK_BACKUP_PATH);
        File modjkConf = new File(this.tomcatHome + File.separator + MODJK_REL_PATH);

        // delete the conf files if already present
        httpdConf.delete();
        // The delete is needed because RandomAccessFile in rw mode does not truncate an existing
        // file. Without it, output shorter than the old contents would leave stale trailing bytes.
        // Delete failures are ignored.
        sslConf.delete();
        serverConf.delete();
        workersConf.delete();
        modjkConf.delete();

        // The first missing template throws FileNotFoundException, so the files after it in this
        // sequence are left deleted and not regenerated.
        updateHttpdConf(httpdBackup, httpdConf);
        updateSslConf(sslBackup, sslConf);
        updateModJkConf(modjkBackup, modjkConf);
        updateServerConf(serverBackup, serverConf);
        updateWorkersConf(workersBackup, workersConf);

        if (IS_UNIX) {
            updatePermissions(this.apacheHome + File.separator + "bin");
        }
    }

    /** Changes permissions on the specified file or directory to executable. */
    private void updatePermissions(String fileName) throws IOException {
        // The command runs asynchronously and its exit status is not checked here.
        createProcessRunner(new String[] { "chmod", "-R", "+x", fileName }).runCommandAsync();
    }

    /**
     * Doubles every backslash so the path can be used as a Matcher.replaceAll replacement, where a
     * single backslash escapes the next character. For example, C:\a\b becomes C:\\a\\b, and
     * replaceAll then writes C:\a\b. The tokenizer returns the delimiters as tokens, so runs of
     * backslashes are preserved. Dollar signs are not escaped.
     */
    private String makeWindowsSafe(String curr) {
        StringBuffer s = new StringBuffer();
        StringTokenizer tokenizer = new StringTokenizer(curr, "\\", true);
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.equals("\\")) {
                s.append("\\\\");
            }
            else {
                s.append(token);
            }
        }
        return s.toString();
    }

    /** Updates main Apache configuration file. */
    private void updateHttpdConf(File source, File target) throws IOException {

        // Every update method follows the same steps: memory-map the whole template read-only,
        // decode it as US-ASCII, replace tokens one by one, and write the result to the target.
        // The default decoder reports non-ASCII bytes by throwing CharacterCodingException.
        FileInputStream fis = new FileInputStream(source.getAbsolutePath());
        // Opening in rw mode creates the target when it is absent.
        RandomAccessFile raf = new RandomAccessFile(target.getAbsolutePath(), RW);
        try {
            FileChannel inChannel = fis.getChannel();
            MappedByteBuffer mbuf = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannel.size());
            Charset charset = Charset.forName(US_ASCII);
            CharsetDecoder decoder = charset.newDecoder();
            CharBuffer charBuffer = decoder.decode(mbuf);

            Pattern pattern1 = Pattern.compile(APACHE_ROOT_DIR);
            Matcher matcher1 = pattern1.matcher(charBuffer);
            String tempCurr = makeWindowsSafe(this.apacheHome);
            String curr1 = matcher1.replaceAll(tempCurr);

            Pattern pattern2 = Pattern.compile(WEBSERVER_PORT);
            Matcher matcher2 = pattern2.matcher(curr1);
            // The port values are used as raw replacement strings. A null property, meaning the
            // key is missing, makes replaceAll throw NullPointerException.
            String curr2 = matcher2.replaceAll(packageResources.getProperty("HttpPort"));

            Pattern pattern3 = Pattern.compile(APACHE_SERVER_NAME);
            Matcher matcher3 = pattern3.matcher(curr2);
            // The host name is not passed through makeWindowsSafe. Only the directory paths are
            // escaped.
            String curr3 = matcher3.replaceAll(LocalHostUtils.getInstance().getHostName());

            Pattern pattern4 = Pattern.compile(WEBNMS_ROOT_DIR);
            Matcher matcher4 = pattern4.matcher(curr3);
            String temp1 = makeWindowsSafe(this.webnmsHome);
            String curr4 = matcher4.replaceAll(temp1);

            Pattern pattern5 = Pattern.compile(TOMCAT_ROOT_DIR);
            Matcher matcher5 = pattern5.matcher(curr4);
            String temp = makeWindowsSafe(this.tomcatHome);
            String curr5 = matcher5.replaceAll(temp);

            Pattern pattern6 = Pattern.compile(LISTEN_KEYWORD);
            Matcher matcher6;
            String curr6;
            // This reads HttpEnable from PACKAGING_RESOURCES, not from packageResources, which
            // webServerUp uses.
            if (Boolean.parseBoolean(PACKAGING_RESOURCES.getString(HTTP_ENABLE))) {
                matcher6 = pattern6.matcher(curr5);
                curr6 = matcher6.replaceAll(LISTEN_ON);
            }
            else {
                matcher6 = pattern6.matcher(curr5);
                curr6 = matcher6.replaceAll(LISTEN_OFF);
            }

            // writeBytes writes only the low eight bits of each char. That is lossless here
            // because the text was decoded from US-ASCII.
            raf.writeBytes(curr6);

        }
        finally {
            // Both streams are closed even when decoding or a replacement throws. If fis.close
            // throws, raf.close is skipped.
            fis.close();
            raf.close();
        }
    }

    /** Updates SSL configuration file. */
    private void updateSslConf(File source, File target) throws IOException {

        FileInputStream fis = new FileInputStream(source.getAbsolutePath());
        RandomAccessFile raf = new RandomAccessFile(target.getAbsolutePath(), RW);
        try {
            FileChannel inChannel = fis.getChannel();
            MappedByteBuffer mbuf = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannel.size());
            Charset charset = Charset.forName(US_ASCII);
            CharsetDecoder decoder = charset.newDecoder();
            CharBuffer charBuffer = decoder.decode(mbuf);

            Pattern pattern1 = Pattern.compile(SSL_PORT);
            Matcher matcher1 = pattern1.matcher(charBuffer);
            // Replaces SSL_PORT with HttpsPort, the same property webServerUp polls to detect a
            // running server.
            String curr1 = matcher1.replaceAll(packageResources.getProperty("HttpsPort"));

            Pattern pattern2 = Pattern.compile(WEBNMS_ROOT_DIR);
            Matcher matcher2 = pattern2.matcher(curr1);
            String temp = makeWindowsSafe(this.webnmsHome);
            String curr2 = matcher2.replaceAll(temp);

            raf.writeBytes(curr2);
        }
        finally {
            fis.close();
            raf.close();
        }
    }

    /** Updates mod_jk configuration file. */
    private void updateModJkConf(File source, File target) throws IOException {

        FileInputStream fis = new FileInputStream(source.getAbsolutePath());
        RandomAccessFile raf = new RandomAccessFile(target.getAbsolutePath(), RW);
        try {
            FileChannel inChannel = fis.getChannel();
            MappedByteBuffer mbuf = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannel.size());
            Charset charset = Charset.forName(US_ASCII);
            CharsetDecoder decoder = charset.newDecoder();
            CharBuffer charBuffer = decoder.decode(mbuf);

            Pattern pattern1 = Pattern.compile(APACHE_ROOT_DIR);
            Matcher matcher1 = pattern1.matcher(charBuffer);
            String tempCurr = makeWindowsSafe(this.apacheHome);
            // The mod_jk file gets only the apache and tomcat directory paths, each escaped for
            // replaceAll.
            String curr1 = matcher1.replaceAll(tempCurr);

            Pattern pattern2 = Pattern.compile(TOMCAT_ROOT_DIR);
            Matcher matcher2 = pattern2.matcher(curr1);
            String temp = makeWindowsSafe(this.tomcatHome);
            String curr2 = matcher2.replaceAll(temp);

            raf.writeBytes(curr2);
        }
        finally {
            fis.close();
            raf.close();
        }
    }

    /** Updates server configuration file. */
    private void updateServerConf(File source, File target) throws IOException {

        FileInputStream fis = new FileInputStream(source.getAbsolutePath());
        RandomAccessFile raf = new RandomAccessFile(target.getAbsolutePath(), RW);
        try {
            FileChannel inChannel = fis.getChannel();
            MappedByteBuffer mbuf = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannel.size());
            Charset charset = Charset.forName(US_ASCII);
            CharsetDecoder decoder = charset.newDecoder();
            CharBuffer charBuffer = decoder.decode(mbuf);

            Pattern pattern1 = Pattern.compile(TOMCAT_SHUTDOWNPORT);
            Matcher matcher1 = pattern1.matcher(charBuffer);
            // TomcatShutdownPort and WebContainerPort must both be present in the properties, or
            // replaceAll throws NullPointerException.
            String curr1 = matcher1.replaceAll(packageResources.getProperty("TomcatShutdownPort"));

            Pattern pattern2 = Pattern.compile(WEBCONTAINER_PORT);
            Matcher matcher2 = pattern2.matcher(curr1);
            String curr2 = matcher2.replaceAll(packageResources.getProperty("WebContainerPort"));

            Pattern pattern3 = Pattern.compile(WEBNMS_ROOT_DIR);
            Matcher matcher3 = pattern3.matcher(curr2);
            String temp = makeWindowsSafe(this.webnmsHome);
            String curr3 = matcher3.replaceAll(temp);

            raf.writeBytes(curr3);
        }
        finally {
            fis.close();
            raf.close();
        }
    }

    /** Updates worker configuration file. */
    private void updateWorkersConf(File source, File target) throws IOException {

        FileInputStream fis = new FileInputStream(source.getAbsolutePath());
        RandomAccessFile raf = new RandomAccessFile(target.getAbsolutePath(), RW);
        try {
            FileChannel inChannel = fis.getChannel();
            MappedByteBuffer mbuf = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, inChannel.size());
            Charset charset = Charset.forName(US_ASCII);
            CharsetDecoder decoder = charset.newDecoder();
            CharBuffer charBuffer = decoder.decode(mbuf);

            Pattern pattern = Pattern.compile(WEBCONTAINER_PORT);
            Matcher matcher = pattern.matcher(charBuffer);
            // WebContainerPort is written here and also into server.xml, so both files receive the
            // same port value.
            String curr = matcher.replaceAll(packageResources.getProperty("WebContainerPort"));

            raf.writeBytes(curr);
        }
        finally {
            fis.close();
            raf.close();
        }
    }

    /** Starts Apache web server on Unix. */
    private void startApacheUnix() throws IOException {

        // Delete .pid file.
        (new File(this.webnmsHome + File.separator + UNIX_PID_REL_PATH)).delete();

        // -f points httpd at the httpd.conf regenerated by initWebConfig. -D SSL defines the SSL
        // parameter for conditional sections of that file.
        createProcessRunner(
                new String[] { this.apacheHome + File.separator + UNIX_BIN_REL_PATH, "-k", START, "-f",
                        this.apacheHome + File.separator + CONF_REL_PATH, "-D", "SSL" }).runCommandAsync();
    }

    /** Starts Apache web server as a service on Windows. */
    private void startApacheWinService() throws IOException {

        // Delete .pid file.
        (new File(this.webnmsHome + File.separator + WIN_PID_REL_PATH)).delete();

        // -n selects the Windows service by the name in the ApacheServiceName property. The quiet
        // runner is created with true, and its output is not shown.
        createQuietProcessRunner(
                new String[] { this.apacheHome + File.separator + WIN_BIN_REL_PATH, "-k", START, "-n",
                        packageResources.getProperty("ApacheServiceName"), "-D", "SSL" }, true).runCommandAsync();
    }

    /** Starts Apache Web Server as application on Windows. */
    private void startApacheWinConsole() throws IOException {

        // Delete .pid file.
        (new File(this.webnmsHome + File.separator + WIN_PID_REL_PATH)).delete();

        // This launches httpd directly with no -k option. The process is not tracked afterwards,
        // which is why stopApacheWinConsole stops it by image name.
        createProcessRunner(
                new String[] { this.apacheHome + File.separator + WIN_BIN_REL_PATH, "-f",
                        this.apacheHome + File.separator + CONF_REL_PATH, "-D", "SSL" }).runCommandAsync();
    }

    /** Starts Apache Web Server. */
    public int startApache() {
        // Returns 1 without touching any files when the ports already report the server as up.
        if (webServerUp()) {
            printerr("Apache server is already running.");
            return 1;
        }

        try {
            println("Starting Apache server ...");

            // Config files are regenerated on every start, so manual edits to the live files are
            // overwritten by the backup templates.
            initWebConfig();

            if (IS_UNIX) {
                startApacheUnix();
            }
            else {
                if (this.isService()) {
                    startApacheWinService();
                }
                else {
                    startApacheWinConsole();
                }
            }

            // The loop polls secondsToWaitFor / 2 times, two seconds apart. For example, 30 gives
            // 15 polls over about 30 seconds, 7 gives 3 polls over 6 seconds, and a value below 2
            // gives no polls, so the method reports failure. A missing or non-numeric value throws
            // NumberFormatException, which the outer catch prints.
            int secondsToWaitFor = Integer.parseInt(packageResources.getProperty("WaitForStartApache"));
            for (int i = 0; i < (secondsToWaitFor / 2); i++) {
                try {
                    Thread.sleep(2000);
                }
                catch (InterruptedException e) {
                    // An interrupt only cuts the current sleep short. Polling continues, and the
                    // interrupt flag is not restored.
                    printerr(e.toString());
                }
                if (webServerUp()) {
                    println("Apache server is running.");
                    return 0;
                }
            }
        }
        catch (Exception e) {
            printerr(e.toString());
        }

        // Reached when an exception is caught or when the wait ends before the ports come up.
        // Either way the method returns 1, while httpd may still be starting.
        println("Apache server failed to start.");
        return 1;
    }

    /** Stops Apache web server on Unix. */
    private void stopApacheUnix() throws IOException {

        // Mirrors startApacheUnix and passes the same config file, so httpd can locate the running
        // instance from it.
        createProcessRunner(
                new String[] { this.apacheHome + File.separator + UNIX_BIN_REL_PATH, "-k", "stop", "-f",
                        this.apacheHome + File.separator + CONF_REL_PATH }).runCommandAsync();
    }

    /** Stops Apache web server running as a service on Windows. */
    private void stopApacheWinService() throws IOException {

        createQuietProcessRunner(
                new String[] { this.apacheHome + File.separator + WIN_BIN_REL_PATH, "-k", "stop", "-n",
                        packageResources.getProperty("ApacheServiceName") }, true).runCommandAsync();
    }

    /** Stops Apache web server as application on Windows. */
    private void stopApacheWinConsole() throws IOException {
        String[] command = null;
        if (IS_WIN2K) {
            // On Windows 2000 a different kill tool and argument form are used. Both branches
            // force-terminate by process name.
            command = new String[] { WIN2000_KILL_BIN, "/F", "httpd.exe" };

        }
        else {
            // /IM matches by image name, so every running process called httpd.exe is terminated,
            // not only the one this class started.
            command = new String[] { WIN_KILL_BIN, "/F", "/IM", "httpd.exe" };
        }
        createProcessRunner(command).runCommandAsync();
    }

    /** Sends the termination signal to Apache server. */
    public boolean sendApacheShutdown() {
        try {
            if (IS_UNIX) {
                stopApacheUnix();
            }
            else {
                if (this.isService()) {
                    stopApacheWinService();
                }
                else {
                    stopApacheWinConsole();
                }
            }
            // True only means the stop command was launched, because it runs asynchronously.
            // Callers must still poll, as waitForStop does.
            return true;
        }
        catch (IOException e) {
            printerr(e.toString());
            return false;
        }
    }

    /**
     * Waits for a few seconds to check for the shutdown of Apache server. The
     * time to wait is specified as a property in PackagingResources.
     */
    public boolean waitForStop() {
        // Uses the same timing rule as startApache: secondsToWaitFor / 2 polls, two seconds apart.
        // Here a missing or non-numeric WaitForStopApache throws NumberFormatException out of this
        // method.
        int secondsToWaitFor = Integer.parseInt(packageResources.getProperty("WaitForStopApache"));
        for (int i = 0; i < (secondsToWaitFor / 2); i++) {
            try {
                Thread.sleep(2000);
            }
            catch (InterruptedException e) {
                printerr(e.toString());
            }
            if (!webServerUp()) {
                return true;
            }
        }
        return false;
    }

    /** Stops Apache Web Server. */
    public int stopApache() {
        // Returns 1 without sending any stop command when the ports already show the server as
        // down.
        if (!webServerUp()) {
            printerr("Apache server is already stopped.");
            return 1;
        }

        println("Shutting down Apache server ...");

        if (!sendApacheShutdown()) {
            return 1;
        }

        // Returns 0 only once the polled ports are free. A stop command that launched but took
        // longer than the wait still returns 1.
        if (waitForStop()) {
            println("Apache server successfully shutdown.");
            return 0;
        }

        printerr("Failed to shutdown Apache server.");
        return 1;
    }

    /** Displays status of Apache Web Server. */
    public int statusApache() {
        if (webServerUp()) {
            println("Apache server is running");
            return 0;
        }
        println("Apache server is stopped");
        // Returns 4 for stopped and 0 for running, so a script can tell the state apart from the 1
        // that start and stop return on failure.
        return 4;
    }

    /**
     * Exit codes: 0 for success, 1 for failure or "already running/stopped", 3 when a non-root
     * user runs on Unix, and 4 when status finds the server stopped. Usage errors return whatever
     * usage reports.
     */
    private int runMain(String[] args) {
        if (args.length == 0) {
            return usage(USAGE);
        }

        // On Unix, root is checked before options are parsed, so even the status command requires
        // root.
        if (IS_UNIX && !IS_ROOT_USER) {
            printerr("You must be root to run this program.");
            return 3;
        }

        this.parseGenericOptions(args);

        // Counts leading arguments that begin with a dash as options, and the first other argument
        // is the command. For example, {"-q", "start"} gives i = 1 and command "start", while
        // {"-q"} leaves appArgsLength at 0 and prints usage. Anything after the command is
        // ignored.
        int appArgsLength = args.length;

        int i = 0;
        while ((i < args.length) && (args[i].charAt(0) == '-')) {
            appArgsLength--;
            i++;
        }

        if (appArgsLength == 0) {
            return usage(USAGE);
        }

        String command = args[i];
        if (command.equalsIgnoreCase("status")) {
            // check the status of Apache
            return statusApache();
        }
        else if (command.equalsIgnoreCase(START)) {
            // start the Apache
            return startApache();
        }
        else if (command.equalsIgnoreCase(STOP)) {
            // stop the Apache
            return stopApache();
        }
        else {
            return usage(USAGE);
        }
    }

    public static void main(String[] args) {
        // The no-arg constructor runs initialize, so a bad directory layout throws before any
        // argument is examined.
        ApacheAdmin admin = new ApacheAdmin();
        admin.setInteractive(true);
        // The result of runMain becomes the process exit status through exit.
        admin.exit(admin.runMain(args));
    }

    /**
     * Expects the layout under installDir/webnms. This is meant to follow the String constructor,
     * which skips initialization. It validates the directories, loads the properties from there
     * and regenerates the config files, but starts nothing.
     */
    public void install(String installDir) throws IOException {
        this.initialize(installDir + File.separator + "webnms");
        initWebConfig();
    }

    private void loadProperties(String home) throws IOException {
        FileInputStream fis = null;
        try {
            // The Properties object is assigned before the file is opened, so a missing file
            // leaves packageResources empty rather than null.
            packageResources = new Properties();
            // Reads PackagingResources.properties from the classes tree under the given home
            // directory, not from the classpath.
            fis = new FileInputStream(home + File.separator + "classes" + File.separator + "com" + File.separator
                    + "cisco" + File.separator + "packaging" + File.separator + "PackagingResources.properties");
            packageResources.load(fis);
        }
        finally {
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (IOException ioe) {
                    // A close failure is only printed, so it never hides an exception from open or
                    // load.
                    this.printerr(ioe.toString());
                }
            }
        }
    }

}
