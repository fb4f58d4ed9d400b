/*
 * Stand-in for the ranab FTP server library's VirtualDirectory (ranab.server.ftp.usermanager):
 * a user's root directory and whether the user may write to it.
 */
package ranab.server.ftp.usermanager;

import java.io.File;

public class VirtualDirectory {

    private String rootDirectory;
    private boolean writePermission;

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(File root) {
        rootDirectory = root.getAbsolutePath();
    }

    public boolean getWritePermission() {
        return writePermission;
    }

    public void setWritePermission(boolean write) {
        writePermission = write;
    }
}
