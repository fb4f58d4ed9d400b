/*
 * Stand-in for the globalros TFTP server library's FileSystem (com.globalros.tftp): the directory
 * the TFTP server serves files from and stores uploads in.
 */
package com.globalros.tftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileSystem {

    private final File root;

    public FileSystem(String root) {
        this.root = new File(root).getAbsoluteFile();
    }

    /**
     * The file of a request, which must lie under the root.
     */
    private File getFile(String fileName) throws IOException {
        File file = new File(root, fileName).getCanonicalFile();
        if (!file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
            throw new SecurityException("Access outside the TFTP root: " + fileName);
        }
        return file;
    }

    public InputStream getInputStream(String fileName) throws IOException {
        File file = getFile(fileName);
        if (!file.isFile()) {
            throw new FileNotFoundException(fileName);
        }
        return new FileInputStream(file);
    }

    public OutputStream getOutputStream(String fileName) throws IOException {
        File file = getFile(fileName);
        file.getParentFile().mkdirs();
        return new FileOutputStream(file);
    }
}
