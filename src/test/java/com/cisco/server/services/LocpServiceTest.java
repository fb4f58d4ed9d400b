package com.cisco.server.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.NmsException;
import com.lorrono.server.locp.LocpAdmin;
import com.lorrono.server.locp.LoopbackLocpPeer;
import com.lorrono.server.locp.api.ChannelAirQuality;
import com.lorrono.server.locp.api.InterferingDevice;
import com.lorrono.server.locp.api.LocpException;
import com.lorrono.server.locp.api.LocpResponse;
import com.lorrono.server.locp.api.SpectrumMeasurementOptions;
import com.lorrono.server.locp.api.SpectrumMeasurementRequest;
import com.lorrono.server.locp.api.SpectrumMeasurementResponse;
import com.lorrono.server.locp.session.LocpSessionManager;
import com.lorrono.server.locp.session.LocpSessionTarget;
import com.lorrono.server.locp.transport.LocpEndPoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Spectrum data over LOCP (TLS) from the loopback Spectrum Expert stand-in, through
 * LocpService as the server starts it.
 */
class LocpServiceTest {

    /**
     * Shared by all tests and replaced by the untrusted-certificate test; stopPeer closes whatever
     * instance this holds at the end.
     */
    private static LoopbackLocpPeer peer;

    /**
     * A free port found once; every peer this class builds binds it, and the locp.port property
     * carries it to the service.
     */
    private static int port;

    /**
     * Kept so that a peer with the same trusted key can be rebuilt after the untrusted-certificate
     * test.
     */
    private static File keyStore;

    @BeforeAll
    static void startPeer() throws Exception {
        // Binding port 0 lets the OS pick a free port, and the probe is closed at once so the peer
        // can bind that port next.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // Set before LocpService is created below.
        System.setProperty("locp.port", Integer.toString(port));
        keyStore = sensorKeyStore();
        // the server's trust store holds the sensor's certificate (KeyAdmin importcacert)
        KeyStore sensor = KeyStore.getInstance("JKS");
        // The store is read back only to take its certificate, which goes into a separate trust
        // store.
        try (FileInputStream in = new FileInputStream(keyStore)) {
            sensor.load(in, "changeit".toCharArray());
        }
        KeyStore trusted = KeyStore.getInstance("JKS");
        // Loading with a null stream initialises an empty key store; without this step
        // setCertificateEntry throws KeyStoreException.
        trusted.load(null, null);
        trusted.setCertificateEntry("se", sensor.getCertificate("se"));
        File trustStore = File.createTempFile("truststore", ".jks");
        trustStore.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            trusted.store(out, "changeit".toCharArray());
        }
        // The default SSL context reads these properties once, when it is first initialised, so
        // they are set before the service is created and before any TLS connection is made.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        peer = sensor(keyStore);
        LocpService.createInstance();
    }

    /** A new TLS key of a sensor, in a JKS key store. */
    private static File sensorKeyStore() throws Exception {
        File keyStore = File.createTempFile("sensor", ".jks");
        // Only the unique name is wanted: keytool creates the store file itself, and an existing
        // empty file is not a valid JKS store for it to load.
        keyStore.delete();
        keyStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
            "-genkeypair", "-alias", "se", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2",
            "-storetype", "JKS", "-keystore", keyStore.getPath(), "-storepass", "changeit",
            "-keypass", "changeit").inheritIO().start();
        // A non-zero keytool exit fails class setup here, before a peer is started on a missing
        // store.
        assertEquals(0, keytool.waitFor());
        return keyStore;
    }

    /** The sensor stand-in on the LOCP port with the key and one microwave oven. */
    private static LoopbackLocpPeer sensor(File keyStore) throws Exception {
        // Returns a started peer with one interfering device added; the caller owns it and must
        // close it.
        LoopbackLocpPeer peer = null;
        // a session the last peer on the port had may still be closing and hold the port a moment
        for (int i = 0; peer == null; i++) {
            try {
                peer = new LoopbackLocpPeer(port, "00:11:22:33:44:55", keyStore.getPath(), "changeit");
            } catch (BindException e) {
                // Gives up after 50 retries of 100 ms, about 5 s, and rethrows the last
                // BindException.
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        InterferingDevice oven = new InterferingDevice();
        oven.setDeviceId(7);
        oven.setDeviceCategory(InterferingDevice.DeviceCategory.MICROWAVE_OVEN);
        oven.setAffectedBand(1);
        // channels 6 to 9: bits 5..8
        oven.setAffectedChannels(new byte[] {(byte) 0xE0, 0x01, 0, 0});
        oven.setRssi(-62);
        oven.setDutyCycle(40);
        oven.setSeverity(30);
        peer.addInterferingDevice(oven);
        return peer;
    }

    @AfterAll
    static void stopPeer() throws Exception {
        peer.close();
    }

    @Test
    void getsChannelAirQualityAndInterferersFromThePeer() throws Exception {
        // The whole chain is exercised here: service, LOCP session, TLS and the peer's answer.
        SpectrumMeasurementResponse aq = LocpService.getInstance().getChannelAQData("127.0.0.1");
        // Only the first SDG entry is read; the peer is expected to report 11 channels in it.
        List<ChannelAirQuality> channels = aq.getSDGChannelAQEntries().get(0).getAQDataList();
        assertEquals(11, channels.size());
        assertEquals(100, channels.get(4).getAQMetric());
        assertEquals(70, channels.get(5).getAQMetric());
        assertEquals(1, channels.get(8).getNumInterferingDevices());
        assertEquals(-62, channels.get(8).getMaxInterferenceRSSI());
        // Each channel entry's absolute timestamp is expected to equal the time the response was
        // received.
        assertEquals(aq.getResponseReceivedTime(), channels.get(0).getAbsoluteTimestamp());

        SpectrumMeasurementResponse devices = LocpService.getInstance().getInterferingDeviceData("127.0.0.1");
        assertEquals(1, devices.getEntryCount().getCount());
        assertEquals(7, devices.getInterferingDeviceEntries().get(0).getInterferingDevice().getDeviceId());

        // nothing listens on the port of another host address
        assertThrows(DeviceUnreachableException.class,
            () -> LocpService.getInstance().checkSpectrumExpertStatus("127.0.0.2"));
    }

    @Test
    void echoKeepsASessionAliveAndASilentPeerIsDropped() throws Exception {
        // LocpService sets an echo every 3 s and a neighbor dead interval of 6 s
        LocpSessionTarget target = LocpSessionManager.getInstance().addSessionTarget("127.0.0.1");
        try {
            // 7.5 s spans two echo periods (3 s and 6 s) and exceeds the 6 s dead interval, so an
            // ACTIVE session here shows the echoes kept it alive.
            Thread.sleep(7500);
            assertEquals(LocpEndPoint.Status.ACTIVE, target.getStatus());
            assertTrue(peer.getEchoRequestCount() >= 2);

            peer.setSilent(true);
            // Polls every 200 ms for up to 12 s, twice the dead interval, then requires the
            // session to be CLOSED.
            long end = System.currentTimeMillis() + 12000;
            while (target.getStatus() == LocpEndPoint.Status.ACTIVE && System.currentTimeMillis() < end) {
                Thread.sleep(200);
            }
            assertEquals(LocpEndPoint.Status.CLOSED, target.getStatus());
        } finally {
            peer.setSilent(false);
            LocpSessionManager.getInstance().removeSessionTarget("127.0.0.1");
        }
    }

    @Test
    void anInterruptedRequestFailsInsteadOfAnsweringNothing() throws Exception {
        LocpSessionTarget target = LocpSessionManager.getInstance().addSessionTarget("127.0.0.1");
        try {
            // Waits up to 50 × 100 ms for the session, but does not fail if it never becomes
            // active.
            for (int i = 0; i < 50 && target.getStatus() != LocpEndPoint.Status.ACTIVE; i++) {
                Thread.sleep(100);
            }
            peer.setSilent(true);
            SpectrumMeasurementRequest request = new SpectrumMeasurementRequest();
            SpectrumMeasurementOptions options = new SpectrumMeasurementOptions();
            options.setOption(SpectrumMeasurementOptions.Option.CURRENT_CHANNEL_AQ_DATA);
            request.setMeasurementOptions(options);
            FutureTask<LocpResponse> call = new FutureTask<LocpResponse>(
                () -> LocpAdmin.getService().processRequest(target, request));
            Thread caller = new Thread(call);
            // The request runs on its own thread, so that thread can be interrupted while it
            // waits.
            caller.start();
            // the peer answers nothing, so the caller still waits (response timeout 3 s)
            Thread.sleep(500);
            // 500 ms is well inside the 3 s response timeout, so the failure checked below comes
            // from the interrupt and not from a timeout.
            caller.interrupt();
            // FutureTask.get wraps whatever the request threw in ExecutionException, so the test
            // checks the wrapped cause.
            ExecutionException e = assertThrows(ExecutionException.class, call::get);
            assertTrue(e.getCause() instanceof LocpException, e.toString());
        } finally {
            peer.setSilent(false);
            LocpSessionManager.getInstance().removeSessionTarget("127.0.0.1");
        }
    }

    @Test
    void aSensorWhoseCertificateIsNotTrustedIsRefused() throws Exception {
        // The shared peer must release the port before a peer with a new, untrusted key can bind
        // it.
        peer.close();
        LoopbackLocpPeer stranger = sensor(sensorKeyStore());
        try {
            // the TLS handshake fails: the session is closed, or the request has no answer
            assertThrows(NmsException.class, () -> LocpService.getInstance().getChannelAQData("127.0.0.1"));
        } finally {
            stranger.close();
            // Rebuilt with the key whose certificate is in the trust store; sensor() retries while
            // the closed stranger still holds the port.
            peer = sensor(keyStore);
        }
    }
}
