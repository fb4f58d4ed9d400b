/*
 * Specializes FileTransferConfig for FTP in two ways. The TFTP retry and timeout fields are
 * dropped from its field list. Provisioning in FTP mode first checks the parent Switch's product
 * version against the supported version windows; every mode then hands off to the base provision2.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;

import java.util.Collection;

public class FileTransferConfig extends FileTransferConfigCG
{
	/**
	 * FTP is accepted when the switch version is between FTP_SUPPORT_SINCE and FTP_SUPPORT_UNTIL
	 * inclusive, or is at or above FTP_SUPPORT_SINCE1.
	 */
	private static final AesVersion FTP_SUPPORT_SINCE = new AesVersion("4.2.101.0");
	private static final AesVersion FTP_SUPPORT_UNTIL = new AesVersion("4.2.999.0");
	private static final AesVersion FTP_SUPPORT_SINCE1 = new AesVersion("5.1.56.0");

	/*
         * Returns the field names of this object type, without the TFTP retry and timeout fields.
         */
	public Collection getFieldNames()
	{
		Collection fields = super.getFieldNames();
		// Collection.remove just returns false when the name is absent, so a missing entry causes
		// no error.
		fields.remove(TFTP_MAX_RETRIES);
		fields.remove(TFTP_TIMEOUT);
		return fields;
	}

	protected void provision2(Collection fieldNames) throws InternalException, ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException
	{
	        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "TransferConfig: First setting the FTP attributes" + this.getTransferMode());
	        if(this.getTransferMode()==FileTransferConfig.ENUM_TRANSFER_MODE_FTP) {
	                // The parent must be a Switch; its product version string is parsed into an
	                // AesVersion for the comparisons below.
	                Switch s = (Switch)this.getParent();
                        AesVersion ver = new AesVersion(s.getProductVersion());
                        // A version must fail both windows to be rejected; for example, one that
                        // compares above FTP_SUPPORT_UNTIL but below FTP_SUPPORT_SINCE1 is
                        // rejected.
                        if((ver.compareTo(FTP_SUPPORT_SINCE)<0 || ver.compareTo(FTP_SUPPORT_UNTIL)>0) && ver.compareTo(FTP_SUPPORT_SINCE1)<0) {
                                throw new InternalException("errors.MO-167.ftpNotSupported");
                        }
                        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG, "FileTransferConfig: Now setting FTP attributes");
	        }	
	        super.provision2(fieldNames);
	}	

    /**
     * The scheduled download task this transfer takes part in, or null.
     */
    protected ScheduleDownload lazyScheduleDownload;

    public static final String SCHEDULE_DOWNLOAD = "lazyScheduleDownload";

    public ScheduleDownload getLazyScheduleDownload() {
        return lazyScheduleDownload;
    }

    public void setLazyScheduleDownload(ScheduleDownload scheduleDownload) {
        this.lazyScheduleDownload = scheduleDownload;
    }

    public ScheduleDownload getScheduleDownload() {
        return (isDetached()) ? (ScheduleDownload) dereferenceObject("scheduleDownload") : getLazyScheduleDownload();
    }

    public void setScheduleDownload(ScheduleDownload scheduleDownload) {
        setLazyScheduleDownload(scheduleDownload);
    }
}
