package com.cisco.server.licensing;

/**
 * Location resolution a license file grants; NONE for a file that carries no location part.
 */
public enum Resolution {
    NONE,
    LOCATION
}
