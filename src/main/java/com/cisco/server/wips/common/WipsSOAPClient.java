package com.cisco.server.wips.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.ws.client.WIPSService.CheckReportStatusResponse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.soap.AttachmentPart;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.message.SOAPHeaderElement;

/**
 * SOAP client of one MSE's wIPS service (the endpoint WipsMseInfo.getWipsEndpoint gives). Every
 * call carries the MSE business session id and the WCS user in its SOAP header. A report is
 * requested with getReport, which returns its sequence id; checkReportStatus polls it, and when
 * the MSE sends the report as attachments, getAttachment gives the attachment streams of the
 * last status reply.
 */
public class WipsSOAPClient {

    private static final String THIS_CLASS_NAME = "===== WipsSOAPClient =====";

    private static final String WIPS_NAMESPACE = "http://www.cisco.com/server/wips"; //$NON-NLS-1$

    private static final QName CHECK_REPORT_STATUS_RESPONSE =
        new QName(WIPS_NAMESPACE, "CheckReportStatusResponse"); //$NON-NLS-1$

    private final String mseName;

    private final String endpoint;

    private final int sessionId;

    private final String user;

    private List<InputStream> attachments = null;

    public WipsSOAPClient(String mseName, String endpoint, int sessionId, String user) {
        this.mseName = mseName;
        this.endpoint = endpoint;
        this.sessionId = sessionId;
        this.user = user;
    }

    /**
     * Asks the MSE for a report; the MSE sends it by FTP to ftpServer with the given account or as
     * attachments, as uploadType says. Returns the report sequence id (0 or less: no report).
     */
    public int getReport(String ftpUser, String ftpPassword, String ftpServer, int statusInterval,
                         int statusTimeout, String wlcList, String apMacList, String categoryIds,
                         String startTime, String endTime, int nRecords, int maxRecords,
                         int reportType, String uploadType) throws Exception {
        Call call = createCall("getReport"); //$NON-NLS-1$
        String[] names = { "ftpUser", "ftpPassword", "ftpServer", "statusInterval", "statusTimeout", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            "wlcList", "apMacList", "categoryIds", "startTime", "endTime", "nRecords", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            "maxRecords", "reportType", "uploadType" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        Object[] values = { ftpUser, ftpPassword, ftpServer, Integer.valueOf(statusInterval),
            Integer.valueOf(statusTimeout), wlcList, apMacList, categoryIds, startTime, endTime,
            Integer.valueOf(nRecords), Integer.valueOf(maxRecords), Integer.valueOf(reportType), uploadType };
        for (int i = 0; i < names.length; i++) {
            call.addParameter(names[i], values[i] instanceof Integer ? XMLType.XSD_INT : XMLType.XSD_STRING,
                              ParameterMode.IN);
        }
        call.setReturnType(XMLType.XSD_INT);
        Object reportId = call.invoke(values);
        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, THIS_CLASS_NAME, "getReport", mseName, reportId); //$NON-NLS-1$
        return ((Number) reportId).intValue();
    }

    /**
     * Status of a report; attachmentIndex names the attachment page wanted when the report is sent
     * as attachments (0 for the first). The attachments of the reply are kept for getAttachment.
     */
    public CheckReportStatusResponse checkReportStatus(int reportId, int attachmentIndex) throws Exception {
        Call call = createCall("checkReportStatus"); //$NON-NLS-1$
        call.registerTypeMapping(CheckReportStatusResponse.class, CHECK_REPORT_STATUS_RESPONSE,
            new BeanSerializerFactory(CheckReportStatusResponse.class, CHECK_REPORT_STATUS_RESPONSE),
            new BeanDeserializerFactory(CheckReportStatusResponse.class, CHECK_REPORT_STATUS_RESPONSE));
        call.addParameter("reportId", XMLType.XSD_INT, ParameterMode.IN); //$NON-NLS-1$
        call.addParameter("attachmentIndex", XMLType.XSD_INT, ParameterMode.IN); //$NON-NLS-1$
        call.setReturnType(CHECK_REPORT_STATUS_RESPONSE, CheckReportStatusResponse.class);
        CheckReportStatusResponse response = (CheckReportStatusResponse) call.invoke(
            new Object[] { Integer.valueOf(reportId), Integer.valueOf(attachmentIndex) });
        List<InputStream> streams = new ArrayList<InputStream>();
        if (call.getResponseMessage() != null) {
            for (Iterator<?> it = call.getResponseMessage().getAttachments(); it.hasNext();) {
                streams.add(((AttachmentPart) it.next()).getDataHandler().getInputStream());
            }
        }
        attachments = streams;
        return response;
    }

    /**
     * The attachment streams of the last status reply (none before the first check).
     */
    public List getAttachment() {
        return attachments;
    }

    public void cancelReport(int reportId) throws Exception {
        Call call = createCall("cancelReport"); //$NON-NLS-1$
        call.addParameter("reportId", XMLType.XSD_INT, ParameterMode.IN); //$NON-NLS-1$
        call.setReturnType(XMLType.AXIS_VOID);
        call.invoke(new Object[] { Integer.valueOf(reportId) });
    }

    private Call createCall(String operation) throws Exception {
        Call call = (Call) new Service().createCall();
        call.setTargetEndpointAddress(endpoint);
        call.setOperationName(new QName(WIPS_NAMESPACE, operation));
        call.addHeader(new SOAPHeaderElement(WIPS_NAMESPACE, "sessionId", Integer.valueOf(sessionId))); //$NON-NLS-1$
        call.addHeader(new SOAPHeaderElement(WIPS_NAMESPACE, "user", user)); //$NON-NLS-1$
        return call;
    }
}
