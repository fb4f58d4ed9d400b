/*
 * Holds the stored settings of one FTP account: its name, password, home folder, location-user,
 * enabled and write flags, an idle timeout and upload and download rate limits. The password is
 * kept in two fields: the transient userPassword holds the plain value, and userPasswordEncrypted
 * holds the encrypted form. The property constant USER_PASSWORD names the encrypted field, not the
 * plain one. Reading or writing the plain password first calls decryptThisObject when isDecrypted
 * reports false, and setting it then calls encryptFields for that field. The other accessors are
 * plain field reads and writes, and propagatePartitionMask records a new mask and saves the
 * object.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/******************************************************************************
 * This CodeGeneration class is the auto generation class 
 * for the FTPUser domain object. 
 */

public abstract class FTPUserCG extends ManagedObject {
    /**
     * Class name string; it matches the simple name of FTPUser, the class that getEntityClass
     * returns.
     */
    public static final String CLASSNAME = "FTPUser";

    // constants for attributes
    public static final int MAX_LENGTH_USER_NAME = 24;

    /**
     * Need to use a different ftp user in order to have permissions to write to
     * assigned
     * to access assigned files only.
     */
    public static final boolean DEFAULT_IS_LOCATION_USER = false;

    /**
     * User is enabled by default
     */
    public static final boolean DEFAULT_ENABLE = true;

    /**
     * User has no write permissions by default
     */
    public static final boolean DEFAULT_WRITE_PERMISSONS = false;

    /**
     * Timeout, in seconds, for any of the clients connected to the WCS FTP
     * server
     */
    public static final long DEFAULT_MAX_IDLE_TIME = 300L;

    /**
     * Current upload bandwidth available to the user
     */
    public static final int DEFAULT_MAX_UPLOAD_RATE = 0;

    /**
     * Current download bandwidth available to the user
     */
    public static final int DEFAULT_MAX_DOWNLOAD_RATE = 0;

    /**
     * FTP user's name.
     */
    protected String userName = null;

    /**
     * Stores FTP user's password in UNencrypted format.
     */
    protected transient String userPassword = null;

    /**
     * Stores FTP user's password in encrypted format.
     */
    protected String userPasswordEncrypted = null;

    /**
     * Need to use a different ftp user in order to have permissions to write to
     * assigned
     * to access assigned files only.
     */
    protected boolean isLocationUser = DEFAULT_IS_LOCATION_USER;

    /**
     * FTP user's home folder.
     */
    protected String userHome = null;

    /**
     * User is enabled by default
     */
    protected boolean enable = DEFAULT_ENABLE;

    /**
     * User has no write permissions by default
     */
    protected boolean writePermissons = DEFAULT_WRITE_PERMISSONS;

    /**
     * Timeout, in seconds, for any of the clients connected to the WCS FTP
     * server
     */
    protected long maxIdleTime = DEFAULT_MAX_IDLE_TIME;

    /**
     * Current upload bandwidth available to the user
     */
    protected int maxUploadRate = DEFAULT_MAX_UPLOAD_RATE;

    /**
     * Current download bandwidth available to the user
     */
    protected int maxDownloadRate = DEFAULT_MAX_DOWNLOAD_RATE;

    // Standard property names
    /**
     * The standard DOM property name for the 'FTP user's name.' field.
     */
    public static final String USER_NAME = "userName";

    /**
     * The standard DOM property name for the 'Stores FTP user's password in
     * encrypted format.' field.
     */
    public static final String USER_PASSWORD = "userPasswordEncrypted";

    /**
     * The standard DOM property name for the 'Need to use a different ftp user
     * in order to have permissions to write to
     * assigned
     * to access assigned files only.' field.
     */
    public static final String IS_LOCATION_USER = "isLocationUser";

    /**
     * The standard DOM property name for the 'FTP user's home folder.' field.
     */
    public static final String USER_HOME = "userHome";

    /**
     * The standard DOM property name for the 'User is enabled by default' field.
     */
    public static final String ENABLE = "enable";

    /**
     * The standard DOM property name for the 'User has no write permissions by
     * default' field.
     */
    public static final String WRITE_PERMISSONS = "writePermissons";

    /**
     * The standard DOM property name for the 'Timeout, in seconds, for any of
     * the clients connected to the WCS FTP server' field.
     */
    public static final String MAX_IDLE_TIME = "maxIdleTime";

    /**
     * The standard DOM property name for the 'Current upload bandwidth available
     * to the user' field.
     */
    public static final String MAX_UPLOAD_RATE = "maxUploadRate";

    /**
     * The standard DOM property name for the 'Current download bandwidth
     * available to the user' field.
     */
    public static final String MAX_DOWNLOAD_RATE = "maxDownloadRate";

    // end of Standard Property names
    /**
     * @see ManagedObject#getEntityClass()
     */
    @Override
    public Class<?> getEntityClass() {
        return FTPUser.class;
    }

    /**
     * Accessor for the 'userName' attribute.
     *
     * @return FTP user's name.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Mutator for the 'userName' attribute.
     *
     * @param FTP
     *            user's name.
     */
    public void setUserName(String userName) {
        // Stores the name as given; nothing here compares it with MAX_LENGTH_USER_NAME (24).
        this.userName = userName;
    }

    /**
     * Accessor for the 'userPasswordEncrypted' attribute.
     *
     * @return Stores FTP user's password in encrypted format.
     */
    public String getUserPasswordEncrypted() {
        // Returns the encrypted form directly, without decrypting it and without touching the
        // plain userPassword field.
        return userPasswordEncrypted;
    }

    /**
     * Mutator for the 'userPasswordEncrypted' attribute.
     *
     * @param Stores
     *            FTP user's password in encrypted format.
     */
    public void setUserPasswordEncrypted(String password) {
        // Replaces only the encrypted form and leaves the transient userPassword field as it was.
        this.userPasswordEncrypted = password;
    }

    /**
     * Accessor for the 'userPassword' attribute; decrypts the object first if
     * needed.
     */
    public String getUserPassword() {
        // Decrypts on demand: when isDecrypted reports false, decryptThisObject runs before the
        // field is read.
        if (!isDecrypted()) {
            decryptThisObject();
        }

        // The plain value lives only in a transient field, so Java serialization of this object
        // skips it.
        return userPassword;
    }

    /**
     * Mutator for the 'userPassword' attribute; the new value is encrypted
     * right away.
     */
    public void setUserPassword(String userPassword) {
        // Runs the same decryption check as getUserPassword, but before the new value is assigned
        // rather than after it.
        if (!isDecrypted()) {
            decryptThisObject();
        }

        // The plain value must be in the field before encryption, because encryptFields receives
        // field names, not values.
        this.userPassword = userPassword;
        // Lists a single name, "userPassword", which matches the transient field declared above,
        // so only the password is passed to encryptFields.
        String[] fieldsToEncrypt = new String[1];
        fieldsToEncrypt[0] = "userPassword";
        encryptFields(fieldsToEncrypt);
    }

    /**
     * Accessor for the 'isLocationUser' attribute.
     *
     * @return Need to use a different ftp user in order to have permissions to
     *         write to
     *         assigned
     *         to access assigned files only.
     */
    public boolean getIsLocationUser() {
        return isLocationUser;
    }

    /**
     * Mutator for the 'isLocationUser' attribute.
     *
     * @param Need
     *            to use a different ftp user in order to have permissions to
     *            write to
     *            assigned
     *            to access assigned files only.
     */
    public void setIsLocationUser(boolean isLocationUser) {
        this.isLocationUser = isLocationUser;
    }

    /**
     * Accessor for the 'userHome' attribute.
     *
     * @return FTP user's home folder.
     */
    public String getUserHome() {
        return userHome;
    }

    /**
     * Mutator for the 'userHome' attribute.
     *
     * @param FTP
     *            user's home folder.
     */
    public void setUserHome(String userHome) {
        this.userHome = userHome;
    }

    /**
     * Accessor for the 'enable' attribute.
     *
     * @return User is enabled by default
     */
    public boolean getEnable() {
        return enable;
    }

    /**
     * Mutator for the 'enable' attribute.
     *
     * @param User
     *            is enabled by default
     */
    public void setEnable(boolean enable) {
        // Enabled defaults to true, so a new account is active until setEnable(false) is called.
        this.enable = enable;
    }

    /**
     * Accessor for the 'writePermissons' attribute.
     *
     * @return User has no write permissions by default
     */
    public boolean getWritePermissons() {
        return writePermissons;
    }

    /**
     * Mutator for the 'writePermissons' attribute.
     *
     * @param User
     *            has no write permissions by default
     */
    public void setWritePermissons(boolean writePermissons) {
        // Write access defaults to false. The field and the WRITE_PERMISSONS property keep the
        // spelling writePermissons, so lookups by name must use that spelling.
        this.writePermissons = writePermissons;
    }

    /**
     * Accessor for the 'maxIdleTime' attribute.
     *
     * @return Timeout, in seconds, for any of the clients connected to the WCS
     *         FTP server
     */
    public long getMaxIdleTime() {
        return maxIdleTime;
    }

    /**
     * Mutator for the 'maxIdleTime' attribute.
     *
     * @param Timeout
     *            , in seconds, for any of the clients connected to the WCS FTP
     *            server
     */
    public void setMaxIdleTime(long maxIdleTime) {
        // Timeout in seconds, 300 by default, which is five minutes. The value is stored as given,
        // with no lower bound.
        this.maxIdleTime = maxIdleTime;
    }

    /**
     * Accessor for the 'maxUploadRate' attribute.
     *
     * @return Current upload bandwidth available to the user
     */
    public int getMaxUploadRate() {
        return maxUploadRate;
    }

    /**
     * Mutator for the 'maxUploadRate' attribute.
     *
     * @param Current
     *            upload bandwidth available to the user
     */
    public void setMaxUploadRate(int maxUploadRate) {
        // Both rate limits default to 0 and are stored as plain ints; this class keeps only the
        // number.
        this.maxUploadRate = maxUploadRate;
    }

    /**
     * Accessor for the 'maxDownloadRate' attribute.
     *
     * @return Current download bandwidth available to the user
     */
    public int getMaxDownloadRate() {
        return maxDownloadRate;
    }

    /**
     * Mutator for the 'maxDownloadRate' attribute.
     *
     * @param Current
     *            download bandwidth available to the user
     */
    public void setMaxDownloadRate(int maxDownloadRate) {
        this.maxDownloadRate = maxDownloadRate;
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
     */
    @Override
    public void propagatePartitionMask(final PartitionMask newPartitionMask)
            throws InternalException, ObjectNotFoundException,
            ValidationException {
        // Inherited propagation runs first, then this object's own mask is set, so the save below
        // stores the new mask.
        super.propagatePartitionMask(newPartitionMask);
        this.setPartitionMask(newPartitionMask);
        // Now store updated instance
        ObjectManager.getInstance().saveObject(this);
    }

    /*
     * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
     */
    @Override
    public String getObjectName() {
        // Labels the object as "FTPUser " plus the user name, for example "FTPUser user1". A null
        // name gives "FTPUser null".
        StringBuilder objectName = new StringBuilder();
        objectName.append("FTPUser ");
        objectName.append(getUserName());
        return objectName.toString();
    }

}
