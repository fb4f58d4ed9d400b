package com.cisco.common.persistence.query;

/**
 * An expression on a single field with no value, such as "field is null".
 */
public abstract class UnaryExpression extends Expression
{
   private static final long serialVersionUID = 4223013386383233466L;

   private String _field;

   protected UnaryExpression(String field)
   {
      _field = field;
   }

   /**
    * Get the field name.
    * 
    * @return the field name
    */
   public String getField()
   {
      return _field;
   }

   public String getPropertyName()
   {
      return _field;
   }
}
