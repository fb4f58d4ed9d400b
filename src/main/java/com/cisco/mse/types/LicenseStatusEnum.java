package com.cisco.mse.types;

/**
 * State of a licence.
 */
public enum LicenseStatusEnum {
    Active, Inactive, Expired, Corrupted;
}
