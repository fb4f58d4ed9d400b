/*
 * Holds a software image location as an abstract base for the WlanSoftwareVersion entity: an FTP
 * server name, a version label, a path and a filename, with length limits published as constants.
 * propagatePartitionMask applies a mask through the parent chain, sets it and saves through
 * ObjectManager. getObjectName labels the record by server and version.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class WlanSoftwareVersionCG extends ManagedObject 
 {
	public static final String CLASSNAME = "WlanSoftwareVersion";

	/**
	 * The limits are 255 for server name and version and 32 for path and filename; the setters
	 * here do not enforce them.
	 */
	public static final int MAX_LENGTH_FTPSERVER_NAME = 255;
	public static final int MAX_LENGTH_VERSION_ID = 255;
	public static final int MAX_LENGTH_PATH = 32;
	public static final int MAX_LENGTH_FILENAME = 32;

	@Override
	public Class<?> getEntityClass() {
		return WlanSoftwareVersion.class;
	}

	/**
	 * Name of the FTP server
	 */
	protected String FTPServerName = null;

	public String getFTPServerName() {
		return FTPServerName;
	}

	/**
	 * The parameter name differs from the capitalised field, so the assignment needs no this
	 * prefix. FTPSERVER_NAME keeps the field's capital spelling.
	 */
	public void setFTPServerName(String ftpServerName) {
		FTPServerName = ftpServerName;
	}

	/**
	 * Label describing a software version
	 */
	protected String versionId = null;

	public String getVersionId() {
		return versionId;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	/**
	 * Path
	 */
	protected String path = null;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Filename
	 */
	protected String filename = null;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException 
	{
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		WlanSoftwareVersionCG temp = (WlanSoftwareVersionCG) ObjectManager.getInstance().saveObject(this);
	}

	public static final String FTPSERVER_NAME = "FTPServerName";
	public static final String VERSION_ID = "versionId";
	public static final String PATH = "path";
	public static final String FILENAME = "filename";

	@Override
	public String getObjectName()
	{
		// Server srv1 with version v2 gives WlanSoftwareVersion srv1/v2, and a null value prints
		// as null.
		StringBuilder strBld = new StringBuilder();
		strBld.append(CLASSNAME + " ");
		strBld.append(getFTPServerName());
		strBld.append("/" + getVersionId());
		return strBld.toString();
	}
}
