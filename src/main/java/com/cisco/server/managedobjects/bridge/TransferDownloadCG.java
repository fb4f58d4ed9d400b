/*
 * Holds the settings and progress of one download to a device: transfer mode, server address, path
 * and file name, data type, certificate and secure-web passwords, software version, the start and
 * status values, and TFTP retry and timeout limits. The int fields take the ENUM codes or the
 * MIN/MAX ranges below, and the password fields are capped by MAX_LENGTH constants. The accessors
 * read and write the protected fields directly, and no limit is checked here.
 * propagatePartitionMask pushes a mask up, stores it and saves the object, and getObjectName
 * labels it with the class name and the device address.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Abstract, so only subclasses are created; the field defaults apply when a subclass instance is
 * built.
 */
public abstract class TransferDownloadCG extends DeviceObject
{
    public TransferDownloadCG()
   {
      super();
      
   }
   
   /**
    * Always returns TransferDownload.class, whatever the runtime subclass is.
    */
   public Class<?> getEntityClass()
   {
      return TransferDownload.class;
   }
   /**
    * Starts at DEFAULT_DOWNLOAD_MODE, which is 1, the same code as ENUM_DOWNLOAD_MODE_TFTP.
    */
   protected int downloadMode = DEFAULT_DOWNLOAD_MODE;
   protected String downloadServerIP = null;
   protected String downloadPath = null;
   protected String downloadFilename = null;
   /**
    * Starts at 0, which no ENUM_DOWNLOAD_DATA_TYPE code uses.
    */
   protected int downloadDataType = 0;
   /**
    * The password strings start null, and the setters do not enforce the 32-character MAX_LENGTH
    * limits.
    */
   protected String certPassword = null;
   protected String softwareVersion = null;
   protected String secureWebPassword = null;
   /**
    * Both start at 0, outside their code sets: 1 to 2 for start, and 1 to 13, 15, 99 or 1000 for
    * status.
    */
   protected int downloadStart = 0;
   protected int downloadStatus = 0;
   /**
    * The defaults of 10 retries and a timeout of 6 both lie inside their 1 to 254 ranges.
    */
   protected int tftpMaxRetries = DEFAULT_TFTP_MAX_RETRIES;
   protected int tftpTimeout = DEFAULT_TFTP_TIMEOUT;

   
   public static final String CLASSNAME = "TransferDownload";
   public static final int DEFAULT_DOWNLOAD_MODE = 1;
   public static final int ENUM_DOWNLOAD_MODE_TFTP = 1;
   public static final int ENUM_DOWNLOAD_MODE_XMODEM = 2;
   public static final int ENUM_DOWNLOAD_MODE_YMODEM = 3;
   public static final int ENUM_DOWNLOAD_MODE_ZMODEM = 4;
   public static final int ENUM_DOWNLOAD_MODE__COUNT = 4;
   public static final int MAX_LENGTH_DOWNLOAD_PATH = 63;
   public static final int MAX_LENGTH_DOWNLOAD_FILENAME = 63;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_CODE = 2;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_CONFIG = 3;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_WEB_AUTH_CERT = 4;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_WEB_ADMIN_CERT = 5;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_IDS_SIGNATURES = 6;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_CUSTOM_WEB_AUTH = 7;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_VENDOR_DEVICE_CERT = 8;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_VENDOR_CA_CERT = 9;
   public static final int ENUM_DOWNLOAD_DATA_TYPE_UNKNOWN = 99;
   /**
    * Codes 2 to 9 are eight values and UNKNOWN (99) adds one, giving 9.
    */
   public static final int ENUM_DOWNLOAD_DATA_TYPE__COUNT = 9;
   public static final int MAX_LENGTH_CERT_PASSWORD = 32;
   public static final int MAX_LENGTH_SECURE_WEB_PASSWORD = 32;
   public static final int ENUM_DOWNLOAD_START_ENABLE = 1;
   public static final int ENUM_DOWNLOAD_START_DISABLE = 2;
   public static final int ENUM_DOWNLOAD_START__COUNT = 2;
   public static final int ENUM_DOWNLOAD_STATUS_NOT_INITIATED = 1;
   public static final int ENUM_DOWNLOAD_STATUS_TRANSFER_STARTING = 2;
   public static final int ENUM_DOWNLOAD_STATUS_ERROR_STARTING = 3;
   public static final int ENUM_DOWNLOAD_STATUS_WRONG_FILE_TYPE = 4;
   public static final int ENUM_DOWNLOAD_STATUS_UPDATING_CONFIG = 5;
   public static final int ENUM_DOWNLOAD_STATUS_INVALID_CONFIG_FILE = 6;
   public static final int ENUM_DOWNLOAD_STATUS_WRITING_TO_FLASH = 7;
   public static final int ENUM_DOWNLOAD_STATUS_FAILURE_WRITING_TO_FLASH = 8;
   public static final int ENUM_DOWNLOAD_STATUS_CHECKING_CRC = 9;
   public static final int ENUM_DOWNLOAD_STATUS_FAILED_CRC = 10;
   public static final int ENUM_DOWNLOAD_STATUS_UNKNOWN_DIRECTION = 11;
   public static final int ENUM_DOWNLOAD_STATUS_TRANSFER_SUCCESSFUL = 12;
   public static final int ENUM_DOWNLOAD_STATUS_TRANSFER_FAILED = 13;
   public static final int ENUM_DOWNLOAD_STATUS_INVALID_TAR_FILE = 15;
   public static final int ENUM_DOWNLOAD_STATUS_COMPLETED = 99;
   public static final int ENUM_DOWNLOAD_STATUS_NOT_RESPONDING = 1000;
   /**
    * The status codes skip 14: 1 to 13 are thirteen values, and 15, 99 and 1000 add three, giving
    * 16, so the count cannot be used as an upper bound.
    */
   public static final int ENUM_DOWNLOAD_STATUS__COUNT = 16;
   public static final int DEFAULT_TFTP_MAX_RETRIES = 10;
   public static final long MIN_TFTP_MAX_RETRIES = 1L;
   /**
    * The bounds are long while the fields are int; 254 fits in an int, so comparing the two is
    * exact.
    */
   public static final long MAX_TFTP_MAX_RETRIES = 254L;
   public static final int DEFAULT_TFTP_TIMEOUT = 6;
   public static final long MIN_TFTP_TIMEOUT = 1L;
   public static final long MAX_TFTP_TIMEOUT = 254L;

   /**
    * Each string equals the name of the field it matches, for example TFTP_TIMEOUT is
    * "tftpTimeout".
    */
   public static final String DOWNLOAD_MODE = "downloadMode";
   public static final String DOWNLOAD_SERVER_IP = "downloadServerIP";
   public static final String DOWNLOAD_PATH = "downloadPath";
   public static final String DOWNLOAD_FILENAME = "downloadFilename";
   public static final String DOWNLOAD_DATA_TYPE = "downloadDataType";
   public static final String CERT_PASSWORD = "certPassword";
   public static final String SOFTWARE_VERSION = "softwareVersion";
   public static final String SECURE_WEB_PASSWORD = "secureWebPassword";
   public static final String DOWNLOAD_START = "downloadStart";
   public static final String DOWNLOAD_STATUS = "downloadStatus";
   public static final String TFTP_MAX_RETRIES = "tftpMaxRetries";
   public static final String TFTP_TIMEOUT = "tftpTimeout";


   public int getDownloadMode()
   {
      return downloadMode ;
   }

   public void setDownloadMode(int downloadMode)
   {
      this.downloadMode = downloadMode;
   }

   public String getDownloadServerIP()
   {
      return downloadServerIP ;
   }

   public void setDownloadServerIP (String downloadServerIP)
   {
      this.downloadServerIP = downloadServerIP;
   }

   public String getDownloadPath()
   {
      return downloadPath ;
   }

   public void setDownloadPath (String downloadPath)
   {
      this.downloadPath = downloadPath;
   }

   public String getDownloadFilename()
   {
      return downloadFilename ;
   }

   public void setDownloadFilename (String downloadFilename)
   {
      this.downloadFilename = downloadFilename;
   }

   public int getDownloadDataType()
   {
      return downloadDataType ;
   }

   public void setDownloadDataType(int downloadDataType)
   {
      this.downloadDataType = downloadDataType;
   }

   public String getCertPassword()
   {
      return certPassword ;
   }

   public void setCertPassword (String certPassword)
   {
      this.certPassword = certPassword;
   }

   public String getSoftwareVersion()
   {
      return softwareVersion ;
   }

   public void setSoftwareVersion (String softwareVersion)
   {
      this.softwareVersion = softwareVersion;
   }

   public String getSecureWebPassword()
   {
      return secureWebPassword ;
   }

   public void setSecureWebPassword (String secureWebPassword)
   {
      this.secureWebPassword = secureWebPassword;
   }

   public int getDownloadStart()
   {
      return downloadStart ;
   }

   public void setDownloadStart(int downloadStart)
   {
      this.downloadStart = downloadStart;
   }

   public int getDownloadStatus()
   {
      return downloadStatus ;
   }

   public void setDownloadStatus(int downloadStatus)
   {
      this.downloadStatus = downloadStatus;
   }

   public int getTftpMaxRetries()
   {
      return tftpMaxRetries ;
   }

   /**
    * Stores any int, including values outside 1 to 254.
    */
   public void setTftpMaxRetries(int tftpMaxRetries)
   {
      this.tftpMaxRetries = tftpMaxRetries;
   }

   public int getTftpTimeout()
   {
      return tftpTimeout ;
   }

   public void setTftpTimeout(int tftpTimeout)
   {
      this.tftpTimeout = tftpTimeout;
   }


   /**
    * The order matters: the superclass runs first, then this object takes the mask, and only then
    * is it saved, so the stored record includes the mask. The declared exceptions pass straight to
    * the caller.
    */
   public void propagatePartitionMask(PartitionMask  mask)
         throws InternalException,ObjectNotFoundException,ValidationException
   {
      super.propagatePartitionMask(mask);
      setPartitionMask(mask);
      // The result of saveObject is cast to TransferDownloadCG; if another type came back, this
      // cast would throw ClassCastException.
      TransferDownloadCG o = (TransferDownloadCG) ObjectManager.getInstance().saveObject(this);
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
