package com.cisco.server.polling.driver;

import com.cisco.server.metadata.common.MetadataUtil;

/**
 * Class loading for the poll definitions: custom hook classes by their full name, and the
 * managed object classes by their metadata class name.
 */
public class DriverUtil {

    private DriverUtil() {
    }

    public static Object createObjectFromClass(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static Class loadMetaDataClass(String metadataClassName) throws Exception {
        String fqcn = MetadataUtil.getFQCN(metadataClassName);
        if (fqcn == null) {
            throw new ClassNotFoundException("Metadata Class " + metadataClassName + " doesn't exist.");
        }
        return Class.forName(fqcn);
    }
}
