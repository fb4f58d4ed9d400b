/*
 * Holds one spectrum measurement reply and renders it as indented XML-like text. The measurement
 * option decides which payload counts: interfering-device entries for INTERFERING_DEVICE_DATA, or
 * per-SDG channel air-quality entries for the current or aggregated channel AQ options. equals,
 * asString and setResponseReceivedTime all branch on that same test. Static asString overloads
 * format the shared pieces (entry count, AP RSSI lists, states), so the nested entry classes can
 * reuse them with deeper indents. The measurement type and the AQ entry lists must be set before
 * the receive time, because setting the time pushes it into every channel air-quality record.
 */
package com.lorrono.server.locp.api;

import java.util.List;

public class SpectrumMeasurementResponse extends LocpResponse<SpectrumMeasurementResponse>
{
	/**
	 * Selects which payload below applies; equals, asString and setResponseReceivedTime
	 * dereference it without a null check, so it must be set before any of them runs.
	 */
	private SpectrumMeasurementOptions measurementType;
	private ApRssiMeasurements apRssiMeasurements;
	private EntryCount entryCount;
	/**
	 * Read only when the option is INTERFERING_DEVICE_DATA.
	 */
	private List<InterferingDeviceEntry> interferingDeviceEntries;
	/**
	 * Read only for the current or aggregated channel AQ options; for those,
	 * setResponseReceivedTime iterates it, so it must not be null then.
	 */
	private List<SDGChannelAQEntry> sdgChannelAQEntries;
	private long responseReceivedTime;

	public SpectrumMeasurementOptions getMeasurementType() {
		return measurementType;
	}
	public void setMeasurementType(SpectrumMeasurementOptions measurementType) {
		this.measurementType = measurementType;
	}
	public ApRssiMeasurements getApRssiMeasurements() {
		return apRssiMeasurements;
	}
	public void setApRssiMeasurements(ApRssiMeasurements apRssiMeasurements) {
		this.apRssiMeasurements = apRssiMeasurements;
	}
	public EntryCount getEntryCount() {
		return entryCount;
	}
	public void setEntryCount(EntryCount entryCount) {
		this.entryCount = entryCount;
	}
	public List<InterferingDeviceEntry> getInterferingDeviceEntries() {
		return interferingDeviceEntries;
	}
	public void setInterferingDeviceEntries(
			List<InterferingDeviceEntry> interferingDeviceEntries) {
		this.interferingDeviceEntries = interferingDeviceEntries;
	}
	public List<SDGChannelAQEntry> getSDGChannelAQEntries() {
		return sdgChannelAQEntries;
	}
	public void setSDGChannelAQEntries(
			List<SDGChannelAQEntry> sdgChannelAQEntries) {
		this.sdgChannelAQEntries = sdgChannelAQEntries;
	}
	public void setResponseReceivedTime(long responseReceivedTime)
	{
		this.responseReceivedTime = responseReceivedTime;
		// Only AQ data carries ChannelAirQuality records, so for other options the time is just
		// stored; otherwise every record gets the same receive time to derive its absolute
		// timestamp.
		if (isChannelAQData())
		{
			for (SDGChannelAQEntry sdgChannelAQEntry : getSDGChannelAQEntries())
			{
				// For AQ data, both the entry list and each entry's AQ list must be non-null here,
				// or the loop throws NullPointerException.
				for (ChannelAirQuality channelAirQuality : sdgChannelAQEntry.getAQDataList())
				{
					channelAirQuality.calculateAbsoluteTimestamp(this.responseReceivedTime);
				}
			}
		}
	}
	public long getResponseReceivedTime()
	{
		return this.responseReceivedTime;
	}
	@Override
	public int hashCode()
	{
		return (this.measurementType == null) ? 0 : this.measurementType.hashCode();
	}
	@Override
	public boolean equals(Object obj)
	{
		// A null argument fails instanceof and gives false. Only the option, the count value and
		// the payload list matching the option are compared; apRssiMeasurements and
		// responseReceivedTime never affect equality.
		if (!(obj instanceof SpectrumMeasurementResponse)) return false;
		SpectrumMeasurementResponse that = (SpectrumMeasurementResponse) obj;
		if (!this.measurementType.equals(that.measurementType)) return false;
		// Compares count values, not EntryCount objects, so two separately built counts of 5
		// match.
		if (this.entryCount.getCount() != that.entryCount.getCount()) return false;
		if (isInterferingDeviceData())
		{
			// List equality calls each entry's equals in order, so entry order matters and entries
			// compare only by MAC and device.
			if (!this.interferingDeviceEntries.equals(that.interferingDeviceEntries)) return false;
		}
		else if (isChannelAQData())
		{
			if (!this.sdgChannelAQEntries.equals(that.sdgChannelAQEntries)) return false;
		}
		return true;
	}
	public boolean isInterferingDeviceData()
	{
		return this.measurementType.getOption() == SpectrumMeasurementOptions.Option.INTERFERING_DEVICE_DATA;
	}
	public boolean isChannelAQData()
	{
		// True for either channel AQ option; INTERFERING_DEVICE_DATA and any other option give
		// false.
		return this.measurementType.getOption() == SpectrumMeasurementOptions.Option.CURRENT_CHANNEL_AQ_DATA || this.measurementType.getOption() == SpectrumMeasurementOptions.Option.AGGREGATED_CHANNEL_AQ_DATA;
	}
	@Override
	public String toString()
	{
		return asString();
	}
	String asString()
	{
		StringBuffer buffer = new StringBuffer();
		String indent = "  ";
		// Child lines sit two spaces under the root tag; deeper elements add two more per level
		// through the indent argument.
		buffer.append("<SpectrumMeasurementResponse>" + "\n");
		buffer.append(this.measurementType.asString(indent) + "\n");
		// Options that are neither interfering-device nor channel AQ yield only the root tags and
		// the measurement type line.
		if (this.isInterferingDeviceData())
		{
			buffer.append(asString(indent, this.apRssiMeasurements) + "\n");
			buffer.append(asString(indent, this.entryCount) + "\n");
			buffer.append(indent + "<entries>" + "\n");
			for (InterferingDeviceEntry entry : this.interferingDeviceEntries)
			{
				buffer.append(entry.asString(indent+"  ") + "\n");
			}
			buffer.append(indent + "</entries>" + "\n");
		}
		else if (this.isChannelAQData())
		{
			// Channel AQ output has no top-level RSSI block; each SDG entry prints its own.
			buffer.append(asString(indent, this.entryCount) + "\n");
			buffer.append(indent + "<entries>" + "\n");
			for (SDGChannelAQEntry entry : this.sdgChannelAQEntries)
			{
				buffer.append(entry.asString(indent+"  ") + "\n");
			}
			buffer.append(indent + "</entries>" + "\n");
		}
		buffer.append("</SpectrumMeasurementResponse>");
		return buffer.toString();
	}

	static String asString(String indent, EntryCount entryCount)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(indent);
		// With indent of two spaces and a count of 3 this yields two spaces followed by
		// <EntryCount count = "3" />.
		buffer.append("<EntryCount" + " count = ").append(quote(entryCount.getCount())).append(" />");
		return buffer.toString();
	}
	static String asString(String indent, ApRssiMeasurements apRssiMeasurements)
	{
		StringBuffer buffer = new StringBuffer();
		String baseIndent = "  ";
		buffer.append(indent);
		// The count attribute is the list size, so an empty list prints count = "0" with an empty
		// entries block; the entries tags sit two spaces deeper than indent and each entry four.
		buffer.append("<ApRssiMeasurements" + " count = ").append(quote(apRssiMeasurements.getEntries().size())).append(" >").append("\n");
		buffer.append(indent+baseIndent+"<entries>" + "\n");
		for (ApRssiMeasurements.Entry entry : apRssiMeasurements.getEntries())
		{
			buffer.append(asString(indent+baseIndent+"  ", entry)).append("\n");
		}
		buffer.append(indent+baseIndent+"</entries>" + "\n");
		buffer.append(indent + "</ApRssiMeasurements>");
		return buffer.toString();
	}
	private static String asString(String indent, ApRssiMeasurements.Entry entry)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(indent);
		// All five fields go on one self-closing line; a null field prints as the quoted text null
		// through quote(Object).
		buffer.append("<Entry" + " apMacAddress = ").append(quote(entry.getApMacAddress()))
                .append(" ifSlotId = ").append(quote(entry.getIfSlotId()))
                .append(" antennaId = ").append(quote(entry.getAntennaId()))
                .append(" rssi = ").append(quote(entry.getRssi()))
                .append(" timestamp = ").append(quote(entry.getTimestamp()))
                .append(" />");
		return buffer.toString();
	}
	static String asString(String indent, State state)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(indent);
		buffer.append("<State" + " state = ").append(quote(state.getStateValue())).append(" timestamp = ").append(quote(state.getTimestamp())).append(" />");
		return buffer.toString();
	}
	/**
	 * String concatenation turns null into the text null, so quote(null) returns "null" in quotes
	 * instead of throwing.
	 */
	final static String quote(Object o)
	{
		return "\"" + o + "\"";
	}
    /**
     * Chosen for int arguments and formats the number directly, e.g. quote(42) gives "42" in
     * quotes.
     */
    final static String quote(int i)
    {
        return "\"" + i + "\"";
    }
    /**
     * Groups a MAC address, a state, the device description and its RSSI measurements; only the
     * MAC and the device take part in equality.
     */
    public static class InterferingDeviceEntry
	{
		private String macAddress;
		private State state;
		private InterferingDevice interferingDevice;
		private ApRssiMeasurements rssiMeasurements;
		


		public String getMacAddress() {
			return macAddress;
		}
		public void setMacAddress(String macAddress) {
			this.macAddress = macAddress;
		}
		public State getState() {
			return state;
		}
		public void setState(State state) {
			this.state = state;
		}
		public InterferingDevice getInterferingDevice() {
			return interferingDevice;
		}
		public void setInterferingDevice(InterferingDevice interferingDevice) {
			this.interferingDevice = interferingDevice;
		}
		public ApRssiMeasurements getRssiMeasurements() {
			return rssiMeasurements;
		}
		public void setRssiMeasurements(ApRssiMeasurements rssiMeasurements) {
			this.rssiMeasurements = rssiMeasurements;
		}
	
		@Override
		public int hashCode()
		{
			return (this.macAddress == null) ? 0 : this.macAddress.hashCode();
		}
		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof InterferingDeviceEntry)) return false;
			InterferingDeviceEntry that = (InterferingDeviceEntry) obj;
			// Throws NullPointerException if this entry's macAddress or interferingDevice is null;
			// state and rssiMeasurements are ignored.
			if (!this.macAddress.equals(that.macAddress)) return false;
			if (!this.interferingDevice.equals(that.interferingDevice)) return false;
			return true;
		}
		@Override
		public String toString()
		{
			return asString("");
		}
		String asString(String indent)
		{
			StringBuffer buffer = new StringBuffer();
			String baseIndent = "  ";
			buffer.append(indent);
			buffer.append("<InterferingDeviceEntry" + " macAddress = ").append(quote(this.macAddress)).append(" >").append("\n");
			// State, device and RSSI blocks each sit two spaces under the entry's opening tag; the
			// RSSI formatter needs rssiMeasurements to be non-null.
			buffer.append(SpectrumMeasurementResponse.asString(indent+baseIndent, this.state) + "\n");
			buffer.append(this.interferingDevice.asString(indent+baseIndent) + "\n");
			buffer.append(SpectrumMeasurementResponse.asString(indent+baseIndent, this.rssiMeasurements) + "\n");
			buffer.append(indent+"</InterferingDeviceEntry>");
			return buffer.toString();
		}
		
	}
	/**
	 * Pairs an SDG MAC address with its channel air-quality records and RSSI measurements; the
	 * owning response stamps the records' absolute times.
	 */
	public static class SDGChannelAQEntry
	{
		private String sdgMacAddress;
		private List<ChannelAirQuality> aqDataList;
		private ApRssiMeasurements apRssiMeasurements;

		public String getSDGMacAddress() {
			return sdgMacAddress;
		}
		public void setSDGMacAddress(String sdgMacAddress) {
			this.sdgMacAddress = sdgMacAddress;
		}
		public List<ChannelAirQuality> getAQDataList() {
			return aqDataList;
		}
		public void setAQDataList(List<ChannelAirQuality> aqDataList) {
			this.aqDataList = aqDataList;
		}
		public ApRssiMeasurements getApRssiMeasurements()
		{
			return apRssiMeasurements;
		}
		public void setApRssiMeasurements(ApRssiMeasurements apRssiMeasurements)
		{
			this.apRssiMeasurements = apRssiMeasurements;
		}
		@Override
		public int hashCode()
		{
			return (this.sdgMacAddress == null) ? 0 : this.sdgMacAddress.hashCode();
		}
		@Override
		public boolean equals(Object obj)
		{
			if (!(obj instanceof SDGChannelAQEntry)) return false;
			SDGChannelAQEntry that = (SDGChannelAQEntry) obj;
			// Equality rests on the MAC and the AQ record list, in order; apRssiMeasurements is
			// ignored.
			if (!this.sdgMacAddress.equals(that.sdgMacAddress)) return false;
			if (!this.aqDataList.equals(that.aqDataList)) return false;
			return true;
		}
		@Override
		public String toString()
		{
			return asString("");
		}
		String asString(String indent)
		{
			StringBuffer buffer = new StringBuffer();
			String baseIndent = "  ";
			buffer.append(indent);
			buffer.append("<SDGChannelAQEntry" + " sdgMacAddress = ").append(quote(this.sdgMacAddress)).append(" >").append("\n");
			buffer.append(indent+baseIndent+"<entries>" + "\n");
			// Records print in list order four spaces deeper than indent, and the RSSI block
			// follows the entries block.
			for (ChannelAirQuality entry : aqDataList)
			{
				buffer.append(entry.asString(indent+baseIndent+"  ") + "\n");
			}
			buffer.append(indent+baseIndent+"</entries>" + "\n");
			buffer.append(SpectrumMeasurementResponse.asString(indent+baseIndent, apRssiMeasurements) + "\n");
			buffer.append(indent + "</SDGChannelAQEntry>");
			return buffer.toString();
		}
	}
}
