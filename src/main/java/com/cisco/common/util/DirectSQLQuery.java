/*
 * Builds a SQL SELECT, and a matching count query, from columns, tables, where text, partition
 * filter, ordering and paging held on one instance, then runs it in a transaction and returns raw
 * rows or objects filled through setters. Callers either add pieces directly or pass a
 * QueryCriteria to addQuery or setQuery. Those read class metadata to list non-transient fields as
 * columns and turn the expression tree into where text with named :placeholders, whose values go
 * into the shared params map. getSqlQuery and getSqlCountQuery assemble text from the same state
 * through getFromAndWhere, and query executes it with the params map. clearQuery resets every
 * piece of state.
 */
package com.cisco.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.logging.AesLogLevel;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.LikeExpression;
import com.cisco.common.persistence.query.OrderBy;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.transaction.StatementCache;
import com.cisco.server.services.PersistenceService;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * DirectSQLQuery allows a SQL query to run, e.g. SELECT column name1, column name2 FROM table WHERE field name=:field name
 */
public class DirectSQLQuery implements CommonErrorCodes {
  /**
   * Selected columns in SELECT order; buildObjects maps result row positions back to these entries
   * by index, and addQueryOrderBy accepts only names or aliases found here.
   */
  private List<Column> columns = new ArrayList<Column>();
  /**
   * FROM entries, joined with commas in insertion order by getFromAndWhere.
   */
  private List<Table> tables = new ArrayList<Table>();
  /**
   * Raw where text; the addQueryWhereClause variants append with no connector, so callers supply
   * their own AND or OR between pieces.
   */
  private StringBuffer whereClause = new StringBuffer();
  /**
   * Partition filter, kept apart from whereClause and ANDed with it in getFromAndWhere.
   */
  private StringBuffer partitionClause = new StringBuffer();
  /**
   * Values for the :name placeholders in where and partition text; addParam picks unused names so
   * repeated fields do not overwrite each other.
   */
  private Map<String, Object> params = new HashMap<String, Object>();
  private List<Order> orderBy = new ArrayList<Order>();
  /**
   * -1 means no LIMIT clause is emitted.
   */
  private int maxResults = -1;
  /**
   * -1 means no OFFSET clause is emitted.
   */
  private int firstResult = -1;
  /**
   * Prefixed to every FROM entry that is not a sub query.
   */
  private static final String schema = "WCSDB.MODB";

  /**
   * Constructor
   */
  public DirectSQLQuery() {
  }

  /**
   * Add a query attribute
   * @param className The name of the AES class
   */
  public void addQueryAttributes(String className) {
    // Each non-transient field becomes a column qualified by the given class name, used as the
    // table reference, with no alias.
    ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);
    List<FieldMetadata> fields = (List<FieldMetadata>)classMetadata.getAllFieldsMetadataIncludingSuperClass();
    for (FieldMetadata field : fields) {
      if (field.isTransient)
        continue;
      columns.add(new Column(className, field.fieldName, null));
    }
  }

  /**
   * Add a query attribute
   * @param table name of table
   * @param columnName name of column
   */
  public void addQueryAttribute(String table, String columnName) {
    columns.add(new Column(table, columnName, null));
  }

  /**
   * Add a query attribute
   * @param table name of table
   * @param columnName name of column
   * @param alias name of alias
   */
  public void addQueryAttribute(String table, String columnName, String alias) {
    columns.add(new Column(table, columnName, alias));
  }

  /**
   * Add a query table
   * @param table name of table
   */
  public void addQueryTable(String table) {
    tables.add(new Table(table));
  }

  /**
   * Add a query table
   * @param table name of table
   * @param alias name of alias
   */
  public void addQueryTable(String table, String alias) {
    tables.add(new Table(table, alias));
  }

  /**
   * Add a query table
   * @param table name of table
   * @param alias name of alias
   * @param isQuery whether table is a sub query rather than a schema table
   */
  public void addQueryTable(String table, String alias, boolean isQuery) {
    tables.add(new Table(table, alias, isQuery));
  }

  /**
   * Add query where clause
   * @param whereClause where clause
   */
  public void addQueryWhereClause(String whereClause) {
    // Appends verbatim: calling it with "A=1" and then with "B=2" gives "A=1B=2", so the second
    // piece must start with its own connector.
    this.whereClause.append(whereClause);
  }

  /**
   * Set  query where clause
   * @param whereClause where clause
   */
  public void setQueryWhereClause(String whereClause) {
    // Replaces only the text; parameters registered earlier stay in params.
    this.whereClause = new StringBuffer(whereClause);
  }

  /**
   * Add query where clause
   * @param prefix where clause prefix
   * @param table the name of table
   * @param expr where clause expression
   */
  public void addQueryWhereClause(String prefix, String table, Expression expr) throws InternalException {
    // Translating the expression registers its values in params as a side effect. The prefix is
    // added only when text results, e.g. prefix " AND " with an Eq on NAME gives " AND
    // T.NAME=:NAME".
    String whereStr = extractExpression(table, expr);
    if (whereStr != null && whereStr.length() > 0)
      whereClause.append(prefix + whereStr);
  }

  /**
   * Add query where clause
   * @param whereClause where clause
   * @param params parameters
   */
  public void addQueryWhereClause(String whereClause, Map<String, Object> params) {
    this.whereClause.append(whereClause);
    // putAll overwrites existing entries that have the same names.
    this.params.putAll(params);
  }

  /**
   * Set query where clause
   * @param whereClause where clause
   * @param params parameters
   */
  public void setQueryWhereClause(String whereClause, Map<String, Object> params) {
    this.whereClause = new StringBuffer(whereClause);
    // Clearing first keeps values from earlier clauses from being bound along with the new text.
    this.params.clear();
    this.params.putAll(params);
  }

  /**
   * get query's where clause
   * @return where clause
   */
  public String getQueryWhereClause() {
    return this.whereClause.toString();
  }

  /**
   * Add query parameters
   * @param params parameters
   */
  public void addQueryParams(Map<String, Object> params) {
    this.params.putAll(params);
  }

  /**
   * Set query parameters
   * @param params parameters
   */
  public void setQueryParams(Map<String, Object> params) {
    // Replaces the map reference, so later addParam and partition calls write into the caller's
    // map.
    this.params = params;
  }

  /**
   * Get query parameters
   * @return parameters Map
   */
  public Map<String, Object> getQueryParams() {
    // Returns the live map, not a copy.
    return params;
  }

  /**
   * Set query order by field and isAscending
   * @param field order by field
   * @param isAscending order by isAscending
   */
  public void addQueryOrderBy(String field, boolean isAscending) throws InternalException {
    // Linear search over selected columns, matching either the column name or its alias; only
    // names that pass reach the ORDER BY text.
    boolean found = false;
    for (Column column : columns)
      if (field.equals(column.column) || field.equals(column.alias)) {
        found = true;
        break;
      }
    if (!found) {
      AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Illegal column name ", field);
      throw new InternalException("COMMON-1", new Object[] { "Illegal column name" + field });
    }
    // Order entries are emitted in the order they are added, so the first call is the primary sort
    // key.
    orderBy.add(new Order(field, isAscending));
  }

  /**
   * Set query order by field and isAscending
   * @param field order by field
   */
  public void addQueryOrderBy(String field) throws InternalException {
    // Defaults to ascending order.
    addQueryOrderBy(field, true);
  }

  /**
   * Set max number of query result
   * @param maxResults result
   */
  public void setMaxResults(int maxResults) {
    this.maxResults = maxResults;
  }

  /**
   * Get max number of query result
   */
  public int getMaxResults() {
    return maxResults;
  }

  /**
   * Set first number of query result
   * @param firstResult result
   */
  public void setFirstResult(int firstResult) {
    this.firstResult = firstResult;
  }

  /**
   * Get  first number of query result
   */
  public int getFirstResult() {
    return firstResult;
  }

  /**
   * Set query partition mask
   * @param table the name of table
   * @param mask partition mask
   */
  public void setPartitionMask(String table, PartitionMask mask) {
    // Reset first, so a null or ALL_ONES mask removes any earlier partition filter and adds no
    // condition.
    partitionClause = new StringBuffer();
    if (mask == null || mask.equals(PartitionMask.ALL_ONES)) {
      return;
    }

    String p = extractPartitionMask(table, mask);
    partitionClause.append(p);
  }

  /**
   * Reset the query state
   */
  public void clearQuery() {
    // Returns the builder to its constructed state; paging goes back to -1, which disables LIMIT
    // and OFFSET.
    columns.clear();
    params.clear();
    tables.clear();
    whereClause = new StringBuffer();
    partitionClause = new StringBuffer();
    orderBy.clear();
    maxResults = -1;
    firstResult = -1;
  }

  /**
   * Set query criteria
   * @param queryCriteria query critera
   */
  public void setQuery(QueryCriteria queryCriteria) throws InternalException {
    // Unlike addQuery on its own, nothing from an earlier query survives.
    clearQuery();
    addQuery(queryCriteria);
  }

  /**
   * Add query criteria
   * @param queryCriteria query critera
   */
  public void addQuery(QueryCriteria queryCriteria) throws InternalException {
    // A null criteria leaves the state unchanged.
    if (queryCriteria == null)
      return;
    ClassMetadata classMetadata = MetadataRepository.getClassMetadata(queryCriteria.getQueryClass());
    if (classMetadata == null) {
      throw new InternalException("Unable to find metadata - " + queryCriteria.getQueryClass());
    }
    // The derived name serves as both table and alias (see the Table added below), so qualified
    // references such as T.FIELD resolve through the alias.
    String table = MetadataUtil.toClassNameFromFQCN(classMetadata.className);
    List<FieldMetadata> fields = (List<FieldMetadata>)classMetadata.getAllFieldsMetadataIncludingSuperClass();
    for (FieldMetadata field : fields) {
      if (field.isTransient)
        continue;
      columns.add(new Column(table, field.fieldName));
    }
    // Renders as the schema-qualified table followed by the same name as its alias.
    tables.add(new Table(table, table));
    {
      // A null expression yields an empty string, so nothing is appended.
      String whereStr = extractExpression(table, queryCriteria.getExpression());
      whereClause.append(whereStr);
    }
    // Only a non-null mask other than ALL_ONES adds a partition condition.
    if (queryCriteria.getPartitionMask() != null && !queryCriteria.getPartitionMask().equals(PartitionMask.ALL_ONES)) {
      String p = extractPartitionMask(table, queryCriteria.getPartitionMask());
      partitionClause.append(p);
    }
    if (queryCriteria.getOrderBy() != null && queryCriteria.getOrderBy().size() > 0) {
      // Each order field is checked against the columns just added and throws InternalException if
      // none matches.
      for (OrderBy odrerby : (List<OrderBy>)queryCriteria.getOrderBy()) {
        addQueryOrderBy(odrerby.getField(), odrerby.isAscending());
      }
    }
    // Paging values from the criteria overwrite any set earlier.
    maxResults = queryCriteria.getMaxResults();
    firstResult = queryCriteria.getFirstResult();
  }

  /**
   * Returns a params key with no non-null value yet. If "NAME" is taken it tries NAME1, NAME2 and
   * so on, so a second Eq on NAME binds as :NAME1. A key mapped to null counts as free and is
   * overwritten.
   */
  private String addParam(String column, Object value) {
    String name = column;
    if (params.get(name) != null) {
      int index = 1;
      while (params.get(column + index) != null)
        index++;
      name = column + index;
    }
    params.put(name, value);
    return name;
  }

  /**
   * Recursively renders the expression tree as SQL text. Each leaf is qualified as table.field,
   * and each value is registered through addParam and referenced as :name. The first matching
   * instanceof branch wins, and any unhandled type is logged and rejected.
   */
  private String extractExpression(String table, com.cisco.common.persistence.query.Expression expression) throws InternalException {
    String whereStr = null;
    if (expression == null) {
      return "";
    } else if (expression instanceof Exprs.ObjectIdsEq) {
      // The id comparison always targets the ID column, e.g. "T.ID=:ID".
      whereStr = table + ".ID=:" + addParam("ID", ((Exprs.ObjectIdsEq)expression).getValue());
    } else if (expression instanceof Exprs.ParentIdEq) {
      whereStr = table + ".PARENTID=:" + addParam("PARENTID", ((Exprs.ParentIdEq)expression).getValue());
    } else if (expression instanceof Exprs.IsNull) {
      // Null tests need no parameter.
      whereStr = table + "." + ((Exprs.IsNull)expression).getField() + " IS NULL";
    } else if (expression instanceof Exprs.NotNull) {
      whereStr = table + "." + ((Exprs.NotNull)expression).getField() + " IS NOT NULL";
    } else if (expression instanceof Exprs.Eq) {
      whereStr = table + "." + ((Exprs.Eq)expression).getField() + "=:" + addParam(((Exprs.Eq)expression).getField(), ((Exprs.Eq)expression).getValue());
    } else if (expression instanceof Exprs.EqIgnoreCase) {
      // Both the column and the bound value are upper-cased with UCASE, so the comparison ignores
      // case.
      whereStr = "UCASE(" + table + "." + ((Exprs.EqIgnoreCase)expression).getField() + ")=UCASE(:" + addParam(((Exprs.EqIgnoreCase)expression).getField(), ((Exprs.EqIgnoreCase)expression).getValue()) + ")";
    } else if (expression instanceof Exprs.Ne) {
      whereStr = table + "." + ((Exprs.Ne)expression).getField() + "<>:" + addParam(((Exprs.Ne)expression).getField(), ((Exprs.Ne)expression).getValue());
    } else if (expression instanceof Exprs.Le) {
      whereStr = table + "." + ((Exprs.Le)expression).getField() + "<=:" + addParam(((Exprs.Le)expression).getField(), ((Exprs.Le)expression).getValue());
    } else if (expression instanceof Exprs.Gt) {
      // Registering the parameter before building the string gives the same text as the other
      // branches.
      String p = addParam(((Exprs.Gt)expression).getField(), ((Exprs.Gt)expression).getValue());
      whereStr = table + "." + ((Exprs.Gt)expression).getField() + ">:" + p;
    } else if (expression instanceof Exprs.Lt) {
      whereStr = table + "." + ((Exprs.Lt)expression).getField() + "<:" + addParam(((Exprs.Lt)expression).getField(), ((Exprs.Lt)expression).getValue());
    } else if (expression instanceof Exprs.Ge) {
      whereStr = table + "." + ((Exprs.Ge)expression).getField() + ">=:" + addParam(((Exprs.Ge)expression).getField(), ((Exprs.Ge)expression).getValue());
    } else if (expression instanceof Exprs.Like) {
      whereStr = table + "." + ((Exprs.Like)expression).getField() + " LIKE :" + addParam(((Exprs.Like)expression).getField(), ((Exprs.Like)expression).getValue());
    } else if (expression instanceof Exprs.LikeIgnoreCase) {
      whereStr = "UCASE(" + table + "." + ((Exprs.LikeIgnoreCase)expression).getField() + ") LIKE UCASE(:" + addParam(((Exprs.LikeIgnoreCase)expression).getField(), ((Exprs.LikeIgnoreCase)expression).getValue()) + ")";
    } else if (expression instanceof LikeExpression) {
      // A LikeExpression takes the case-insensitive UCASE form only when getIgnoreCase is true.
      if (((LikeExpression)expression).getIgnoreCase())
        whereStr = "UCASE(" + table + "." + ((LikeExpression)expression).getField() + ") LIKE UCASE(:" + addParam(((LikeExpression)expression).getField(), ((LikeExpression)expression).getValue()) + ")";
      else
        whereStr = table + "." + ((LikeExpression)expression).getField() + " LIKE :" + addParam(((LikeExpression)expression).getField(), ((LikeExpression)expression).getValue());
    } else if (expression instanceof Exprs.Between) {
      // The two bounds get the field name plus 1 and plus 2, e.g. AGE gives AGE1 and AGE2;
      // addParam adds a further suffix if either is already taken.
      String p1 = addParam(((Exprs.Between)expression).getField() + 1, ((Exprs.Between)expression).getValue1());
      String p2 = addParam(((Exprs.Between)expression).getField() + 2, ((Exprs.Between)expression).getValue2());
      whereStr = table + "." + ((Exprs.Between)expression).getField() + " BETWEEN :" + p1 + " AND :" + p2;
    } else if (expression instanceof Exprs.In) {
      // Builds one placeholder per value, named field plus position, e.g. STATUS with two values
      // gives "T.STATUS IN (:STATUS0,:STATUS1)".
      String p = null;
      int index = 0;
      for (Object obj : ((Exprs.In)expression).getValues()) {
        String name = addParam(((Exprs.In)expression).getField() + index, obj);
        if (p == null)
          p = ":" + name;
        else
          p = p + ",:" + name;
        index++;
      }
      whereStr = table + "." + ((Exprs.In)expression).getField() + " IN (" + p + ")";
    } else if (expression instanceof Exprs.Not) {
      // The negated child is wrapped in parentheses so NOT applies to all of it.
      whereStr = " NOT (" + extractExpression(table, ((Exprs.Not)expression).getTarget()) + ")";
    } else if (expression instanceof Exprs.And) {
      // AND is not parenthesized, but the OR branch below is, so an Or nested inside an And keeps
      // its grouping.
      whereStr = extractExpression(table, ((Exprs.And)expression).getTarget1()) + " AND " + extractExpression(table, ((Exprs.And)expression).getTarget2());
    } else if (expression instanceof Exprs.Or) {
      whereStr = "(" + extractExpression(table, ((Exprs.Or)expression).getTarget1()) + " OR " + extractExpression(table, ((Exprs.Or)expression).getTarget2()) + ")";
    } else if (expression instanceof Exprs.Conjunction) {
      // Conjunction children are joined with AND and not wrapped; the separator is added only
      // after the first child.
      StringBuffer buf = new StringBuffer();
      for (Iterator it = ((ExpressionList)expression).iterator(); it.hasNext();) {
        if (buf.length() > 0)
          buf.append(" AND ");
        buf.append(extractExpression(table, (com.cisco.common.persistence.query.Expression)it.next()));
      }
      whereStr = buf.toString();
    } else if (expression instanceof Exprs.Disjunction) {
      // Disjunction children are joined with OR and the result is wrapped in parentheses, as in
      // the Or branch.
      StringBuffer buf = new StringBuffer();
      for (Iterator it = ((ExpressionList)expression).iterator(); it.hasNext();) {
        if (buf.length() > 0)
          buf.append(" OR ");
        buf.append(extractExpression(table, (com.cisco.common.persistence.query.Expression)it.next()));
      }
      whereStr = "(" + buf.toString() + ")";
    } else {
      // Unhandled expression types are logged with their class name and the whole translation
      // fails.
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Unsupport Expression in Search", expression.getClass().getName());
      throw new InternalException("COMMON-1");
    }
    return whereStr;
  }

  /**
   * Emits one test per mask index and ORs them, all inside one outer pair of parentheses. Index 0
   * uses partitionMask and later ones partitionMask1, partitionMask2 and so on, for both the
   * column and the param, e.g. size 2 gives "((bit_and(T.partitionMask,:partitionMask)<>0) OR
   * (bit_and(T.partitionMask1,:partitionMask1)<>0))".
   */
  private String extractPartitionMask(String table, PartitionMask mask) {
    StringBuffer buf = new StringBuffer();
    buf.append("(");
    for (int i = 0; i < mask.size(); i++) {
      String key = "partitionMask" + (i == 0 ? "" : i);
      if (i != 0)
        buf.append(" OR ");

      // The DB function bit_and applies a given mask on a given row
      buf.append("(bit_and(");
      buf.append(table + "." + key);
      buf.append(",:" + key + ")<>0)");
      // Writes directly to params without addParam, so a later mask overwrites these same keys.
      params.put(key, mask.getMask(i));
    }
    buf.append(")");
    return buf.toString();
  }

  /**
   * Shared by the select and count builders so both use identical FROM and filter text.
   */
  private String getFromAndWhere() {
    StringBuffer b = new StringBuffer();
    b.append(" FROM ");
    for (int i = 0; i < tables.size(); i++) {
      if (i > 0)
        b.append(",");
      b.append(tables.get(i).getTableString());
    }

    if (whereClause != null && whereClause.length() > 0) {
        b.append(" WHERE ");
        b.append(whereClause);
    }
    if (partitionClause != null && partitionClause.length() > 0) {
        // The partition filter is ANDed with a non-empty where clause; otherwise it opens the
        // WHERE itself.
        if (whereClause != null && whereClause.length() > 0) {
            b.append(" AND ");
        } else {
            b.append(" WHERE ");
        }
        b.append(partitionClause);
    }
    return b.toString();
  }

  /**
   * get SQL query
   * @return query string
   */
  public String getSqlQuery() {
    // Returns null when nothing is selected or there is no table; query then returns null without
    // touching the database.
    if (columns == null || columns.size() == 0 || tables == null || tables.size() == 0)
      return null;

    StringBuffer b = new StringBuffer();
    b.append("SELECT ");
    for (int i = 0; i < columns.size(); i++) {
      if (i > 0)
        b.append(",");
      b.append(columns.get(i).getColumnString());
    }
    b.append(getFromAndWhere());

    if (orderBy.size() != 0) {
      b.append(" ORDER BY ");
      for (int i = 0; i < orderBy.size(); i++) {
        if (i > 0)
          b.append(",");
        b.append(orderBy.get(i).getOrderBy());
      }
    }

    // LIMIT comes before OFFSET, and OFFSET is still emitted when no limit is set.
    if (maxResults != -1) {
        b.append(" LIMIT ");
        b.append(maxResults);
    }
    if (firstResult != -1) {
        b.append(" OFFSET ");
        b.append(firstResult);
    }
    return b.toString();
  }

  /**
   * get SQL count query
   * @return query string
   */
  public String getSqlCountQuery() {
    // Keeps the same guard as getSqlQuery, so a count also needs at least one column even though
    // it selects none.
    if (columns == null || columns.size() == 0 || tables == null || tables.size() == 0)
      return null;

    StringBuffer b = new StringBuffer();
    b.append("SELECT count(*)");
    b.append(getFromAndWhere());
    return b.toString();
  }

  /**
   * Get param map
   * @return param map
   */
  public Map<String, Object> getParams() {
    return params;
  }

  /**
   * Runs any SQL with named parameters inside its own transaction and returns each row as an
   * Object[] in select order. Returns null for null or empty SQL, and wraps every failure in
   * InternalException.
   */
  public static List<Object[]> query(String sql, Map<String, Object> params) throws InternalException {
    if (sql == null || sql.length() == 0)
      return null;

    // Parameters are traced one by one only when the log level is TRACE.
    if (AesLogImpl.getInstance().getLevel() == AesLogLevel.TRACE) {
      AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "SQL", sql);
      if (params != null)
        for (String key : params.keySet())
          AesLogImpl.getInstance().trace4(AesLog.LOG_CONFIG, "Params ", key, "=", params.get(key));
    }

    UserTransaction userTransaction = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try {
      // A transaction is opened even for reads; it is committed in the inner finally below.
      userTransaction = PersistenceService.getInstance().beginTransaction("DirectSQLQuery.query");
      Connection conn = userTransaction.getConnection();
      if (conn == null) {
        AesLogImpl.getInstance().error1(AesLog.LOG_CONFIG, "Failed to get DB connection");
        throw new InternalException("COMMON-1");
      }

      AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Executing query: ", sql);
      AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Starting query at: ", new Date());
      // The statement is prepared through StatementCache with the SQL, the named params and the
      // transaction's maximum duration.
      ps = StatementCache.getInstance().prepareStatement(conn, PersistenceService.getInstance().getTransactionMaxDuration(),
          sql, params);
      rs = ps.executeQuery();
      AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Ending query at: ", new Date());
      List<Object[]> list = new ArrayList<Object[]>();
      // JDBC columns are 1-based, so row index i reads column i + 1.
      int column = rs.getMetaData().getColumnCount();
      while (rs.next()) {
        Object[] row = new Object[column];
        for (int i = 0; i < column; i++) {
          row[i] = rs.getObject(i + 1);
        }
        list.add(row);
      }
      return list;
    } catch (SQLException sqle) {
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "getObjectsByDirectQuery", sqle);
      throw new InternalException("COMMON-1", sqle);
    } catch (TransactionException te) {
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "getObjectsByDirectQuery", te);
      throw new InternalException("COMMON-1", te);
    } catch (Exception e) {
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "getObjectsByDirectQuery", e);
      throw new InternalException("COMMON-1", e);
    } finally {
      // The result set is closed before its statement; a failed close is only logged, so the other
      // close and the commit still run.
      try {
        if (rs != null) {
          try {
            rs.close();
          } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Error closing result set:", e.getMessage());
          }
        }

        if (ps != null) {
          try {
            ps.close();
          } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Error closing statement:", e.getMessage());
          }
        }
      } finally {
        // The nested finally makes the commit run even if closing throws; a commit failure becomes
        // an InternalException.
        if (userTransaction != null) {
          try {
            userTransaction.commit();
          } catch (TransactionException te) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "getObjectsByDirectQuery", te);
            throw new InternalException("COMMON-1", te);
          }
        }
      }
    }
  }

  /**
   * get object properties
   * @return properties List object
   */
  public List<Object[]> getProperties() throws InternalException {
    // Returns raw rows with no object mapping.
    return query(getSqlQuery(), getParams());
  }

  /**
   * get objects
   * @param className The name of the AES class
   * @return object list
   */
  public List<Object> getObjects(String className) throws InternalException {
    // Runs the select and then maps each row onto a new instance of the class.
    return buildObjects(className, query(getSqlQuery(), getParams()));
  }

  /**
   * get SQL count query
   * @return object count
   */
  public int getObjectsCount() throws InternalException {
    // The count query returns one row with one column; -1 is returned when no SQL could be built,
    // because query then returns null.
    List <Object[]> objs = query(getSqlCountQuery(), getParams());
    if (objs!=null && objs.size()>0)
    {
      // The cast requires the driver to return count(*) as an Integer.
      return (Integer) (objs.get(0))[0];
    }

    return -1;
  }

  @SuppressWarnings("unchecked")
  private List<Object> buildObjects(String className, List<Object[]> tuples) throws InternalException {
    if (tuples == null || tuples.size() == 0)
      return new ArrayList<Object>();
    if (className == null || className.length() == 0)
      throw new InternalException("COMMON-1");

    Map<String, Method> setters = new HashMap<String, Method>();
    Class clazz = null;
    try {
      ClassMetadata classMetadata = MetadataRepository.getClassMetadata(className);
      clazz = Class.forName(classMetadata.className);
      List<FieldMetadata> fields = (List<FieldMetadata>)classMetadata.getAllFieldsMetadataIncludingSuperClass();
      for (FieldMetadata field : fields) {
        String field_name = field.fieldName;
        Class field_class = MetadataUtil.getFieldTypeClass(className, field_name);
        // For example, field "name" gives setter "setName".
        String name = "set" + field_name.substring(0, 1).toUpperCase() + field_name.substring(1);
        // Fields whose type class cannot be resolved get no setter; selecting such a field later
        // fails the call.
        if (field_class != null)
          setters.put(field_name, clazz.getMethod(name, field_class));
      }
    } catch (Exception e) {
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "buildObjects", e);
      throw new InternalException("COMMON-1", e);
    }
    if (clazz == null || setters.size() == 0)
      throw new InternalException("COMMON-1");
    // An alias is used when present, so every alias must equal a field name for a setter to be
    // found.
    String[] columnnames = new String[columns.size()];
    for (int i = 0; i < columns.size(); i++) {
      columnnames[i] = columns.get(i).getColumnName();
    }
    List<Object> objects = new ArrayList<Object>(tuples.size());
    try {
      for (int i = 0; i < tuples.size(); i++) {
        Object obj = clazz.newInstance();
        Object[] tuple = tuples.get(i);
        for (int j = 0; j < columnnames.length; j++) {
          Method m = setters.get(columnnames[j]);
          // Any selected column without a matching setter aborts the whole result.
          if (m == null)
            throw new InternalException("COMMON-1");
          // Null values are skipped, leaving whatever value the constructor set.
          if (tuple[j] != null)
            m.invoke(obj, tuple[j]);
        }
        objects.add(obj);
      }
    } catch (Exception e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "getObjectsByDirectQuery", "buildObjects", e);
      throw new InternalException("COMMON-1", e);
    }

    return objects;
  }

  /**
   * create DirectSQLQuery's copy
   * @return the copy of DirectSQLQuery
   */
  public DirectSQLQuery copy() {
    // The copy gets its own lists, map and buffers, but Column, Table and Order entries and
    // parameter values are shared, not cloned.
    DirectSQLQuery query = new DirectSQLQuery();
    query.columns.addAll(columns);
    query.tables.addAll(tables);
    query.whereClause.append(whereClause);
    query.params.putAll(params);
    query.orderBy.addAll(orderBy);
    query.partitionClause.append(partitionClause);
    query.firstResult = firstResult;
    query.maxResults = maxResults;
    return query;
  }

  /**
   * One SELECT entry: an optional table qualifier, a column name and an optional alias.
   */
  private static class Column {
    String table;
    String column;
    String alias = null;

    public Column(String table, String column, String alias) {
      this.table = table;
      this.column = column;
      this.alias = alias;
    }

    public Column(String table, String column) {
      this.table = table;
      this.column = column;
      this.alias = null;
    }

    /**
     * The alias, when set, is the name buildObjects matches against setters.
     */
    public String getColumnName() {
      return (alias == null ? column : alias);
    }

    /**
     * For example table DEVICE, column NAME and alias N give "DEVICE.NAME AS N"; a null table
     * leaves the column unqualified.
     */
    public String getColumnString() {
      if (table != null)
        return table + "." + column + (alias != null ? " AS " + alias : "");
      return column + (alias != null ? " AS " + alias : "");
    }
  }

  /**
   * One FROM entry: a schema table name or sub query text, with an optional alias.
   */
  private static class Table {
    String table;
    String alias = null;
    boolean isQuery = false;

    public Table(String table, String alias, boolean isQuery) {
      this.table = table;
      this.alias = alias;
      this.isQuery = isQuery;
    }

    public Table(String table, String alias) {
      this.table = table;
      this.alias = alias;
      this.isQuery = false;
    }

    public Table(String table) {
      this.table = table;
      this.alias = null;
      this.isQuery = false;
    }

    public String getTableName() {
      return (alias == null ? table : alias);
    }

    /**
     * Sub query text is emitted as is, followed by its alias.
     */
    public String getTableString() {
      if (isQuery)
        return table + (alias != null ? " " + alias : "");

      // Schema tables are prefixed with schema, e.g. table T with alias T gives schema + ".T T".
      return schema + "." + table + (alias != null ? " " + alias : "");
    }
  }

  /**
   * One ORDER BY entry; the name is emitted as a double-quoted identifier.
   */
  private static class Order {
    String column;
    boolean isAsc = true;

    public Order(String column, boolean isAsc) {
      this.column = column;
      this.isAsc = isAsc;
    }

    public Order(String column) {
      this.column = column;
      this.isAsc = true;
    }

    public String getOrderBy() {
      // Descending adds " DESC"; ascending relies on the SQL default, e.g. NAME descending gives
      // "\"NAME\" DESC".
      return "\"" + escapeColumnName(column) + "\"" + (isAsc ? "" : " DESC");
    }

    /**
     * Doubles each embedded double quote so the name stays one quoted identifier, e.g. a"b becomes
     * a""b.
     */
    public String escapeColumnName(String orderBy) {
      StringBuffer buf = new StringBuffer();
      for (int idx = 0; idx < orderBy.length(); idx++) {
        Character c = orderBy.charAt(idx);
        if (c == '"') {
          buf.append("\"\"");
        } else
          buf.append(c);
      }
      return buf.toString();
    }
  }
}
