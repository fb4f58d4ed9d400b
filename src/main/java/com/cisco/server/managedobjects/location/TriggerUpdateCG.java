/*
 * Holds the stored state of an update trigger as an abstract managed object, whose concrete entity
 * class is TriggerUpdate. It has the same operator, trigger type and trigger class codes as the
 * movement trigger, but no fire-on or reference fields, and its distance defaults to 30.
 * propagatePartitionMask first runs the superclass step, then sets the mask here and saves this
 * object through ObjectManager. getObjectName and toXml turn the id and fields into text.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TriggerIf;
import org.apache.commons.lang.StringEscapeUtils;

public abstract class TriggerUpdateCG extends ManagedObject implements TriggerIf {
  public static final String CLASSNAME = "TriggerUpdate";
  public static final String XML_CLASSNAME = "AesTriggerUpdate";
  
  public static final String DEFAULT_PARAM = "00:00:00:00:00:00";
  public static final int DEFAULT_OPERATOR = 0;
  /**
   * Operator codes are 0..1 and trigger type codes 0..3, each with a __COUNT equal to its number
   * of codes. The int setters store any value without checking it against these ranges.
   */
  public static final int ENUM_OPERATOR_EQUAL = 0;
  public static final int ENUM_OPERATOR_LIKE = 1;
  public static final int ENUM_OPERATOR__COUNT = 2;
  public static final int DEFAULT_TRIGGER_TYPE = 0;
  public static final int ENUM_TRIGGER_TYPE_MAC_ADDRESS = 0;
  public static final int ENUM_TRIGGER_TYPE_ASSET_NAME = 1;
  public static final int ENUM_TRIGGER_TYPE_ASSET_GROUP = 2;
  public static final int ENUM_TRIGGER_TYPE_ASSET_CATEGORY = 3;
  public static final int ENUM_TRIGGER_TYPE__COUNT = 4;
  public static final int DEFAULT_TRIGGER_CLASS = 0;
  /**
   * Trigger class codes run 0..5; the default 0 (ANY) is also the start value of the int field.
   */
  public static final int ENUM_TRIGGER_CLASS_ANY = 0;
  public static final int ENUM_TRIGGER_CLASS_MOBILE_STATION = 1;
  public static final int ENUM_TRIGGER_CLASS_TAG = 2;
  public static final int ENUM_TRIGGER_CLASS_ROGUE_AP = 3;
  public static final int ENUM_TRIGGER_CLASS_ROGUE_CLIENT = 4;
  public static final int ENUM_TRIGGER_CLASS_INTERFERER = 5;
  public static final int ENUM_TRIGGER_CLASS__COUNT = 6;
  /**
   * Equals the start value given to distance below, so a new object starts at 30.
   */
  public static final float DEFAULT_DISTANCE = 30.000000F;
  
  /**
   * Returns the concrete subclass, so entity handling works with TriggerUpdate rather than this
   * abstract class.
   */
  public Class<?> getEntityClass() {
    return TriggerUpdate.class;
  }
  
  protected long trackId;
  public long getTrackId()
  {
    return trackId;
  }
  public void setTrackId(long trackId)
  {
    this.trackId = trackId;
  }

  protected long parentTriggerId;
  public long getParentTriggerId()
  {
    return parentTriggerId;
  }
  public void setParentTriggerId(long parentTriggerId)
  {
    this.parentTriggerId = parentTriggerId;
  }

  /**
   * Starts equal to DEFAULT_PARAM; the int fields start at 0, which matches their DEFAULT_
   * constants.
   */
  protected String param = "00:00:00:00:00:00";
  public String getParam()
  {
    return param;
  }
  public void setParam(String param)
  {
    this.param = param;
  }

  protected int operator;
  public int getOperator()
  {
    return operator;
  }
  public void setOperator(int operator)
  {
    this.operator = operator;
  }

  protected int triggerType;
  public int getTriggerType()
  {
    return triggerType;
  }
  public void setTriggerType(int triggerType)
  {
    this.triggerType = triggerType;
  }

  protected int triggerClass;
  public int getTriggerClass()
  {
    return triggerClass;
  }
  public void setTriggerClass(int triggerClass)
  {
    this.triggerClass = triggerClass;
  }

  protected boolean subTrigger;
  public boolean getSubTrigger()
  {
    return subTrigger;
  }
  public void setSubTrigger(boolean subTrigger)
  {
    this.subTrigger = subTrigger;
  }

  protected boolean andTerm;
  public boolean getAndTerm()
  {
    return andTerm;
  }
  public void setAndTerm(boolean andTerm)
  {
    this.andTerm = andTerm;
  }

  protected float distance = 30.0F;
  public float getDistance()
  {
    return distance;
  }
  public void setDistance(float distance)
  {
    this.distance = distance;
  }

  protected long modifiedOn;
  public long getModifiedOn()
  {
    return modifiedOn;
  }
  public void setModifiedOn(long modifiedOn)
  {
    this.modifiedOn = modifiedOn;
  }

  /**
   * The mask is set on this object after the superclass step and before saving, so the saved state
   * includes it. Exceptions from any of the three steps reach the caller.
   */
  public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    TriggerUpdateCG triggerUpdateCG = (TriggerUpdateCG) ObjectManager.getInstance().saveObject(this);
  }
  
  public String getObjectName() {
    // An object with id 7 gets the name "TriggerUpdate 7".
    StringBuilder stringBuilder = new StringBuilder("TriggerUpdate ");
    stringBuilder.append(getObjectId());
    return stringBuilder.toString();
  }

  public String toXml() {
    // Writes every field except trackId, parentTriggerId and modifiedOn. With defaults it ends
    // with andTerm="false" distance="30.0"></AesTriggerUpdate>.
    StringBuffer buf = new StringBuffer();
    buf.append("<AesTriggerUpdate ");
    // escapeXml turns &, <, > and " in param into entities, so the attribute quoting stays intact.
    buf.append("param=\"" + StringEscapeUtils.escapeXml(param) + "\" ");
    buf.append("operator=\"" + operator + "\" ");
    buf.append("triggerType=\"" + triggerType + "\" ");
    buf.append("triggerClass=\"" + triggerClass + "\" ");
    buf.append("subTrigger=\"" + subTrigger + "\" ");
    buf.append("andTerm=\"" + andTerm + "\" ");
    // The float is written with Java string conversion, so the default 30.0F appears as "30.0".
    buf.append("distance=\"" + distance + "\">");
    buf.append("</AesTriggerUpdate>");
    return buf.toString();
  }
  


  /**
   * One constant for each of the 10 fields, each holding that field's exact name.
   */
  public static final String TRACK_ID = "trackId";
  public static final String PARENT_TRIGGER_ID = "parentTriggerId";
  public static final String PARAM = "param";
  public static final String OPERATOR = "operator";
  public static final String TRIGGER_TYPE = "triggerType";
  public static final String TRIGGER_CLASS = "triggerClass";
  public static final String SUB_TRIGGER = "subTrigger";
  public static final String AND_TERM = "andTerm";
  public static final String DISTANCE = "distance";
  public static final String MODIFIED_ON = "modifiedOn";
}
