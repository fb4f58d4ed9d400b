package com.cisco.common.persistence.query;

import com.cisco.common.util.PartitionMask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The QueryCriteria class provides a means to specify expressions for
 * obtaining one or more objects from the database, together with result type,
 * ordering, paging and partition restrictions.
 */
public class QueryCriteria implements Serializable
{
   private static final long serialVersionUID = 8817021466000976011L;

   /**
    * Marks first result and max results as unset; both fields start at this value, so paging
    * applies only once a setter changes it.
    */
   public static final int NO_INDEX = -1; 

   /**
    * The class of the object to query against
    */
   private Class _queryClass;

   /**
    * Defines the row and column aggregation to apply to results
    */
   private QueryResultType _resultType;

   /**
    * Defines the where expression to apply during a query
    */
   private Expression _expression;

   /**
    * Sort field list in order specified
    */
   private List _orderBy;

   /**
    * First row to return
    */
   private int _firstResult = NO_INDEX;

   /**
    * Maximum number of rows to return
    */
   private int _maxResults = NO_INDEX;

   /**
    * Optional mask to force the query to a partition.
    */
   private PartitionMask _partitionMask = null;

   /**
    * Create default query with no class, result type or where clause
    */
   public QueryCriteria()
   {
      // Result type, expression, order list and partition mask also stay null until set.
      _queryClass = null;
   }

   /**
    * Create a criteria to locate objects of the specified query class
    * 
    * @param queryClass
    *           The query class
    */
   public QueryCriteria(Class queryClass)
   {
      _queryClass = queryClass;
   }

   /**
    * Create a copy of the specified query criteria
    * 
    * @param criteria
    *           the query criteria to copy
    */
   public QueryCriteria(QueryCriteria criteria)
   {
      _queryClass = criteria.getQueryClass();
      _resultType = criteria.getResultType();
      _expression = criteria.getExpression();

      // The order list is copied, so a later addOrder on either criteria leaves the other
      // unchanged; expression, result type and partition mask refer to the same objects in both.
      if (null != criteria.getOrderBy())
      {
         _orderBy = new ArrayList();
         _orderBy.addAll(criteria.getOrderBy());
      }

      _firstResult = criteria.getFirstResult();
      _maxResults = criteria.getMaxResults();
      
      _partitionMask = criteria.getPartitionMask();
   }

   /**
    * Return the query class (class of object to return)
    * 
    * @return the query class
    */
   public Class getQueryClass()
   {
      return _queryClass;
   }

   /**
    * Return the query result type specified (how to return results)
    * 
    * @return The expected result type
    */
   public QueryResultType getResultType()
   {
      return _resultType;
   }

   /**
    * Return the expression defined for this query.
    * 
    * @return The expression
    */
   public Expression getExpression()
   {
      return _expression;
   }

   /**
    * Get the order by list.
    * 
    * @return the order by list
    */
   public List getOrderBy()
   {
      // Returns the live list, not a copy, or null if no order was added or after removeOrder.
      return _orderBy;
   }

   /**
    * Set the expected result type.
    * 
    * @param resultType
    *           The expected result type
    * @return The query criteria
    */
   public QueryCriteria setResultType(QueryResultType resultType)
   {
      _resultType = resultType;
      // Setters return this so calls can be chained.
      return this;
   }

   /**
    * Set the expression to use for this query.
    * 
    * @param expression
    *           The query expression
    * @return The query criteria
    */
   public QueryCriteria setExpression(Expression expression)
   {
      _expression = expression;
      return this;
   }

   /**
    * Specify a field order.
    * 
    * @param ascending
    *           True if value must be ascending
    * @param field
    *           The field name
    * @return The query criteria
    */
   public QueryCriteria addOrder(boolean ascending, String field)
   {
      // Created only on the first add, so a criteria with no ordering keeps a null list.
      if (_orderBy == null)
         _orderBy = new ArrayList();

      // Entries keep the order in which fields were added.
      _orderBy.add(new OrderBy(ascending, field));

      return this;
   }

   /**
    * Add an ascending sort for the specified field
    * 
    * @param field
    *           The field name
    * @return The query criteria
    */
   public QueryCriteria addAscending(String field)
   {
      return addOrder(true, field);
   }

   /**
    * Add a descending sort for the specified field
    * 
    * @param field
    *           The field name
    * @return The query criteria
    */
   public QueryCriteria addDescending(String field)
   {
      return addOrder(false, field);
   }

   /**
    * Remove all order-by sorts
    */
   public void removeOrder()
   {
      // Drops the list rather than clearing it, so getOrderBy returns null afterward, as for a new
      // criteria.
      _orderBy = null;
   }

   /**
    * Get the first result row to return.
    * 
    * @return the first row
    */
   public int getFirstResult()
   {
      return _firstResult;
   }

   /**
    * Set the first row to return
    * 
    * @param firstResult
    *           The first result row
    * @return The query criteria
    */
   public QueryCriteria setFirstResult(int firstResult)
   {
      // No range check is made; passing NO_INDEX restores the unset state.
      _firstResult = firstResult;
      return this;
   }

   /**
    * Get the maximum number of rows to return
    * 
    * @return the maximum number of rows to return
    */
   public int getMaxResults()
   {
      return _maxResults;
   }

   /**
    * Set the maximum number of result rows to return.
    * 
    * @param maxResults
    *           The maximum number of rows to return
    * @return The query criteria
    */
   public QueryCriteria setMaxResults(int maxResults)
   {
      _maxResults = maxResults;
      return this;
   }

   /**
    * Specify mask if query is to only be done for specific partition(s) of a partitioned table. 
    * @param mask the mask
    * @return the query criteria
    */
   public QueryCriteria setPartitionMask(PartitionMask mask)
   {
      // Null, the default, removes the partition restriction.
      _partitionMask = mask;
      return this;
   }

   /**
    * Get mask if query is to only be done for specific partition(s) of a partitioned table. 
    * @return the mask
    */
   public PartitionMask getPartitionMask()
   {
      return _partitionMask;
   }
}
