package com.cisco.server.startup;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.packaging.EmbeddedTomcat;
import com.cisco.server.services.ProductService;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ResourceBundle;

/**
 * Start class of the NMS server process, run by bin/launchNms.sh with WEBNMS_HOME as working
 * directory. It creates the RMI registry on RmiRegistryPort, exports NmsServer on RmiServerPort
 * and binds it as "NmsServer", initializes the services, starts the FTP and TFTP servers and the
 * web container of its web services, and then waits until a remote shutdown is requested.
 */
public class StartNmsServer {

    private static final ResourceBundle RESOURCES =
        ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");

    private static final String WEB_APP_DIR = "web";

    public static void main(String[] args) throws Exception {
        try {
            run();
        } catch (Throwable t) {
            // A server that failed to start must not stay up holding its ports.
            AesLogImpl.getInstance().throwing(128, "StartNmsServer", "main", t);
            t.printStackTrace();
            System.exit(1);
        }
    }

    private static void run() throws Exception {
        // PollingService waits for the product to be known before it starts polling.
        ProductService.createInstance();

        Registry registry = LocateRegistry.createRegistry(
            Integer.parseInt(RESOURCES.getString("RmiRegistryPort")));
        NmsServer server = new NmsServer();
        UnicastRemoteObject.unexportObject(server, true);
        UnicastRemoteObject.exportObject(server,
            Integer.parseInt(RESOURCES.getString("RmiServerPort")));
        // Bound before initialize, so WCSAdmin sees the server as registered but initializing.
        registry.rebind("NmsServer", server);

        server.initialize();

        if (Boolean.parseBoolean(RESOURCES.getString("FtpEnable"))) {
            new FTPServer().callMain(RESOURCES.getString("FtpPort"),
                RESOURCES.getString("FtpRoot"));
        }
        if (Boolean.parseBoolean(RESOURCES.getString("TftpEnable"))) {
            try {
                new TftpServer().callMain();
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(128, "StartNmsServer", "main", e);
            }
        }

        // The web container serves the server's web services (WEBNMS_HOME/web) over HTTPS.
        EmbeddedTomcat web = new EmbeddedTomcat();
        String webnms = System.getProperty("user.dir");
        web.setHome(webnms);
        web.setBase(webnms);
        web.setPath(new File(webnms, WEB_APP_DIR).getAbsolutePath());
        web.setApplRoot(new File(webnms).getAbsoluteFile().getParent());
        web.setPort(Integer.parseInt(RESOURCES.getString("HttpsPort")));
        try {
            web.startTomcat();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(128, "StartNmsServer", "main", e);
        }

        server.postInitialize();
        server.waitForShutdown();
        server.cleanUp();
        try {
            web.stopTomcat();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(128, "StartNmsServer", "main", e);
        }

        registry.unbind("NmsServer");
        UnicastRemoteObject.unexportObject(server, true);
        UnicastRemoteObject.unexportObject(registry, true);
        // Service threads (scheduler, FTP, TFTP) are not daemons; the shutdown hooks stop them.
        System.exit(0);
    }
}
