/*
 * A byte-valued MxArray whose mxGetPr widens each element to a double, so callers that read
 * doubles can handle it like any other numeric array.
 */
package com.cisco.rfeng.mxarray;

/** A signed byte matrix (RSSI heat maps in dBm). */
public class MxInt8Array extends MxArray {

  private final byte[] data;

  public MxInt8Array(int rows, int cols, byte[] data) {
    super(rows, cols);
    if (data.length != rows * cols) {
      throw new IllegalArgumentException(rows + " x " + cols + " needs " + rows * cols
          + " elements, got " + data.length);
    }
    this.data = data;
  }

  public Object mxGetData() {
    return data;
  }

  public double[] mxGetPr() {
    // A new array is built on each call, so writing to it leaves the stored bytes unchanged.
    double[] pr = new double[data.length];
    for (int i = 0; i < data.length; i++) {
      pr[i] = data[i];
    }
    return pr;
  }
}
