package com.cisco.common.persistence.query;

import java.io.Serializable;

/**
 * Encapsulates a field and sort order used to order query results.
 */
public class OrderBy implements Serializable
{
   private static final long serialVersionUID = -1106711066322423372L;

   private boolean _bAscending;

   private String _field;

   /**
    * Protected, so criteria are built through QueryCriteria.addOrder and its helpers; the field
    * name is stored unchecked.
    */
   protected OrderBy(boolean ascending, String field)
   {
      _bAscending = ascending;
      _field = field;
   }

   public boolean isAscending()
   {
      return _bAscending;
   }

   public String getField()
   {
      return _field;
   }
}
