package com.cisco.server.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * File helpers of the server.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Reads every .properties file of a directory, keyed by its name without the extension.
     *
     * @throws Exception when the directory cannot be listed or a file read
     */
    public static Map<String, Properties> getPropertiesMap(String dir) throws Exception {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            throw new java.io.FileNotFoundException("Directory " + dir + " doesn't exist.");
        }
        Map<String, Properties> map = new HashMap<String, Properties>();
        for (File f : files) {
            String name = f.getName();
            if (f.isFile() && name.endsWith(".properties")) {
                Properties p = new Properties();
                InputStream in = new FileInputStream(f);
                try {
                    p.load(in);
                } finally {
                    in.close();
                }
                map.put(name.substring(0, name.length() - ".properties".length()), p);
            }
        }
        return map;
    }
}
