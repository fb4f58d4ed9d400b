package com.lorrono.common.util;

/**
 * A failure reported by the Aes utilities (locks, location-server data) with a plain text message.
 */
public class AesException extends Exception {
    private static final long serialVersionUID = -2061570366113544734L;

    public AesException(String msg) {
        super(msg);
    }

    public AesException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
