package com.cisco.server.licensing;

/**
 * The product a server runs as: a WCS managing controllers, a navigator managing regional WCS
 * servers, or none set.
 */
public enum Product {
    WCS,
    NAVIGATOR,
    NONE
}
