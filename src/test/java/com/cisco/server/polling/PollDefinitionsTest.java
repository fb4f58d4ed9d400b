/*
 * Runs data collection tasks of the XML poll definitions against a local ControllerAgent and
 * checks the rows they store in the database. start() brings up the agent and the services once
 * and stores one reachable Switch. Each test sets agent values at indexes built from random MACs
 * and stores any AP, radio or client its poll needs. It then runs the poll through
 * runXmlDefinedTask and reads the rows back with rows(). Each counter value is chosen from its
 * position in a list, so every asserted number can be traced to the counter it came from.
 * MeshPollTest also runs its polls through runXmlDefinedTask.
 */
package com.cisco.server.polling;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.server.TestController;
import com.cisco.server.TestDatabase;
import com.cisco.server.clients.StationCache;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.report.CcxV5Dot11RespStats;
import com.cisco.server.managedobjects.report.CcxV5SecurityRespStats;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.managedobjects.report.LradIfCounterStats;
import com.cisco.server.managedobjects.report.LradIfVoiceCallStats;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.report.RadioOperationalStats;
import com.cisco.server.managedobjects.report.TsmDownLinkStats;
import com.cisco.server.managedobjects.report.TsmUpLinkStats;
import com.cisco.server.managedobjects.rrmdashboard.RrmPolledApStats;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.polling.driver.PollDriver;
import com.cisco.server.polling.driver.PollTask;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.task.DataCollectionTask;
import com.cisco.server.util.task.ScheduleFactory;
import com.cisco.server.util.task.ScheduledTaskPersister;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import standin.controller.ControllerAgent;

/**
 * Data collections of the polling/conf XML definitions run as the server schedules them,
 * against the controller stand-in and the database: the rows their custom classes compute.
 */
class PollDefinitionsTest {

    private static ControllerAgent agent;

    /**
     * The stored Switch: clients are added under its id, and ClientCount rows are looked up by its
     * device IP.
     */
    private static Switch controller;

    /**
     * Taken just before the agent starts; it is the base for checking times derived from the
     * agent's uptime.
     */
    private static long agentStart;

    @BeforeAll
    static void start() throws Exception {
        File mibs = new File(PollDefinitionsTest.class.getClassLoader().getResource("mibs/SNMPv2-MIB.my").toURI())
                .getParentFile();
        System.setProperty("mibs.root", mibs.getAbsolutePath());
        agentStart = System.currentTimeMillis();
        agent = new ControllerAgent(mibs.getAbsolutePath());
        // Offset 29 keeps this agent's port apart from the one MeshPollTest starts at offset 27.
        agent.start(Integer.getInteger(ControllerAgent.PORT_SETTING, ControllerAgent.DEFAULT_PORT) + 29);

        // The same dependency order as MeshPollTest, but with no default instances and no
        // controller refresh; the tests store the objects their polls need themselves.
        TestDatabase.createSchema();
        PersistenceService.createInstance();
        ConfigurationService.createInstance();
        MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
        MibService.createInstance(AesLogImpl.getInstance(), new String[] { mibs.getAbsolutePath() },
                MediationConstants.ALL_MIBS);
        MediationService.createInstance();
        EventService.createInstance(MediationService.getInstance(), PersistenceService.getInstance(),
                new NmsEventToNmsAlertCorrelator());
        ProductService.createInstance();
        TaskScheduler.createInstance(2, 60, ScheduledTaskPersister.getInstance());

        Switch sw = TestController.switchOf(agent);
        sw.setReachable(true);
        sw.setProductVersion("6.0.182.0");
        controller = (Switch) ConfigurationService.getInstance().addObject(sw);
    }

    @AfterAll
    static void stop() throws Exception {
        agent.stop();
    }

    private static String randomMac(int first) {
        // The first octet is 00 and the second is the caller's number in hex, so 70 gives 00:46.
        // Four random octets follow, six in all.
        StringBuilder mac = new StringBuilder(String.format("00:%02x", first));
        for (int i = 0; i < 4; i++) {
            mac.append(String.format(":%02x", (int) (Math.random() * 256)));
        }
        return mac.toString();
    }

    private static OID index(String mac) {
        // Implied length: six sub-identifiers with no length prefix.
        return new OID(OctetString.fromHexString(mac, ':').toSubIndex(true).getValue());
    }

    private static List rows(Class type, String attribute, Object value) throws Exception {
        QueryCriteria qc = new QueryCriteria(type);
        qc.setExpression(Exprs.eq(attribute, value));
        // Returns every stored object of the type whose attribute equals the value, across all
        // tests that share the database.
        return ConfigurationService.getInstance().getObjectsByQuery(qc);
    }

    @Test
    void trafficStreamSamplesAreStoredOncePerSample() throws Exception {
        String client = randomMac(70);
        // The index is the client MAC, a second MAC, then 1 and 5, which the stored row shows as
        // slot 1 and timestamp 5.
        OID sample = index(client).append(index(randomMac(71))).append(1).append(5);
        String[] counters = { "PacketLessThan10Count", "PacketGreater10LessThan20Count",
                "PacketGreater20LessThan40Count", "PacketGreater40Count", "TotalPacketLossCount", "TotalPacketCount",
                "RoamingCount" };
        for (String link : new String[] { "DownLink", "UpLink" }) {
            agent.setValue(agent.oid("wlcTsm" + link + "AvgPacketQDelay").append(sample), new Integer32(12));
            // Counter i gets 695 + i. The downlink loop stops one short and skips RoamingCount, so
            // only the uplink has it, at 701.
            for (int i = 0; i < counters.length - (link.equals("UpLink") ? 0 : 1); i++) {
                agent.setValue(agent.oid("wlcTsm" + link + counters[i]).append(sample), new Counter32(695 + i));
            }
        }
        agent.setValue(agent.oid("wlcTsmUpLinkRoamingDelay").append(sample), new Integer32(30));

        // The poll runs twice over the same sample; the single row per direction asserted below
        // shows that the second run stores nothing new.
        runXmlDefinedTask("Traffic Stream Metrics");
        runXmlDefinedTask("Traffic Stream Metrics");

        List down = rows(TsmDownLinkStats.class, "macAddress", client);
        assertEquals(1, down.size());
        TsmDownLinkStats stats = (TsmDownLinkStats) down.get(0);
        assertEquals(1, stats.getSlotId());
        assertEquals(5, stats.getTimestamp());
        // started 5 hundredths of a second after the controller did
        assertEquals(agentStart + 50, stats.getStatsTime(), 2000);
        assertEquals(12, stats.getAvgPacketQDelay());
        // TotalPacketCount is counter 5 in the list: 695 + 5 = 700.
        assertEquals(700, stats.getTotalPacketCount());
        assertEquals(695, stats.getPacketLessThan10Count());
        List up = rows(TsmUpLinkStats.class, "macAddress", client);
        assertEquals(1, up.size());
        assertEquals(701, ((TsmUpLinkStats) up.get(0)).getRoamingCount());
    }

    @Test
    void radioCountersRecordRrmPowerLevelsDownRadiosAndVoiceCalls() throws Exception {
        String mac = randomMac(72);
        ConfigurationService cs = ConfigurationService.getInstance();
        // A stored AP with one radio in slot 0 of type 1 at power level 1, while the agent values
        // below sit at slot 1.
        Lrad lrad = new Lrad();
        lrad.setMacAddress(mac);
        lrad.setEthernetMac(mac);
        lrad.setLradName("ap-72");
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
        cs.addObject(lrad.getObjectId(), radio);
        // The agent's rows are indexed by the AP's MAC followed by slot 1.
        OID slot1 = index(mac).append(1);
        agent.setValue(agent.oid("wlcLradIfVoiceCallCount").append(slot1), new Counter32(10));
        agent.setValue(agent.oid("wlcLradIfVoiceCallTimePeriod").append(slot1), new Counter32(300));
        String[] counters = { "TransmittedFragment", "MulticastTransmittedFrame", "Failed", "Retry", "MultipleRetry",
                "FrameDuplicate", "RTSSuccess", "RTSFailure", "ACKFailure", "ReceivedFragment",
                "MulticastReceivedFrame", "FCSError", "TransmittedFrame", "WEPUndecryptable" };
        for (int i = 0; i < counters.length; i++) {
            // Counter i holds 270 + i, so TransmittedFragment is 270 and ReceivedFragment, at
            // index 9, is 279.
            agent.setValue(agent.oid("bsnAPIfDot11" + counters[i] + "Count").append(slot1), new Counter32(270 + i));
        }
        // Only RRM rows stored from this time on are checked.
        long start = System.currentTimeMillis();

        runXmlDefinedTask("Radio Counters");

        List counted = rows(LradIfCounterStats.class, "macAddress", mac);
        assertEquals(1, counted.size());
        assertEquals(1, ((LradIfCounterStats) counted.get(0)).getSlotId());
        assertEquals(270, ((LradIfCounterStats) counted.get(0)).getTxFragmentCount());
        assertEquals(279, ((LradIfCounterStats) counted.get(0)).getRxFragmentCount());

        List down = rows(RadioOperationalStats.class, "macAddress", mac);
        assertEquals(1, down.size());
        assertEquals(1, ((RadioOperationalStats) down.get(0)).getDot11OperStatus());
        QueryCriteria qc = new QueryCriteria(RrmPolledApStats.class);
        qc.setExpression(Exprs.ge("eventTime", Long.valueOf(start)).and(Exprs.eq("ifType", Integer.valueOf(1))));
        List stats = cs.getObjectsByQuery(qc);
        assertEquals(1, stats.size());
        RrmPolledApStats rrm = (RrmPolledApStats) stats.get(0);
        // The total counts the type 1 radios of every test in the database, not only this AP's.
        assertEquals(rows(LradIf.class, "ifType", Integer.valueOf(1)).size(), rrm.getTotalRadioCount());
        assertEquals(1, rrm.getPowerLevel());
        assertEquals(rrm.getRadioCount(), rrm.getPowerLevelCount());

        // The voice call count rises from 10 to 14, so the second run's row carries a delta of 4.
        agent.setValue(agent.oid("wlcLradIfVoiceCallCount").append(slot1), new Counter32(14));
        runXmlDefinedTask("Radio Counters");
        List calls = rows(LradIfVoiceCallStats.class, "lradId", Long.valueOf(lrad.getObjectId()));
        assertEquals(2, calls.size());
        // The order of the query's rows is not relied on; the row whose count is 14 is picked.
        LradIfVoiceCallStats second = (LradIfVoiceCallStats) calls.get(
                ((LradIfVoiceCallStats) calls.get(0)).getDot11aVoiceCallCount() == 14 ? 0 : 1);
        assertEquals(2, second.getIfType());
        assertEquals(14, second.getDot11aVoiceCallCount());
        assertEquals(4, second.getDeltaDot11aVoiceCallCount());
        assertEquals(0, second.getDot11bVoiceCallCount());
    }

    @Test
    void ccxV5StatisticsAreStoredForTheClientsThatAnswer() throws Exception {
        String mac = randomMac(20);
        BsnMobileStation client = new BsnMobileStation();
        client.setDeviceIpAddress("127.0.0.1");
        client.setMacAddress(mac);
        client.setStatus(3);
        client.setCcxVersion(5);
        // Stored under the controller with status 3 and CCX version 5, this is the client the poll
        // queries.
        ConfigurationService.getInstance().addObject(controller.getObjectId(), client);
        String[] counters = { "TransFragment", "MultiTransFrame", "Fail", "Retry", "MultiRetry", "FrameDuplicate",
                "RtsSucc", "RtsFail", "AckFail", "RecvFragment", "MultiRecvFrame", "FcsErr", "TransFrame" };
        for (int i = 0; i < counters.length; i++) {
            // Counter i holds 40 + i, so TransFragment is 40 and Retry, at index 3, is 43; no
            // security counters are set.
            agent.setValue(agent.oid("bsnCcxV5Dot11" + counters[i] + "Count").append(index(mac)), new Counter32(40 + i));
        }

        runXmlDefinedTask("CCXv5 Client Statistics");

        List dot11 = rows(CcxV5Dot11RespStats.class, "macAddress", mac);
        assertEquals(1, dot11.size());
        assertEquals(40, ((CcxV5Dot11RespStats) dot11.get(0)).getTransFragmentCount());
        assertEquals(43, ((CcxV5Dot11RespStats) dot11.get(0)).getRetryCount());
        // no security counters from this client: its security request fails, nothing is stored
        assertEquals(0, rows(CcxV5SecurityRespStats.class, "macAddress", mac).size());
    }

    @Test
    void clientStatisticsAreCompletedFromTheCachedClient() throws Exception {
        String mac = randomMac(21);
        BsnMobileStation client = new BsnMobileStation();
        client.setDeviceIpAddress("127.0.0.1");
        client.setMacAddress(mac);
        client.setStatus(3);
        client.setSsId("ssid-21");
        client.setProtocol(3);
        client.setWepState(1);
        client.setLradMacAddr(randomMac(23));
        ConfigurationService.getInstance().addObject(controller.getObjectId(), client);
        // The cache is rebuilt after the client is stored so that the poll can complete its rows
        // from it.
        StationCache.getInstance().initializeCache();
        String[] columns = { "Rssi", "Snr", "BytesReceived", "BytesSent", "PacketsReceived", "PacketsSent",
                "PolicyErrors" };
        for (int i = 0; i < columns.length; i++) {
            // Rssi and Snr are the integers -60 and -59; the rest are counters of 1000 + i, so
            // BytesReceived, at index 2, is 1002.
            agent.setValue(agent.oid("wlcMobileStationStats" + columns[i]).append(index(mac)),
                    i < 2 ? (Variable) new Integer32(-60 + i) : new Counter32(1000 + i));
        }

        runXmlDefinedTask("Client Statistics");

        List stats = rows(StationInfo.class, "macAddress", mac);
        assertEquals(1, stats.size());
        StationInfo info = (StationInfo) stats.get(0);
        assertEquals(-60, info.getRssi());
        assertEquals(1002, info.getBytesReceived());
        // With no earlier reading, the delta equals the whole counter, 1002.
        assertEquals(1002, info.getDeltaBytesReceived());
        // SSID, WEP state and AP MAC are not polled; they come from the cached client.
        assertEquals("ssid-21", info.getSsId());
        assertEquals(1, info.getWepState());
        assertEquals(client.getLradMacAddr(), info.getLradMacAddr());
    }

    @Test
    void clientCountCountsTheClientsTheControllerReportsForItsRadios() throws Exception {
        // A radio of a random AP in slot 0, set to type 1 and oper status 2.
        OID radio = index(randomMac(22)).append(0);
        agent.setValue(agent.oid("bsnAPIfType").append(radio), new Integer32(1));
        agent.setValue(agent.oid("bsnAPIfOperStatus").append(radio), new Integer32(2));
        agent.setValue(agent.oid("bsnAPIfNumOfClients").append(radio), new Integer32(1));
        // The first run leaves a baseline; only the second run, which stores rows after start, is
        // queried.
        runXmlDefinedTask("Client Count");
        agent.setValue(agent.oid("bsnAPIfNumOfClients").append(radio), new Integer32(2));
        long start = System.currentTimeMillis();

        runXmlDefinedTask("Client Count");

        QueryCriteria qc = new QueryCriteria(ClientCount.class);
        qc.setExpression(Exprs.eq("key", controller.getDeviceIpAddress()).and(Exprs.ge("eventTime", Long.valueOf(start))));
        List counts = ConfigurationService.getInstance().getObjectsByQuery(qc);
        assertEquals(1, counts.size());
        // The two clients reported by the type 1 radio show up as the 802.11b count.
        assertEquals(2, ((ClientCount) counts.get(0)).getDot11bCount());
    }

    /** Schedules and runs one task of the XML definitions as NmsServer.initializeDataCollectionTasks does. */
    static void runXmlDefinedTask(String name) throws Exception {
        // The XML definitions are found through PollTask.dtd on the class path, and their
        // directory, with a trailing separator, is handed to the PollDriver.
        File conf = new File(PollDefinitionsTest.class.getClassLoader()
                .getResource("com/cisco/server/polling/conf/PollTask.dtd").toURI()).getParentFile();
        PollTask pt = PollDriver.getInstance(conf.getPath() + File.separator).getPollTask(name);
        DataCollectionTask task = new DataCollectionTask(pt);
        TaskKey key = task.getKey();
        // Tests run the same task more than once, so it is scheduled only once per task key, using
        // the definition's recurrence mode and default interval.
        if (!TaskScheduler.getInstance().taskIsScheduled(key)) {
            TaskScheduler.getInstance().schedule(task, ScheduleFactory.getInstance().createSchedule(-1L,
                    pt.getRecurrenceMode(), pt.getPollIntervalValueDef()), pt.isEnabled());
        }
        // The poll period values are set on the definition before every run.
        pt.setTaskValue("pollPeriodValue", Long.valueOf(pt.getPollIntervalValueDef()));
        pt.setTaskValue("pollPeriodType", Long.valueOf(60));
        // The task runs synchronously, so its rows are stored by the time this returns.
        TaskScheduler.getInstance().executeNow(new TaskKey[] { key }, "poll-definitions-test",
                TaskScheduler.EXEC_SYNCHRONOUS);
    }
}
