package com.cisco.server.migration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The root certificates (PEM text) that the migration installs on an access point as trust
 * points, in the order airespace-new-root-cert, airespace-device-root-cert,
 * airespace-old-root-cert, cisco-mfg-root-cert, cisco-root-cert. They are read once from
 * WEBNMS_HOME/migration/rootcerts/<name>.pem; none ship with the server, and a missing file gives
 * an empty certificate that the device refuses.
 */
interface Rootcerts {

    String[] certNames = {"airespace-new-root-cert", "airespace-device-root-cert", "airespace-old-root-cert",
        "cisco-mfg-root-cert", "cisco-root-cert"};

    String[] certs = Loader.load(certNames);

    final class Loader {
        private Loader() {
        }

        static String[] load(String[] names) {
            String[] result = new String[names.length];
            File dir = new File(System.getProperty("user.dir"), "migration" + File.separator + "rootcerts");
            for (int i = 0; i < names.length; i++) {
                try {
                    result[i] = new String(Files.readAllBytes(new File(dir, names[i] + ".pem").toPath()),
                        StandardCharsets.US_ASCII).trim();
                } catch (Exception e) {
                    result[i] = "";
                }
            }
            return result;
        }
    }
}
