package com.cisco.rfeng.mxarray;

import java.io.Serializable;

/**
 * A MATLAB-style array handed to and from the RF engine: an M x N shape and its elements stored
 * column by column (element (i, j) is at i + j * M). Subclasses hold the elements; the methods
 * that do not apply to a subclass's element type answer null.
 */
public abstract class MxArray implements Serializable {

  protected int rows;
  protected int cols;

  protected MxArray(int rows, int cols) {
    this.rows = rows;
    this.cols = cols;
  }

  public int[] mxGetDimensions() {
    return new int[] {rows, cols};
  }

  /**
   * Transposes an array whose elements were handed row by row: the M x N shape becomes N x M and
   * the elements keep their order, which holds the transpose column by column.
   */
  public void mxTranspose() {
    int m = rows;
    rows = cols;
    cols = m;
  }

  public int mxGetLinearSize() {
    return rows * cols;
  }

  /** The elements, column by column, as an array of the element type. */
  public abstract Object mxGetData();

  public double[] mxGetPr() {
    return null;
  }

  public void mxSetPr(double[] pr) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " holds no doubles");
  }

  public double mxGetDoubleScalar() {
    double[] pr = mxGetPr();
    return pr == null || pr.length == 0 ? Double.NaN : pr[0];
  }

  public MxArray mxGetField(int index, String field) {
    return null;
  }

  public void mxSetField(int index, String field, MxArray value) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no fields");
  }

  public MxArray mxGetCell(int index) {
    return null;
  }

  public void mxSetCell(int index, MxArray value) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no cells");
  }
}
