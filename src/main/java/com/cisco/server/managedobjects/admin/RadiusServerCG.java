package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * 
 *  RadiusServerCG provides business methods for managed object RadiusServer 
 *  
 *  @startuml admin/RadiusServerCG.png
 *  class RadiusServer
 *  class RadiusServer_client << client >>
 *  class ManagedObject
 *  RadiusServer_client ..> RadiusServer
 *  RadiusServer <|-l- RadiusServerCG
 *  RadiusServerCG -|> ManagedObject
 *  @enduml
 *  
 */

public abstract class RadiusServerCG extends ManagedObject 
{
   /** name of class in database */
   public static final String CLASSNAME = "RadiusServer";
   /** default value for authPort */
   public static final int DEFAULT_AUTH_PORT = 1645;
   /** min value for authPort */
   public static final long MIN_AUTH_PORT = 1L;
   /** max value for authPort */
   public static final long MAX_AUTH_PORT = 65535L;
   /** default value for acctPort */
   public static final int DEFAULT_ACCT_PORT = 1646;
   /** min value for acctPort */
   public static final long MIN_ACCT_PORT = 1L;
   /** max value for acctPort */
   public static final long MAX_ACCT_PORT = 65535L;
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
   /** backing field for authPort */
   protected int authPort = DEFAULT_AUTH_PORT;
   /** backing field for acctPort */
   protected int acctPort = DEFAULT_ACCT_PORT;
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
   /** Constant for authPort */
   public static final String AUTH_PORT = "authPort";
   /** Constant for acctPort */
   public static final String ACCT_PORT = "acctPort";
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
      // Reports the concrete RadiusServer class, since RadiusServerCG itself is abstract.
      return RadiusServer.class;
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
    * authPort accessor.
    * 
    * @return authPort
    */
   public int getAuthPort() 
   {
      return this.authPort;
   }
   // end getAuthPort()

   /**
    * authPort mutator.
    * 
    * @param authPort to set
    */
   public void setAuthPort(int  authPort) 
   {
      // Stored unchecked; the 1 to 65535 range in MIN_AUTH_PORT and MAX_AUTH_PORT is not applied
      // here. Default is 1645.
      this.authPort = authPort;
   }
   // end setAuthPort()

   /**
    * acctPort accessor.
    * 
    * @return acctPort
    */
   public int getAcctPort() 
   {
      return this.acctPort;
   }
   // end getAcctPort()

   /**
    * acctPort mutator.
    * 
    * @param acctPort to set
    */
   public void setAcctPort(int  acctPort) 
   {
      // Stored unchecked; MIN_ACCT_PORT and MAX_ACCT_PORT give 1 to 65535. Default is 1646.
      this.acctPort = acctPort;
   }
   // end setAcctPort()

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
      // is returned. serverKey itself is not serialized.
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
      // Expected values are ENUM_ADMIN_STATUS_DISABLE (0) and ENUM_ADMIN_STATUS_ENABLE (1); any
      // int is stored. A new object starts disabled.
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
      // Expected values are HEX (1) and ASCII (2), with ASCII as the default. Unlike adminStatus,
      // 0 is not one of them.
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
      // Expected range is 2 to 15 from MIN_TIMEOUT and MAX_TIMEOUT, with a default of 5; stored
      // unchecked.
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
      // Expected range is 0 to 3 from MIN_RETRIES and MAX_RETRIES, with a default of 1; stored
      // unchecked.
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
      // Expected values are PAP (1) and CHAP (2), with PAP as the default.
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
      objectString.append("RadiusServer ");
      // Named by serverIndex. Example: index 2 gives "RadiusServer 2", and an unset index gives
      // "RadiusServer 0".
      objectString.append(getServerIndex());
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
      RadiusServerCG radiusServerCG = (RadiusServerCG) ObjectManager.getInstance().saveObject(this);
   }
   // end propagatePartitionMask()

}
// end RadiusServerCG
