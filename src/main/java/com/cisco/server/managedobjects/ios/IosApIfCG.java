package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Superclass of {@link com.cisco.server.managedobjects.ios.IosApIf} managed type
 */
public abstract class IosApIfCG extends DeviceObject {
   /**
    * Name of this managed object class
    */
   public static final String CLASSNAME = "IosApIf";

   //
   // AdminStatus enumeration items
   //
   /** Constant for value 1 of the "adminStatus" enumeration type. */
   public static final int ENUM_ADMIN_STATUS_UP                       = 1;
   /** Constant for value 2 of the "adminStatus" enumeration type. */
   public static final int ENUM_ADMIN_STATUS_DOWN                     = 2;
   /** Constant for value 3 of the "adminStatus" enumeration type. */
   public static final int ENUM_ADMIN_STATUS_TESTING                  = 3;
   /** Enumeration count for the "adminStatus" enumeration type. */
   public static final int ENUM_ADMIN_STATUS__COUNT                   = 3;

   //
   // OperStatus enumeration items
   //
   /** Constant for value 1 of the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS_UP                        = 1;
   /** Constant for value 2 of the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS_DOWN                      = 2;
   /** Constant for value 3 of the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS_TESTING                   = 3;
   /** Constant for value 4 of the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS_UNKNOWN                   = 4;
   /** Constant for value 5 of the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS_DORMANT                   = 5;
   /** Constant for value 6 of the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS_NOT_PRESENT               = 6;
   /** Constant for value 7 of the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS_LOWER_LAYER_DOWN          = 7;
   /** Enumeration count for the "operStatus" enumeration type. */
   public static final int ENUM_OPER_STATUS__COUNT                    = 7;

   //
   // Instance fields
   //
   /** Current value of the "ifIndex" field */
   protected int ifIndex = 0;

   /** Current value of the "ifType" field */
   protected int ifType = 0;

   /** Current value of the "ifPhysAddress" field */
   protected String ifPhysAddress = null;

   /** Current value of the "ifDescr" field */
   protected String ifDescr = null;

   /** Current value of the "adminStatus" field */
   protected int adminStatus = 0;

   /** Current value of the "operStatus" field */
   protected int operStatus = 0;


   //
   // Property names
   //
   /** Property name for the "ifIndex" field */
   public static final String IF_INDEX                  = "ifIndex";

   /** Property name for the "ifType" field */
   public static final String IF_TYPE                   = "ifType";

   /** Property name for the "ifPhysAddress" field */
   public static final String IF_PHYS_ADDRESS           = "ifPhysAddress";

   /** Property name for the "ifDescr" field */
   public static final String IF_DESCR                  = "ifDescr";

   /** Property name for the "adminStatus" field */
   public static final String ADMIN_STATUS              = "adminStatus";

   /** Property name for the "operStatus" field */
   public static final String OPER_STATUS               = "operStatus";

   /**
    * Default constructor
    */
   public IosApIfCG() {
      // do nothing
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Class<?> getEntityClass() {
      // Reports the concrete subclass IosApIf as the entity type, not this abstract class.
      return IosApIf.class;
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
      this.ifIndex = ifIndex;
   }

   /**
    * Getter for the current value of the "ifType" field
    * @return Current value of the "ifType" field
    */
   public int getIfType() {
      return ifType;
   }

   /**
    * Setter for the "ifType" field.
    * @param ifType Value that will be assigned to the "ifType" field
    */
   public void setIfType( int ifType ) {
      // IosApIf compares this raw int against fixed type values to decide which interfaces are
      // discovered and refreshed. Changing how it is stored changes that outcome.
      this.ifType = ifType;
   }

   /**
    * Getter for the current value of the "ifPhysAddress" field
    * @return Current value of the "ifPhysAddress" field
    */
   public String getIfPhysAddress() {
      return ifPhysAddress;
   }

   /**
    * Setter for the "ifPhysAddress" field.
    * @param ifPhysAddress Value that will be assigned to the "ifPhysAddress" field
    */
   public void setIfPhysAddress( String ifPhysAddress ) {
      // On ethernet types, IosApIf copies this to the owning IosAp's ethernet MAC. It also checks
      // it against lightweight AP MACs, and null skips that check.
      this.ifPhysAddress = ifPhysAddress;
   }

   /**
    * Getter for the current value of the "ifDescr" field
    * @return Current value of the "ifDescr" field
    */
   public String getIfDescr() {
      return ifDescr;
   }

   /**
    * Setter for the "ifDescr" field.
    * @param ifDescr Value that will be assigned to the "ifDescr" field
    */
   public void setIfDescr( String ifDescr ) {
      // IosApIf tests radio interfaces for the "Virtual-Dot11Radio" prefix to leave virtual radios
      // out. getObjectName also appends this value.
      this.ifDescr = ifDescr;
   }

   /**
    * Getter for the current value of the "adminStatus" field
    * @return Current value of the "adminStatus" field
    */
   public int getAdminStatus() {
      return adminStatus;
   }

   /**
    * Setter for the "adminStatus" field.
    * @param adminStatus Value that will be assigned to the "adminStatus" field
    */
   public void setAdminStatus( int adminStatus ) {
      // Stored unchecked. The constants run from 1 to 3, and the default 0 matches none of them,
      // so a fresh object has no valid admin status.
      this.adminStatus = adminStatus;
   }

   /**
    * Getter for the current value of the "operStatus" field
    * @return Current value of the "operStatus" field
    */
   public int getOperStatus() {
      return operStatus;
   }

   /**
    * Setter for the "operStatus" field.
    * @param operStatus Value that will be assigned to the "operStatus" field
    */
   public void setOperStatus( int operStatus ) {
      // Stored unchecked against 1 to 7 (ENUM_OPER_STATUS__COUNT is 7). The default 0 lies outside
      // that range.
      this.operStatus = operStatus;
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
      IosApIfCG thisObj = (IosApIfCG)ObjectManager.getInstance().saveObject(this);
   }

   /**
    * Overridden method from ManagedObject. This implementation displays the class
    * name, the device IP address and the interface description
    *
    * @return the object name
    */
   @Override
   public String getObjectName() {
      // Example: "IosApIf <device ip>/<ifDescr>". The name uses the description, not ifIndex, so
      // two interfaces on one device with the same description get the same name. A null
      // description prints as "/null".
      StringBuilder objectName = new StringBuilder();
      objectName.append(CLASSNAME);
      objectName.append(" ");
      objectName.append(this.getDeviceIpAddress());
      objectName.append("/" + this.getIfDescr());

      return objectName.toString();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isIosApFamilyObject() { return true; }

}
