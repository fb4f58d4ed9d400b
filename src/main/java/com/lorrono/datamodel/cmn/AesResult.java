package com.lorrono.datamodel.cmn;

/**
 * Outcome of one call to the location server: success flag, message and an optional argument
 * (e.g. the object as stored by the server).
 */
public class AesResult extends AesObject {

  public static final AesResult OK = new AesResult(true, "OK");
  public static final AesResult FAIL = new AesResult(false, "FAIL");

  private boolean result;
  private String message;
  private Object resultArg;

  public AesResult() {
  }

  public AesResult(boolean result, String message) {
    this.result = result;
    this.message = message;
  }

  public AesResult(boolean result, String message, Object resultArg) {
    this(result, message);
    this.resultArg = resultArg;
  }

  public boolean getResult() {
    return result;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public Object getResultArg() {
    return resultArg;
  }

  public void setResultArg(Object resultArg) {
    this.resultArg = resultArg;
  }

  public String toString() {
    return "AesResult[" + result + ", " + message + "]";
  }
}
