package com.cisco.server.startup;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.services.ProductService;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ResourceBundle;

import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.startup.Embedded;

/**
 * Start class of the NMS server process, run by bin/launchNms.sh with WEBNMS_HOME as working
 * directory. It creates the RMI registry on RmiRegistryPort, exports NmsServer on RmiServerPort
 * and binds it as "NmsServer", initializes the services, starts the FTP and TFTP servers and its
 * web container, and then waits until a remote shutdown is requested. The web container serves
 * WEBNMS_HOME/web over AJP on WebContainerPort of this machine; the web server that ApacheAdmin
 * runs on HttpsPort (and HttpPort) hands the requests on to it through mod_jk.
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
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "StartNmsServer", "main", t);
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
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "StartNmsServer", "main", e);
            }
        }

        System.setProperty("catalina.home", System.getProperty("user.dir"));
        System.setProperty("catalina.base", System.getProperty("user.dir"));
        Embedded web = new Embedded();
        String webApp = new File(WEB_APP_DIR).getAbsolutePath();
        Engine engine = web.createEngine();
        engine.setDefaultHost("localhost");
        Host host = web.createHost("localhost", webApp);
        host.addChild(web.createContext("", webApp));
        engine.addChild(host);
        web.addEngine(engine);
        web.addConnector(web.createConnector("127.0.0.1",
            Integer.parseInt(RESOURCES.getString("WebContainerPort")), "ajp"));
        try {
            web.start();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "StartNmsServer", "main", e);
        }

        server.postInitialize();
        server.waitForShutdown();
        server.cleanUp();
        try {
            web.stop();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "StartNmsServer", "main", e);
        }

        registry.unbind("NmsServer");
        UnicastRemoteObject.unexportObject(server, true);
        UnicastRemoteObject.unexportObject(registry, true);
        // Service threads (scheduler, FTP, TFTP) are not daemons; the shutdown hooks stop them.
        System.exit(0);
    }
}
