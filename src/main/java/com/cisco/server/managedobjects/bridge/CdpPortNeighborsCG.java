/*
 * Describes one neighbor seen on a device port. It holds the local interface index, a neighbor
 * index, the neighbor's address with a type code, text fields for version, identifier, port,
 * platform and capabilities, and integer codes for native VLAN and duplex. Every attribute is a
 * plain field with an unchecked getter and setter. The int constants list the allowed codes, but
 * nothing in this class compares a value against them. getObjectName builds a display key from the
 * device address and the two indexes, and propagatePartitionMask stores a new mask and saves the
 * object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Auto generated abstract class CdpPortNeighbors.
 */
public abstract class CdpPortNeighborsCG extends DeviceObject
  {
  // Class Attribute Declarations
  // Used to qualify queries by class name
  public final static String CLASSNAME = "CdpPortNeighbors";

  // Enum Definitions

  /**
   * Enumerated definitions of ipAddressType.
   */
  public final static int DEFAULT_IP_ADDRESS_TYPE = 1;

  /**
   * Address type codes are not contiguous: they run 0 to 4 and then jump to 16. A loop from 0 up
   * to the count of 6 would visit 5, which is not a code, and would miss 16.
   */
  public final static int ENUM_IP_ADDRESS_TYPE_UNKNOWN  = 0;
  public final static int ENUM_IP_ADDRESS_TYPE_IPV4     = 1;
  public final static int ENUM_IP_ADDRESS_TYPE_IPV6     = 2;
  public final static int ENUM_IP_ADDRESS_TYPE_IPV4Z    = 3;
  public final static int ENUM_IP_ADDRESS_TYPE_IPV6Z    = 4;
  public final static int ENUM_IP_ADDRESS_TYPE_DNS      = 16;

  /**
   * This is the number of defined address type codes, not one past the highest code.
   */
  public final static int ENUM_IP_ADDRESS_TYPE__COUNT = 6;

  /**
   * The default address matches the default type of 1, which equals ENUM_IP_ADDRESS_TYPE_IPV4.
   */
  public final static String DEFAULT_IP_ADDRESS = "0.0.0.0";

  /**
   * The setter does not enforce this bound on version.
   */
  public final static int MAX_LENGTH_VERSION = 1024;
  /**
   * Enumerated definitions of duplex.
   */
  public final static int DEFAULT_DUPLEX = 1;

  /**
   * Duplex codes start at 1, and 1 is both unknown and the default. A neighbor whose duplex was
   * never set therefore reads as unknown rather than 0.
   */
  public final static int ENUM_DUPLEX_UNKNOWN      = 1;
  public final static int ENUM_DUPLEX_HALF_DUPLEX  = 2;
  public final static int ENUM_DUPLEX_FULL_DUPLEX  = 3;

  /**
   * Because codes start at 1, the count of 3 is also the highest valid code.
   */
  public final static int ENUM_DUPLEX__COUNT = 3;


  // Attribute Declarations
  protected int portIfIndex = 0;
  /**
   * portIfIndex and deviceIndex both start at 0. Together with the device address they make up the
   * name from getObjectName, so two entries on one device differ only by this pair.
   */
  protected int deviceIndex = 0;
  /**
   * Type and address start as a consistent pair. Their setters are independent, so a caller
   * changing one is responsible for keeping the other in step.
   */
  protected int ipAddressType = DEFAULT_IP_ADDRESS_TYPE;
  protected String ipAddress = DEFAULT_IP_ADDRESS;
  /**
   * The text attributes have no defaults and start as null. Only version has a length constant.
   */
  protected String version = null;
  protected String deviceId = null;
  protected String devicePort = null;
  protected String platform = null;
  protected String capabilities = null;
  /**
   * A native VLAN of 0 is the initial value and is not distinguished from a reported 0.
   */
  protected int nativeVlan = 0;
  protected int duplex = DEFAULT_DUPLEX;

  // List of MO Attributes
  public static final String PORT_IF_INDEX = "portIfIndex";
  public static final String DEVICE_INDEX = "deviceIndex";
  public static final String IP_ADDRESS_TYPE = "ipAddressType";
  public static final String IP_ADDRESS = "ipAddress";
  public static final String VERSION = "version";
  public static final String DEVICE_ID = "deviceId";
  public static final String DEVICE_PORT = "devicePort";
  public static final String PLATFORM = "platform";
  public static final String CAPABILITIES = "capabilities";
  public static final String NATIVE_VLAN = "nativeVlan";
  public static final String DUPLEX = "duplex";


  // Constructors
  public CdpPortNeighborsCG()
    {
    super();
    }

  @Override
  public Class<?> getEntityClass()
    {
    return CdpPortNeighbors.class;
    }

    //---- Attribute accessors -------------------------------------------------

  /**
   * Gets the value for attribute portIfIndex.
   *
   * @return portIfIndex
   */
  public int getPortIfIndex()
    {
    return portIfIndex;
    }

  /**
   * Sets the value of attribute portIfIndex.
   *
   * @param portIfIndex Value to set portIfIndex
   */
  public void setPortIfIndex(int portIfIndex)
    {
    this.portIfIndex = portIfIndex;
    }

  /**
   * Gets the value for attribute deviceIndex.
   *
   * @return deviceIndex
   */
  public int getDeviceIndex()
    {
    return deviceIndex;
    }

  /**
   * Sets the value of attribute deviceIndex.
   *
   * @param deviceIndex Value to set deviceIndex
   */
  public void setDeviceIndex(int deviceIndex)
    {
    this.deviceIndex = deviceIndex;
    }

  /**
   * Gets the value for attribute ipAddressType.
   *
   * @return ipAddressType
   */
  public int getIpAddressType()
    {
    return ipAddressType;
    }

  /**
   * Sets the value of attribute ipAddressType.
   *
   * @param ipAddressType Value to set ipAddressType
   */
  public void setIpAddressType(int ipAddressType)
    {
    // Any int is stored, including values outside the codes above, such as 5.
    this.ipAddressType = ipAddressType;
    }

  /**
   * Gets the value for attribute ipAddress.
   *
   * @return ipAddress
   */
  public String getIpAddress()
    {
    return ipAddress;
    }

  /**
   * Sets the value of attribute ipAddress.
   *
   * @param ipAddress Value to set ipAddress
   */
  public void setIpAddress(String ipAddress)
    {
    this.ipAddress = ipAddress;
    }

  /**
   * Gets the value for attribute version.
   *
   * @return version
   */
  public String getVersion()
    {
    return version;
    }

  /**
   * Sets the value of attribute version.
   *
   * @param version Value to set version
   */
  public void setVersion(String version)
    {
    this.version = version;
    }

  /**
   * Gets the value for attribute deviceId.
   *
   * @return deviceId
   */
  public String getDeviceId()
    {
    return deviceId;
    }

  /**
   * Sets the value of attribute deviceId.
   *
   * @param deviceId Value to set deviceId
   */
  public void setDeviceId(String deviceId)
    {
    this.deviceId = deviceId;
    }

  /**
   * Gets the value for attribute devicePort.
   *
   * @return devicePort
   */
  public String getDevicePort()
    {
    return devicePort;
    }

  /**
   * Sets the value of attribute devicePort.
   *
   * @param devicePort Value to set devicePort
   */
  public void setDevicePort(String devicePort)
    {
    this.devicePort = devicePort;
    }

  /**
   * Gets the value for attribute platform.
   *
   * @return platform
   */
  public String getPlatform()
    {
    return platform;
    }

  /**
   * Sets the value of attribute platform.
   *
   * @param platform Value to set platform
   */
  public void setPlatform(String platform)
    {
    this.platform = platform;
    }

  /**
   * Gets the value for attribute capabilities.
   *
   * @return capabilities
   */
  public String getCapabilities()
    {
    return capabilities;
    }

  /**
   * Sets the value of attribute capabilities.
   *
   * @param capabilities Value to set capabilities
   */
  public void setCapabilities(String capabilities)
    {
    this.capabilities = capabilities;
    }

  /**
   * Gets the value for attribute nativeVlan.
   *
   * @return nativeVlan
   */
  public int getNativeVlan()
    {
    return nativeVlan;
    }

  /**
   * Sets the value of attribute nativeVlan.
   *
   * @param nativeVlan Value to set nativeVlan
   */
  public void setNativeVlan(int nativeVlan)
    {
    this.nativeVlan = nativeVlan;
    }

  /**
   * Gets the value for attribute duplex.
   *
   * @return duplex
   */
  public int getDuplex()
    {
    return duplex;
    }

  /**
   * Sets the value of attribute duplex.
   *
   * @param duplex Value to set duplex
   */
  public void setDuplex(int duplex)
    {
    // Any int is stored here too; values outside 1 to 3 are kept as given.
    this.duplex = duplex;
    }

  /**
   * Recalculate and propagate partition bit mask.
   *
   * @param partitionMask
   * @throws InternalException
   * @throws ObjectNotFoundException
   * @throws ValidationException
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
    {
    // The order is superclass first, then the local mask, then the save. The save persists the
    // whole object, not just the mask.
    super.propagatePartitionMask(partitionMask);
    // Updating the partition mask of parent managed object.
      setPartitionMask(partitionMask);
      CdpPortNeighborsCG mo = (CdpPortNeighborsCG)ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
      {
      StringBuilder name = new StringBuilder();
      name.append ("CdpPortNeighbors ");
      name.append (this.getDeviceIpAddress ());
      name.append ("/" + this.getPortIfIndex ());
      name.append ("/" + this.getDeviceIndex ());
      return name.toString ();
      }
     }
