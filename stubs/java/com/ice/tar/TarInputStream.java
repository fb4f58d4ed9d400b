/*
 * Stand-in for the tar reader of the com.ice.tar library, handing the tar format on to Apache
 * Commons Compress. With fragmenting on, consecutive entries of the same name (the fragments
 * TarOutputStream writes) are one file. A rolled entry is one whose size field wrapped around
 * when it was written: for an entry whose name matches a key (a regular expression) of the rolled
 * entries, its size is the header's size plus the value times the field's range (8 GiB).
 */
package com.ice.tar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class TarInputStream extends InputStream {

    private static final long SIZE_FIELD_RANGE = TarOutputStream.MAX_FRAGMENT_SIZE + 1;

    private final TarArchiveInputStream in;

    private Map rolledEntries;

    private boolean doFragment;

    private TarArchiveEntry current;

    /** An entry read ahead while looking for further fragments of the current one. */
    private TarArchiveEntry next;

    public TarInputStream(InputStream is) {
        in = new TarArchiveInputStream(is);
    }

    public void setRolledEntries(Map rolledEntries) {
        this.rolledEntries = rolledEntries;
    }

    public void setDoFragment(boolean doFragment) {
        this.doFragment = doFragment;
    }

    public TarEntry getNextEntry() throws IOException {
        TarArchiveEntry e = (next != null) ? next : readEntry();
        next = null;
        // fragments of the current entry left unread are skipped
        while (doFragment && e != null && current != null && e.getName().equals(current.getName())) {
            e = readEntry();
        }
        current = e;
        if (e == null) {
            return null;
        }
        TarEntry entry = new TarEntry(e.getName());
        TarHeader header = entry.getHeader();
        header.size = e.getSize();
        header.modTime = e.getModTime().getTime();
        header.mode = e.getMode();
        header.linkFlag = e.isDirectory() ? TarHeader.LF_DIR : TarHeader.LF_NORMAL;
        return entry;
    }

    private TarArchiveEntry readEntry() throws IOException {
        TarArchiveEntry e = in.getNextEntry();
        if (e != null && rolledEntries != null) {
            for (Iterator it = rolledEntries.entrySet().iterator(); it.hasNext();) {
                Map.Entry rolled = (Map.Entry) it.next();
                if (e.getName().matches((String) rolled.getKey())) {
                    e.setSize(e.getSize() + ((Number) rolled.getValue()).longValue() * SIZE_FIELD_RANGE);
                    break;
                }
            }
        }
        return e;
    }

    /** Copies the current entry's contents, all its fragments with fragmenting on, to out. */
    public void copyEntryContents(OutputStream out) throws IOException {
        String name = current.getName();
        while (true) {
            in.transferTo(out);
            if (!doFragment) {
                return;
            }
            next = readEntry();
            if (next == null || !next.getName().equals(name)) {
                return;
            }
            next = null;
        }
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
