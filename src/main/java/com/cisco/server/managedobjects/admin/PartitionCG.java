package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  PartitionCG provides business methods for managed object Partition 
 *  
 *  @startuml admin/PartitionCG.png
 *  class Partition
 *  class Partition_client << client >>
 *  class ManagedObject
 *  Partition_client ..> Partition
 *  Partition <|-l- PartitionCG
 *  PartitionCG -|> ManagedObject
 *  @enduml
 *  
 */

public abstract class PartitionCG extends ManagedObject 
{
   /** name of class in database */
   public static final String CLASSNAME = "Partition";
   /** maximum length of partitionName */
   public static final int MAX_LENGTH_PARTITION_NAME = 32;
   /** default value for description */
   public static final String DEFAULT_DESCRIPTION = "";
   /** maximum length of description */
   public static final int MAX_LENGTH_DESCRIPTION = 64;
   /** default value for deleted */
   public static final boolean DEFAULT_DELETED = false;
   /** collection backing field */
   protected List<ManagedObject> lazyAssociatedTempUsers;
   /** getter for associatedTempUsers */
   public List<ManagedObject> getLazyAssociatedTempUsers() 
   {
      // Returns the raw field, which stays null until a setter or getAssociatedTempUsers fills it.
      // Callers wanting a usable list should use getAssociatedTempUsers.
      return this.lazyAssociatedTempUsers;
   }
   /** setter for associatedTempUsers */
   public void setLazyAssociatedTempUsers(List<ManagedObject> lazyAssociatedTempUsers) 
   {
      // Stores the given reference as is, null included. A null is replaced by an empty list on
      // the next getAssociatedTempUsers call.
      this.lazyAssociatedTempUsers = lazyAssociatedTempUsers;
   }
   /** collection getter for associatedTempUsers */
   public List<ManagedObject> getAssociatedTempUsers() 
   {
      List<ManagedObject> _list = null;
      // A detached object reads the collection by its association name through
      // dereferenceCollection instead of the in-memory field.
      if (isDetached())
      {
         _list = dereferenceCollection("associatedTempUsers");
      }
      else
      {
         _list = getLazyAssociatedTempUsers();
      }
      // A null from either source becomes an empty list kept in the backing field, so this getter
      // never returns null.
      if (_list == null)
      {
         _list = new ArrayList<ManagedObject>();
         setLazyAssociatedTempUsers(_list);
      }
      return _list;
   }
   /** collection setter for associatedTempUsers */
   public void setAssociatedTempUsers(List<ManagedObject> lazyAssociatedTempUsers) 
   {
      // The caller's list object itself is kept, so later changes to it show through here.
      setLazyAssociatedTempUsers(lazyAssociatedTempUsers);
   }
   /** add element for associatedTempUsers */
   public void addToAssociatedTempUsers(ManagedObject object) 
   {
      // Goes through the getter, so a null field is first replaced by an empty list. Duplicates
      // are kept.
      getAssociatedTempUsers().add(object);
   }
   /** remove element for associatedTempUsers */
   public void removeFromAssociatedTempUsers(ManagedObject object) 
   {
      // List.remove drops only the first equal element. An object not in the list leaves it
      // unchanged.
      getAssociatedTempUsers().remove(object);
   }
   /** collection backing field */
   protected List<ManagedObject> lazyAssociatedTaskInfos;
   /** getter for associatedTaskInfos */
   public List<ManagedObject> getLazyAssociatedTaskInfos() 
   {
      return this.lazyAssociatedTaskInfos;
   }
   /** setter for associatedTaskInfos */
   public void setLazyAssociatedTaskInfos(List<ManagedObject> lazyAssociatedTaskInfos) 
   {
      this.lazyAssociatedTaskInfos = lazyAssociatedTaskInfos;
   }
   /** collection getter for associatedTaskInfos */
   public List<ManagedObject> getAssociatedTaskInfos() 
   {
      List<ManagedObject> _list = null;
      // Same detached handling as associatedTempUsers, using the name "associatedTaskInfos".
      if (isDetached())
      {
         _list = dereferenceCollection("associatedTaskInfos");
      }
      else
      {
         _list = getLazyAssociatedTaskInfos();
      }
      // A null from either source is replaced by a stored empty list, so add and remove always
      // have a list to change.
      if (_list == null)
      {
         _list = new ArrayList<ManagedObject>();
         setLazyAssociatedTaskInfos(_list);
      }
      return _list;
   }
   /** collection setter for associatedTaskInfos */
   public void setAssociatedTaskInfos(List<ManagedObject> lazyAssociatedTaskInfos) 
   {
      setLazyAssociatedTaskInfos(lazyAssociatedTaskInfos);
   }
   /** add element for associatedTaskInfos */
   public void addToAssociatedTaskInfos(ManagedObject object) 
   {
      getAssociatedTaskInfos().add(object);
   }
   /** remove element for associatedTaskInfos */
   public void removeFromAssociatedTaskInfos(ManagedObject object) 
   {
      getAssociatedTaskInfos().remove(object);
   }
   /** collection backing field */
   private List<ManagedObject> lazyPartitions;
   /** getter for partitions */
   public List<ManagedObject> getLazyPartitions() 
   {
      return this.lazyPartitions;
   }
   /** setter for partitions */
   public void setLazyPartitions(List<ManagedObject> lazyPartitions) 
   {
      this.lazyPartitions = lazyPartitions;
   }
   /** collection getter for partitions */
   public List<ManagedObject> getPartitions() 
   {
      List<ManagedObject> _list = null;
      // The detached lookup uses the association name "Partitions".
      if (isDetached())
      {
         _list = dereferenceCollection("Partitions");
      }
      else
      {
         _list = getLazyPartitions();
      }
      if (_list == null)
      {
         _list = new ArrayList<ManagedObject>();
         setLazyPartitions(_list);
      }
      return _list;
   }
   /** collection setter for partitions */
   public void setPartitions(List<ManagedObject> lazyPartitions) 
   {
      setLazyPartitions(lazyPartitions);
   }
   /** add element for partitions */
   public void addToPartitions(ManagedObject object) 
   {
      getPartitions().add(object);
   }
   /** remove element for partitions */
   public void removeFromPartitions(ManagedObject object) 
   {
      getPartitions().remove(object);
   }
   /** backing field for partitionName */
   protected String partitionName = null;
   /** backing field for partitionId */
   protected int partitionId = 0;
   /** backing field for description */
   protected String description = DEFAULT_DESCRIPTION;
   /** backing field for deleted */
   protected boolean deleted = DEFAULT_DELETED;
   /** lazy collection group */
   public static final String ASSOCIATED_TEMP_USERS = "lazyAssociatedTempUsers";
   /** lazy collection group */
   public static final String ASSOCIATED_TASK_INFOS = "lazyAssociatedTaskInfos";
   /** lazy collection group */
   public static final String PARTITIONS = "lazyPartitions";
   /** Constant for partitionName */
   public static final String PARTITION_NAME = "partitionName";
   /** Constant for partitionId */
   public static final String PARTITION_ID = "partitionId";
   /** Constant for description */
   public static final String DESCRIPTION = "description";
   /** Constant for deleted */
   public static final String DELETED = "deleted";

   /**
    * Get entity class.
    * @return parent
    */
   public Class<?> getEntityClass() 
   {
      // Reports the concrete Partition class, since PartitionCG itself is abstract.
      return Partition.class;
   }
   // end getEntityClass()

   /**
    * partitionName accessor.
    * 
    * @return partitionName
    */
   public String getPartitionName() 
   {
      return this.partitionName;
   }
   // end getPartitionName()

   /**
    * partitionName mutator.
    * 
    * @param partitionName to set
    */
   public void setPartitionName(String  partitionName) 
   {
      this.partitionName = partitionName;
   }
   // end setPartitionName()

   /**
    * partitionId accessor.
    * 
    * @return partitionId
    */
   public int getPartitionId() 
   {
      return this.partitionId;
   }
   // end getPartitionId()

   /**
    * partitionId mutator.
    * 
    * @param partitionId to set
    */
   public void setPartitionId(int  partitionId) 
   {
      this.partitionId = partitionId;
   }
   // end setPartitionId()

   /**
    * description accessor.
    * 
    * @return description
    */
   public String getDescription() 
   {
      return this.description;
   }
   // end getDescription()

   /**
    * description mutator.
    * 
    * @param description to set
    */
   public void setDescription(String  description) 
   {
      this.description = description;
   }
   // end setDescription()

   /**
    * deleted accessor.
    * 
    * @return deleted
    */
   public boolean getDeleted() 
   {
      return this.deleted;
   }
   // end getDeleted()

   /**
    * deleted mutator.
    * 
    * @param deleted to set
    */
   public void setDeleted(boolean  deleted) 
   {
      this.deleted = deleted;
   }
   // end setDeleted()

   /**
    * Get the object name.
    * @return the object name
    */
   public String getObjectName()
   {
      StringBuilder objectString = new StringBuilder();
      // Example: a partitionName of "lab" gives "Partition lab"; a null name gives "Partition
      // null".
      objectString.append("Partition ");
      objectString.append(getPartitionName());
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
      PartitionCG partitionCG = (PartitionCG) ObjectManager.getInstance().saveObject(this);
      // get all the children
      ConfigurationService configurationService = ConfigurationService.getInstance();
      // Children are looked up from the instance saveObject returned, after this object's new mask
      // has been saved.
      List<Partition> partitionList = configurationService.getChildrenObjects(partitionCG, Partition.class);
      // propagate to children
      for(Partition child : partitionList)
      {
         // Each child runs this same method, so the mask is saved on every descendant Partition,
         // one branch at a time. An empty child list ends the recursion.
         child.propagatePartitionMask(mask);
         
      }
   }
   // end propagatePartitionMask()

}
// end PartitionCG
