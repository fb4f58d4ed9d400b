/*
 * Routes the project's logging calls into java.util.logging. The constructor resets the JUL log
 * manager and builds one main logger at Level.ALL. log() converts each call into a LogRecord
 * carrying the caller's name and publishes it through that logger, where added handlers and
 * setFile's rotating file handler receive it. Global and per-name levels and trace flags live in
 * fields read back by the getters.
 */
package com.lorrono.common.logging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Adapter onto java.util.logging that sends every record through the single "com.lorrono" logger. The
 * per-name level and trace maps are guarded by this object's monitor.
 */
public class AesLogJULImpl implements AesLogInternalLogger {
    /**
     * Set to Level.ALL, so the logger itself passes records of every JUL level on to its handlers.
     */
    private Logger mainLogger;
    /**
     * Created at Level.OFF, so it discards whatever it is given.
     */
    private Logger nullLogger;
    /**
     * The handler installed by the last setFile call, or null before the first call; it is kept so
     * the next call can detach and close it.
     */
    private Handler defaultHandler;

    private AesLogLevel aesLogLevel;

    /**
     * Names with no entry read as false in getTrace; getLevel(name) returns null for a name never
     * set.
     */
    private Map<String, Boolean> nameToTrace;
    private Map<String, AesLogLevel> nameToLevel;

    public AesLogJULImpl() {
        LogManager logMgr = LogManager.getLogManager();
        // reset() strips handlers from every JUL logger, the root included, so records on
        // "com.lorrono" reach only the handlers attached here.
        logMgr.reset();
        this.mainLogger = Logger.getLogger("com.lorrono");
        this.mainLogger.setLevel(Level.ALL);
        this.aesLogLevel = AesLogLevel.ALL;
        this.defaultHandler = null;

        this.nameToTrace = new HashMap<String, Boolean>();
        this.nameToLevel = new HashMap<String, AesLogLevel>();

        this.nullLogger = Logger.getLogger("com.null");
        this.nullLogger.setLevel(Level.OFF);

    }

    @Override
    public synchronized void setFile(String filename, int maxFileSize, int numLogFiles,
                                     boolean append) throws IOException {
        // Closing the previous handler first makes a second call switch files instead of writing
        // to both, and releases the old file.
        if (defaultHandler != null) {
            mainLogger.removeHandler(defaultHandler);
            defaultHandler.close();
            defaultHandler = null;
        }

        // Rotates across numLogFiles files of at most maxFileSize bytes each; if this throws
        // IOException, the old handler is already gone and defaultHandler stays null.
        FileHandler fh = new FileHandler(filename, maxFileSize, numLogFiles, append);
        fh.setLevel(Level.ALL);
        fh.setFormatter(new AesLogFormatter());
        mainLogger.addHandler(fh);
        defaultHandler = fh;
    }

    // Map from a AesLogLevel to a JUL level
    private static Level aesLogLevelToJULLevel(AesLogLevel level) {
        // Bands by intValue: ERROR and above becomes SEVERE, INFO up to below ERROR becomes INFO,
        // everything lower becomes FINEST.
        if (level.intValue() >= AesLogLevel.ERROR.intValue()) {
            return Level.SEVERE;
        } else if (level.intValue() >= AesLogLevel.INFO.intValue()) {
            return Level.INFO;
        } else {
            return Level.FINEST;
        }
    }

    @Override
    public synchronized AesLogLevel getLevel() {
        return aesLogLevel;
    }

    @Override
    public synchronized void setLevel(AesLogLevel aesLogLevel) {
        this.aesLogLevel = aesLogLevel;
    }

    @Override
    public synchronized AesLogLevel getLevel(String loggerName) {
        return nameToLevel.get(loggerName);
    }

    @Override
    public synchronized void setLevel(String loggerName, AesLogLevel level) {
        nameToLevel.put(loggerName, level);
    }

    @Override
    public boolean isLegacyLogger(String category) {
        return false;
    }

    @Override
    public Collection<String> aliasesForLogger(String category) {
        return new ArrayList<String>(0);
    }

    @Override
    public synchronized boolean getTrace(String loggerName) {
        Boolean trace = nameToTrace.get(loggerName);
        return (trace != null) ? trace : false;
    }

    @Override
    public synchronized void setTrace(String loggerName, boolean trace) {
        nameToTrace.put(loggerName,trace);
    }

    @Override
    public void log(AesLogLevel level, String loggerName, String msg) {
        Level julLevel = aesLogLevelToJULLevel(level);
        LogRecord rec = new LogRecord(julLevel, msg);
        rec.setLoggerName(loggerName);
        // Setting the source class explicitly, even to null, stops LogRecord from walking the
        // stack to infer a caller, which would otherwise name this adapter.
        rec.setSourceClassName(null);
        mainLogger.log(rec);
    }

    @Override
    public void addHandler(Handler handler) {
        // Overrides any level the caller set, so the handler sees every record the main logger
        // publishes.
        handler.setLevel(Level.ALL);
        mainLogger.addHandler(handler);
    }

    @Override
    public void removeHandler(Handler handler) {
        mainLogger.removeHandler(handler);
    }

    @Override
    public Handler[] getHandlers() {
        return mainLogger.getHandlers();
    }

    @Override
    public void throwing(String sourceClass, String sourceMethod, Throwable thrown) {
        // Logger.throwing records at FINER, which the ALL-level main logger passes to its
        // handlers.
        mainLogger.throwing(sourceClass, sourceMethod, thrown);
    }
}
