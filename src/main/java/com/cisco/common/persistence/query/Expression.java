package com.cisco.common.persistence.query;

import java.io.Serializable;

/**
 * The Expression class is the base of every where expression of a
 * QueryCriteria. Expressions are built through the static methods of Exprs
 * and combined with and/or; the persistence layer reads them back by class.
 */
public abstract class Expression implements Serializable
{
   private static final long serialVersionUID = -3407207771431244570L;

   /**
    * Get the property (field) name the expression restricts, possibly an
    * association path such as "lazySchedule.startTime".
    * 
    * @return the property name, or null if the expression names none
    */
   public String getPropertyName()
   {
      return null;
   }

   /**
    * Combine this expression with another, both of which must hold.
    * 
    * @param expr the other expression
    * @return the conjunction of both expressions
    */
   public BinaryLogic and(Expression expr)
   {
      return new Exprs.And(this, expr);
   }

   /**
    * Combine this expression with another, either of which must hold.
    * 
    * @param expr the other expression
    * @return the disjunction of both expressions
    */
   public BinaryLogic or(Expression expr)
   {
      return new Exprs.Or(this, expr);
   }
}
