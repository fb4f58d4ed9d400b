/*
 * Holds one attribute comparison from a rule audit: the attribute name, the value the rule
 * expects, the value read from the device and an integer result code. Plain getters and setters
 * carry the four fields, and the string constants name them for access by attribute name.
 * propagatePartitionMask hands the new mask to the superclass, records it on this object and then
 * saves the object through the ObjectManager singleton, so calling it also persists the change.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class RuleAuditAttrDifferencesCG extends ManagedObject {

  public static final String CLASSNAME = "RuleAuditAttrDifferences";

  public Class<?> getEntityClass()
  {
    return RuleAuditAttrDifferences.class;
  }

  /** Field mappings */
  protected String attrName = null;
  /** For errors it will have the error message */
  public String getAttrName() {
    return attrName;
  }

  /** For errors it will have the error message */
  public void setAttrName(String attrName) {
    this.attrName = attrName;
  }
  protected String valueInRule = null;
  /** the rule or the value for which it is audited against, can be multi line so stored as string */
  public String getValueInRule() {
    return valueInRule;
  }

  /** the rule or the value for which it is audited against, can be multi line so stored as string */
  public void setValueInRule(String valueInRule) {
    this.valueInRule = valueInRule;
  }
  protected String valueInDevice = null;
  /** the config on the device, can be multi line so stored as string. */
  public String getValueInDevice() {
    return valueInDevice;
  }

  /** the config on the device, can be multi line so stored as string. */
  public void setValueInDevice(String valueInDevice) {
    this.valueInDevice = valueInDevice;
  }
  /**
   * Result codes are -1 for error, 0 for match and 1 for violation; setResult stores any int
   * without checking it against these.
   */
  public static final int ENUM_RESULT_ERROR = -1;
  public static final int ENUM_RESULT_MATCH = 0;
  public static final int ENUM_RESULT_VIOLATION = 1;
  /**
   * The count is 3 because there are three codes, but the codes run from -1 to 1, so it cannot
   * serve as an exclusive upper bound starting at zero.
   */
  public static final int ENUM_RESULT__COUNT = 3;
  /**
   * A new object reads as a match until setResult is called.
   */
  protected int result = ENUM_RESULT_MATCH;
  /** this will have the status, compliant, violation or error */
  public int getResult() {
    return result;
  }

  /** this will have the status, compliant, violation or error */
  public void setResult(int result) {
    this.result = result;
  }

  /** Attribute names */
  public final static String ATTR_NAME = "attrName";
  public final static String VALUE_IN_RULE = "valueInRule";
  public final static String VALUE_IN_DEVICE = "valueInDevice";
  public final static String RESULT = "result";

  public void propagatePartitionMask(PartitionMask newAffectedMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(newAffectedMask);
    setPartitionMask(newAffectedMask);

    // The save comes after both the superclass call and setPartitionMask, so the stored copy
    // carries the new mask.
    RuleAuditAttrDifferencesCG o=(RuleAuditAttrDifferencesCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // For an object id of 42 this yields "RuleAuditAttrDifferences 42".
    sb.append(CLASSNAME).append(" ").append(getObjectId());

    return sb.toString();
  }
}
