/*
 * Logs into each access point over Telnet in turn, enters enable mode and sends an archive
 * download command that points at the server's TFTP address. runTask records one IosApImageInfo
 * per MAC address in a locked map before each attempt, and download updates it step by step, so
 * getDownloadResultTable can show progress from another thread. The run ends with Success only if
 * every access point downloaded without error, and with Warning otherwise.
 */
package com.cisco.server.iosap;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.task.AbstractTask;
import com.cisco.common.task.TaskResult;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.IOSPlatform;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosApImageInfo;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Has each access point download the image archive from the server's TFTP directory over its
 * command line ("archive download-sw /overwrite tftp://server/file"), one after the other, and
 * keeps one IosApImageInfo per access point MAC address with the status reached, the result and
 * the session text.
 */
public class IosApImageDownloadTask extends AbstractTask {

    private static final int TELNET_PORT = 23;
    /**
     * 30 minutes in milliseconds (30 × 60 × 1000 = 1,800,000); it is applied only once enable mode
     * is reached, to cover the download command.
     */
    private static final long DOWNLOAD_TIMEOUT = 30L * 60 * 1000;

    private final IosApImageFileManager ifm;
    private final String taskId;
    private final String serverIp;
    private final HashMap<Long, IosAp> aps;
    /**
     * Keyed by MAC address, so two access points with the same MAC leave only the later entry;
     * every access goes through synchronized(results).
     */
    private final Map<String, IosApImageInfo> results = new HashMap<String, IosApImageInfo>();

    public IosApImageDownloadTask(IosApImageFileManager ifm, String taskId, String serverIp, HashMap<Long, IosAp> aps)
            throws IosApImageFileException {
        super(taskId, "IOS AP image download " + ifm.getImageFileName());
        // The returned file is not kept; the call comes before any field is set, so whatever it
        // throws stops the task from being built.
        ifm.getImageFile();
        this.ifm = ifm;
        this.taskId = taskId;
        this.serverIp = serverIp;
        this.aps = aps;
    }

    public Map<String, IosApImageInfo> getDownloadResultTable() {
        synchronized (results) {
            return new HashMap<String, IosApImageInfo>(results);
        }
    }

    protected IosApImageDownloadTaskResult runTask() {
        int failed = 0;
        for (IosAp ap : aps.values()) {
            IosApImageInfo info = new IosApImageInfo();
            info.setDownloadId(taskId);
            info.setMacAddress(ap.getMacAddress());
            info.setIpAddress(ap.getIpAddress());
            info.setImageFileName(ifm.getImageFileName());
            synchronized (results) {
                results.put(ap.getMacAddress(), info);
            }
            if (!download(ap, info)) {
                failed++;
            }
        }
        // With 5 access points and 1 failure this reads "downloaded to 4 of 5"; an empty map gives
        // "0 of 0" with Success.
        String msg = "Image " + ifm.getImageFileName() + " downloaded to " + (aps.size() - failed) + " of "
            + aps.size() + " access points";
        return new IosApImageDownloadTaskResult(failed == 0 ? TaskResult.Status.Success : TaskResult.Status.Warning, msg);
    }

    /**
     * Returns true only when the command returned output with no error marker; every other path
     * records why in info and returns false.
     */
    private boolean download(IosAp ap, IosApImageInfo info) {
        CmdSvc cli = null;
        StringBuilder session = new StringBuilder();
        try {
            String ip = ap.getIpAddress();
            SimpleRepository rp = new SimpleRepository();
            rp.setAttr(ip, new DAA(ip, DAAType.PRIMARY_USERNAME, ap.getTelnetUserName()));
            rp.setAttr(ip, new DAA(ip, DAAType.PRIMARY_PASSWORD, ap.getTelnetPassword()));
            rp.setAttr(ip, new DAA(ip, DAAType.ENABLE_PASSWORD, ap.getEnablePassword()));
            info.setDownloadStatus(IosApImageInfo.ENUM_DOWNLOAD_STATUS_CONNECTING);
            cli = CmdSvcFactory.create(Protocol.TELNET, InetAddress.getByName(ip), TELNET_PORT, new IOSPlatform("ios"));
            cli.setDAARepository(rp);
            cli.connect(ip, 1);
            info.setDownloadStatus(IosApImageInfo.ENUM_DOWNLOAD_STATUS_SETTING_ENABLE_MODE);
            cli.enable(ip, 15, 1);
            info.setDownloadStatus(IosApImageInfo.ENUM_DOWNLOAD_STATUS_DOWNLOADING_IMAGE);
            cli.setTransportTimeout(DOWNLOAD_TIMEOUT);
            Response r = cli.send("archive download-sw /overwrite tftp://" + serverIp + "/" + ifm.getImageFileName());
            session.append(r.data);
            info.setDownloadStatus(IosApImageInfo.ENUM_DOWNLOAD_STATUS_COMPLETE);
            // Case-sensitive check: output containing "%Error" or "ERROR" counts as a failure. The
            // status is already COMPLETE at this point, which only means the command returned.
            boolean error = r.data.contains("%Error") || r.data.contains("ERROR");
            info.setDownloadResult(error ? IosApImageInfo.ENUM_DOWNLOAD_RESULT_FAILURE : IosApImageInfo.ENUM_DOWNLOAD_RESULT_SUCCESS);
            info.setApplyTime(System.currentTimeMillis());
            return !error;
        } catch (AuthException e) {
            info.setDownloadResult(IosApImageInfo.ENUM_DOWNLOAD_RESULT_FAILURE);
            info.setResultReason("Login refused: " + e.getMessage());
        } catch (Exception e) {
            info.setDownloadResult(IosApImageInfo.ENUM_DOWNLOAD_RESULT_NOT_REACHABLE);
            info.setResultReason(e.getMessage());
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Image download failed on " + ap.getIpAddress(), e.getMessage());
        } finally {
            // Runs on every path: the session text is empty if no response arrived, and the
            // connection is closed only if one was created.
            info.setSessionText(session.toString());
            if (cli != null) {
                cli.close();
            }
        }
        return false;
    }
}
