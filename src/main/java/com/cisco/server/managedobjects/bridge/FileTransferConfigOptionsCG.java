/*
 * Base of FileTransferConfigOptions, the per-device options that go with a file transfer. These
 * cover a save-config trigger, the kind of data to upload (in two numberings) or download, PAC
 * credentials and validity, a certificate password, a software version string and a secure web
 * password. Each field is a plain get/set pair that stores whatever it is given. The constants
 * list the allowed codes and limits, the string constants name each field, and getObjectName
 * identifies the object by device address alone.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class FileTransferConfigOptionsCG extends DeviceObject
{
	public static final String CLASSNAME = "FileTransferConfigOptions";
	/**
	 * ENABLE is 1 and DISABLE is 2, the reverse of the 0/1 pattern used for file encryption.
	 */
	public static final int ENUM_SAVE_CONFIG_START_ENABLE = 1;
	public static final int ENUM_SAVE_CONFIG_START_DISABLE = 2;
	public static final int ENUM_SAVE_CONFIG_START__COUNT = 2;
	/**
	 * Upload codes start at 2 and have no 0 or 1; the __COUNT of 8 counts codes 2 to 8 plus
	 * UNKNOWN 99.
	 */
	public static final int ENUM_UPLOAD_DATA_TYPE_CONFIG = 2;
	public static final int ENUM_UPLOAD_DATA_TYPE_ERROR_LOG = 3;
	public static final int ENUM_UPLOAD_DATA_TYPE_SYSTEM_TRACE = 4;
	public static final int ENUM_UPLOAD_DATA_TYPE_TRAP_LOG = 5;
	public static final int ENUM_UPLOAD_DATA_TYPE_CRASH_FILE = 6;
	public static final int ENUM_UPLOAD_DATA_TYPE_IDS_SIGNATURES = 7;
	public static final int ENUM_UPLOAD_DATA_TYPE_PAC = 8;
	public static final int ENUM_UPLOAD_DATA_TYPE_UNKNOWN = 99;
	public static final int ENUM_UPLOAD_DATA_TYPE__COUNT = 8;

	/**
	 * A second numbering whose codes 2 to 8 match the set above and which adds 9 and 10; its
	 * __COUNT of 10 counts codes 2 to 10 plus 99. The two numberings are held in separate fields,
	 * uploadDataType and uploadDataTypeNew.
	 */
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
	public static final int ENUM_UPLOAD_DATA_TYPE_NEW__COUNT = 10;

	/**
	 * These length limits are only declared; setPacPassword and setPacUsername store strings of
	 * any length.
	 */
	public static final int MAX_LENGTH_PAC_PASSWORD = 128;
	public static final int MAX_LENGTH_PAC_USERNAME = 63;
	public static final int DEFAULT_PAC_VALIDITY = 1;
	/**
	 * The validity range 0 to 65535 spans an unsigned 16-bit value; the default of 1 matches the
	 * pacValidity initialiser.
	 */
	public static final long MIN_PAC_VALIDITY = 0;
	public static final long MAX_PAC_VALIDITY = 65535;
	/**
	 * Download codes run contiguously from UNKNOWN=1 to 9, so here __COUNT equals the largest
	 * code.
	 */
	public static final int ENUM_DOWNLOAD_DATA_TYPE_UNKNOWN = 1;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_CODE = 2;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_CONFIG = 3;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_WEB_AUTH_CERT = 4;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_WEB_ADMIN_CERT = 5;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_IDS_SIGNATURES = 6;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_CUSTOM_WEB_AUTH = 7;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_VENDOR_DEVICE_CERT = 8;
	public static final int ENUM_DOWNLOAD_DATA_TYPE_VENDOR_CA_CERT = 9;
	public static final int ENUM_DOWNLOAD_DATA_TYPE__COUNT = 9;
	/**
	 * Also only declared; setCertPassword and setSecureWebPassword do not check length.
	 */
	public static final int MAX_LENGTH_CERT_PASSWORD = 32;
	public static final int MAX_LENGTH_SECURE_WEB_PASSWORD = 32;

	/**
	 * saveConfigStart, uploadDataType, uploadDataTypeNew and downloadDataType begin at 0, which is
	 * outside every listed code, until a setter assigns one.
	 */
	protected int saveConfigStart = 0;
	protected int uploadDataType = 0;
	protected int uploadDataTypeNew = 0;
	protected String pacPassword = null;
	protected String pacUsername = null;
	protected int pacValidity = 1;
	protected int downloadDataType = 0;
	protected String certPassword = null;
	protected String softwareVersion = null;
	protected String secureWebPassword = null;
	
	@Override
	public Class<?> getEntityClass()
	{
		return FileTransferConfigOptions.class;
	}

	public int getSaveConfigStart() {
		return saveConfigStart;
	}
	public void setSaveConfigStart(int value) {
		this.saveConfigStart = value;
	}
	public int getUploadDataType() {
		return uploadDataType;
	}
	public void setUploadDataType(int value) {
		this.uploadDataType = value;
	}

	public int getUploadDataTypeNew() {
		return uploadDataTypeNew;
	}
	public void setUploadDataTypeNew(int value) {
		this.uploadDataTypeNew = value;
	}

	public String getPacPassword() {
		return pacPassword;
	}
	public void setPacPassword(String value) {
		this.pacPassword = value;
	}
	public String getPacUsername() {
		return pacUsername;
	}
	public void setPacUsername(String value) {
		this.pacUsername = value;
	}
	public int getPacValidity() {
		return pacValidity;
	}

	/**
	 * Stores any int; the MIN_PAC_VALIDITY and MAX_PAC_VALIDITY bounds are not applied here.
	 */
	public void setPacValidity(int value) {
		this.pacValidity = value;
	}
	public int getDownloadDataType() {
		return downloadDataType;
	}
	public void setDownloadDataType(int value) {
		this.downloadDataType = value;
	}

	public String getCertPassword() {
		return certPassword;
	}
	public void setCertPassword(String value) {
		this.certPassword = value;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}
	public void setSoftwareVersion(String value) {
		this.softwareVersion = value;
	}

	public String getSecureWebPassword() {
		return secureWebPassword;
	}
	public void setSecureWebPassword(String value) {
		this.secureWebPassword = value;
	}

	public static final String SAVE_CONFIG_START = "saveConfigStart";
	public static final String UPLOAD_DATA_TYPE = "uploadDataType";
	public static final String UPLOAD_DATA_TYPE_NEW = "uploadDataTypeNew";
	public static final String PAC_PASSWORD = "pacPassword";
	public static final String PAC_USERNAME = "pacUsername";
	public static final String PAC_VALIDITY = "pacValidity";
	public static final String DOWNLOAD_DATA_TYPE = "downloadDataType";
	public static final String CERT_PASSWORD = "certPassword";
	public static final String SOFTWARE_VERSION = "softwareVersion";
	public static final String SECURE_WEB_PASSWORD = "secureWebPassword";
	
	/**
	 * Same order as the sibling classes: base propagation, then this object's mask, then the save
	 * through ObjectManager, so the saved object holds the new mask.
	 */
	public void propagatePartitionMask(PartitionMask value) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		FileTransferConfigOptionsCG stored = (FileTransferConfigOptionsCG)ObjectManager.getInstance().saveObject(this);
	}

	public FileTransferConfigOptionsCG() {
		super();		
	}
	
	/**
	 * The label is "FileTransferConfigOptions <address>" and uses no field of this class, so two
	 * options objects on one device get the same name.
	 */
	public String getObjectName()
	{
		StringBuilder name = new StringBuilder();
		name.append("FileTransferConfigOptions ");
		name.append(this.getDeviceIpAddress());
		return name.toString();
    }
}
