/*
 * Builds an ordered table from key text to display text, either by parsing a mapping string or
 * from parallel key and display arrays. convert looks up the trimmed text of each value, validate
 * rejects an empty table, and print traces the entries in the order they were added.
 */
package com.cisco.server.reports.converters;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps enumerated database values to display strings. The mapping is written as
 * "key=display,key=display", e.g. "1=Up,2=Down". Keys are compared by their text, so an Integer 1
 * and a Long 1 from the database both map to "Up"; a value with no mapping is returned unchanged.
 */
public class EnumMapper extends AbstractConverter {

    private static final String ENTRY_SEP = ",";
    private static final String KEY_SEP = "=";

    private Map<String, String> _map = new LinkedHashMap<String, String>();

    public EnumMapper(String mapping) throws Exception {
        if (mapping == null) {
            throw new Exception("No enum mapping specified");
        }
        // Blank entries are skipped, so "1=Up,,2=Down" gives two entries. A repeated key replaces
        // the earlier display text but keeps its first position.
        String[] entries = mapping.split(ENTRY_SEP);
        for (int i = 0; i < entries.length; i++) {
            String entry = entries[i].trim();
            if (entry.length() == 0) {
                continue;
            }
            // Only the first "=" splits an entry, so "1=a=b" maps 1 to "a=b". A position of 0 or
            // less rejects "Up" and "=Up", while "3=" maps 3 to an empty string.
            int sep = entry.indexOf(KEY_SEP);
            if (sep <= 0) {
                throw new Exception("Illegal enum mapping: " + entry);
            }
            _map.put(entry.substring(0, sep).trim(), entry.substring(sep + 1).trim());
        }
    }

    public EnumMapper(Object[] keys, String[] vals) throws Exception {
        if (keys == null || vals == null || keys.length != vals.length) {
            throw new Exception("Enum keys and display names do not match");
        }
        for (int i = 0; i < keys.length; i++) {
            // These keys are not trimmed, unlike those of the mapping string, so a key " 1" never
            // matches the trimmed value convert looks up.
            _map.put(String.valueOf(keys[i]), vals[i]);
        }
    }

    public void validate() throws Exception {
        if (_map.isEmpty()) {
            throw new Exception("Empty enum mapping");
        }
    }

    public Object convert(Object objectToConvert) throws Exception {
        if (objectToConvert == null) {
            return null;
        }
        String val = _map.get(objectToConvert.toString().trim());
        return (val != null) ? val : objectToConvert;
    }

    public void print() {
        AesLog log = AesLogImpl.getInstance();
        for (Map.Entry<String, String> e : _map.entrySet()) {
            log.trace4(AesLog.LOG_REPORTS, "Enum value:", e.getKey(), "maps to:", e.getValue());
        }
    }
}
