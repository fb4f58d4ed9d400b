package com.cisco.server.persistence.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods for creating/updating/dropping indexes
 * on the model object tables.
 */
public class CreateIndexesUtil {
    private static final String UNDERSCORE = "_";
    private static final int STRING_BUFFER_LENGTH = 256;
    private static final String SQL_LOG = "SQL:";
    private static final String SCHEMA_UTIL = "SchemaUtil";
    /**
     * The auto-generated unique constraint on the keyAttributeNames
     * is prefixed with this.
     */
    private static final String KEY_CONSTRAINT_PREFIX = "UNQ$CONSTR_"; //$NON-NLS-N$
    /**
     * Suffix appended to the name of the auto-generated unique constraint on the key attribute.
     */
    private static final String KEY_CONSTRAINT_SUFFIX = "UniqueKey"; //$NON-NLS-N$
    /**
     * Name of the index on the event time of the class
     */
    private static final String EVENT_INDEX_NAME = "EVENTINDEX"; //$NON-NLS-N$
    /**
     * Name of the index on the class name of the class
     */
    private static final String CLASSNAME_INDEX_NAME = "CLASSINDEX"; //$NON-NLS-N$
    /**
     * Name of the index on the class name and event time of the class
     */
    private static final String CLASSNAME_EVENTTIME_INDEX_NAME = "CLASSEVENTTIMEINDEX"; //$NON-NLS-N$
    /**
     * Pseudo attribute that is in the table if useTablePerClassModel is true.
     */
    private static final String CLASSNAME_PSEUDO_ATTR = "CLASSNAME"; //$NON-NLS-N$

    /**
     * Ascending order for the single-column event time index.
     */
    private static final boolean[] INDEX_ASCENDING = { true };
    /**
     * SchemaUtil instance associated with this class
     */ 
    private SchemaUtil schemaUtil;
    /**
     * The deduplication utility associated with this.
     */
    private DeduplicationUtil dedupUtil;
    
    
    /**
     * Constructor
     * @param schemaUtil SchemaUtil associated with this
     */
    protected CreateIndexesUtil(SchemaUtil schemaUtil) {
        this.schemaUtil = schemaUtil;
        this.dedupUtil = new DeduplicationUtil(schemaUtil);
    }
    
    /**
     *  Finds the indexes of one table.
     */
    private void findOneIndex(DatabaseMetaData dmd,ClassMetadata classMetadata, String tableName,
            Map<String, TableIndexes> indexMap) throws Exception {
        ResultSet rs = null;

        try {
            // unique=false asks for all indexes, not only unique ones; approximate=false asks for
            // exact values. The catalog "WCSDB" and schema "MODB" match the wcsdb.modb qualifier
            // used in the generated SQL.
            rs = dmd.getIndexInfo("WCSDB", "MODB", tableName, false, false); //$NON-NLS-N$
            while (rs.next()) {
                String indexName = rs.getString("INDEX_NAME"); //$NON-NLS-N$
                // Rows with a null INDEX_NAME carry table statistics rather than an index column,
                // so they are skipped.
                if (!rs.wasNull()) {
                    // Index names are uppercased so they match the keys built by getFullIndexName
                    // and getFullUniqueConstraintName, which also uppercase.
                    indexName = indexName.toUpperCase();
                    // JDBC ORDINAL_POSITION is 1-based and is stored 0-based so it can index
                    // attrNames directly. Example: the second column of an index reports 2 and is
                    // stored as 1.
                    int i = rs.getInt("ORDINAL_POSITION") - 1; //$NON-NLS-N$   // ordinal positions start at 1
                    String colName = rs.getString("COLUMN_NAME").toUpperCase(); //$NON-NLS-N$
                    boolean ascending = rs.getString("ASC_OR_DESC").equalsIgnoreCase("A"); //$NON-NLS-N$
                    // The per-table map is created on first use, so a table with no index rows
                    // gets no entry at all.
                    TableIndexes tableIndexes = indexMap.get(tableName);
                    if (tableIndexes == null) {
                        tableIndexes = new TableIndexesImpl();
                        indexMap.put(tableName, tableIndexes);
                    }
                    List<IndexEntry> indexEntries = tableIndexes.get(indexName);
                    if (indexEntries == null) {
                        indexEntries = new ArrayList<IndexEntry>();
                        tableIndexes.put(indexName, indexEntries);
                    }
                    // Entries are appended in result-set order, not sorted by position. The
                    // comparisons use getPosition, so this order does not matter.
                    indexEntries.add(new IndexEntry(i, colName, ascending));
                }
            }
        } catch (Exception e) {
            // The error is logged and rethrown, so no partial map is returned to the caller.
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL, "findIndexes", e); //$NON-NLS-N$
            throw e;
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    // A close failure is only logged so it cannot replace the result or an
                    // exception already thrown.
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, e.toString());
                }
            }
        }
    }
    
    /**
     * Finds all the indexes, from the database.
     * @param root inheritance migration info
     * @param findOldTables whether to look at the old tables
     * @return Map of Map of indexes, from table name to Map
     *        of constraint name to Index.
     * @throws Exception if occurs error
     */
    @SuppressWarnings("nls")
    private Map<String, TableIndexes> findIndexes(InheritanceMigrationUtil.Info root, boolean findOldTables) throws Exception {
        // Keys are table names as given to findOneIndex; values map index names to their column
        // entries.
        Map<String, TableIndexes> indexMap = new HashMap<String, TableIndexes>();
        Connection conn = null;
        boolean success = false;
        try {
            conn = PersistenceUtil.getInstance().openConnection(false);
            DatabaseMetaData dmd = conn.getMetaData();
            for (ClassMetadata classMetadata : MetadataRepository.getAllClassMetadata()) {
                // Transient and view-only classes have no table, so they are skipped.
                if (!classMetadata.isTransient && !classMetadata.isViewOnly)
                    if (root.getRoot().classHasTableInDb(this.schemaUtil, classMetadata, findOldTables))
                        findOneIndex(dmd, classMetadata, root.getRoot().computeTableName(this.schemaUtil, classMetadata, findOldTables), indexMap);
            }
            success = true;
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL, "findIndexes", e);
            throw e;
        } finally {
            if (conn != null) {
                try {
                    // The transaction is ended before close, even though only metadata was read.
                    // The inner finally closes the connection even if commit or rollback throws.
                    if (success) {
                        conn.commit();
                    } else {
                        conn.rollback();
                    }
                } finally {
                    conn.close();
                }
            }
        }
        return indexMap;
    }
    
    /**
     * Generates an appropriate unique constraint creation SQL
     * statement for the auto-generated unique constraint on the keyAttributeNames.
     * @param classMetadata metadata for the class
     * @return SQL create statement
     */
    protected String generateKeyConstraint(ClassMetadata classMetadata) {
        return generateUniqueConstraint(classMetadata, KEY_CONSTRAINT_SUFFIX, classMetadata.keyAttributeNames);
    }
    
    /**
     * Generates an appropriate unique constraint creation SQL statement.
     * @param classMetadata metadata for the class
     * @param suffix the unique constraint name
     * @param attrNames array of the model object's key attribute names
     * @return SQL create statement
     */
    @SuppressWarnings("nls")
    private String generateUniqueConstraint(ClassMetadata classMetadata, String suffix, String[] attrNames) {
        // The table name comes straight from the class name, not from the inheritance migration
        // info.
        String tableName = this.schemaUtil.classNameToTableName(classMetadata.className);
        
        StringBuffer sb = new StringBuffer(STRING_BUFFER_LENGTH);
        sb.append("alter table wcsdb.modb.");
        sb.append(tableName);
        sb.append(" add constraint ");
        sb.append(getFullUniqueConstraintName(classMetadata, suffix));
        
        sb.append(" unique (");
        // Columns are joined with ", " in attrNames order. Example: two attributes give "unique
        // (colA, colB)".
        for (int i = 0; i < attrNames.length; i++) {
            String columnName = this.schemaUtil.fieldNameToColumnName(tableName, classMetadata, attrNames[i]);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(columnName);
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Generates an appropriate unique constraint drop
     * SQL statement for the auto-generated unique constraint on the keyAttributeNames.
     * @param classMetadata metadata for the class
     * @return SQL drop statement
     */
    protected String generateDropKeyConstraint(ClassMetadata classMetadata) {
        return generateDropUniqueConstraint(classMetadata, KEY_CONSTRAINT_SUFFIX);
    }
    
    /**
     * Generates an appropriate unique constraint drop
     * SQL statement.
     * @param classMetadata metadata for the class
     * @param suffix the unique constraint name
     * @return SQL drop statement
     */
    @SuppressWarnings("nls")
    private String generateDropUniqueConstraint(ClassMetadata classMetadata, String suffix) {
        String tableName = this.schemaUtil.classNameToTableName(classMetadata.className);
        
        StringBuffer sb = new StringBuffer(STRING_BUFFER_LENGTH);
        sb.append("alter table wcsdb.modb.");
        sb.append(tableName);
        sb.append(" drop constraint ");
        sb.append(getFullUniqueConstraintName(classMetadata, suffix));
        return sb.toString();
    }

    /**
     * Returns whether the given unique constraint exists. Note that the constraintName
     * is the short name, without the class name prefix.
     * @param classMetadata the class metadata
     * @param constraintName the short name of the constraint
     * @param uniqueKeyConstraints constraint info
     * @return whether the constraint name exists
     */
    private boolean uniqueConstraintExists(ClassMetadata classMetadata,
                                           String constraintName,
                                           Map<String, TableIndexes> uniqueKeyConstraints) {
        if (uniqueKeyConstraints != null) {
            String tableName = this.schemaUtil.classNameToTableName(classMetadata.className);
            TableIndexes tableEntry = uniqueKeyConstraints.get(tableName);
            if (tableEntry != null) {
                // The lookup key is KEY_CONSTRAINT_PREFIX followed by the full name. Example: if
                // the class name part is "Foo" and the short name is "UniqueKey", the key is
                // "UNQ$CONSTR_FOO_UNIQUEKEY".
                constraintName = KEY_CONSTRAINT_PREFIX + getFullUniqueConstraintName(classMetadata, constraintName);
                return tableEntry.containsKey(constraintName);
            }
        }
        // A null map or a table with no entry reports "not present", so the caller will try to
        // create the constraint.
        return false;
    }

    /**
     * Removes a unique constraint from the uniqueKeyConstraints map. Note that the constraintName
     * is the short name, without the class name prefix.
     * @param classMetadata the class metadata
     * @param constraintName the short name of the constraint to remove
     * @param uniqueKeyConstraints constraint info
     */
    private void removeDroppedUniqueConstraint(ClassMetadata classMetadata,
                                               String constraintName,
                                               Map<String, TableIndexes> uniqueKeyConstraints) {
        if (uniqueKeyConstraints != null) {
            String tableName = this.schemaUtil.classNameToTableName(classMetadata.className);
            TableIndexes tableEntry = uniqueKeyConstraints.get(tableName);
            if (tableEntry != null) {
                // This builds the same key form as uniqueConstraintExists. Only the in-memory map
                // changes; the database is not touched here.
                constraintName = KEY_CONSTRAINT_PREFIX + getFullUniqueConstraintName(classMetadata, constraintName);
                tableEntry.remove(constraintName);
            }
        }
    }

    /**
     * Create unique constaints on database tables for all appropriate class metadata not already
     * containing the constraint.
     * @param uniqueKeyConstraints map of existing constraints
     * @throws Exception if occurs error
     */
    private void createUniqueConstraints(Map<String, TableIndexes> uniqueKeyConstraints) throws Exception {
        // One connection and one statement serve every class. Each DDL statement is committed or
        // rolled back by itself.
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = PersistenceUtil.getInstance().openConnection(false);
            stmt = conn.createStatement();
            for (ClassMetadata classMetadata : MetadataRepository.getAllClassMetadata()) {
                // metadata for the key first
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && !classMetadata.useTablePerClassModel
                        && classMetadata.keyAttributeNames != null
                        && classMetadata.keyAttributeNames.length > 0
                        && !uniqueConstraintExists(classMetadata, KEY_CONSTRAINT_SUFFIX, uniqueKeyConstraints)) {
                    // constraint for key does not exist
                    // remove duplicates first
                    this.dedupUtil.removeDuplicateKeys(conn, classMetadata, classMetadata.keyAttributeNames);
                    // create constraint
                    String sql = generateKeyConstraint(classMetadata);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        // Adding a unique constraint fails while duplicate rows exist, which is
                        // why duplicates are removed just before this.
                        schemaUtil.executeUpdate(stmt, sql);
                        success = true;
                    } finally {
                        // Each constraint is committed on its own. On failure the statement is
                        // rolled back and the exception ends the whole run, so earlier constraints
                        // stay.
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }
                // metadata for other unique constraints
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && classMetadata.uniqueConstraintList != null) {
                    // process each unique constraint metadata
                    for (ClassMetadata.UniqueConstraint constraint : classMetadata.uniqueConstraintList) {
                        // Only the name is checked here. Constraints whose columns changed were
                        // dropped by dropChangedUniqueConstraints, so they are recreated here.
                        if (!uniqueConstraintExists(classMetadata, constraint.getName(), uniqueKeyConstraints)) {
                            // constraint does not exist
                            // remove duplicates first
                            this.dedupUtil.removeDuplicateKeys(conn, classMetadata, constraint.getAttrNames());
                            // create constraint
                            String sql = generateUniqueConstraint(classMetadata, constraint.getName(), constraint.getAttrNames());
                            AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                            boolean success = false;
                            try {
                                schemaUtil.executeUpdate(stmt, sql);
                                success = true;
                            } finally {
                                if (success) {
                                    conn.commit();
                                } else {
                                    conn.rollback();
                                }
                            }
                        }
                    }
                }
            }
            // clean up after ourselves
            this.dedupUtil.cleanup(conn);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL, "createKeyConstraints", e);
            throw e;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, e.toString());
                }
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Returns whether the given unique constraint's indexes
     * match the current metadata for the class.
     * Note that the indexNames will be passed the short name,
     * i.e., without the class name prefix.
     * @param classMetadata the class metadata
     * @param indexName the short name of the constraint
     * @param attrNames the key attribute names
     * @param uniqueKeyConstraints map of constraint info
     * @return whether the given index's columns match
     */
    private boolean uniqueConstraintHasChanged(ClassMetadata classMetadata,
                                          String indexName,
                                          String[] attrNames,
                                          Map<String, TableIndexes> uniqueKeyConstraints) {
        // Returns true only when the constraint is present and differs. A missing constraint gives
        // false and is left for the create step.
        if (uniqueKeyConstraints != null) {
            String tableName = this.schemaUtil.classNameToTableName(classMetadata.className);
            TableIndexes tableEntry = uniqueKeyConstraints.get(tableName);
            if (tableEntry != null) {
                indexName = KEY_CONSTRAINT_PREFIX + getFullUniqueConstraintName(classMetadata, indexName);
                List<IndexEntry> indexEntries = tableEntry.get(indexName);
                if (indexEntries != null) {
                    // A different column count always means the constraint must be rebuilt.
                    if (indexEntries.size() != attrNames.length) {
                        return true;
                    }
                    for (int i = 0; i < indexEntries.size(); i++) {
                        IndexEntry indexEntry = indexEntries.get(i);
                        int position = indexEntry.getPosition();
                        // The bounds check keeps a bad ordinal from indexing past attrNames.
                        // Column names are compared ignoring case. Sort direction is not compared
                        // for unique constraints.
                        if (position < 0 || position >= attrNames.length
                            || !indexEntry.getColumnName().equalsIgnoreCase(
                                this.schemaUtil.fieldNameToColumnName(tableName, classMetadata, attrNames[position]))) {
                            // position does not agree with metadata, or problem with column name
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Drop constraints which no longer match the metadata ; these will then get recreated.
     * @param uniqueKeyConstraints constraint info
     * @throws Exception if occurs error
     */
    private void dropChangedUniqueConstraints(Map<String, TableIndexes> uniqueKeyConstraints) throws Exception {
        // Unlike the create steps, a failed drop is only logged, and the loop continues with the
        // next class.
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = PersistenceUtil.getInstance().openConnection(false);
            stmt = conn.createStatement();
            for (ClassMetadata classMetadata : MetadataRepository.getAllClassMetadata()) {
                // metadata for the key first
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && !classMetadata.useTablePerClassModel
                        && classMetadata.keyAttributeNames != null
                        && classMetadata.keyAttributeNames.length > 0
                        && uniqueConstraintHasChanged(classMetadata,
                                                 KEY_CONSTRAINT_SUFFIX,
                                                 classMetadata.keyAttributeNames,
                                                 uniqueKeyConstraints)) {
                    // key constraint has changed
                    // drop the unique constraint
                    String sql = generateDropKeyConstraint(classMetadata);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        try {
                            // The map entry is removed only after the drop succeeds, so the map
                            // keeps listing constraints that are still in the database.
                            schemaUtil.executeUpdate(stmt, sql);
                            // get rid of dropped index from table and index mappings
                            removeDroppedUniqueConstraint(classMetadata, KEY_CONSTRAINT_SUFFIX, uniqueKeyConstraints);
                            success = true;
                        } catch (Exception e) {
                            AesLogImpl.getInstance().info3(AesLog.LOG_DB,
                                    "Dropping key constraint for class", // $NON-NLS$
                                    classMetadata.className,
                                    e.toString());
                        }
                    } finally {
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }
                // metadata for other unique constraints
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && classMetadata.uniqueConstraintList != null) {
                    // process each unique constraint metadata
                    for (ClassMetadata.UniqueConstraint constraint : classMetadata.uniqueConstraintList) {
                        if (uniqueConstraintHasChanged(classMetadata,
                                                  constraint.getName(),
                                                  constraint.getAttrNames(),
                                                  uniqueKeyConstraints)) {
                            // constraint has changed
                            // drop the unique constraint
                            String sql = generateDropUniqueConstraint(classMetadata, constraint.getName());
                            AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                            boolean success = false;
                            try {
                                try {
                                    schemaUtil.executeUpdate(stmt, sql);
                                    // get rid of dropped index from table and index mappings
                                    removeDroppedUniqueConstraint(classMetadata, constraint.getName(), uniqueKeyConstraints);
                                    success = true;
                                } catch (Exception e) {
                                    AesLogImpl.getInstance().info3(AesLog.LOG_DB,
                                            "Dropping key constraint for class", // $NON-NLS$
                                            classMetadata.className,
                                            e.toString());
                                }
                            } finally {
                                if (success) {
                                    conn.commit();
                                } else {
                                    conn.rollback();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL, "dropKeyConstraints", e);
            throw e;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, e.toString());
                }
            }
            if (conn != null) {
                conn.close();
            }
        }
    }
    
    /**
     * Find out what to use for getting
     * a unique constraint we auto-generate for a class.
     * @param classMetadata metadata to find the name for
     * @param constraintName unique constraint name
     * @return name of the index
     */
    private String getFullUniqueConstraintName(ClassMetadata classMetadata, String constraintName) {
        // The name is the toClassNameFromFQCN result, an underscore and the short name, all
        // uppercased. Example: "Foo" with "UniqueKey" gives "FOO_UNIQUEKEY".
        String cn = MetadataUtil.toClassNameFromFQCN(classMetadata.className);
        return (cn + UNDERSCORE + constraintName).toUpperCase();
    }

    /**
     * Find out what to use for getting
     * an index we auto-generate for a class.
     * @param classMetadata metadata to find the name for
     * @param indexName index constraint name
     * @return name of the index
     */
    private String getFullIndexName(ClassMetadata classMetadata, String indexName) {
        // Same scheme as the unique constraint names. Example: "Foo" with "EVENTINDEX" gives
        // "FOO_EVENTINDEX".
        String cn = MetadataUtil.toClassNameFromFQCN(classMetadata.className);
        return (cn + UNDERSCORE + indexName).toUpperCase();
    }
    
    /**
     * Get the classname index name
     * @param classMetadata  The class metadata
     * @return the name of the index for CLASSNAME
     */
    private String getClassnameIndexName(ClassMetadata classMetadata) {
        // This must stay equal to getFullIndexName(classMetadata, CLASSNAME_INDEX_NAME), because
        // removeDroppedIndex rebuilds the key that way after a drop.
        String cn = MetadataUtil.toClassNameFromFQCN(classMetadata.className);
        return (cn + UNDERSCORE + CLASSNAME_INDEX_NAME).toUpperCase();
    }

    /**
     * Get the classname eventtime index name
     * @param classMetadata  The class metadata
     * @return the name of the index for CLASSNAME AND EVENTTIME
     */
    private String getClassnameEventTimeIndexName(ClassMetadata classMetadata) {
        // This must stay equal to getFullIndexName(classMetadata, CLASSNAME_EVENTTIME_INDEX_NAME),
        // because removeDroppedIndex rebuilds the key that way after a drop.
        String cn = MetadataUtil.toClassNameFromFQCN(classMetadata.className);
        return (cn + UNDERSCORE + CLASSNAME_EVENTTIME_INDEX_NAME).toUpperCase();
    }

    /**
     * Generates an appropriate index creation SQL statement.
     * @param tableName table to consider
     * @param indexName name of the index
     * @param classMetadata metadata for the class
     * @param attrNames names of the indexed attributes
     * @param ascending per-column ascending flags, or null
     * @return SQL create statement
     */
    private String generateIndex(String tableName, String indexName, ClassMetadata classMetadata,
                                 String[] attrNames, boolean[] ascending) {
        StringBuffer sb = new StringBuffer(STRING_BUFFER_LENGTH);
        sb.append("create index wcsdb.modb.");
        sb.append(getFullIndexName(classMetadata, indexName));
        sb.append(" on wcsdb.modb.");
        sb.append(tableName);
        sb.append(" (");
        // In the table-per-class model, CLASSNAME is the leading column of every generated index.
        // Example: attribute {"t"} with {true} gives "(CLASSNAME asc, <column of t> asc)".
        if (classMetadata.useTablePerClassModel) {
            sb.append(CLASSNAME_PSEUDO_ATTR);
            // CLASSNAME gets a direction only when flags are given, which matches the ascending[0]
            // = ascending[1] copy in indexHasChanged.
            if (ascending != null && ascending.length > 0) {
                // CLASSNAME takes the direction of the first attribute
                sb.append(' ').append(ascending[0] ? "asc" : "desc");
            }
        }
        for (int i = 0; i < attrNames.length; i++) {
            String columnName = this.schemaUtil.fieldNameToColumnName(tableName, classMetadata, attrNames[i]);
            // The separator is also written before the first attribute when CLASSNAME already
            // leads.
            if (i > 0 || classMetadata.useTablePerClassModel) {
                sb.append(", ");
            }
            sb.append(columnName);
            // When the flags are not null, the array must be at least as long as attrNames, since
            // it is indexed by i.
            if (ascending != null) {
                sb.append(' ').append(ascending[i] ? "asc" : "desc");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Create an index for the class (classname only).
     * @param classMetadata The class metadata
     * @param tableName the table name
     * @return The index SQL
     */
    private String generateClassnameIndex(ClassMetadata classMetadata, String tableName) {
        StringBuffer sb = new StringBuffer();
        sb.append("create index wcsdb.modb.");
        sb.append(getClassnameIndexName(classMetadata));
        sb.append(" on wcsdb.modb.");
        sb.append(tableName);
        sb.append(" (");
        // The classname index has a single column with no explicit direction.
        sb.append(CLASSNAME_PSEUDO_ATTR);
        sb.append(")");
        return sb.toString();
    }

    
    /**
     * Create an index for the class (classname and eventtime)
     * @param classMetadata The class metadata
     * @param tableName the table name
     * @return The index SQL
     */
    private String generateClassnameEventTimeIndex(ClassMetadata classMetadata, String tableName) {
        StringBuffer sb = new StringBuffer();
        sb.append("create index wcsdb.modb.");
        sb.append(getClassnameEventTimeIndexName(classMetadata));
        sb.append(" on wcsdb.modb.");
        sb.append(tableName);
        sb.append(" (");
        sb.append(CLASSNAME_PSEUDO_ATTR);
        sb.append(", ");
        sb.append(this.schemaUtil.fieldNameToColumnName(tableName, classMetadata, classMetadata.eventTimeAttrName));
        sb.append(")");
        return sb.toString();
    }


    /**
     * Generates an appropriate index drop SQL statement.
     * @param classMetadata metadata for the class
     * @param indexName name of the index
     * @return SQL drop statement
     */
    @SuppressWarnings("nls")
    private String generateDropIndex(ClassMetadata classMetadata, String indexName) {
        StringBuffer sb = new StringBuffer(STRING_BUFFER_LENGTH);
        sb.append("drop index wcsdb.modb.");
        sb.append(getFullIndexName(classMetadata, indexName));
        return sb.toString();
    }
    
    /**
     * Generates an appropriate index drop SQL statement for the
     * one we add for the classname.
     * @param classMetadata  The metadata for the class
     * @return the SQL
     */
    @SuppressWarnings("nls")
    private String generateDropClassnameIndex(ClassMetadata classMetadata) {
        StringBuffer sb = new StringBuffer();
        sb.append("drop index wcsdb.modb.");
        sb.append(getClassnameIndexName(classMetadata));
        return sb.toString();
    }

    /**
     * Generates an appropriate index drop SQL statement for the
     * one we add for the classname and event time.
     * @param classMetadata  The metadata for the class
     * @return The SQL
     */
    @SuppressWarnings("nls")
    private String generateDropClassnameEventTimeIndex(ClassMetadata classMetadata) {
        StringBuffer sb = new StringBuffer();
        sb.append("drop index wcsdb.modb.");
        sb.append(getClassnameEventTimeIndexName(classMetadata));
        return sb.toString();
    }

    
    /**
     * Returns whether the given index exists.
     * @param classMetadata the class metadata
     * @param tableName the table name
     * @param indexName the short name of the index
     * @param indexes index info
     * @return whether the index names exists
     */
    private boolean indexExists(ClassMetadata classMetadata,
                                String tableName,
                                String indexName,
                                Map<String, TableIndexes> indexes) {
        if (indexes != null) {
            // The table name is uppercased for the lookup; index names in the map are already
            // uppercase.
            TableIndexes tableEntry = indexes.get(tableName.toUpperCase());
            if (tableEntry != null) {
                return tableEntry.containsKey(getFullIndexName(classMetadata, indexName));
            }
        }
        return false;
    }

    /**
     * Removes an index from the index map.
     * @param classMetadata the class metadata
     * @param tableName the table name
     * @param indexName the short name of the index to remove
     * @param indexes index info
     */
    private void removeDroppedIndex(ClassMetadata classMetadata,
                                    String tableName,
                                    String indexName,
                                    Map<String, TableIndexes> indexes) {
        if (indexes != null) {
            TableIndexes tableEntry = indexes.get(tableName.toUpperCase());
            if (tableEntry != null) {
                tableEntry.remove(getFullIndexName(classMetadata, indexName));
            }
        }
    }
    
    /**
     * Create indexes on database tables for all classes not already
     * containing the index.
     * @param indexes map of existing indexes
     * @param root inheritance migration info
     * @throws Exception if occurs error
     */
    private void createIndexes(Map<String, TableIndexes> indexes, InheritanceMigrationUtil.Info root) throws Exception {
        // Indexes are created on the new table names (findOldTables is false), while
        // dropChangedIndexes works on the old names.
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = PersistenceUtil.getInstance().openConnection(false);
            stmt = conn.createStatement();
            for (ClassMetadata classMetadata : MetadataRepository.getAllClassMetadata()) {
                
                String tableName = root.getRoot().computeTableName(this.schemaUtil, classMetadata, false);
                
                // first the event time index needs to be created
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && !classMetadata.useTablePerClassModel
                        && classMetadata.eventTimeAttrName != null
                        && !indexExists(classMetadata, tableName, EVENT_INDEX_NAME, indexes)) {
                    // index does not exist
                    String sql = generateIndex(tableName,
                            EVENT_INDEX_NAME,
                            classMetadata,
                            new String[] { classMetadata.eventTimeAttrName }, INDEX_ASCENDING);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        schemaUtil.executeUpdate(stmt, sql);
                        success = true;
                    } finally {
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }
                 

                // Then the index on the classname alone
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && !classMetadata.useTablePerClassModel
                        && root.getRoot().needsClassnameIndex(classMetadata)
                        && !hasClassnameIndex(classMetadata, tableName, indexes)) {
                    // Classname index does not exist
                    String sql = generateClassnameIndex(classMetadata, tableName);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        schemaUtil.executeUpdate(stmt, sql);
                        success = true;
                    } finally {
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }

                // finally index on the classname and eventtime
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && !classMetadata.useTablePerClassModel
                        && root.getRoot().needsClassnameEventTimeIndex(classMetadata)
                        && !hasClassnameEventTimeIndex(classMetadata, tableName, indexes)) {
                    // Classname eventtime index does not exist
                    String sql = generateClassnameEventTimeIndex(classMetadata, tableName);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        schemaUtil.executeUpdate(stmt, sql);
                        success = true;
                    } finally {
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }


                // metadata for other indexes
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && classMetadata.classIndexList != null) {
                    // process each index metadata
                    for (ClassMetadata.Index index : classMetadata.classIndexList) {
                        // Existence is checked by name only. Indexes whose columns changed were
                        // dropped earlier by prepareForSchemaUpdate, so they are rebuilt here.
                        if (!indexExists(classMetadata, tableName, index.getName(), indexes)) {
                            // index does not exist
                            String sql = generateIndex(tableName,
                                                       index.getName(),
                                                       classMetadata,
                                                       index.getAttrNames(), index.isAscending());
                            AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                            boolean success = false;
                            try {
                                schemaUtil.executeUpdate(stmt, sql);
                                success = true;
                            } finally {
                                if (success) {
                                    conn.commit();
                                } else {
                                    conn.rollback();
                                }
                            }
                        }
                    }
                }
                
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL, "createIndexes", e);
            throw e;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, e.toString());
                }
            }
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Returns whether the given index's columns
     * match the current metadata for the class.
     * @param tableName the table name
     * @param classMetadata the classMetadata
     * @param index the metadata for the index
     * @param indexMap map of index info
     * @return whether the given index's columns match
     */
    private boolean indexHasChanged(String tableName,
                                    ClassMetadata classMetadata,
                                    ClassMetadata.Index index,
                                    Map<String, TableIndexes> indexMap) {
        // For the table per class model, the index also starts with the CLASSNAME column
        if (classMetadata.useTablePerClassModel
            && index.getAttrNames().length > 0) {
            // We have just a list of attribute names or ascending directions.
            // We don't have the CLASSNAME or it's asc/desc.
            // So, create one.
            String[] attrNames = new String[index.getAttrNames().length + 1];
            // The attribute names are shifted right by one so CLASSNAME can take slot 0. Example:
            // {"a", "b"} becomes {"CLASSNAME", "a", "b"}, which matches the column order
            // generateIndex emits.
            System.arraycopy(index.getAttrNames(), 0, attrNames, 1, attrNames.length - 1);
            attrNames[0] = CLASSNAME_PSEUDO_ATTR;
            boolean[] ascending = null;
            boolean useAscending = index.isAscending() != null;
            
            if (useAscending) {
                ascending = new boolean[attrNames.length];
            }
            if (useAscending) {
                // The ascending flags are shifted by one, and CLASSNAME copies the first
                // attribute's flag, which is how generateIndex writes it. Example: {false, true}
                // becomes {false, false, true}.
                System.arraycopy(index.isAscending(), 0, ascending, 1, ascending.length - 1);
                ascending[0] = ascending[1];
            }
            return indexHasChanged(tableName, index.getName(), classMetadata, attrNames, ascending, indexMap);
             
        } else {
            return indexHasChanged(tableName, index.getName(), classMetadata, index.getAttrNames(), index.isAscending(), indexMap);
        }
     }
    
    /**
     * Returns whether the given index's columns
     * match the current metadata for the class.
     * Note that the indexNames will be passed the short name,
     * i.e., without the class name prefix.
     * @param tableName the table name
     * @param indexName the short name of the index
     * @param classMetadata the classMetadata
     * @param attrNames the model object's attribute names
     * @param ascending index is ascending
     * @param indexMap map of index info
     * @return whether the given index's columns match
     */
    private boolean indexHasChanged(String tableName,
                                    String indexName,
                                    ClassMetadata classMetadata,
                                    String[] attrNames,
                                    boolean[] ascending,
                                    Map<String, TableIndexes> indexMap) {
        // Returns true only for an existing index that differs. A missing table entry or missing
        // index gives false.
        if (indexMap != null) {
            TableIndexes tableEntry = indexMap.get(tableName.toUpperCase());
            if (tableEntry != null) {
                List<IndexEntry> indexEntries = tableEntry.get(getFullIndexName(classMetadata, indexName));
                if (indexEntries != null) {
                    // A different column count always means the index must be rebuilt.
                    if (indexEntries.size() != attrNames.length) {
                        return true;
                    }
                    for (IndexEntry indexEntry : indexEntries) {
                        int position = indexEntry.getPosition();
                        // Direction is compared only when flags are given; null means any
                        // direction matches.
                        if (position < 0
                            || position >= attrNames.length
                            || (ascending != null && indexEntry.isAscending() != ascending[position])
                            || !indexEntry.getColumnName().equalsIgnoreCase(
                                this.schemaUtil.fieldNameToColumnName(tableName, classMetadata, attrNames[position]))) {
                            // position does not agree with metadata,
                            // asc/desc do not agree with metadata,
                            // OR problem with column name
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns whether there is an index for the CLASSNAME
     * @param classMetadata  The class metadata
     * @param tableName  Name of the table
     * @param indexes  The index map
     * @return True if this class has the CLASSNAME index
     */
    private boolean hasClassnameIndex(ClassMetadata classMetadata,
                                      String tableName,
                                      Map<String, TableIndexes> indexes) {
        // Only presence by name is checked, not the columns.
        if (indexes != null) {
            TableIndexes tableEntry = indexes.get(tableName.toUpperCase());
            if (tableEntry != null) {
                List<IndexEntry> list = tableEntry.get(getClassnameIndexName(classMetadata));
                if (list != null) {
                    // Found it
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Returns whether there is an index for the CLASSNAME and EVENTTIME
     * @param classMetadata  The class metadata
     * @param tableName  Name of the table
     * @param indexes  The index map
     * @return True if this class has the CLASSNAME and EVENTTIME index
     */
    private boolean hasClassnameEventTimeIndex(ClassMetadata classMetadata,
                                      String tableName,
                                      Map<String, TableIndexes> indexes) {
        if (indexes != null) {
            TableIndexes tableEntry = indexes.get(tableName.toUpperCase());
            if (tableEntry != null) {
                List<IndexEntry> list = tableEntry.get(getClassnameEventTimeIndexName(classMetadata));
                if (list != null) {
                    // Found it
                    return true;
                }
            }
        }
        return false;
    }

    
    /**
     * Drop indexes which no longer match the metadata ; these will then get recreated.
     * @param indexMap index info
     * @param root inheritance migration info
     * @throws Exception if occurs error
     */
    private void dropChangedIndexes(Map<String, TableIndexes> indexMap, InheritanceMigrationUtil.Info root) throws Exception {
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = PersistenceUtil.getInstance().openConnection(false);
            stmt = conn.createStatement();
            
            for (ClassMetadata classMetadata : MetadataRepository.getAllClassMetadata()) {
                
                // Uses the old table names (findOldTables is true), matching the map built by
                // prepareForSchemaUpdate.
                String tableName = root.getRoot().computeTableName(this.schemaUtil, classMetadata, true);
                
                // First drop the event time index
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && classMetadata.eventTimeAttrName != null
                        && indexHasChanged(tableName,
                                           EVENT_INDEX_NAME,
                                           classMetadata,
                                           new String[] { classMetadata.eventTimeAttrName }, INDEX_ASCENDING,
                                           indexMap)) {
                    // event time index has changed
                    // drop the index
                    String sql = generateDropIndex(classMetadata, EVENT_INDEX_NAME);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        // A failed drop is logged and rolled back, and the loop goes on to the
                        // next index. The map entry is removed only after the drop succeeds.
                        try {
                            schemaUtil.executeUpdate(stmt, sql);
                            // get rid of dropped index from table and index mappings
                            removeDroppedIndex(classMetadata, tableName, EVENT_INDEX_NAME, indexMap);
                            success = true;
                        } catch (Exception e) {
                            AesLogImpl.getInstance().info5(AesLog.LOG_DB, "Dropping index", // $NON-NLS$
                            EVENT_INDEX_NAME,
                            "for class", // $NON-NLS$
                            classMetadata.className,
                            e.toString());
                        }
                    } finally {
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }
                 
                // Drop the classname index if there is one
                if (!classMetadata.isTransient && !classMetadata.isViewOnly 
                    && !classMetadata.useTablePerClassModel
                    && hasClassnameIndex(classMetadata,
                                         tableName,
                                         indexMap)
                    && !root.getRoot().needsClassnameIndex(classMetadata)) {
                    // index exists, but doesn't need to
                    String sql = generateDropClassnameIndex(classMetadata);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        try {
                            schemaUtil.executeUpdate(stmt, sql);
                            // get rid of dropped index from table and index mappings
                            removeDroppedIndex(classMetadata, tableName,
                                               CLASSNAME_INDEX_NAME, indexMap);
                            success = true;
                        } catch (Exception e) {
                            AesLogImpl.getInstance().info5(AesLog.LOG_DB, "Dropping index", // $NON-NLS$
                                               CLASSNAME_INDEX_NAME,
                                               "for class", // $NON-NLS$
                                               classMetadata.className,
                                               e.toString());
                        }
                    } finally {
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }
                
                // Drop the classname eventtime index if there is one
                if (!classMetadata.isTransient && !classMetadata.isViewOnly 
                    && !classMetadata.useTablePerClassModel
                    && hasClassnameEventTimeIndex(classMetadata,
                                         tableName,
                                         indexMap)
                    && !root.getRoot().needsClassnameEventTimeIndex(classMetadata)) {
                    // index exists, but doesn't need to
                    String sql = generateDropClassnameEventTimeIndex(classMetadata);
                    AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                    boolean success = false;
                    try {
                        try {
                            schemaUtil.executeUpdate(stmt, sql);
                            // get rid of dropped index from table and index mappings
                            removeDroppedIndex(classMetadata, tableName,
                                               CLASSNAME_EVENTTIME_INDEX_NAME, indexMap);
                            success = true;
                        } catch (Exception e) {
                            AesLogImpl.getInstance().info5(AesLog.LOG_DB, "Dropping index", // $NON-NLS$
                                               CLASSNAME_EVENTTIME_INDEX_NAME,
                                               "for class", // $NON-NLS$
                                               classMetadata.className,
                                               e.toString());
                        }
                    } finally {
                        if (success) {
                            conn.commit();
                        } else {
                            conn.rollback();
                        }
                    }
                }

                // metadata for other indexes
                if (!classMetadata.isTransient && !classMetadata.isViewOnly
                        && classMetadata.classIndexList != null) {
                    // process each index metadata
                    for (ClassMetadata.Index index : classMetadata.classIndexList) {
                        // This overload adds the CLASSNAME column for the table-per-class model
                        // before comparing.
                        if (indexHasChanged(tableName, classMetadata, index, indexMap)) {
                            // index has changed
                            // drop the index
                            String sql = generateDropIndex(classMetadata, index.getName());
                            AesLogImpl.getInstance().info2(AesLog.LOG_DB, SQL_LOG, sql);
                            boolean success = false;
                            try {
                                try {
                                    schemaUtil.executeUpdate(stmt, sql);
                                    // get rid of dropped index from table and index mappings
                                    removeDroppedIndex(classMetadata, tableName, index.getName(), indexMap);
                                    success = true;
                                } catch (Exception e) {
                                    AesLogImpl.getInstance().info5(AesLog.LOG_DB, "Dropping index", // $NON-NLS$
                                                       index.getName(),
                                                       "for class", // $NON-NLS$
                                                       classMetadata.className,
                                                       e.toString());
                                }
                            } finally {
                                if (success) {
                                    conn.commit();
                                } else {
                                    conn.rollback();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL, "dropIndexes", e);
            throw e;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, e.toString());
                }
            }
            if (conn != null) {
                conn.close();
            }
        }
    }


    /**
     * This needs to be done before making model object schema changes to their
     * tables.
     * @param root inheritance migration info
     * @return Information needed by finishSchema
     * @throws Exception
     */
    public Info prepareForSchemaUpdate(InheritanceMigrationUtil.Info root) throws Exception {
        // Order matters: read the old indexes, drop changed indexes, then drop changed unique
        // constraints, all against one map. Dropped entries leave the map, so the returned Info
        // describes what remains.
        Info info = null;
        // Reads the indexes of the old tables (findOldTables is true), because the drops below
        // must act on the tables as they are before the schema change. The same map is then
        // updated as drops succeed and is handed back inside Info.
        Map<String, TableIndexes> indexMap = findIndexes(root, true);
        dropChangedIndexes(indexMap, root);
        dropChangedUniqueConstraints(indexMap);
        info = new Info(indexMap);
        return info;
    }
    
    /**
     * This needs to be done after making model object schema changes to their
     * tables.
     * @param info info from prepareForSchemaUpdate that describes the
     *             indexes before making the schema changes
     * @param root inheritance migration info
     * @throws Exception
     */
    public void finishSchema(Info info, InheritanceMigrationUtil.Info root) throws Exception {
        // A null info gives a null map, so every exists check returns false and every constraint
        // and index is attempted. Otherwise the indexes are read fresh from the new tables
        // (findOldTables is false); the map held by info is not used here.
        Map<String, TableIndexes> indexMap = 
            info != null
            ? findIndexes(root, false)
            : null;
        // Unique constraints go before plain indexes. Both steps read the same snapshot, so an
        // index created here is not seen by the constraint step.
        createUniqueConstraints(indexMap);
        createIndexes(indexMap, root);
    }


    /**
     * Holds info needed for finishing schema processing.
     */
    public static class Info {
        /**
         * Constructor
         * @param indexes the indexes
         */
        protected Info(Map<String, TableIndexes> indexes) {
            // The map is kept by reference, so later changes to it are seen through getIndexes.
            this.indexes = indexes;
        }
        /**
         * @return the indexes
         */
        public Map<String, TableIndexes> getIndexes() {
            return this.indexes;
        }
        /**
         * map of table name to map of index name to index info
         */
        private Map<String, TableIndexes> indexes;
        
    }

    /**
     * Index info for a table.
     */
    public static interface TableIndexes extends Map<String, List<IndexEntry>> { }

    /**
     * Index info for a table.
     */
    public static class TableIndexesImpl extends HashMap<String, List<IndexEntry>> implements TableIndexes {
        private static final long serialVersionUID = -3055616129965908600L;
    }

    /**
     * Index info.
     */
    protected static class IndexEntry {
        /**
         * constructor
         * @param position 0-based position in the index
         * @param columnName column name
         * @param bAscending true iff ascending
         */
        public IndexEntry(int position, String columnName, boolean bAscending) {
            // Position is 0-based, as converted in findOneIndex.
            this.position = position;
            this.columnName = columnName;
            this.bAscending = bAscending;
        }
        /**
         * @return 0-based position in the index
         */
        public int getPosition() {
            return this.position;
        }
        /**
         * @return column name
         */
        public String getColumnName() {
            return this.columnName;
        }
        /**
         * @return true iff ascending
         */
        public boolean isAscending() {
            return this.bAscending;
        }
        /**
         * 0-based position in the index
         */
        private int position;
        /**
         * column name
         */
        private String columnName;
        /**
         * true iff ascending
         */
        private boolean bAscending;
    }

}
