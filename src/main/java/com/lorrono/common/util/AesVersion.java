package com.lorrono.common.util;

import java.io.Serializable;

/**
 * A dotted software version such as "5.2.157.0", compared part by part as numbers. Missing parts
 * count as 0, so "6.0" equals "6.0.0.0". A part is read up to its first non-digit ("4.1.171.0a"
 * reads as 4.1.171.0); text before the first digit (e.g. "v") is skipped. A null or empty string
 * reads as 0.0.0.0.
 */
public class AesVersion implements Comparable<AesVersion>, Serializable {
    private static final long serialVersionUID = 6473217470466587452L;

    private final String strVersion;
    private final int[] parts;

    public AesVersion(String version) {
        this.strVersion = (version == null) ? "" : version.trim();
        this.parts = parse(strVersion);
    }

    public AesVersion(int major, int minor, int build, int patch) {
        this(major + "." + minor + "." + build + "." + patch);
    }

    private static int[] parse(String version) {
        int start = 0;
        while (start < version.length() && !Character.isDigit(version.charAt(start))) {
            start++;
        }
        String[] tokens = version.substring(start).split("\\.");
        int[] result = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            String t = tokens[i].trim();
            int end = 0;
            while (end < t.length() && Character.isDigit(t.charAt(end))) {
                end++;
            }
            result[i] = (end == 0) ? 0 : Integer.parseInt(t.substring(0, Math.min(end, 9)));
        }
        return result;
    }

    public String getStrVersion() {
        return strVersion;
    }

    /** Whether the text is a version: one to four numbers separated by dots. */
    public boolean isValid() {
        return strVersion.matches("\\d+(\\.\\d+){0,3}");
    }

    public int getMajorNumber() {
        return getPart(0);
    }

    public int getMinorNumber() {
        return getPart(1);
    }

    public int getBuildNumber() {
        return getPart(2);
    }

    public int getPatchNumber() {
        return getPart(3);
    }

    /** Part i of the version (0 is the major number), 0 where the version has fewer parts. */
    public int getPart(int i) {
        return (i < parts.length) ? parts[i] : 0;
    }

    public int compareTo(AesVersion other) {
        int n = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < n; i++) {
            int a = getPart(i);
            int b = other.getPart(i);
            if (a != b) {
                return (a < b) ? -1 : 1;
            }
        }
        return 0;
    }

    public int compareTo(int major, int minor, int build, int patch) {
        return compareTo(new AesVersion(major, minor, build, patch));
    }

    public boolean equals(Object o) {
        return (o instanceof AesVersion) && compareTo((AesVersion) o) == 0;
    }

    public int hashCode() {
        int h = 0;
        int n = parts.length;
        while (n > 0 && parts[n - 1] == 0) {
            n--;
        }
        for (int i = 0; i < n; i++) {
            h = 31 * h + parts[i];
        }
        return h;
    }

    public String toString() {
        return strVersion;
    }
}
