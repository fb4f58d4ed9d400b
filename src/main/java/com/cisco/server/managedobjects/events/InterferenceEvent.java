/*
 * An event raised from a spectrum sensor's interference trap. Besides the common event fields it
 * holds the interference id, the device type, where the interferer was located (domain id and x/y
 * position, or the reason it could not be located), the five access points that hear it best with
 * their names and power levels, and the measured signal properties (channel, utilization, power,
 * frequency, bandwidth, duty cycle, affected channels, network address, pulses, modulation,
 * offsets, symbol rate, guard interval, peak-to-average power, period and phase). getObjectName
 * labels the event by its interference id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Every data field below is a plain property whose setter stores the value unchanged, with no
 * range, null or format check, so a negative power, a null name or an out-of-range channel is kept
 * exactly as passed. Beyond the NmsEvent base, only getEntityClass, getObjectName and
 * propagatePartitionMask add behaviour.
 */
public class InterferenceEvent extends NmsEvent {

    /**
     * Matches the simple name of the class that getEntityClass returns.
     */
    public static final String CLASSNAME = "InterferenceEvent";

    /**
     * The only field getObjectName reads; it starts null, so an event labelled before the id is
     * set reads "InterferenceEvent null".
     */
    protected String interferenceId = null;
    /**
     * The only field with a readable default, so an event whose type was never set reports
     * "Unknown" rather than null.
     */
    protected String deviceType = "Unknown";
    /**
     * Nothing links reason to the location fields below: setting one never clears or checks the
     * other, so a caller may store a reason and coordinates together.
     */
    protected String reason = null;
    /**
     * Defaults to zero like the coordinates, so an unset domain and a domain id of 0 look the same
     * to a reader.
     */
    protected long domainId = 0;
    /**
     * The coordinates are the only double fields here; every other number is a long.
     */
    protected double xlocation = 0;
    protected double ylocation = 0;
    /**
     * The five access point slots are independent triples of MAC address, name and power level.
     * Nothing orders them by power or keeps them filled from slot 1 upward, so a slot left unset
     * stays null, null, 0 and readers must check each one.
     */
    protected String top1ApMacAddress = null;
    protected String top1ApName = null;
    protected long top1ApPowerLevel = 0;
    protected String top2ApMacAddress = null;
    protected String top2ApName = null;
    protected long top2ApPowerLevel = 0;
    protected String top3ApMacAddress = null;
    protected String top3ApName = null;
    protected long top3ApPowerLevel = 0;
    protected String top4ApMacAddress = null;
    protected String top4ApName = null;
    protected long top4ApPowerLevel = 0;
    protected String top5ApMacAddress = null;
    protected String top5ApName = null;
    protected long top5ApPowerLevel = 0;
    /**
     * The numeric measurements from here on are longs defaulting to 0, so 0 stands both for a
     * measured zero and for a value never set.
     */
    protected long filter1ChannelNumber = 0;
    protected long filter1InterferenceUtilization = 0;
    protected long filter2InterferencePower = 0;
    protected long centerFrequency = 0;
    protected long bandwidth = 0;
    protected long power = 0;
    protected long dutyCycle = 0;
    /**
     * Held as one string in whatever format the caller supplies; no parsing into separate channels
     * happens here.
     */
    protected String channelsAffected = null;
    protected String networkAddress = null;
    protected long pulsesPerSecond = 0;
    protected long pulseDuration = 0;
    protected String modulationType = null;
    protected long pllOffset = 0;
    protected long frequencyDeviation = 0;
    protected long symbolRate = 0;
    protected long bitsPerSymbol = 0;
    protected long guardInterval = 0;
    protected long peakToAvgPower = 0;
    protected long period = 0;
    protected long phase = 0;

    /**
     * Each constant spells exactly the field it names, for example INTERFERENCE_ID is
     * "interferenceId", so renaming a field means changing its constant too to keep the two
     * matched.
     */
    public static final String INTERFERENCE_ID = "interferenceId";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String REASON = "reason";
    public static final String DOMAIN_ID = "domainId";
    public static final String XLOCATION = "xlocation";
    public static final String YLOCATION = "ylocation";
    public static final String TOP1_AP_MAC_ADDRESS = "top1ApMacAddress";
    public static final String TOP1_AP_NAME = "top1ApName";
    public static final String TOP1_AP_POWER_LEVEL = "top1ApPowerLevel";
    public static final String TOP2_AP_MAC_ADDRESS = "top2ApMacAddress";
    public static final String TOP2_AP_NAME = "top2ApName";
    public static final String TOP2_AP_POWER_LEVEL = "top2ApPowerLevel";
    public static final String TOP3_AP_MAC_ADDRESS = "top3ApMacAddress";
    public static final String TOP3_AP_NAME = "top3ApName";
    public static final String TOP3_AP_POWER_LEVEL = "top3ApPowerLevel";
    public static final String TOP4_AP_MAC_ADDRESS = "top4ApMacAddress";
    public static final String TOP4_AP_NAME = "top4ApName";
    public static final String TOP4_AP_POWER_LEVEL = "top4ApPowerLevel";
    public static final String TOP5_AP_MAC_ADDRESS = "top5ApMacAddress";
    public static final String TOP5_AP_NAME = "top5ApName";
    public static final String TOP5_AP_POWER_LEVEL = "top5ApPowerLevel";
    public static final String FILTER1_CHANNEL_NUMBER = "filter1ChannelNumber";
    public static final String FILTER1_INTERFERENCE_UTILIZATION = "filter1InterferenceUtilization";
    public static final String FILTER2_INTERFERENCE_POWER = "filter2InterferencePower";
    public static final String CENTER_FREQUENCY = "centerFrequency";
    public static final String BANDWIDTH = "bandwidth";
    public static final String POWER = "power";
    public static final String DUTY_CYCLE = "dutyCycle";
    public static final String CHANNELS_AFFECTED = "channelsAffected";
    public static final String NETWORK_ADDRESS = "networkAddress";
    public static final String PULSES_PER_SECOND = "pulsesPerSecond";
    public static final String PULSE_DURATION = "pulseDuration";
    public static final String MODULATION_TYPE = "modulationType";
    public static final String PLL_OFFSET = "pllOffset";
    public static final String FREQUENCY_DEVIATION = "frequencyDeviation";
    public static final String SYMBOL_RATE = "symbolRate";
    public static final String BITS_PER_SYMBOL = "bitsPerSymbol";
    public static final String GUARD_INTERVAL = "guardInterval";
    public static final String PEAK_TO_AVG_POWER = "peakToAvgPower";
    public static final String PERIOD = "period";
    public static final String PHASE = "phase";

    public String getInterferenceId() {
        return interferenceId;
    }

    /**
     * Changing the id also changes the label getObjectName builds, because that label is read from
     * this field each time.
     */
    public void setInterferenceId(String interferenceId) {
        this.interferenceId = interferenceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Passing null here replaces the "Unknown" default with null.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getDomainId() {
        return domainId;
    }

    /**
     * Stored as given; no lookup checks that a domain with this id exists.
     */
    public void setDomainId(long domainId) {
        this.domainId = domainId;
    }

    public double getXlocation() {
        return xlocation;
    }

    /**
     * X and Y are set by separate calls, so a reader between the two calls can see a new X paired
     * with the old Y.
     */
    public void setXlocation(double xlocation) {
        this.xlocation = xlocation;
    }

    public double getYlocation() {
        return ylocation;
    }

    public void setYlocation(double ylocation) {
        this.ylocation = ylocation;
    }

    public String getTop1ApMacAddress() {
        return top1ApMacAddress;
    }

    /**
     * The MAC address is kept as a plain string, so its format is whatever the caller passed and
     * no normalisation or checking happens.
     */
    public void setTop1ApMacAddress(String top1ApMacAddress) {
        this.top1ApMacAddress = top1ApMacAddress;
    }

    public String getTop1ApName() {
        return top1ApName;
    }

    public void setTop1ApName(String top1ApName) {
        this.top1ApName = top1ApName;
    }

    public long getTop1ApPowerLevel() {
        return top1ApPowerLevel;
    }

    /**
     * Power levels are longs with no range check, so any signed value is kept.
     */
    public void setTop1ApPowerLevel(long top1ApPowerLevel) {
        this.top1ApPowerLevel = top1ApPowerLevel;
    }

    public String getTop2ApMacAddress() {
        return top2ApMacAddress;
    }

    /**
     * Slots 2 to 5 behave exactly like slot 1; a caller filling fewer than five access points
     * simply leaves the later slots unset.
     */
    public void setTop2ApMacAddress(String top2ApMacAddress) {
        this.top2ApMacAddress = top2ApMacAddress;
    }

    public String getTop2ApName() {
        return top2ApName;
    }

    public void setTop2ApName(String top2ApName) {
        this.top2ApName = top2ApName;
    }

    public long getTop2ApPowerLevel() {
        return top2ApPowerLevel;
    }

    public void setTop2ApPowerLevel(long top2ApPowerLevel) {
        this.top2ApPowerLevel = top2ApPowerLevel;
    }

    public String getTop3ApMacAddress() {
        return top3ApMacAddress;
    }

    public void setTop3ApMacAddress(String top3ApMacAddress) {
        this.top3ApMacAddress = top3ApMacAddress;
    }

    public String getTop3ApName() {
        return top3ApName;
    }

    public void setTop3ApName(String top3ApName) {
        this.top3ApName = top3ApName;
    }

    public long getTop3ApPowerLevel() {
        return top3ApPowerLevel;
    }

    public void setTop3ApPowerLevel(long top3ApPowerLevel) {
        this.top3ApPowerLevel = top3ApPowerLevel;
    }

    public String getTop4ApMacAddress() {
        return top4ApMacAddress;
    }

    public void setTop4ApMacAddress(String top4ApMacAddress) {
        this.top4ApMacAddress = top4ApMacAddress;
    }

    public String getTop4ApName() {
        return top4ApName;
    }

    public void setTop4ApName(String top4ApName) {
        this.top4ApName = top4ApName;
    }

    public long getTop4ApPowerLevel() {
        return top4ApPowerLevel;
    }

    public void setTop4ApPowerLevel(long top4ApPowerLevel) {
        this.top4ApPowerLevel = top4ApPowerLevel;
    }

    public String getTop5ApMacAddress() {
        return top5ApMacAddress;
    }

    public void setTop5ApMacAddress(String top5ApMacAddress) {
        this.top5ApMacAddress = top5ApMacAddress;
    }

    public String getTop5ApName() {
        return top5ApName;
    }

    public void setTop5ApName(String top5ApName) {
        this.top5ApName = top5ApName;
    }

    public long getTop5ApPowerLevel() {
        return top5ApPowerLevel;
    }

    public void setTop5ApPowerLevel(long top5ApPowerLevel) {
        this.top5ApPowerLevel = top5ApPowerLevel;
    }

    public long getFilter1ChannelNumber() {
        return filter1ChannelNumber;
    }

    /**
     * Stored as a long rather than an int, and no check ties it to channelsAffected.
     */
    public void setFilter1ChannelNumber(long filter1ChannelNumber) {
        this.filter1ChannelNumber = filter1ChannelNumber;
    }

    public long getFilter1InterferenceUtilization() {
        return filter1InterferenceUtilization;
    }

    /**
     * The filter1 fields and the filter2 power are separate values; no setter derives one from
     * another.
     */
    public void setFilter1InterferenceUtilization(long filter1InterferenceUtilization) {
        this.filter1InterferenceUtilization = filter1InterferenceUtilization;
    }

    public long getFilter2InterferencePower() {
        return filter2InterferencePower;
    }

    public void setFilter2InterferencePower(long filter2InterferencePower) {
        this.filter2InterferencePower = filter2InterferencePower;
    }

    public long getCenterFrequency() {
        return centerFrequency;
    }

    public void setCenterFrequency(long centerFrequency) {
        this.centerFrequency = centerFrequency;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public long getPower() {
        return power;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public long getDutyCycle() {
        return dutyCycle;
    }

    public void setDutyCycle(long dutyCycle) {
        this.dutyCycle = dutyCycle;
    }

    public String getChannelsAffected() {
        return channelsAffected;
    }

    /**
     * Replaces the whole string; nothing merges it with the channels already stored.
     */
    public void setChannelsAffected(String channelsAffected) {
        this.channelsAffected = channelsAffected;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }

    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    public long getPulsesPerSecond() {
        return pulsesPerSecond;
    }

    public void setPulsesPerSecond(long pulsesPerSecond) {
        this.pulsesPerSecond = pulsesPerSecond;
    }

    public long getPulseDuration() {
        return pulseDuration;
    }

    public void setPulseDuration(long pulseDuration) {
        this.pulseDuration = pulseDuration;
    }

    public String getModulationType() {
        return modulationType;
    }

    /**
     * A free-form string; no fixed set of modulation names is enforced here.
     */
    public void setModulationType(String modulationType) {
        this.modulationType = modulationType;
    }

    public long getPllOffset() {
        return pllOffset;
    }

    public void setPllOffset(long pllOffset) {
        this.pllOffset = pllOffset;
    }

    public long getFrequencyDeviation() {
        return frequencyDeviation;
    }

    public void setFrequencyDeviation(long frequencyDeviation) {
        this.frequencyDeviation = frequencyDeviation;
    }

    public long getSymbolRate() {
        return symbolRate;
    }

    public void setSymbolRate(long symbolRate) {
        this.symbolRate = symbolRate;
    }

    public long getBitsPerSymbol() {
        return bitsPerSymbol;
    }

    public void setBitsPerSymbol(long bitsPerSymbol) {
        this.bitsPerSymbol = bitsPerSymbol;
    }

    public long getGuardInterval() {
        return guardInterval;
    }

    public void setGuardInterval(long guardInterval) {
        this.guardInterval = guardInterval;
    }

    public long getPeakToAvgPower() {
        return peakToAvgPower;
    }

    public void setPeakToAvgPower(long peakToAvgPower) {
        this.peakToAvgPower = peakToAvgPower;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public long getPhase() {
        return phase;
    }

    public void setPhase(long phase) {
        this.phase = phase;
    }

    /**
     * Returns the literal class rather than getClass(), so a subclass that does not override this
     * still reports InterferenceEvent.
     */
    @Override
    public Class<?> getEntityClass() {
        return InterferenceEvent.class;
    }

    /**
     * The label is rebuilt on each call from the current interferenceId, so it follows later id
     * changes.
     */
    @Override
    public String getObjectName() {
        return "InterferenceEvent " + getInterferenceId();
    }

    /**
     * Order matters: the base propagation runs first, then this event takes the mask, then the
     * event is saved with it. None of the declared exceptions is caught, so a failure in the base
     * call skips both the assignment and the save, and the caller sees the exception.
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Runs the base propagation before this event's own mask is changed.
        super.propagatePartitionMask(partitionMask);
        // The mask passed in is assigned to this event itself as well.
        setPartitionMask(partitionMask);
        // Saving after the assignment makes the stored copy carry the new mask; a save that fails
        // leaves the mask set in memory but not stored.
        ObjectManager.getInstance().saveObject(this);
    }
}
