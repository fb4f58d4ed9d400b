/*
 * Starts and stops a Tomcat server inside the current JVM using the Catalina Embedded API.
 * startTomcat sets the catalina.home and catalina.base system properties, then builds one engine
 * with an access-log valve, a localhost host and a root context on path. It adds a connector on
 * port (8082 unless set) that is created as secure and given a JCEKS keystore under applRoot. The
 * setters must be called before startTomcat, and stopTomcat needs a prior startTomcat, since
 * embedded is only created there.
 */
package com.cisco.packaging;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.Engine;
import org.apache.catalina.Host;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Embedded;
import org.apache.catalina.valves.AccessLogValve;
import org.apache.tomcat.util.IntrospectionUtils;

/**
 * This class will start and stop Embedded Tomcat server programmatically.
 * 
 */

public class EmbeddedTomcat {
    private static final int DEFAULT_PORT = 8082;
    private String path = null;
    private String home = null;
    private String base = null;
    private String applRoot = null;
    /**
     * Default used by the connector unless setPort is called before startTomcat.
     */
    private int port = DEFAULT_PORT;

    private Embedded embedded = null;
    private Host host = null;

    public void startTomcat() throws Exception {
        String path = null;

        // Set Home Directory
        System.setProperty("catalina.home", getHome());
        // These are JVM-wide system properties and are set before the Embedded instance is
        // created.
        System.setProperty("catalina.base", getBase());

        // Create an embedded server
        embedded = new Embedded();

        // Create an engine
        Engine engine = embedded.createEngine();
        engine.setDefaultHost("localhost");


        // Create an Access Log Valve for the engine
        AccessLogValve alv = new AccessLogValve();
        // Writes in Tomcat's "common" log format to rotating files named from the prefix and
        // suffix under applRoot/webnms/logs.
        alv.setPattern("common");
        alv.setRotatable(true);
        alv.setPrefix("hm_tomcat_localhost_access_log.");
        alv.setSuffix(".log");
        alv.setDirectory(applRoot + File.separator + "webnms" + File.separator + "logs");
        engine.getPipeline().addValve(alv);

        // Create a host
        host = embedded.createHost("localhost", getPath());
        engine.addChild(host);

        // Create a context
        Context context = embedded.createContext("", getPath());
        host.addChild(context);


        // Install engine
        embedded.addEngine(engine);

		// The null address argument leaves the bind address unspecified, and the last argument
		// asks for a secure connector.
		Connector connector =
		         embedded.createConnector ((String) null, port, true);

        // Keystore settings are applied after the connector is added but before embedded.start,
        // which is when the connector uses them.
        embedded.addConnector(connector);
        
        // Set the keystore parameters on the connector.
        IntrospectionUtils.setProperty( connector, "keystoreType", "JCEKS" );
        IntrospectionUtils.setProperty(
                connector,
                "keypass",
                KeyAdmin.KEYSTORE_PASSWORD);
        IntrospectionUtils.setProperty(
                connector,
                "keystore",
                applRoot + File.separator + "webnms" + File.separator + "keystore" + File.separator + "keystore");

        // Start the server
        embedded.start();

    }

    /**
     * Throws a NullPointerException if startTomcat has not run, because embedded is still null.
     */
    public void stopTomcat() throws Exception {
        // Stop the server
        embedded.stop();
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getApplRoot() {
        return applRoot;
    }

    public void setApplRoot(String applRoot) {
        this.applRoot = applRoot;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
