/*
 * Abstract managed-object base for a mesh settings template with four settings: mesh role, bridge
 * group name, Ethernet bridge state and data rate. Each setting is paired with a boolean update
 * flag that starts false. The value and its flag are separate fields, and setting a value never
 * changes its flag. Role and Ethernet bridge are ints bounded only by their ENUM_ constants. After
 * a partition-mask change the object is saved through ObjectManager, and its display name uses the
 * object id.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MeshLradTemplateCG extends ManagedObject 
{
  public static final String CLASSNAME = "MeshLradTemplate";

  /**
   * Roles run 1 to 2 and __COUNT is 2, equal to the highest value. New templates start as
   * ENUM_MESH_ROLE_MAP.
   */
  public static final int DEFAULT_MESH_ROLE = 1;
  public static final int ENUM_MESH_ROLE_MAP = 1;
  public static final int ENUM_MESH_ROLE_RAP = 2;
  public static final int ENUM_MESH_ROLE__COUNT = 2;

  /**
   * Ethernet bridge values run 0 to 1 and __COUNT 2 is one past the highest. New templates start
   * disabled.
   */
  public static final int ENUM_ETHERNET_BRIDGE_DISABLE = 0;
  public static final int ENUM_ETHERNET_BRIDGE_ENABLE = 1;
  public static final int ENUM_ETHERNET_BRIDGE__COUNT = 2;

  protected int meshRole = DEFAULT_MESH_ROLE;

  protected boolean updateMeshRole = false;

  protected String bridgeGroupName = null;

  protected boolean updateBridgeGroupName = false;

  protected int ethernetBridge = ENUM_ETHERNET_BRIDGE_DISABLE;

  protected boolean updateEthernetBridge = false;

  /**
   * Data rate defaults to 0 and has no ENUM_ constants or range check.
   */
  protected int dataRate = 0;

  protected boolean updateDataRate = false;

  public static final String MESH_ROLE = "meshRole";

  public static final String UPDATE_MESH_ROLE = "updateMeshRole";

  public static final String BRIDGE_GROUP_NAME = "bridgeGroupName";

  public static final String UPDATE_BRIDGE_GROUP_NAME = "updateBridgeGroupName";

  public static final String ETHERNET_BRIDGE = "ethernetBridge";

  public static final String UPDATE_ETHERNET_BRIDGE = "updateEthernetBridge";

  public static final String DATA_RATE = "dataRate";

  public static final String UPDATE_DATA_RATE = "updateDataRate";

  public MeshLradTemplateCG()
  {
  }

  public Class<?> getEntityClass()
  {
    return MeshLradTemplate.class;
  }

  public int getMeshRole()
  {
    return meshRole;
  }

  public void setMeshRole(int value)
  {
    meshRole = value;
  }

  public boolean getUpdateMeshRole()
  {
    return updateMeshRole;
  }

  public void setUpdateMeshRole(boolean value)
  {
    updateMeshRole = value;
  }

  public String getBridgeGroupName()
  {
    return bridgeGroupName;
  }

  public void setBridgeGroupName(String value)
  {
    bridgeGroupName = value;
  }

  public boolean getUpdateBridgeGroupName()
  {
    return updateBridgeGroupName;
  }

  public void setUpdateBridgeGroupName(boolean value)
  {
    updateBridgeGroupName = value;
  }

  public int getEthernetBridge()
  {
    return ethernetBridge;
  }

  public void setEthernetBridge(int value)
  {
    ethernetBridge = value;
  }

  public boolean getUpdateEthernetBridge()
  {
    return updateEthernetBridge;
  }

  public void setUpdateEthernetBridge(boolean value)
  {
    updateEthernetBridge = value;
  }

  public int getDataRate()
  {
    return dataRate;
  }

  public void setDataRate(int value)
  {
    dataRate = value;
  }

  public boolean getUpdateDataRate()
  {
    return updateDataRate;
  }

  public void setUpdateDataRate(boolean value)
  {
    updateDataRate = value;
  }

  /**
   * The parent propagates the mask before this object sets its own, and the save comes last so the
   * new mask is stored.
   */
  public void propagatePartitionMask(PartitionMask accessPartitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(accessPartitionMask);
    setPartitionMask(accessPartitionMask);

    ObjectManager om = ObjectManager.getInstance();
    MeshLradTemplateCG self = (MeshLradTemplateCG)om.saveObject(this);
  }

  /**
   * The label prefix is "Mesh Template " rather than the class name, so id 7 gives "Mesh Template
   * 7".
   */
  public String getObjectName() {
    StringBuilder buf = new StringBuilder();
    buf.append("Mesh Template ").append(getObjectId());
    return buf.toString();
  }
}
