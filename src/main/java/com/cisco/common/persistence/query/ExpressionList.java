package com.cisco.common.persistence.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A logic operator on any number of target expressions, built by adding the
 * targets one by one (Exprs.andList, Exprs.orList).
 */
public abstract class ExpressionList extends Expression
{
   private static final long serialVersionUID = 1702208395432853590L;

   private List _list = new ArrayList();

   /**
    * Add a target expression.
    * 
    * @param expr the expression to add
    * @return this list
    */
   public ExpressionList add(Expression expr)
   {
      _list.add(expr);
      return this;
   }

   /**
    * @return an iterator over the target expressions, in the order added
    */
   public Iterator iterator()
   {
      return _list.iterator();
   }

   /**
    * @return the number of target expressions
    */
   public int size()
   {
      return _list.size();
   }
}
