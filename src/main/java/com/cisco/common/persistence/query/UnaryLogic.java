package com.cisco.common.persistence.query;

/**
 * A logic operator on one target expression, such as "not".
 */
public abstract class UnaryLogic extends Expression
{
   private static final long serialVersionUID = 4870829744406574937L;

   private Expression _target;

   protected UnaryLogic(Expression target)
   {
      _target = target;
   }

   public Expression getTarget()
   {
      return _target;
   }
}
