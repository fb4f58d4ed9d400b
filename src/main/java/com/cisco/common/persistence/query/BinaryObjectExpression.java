package com.cisco.common.persistence.query;

/**
 * An expression whose value is an object describing several fields at once,
 * such as a map of field names to values that must all be equal. Its property
 * name, if any, is the association path the fields belong to.
 */
public abstract class BinaryObjectExpression extends Expression
{
   private static final long serialVersionUID = 1385806271618342914L;

   private String _path;

   private Object _value;

   protected BinaryObjectExpression(String path, Object value)
   {
      _path = path;
      _value = value;
   }

   public Object getValue()
   {
      return _value;
   }

   public String getPropertyName()
   {
      return _path;
   }
}
