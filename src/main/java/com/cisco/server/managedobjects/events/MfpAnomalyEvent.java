/*
 * Turns an MFP anomaly event's coded fields into readable text. The instance methods read the
 * event type and the frame bitmask from the base and pass them to static converters, which callers
 * can also use on raw values without an event.
 */
package com.cisco.server.managedobjects.events;

public class MfpAnomalyEvent extends MfpAnomalyEventCG {

    /**
     * Names of the management frame types, indexed by the bit each sets in eventFrames (the 802.11
     * management frame subtype).
     */
    private static final String[] FRAME_NAMES = {
        "Association Request", "Association Response", "Reassociation Request",
        "Reassociation Response", "Probe Request", "Probe Response", null, null,
        "Beacon", "ATIM", "Disassociation", "Authentication", "Deauthentication", "Action"
    };

    /**
     * Uses the same mapping as the static form on this event's own type code.
     */
    public String getMfpEventTypeString() {
        return getMfpEventTypeString(getMfpEventType());
    }

    /**
     * Names an MFP event type code; an undefined code is named by its number.
     */
    public static String getMfpEventTypeString(int mfpEventType) {
        // A code that matches no case is not rejected; String.valueOf returns its decimal digits,
        // so the result is always non-null.
        switch (mfpEventType) {
            case ENUM_MFP_EVENT_TYPE_INVALID_MIC: return "Invalid MIC";
            case ENUM_MFP_EVENT_TYPE_INVALID_SEQUENCE_NUMBER: return "Invalid Sequence Number";
            case ENUM_MFP_EVENT_TYPE_NO_MIC: return "No MIC";
            case ENUM_MFP_EVENT_TYPE_UNEXPECTED_MIC: return "Unexpected MIC";
            case ENUM_MFP_EVENT_TYPE_CCMP_NOT_ENCRYPTED: return "CCMP Not Encrypted";
            case ENUM_MFP_EVENT_TYPE_CCMP_DECRYPT_ERROR: return "CCMP Decrypt Error";
            case ENUM_MFP_EVENT_TYPE_CCMP_INVALID_REPLAY_COUNTER: return "CCMP Invalid Replay Counter";
            case ENUM_MFP_EVENT_TYPE_TKIP_NOT_ENCRYPTED: return "TKIP Not Encrypted";
            case ENUM_MFP_EVENT_TYPE_TKIP_INVALID_ICV: return "TKIP Invalid ICV";
            case ENUM_MFP_EVENT_TYPE_TKIP_INVALID_MIC: return "TKIP Invalid MIC";
            case ENUM_MFP_EVENT_TYPE_TKIP_INVALID_MHDR_INFORMATION_ELEMENT: return "TKIP Invalid MHDR Information Element";
            case ENUM_MFP_EVENT_TYPE_TKIP_INVALID_REPLAY_COUNTER: return "TKIP Invalid Replay Counter";
            case ENUM_MFP_EVENT_TYPE_BROADCAST_DISASSOCIATION_FRAME_RECEIVED: return "Broadcast Disassociation Frame Received";
            case ENUM_MFP_EVENT_TYPE_BROADCAST_DEAUTHENTICATION_FRAME_RECEIVED: return "Broadcast Deauthentication Frame Received";
            case ENUM_MFP_EVENT_TYPE_BROADCAST_CCXV5_ACTION_FRAME_RECEIVED: return "Broadcast CCXv5 Action Frame Received";
            default: return String.valueOf(mfpEventType);
        }
    }

    /**
     * Uses the same conversion as the static form on this event's own bitmask.
     */
    public String getEventFramesString() {
        return getEventFramesString(getEventFrames());
    }

    /**
     * Lists the frame types whose bits are set, comma separated.
     */
    public static String getEventFramesString(int eventFrames) {
        // A mask of 0, or a mask whose only set bits have no name, yields an empty string rather
        // than null.
        StringBuilder sb = new StringBuilder();
        // Only bits 0 to 13 are checked, so higher bits, including the sign bit of a negative
        // mask, are ignored; bits 6 and 7 have null names and are skipped. For example, 0x1010
        // sets bits 4 and 12, which gives "Probe Request, Deauthentication".
        for (int bit = 0; bit < FRAME_NAMES.length; bit++) {
            if (FRAME_NAMES[bit] != null && (eventFrames & (1 << bit)) != 0) {
                // The separator goes before the second and each later name, so there is no leading
                // or trailing comma.
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(FRAME_NAMES[bit]);
            }
        }
        return sb.toString();
    }
}
