/*
 * Stand-in for the ranab FTP server library's FtpConfig (ranab.server.ftp): the settings read from
 * ftpd.conf (keys FtpServer.server.config.*) and the logger the user manager reports errors to.
 */
package ranab.server.ftp;

import java.util.Properties;
import java.util.logging.Level;

public class FtpConfig extends Properties {

    private static final long serialVersionUID = 1L;

    public static final String PREFIX = "FtpServer.server.config.";

    private final Logger logger = new Logger();

    public String getConfig(String name, String defaultValue) {
        return getProperty(PREFIX + name, defaultValue);
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Error reporting of the FTP server, on java.util.logging.
     */
    public static class Logger {
        private final java.util.logging.Logger log = java.util.logging.Logger.getLogger("ranab.server.ftp");

        public void error(Throwable t) {
            log.log(Level.SEVERE, String.valueOf(t), t);
        }
    }
}
