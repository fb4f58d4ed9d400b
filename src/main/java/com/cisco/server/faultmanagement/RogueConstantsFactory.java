/*
 * Maps a numeric rogue type to one of two shared RogueConstants objects, one for rogue access
 * points and one for ad hoc rogues, each returning the message keys, state names, alarm category
 * and display-name prefix for that kind.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.events.SeverityConstants;

public class RogueConstantsFactory implements SeverityConstants {
    private static final String ROGUE_AP_DETECTED = "ROGUE_AP_DETECTED";
    private static final String ADHOC_ROGUE_DETECTED = "ADHOC_ROGUE_DETECTED";

    private static final String ROGUE_AP_REMOVED_POLL = "ROGUE_AP_REMOVED_POLL";
    private static final String ADHOC_ROGUE_REMOVED = "ADHOC_ROGUE_REMOVED";
    private static final String ADHOC_ROGUE_REMOVED_POLL = "ADHOC_ROGUE_REMOVED_POLL";
    
    
    
    /**
     * Returns values parallel to the ad hoc instance below, except that its removed-message key is
     * written as a literal rather than a field.
     */
    private static final RogueConstants ROGUE_AP_CONSTANTS = new RogueConstants() {
        public String rogueRemovedMessageKey() { 
            return "ROGUE_AP_REMOVED"; 
        }

        public String rogueRemovedPollMessageKey() {
            return ROGUE_AP_REMOVED_POLL;
        }

        public String rogueDetectedMessageKey() {
            return ROGUE_AP_DETECTED;
        }

        public String stRogueDetected() { 
            return "ROGUE_DETECTED";
        }

        public String stRogueDetectedContained() { 
            return "ROGUE_DETECTED_CONTAINED"; 
        }

        public String stRogueDetectedOnNetwork() { 
            return "ROGUE_DETECTED_ON_NETWORK"; 
        }

        public String alarmCategory() {
            return "Rogue AP";
        }

        // The trailing space lets a name be appended directly, giving "Rogue AP " followed by the
        // identifier.
        public String sourceDisplayNamePrefix() {
            return "Rogue AP ";
        }        
    };

    private static final RogueConstants ADHOC_ROGUE_CONSTANTS = new RogueConstants() {
        public String rogueRemovedMessageKey() { 
            return ADHOC_ROGUE_REMOVED; 
        }

        public String rogueRemovedPollMessageKey() {
            return ADHOC_ROGUE_REMOVED_POLL;
        }

        public String rogueDetectedMessageKey() {
            return ADHOC_ROGUE_DETECTED;
        }

        public String stRogueDetected() {
            return "ROGUE_ADHOC_DETECTED";
        }

        public String stRogueDetectedContained() { 
            return "ROGUE_ADHOC_DETECTED_CONTAINED";
        }

        public String stRogueDetectedOnNetwork() { 
            return "ROGUE_ADHOC_DETECTED_ON_NETWORK"; 
        }

        public String alarmCategory() {
            return "Rogue Adhoc";
        }

        public String sourceDisplayNamePrefix() {
            return "Rogue Adhoc ";
        } 
        
    };
    
    // 0 selects the rogue AP constants, 1 the ad hoc rogue constants.
    public static RogueConstants getConstants(int rogueType) {
        // Both instances are created once at class load, so every call with the same type returns
        // the same object; any value other than 0 or 1, negatives included, throws
        // IllegalArgumentException.
        if (rogueType == 0) {
            return ROGUE_AP_CONSTANTS;
        }
        else if (rogueType == 1) {
            return ADHOC_ROGUE_CONSTANTS;
        }
        else {
            throw new IllegalArgumentException("Unknown rogue type " + rogueType);
        }
    }
    
}
