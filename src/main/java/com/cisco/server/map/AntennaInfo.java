package com.cisco.server.map;

import java.io.Serializable;
import java.util.Set;

/**
 * One antenna pattern: its name, gain, whether it radiates in all directions, whether it is an
 * external antenna, and the radio bands and AP types it fits (an empty AP type set fits all).
 */
public class AntennaInfo implements Serializable {

    private final String name;
    private final Set<Integer> ifTypes;
    private final float gain;
    private final boolean omniAntenna;
    private final boolean external;
    private final Set<Integer> apTypes;

    public AntennaInfo(String name, Set<Integer> ifTypes, float gain, boolean omniAntenna,
            boolean external, Set<Integer> apTypes) {
        this.name = name;
        this.ifTypes = ifTypes;
        this.gain = gain;
        this.omniAntenna = omniAntenna;
        this.external = external;
        this.apTypes = apTypes;
    }

    public String getName() {
        return name;
    }

    /** Gain in dBi. */
    public float getGain() {
        return gain;
    }

    public boolean getIsOmniAntenna() {
        return omniAntenna;
    }

    public boolean getIsExternal() {
        return external;
    }

    public boolean fits(int apType, int ifType) {
        return ifTypes.contains(Integer.valueOf(ifType))
            && (apTypes.isEmpty() || apTypes.contains(Integer.valueOf(apType)));
    }
}
