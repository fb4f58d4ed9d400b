/*
 * Bridges the project's logging calls onto log4j. The constructor first loads a resource bundle
 * and has a property configurator fill an AesLogLog4JManager with loggers built from log4j's
 * LogManager. It then installs one file appender in place of all others, checks the configured
 * throwing category, and points the JUL root logger at the appender's handler. Levels, trace
 * flags, aliases and logging are delegated to the manager by category, with the two mapping
 * methods converting levels. JUL handlers and file settings go to the appender.
 */
package com.lorrono.common.logging;

import java.io.IOException;
import java.util.Collection;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Handler;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class AesLogLog4JImpl implements AesLogInternalLogger {
    /**
     * Fixed message for every record written by throwing(); the details come from the attached
     * Throwable.
     */
    private static final String THROW_MESSAGE = "THROW";

    private static final String PROP_PATTERN_LAYOUT = "PatternLayout";
    private static final String PROP_THROWING_CATEGORY = "Throwing.category";

    /**
     * Loaded during class initialization, so a missing bundle makes that initialization fail.
     */
    private static final ResourceBundle LOGGER_RESOURCES = ResourceBundle
            .getBundle("com.cisco.server.resources.LoggerResources");

    /**
     * The empty name selects the JUL root logger in Logger.getLogger.
     */
    private static final String JUL_ROOT_LOGGER_NAME = "";

    /**
     * The object that the level, trace, alias and log methods delegate to by category name.
     */
    private AesLogLog4JManager manager = new AesLogLog4JManager();

    /**
     * Set once in the constructor, only after the manager confirms the category exists.
     */
    private String throwingCategory;

    private AesLogFileAppender defaultAppender;

    public AesLogLog4JImpl() {
        AesLogLog4JLoggerFactory factory = new AesLogLog4JLoggerFactory() {

            @Override
            public Logger createLogger(String loggerName) {
                return LogManager.getLogger(loggerName);
            }
        };

        // Configuration runs first because setThrowingLogger checks the category against what the
        // configurator registered.
        new AesLogLog4JPropertyConfigurator(LOGGER_RESOURCES, factory).configure(manager);

        this.defaultAppender = new AesLogFileAppender(manager);

        // A missing bundle key in either step throws MissingResourceException out of the
        // constructor.
        setupDefaultAppender();
        setThrowingLogger();

        redirectJULRootLogger();
    }

    private static String getStringResource(String key) throws MissingResourceException {
        return LOGGER_RESOURCES.getString(key);
    }

    private void setupDefaultAppender() {
        String layoutPattern = getStringResource(PROP_PATTERN_LAYOUT);

        defaultAppender.setLayout(new PatternLayout(layoutPattern));

        // Replace all existing appenders with the default appender
        manager.removeAllAppenders();

        manager.addAppender(defaultAppender);
    }

    private void setThrowingLogger() {
        String throwingCategory = AesLogLog4JImpl.getStringResource(PROP_THROWING_CATEGORY);

        // An unknown category aborts construction, so throwing() starts with a category the
        // manager knew at setup.
        if (!manager.categoryExists(throwingCategory))
            throw new IllegalArgumentException("Throwing category " + throwingCategory
                    + " is unknown");

        this.throwingCategory = throwingCategory;
    }

    private void redirectJULRootLogger() {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(JUL_ROOT_LOGGER_NAME);
        // Removing the root's existing handlers, such as JUL's default console handler, means JUL
        // records reaching the root go only to the appender's handler.
        for (Handler h : logger.getHandlers()) {
            logger.removeHandler(h);
        }

        logger.addHandler(defaultAppender.getDefaultHandler());
    }

    // BEGIN: Map aesloglevel to log4j levels and back
    private static Level aesLogLevelToLog4JLevel(AesLogLevel level) {
        // The same bands as the JUL adapter, with TRACE for the lowest. Because the reverse map
        // yields only ERROR, INFO or TRACE, a level set and then read back comes out as one of
        // those three.
        if (level.intValue() >= AesLogLevel.ERROR.intValue()) {
            return Level.ERROR;
        } else if (level.intValue() >= AesLogLevel.INFO.intValue()) {
            return Level.INFO;
        } else {
            return Level.TRACE;
        }
    }

    private static AesLogLevel log4JLevelToAesLogLevel(Level level) {
        // Collapses six log4j levels into three: TRACE and DEBUG give TRACE, INFO and WARN give
        // INFO, ERROR and FATAL give ERROR. ALL, OFF or custom levels reach the default branch and
        // throw, so both getLevel methods throw if the manager reports one of those.
        switch (level.toInt()) {
        case (Level.TRACE_INT):
        case (Level.DEBUG_INT):
            return AesLogLevel.TRACE;

        case (Level.INFO_INT):
        case (Level.WARN_INT):
            return AesLogLevel.INFO;

        case (Level.ERROR_INT):
        case (Level.FATAL_INT):
            return AesLogLevel.ERROR;

        default:
            throw new IllegalArgumentException("Unknown level " + level);
        }
    }

    // END: Map aesloglevel to log4j levels

    @Override
    public AesLogLevel getLevel() {
        return log4JLevelToAesLogLevel(manager.getLevel());
    }

    @Override
    public void setLevel(AesLogLevel aesLogLevel) {
        manager.setLevel(aesLogLevelToLog4JLevel(aesLogLevel));
    }

    @Override
    public AesLogLevel getLevel(String category) {
        return log4JLevelToAesLogLevel(manager.getLevel(category));
    }

    @Override
    public void setLevel(String category, AesLogLevel level) {
        manager.setLevel(category, aesLogLevelToLog4JLevel(level));
    }

    @Override
    public boolean getTrace(String category) {
        return manager.getTrace(category);
    }

    @Override
    public void setTrace(String category, boolean enabled) {
        manager.setTrace(category, enabled);
    }

    @Override
    public boolean isLegacyLogger(String category) {
        // A category counts as legacy when it appears among all aliases the manager knows.
        return manager.getAllAliases().contains(category);
    }

    @Override
    public Collection<String> aliasesForLogger(String category) {
        return manager.aliasesForCategory(category);
    }

    @Override
    public synchronized void setFile(String filename, int maxFileSize, int numLogFiles,
                                     boolean append) throws IOException {
        // Following log4j's appender convention, these setters only stage values and
        // activateOptions applies them, so it comes last. Holding the monitor keeps two concurrent
        // calls from mixing their settings.
        defaultAppender.setFilenamePattern(filename);
        defaultAppender.setMaxFileSizeInBytes(maxFileSize);
        defaultAppender.setNumLogFiles(numLogFiles);
        defaultAppender.setAppend(append);
        defaultAppender.activateOptions();
    }

    @Override
    public void addHandler(Handler handler) {
        defaultAppender.addHandler(handler);
    }

    @Override
    public void removeHandler(Handler handler) {
        defaultAppender.removeHandler(handler);
    }

    @Override
    public Handler[] getHandlers() {
        return defaultAppender.getHandlers();
    }

    @Override
    public void log(AesLogLevel level, String loggerName, String msg) {
        // Uses the logger configured for the caller's category and the mapped log4j level.
        manager.loggerForCategory(loggerName).log(aesLogLevelToLog4JLevel(level), msg);
    }

    @Override
    public void throwing(String sourceClass, String sourceMethod, Throwable thrown) {
        // Logs every throw at ERROR under the configured throwing category with the fixed message
        // and the throwable attached, whatever class or method reported it.
        manager.loggerForCategory(this.throwingCategory).log(Level.ERROR, THROW_MESSAGE, thrown);
    }
}
