package com.cisco.common.util;

import java.io.Serializable;

/**
 * The set of partitions (virtual domains) an object belongs to, one bit per partition id. The bits
 * are kept in WORDS words of 64 bits; word i holds partitions 64*i to 64*i+63 and is the value of
 * the i-th partition mask column (partitionMask, partitionMask1, ...). Partition 0 is the root.
 */
public class PartitionMask implements Serializable {
    private static final long serialVersionUID = -3302867440166432211L;

    /** Number of 64-bit words, i.e. of partition mask columns. */
    public static final int WORDS = 4;

    public static final int BITS_PER_WORD = 64;

    /** Every partition. */
    public static final PartitionMask ALL_ONES = new PartitionMask(-1L);

    /** No partition. */
    public static final PartitionMask ALL_ZEROS = new PartitionMask();

    private final long[] words = new long[WORDS];

    public PartitionMask() {
    }

    public PartitionMask(PartitionMask other) {
        assign(other);
    }

    private PartitionMask(long fill) {
        for (int i = 0; i < WORDS; i++) {
            words[i] = fill;
        }
    }

    /** Number of words (mask columns). */
    public int size() {
        return WORDS;
    }

    /** Word i of the mask. */
    public long getMask(int i) {
        return words[i];
    }

    public boolean getBit(int bit) {
        return (words[bit / BITS_PER_WORD] & (1L << (bit % BITS_PER_WORD))) != 0;
    }

    public void setBit(int bit, boolean value) {
        long b = 1L << (bit % BITS_PER_WORD);
        if (value) {
            words[bit / BITS_PER_WORD] |= b;
        } else {
            words[bit / BITS_PER_WORD] &= ~b;
        }
    }

    /** Adds the partitions of other to this mask. */
    public void orEq(PartitionMask other) {
        for (int i = 0; i < WORDS; i++) {
            words[i] |= other.words[i];
        }
    }

    /** A new mask with the partitions of both. */
    public PartitionMask or(PartitionMask other) {
        PartitionMask result = new PartitionMask(this);
        result.orEq(other);
        return result;
    }

    /** A new mask with the partitions in both. */
    public PartitionMask and(PartitionMask other) {
        PartitionMask result = new PartitionMask(this);
        for (int i = 0; i < WORDS; i++) {
            result.words[i] &= other.words[i];
        }
        return result;
    }

    public boolean containsPartition(int partitionId) {
        return getBit(partitionId);
    }

    /** Makes this mask a copy of other. */
    public void assign(PartitionMask other) {
        System.arraycopy(other.words, 0, words, 0, WORDS);
    }

    public boolean equals(Object o) {
        if (!(o instanceof PartitionMask)) {
            return false;
        }
        PartitionMask other = (PartitionMask) o;
        for (int i = 0; i < WORDS; i++) {
            if (words[i] != other.words[i]) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        long h = 0;
        for (int i = 0; i < WORDS; i++) {
            h = 31 * h + words[i];
        }
        return (int) (h ^ (h >>> 32));
    }

    /** The words in hex, highest first, e.g. "0:0:0:1" for the root partition. */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = WORDS - 1; i >= 0; i--) {
            sb.append(Long.toHexString(words[i]));
            if (i > 0) {
                sb.append(':');
            }
        }
        return sb.toString();
    }
}
