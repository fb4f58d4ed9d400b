/*
 * Stand-in for the installer API's InstallerResources (com.zerog.ia.api.pub), a plain stand-in:
 * the disk space the installation needs and the space free at the install directory.
 */
package com.zerog.ia.api.pub;

import java.io.File;

public class InstallerResources {

    private final File installDir;
    private final long requiredDiskSpace;

    public InstallerResources(File installDir, long requiredDiskSpace) {
        this.installDir = installDir;
        this.requiredDiskSpace = requiredDiskSpace;
    }

    public long getAvailableDiskSpace() {
        return installDir.getUsableSpace();
    }

    public long getRequiredDiskSpace() {
        return requiredDiskSpace;
    }
}
