package com.cisco.common.persistence.query;

/**
 * One result column: a property value, a property grouped on, or the row
 * count.
 */
public class ColumnQueryResult extends QueryResultType
{
   private static final long serialVersionUID = -4766318640826960417L;

   private String _propertyName;

   private boolean _grouped;

   private boolean _rowCount;

   private String _aggregate;

   protected ColumnQueryResult(String propertyName, boolean grouped, boolean rowCount)
   {
      _propertyName = propertyName;
      _grouped = grouped;
      _rowCount = rowCount;
   }

   /**
    * @return the property name, or null for the row count
    */
   public String getPropertyName()
   {
      return _propertyName;
   }

   /**
    * @return true if the results are grouped on this property
    */
   public boolean isGrouped()
   {
      return _grouped;
   }

   /**
    * @return true if this column is the count of rows
    */
   public boolean isRowCount()
   {
      return _rowCount;
   }

   /**
    * @return the aggregate taken over the property: "max", "min", "avg",
    *         "distinct", or null for the plain values
    */
   public String getAggregate()
   {
      return _aggregate;
   }

   public ColumnQueryResult max()
   {
      return aggregate("max");
   }

   public ColumnQueryResult min()
   {
      return aggregate("min");
   }

   public ColumnQueryResult avg()
   {
      return aggregate("avg");
   }

   public ColumnQueryResult distinct()
   {
      return aggregate("distinct");
   }

   private ColumnQueryResult aggregate(String aggregate)
   {
      _aggregate = aggregate;
      return this;
   }
}
