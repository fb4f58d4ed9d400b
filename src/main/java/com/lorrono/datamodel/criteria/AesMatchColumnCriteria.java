/*
 * Holds two table-and-field name pairs as a criteria object: tableName1 goes with fieldName1, and
 * tableName2 goes with fieldName2. All four are plain strings, kept without any check and null
 * until set.
 */
package com.lorrono.datamodel.criteria;


public class AesMatchColumnCriteria extends com.lorrono.datamodel.cmn.AesCriteria {

  private String fieldName1;

  public String getFieldName1() {
    return fieldName1;
  }

  public void setFieldName1(String fieldName1) {
    this.fieldName1 = fieldName1;
  }

  private String fieldName2;

  public String getFieldName2() {
    return fieldName2;
  }

  public void setFieldName2(String fieldName2) {
    this.fieldName2 = fieldName2;
  }

  private String tableName1;

  public String getTableName1() {
    return tableName1;
  }

  public void setTableName1(String tableName1) {
    this.tableName1 = tableName1;
  }

  private String tableName2;

  public String getTableName2() {
    return tableName2;
  }

  public void setTableName2(String tableName2) {
    this.tableName2 = tableName2;
  }
}
