package com.cisco.server.location;

/**
 * A database transaction of a location synchronisation failed (e.g. it timed out waiting for a
 * lock); the solvers turn it into a SynchronizationTimeoutException.
 */
public class LocationTransactionException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public LocationTransactionException(String message) {
    super(message);
  }

  public LocationTransactionException(String message, Throwable cause) {
    super(message, cause);
  }
}
