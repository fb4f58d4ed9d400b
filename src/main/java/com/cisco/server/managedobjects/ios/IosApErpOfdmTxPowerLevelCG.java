package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Superclass of {@link com.cisco.server.managedobjects.ios.IosApErpOfdmTxPowerLevel} managed type
 */
public abstract class IosApErpOfdmTxPowerLevelCG extends DeviceObject {
   /**
    * Name of this managed object class
    */
   public static final String CLASSNAME = "IosApErpOfdmTxPowerLevel";

   //
   // Instance fields
   //
   /** Current value of the "ifIndex" field */
   protected int ifIndex = 0;

   /** Current value of the "erpOfdmNumberTxPowerLevels" field */
   protected int erpOfdmNumberTxPowerLevels = 0;

   /** Current value of the "erpOfdmTxPowerLevel1" field */
   protected int erpOfdmTxPowerLevel1 = 0;

   /** Current value of the "erpOfdmTxPowerLevel2" field */
   protected int erpOfdmTxPowerLevel2 = 0;

   /** Current value of the "erpOfdmTxPowerLevel3" field */
   protected int erpOfdmTxPowerLevel3 = 0;

   /** Current value of the "erpOfdmTxPowerLevel4" field */
   protected int erpOfdmTxPowerLevel4 = 0;

   /** Current value of the "erpOfdmTxPowerLevel5" field */
   protected int erpOfdmTxPowerLevel5 = 0;

   /** Current value of the "erpOfdmTxPowerLevel6" field */
   protected int erpOfdmTxPowerLevel6 = 0;

   /** Current value of the "erpOfdmTxPowerLevel7" field */
   protected int erpOfdmTxPowerLevel7 = 0;

   /** Current value of the "erpOfdmTxPowerLevel8" field */
   protected int erpOfdmTxPowerLevel8 = 0;

   /** Current value of the "erpOfdmCurrentTxPowerLevel" field */
   protected int erpOfdmCurrentTxPowerLevel = 0;


   //
   // Property names
   //
   /** Property name for the "ifIndex" field */
   public static final String IF_INDEX                  = "ifIndex";

   /** Property name for the "erpOfdmNumberTxPowerLevels" field */
   public static final String ERP_OFDM_NUMBER_TX_POWER_LEVELS = "erpOfdmNumberTxPowerLevels";

   /** Property name for the "erpOfdmTxPowerLevel1" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL1  = "erpOfdmTxPowerLevel1";

   /** Property name for the "erpOfdmTxPowerLevel2" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL2  = "erpOfdmTxPowerLevel2";

   /** Property name for the "erpOfdmTxPowerLevel3" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL3  = "erpOfdmTxPowerLevel3";

   /** Property name for the "erpOfdmTxPowerLevel4" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL4  = "erpOfdmTxPowerLevel4";

   /** Property name for the "erpOfdmTxPowerLevel5" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL5  = "erpOfdmTxPowerLevel5";

   /** Property name for the "erpOfdmTxPowerLevel6" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL6  = "erpOfdmTxPowerLevel6";

   /** Property name for the "erpOfdmTxPowerLevel7" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL7  = "erpOfdmTxPowerLevel7";

   /** Property name for the "erpOfdmTxPowerLevel8" field */
   public static final String ERP_OFDM_TX_POWER_LEVEL8  = "erpOfdmTxPowerLevel8";

   /** Property name for the "erpOfdmCurrentTxPowerLevel" field */
   public static final String ERP_OFDM_CURRENT_TX_POWER_LEVEL = "erpOfdmCurrentTxPowerLevel";

   /**
    * Default constructor
    */
   public IosApErpOfdmTxPowerLevelCG() {
      // do nothing
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Class<?> getEntityClass() {
      // Reports the concrete subclass IosApErpOfdmTxPowerLevel as the entity type, not this
      // abstract class.
      return IosApErpOfdmTxPowerLevel.class;
   }

   /**
    * Getter for the current value of the "ifIndex" field
    * @return Current value of the "ifIndex" field
    */
   public int getIfIndex() {
      return ifIndex;
   }

   /**
    * Setter for the "ifIndex" field.
    * @param ifIndex Value that will be assigned to the "ifIndex" field
    */
   public void setIfIndex( int ifIndex ) {
      // Together with the device IP address, this is what getObjectName shows. Any int is
      // accepted, and 0 is the unset default.
      this.ifIndex = ifIndex;
   }

   /**
    * Getter for the current value of the "erpOfdmNumberTxPowerLevels" field
    * @return Current value of the "erpOfdmNumberTxPowerLevels" field
    */
   public int getErpOfdmNumberTxPowerLevels() {
      return erpOfdmNumberTxPowerLevels;
   }

   /**
    * Setter for the "erpOfdmNumberTxPowerLevels" field.
    * @param erpOfdmNumberTxPowerLevels Value that will be assigned to the "erpOfdmNumberTxPowerLevels" field
    */
   public void setErpOfdmNumberTxPowerLevels( int erpOfdmNumberTxPowerLevels ) {
      // Any int is stored. Nothing in this class keeps this count consistent with the eight level
      // fields. With a count of 3, slots 4 to 8 still hold whatever they had before (0 by
      // default).
      this.erpOfdmNumberTxPowerLevels = erpOfdmNumberTxPowerLevels;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel1" field
    * @return Current value of the "erpOfdmTxPowerLevel1" field
    */
   public int getErpOfdmTxPowerLevel1() {
      return erpOfdmTxPowerLevel1;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel1" field.
    * @param erpOfdmTxPowerLevel1 Value that will be assigned to the "erpOfdmTxPowerLevel1" field
    */
   public void setErpOfdmTxPowerLevel1( int erpOfdmTxPowerLevel1 ) {
      // The first of eight fixed slots numbered 1 to 8. There is no array, so a ninth level would
      // need its own field, getter, setter and property-name constant.
      this.erpOfdmTxPowerLevel1 = erpOfdmTxPowerLevel1;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel2" field
    * @return Current value of the "erpOfdmTxPowerLevel2" field
    */
   public int getErpOfdmTxPowerLevel2() {
      return erpOfdmTxPowerLevel2;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel2" field.
    * @param erpOfdmTxPowerLevel2 Value that will be assigned to the "erpOfdmTxPowerLevel2" field
    */
   public void setErpOfdmTxPowerLevel2( int erpOfdmTxPowerLevel2 ) {
      this.erpOfdmTxPowerLevel2 = erpOfdmTxPowerLevel2;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel3" field
    * @return Current value of the "erpOfdmTxPowerLevel3" field
    */
   public int getErpOfdmTxPowerLevel3() {
      return erpOfdmTxPowerLevel3;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel3" field.
    * @param erpOfdmTxPowerLevel3 Value that will be assigned to the "erpOfdmTxPowerLevel3" field
    */
   public void setErpOfdmTxPowerLevel3( int erpOfdmTxPowerLevel3 ) {
      this.erpOfdmTxPowerLevel3 = erpOfdmTxPowerLevel3;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel4" field
    * @return Current value of the "erpOfdmTxPowerLevel4" field
    */
   public int getErpOfdmTxPowerLevel4() {
      return erpOfdmTxPowerLevel4;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel4" field.
    * @param erpOfdmTxPowerLevel4 Value that will be assigned to the "erpOfdmTxPowerLevel4" field
    */
   public void setErpOfdmTxPowerLevel4( int erpOfdmTxPowerLevel4 ) {
      this.erpOfdmTxPowerLevel4 = erpOfdmTxPowerLevel4;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel5" field
    * @return Current value of the "erpOfdmTxPowerLevel5" field
    */
   public int getErpOfdmTxPowerLevel5() {
      return erpOfdmTxPowerLevel5;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel5" field.
    * @param erpOfdmTxPowerLevel5 Value that will be assigned to the "erpOfdmTxPowerLevel5" field
    */
   public void setErpOfdmTxPowerLevel5( int erpOfdmTxPowerLevel5 ) {
      this.erpOfdmTxPowerLevel5 = erpOfdmTxPowerLevel5;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel6" field
    * @return Current value of the "erpOfdmTxPowerLevel6" field
    */
   public int getErpOfdmTxPowerLevel6() {
      return erpOfdmTxPowerLevel6;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel6" field.
    * @param erpOfdmTxPowerLevel6 Value that will be assigned to the "erpOfdmTxPowerLevel6" field
    */
   public void setErpOfdmTxPowerLevel6( int erpOfdmTxPowerLevel6 ) {
      this.erpOfdmTxPowerLevel6 = erpOfdmTxPowerLevel6;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel7" field
    * @return Current value of the "erpOfdmTxPowerLevel7" field
    */
   public int getErpOfdmTxPowerLevel7() {
      return erpOfdmTxPowerLevel7;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel7" field.
    * @param erpOfdmTxPowerLevel7 Value that will be assigned to the "erpOfdmTxPowerLevel7" field
    */
   public void setErpOfdmTxPowerLevel7( int erpOfdmTxPowerLevel7 ) {
      this.erpOfdmTxPowerLevel7 = erpOfdmTxPowerLevel7;
   }

   /**
    * Getter for the current value of the "erpOfdmTxPowerLevel8" field
    * @return Current value of the "erpOfdmTxPowerLevel8" field
    */
   public int getErpOfdmTxPowerLevel8() {
      return erpOfdmTxPowerLevel8;
   }

   /**
    * Setter for the "erpOfdmTxPowerLevel8" field.
    * @param erpOfdmTxPowerLevel8 Value that will be assigned to the "erpOfdmTxPowerLevel8" field
    */
   public void setErpOfdmTxPowerLevel8( int erpOfdmTxPowerLevel8 ) {
      this.erpOfdmTxPowerLevel8 = erpOfdmTxPowerLevel8;
   }

   /**
    * Getter for the current value of the "erpOfdmCurrentTxPowerLevel" field
    * @return Current value of the "erpOfdmCurrentTxPowerLevel" field
    */
   public int getErpOfdmCurrentTxPowerLevel() {
      return erpOfdmCurrentTxPowerLevel;
   }

   /**
    * Setter for the "erpOfdmCurrentTxPowerLevel" field.
    * @param erpOfdmCurrentTxPowerLevel Value that will be assigned to the "erpOfdmCurrentTxPowerLevel" field
    */
   public void setErpOfdmCurrentTxPowerLevel( int erpOfdmCurrentTxPowerLevel ) {
      // Stored independently of the level slots and of the count. No check ties it to one of the
      // slot values or to a slot number.
      this.erpOfdmCurrentTxPowerLevel = erpOfdmCurrentTxPowerLevel;
   }

   /**
    * Overridden method from ManagedObject.
    * This method sets the partitionMask on the object and saves the object to the repository.
    */
   @Override
   public void propagatePartitionMask( PartitionMask partitionMask ) throws InternalException, ObjectNotFoundException, ValidationException {
      // Order matters: the superclass propagation runs first. If it throws, this object's mask is
      // left unchanged and nothing is saved.
      super.propagatePartitionMask( partitionMask );

      setPartitionMask( partitionMask );

      // Every call writes to the repository. If the save throws, the mask is already set on this
      // in-memory instance.
      IosApErpOfdmTxPowerLevelCG thisObj = (IosApErpOfdmTxPowerLevelCG)ObjectManager.getInstance().saveObject(this);
   }

   /**
    * Overridden method from ManagedObject. This implementation displays the class
    * name, the device IP address and the interface index
    *
    * @return the object name
    */
   @Override
   public String getObjectName() {
      // Example: ifIndex 3 gives "IosApErpOfdmTxPowerLevel <device ip>/3". A null device IP
      // address is appended as "null", as StringBuilder.append does for a null String.
      StringBuilder objectName = new StringBuilder();
      objectName.append(CLASSNAME);
      objectName.append(" ");
      objectName.append(this.getDeviceIpAddress());
      // String concatenation prints the int in decimal, so an unset ifIndex shows as "/0".
      objectName.append("/" + this.getIfIndex());

      return objectName.toString();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isIosApFamilyObject() { return true; }

}
