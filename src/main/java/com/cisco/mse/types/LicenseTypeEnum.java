package com.cisco.mse.types;

public enum LicenseTypeEnum {
}
