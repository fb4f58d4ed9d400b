package com.cisco.rfeng.mxarray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An M x N array of structs sharing one list of field names. Only fields named at construction can
 * be set; unset fields are null.
 */
public class MxStructArray extends MxArray {

  private final List<String> fieldNames;
  private final Map<String, MxArray>[] elements;

  public MxStructArray(int rows, int cols, String[] fieldNames) {
    super(rows, cols);
    this.fieldNames = Arrays.asList(fieldNames.clone());
    this.elements = new Map[rows * cols];
    for (int i = 0; i < elements.length; i++) {
      elements[i] = new HashMap<String, MxArray>();
    }
  }

  /** Joins 1 x 1 structs of the same fields into an N x 1 struct array. */
  public MxStructArray(MxStructArray[] parts) {
    this(parts.length, 1, parts.length == 0 ? new String[0] : parts[0].getFieldNames());
    for (int i = 0; i < parts.length; i++) {
      elements[i].putAll(parts[i].elements[0]);
    }
  }

  public String[] getFieldNames() {
    return fieldNames.toArray(new String[fieldNames.size()]);
  }

  public Object mxGetData() {
    return elements;
  }

  public MxArray mxGetField(int index, String field) {
    return elements[index].get(field);
  }

  public void mxSetField(int index, String field, MxArray value) {
    if (!fieldNames.contains(field)) {
      throw new IllegalArgumentException("no field " + field + " in " + fieldNames);
    }
    elements[index].put(field, value);
  }
}
