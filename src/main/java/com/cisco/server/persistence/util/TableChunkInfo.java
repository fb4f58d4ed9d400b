package com.cisco.server.persistence.util;

/**
 * Id range and row count of a table, split into chunks of about rowsPerChunk rows, so that large
 * updates and deletes can run over id ranges "id >= chunkStart and id < chunkEnd" instead of over
 * the whole table at once.
 */
public class TableChunkInfo {

    private long minId;

    private long maxId;

    private int rowCount;

    private int rowsPerChunk;

    public TableChunkInfo(long minId, long maxId, int rowCount, int rowsPerChunk) {
        this.minId = minId;
        this.maxId = maxId;
        this.rowCount = rowCount;
        this.rowsPerChunk = rowsPerChunk > 0 ? rowsPerChunk : 1;
    }

    public long getMinId() {
        return minId;
    }

    public long getMaxId() {
        return maxId;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Number of chunks the table splits into; at least 1.
     */
    public int getChunkCount() {
        return Math.max(1, (rowCount + rowsPerChunk - 1) / rowsPerChunk);
    }

    /**
     * Ids per chunk: the id range spread evenly over the chunks, at least 1.
     */
    private long getIdsPerChunk() {
        long idRange = maxId - minId + 1;
        return Math.max(1L, (idRange + getChunkCount() - 1) / getChunkCount());
    }

    /**
     * Exclusive end of the chunk that starts at chunkStart; always above chunkStart, and above
     * maxId for the last chunk.
     */
    public long getEndChunkId(long chunkStart) {
        return Math.min(chunkStart + getIdsPerChunk(), maxId + 1);
    }

    /**
     * Chunks are used only when the table holds more rows than one chunk.
     */
    public boolean useChunkAlgorithm() {
        return rowCount > rowsPerChunk;
    }
}
