/*
 * Encodes and decodes the body of each LOCP element type. createElementMapper hands out a fresh
 * mapper per call, and every concrete mapper extends BytesMapper. BytesMapper turns encode into a
 * byte array while a message is being prepared, and runs decode over the bytes taken from an
 * incoming buffer, rejecting any bytes left over. writeMac and readMac are shared by every mapper
 * that carries a MAC address, and MacAddressElement wraps a bare MAC string so it can travel as an
 * element of its own.
 */
package com.lorrono.server.locp.mapping;

import com.lorrono.server.locp.api.ApRssiMeasurements;
import com.lorrono.server.locp.api.ChannelAirQuality;
import com.lorrono.server.locp.api.EntryCount;
import com.lorrono.server.locp.api.InterferingDevice;
import com.lorrono.server.locp.api.InterferingDeviceCategory;
import com.lorrono.server.locp.api.LocpElement;
import com.lorrono.server.locp.api.SpectrumMeasurementOptions;
import com.lorrono.server.locp.api.State;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the mapper of each element type. Bodies are big-endian; a MAC address is 6 bytes, an
 * RSSI a signed byte in dBm, relative timestamps 16-bit seconds.
 */
public class LocpElementMapperFactory {

	/**
	 * Only one factory exists; it has no instance fields, so callers can share it freely.
	 */
	private static final LocpElementMapperFactory instance = new LocpElementMapperFactory();

	public static LocpElementMapperFactory getInstance() {
		return instance;
	}

	/** A new mapper for the type; null for a type without one. */
	public LocpElementMapper createElementMapper(LocpElementType type) {
		if (type == null) {
			return null;
		}
		// A new mapper is returned each time because a BytesMapper keeps the body of the element
		// it last prepared or read; sharing one mapper between two elements would mix their bytes.
		switch (type) {
		case MAC_ADDRESS:
			return new MacAddressMapper();
		case ENTRY_COUNT:
			return new EntryCountMapper();
		case STATE:
			return new StateMapper();
		case AP_RSSI_MEASUREMENTS:
			return new ApRssiMeasurementsMapper();
		case SPECTRUM_MEASUREMENT_OPTIONS:
			return new SpectrumMeasurementOptionsMapper();
		case INTERFERING_DEVICE:
			return new InterferingDeviceMapper();
		case CHANNEL_AIR_QUALITY:
			return new ChannelAirQualityMapper();
		default:
			return null;
		}
	}

	/** A MAC address sent as an element of its own. */
	public static class MacAddressElement extends LocpElement<MacAddressElement> {
		private final String macAddress;

		public MacAddressElement(String macAddress) {
			this.macAddress = macAddress;
		}

		public String getMacAddress() {
			return macAddress;
		}
	}

	/**
	 * Writes six bytes from six hex parts split on ':' or '-'. Null or any other part count throws
	 * IllegalArgumentException, and a non-hex part throws NumberFormatException from parseInt. For
	 * example, 00-1A-2B-3C-4D-5E writes 00 1a 2b 3c 4d 5e.
	 */
	static void writeMac(DataOutputStream out, String mac) throws IOException {
		String[] parts = mac == null ? new String[0] : mac.split("[:-]");
		if (parts.length != 6) {
			throw new IllegalArgumentException("Invalid MAC address " + mac);
		}
		for (String p : parts) {
			out.writeByte(Integer.parseInt(p, 16));
		}
	}

	/**
	 * Reads exactly six bytes and always writes lowercase, colon-separated text with two digits
	 * per byte, so 00-1A-2B-3C-4D-5E comes back as 00:1a:2b:3c:4d:5e. Fewer than six remaining
	 * bytes throws BufferUnderflowException.
	 */
	static String readMac(ByteBuffer in) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			sb.append(i > 0 ? ":" : "").append(String.format("%02x", in.get() & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Writes the body into a byte array on prepare and reads it back from the bytes taken on
	 * unmarshal, so subclasses only encode and decode.
	 */
	abstract static class BytesMapper<T extends LocpElement> extends LocpElementMapper<T> {
		/**
		 * Set by prepareBody on either side: it holds the encoded bytes before marshalBody, or the
		 * raw received bytes before unmarshalBody, so these calls must come in those pairs.
		 */
		private byte[] body;

		BytesMapper(LocpElementType type) {
			super(type);
		}

		abstract void encode(T element, DataOutputStream out) throws IOException;

		abstract T decode(ByteBuffer in);

		protected int prepareBody(T element) {
			try {
				// Encoding goes to memory first so the body length is known before anything is
				// written to the message buffer.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bos);
				encode(element, out);
				out.flush();
				body = bos.toByteArray();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			// Rejects a body above 0xFFFF (65535) bytes, the largest unsigned 16-bit value, before
			// anything is marshalled.
			if (body.length > 0xFFFF) {
				throw new IllegalArgumentException(elementType + " body too long: " + body.length);
			}
			return body.length;
		}

		protected void marshalBody(ByteBuffer buffer) {
			buffer.put(body);
		}

		/**
		 * On the decoding side this copies getBodyLength() bytes out of the message buffer, moving
		 * it past this element; too few remaining bytes throws BufferUnderflowException.
		 */
		protected void prepareBody(ByteBuffer buffer) {
			body = new byte[getBodyLength()];
			buffer.get(body);
		}

		/**
		 * decode must use up the body exactly: leftover bytes throw IllegalArgumentException here,
		 * and a short body throws BufferUnderflowException inside decode.
		 */
		protected T unmarshalBody() {
			ByteBuffer in = ByteBuffer.wrap(body);
			T element = decode(in);
			if (in.hasRemaining()) {
				throw new IllegalArgumentException(elementType + " has " + in.remaining() + " extra bytes");
			}
			return element;
		}
	}

	static class MacAddressMapper extends BytesMapper<MacAddressElement> {
		MacAddressMapper() {
			super(LocpElementType.MAC_ADDRESS);
		}

		void encode(MacAddressElement e, DataOutputStream out) throws IOException {
			writeMac(out, e.getMacAddress());
		}

		MacAddressElement decode(ByteBuffer in) {
			return new MacAddressElement(readMac(in));
		}
	}

	static class EntryCountMapper extends BytesMapper<EntryCount> {
		EntryCountMapper() {
			super(LocpElementType.ENTRY_COUNT);
		}

		void encode(EntryCount e, DataOutputStream out) throws IOException {
			// The count goes out as an unsigned 16-bit value; decode masks it with 0xFFFF, so
			// 65535 reads back as 65535 and not -1.
			out.writeShort(e.getCount());
		}

		EntryCount decode(ByteBuffer in) {
			return new EntryCount(in.getShort() & 0xFFFF);
		}
	}

	static class StateMapper extends BytesMapper<State> {
		StateMapper() {
			super(LocpElementType.STATE);
		}

		/**
		 * Three bytes in all: the state byte, for example State.ACTIVE as 1, then the 16-bit
		 * timestamp.
		 */
		void encode(State e, DataOutputStream out) throws IOException {
			out.writeByte(e.getStateValue());
			out.writeShort(e.getTimestamp());
		}

		State decode(ByteBuffer in) {
			State s = new State();
			s.setStateValue(in.get() & 0xff);
			s.setTimestamp(in.getShort() & 0xFFFF);
			return s;
		}
	}

	static class ApRssiMeasurementsMapper extends BytesMapper<ApRssiMeasurements> {
		ApRssiMeasurementsMapper() {
			super(LocpElementType.AP_RSSI_MEASUREMENTS);
		}

		void encode(ApRssiMeasurements e, DataOutputStream out) throws IOException {
			// One count byte, then 11 bytes per entry: 6 for the MAC, then slot, antenna and RSSI,
			// then 2 for the timestamp. Two entries make a 23-byte body.
			out.writeByte(e.getEntries().size());
			for (ApRssiMeasurements.Entry entry : e.getEntries()) {
				writeMac(out, entry.getApMacAddress());
				out.writeByte(entry.getIfSlotId());
				out.writeByte(entry.getAntennaId());
				out.writeByte(entry.getRssi());
				out.writeShort(entry.getTimestamp());
			}
		}

		ApRssiMeasurements decode(ByteBuffer in) {
			ApRssiMeasurements m = new ApRssiMeasurements();
			int n = in.get() & 0xff;
			List<ApRssiMeasurements.Entry> entries = new ArrayList<ApRssiMeasurements.Entry>();
			for (int i = 0; i < n; i++) {
				ApRssiMeasurements.Entry entry = new ApRssiMeasurements.Entry();
				entry.setApMacAddress(readMac(in));
				entry.setIfSlotId(in.get() & 0xff);
				entry.setAntennaId(in.get() & 0xff);
				// RSSI is read signed, unlike the other bytes, so 0xC4 becomes -60 dBm.
				entry.setRssi(in.get());
				entry.setTimestamp(in.getShort() & 0xFFFF);
				entries.add(entry);
			}
			m.setEntries(entries);
			return m;
		}
	}

	static class SpectrumMeasurementOptionsMapper extends BytesMapper<SpectrumMeasurementOptions> {
		SpectrumMeasurementOptionsMapper() {
			super(LocpElementType.SPECTRUM_MEASUREMENT_OPTIONS);
		}

		void encode(SpectrumMeasurementOptions e, DataOutputStream out) throws IOException {
			out.writeByte(e.getOption().value());
		}

		SpectrumMeasurementOptions decode(ByteBuffer in) {
			SpectrumMeasurementOptions o = new SpectrumMeasurementOptions();
			int code = in.get() & 0xff;
			// When fromValue gives null for the code, the element is rejected rather than stored
			// without an option.
			SpectrumMeasurementOptions.Option option = SpectrumMeasurementOptions.Option.fromValue(code);
			if (option == null) {
				throw new IllegalArgumentException("Unknown spectrum measurement option " + code);
			}
			o.setOption(option);
			return o;
		}
	}

	static class InterferingDeviceMapper extends BytesMapper<InterferingDevice> {
		InterferingDeviceMapper() {
			super(LocpElementType.INTERFERING_DEVICE);
		}

		/**
		 * 15 bytes in all: 4 for the id, then category and band, 4 channel bytes, then RSSI, duty
		 * cycle and severity, and 2 for the detected time.
		 */
		void encode(InterferingDevice e, DataOutputStream out) throws IOException {
			out.writeInt(e.getDeviceId());
			// A missing category goes out as 0 and missing channels as four zero bytes; only the
			// first four channel bytes are ever written.
			out.writeByte(e.getDeviceCategory() == null ? 0 : e.getDeviceCategory().value());
			out.writeByte(e.getAffectedBand());
			byte[] channels = e.getAffectedChannels() == null ? new byte[4] : e.getAffectedChannels();
			out.write(channels, 0, 4);
			out.writeByte(e.getRssi());
			out.writeByte(e.getDutyCycle());
			out.writeByte(e.getSeverity());
			out.writeShort(e.getDetectedTime());
		}

		InterferingDevice decode(ByteBuffer in) {
			InterferingDevice d = new InterferingDevice();
			d.setDeviceId(in.getInt());
			// The category is stored as whatever fromValue returns for the code; unlike the
			// options mapper, it is not checked here.
			d.setDeviceCategory(InterferingDevice.DeviceCategory.fromValue(in.get() & 0xff));
			d.setAffectedBand(in.get() & 0xff);
			byte[] channels = new byte[4];
			in.get(channels);
			d.setAffectedChannels(channels);
			d.setRssi(in.get());
			d.setDutyCycle(in.get() & 0xff);
			d.setSeverity(in.get() & 0xff);
			d.setDetectedTime(in.getShort() & 0xFFFF);
			return d;
		}
	}

	static class ChannelAirQualityMapper extends BytesMapper<ChannelAirQuality> {
		ChannelAirQualityMapper() {
			super(LocpElementType.CHANNEL_AIR_QUALITY);
		}

		/**
		 * A 13-byte fixed part (ending with the DFS flag as 1 or 0, the AQ metric and the category
		 * count byte) is followed by 7 bytes per category, so two categories make 27 bytes.
		 */
		void encode(ChannelAirQuality e, DataOutputStream out) throws IOException {
			out.writeByte(e.getChannelNumber());
			out.writeShort(e.getTimestamp());
			out.writeByte(e.getOverallRSSI());
			out.writeByte(e.getOverallDutyCycle());
			out.writeByte(e.getMaxOverallDutyCycle());
			out.writeShort(e.getNumInterferingDevices());
			out.writeByte(e.getMaxInterferenceRSSI());
			out.writeByte(e.getMaxInterferenceDutyCycle());
			out.writeByte(e.isHasDFSEventOcurred() ? 1 : 0);
			out.writeByte(e.getAQMetric());
			// A null category list is sent as a count of zero.
			List<InterferingDeviceCategory> categories = e.getDeviceCategories() == null
				? new ArrayList<InterferingDeviceCategory>() : e.getDeviceCategories();
			out.writeByte(categories.size());
			for (InterferingDeviceCategory c : categories) {
				out.writeByte(c.getChannelNumber());
				out.writeByte(c.getDeviceCategory() == null ? 0 : c.getDeviceCategory().value());
				out.writeShort(c.getNumInterferingDevices());
				out.writeByte(c.getMaxRSSI());
				out.writeByte(c.getDutyCycle());
				out.writeByte(c.getMaxSeverity());
			}
		}

		ChannelAirQuality decode(ByteBuffer in) {
			ChannelAirQuality q = new ChannelAirQuality();
			q.setChannelNumber(in.get() & 0xff);
			q.setTimestamp(in.getShort() & 0xFFFF);
			q.setOverallRSSI(in.get());
			q.setOverallDutyCycle(in.get() & 0xff);
			q.setMaxOverallDutyCycle(in.get() & 0xff);
			q.setNumInterferingDevices(in.getShort() & 0xFFFF);
			q.setMaxInterferenceRSSI(in.get());
			q.setMaxInterferenceDutyCycle(in.get() & 0xff);
			// Any nonzero byte counts as a DFS event.
			q.setHasDFSEventOcurred(in.get() != 0);
			q.setAQMetric(in.get() & 0xff);
			int n = in.get() & 0xff;
			List<InterferingDeviceCategory> categories = new ArrayList<InterferingDeviceCategory>();
			for (int i = 0; i < n; i++) {
				InterferingDeviceCategory c = new InterferingDeviceCategory();
				c.setChannelNumber(in.get() & 0xff);
				c.setDeviceCategory(InterferingDevice.DeviceCategory.fromValue(in.get() & 0xff));
				c.setNumInterferingDevices(in.getShort() & 0xFFFF);
				c.setMaxRSSI(in.get());
				c.setDutyCycle(in.get() & 0xff);
				c.setMaxSeverity(in.get() & 0xff);
				categories.add(c);
			}
			q.setDeviceCategories(categories);
			return q;
		}
	}
}
