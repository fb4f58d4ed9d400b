package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * SwitchUpgradeSettingsCG provides business methods for managed object SwitchUpgradeSettings 
 *  
 *  @startuml admin/SwitchUpgradeSettingsCG.png
 *  class SwitchUpgradeSettings
 *  class SwitchUpgradeSettings_client << client >>
 *  class ManagedObject
 *  SwitchUpgradeSettings_client ..> SwitchUpgradeSettings
 *  SwitchUpgradeSettings <|-l- SwitchUpgradeSettingsCG
 *  SwitchUpgradeSettingsCG -|> ManagedObject
 *  @enduml
 *  
 */

public abstract class SwitchUpgradeSettingsCG extends ManagedObject 
{
   /** name of class in database */
   public static final String CLASSNAME = "SwitchUpgradeSettings";
   /** default value for autoRefreshAfterUpgrade */
   public static final boolean DEFAULT_AUTO_REFRESH_AFTER_UPGRADE = false;
   /** default value for autoRefreshOnSaveConfigTrapRetain */
   public static final int DEFAULT_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_RETAIN = 0;
   /** enumeration - autoRefreshOnSaveConfigTrapRetainDisable */
   public static final int ENUM_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_RETAIN_DISABLE = 0;
   /** enumeration - autoRefreshOnSaveConfigTrapRetainEnable */
   public static final int ENUM_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_RETAIN_ENABLE = 1;
   /** number of elements in enum*/
   public static final int ENUM_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_RETAIN__COUNT = 2;
   /** default value for autoRefreshOnSaveConfigTrapDelete */
   public static final int DEFAULT_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_DELETE = 0;
   /** enumeration - autoRefreshOnSaveConfigTrapDeleteDisable */
   public static final int ENUM_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_DELETE_DISABLE = 0;
   /** enumeration - autoRefreshOnSaveConfigTrapDeleteEnable */
   public static final int ENUM_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_DELETE_ENABLE = 1;
   /** number of elements in enum*/
   public static final int ENUM_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_DELETE__COUNT = 2;
   /** backing field for autoRefreshAfterUpgrade */
   protected boolean autoRefreshAfterUpgrade = DEFAULT_AUTO_REFRESH_AFTER_UPGRADE;
   /** backing field for autoRefreshOnSaveConfigTrapRetain */
   protected int autoRefreshOnSaveConfigTrapRetain = DEFAULT_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_RETAIN;
   /** backing field for autoRefreshOnSaveConfigTrapDelete */
   protected int autoRefreshOnSaveConfigTrapDelete = DEFAULT_AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_DELETE;
   /** Constant for autoRefreshAfterUpgrade */
   public static final String AUTO_REFRESH_AFTER_UPGRADE = "autoRefreshAfterUpgrade";
   /** Constant for autoRefreshOnSaveConfigTrapRetain */
   public static final String AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_RETAIN = "autoRefreshOnSaveConfigTrapRetain";
   /** Constant for autoRefreshOnSaveConfigTrapDelete */
   public static final String AUTO_REFRESH_ON_SAVE_CONFIG_TRAP_DELETE = "autoRefreshOnSaveConfigTrapDelete";

   /**
    * Get entity class.
    * @return parent
    */
   public Class<?> getEntityClass() 
   {
      // Reports the concrete SwitchUpgradeSettings class, since SwitchUpgradeSettingsCG itself is
      // abstract.
      return SwitchUpgradeSettings.class;
   }
   // end getEntityClass()

   /**
    * autoRefreshAfterUpgrade accessor.
    * 
    * @return autoRefreshAfterUpgrade
    */
   public boolean getAutoRefreshAfterUpgrade() 
   {
      return this.autoRefreshAfterUpgrade;
   }
   // end getAutoRefreshAfterUpgrade()

   /**
    * autoRefreshAfterUpgrade mutator.
    * 
    * @param autoRefreshAfterUpgrade to set
    */
   public void setAutoRefreshAfterUpgrade(boolean  autoRefreshAfterUpgrade) 
   {
      // Defaults to false through DEFAULT_AUTO_REFRESH_AFTER_UPGRADE.
      this.autoRefreshAfterUpgrade = autoRefreshAfterUpgrade;
   }
   // end setAutoRefreshAfterUpgrade()

   /**
    * autoRefreshOnSaveConfigTrapRetain accessor.
    * 
    * @return autoRefreshOnSaveConfigTrapRetain
    */
   public int getAutoRefreshOnSaveConfigTrapRetain() 
   {
      return this.autoRefreshOnSaveConfigTrapRetain;
   }
   // end getAutoRefreshOnSaveConfigTrapRetain()

   /**
    * autoRefreshOnSaveConfigTrapRetain mutator.
    * 
    * @param autoRefreshOnSaveConfigTrapRetain to set
    */
   public void setAutoRefreshOnSaveConfigTrapRetain(int  autoRefreshOnSaveConfigTrapRetain) 
   {
      // Expected values are DISABLE (0) and ENABLE (1). The default of 0 equals DISABLE; any int
      // is stored.
      this.autoRefreshOnSaveConfigTrapRetain = autoRefreshOnSaveConfigTrapRetain;
   }
   // end setAutoRefreshOnSaveConfigTrapRetain()

   /**
    * autoRefreshOnSaveConfigTrapDelete accessor.
    * 
    * @return autoRefreshOnSaveConfigTrapDelete
    */
   public int getAutoRefreshOnSaveConfigTrapDelete() 
   {
      return this.autoRefreshOnSaveConfigTrapDelete;
   }
   // end getAutoRefreshOnSaveConfigTrapDelete()

   /**
    * autoRefreshOnSaveConfigTrapDelete mutator.
    * 
    * @param autoRefreshOnSaveConfigTrapDelete to set
    */
   public void setAutoRefreshOnSaveConfigTrapDelete(int  autoRefreshOnSaveConfigTrapDelete) 
   {
      // Same encoding as the retain setting: 0 disables, 1 enables, and the default is 0.
      this.autoRefreshOnSaveConfigTrapDelete = autoRefreshOnSaveConfigTrapDelete;
   }
   // end setAutoRefreshOnSaveConfigTrapDelete()

   /**
    * Get the object name.
    * @return the object name
    */
   public String getObjectName()
   {
      StringBuilder objectString = new StringBuilder();
      objectString.append("SwitchUpgradeSettings ");
      // Named by object id, since none of this class's own fields is a name. Example: id 7 gives
      // "SwitchUpgradeSettings 7".
      objectString.append(getObjectId());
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
      SwitchUpgradeSettingsCG switchUpgradeSettingsCG = (SwitchUpgradeSettingsCG) ObjectManager.getInstance().saveObject(this);
   }
   // end propagatePartitionMask()

}
// end SwitchUpgradeSettingsCG
