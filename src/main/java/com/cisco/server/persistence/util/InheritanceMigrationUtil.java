package com.cisco.server.persistence.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Converts persisted classes that use the table-per-class model into a TPCH (Table Per
 * Class Hierarchy) layout.
 *
 * Call {@link #populatePolymorphicClasses()} to create an "inheritance tree" of all
 * persisted classes that use the table-per-class model.  Building the tree also flags
 * which classes have a table in the database, which of them need to be converted, and
 * drops the old foreign keys that refer to the tables being converted.
 *
 * Call {@link #renameBaseEventTable(Info, boolean)} to rename NMSEVENT to NMSEVENT_OLD,
 * and {@link #convert(Info, com.cisco.server.persistence.util.SetColumnsUtil.Info, boolean, boolean, long)}
 * to actually perform the conversion.
 *
 * This utility works with class and table names as strings.  All tables are in the
 * WCSDB.MODB schema.
 */
public class InheritanceMigrationUtil {


    // ----------------------------------------------------------------------
    // static variables
    // ----------------------------------------------------------------------

    private static final String COMMA_SPACE = ", ";

    private static final String ROWS_AFFECTED = "rows affected:";

    private static final String CLASS_NAME_COLUMN = "CLASSNAME";

    /**
     * Initial buffer capacity only; the buffers grow past it for longer statements.
     */
    private static final int LARGE_STATEMENT_SIZE = 4096;

    private static final String SQL_LOG = "SQL:";

    /// Original NMSEVENT.

    private static final String NMSEVENT_OLD = "NMSEVENT_OLD";

    /**
     * Foreign keys of NMSEVENT that renameBaseEventTable drops before the rename when NmsEvent
     * requires conversion.
     */
    private static final String[] NMSEVENT_OLD_FKS = {
        "FKF4E3B88628C50EF2"
    };
    
    private static final String PARENT_ID = "parentId";

    private static final String ALERT_ID = "alertId";

    // ----------------------------------------------------------------------
    // instance variables
    // ----------------------------------------------------------------------

    private SchemaUtil schemaUtil;

    // ----------------------------------------------------------------------
    // constructor
    // ----------------------------------------------------------------------

    protected InheritanceMigrationUtil(SchemaUtil schemaUtil) {
        this.schemaUtil = schemaUtil;
    }

    // ----------------------------------------------------------------------
    // PRIVATE METHODS
    // ----------------------------------------------------------------------

    /**
     * Finds all of the classes which are the base classes for a polymorphic hierarchy,
     * i.e. the superclasses of table-per-class classes that do not use the
     * table-per-class model themselves.
     * 
     * @param pc initially an empty {@link PolymorphicClass}, to which the base classes
     *            are added as descendants.
     */
    
    private void findPolymorphicBaseClasses(PolymorphicClass pc) {
        for(ClassMetadata metadataEntry : MetadataRepository.getAllClassMetadata()) {
            ClassMetadata metadata = metadataEntry;
            if (!metadata.isTransient && !metadata.isViewOnly
                    && metadata.useTablePerClassModel) {

                ClassMetadata classMetadata =
                        MetadataRepository.getClassMetadata(MetadataUtil.toClassNameFromFQCN(
                                metadata.superClassName));

                // Fall back to the base class metadata if the superclass has none of its own.
                if (classMetadata == null) {
                    classMetadata =
                            MetadataRepository.getBaseClassMetadata(MetadataUtil.toClassNameFromFQCN(
                                    metadata.superClassName));
                }

                // An immediate superclass that itself uses table-per-class is not added here. The
                // name check keeps a base shared by several classes from being added twice.
                if (!classMetadata.useTablePerClassModel
                        && !pc.containsSubclassName(classMetadata.className)) {
                    pc.addDescendentClass(new PolymorphicClass(classMetadata));
                }
            }
        }
    }

    /**
     * Decides whether or not the table of each class in the tree actually exists in the
     * database.
     * 
     * @param metaData the {@link DatabaseMetaData} object.
     * @param pc the class whose table, and the tables of its subclasses, are checked.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void flagTablesThatExist(DatabaseMetaData metaData, PolymorphicClass pc)
        throws Exception {
        // The root carries no metadata, and factored-out classes are not checked; both keep
        // whatever tableExists value they already had.
        if (pc.getClassMetadata() != null && !pc.getIsFactoredOut()) {
            pc.setTableExists(SchemaUtil.tableExistsInDatabase(metaData,
                schemaUtil.classNameToTableName(pc.getClassName())));
        }

        for (PolymorphicClass subClass : pc.getsubClasses()) {
            flagTablesThatExist(metaData, subClass);
        }
    }

    /**
     * Flags (with {@code requiresConversion}) each direct subclass of {@code pc} whose
     * table exists in the database but has no classname column.
     * 
     * @param metaData the {@link DatabaseMetaData} object.
     * @param pc the class whose subclasses are checked.  This method must be called after
     *            {@link #flagTablesThatExist(DatabaseMetaData, PolymorphicClass)}.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void flagClassesNeedingConversion(DatabaseMetaData metaData, PolymorphicClass pc)
        throws Exception {
        // Only the direct subclasses of the root, the hierarchy base classes, are flagged; deeper
        // classes are judged through getBaseClass. A missing classname column is what marks a
        // table as not yet converted.
        for (PolymorphicClass subClass : pc.getsubClasses()) {
            String tableName = schemaUtil.classNameToTableName(subClass.getClassName());
            // getTableExists must already be set, which is why postProcessPolymorphicClasses calls
            // the methods in this order.
            if (subClass.getTableExists() && !tableHasClassName(metaData, tableName)) {
                subClass.setRequiresConversion(true);
            }
        }
    }

    /**
     * Gets the names of the foreign keys of one table that refer to another table.
     * 
     * @param metaData the {@link DatabaseMetaData} object.
     * @param fkTableName the table that holds the foreign keys.
     * @param pkTableName the table that the foreign keys refer to.
     * @return the names of the matching foreign keys.
     * 
     * @throws Exception if anything went wrong.
     */
    
    private Set<String> getForeignKeyNames(DatabaseMetaData metaData, String fkTableName,
                                           String pkTableName) throws Exception {

        Set<String> names = new HashSet<String>();
        ResultSet rs = null;

        try {
            // getImportedKeys returns one row per column of each key, so a composite key appears
            // several times; the set keeps each name once.
            rs = metaData.getImportedKeys("WCSDB", "MODB", fkTableName);

            while (rs.next()) {
                String fkName = rs.getString("FK_NAME");
                // A key with no name cannot be dropped by name, so it is skipped.
                if (rs.wasNull()) {
                    continue;
                }

                String pkTableNameFound = rs.getString("PKTABLE_NAME");
                // Names are compared ignoring case, so a case difference between the metadata and
                // the computed table name still matches.
                if (!rs.wasNull() && pkTableNameFound.equalsIgnoreCase(pkTableName)) {
                    names.add(fkName);
                }
            }
        }
        finally {
            if (rs != null) {
                rs.close();
            }
        }
        
        return names;
    }

    /**
     * Drops the foreign keys of one table that refer to another table, committing after
     * each dropped key.
     * 
     * @param connection the JDBC connection.
     * @param metaData the database metadata.
     * @param fkTableName the table that holds the foreign keys.
     * @param pkTableName the table that the foreign keys refer to.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void dropForeignKeys(Connection connection, DatabaseMetaData metaData,
                                 String fkTableName, String pkTableName)
        throws Exception {
        Statement stmt = null;

        try {
            stmt = connection.createStatement();

            Set<String> foreignKeyNames = getForeignKeyNames(metaData, fkTableName, pkTableName);
            for (String foreignKeyName : foreignKeyNames) {
                // Each key is committed or rolled back on its own, so keys dropped before a
                // failure stay dropped.
                boolean dataCommitted = false;
                try {
                    String sql =
                        "alter table WCSDB.MODB." + fkTableName + " drop constraint " + foreignKeyName;
                    AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, sql);
                    int rows = stmt.executeUpdate(sql);
                    AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);

                    dataCommitted = true;
                }
                finally {
                    if (dataCommitted) {
                        connection.commit();
                    }
                    else {
                        connection.rollback();
                    }
                }
            }
        }
        finally {
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    /**
     * Drops those foreign keys that refer to the tables of subclasses whose hierarchy has
     * to be converted.
     * 
     * @param connection the JDBC connection.
     * @param metaData the database metadata.
     * @param pc the root of the inheritance tree.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void dropOldForeignKeys(Connection connection, DatabaseMetaData metaData,
                                    PolymorphicClass pc)
        throws Exception {
        /*
         * Walk the tree starting with the leaf classes.
         */
        for (PolymorphicClass subClass : pc.getLeafFirstClassList()) {
            // A class with no table has nothing that other tables can reference.
            if (!subClass.getTableExists()) {
                continue;
            }
            
            PolymorphicClass baseClass = subClass.getBaseClass();
            if (!baseClass.getRequiresConversion()) {
                continue;
            }

            // The base class table survives the conversion, so keys referring to it are kept. Only
            // keys referring to subclass tables, which convert drops, are removed.
            if (subClass != baseClass) {
                String classTableName = schemaUtil.classNameToTableName(subClass.getClassName());

                // Referencing tables that are not in the database are skipped.
                for (String refTableName : subClass.getRefTableNames(schemaUtil)) {
                    if (SchemaUtil.tableExistsInDatabase(metaData, refTableName)) {
                        dropForeignKeys(connection, metaData, refTableName, classTableName);
                    }
                }
            }
        }
    }

    /**
     * Prepares the information for the inheritance tree, such as flagging existence of
     * tables, requirement to convert data to TPCH (Table Per Class Hierarchy), and
     * dropping all of the old foreign keys.
     * 
     * @param pc the root of the inheritance tree.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void postProcessPolymorphicClasses(PolymorphicClass pc)
        throws Exception {
        Connection connection = null;
        try {
            connection = PersistenceUtil.getInstance().openConnection(false);
            DatabaseMetaData metaData = connection.getMetaData();

             // The order matters: flagClassesNeedingConversion reads the tableExists flags set
             // here, and dropOldForeignKeys reads the requiresConversion flags set next.
             flagTablesThatExist(metaData, pc);
             flagClassesNeedingConversion(metaData, pc);
             dropOldForeignKeys(connection, metaData, pc);
        }
        finally {
            try {
                connection.close();
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }
        }
    }

    // ----------------------------------------------------------------------
    // PUBLIC METHODS
    // ----------------------------------------------------------------------

    /**
     * Builds the inheritance tree of all persisted classes that use the table-per-class
     * model, and prepares it for the conversion.
     * 
     * @return the fully-initialized inheritance tree.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    public Info populatePolymorphicClasses()
        throws Exception {
        // The root is an empty PolymorphicClass with no metadata; the base classes become its
        // direct subclasses.
        PolymorphicClass pc = new PolymorphicClass();
        findPolymorphicBaseClasses(pc);

        Queue<PolymorphicClass> queue = new LinkedList<PolymorphicClass>();

        for(ClassMetadata metadataEntry : MetadataRepository.getAllClassMetadata()) {
            ClassMetadata metadata = metadataEntry;
            if (!metadata.isTransient && !metadata.isViewOnly
                    && metadata.useTablePerClassModel) {
                boolean dangerMrRobinson =
                    metadata.className.equals("com.cisco.server.managedobjects.alerts.NmsLradAlert")
                    || metadata.className.equals("com.cisco.server.managedobjects.events.NmsLradEvent");
                queue.add(new PolymorphicClass(metadata, dangerMrRobinson));
            }
        }

        // Classes that can't be placed in the tree yet are queued again.
        while (!queue.isEmpty()) {
            PolymorphicClass toProcess = queue.remove();

            // The loop ends only when every queued class is eventually accepted, whatever order
            // getAllClassMetadata returns.
            if (!pc.addDescendentClass(toProcess)) {
                queue.add(toProcess);
            }
        }

        postProcessPolymorphicClasses(pc);

        return new Info(pc);
    }

    /**
     * Renames 'NMSEVENT' to 'NMSEVENT_OLD', if NmsEvent requires conversion or the rename
     * is forced.  If NmsEvent requires conversion, its old foreign key constraints are
     * dropped first.
     * 
     * @param info returned from the call to {@link #populatePolymorphicClasses()}.
     * @param forceRename set to true if the table must be renamed regardless of
     *            {@code info}.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    public void renameBaseEventTable(Info info, boolean forceRename)
        throws Exception {
        PolymorphicClass nmsEvent =
            info.getRoot().getsubClass("com.cisco.server.managedobjects.common.NmsEvent");

        boolean requiresConversion = nmsEvent.getRequiresConversion();

        if (requiresConversion || forceRename) {
            Connection connection = null;
            Statement stmt = null;
            boolean dataCommitted = false;

            try {
                connection = PersistenceUtil.getInstance().openConnection(false);
                stmt = connection.createStatement();

                if (requiresConversion) {
                    // The keys in NMSEVENT_OLD_FKS are dropped only when NmsEvent requires
                    // conversion, and before the rename; a forced rename alone keeps them.
                    for (String fk : NMSEVENT_OLD_FKS) {
                        String sql = "alter table WCSDB.MODB.NMSEVENT drop constraint " + fk;
                        AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, sql);
                        int rows = stmt.executeUpdate(sql);
                        AesLogImpl.getInstance().info(AesLog.LOG_DB, ROWS_AFFECTED, rows);
                    }
                }

                String sql = "alter table WCSDB.MODB.NMSEVENT set table name " + NMSEVENT_OLD;
                AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, sql);
                int rows = stmt.executeUpdate(sql);
                AesLogImpl.getInstance().info(AesLog.LOG_DB, ROWS_AFFECTED, rows);

                // The key drops and the rename share one transaction: committed together here,
                // rolled back together on any failure.
                dataCommitted = true;
            }
            finally {
                if (connection != null) {
                    if (dataCommitted) {
                        connection.commit();
                    }
                    else {
                        connection.rollback();
                    }
                }

                if (stmt != null) {
                    stmt.close();
                }

                if (connection != null) {
                    connection.close();
                }
            }
        }
    }

    /**
     * Check if the specified database table contains a 'classname' column.
     *
     * @param metaData the {@link DatabaseMetaData} object.
     * @param tableName the name of the database table.
     *
     * @return {@code true} if the table has a 'classname' column; {@code false} otherwise.
     *
     * @throws Exception if there is an error retrieving metadata from the database.
     */
    
    public static boolean tableHasClassName(DatabaseMetaData metaData, String tableName)
        throws Exception {
        ResultSet rs = null;

        try {
            rs = metaData.getColumns("WCSDB", "MODB", tableName, CLASS_NAME_COLUMN);

            // Any matching column row means the column exists.
            return rs.next();
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            throw e;
        }
        finally {
            if (rs != null) {
                try {
                    rs.close();
                }
                catch (Exception e) {
                    // A failure to close is only logged, so it does not replace the result or the
                    // original exception.
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, e.toString());
                }
            }
        }
    }

    private enum GetStatementType {

        /**
         * Retrieves the rows of the table.
         */
        BASIC,

        /**
         * Retrieves only the rows that have a matching row in NMSEVENT.
         */
        NO_OLD_EVENTS,

        /**
         * Retrieves only the rows whose 'recent' column is 0.
         */
        RECENT_EVENTS,

        /**
         * Retrieves only the rows whose event time is at or after a cutoff parameter.
         */
        EVENTS_AFTER_CUTOFF
    }

    /**
     * Builds the select that reads a source table for copying, or returns null when columns is
     * empty. With isLeafNotRoot true, classname is left out. The event statement types also read
     * lockVersion and read alertId in place of parentId.
     */
    private String buildGetColumnsSql(String tableName, List<ColumnBinder> columns,
                                      GetStatementType statementType, boolean isLeafNotRoot) {
        StringBuffer sb = new StringBuffer(LARGE_STATEMENT_SIZE);
        boolean isEvent = statementType == GetStatementType.RECENT_EVENTS
                          || statementType == GetStatementType.EVENTS_AFTER_CUTOFF;

        sb.append("select ");

        boolean firstColumn = true;
        for (ColumnBinder column : columns) {
            if (firstColumn) {
                firstColumn = false;
            }
            else {
                sb.append(COMMA_SPACE);
            }

            sb.append("s.");
            String fromColumnName = column.getFromColumnName();

            /*
             * Events store the parent id in the alertId column.
             */
            if (isEvent && PARENT_ID.equalsIgnoreCase(fromColumnName)) {
                sb.append(ALERT_ID);
            }
            else {
                sb.append(fromColumnName);
            }
        }

        if (isEvent) {
            /*
             * lockversion is copied along with events
             */
            sb.append(", s.lockVersion");
        }

        // classname is selected only from a source that already holds a whole hierarchy. Its
        // position after lockVersion and before id is what bindColumnValuesToTransfer relies on.
        if (!isLeafNotRoot) {
            sb.append(", s.classname");
        }

        // id is always the last selected column.
        sb.append(", s.id");

        sb.append(" from ");
        sb.append("WCSDB");
        sb.append(".");
        sb.append("MODB");
        sb.append(".");
        sb.append(tableName);
        sb.append(" s");

        // The inner join keeps only source rows whose id is also in NMSEVENT.
        if (statementType == GetStatementType.NO_OLD_EVENTS) {
            sb.append(" inner join ");
            sb.append("WCSDB");
            sb.append(".");
            sb.append("MODB");
            sb.append(".");
            sb.append("NMSEVENT");
            sb.append(" e on s.id = e.id");
        }
        else if (statementType == GetStatementType.RECENT_EVENTS) {
            sb.append(" where s.recent = 0");
        }
        else if (statementType == GetStatementType.EVENTS_AFTER_CUTOFF) {
            // eventTime is unqualified; with no join in this statement it can only refer to the
            // source table.
            sb.append(" where ").append("eventTime").append(" >= ?");
        }

        // With no binder columns the select would start with a comma, so null tells callers to
        // skip the table instead.
        return firstColumn ? null : sb.toString();
    }

    /**
     * Builds the insert into tableName for events read from NMSEVENT_OLD. The values always
     * include lockVersion and id, and include classname only when isLeafNotRoot is false.
     */
    private String buildCopyEventsSql(String tableName, List<ColumnBinder> columns,
                                      boolean isLeafNotRoot) {
        StringBuffer sb = new StringBuffer(LARGE_STATEMENT_SIZE);

        /*
         * insert into ... columns ...
         */
        sb.append("insert into ");
        sb.append("WCSDB");
        sb.append(".");
        sb.append("MODB");
        sb.append(".");
        sb.append(tableName);
        sb.append(" (");

        boolean firstColumn = true;
        for (ColumnBinder column : columns) {
            if (firstColumn) {
                firstColumn = false;
            }
            else {
                sb.append(COMMA_SPACE);
            }

            /*
             * parentid -> alertid
             */
            String fromColumnName = column.getFromColumnName();
            if (PARENT_ID.equalsIgnoreCase(fromColumnName)) {
                sb.append(ALERT_ID);
            }
            else {
                sb.append(fromColumnName);
            }
        }

        // The column list follows the select order of buildGetColumnsSql: binders, lockVersion,
        // optional classname, id.
        if (!isLeafNotRoot) {
            sb.append(", LOCKVERSION, CLASSNAME, ID) values (");
        }
        else {
            sb.append(", LOCKVERSION, ID) values (");
        }

        // There is one placeholder per binder, plus two or three for the trailing columns. For
        // example, four binders give seven placeholders with classname and six without.
        for (int i = 0, size = columns.size(); i < size; ++i) {
            if (i > 0) {
                sb.append(COMMA_SPACE);
            }

            sb.append("?");
        }

        if (!isLeafNotRoot) {
            sb.append(", ?, ?, ?)");
        }
        else {
            sb.append(", ?, ?)");
        }

        return sb.toString();
    }

    /**
     * Builds the update that writes one source row into the base table, matched by id.
     */
    private String buildSetColumnsSql(String tableName, List<ColumnBinder> columns) {
        StringBuffer sb = new StringBuffer(LARGE_STATEMENT_SIZE);

        sb.append("update ");
        sb.append("WCSDB");
        sb.append(".");
        sb.append("MODB");
        sb.append(".");
        sb.append(tableName);
        sb.append(" set ");

        boolean firstColumn = true;
        for (ColumnBinder column : columns) {
            if (firstColumn) {
                firstColumn = false;
            }
            else {
                sb.append(COMMA_SPACE);
            }

            // The target uses the binder's to-name while the select uses its from-name, so a
            // column can be renamed during the copy.
            sb.append(column.getToColumnName()).append(" = ?");
        }

        // id is bound last, matching the s.id that buildGetColumnsSql always appends last.
        sb.append(" where id = ?");

        return sb.toString();
    }

    /**
     * Parameter i of the prepared statement is bound from column i of the result set. So the
     * select and the insert or update must list values in the same order: the binders, then
     * lockVersion, then classname, then id. For example, with three binders, lockVersion and
     * classname, parameters 1-3 are the binders, 4 is lockVersion, 5 is classname and 6 is id.
     * With neither flag, id is parameter 4, which matches the trailing "where id = ?" of
     * buildSetColumnsSql.
     */
    private void bindColumnValuesToTransfer(List<ColumnBinder> columns,
                                            ResultSet resultSet,
                                            PreparedStatement preparedStatement,
                                            boolean hasLockVersion,
                                            boolean hasClassName)
        throws Exception {
        int paramIndex = 1;

        for (ColumnBinder column : columns) {
            column.bind(resultSet, preparedStatement, paramIndex++);
        }

        if (hasLockVersion) {
            // The same index works on both sides because buildGetColumnsSql appends s.lockVersion
            // right after the binder columns for event statements.
            preparedStatement.setInt(paramIndex, resultSet.getInt(paramIndex));
            ++paramIndex;
        }

        if (hasClassName) {
            preparedStatement.setString(paramIndex, resultSet.getString(paramIndex));
            ++paramIndex;
        }

        // id is always last in both the select and the target statement, so it takes whatever
        // index remains.
        preparedStatement.setLong(paramIndex, resultSet.getLong(paramIndex));
    }

    /**
     * Returns the new columns recorded for one table and one set of class names, or null if none
     * are recorded.
     */
    private Set<String> getNewColumnsForClass(SetColumnsUtil.Info newColumnData,
                                              String tableName, Set<String> classNames) {
        Map tableData = newColumnData.getNewColumnValues().get(tableName);
        if (tableData == null) {
            // null means no new columns are recorded for the table; callers pass it straight to
            // the binder lookup.
            return null;
        }

        // The inner map is keyed by the set of class names itself, so the lookup relies on Set
        // equality by content.
        Map classColumnData = (Map) tableData.get(classNames);
        if (classColumnData == null) {
            return null;
        }

        return classColumnData.keySet();
    }

    /**
     * Returns the new columns for all class sets of a table, or null if the table has none
     * recorded.
     */
    private Set<String> getAllNewColumnsInTable(SetColumnsUtil.Info newColumnData, String tableName) {
        Map tableData = newColumnData.getNewColumnValues().get(tableName);
        if (tableData == null) {
            return null;
        }

        Set<String> allColumns = new HashSet<String>();

        // Takes the union across every class set recorded for the table; it is used when the table
        // holds the whole hierarchy.
        for (Map classColumnData : (Collection<Map>) tableData.values()) {
            allColumns.addAll(classColumnData.keySet());
        }

        return allColumns;
    }

    /**
     * Copies the retained events from the old {@link #NMSEVENT_OLD} table into the
     * table of {@code pc}.
     * 
     * @param connection the SQL database connection that has been established.
     * @param pc the class whose table the events are copied into.
     * @param newColumnData the new column data; columns listed there are not copied.
     * @param noOldEvents {@code true} copies the events at or after the cutoff;
     *            {@code false} copies the recent events.
     * @param cutoffId the cutoff value compared with the event time.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void copyRetainEvents(Connection connection, PolymorphicClass pc,
                                  SetColumnsUtil.Info newColumnData,
                                  boolean noOldEvents, long cutoffId)
        throws Exception {
            String tableName = schemaUtil.classNameToTableName(pc.getClassName());
        // When NmsEvent itself requires conversion, only its own columns are copied, and classname
        // is left for populateClassName. Otherwise the columns of the whole hierarchy, and the
        // existing classname column, are copied from NMSEVENT_OLD.
        boolean baseClassHierarchy = pc.getRequiresConversion();

        Set<String> newColumnNames = baseClassHierarchy
                     ? getNewColumnsForClass(newColumnData, tableName, pc.computeClassNames())
                     : getAllNewColumnsInTable(newColumnData, tableName);
        List<ColumnBinder> columns = baseClassHierarchy
                     ? pc.getExistingColumnBinders(schemaUtil, newColumnNames)
                     : pc.getExistingColumnBindersForHierarchy(schemaUtil, newColumnNames);

        /*
         * Build 'get' SQL, 'set' SQL
         */
        String sql = buildGetColumnsSql(
                            NMSEVENT_OLD, columns,
                            noOldEvents ? GetStatementType.EVENTS_AFTER_CUTOFF : GetStatementType.RECENT_EVENTS,
                            baseClassHierarchy);
        // buildGetColumnsSql returns null when there are no binders, i.e. every column of the
        // table is new, and then nothing is copied.
        if (sql == null) {
            AesLogImpl.getInstance().info(AesLog.LOG_DB, "All columns of", tableName, "are new--skipping");
            return;
        }

        String setSql = buildCopyEventsSql(tableName, columns, baseClassHierarchy);

        AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, sql, "-->", setSql);

        int rows = 0;
        PreparedStatement selectStatement = null;
        PreparedStatement insertStatement = null;
        ResultSet resultSet = null;

        try {
            selectStatement = connection.prepareStatement(sql);
            insertStatement = connection.prepareStatement(setSql);

            // Only the cutoff statement has a placeholder; the recent-events statement has none.
            if (noOldEvents) {
                selectStatement.setLong(1, cutoffId);
            }

            int n = 0;
            resultSet = selectStatement.executeQuery();
            while (resultSet.next()) {
                // lockVersion is always transferred here, because both event statement types
                // select it. classname is transferred only when it was selected, i.e. when the
                // source already held the whole hierarchy.
                bindColumnValuesToTransfer(columns, resultSet, insertStatement, true, !baseClassHierarchy);
                rows += insertStatement.executeUpdate();
                // Commits every 1000 rows, so each transaction holds at most 1000 inserts. A
                // failure rolls back only the rows since the last commit, and earlier batches
                // remain in the target table.
                if (++n % 1000 == 0) {
                    AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);
                    // rows is reset after each logged batch, so each log line reports one batch,
                    // not a running total.
                    rows = 0;
                    connection.commit();
                }
            }
            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);
            connection.commit();
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            connection.rollback();
            throw e;
        }
        finally {
            if (resultSet != null) {
                resultSet.close();
            }

            if (selectStatement != null) {
                selectStatement.close();
            }

            if (insertStatement != null) {
                insertStatement.close();
            }
        }
    }

    /**
     * Copies the column values of the database table defined by {@code pc} into the base
     * table defined by {@code baseClass}, which is being set up on TPCH.
     * <p>
     * Note: the classname column in the base class for TPCH is set separately.
     * </p>
     * 
     * @param connection the SQL database connection that has been established.
     * @param pc the class that needs to be converted to TPCH
     * @param baseClass the TPCH base class
     * @param newColumnData the new column data; columns listed there are not copied.
     * @param noOldEvents {@code true} copies only the rows that have a matching row in
     *            NMSEVENT; {@code false} copies all rows.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void populateTPCHColumns(Connection connection, PolymorphicClass pc,
                              PolymorphicClass baseClass, SetColumnsUtil.Info newColumnData,
                              boolean noOldEvents)
        throws Exception {
        String baseTableName = schemaUtil.classNameToTableName(baseClass.getClassName());
        String tableName = schemaUtil.classNameToTableName(pc.getClassName());

        Set<String> newColumnNames =
            getNewColumnsForClass(newColumnData, baseTableName, pc.computeClassNames());
        List<ColumnBinder> columns = pc.getExistingColumnBinders(schemaUtil, newColumnNames);

        /*
         * Build 'get' SQL, 'set' SQL.
         */
        String sql =
            buildGetColumnsSql(tableName, columns,
                               noOldEvents ? GetStatementType.NO_OLD_EVENTS : GetStatementType.BASIC,
                               true);
        if (sql == null) {
            AesLogImpl.getInstance().info(AesLog.LOG_DB, "All columns of", tableName, "are new--skipping");
            return;
        }

        String setSql = buildSetColumnsSql(baseTableName, columns);

        AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, sql, "-->", setSql);

        PreparedStatement selectStatement = null;
        PreparedStatement updateStatement = null;
        ResultSet resultSet = null;

        try {
            selectStatement = connection.prepareStatement(sql);
            updateStatement = connection.prepareStatement(setSql);

            int rows = 0;
            int n = 0;
            resultSet = selectStatement.executeQuery();
            while (resultSet.next()) {
                bindColumnValuesToTransfer(columns, resultSet, updateStatement, false, false);
                rows += updateStatement.executeUpdate();
                if (++n % 1000 == 0) {
                    AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);
                    rows = 0;
                    connection.commit();
                }
            }
            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);
            connection.commit();
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            connection.rollback();
            throw e;
        }
        finally {
            if (resultSet != null) {
                resultSet.close();
            }

            if (selectStatement != null) {
                selectStatement.close();
            }

            if (updateStatement != null) {
                updateStatement.close();
            }
        }
    }

    /**
     * Return the 'update' statement that sets the classname column of a table to a
     * particular value for the rows whose id is found in a source table and whose
     * classname is still null.
     * 
     * @param destTableName the destination table that needs a 'classname' value.
     * @param srcTableName the source table whose ids select the rows to update.
     * @param rangeCheck whether or not to prepare parameterized statement with a 'range
     *            check'--there must be two params: one for the min id, and another for
     *            the end id (exclusive).
     * @param joinEvents {@code true} to use only the source rows that have a matching row
     *            in NMSEVENT.
     * 
     * @return a String containing the SQL.
     */
    
    private String buildSetClassNameSql(String destTableName, String srcTableName,
                                        boolean rangeCheck, boolean joinEvents) {
        StringBuffer sb = new StringBuffer(LARGE_STATEMENT_SIZE);
        sb.append("update ");
        sb.append("WCSDB");
        sb.append(".");
        sb.append("MODB");
        sb.append(".");
        sb.append(destTableName);
        // "className is null" leaves rows named by an earlier call untouched. Since convert walks
        // the tree leaf-first, a row gets the name of the most derived class whose table holds its
        // id. The base class, processed last, fills in only the rows still null.
        sb.append(" set className=? where className is null and id in (select s.id from ");
        sb.append("WCSDB");
        sb.append(".");
        sb.append("MODB");
        sb.append(".");
        sb.append(srcTableName);
        sb.append(" s");

        if (joinEvents) {
            sb.append(" inner join ");
            sb.append("WCSDB");
            sb.append(".");
            sb.append("MODB");
            sb.append(".");
            sb.append("NMSEVENT");
            sb.append(" e on s.id = e.id");
        }

        if (rangeCheck) {
            sb.append(" where s.id >= ? and s.id < ?");
        }

        sb.append(")");

        return sb.toString();
    }

    /**
     * Called from {@link #populateClassName(Connection, PolymorphicClass, PolymorphicClass, boolean)}
     * when the source table is to be processed in chunks of ids.  Commits after each
     * chunk.
     * 
     * @param connection the connection from where to create the statement.
     * @param statementSql the SQL to prepare and use.
     * @param className the classname value.
     * @param chunkInfo pre-populated info object containing min and max ids for the table.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void populateOneTableClassNameInChunks(Connection connection, String statementSql,
                                                   String className, TableChunkInfo chunkInfo)
        throws Exception {
        PreparedStatement updateStatement = null;


        try {
            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, statementSql);
            updateStatement = connection.prepareStatement(statementSql);

            // Parameter 1 stays bound across all chunks; only parameters 2 and 3 change per
            // execution.
            updateStatement.setString(1, className);

            long chunkEnd;
            // The id range is half-open: parameter 2 is the inclusive start and parameter 3 the
            // exclusive end, so consecutive chunks neither overlap nor skip ids. The loop advances
            // only when getEndChunkId returns a value above its argument, and it stops once the
            // start passes the maximum id. If getEndChunkId(s) returned s + 1000 with min 1 and
            // max 2500, the chunks would be [1,1001), [1001,2001) and [2001,3001).
            for (long chunkStart = chunkInfo.getMinId();
                    chunkStart <= chunkInfo.getMaxId();
                    chunkStart = chunkEnd) {
                chunkEnd = chunkInfo.getEndChunkId(chunkStart);
                boolean dataCommitted = false;
                try {
                    updateStatement.setLong(2, chunkStart);
                    updateStatement.setLong(3, chunkEnd);
                    int rows = updateStatement.executeUpdate();

                    AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG,
                        "chunk start =", chunkStart,
                        "chunk end =", chunkEnd,
                        COMMA_SPACE + ROWS_AFFECTED,
                        rows);

                    dataCommitted = true;
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().throwing(e);
                    throw e;
                }
                finally {
                    // Each chunk is committed on its own, so a failure rolls back only the current
                    // chunk. Earlier chunks keep their classname values, and a rerun passes over
                    // them because of the "className is null" condition.
                    try {
                        if (dataCommitted) {
                            connection.commit();
                        }
                        else {
                            connection.rollback();
                        }
                    }
                    catch (Exception e) {
                        AesLogImpl.getInstance().throwing(e);
                    }
                }
            }
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            throw e;
        }
        finally {
            try {
                updateStatement.close();
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }
        }
    }

    /**
     * Called from {@link #populateClassName(Connection, PolymorphicClass, PolymorphicClass, boolean)}
     * when the source table is to be processed with a single update.
     * 
     * @param connection the connection from where to create the statement.
     * @param statementSql the SQL to prepare and use.
     * @param className the classname value.
     * 
     * @throws Exception if anything goes wrong.
     */
    
    private void populateEntireTableClassName(Connection connection, String statementSql,
                                              String className)
        throws Exception {
        PreparedStatement updateStatement = null;
        // A single update committed once, so a failure rolls back the whole table.
        boolean dataCommitted = false;

        try {
            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, statementSql);
            updateStatement = connection.prepareStatement(statementSql);
            updateStatement.setString(1, className);
            int rows = updateStatement.executeUpdate();
            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);

            dataCommitted = true;
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            throw e;
        }
        finally {
            try {
                if (dataCommitted) {
                    connection.commit();
                }
                else {
                    connection.rollback();
                }
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }

            try {
                updateStatement.close();
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }
        }
    }

    /**
     * Sets classname to pc's class name in the base table, for every id in pc's table whose
     * classname is still null.
     */
    private void populateClassName(Connection connection, PolymorphicClass pc,
                                   PolymorphicClass baseClass,
                                    boolean joinEvents)
                throws Exception {
        String baseTableName = schemaUtil.classNameToTableName(baseClass.getClassName());
        String tableName = schemaUtil.classNameToTableName(pc.getClassName());

        /*
         * Fill in chunks of ids if the table calls for it, otherwise,
         * just do one massive 'update ... where id in ...'.
         */
        TableChunkInfo chunkInfo = schemaUtil.getTableChunkInfo(connection, tableName);
        // The chunked form commits once per chunk; the single form commits once for the whole
        // table.
        if (chunkInfo.useChunkAlgorithm()) {
            populateOneTableClassNameInChunks(connection,
                buildSetClassNameSql(baseTableName, tableName, true, joinEvents), pc.getClassName(), chunkInfo);
        }
        else {
            populateEntireTableClassName(connection,
                buildSetClassNameSql(baseTableName, tableName, false, joinEvents), pc.getClassName());
        }
    }

    /**
     * Truncates and then drops the table, committing after each step.
     */
    private void dropTable(Connection connection, String tableName)
        throws Exception {
        // The truncate is committed separately before the drop, so if the drop fails the table
        // remains but is already empty.
        String truncSql = "truncate table WCSDB.MODB." + tableName;
        String dropSql = "drop table WCSDB.MODB." + tableName;
        Statement stmt = null;
        boolean dataCommitted = false;

        try {
            stmt = connection.createStatement();

            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, truncSql);
            int rows = stmt.executeUpdate(truncSql);
            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);
            connection.commit();

            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, dropSql);
            rows = stmt.executeUpdate(dropSql);
            AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);

            dataCommitted = true;
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
            throw e;
        }
        finally {
            try {
                if (dataCommitted) {
                    connection.commit();
                }
                else {
                    connection.rollback();
                }
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }

            if (stmt != null) {
                stmt.close();
            }
        }
    }

    private void dropOldTable(Connection connection, PolymorphicClass pc)
            throws Exception {
        dropTable(connection, schemaUtil.classNameToTableName(pc.getClassName()));
    }

    private void dropOriginalEvents(Connection connection)
        throws Exception {
        dropTable(connection, NMSEVENT_OLD);
    }

    /**
     * Adds or drops the 'not null' constraint on the classname column of the table of
     * each direct subclass of {@code pc} that requires conversion.  Requires
     * database-specific SQL, as in, not ANSI.
     * 
     * @param connection the database connection.
     * @param pc the class whose subclasses are processed.
     * @param setNotNull {@code true} to add the 'not null' constraint; {@code false} to
     *            drop it.
     * 
     * @throws Exception if anything went wrong.
     */
    private void setAllClassnameNotNull(Connection connection, PolymorphicClass pc, boolean setNotNull)
        throws Exception {

        for (PolymorphicClass subClass : pc.getsubClasses()) {
            // Only the direct subclasses of the root, the hierarchy base classes, are ever flagged
            // requiresConversion, so only their tables are altered.
            if (subClass.getRequiresConversion()) {
                String tableName = schemaUtil.classNameToTableName(subClass.getClassName());

                Statement stmt = null;
                boolean dataCommitted = false;

                try {
                    stmt = connection.createStatement();

                    String sql = "alter table WCSDB.MODB." + tableName + " alter column " + CLASS_NAME_COLUMN
                                 + (setNotNull ? " add" : " drop") + " not null";
                    AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, sql);

                    int rows = stmt.executeUpdate(sql);
                    AesLogImpl.getInstance().info(AesLog.LOG_DB, SQL_LOG, ROWS_AFFECTED, rows);

                    dataCommitted = true;
                }
                catch (Exception e) {
                    AesLogImpl.getInstance().throwing(e);
                    throw e;
                }
                finally {
                    try {
                        // Each table's alteration is committed on its own.
                        if (dataCommitted) {
                            connection.commit();
                        }
                        else {
                            connection.rollback();
                        }
                    }
                    catch (Exception e) {
                        AesLogImpl.getInstance().throwing(e);
                    }

                    if (stmt != null) {
                        stmt.close();
                    }
                }
            }
        }
    }

    /**
     * Converts the hierarchies of polymorphic classes that require conversion to TPCH.
     * This method does the following:
     * 
     * <ol>
     * <li>Allow NULLs in the classname column of the tables being converted</li>
     * <li>Copy retained events from NMSEVENT_OLD into the NmsEvent table, if requested</li>
     * <li>For each class with a table, from the leaves up, copy its column values into
     * its base class's table, set the classname, and drop its old table</li>
     * <li>Disallow NULLs in the classname column of the converted tables</li>
     * <li>Drop the NMSEVENT_OLD table, if events were copied</li>
     * </ol>
     * 
     * @param info prepared structured information describing the layout of the
     *            pre-converted hierarchy.
     * @param newColumnData the new column data.
     * @param retainEvents whether to retain the events when NmsEvent requires conversion.
     * @param noOldEvents whether to copy the events at or after the cutoff.
     * @param cutoffId the cutoff value compared with the event time.
     * 
     * @throws Exception if anything goes wrong.
     */
    public void convert(Info info, SetColumnsUtil.Info newColumnData, boolean retainEvents, boolean noOldEvents,
                        long cutoffId)
        throws Exception {
        PolymorphicClass root = info.getRoot();

        Connection connection = null;
        try {
            connection = PersistenceUtil.getInstance().openConnection(false);
            // The classname column must allow nulls while rows are copied into the converted
            // tables and named one class at a time. The constraint is put back at the end, once
            // every row has been named.
            setAllClassnameNotNull(connection, root, false);

            PolymorphicClass nmsEvent =
                root.getsubClass("com.cisco.server.managedobjects.common.NmsEvent");

            // && binds tighter than ||, so events are copied when noOldEvents is set, or when
            // NmsEvent requires conversion and retainEvents is set. This runs before the loop
            // below, which, with joinEvents, keeps only ids present in NMSEVENT.
            if (noOldEvents || nmsEvent.getRequiresConversion() && retainEvents) {
                copyRetainEvents(connection, nmsEvent, newColumnData, noOldEvents, cutoffId);
            }

            // Leaf-first order is what lets the "className is null" update give each row its most
            // derived class name.
            for (PolymorphicClass subClass : root.getLeafFirstClassList()) {
                if (!subClass.getTableExists()) {
                    continue;
                }

                PolymorphicClass baseClass = subClass.getBaseClass();
                if (!baseClass.getRequiresConversion()) {
                    /*
                     * Only hierarchies whose base class requires conversion are processed.
                     */
                    continue;
                }

                // For the NmsEvent hierarchy, when events are retained or cut off, only rows whose
                // id has a matching NMSEVENT row are copied and named. Subclass rows of events
                // that were not kept go away with their old table.
                boolean joinEvents =
                    "com.cisco.server.managedobjects.common.NmsEvent".equals(baseClass.getClassMetadata().className)
                    && (retainEvents || noOldEvents);

                // The base class keeps its own table, so its columns are not copied and its table
                // is not dropped; only its classname is filled.
                if (subClass != baseClass) {
                    populateTPCHColumns(connection, subClass, baseClass, newColumnData, joinEvents);
                }
                populateClassName(connection, subClass, baseClass, joinEvents);

                // The old subclass table is dropped only after both the column copy and the
                // classname update, since both read from it.
                if (subClass != baseClass) {
                    dropOldTable(connection, subClass);
                }
            }

            // Adding NOT NULL back requires every row of these tables to have a classname by this
            // point.
            setAllClassnameNotNull(connection, root, true);

            // This is the same condition as the copy above, so NMSEVENT_OLD is dropped only when
            // its events were copied out; otherwise the renamed table is left in place.
            if (noOldEvents || nmsEvent.getRequiresConversion() && retainEvents) {
                dropOriginalEvents(connection);
            }
        }
        finally {
            try {
                connection.close();
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }
        }
    }

    // ----------------------------------------------------------------------
    // PUBLIC INNER CLASSES
    // ----------------------------------------------------------------------

    /**
     * Holds the root {@link PolymorphicClass} of the inheritance tree.
     */
    
    public static class Info {
        private PolymorphicClass root;

        public Info(PolymorphicClass root) {
            this.root = root;
        }

        public PolymorphicClass getRoot() {
            return root;
        }
    }
}
