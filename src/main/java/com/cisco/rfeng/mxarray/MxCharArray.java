package com.cisco.rfeng.mxarray;

/** A 1 x N character row: a string. */
public class MxCharArray extends MxArray {

  private final char[] chars;

  public MxCharArray(String value) {
    super(1, value.length());
    this.chars = value.toCharArray();
  }

  public Object mxGetData() {
    return chars;
  }

  public String toString() {
    return new String(chars);
  }
}
