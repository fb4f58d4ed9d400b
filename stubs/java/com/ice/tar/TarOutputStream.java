/*
 * Stand-in for the tar writer of the com.ice.tar library, handing the tar format on to Apache
 * Commons Compress. With fragmenting on, an entry larger than a tar header's size field holds
 * (8 GiB - 1 bytes) is written as consecutive entries of the same name, each within that size,
 * which TarInputStream with fragmenting on reads back as one file.
 */
package com.ice.tar;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

public class TarOutputStream extends OutputStream {

    /** The largest size the 11 octal digits of a header's size field hold. */
    static final long MAX_FRAGMENT_SIZE = 077777777777L;

    private final TarArchiveOutputStream out;

    private boolean doFragment;

    private TarHeader current;

    /** Bytes of the current entry still to be written, and room left in its current fragment. */
    private long remaining;

    private long fragmentLeft;

    public TarOutputStream(OutputStream os) {
        out = new TarArchiveOutputStream(os);
        out.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
    }

    public void setDoFragment(boolean doFragment) {
        this.doFragment = doFragment;
    }

    public void putNextEntry(TarEntry entry) throws IOException {
        current = entry.getHeader();
        remaining = entry.isDirectory() ? 0 : current.size;
        putFragment();
    }

    private void putFragment() throws IOException {
        long size = doFragment ? Math.min(remaining, MAX_FRAGMENT_SIZE) : remaining;
        TarArchiveEntry archiveEntry = new TarArchiveEntry(current.name, current.linkFlag);
        archiveEntry.setModTime(current.modTime);
        archiveEntry.setMode(current.mode);
        archiveEntry.setSize(size);
        out.putArchiveEntry(archiveEntry);
        fragmentLeft = size;
    }

    public void closeEntry() throws IOException {
        out.closeArchiveEntry();
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] { (byte) b }, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            if (fragmentLeft == 0 && remaining > 0) {
                out.closeArchiveEntry();
                putFragment();
            }
            int n = (int) Math.min(len, Math.max(fragmentLeft, 1));
            out.write(b, off, n);
            fragmentLeft -= n;
            remaining -= n;
            off += n;
            len -= n;
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
