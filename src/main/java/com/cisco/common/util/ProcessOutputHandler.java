package com.cisco.common.util;

/**
 * Receives, line by line, what a process run by ProcessRunner writes to its standard output and
 * standard error.
 */
public interface ProcessOutputHandler {

    void println(String out);

    void printerr(String err);
}
