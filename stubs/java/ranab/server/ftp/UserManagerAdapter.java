/*
 * Part of the stand-in for the ranab FTP server library: lets Apache FtpServer ask a
 * ranab.server.ftp.usermanager.UserManager for its users.
 */
package ranab.server.ftp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import ranab.server.ftp.usermanager.User;
import ranab.server.ftp.usermanager.UserManager;

class UserManagerAdapter implements org.apache.ftpserver.ftplet.UserManager {

    private final UserManager users;
    private final String defaultRoot;

    UserManagerAdapter(UserManager users, String defaultRoot) {
        this.users = users;
        this.defaultRoot = defaultRoot;
    }

    public org.apache.ftpserver.ftplet.User getUserByName(String name) throws FtpException {
        User user = users.getUserByName(name);
        if (user == null) {
            return null;
        }
        BaseUser base = new BaseUser();
        base.setName(user.getName());
        base.setPassword(user.getPassword());
        base.setEnabled(user.getEnabled());
        base.setMaxIdleTime(user.getMaxIdleTime());
        String home = user.getVirtualDirectory().getRootDirectory();
        base.setHomeDirectory(new File(home != null ? home : defaultRoot).getAbsolutePath());
        List<Authority> authorities = new ArrayList<Authority>();
        if (user.getVirtualDirectory().getWritePermission()) {
            authorities.add(new WritePermission());
        }
        authorities.add(new ConcurrentLoginPermission(0, 0));
        authorities.add(new TransferRatePermission(user.getMaxDownloadRate(), user.getMaxUploadRate()));
        base.setAuthorities(authorities);
        return base;
    }

    public String[] getAllUserNames() {
        Collection<?> names = users.getAllUserNames();
        String[] result = new String[names.size()];
        int i = 0;
        for (Object name : names) {
            result[i++] = String.valueOf(name);
        }
        return result;
    }

    public void delete(String name) throws FtpException {
        try {
            users.delete(name);
        } catch (Exception e) {
            throw new FtpException(e.getMessage(), e);
        }
    }

    public void save(org.apache.ftpserver.ftplet.User ftpUser) throws FtpException {
        User user = new User();
        user.setName(ftpUser.getName());
        user.setPassword(ftpUser.getPassword());
        user.setEnabled(ftpUser.getEnabled());
        user.setMaxIdleTime(ftpUser.getMaxIdleTime());
        user.getVirtualDirectory().setRootDirectory(new File(ftpUser.getHomeDirectory()));
        user.getVirtualDirectory().setWritePermission(
            !ftpUser.getAuthorities(WritePermission.class).isEmpty());
        try {
            users.save(user);
        } catch (Exception e) {
            throw new FtpException(e.getMessage(), e);
        }
    }

    public boolean doesExist(String name) {
        return users.doesExist(name);
    }

    /**
     * Only user-name-and-password logins can pass here, so an anonymous login always fails;
     * Apache's own user managers let an anonymous login in when an account named anonymous exists.
     */
    public org.apache.ftpserver.ftplet.User authenticate(Authentication authentication)
        throws AuthenticationFailedException {
        if (authentication instanceof UsernamePasswordAuthentication) {
            UsernamePasswordAuthentication upa = (UsernamePasswordAuthentication) authentication;
            if (users.authenticate(upa.getUsername(), upa.getPassword())) {
                try {
                    org.apache.ftpserver.ftplet.User user = getUserByName(upa.getUsername());
                    if (user != null && user.getEnabled()) {
                        return user;
                    }
                } catch (FtpException e) {
                    throw new AuthenticationFailedException(e);
                }
            }
        }
        throw new AuthenticationFailedException("Authentication failed");
    }

    public String getAdminName() {
        return "admin";
    }

    /**
     * Gives false for every name, even the name getAdminName returns; Apache's own user managers
     * answer true for their admin name.
     */
    public boolean isAdmin(String name) {
        return false;
    }
}
