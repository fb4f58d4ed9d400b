/*
 * Abstract managed-object base holding a task name, a schedule value and a set of selected Lrad
 * ids. The id set starts null and is created as a HashSet on the first add. Every helper that
 * reads or removes from it checks for null first and reports false instead of failing. A
 * partition-mask change is saved through ObjectManager, and the display name uses the object id.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.HashSet;
import java.util.Set;

public abstract class LradTemplateTaskParamsCG extends ManagedObject 
{
  public static final String CLASSNAME = "LradTemplateTaskParams";

  protected String taskName = null;

  /**
   * Null until setSelectedLradIds or addToSelectedLradIds runs, so getSelectedLradIds can return
   * null.
   */
  protected Set<Long> selectedLradIds = null;

  protected long scheduledAt = 0L;

  public static final String TASK_NAME = "taskName";

  public static final String SELECTED_LRAD_IDS = "selectedLradIds";

  public static final String SCHEDULED_AT = "scheduledAt";

  public LradTemplateTaskParamsCG()
  {
  }

  public Class<?> getEntityClass()
  {
    return LradTemplateTaskParams.class;
  }

  public String getTaskName()
  {
    return taskName;
  }

  public void setTaskName(String value)
  {
    taskName = value;
  }

  public Set<Long> getSelectedLradIds()
  {
    return selectedLradIds;
  }

  public void setSelectedLradIds(Set<Long> value)
  {
    selectedLradIds = value;
  }

  public boolean selectedLradIdsContains(Long value)
  {
    boolean found = false;
    if (selectedLradIds != null) {
      found = selectedLradIds.contains(value);
    }
    return found;
  }

  public void addToSelectedLradIds(Long value)
  {
    // Creates the set on first use. A set passed to setSelectedLradIds is stored by reference, so
    // later adds change that same set.
    if (selectedLradIds == null) {
      selectedLradIds = new HashSet<Long>();
    }
    // A HashSet ignores a duplicate id, so adding the same id twice leaves one entry.
    selectedLradIds.add(value);
  }

  public boolean removeFromSelectedLradIds(Long value)
  {
    boolean didRemove = false;
    if (selectedLradIds != null) {
      // True only when the set exists and held the id.
      didRemove = selectedLradIds.remove(value);
    }
    return didRemove;
  }

  public long getScheduledAt()
  {
    return scheduledAt;
  }

  public void setScheduledAt(long value)
  {
    scheduledAt = value;
  }

  public void propagatePartitionMask(PartitionMask accessPartitionMask) 
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(accessPartitionMask);
    setPartitionMask(accessPartitionMask);
     
    ObjectManager om = ObjectManager.getInstance();
    LradTemplateTaskParamsCG self = (LradTemplateTaskParamsCG)om.saveObject(this);
  }
 
  public String getObjectName() {
    StringBuilder buf = new StringBuilder();
    buf.append("LradTemplateTaskParams ").append(getObjectId());
    return buf.toString();
  }
}
