package com.cisco.server.licensing;

/**
 * A license could not be loaded or applied.
 */
public class LicenseException extends Exception {
    private static final long serialVersionUID = 1L;

    public LicenseException(String message) {
        super(message);
    }

    public LicenseException(String message, Throwable cause) {
        super(message, cause);
    }
}
