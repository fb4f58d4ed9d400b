/*
 * Reads a catalogue of antenna patterns from a class-path resource into a name-keyed map when the
 * singleton is first built, then answers lookups by name and by AP type and radio band. Each data
 * line has the form name=bands|gain|omni|external|apTypes, and blank lines and lines starting with
 * # are skipped. Queries over all patterns walk the map in file order, so the first fitting
 * internal pattern listed becomes the default.
 */
package com.cisco.server.map;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The catalogue of antenna patterns, read once from antennas.properties beside this class (one
 * line per pattern, in file order).
 */
public class AntennaHelper {

    private static final String CATALOGUE = "antennas.properties";

    /**
     * If the constructor throws, instance stays null and the next getInstance call tries to load
     * the catalogue again.
     */
    private static AntennaHelper instance = null;

    /**
     * Insertion order keeps file order for the scans below. A repeated name replaces the earlier
     * value but keeps its first position.
     */
    private final Map<String, AntennaInfo> antennas = new LinkedHashMap<String, AntennaInfo>();

    public static synchronized AntennaHelper getInstance() {
        if (instance == null) {
            instance = new AntennaHelper();
        }
        return instance;
    }

    private AntennaHelper() {
        InputStream in = AntennaHelper.class.getResourceAsStream(CATALOGUE);
        if (in == null) {
            throw new IllegalStateException("Missing antenna catalogue " + CATALOGUE);
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                // A data line without '=' makes eq -1, and substring then throws
                // StringIndexOutOfBoundsException. A line with fewer than five '|' fields throws
                // ArrayIndexOutOfBoundsException. Neither is caught here, because only IOException
                // is.
                int eq = line.indexOf('=');
                String name = line.substring(0, eq).trim();
                String[] f = line.substring(eq + 1).split("\\|");
                antennas.put(name, new AntennaInfo(name, ints(f[0]), Float.parseFloat(f[1].trim()),
                    Boolean.parseBoolean(f[2].trim()), Boolean.parseBoolean(f[3].trim()), ints(f[4])));
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read antenna catalogue " + CATALOGUE, e);
        }
    }

    /**
     * Splits on commas and drops blank and "*" entries: " 1, 2,* " gives {1, 2}, and "*" alone
     * gives an empty set. An empty AP type set fits every AP type, but an empty band set fits no
     * band. A non-numeric entry throws NumberFormatException.
     */
    private static Set<Integer> ints(String list) {
        Set<Integer> set = new HashSet<Integer>();
        for (String s : list.split(",")) {
            s = s.trim();
            if (s.length() > 0 && !s.equals("*")) {
                set.add(Integer.valueOf(s));
            }
        }
        return set;
    }

    /** Null for an unknown name. */
    public AntennaInfo getAntennaInfoByPatternName(String patternName) {
        return patternName == null ? null : antennas.get(patternName);
    }

    /** The first internal pattern that fits the AP type and band; null if none. */
    public AntennaInfo getDefaultAntennaPatternInfo(int apType, int ifType) {
        for (AntennaInfo info : antennas.values()) {
            if (!info.getIsExternal() && info.fits(apType, ifType)) {
                return info;
            }
        }
        return null;
    }

    /** True when some external pattern fits the AP type and band. */
    public boolean isExternalSupported(int apType, int ifType) {
        for (AntennaInfo info : antennas.values()) {
            if (info.getIsExternal() && info.fits(apType, ifType)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupportedAntennaPattern(String patternName, int apType, int ifType) {
        AntennaInfo info = getAntennaInfoByPatternName(patternName);
        return info != null && info.fits(apType, ifType);
    }
}
