/*
 * Base of FileTransferConfig, the per-device record of one file transfer between a Switch and a
 * TFTP or FTP server. It holds the direction, mode, server address and its type, file path and
 * name, FTP credentials and port, a start trigger, a status readback, and TFTP retry and timeout
 * settings. Every field is a plain get/set pair with no range or length check; the ENUM_,
 * DEFAULT_, MIN_, MAX_ and MAX_LENGTH_ constants describe the allowed values. The string constants
 * give each field's name for name-based code such as FileTransferConfig.getFieldNames.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class FileTransferConfigCG extends DeviceObject {
	@Override
	public Class<?> getEntityClass()
	{
		return FileTransferConfig.class;
	}

	public static final String CLASSNAME = "FileTransferConfig";
	/**
	 * Each enum group lists its codes plus a __COUNT that is the number of codes, not the largest
	 * code; for example, transfer type has DOWNLOAD=1 and UPLOAD=2, so its __COUNT is 2.
	 */
	public static final int DEFAULT_TRANSFER_TYPE = 2;
	public static final int ENUM_TRANSFER_TYPE_DOWNLOAD = 1;
	public static final int ENUM_TRANSFER_TYPE_UPLOAD = 2;
	public static final int ENUM_TRANSFER_TYPE__COUNT = 2;
	public static final int DEFAULT_TRANSFER_MODE = 1;
	public static final int ENUM_TRANSFER_MODE_TFTP = 1;
	public static final int ENUM_TRANSFER_MODE_FTP = 2;
	public static final int ENUM_TRANSFER_MODE__COUNT = 2;
	public static final int DEFAULT_SERVER_ADDRESS_TYPE = 1;
	public static final int ENUM_SERVER_ADDRESS_TYPE_UNKNOWN = 0;
	public static final int ENUM_SERVER_ADDRESS_TYPE_IPV4 = 1;
	public static final int ENUM_SERVER_ADDRESS_TYPE_IPV6 = 2;
	public static final int ENUM_SERVER_ADDRESS_TYPE_IPV4Z = 3;
	public static final int ENUM_SERVER_ADDRESS_TYPE_IPV6Z = 4;
	/**
	 * The codes are not contiguous: DNS is 16.
	 */
	public static final int ENUM_SERVER_ADDRESS_TYPE_DNS = 16;
	/**
	 * The value 6 counts the six codes 0, 1, 2, 3, 4 and 16, so a loop from 0 to 5 would never
	 * reach DNS.
	 */
	public static final int ENUM_SERVER_ADDRESS_TYPE__COUNT = 6;
	/**
	 * These length limits are only declared; setFilePath, setFileName and the FTP credential
	 * setters store strings of any length.
	 */
	public static final int MAX_LENGTH_FILE_PATH = 64;
	public static final int MAX_LENGTH_FILE_NAME = 64;
	public static final int MAX_LENGTH_FTP_USER_NAME = 31;
	public static final int MAX_LENGTH_FTP_PASSWORD = 31;
	public static final int DEFAULT_FTP_SERVER_PORT = 21;
	public static final int ENUM_TRANSFER_START_NONE = 1;
	public static final int ENUM_TRANSFER_START_INITIATE = 2;
	public static final int ENUM_TRANSFER_START__COUNT = 2;
	public static final int ENUM_TRANSFER_STATUS_NOT_INITIATED = 1;
	public static final int ENUM_TRANSFER_STATUS_TRANSFER_STARTING = 2;
	public static final int ENUM_TRANSFER_STATUS_ERROR_STARTING = 3;
	public static final int ENUM_TRANSFER_STATUS_WRONG_FILE_TYPE = 4;
	public static final int ENUM_TRANSFER_STATUS_UPDATING_CONFIG = 5;
	public static final int ENUM_TRANSFER_STATUS_INVALID_CONFIG_FILE = 6;
	public static final int ENUM_TRANSFER_STATUS_WRITING_TO_FLASH = 7;
	public static final int ENUM_TRANSFER_STATUS_FAILURE_WRITING_TO_FLASH = 8;
	public static final int ENUM_TRANSFER_STATUS_CHECKING_CRC = 9;
	public static final int ENUM_TRANSFER_STATUS_FAILED_CRC = 10;
	public static final int ENUM_TRANSFER_STATUS_UNKNOWN_DIRECTION = 11;
	public static final int ENUM_TRANSFER_STATUS_TRANSFER_SUCCESSFUL = 12;
	public static final int ENUM_TRANSFER_STATUS_TRANSFER_FAILED = 13;
	public static final int ENUM_TRANSFER_STATUS_BOOT_BREAKOFF = 14;
	public static final int ENUM_TRANSFER_STATUS_INVALID_TAR_FILE = 15;
	/**
	 * The last two codes jump to 99 and 1000 after the contiguous run 1 to 15.
	 */
	public static final int ENUM_TRANSFER_STATUS_UNKNOWN = 99;
	public static final int ENUM_TRANSFER_STATUS_NOT_RESPONDING = 1000;
	/**
	 * The value 17 counts codes 1 to 15 plus 99 and 1000; a loop from 0 to 16 would miss those
	 * last two and would visit 0 and 16, which are not codes.
	 */
	public static final int ENUM_TRANSFER_STATUS__COUNT = 17;
	/**
	 * Retries and timeout share the range 1 to 254, kept as long bounds for int fields; the
	 * defaults 10 and 6 match the field initialisers below.
	 */
	public static final int DEFAULT_TFTP_MAX_RETRIES = 10;
	public static final long MIN_TFTP_MAX_RETRIES = 1;
	public static final long MAX_TFTP_MAX_RETRIES = 254;
	public static final int DEFAULT_TFTP_TIMEOUT = 6;
	public static final long MIN_TFTP_TIMEOUT = 1;
	public static final long MAX_TFTP_TIMEOUT = 254;

	/**
	 * The initialisers mirror the DEFAULT_ constants: upload direction, TFTP mode, IPv4 address
	 * type, FTP port 21, 10 retries and timeout 6.
	 */
	protected int transferType = 2;
	protected int transferMode = 1;
	protected int serverAddressType = 1;
	protected String serverAddress = null;
	protected String filePath = null;
	protected String fileName = null;
	protected String ftpUserName = null;
	protected String ftpPassword = null;
	protected int ftpServerPort = 21;
	protected int transferStart = 0;
	protected int transferStatus = 0;
	protected int tftpMaxRetries = 10;
	protected int tftpTimeout = 6;

	public int getTransferType() {
		return transferType;
	}
	public void setTransferType(int value) {
		this.transferType = value;
	}
	public int getTransferMode() {
		return transferMode;
	}
	public void setTransferMode(int value) {
		this.transferMode = value;
	}
	public int getServerAddressType() {
		return serverAddressType;
	}
	public void setServerAddressType(int value) {
		this.serverAddressType = value;
	}
	public String getServerAddress() {
		return serverAddress;
	}
	public void setServerAddress(String value) {
		this.serverAddress = value;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String value) {
		this.filePath = value;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String value) {
		this.fileName = value;
	}
	public String getFtpUserName() {
		return ftpUserName;
	}
	public void setFtpUserName(String value) {
		this.ftpUserName = value;
	}
	public String getFtpPassword() {
		return ftpPassword;
	}
	public void setFtpPassword(String value) {
		this.ftpPassword = value;
	}
	public int getFtpServerPort() {
		return ftpServerPort;
	}
	public void setFtpServerPort(int value) {
		this.ftpServerPort = value;
	}
	public int getTransferStart() {
		return transferStart;
	}
	public void setTransferStart(int value) {
		this.transferStart = value;
	}
	public int getTransferStatus() {
		return transferStatus;
	}
	public void setTransferStatus(int value) {
		this.transferStatus = value;
	}
	public int getTftpMaxRetries() {
		return tftpMaxRetries;
	}
	/**
	 * Stores any int; the MIN_TFTP_MAX_RETRIES and MAX_TFTP_MAX_RETRIES bounds are not applied
	 * here.
	 */
	public void setTftpMaxRetries(int value) {
		this.tftpMaxRetries = value;
	}
	public int getTftpTimeout() {
		return tftpTimeout;
	}
	public void setTftpTimeout(int value) {
		this.tftpTimeout = value;
	}

	public static final String TRANSFER_TYPE = "transferType";
	public static final String TRANSFER_MODE = "transferMode";
	public static final String SERVER_ADDRESS_TYPE = "serverAddressType";
	public static final String SERVER_ADDRESS = "serverAddress";
	public static final String FILE_PATH = "filePath";
	public static final String FILE_NAME = "fileName";
	public static final String FTP_USER_NAME = "ftpUserName";
	public static final String FTP_PASSWORD = "ftpPassword";
	public static final String FTP_SERVER_PORT = "ftpServerPort";
	public static final String TRANSFER_START = "transferStart";
	public static final String TRANSFER_STATUS = "transferStatus";
	/**
	 * FileTransferConfig.getFieldNames removes this name and TFTP_TIMEOUT, so both fields are left
	 * out of the list it returns.
	 */
	public static final String TFTP_MAX_RETRIES = "tftpMaxRetries";
	public static final String TFTP_TIMEOUT = "tftpTimeout";
	
	/**
	 * Runs the base propagation first, then sets this object's mask, then saves through
	 * ObjectManager, so the saved object carries the new mask.
	 */
	public void propagatePartitionMask(PartitionMask value) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		FileTransferConfigCG stored = (FileTransferConfigCG)ObjectManager.getInstance().saveObject(this);
	}

	public FileTransferConfigCG() {
		super();		
	}
	
	/**
	 * Builds a label from the device address, transfer type and mode; with the defaults it reads
	 * "FileTransferConfig <address>/2/1". Two records on one device with the same type and mode
	 * get the same label.
	 */
	public String getObjectName()
	{
		StringBuilder name = new StringBuilder();
		name.append("FileTransferConfig ");
		name.append(this.getDeviceIpAddress());
		name.append("/" + this.getTransferType());
		name.append("/" + this.getTransferMode());
		return name.toString();
	}
}
