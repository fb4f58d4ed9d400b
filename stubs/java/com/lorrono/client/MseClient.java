// Stand-in for the location-server client library (com.lorrono.client): client of a mobility
// services engine; the AesClient calls plus the engine's own: services, hardware identity, trap
// destination and licences. The in-memory engine runs the location service and, once started, the
// wIPS service; it holds no licence file, so every licensed element counts as unlicensed.
package com.lorrono.client;

import com.cisco.mse.types.LicenseFileType;
import com.cisco.mse.types.LicensesSummaryType;
import com.cisco.mse.types.MseDeviceHwInfo;
import com.cisco.mse.types.ServiceEngineSummaryType;
import com.lorrono.datamodel.ops.MseServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class MseClient extends AesClient {

  private String trapDestination;

  public MseClient(String ip, String user, String password, boolean https, int port,
      String attachmentDir, Object options) {
    super(ip, user, password, https, port, attachmentDir, options);
  }

  /** The id of the logged-in session, -1 before login. */
  public int getBusinessSessionId() {
    return getSessionId();
  }

  /** The engine's services: the location service it always runs, and wIPS, up once started. */
  public List getServiceInfoList() throws AesClientException {
    getClientAdminImpl().getServerAuthInfo();
    boolean wips = LocationServerStandIn.at(getServerIPAddress()).getWipsService().isRunning();
    String[] names = { "Context Aware Service", "wIPS" };
    List list = new ArrayList();
    for (int type = 0; type < names.length; type++) {
      MseServiceInfo service = new MseServiceInfo();
      service.setServiceName(names[type]);
      service.setServiceType(type);
      service.setServiceVersion(CLIENT_VERSION);
      service.setAdminStatus(type == 0 || wips ? 1 : 0);
      service.setOperationStatus(type == 0 || wips ? 1 : 0);
      list.add(service);
    }
    return list;
  }

  public MseDeviceHwInfo getDeviceHwInfo() throws AesClientException {
    getClientAdminImpl().getServerAuthInfo();
    MseDeviceHwInfo info = new MseDeviceHwInfo();
    info.setDeviceUDI("MSE-STANDIN:" + getServerIPAddress());
    return info;
  }

  public void setTrapDestination(String ip, int port) throws AesClientException {
    getClientAdminImpl().getServerAuthInfo();
    trapDestination = ip + ":" + port;
  }

  public String getTrapDestination() {
    return trapDestination;
  }

  public LicenseFileType[] getLicenseFiles() throws AesClientException {
    getClientAdminImpl().getServerAuthInfo();
    return new LicenseFileType[0];
  }

  public LicensesSummaryType getLicenseSummary() throws AesClientException {
    getClientAdminImpl().getServerAuthInfo();
    LicensesSummaryType summary = new LicensesSummaryType();
    summary.setUDI("MSE-STANDIN:" + getServerIPAddress());
    summary.setServiceEngineSummaries(new ServiceEngineSummaryType[0]);
    return summary;
  }
}
