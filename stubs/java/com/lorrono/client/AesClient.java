// Stand-in for the location-server client library (com.lorrono.client): the client of a location
// server. Calls go to the in-memory LocationServerStandIn at the client's address; addresses that
// are not of this machine do not answer.
package com.lorrono.client;

import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesServerParams;
import com.lorrono.datamodel.cmn.AesObject;
import com.lorrono.datamodel.cmn.AesOperationContext;
import com.lorrono.datamodel.cmn.AesOperationStatus;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.core.AesCalibrationModel;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.core.AesViewImage;
import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.location.AesAccuracyDebug;
import com.lorrono.datamodel.location.AesAccuracyTest;
import com.lorrono.datamodel.location.AesBaseStats;
import com.lorrono.datamodel.location.AesMobileStation;
import com.lorrono.datamodel.location.AesMobileStationLocation;
import com.lorrono.datamodel.location.AesRogueAP;
import com.lorrono.datamodel.location.interferer.AesInterfererLocation;
import com.lorrono.datamodel.ops.AesHwServerInfo;
import com.lorrono.datamodel.ops.AesPollingParams;
import com.lorrono.datamodel.ops.AesServerAuthInfo;
import com.lorrono.datamodel.ops.AesServerInfo;
import com.lorrono.datamodel.ops.AesSystemLogs;
import com.lorrono.datamodel.ops.AesSystemStats;
import com.lorrono.datamodel.ops.AesTransferOp;
import com.lorrono.datamodel.track.AesTrackGroup;
import com.lorrono.datamodel.wired.WiredSwitch;

import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class AesClient {

  public static final String CLIENT_VERSION = "7.0.0.0";

  private final String ip;
  private final int port;
  private final String user;
  private final String password;
  private final String attachmentDir;
  private LocationServerStandIn server;
  private int sessionId = -1;

  public AesClient(String ip, String user, String password, boolean https, int port,
      String attachmentDir, Object options) {
    this.ip = ip;
    this.user = user;
    this.password = password;
    this.port = port;
    this.attachmentDir = attachmentDir;
  }

  public String getServerIPAddress() {
    return ip;
  }

  public int getPort() {
    return port;
  }

  public String getClientVersion() {
    return CLIENT_VERSION;
  }

  int getSessionId() {
    return sessionId;
  }

  /** Only checks that the server answers at all. */
  public AesResult pingRaw() throws AesException {
    return LocationServerStandIn.at(ip) != null ? new AesResult(true, "OK")
        : new AesResult(false, "No answer from " + ip + ":" + port);
  }

  public void connect() throws AesClientException {
    server = LocationServerStandIn.at(ip);
    if (server == null) {
      throw new AesClientException("Cannot connect to " + ip + ":" + port, this);
    }
  }

  /** Null when not connected or no user is given. */
  public AesResult login() {
    if (server == null || user == null || user.length() == 0 || password == null) {
      return null;
    }
    sessionId = server.newSession();
    return new AesResult(true, "Logged in " + user);
  }

  public AesResult logout() {
    sessionId = -1;
    return new AesResult(true, "Logged out");
  }

  /** Pings a logged-in session. */
  public AesResult ping() {
    return server != null && sessionId > 0 ? new AesResult(true, "OK")
        : new AesResult(false, "Not logged in");
  }

  /** Same major.minor as this client. */
  public boolean isCompatibleVersion(AesServerInfo info) {
    if (info == null || info.getVersion() == null) {
      return false;
    }
    String[] s = info.getVersion().split("\\.");
    String[] c = CLIENT_VERSION.split("\\.");
    return s.length > 1 && s[0].equals(c[0]) && s[1].equals(c[1]);
  }

  private LocationServerStandIn server() throws AesClientException {
    if (server == null || sessionId < 0) {
      throw new AesClientException("Not logged in to " + ip, this);
    }
    return server;
  }

  private AesResult result(boolean ok, String what, AesObject o) {
    return ok ? new AesResult(true, what + " done", Long.valueOf(o.getObjectId()))
        : new AesResult(false, what + " failed for " + o.getName());
  }

  private AesClientResult list(Class c, AesQueryCriteria criteria) throws AesClientException {
    List l = server().list(c, criteria);
    if (criteria != null && criteria.getIsCountQuery()) {
      return new AesClientResult(new AesResult(true, "count", Integer.valueOf(l.size())));
    }
    return new AesClientResult(l);
  }

  public Admin getClientAdminImpl() {
    return new Admin();
  }

  public Design getClientDesignImpl() {
    return new Design();
  }

  public Track getClientTrackImpl() {
    return new Track();
  }

  public Wired getClientWiredImpl() {
    return new Wired();
  }

  public AesClientStationInterface getClientStationImpl() {
    return new Station();
  }

  public Rogue getClientRogueImpl() {
    return new Rogue();
  }

  public Interferer getClientInterfererImpl() {
    return new Interferer();
  }

  public LocationAdmin getClientLocationAdminImpl() {
    return new LocationAdmin();
  }

  public class Admin {
    public AesServerInfo getServerInfo() throws AesClientException {
      AesServerInfo info = new AesServerInfo();
      info.setVersion(CLIENT_VERSION);
      info.setStartTime(new java.util.Date(server().getStartTime()));
      info.setCurrentTime(System.currentTimeMillis());
      info.setActiveClientCount(server().list(AesMobileStation.class, null).size());
      info.setDBDiskMemory(Runtime.getRuntime().totalMemory());
      AesHwServerInfo hw = new AesHwServerInfo();
      hw.setServerType(AesClient.this instanceof MseClient ? AesServerParams.ServerType.LOW_END_MSE
          : AesServerParams.ServerType.LEGACY_LOCATION_SERVER);
      info.setHwInfo(hw);
      return info;
    }

    /** The server's identity for AP authentication: a MAC made of its address, the hash of its key. */
    public AesServerAuthInfo getServerAuthInfo() throws AesClientException {
      server();
      AesServerAuthInfo info = new AesServerAuthInfo();
      try {
        byte[] a = InetAddress.getByName(ip).getAddress();
        info.setMacAddress(String.format("00:0b:%02x:%02x:%02x:%02x", a[0], a[1], a[2], a[3]));
        info.setKeyHash(MessageDigest.getInstance("SHA-1").digest(("location server key " + ip).getBytes()));
      } catch (Exception e) {
        throw new AesClientException(e.toString(), AesClient.this);
      }
      info.setCertType(1);
      return info;
    }

    /** The server polls the controllers it holds: its polls run once it holds one. */
    public AesPollingParams getPollingParams() throws AesClientException {
      boolean polling = !server().list(AesSwitch.class, null).isEmpty();
      AesPollingParams p = new AesPollingParams();
      p.setAPPollEnabled(polling);
      p.setStationPollEnabled(polling);
      p.setRoguePollEnabled(polling);
      p.setStatsPollEnabled(polling);
      p.setSysPollEnabled(polling);
      p.setTagPollEnabled(polling);
      return p;
    }

    public AesSystemStats getSystemStats() throws AesClientException {
      AesSystemStats s = new AesSystemStats();
      Runtime r = Runtime.getRuntime();
      s.setMemUsage(100f * (r.totalMemory() - r.freeMemory()) / r.maxMemory());
      s.setRogueApCount(server().list(AesRogueAP.class, null).size());
      s.setTotalElements(s.getRogueApCount()
          + server().list(AesMobileStation.class, null).size());
      return s;
    }

    /** The server backs up to the request's FTP server at once; its operation is named in the result. */
    public AesResult backupDatabase(AesTransferOp op) throws AesClientException {
      AesOperationContext context = new AesOperationContext();
      context.setOperationId(server().backup(op));
      context.setOperationName("backup " + op.getServerFilename());
      return new AesResult(true, "Backup " + op.getServerFilename() + " started", context);
    }

    /** Done or failed as the backup of the context's id went; failed for an unknown id. */
    public AesOperationStatus getDBOpStatus(AesOperationContext context)
        throws AesClientException {
      AesOperationStatus s = server().getBackup(context.getOperationId());
      if (s == null) {
        s = new AesOperationStatus();
        s.setStatus(AesOperationStatus.STATUS_FAILED);
        s.setMessage("No operation " + context.getOperationId());
      }
      return s;
    }
  }

  public class Design {
    public AesResult addNetworkDesign(AesNetworkDesign d) throws AesClientException {
      return result(server().add(d), "addNetworkDesign", d);
    }

    public AesResult modifyNetworkDesign(AesNetworkDesign d) throws AesClientException {
      return result(server().modify(d), "modifyNetworkDesign", d);
    }

    public AesResult deleteNetworkDesign(AesNetworkDesign d) throws AesClientException {
      return result(server().delete(d), "deleteNetworkDesign", d);
    }

    public AesNetworkDesign getNetworkDesign(AesNetworkDesign query) throws AesClientException {
      return (AesNetworkDesign) server().get(query);
    }

    public AesClientResult getNetworkDesignList(AesQueryCriteria c) throws AesClientException {
      return list(AesNetworkDesign.class, c);
    }

    public AesResult addSwitch(AesSwitch s) throws AesClientException {
      return result(server().add(s), "addSwitch", s);
    }

    public AesResult modifySwitch(AesSwitch s) throws AesClientException {
      return result(server().modify(s), "modifySwitch", s);
    }

    public AesResult deleteSwitch(AesSwitch s) throws AesClientException {
      return result(server().delete(s), "deleteSwitch", s);
    }

    public AesSwitch getSwitch(AesSwitch query) throws AesClientException {
      return (AesSwitch) server().get(query);
    }

    public AesClientResult getSwitchList(AesQueryCriteria c) throws AesClientException {
      return list(AesSwitch.class, c);
    }

    public AesResult addCalibrationModel(AesCalibrationModel m) throws AesClientException {
      return result(server().add(m), "addCalibrationModel", m);
    }

    public AesResult modifyCalibrationModel(AesCalibrationModel m) throws AesClientException {
      return result(server().modify(m), "modifyCalibrationModel", m);
    }

    public AesResult deleteCalibrationModel(AesCalibrationModel m) throws AesClientException {
      return result(server().delete(m), "deleteCalibrationModel", m);
    }

    public AesClientResult getCalibrationModelList(AesQueryCriteria c)
        throws AesClientException {
      return list(AesCalibrationModel.class, c);
    }

    public AesResult addViewImage(AesViewImage image) throws AesClientException {
      if (!server().add(image)) {
        server().modify(image);
      }
      return new AesResult(true, "addViewImage done", Long.valueOf(image.getObjectId()));
    }

    /** The kept image; its bytes are also written to the attachment directory. */
    public AesViewImage getViewImage(AesViewImage query) throws AesClientException {
      AesViewImage image = (AesViewImage) server().get(query);
      if (image != null && image.getImageData() != null && attachmentDir != null) {
        try {
          java.nio.file.Path dir = java.nio.file.Paths.get(attachmentDir);
          java.nio.file.Files.createDirectories(dir);
          java.nio.file.Files.write(dir.resolve(image.getName()), image.getImageData());
        } catch (java.io.IOException e) {
          throw new AesClientException("Cannot store image " + image.getName() + ": " + e, AesClient.this);
        }
      }
      return image;
    }
  }

  public class Track {
    public AesResult addTrackGroup(AesTrackGroup g) throws AesClientException {
      return result(server().add(g), "addTrackGroup", g);
    }

    public AesResult modifyTrackGroup(AesTrackGroup g) throws AesClientException {
      return result(server().modify(g), "modifyTrackGroup", g);
    }

    public AesResult deleteTrackGroup(AesTrackGroup g) throws AesClientException {
      return result(server().delete(g), "deleteTrackGroup", g);
    }

    public AesTrackGroup getTrackGroupInfo(AesTrackGroup query) throws AesClientException {
      return (AesTrackGroup) server().get(query);
    }

    public AesClientResult getTrackGroupInfoList(AesQueryCriteria c) throws AesClientException {
      return list(AesTrackGroup.class, c);
    }
  }

  public class Wired {
    public AesResult addWiredSwitch(WiredSwitch s) throws AesClientException {
      return result(server().add(s), "addWiredSwitch", s);
    }

    public AesResult modifyWiredSwitch(WiredSwitch s) throws AesClientException {
      return result(server().modify(s), "modifyWiredSwitch", s);
    }

    public AesResult deleteWiredSwitch(WiredSwitch s) throws AesClientException {
      return server().delete(s) ? AesResult.OK : AesResult.FAIL;
    }

    public WiredSwitch getWiredSwitch(WiredSwitch query) throws AesClientException {
      return (WiredSwitch) server().get(query);
    }

    public AesClientResult getWiredSwitchList(AesQueryCriteria c) throws AesClientException {
      return list(WiredSwitch.class, c);
    }
  }

  class Station implements AesClientStationInterface {
    public AesMobileStation getStationInfo(AesMobileStation query) throws AesClientException {
      return (AesMobileStation) server().get(query);
    }

    public AesMobileStationLocation getStationLocation(AesMobileStation station)
        throws AesClientException {
      AesMobileStationLocation query = new AesMobileStationLocation();
      query.setName(station.getMacAddress());
      return (AesMobileStationLocation) server().get(query);
    }

    public AesClientResult getStationInfoList(AesQueryCriteria c) throws AesClientException {
      return list(AesMobileStation.class, c);
    }

    public AesClientResult getStationStatsList(AesQueryCriteria c) throws AesClientException {
      return list(AesBaseStats.class, c);
    }
  }

  public class Rogue {
    public AesClientResult getRogueAPInfoList(AesQueryCriteria c) throws AesClientException {
      return list(AesRogueAP.class, c);
    }
  }

  public class Interferer {
    public AesClientResult getInterfererLocationList(AesQueryCriteria c)
        throws AesClientException {
      return list(AesInterfererLocation.class, c);
    }
  }

  public class LocationAdmin {
    public AesResult startAccuracyTest(AesAccuracyTest test) throws AesClientException {
      return result(server().add(test), "startAccuracyTest", test);
    }

    public AesResult addAccuracyDebugAll(List debugs) throws AesClientException {
      for (Object d : debugs) {
        server().add((AesObject) d);
      }
      return new AesResult(true, "addAccuracyDebugAll done");
    }

    public AesResult stopAccuracyTestDebug(AesAccuracyTest test) throws AesClientException {
      return result(server().delete(test), "stopAccuracyTestDebug", test);
    }

    public AesResult stopAccuracyMacDebug(AesAccuracyDebug debug) throws AesClientException {
      return result(server().delete(debug), "stopAccuracyMacDebug", debug);
    }

    public AesResult deleteAccuracyDebugFiles(AesAccuracyTest test) throws AesClientException {
      server();
      return new AesResult(true, "deleteAccuracyDebugFiles done");
    }

    /** The names of the tests kept, as the log files of the test. */
    public AesObject getAccuracyTestLogs(AesAccuracyTest test) throws AesClientException {
      List names = new ArrayList();
      for (AesObject o : server().list(AesAccuracyTest.class, null)) {
        names.add(o.getName() + ".log");
      }
      AesSystemLogs logs = new AesSystemLogs();
      logs.setLogFileNames(names.iterator());
      return logs;
    }
  }
}
