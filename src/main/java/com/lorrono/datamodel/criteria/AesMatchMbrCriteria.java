/*
 * Holds one criterion made of a matchClass and a matchMbr string, an int operator code, and a
 * value together with a string naming its class. matchValue is typed Object, so nothing here ties
 * it to valueClass; callers must keep the two consistent.
 */
package com.lorrono.datamodel.criteria;


public class AesMatchMbrCriteria extends com.lorrono.datamodel.cmn.AesCriteria {

  private String matchClass;

  public String getMatchClass() {
    return matchClass;
  }

  public void setMatchClass(String matchClass) {
    this.matchClass = matchClass;
  }

  private String matchMbr;

  public String getMatchMbr() {
    return matchMbr;
  }

  public void setMatchMbr(String matchMbr) {
    this.matchMbr = matchMbr;
  }

  private Object matchValue;

  public Object getMatchValue() {
    return matchValue;
  }

  public void setMatchValue(Object matchValue) {
    this.matchValue = matchValue;
  }

  private int operator;

  public int getOperator() {
    return operator;
  }

  public void setOperator(int operator) {
    this.operator = operator;
  }

  private String valueClass;

  public String getValueClass() {
    return valueClass;
  }

  public void setValueClass(String valueClass) {
    this.valueClass = valueClass;
  }
}
