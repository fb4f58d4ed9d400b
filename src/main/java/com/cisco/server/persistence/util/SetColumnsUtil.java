/*
 * Finds mapped fields that have no column yet in existing database tables and later fills those
 * columns with their default values. findNewColumns walks every persistent class, reads the
 * table's column names from JDBC metadata, and records each missing column with its default in a
 * three-level map: table name, then set of class names, then column name to default. That map
 * travels inside an Info to setNewColumnsToDefaultValues, which issues one UPDATE per table and
 * class-name set. The UPDATE is run over the whole table or in id ranges, as the table's
 * TableChunkInfo decides. The update statements name these columns, so they must exist in the
 * table before setNewColumnsToDefaultValues runs.
 */
package com.cisco.server.persistence.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetColumnsUtil {

    private static final int STATEMENT_SIZE = 256; //initial buffer size for built statements
    
    private static final String SQL_LOG = "SQL:"; //log id context
    
    private static final String SCHEMA_UTIL = "SchemaUtil"; //used in throwing log entries

    //used to check status columns
    private static final String STATUS   = "STATUS";
    
    //used to check partition mask columns
    private static final String PARTITION_MASK0 = "PARTITIONMASK";
    /**
     * The numbered partition mask columns are checked one by one, so a table that already has some
     * of them only gets the others registered.
     */
    private static final String PARTITION_MASK1 = "PARTITIONMASK1";
    private static final String PARTITION_MASK2 = "PARTITIONMASK2";
    private static final String PARTITION_MASK3 = "PARTITIONMASK3";
    
    //used as a place holder in a map when the default value of a column is null    
    private static final Object NULL_PLACEHOLDER = new Object(); 
    
    /**
     * Supplies field-to-column name mapping and the chunking info for each table.
     */
    private SchemaUtil schemaUtil;

    protected SetColumnsUtil(SchemaUtil schemaUtil) {
        this.schemaUtil = schemaUtil;
    }
    
    /**
     * Returns the upper-cased names of all columns of one table in the fixed catalog and schema
     * used by every statement here. An empty set means the metadata query found no columns.
     */
    private Set<String> getTableColumnNames(DatabaseMetaData metaData, String tableName) throws Exception {

        Set<String> colNameSet = new HashSet<String>();
        ResultSet metaDataResultSet = null;
        
        try {
            // The null column pattern asks the driver for every column of the table.
            metaDataResultSet = metaData.getColumns("WCSDB", "MODB", tableName, null);
            while (metaDataResultSet.next()) {
                try {
                    // Upper-casing lets the later contains checks match constants such as STATUS.
                    // A row that cannot be read is logged and skipped, so the rest of the table
                    // still counts.
                    colNameSet.add(metaDataResultSet.getString("COLUMN_NAME").toUpperCase());
                } catch (Exception e) {
                    AesLogImpl.getInstance().info3(
                        AesLog.LOG_DB, "Exception processing ", //$NON-NLS-1$
                        tableName, e);
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                    "getTableColumnNames", e); //$NON-NLS-1$
            // Metadata failures are logged and rethrown. The finally block still closes the result
            // set, and any close error is only logged.
            throw e;
        } finally {
            if (metaDataResultSet != null) {
                try {
                    metaDataResultSet.close();
                } catch (Exception e) {
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, e.toString());
                }
            }
        }

        return colNameSet;
    }

    /**
     * Adds one column and its default under table, then class-name set, creating the inner maps on
     * first use. Registering the same column twice for the same table and set keeps the later
     * default.
     */
    private void registerNewColumnValue(Map<String, Map<Set<String>, Map<String,Object>>> newColumnValues, String tableName, 
                                        Set<String> classNameSet, String colName, Object defaultValue) {
        Map<Set<String>, Map<String,Object>> classNameToNewColumnValues = newColumnValues.get(tableName);
        if(classNameToNewColumnValues == null) {
            //lazily instantiate the classNameToNewColumnValuesMap
            classNameToNewColumnValues = new HashMap<Set<String>, Map<String,Object>>();
            newColumnValues.put(tableName, classNameToNewColumnValues );
        }
        
        Map<String, Object> newColumnValuesForClassSet = classNameToNewColumnValues.get(classNameSet);
        if(newColumnValuesForClassSet == null) {
            //lazily instantiate the newColumnValuesForClassSet
            newColumnValuesForClassSet = new HashMap<String, Object>();
            classNameToNewColumnValues.put(classNameSet, newColumnValuesForClassSet);
        }
        
        // A null default is stored as NULL_PLACEHOLDER, so the entry still marks the column as
        // new.
        newColumnValuesForClassSet.put(colName, defaultValue != null ? defaultValue : NULL_PLACEHOLDER);        
    }

    /**
     * Registers each field of classMetadata whose column name is not in existingColsSet. With
     * followSuperClass it first recurses up the superclass chain, so the nearer class is
     * registered last. Where a superclass and a subclass map to the same column, the subclass
     * default wins.
     */
    private void findNewColumnsInTable2(DatabaseMetaData metaData, ClassMetadata classMetadata, String tableName, Set<String> classNameSet, 
                                        Set<String> existingColsSet, boolean followSuperClass, Map<String,Map<Set<String>, Map<String, Object>>> newColumnValues) {
        if(followSuperClass && classMetadata.superClassName != null) {
            String baseClassName = MetadataUtil.toClassNameFromFQCN(classMetadata.superClassName);
            ClassMetadata superClassMetadata = MetadataRepository.getClassMetadata(baseClassName);
            // Falls back to base class metadata when the superclass has no regular class metadata.
            // If neither is found, the recursion stops at this class.
            if (superClassMetadata == null) {            
                superClassMetadata = MetadataRepository.getBaseClassMetadata(baseClassName);
            }
            if(superClassMetadata != null) {
                findNewColumnsInTable2(metaData, superClassMetadata, tableName, classNameSet, existingColsSet, true, newColumnValues);
            }
        }
        
        for (FieldMetadata fieldMetadata : classMetadata.fieldMetadataList) {
            // Transient fields, base-class fields and field types 9 and 10 are skipped, so no
            // column is registered for them.
            if (fieldMetadata.isTransient) 
                continue;
            if (fieldMetadata.isBaseClassField) 
                continue;
            if (fieldMetadata.fieldType == 9 || fieldMetadata.fieldType == 10) 
                continue;
            // The column name depends on the table as well as the field, so the same field may map
            // to different names in different tables.
            String fieldName = schemaUtil.fieldNameToColumnName(tableName, fieldMetadata);
            if (!existingColsSet.contains(fieldName)) {
                registerNewColumnValue(newColumnValues, tableName, classNameSet, fieldName, MetadataUtil.getDefaultValue(fieldMetadata));
            }
        }
        
        // Classes implementing ManagedObjectStatus need a STATUS column; when it is missing it is
        // registered with default 5.
        if(MetadataUtil.implementsInterface(classMetadata, "com.cisco.server.managedobjects.common.ManagedObjectStatus")) {
            if (!existingColsSet.contains(STATUS)) {
                registerNewColumnValue(newColumnValues, tableName, classNameSet, STATUS, 5);
            }
        }
    }

    /**
     * Reads the column names of dbTableName once and reuses that set for every check. New columns
     * are recorded under mapTableName. The superclass chain is followed only when the class does
     * not use the table-per-class model.
     */
    private void findNewColumnsInTable(DatabaseMetaData metaData, ClassMetadata classMetadata, String dbTableName, String mapTableName, 
            Set<String> classNameSet, Map<String,Map<Set<String>, Map<String, Object>>> newColumnValues) throws Exception {

        Set<String> existingColumnsSet = getTableColumnNames(metaData, dbTableName);
        findNewColumnsInTable2(metaData, classMetadata, mapTableName, classNameSet, 
                existingColumnsSet, !classMetadata.useTablePerClassModel, newColumnValues);
        
        if (classMetadata.superClassName != null) {
            String baseClassName = MetadataUtil.toClassNameFromFQCN(classMetadata.superClassName);
            ClassMetadata baseClassMetadata = MetadataRepository.getClassMetadata(baseClassName);
            // Only these two base classes get their own fields checked again against the same
            // table here. Any other direct superclass adds fields only through the superclass walk
            // above.
            if (baseClassMetadata != null && (baseClassMetadata.className.equals("com.cisco.server.managedobjects.alerts.NmsLradAlert")
                    || baseClassMetadata.className.equals("com.cisco.server.managedobjects.events.NmsLradEvent"))) {
                findNewColumnsInTable2(metaData, baseClassMetadata, mapTableName, classNameSet, 
                        existingColumnsSet, !classMetadata.useTablePerClassModel, newColumnValues);
            }
        }
      
        // Partition mask columns apply only to shared tables of classes with a partition mask.
        // Each missing one defaults to the matching part of ManagedObject.ROOT_PARTITION_MASK.
        if (!classMetadata.useTablePerClassModel && classMetadata.hasPartitionMask) {
            if(!existingColumnsSet.contains(PARTITION_MASK0)) {
                registerNewColumnValue(newColumnValues, mapTableName, classNameSet, PARTITION_MASK0, ManagedObject.ROOT_PARTITION_MASK.getMask(0));            
            }
            if(!existingColumnsSet.contains(PARTITION_MASK1)) {
                registerNewColumnValue(newColumnValues, mapTableName, classNameSet, PARTITION_MASK1, ManagedObject.ROOT_PARTITION_MASK.getMask(1));
            }
            if(!existingColumnsSet.contains(PARTITION_MASK2)) {
                registerNewColumnValue(newColumnValues, mapTableName, classNameSet, PARTITION_MASK2, ManagedObject.ROOT_PARTITION_MASK.getMask(2));
            }
            if(!existingColumnsSet.contains(PARTITION_MASK3)) {
                registerNewColumnValue(newColumnValues, mapTableName, classNameSet, PARTITION_MASK3, ManagedObject.ROOT_PARTITION_MASK.getMask(3));
            }
        }
    }

    /**
     * Carries the map built by findNewColumns to setNewColumnsToDefaultValues. The getter returns
     * the same map instance, not a copy.
     */
    public static class Info {
        private Map<String,Map<Set<String>, Map<String, Object>>> newColumnValues;
        protected Info(Map<String,Map<Set<String>, Map<String, Object>>> newColumnValues) {
            this.newColumnValues = newColumnValues;
        }
        public Map<String,Map<Set<String>, Map<String, Object>>> getNewColumnValues() {
            return newColumnValues;
        }
    }
    
    /**
     * Scans all persistent, non-view classes on one connection and collects their missing columns.
     * It commits on success and rolls back on any exception, which is logged and rethrown. The
     * connection is closed either way.
     */
    public Info findNewColumns(InheritanceMigrationUtil.Info persObjectClassNames) throws Exception {

        Map<String,Map<Set<String>, Map<String, Object>>> newColumnValues = new HashMap<String, Map<Set<String>, Map<String, Object>>>();
        Connection connection = null;
        boolean success = false;

        try {
            connection = PersistenceUtil.getInstance().openConnection(false);
            DatabaseMetaData metaData = connection.getMetaData();

            for (ClassMetadata classMetadata : MetadataRepository.getAllClassMetadata()) {
                if (classMetadata.isTransient || classMetadata.isViewOnly) // skip transients and views
                    continue;

                // The table name is computed twice, with the flag false and with true. Only the
                // name computed with true is checked for existence.
                String dbTableName = persObjectClassNames.getRoot().computeTableName(schemaUtil, classMetadata, false);
                String mapTableName = persObjectClassNames.getRoot().computeTableName(schemaUtil, classMetadata, true);
                Set<String> classNameSet = persObjectClassNames.getRoot().computeClassNames(classMetadata);
                
                if (SchemaUtil.tableExistsInDatabase(metaData, mapTableName)) {
                    // The name computed with true goes into the dbTableName parameter, so its
                    // columns are the ones read. Missing columns are recorded under the name
                    // computed with false.
                    findNewColumnsInTable(metaData, classMetadata, mapTableName, dbTableName, classNameSet, newColumnValues);
                }
            }

            success = true;
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                    "findNewColumns", e); //$NON-NLS-1$
            throw e;
        } finally {
            if (connection != null) {
                try {
                    // Only metadata is read, but the connection still ends with commit or rollback
                    // before close.
                    if (success) {
                        connection.commit();
                    } else {
                        connection.rollback();
                    }
                } finally {
                    connection.close();
                }
            }
        }
        return new Info(newColumnValues);
    }
    
    /**
     * Prepares sqlQuery and binds each byte array as a binary stream on parameters 1, 2, and so
     * on, in list order. Non-array values are skipped and take no index. A hex form of each bound
     * value goes into boundValues for logging.
     */
    private PreparedStatement prepareColumnUpdateAndBindValues(Connection connection,  String sqlQuery, 
            List<Object> sqlColumnValues, List<String> boundValues) throws Exception {
        PreparedStatement stmt = connection.prepareStatement(sqlQuery);
        int index = 1;
        for(Object value : sqlColumnValues) {
            if(value instanceof  byte[]) {
                byte[] byteArray = (byte[]) value;
                stmt.setBinaryStream(index, new ByteArrayInputStream(byteArray), byteArray.length);
                boundValues.add(BitsUtil.getHexStringFromByteArray(byteArray, ":", 1));
                index ++;
            }
        }
        return stmt;        
    }
    
    /**
     * Builds the class filter for the WHERE clause. Two names give "classname in ('A', 'B')" in
     * the set's iteration order, and one name gives "classname = 'A'".
     */
    private String computeClassNameClause(Set<String> classNames) {
        StringBuffer wherePart = new StringBuffer(STATEMENT_SIZE);
        if(classNames.size() > 1) {
            boolean firstTime = true;
            wherePart.append("classname in (");            
            for(String className : classNames) {
                if(!firstTime) {
                    wherePart.append(", ");
                }
                else {
                    firstTime = false;
                }
                wherePart.append("'");
                wherePart.append(className);
                wherePart.append("'");
            }
            wherePart.append(")"); 
        }
        else {
            wherePart.append("classname = '");
            wherePart.append(classNames.iterator().next());
            wherePart.append("'");
        }
        return wherePart.toString();        
    }
    
    /**
     * Runs a single UPDATE for all matching rows and commits it. On failure it rolls back, logs,
     * and rethrows, which stops setNewColumnsToDefaultValues at this table. Tables updated before
     * stay committed.
     */
    private void updateNewColumnsOfEntireTable(Connection connection, String sqlQuery, Set<String> classNames, 
            List<Object> sqlColumnValues) throws Exception {
        // An empty class-name set adds no WHERE clause, so every row of the table is updated.
        if(!classNames.isEmpty()) sqlQuery += " where " + computeClassNameClause(classNames); 
        PreparedStatement stmt = null;
        boolean success = false;
        try {
            List<String> boundValues = new ArrayList<String>(sqlColumnValues.size());
            stmt = prepareColumnUpdateAndBindValues(connection, sqlQuery, sqlColumnValues, boundValues);
            int rowsAffected = stmt.executeUpdate();
            AesLogImpl.getInstance().info6(AesLog.LOG_DB, SQL_LOG, 
                                            sqlQuery, ", values = ", boundValues, ", rows affected:", rowsAffected);
            success = true;
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                    "updateNewColumnsOfTable", e); //$NON-NLS-1$
            throw e;
        } finally {
            try {
                // Commit or rollback errors are only logged, so the original exception, if any, is
                // the one that propagates.
                if(success) {
                    connection.commit();
                }
                else {
                    connection.rollback();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                        "updateNewColumnsOfTable", e); //$NON-NLS-1$
            }
            try {
                if(stmt != null) {
                    stmt.close();
                }
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                        "updateNewColumnsOfTable", e); //$NON-NLS-1$
            }
        }
    }
    
    /**
     * Binds one id range onto the already prepared statement, runs it, and commits. Each chunk is
     * its own transaction.
     */
    private void updateNewColumnsOfChunk(Connection connection, PreparedStatement stmt, 
            int chunkStartParamIndex, int chunkEndParamIndex, long chunkStart, long chunkEnd) throws Exception {
        boolean success = false;
        try {
            stmt.setLong(chunkStartParamIndex, chunkStart);
            stmt.setLong(chunkEndParamIndex, chunkEnd);
            int rowsAffected = stmt.executeUpdate();
            AesLogImpl.getInstance().info7(AesLog.LOG_DB, SQL_LOG, 
                            "chunk start =", chunkStart, "chunk end =", chunkEnd, ", rows affected:", rowsAffected);
            success = true;
        } catch (Exception e) {
            // a failed chunk is logged, rolled back and rethrown, so the remaining chunks are not processed
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                    "updateNewColumnsOfTableInChunks", e); //$NON-NLS-1$
            throw e;
        } finally {
            try {
                if(success) {
                    connection.commit();
                }
                else {
                    connection.rollback();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                        "updateNewColumnsOfTableInChunks", e); //$NON-NLS-1$
            }
        }        
    }
                
    
    /**
     * Updates rows in consecutive id ranges with one prepared statement. The column values are
     * bound once, and only the two id parameters change per chunk.
     */
    private void updateNewColumnsOfTableInChunks(Connection connection, String sqlQuery, Set<String> classNames,
                        List<Object> sqlColumnValues, TableChunkInfo tableChunkInfo) throws Exception {
        if(classNames != null && !classNames.isEmpty()) {
            // A null or empty class-name set means no class filter, only the id range.
            sqlQuery += " where " + computeClassNameClause(classNames) + " and id >= ? and id < ?";
        }
        else {
            sqlQuery += " where id >= ? and id < ?";
        }
        int numColumns = sqlColumnValues.size();
        // The SET placeholders take indexes 1 to numColumns, so the range bounds follow them. With
        // two new columns, chunk start is parameter 3 and chunk end is parameter 4.
        int chunkStartParamIndex = numColumns + 1;
        int chunkEndParamIndex = numColumns + 1 + 1;
        
        PreparedStatement stmt = null;
        try {
            List<String> boundValues = new ArrayList<String>(numColumns);
            stmt = prepareColumnUpdateAndBindValues(connection, sqlQuery, sqlColumnValues, boundValues);
            AesLogImpl.getInstance().info4(AesLog.LOG_DB, SQL_LOG, sqlQuery, ", values = ", boundValues);
            // Starts at the minimum id and runs while the chunk start does not pass the maximum
            // id. The last chunk may extend past the maximum id, which is harmless because no rows
            // lie beyond it.
            for(long chunkStart = tableChunkInfo.getMinId(); chunkStart <= tableChunkInfo.getMaxId();) {
                long chunkEnd = tableChunkInfo.getEndChunkId(chunkStart);
                updateNewColumnsOfChunk(connection, stmt, chunkStartParamIndex, chunkEndParamIndex, chunkStart, chunkEnd);
                // The next chunk starts at this chunk's end. Since the upper bound is exclusive
                // (id < ?), ranges such as [1, 1001) and [1001, 2001) neither overlap nor leave
                // gaps. The loop ends only if getEndChunkId returns a value above its argument.
                chunkStart = chunkEnd;
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                    "updateNewColumnsOfTableInChunks", e); //$NON-NLS-1$
            throw e;
        } finally {
            try {
                stmt.close();
            }
            catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, SCHEMA_UTIL,
                        "updateNewColumnsOfTableInChunks", e); //$NON-NLS-1$
            }
        }        
    }
        
    /**
     * The table's TableChunkInfo alone decides between ranged updates and a single statement.
     */
    private void updateNewColumnsOfTable(Connection connection, String sqlQuery, Set<String> classNames, 
            List<Object> sqlColumnValues, TableChunkInfo tableChunkInfo) throws Exception {
        if(tableChunkInfo.useChunkAlgorithm()) {
            updateNewColumnsOfTableInChunks(connection, sqlQuery, classNames, sqlColumnValues, tableChunkInfo);
        }
        else {
            updateNewColumnsOfEntireTable(connection, sqlQuery, classNames, sqlColumnValues);
        }
    }
    
    /**
     * Builds "update <catalog>.<schema>.<table> set c1=?, c2=?" and appends each bound value to
     * sqlColumnValues in the same order as its placeholder. That shared order is what lets
     * prepareColumnUpdateAndBindValues bind parameters by position.
     */
    private String buildBaseNewColumnUpdateString(String tableName, Map<String, Object> newColumns, List<Object> sqlColumnValues) {
        StringBuffer buffer = new StringBuffer(STATEMENT_SIZE);
        buffer.append("update ");
        buffer.append("WCSDB");
        buffer.append(".");
        buffer.append("MODB");
                
        buffer.append(".");
        buffer.append(tableName);
        buffer.append(" set");
        int numCols = 0;
        for (Map.Entry<String, Object> newColumnEntry : newColumns.entrySet()) {
            String colName = newColumnEntry.getKey();
            Object defaultValue = newColumnEntry.getValue();
            // Only byte-array defaults become SET clauses. Other values, including
            // NULL_PLACEHOLDER, produce neither a placeholder nor a bound value.
            if(!(defaultValue instanceof byte[])) continue; 
            if (numCols > 0) {
                buffer.append(",");
            }
            buffer.append(" ");
            buffer.append(colName);
            buffer.append("=");
            buffer.append("?"); 
            sqlColumnValues.add(defaultValue);
            numCols++;
        }        
        // Returns null when no column qualified, so the caller skips the table.
        return numCols > 0 ? buffer.toString() : null;
    }    

    private void setTableColumnsToDefaultValues(Connection connection, String tableName, Set<String> classNames, Map<String, Object> newColumns) throws Exception {
        List<Object> sqlColumnValues = new ArrayList<Object>(newColumns.size());    
        String sqlStmt = buildBaseNewColumnUpdateString(tableName, newColumns, sqlColumnValues);
        // Chunk info is fetched only when there is something to update.
        if(sqlStmt != null) {
            updateNewColumnsOfTable(connection, sqlStmt, classNames, sqlColumnValues, schemaUtil.getTableChunkInfo(connection, tableName));
        }
    }
    
    /**
     * Consumes the Info from findNewColumns and updates each table and class-name set combination
     * in turn on one connection. Each update commits itself, so this method only closes the
     * connection. An empty map returns at once without opening a connection.
     */
    public void setNewColumnsToDefaultValues(Info info) throws Exception {
        Map<String, Map<Set<String>, Map<String, Object>>> newColumns = info.getNewColumnValues();
        if (newColumns.isEmpty())
            return;

        Connection connection = null;
        try {
            connection = PersistenceUtil.getInstance().openConnection(false);
            for (Map.Entry<String, Map<Set<String>, Map<String, Object>>> tableNameToNewColumns : newColumns.entrySet()) {
                String tableName = tableNameToNewColumns.getKey();
                // Each class-name set of a table gets its own UPDATE, filtered to those class
                // names.
                for(Map.Entry<Set<String>, Map<String, Object>> classNameToNewColumns : tableNameToNewColumns.getValue().entrySet()) {
                    Set<String> classNameSet = classNameToNewColumns.getKey();
                    Map<String, Object> newTableColumns = classNameToNewColumns.getValue();                    
                    setTableColumnsToDefaultValues(connection, tableName, classNameSet, newTableColumns);
                }
            }
        } finally {
            if (connection != null) {
                connection.close();
            }
        }        
    }    
}
