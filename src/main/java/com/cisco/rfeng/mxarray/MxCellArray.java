package com.cisco.rfeng.mxarray;

/** An M x N array of arrays of any type; unset cells are null. */
public class MxCellArray extends MxArray {

  private final MxArray[] cells;

  public MxCellArray(int rows, int cols) {
    super(rows, cols);
    this.cells = new MxArray[rows * cols];
  }

  public Object mxGetData() {
    return cells;
  }

  public MxArray mxGetCell(int index) {
    return cells[index];
  }

  public void mxSetCell(int index, MxArray value) {
    cells[index] = value;
  }
}
