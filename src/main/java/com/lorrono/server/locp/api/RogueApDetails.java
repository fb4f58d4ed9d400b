/*
 * Holds the details reported for one rogue access point: whether it is on the network, its state,
 * type and containment level, counts of detecting APs and clients, first and last report values
 * and its SSID. State and type are stored through small interfaces, so a code outside the enums
 * can still be carried. Each enum's fromValue returns either the matching constant or a value-only
 * object whose getEnum returns null. Containment level uses the shared type in RogueDetailsDefs.
 */
package com.lorrono.server.locp.api;

public class RogueApDetails extends LocpElement<RogueApDetails> {

    private boolean apOnNetwork;

    private ApState apState;

    private ApType apType;

    private int totalDetectingAPs;
    
    /**
     * Declared with the raw shared interface, so it may hold either a ContainLevelEnum constant or
     * a fallback object from its fromValue.
     */
    private RogueDetailsDefs.ContainLevel containLevel;

    private int totalClients;

    /**
     * Kept as a plain int, with no conversion done here.
     */
    private int firstReported;

    private int lastReported;

    /**
     * Stored as given, with no length or content check.
     */
    private String ssid;

    public boolean isApOnNetwork() {
        return apOnNetwork;
    }

    public void setApOnNetwork(boolean apOnNetwork) {
        this.apOnNetwork = apOnNetwork;
    }

    public ApState getApState() {
        return apState;
    }

    public void setApState(ApState apState) {
        this.apState = apState;
    }

    public ApType getApType() {
        return apType;
    }

    public void setApType(ApType apType) {
        this.apType = apType;
    }
    
    public RogueDetailsDefs.ContainLevel getContainLevel() {
        return containLevel;
    }

    public void setContainLevel(RogueDetailsDefs.ContainLevel containLevel) {
        this.containLevel = containLevel;
    }

    public int getFirstReported() {
        return firstReported;
    }

    public void setFirstReported(int firstReported) {
        this.firstReported = firstReported;
    }

    public int getLastReported() {
        return lastReported;
    }

    public void setLastReported(int lastReported) {
        this.lastReported = lastReported;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getTotalClients() {
        return totalClients;
    }

    public void setTotalClients(int totalClients) {
        this.totalClients = totalClients;
    }

    public int getTotalDetectingAPs() {
        return totalDetectingAPs;
    }

    public void setTotalDetectingAPs(int totalDetectingAPs) {
        this.totalDetectingAPs = totalDetectingAPs;
    }

    /**
     * value() is the integer code; getEnum() returns the constant, or null when the code had no
     * match.
     */
    public interface ApState<T extends Enum<T>> {
        int value();

        Enum<T> getEnum();
    }
    
    /**
     * Codes run contiguously from 0 to 10. They are separate from
     * RogueClientDetails.ClientStateEnum, which reuses some of the same numbers.
     */
    public enum ApStateEnum implements ApState<ApStateEnum> {
        INITIALIZING(0),
        PENDING(1),
        ALERT(2),
        DETECTED_LRAD(3),
        KNOWN(4),
        ACKNOWLEDGE(5),
        CONTAINED(6),
        THREAT(7),
        CONTAINED_PENDING(8),
        KNOWN_CONTAINED(9),
        TRUSTED_MISSING(10);

        private int value;

        ApStateEnum(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
        
        /**
         * Returns the constant whose code matches, e.g. 6 gives CONTAINED. Code 11 has no constant
         * and yields a new wrapper with value 11 and a null getEnum, so later code can keep and
         * re-encode the number.
         */
        static public ApState fromValue(int val) {
            ApState as = null;
            for (ApState a : ApStateEnum.values()) {
                if (a.value() == val) {
                    as = a;
                    break;
                }
            }
            
            if (as == null) {
                as = new ApState() {
                    final int value = val;

                    public Enum getEnum() {
                        return null;
                    }

                    public int value() {
                        return value;
                    }
                };
            }
            return as;
        }

        public Enum<ApStateEnum> getEnum() {
            return this;
        }
    }

    ;
    
    /**
     * Same shape as ApState: a code plus its constant, or null for unknown codes.
     */
    public interface ApType<T extends Enum<T>>{
        int value();

        Enum<T> getEnum();
    }
    
    public enum ApTypeEnum implements ApType<ApTypeEnum> {
        AP(0),
        ADHOC(1);
        
        private int value;

        ApTypeEnum(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
        
        /**
         * Same fallback rule as ApStateEnum.fromValue. 1 gives ADHOC, while 2 gives a wrapper with
         * value 2 and no constant.
         */
        static public ApType fromValue(int val) {
            ApType at = null;
            for (ApType a : ApTypeEnum.values()) {
                if (a.value() == val) {
                    at = a;
                    break;
                }
            }
            
            if (at == null) {
                at = new ApType() {
                    final int value = val;

                    public Enum getEnum() {
                        return null;
                    }

                    public int value() {
                        return value;
                    }
                };
            }
            return at;
        }

        public Enum<ApTypeEnum> getEnum() {
            return this;
        }
    };
}
