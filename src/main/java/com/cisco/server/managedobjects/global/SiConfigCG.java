/*
 * Holds one device's configuration for a radio band as a persisted device object. The settings are
 * enable flags, a polling interval, a merging-algorithm choice, a trap threshold and two 40-bit
 * masks. Each mask is kept as a 5-byte array and offered both raw and as a hex string converted by
 * BitsUtil. Partition-mask propagation runs the inherited step, then applies the mask to this
 * object and saves it through ObjectManager. The display name combines the device address with the
 * radio band.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are instantiated. getEntityClass reports SiConfig as the entity
 * type for these objects.
 */
public abstract class SiConfigCG extends DeviceObject {
    /**
     * The same text that getObjectName places at the start of every display name.
     */
    public static final String CLASSNAME="SiConfig";
  /**
   * Valid radioBand values start at 1. _COUNT gives how many values there are, not the largest
   * one, although both equal 2 here.
   */
  public static final int ENUM_RADIO_BAND_DOT11N_2_4 = 1;
  public static final int ENUM_RADIO_BAND_DOT11N_5 = 2;
  public static final int ENUM_RADIO_BAND__COUNT = 2;
  /**
   * Bit indexes 0 to 39 into the 5-byte interfererConfig array, one index per bit of 5 x 8 = 40.
   * For the two digits at the end of each name, the value is byte*8 + (7 - bit). For example,
   * UNKNOWN_1_3 is 8 + (7 - 3) = 12, and UNKNOWN_4_4 is 32 + 3 = 35.
   */
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_0_7 = 0;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_0_6 = 1;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_0_5 = 2;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_0_4 = 3;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_0_3 = 4;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_0_2 = 5;
  public static final int BITMASK_INTERFERER_CONFIG_BLUETOOTH_SCO_ACL = 6;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_0_0 = 7;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_1_7 = 8;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_1_6 = 9;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_1_5 = 10;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_1_4 = 11;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_1_3 = 12;
  public static final int BITMASK_INTERFERER_CONFIG_SPECTRUM_802_11_FH = 13;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_1_1 = 14;
  public static final int BITMASK_INTERFERER_CONFIG_MICROWAVE = 15;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_2_7 = 16;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_2_6 = 17;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_2_5 = 18;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_2_4 = 19;
  public static final int BITMASK_INTERFERER_CONFIG_JAMMER = 20;
  public static final int BITMASK_INTERFERER_CONFIG_GENERIC_TDD = 21;
  public static final int BITMASK_INTERFERER_CONFIG_BLUETOOTH_PAGING_INQUIRY = 22;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_2_0 = 23;
  public static final int BITMASK_INTERFERER_CONFIG_SPECTRUM_802_11_NON_STD_CHANNEL = 24;
  public static final int BITMASK_INTERFERER_CONFIG_SPECTRUM_802_11_SPEC_INVERTED = 25;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_3_5 = 26;
  public static final int BITMASK_INTERFERER_CONFIG_SPECTRUM_802_15_4 = 27;
  public static final int BITMASK_INTERFERER_CONFIG_VIDEO = 28;
  public static final int BITMASK_INTERFERER_CONFIG_GENERIC_DECT = 29;
  public static final int BITMASK_INTERFERER_CONFIG_GENERIC_WAVEFORM = 30;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_3_0 = 31;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_4_7 = 32;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_4_6 = 33;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_4_5 = 34;
  public static final int BITMASK_INTERFERER_CONFIG_UNKNOWN_4_4 = 35;
  public static final int BITMASK_INTERFERER_CONFIG_XBOX = 36;
  public static final int BITMASK_INTERFERER_CONFIG_MOTOROLA_CANOPY = 37;
  public static final int BITMASK_INTERFERER_CONFIG_RADAR = 38;
  public static final int BITMASK_INTERFERER_CONFIG_SPECTRUM_802_11_SUPERG = 39;
  /**
   * Valid pmacMergingAlgorithm values run from 1 to 3, and _COUNT is 3.
   */
  public static final int ENUM_PMAC_MERGING_ALGORITHM_CONSERVATIVE = 1;
  public static final int ENUM_PMAC_MERGING_ALGORITHM_NORMAL = 2;
  public static final int ENUM_PMAC_MERGING_ALGORITHM_AGGRESSIVE = 3;
  public static final int ENUM_PMAC_MERGING_ALGORITHM__COUNT = 3;
  /**
   * Inclusive bounds for aqiTrapThreashold. setAqiTrapThreashold stores its argument as given, so
   * any range check against these constants happens wherever they are used.
   */
  public static final long MIN_AQI_TRAP_THREASHOLD = 1;
  public static final long MAX_AQI_TRAP_THREASHOLD = 100;
  /**
   * Bit indexes for idrSecurityConfig. They follow the same byte*8 + (7 - bit) layout as the
   * interferer constants, and each shared suffix has the same index; for example, both MICROWAVE
   * constants are 15.
   */
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_0_7 = 0;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_0_6 = 1;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_0_5 = 2;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_0_4 = 3;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_0_3 = 4;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_0_2 = 5;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_BLUETOOTH_SCO_ACL = 6;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_0_0 = 7;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_1_7 = 8;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_1_6 = 9;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_1_5 = 10;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_1_4 = 11;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_1_3 = 12;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_SPECTRUM_802_11_FH = 13;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_1_1 = 14;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_MICROWAVE = 15;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_2_7 = 16;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_2_6 = 17;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_2_5 = 18;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_2_4 = 19;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_JAMMER = 20;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_GENERIC_TDD = 21;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_BLUETOOTH_PAGING_INQUIRY = 22;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_2_0 = 23;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_SPECTRUM_802_11_NON_STD_CHANNEL = 24;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_SPECTRUM_802_11_SPEC_INVERTED = 25;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_3_5 = 26;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_SPECTRUM_802_15_4 = 27;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_VIDEO = 28;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_GENERIC_DECT = 29;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_GENERIC_WAVEFORM = 30;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_3_0 = 31;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_4_7 = 32;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_4_6 = 33;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_4_5 = 34;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_UNKNOWN_4_4 = 35;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_XBOX = 36;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_MOTOROLA_CANOPY = 37;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_RADAR = 38;
  public static final int BITMASK_IDR_SECURITY_CONFIG_SECURITY_DEV_SPECTRUM_802_11_SUPERG = 39;

  /**
   * The default 0 matches none of the ENUM_RADIO_BAND values, so a new object has no valid band
   * until setRadioBand is called.
   */
  protected int radioBand = 0;
  protected boolean siEnable = false;
  /**
   * Starts as 5 zero bytes, which means no bits are set. The length matches the 40 bit indexes and
   * the byte count passed to the hex-string parser.
   */
  protected byte[] interfererConfig = new byte[5];;
  protected int pollingInterval = 0;
  /**
   * The default 0 falls outside the ENUM_PMAC_MERGING_ALGORITHM range of 1 to 3.
   */
  protected int pmacMergingAlgorithm = 0;
  protected boolean idrReportingEnable = false;
  protected boolean aqiTrapEnable = false;
  /**
   * The default 0 lies below MIN_AQI_TRAP_THREASHOLD.
   */
  protected long aqiTrapThreashold = 0;
  protected boolean idrSecurityTrapEnable = false;
  /**
   * Same 5-byte, 40-bit layout as interfererConfig.
   */
  protected byte[] idrSecurityConfig = new byte[5];;


  /**
   * Property-name strings that spell the field names exactly, so code can refer to each setting by
   * name instead of by a literal.
   */
  public static final String RADIO_BAND = "radioBand";
  public static final String SI_ENABLE = "siEnable";
  public static final String INTERFERER_CONFIG = "interfererConfig";
  public static final String POLLING_INTERVAL = "pollingInterval";
  public static final String PMAC_MERGING_ALGORITHM = "pmacMergingAlgorithm";
  public static final String IDR_REPORTING_ENABLE = "idrReportingEnable";
  public static final String AQI_TRAP_ENABLE = "aqiTrapEnable";
  public static final String AQI_TRAP_THREASHOLD = "aqiTrapThreashold";
  public static final String IDR_SECURITY_TRAP_ENABLE = "idrSecurityTrapEnable";
  public static final String IDR_SECURITY_CONFIG = "idrSecurityConfig";

  /**
   * Returns SiConfig rather than this class, so whatever consults this method works with the
   * concrete type.
   */
  @Override
  public Class<?> getEntityClass()
  {
    return SiConfig.class;
  }

  public SiConfigCG()
  {
  }

  public int getRadioBand() { return radioBand; }
  public void setRadioBand(int v) { radioBand = v; }

  public boolean getSiEnable() { return siEnable; }
  public void setSiEnable(boolean v) { siEnable = v; }

  /**
   * Returns the field's array itself, so changes made through the returned array change this
   * object. The setter stores whatever array it is given, at any length and null included.
   */
  public byte[] getInterfererConfigRaw() { return interfererConfig; }
  public void setInterfererConfigRaw(byte[] v) { interfererConfig = v; }

  /**
   * The hex-string view of the same array. getInterfererConfig formats through BitsUtil with a "."
   * separator, and setInterfererConfig replaces the array with the bytes parsed from the string,
   * passing 1 and 5 as arguments.
   */
  public String getInterfererConfig() { return BitsUtil.getHexStringFromByteArray(interfererConfig, ".", 1); }
  public void setInterfererConfig(String v) { interfererConfig = BitsUtil.getByteArrayFromHexString(v, 1, 5); }

  public int getPollingInterval() { return pollingInterval; }
  public void setPollingInterval(int v) { pollingInterval = v; }

  public int getPmacMergingAlgorithm() { return pmacMergingAlgorithm; }
  public void setPmacMergingAlgorithm(int v) { pmacMergingAlgorithm = v; }

  public boolean getIdrReportingEnable() { return idrReportingEnable; }
  public void setIdrReportingEnable(boolean v) { idrReportingEnable = v; }

  public boolean getAqiTrapEnable() { return aqiTrapEnable; }
  public void setAqiTrapEnable(boolean v) { aqiTrapEnable = v; }

  public long getAqiTrapThreashold() { return aqiTrapThreashold; }
  public void setAqiTrapThreashold(long v) { aqiTrapThreashold = v; }

  public boolean getIdrSecurityTrapEnable() { return idrSecurityTrapEnable; }
  public void setIdrSecurityTrapEnable(boolean v) { idrSecurityTrapEnable = v; }

  /**
   * Shares the backing array in the same way as getInterfererConfigRaw: no copy is made in either
   * direction.
   */
  public byte[] getIdrSecurityConfigRaw() { return idrSecurityConfig; }
  public void setIdrSecurityConfigRaw(byte[] v) { idrSecurityConfig = v; }

  /**
   * Converts to and from a hex string with the same BitsUtil arguments as the interferer mask, so
   * both masks have the same text form.
   */
  public String getIdrSecurityConfig() { return BitsUtil.getHexStringFromByteArray(idrSecurityConfig, ".", 1); }
  public void setIdrSecurityConfig(String v) { idrSecurityConfig = BitsUtil.getByteArrayFromHexString(v, 1, 5); }

  /**
   * The order of steps matters. The inherited propagation runs first, then the mask is set on this
   * object, and the save comes last so that the stored state includes the new mask. Any exception
   * from these steps reaches the caller, and if an earlier step throws, the save does not happen.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException
   {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // Persists this object through the shared ObjectManager instance once its own partition mask
    // has been updated.
    SiConfigCG obj = (SiConfigCG) ObjectManager.getInstance().saveObject(this);
  }

  @Override
    public String getObjectName() {
    // Builds the CLASSNAME text, a space, the device IP address, then "/" and the band number. For
    // radio band 2 the result is "SiConfig ", the address, and "/2". For a new object whose band
    // was never set, it ends in "/0".
    StringBuilder sb = new StringBuilder();
    sb.append("SiConfig ");
    sb.append(getDeviceIpAddress());
    sb.append("/" + getRadioBand());
      return sb.toString();
    }
}
