package com.lorrono.common.util;

import java.io.File;

/**
 * Directories and types of the server installation. Logs are written under the "logs" directory of
 * the installation (the working directory of the server); -Daes.log.dir names another one.
 */
public final class AesServerParams {
    private static final AesServerParams instance = new AesServerParams();

    /**
     * The kind of a location server, as its hardware info reports it; value() is the product
     * type stored for the server engine (0 legacy location server, 1 high-end, 2 low-end, 3 demo
     * mobility services engine).
     */
    public enum ServerType {
        INVALID_SERVER_TYPE(-1),
        LEGACY_LOCATION_SERVER(0),
        HIGH_END_MSE(1),
        LOW_END_MSE(2),
        DEMO_MSE(3);

        private final int value;

        ServerType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private AesServerParams() {
    }

    public static AesServerParams getInstance() {
        return instance;
    }

    /** The directory that holds every log directory. */
    public String getTopLogDir() {
        String dir = System.getProperty("aes.log.dir");
        if (dir == null) {
            dir = System.getProperty("user.dir") + File.separator + "logs";
        }
        return dir;
    }

    /** The directory of the server's own log files. */
    public String getServerLogDir() {
        return getTopLogDir();
    }
}
