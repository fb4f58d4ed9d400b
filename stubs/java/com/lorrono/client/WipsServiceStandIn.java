// Stand-in for the wIPS service of a mobility services engine (the location-server stand-in at one
// address): the SOAP service WipsSOAPClient calls (Axis RPC, in the service's namespace) over
// HTTPS at /wips/ on the engine's address and HTTPS port.
// A report request computes the alarm list or the top-N APs from the wIPS alarms the engine holds
// (those of the time span, the top categories and the APs asked for), writes the rows as CSV and
// uploads the file by FTP to the server and account the request names, at the port of the setting
// location.standin.ftpPort (default 21); the report's status then tells the file and its row
// count. Requests must carry a session id the engine gave at login. It serves through
// standin.soap.AxisHttpsEndpoint, with a key and self-signed certificate made at each start.
package com.lorrono.client;

import com.cisco.server.wips.common.WipsPolicyUIHelper;
import com.cisco.ws.client.WIPSService.CheckReportStatusResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.soap.AxisHttpsEndpoint;

public class WipsServiceStandIn {

  public static final String FTP_PORT_SETTING = "location.standin.ftpPort";

  private static final String NS = "http://www.cisco.com/server/wips";
  private static final String ENGINE = "wips.standin";

  // report statuses, in the numbering RequestWipsReport reads
  private static final int INVALID_SEQUENCE = 0;
  private static final int FILE_PROBLEM = 3;
  private static final int FTP_SENT = 4;
  private static final int FTP_PROBLEM = 5;
  private static final int OVER_MAX_RECORDS = 7;
  private static final int CANCELLED = 8;

  /** One wIPS alarm the engine holds; times in seconds, severity 1 critical to 4 warning. */
  public static class Alarm {
    final int type;
    final int severity;
    final String apMac;
    final String source;
    final String target;
    final int channel;
    final String ssid;
    final long firstSeen;
    final long lastSeen;
    final boolean active;

    public Alarm(int type, int severity, String apMac, String source, String target, int channel, String ssid,
        long firstSeen, long lastSeen, boolean active) {
      this.type = type;
      this.severity = severity;
      this.apMac = apMac;
      this.source = source;
      this.target = target;
      this.channel = channel;
      this.ssid = ssid;
      this.firstSeen = firstSeen;
      this.lastSeen = lastSeen;
      this.active = active;
    }
  }

  private final LocationServerStandIn engine;
  private final List<Alarm> alarms = new ArrayList<Alarm>();
  private final Map<Integer, CheckReportStatusResponse> reports = new HashMap<Integer, CheckReportStatusResponse>();
  private AxisHttpsEndpoint endpoint;

  WipsServiceStandIn(LocationServerStandIn engine) {
    this.engine = engine;
  }

  public synchronized void addAlarm(Alarm alarm) {
    alarms.add(alarm);
  }

  public synchronized boolean isRunning() {
    return endpoint != null && endpoint.isRunning();
  }

  /** Serves the wIPS service on the engine's address at the port (the engine's HTTPS port). */
  public synchronized void start(String address, int port) throws Exception {
    File store = File.createTempFile("wips-standin", ".p12");
    store.delete();
    endpoint = new AxisHttpsEndpoint(store, "wips", "CN=" + address, "<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\" "
        + "xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\" xmlns:w=\"" + NS + "\">"
        + "<service name=\"wips\" provider=\"java:RPC\"><namespace>" + NS + "</namespace>"
        + "<parameter name=\"className\" value=\"" + Service.class.getName() + "\"/>"
        + "<parameter name=\"allowedMethods\" value=\"*\"/>"
        + "<beanMapping qname=\"w:CheckReportStatusResponse\" languageSpecificType=\"java:"
        + CheckReportStatusResponse.class.getName() + "\"/></service></deployment>", ENGINE, this);
    store.delete();
    endpoint.start(address, port, "/wips/", "wips", null);
  }

  public synchronized void stop() {
    if (endpoint != null) {
      endpoint.stop();
    }
  }

  /** The certificate a client must trust. */
  public X509Certificate getCertificate() throws Exception {
    return endpoint.getCertificate();
  }

  /** The stand-in of the current request, once its session id is one the engine gave. */
  private static WipsServiceStandIn current() throws Exception {
    MessageContext context = MessageContext.getCurrentContext();
    WipsServiceStandIn wips = (WipsServiceStandIn) context.getProperty(ENGINE);
    Element envelope = context.getRequestMessage().getSOAPEnvelope().getAsDOM();
    Element session = (Element) envelope.getElementsByTagNameNS(NS, "sessionId").item(0);
    String id = session == null ? "" : session.getTextContent();
    // an encoded header may carry its value in a multiRef element of the body
    NodeList refs = envelope.getElementsByTagName("multiRef");
    for (int i = 0; session != null && i < refs.getLength(); i++) {
      if (session.getAttribute("href").equals("#" + ((Element) refs.item(i)).getAttribute("id"))) {
        id = refs.item(i).getTextContent();
      }
    }
    if (!id.trim().matches("\\d+") || !wips.engine.isSession(Integer.parseInt(id.trim()))) {
      throw new AxisFault("Not logged in");
    }
    return wips;
  }

  /** The operations of the wIPS service. */
  public static class Service {

    public int getReport(String ftpUser, String ftpPassword, String ftpServer, int statusInterval,
        int statusTimeout, String wlcList, String apMacList, String categoryIds, String startTime, String endTime,
        int nRecords, int maxRecords, int reportType, String uploadType) throws Exception {
      WipsServiceStandIn wips = current();
      SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      utc.setTimeZone(TimeZone.getTimeZone("UTC"));
      List<String> rows = wips.rows(utc.parse(startTime).getTime() / 1000, utc.parse(endTime).getTime() / 1000,
          Arrays.asList(categoryIds.split(",")), apMacList.length() == 0 ? null : Arrays.asList(apMacList.split(",")),
          reportType, nRecords);
      CheckReportStatusResponse status = new CheckReportStatusResponse();
      status.setRecordCount(rows.size() - 1);
      if (reportType == 1 && rows.size() - 1 > maxRecords) {
        status.setReportStatus(OVER_MAX_RECORDS);
      } else if (!"FTP".equalsIgnoreCase(uploadType)) {
        status.setReportStatus(FILE_PROBLEM);
        status.setReason("Upload type " + uploadType + " is not served");
      } else {
        byte[] csv = (String.join("\n", rows) + "\n").getBytes(StandardCharsets.UTF_8);
        String name = "wips-report-" + System.nanoTime() + ".csv";
        status.setFileSize(csv.length);
        try {
          LocationServerStandIn.upload(ftpServer, ftpUser, ftpPassword, name, csv);
          status.setReportStatus(FTP_SENT);
          status.setCSVname(name);
        } catch (java.io.IOException e) {
          status.setReportStatus(FTP_PROBLEM);
          status.setReason("FTP to " + ftpServer + " failed: " + e.getMessage());
        }
      }
      synchronized (wips) {
        int id = wips.reports.size() + 1;
        wips.reports.put(id, status);
        return id;
      }
    }

    public CheckReportStatusResponse checkReportStatus(int reportId, int attachmentIndex) throws Exception {
      WipsServiceStandIn wips = current();
      synchronized (wips) {
        CheckReportStatusResponse status = wips.reports.get(reportId);
        if (status == null) {
          status = new CheckReportStatusResponse();
          status.setReportStatus(INVALID_SEQUENCE);
        }
        return status;
      }
    }

    public void cancelReport(int reportId) throws Exception {
      WipsServiceStandIn wips = current();
      synchronized (wips) {
        if (wips.reports.containsKey(reportId)) {
          wips.reports.get(reportId).setReportStatus(CANCELLED);
        }
      }
    }
  }

  /**
   * The CSV lines, header first: for a list report (type 1) one line per alarm, for the top-N AP
   * report (type 2) the alarm counts by severity of the nRecords APs with the most alarms.
   */
  private synchronized List<String> rows(long start, long end, List<String> categories, List<String> aps,
      int reportType, int nRecords) {
    List<String> lines = new ArrayList<String>();
    Map<String, int[]> perAp = new LinkedHashMap<String, int[]>();
    lines.add(reportType == 1 ? "type,category,severity,sensorMac,channel,srcDeviceMac,destDeviceMac,ssid,"
        + "firstReportTime,lastReportTime,isActive" : "sensorMac,critical,major,minor,warning,total");
    for (Alarm a : alarms) {
      int category = WipsPolicyUIHelper.getInstance().getPolicyAlarmTopCategoryIdByAlarmId(a.type);
      if (a.lastSeen < start || a.firstSeen > end || !categories.contains(String.valueOf(category))
          || (aps != null && !aps.contains(a.apMac))) {
        continue;
      }
      if (reportType == 1) {
        StringBuilder ssid = new StringBuilder();
        for (byte b : a.ssid.getBytes(StandardCharsets.US_ASCII)) {
          ssid.append(String.format("%02x", b));
        }
        lines.add(a.type + "," + category + "," + a.severity + "," + a.apMac + "," + a.channel + "," + a.source
            + "," + a.target + "," + ssid + "," + a.firstSeen + "," + a.lastSeen + "," + (a.active ? 1 : 0));
      } else if (a.severity >= 1 && a.severity <= 4) {
        int[] counts = perAp.computeIfAbsent(a.apMac, k -> new int[5]);
        counts[a.severity - 1]++;
        counts[4]++;
      }
    }
    List<Map.Entry<String, int[]>> top = new ArrayList<Map.Entry<String, int[]>>(perAp.entrySet());
    top.sort((x, y) -> y.getValue()[4] - x.getValue()[4]);
    for (Map.Entry<String, int[]> e : top.subList(0, Math.min(top.size(), nRecords))) {
      int[] c = e.getValue();
      lines.add(e.getKey() + "," + c[0] + "," + c[1] + "," + c[2] + "," + c[3] + "," + c[4]);
    }
    return lines;
  }
}
