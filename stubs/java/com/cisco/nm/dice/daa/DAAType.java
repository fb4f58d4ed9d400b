/* Stand-in for the device access attribute library (com.cisco.nm.dice.daa): kinds of device
 * credentials. */
package com.cisco.nm.dice.daa;

public enum DAAType {
    PRIMARY_USERNAME,
    PRIMARY_PASSWORD,
    ENABLE_PASSWORD
}
