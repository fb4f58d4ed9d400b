/* Stand-in for the device access attribute library (com.cisco.nm.dice.daa): one credential of
 * one device. */
package com.cisco.nm.dice.daa;

public class DAA {

    private final String device;
    private final DAAType type;
    private final String value;

    public DAA(String device, DAAType type, String value) {
        this.device = device;
        this.type = type;
        this.value = value;
    }

    public String getDevice() {
        return device;
    }

    public DAAType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
