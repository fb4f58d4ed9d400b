package com.cisco.server.iosap;

/**
 * The image file of an access point image download is missing or unusable.
 */
public class IosApImageFileException extends Exception {
    private static final long serialVersionUID = 1L;

    public IosApImageFileException(String message) {
        super(message);
    }
}
