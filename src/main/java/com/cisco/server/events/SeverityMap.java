package com.cisco.server.events;

import java.util.ResourceBundle;

/**
 * Maps an event type to its default severity, as named in the SeverityResources bundle, and
 * converts between severity numbers and names.
 */
public class SeverityMap implements SeverityConstants {

    private static final String[] NAMES = {
        null, "Critical", "Major", "Minor", "Warning", "Clear", "Info"
    };

    private static final SeverityMap instance = new SeverityMap();

    private ResourceBundle severities;

    private SeverityMap() {
        severities = ResourceBundle.getBundle("com.cisco.server.resources.SeverityResources");
    }

    public static SeverityMap getInstance() {
        return instance;
    }

    /**
     * The severity of the event type; an event type that is not listed is informational.
     */
    public int getSeverity(String eventType) {
        if (eventType != null && severities.containsKey(eventType))
            return parseSeverity(severities.getString(eventType));
        return SEVERITY_INFO;
    }

    /**
     * Turns a severity name such as "Critical" (any case) into its number.
     * @throws IllegalArgumentException for an unknown name
     */
    public static int parseSeverity(String name) {
        if (name != null) {
            String trimmed = name.trim();
            for (int i = 1; i < NAMES.length; i++)
                if (NAMES[i].equalsIgnoreCase(trimmed))
                    return i;
            if (trimmed.equalsIgnoreCase("Cleared"))
                return SEVERITY_CLEAR;
            if (trimmed.equalsIgnoreCase("Informational"))
                return SEVERITY_INFO;
        }
        throw new IllegalArgumentException("Unknown severity " + name);
    }

    /**
     * The name of a severity number, such as "Critical" for 1.
     */
    public static String severityValue(int severity) {
        if (severity >= 1 && severity < NAMES.length)
            return NAMES[severity];
        return "Unknown";
    }
}
