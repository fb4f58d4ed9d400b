package com.cisco.common.persistence.query;

import java.util.Collection;

/**
 * An expression comparing a field with a collection of values, such as
 * "field in (values)".
 */
public abstract class NaryExpression extends UnaryExpression
{
   private static final long serialVersionUID = -5546916880364962297L;

   private Collection _values;

   protected NaryExpression(String field, Collection values)
   {
      super(field);
      _values = values;
   }

   public Collection getValues()
   {
      return _values;
   }
}
