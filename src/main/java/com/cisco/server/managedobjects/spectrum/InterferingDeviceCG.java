/*
 * Holds the persisted attributes of one interfering radio device reported by an SE: its identity
 * (pseudoMAC plus the reporting host name), type and category codes, lifecycle state and times,
 * affected band, a four-byte channel bitmap, and duty cycle, RSSI and severity readings. The plain
 * getters and setters store values without checking the ranges declared in the constants. The
 * channel bitmap is exposed both as the raw array and as a string built through BitsUtil.
 * getEntityClass names the concrete InterferingDevice subclass. propagatePartitionMask pushes a
 * mask up the class hierarchy, applies it to this object and saves it through the ObjectManager
 * singleton.
 */
package com.cisco.server.managedobjects.spectrum;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * A device which causes interference on the network.
 */
public abstract class InterferingDeviceCG extends ManagedObject {

	// constants
	public static final String CLASSNAME = "InterferingDevice";

	/**
	 * Upper bound for the seHostName length; setSeHostName stores the string without checking it
	 * against this limit.
	 */
	public static final int MAX_LENGTH_SE_HOST_NAME = 40;

	/**
	 * Device type codes stored in deviceType are sparse: 5, 9, 11, 14 and 15 have no constant, and
	 * 256 and 512 sit far above the rest, so a type value is a code to compare, not a dense index.
	 */
	public static final int ENUM_DEVICE_TYPE_BLUETOOTH = 1;
	public static final int ENUM_DEVICE_TYPE_DECT_LIKE_NETWORK_VARIENT_1 = 2;
	public static final int ENUM_DEVICE_TYPE_DECT_LIKE_BASE_STATION_VARIENT_1 = 3;
	public static final int ENUM_DEVICE_TYPE_TDD_1_PHONE = 4;
	public static final int ENUM_DEVICE_TYPE_DECT_LIKE_NETWORK_VARIANT_2 = 6;
	public static final int ENUM_DEVICE_TYPE_DECT_LIKE_BASE_STATION_VARIANT_2 = 7;
	public static final int ENUM_DEVICE_TYPE_MICROWAVE_OVEN_1 = 8;
	public static final int ENUM_DEVICE_TYPE_802_11_FH_DEVICE = 10;
	public static final int ENUM_DEVICE_TYPE_DECT_LIKE_NETWORK_VARIANT_3 = 12;
	public static final int ENUM_DEVICE_TYPE_DECT_LIKE_BASE_STATION_VARIANT_3 = 13;
	public static final int ENUM_DEVICE_TYPE_MICROWAVE_OVEN_2 = 16;
	public static final int ENUM_DEVICE_TYPE_BLUETOOTH_PAGING_INQUIRY_DEVICE = 17;
	public static final int ENUM_DEVICE_TYPE_GENERIC_TDD = 18;
	public static final int ENUM_DEVICE_TYPE_JAMMER = 19;
	public static final int ENUM_DEVICE_TYPE_RFID_READER = 20;
	public static final int ENUM_DEVICE_TYPE_CLASS_1_NETWORK = 21;
	public static final int ENUM_DEVICE_TYPE_CLASS_2_NETWORK = 22;
	public static final int ENUM_DEVICE_TYPE_GENERIC_WIDEBAND = 23;
	public static final int ENUM_DEVICE_TYPE_BRIDGE_ROUTER_1 = 24;
	public static final int ENUM_DEVICE_TYPE_GENERIC_WAVEFORM = 25;
	public static final int ENUM_DEVICE_TYPE_GENERIC_DECT_LIKE_NETWORK = 26;
	public static final int ENUM_DEVICE_TYPE_VIDEO = 27;
	public static final int ENUM_DEVICE_TYPE_802_15_4_NETWORK = 28;
	public static final int ENUM_DEVICE_TYPE_802_11_NORMAL_NETWORK = 29;
	public static final int ENUM_DEVICE_TYPE_802_11_SPECTRALLY_INVERTED_NETWORK = 30;
	public static final int ENUM_DEVICE_TYPE_802_11_NON_STANDARD_CHANNEL = 31;
	public static final int ENUM_DEVICE_TYPE_802_11_SUPER_G_NETWORK = 32;
	public static final int ENUM_DEVICE_TYPE_RADAR = 33;
	public static final int ENUM_DEVICE_TYPE_MOTOROLA_CANOPY = 34;
	public static final int ENUM_DEVICE_TYPE_MICROSOFT_XBOX = 35;
	public static final int ENUM_DEVICE_TYPE_CONTINUOUS_TRANSMITTER = 256;
	public static final int ENUM_DEVICE_TYPE_DECT_LIKE_NETWORK = 512;
	public static final int ENUM_DEVICE_TYPE__COUNT = 32;

	/**
	 * Category codes run densely from 1 to 10, which matches ENUM_DEVICE_CATEGORY__COUNT;
	 * SpectrumExpert groups active devices by this value when it counts them.
	 */
	public static final int ENUM_DEVICE_CATEGORY_BLUETOOTH = 1;
	public static final int ENUM_DEVICE_CATEGORY_CORDLESS_PHONES = 2;
	public static final int ENUM_DEVICE_CATEGORY_MICROWAVE_OVENS = 3;
	public static final int ENUM_DEVICE_CATEGORY_802_11_FH_DEVICES = 4;
	public static final int ENUM_DEVICE_CATEGORY_GENERIC_FIXED_FREQUENCY = 5;
	public static final int ENUM_DEVICE_CATEGORY_JAMMERS = 6;
	public static final int ENUM_DEVICE_CATEGORY_RFID_READERS = 7;
	public static final int ENUM_DEVICE_CATEGORY_GENERIC_FREQUENCY_HOPPED = 8;
	public static final int ENUM_DEVICE_CATEGORY_GENERIC_CONTINUOUS = 9;
	public static final int ENUM_DEVICE_CATEGORY_ANALOG_VIDEO = 10;
	public static final int ENUM_DEVICE_CATEGORY__COUNT = 10;

	/**
	 * DEFAULT_STATE equals ENUM_STATE_UP, so a newly built object starts in state UP;
	 * SpectrumExpert treats every state other than DOWN as active.
	 */
	public static final int DEFAULT_STATE = 1;
	public static final int ENUM_STATE_UP = 1;
	public static final int ENUM_STATE_UPDATE = 2;
	public static final int ENUM_STATE_DOWN = 3;
	public static final int ENUM_STATE__COUNT = 3;

	/**
	 * The default equals ENUM_DELETION_REASON_DEVICE_DOWN_EVENT, so deletionReason reads as a down
	 * event even before any deletion has been recorded.
	 */
	public static final int DEFAULT_DELETION_REASON = 1;
	public static final int ENUM_DELETION_REASON_DEVICE_DOWN_EVENT = 1;
	public static final int ENUM_DELETION_REASON_SE_INACTIVE = 2;
	public static final int ENUM_DELETION_REASON_DEVICE_EXPIRATION = 3;
	public static final int ENUM_DELETION_REASON__COUNT = 3;

	/**
	 * The default band is the 2.4 GHz constant, not UNKNOWN (0); the count of 3 includes UNKNOWN
	 * alongside the two real bands.
	 */
	public static final int DEFAULT_AFFECTED_BAND = 1;
	public static final int ENUM_AFFECTED_BAND_UNKNOWN = 0;
	public static final int ENUM_AFFECTED_BAND_BAND_802_11_2_4_GHZ = 1;
	public static final int ENUM_AFFECTED_BAND_BAND_802_11_5_0_GHZ = 2;
	public static final int ENUM_AFFECTED_BAND__COUNT = 3;

	// Bit positions are numbered in reverse order of the bit names.
	public static final int BITMASK_AFFECTED_CHANNELS_B31 = 0;
	/**
	 * Each position is 31 minus the number in the bit name: B30 is position 1 and B0 is position
	 * 31, so the bit named B0 has the highest position in the 32 bits of affectedChannels.
	 */
	public static final int BITMASK_AFFECTED_CHANNELS_B30 = 1;
	public static final int BITMASK_AFFECTED_CHANNELS_B29 = 2;
	public static final int BITMASK_AFFECTED_CHANNELS_B28 = 3;
	public static final int BITMASK_AFFECTED_CHANNELS_B27 = 4;
	public static final int BITMASK_AFFECTED_CHANNELS_B26 = 5;
	public static final int BITMASK_AFFECTED_CHANNELS_B25 = 6;
	public static final int BITMASK_AFFECTED_CHANNELS_B24 = 7;
	public static final int BITMASK_AFFECTED_CHANNELS_B23 = 8;
	public static final int BITMASK_AFFECTED_CHANNELS_B22 = 9;
	public static final int BITMASK_AFFECTED_CHANNELS_B21 = 10;
	public static final int BITMASK_AFFECTED_CHANNELS_B20 = 11;
	public static final int BITMASK_AFFECTED_CHANNELS_B19 = 12;
	public static final int BITMASK_AFFECTED_CHANNELS_B18 = 13;
	public static final int BITMASK_AFFECTED_CHANNELS_B17 = 14;
	public static final int BITMASK_AFFECTED_CHANNELS_B16 = 15;
	public static final int BITMASK_AFFECTED_CHANNELS_B15 = 16;
	public static final int BITMASK_AFFECTED_CHANNELS_B14 = 17;
	public static final int BITMASK_AFFECTED_CHANNELS_B13 = 18;
	public static final int BITMASK_AFFECTED_CHANNELS_B12 = 19;
	public static final int BITMASK_AFFECTED_CHANNELS_B11 = 20;
	public static final int BITMASK_AFFECTED_CHANNELS_B10 = 21;
	public static final int BITMASK_AFFECTED_CHANNELS_B9 = 22;
	public static final int BITMASK_AFFECTED_CHANNELS_B8 = 23;
	public static final int BITMASK_AFFECTED_CHANNELS_B7 = 24;
	public static final int BITMASK_AFFECTED_CHANNELS_B6 = 25;
	public static final int BITMASK_AFFECTED_CHANNELS_B5 = 26;
	public static final int BITMASK_AFFECTED_CHANNELS_B4 = 27;
	public static final int BITMASK_AFFECTED_CHANNELS_B3 = 28;
	public static final int BITMASK_AFFECTED_CHANNELS_B2 = 29;
	public static final int BITMASK_AFFECTED_CHANNELS_B1 = 30;
	public static final int BITMASK_AFFECTED_CHANNELS_B0 = 31;

	/**
	 * Duty cycle bounds express a percentage from 0 to 100; setDutyCycle does not check them.
	 */
	public static final long MIN_DUTY_CYCLE = 0L;
	public static final long MAX_DUTY_CYCLE = 100L;

	/**
	 * RSSI bounds span -120 to 20; the field's initial 0 lies inside them, and setRssi does not
	 * check them.
	 */
	public static final long MIN_RSSI = -120L;
	public static final long MAX_RSSI = 20L;

	/**
	 * The default severity equals MIN_SEVERITY, so a new object starts at the lowest value of the
	 * 1 to 100 range.
	 */
	public static final int DEFAULT_SEVERITY = 1;
	public static final long MIN_SEVERITY = 1L;
	public static final long MAX_SEVERITY = 100L;

	public static final boolean DEFAULT_REBIRTH = false;

	// properties
	protected String pseudoMAC = null;

	protected String seHostName = null;

	/**
	 * Holds one of the ENUM_DEVICE_TYPE codes; the initial 0 matches none of them.
	 */
	protected int deviceType = 0;

	/**
	 * Holds an ENUM_DEVICE_CATEGORY code; the initial 0 matches none, and SpectrumExpert uses this
	 * value as a map key, so a device whose category was never set is counted under 0.
	 */
	protected int deviceCategory = 0;

	protected int state = DEFAULT_STATE;

	/**
	 * detectionTime, lastUpdatedTime and deletionTime all start at 0 until a setter assigns them.
	 */
	protected long detectionTime = 0L;

	protected long lastUpdatedTime = 0L;

	protected long deletionTime = 0L;

	protected int deletionReason = DEFAULT_DELETION_REASON;

	protected int affectedBand = DEFAULT_AFFECTED_BAND;

	/**
	 * Four bytes give the 32 positions that the BITMASK_AFFECTED_CHANNELS constants index; the
	 * array starts with every bit clear.
	 */
	protected byte[] affectedChannels = new byte[4];

	protected int dutyCycle = 0;

	protected int rssi = 0;

	protected int severity = DEFAULT_SEVERITY;

	protected boolean rebirth = DEFAULT_REBIRTH;

	// Attribute names
	public static final String PSEUDO_MAC = "pseudoMAC";
	/**
	 * These strings equal the field names they label; SpectrumExpert uses the same literals, such
	 * as "state", in its queries, so renaming a field means changing both places.
	 */
	public static final String SE_HOST_NAME = "seHostName";
	public static final String DEVICE_TYPE = "deviceType";
	public static final String DEVICE_CATEGORY = "deviceCategory";
	public static final String STATE = "state";
	public static final String DETECTION_TIME = "detectionTime";
	public static final String LAST_UPDATED_TIME = "lastUpdatedTime";
	public static final String DELETION_TIME = "deletionTime";
	public static final String DELETION_REASON = "deletionReason";
	public static final String AFFECTED_BAND = "affectedBand";
	public static final String AFFECTED_CHANNELS = "affectedChannels";
	public static final String DUTY_CYCLE = "dutyCycle";
	public static final String RSSI = "rssi";
	public static final String SEVERITY = "severity";
	public static final String REBIRTH = "rebirth";

	/**
	 * @return the entity class which contains meta data definitions.
	 */
	@Override
	public Class<?> getEntityClass() {
		// Returns the concrete InterferingDevice class rather than this abstract one;
		// SpectrumExpert also queries by InterferingDevice.class.
		return InterferingDevice.class;
	}

	/**
	 * @return the unique device identifier
	 */
	public String getPseudoMAC() {
		return pseudoMAC;
	}

	/**
	 * @param pseudoMAC
	 *              the pseudoMAC to set
	 */
	public void setPseudoMAC(String pseudoMAC) {
		this.pseudoMAC = pseudoMAC;
	}

	/**
	 * @return the hostname of the SE that reported this interferer
	 */
	public String getSeHostName() {
		return seHostName;
	}

	/**
	 * @param seHostName
	 *             the seHostName to set
	 */
	public void setSeHostName(String seHostName) {
		this.seHostName = seHostName;
	}

	/**
	 * @return device type
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @return the device category
	 */
	public int getDeviceCategory() {
		return deviceCategory;
	}

	/**
	 * @param deviceCategory
	 *            the deviceCategory to set
	 */
	public void setDeviceCategory(int deviceCategory) {
		this.deviceCategory = deviceCategory;
	}

	/**
	 * @return the current state of the device (i.e. UP, UPDATE, DOWN)
	 */
	public int getState() {
		return state;
	}

	/**
	 * @param state
	 *           the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * @return the epoch time when the device was first detected
	 */
	public long getDetectionTime() {
		return detectionTime;
	}

	/**
	 * @param detectionTime
	 *              the detectionTime to set
	 */
	public void setDetectionTime(long detectionTime) {
		this.detectionTime = detectionTime;
	}

	/**
	 * @return the epoch time when the deivce was last updated
	 */
	public long getLastUpdatedTime() {
		return lastUpdatedTime;
	}

	/**
	 * @param lastUpdatedTime
	 *              the lastUpdatedTime to set
	 */
	public void setLastUpdatedTime(long lastUpdatedTime) {
		this.lastUpdatedTime = lastUpdatedTime;
	}

	/**
	 * @return the epoch time when the device was removed or deleted
	 */
	public long getDeletionTime() {
		return deletionTime;
	}

	/**
	 * @param deletionTime
	 *             the deletionTime to set
	 */
	public void setDeletionTime(long deletionTime) {
		this.deletionTime = deletionTime;
	}

	/**
	 * @return the reason this device was removed or deleted
	 */
	public int getDeletionReason() {
		return deletionReason;
	}

	/**
	 * @param deletionReason
	 *              the deletionReason to set
	 */
	public void setDeletionReason(int deletionReason) {
		this.deletionReason = deletionReason;
	}

	/**
	 * @return the band affected by the interference (2.4, 5GHz)
	 */
	public int getAffectedBand() {
		return affectedBand;
	}

	/**
	 * @param affectedBand
	 *             the affectedBand to set
	 */
	public void setAffectedBand(int affectedBand) {
		this.affectedBand = affectedBand;
	}

	/**
	 * @return the bitmap of the affected channels as a byte[4]
	 */
	public byte[] getAffectedChannelsRaw() {
		// Returns the stored array itself, not a copy, so writes by the caller change this
		// object's bitmap directly.
		return this.affectedChannels;
	}
	
	/**
	 * @param affectedChannels
	 *             the byte[4] bitmap of the affected channels to set
	 */
	public void setAffectedChannelsRaw(byte[] affectedChannels) {

		// Keeps the caller's array with no length check against the byte[4] that the bitmask
		// constants cover, and later writes to that array by the caller also change this object.
		this.affectedChannels = affectedChannels;
	}

	/**
	 * Derives the string from the current bytes through BitsUtil on every call, passing "." and 1;
	 * nothing is cached, so the result always reflects the latest raw array.
	 */
	public String getAffectedChannels() {
		return BitsUtil.getHexStringFromByteArray(this.affectedChannels, ".",
				1);
	}

	/**
	 * Replaces the whole array with the one BitsUtil builds from the string, passing 1 and a
	 * length of 4 that matches the byte[4] default; an array handed out earlier by
	 * getAffectedChannelsRaw is no longer the one this object holds.
	 */
	public void setAffectedChannels(String affectedChannels) {
		this.affectedChannels = BitsUtil.getByteArrayFromHexString(
				affectedChannels, 1, 4);
	}

	/**
	 * @return the percentage of time the interferer is transmitting over a sampling period
	 */
	public int getDutyCycle() {
		return dutyCycle;
	}

	/**
	 * @param dutyCycle
	 *           the dutyCycle to set
	 */
	public void setDutyCycle(int dutyCycle) {
		this.dutyCycle = dutyCycle;
	}

	/**
	 * @return the average RSSI of the interferer
	 */
	public int getRssi() {
		return rssi;
	}

	/**
	 * @param rssi
	 *        the rssi to set
	 */
	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	/**
	 * @return the severity of the interferer
	 */
	public int getSeverity() {
		return severity;
	}

	/**
	 * @param severity
	 *         the severity to set
	 */
	public void setSeverity(int severity) {
		this.severity = severity;
	}

	/**
	 * @return the rebirth flag
	 */
	public boolean getRebirth() {
		return rebirth;
	}

	/**
	 * @param rebirth
	 *       the rebirth to set
	 */
	public void setRebirth(boolean rebirth) {
		this.rebirth = rebirth;
	}

	/**
	 * Propagates the partition mask to the super class, applies it to this
	 * object and saves the object.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The super call runs first so the inherited propagation happens before this object's own
		// mask is set, and the mask is set before the save so the saved state carries it.
		super.propagatePartitionMask(mask);
		this.setPartitionMask(mask);
		// Nothing here catches exceptions, so a failure in the super call or the save reaches the
		// caller as one of the declared exceptions.
		InterferingDeviceCG obj = (InterferingDeviceCG) ObjectManager.getInstance()
				.saveObject(this);

	}

	/**
	 * @return a user legible representation of this element.
	 */
	@Override
	public String getObjectName() {

		// Produces "InterferingDevice " followed by the host name, a slash and the pseudoMAC; host
		// name "se1" with pseudoMAC "pm1" gives "InterferingDevice se1/pm1", and a value that was
		// never set appears as the text null.
		StringBuilder builder = new StringBuilder();
		builder.append("InterferingDevice ");
		builder.append(getSeHostName());
		builder.append("/" + getPseudoMAC());
		return builder.toString();
	}

}
