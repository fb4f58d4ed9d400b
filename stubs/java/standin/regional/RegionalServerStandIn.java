/*
 * Stand-in for a regional server: another server of this kind at a remote address, whose server
 * side of the MonitorApi and InventoryApi web services is not in the repo. It serves both the way
 * the navigator's WSManager calls them: SOAP RPC of the Axis engine (namespace urn:com.cisco.ws,
 * the same bean mappings) over HTTPS at /webacs/services/<api>, on a loopback address at the port
 * of the setting regional.standin.port, with a session cookie per client. Its answers come from the
 * monitor data and the inventory objects it is given. It serves through standin.soap.AxisHttpsEndpoint,
 * with its key and self-signed certificate.
 */
package standin.regional;

import com.cisco.ws.client.AlarmSummary;
import com.cisco.ws.client.BaseInventoryCriteria;
import com.cisco.ws.client.CdpApNeighborsWs;
import com.cisco.ws.client.CdpPortNeighborsWs;
import com.cisco.ws.client.InterfaceConfigWs;
import com.cisco.ws.client.InventoryApi;
import com.cisco.ws.client.InventoryInfoWs;
import com.cisco.ws.client.IosApWs;
import com.cisco.ws.client.IosRadioWs;
import com.cisco.ws.client.LradIfWs;
import com.cisco.ws.client.LradWs;
import com.cisco.ws.client.MonitorApi;
import com.cisco.ws.client.NetworkWs;
import com.cisco.ws.client.ServerEngineWs;
import com.cisco.ws.client.ServiceDomainWs;
import com.cisco.ws.client.SwitchWs;
import com.cisco.ws.client.SwitchingTemplateWs;
import com.cisco.ws.client.SwitchingWs;
import com.cisco.ws.client.WcsMonitorData;

import java.io.File;
import java.lang.reflect.Array;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.axis.MessageContext;

import standin.soap.AxisHttpsEndpoint;

public class RegionalServerStandIn {

    public static final String PORT_SETTING = "regional.standin.port";

    public static final int DEFAULT_PORT = 18443;

    private static final String SERVER = "regional.standin";

    private static final Class<?>[] BEANS = { AlarmSummary.class, WcsMonitorData.class, BaseInventoryCriteria.class,
        CdpApNeighborsWs.class, CdpPortNeighborsWs.class, InterfaceConfigWs.class, InventoryInfoWs.class, IosApWs.class,
        IosRadioWs.class, LradIfWs.class, LradWs.class, NetworkWs.class, ServerEngineWs.class, ServiceDomainWs.class,
        SwitchingTemplateWs.class, SwitchingWs.class, SwitchWs.class };

    private final AxisHttpsEndpoint endpoint;

    private volatile WcsMonitorData monitorData = new WcsMonitorData();

    private final Map<Class<?>, List<?>> inventory = new ConcurrentHashMap<Class<?>, List<?>>();

    /** Makes the server's key in dir (keytool) and its Axis engine with the two services. */
    public RegionalServerStandIn(File dir) throws Exception {
        StringBuilder wsdd = new StringBuilder("<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\" "
            + "xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\" xmlns:ws=\"urn:com.cisco.ws\">");
        for (String[] service : new String[][] { { "MonitorApi", Monitor.class.getName() },
            { "InventoryApi", Inventory.class.getName() } }) {
            wsdd.append("<service name=\"").append(service[0]).append("\" provider=\"java:RPC\">")
                .append("<namespace>urn:com.cisco.ws</namespace>")
                .append("<parameter name=\"className\" value=\"").append(service[1]).append("\"/>")
                .append("<parameter name=\"allowedMethods\" value=\"*\"/>");
            for (Class<?> bean : BEANS) {
                wsdd.append("<beanMapping qname=\"ws:").append(bean.getSimpleName())
                    .append("\" languageSpecificType=\"java:").append(bean.getName()).append("\"/>");
            }
            wsdd.append("</service>");
        }
        endpoint = new AxisHttpsEndpoint(new File(dir, "regional.p12"), "regional", "CN=regional-standin",
            wsdd.append("</deployment>").toString(), SERVER, this);
    }

    /** The certificate a client must trust. */
    public X509Certificate getCertificate() throws Exception {
        return endpoint.getCertificate();
    }

    /** The monitor data (alarm and device counts, version) the server reports. */
    public void setMonitorData(WcsMonitorData data) {
        monitorData = data;
    }

    /** The objects of one kind of the server's inventory, e.g. LradWs. */
    public <T> void setInventory(Class<T> type, List<T> items) {
        inventory.put(type, new ArrayList<T>(items));
    }

    /** Serves on the loopback address (e.g. 127.0.0.45) and port. */
    public void start(String address, int port) throws Exception {
        endpoint.start(address, port, "/webacs/services/", null, "/webacs");
    }

    public int getPort() {
        return endpoint.getPort();
    }

    public void stop() {
        endpoint.stop();
    }

    private static RegionalServerStandIn current() {
        return (RegionalServerStandIn) MessageContext.getCurrentContext().getProperty(SERVER);
    }

    /** The MonitorApi service: counts of the given monitor data. */
    public static class Monitor implements MonitorApi {

        public AlarmSummary getAlarmCounts() {
            WcsMonitorData data = current().monitorData;
            AlarmSummary summary = new AlarmSummary();
            if (data != null) {
                summary.setTotalCriticalAlarmCnt(data.getTotalCriticalAlarmCnt());
                summary.setTotalMajorAlarmCnt(data.getTotalMajorAlarmCnt());
                summary.setTotalMinorAlarmCnt(data.getTotalMinorAlarmCnt());
            }
            return summary;
        }

        public WcsMonitorData getWcsMonitorData(boolean hideAcknowledgedAlarms, boolean hideAssignedAlarms) {
            return current().monitorData;
        }
    }

    /** The InventoryApi service: one page of the given objects of a kind per call. */
    public static class Inventory implements InventoryApi {

        @SuppressWarnings("unchecked")
        private static <T> T[] page(Class<T> type, BaseInventoryCriteria criteria) {
            List<?> items = current().inventory.get(type);
            int from = Math.min(criteria.getStartIndex(), items == null ? 0 : items.size());
            int to = items == null ? 0 : Math.min(items.size(), from + criteria.getMaximumNumberOfItems());
            T[] page = (T[]) Array.newInstance(type, to - from);
            for (int i = from; i < to; i++) {
                page[i - from] = type.cast(items.get(i));
            }
            return page;
        }

        public CdpApNeighborsWs[] getInventoryOfCdpApNeighborss(BaseInventoryCriteria c) {
            return page(CdpApNeighborsWs.class, c);
        }

        public CdpPortNeighborsWs[] getInventoryOfCdpPortNeighborss(BaseInventoryCriteria c) {
            return page(CdpPortNeighborsWs.class, c);
        }

        public InterfaceConfigWs[] getInventoryOfInterfaceConfigs(BaseInventoryCriteria c) {
            return page(InterfaceConfigWs.class, c);
        }

        public InventoryInfoWs[] getInventoryOfInventoryInfos(BaseInventoryCriteria c) {
            return page(InventoryInfoWs.class, c);
        }

        public IosApWs[] getInventoryOfIosAps(BaseInventoryCriteria c) {
            return page(IosApWs.class, c);
        }

        public IosRadioWs[] getInventoryOfIosRadios(BaseInventoryCriteria c) {
            return page(IosRadioWs.class, c);
        }

        public LradIfWs[] getInventoryOfLradIfs(BaseInventoryCriteria c) {
            return page(LradIfWs.class, c);
        }

        public LradWs[] getInventoryOfLrads(BaseInventoryCriteria c) {
            return page(LradWs.class, c);
        }

        public NetworkWs[] getInventoryOfNetworks(BaseInventoryCriteria c) {
            return page(NetworkWs.class, c);
        }

        public ServerEngineWs[] getInventoryOfServerEngines(BaseInventoryCriteria c) {
            return page(ServerEngineWs.class, c);
        }

        public ServiceDomainWs[] getInventoryOfServiceDomains(BaseInventoryCriteria c) {
            return page(ServiceDomainWs.class, c);
        }

        public SwitchingTemplateWs[] getInventoryOfSwitchingTemplates(BaseInventoryCriteria c) {
            return page(SwitchingTemplateWs.class, c);
        }

        public SwitchingWs[] getInventoryOfSwitchings(BaseInventoryCriteria c) {
            return page(SwitchingWs.class, c);
        }

        public SwitchWs[] getInventoryOfSwitchs(BaseInventoryCriteria c) {
            return page(SwitchWs.class, c);
        }
    }
}
