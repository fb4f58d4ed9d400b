package com.cisco.rfeng;

/** An RF engine input built on the Java side is malformed. */
public class RfEngException extends MatlabIfException {

  public RfEngException(String message) {
    super(message);
  }
}
