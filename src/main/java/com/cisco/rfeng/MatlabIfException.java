package com.cisco.rfeng;

/**
 * An RF engine call failed. The context is a dump of the call (function name and inputs) that
 * MapService writes to a file under logs when it is present.
 */
public class MatlabIfException extends Exception {

  private final String contextStr;

  public MatlabIfException(String message) {
    this(message, null);
  }

  public MatlabIfException(String message, String contextStr) {
    super(message);
    this.contextStr = contextStr;
  }

  /** The message with the cause chain. */
  public String getMessageFull() {
    StringBuffer sb = new StringBuffer(String.valueOf(getMessage()));
    for (Throwable t = getCause(); t != null; t = t.getCause()) {
      sb.append(" <- ").append(t);
    }
    return sb.toString();
  }

  public String getContextStr() {
    return contextStr;
  }
}
