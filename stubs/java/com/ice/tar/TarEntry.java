/*
 * Stand-in for an entry of a tar archive of the com.ice.tar library: a name and its header, made
 * from a file (size, time and mode read from it) or from a name alone.
 */
package com.ice.tar;

import java.io.File;

public class TarEntry {

    private final TarHeader header = new TarHeader();

    public TarEntry(String name) {
        header.name = name;
        header.modTime = System.currentTimeMillis();
        if (name.endsWith("/")) {
            header.linkFlag = TarHeader.LF_DIR;
            header.mode = 040755;
        }
    }

    public TarEntry(File file) {
        this(file.getPath().replace(File.separatorChar, '/') + (file.isDirectory() ? "/" : ""));
        header.modTime = file.lastModified();
        if (!file.isDirectory()) {
            header.size = file.length();
        }
    }

    public TarHeader getHeader() {
        return header;
    }

    public String getName() {
        return header.name;
    }

    public void setName(String name) {
        header.name = name;
    }

    public boolean isDirectory() {
        return header.linkFlag == TarHeader.LF_DIR || header.name.endsWith("/");
    }
}
