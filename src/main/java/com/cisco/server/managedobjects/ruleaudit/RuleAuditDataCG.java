/*
 * Wraps a free-form string-to-string map as a persisted managed object whose concrete type is
 * RuleAuditData. The map starts as null and is created lazily: putInUsrData builds a HashMap on
 * the first write, while the read and remove helpers return null rather than touch a missing map.
 * propagatePartitionMask forwards the mask to the superclass, sets it here and saves this object
 * through ObjectManager.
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

public abstract class RuleAuditDataCG extends ManagedObject {

  public static final String CLASSNAME = "RuleAuditData";

  public Class<?> getEntityClass()
  {
    return RuleAuditData.class;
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
    // The caller's map reference is kept as is, so later changes the caller makes to that map show
    // up here.
    this.usrData = usrData;
  }

  /** helper function to get usrData generic map value for the  key */
  public String getFromUsrData(String key) {
    // A null result means either that no map exists yet or that the key has no entry; the return
    // value alone cannot tell these apart.
    if(usrData != null)
      return usrData.get(key);
    else
      return null;
  }

  /** helper function to put value as usrData generic map value for the  key */
  public void putInUsrData(String key, String value) {
    // A put on a fresh object creates the map, so the getter returns null before the first put and
    // a HashMap after it.
    if(usrData == null)
      usrData = new HashMap<String,String>();
    usrData.put(key, value);
  }

  /** helper function to remove usrData generic map value for the  key */
  public String removeFromUsrData(String key) {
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

    // Saving last persists the object with the mask set on the line above.
    RuleAuditDataCG o=(RuleAuditDataCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(CLASSNAME).append(" ").append(getObjectId());

    return sb.toString();
  }
}
