package com.lorrono.common.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the vendor prefix (first three octets) of a MAC address to the vendor's name. The names come
 * from the IEEE OUI list in its published text form ("00-0B-85   (hex)\t\tVendor"), read from the
 * file the system property "oui.file" names, by default the copy Debian's ieee-data package
 * installs. Without the list every vendor is unknown.
 */
public final class ClientVendorMacMap {
    public static final String DEFAULT_OUI_FILE = "/usr/share/ieee-data/oui.txt";

    private static ClientVendorMacMap instance;

    private final Map<String, String> vendors = new HashMap<String, String>();

    private ClientVendorMacMap() {
        String file = System.getProperty("oui.file", DEFAULT_OUI_FILE);
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                    "UTF-8"));
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    int hex = line.indexOf("(hex)");
                    if (hex < 8) {
                        continue;
                    }
                    String prefix = line.substring(0, hex).trim().replace('-', ':').toLowerCase();
                    String name = line.substring(hex + 5).trim();
                    if (prefix.length() == 8 && name.length() > 0) {
                        vendors.put(prefix, name);
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // no list: every vendor stays unknown
        }
    }

    public static synchronized ClientVendorMacMap getInstance() {
        if (instance == null) {
            instance = new ClientVendorMacMap();
        }
        return instance;
    }

    /**
     * The vendor of a MAC address ("00:0b:85:12:34:56", any case, ':' or '-' between octets), or
     * null when it is not known.
     */
    public String getClientVendor(String macAddress) {
        if (macAddress == null || macAddress.length() < 8) {
            return null;
        }
        String prefix = macAddress.substring(0, 8).replace('-', ':').toLowerCase();
        return vendors.get(prefix);
    }
}
