/*
 * Holds the settings and progress of one upload from a device: transfer mode, server address, path
 * and file name, the data type in two code sets, PAC username, password and validity, and the
 * start, status and save-config values. Each int field holds one of the ENUM codes below, and each
 * String field is free text capped by a MAX_LENGTH constant. The getters and setters read and
 * write the protected fields directly and check nothing, so those constants are not applied here.
 * propagatePartitionMask is the only method with side effects, and getObjectName builds a label
 * from the class name and the device address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are created; the defaults below are set when a subclass instance is
 * built.
 */
public abstract class TransferConfigCG extends DeviceObject
{
    public TransferConfigCG()
   {
      super();
      
   }
   
   /**
    * Always returns TransferConfig.class, whatever the runtime subclass is.
    */
   public Class<?> getEntityClass()
   {
      return TransferConfig.class;
   }
   /**
    * Starts at DEFAULT_UPLOAD_MODE, which is 1, the same code as ENUM_UPLOAD_MODE_TFTP.
    */
   protected int uploadMode = DEFAULT_UPLOAD_MODE;
   protected String uploadServerIP = null;
   protected String uploadPath = null;
   protected String uploadFilename = null;
   /**
    * Both data-type fields start at 0, which no ENUM constant uses, so a new object has no data
    * type until one is set; the New code set keeps codes 2 to 8 and adds 9 and 10.
    */
   protected int uploadDataType = 0;
   protected int uploadDataTypeNew = 0;
   /**
    * Both PAC strings start null; the setters accept any length, even though
    * MAX_LENGTH_PAC_PASSWORD is 128 and MAX_LENGTH_PAC_USERNAME is 63.
    */
   protected String pacPassword = null;
   protected String pacUsername = null;
   /**
    * The default of 1 lies inside the MIN_PAC_VALIDITY to MAX_PAC_VALIDITY range of 0 to 65535.
    */
   protected int pacValidity = DEFAULT_PAC_VALIDITY;
   /**
    * These three start at 0, which is outside their code sets: 1 to 2 for the start values, and 1
    * to 13 or 99 for status.
    */
   protected int uploadStart = 0;
   protected int uploadStatus = 0;
   protected int saveConfigStart = 0;

   
   public static final String CLASSNAME = "TransferConfig";
   public static final int DEFAULT_UPLOAD_MODE = 1;
   public static final int ENUM_UPLOAD_MODE_TFTP = 1;
   public static final int ENUM_UPLOAD_MODE_XMODEM = 2;
   public static final int ENUM_UPLOAD_MODE_YMODEM = 3;
   public static final int ENUM_UPLOAD_MODE_ZMODEM = 4;
   /**
    * Each __COUNT is the number of named codes in its set; here modes 1 to 4 give 4.
    */
   public static final int ENUM_UPLOAD_MODE__COUNT = 4;
   public static final int MAX_LENGTH_UPLOAD_PATH = 63;
   public static final int MAX_LENGTH_UPLOAD_FILENAME = 63;
   public static final int ENUM_UPLOAD_DATA_TYPE_CONFIG = 2;
   public static final int ENUM_UPLOAD_DATA_TYPE_ERROR_LOG = 3;
   public static final int ENUM_UPLOAD_DATA_TYPE_SYSTEM_TRACE = 4;
   public static final int ENUM_UPLOAD_DATA_TYPE_TRAP_LOG = 5;
   public static final int ENUM_UPLOAD_DATA_TYPE_CRASH_FILE = 6;
   public static final int ENUM_UPLOAD_DATA_TYPE_IDS_SIGNATURES = 7;
   public static final int ENUM_UPLOAD_DATA_TYPE_PAC = 8;
   public static final int ENUM_UPLOAD_DATA_TYPE_UNKNOWN = 99;
   /**
    * Codes 2 to 8 are seven values and UNKNOWN (99) is one more, giving 8, so a __COUNT is neither
    * the highest code nor a bound to test against.
    */
   public static final int ENUM_UPLOAD_DATA_TYPE__COUNT = 8;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_CONFIG = 2;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_ERROR_LOG = 3;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_SYSTEM_TRACE = 4;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_TRAP_LOG = 5;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_CRASH_FILE = 6;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_IDS_SIGNATURES = 7;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_PAC = 8;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_AP_RADIO_CRASH = 9;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_INVALID_CONFIG = 10;
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW_UNKNOWN = 99;
   /**
    * Codes 2 to 10 are nine values and UNKNOWN (99) adds one, giving 10.
    */
   public static final int ENUM_UPLOAD_DATA_TYPE_NEW__COUNT = 10;
   public static final int MAX_LENGTH_PAC_PASSWORD = 128;
   public static final int MAX_LENGTH_PAC_USERNAME = 63;
   public static final int DEFAULT_PAC_VALIDITY = 1;
   /**
    * The bounds are long while pacValidity is an int; 65535 fits in an int, so comparing the two
    * is exact.
    */
   public static final long MIN_PAC_VALIDITY = 0L;
   public static final long MAX_PAC_VALIDITY = 65535L;
   public static final int ENUM_UPLOAD_START_ENABLE = 1;
   public static final int ENUM_UPLOAD_START_DISABLE = 2;
   public static final int ENUM_UPLOAD_START__COUNT = 2;
   public static final int ENUM_UPLOAD_STATUS_NOT_INITIATED = 1;
   public static final int ENUM_UPLOAD_STATUS_TRANSFER_STARTING = 2;
   public static final int ENUM_UPLOAD_STATUS_ERROR_STARTING = 3;
   public static final int ENUM_UPLOAD_STATUS_WRONG_FILE_TYPE = 4;
   public static final int ENUM_UPLOAD_STATUS_UPDATING_CONFIG = 5;
   public static final int ENUM_UPLOAD_STATUS_INVALID_CONFIG_FILE = 6;
   public static final int ENUM_UPLOAD_STATUS_WRITING_TO_FLASH = 7;
   public static final int ENUM_UPLOAD_STATUS_FAILURE_WRITING_TO_FLASH = 8;
   public static final int ENUM_UPLOAD_STATUS_CHECKING_CRC = 9;
   public static final int ENUM_UPLOAD_STATUS_FAILED_CRC = 10;
   public static final int ENUM_UPLOAD_STATUS_UNKNOWN_DIRECTION = 11;
   public static final int ENUM_UPLOAD_STATUS_TRANSFER_SUCCESSFUL = 12;
   public static final int ENUM_UPLOAD_STATUS_TRANSFER_FAILED = 13;
   public static final int ENUM_UPLOAD_STATUS_UNKNOWN = 99;
   /**
    * Codes 1 to 13 plus UNKNOWN (99) give 14.
    */
   public static final int ENUM_UPLOAD_STATUS__COUNT = 14;
   public static final int ENUM_SAVE_CONFIG_START_ENABLE = 1;
   public static final int ENUM_SAVE_CONFIG_START_DISABLE = 2;
   public static final int ENUM_SAVE_CONFIG_START__COUNT = 2;

   /**
    * Each string equals the name of the field it matches, for example UPLOAD_MODE is "uploadMode",
    * so a misspelled field rename would make them disagree.
    */
   public static final String UPLOAD_MODE = "uploadMode";
   public static final String UPLOAD_SERVER_IP = "uploadServerIP";
   public static final String UPLOAD_PATH = "uploadPath";
   public static final String UPLOAD_FILENAME = "uploadFilename";
   public static final String UPLOAD_DATA_TYPE = "uploadDataType";
   public static final String UPLOAD_DATA_TYPE_NEW = "uploadDataTypeNew";
   public static final String PAC_PASSWORD = "pacPassword";
   public static final String PAC_USERNAME = "pacUsername";
   public static final String PAC_VALIDITY = "pacValidity";
   public static final String UPLOAD_START = "uploadStart";
   public static final String UPLOAD_STATUS = "uploadStatus";
   public static final String SAVE_CONFIG_START = "saveConfigStart";


   public int getUploadMode()
   {
      return uploadMode ;
   }

   /**
    * Stores any int, including values outside the ENUM_UPLOAD_MODE codes.
    */
   public void setUploadMode(int uploadMode)
   {
      this.uploadMode = uploadMode;
   }

   public String getUploadServerIP()
   {
      return uploadServerIP ;
   }

   public void setUploadServerIP (String uploadServerIP)
   {
      this.uploadServerIP = uploadServerIP;
   }

   public String getUploadPath()
   {
      return uploadPath ;
   }

   public void setUploadPath (String uploadPath)
   {
      this.uploadPath = uploadPath;
   }

   public String getUploadFilename()
   {
      return uploadFilename ;
   }

   public void setUploadFilename (String uploadFilename)
   {
      this.uploadFilename = uploadFilename;
   }

   public int getUploadDataType()
   {
      return uploadDataType ;
   }

   public void setUploadDataType(int uploadDataType)
   {
      this.uploadDataType = uploadDataType;
   }

   public int getUploadDataTypeNew()
   {
      return uploadDataTypeNew ;
   }

   public void setUploadDataTypeNew(int uploadDataTypeNew)
   {
      this.uploadDataTypeNew = uploadDataTypeNew;
   }

   public String getPacPassword()
   {
      return pacPassword ;
   }

   public void setPacPassword (String pacPassword)
   {
      this.pacPassword = pacPassword;
   }

   public String getPacUsername()
   {
      return pacUsername ;
   }

   public void setPacUsername (String pacUsername)
   {
      this.pacUsername = pacUsername;
   }

   public int getPacValidity()
   {
      return pacValidity ;
   }

   public void setPacValidity(int pacValidity)
   {
      this.pacValidity = pacValidity;
   }

   public int getUploadStart()
   {
      return uploadStart ;
   }

   public void setUploadStart(int uploadStart)
   {
      this.uploadStart = uploadStart;
   }

   public int getUploadStatus()
   {
      return uploadStatus ;
   }

   public void setUploadStatus(int uploadStatus)
   {
      this.uploadStatus = uploadStatus;
   }

   public int getSaveConfigStart()
   {
      return saveConfigStart ;
   }

   public void setSaveConfigStart(int saveConfigStart)
   {
      this.saveConfigStart = saveConfigStart;
   }


   /**
    * The order matters: the superclass runs first, then this object takes the mask, and only then
    * is it saved, so the save carries the new mask. Any of the three declared exceptions passes
    * straight to the caller.
    */
   public void propagatePartitionMask(PartitionMask  mask)
         throws InternalException,ObjectNotFoundException,ValidationException
   {
      super.propagatePartitionMask(mask);
      setPartitionMask(mask);
      // The result of saveObject is cast to TransferConfigCG; if another type came back, this cast
      // would throw ClassCastException.
      TransferConfigCG o = (TransferConfigCG) ObjectManager.getInstance().saveObject(this);
   }
   
   public String getObjectName()
   {
      StringBuilder sb = new StringBuilder();
      sb.append(CLASSNAME);
      sb.append(" ");
      sb.append(getDeviceIpAddress());
   return sb.toString();
   }
   
}
