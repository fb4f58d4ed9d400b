/*
 * A trigger condition that can form a tree. Besides its own class, type, operator and parameter,
 * it holds lists of other triggers that and() and or() append to. Subclasses add the fields of
 * each kind, such as absence, battery life or movement. Nothing here evaluates the tree.
 */
package com.lorrono.datamodel.track;

import java.util.ArrayList;
import java.util.List;

public class AesTrigger extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * andTerm and subTrigger are plain flags set by callers. and() and or() do not change them.
   */
  private boolean andTerm;

  public boolean getAndTerm() {
    return andTerm;
  }

  public void setAndTerm(boolean andTerm) {
    this.andTerm = andTerm;
  }

  /**
   * Both term lists start empty, so and() and or() can append to a new trigger at once.
   */
  private ArrayList andTermList = new ArrayList();

  public ArrayList getAndTermList() {
    return andTermList;
  }

  public void setAndTermList(List andTermList) {
    // Copies into a new ArrayList. Passing null leaves the field null, and a later and() call then
    // throws NullPointerException; the same holds for setOrTermList and or().
    this.andTermList = andTermList == null ? null : new ArrayList(andTermList);
  }

  private int operator;

  public int getOperator() {
    return operator;
  }

  public void setOperator(int operator) {
    this.operator = operator;
  }

  private ArrayList orTermList = new ArrayList();

  public ArrayList getOrTermList() {
    return orTermList;
  }

  public void setOrTermList(List orTermList) {
    this.orTermList = orTermList == null ? null : new ArrayList(orTermList);
  }

  private String param;

  public String getParam() {
    return param;
  }

  public void setParam(String param) {
    this.param = param;
  }

  private boolean subTrigger;

  public boolean getSubTrigger() {
    return subTrigger;
  }

  public void setSubTrigger(boolean subTrigger) {
    this.subTrigger = subTrigger;
  }

  private int triggerClass;

  public int getTriggerClass() {
    return triggerClass;
  }

  public void setTriggerClass(int triggerClass) {
    this.triggerClass = triggerClass;
  }

  private int triggerType;

  public int getTriggerType() {
    return triggerType;
  }

  public void setTriggerType(int triggerType) {
    this.triggerType = triggerType;
  }

  // ---- members

  public void and(AesTrigger trigger) {
    // Appends the trigger as given, including null or this trigger itself. Duplicates are kept.
    andTermList.add(trigger);
  }

  public void or(AesTrigger trigger) {
    orTermList.add(trigger);
  }
}
