/*
 * Hibernate user type that maps a PartitionMask onto four BIGINT columns, bound in word order 0 to
 * 3. nullSafeGet rebuilds the mask bit by bit from the four words, and nullSafeSet writes each
 * word taken from getMask. Because the mask is mutable, deepCopy backs the copy, cache and merge
 * hooks.
 */
package com.cisco.server.persistence.hibernate;

import com.cisco.common.util.PartitionMask;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.usertype.UserType;

/**
 * Stores a managed object's {@link PartitionMask} in four BIGINT columns (PARTITIONMASK,
 * PARTITIONMASK1, PARTITIONMASK2, PARTITIONMASK3), one per 64 partitions, the words named
 * partitionMask0..3 in the named queries.
 */
public class PartitionMaskType implements UserType {

    private static final int WORDS = 4;

    private static final int BITS_PER_WORD = 64;

    private static final int[] SQL_TYPES = { Types.BIGINT, Types.BIGINT, Types.BIGINT, Types.BIGINT };

    public int[] sqlTypes() {
        return SQL_TYPES;
    }

    public Class returnedClass() {
        return PartitionMask.class;
    }

    public boolean equals(Object x, Object y) {
        return x == y || (x != null && x.equals(y));
    }

    public int hashCode(Object x) {
        return x.hashCode();
    }

    public Object nullSafeGet(ResultSet rs, String[] names, Object owner) throws SQLException {
        PartitionMask mask = new PartitionMask();
        // Only a row whose four columns are all SQL NULL maps to a null mask. If any column has a
        // value, the NULL words read as 0, since getLong returns 0 for NULL.
        boolean allNull = true;
        for (int word = 0; word < WORDS; word++) {
            long bits = rs.getLong(names[word]);
            if (!rs.wasNull()) {
                allNull = false;
            }
            // Bit b of word w becomes mask bit w*64+b, so bit 3 of word 1 sets bit 67. The 1L
            // literal keeps the shift 64-bit; an int shift would wrap past bit 31.
            for (int bit = 0; bit < BITS_PER_WORD; bit++) {
                if ((bits & (1L << bit)) != 0) {
                    mask.setBit(word * BITS_PER_WORD + bit, true);
                }
            }
        }
        return allNull ? null : mask;
    }

    public void nullSafeSet(PreparedStatement st, Object value, int index) throws SQLException {
        for (int word = 0; word < WORDS; word++) {
            // A null mask writes NULL into all four parameters, index through index+3, which
            // nullSafeGet reads back as null.
            if (value == null) {
                st.setNull(index + word, Types.BIGINT);
            } else {
                st.setLong(index + word, ((PartitionMask) value).getMask(word));
            }
        }
    }

    public Object deepCopy(Object value) {
        return value == null ? null : new PartitionMask((PartitionMask) value);
    }

    public boolean isMutable() {
        return true;
    }

    public Serializable disassemble(Object value) {
        return (Serializable) deepCopy(value);
    }

    public Object assemble(Serializable cached, Object owner) {
        return deepCopy(cached);
    }

    /**
     * Returns a fresh copy instead of reusing target, so the merged entity never shares its mask
     * object with the original.
     */
    public Object replace(Object original, Object target, Object owner) {
        return deepCopy(original);
    }
}
