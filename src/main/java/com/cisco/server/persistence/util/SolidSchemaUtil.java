package com.cisco.server.persistence.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The names and sequence access of the server's database (catalog WCSDB, schema MODB), used when
 * the data is exported.
 */
public class SolidSchemaUtil {

    private static final String CATALOG = "WCSDB";

    private static final String SCHEMA = "MODB";

    private static final SolidSchemaUtil instance = new SolidSchemaUtil();

    public static SolidSchemaUtil getInstance() {
        return instance;
    }

    private SolidSchemaUtil() {
    }

    public String getCatalog() {
        return CATALOG;
    }

    public String getSchema() {
        return SCHEMA;
    }

    /**
     * Takes the next value of the sequence (the ids Hibernate hands out come from it).
     */
    public long getSequenceNextval(Connection conn, String sequenceName) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("select nextval(?)");
        try {
            ps.setString(1, sequenceName);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getLong(1);
        } finally {
            ps.close();
        }
    }
}
