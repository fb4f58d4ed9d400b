package com.cisco.server.common.errors;

/**
 * Message codes of location-server failures, keys of the errorCodes bundle. The location
 * classes implement this interface to mark that they raise them.
 */
public interface LocationErrorCodes {
}
