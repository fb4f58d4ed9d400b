/*
 * Starts an embedded TFTP server that takes its root directory, pool size and port from a resource
 * bundle, and logs each completed transfer. callMain starts the server and then marks it
 * initialized. Stopping happens only through a JVM shutdown hook that is registered before the
 * server starts, so shutDown does nothing. The class also acts as the server's event listener,
 * receiving a callback after every download and upload.
 */
package com.cisco.server.startup;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.globalros.tftp.FileSystem;
import com.globalros.tftp.server.EventListener;
import com.globalros.tftp.server.TFTPServer;

import java.net.InetAddress;
import java.util.ResourceBundle;

/**
 * Manages the running of the TFTP Server.
 */
public class TftpServer implements EventListener {

    /**
     * Loaded when the class initializes; the keys TftpRoot, TftpPool and TftpPort are read from
     * it, and getString throws MissingResourceException if any of them is absent.
     */
    private static final ResourceBundle RESOURCES = java.util.ResourceBundle
            .getBundle("com.cisco.packaging.PackagingResources");

    /**
     * Set only after startTftpServer returns normally, so a failure during startup leaves it
     * false.
     */
    private boolean isInitialized = false;

    private void startTftpServer() {
    	println("Starting up TFTP server...");

    	// our files are served from the following directory:
    	FileSystem files = new FileSystem(RESOURCES.getString("TftpRoot"));

        // Passing this registers the onAfterDownload and onAfterUpload methods below as transfer
        // callbacks.
        final TFTPServer server = new TFTPServer(files, this);
        // Pool size and port are stored as text in the bundle; a non-numeric value makes parseInt
        // throw NumberFormatException before the server starts.
        server.setPoolSize(Integer.parseInt( RESOURCES.getString("TftpPool")) );
        server.setPort(Integer.parseInt( RESOURCES.getString("TftpPort")));

        // setup the behaviour for shutdown
        Runnable shutdownRunnable = new Runnable() {
            public void run() {
            	println("Stopping TFTP server...");
                server.stop();
                println("Stopped TFTP server.");
            }
        };

        // catch the shutdown events of the JVM
        Runtime.getRuntime().addShutdownHook(new Thread(shutdownRunnable));

        // The hook was registered just before, so JVM exit stops the server even though shutDown
        // itself does nothing.
        server.start();
        println("TFTP Server started.");
    }

    public void callMain() {
    	startTftpServer();
        // Any exception from startTftpServer propagates to the caller, and this flag is then not
        // set.
        isInitialized = true;
    }

    public boolean isInitialized() {
    	return isInitialized;
    }

    public void shutDown() {
        //Shutdown was already taken care by the shutdown hook.
    }

    public void onAfterDownload(InetAddress address, int port, String file,
                                boolean ok) {
        // The ok flag only decides which log message is written; neither branch takes any other
        // action.
        if (ok) {
            AesLogImpl.getInstance().trace6(AesLog.LOG_GENERAL, "Send", file, "sucessfully to client:",
                                            address.getHostAddress(), "port:",
                                            Integer.toString(port));
        } else
            AesLogImpl.getInstance().trace6(AesLog.LOG_GENERAL, "Send ", file, " file not sucessfully to client: ",
                                            address.getHostAddress(), " port: ", Integer.toString(port));
    }

    public void onAfterUpload(InetAddress address, int port, String file,
                              boolean ok) {
        if (ok)
            AesLogImpl.getInstance().trace6(AesLog.LOG_GENERAL, "Received", file, "sucessfully from client:",
                                            address.getHostAddress(), "port:",
                                            Integer.toString(port));
        else
            AesLogImpl.getInstance().trace6(AesLog.LOG_GENERAL, "Received", file, "file not sucessfully from client:",
                                   address.getHostAddress(), "port: ",
                                   Integer.toString(port));
    }

    /**
     * Each message goes both to the trace log and to standard output.
     */
    private void println(String msg) {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,msg);
        System.out.println(msg);
    }
}
