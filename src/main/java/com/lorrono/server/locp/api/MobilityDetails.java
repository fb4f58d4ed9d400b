/*
 * Holds a client's mobility status and an anchor IP address, which is stored as a string with no
 * validation. MobilityStatusEnum maps codes 0 to 7 to constants. Its fromValue returns the
 * matching constant, or for any other code a value-only MobilityStatus whose getEnum returns null.
 */
package com.lorrono.server.locp.api;

public class MobilityDetails extends LocpElement<MobilityDetails> {


    private MobilityStatus mobilityStatus;

    private String anchorIpAddress;

    public String getAnchorIpAddress() {
        return anchorIpAddress;
    }

    public void setAnchorIpAddress(String anchorIpAddress) {
        this.anchorIpAddress = anchorIpAddress;
    }

    public MobilityStatus getMobilityStatus() {
        return mobilityStatus;
    }

    public void setMobilityStatus(MobilityStatus mobilityStatus) {
        this.mobilityStatus = mobilityStatus;
    }
    
    public enum MobilityStatusEnum implements MobilityStatus<MobilityStatusEnum> {
        UNASSOCIATED(0),
        LOCAL(1),
        ANCHOR(2),
        FOREIGN(3),
        HANDOFF(4),
        UNKNOWN(5),
        EXPORT_ANCHOR(6),
        EXPORT_FOREIGN(7);
        

        private int value;

        MobilityStatusEnum(int value) { 
            this.value = value;
        }

        public int value() {
            return this.value;
        }
        
        /**
         * Linear search over the constants. Code 9, for example, has no constant, so a new wrapper
         * with value 9 and a null getEnum is returned.
         */
        public static MobilityStatus fromValue(int val) {
            MobilityStatus ms = null;
            for (MobilityStatus m : MobilityStatusEnum.values()) {
                if (m.value() == val) {
                    ms = m;
                    break;
                }
            }
            
            if(ms == null) {
                ms = new MobilityStatus() {
                    final int value = val;
                    public Enum getEnum() {
                        return null;
                    }

                    public int value() {
                        return value;
                    }
                    
                };
            }
            
            
            return ms;
        }

        public Enum<MobilityStatusEnum> getEnum() {
            return this;
        }
        
    }
    
    /**
     * getEnum is null exactly for the fallback objects made by fromValue.
     */
    public interface MobilityStatus<T extends Enum<T>> {
        public int value();

        public Enum<T> getEnum();
    }

    ;
}
