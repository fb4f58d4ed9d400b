package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * 
 *  TACACSServerCG provides business methods for managed object TACACSServer 
 *  
 *  @startuml admin/TACACSServerCG.png
 *  class TACACSServer
 *  class TACACSServer_client << client >>
 *  class ManagedObject
 *  TACACSServer_client ..> TACACSServer
 *  TACACSServer <|-l- TACACSServerCG
 *  TACACSServerCG -|> ManagedObject
 *  @enduml
 *  
 */

public abstract class TACACSServerCG extends ManagedObject 
{
   /** name of class in database */
   public static final String CLASSNAME = "TACACSServer";
   /** default value for port */
   public static final int DEFAULT_PORT = 49;
   /** min value for port */
   public static final long MIN_PORT = 1L;
   /** max value for port */
   public static final long MAX_PORT = 65535L;
   /** maximum length of serverKey */
   public static final int MAX_LENGTH_SERVER_KEY = 32;
   /** enumeration - adminStatusDisable */
   public static final int ENUM_ADMIN_STATUS_DISABLE = 0;
   /** enumeration - adminStatusEnable */
   public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
   /** number of elements in enum*/
   public static final int ENUM_ADMIN_STATUS__COUNT = 2;
   /** enumeration - serverKeyFormatHex */
   public static final int ENUM_SERVER_KEY_FORMAT_HEX = 1;
   /** enumeration - serverKeyFormatAscii */
   public static final int ENUM_SERVER_KEY_FORMAT_ASCII = 2;
   /** default value for serverKeyFormat */
   public static final int DEFAULT_SERVER_KEY_FORMAT = ENUM_SERVER_KEY_FORMAT_ASCII;
   /** number of elements in enum*/
   public static final int ENUM_SERVER_KEY_FORMAT__COUNT = 2;
   /** default value for timeout */
   public static final int DEFAULT_TIMEOUT = 5;
   /** min value for timeout */
   public static final long MIN_TIMEOUT = 2L;
   /** max value for timeout */
   public static final long MAX_TIMEOUT = 15L;
   /** default value for retries */
   public static final int DEFAULT_RETRIES = 1;
   /** min value for retries */
   public static final long MIN_RETRIES = 0L;
   /** max value for retries */
   public static final long MAX_RETRIES = 3L;
   /** enumeration - authTypePAP */
   public static final int ENUM_AUTH_TYPE_PAP = 1;
   /** enumeration - authTypeCHAP */
   public static final int ENUM_AUTH_TYPE_CHAP = 2;
   /** default value for authType */
   public static final int DEFAULT_AUTH_TYPE = ENUM_AUTH_TYPE_PAP;
   /** number of elements in enum*/
   public static final int ENUM_AUTH_TYPE__COUNT = 2;
   /** backing field for serverIndex */
   protected int serverIndex = 0;
   /** backing field for serverAddress */
   protected String serverAddress = null;
   /** backing field for port */
   protected int port = DEFAULT_PORT;
   /** backing field for serverKey - transient */
   protected transient String serverKey = null;
   /** backing field for serverKey - encrypted */
   protected String serverKeyEncrypted = null;
   /** backing field for adminStatus */
   protected int adminStatus = ENUM_ADMIN_STATUS_DISABLE;
   /** backing field for serverKeyFormat */
   protected int serverKeyFormat = DEFAULT_SERVER_KEY_FORMAT;
   /** backing field for timeout */
   protected int timeout = DEFAULT_TIMEOUT;
   /** backing field for retries */
   protected int retries = DEFAULT_RETRIES;
   /** backing field for authType */
   protected int authType = DEFAULT_AUTH_TYPE;
   /** Constant for serverIndex */
   public static final String SERVER_INDEX = "serverIndex";
   /** Constant for serverAddress */
   public static final String SERVER_ADDRESS = "serverAddress";
   /** Constant for port */
   public static final String PORT = "port";
   /** Constant for serverKey */
   public static final String SERVER_KEY = "serverKeyEncrypted";
   /** Constant for adminStatus */
   public static final String ADMIN_STATUS = "adminStatus";
   /** Constant for serverKeyFormat */
   public static final String SERVER_KEY_FORMAT = "serverKeyFormat";
   /** Constant for timeout */
   public static final String TIMEOUT = "timeout";
   /** Constant for retries */
   public static final String RETRIES = "retries";
   /** Constant for authType */
   public static final String AUTH_TYPE = "authType";

   /**
    * Get entity class.
    * @return parent
    */
   public Class<?> getEntityClass() 
   {
      // Reports the concrete TACACSServer class, since TACACSServerCG itself is abstract.
      return TACACSServer.class;
   }
   // end getEntityClass()

   /**
    * serverIndex accessor.
    * 
    * @return serverIndex
    */
   public int getServerIndex() 
   {
      return this.serverIndex;
   }
   // end getServerIndex()

   /**
    * serverIndex mutator.
    * 
    * @param serverIndex to set
    */
   public void setServerIndex(int  serverIndex) 
   {
      this.serverIndex = serverIndex;
   }
   // end setServerIndex()

   /**
    * serverAddress accessor.
    * 
    * @return serverAddress
    */
   public String getServerAddress() 
   {
      return this.serverAddress;
   }
   // end getServerAddress()

   /**
    * serverAddress mutator.
    * 
    * @param serverAddress to set
    */
   public void setServerAddress(String  serverAddress) 
   {
      this.serverAddress = serverAddress;
   }
   // end setServerAddress()

   /**
    * port accessor.
    * 
    * @return port
    */
   public int getPort() 
   {
      return this.port;
   }
   // end getPort()

   /**
    * port mutator.
    * 
    * @param port to set
    */
   public void setPort(int  port) 
   {
      // Stored unchecked; MIN_PORT and MAX_PORT give 1 to 65535. Default is 49.
      this.port = port;
   }
   // end setPort()

   /**
    * serverKey accessor.
    * 
    * @return encrypted serverKey
    */
   public String getServerKeyEncrypted() 
   {
      // Returns the stored encrypted form and never triggers decryption.
      return this.serverKeyEncrypted;
   }
   // end getServerKeyEncrypted()

   /**
    * serverKey mutator.
    * 
    * @param serverKeyEncrypted to set
    */
   public void setServerKeyEncrypted(String  serverKeyEncrypted) 
   {
      // Sets only the encrypted form; the transient serverKey field is left unchanged.
      this.serverKeyEncrypted = serverKeyEncrypted;
   }
   // end setServerKeyEncrypted()

   /**
    * serverKey accessor.
    * 
    * @return serverKey
    */
   public String getServerKey() 
   {
      // decryptThisObject runs only while isDecrypted() is false, before the transient serverKey
      // is returned.
      if (!isDecrypted())
      {
         decryptThisObject();
      }
      return this.serverKey;
   }
   // end getServerKey()

   /**
    * serverKey mutator.
    * 
    * @param serverKey to set
    */
   public void setServerKey(String  serverKey) 
   {
      if (!isDecrypted())
      {
         // The object is put into its decrypted state before the new key is assigned, so that step
         // never runs after the assignment.
         decryptThisObject();
      }
      this.serverKey = serverKey;
      // Only serverKey is named, so no other field is re-encrypted by this call.
      encryptFields(new String[]{"serverKey"});
   }
   // end setServerKey()

   /**
    * adminStatus accessor.
    * 
    * @return adminStatus
    */
   public int getAdminStatus() 
   {
      return this.adminStatus;
   }
   // end getAdminStatus()

   /**
    * adminStatus mutator.
    * 
    * @param adminStatus to set
    */
   public void setAdminStatus(int  adminStatus) 
   {
      // Expected values are DISABLE (0) and ENABLE (1); a new object starts disabled.
      this.adminStatus = adminStatus;
   }
   // end setAdminStatus()

   /**
    * serverKeyFormat accessor.
    * 
    * @return serverKeyFormat
    */
   public int getServerKeyFormat() 
   {
      return this.serverKeyFormat;
   }
   // end getServerKeyFormat()

   /**
    * serverKeyFormat mutator.
    * 
    * @param serverKeyFormat to set
    */
   public void setServerKeyFormat(int  serverKeyFormat) 
   {
      // Expected values are HEX (1) and ASCII (2), with ASCII as the default; 0 is not one of
      // them.
      this.serverKeyFormat = serverKeyFormat;
   }
   // end setServerKeyFormat()

   /**
    * timeout accessor.
    * 
    * @return timeout
    */
   public int getTimeout() 
   {
      return this.timeout;
   }
   // end getTimeout()

   /**
    * timeout mutator.
    * 
    * @param timeout to set
    */
   public void setTimeout(int  timeout) 
   {
      // Expected range is 2 to 15 seconds' worth of MIN_TIMEOUT to MAX_TIMEOUT, with a default of
      // 5; stored unchecked.
      this.timeout = timeout;
   }
   // end setTimeout()

   /**
    * retries accessor.
    * 
    * @return retries
    */
   public int getRetries() 
   {
      return this.retries;
   }
   // end getRetries()

   /**
    * retries mutator.
    * 
    * @param retries to set
    */
   public void setRetries(int  retries) 
   {
      // Expected range is 0 to 3, with a default of 1; stored unchecked.
      this.retries = retries;
   }
   // end setRetries()

   /**
    * authType accessor.
    * 
    * @return authType
    */
   public int getAuthType() 
   {
      return this.authType;
   }
   // end getAuthType()

   /**
    * authType mutator.
    * 
    * @param authType to set
    */
   public void setAuthType(int  authType) 
   {
      this.authType = authType;
   }
   // end setAuthType()

   /**
    * Get the object name.
    * @return the object name
    */
   public String getObjectName()
   {
      StringBuilder objectString = new StringBuilder();
      objectString.append("TACACSServer ");
      // Named by serverAddress, unlike RadiusServer, which uses serverIndex. A null address gives
      // "TACACSServer null".
      objectString.append(getServerAddress());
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
      TACACSServerCG tACACSServerCG = (TACACSServerCG) ObjectManager.getInstance().saveObject(this);
   }
   // end propagatePartitionMask()

}
// end TACACSServerCG
