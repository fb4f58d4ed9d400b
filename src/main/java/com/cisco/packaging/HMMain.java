package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.server.HealthMonitorServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Start class of the health monitor process, run by bin/launchHm.sh with WEBNMS_HOME as working
 * directory. It serves the health monitor's web application (WEBNMS_HOME/hm: id.html and the
 * HealthMonitorApi web service) over HTTPS on the health monitor port, runs the
 * HealthMonitorServer, which starts the database, the web server (when it is down) and the NMS
 * server, and ends when the health monitor is shut down. The start options WCSAdmin stored in
 * Temp/startSettings.properties are passed on to the NMS server start.
 */
public class HMMain implements PackagingConstants
{
    private static final String HM_WEBAPP_DIR = "hm";

    private static final Properties startSettings = new Properties();

    private static WCSAdmin withStartOptions(WCSAdmin admin)
    {
        admin.setDebug(Boolean.parseBoolean(startSettings.getProperty("debug")));
        admin.setPerf(Boolean.parseBoolean(startSettings.getProperty("perf")));
        admin.setVerbose(Boolean.parseBoolean(startSettings.getProperty("verbose")));
        admin.setTracer(Boolean.parseBoolean(startSettings.getProperty("tracer")));
        return admin;
    }

    /**
     * The server counts as started once its pages answer on HttpsPort, so the web server in front
     * of it is started first when it is down (after a stopall, or after the machine was down).
     */
    private static void startApacheIfDown()
    {
        ApacheAdmin apacheAdmin = new ApacheAdmin(AesLogImpl.getInstance());
        if (!apacheAdmin.webServerUp())
        {
            apacheAdmin.startApache();
        }
    }

    public static int startWCS()
    {
        startApacheIfDown();
        return withStartOptions(new WCSAdmin(AesLogImpl.getInstance())).startWCS();
    }

    /**
     * Starts the NMS server of the named instance directory beside this installation.
     */
    public static int startWCS(String instance)
    {
        startApacheIfDown();
        return withStartOptions(new WCSAdmin(instance, AesLogImpl.getInstance())).startWCS();
    }

    public static int stopWCS()
    {
        return new WCSAdmin(AesLogImpl.getInstance()).stopWCS();
    }

    public static int stopWCS(String dbPassword)
    {
        return new WCSAdmin(AesLogImpl.getInstance()).stopWCS(dbPassword);
    }

    public static void main(String[] args) throws Exception
    {
        File settings = new File(WEBNMS_HOME, STARTUP_SETTINGS_FILE);
        if (settings.exists())
        {
            InputStream in = new FileInputStream(settings);
            try
            {
                startSettings.load(in);
            }
            catch (IOException e)
            {
                // started with the default options
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Failed to read " + settings, e.getMessage());
            }
            finally
            {
                in.close();
            }
        }

        BaseHaConfig haConfig = BaseHaConfig.getInstance();
        EmbeddedTomcat tomcat = new EmbeddedTomcat();
        tomcat.setHome(WEBNMS_HOME);
        tomcat.setBase(WEBNMS_HOME);
        tomcat.setPath(new File(WEBNMS_HOME, HM_WEBAPP_DIR).getAbsolutePath());
        tomcat.setApplRoot(haConfig.getApplRoot());
        tomcat.setPort(Integer.parseInt(haConfig.getPort()));
        tomcat.startTomcat();

        HealthMonitorServer server = new HealthMonitorServer();
        // The master thread ends once the health monitor has been shut down.
        server.getMasterThread().join();

        tomcat.stopTomcat();
        System.exit(0);
    }
}
