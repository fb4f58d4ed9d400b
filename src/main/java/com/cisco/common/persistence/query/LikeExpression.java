package com.cisco.common.persistence.query;

/**
 * A pattern match of a field against a value with the SQL wildcards % and _,
 * optionally ignoring case and with an optional escape character.
 */
public class LikeExpression extends BinaryExpression
{
   private static final long serialVersionUID = 6212383460947710338L;

   private Character _escapeChar;

   private boolean _ignoreCase;

   public LikeExpression(String field, Object value, Character escapeChar, boolean ignoreCase)
   {
      super(field, value);
      _escapeChar = escapeChar;
      _ignoreCase = ignoreCase;
   }

   /**
    * @return the escape character, or null for none
    */
   public Character getEscapeChar()
   {
      return _escapeChar;
   }

   /**
    * @return true if the match ignores case
    */
   public boolean getIgnoreCase()
   {
      return _ignoreCase;
   }
}
