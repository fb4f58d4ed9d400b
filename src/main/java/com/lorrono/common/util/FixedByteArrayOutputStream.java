package com.lorrono.common.util;

import java.io.ByteArrayOutputStream;

/**
 * A byte array stream that keeps at most its limit of bytes: what is written past the limit is
 * dropped, so a large message logged through it costs no more than the limit.
 */
public class FixedByteArrayOutputStream extends ByteArrayOutputStream {
    private final int limit;

    public FixedByteArrayOutputStream(int limit) {
        super(Math.max(0, Math.min(limit, 1024)));
        this.limit = limit;
    }

    public synchronized void write(int b) {
        if (count < limit) {
            super.write(b);
        }
    }

    public synchronized void write(byte[] b, int off, int len) {
        int room = limit - count;
        if (room > 0) {
            super.write(b, off, Math.min(len, room));
        }
    }
}
