package com.cisco.common.persistence.query;

/**
 * An expression on an identifier of the queried object itself (its object id
 * or parent id) rather than on a named field.
 */
public abstract class BinaryRootExpression extends Expression
{
   private static final long serialVersionUID = -6590941371935010525L;

   private Object _value;

   protected BinaryRootExpression(Object value)
   {
      _value = value;
   }

   public Object getValue()
   {
      return _value;
   }
}
