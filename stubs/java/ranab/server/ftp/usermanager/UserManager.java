/*
 * Stand-in for the ranab FTP server library's UserManager (ranab.server.ftp.usermanager): the base
 * of a user store, created by the FTP server with its configuration.
 */
package ranab.server.ftp.usermanager;

import java.util.Collection;

import ranab.server.ftp.FtpConfig;

public abstract class UserManager {

    private final FtpConfig config;

    public UserManager(FtpConfig config) {
        this.config = config;
    }

    public FtpConfig getConfig() {
        return config;
    }

    public abstract void save(User user) throws Exception;

    public abstract void delete(String userName) throws Exception;

    public abstract User getUserByName(String userName);

    public abstract Collection getAllUserNames();

    public abstract boolean doesExist(String userName);

    public abstract boolean authenticate(String userName, String password);
}
