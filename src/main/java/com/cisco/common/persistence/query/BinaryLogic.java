package com.cisco.common.persistence.query;

/**
 * A logic operator on two target expressions, such as "and" or "or".
 */
public abstract class BinaryLogic extends Expression
{
   private static final long serialVersionUID = -7705498937286430442L;

   private Expression _target1;

   private Expression _target2;

   protected BinaryLogic(Expression target1, Expression target2)
   {
      _target1 = target1;
      _target2 = target2;
   }

   public Expression getTarget1()
   {
      return _target1;
   }

   public Expression getTarget2()
   {
      return _target2;
   }
}
