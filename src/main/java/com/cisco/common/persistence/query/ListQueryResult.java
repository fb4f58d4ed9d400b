package com.cisco.common.persistence.query;

/**
 * A list of result columns; each result row is an Object[] holding the
 * columns in the order given.
 */
public class ListQueryResult extends QueryResultType
{
   private static final long serialVersionUID = 1846290744716862215L;

   private ColumnQueryResult[] _columns;

   protected ListQueryResult(ColumnQueryResult[] columns)
   {
      _columns = columns;
   }

   public ColumnQueryResult[] getColumns()
   {
      return _columns;
   }
}
