package com.cisco.common.persistence.transaction;

/**
 * The TransactionException class reports a failure of a UserTransaction
 * operation, either with its own message or wrapping the persistence layer's
 * exception.
 */
public class TransactionException extends Exception
{
   private static final long serialVersionUID = -2740573337356216446L;

   public TransactionException(String message)
   {
      super(message);
   }

   public TransactionException(Throwable cause)
   {
      super(cause);
   }
}
