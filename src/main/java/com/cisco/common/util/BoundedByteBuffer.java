package com.cisco.common.util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The in-memory part of the PDU file buffer: received PDUs held as serialized records, at most
 * capacity bytes in all. A producer putting a PDU waits while there is no room. The consumer takes
 * PDUs one by one (getPDU); the drain thread takes a whole batch of records (getContents) to write
 * to a file and gives its room back with releaseContents once written. While PDUs wait on disk the
 * consumer is flagged exclusive: it is then woken even with nothing in memory, to read the files.
 */
public class BoundedByteBuffer {
    private final int capacity;
    private final LinkedList<ByteBuffer> records = new LinkedList<ByteBuffer>();
    /** Bytes of the records in memory, those handed to the drain thread included. */
    private long usedBytes;
    /** Bytes of the records waiting in the queue. */
    private long queuedBytes;
    /** Bytes of the batch handed out by getContents, until releaseContents. */
    private long drainingBytes;
    private boolean exclusiveConsumer;
    /** Producers waiting in putPDU for room. */
    private int waitingProducers;

    public BoundedByteBuffer(int capacity) {
        this.capacity = capacity;
    }

    /** Bytes in use. */
    public synchronized long size() {
        return usedBytes;
    }

    /** Adds a PDU, waiting for room when the buffer is full. */
    public synchronized void putPDU(ReceivedRawPDUInfo raw) {
        ByteBuffer record = raw.serialize();
        int n = record.remaining();
        // a record larger than the whole buffer is taken once the buffer is empty
        while (usedBytes > 0 && usedBytes + n > capacity) {
            waitingProducers++;
            if (waitingProducers == 1) {
                notifyAll();
            }
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } finally {
                waitingProducers--;
            }
        }
        records.addLast(record);
        usedBytes += n;
        queuedBytes += n;
        notifyAll();
    }

    /**
     * Takes the oldest PDU.
     *
     * @param noWait return null at once when there is none, instead of waiting for one
     */
    public synchronized ReceivedRawPDUInfo getPDU(boolean noWait) {
        while (records.isEmpty()) {
            if (noWait) {
                return null;
            }
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        ByteBuffer record = records.removeFirst();
        int n = record.remaining();
        usedBytes -= n;
        queuedBytes -= n;
        ReceivedRawPDUInfo raw = new ReceivedRawPDUInfo();
        raw.deserialize(record, ReceivedRawPDUInfo.createTempBytes());
        notifyAll();
        return raw;
    }

    /**
     * Takes every queued record for writing to a file, once they are at least minSize bytes (or
     * fill the buffer). Their room stays in use until releaseContents.
     *
     * @param noWait return what is queued at once, instead of waiting for minSize bytes
     */
    public synchronized ByteBuffer[] getContents(int minSize, boolean noWait) {
        long enough = Math.min(minSize, capacity);
        while (!noWait && ((queuedBytes < enough && (waitingProducers == 0 || queuedBytes == 0))
                || drainingBytes > 0)) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        List<ByteBuffer> batch = new ArrayList<ByteBuffer>(records);
        records.clear();
        drainingBytes += queuedBytes;
        queuedBytes = 0;
        notifyAll();
        return batch.toArray(new ByteBuffer[batch.size()]);
    }

    /** Gives back the room of the batch taken by getContents. */
    public synchronized void releaseContents() {
        usedBytes -= drainingBytes;
        drainingBytes = 0;
        notifyAll();
    }

    /** PDUs are waiting on disk: the consumer must be woken to read them. */
    public synchronized void setExclusiveConsumer() {
        exclusiveConsumer = true;
        notifyAll();
    }

    public synchronized void unsetExclusiveConsumer() {
        exclusiveConsumer = false;
    }

    /** Waits until a PDU is in memory or PDUs wait on disk. */
    public synchronized void waitForDataAvailable() {
        while (records.isEmpty() && !exclusiveConsumer) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
