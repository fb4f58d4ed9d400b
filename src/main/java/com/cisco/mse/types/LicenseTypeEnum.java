package com.cisco.mse.types;

/**
 * Kind of a licence.
 */
public enum LicenseTypeEnum {
    Permanent, Evaluation, Evaluation_Extension;
}
