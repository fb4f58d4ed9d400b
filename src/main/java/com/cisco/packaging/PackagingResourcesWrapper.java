package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The installation's PackagingResources.properties (WEBNMS_HOME/classes/com/cisco/packaging) as
 * an editable file: settings changed at run time, such as the backup location, are stored back
 * into it and are read by the tools and by the next server start.
 */
public class PackagingResourcesWrapper implements PackagingConstants
{
    private static PackagingResourcesWrapper instance = null;

    private final File file;
    private final Properties properties = new Properties();
    private boolean loaded = false;

    private PackagingResourcesWrapper()
    {
        file = new File(WEBNMS_HOME + File.separator + "classes" + File.separator
            + PROPERTIES_FILE_NAME + ".properties");
        try
        {
            InputStream in = new FileInputStream(file);
            try { properties.load(in); } finally { in.close(); }
            loaded = true;
        }
        catch (IOException e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "PackagingResourcesWrapper", "<init>", e);
        }
    }

    public static synchronized PackagingResourcesWrapper getInstance()
    {
        if (instance == null)
        {
            instance = new PackagingResourcesWrapper();
        }
        return instance;
    }

    /**
     * The stored value, or null when the file has no such setting.
     */
    public synchronized String getProperty(String key)
    {
        return properties.getProperty(key);
    }

    public synchronized void setProperty(String key, String value)
    {
        properties.setProperty(key, value);
    }

    /**
     * Writes the settings back to the file; false when it cannot be written.
     */
    public synchronized boolean store()
    {
        try
        {
            if (!loaded && file.exists())
            {
                Properties current = new Properties();
                InputStream in = new FileInputStream(file);
                try { current.load(in); } finally { in.close(); }
                current.putAll(properties);
                properties.clear();
                properties.putAll(current);
                loaded = true;
            }
            OutputStream out = new FileOutputStream(file);
            try { properties.store(out, "Packaging resources"); } finally { out.close(); }
            return true;
        }
        catch (IOException e)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "PackagingResourcesWrapper", "store", e);
            return false;
        }
    }
}
