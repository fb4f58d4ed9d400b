/*
 * Holds the details reported for one rogue client: the BSSID string, its state, containment level,
 * report values and the number of detecting APs. ClientStateEnum maps known state codes to
 * constants. Its fromValue wraps any other code in a value-only object whose getEnum returns null,
 * so the number is kept. Containment level uses the shared type from RogueDetailsDefs.
 */
package com.lorrono.server.locp.api;

public class RogueClientDetails extends LocpElement {

    /**
     * Stored as given, with no format check.
     */
    private String bssid;

    /**
     * Raw interface type, so it holds either a ClientStateEnum constant or a fallback wrapper.
     */
    private ClientState clientState;

    private RogueDetailsDefs.ContainLevel containLevel;

    private int firstReported;

    private int lastReported;

    private int totalDetectingAPs;

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public ClientState getClientState() {
        return clientState;
    }

    public void setClientState(ClientState clientState) {
        this.clientState = clientState;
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

    public int getTotalDetectingAPs() {
        return totalDetectingAPs;
    }

    public void setTotalDetectingAPs(int totalDetectingAPs) {
        this.totalDetectingAPs = totalDetectingAPs;
    }

    public interface ClientState<T extends Enum<T>> {
        int value();

        Enum<T> getEnum();
    }

    /**
     * Codes 0, 1, 2 and 6 to 8; codes 3 to 5 have no constant here, unlike the AP states.
     */
    public enum ClientStateEnum implements ClientState<ClientStateEnum> {
        INITIALIZING(0),
        PENDING(1),
        ALERT(2),
        CONTAINED(6),
        THREAT(7),
        CONTAINED_PENDING(8);

        private int value;

        ClientStateEnum(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Linear search over the constants. fromValue(7) gives THREAT, but fromValue(4) gives a
         * wrapper with value 4 and a null getEnum, since 4 falls in the gap. A new wrapper is
         * built on every call, so compare by value().
         */
        static public ClientState fromValue(int val) {
            ClientState cs = null;
            for (ClientState c : ClientStateEnum.values()) {
                if (c.value() == val) {
                    cs = c;
                    break;
                }
            }

            if (cs == null) {
                cs = new ClientState() {
                    final int value = val;

                    public Enum getEnum() {
                        return null;
                    }

                    public int value() {
                        return value;
                    }
                };
            }
            return cs;
        }

        public Enum<ClientStateEnum> getEnum() {
            return this;
        }
    }
}
