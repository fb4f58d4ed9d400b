package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  TempTaskCG provides business methods for managed object TempTask 
 *  
 *  @startuml admin/TempTaskCG.png
 *  class TempTask
 *  class TempTask_client << client >>
 *  class ManagedObject
 *  TempTask_client ..> TempTask
 *  TempTask <|-l- TempTaskCG
 *  TempTaskCG -|> ManagedObject
 *  @enduml
 *  
 */

public abstract class TempTaskCG extends ManagedObject 
{
   /** name of class in database */
   public static final String CLASSNAME = "TempTask";
   /** collection backing field */
   protected List<ManagedObject> lazyAssociatedUserGroups;
   /** getter for associatedUserGroups */
   public List<ManagedObject> getLazyAssociatedUserGroups() 
   {
      // Returns the raw field, which may be null until getAssociatedUserGroups has run.
      return this.lazyAssociatedUserGroups;
   }
   /** setter for associatedUserGroups */
   public void setLazyAssociatedUserGroups(List<ManagedObject> lazyAssociatedUserGroups) 
   {
      this.lazyAssociatedUserGroups = lazyAssociatedUserGroups;
   }
   /** collection getter for associatedUserGroups */
   public List<ManagedObject> getAssociatedUserGroups() 
   {
      List<ManagedObject> _list = null;
      // A detached object reads the collection by the name "associatedUserGroups" through
      // dereferenceCollection.
      if (isDetached())
      {
         _list = dereferenceCollection("associatedUserGroups");
      }
      else
      {
         _list = getLazyAssociatedUserGroups();
      }
      // A null from either source becomes an empty list kept in the backing field, so this getter
      // never returns null.
      if (_list == null)
      {
         _list = new ArrayList<ManagedObject>();
         setLazyAssociatedUserGroups(_list);
      }
      return _list;
   }
   /** collection setter for associatedUserGroups */
   public void setAssociatedUserGroups(List<ManagedObject> lazyAssociatedUserGroups) 
   {
      setLazyAssociatedUserGroups(lazyAssociatedUserGroups);
   }
   /** add element for associatedUserGroups */
   public void addToAssociatedUserGroups(ManagedObject object) 
   {
      // Goes through the getter, so a null field is first replaced by an empty list. Duplicates
      // are kept.
      getAssociatedUserGroups().add(object);
   }
   /** remove element for associatedUserGroups */
   public void removeFromAssociatedUserGroups(ManagedObject object) 
   {
      // Removes only the first equal element; an absent object leaves the list unchanged.
      getAssociatedUserGroups().remove(object);
   }
   /** backing field for taskName */
   protected String taskName = null;
   /** lazy collection group */
   public static final String ASSOCIATED_USER_GROUPS = "lazyAssociatedUserGroups";
   /** Constant for taskName */
   public static final String TASK_NAME = "taskName";

   /**
    * Get entity class.
    * @return parent
    */
   public Class<?> getEntityClass() 
   {
      // Reports the concrete TempTask class, since TempTaskCG itself is abstract.
      return TempTask.class;
   }
   // end getEntityClass()

   /**
    * taskName accessor.
    * 
    * @return taskName
    */
   public String getTaskName() 
   {
      return this.taskName;
   }
   // end getTaskName()

   /**
    * taskName mutator.
    * 
    * @param taskName to set
    */
   public void setTaskName(String  taskName) 
   {
      this.taskName = taskName;
   }
   // end setTaskName()

   /**
    * Get the object name.
    * @return the object name
    */
   public String getObjectName()
   {
      StringBuilder objectString = new StringBuilder();
      // The prefix is "Task ", not the class name. Example: taskName "backup" gives "Task backup",
      // and a null name gives "Task null".
      objectString.append("Task ");
      objectString.append(getTaskName());
      return objectString.toString();
   }
   // end getObjectName()

   /**
    * Propagate partition mask through CG and children
    * @param mask partition mask
    * @throws InternalException database or unexpected error
    * @throws ValidationException invalid state for process
    * @throws ObjectNotFoundException object in use or not found
    */
   public void propagatePartitionMask(PartitionMask mask)
      throws InternalException, ObjectNotFoundException, ValidationException
   {
      // must call superclass version
      super.propagatePartitionMask(mask);
      // set this object's own mask
      setPartitionMask(mask);
      // save to database
      TempTaskCG tempTaskCG = (TempTaskCG) ObjectManager.getInstance().saveObject(this);
   }
   // end propagatePartitionMask()

}
// end TempTaskCG
