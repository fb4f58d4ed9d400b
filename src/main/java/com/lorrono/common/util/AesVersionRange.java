package com.lorrono.common.util;

/**
 * A range of versions written as an interval: "[1.0.0.0,5.0.0.0)" holds 1.0.0.0 and every later
 * version before 5.0.0.0. A square bracket includes its end, a round one excludes it; an empty end
 * ("[6.0.0.0,)") is unbounded. A single version without brackets is the range of that version.
 */
public class AesVersionRange {
    private final AesVersion low;
    private final boolean lowInclusive;
    private final AesVersion high;
    private final boolean highInclusive;
    private final String text;

    private AesVersionRange(AesVersion low, boolean lowInclusive, AesVersion high,
            boolean highInclusive, String text) {
        this.low = low;
        this.lowInclusive = lowInclusive;
        this.high = high;
        this.highInclusive = highInclusive;
        this.text = text;
    }

    /**
     * The range the text describes, or null when the text is not a range.
     */
    public static AesVersionRange parseRange(String range) {
        if (range == null) {
            return null;
        }
        String s = range.trim();
        if (s.length() == 0) {
            return null;
        }
        char first = s.charAt(0);
        char last = s.charAt(s.length() - 1);
        if (first != '[' && first != '(') {
            if (!isVersion(s)) {
                return null;
            }
            AesVersion v = new AesVersion(s);
            return new AesVersionRange(v, true, v, true, s);
        }
        if (last != ']' && last != ')') {
            return null;
        }
        String body = s.substring(1, s.length() - 1);
        int comma = body.indexOf(',');
        if (comma < 0 || body.indexOf(',', comma + 1) >= 0) {
            return null;
        }
        String lowText = body.substring(0, comma).trim();
        String highText = body.substring(comma + 1).trim();
        if ((lowText.length() > 0 && !isVersion(lowText))
                || (highText.length() > 0 && !isVersion(highText))) {
            return null;
        }
        AesVersion low = lowText.length() == 0 ? null : new AesVersion(lowText);
        AesVersion high = highText.length() == 0 ? null : new AesVersion(highText);
        return new AesVersionRange(low, first == '[', high, last == ']', s);
    }

    private static boolean isVersion(String s) {
        return s.matches("\\d+(\\.\\d+)*");
    }

    public boolean matches(String version) {
        return version != null && matches(new AesVersion(version));
    }

    public boolean matches(AesVersion version) {
        if (low != null) {
            int c = version.compareTo(low);
            if (c < 0 || (c == 0 && !lowInclusive)) {
                return false;
            }
        }
        if (high != null) {
            int c = version.compareTo(high);
            if (c > 0 || (c == 0 && !highInclusive)) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        return text;
    }
}
