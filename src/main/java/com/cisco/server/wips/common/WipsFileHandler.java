package com.cisco.server.wips.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the default wIPS profiles, one XML file per profile named <profile>.xml in the
 * wips/profiles folder of the working directory, and reads streams into strings.
 */
public class WipsFileHandler {

    private static final String PROFILE_DIR = "wips" + File.separator + "profiles";
    private static final String PROFILE_SUFFIX = ".xml";

    /**
     * The names of the default profiles, sorted; empty when there are none.
     */
    public static List<String> getAllDefaultProfiles() {
        List<String> names = new ArrayList<String>();
        File[] files = new File(PROFILE_DIR).listFiles();
        if (files != null)
            for (File f : files)
                if (f.isFile() && f.getName().endsWith(PROFILE_SUFFIX))
                    names.add(f.getName().substring(0, f.getName().length() - PROFILE_SUFFIX.length()));
        Collections.sort(names);
        return names;
    }

    /**
     * The XML text of the named default profile.
     */
    public static String getDefaultProfileByName(String profileName) throws IOException {
        InputStream in = new FileInputStream(new File(PROFILE_DIR, profileName + PROFILE_SUFFIX));
        try {
            return parseISToString(in);
        } finally {
            in.close();
        }
    }

    /**
     * Reads the whole stream, as UTF-8, into a string.
     */
    public static String parseISToString(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        Reader reader = new InputStreamReader(in, "UTF-8");
        char[] buf = new char[8192];
        for (int n; (n = reader.read(buf)) > 0;)
            text.append(buf, 0, n);
        return text.toString();
    }
}
