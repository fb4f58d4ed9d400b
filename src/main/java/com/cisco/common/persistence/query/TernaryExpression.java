package com.cisco.common.persistence.query;

/**
 * An expression comparing a field with two values, such as "field between
 * value1 and value2".
 */
public abstract class TernaryExpression extends UnaryExpression
{
   private static final long serialVersionUID = 2633560937493358212L;

   private Object _value1;

   private Object _value2;

   protected TernaryExpression(String field, Object value1, Object value2)
   {
      super(field);
      _value1 = value1;
      _value2 = value2;
   }

   public Object getValue1()
   {
      return _value1;
   }

   public Object getValue2()
   {
      return _value2;
   }
}
