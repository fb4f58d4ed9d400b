// Stand-in for a Spectrum Expert sensor, the LOCP peer of LocpService: a small LOCP server (TLS
// with the key of the given key store, or plain TCP without one) for runs and tests on this
// machine. It keeps the interfering devices it is told about and answers
// echo requests and spectrum measurement requests from them: the device list, or per channel the
// number of devices, their strongest RSSI and duty cycle and an air quality of 100 less the sum of
// their severities.
package com.lorrono.server.locp;

import com.lorrono.server.locp.api.ApRssiMeasurements;
import com.lorrono.server.locp.api.ChannelAirQuality;
import com.lorrono.server.locp.api.EchoRequest;
import com.lorrono.server.locp.api.EchoResponse;
import com.lorrono.server.locp.api.EntryCount;
import com.lorrono.server.locp.api.InterferingDevice;
import com.lorrono.server.locp.api.InterferingDeviceCategory;
import com.lorrono.server.locp.api.LocpMessage;
import com.lorrono.server.locp.api.SpectrumMeasurementOptions;
import com.lorrono.server.locp.api.SpectrumMeasurementRequest;
import com.lorrono.server.locp.api.SpectrumMeasurementResponse;
import com.lorrono.server.locp.api.State;
import com.lorrono.server.locp.mapping.LocpMessageCodec;
import com.lorrono.server.locp.transport.DefaultSSLContextFactory;
import com.cisco.server.services.SpectrumAnalysisService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

public class LoopbackLocpPeer implements Runnable {

  private final ServerSocket server;
  private final String sensorMac;
  private final List<InterferingDevice> devices = new ArrayList<InterferingDevice>();
  private volatile boolean running = true;
  private volatile boolean silent = false;
  private volatile int echoRequests = 0;

  /**
   * Listens on the port of the loopback address; with a JKS key store (path and password) the
   * sessions are TLS.
   */
  public LoopbackLocpPeer(int port, String sensorMac, String keyStore, String keyStorePassword)
      throws IOException, GeneralSecurityException {
    if (keyStore == null) {
      this.server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
    } else {
      SSLContext tls = new DefaultSSLContextFactory(keyStore, keyStorePassword, null, null).createSSLContext();
      this.server = tls.getServerSocketFactory().createServerSocket(port, 5, InetAddress.getLoopbackAddress());
    }
    this.sensorMac = sensorMac;
    Thread t = new Thread(this, "LoopbackLocpPeer");
    t.setDaemon(true);
    t.start();
  }

  /**
   * Runs the peer: port, sensor MAC, then optionally a JKS key store and its password for TLS,
   * and any number of interferers as id:category:channel (2.4 GHz, RSSI -60, duty 40, severity 30).
   */
  public static void main(String[] args) throws Exception {
    boolean tls = args.length > 3 && !args[2].contains(":");
    LoopbackLocpPeer peer = new LoopbackLocpPeer(Integer.parseInt(args[0]), args[1],
        tls ? args[2] : null, tls ? args[3] : null);
    for (int i = tls ? 4 : 2; i < args.length; i++) {
      String[] p = args[i].split(":");
      InterferingDevice d = new InterferingDevice();
      d.setDeviceId(Integer.parseInt(p[0]));
      d.setDeviceCategory(InterferingDevice.DeviceCategory.valueOf(p[1]));
      d.setAffectedBand(1);
      int bit = Integer.parseInt(p[2]) - 1;
      byte[] channels = new byte[4];
      channels[bit / 8] = (byte) (1 << (bit % 8));
      d.setAffectedChannels(channels);
      d.setRssi(-60);
      d.setDutyCycle(40);
      d.setSeverity(30);
      peer.addInterferingDevice(d);
    }
    Thread.currentThread().join();
  }

  public synchronized void addInterferingDevice(InterferingDevice device) {
    devices.add(device);
  }

  /** Echo requests received so far. */
  public int getEchoRequestCount() {
    return echoRequests;
  }

  /** A silent peer keeps its sessions open but answers nothing, like a hung sensor. */
  public void setSilent(boolean silent) {
    this.silent = silent;
  }

  public void close() throws IOException {
    running = false;
    server.close();
  }

  public void run() {
    while (running) {
      try {
        final Socket s = server.accept();
        Thread t = new Thread(new Runnable() {
          public void run() {
            serve(s);
          }
        }, "LoopbackLocpPeer-session");
        t.setDaemon(true);
        t.start();
      } catch (IOException e) {
        return;
      }
    }
  }

  private void serve(Socket s) {
    try {
      DataInputStream in = new DataInputStream(s.getInputStream());
      DataOutputStream out = new DataOutputStream(s.getOutputStream());
      while (true) {
        byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        LocpMessage request = LocpMessageCodec.decode(ByteBuffer.wrap(frame));
        if (request instanceof EchoRequest) {
          echoRequests++;
        }
        LocpMessage reply = silent ? null : answer(request);
        if (reply == null) {
          continue;
        }
        reply.setContext(request.getContext());
        ByteBuffer bytes = LocpMessageCodec.encode(reply);
        out.writeInt(bytes.remaining());
        out.write(bytes.array(), bytes.position(), bytes.remaining());
        out.flush();
      }
    } catch (IOException e) {
      // the session ended
    } finally {
      try {
        s.close();
      } catch (IOException e) {
        // already closed
      }
    }
  }

  private synchronized LocpMessage answer(LocpMessage request) {
    if (request instanceof EchoRequest) {
      return new EchoResponse();
    }
    if (!(request instanceof SpectrumMeasurementRequest)) {
      return null;
    }
    SpectrumMeasurementOptions options = ((SpectrumMeasurementRequest) request).getMeasurementOptions();
    SpectrumMeasurementResponse r = new SpectrumMeasurementResponse();
    r.setMeasurementType(options);
    if (r.isInterferingDeviceData()) {
      List<SpectrumMeasurementResponse.InterferingDeviceEntry> entries =
          new ArrayList<SpectrumMeasurementResponse.InterferingDeviceEntry>();
      for (InterferingDevice d : devices) {
        SpectrumMeasurementResponse.InterferingDeviceEntry e = new SpectrumMeasurementResponse.InterferingDeviceEntry();
        e.setMacAddress(sensorMac);
        State state = new State();
        state.setStateValue(State.ACTIVE);
        e.setState(state);
        e.setInterferingDevice(d);
        e.setRssiMeasurements(new ApRssiMeasurements());
        entries.add(e);
      }
      r.setApRssiMeasurements(new ApRssiMeasurements());
      r.setInterferingDeviceEntries(entries);
      r.setEntryCount(new EntryCount(entries.size()));
    } else {
      List<ChannelAirQuality> aq = new ArrayList<ChannelAirQuality>();
      for (int channel = 1; channel <= 11; channel++) {
        aq.add(airQuality(channel));
      }
      SpectrumMeasurementResponse.SDGChannelAQEntry e = new SpectrumMeasurementResponse.SDGChannelAQEntry();
      e.setSDGMacAddress(sensorMac);
      e.setAQDataList(aq);
      e.setApRssiMeasurements(new ApRssiMeasurements());
      List<SpectrumMeasurementResponse.SDGChannelAQEntry> entries =
          new ArrayList<SpectrumMeasurementResponse.SDGChannelAQEntry>();
      entries.add(e);
      r.setSDGChannelAQEntries(entries);
      r.setEntryCount(new EntryCount(1));
    }
    return r;
  }

  private ChannelAirQuality airQuality(int channel) {
    ChannelAirQuality q = new ChannelAirQuality();
    q.setChannelNumber(channel);
    int count = 0, maxRssi = -128, maxDuty = 0, severity = 0;
    List<InterferingDeviceCategory> categories = new ArrayList<InterferingDeviceCategory>();
    for (InterferingDevice d : devices) {
      if (!SpectrumAnalysisService.mapChannels(d.getAffectedBand(), d.getAffectedChannels())
          .contains(Integer.valueOf(channel))) {
        continue;
      }
      count++;
      maxRssi = Math.max(maxRssi, d.getRssi());
      maxDuty = Math.max(maxDuty, d.getDutyCycle());
      severity += d.getSeverity();
      InterferingDeviceCategory c = new InterferingDeviceCategory();
      c.setChannelNumber(channel);
      c.setDeviceCategory(d.getDeviceCategory());
      c.setNumInterferingDevices(1);
      c.setMaxRSSI(d.getRssi());
      c.setDutyCycle(d.getDutyCycle());
      c.setMaxSeverity(d.getSeverity());
      categories.add(c);
    }
    q.setNumInterferingDevices(count);
    q.setMaxInterferenceRSSI(count == 0 ? 0 : maxRssi);
    q.setMaxInterferenceDutyCycle(maxDuty);
    q.setOverallDutyCycle(maxDuty);
    q.setMaxOverallDutyCycle(maxDuty);
    q.setAQMetric(Math.max(0, 100 - severity));
    q.setDeviceCategories(categories);
    return q;
  }
}
