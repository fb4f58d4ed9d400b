package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Superclass of {@link com.cisco.server.managedobjects.ios.IosApImageInfo} managed type
 */
public abstract class IosApImageInfoCG extends ManagedObject implements ManagedObjectStatus {
   /**
    * Name of this managed object class
    */
   public static final String CLASSNAME = "IosApImageInfo";

   //
   // DownloadStatus enumeration items
   //
   /** Constant for value 0 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_INITIALIZING          = 0;
   /** Constant for value 1 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_CONNECTING            = 1;
   /** Constant for value 2 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_SETTING_ENABLE_MODE   = 2;
   /** Constant for value 3 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_SETTING_CONFIG_MODE   = 3;
   /** Constant for value 4 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_CHECKING_IMAGE        = 4;
   /** Constant for value 5 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_DOWNLOADING_IMAGE     = 5;
   /** Constant for value 6 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_RELOADING_DEVICE      = 6;
   /** Constant for value 7 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_VERIFYING_NEW_IMAGE   = 7;
   /** Constant for value 8 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_CLOSING_CONNECTION    = 8;
   /** Constant for value 9 of the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS_COMPLETE              = 9;
   /** Enumeration count for the "downloadStatus" enumeration type. */
   public static final int ENUM_DOWNLOAD_STATUS__COUNT                = 10;

   //
   // DownloadResult enumeration items
   //
   /** Constant for value 0 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_SUCCESS               = 0;
   /** Constant for value 1 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_WARNING               = 1;
   /** Constant for value 2 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_UNKNOWN               = 2;
   /** Constant for value 3 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_FAILURE               = 3;
   /** Constant for value 4 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_TIMEOUT               = 4;
   /** Constant for value 5 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_NOT_REACHABLE         = 5;
   /** Constant for value 6 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_IMAGE_ALREADY_EXISTS  = 6;
   /** Constant for value 7 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_TFTP_SERVER_NOT_REACHABLE = 7;
   /** Constant for value 8 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_IMAGE_FILE_NOT_FOUND  = 8;
   /** Constant for value 9 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_INVALID_CREDENTIALS   = 9;
   /** Constant for value 10 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_INSUFFICIENT_SPACE    = 10;
   /** Constant for value 11 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_DOWNLOAD_FAILURE      = 11;
   /** Constant for value 12 of the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT_INVALID_IMAGE_TYPE   = 12;
   /** Enumeration count for the "downloadResult" enumeration type. */
   public static final int ENUM_DOWNLOAD_RESULT__COUNT                = 13;

   //
   // Instance fields
   //
   /** Current value of the "downloadId" field */
   protected String downloadId = null;

   /** Current value of the "macAddress" field */
   protected String macAddress = null;

   /** Current value of the "ipAddress" field */
   protected String ipAddress = null;

   /** Current value of the "imageFileName" field */
   protected String imageFileName = null;

   /** Current value of the "downloadStatus" field */
   protected int downloadStatus = ENUM_DOWNLOAD_STATUS_INITIALIZING;

   /** Current value of the "downloadResult" field */
   protected int downloadResult = ENUM_DOWNLOAD_RESULT_SUCCESS;

   /** Current value of the "resultReason" field */
   protected String resultReason = null;

   /** Current value of the "applyTime" field */
   protected long applyTime = 0L;

   /** Current value of the "sessionText" field */
   protected String sessionText = null;

   /** Current value of the "status" field */
   protected int status = 5;


   //
   // Property names
   //
   /** Property name for the "downloadId" field */
   public static final String DOWNLOAD_ID               = "downloadId";

   /** Property name for the "macAddress" field */
   public static final String MAC_ADDRESS               = "macAddress";

   /** Property name for the "ipAddress" field */
   public static final String IP_ADDRESS                = "ipAddress";

   /** Property name for the "imageFileName" field */
   public static final String IMAGE_FILE_NAME           = "imageFileName";

   /** Property name for the "downloadStatus" field */
   public static final String DOWNLOAD_STATUS           = "downloadStatus";

   /** Property name for the "downloadResult" field */
   public static final String DOWNLOAD_RESULT           = "downloadResult";

   /** Property name for the "resultReason" field */
   public static final String RESULT_REASON             = "resultReason";

   /** Property name for the "applyTime" field */
   public static final String APPLY_TIME                = "applyTime";

   /** Property name for the "sessionText" field */
   public static final String SESSION_TEXT              = "sessionText";

   /**
    * Default constructor
    */
   public IosApImageInfoCG() {
      // do nothing
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Class<?> getEntityClass() {
      // Reports the concrete subclass IosApImageInfo as the entity type, not this abstract class.
      return IosApImageInfo.class;
   }

   /**
    * Getter for the current value of the "downloadId" field
    * @return Current value of the "downloadId" field
    */
   public String getDownloadId() {
      return downloadId;
   }

   /**
    * Setter for the "downloadId" field.
    * @param downloadId Value that will be assigned to the "downloadId" field
    */
   public void setDownloadId( String downloadId ) {
      // Stored as given with no format check. getObjectName uses the MAC address, not this id.
      this.downloadId = downloadId;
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
      // This is the only field getObjectName shows, so every download record for the same MAC gets
      // the same name.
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
    * Getter for the current value of the "imageFileName" field
    * @return Current value of the "imageFileName" field
    */
   public String getImageFileName() {
      return imageFileName;
   }

   /**
    * Setter for the "imageFileName" field.
    * @param imageFileName Value that will be assigned to the "imageFileName" field
    */
   public void setImageFileName( String imageFileName ) {
      this.imageFileName = imageFileName;
   }

   /**
    * Getter for the current value of the "downloadStatus" field
    * @return Current value of the "downloadStatus" field
    */
   public int getDownloadStatus() {
      return downloadStatus;
   }

   /**
    * Setter for the "downloadStatus" field.
    * @param downloadStatus Value that will be assigned to the "downloadStatus" field
    */
   public void setDownloadStatus( int downloadStatus ) {
      // Steps run from 0 to 9 (ENUM_DOWNLOAD_STATUS__COUNT is 10), INITIALIZING through COMPLETE.
      // The setter enforces no range or order, so a status can move backwards or skip steps.
      // Adding a step means raising the count constant too.
      this.downloadStatus = downloadStatus;
   }

   /**
    * Getter for the current value of the "downloadResult" field
    * @return Current value of the "downloadResult" field
    */
   public int getDownloadResult() {
      return downloadResult;
   }

   /**
    * Setter for the "downloadResult" field.
    * @param downloadResult Value that will be assigned to the "downloadResult" field
    */
   public void setDownloadResult( int downloadResult ) {
      // Stored unchecked against 0 to 12 (ENUM_DOWNLOAD_RESULT__COUNT is 13). The default is
      // SUCCESS, so a download still at INITIALIZING already reads as success. Check
      // downloadStatus before relying on it.
      this.downloadResult = downloadResult;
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
      // Free text, null until set. Nothing here ties it to a particular result value.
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
    * Getter for the current value of the "sessionText" field
    * @return Current value of the "sessionText" field
    */
   public String getSessionText() {
      return sessionText;
   }

   /**
    * Setter for the "sessionText" field.
    * @param sessionText Value that will be assigned to the "sessionText" field
    */
   public void setSessionText( String sessionText ) {
      // Keeps the whole session text as passed, with no length limit. It is null until set.
      this.sessionText = sessionText;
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
      IosApImageInfoCG thisObj = (IosApImageInfoCG)ObjectManager.getInstance().saveObject(this);
   }

   /**
    * Overridden method from ManagedObject. This implementation displays the class
    * name and the MAC address
    *
    * @return the object name
    */
   @Override
   public String getObjectName() {
      // Example: "IosApImageInfo <mac>". A null MAC is appended as "null", giving "IosApImageInfo
      // null".
      StringBuilder objectName = new StringBuilder();
      objectName.append(CLASSNAME);
      objectName.append(" ");
      objectName.append(this.getMacAddress());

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
