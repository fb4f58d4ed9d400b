/*
 * Stand-in for the ranab FTP server library's FtpServer (ranab.server.ftp). It reads ftpd.conf
 * (FtpServer.server.config.port, .root.dir, .user.manager = class of a
 * ranab.server.ftp.usermanager.UserManager with an (FtpConfig) constructor) and hands the FTP
 * protocol on to Apache FtpServer, with the configured user manager answering for the users.
 */
package ranab.server.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;

import ranab.server.ftp.usermanager.UserManager;

public class FtpServer {

    private final FtpConfig config = new FtpConfig();
    private org.apache.ftpserver.FtpServer server;

    public FtpServer(File configFile) throws Exception {
        InputStream in = new FileInputStream(configFile);
        try {
            config.load(in);
        } finally {
            in.close();
        }
    }

    public FtpConfig getConfig() {
        return config;
    }

    public synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        String rootDir = config.getConfig("root.dir", ".");
        new File(rootDir).mkdirs();
        String userManager = config.getConfig("user.manager", null);
        if (userManager == null) {
            throw new IllegalStateException(FtpConfig.PREFIX + "user.manager is not set");
        }
        UserManager users = (UserManager) Class.forName(userManager.trim())
            .getConstructor(FtpConfig.class).newInstance(config);

        ListenerFactory listener = new ListenerFactory();
        listener.setPort(Integer.parseInt(config.getConfig("port", "21").trim()));
        String host = config.getConfig("host", null);
        if (host != null && host.trim().length() > 0) {
            listener.setServerAddress(host.trim());
        }
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(new UserManagerAdapter(users, rootDir));
        server = factory.createServer();
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
