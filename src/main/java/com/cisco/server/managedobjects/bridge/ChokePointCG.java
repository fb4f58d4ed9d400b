/*
 * Holds a choke point's attributes: name, MAC address, range, x/y/z coordinates with defaults and
 * bounds, a perimeter flag, a string property map and a status code. It also holds two one-to-one
 * links, to a ServiceDomain and to a WCSPartition. Each link has a stored "lazy" field and a
 * public accessor. While the object is attached, the accessor returns the stored field; once
 * detached, it calls dereferenceObject with the relationship name. The property map is created on
 * the first put. propagatePartitionMask stores the new mask and saves the object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;

import java.util.HashMap;
import java.util.Map;

/**
 * Auto generated abstract class ChokePoint.
 */
public abstract class ChokePointCG extends ManagedObject implements ManagedObjectStatus
  {
  // Class Attribute Declarations
  // Used to qualify queries by class name
  public final static String CLASSNAME = "ChokePoint";

  /**
   * The name length and the coordinate bounds below are not checked by any setter in this class.
   */
  public final static int MAX_LENGTH_CHOKE_POINT_NAME = 32;
  public final static float DEFAULT_RANGE = 0.0f;
  /**
   * The x and y default of -1 matches the value ChokePoint writes when assigning a service domain,
   * and it lies inside the -99999 to 99999 bounds.
   */
  public final static float DEFAULT_XCOORDINATE = -1.0f;
  /**
   * The bounds are longs while the coordinates are floats, so any comparison between them widens
   * the long.
   */
  public final static long MIN_XCOORDINATE = -99999L;
  public final static long MAX_XCOORDINATE = 99999L;
  public final static float DEFAULT_YCOORDINATE = -1.0f;
  public final static long MIN_YCOORDINATE = -99999L;
  public final static long MAX_YCOORDINATE = 99999L;
  /**
   * z starts at 10.0 and is replaced by the service domain height when ChokePoint reassigns the
   * domain.
   */
  public final static float DEFAULT_ZCOORDINATE = 10.0f;
  public final static long MIN_ZCOORDINATE = -99999L;
  public final static long MAX_ZCOORDINATE = 99999L;
  public final static boolean DEFAULT_IS_PERIMETER = false;

  // Attribute Declarations
  protected ServiceDomain lazyServiceDomain;
  protected WCSPartition lazyAssociatedPartition;
  protected String macAddress = null;
  protected String chokePointName = null;
  protected float range = DEFAULT_RANGE;
  protected float xcoordinate = DEFAULT_XCOORDINATE;
  protected float ycoordinate = DEFAULT_YCOORDINATE;
  protected float zcoordinate = DEFAULT_ZCOORDINATE;
  protected boolean isPerimeter = DEFAULT_IS_PERIMETER;
  protected Map<String, String> properties = null;

  // List of MO Attributes
  public static final String SERVICE_DOMAIN = "lazyServiceDomain";
  public static final String ASSOCIATED_PARTITION = "lazyAssociatedPartition";
  public static final String MAC_ADDRESS = "macAddress";
  public static final String CHOKE_POINT_NAME = "chokePointName";
  public static final String RANGE = "range";
  public static final String XCOORDINATE = "xcoordinate";
  public static final String YCOORDINATE = "ycoordinate";
  public static final String ZCOORDINATE = "zcoordinate";
  public static final String IS_PERIMETER = "isPerimeter";
  public static final String PROPERTIES = "properties";

  // Status Attribute
  protected int status = 5;


  // Constructors
  public ChokePointCG()
    {
    super();
    }

  @Override
  public Class<?> getEntityClass()
    {
    return ChokePoint.class;
    }

    //---- Attribute accessors -------------------------------------------------

  /**
   * Gets the stored value for a one to one relationship serviceDomain.
   *
   * @return serviceDomain
   */
  public ServiceDomain getLazyServiceDomain()
    {
    return lazyServiceDomain;
    }

  /**
   * Sets the value for a one to one relationship serviceDomain.
   *
   * @param serviceDomain Value to set serviceDomain
   */
  public void setLazyServiceDomain(ServiceDomain serviceDomain)
    {
    this.lazyServiceDomain = serviceDomain;
    }

  /**
   * Gets the value for a one to one relationship serviceDomain.
   * Returns the entity object if the
   * entity manager is still active, otherwise, fetches the object.
   *
   * @return serviceDomain
   */
  public ServiceDomain getServiceDomain()
    {
    // When detached, the result comes from dereferenceObject("serviceDomain") and the stored field
    // is not read. When attached, the stored field is returned as it is, including null.
    if (isDetached())
      {
      return (ServiceDomain)dereferenceObject("serviceDomain");
      }
    else
      {
      return getLazyServiceDomain();
      }
    }

  /**
   * Sets the value for a one to one relationship serviceDomain.
   *
   * @param serviceDomain Value to set serviceDomain
   */
  public void setServiceDomain(ServiceDomain serviceDomain)
    {
    // Only the stored field is written, whatever the detached state.
    setLazyServiceDomain(serviceDomain);
    }

  /**
   * Gets the stored value for a one to one relationship associatedPartition.
   *
   * @return associatedPartition
   */
  public WCSPartition getLazyAssociatedPartition()
    {
    return lazyAssociatedPartition;
    }

  /**
   * Sets the value for a one to one relationship associatedPartition.
   *
   * @param associatedPartition Value to set associatedPartition
   */
  public void setLazyAssociatedPartition(WCSPartition associatedPartition)
    {
    this.lazyAssociatedPartition = associatedPartition;
    }

  /**
   * Gets the value for a one to one relationship associatedPartition.
   * Returns the entity object if the
   * entity manager is still active, otherwise, fetches the object.
   *
   * @return associatedPartition
   */
  public WCSPartition getAssociatedPartition()
    {
    // This follows the same rule as getServiceDomain, using the relationship name
    // "associatedPartition".
    if (isDetached())
      {
      return (WCSPartition)dereferenceObject("associatedPartition");
      }
    else
      {
      return getLazyAssociatedPartition();
      }
    }

  /**
   * Sets the value for a one to one relationship associatedPartition.
   *
   * @param associatedPartition Value to set associatedPartition
   */
  public void setAssociatedPartition(WCSPartition associatedPartition)
    {
    // Only the stored field is written. ChokePoint reads the partition back through
    // getAssociatedPartition when computing its mask.
    setLazyAssociatedPartition(associatedPartition);
    }

  /**
   * Gets the value for attribute macAddress.
   *
   * @return macAddress
   */
  public String getMacAddress()
    {
    return macAddress;
    }

  /**
   * Sets the value of attribute macAddress.
   *
   * @param macAddress Value to set macAddress
   */
  public void setMacAddress(String macAddress)
    {
    this.macAddress = macAddress;
    }

  /**
   * Gets the value for attribute chokePointName.
   *
   * @return chokePointName
   */
  public String getChokePointName()
    {
    return chokePointName;
    }

  /**
   * Sets the value of attribute chokePointName.
   *
   * @param chokePointName Value to set chokePointName
   */
  public void setChokePointName(String chokePointName)
    {
    this.chokePointName = chokePointName;
    }

  /**
   * Gets the value for attribute range.
   *
   * @return range
   */
  public float getRange()
    {
    return range;
    }

  /**
   * Sets the value of attribute range.
   *
   * @param range Value to set range
   */
  public void setRange(float range)
    {
    this.range = range;
    }

  /**
   * Gets the value for attribute xcoordinate.
   *
   * @return xcoordinate
   */
  public float getXcoordinate()
    {
    return xcoordinate;
    }

  /**
   * Sets the value of attribute xcoordinate.
   *
   * @param xcoordinate Value to set xcoordinate
   */
  public void setXcoordinate(float xcoordinate)
    {
    this.xcoordinate = xcoordinate;
    }

  /**
   * Gets the value for attribute ycoordinate.
   *
   * @return ycoordinate
   */
  public float getYcoordinate()
    {
    return ycoordinate;
    }

  /**
   * Sets the value of attribute ycoordinate.
   *
   * @param ycoordinate Value to set ycoordinate
   */
  public void setYcoordinate(float ycoordinate)
    {
    this.ycoordinate = ycoordinate;
    }

  /**
   * Gets the value for attribute zcoordinate.
   *
   * @return zcoordinate
   */
  public float getZcoordinate()
    {
    return zcoordinate;
    }

  /**
   * Sets the value of attribute zcoordinate.
   *
   * @param zcoordinate Value to set zcoordinate
   */
  public void setZcoordinate(float zcoordinate)
    {
    this.zcoordinate = zcoordinate;
    }

  /**
   * Gets the value for attribute isPerimeter.
   *
   * @return isPerimeter
   */
  public boolean getIsPerimeter()
    {
    return isPerimeter;
    }

  /**
   * Sets the value of attribute isPerimeter.
   *
   * @param isPerimeter Value to set isPerimeter
   */
  public void setIsPerimeter(boolean isPerimeter)
    {
    this.isPerimeter = isPerimeter;
    }

  /**
   * Gets the value for a collection attribute properties.
   *
   * @return The properties, or null if none were set.
   */
  public Map<String, String> getProperties()
    {
    // May be null until putInProperties or setProperties runs. The helper methods below treat a
    // null map as empty.
    return properties;
    }

  /**
   * Sets the value of attribute properties.
   *
   * @param properties Value to set properties
   */
  public void setProperties(Map<String, String> properties)
    {
    this.properties = properties;
    }

  /**
   * Get an element in properties.
   *
   * @param key
   * @return null if not found
   */
  public String getFromProperties(String key)
    {
    // A null result can mean there is no map, no such key, or a key stored with a null value in a
    // map type that allows one.
    if (null != properties)
      {
      return properties.get(key);
      }
    else
      {
      return null;
      }
    }

  /**
   * Add an element to properties.
   *
   * @param key
   * @param value
   */
  public void putInProperties(String key, String value)
    {
    if (null == properties)
      {
      // A missing map is created as a HashMap on the first put, so insertion order is not kept. A
      // map given to setProperties is stored by reference, so later puts write into that same map.
      properties = new HashMap<String, String>();
      }
    properties.put(key, value);
    }

  /**
   * Remove an element in properties.
   *
   * @param key
   * @return previous mapping or null
   */
  public String removeFromProperties(String key)
    {
    // With no map, this returns null and does not create one.
    if (null != properties)
      {
      return properties.remove(key);
      }
    else
      {
      return null;
      }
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
    // The superclass runs first, then the mask is stored locally, then the object is saved.
    // ChokePoint calls this on a copy reloaded inside its own transaction.
    super.propagatePartitionMask(partitionMask);
    // Updating the partition mask of parent managed object.
      setPartitionMask(partitionMask);
      ChokePointCG mo = (ChokePointCG)ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName()
      {
      // For name "Dock1" and MAC "00:11:22:33:44:55", this yields "ChokePoint
      // Dock1/00:11:22:33:44:55". Null parts appear as "null".
      StringBuilder name = new StringBuilder();
      name.append ("ChokePoint ");
      name.append (this.getChokePointName ());
      name.append ("/" + this.getMacAddress ());
      return name.toString ();
      }

    /**
     * These are the status accessors required by ManagedObjectStatus. The setter stores any int
     * without a range check.
     */
    public int getStatus()
      {
      return status;
      }

    public void setStatus(int status)
      {
        this.status = status;
      }
    
     }
