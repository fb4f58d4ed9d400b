/*
 * Holds one location value: a header of format and inclusion flags, a token, a location instance
 * carrying raw content bytes, an accuracy number and an optional signature. The nested subclass of
 * LocationInstance keeps its decoded fields and a fixed 32-byte content array in step. Every field
 * setter re-encodes the whole array through prepareLocationContent, and setLocationContent decodes
 * bytes back into the fields. Units and SourceBits map integer codes to constants; for codes
 * outside its enum, Units falls back to a value-only object whose getEnum returns null.
 */
package com.lorrono.server.locp.api;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

public class LocationValue extends LocpElement<LocationValue> {

    private Header header;

    private CcxToken token;

    private LocationInstance locationInstance;

    /**
     * Stored as given; nothing in this class ties it to the header's accuracyIncluded flag, and it
     * stays 0 until set.
     */
    private int locationAccuracy;

    private LocationSignature locationSignature;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public CcxToken getCcxToken() {
        return token;
    }

    public void setCcxToken(CcxToken token) {
        this.token = token;
    }

    public LocationInstance getLocationInstance() {
        return locationInstance;
    }

    public void setLocationInstance(LocationInstance locationInstance) {
        this.locationInstance = locationInstance;
    }

    public LocationSignature getLocationSignature() {
        return locationSignature;
    }

    public void setLocationSignature(LocationSignature locationSignature) {
        this.locationSignature = locationSignature;
    }

    public int getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(int locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    /**
     * Length is kept apart from value: setting value never updates length, so the two agree only
     * if the caller sets both.
     */
    public static class LocationSignature {

        byte type;

        byte length;

        byte[] value;

        public void setType(byte type) {
            this.type = type;
        }

        public byte getType() {
            return type;
        }

        public void setLength(byte length) {
            this.length = length;
        }

        public byte getLength() {
            return length;
        }

        public void setValue(byte[] value) {
            this.value = value;
        }

        public byte[] getValue() {
            return value;
        }
    }

    /**
     * Fixed big-endian layout (ByteBuffer's default order): bytes 0–1 sourceBits, byte 2 units in
     * the high nibble, byte 3 zero, 4–11 containerId, 12–23 the X, Y and Z floats, 24–31
     * timestamp, 32 bytes in all.
     */
    public static class CiscoLocationInstance extends LocationInstance {

        private short sourceBits;

        /**
         * Starts as FEET, code 0, the value that the zeroed content array decodes to.
         */
        private Units units = UnitsEnum.FEET;

        private long containerId;

        /**
         * Coordinates start as NaN, so encoding before they are set writes NaN float bits rather
         * than zeros.
         */
        private float locationX = Float.NaN;

        private float locationY = Float.NaN;

        private float locationZ = Float.NaN;

        private long timestamp;

        /**
         * Wraps locationContent, so writes through this buffer change the same array that
         * getLocationContent returns.
         */
        private ByteBuffer buffer;

        public CiscoLocationInstance() {
            super();
            // 32 is the size of the object
            locationContent = new byte[32];
            buffer = ByteBuffer.wrap(locationContent);
            // Assigned directly because this class's setLength override always throws.
            this.length = (short) locationContent.length;

        }

        /**
         * Rewinds so every call overwrites from byte 0 and writes exactly 32 bytes.
         */
        public byte[] prepareLocationContent() {
            buffer.rewind();
            buffer.putShort(sourceBits);
            // The unit code goes into the high nibble: METERS (1) gives 0x10. Only the low four
            // bits of the code survive, so codes above 15 lose their upper bits.
            byte b = (byte) ((units.value() << 4) & 0xf0);
            buffer.put(b);
            // Padding byte, always written as zero and skipped when decoding.
            buffer.put((byte) 0x00);
            buffer.putLong(containerId);
            buffer.putFloat(locationX);
            buffer.putFloat(locationY);
            buffer.putFloat(locationZ);
            buffer.putLong(timestamp);
            return locationContent;
        }

        /**
         * The length is fixed at 32 by the constructor, so any attempt to change it throws.
         */
        @Override
        public void setLength(short length) {
            throw new RuntimeException("Not implemented");
        }

        /**
         * contentBytes must hold at least 32 bytes or arraycopy throws IndexOutOfBoundsException;
         * only the first 32 are copied and decoded.
         */
        @Override
        public void setLocationContent(byte[] contentBytes) {
            System.arraycopy(contentBytes, 0, locationContent, 0,
                locationContent.length);
            buffer.rewind();
            sourceBits = buffer.getShort();
            // The byte is masked to its unsigned value before the shift: 0x10 becomes 1
            // and maps to METERS, and the low nibble is discarded. Codes with no constant come
            // back as a value-only Units.
            units = UnitsEnum.fromValue((buffer.get() & 0xff) >>> 4);
            buffer.get();
            containerId = buffer.getLong();
            locationX = buffer.getFloat();
            locationY = buffer.getFloat();
            locationZ = buffer.getFloat();
            timestamp = buffer.getLong();

            // Finally hands the internal array to the base class, so the buffer, the fields and
            // getLocationContent stay in step, and length stays at its size.
            super.setLocationContent(locationContent);
        }

        /**
         * @return the containerId
         */
        public long getContainerId() {
            return containerId;
        }

        /**
         * @param containerId
         *            the containerId to set
         */
        public void setContainerId(long containerId) {
            // Each setter re-encodes every field, so the content array reflects the latest values
            // as soon as any setter returns.
            this.containerId = containerId;
            // Re-write the content
            prepareLocationContent();
        }

        /**
         * @return the locationX
         */
        public float getLocationX() {
            return locationX;
        }

        /**
         * @param locationX
         *            the locationX to set
         */
        public void setLocationX(float locationX) {
            this.locationX = locationX;
            // Re-write the content
            prepareLocationContent();
        }

        /**
         * @return the locationY
         */
        public float getLocationY() {
            return locationY;
        }

        /**
         * @param locationY
         *            the locationY to set
         */
        public void setLocationY(float locationY) {
            this.locationY = locationY;
            // Re-write the content
            prepareLocationContent();
        }

        /**
         * @return the locationZ
         */
        public float getLocationZ() {
            return locationZ;
        }

        /**
         * @param locationZ
         *            the locationZ to set
         */
        public void setLocationZ(float locationZ) {
            this.locationZ = locationZ;
            // Re-write the content
            prepareLocationContent();
        }

        /**
         * @return the sourceBits
         */
        public short getSourceBits() {
            return sourceBits;
        }

        /**
         * @param sourceBits
         *            the sourceBits to set
         */
        public void setSourceBits(short sourceBits) {
            this.sourceBits = sourceBits;
            // Re-write the content
            prepareLocationContent();
        }

        /**
         * @return the timestamp
         */
        public long getTimestamp() {
            return timestamp;
        }

        /**
         * @param timestamp
         *            the timestamp to set
         */
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            // Re-write the content
            prepareLocationContent();
        }

        /**
         * @return the units
         */
        public Units getUnits() {
            return units;
        }

        /**
         * @param units
         *            the units to set
         */
        public void setUnits(Units units) {
            this.units = units;
            // Re-write the content
            prepareLocationContent();
        }

        public enum UnitsEnum implements Units<UnitsEnum> {
            FEET(0),
            METERS(1);
            
            private int value;

            private UnitsEnum(int value) {
                this.value = value;
            }

            public int value() {
                return value;
            }
            
            /**
             * Linear search over the constants. An unmatched code such as 5 yields a new anonymous
             * Units with value 5 and getEnum null, so callers can test getEnum() for null to spot
             * unknown codes. Because each call builds a fresh object, compare results by value()
             * rather than by identity.
             */
            static public Units fromValue(int val) {
                Units unit = null;
                for (Units u : UnitsEnum.values()) {
                    if (u.value() == val) {
                        unit = u;
                        break;
                    }
                }
                if (unit == null) {
                    unit = new Units() {
                        final int value = val;
                        @Override
                        public Enum getEnum() {
                            return null;
                        }

                        @Override
                        public int value() {
                            return value;
                        }
                        
                    };
                }
                return unit;
            }

            @Override
            public Enum<UnitsEnum> getEnum() {
                return this;
            }
        }

        /**
         * value() is the wire code; getEnum() is the matching constant, or null for the fallback
         * objects built by fromValue.
         */
        public interface Units<T extends Enum<T>> {
            public int value();

            public Enum<T> getEnum();
        }

        /**
         * Single-bit flags 1, 2 and 4, written as binary strings, plus NONE as 0.
         */
        public enum SourceBits {
            NONE(0),
            RSSI(Integer.parseInt("00000001", 2)),
            TDOA(Integer.parseInt("00000010", 2)),
            CHOKEPOINT(Integer.parseInt("00000100", 2));

            private int value;

            private SourceBits(int value) {
                this.value = value;
            }

            public int value() {
                return value;
            }

            /**
             * Matches exact values only, so a combined mask such as 3 (RSSI with TDOA) returns
             * null.
             */
            static public SourceBits fromValue(int i) {
                SourceBits ret = null;
                for (SourceBits s : SourceBits.values()) {
                    if (s.value() == i) {
                        ret = s;
                        break;
                    }
                }
                return ret;
            }

            /**
             * Adds each constant whose bits are all set in i. NONE is always included because 0 &
             * i equals 0. For i = 5 the set is NONE, RSSI and CHOKEPOINT; for i = 0 it is NONE
             * alone.
             */
            static public Set<SourceBits> allFromValue(int i) {
                Set<SourceBits> ret = new HashSet<SourceBits>();
                
                for (SourceBits s: SourceBits.values()) {
                    if ((s.value() & i) == s.value()) {
                        ret.add(s);
                    }
                }
                
                return ret;
            }
        }
    }

    public static class LocationInstance {

        short length;

        protected byte[] locationContent;

        /**
         * Length follows the array's size, or 0 for null. The cast to short wraps for arrays
         * longer than 32767 bytes.
         */
        public void setLocationContent(byte[] locationContent) {
            this.locationContent = locationContent;
            
            this.length = 0;
            if (locationContent != null) {
                this.length = (short) locationContent.length;
            }
        }

        public byte[] getLocationContent() {
            return locationContent;
        }

        /**
         * Sets the stored length alone, with no check against the content array.
         */
        public void setLength(short length) {
            this.length = length;
        }

        public short getLength() {
            return length;
        }
    }

    /**
     * Plain holder for the format and inclusion flags; totalLength has no accessor and is
     * reachable only from this package.
     */
    public static class Header {
        private LocationDescriptor.Format format;

        private boolean digitalSignatureIncluded;

        private boolean locationIdIncluded;

        private boolean accuracyIncluded;

        short totalLength;

        public boolean isDigitalSignatureIncluded() {
            return digitalSignatureIncluded;
        }

        public void setDigitalSignatureIncluded(boolean digitalSignatureIncluded) {
            this.digitalSignatureIncluded = digitalSignatureIncluded;
        }

        public LocationDescriptor.Format getFormat() {
            return format;
        }

        public void setFormat(LocationDescriptor.Format format) {
            this.format = format;
        }

        public boolean isLocationIdIncluded() {
            return locationIdIncluded;
        }

        public void setLocationIdIncluded(boolean locationIdIncluded) {
            this.locationIdIncluded = locationIdIncluded;
        }

        public boolean isAccuracyIncluded() {
            return accuracyIncluded;
        }

        public void setAccuracyIncluded(boolean accuracyIncluded) {
            this.accuracyIncluded = accuracyIncluded;
        }
    }
}
