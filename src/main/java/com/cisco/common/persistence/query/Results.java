package com.cisco.common.persistence.query;

/**
 * The Results class builds the result types of a QueryCriteria.
 */
public class Results
{
   private Results()
   {
   }

   /**
    * Return the values of one property.
    * 
    * @param propertyName the property name
    * @return the result column
    */
   public static ColumnQueryResult property(String propertyName)
   {
      return new ColumnQueryResult(propertyName, false, false);
   }

   /**
    * Return the values of one property, grouping the results on it.
    * 
    * @param propertyName the property name
    * @return the result column
    */
   public static ColumnQueryResult groupedProperty(String propertyName)
   {
      return new ColumnQueryResult(propertyName, true, false);
   }

   /**
    * Return the number of rows.
    * 
    * @return the result column
    */
   public static ColumnQueryResult rowCount()
   {
      return new ColumnQueryResult(null, false, true);
   }

   /**
    * Return several columns per row, as an Object[] in the given order.
    * 
    * @param columns the result columns
    * @return the result type
    */
   public static QueryResultType list(ColumnQueryResult[] columns)
   {
      return new ListQueryResult(columns);
   }
}
