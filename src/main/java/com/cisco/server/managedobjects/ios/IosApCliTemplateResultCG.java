package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Superclass of {@link com.cisco.server.managedobjects.ios.IosApCliTemplateResult} managed type
 */
public abstract class IosApCliTemplateResultCG extends ManagedObject implements ManagedObjectStatus {
   /**
    * Name of this managed object class
    */
   public static final String CLASSNAME = "IosApCliTemplateResult";

   //
   // ApplyStatus enumeration items
   //
   /** Constant for value 0 of the "applyStatus" enumeration type. */
   public static final int ENUM_APPLY_STATUS_NOT_APPLIED              = 0;
   /** Constant for value 1 of the "applyStatus" enumeration type. */
   public static final int ENUM_APPLY_STATUS_INITIATED                = 1;
   /** Constant for value 2 of the "applyStatus" enumeration type. */
   public static final int ENUM_APPLY_STATUS_COMPLETED                = 2;
   /** Enumeration count for the "applyStatus" enumeration type. */
   public static final int ENUM_APPLY_STATUS__COUNT                   = 3;

   //
   // ApplyResult enumeration items
   //
   /** Constant for value 0 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_SUCCESS                  = 0;
   /** Constant for value 1 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_COMMAND_WARNING          = 1;
   /** Constant for value 2 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_COMMAND_ERROR            = 2;
   /** Constant for value 3 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_TIMEOUT                  = 3;
   /** Constant for value 4 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_NOT_REACHABLE            = 4;
   /** Constant for value 5 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_INVALID_CREDENTIALS      = 5;
   /** Constant for value 6 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_IN_USE_BY_ANOTHER_TEMPLATE = 6;
   /** Constant for value 7 of the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT_FAILURE                  = 7;
   /** Enumeration count for the "applyResult" enumeration type. */
   public static final int ENUM_APPLY_RESULT__COUNT                   = 8;

   //
   // Instance fields
   //
   /** Current value of the "macAddress" field */
   protected String macAddress = null;

   /** Current value of the "ipAddress" field */
   protected String ipAddress = null;

   /** Current value of the "appliedBy" field */
   protected String appliedBy = null;

   /** Current value of the "applyStatus" field */
   protected int applyStatus = ENUM_APPLY_STATUS_NOT_APPLIED;

   /** Current value of the "applyResult" field */
   protected int applyResult = ENUM_APPLY_RESULT_SUCCESS;

   /** Current value of the "resultReason" field */
   protected String resultReason = null;

   /** Current value of the "applyTime" field */
   protected long applyTime = 0L;

   /** Current value of the "cliSessionText" field */
   protected String cliSessionText = null;

   /** Current value of the "status" field */
   protected int status = 5;


   //
   // Property names
   //
   /** Property name for the "macAddress" field */
   public static final String MAC_ADDRESS               = "macAddress";

   /** Property name for the "ipAddress" field */
   public static final String IP_ADDRESS                = "ipAddress";

   /** Property name for the "appliedBy" field */
   public static final String APPLIED_BY                = "appliedBy";

   /** Property name for the "applyStatus" field */
   public static final String APPLY_STATUS              = "applyStatus";

   /** Property name for the "applyResult" field */
   public static final String APPLY_RESULT              = "applyResult";

   /** Property name for the "resultReason" field */
   public static final String RESULT_REASON             = "resultReason";

   /** Property name for the "applyTime" field */
   public static final String APPLY_TIME                = "applyTime";

   /** Property name for the "cliSessionText" field */
   public static final String CLI_SESSION_TEXT          = "cliSessionText";

   /**
    * Default constructor
    */
   public IosApCliTemplateResultCG() {
      // do nothing
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Class<?> getEntityClass() {
      // Reports the concrete subclass IosApCliTemplateResult as the entity type, not this abstract
      // class.
      return IosApCliTemplateResult.class;
   }

   /**
    * Getter for the current value of the "macAddress" field
    * @return Current value of the "macAddress" field
    */
   public String getMacAddress() {
      return macAddress;
   }

   /**
    * Setter for the "macAddress" field.
    * @param macAddress Value that will be assigned to the "macAddress" field
    */
   public void setMacAddress( String macAddress ) {
      // Stored as given with no format check. getObjectName does not use it, so two results for
      // the same MAC are told apart only by object id.
      this.macAddress = macAddress;
   }

   /**
    * Getter for the current value of the "ipAddress" field
    * @return Current value of the "ipAddress" field
    */
   public String getIpAddress() {
      return ipAddress;
   }

   /**
    * Setter for the "ipAddress" field.
    * @param ipAddress Value that will be assigned to the "ipAddress" field
    */
   public void setIpAddress( String ipAddress ) {
      this.ipAddress = ipAddress;
   }

   /**
    * Getter for the current value of the "appliedBy" field
    * @return Current value of the "appliedBy" field
    */
   public String getAppliedBy() {
      return appliedBy;
   }

   /**
    * Setter for the "appliedBy" field.
    * @param appliedBy Value that will be assigned to the "appliedBy" field
    */
   public void setAppliedBy( String appliedBy ) {
      this.appliedBy = appliedBy;
   }

   /**
    * Getter for the current value of the "applyStatus" field
    * @return Current value of the "applyStatus" field
    */
   public int getApplyStatus() {
      return applyStatus;
   }

   /**
    * Setter for the "applyStatus" field.
    * @param applyStatus Value that will be assigned to the "applyStatus" field
    */
   public void setApplyStatus( int applyStatus ) {
      // No range check, so any int is stored, including values outside 0 to 2
      // (ENUM_APPLY_STATUS__COUNT is 3). A new object starts at ENUM_APPLY_STATUS_NOT_APPLIED.
      // Adding a status value means raising the count constant too.
      this.applyStatus = applyStatus;
   }

   /**
    * Getter for the current value of the "applyResult" field
    * @return Current value of the "applyResult" field
    */
   public int getApplyResult() {
      return applyResult;
   }

   /**
    * Setter for the "applyResult" field.
    * @param applyResult Value that will be assigned to the "applyResult" field
    */
   public void setApplyResult( int applyResult ) {
      // Stored unchecked against 0 to 7 (ENUM_APPLY_RESULT__COUNT is 8). The field starts at
      // ENUM_APPLY_RESULT_SUCCESS, so a result whose apply never ran still reads as success. Read
      // it together with applyStatus.
      this.applyResult = applyResult;
   }

   /**
    * Getter for the current value of the "resultReason" field
    * @return Current value of the "resultReason" field
    */
   public String getResultReason() {
      return resultReason;
   }

   /**
    * Setter for the "resultReason" field.
    * @param resultReason Value that will be assigned to the "resultReason" field
    */
   public void setResultReason( String resultReason ) {
      this.resultReason = resultReason;
   }

   /**
    * Getter for the current value of the "applyTime" field
    * @return Current value of the "applyTime" field
    */
   public long getApplyTime() {
      return applyTime;
   }

   /**
    * Setter for the "applyTime" field.
    * @param applyTime Value that will be assigned to the "applyTime" field
    */
   public void setApplyTime( long applyTime ) {
      // A plain long where 0L means unset. Nothing in this class fixes its unit or epoch.
      this.applyTime = applyTime;
   }

   /**
    * Getter for the current value of the "cliSessionText" field
    * @return Current value of the "cliSessionText" field
    */
   public String getCliSessionText() {
      return cliSessionText;
   }

   /**
    * Setter for the "cliSessionText" field.
    * @param cliSessionText Value that will be assigned to the "cliSessionText" field
    */
   public void setCliSessionText( String cliSessionText ) {
      // Keeps whatever text is passed, with no length limit. It is null until set.
      this.cliSessionText = cliSessionText;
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
      IosApCliTemplateResultCG thisObj = (IosApCliTemplateResultCG)ObjectManager.getInstance().saveObject(this);
   }

   /**
    * Overridden method from ManagedObject. This implementation displays the class
    * name and the current object id
    *
    * @return the object name
    */
   @Override
   public String getObjectName() {
      // Example: object id 42 gives "IosApCliTemplateResult 42". The name comes from the id only,
      // not from the MAC or IP address.
      StringBuilder objectName = new StringBuilder();
      objectName.append(CLASSNAME);
      objectName.append(" ");
      objectName.append(this.getObjectId());

      return objectName.toString();
   }

   /**
    * Getter for the current value of the "status" field
    * @return Current value of the "status" field
    */
   public int getStatus() {
      return status;
   }

   /**
    * Setter for the "status" field.
    * @param status Value that will be assigned to the "status" field
    */
   public void setStatus( int status ) {
      // Stored without validation. The field starts at 5, and no status constant is declared in
      // this class.
      this.status = status;
   }
}
