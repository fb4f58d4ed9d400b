/*
 * Holds the configuration of one indexed ACS View server: address, port, login name, password,
 * timeout and retry count, with default and MIN/MAX bounds for the numeric fields. The password
 * lives in two forms, a transient plaintext field and an encrypted string. getPassword and
 * setPassword decrypt the object on demand before touching the plaintext, and setPassword asks for
 * re-encryption after storing it. The other setters store values without range checks. Partition
 * propagation saves the object, and the display name is built from the server index.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ACSViewServerCG extends ManagedObject
{
    public static final   String CLASSNAME        = "ACSViewServer";

    public static final int DEFAULT_PORT = 443 ;
    /**
     * Bounds are long while the fields are int, and no setter here compares against them, so
     * callers must apply them; for example port default 443 lies inside 1..65535, timeout 5 inside
     * 2..15 and retries 1 inside 0..3.
     */
    public static final long MIN_PORT  =  1 ;
    public static final long MAX_PORT  =  65535 ;

    public static final int MAX_LENGTH_USERNAME = 32 ;
    public static final int MAX_LENGTH_PASSWORD = 32 ;

    public static final int DEFAULT_TIMEOUT = 5 ;
    public static final long MIN_TIMEOUT  =  2 ;
    public static final long MAX_TIMEOUT  =  15 ;

    public static final int DEFAULT_RETRIES = 1 ;
    public static final long MIN_RETRIES  =  0 ;
    public static final long MAX_RETRIES  =  3 ;


    protected   int serverIndex =                0;
    protected   String  serverAddress =                null;
    protected   int port =                DEFAULT_PORT;
    protected   String  username =                null;
    /**
     * Marked transient, so Java serialization skips the plaintext and carries only the encrypted
     * form of the password.
     */
    protected   transient String password                = null;
    protected   String  passwordEncrypted =                null;
    protected   int timeout =                DEFAULT_TIMEOUT;
    protected   int retries =                DEFAULT_RETRIES;

    public static final String  SERVER_INDEX = "serverIndex";

    public static final String  SERVER_ADDRESS = "serverAddress";

    public static final String  PORT = "port";

    public static final String  USERNAME = "username";

    /**
     * Unlike the other field-name constants, PASSWORD points at the encrypted field, not at the
     * plaintext one.
     */
    public static final String  PASSWORD = "passwordEncrypted";

    public static final String  TIMEOUT = "timeout";

    public static final String  RETRIES = "retries";


    public ACSViewServerCG ()
    {
        super();
    }
    public Class<?> getEntityClass()
    {
        return ACSViewServer.class;
    }

    public  int getServerIndex()
    {
        return serverIndex;
    }

    public void setServerIndex(
        int serverIndex)
    {

			this.serverIndex = serverIndex;

    }

    public  String  getServerAddress()
    {
        return serverAddress;
    }

    public void setServerAddress(
        String serverAddress)
    {

			this.serverAddress = serverAddress;

    }

    public  int getPort()
    {
        return port;
    }

    public void setPort(
        int port)
    {

			this.port = port;

    }

    public  String  getUsername()
    {
        return username;
    }

    public void setUsername(
        String username)
    {

			this.username = username;

    }

    public String getPasswordEncrypted()
    {
        return passwordEncrypted;
    }

    public void setPasswordEncrypted(
        String encrypted)
    {

			this.passwordEncrypted = encrypted;

    }

    public String getPassword()
    {
        // Decryption runs only when the object is not already decrypted, so repeated reads do not
        // decrypt again.
        if (!isDecrypted())
        {
            decryptThisObject();
        }

			return password;

    }

    public void setPassword(String password)
    {
        // Decrypts before assigning so the object is already in its decrypted state when the new
        // plaintext is stored. Then encryptFields is given "password", the name of the plaintext
        // field, to encrypt.
        if (!isDecrypted())
        {
            decryptThisObject();
        }
			this.password = password;
        encryptFields(new String[] {"password"});

    }
    public  int getTimeout()
    {
        return timeout;
    }

    public void setTimeout(
        int timeout)
    {

			this.timeout = timeout;

    }

    public  int getRetries()
    {
        return retries;
    }

    public void setRetries(
        int retries)
    {

			this.retries = retries;

    }


    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ACSViewServerCG aCSViewServer = (ACSViewServerCG)ObjectManager.getInstance().saveObject(this);

    }

    public String getObjectName()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ACSViewServer ");
        // Uses the server index rather than the address, e.g. index 2 gives "ACSViewServer 2".
        sb.append(getServerIndex());
        return sb.toString();
    }
}
