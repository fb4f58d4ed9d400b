package com.cisco.mse.types;

/**
 * What a licence counts.
 */
public enum LicensingElementEnum {
    Tag, OtherElement, KAMAP, MIRClient, SCMClient;

    /** The constant of that name; IllegalArgumentException for any other name. */
    public static LicensingElementEnum fromString(String value) {
        return valueOf(value);
    }
}
