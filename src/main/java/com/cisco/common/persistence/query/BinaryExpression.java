package com.cisco.common.persistence.query;

/**
 * An expression comparing a field with one value, such as "field = value".
 */
public abstract class BinaryExpression extends UnaryExpression
{
   private static final long serialVersionUID = -2014964702981262651L;

   private Object _value;

   protected BinaryExpression(String field, Object value)
   {
      super(field);
      _value = value;
   }

   /**
    * Get the value the field is compared with.
    * 
    * @return the value
    */
   public Object getValue()
   {
      return _value;
   }
}
