/*
 * Stand-in for the ranab FTP server library's ServerEngine (ranab.server): starts and stops the
 * server it is given. The FTP work is handed on to Apache FtpServer (see ranab.server.ftp.FtpServer).
 */
package ranab.server;

import ranab.server.ftp.FtpServer;

public class ServerEngine {

    private final FtpServer server;

    public ServerEngine(FtpServer server) {
        this.server = server;
    }

    public void startServer() throws Exception {
        server.start();
    }

    public void stopServer() {
        server.stop();
    }
}
