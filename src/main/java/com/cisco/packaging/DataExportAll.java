/*
 * Builds the "all" format export by adding a solidexport subdirectory to the staging directory the
 * base class creates, then filling the staging tree with an export properties file, the Hibernate
 * mapping files from the persistence jar, index DDL statements, one data file per mapped table
 * made by the external solexp tool, and the current hibernate_sequence value. createExportData
 * runs these steps in that fixed order and turns any failure into an NmsException that names the
 * step that failed. Every output path hangs off stagingDir, so beforeExportData must run before
 * any export step.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.util.FileUtil;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.persistence.util.SchemaUtil;
import com.cisco.server.persistence.util.SolidSchemaUtil;
import com.cisco.server.util.Version;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.DefaultNamingStrategy;
import org.hibernate.mapping.Table;

public class DataExportAll extends ExportData {

    private static final String wcsversion = Version.majorNumber + "."
            + Version.minorNumber + "." + Version.buildNumber + "."
            + Version.patchNumber;

    /**
     * Receives the per-table data files, the shared solexp log and the sequence file. It is set
     * only in beforeExportData, so the dump methods depend on that call coming first.
     */
    File solidExportDir;

    public DataExportAll(ExportDataDriver driver, final String exportFileName,
            final boolean exportReports) throws Exception {
        super(driver, exportFileName, exportReports);
    }

    @Override
    public void beforeExportData() throws NmsException {
        // Majors above 7 are rejected before the disk space check and before the staging directory
        // is created.
        if (Version.majorNumber > 7) {
            throw new NmsException(
                    "-all option of exportdata is not supported for Version "
                            + wcsversion);
        }
        super.beforeExportData();
        // This must follow the super call, which sets stagingDir. mkdir returns false both when
        // the directory already exists and when it cannot be made, and either case aborts the
        // export.
        solidExportDir = new File(this.stagingDir, "solidexport");
        if (!solidExportDir.mkdir()) {
            throw new NmsException("Failed to create directory "
                    + solidExportDir.getAbsolutePath());
        }
    }

    @Override
    public void createExportData() throws NmsException {
        // errorMessage is reassigned before each step, so the catch reports the last step entered;
        // a failure inside dumpSolidDbData, for instance, reports "Failed to export database
        // data.".
        String errorMessage = "Failed to export WCS data";
        try {
            errorMessage = "Failed to create export property file.";
            println("Creating export configuration files.");
            createExportPropertyFile();
            println("Creating database configuration files.");
            copyHibernateMappingFiles();

            errorMessage = "Failed to create index statements.";
            writeDDLs();

            errorMessage = "Failed to export database data.";
            dumpSolidDbData();
            println("Completed exporting database data.");

            errorMessage = "Failed to export sequence values.";
            dumpHibernateSequence();

            // The database options file is copied unchanged into the staging root as wcsdbpwd.dat,
            // when the database password was ever set (as the backup copies it).
            File pwdFile = new File(PackagingConstants.WEBNMS_HOME, "db"
                    + File.separator + "eval_kit" + File.separator
                    + "standalone");
            pwdFile = new File(pwdFile, "dbopts.db");
            File destPwdFile = new File(this.stagingDir, "wcsdbpwd.dat");
            if (pwdFile.exists())
                FileUtil.getInstance().copyFile(pwdFile, destPwdFile);
        } catch (Exception e) {
            printerr(errorMessage);
            // The original exception goes only to the log, and the caller gets a new NmsException
            // that carries just the step message.
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, this.getClass().getName(), "createExportData", e);
            throw new NmsException(errorMessage);
        }
    }

    private void createExportPropertyFile() throws Exception {
        FileOutputStream fos = null;
        try {
            Properties properties = new Properties();
            // Records the format, server version, database vendor and creation time in epoch
            // milliseconds, in standard Properties text form.
            properties.setProperty("exportFormat", "all");
            properties.setProperty("wcsVersion", wcsversion);
            properties.setProperty("dbvendor", "solid");
            properties.setProperty("creationTimestamp", Long.toString(System
                    .currentTimeMillis()));
            File propertyFile = new File(this.stagingDir,
                    "wcsexport.properties");
            fos = new FileOutputStream(propertyFile);
            properties.store(fos, "Created by WCS " + wcsversion + " Export");
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void copyHibernateMappingFiles() throws Exception {
        File hibDir = new File(this.stagingDir, "hibernate");
        if (!hibDir.mkdir()) {
            throw new NmsException("Failed to create directory "
                    + hibDir.getAbsolutePath());
        }
        byte buffer[] = new byte[4096];
        int byteCount = 0;
        JarFile rootJarFile = null;
        FileOutputStream fos = null;
        InputStream jarInputStream = null;
        try {
            rootJarFile = new JarFile(PersistenceUtil.ACS_JAR);
            Enumeration /* <JarEntry> */entries = rootJarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry jarEntry = (JarEntry) entries.nextElement();
                // Only mapping files under the packaged conf prefix are copied, and every other
                // jar entry is skipped.
                if (!jarEntry.getName().endsWith(".hbm.xml")) {
                    continue;
                }
                if (jarEntry.getName().endsWith(".hbm.xml")
                        && !jarEntry.getName().startsWith(
                                "com/cisco/server/persistence/hibernate/conf")) {
                    // This is not the packaged hbm.xml file, so we don't want
                    // it
                    continue;
                }
                String fileName = jarEntry.getName();
                // The start index is the prefix length minus four, so the copy keeps "conf" and
                // everything below it; an entry ending in conf/Site.hbm.xml, for example, lands at
                // hibernate/conf/Site.hbm.xml.
                File destFile = new File(hibDir, fileName.substring(
                        "com/cisco/server/persistence/hibernate/conf".length() - 4));
                // Subdirectories below conf are recreated on demand before the file is written.
                File destParentDir = new File(destFile.getParent());
                if (!destParentDir.isDirectory()) {
                    if (!destParentDir.mkdirs()) {
                        throw new NmsException(
                                "Failed to create directory "
                                        + destParentDir.getAbsolutePath());
                    }
                }
                fos = new FileOutputStream(destFile);
                jarInputStream = rootJarFile.getInputStream(jarEntry);

                // Copies in 4096-byte chunks until read returns -1.
                while ((byteCount = jarInputStream.read(buffer)) > -1) {
                    fos.write(buffer, 0, byteCount);
                }
                // Each stream is closed and nulled as soon as its entry is done, so the finally
                // block closes only a stream left open by a failure partway through a copy.
                jarInputStream.close();
                jarInputStream = null;
                fos.close();
                fos = null;
            }
        } finally {
            if (rootJarFile != null) {
                rootJarFile.close();
            }
            if (jarInputStream != null) {
                jarInputStream.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Writes ddls/createIndexes.sql from the statements that SchemaUtil.finishSchema prints, using
     * the default naming strategy and the solid schema helper. The ddls directory must not already
     * exist.
     */
    public void writeDDLs() throws Exception {
        File DDLDir = new File(this.stagingDir, "ddls");
        if (!DDLDir.mkdir()) {
            throw new NmsException("Failed to create directory "
                    + DDLDir.getAbsolutePath());
        }

        PrintWriter pw = null;
        try {
            // Generate index sql stmts from the schema
            File indexSQLFile = new File(DDLDir, "createIndexes.sql");
            pw = new PrintWriter(new BufferedWriter(new FileWriter(
                    indexSQLFile)));
            SchemaUtil schemaUtil = new SchemaUtil(DefaultNamingStrategy.INSTANCE,SolidSchemaUtil.getInstance());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The statements are captured in memory through an auto-flushing PrintWriter, so they
            // can be split and filtered before anything is written.
            schemaUtil.finishSchema(null, false, new PrintWriter(baos, true));
            // Splitting on a semicolon followed by NEWLINE strips each terminator, which is why
            // ";" is added back when a statement is written. A semicolon not followed by NEWLINE
            // stays inside its statement.
            String indexSQLStmts[] = baos.toString().split(";" + NEWLINE);
            for (int index = 0; index < indexSQLStmts.length; index++) {
                // Views are not needed for Solid DB, so skip their creation.
                if (indexSQLStmts[index].startsWith("create view")) {
                    continue;
                }
                pw.println(indexSQLStmts[index] + ";");
            }
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    /*
     * Exports every mapped table with the solexp tool into the solid export
     * directory.
     */
    public void dumpSolidDbData() throws Exception {
        // This path is used only to report the database file size in the progress message.
        String solidDbPath = PackagingConstants.WEBNMS_HOME + File.separator
                + "db" + File.separator + "eval_kit" + File.separator
                + "standalone" + File.separator + "solid.db";
        String dbSize = FileUtil.getInstance().getFileSizeStr(solidDbPath);
        println("Exporting database data, size = " + dbSize + ".");

        File solidBinDir = new File(PackagingConstants.WEBNMS_HOME
                + File.separator + "db" + File.separator + "bin");
        // Confirms that the bin directory holding solexp exists before any table is exported.
        if (!solidBinDir.isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
        String solidBinStr = solidBinDir.getAbsolutePath();

        SolidSchemaUtil solidUtil = SolidSchemaUtil.getInstance();
        String toolName = solidBinStr + File.separator + "solexp";
        // The catalog (-C), schema (-s) and log (-L) options are built once and passed unchanged
        // to every per-table run, so all runs write to one log file.
        String catalog = "-C" + solidUtil.getCatalog();
        String schema = "-s" + solidUtil.getSchema();
        String logFileName = new File(this.solidExportDir, "solexptool.log")
                .getAbsolutePath();
        String logFile = "-L" + logFileName;

        Configuration config = PersistenceUtil.getInstance()
                .createConfigForSchema();
        config.buildMappings();
        // The mapping iterator is walked once only to count the tables, then fetched again for the
        // export pass, because the iterator does not report a size.
        Iterator tableItr = config.getTableMappings();
        int totalTables = 0;
        while (tableItr.hasNext()) {
            tableItr.next();
            totalTables++;
        }
        tableItr = config.getTableMappings();
        int numDumped = 0;
        Table table = null;
        while (tableItr.hasNext()) {
            table = (Table) tableItr.next();
            String tableName = table.getName();
            numDumped++;
            // Progress is printed on every 20th table. The float cast keeps the ratio from
            // truncating to zero; 40 of 200 tables, for example, gives (40/200)*100 = 20%.
            if (numDumped % 20 == 0) {
                println("Exported "
                        + (int) ((((float) numDumped) / totalTables) * 100)
                        + "% of database.");
            }
            AesLogImpl.getInstance().info(AesLog.LOG_DB, "Exporting table: " + tableName);
            String expFile = "-o"
                    + new File(this.solidExportDir, tableName + ".dat").getAbsolutePath();
            // After the shared options come the protocol, the dba user, the database password and
            // the table name, with output going to <table>.dat in solidExportDir.
            String[] cmdArgs = { toolName, catalog, schema, expFile, logFile, PersistenceUtil.DB_PROTOCOL,
                    "dba", PersistenceUtil.getInstance().getWCSDbPassword(), tableName};
            // Each process is run in turn, so tables are exported one at a time in mapping order.
            driver.createQuietProcessRunner(cmdArgs, false).runCommand();
        }
    }

    /**
     * Writes the value that getSequenceNextval returns for hibernate_sequence as a single line in
     * solidexport/hibsequence.txt. The connection and writer are closed in finally whether or not
     * the read succeeds.
     */
    private void dumpHibernateSequence() throws Exception {
        Connection conn = null;
        Statement stmt = null;
        PrintWriter pw = null;
        SolidSchemaUtil solidUtil = SolidSchemaUtil.getInstance();

        try {
            conn = PersistenceUtil.getInstance().openConnection(false);
            long maxHibId = solidUtil.getSequenceNextval(conn,
                    "hibernate_sequence");
            File hibSequenceFile = new File(solidExportDir, "hibsequence.txt");
            pw = new PrintWriter(new FileWriter(hibSequenceFile));
            pw.println(maxHibId);
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * Runs only the mapping-copy and DDL steps into fixed temporary paths, setting stagingDir
     * directly rather than through beforeExportData. The constructor's install-directory checks
     * still apply.
     */
    public static void main(String[] args) throws Exception {
        DataExportAll inst = new DataExportAll(new ExportDataDriver(),
                "/var/tmp/dataexp.zip", false);
        inst.stagingDir = new File("/var/tmp/dataexp");
        if (!inst.stagingDir.isDirectory()) {
            inst.stagingDir.mkdir();
        }
        inst.copyHibernateMappingFiles();
        inst.writeDDLs();
    }
}
