/*
 * Holds twenty integer data-rate settings for one device and saves them when a partition mask is
 * propagated. The fields fall into three runs: four with no suffix for 1, 2, 5AndHalf and 11;
 * eight with no suffix for 6 to 54; and eight with an A suffix that repeat 6 to 54. Each field has
 * a matching getter, setter and name constant. All fields start at 0, and nothing checks their
 * range on write.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForDataRateCG extends DeviceObject
{
  public static final String CLASSNAME = "VoWLANDeviceForDataRate";

  /**
   * The first four fields cover the rates 1, 2, 5AndHalf and 11 and have no A-suffixed
   * counterparts.
   */
  protected int dataRate1Mhz = 0;

  protected int dataRate2Mhz = 0;

  protected int dataRate5AndHalfMhz = 0;

  protected int dataRate11Mhz = 0;

  /**
   * The rates 6 through 54 appear twice: in this run with no suffix and in the later run ending in
   * A. They are separate fields, and setting one never changes the other.
   */
  protected int dataRate6Mhz = 0;

  protected int dataRate9Mhz = 0;

  protected int dataRate12Mhz = 0;

  protected int dataRate18Mhz = 0;

  protected int dataRate24Mhz = 0;

  protected int dataRate36Mhz = 0;

  protected int dataRate48Mhz = 0;

  protected int dataRate54Mhz = 0;

  /**
   * The A-suffixed run has the same eight rate steps as the run above, stored independently.
   */
  protected int dataRate6MhzA = 0;

  protected int dataRate9MhzA = 0;

  protected int dataRate12MhzA = 0;

  protected int dataRate18MhzA = 0;

  protected int dataRate24MhzA = 0;

  protected int dataRate36MhzA = 0;

  protected int dataRate48MhzA = 0;

  protected int dataRate54MhzA = 0;

  /**
   * Each constant's text equals its field's name exactly; for example, DATA_RATE5_AND_HALF_MHZ is
   * "dataRate5AndHalfMhz".
   */
  public static final String DATA_RATE1_MHZ = "dataRate1Mhz";

  public static final String DATA_RATE2_MHZ = "dataRate2Mhz";

  public static final String DATA_RATE5_AND_HALF_MHZ = "dataRate5AndHalfMhz";

  public static final String DATA_RATE11_MHZ = "dataRate11Mhz";

  public static final String DATA_RATE6_MHZ = "dataRate6Mhz";

  public static final String DATA_RATE9_MHZ = "dataRate9Mhz";

  public static final String DATA_RATE12_MHZ = "dataRate12Mhz";

  public static final String DATA_RATE18_MHZ = "dataRate18Mhz";

  public static final String DATA_RATE24_MHZ = "dataRate24Mhz";

  public static final String DATA_RATE36_MHZ = "dataRate36Mhz";

  public static final String DATA_RATE48_MHZ = "dataRate48Mhz";

  public static final String DATA_RATE54_MHZ = "dataRate54Mhz";

  /**
   * The A constants add A to the field name in the same way; for example, DATA_RATE6_MHZ_A is
   * "dataRate6MhzA".
   */
  public static final String DATA_RATE6_MHZ_A = "dataRate6MhzA";

  public static final String DATA_RATE9_MHZ_A = "dataRate9MhzA";

  public static final String DATA_RATE12_MHZ_A = "dataRate12MhzA";

  public static final String DATA_RATE18_MHZ_A = "dataRate18MhzA";

  public static final String DATA_RATE24_MHZ_A = "dataRate24MhzA";

  public static final String DATA_RATE36_MHZ_A = "dataRate36MhzA";

  public static final String DATA_RATE48_MHZ_A = "dataRate48MhzA";

  public static final String DATA_RATE54_MHZ_A = "dataRate54MhzA";

  /**
   * Returns the class named without the CG suffix rather than this abstract type.
   */
  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForDataRate.class;
  }

  public int getDataRate1Mhz()
  {
    return this.dataRate1Mhz;
  }

  /**
   * Every setter in this class stores its int as given, so zero, negative numbers and any other
   * value are all accepted.
   */
  public void setDataRate1Mhz(int dataRate)
  {
    this.dataRate1Mhz = dataRate;
  }

  public int getDataRate2Mhz()
  {
    return this.dataRate2Mhz;
  }

  public void setDataRate2Mhz(int dataRate)
  {
    this.dataRate2Mhz = dataRate;
  }

  public int getDataRate5AndHalfMhz()
  {
    return this.dataRate5AndHalfMhz;
  }

  public void setDataRate5AndHalfMhz(int dataRate)
  {
    this.dataRate5AndHalfMhz = dataRate;
  }

  public int getDataRate11Mhz()
  {
    return this.dataRate11Mhz;
  }

  public void setDataRate11Mhz(int dataRate)
  {
    this.dataRate11Mhz = dataRate;
  }

  /**
   * From here the getters and setters follow the same order as the fields, with 6 to 54 without
   * the suffix first.
   */
  public int getDataRate6Mhz()
  {
    return this.dataRate6Mhz;
  }

  public void setDataRate6Mhz(int dataRate)
  {
    this.dataRate6Mhz = dataRate;
  }

  public int getDataRate9Mhz()
  {
    return this.dataRate9Mhz;
  }

  public void setDataRate9Mhz(int dataRate)
  {
    this.dataRate9Mhz = dataRate;
  }

  public int getDataRate12Mhz()
  {
    return this.dataRate12Mhz;
  }

  public void setDataRate12Mhz(int dataRate)
  {
    this.dataRate12Mhz = dataRate;
  }

  public int getDataRate18Mhz()
  {
    return this.dataRate18Mhz;
  }

  public void setDataRate18Mhz(int dataRate)
  {
    this.dataRate18Mhz = dataRate;
  }

  public int getDataRate24Mhz()
  {
    return this.dataRate24Mhz;
  }

  public void setDataRate24Mhz(int dataRate)
  {
    this.dataRate24Mhz = dataRate;
  }

  public int getDataRate36Mhz()
  {
    return this.dataRate36Mhz;
  }

  public void setDataRate36Mhz(int dataRate)
  {
    this.dataRate36Mhz = dataRate;
  }

  public int getDataRate48Mhz()
  {
    return this.dataRate48Mhz;
  }

  public void setDataRate48Mhz(int dataRate)
  {
    this.dataRate48Mhz = dataRate;
  }

  public int getDataRate54Mhz()
  {
    return this.dataRate54Mhz;
  }

  public void setDataRate54Mhz(int dataRate)
  {
    this.dataRate54Mhz = dataRate;
  }

  /**
   * The A-suffixed accessors read and write only the A fields.
   */
  public int getDataRate6MhzA()
  {
    return this.dataRate6MhzA;
  }

  public void setDataRate6MhzA(int dataRate)
  {
    this.dataRate6MhzA = dataRate;
  }

  public int getDataRate9MhzA()
  {
    return this.dataRate9MhzA;
  }

  public void setDataRate9MhzA(int dataRate)
  {
    this.dataRate9MhzA = dataRate;
  }

  public int getDataRate12MhzA()
  {
    return this.dataRate12MhzA;
  }

  public void setDataRate12MhzA(int dataRate)
  {
    this.dataRate12MhzA = dataRate;
  }

  public int getDataRate18MhzA()
  {
    return this.dataRate18MhzA;
  }

  public void setDataRate18MhzA(int dataRate)
  {
    this.dataRate18MhzA = dataRate;
  }

  public int getDataRate24MhzA()
  {
    return this.dataRate24MhzA;
  }

  public void setDataRate24MhzA(int dataRate)
  {
    this.dataRate24MhzA = dataRate;
  }

  public int getDataRate36MhzA()
  {
    return this.dataRate36MhzA;
  }

  public void setDataRate36MhzA(int dataRate)
  {
    this.dataRate36MhzA = dataRate;
  }

  public int getDataRate48MhzA()
  {
    return this.dataRate48MhzA;
  }

  public void setDataRate48MhzA(int dataRate)
  {
    this.dataRate48MhzA = dataRate;
  }

  public int getDataRate54MhzA()
  {
    return this.dataRate54MhzA;
  }

  public void setDataRate54MhzA(int dataRate)
  {
    this.dataRate54MhzA = dataRate;
  }

  /**
   * Calls the superclass first, then stores the mask on this object and saves it, so all twenty
   * rate values are persisted with the new mask in a single save.
   */
  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // The saved result is cast back to this type, so a save that returns any other type raises
    // ClassCastException.
    VoWLANDeviceForDataRateCG obj =
      (VoWLANDeviceForDataRateCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForDataRate ");
    // Only the device IP goes into the name, giving "VoWLANDeviceForDataRate " followed by the
    // address.
    name.append(this.getDeviceIpAddress());
    return name.toString();
  }
}
