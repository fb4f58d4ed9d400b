package com.lorrono.common.logging;

import java.util.HashMap;
import java.util.Map;

/**
 * Named logger over the Aes log. The name is a category of the Aes log, given as its number; a name
 * that is no number logs as the general category.
 */
public class WcsLogger {
    private static final Map<String, WcsLogger> loggers = new HashMap<String, WcsLogger>();

    private final int category;

    private WcsLogger(int category) {
        this.category = category;
    }

    public static synchronized WcsLogger getLogger(String name) {
        WcsLogger logger = loggers.get(name);
        if (logger == null) {
            int category;
            try {
                category = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                category = AesLog.LOG_GENERAL;
            }
            logger = new WcsLogger(category);
            loggers.put(name, logger);
        }
        return logger;
    }

    public void info(String msg) {
        AesLogImpl.getInstance().info(category, msg);
    }

    public void error(String msg) {
        AesLogImpl.getInstance().error(category, msg);
    }

    public void error(String msg, Throwable t) {
        AesLogImpl.getInstance().error(category, msg, t);
        AesLogImpl.getInstance().throwing(t);
    }
}
