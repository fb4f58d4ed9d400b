package com.cisco.common.util;

import java.io.Serializable;

/**
 * A string of octets (bytes), such as a MAC address.
 */
public class OctetString implements Serializable {
    private static final long serialVersionUID = 5316218307331934616L;

    protected byte[] _octets;

    public OctetString() {
    }

    public OctetString(byte[] octets) {
        _octets = octets;
    }

    public byte[] getOctets() {
        return _octets;
    }

    public int length() {
        return (_octets == null) ? 0 : _octets.length;
    }
}
