/*
 * Stand-in for the solidDB JDBC driver (solid.jdbc.SolidDriver), which cannot be had. It accepts
 * the solid URL jdbc:solid://host:port and hands every connection on to PostgreSQL: database
 * wcsdb on the same host and port, schema modb first on the search path, so the code's names
 * wcsdb.modb.x work unchanged. The few solid-only statements the code sends are carried out here:
 * create/set catalog and schema, the sys_catalogs/sys_tables/sys_cardinal system tables, the
 * "ADMIN COMMAND '...'" commands (status, info, pmon, backup, status backup, shutdown, report,
 * trace/monitor, hotstandby over streaming replication), "alter user ... identified by",
 * "limit n, m", schema-qualified index names, quoted upper-case names (solid folds names to upper
 * case, PostgreSQL to lower case), and the upper-case catalog/schema/table names given to
 * DatabaseMetaData; serialization failures and deadlocks are reported with solid's "Concurrency
 * conflict" text.
 */
package solid.jdbc;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SolidDriver implements Driver {

    private static final String URL_PREFIX = "jdbc:solid://";

    private static final String DATABASE = "wcsdb";

    private static final String SCHEMA = "modb";

    static {
        try {
            DriverManager.registerDriver(new SolidDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // status of the last "backup" admin command, answered by "status backup"
    private static volatile String backupStatus = "SUCCESS";

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(URL_PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String hostPort = url.substring(URL_PREFIX.length());
        int slash = hostPort.indexOf('/');
        if (slash >= 0) {
            hostPort = hostPort.substring(0, slash);
        }
        Connection pg = DriverManager.getConnection("jdbc:postgresql://" + hostPort + "/" + DATABASE, info);
        Statement st = pg.createStatement();
        try {
            st.execute("set search_path to " + SCHEMA + ", public");
        } finally {
            st.close();
        }
        return (Connection) Proxy.newProxyInstance(SolidDriver.class.getClassLoader(),
                new Class[] { Connection.class }, new ConnectionHandler(pg, info.getProperty("password")));
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 6;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /* ------------------------------------------------------------------
       SQL translation
       ------------------------------------------------------------------ */

    private static final Pattern CATALOG_STMT = Pattern.compile("(?is)\\s*(create|set)\\s+catalog\\s+.*");
    private static final Pattern CREATE_SCHEMA = Pattern.compile("(?is)\\s*create\\s+schema\\s+\"?(\\w+)\"?\\s*");
    private static final Pattern SET_SCHEMA = Pattern.compile("(?is)\\s*set\\s+schema\\s+\"?(\\w+)\"?\\s*");
    private static final Pattern ALTER_USER = Pattern.compile("(?is)\\s*alter\\s+user\\s+(\\w+)\\s+identified\\s+by\\s+(\\S+)\\s*");
    private static final Pattern ADMIN_COMMAND = Pattern.compile("(?is)\\s*admin\\s+command\\s+'(.*)'\\s*");
    private static final Pattern CREATE_INDEX = Pattern.compile("(?i)(create\\s+(?:unique\\s+)?index\\s+)(?:\\w+\\.){1,2}(\\w+)");
    private static final Pattern UPPER_QUOTED = Pattern.compile("\"([A-Z][A-Z0-9_$]*)\"");
    private static final Pattern LIMIT = Pattern.compile("(?i)\\blimit\\s+(\\d+)\\s*,\\s*(\\d+)");
    private static final Pattern SYS_TABLE = Pattern.compile(
            "(?i)\\bsys_(catalogs|tables|cardinal)\\b(\\s+(?!(?:where|order|group|on|join|inner|left|limit)\\b)(\\w+))?");

    private static String systemTable(String name) {
        if (name.equalsIgnoreCase("catalogs")) {
            // the WCSDB catalog exists once the MODB schema does
            return "(select 'WCSDB'::text as name from information_schema.schemata where schema_name = '" + SCHEMA + "')";
        }
        if (name.equalsIgnoreCase("tables")) {
            return "(select c.oid as id, upper(c.relname) as table_name, upper(n.nspname) as table_schema"
                    + " from pg_class c join pg_namespace n on n.oid = c.relnamespace"
                    + " where c.relkind = 'r' and n.nspname = '" + SCHEMA + "')";
        }
        return "(select c.oid as rel_id, pg_stat_get_live_tuples(c.oid) as cardin,"
                + " pg_total_relation_size(c.oid) as size from pg_class c)";
    }

    static String translate(String sql) {
        if (sql == null) {
            return null;
        }
        Matcher m = SET_SCHEMA.matcher(sql);
        if (m.matches()) {
            return "set search_path to " + m.group(1).toLowerCase() + ", public";
        }
        m = CREATE_SCHEMA.matcher(sql);
        if (m.matches()) {
            return "create schema if not exists " + m.group(1).toLowerCase();
        }
        m = ALTER_USER.matcher(sql);
        if (m.matches()) {
            String pw = m.group(2);
            if (pw.startsWith("\"") && pw.endsWith("\"") && pw.length() > 1) {
                pw = pw.substring(1, pw.length() - 1);
            }
            return "alter user " + m.group(1) + " password '" + pw.replace("'", "''") + "'";
        }
        String s = sql;
        if (s.toLowerCase().contains("sys_")) {
            m = SYS_TABLE.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String alias = m.group(3) != null ? m.group(3) : "sys_" + m.group(1).toLowerCase();
                m.appendReplacement(sb, Matcher.quoteReplacement(systemTable(m.group(1)) + " " + alias));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        if (s.indexOf('"') >= 0) {
            // solid folds names to upper case, PostgreSQL to lower case: "ID" is PostgreSQL's id
            m = UPPER_QUOTED.matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, Matcher.quoteReplacement('"' + m.group(1).toLowerCase() + '"'));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        m = CREATE_INDEX.matcher(s);
        if (m.find()) {
            s = m.replaceFirst("$1$2");
        }
        m = LIMIT.matcher(s);
        if (m.find()) {
            s = m.replaceAll("limit $2 offset $1");
        }
        // solid's COUNT(*) is INTEGER (callers cast it to Integer), PostgreSQL's is BIGINT
        s = s.replaceAll("(?i)(?<!cast\\()\\bcount\\s*\\(\\s*\\*\\s*\\)", "cast(count(*) as integer)");
        // solid's SELECT UNIQUE is SELECT DISTINCT
        s = s.replaceAll("(?i)\\bselect\\s+unique\\b", "select distinct");
        return s;
    }

    /* ------------------------------------------------------------------
       Admin commands
       ------------------------------------------------------------------ */

    private static String oneValue(Connection pg, String sql, String... params) throws SQLException {
        PreparedStatement st = pg.prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                st.setString(i + 1, params[i]);
            }
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } finally {
            st.close();
        }
    }

    /**
     * Looks a PostgreSQL program up in Debian's /usr/lib/postgresql/N/bin, then on the PATH.
     */
    static String pgProgram(String name) {
        File[] versions = new File("/usr/lib/postgresql").listFiles();
        if (versions != null) {
            java.util.Arrays.sort(versions);
            for (int i = versions.length - 1; i >= 0; i--) {
                File f = new File(versions[i], "bin/" + name);
                if (f.canExecute()) {
                    return f.getPath();
                }
            }
        }
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File f = new File(dir, name);
                if (f.canExecute()) {
                    return f.getPath();
                }
            }
        }
        return name;
    }

    private static boolean isRoot() {
        return "root".equals(System.getProperty("user.name"));
    }

    private static List<String> asClusterOwner(List<String> cmd) {
        if (isRoot()) {
            List<String> l = new ArrayList<String>();
            l.add("runuser");
            l.add("-u");
            l.add("postgres");
            l.add("--");
            l.addAll(cmd);
            return l;
        }
        return cmd;
    }

    private static List<String> adminCommand(Connection pg, String command, String host, String port, String user,
            String password) throws SQLException {
        List<String> rows = new ArrayList<String>();
        String cmd = command.trim();
        String lower = cmd.toLowerCase();
        if (lower.equals("status")) {
            rows.add(oneValue(pg, "select version()"));
            rows.add("Database: " + DATABASE + " schema " + SCHEMA);
            rows.add("Database size: " + oneValue(pg, "select pg_database_size(current_database()) / 1024") + " KB");
            rows.add("Connections: " + oneValue(pg, "select count(*) from pg_stat_activity where datname = current_database()"));
        } else if (lower.startsWith("info")) {
            for (String item : lower.substring(4).trim().split("\\s+")) {
                if (item.equals("dbsize")) {
                    rows.add(oneValue(pg, "select pg_database_size(current_database()) / 1024"));
                } else if (item.equals("dbfreesize")) {
                    // the free space that the free space maps of the tables record
                    rows.add(oneValue(pg, "select coalesce(sum(f.avail), 0) / 1024 from pg_class c,"
                            + " pg_freespace(c.oid) f where c.relkind in ('r', 't', 'm')"));
                } else if (item.length() > 0) {
                    rows.add("");
                }
            }
        } else if (lower.startsWith("hsb ") || lower.startsWith("hotstandby ")) {
            rows.add(hotStandby(pg, lower.substring(lower.indexOf(' ') + 1).trim(), port, user, password));
        } else if (lower.startsWith("trace ") || lower.startsWith("monitor ")) {
            rows.add(trace(pg, lower.split("\\s+")));
        } else if (lower.startsWith("pmon")) {
            // PostgreSQL has no merge process: nothing waits to be merged and none is active
            rows.add("Merge nomrg write: 0 0");
            rows.add("Merge active: 0");
        } else if (lower.startsWith("status backup")) {
            rows.add(backupStatus);
        } else if (lower.startsWith("backup")) {
            String dir = cmd.substring(6).trim();
            if (dir.startsWith("\"") && dir.endsWith("\"") && dir.length() > 1) {
                dir = dir.substring(1, dir.length() - 1);
            }
            // users live in the database, as in solidDB: the dump carries the user's password (its
            // verifier, as the comment of schema modb), which db/bin/solid sets again on a restore
            Statement st = pg.createStatement();
            try {
                st.execute("do $$ begin execute format('comment on schema modb is %L', (select rolpassword"
                        + " from pg_authid where rolname = current_user)); end $$");
            } finally {
                st.close();
            }
            rows.add(backup(dir, host, port, user, password));
        } else if (lower.startsWith("shutdown")) {
            // the server is stopped once the reply is read (stopServer)
            rows.add("SUCCESS");
        } else if (lower.startsWith("report")) {
            String file = cmd.substring(6).trim();
            try {
                PrintWriter w = new PrintWriter(file);
                try {
                    for (String line : adminCommand(pg, "status", host, port, user, password)) {
                        w.println(line);
                    }
                } finally {
                    w.close();
                }
            } catch (java.io.IOException e) {
                throw new SQLException(e.getMessage(), e);
            }
            rows.add("SUCCESS");
        } else {
            rows.add("SUCCESS");
        }
        return rows;
    }

    /**
     * "trace on|off sql", "trace on|off rpc" and "monitor on|off": the server's statement,
     * connection and duration logging (ALTER SYSTEM, so it lasts across restarts), answered with
     * the setting the server's configuration then holds.
     */
    private static String trace(Connection pg, String[] words) throws SQLException {
        boolean on = words.length > 1 && words[1].equals("on");
        String name = words[0].equals("monitor") ? "log_duration"
                : words.length > 2 && words[2].equals("rpc") ? "log_connections" : "log_statement";
        String value = name.equals("log_statement") ? (on ? "all" : "none") : (on ? "on" : "off");
        Statement st = pg.createStatement();
        try {
            st.execute("alter system set " + name + " = '" + value + "'");
            st.execute("select pg_reload_conf()");
        } finally {
            st.close();
        }
        return name + " = " + oneValue(pg, "select setting from pg_file_settings where name = ?"
                + " and applied order by seqno desc limit 1", name);
    }

    private static void pause(long millis) throws SQLException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new SQLException(e);
        }
    }

    // the hot-standby state from PostgreSQL's replication state: a standby is the secondary, a
    // server keeping the slot "hsb" for its partner the primary, ACTIVE while the partner streams
    private static final String HSB_STATE = "select case when pg_is_in_recovery() then case when exists"
            + " (select from pg_stat_wal_receiver where status = 'streaming') then 'SECONDARY ACTIVE'"
            + " else 'SECONDARY ALONE' end when not exists (select from pg_replication_slots where slot_name = 'hsb')"
            + " then 'STANDALONE' when exists (select from pg_stat_replication where state = 'streaming')"
            + " then 'PRIMARY ACTIVE' else 'PRIMARY ALONE' end";

    /**
     * Hot standby over PostgreSQL's streaming replication with the partner that the server's
     * solid.ini names (see db/bin/solid): the commands act on the replication and are answered from
     * its state. A secondary told to be primary is promoted; "set secondary alone" and "switch
     * secondary" make the server a standby of its partner once their reply is read (demote).
     */
    private static String hotStandby(Connection pg, String command, String port, String user, String password)
            throws SQLException {
        String state = oneValue(pg, HSB_STATE);
        if (command.equals("state")) {
            return state;
        } else if (command.equals("status connect")) {
            return state.endsWith("ACTIVE") ? "CONNECTED" : "NOT CONNECTED";
        }
        File dbDir = new File(oneValue(pg, "select current_setting('data_directory')")).getParentFile();
        try {
            // the server takes part in a pair: it starts as it is, not as a new secondary
            new File(dbDir, "hotstandby").createNewFile();
        } catch (java.io.IOException e) {
            throw new SQLException(e.getMessage(), e);
        }
        boolean standalone = command.equals("set standalone");
        if (standalone || command.equals("set primary alone") || command.equals("set primary active")
                || command.equals("switch primary")) {
            Statement st = pg.createStatement();
            try {
                if (state.startsWith("SECONDARY")) {
                    st.execute("select pg_promote(true, 60)");
                }
                // a primary keeps its partner's changes until the partner streams them
                st.execute(standalone ? "select pg_drop_replication_slot(slot_name) from pg_replication_slots where slot_name = 'hsb'"
                        : "select pg_create_physical_replication_slot('hsb', true)"
                        + " where not exists (select from pg_replication_slots where slot_name = 'hsb')");
            } finally {
                st.close();
            }
        } else if (command.equals("connect")) {
            for (int i = 0; i < 60 && !state.endsWith("ACTIVE"); i++) {
                pause(1000);
                state = oneValue(pg, HSB_STATE);
            }
            if (!state.endsWith("ACTIVE")) {
                throw new SQLException("HotStandby connect failed: the partner server does not stream, server is " + state);
            }
        } else if (command.startsWith("set connect ")) {
            solidTool(dbDir, "connect", port, user, password, command.substring(12).trim());
        } else if (command.equals("switch secondary") && state.startsWith("PRIMARY") && !state.endsWith("ACTIVE")) {
            throw new SQLException("HotStandby switch failed: the servers are not connected, server is " + state);
        } else if (!command.equals("set secondary alone") && !command.equals("switch secondary")) {
            return "SUCCESS";
        }
        // a server made a standby once the reply is read is answered with the role it takes
        String next = command.equals("set secondary alone") ? "SECONDARY ALONE"
                : command.equals("switch secondary") ? "SECONDARY ACTIVE" : oneValue(pg, HSB_STATE);
        return (next.equals(state) ? "Server already " : "Server set to ") + next;
    }

    /**
     * After "set secondary alone" or "switch secondary" was answered: a primary becomes the
     * standby of its partner (promoting the partner first on a switch).
     */
    private static void demote(ConnectionHandler conn, String command) throws SQLException {
        if (!oneValue(conn.pg, "select pg_is_in_recovery()").equals("t")) {
            File dbDir = new File(oneValue(conn.pg, "select current_setting('data_directory')")).getParentFile();
            solidTool(dbDir, command.endsWith("alone") ? "secondary" : "switch", conn.port, conn.user, conn.password, "");
        }
    }

    /**
     * Runs an action of the db/bin/solid stand-in of the server's installation on its database
     * folder, with the server's port and the user to log in to the partner with.
     */
    private static void solidTool(File dbDir, String action, String port, String user, String password,
            String connect) throws SQLException {
        ProcessBuilder pb = new ProcessBuilder(new File(dbDir, "../../bin/solid").getPath(), "-x", action, "-c",
                dbDir.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(dbDir, "postgres.log")));
        pb.environment().put("WCS_DB_PORT", port);
        pb.environment().put("PGUSER", user);
        pb.environment().put("PGPASSWORD", password == null ? "" : password);
        pb.environment().put("HSB_CONNECT", connect);
        try {
            if (pb.start().waitFor() != 0) {
                throw new SQLException("HotStandby " + action + " failed, see " + new File(dbDir, "postgres.log"));
            }
        } catch (java.io.IOException | InterruptedException e) {
            throw new SQLException("HotStandby " + action + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * Stops the PostgreSQL server of the connection (pg_ctl stop, fast mode), without waiting.
     */
    private static void stopServer(Connection pg) throws SQLException {
        String dataDir = oneValue(pg, "select current_setting('data_directory')");
        List<String> stop = new ArrayList<String>();
        stop.add(pgProgram("pg_ctl"));
        stop.add("stop");
        stop.add("-D");
        stop.add(dataDir);
        stop.add("-m");
        stop.add("fast");
        try {
            new ProcessBuilder(asClusterOwner(stop)).inheritIO().start();
        } catch (java.io.IOException e) {
            throw new SQLException("Cannot stop the database server: " + e.getMessage(), e);
        }
    }

    /**
     * Dumps the database into the directory as solid.db (pg_dump custom format), the file a restore
     * copies back into the database directory; the db/bin/solid stand-in loads it on the next start.
     */
    private static String backup(String dir, String host, String port, String user, String password) {
        try {
            new File(dir).mkdirs();
            List<String> cmd = new ArrayList<String>();
            cmd.add(pgProgram("pg_dump"));
            cmd.add("-h");
            cmd.add(host);
            cmd.add("-p");
            cmd.add(port);
            cmd.add("-U");
            cmd.add(user);
            cmd.add("-Fc");
            cmd.add("-f");
            cmd.add(new File(dir, "solid.db").getAbsolutePath());
            cmd.add(DATABASE);
            ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
            pb.environment().put("PGPASSWORD", password == null ? "" : password);
            Process p = pb.start();
            p.getInputStream().transferTo(System.err);
            backupStatus = p.waitFor() == 0 ? "SUCCESS" : "ERROR pg_dump failed";
        } catch (Exception e) {
            backupStatus = "ERROR " + e.getMessage();
        }
        return "Backup started";
    }

    private static ResultSet textResult(Connection pg, List<String> rows) throws SQLException {
        PreparedStatement ps = pg.prepareStatement("select t as \"TEXT\" from unnest(?::text[]) with ordinality as u(t, n) order by n");
        Array array = pg.createArrayOf("text", rows.toArray());
        ps.setArray(1, array);
        return ps.executeQuery();
    }

    /* ------------------------------------------------------------------
       Proxies
       ------------------------------------------------------------------ */

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            String state = (t instanceof SQLException) ? ((SQLException) t).getSQLState() : null;
            if (state != null && state.startsWith("40")) {
                // serialization failure or deadlock: solid reports these as a concurrency conflict
                throw new SQLException("Concurrency conflict: " + t.getMessage(), state,
                        ((SQLException) t).getErrorCode(), t);
            }
            throw t;
        }
    }

    private static final class ConnectionHandler implements InvocationHandler {
        private final Connection pg;
        private final String host;
        private final String port;
        private final String user;
        private final String password;

        ConnectionHandler(Connection pg, String password) throws SQLException {
            this.pg = pg;
            DatabaseMetaData md = pg.getMetaData();
            // jdbc:postgresql://host:port/wcsdb
            String url = md.getURL();
            String hp = url.substring(url.indexOf("//") + 2, url.lastIndexOf('/'));
            int colon = hp.lastIndexOf(':');
            this.host = colon > 0 ? hp.substring(0, colon) : hp;
            this.port = colon > 0 ? hp.substring(colon + 1) : "5432";
            this.user = md.getUserName();
            this.password = password;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if ((name.equals("prepareStatement") || name.equals("prepareCall") || name.equals("nativeSQL"))
                    && args != null && args[0] instanceof String) {
                args[0] = translate((String) args[0]);
            }
            if (name.equals("createStatement")) {
                Statement st = (Statement) SolidDriver.invoke(pg, method, args);
                return Proxy.newProxyInstance(SolidDriver.class.getClassLoader(), new Class[] { Statement.class },
                        new StatementHandler(st, this));
            }
            // solid's driver ignores commit/rollback under autocommit; PostgreSQL's throws
            if ((name.equals("commit") || name.equals("rollback")) && (args == null || args.length == 0)
                    && pg.getAutoCommit()) {
                return null;
            }
            if (name.equals("getMetaData")) {
                DatabaseMetaData md = pg.getMetaData();
                return Proxy.newProxyInstance(SolidDriver.class.getClassLoader(),
                        new Class[] { DatabaseMetaData.class }, new MetaDataHandler(md));
            }
            return SolidDriver.invoke(pg, method, args);
        }
    }

    private static final class StatementHandler implements InvocationHandler {
        private final Statement st;
        private final ConnectionHandler conn;
        // the reply of an admin command run by execute(), handed out by getResultSet()
        private ResultSet adminReply = null;

        StatementHandler(Statement st, ConnectionHandler conn) {
            this.st = st;
            this.conn = conn;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (name.equals("getResultSet") && adminReply != null) {
                ResultSet reply = adminReply;
                adminReply = null;
                return reply;
            }
            if (args != null && args.length > 0 && args[0] instanceof String
                    && (name.startsWith("execute") || name.equals("addBatch"))) {
                String sql = (String) args[0];
                if (CATALOG_STMT.matcher(sql).matches()) {
                    // the catalog is the database itself
                    return name.equals("executeUpdate") ? (Object) Integer.valueOf(0)
                            : name.equals("execute") ? (Object) Boolean.FALSE : null;
                }
                Matcher m = ADMIN_COMMAND.matcher(sql);
                if (m.matches()) {
                    String command = m.group(1).replace("''", "'");
                    List<String> rows = adminCommand(conn.pg, command, conn.host, conn.port, conn.user, conn.password);
                    Object reply;
                    if (name.equals("executeQuery")) {
                        reply = textResult(conn.pg, rows);
                    } else if (name.equals("execute")) {
                        adminReply = textResult(conn.pg, rows);
                        reply = Boolean.TRUE;
                    } else {
                        reply = name.equals("executeUpdate") ? (Object) Integer.valueOf(0) : (Object) Boolean.FALSE;
                    }
                    String lower = command.trim().toLowerCase().replaceFirst("^hsb ", "hotstandby ");
                    if (lower.startsWith("shutdown")) {
                        stopServer(conn.pg);
                    } else if (lower.equals("hotstandby set secondary alone") || lower.equals("hotstandby switch secondary")) {
                        demote(conn, lower);
                    }
                    return reply;
                }
                args[0] = translate(sql);
            }
            return SolidDriver.invoke(st, method, args);
        }
    }

    private static final class MetaDataHandler implements InvocationHandler {
        private final DatabaseMetaData md;

        MetaDataHandler(DatabaseMetaData md) {
            this.md = md;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().startsWith("get") && args != null) {
                // PostgreSQL keeps unquoted names in lower case; the code asks in upper case
                for (int i = 0; i < args.length; i++) {
                    if (args[i] instanceof String) {
                        args[i] = ((String) args[i]).toLowerCase();
                    }
                }
            }
            Object result = SolidDriver.invoke(md, method, args);
            if (method.getName().equals("getIndexInfo")) {
                // solid names the index of a unique constraint UNQ$CONSTR_<constraint>
                final java.util.Set<String> constraints = new java.util.HashSet<String>();
                PreparedStatement ps = md.getConnection().prepareStatement(
                        "select c.conname from pg_constraint c join pg_class t on t.oid = c.conrelid"
                        + " join pg_namespace n on n.oid = t.relnamespace"
                        + " where c.contype = 'u' and t.relname = ? and n.nspname = ?");
                try {
                    ps.setString(1, (String) args[2]);
                    ps.setString(2, args[1] != null ? (String) args[1] : SCHEMA);
                    ResultSet rs = ps.executeQuery();
                    while (rs.next()) {
                        constraints.add(rs.getString(1));
                    }
                } finally {
                    ps.close();
                }
                final ResultSet rs = (ResultSet) result;
                return Proxy.newProxyInstance(SolidDriver.class.getClassLoader(), new Class[] { ResultSet.class },
                        new InvocationHandler() {
                            public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                                Object value = SolidDriver.invoke(rs, m, a);
                                if (m.getName().equals("getString") && constraints.contains(value)
                                        && ("INDEX_NAME".equalsIgnoreCase(String.valueOf(a[0])) || Integer.valueOf(6).equals(a[0]))) {
                                    return "UNQ$CONSTR_" + value;
                                }
                                return value;
                            }
                        });
            }
            return result;
        }
    }
}
