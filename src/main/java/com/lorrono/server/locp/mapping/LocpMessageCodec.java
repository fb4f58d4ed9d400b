/*
 * Converts whole LOCP messages to and from bytes through a fresh LocpMessageMapper, chosen by
 * message class when encoding and by the 16-bit id at the start of the buffer when decoding.
 * Encoding calls prepare, in which prepareBody appends one element mapper per element in wire
 * order through add; it then marshals into a buffer of exactly the prepared length. Decoding
 * passes the buffer to the mapper's prepare, and unmarshalBody then pulls the elements back
 * through getNextElementMapper and assembles the message.
 */
package com.lorrono.server.locp.mapping;

import com.lorrono.server.locp.api.ApRssiMeasurements;
import com.lorrono.server.locp.api.ChannelAirQuality;
import com.lorrono.server.locp.api.EchoRequest;
import com.lorrono.server.locp.api.EchoResponse;
import com.lorrono.server.locp.api.EntryCount;
import com.lorrono.server.locp.api.InterferingDevice;
import com.lorrono.server.locp.api.LocpElement;
import com.lorrono.server.locp.api.LocpMessage;
import com.lorrono.server.locp.api.SpectrumMeasurementOptions;
import com.lorrono.server.locp.api.SpectrumMeasurementRequest;
import com.lorrono.server.locp.api.SpectrumMeasurementResponse;
import com.lorrono.server.locp.api.State;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Turns LOCP messages into bytes and back, through the message mapper of each message id. A
 * message to encode must carry a LocpMessageMapper.MessageContext with its sequence number.
 */
public class LocpMessageCodec {

	private LocpMessageCodec() {
	}

	public static ByteBuffer encode(LocpMessage message) {
		LocpMessageMapper mapper = mapperFor(message);
		// prepare encodes every element and returns the full message length, so the buffer is
		// allocated once at exactly that size.
		int length = mapper.prepare(message);
		ByteBuffer buffer = ByteBuffer.allocate(length);
		mapper.marshal(buffer);
		// The flip lets the caller read from position 0 up to the point marshal reached.
		buffer.flip();
		return buffer;
	}

	/** Decodes a whole message; IllegalArgumentException for an unknown id or bad elements. */
	public static LocpMessage decode(ByteBuffer buffer) {
		if (buffer.remaining() < 4) {
			throw new IllegalArgumentException("LOCP message shorter than its header: " + buffer.remaining());
		}
		// Peeks the big-endian id in the first two bytes with absolute gets, leaving the position
		// unchanged so the mapper's prepare still reads the header itself. For example, 00 31
		// gives 0x0031, SPECTRUM_MEASUREMENT_RESPONSE.
		int idValue = ((buffer.get(buffer.position()) & 0xFF) << 8) | (buffer.get(buffer.position() + 1) & 0xFF);
		LocpMessageId id = LocpMessageId.fromValue(idValue);
		if (id == null) {
			throw new IllegalArgumentException("Unknown LOCP message id " + idValue);
		}
		LocpMessageMapper mapper = mapperFor(id);
		mapper.prepare(buffer);
		return mapper.unmarshal();
	}

	/**
	 * The class is checked with instanceof, so a subclass of one of these messages is encoded with
	 * its parent's mapper; any other class throws IllegalArgumentException.
	 */
	static LocpMessageMapper mapperFor(LocpMessage message) {
		if (message instanceof EchoRequest) {
			return mapperFor(LocpMessageId.ECHO_REQUEST);
		}
		if (message instanceof EchoResponse) {
			return mapperFor(LocpMessageId.ECHO_RESPONSE);
		}
		if (message instanceof SpectrumMeasurementRequest) {
			return mapperFor(LocpMessageId.SPECTRUM_MEASUREMENT_REQUEST);
		}
		if (message instanceof SpectrumMeasurementResponse) {
			return mapperFor(LocpMessageId.SPECTRUM_MEASUREMENT_RESPONSE);
		}
		throw new IllegalArgumentException("No LOCP mapping for " + message.getClass().getName());
	}

	static LocpMessageMapper mapperFor(LocpMessageId id) {
		// Every call builds a new mapper, because a mapper collects the element mappers of a
		// single message.
		switch (id) {
		case ECHO_REQUEST:
			// Echo messages have no elements: an empty element-type set, a zero-length body, and
			// an unmarshalBody that only creates the message.
			return new EmptyMessageMapper<EchoRequest>(id) {
				protected EchoRequest unmarshalBody() {
					return new EchoRequest();
				}
			};
		case ECHO_RESPONSE:
			return new EmptyMessageMapper<EchoResponse>(id) {
				protected EchoResponse unmarshalBody() {
					return new EchoResponse();
				}
			};
		case SPECTRUM_MEASUREMENT_REQUEST:
			return new SpectrumMeasurementRequestMapper();
		case SPECTRUM_MEASUREMENT_RESPONSE:
			return new SpectrumMeasurementResponseMapper();
		default:
			throw new IllegalArgumentException("No LOCP mapping for " + id);
		}
	}

	/** Adds the mapper of one element and returns its total length. */
	static int add(LocpMessageMapper<?> mapper, LocpElementType type, LocpElement element) {
		// The element must not be null, since its encode reads its fields. The order of the add
		// calls is the order of the elements on the wire.
		LocpElementMapper em = LocpElementMapperFactory.getInstance().createElementMapper(type);
		int length = em.prepare(element);
		mapper.addElementMapper(em);
		return length;
	}

	abstract static class EmptyMessageMapper<T extends LocpMessage> extends LocpMessageMapper<T> {
		EmptyMessageMapper(LocpMessageId id) {
			super(id, EnumSet.noneOf(LocpElementType.class), LocpElementMapperFactory.getInstance());
		}

		protected int prepareBody(T message) {
			return 0;
		}
	}

	/** Options, then the MAC address if one is given. */
	static class SpectrumMeasurementRequestMapper extends LocpMessageMapper<SpectrumMeasurementRequest> {
		SpectrumMeasurementRequestMapper() {
			super(LocpMessageId.SPECTRUM_MEASUREMENT_REQUEST,
				EnumSet.of(LocpElementType.SPECTRUM_MEASUREMENT_OPTIONS, LocpElementType.MAC_ADDRESS),
				LocpElementMapperFactory.getInstance());
		}

		/**
		 * The options always come first; the MAC element is added only when the request names an
		 * address.
		 */
		protected int prepareBody(SpectrumMeasurementRequest m) {
			int length = add(this, LocpElementType.SPECTRUM_MEASUREMENT_OPTIONS, m.getMeasurementOptions());
			if (m.getMacAddress() != null) {
				length += add(this, LocpElementType.MAC_ADDRESS,
					new LocpElementMapperFactory.MacAddressElement(m.getMacAddress()));
			}
			return length;
		}

		protected SpectrumMeasurementRequest unmarshalBody() {
			SpectrumMeasurementRequest m = new SpectrumMeasurementRequest();
			LocpElementMapper em;
			// Elements may arrive in any order. A repeated options or MAC element replaces the
			// earlier one, and elements of other classes are ignored.
			while ((em = getNextElementMapper()) != null) {
				Object e = em.unmarshal();
				if (e instanceof SpectrumMeasurementOptions) {
					m.setMeasurementOptions((SpectrumMeasurementOptions) e);
				} else if (e instanceof LocpElementMapperFactory.MacAddressElement) {
					m.setMacAddress(((LocpElementMapperFactory.MacAddressElement) e).getMacAddress());
				}
			}
			// Only the options are required; a request without a MAC address is accepted.
			if (m.getMeasurementOptions() == null) {
				throw new IllegalArgumentException("Spectrum measurement request without options");
			}
			return m;
		}
	}

	/**
	 * Options and entry count, then for interfering-device data the overall AP RSSI and per entry
	 * MAC, state, device and RSSI; for channel AQ data per entry the sensor MAC, its channel AQ
	 * records and its AP RSSI.
	 */
	static class SpectrumMeasurementResponseMapper extends LocpMessageMapper<SpectrumMeasurementResponse> {
		/**
		 * The element types this message may carry, handed to the base mapper.
		 */
		private static final Set<LocpElementType> TYPES = EnumSet.of(LocpElementType.SPECTRUM_MEASUREMENT_OPTIONS,
			LocpElementType.ENTRY_COUNT, LocpElementType.AP_RSSI_MEASUREMENTS, LocpElementType.MAC_ADDRESS,
			LocpElementType.STATE, LocpElementType.INTERFERING_DEVICE, LocpElementType.CHANNEL_AIR_QUALITY);

		SpectrumMeasurementResponseMapper() {
			super(LocpMessageId.SPECTRUM_MEASUREMENT_RESPONSE, TYPES, LocpElementMapperFactory.getInstance());
		}

		/**
		 * Both data kinds start with the options and the entry count, and a response of neither
		 * kind carries only those two. The entry count is written as given and is not checked
		 * against the number of entries.
		 */
		protected int prepareBody(SpectrumMeasurementResponse m) {
			int length = add(this, LocpElementType.SPECTRUM_MEASUREMENT_OPTIONS, m.getMeasurementType());
			length += add(this, LocpElementType.ENTRY_COUNT, m.getEntryCount());
			if (m.isInterferingDeviceData()) {
				length += add(this, LocpElementType.AP_RSSI_MEASUREMENTS, m.getApRssiMeasurements());
				for (SpectrumMeasurementResponse.InterferingDeviceEntry e : m.getInterferingDeviceEntries()) {
					length += add(this, LocpElementType.MAC_ADDRESS,
						new LocpElementMapperFactory.MacAddressElement(e.getMacAddress()));
					length += add(this, LocpElementType.STATE, e.getState());
					length += add(this, LocpElementType.INTERFERING_DEVICE, e.getInterferingDevice());
					length += add(this, LocpElementType.AP_RSSI_MEASUREMENTS, e.getRssiMeasurements());
				}
			} else if (m.isChannelAQData()) {
				for (SpectrumMeasurementResponse.SDGChannelAQEntry e : m.getSDGChannelAQEntries()) {
					length += add(this, LocpElementType.MAC_ADDRESS,
						new LocpElementMapperFactory.MacAddressElement(e.getSDGMacAddress()));
					for (ChannelAirQuality q : e.getAQDataList()) {
						length += add(this, LocpElementType.CHANNEL_AIR_QUALITY, q);
					}
					length += add(this, LocpElementType.AP_RSSI_MEASUREMENTS, e.getApRssiMeasurements());
				}
			}
			return length;
		}

		protected SpectrumMeasurementResponse unmarshalBody() {
			// All elements are decoded first and then read by position. A wrong type in the first
			// positions therefore surfaces as ClassCastException, and fewer than two elements as
			// IndexOutOfBoundsException.
			List<Object> elements = new ArrayList<Object>();
			LocpElementMapper em;
			while ((em = getNextElementMapper()) != null) {
				elements.add(em.unmarshal());
			}
			SpectrumMeasurementResponse m = new SpectrumMeasurementResponse();
			int i = 0;
			m.setMeasurementType((SpectrumMeasurementOptions) elements.get(i++));
			m.setEntryCount((EntryCount) elements.get(i++));
			if (m.isInterferingDeviceData()) {
				m.setApRssiMeasurements((ApRssiMeasurements) elements.get(i++));
				List<SpectrumMeasurementResponse.InterferingDeviceEntry> entries =
					new ArrayList<SpectrumMeasurementResponse.InterferingDeviceEntry>();
				// Takes groups of four while a whole group remains, so one to three trailing
				// elements are left unread. For example, 11 elements (options, count, AP RSSI and
				// two groups) take groups at i = 3 and i = 7 and stop at i = 11.
				while (i + 3 < elements.size()) {
					SpectrumMeasurementResponse.InterferingDeviceEntry e = new SpectrumMeasurementResponse.InterferingDeviceEntry();
					e.setMacAddress(((LocpElementMapperFactory.MacAddressElement) elements.get(i++)).getMacAddress());
					e.setState((State) elements.get(i++));
					e.setInterferingDevice((InterferingDevice) elements.get(i++));
					e.setRssiMeasurements((ApRssiMeasurements) elements.get(i++));
					entries.add(e);
				}
				m.setInterferingDeviceEntries(entries);
			} else if (m.isChannelAQData()) {
				List<SpectrumMeasurementResponse.SDGChannelAQEntry> entries =
					new ArrayList<SpectrumMeasurementResponse.SDGChannelAQEntry>();
				SpectrumMeasurementResponse.SDGChannelAQEntry current = null;
				// Each MAC element opens a new entry; channel AQ records and AP RSSI attach to the
				// latest entry, with a later AP RSSI replacing an earlier one. For example, MAC,
				// AQ, AQ, RSSI, MAC, RSSI gives two entries: the first with two AQ records and the
				// second with none.
				for (; i < elements.size(); i++) {
					Object e = elements.get(i);
					if (e instanceof LocpElementMapperFactory.MacAddressElement) {
						current = new SpectrumMeasurementResponse.SDGChannelAQEntry();
						current.setSDGMacAddress(((LocpElementMapperFactory.MacAddressElement) e).getMacAddress());
						current.setAQDataList(new ArrayList<ChannelAirQuality>());
						entries.add(current);
					} else if (e instanceof ChannelAirQuality && current != null) {
						current.getAQDataList().add((ChannelAirQuality) e);
					} else if (e instanceof ApRssiMeasurements && current != null) {
						current.setApRssiMeasurements((ApRssiMeasurements) e);
					} else {
						throw new IllegalArgumentException("Unexpected element " + e + " in channel AQ data");
					}
				}
				m.setSDGChannelAQEntries(entries);
			}
			return m;
		}
	}
}
