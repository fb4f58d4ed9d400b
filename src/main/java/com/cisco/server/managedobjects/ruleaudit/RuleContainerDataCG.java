/*
 * Gives a rule container a free-form string-to-string map, persisted as a managed object whose
 * concrete type is RuleContainerData. The map is null until putInUsrData first writes and creates
 * a HashMap; lookups and removals on a missing map return null without creating one.
 * propagatePartitionMask passes the mask to the superclass, records it on this object and then
 * saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.HashMap;
import java.util.Map;

public abstract class RuleContainerDataCG extends ManagedObject {

  public static final String CLASSNAME = "RuleContainerData";

  public Class<?> getEntityClass()
  {
    return RuleContainerData.class;
  }

  /** Field mappings */
  /** user defined generic map */
  protected Map<String, String> usrData = null;
  /** user defined generic map */
  public Map<String, String> getUsrData() {
    return usrData;
  }

  /** user defined generic map */
  public void setUsrData(Map<String, String> usrData) {
    // The reference is stored directly, so the object and the caller share one map, and passing
    // null discards the current entries.
    this.usrData = usrData;
  }

  /** helper function to get usrData generic map value for the  key */
  public String getFromUsrData(String key) {
    if(usrData != null)
      return usrData.get(key);
    else
      return null;
  }

  /** helper function to put value as usrData generic map value for the  key */
  public void putInUsrData(String key, String value) {
    if(usrData == null)
      usrData = new HashMap<String,String>();
    usrData.put(key, value);
  }

  /** helper function to remove usrData generic map value for the  key */
  public String removeFromUsrData(String key) {
    // Removing from a missing map returns null, just as removing an absent key does, and never
    // creates the map.
    if(usrData != null)
      return usrData.remove(key);
    else
      return null;
  }

  /** Attribute names */
  /** user defined generic map */
  public final static String USR_DATA = "usrData";

  public void propagatePartitionMask(PartitionMask newAffectedMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(newAffectedMask);
    setPartitionMask(newAffectedMask);

    // The save runs after both mask updates, so the persisted object carries the new mask.
    RuleContainerDataCG o=(RuleContainerDataCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // The name is the class name, a space and the object id, e.g. "RuleContainerData 7" for id 7.
    sb.append(CLASSNAME).append(" ").append(getObjectId());

    return sb.toString();
  }
}
