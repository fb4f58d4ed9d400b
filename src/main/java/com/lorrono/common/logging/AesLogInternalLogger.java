package com.lorrono.common.logging;

import java.io.IOException;
import java.util.Collection;
import java.util.logging.Handler;

/**
 * The logging back end behind the Aes log: one adapter per logging library (java.util.logging,
 * log4j). Loggers are addressed by name; each has a level and a trace switch.
 */
public interface AesLogInternalLogger {

    /**
     * Sends the output to a rotating set of numLogFiles files of at most maxFileSize bytes.
     */
    void setFile(String filename, int maxFileSize, int numLogFiles, boolean append)
            throws IOException;

    AesLogLevel getLevel();

    void setLevel(AesLogLevel level);

    AesLogLevel getLevel(String loggerName);

    void setLevel(String loggerName, AesLogLevel level);

    boolean getTrace(String loggerName);

    void setTrace(String loggerName, boolean trace);

    /**
     * Whether the name is one of the old bit-mask categories.
     */
    boolean isLegacyLogger(String category);

    Collection<String> aliasesForLogger(String category);

    void log(AesLogLevel level, String loggerName, String msg);

    void addHandler(Handler handler);

    void removeHandler(Handler handler);

    Handler[] getHandlers();

    void throwing(String sourceClass, String sourceMethod, Throwable thrown);
}
