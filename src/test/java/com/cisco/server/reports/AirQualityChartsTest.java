/*
 * Runs the rapid air quality charts the way the chart client does, in a separate JVM whose working
 * directory is a fresh installation copy. The test JVM stores a controller, its 2.4 GHz band
 * settings and one AP radio in the database, and loads air quality and interferer class rows into
 * the SNMP agent. runCharts copies the chart files and the mapping jar into the install directory
 * and starts ChartClient there with the radio's object id. ChartClient starts the same services,
 * runs each chart's processor over that radio and prints one header line and one line per row,
 * which the test matches.
 */
package com.cisco.server.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptorTranslator;
import com.cisco.server.reports.descriptor.device.DeviceReport;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;

import standin.controller.ControllerAgent;

/**
 * The rapid air quality charts (conf/charts/Si*Rapid.properties) as the chart client runs them: in a
 * JVM started in WEBNMS_HOME (an installation copy), ReportDescriptorTranslator reads the charts and
 * each DeviceReport's processor lays out the monitored channels of a stored radio with the air
 * quality and interferer class reports its controller (the stand-in) holds now.
 */
class AirQualityChartsTest {

    /**
     * Shared by the class's only test; runCharts copies into it once, because Files.copy fails
     * when a target file already exists.
     */
    @TempDir
    static Path install;

    @Test
    void rapidChartsShowTheChannelsOfTheRadio() throws Exception {
        // The MIB directory is the parent of a MIB file on the test classpath; mibs.root must be
        // set before startServices reads it, and runCharts passes it on to the child JVM.
        File mibs = new File(getClass().getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI()).getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        ControllerAgent agent = new ControllerAgent(mibs.getAbsolutePath());
        // Listens on the port from the ControllerAgent port property (or its default) plus 38.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 38);
        try {
            // The same version is given to the stored Switch in storeControllerAndRadio.
            agent.setValue(agent.oid("agentInventoryProductVersion").append(0), new OctetString("6.0.182.0"));
            long radioId = storeControllerAndRadio(agent, "00:27:0d:38:00:01");
            // Radio index: the MAC's six octets as sub-identifiers (implied length, so no length
            // prefix), then slot 0, which matches setSlotId(0) on the stored radio; the channel
            // number and class report number are appended below.
            OID radio = new OID(OctetString.fromHexString("00:27:0d:38:00:01", ':').toSubIndex(true).getValue())
                .append(0);
            // channel 1: two interferers (microwave, bluetooth) whose duty cycles add up to more than the channel's
            airQuality(agent, new OID(radio).append(1), 80, 30, 20, 2);
            // Class reports 0 and 1 of channel 1 have duty cycles 20 and 20, together 40 against
            // the channel's 30, so each is expected at 20 * 30 / 40 = 15.0 in the utilization
            // chart, while the interference chart shows their powers 15 and 12 unscaled.
            classReport(agent, new OID(radio).append(1).append(0), 8, 20, 15);
            classReport(agent, new OID(radio).append(1).append(1), 1, 20, 12);
            // channel 6: interference that no class report explains
            airQuality(agent, new OID(radio).append(6), 95, 10, 7, 0);

            // The radio's object id is the only argument the child JVM gets; everything else comes
            // from the shared database and the agent.
            String output = runCharts(install, radioId);

            // 2.4 GHz, all channels monitored: 14 rows; channels without readings stay empty
            assertTrue(output.contains("SiMinAQRapid [channelNumber, aqMinIndex] 14\n"), output);
            // The channel 1 row carries its minimum index 80, and channel 2, with no agent rows,
            // still has a row with null in its value column.
            assertTrue(output.contains("SiMinAQRapid [1, 80]\nSiMinAQRapid [2, null]\n"), output);
            assertTrue(output.contains("SiMinAQRapid [6, 95]\n"), output);
            // duty cycles scaled to the channel's 30 %, the rest of channel 6 is "other"
            assertTrue(output.contains("SiChannelUtilizationRapid [channelNumber, microwave, bluetooth_scoacl, other] 14\n"
                + "SiChannelUtilizationRapid [1, 15.0, 15.0, null]\n"), output);
            // Channel 6 has no class reports, so its whole duty cycle of 10 lands in the other
            // column.
            assertTrue(output.contains("SiChannelUtilizationRapid [6, null, null, 10.0]\n"), output);
            assertTrue(output.contains("SiRadioInterferenceRapid [channelNumber, microwave, bluetooth_scoacl, other] 14\n"
                + "SiRadioInterferenceRapid [1, 15.0, 12.0, null]\n"), output);
            // Likewise channel 6's interference power of 7 is all other.
            assertTrue(output.contains("SiRadioInterferenceRapid [6, null, null, 7.0]\n"), output);
        } finally {
            // Stopped in finally so a failed assertion does not leave the agent bound to its port.
            agent.stop();
        }
    }

    /** The output of the chart client run in this installation (WEBNMS_HOME) over the radio. */
    static String runCharts(Path install, long radioId) throws Exception {
        // Resolved against the test JVM's working directory, where the dist tree lives.
        Path charts = Paths.get("src/main/dist/webnms/classes/com/cisco/server/reports/conf/charts");
        Path target = install.resolve("classes/com/cisco/server/reports/conf/charts");
        Files.createDirectories(target);
        // The install directory must be empty of these names: a second call on the same directory
        // throws FileAlreadyExistsException.
        for (File f : charts.toFile().listFiles()) {
            Files.copy(f.toPath(), target.resolve(f.getName()));
        }
        // the mappings where TestDatabase put them for the server (the runtime layout's classes/ACSServer.jar)
        Files.copy(PersistenceUtil.ACS_JAR.toPath(), install.resolve("classes/ACSServer.jar"));
        // The child uses the test's own java binary and classpath, the MIB root and the native
        // library path, and runs with the install directory as its working directory; stderr is
        // merged into stdout so failures show up in the assertion message.
        Process chart = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Dmibs.root=" + System.getProperty("mibs.root"), "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path"), ChartClient.class.getName(), String.valueOf(radioId))
            .directory(install.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, so a child writing more than the pipe buffer holds
        // cannot block while the parent waits for it to exit.
        String output = new String(chart.getInputStream().readAllBytes());
        assertEquals(0, chart.waitFor(), output);
        return output;
    }

    /**
     * Creates the schema and services in this JVM, then stores a reachable Switch built from the
     * agent, its 2.4 GHz band config, an AP and the AP's slot 0 radio, and returns the radio's
     * object id for ChartClient.
     */
    private static long storeControllerAndRadio(ControllerAgent agent, String mac) throws Exception {
        TestDatabase.createSchema();
        startServices();
        ConfigurationService cs = ConfigurationService.getInstance();
        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        sw.setProductVersion("6.0.182.0");
        sw = (Switch) cs.addObject(sw);
        Dot11bConfig band = new Dot11bConfig();
        band.setDeviceIpAddress("127.0.0.1");
        // The band's monitoring-channel setting is what the charts lay their rows out by: the test
        // expects all 14 channels of the band.
        band.setMonitoringChannels(1);
        cs.addObject(sw.getObjectId(), band);
        Lrad lrad = new Lrad();
        lrad.setMacAddress(mac);
        lrad.setEthernetMac(mac);
        lrad.setLradName("aq-ap");
        lrad.setDeviceIpAddress("127.0.0.1");
        lrad = (Lrad) cs.addObject(lrad);
        LradIf radio = new LradIf();
        radio.setParent(lrad);
        radio.setMacAddress(mac);
        radio.setSlotId(0);
        radio.setIfType(1);
        radio.setPowerLevel(1);
        radio.setChannelNumber(1);
        radio.setAdminStatus(1);
        radio.setOperStatus(1);
        radio.setDeviceIpAddress("127.0.0.1");
        // The radio is added under the AP's object id, making the AP its parent in the stored
        // tree.
        return cs.addObject(lrad.getObjectId(), radio).getObjectId();
    }

    /**
     * Used both here and in ChartClient, so both JVMs start the same services in the same order;
     * MibService needs the mibs.root property already set.
     */
    private static void startServices() throws Exception {
        ProductService.createInstance();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { System.getProperty("mibs.root") },
            MediationConstants.ALL_MIBS);
        MediationService.createInstance();
    }

    /** The controller's air quality of the channel (cLSiAqTable row). */
    private static void airQuality(ControllerAgent agent, OID index, int minIndex, int dutyCycle, int power,
                                   int classReports) {
        String[] columns = { "cLSiAqMinIndex", "cLSiAqIndex", "cLSiAqTotalChannelPower", "cLSiAqTotalChannelDutyCycle",
            "cLSiAqInterferencePower", "cLSiAqInterferenceDutyCycle", "cLSiAqInterferenceDeviceCount",
            "cLSiAqInterfererClassReportCount", "cLSiAqTimeStamp" };
        // Each value fills two columns: the minimum index fills both index columns, power both
        // power columns, duty cycle both duty cycle columns, and the class report count both count
        // columns; the time stamp is 0.
        int[] values = { minIndex, minIndex, power, dutyCycle, power, dutyCycle, classReports, classReports, 0 };
        for (int i = 0; i < columns.length; i++) {
            // Only the last column, the time stamp, is TimeTicks; every other column is set as
            // UnsignedInteger32.
            agent.setValue(agent.oid(columns[i]).append(index), i == columns.length - 1
                ? new TimeTicks(values[i]) : new UnsignedInteger32(values[i]));
        }
    }

    /** One interferer class report of the channel (cLSiAqIcrTable row). */
    private static void classReport(ControllerAgent agent, OID index, int deviceType, int dutyCycle, int power) {
        // The index is the channel's index plus the report number; severity and device count are
        // always 1, and power alone is a signed Integer32.
        agent.setValue(agent.oid("cLSiAqIcrDeviceType").append(index), new UnsignedInteger32(deviceType));
        agent.setValue(agent.oid("cLSiAqIcrSeverity").append(index), new UnsignedInteger32(1));
        agent.setValue(agent.oid("cLSiAqIcrPower").append(index), new Integer32(power));
        agent.setValue(agent.oid("cLSiAqIcrDutyCycle").append(index), new UnsignedInteger32(dutyCycle));
        agent.setValue(agent.oid("cLSiAqIcrDeviceCount").append(index), new UnsignedInteger32(1));
    }

    /** The chart client's side, run in WEBNMS_HOME: each rapid chart over the radio, one line a row. */
    public static final class ChartClient {
        /**
         * Runs in the child JVM started by runCharts, whose working directory is the install copy
         * that ReportDescriptorTranslator reads the charts from.
         */
        public static void main(String[] args) throws Exception {
            startServices();
            ReportDescriptorTranslator.createInstance();
            StringBuilder out = new StringBuilder();
            for (String graphId : new String[] { "SiMinAQRapid", "SiChannelUtilizationRapid", "SiRadioInterferenceRapid" }) {
                DeviceReport chart = (DeviceReport) ReportDescriptorTranslator.getInstance().getReportDescriptor(graphId);
                // The processor gets an array holding the single radio id from the command line.
                ReportData data = chart.getProcessor().generateReport(chart, new long[] { Long.parseLong(args[0]) });
                List<String> names = new ArrayList<String>();
                for (ReportAttribute a : data.attributes()) {
                    names.add(a.attributeName());
                }
                // Header line: chart id, the list of attribute names and the row count; then one
                // line per row in Arrays.toString form.
                out.append(graphId).append(' ').append(names).append(' ').append(data.numObjects()).append('\n');
                for (int i = 0; i < data.numObjects(); i++) {
                    out.append(graphId).append(' ').append(Arrays.toString(data.getObject(i))).append('\n');
                }
            }
            System.out.print(out);
            // System.exit ends the JVM even while threads started by the services are still
            // running; runCharts requires exit status 0.
            System.exit(0);
        }
    }
}
