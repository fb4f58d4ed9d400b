package com.cisco.rfeng.mxarray;

/** A real double matrix. */
public class MxDoubleArray extends MxArray {

  private double[] pr;

  /** A 1 x 1 scalar. */
  public MxDoubleArray(double value) {
    this(1, 1, new double[] {value});
  }

  /** An M x N matrix of zeros; complex matrices are not kept. */
  public MxDoubleArray(int rows, int cols, boolean complex) {
    this(rows, cols, new double[rows * cols]);
  }

  /** An M x N matrix holding the given elements, column by column. */
  public MxDoubleArray(int rows, int cols, double[] pr) {
    super(rows, cols);
    if (pr.length != rows * cols) {
      throw new IllegalArgumentException(rows + " x " + cols + " needs " + rows * cols
          + " elements, got " + pr.length);
    }
    this.pr = pr;
  }

  public double[] mxGetPr() {
    return pr;
  }

  public void mxSetPr(double[] pr) {
    if (pr.length != mxGetLinearSize()) {
      throw new IllegalArgumentException("expected " + mxGetLinearSize() + " elements");
    }
    this.pr = pr;
  }

  public Object mxGetData() {
    return pr;
  }

  public String toString() {
    return java.util.Arrays.toString(pr);
  }
}
