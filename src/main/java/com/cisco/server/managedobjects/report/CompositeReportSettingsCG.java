/*
 * Generated base for composite report settings. It holds three lists of managed objects, namely
 * the composites that reference this one, the child composites and the child simple settings, plus
 * a delete-descendents flag. When isDetached() is true, each list getter asks
 * dereferenceCollection for the collection by property name; otherwise it uses the stored lazy
 * field. A null result is replaced by a new empty ArrayList that is stored in the lazy field, so
 * these getters never return null. The add and remove helpers change whatever list the getter
 * returns. Partition mask propagation sets the mask and then saves the object.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeReportSettingsCG
  extends ReportSettings
{
  public static final String CLASSNAME = "CompositeReportSettings";
  
  public CompositeReportSettingsCG() {}
  
  public Class<?> getEntityClass()
  {
    return CompositeReportSettings.class;
  }
  
  /**
   * The lazy fields start null and are filled by the setters or, on first read, by the getters'
   * empty-list fallback.
   */
  protected List<ManagedObject> lazyAssociatedCompositeReportSettings = null;
  protected List<ManagedObject> lazyCompositeReportSettings = null;
  protected List<ManagedObject> lazySimpleReportSettings = null;
  public List<ManagedObject> getLazyAssociatedCompositeReportSettings()
  {
    return this.lazyAssociatedCompositeReportSettings;
  }
  
  public void setLazyAssociatedCompositeReportSettings(List<ManagedObject> list)
  {
    this.lazyAssociatedCompositeReportSettings = list;
  }
  
  public List<ManagedObject> getAssociatedCompositeReportSettings()
  {
    // A detached object's dereferenced list is returned without being stored, unless it is null
    // and replaced below.
    List list = isDetached() ? dereferenceCollection("associatedCompositeReportSettings") : getLazyAssociatedCompositeReportSettings();
    // The fallback list is stored before it is returned, so later reads see the same list and
    // changes made to it.
    if (list == null)
    {
      list = new ArrayList();
      setLazyAssociatedCompositeReportSettings(list);
    }
    return list;
  }
  
  public void setAssociatedCompositeReportSettings(List<ManagedObject> list)
  {
    // Writes the lazy field directly; passing null makes the next getter call create a fresh empty
    // list.
    setLazyAssociatedCompositeReportSettings(list);
  }
  
  public void addToAssociatedCompositeReportSettings(ManagedObject object)
  {
    List list = getAssociatedCompositeReportSettings();
    list.add(object);
  }
  
  public void removeFromAssociatedCompositeReportSettings(ManagedObject object)
  {
    List list = getAssociatedCompositeReportSettings();
    // List.remove drops only the first element that equals the argument; for
    // CompositeReportSettings that means the first one with the same setting name, whether or not
    // it is the same instance.
    list.remove(object);
  }
  
  public List<ManagedObject> getLazyCompositeReportSettings()
  {
    return this.lazyCompositeReportSettings;
  }
  
  public void setLazyCompositeReportSettings(List<ManagedObject> list)
  {
    this.lazyCompositeReportSettings = list;
  }
  
  public List<ManagedObject> getCompositeReportSettings()
  {
    // Follows the same detached or lazy rule as the associated list, under the property name
    // "compositeReportSettings".
    List list = isDetached() ? dereferenceCollection("compositeReportSettings") : getLazyCompositeReportSettings();
    if (list == null)
    {
      list = new ArrayList();
      setLazyCompositeReportSettings(list);
    }
    return list;
  }
  
  public void setCompositeReportSettings(List<ManagedObject> list)
  {
    setLazyCompositeReportSettings(list);
  }
  
  public void addToCompositeReportSettings(ManagedObject object)
  {
    List list = getCompositeReportSettings();
    list.add(object);
  }
  
  public void removeFromCompositeReportSettings(ManagedObject object)
  {
    List list = getCompositeReportSettings();
    list.remove(object);
  }
  
  public List<ManagedObject> getLazySimpleReportSettings()
  {
    return this.lazySimpleReportSettings;
  }
  
  public void setLazySimpleReportSettings(List<ManagedObject> list)
  {
    this.lazySimpleReportSettings = list;
  }
  
  public List<ManagedObject> getSimpleReportSettings()
  {
    // Follows the same rule under the property name "simpleReportSettings".
    List list = isDetached() ? dereferenceCollection("simpleReportSettings") : getLazySimpleReportSettings();
    if (list == null)
    {
      list = new ArrayList();
      setLazySimpleReportSettings(list);
    }
    return list;
  }
  
  public void setSimpleReportSettings(List<ManagedObject> list)
  {
    setLazySimpleReportSettings(list);
  }
  
  public void addToSimpleReportSettings(ManagedObject object)
  {
    List list = getSimpleReportSettings();
    list.add(object);
  }
  
  public void removeFromSimpleReportSettings(ManagedObject object)
  {
    List list = getSimpleReportSettings();
    list.remove(object);
  }
  
  /**
   * False by default, so deleting a composite keeps its children unless the flag is set first.
   */
  public static final boolean DEFAULT_DELETE_DESCENDENTS = false;
  protected boolean deleteDescendents = DEFAULT_DELETE_DESCENDENTS;
  
  /**
   * The first three constants name the lazy fields, which differ from the names passed to
   * dereferenceCollection: "lazyCompositeReportSettings" against "compositeReportSettings", for
   * example.
   */
  public static final String ASSOCIATED_COMPOSITE_REPORT_SETTINGS = "lazyAssociatedCompositeReportSettings";
  public static final String COMPOSITE_REPORT_SETTINGS = "lazyCompositeReportSettings";
  public static final String SIMPLE_REPORT_SETTINGS = "lazySimpleReportSettings";
  public static final String DELETE_DESCENDENTS = "deleteDescendents";
  
  public boolean getDeleteDescendents()
  {
    return this.deleteDescendents;
  }
  
  public void setDeleteDescendents(boolean deleteDescendents)
  {
    this.deleteDescendents = deleteDescendents;
  }
  
  /**
   * The superclass step runs first, then the mask is set here, then the object is saved, so the
   * save includes the new mask; an exception at any step stops the later ones.
   */
  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    
    CompositeReportSettingsCG temp = (CompositeReportSettingsCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * Built from the entity name, a space and the object id: an id that prints as 42 gives
   * "CompositeReportSettings 42".
   */
  public String getObjectName()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("CompositeReportSettings ");
    builder.append(getObjectId());
    return builder.toString();
  }
}
