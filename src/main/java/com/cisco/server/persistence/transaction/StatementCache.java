package com.cisco.server.persistence.transaction;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns SQL with named parameters (":name") into JDBC statements. The parsed form of each SQL text
 * (positional SQL plus the parameter name of each "?") is cached, so a statement text is parsed
 * once. A Collection value is expanded to one "?" per element, for IN lists. Quoted literals are
 * left untouched.
 */
public class StatementCache {

    private static final StatementCache instance = new StatementCache();

    // SQL text -> parsed statement
    private final Map<String, ParsedStatement> cache = new HashMap<String, ParsedStatement>();

    public static StatementCache getInstance() {
        return instance;
    }

    private StatementCache() {
    }

    /**
     * The parsed form of one SQL text: the SQL pieces between parameters and the parameter names.
     */
    private static class ParsedStatement {
        private final List<String> pieces = new ArrayList<String>();
        private final List<String> names = new ArrayList<String>();
    }

    private synchronized ParsedStatement parse(String sql) {
        ParsedStatement ps = cache.get(sql);
        if (ps != null) {
            return ps;
        }
        ps = new ParsedStatement();
        StringBuilder piece = new StringBuilder();
        int len = sql.length();
        char quote = 0;
        for (int i = 0; i < len; i++) {
            char c = sql.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
                piece.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                piece.append(c);
            } else if (c == ':' && i + 1 < len && Character.isJavaIdentifierStart(sql.charAt(i + 1))
                    && (i == 0 || sql.charAt(i - 1) != ':')) {
                int j = i + 1;
                while (j < len && Character.isJavaIdentifierPart(sql.charAt(j))) {
                    j++;
                }
                ps.pieces.add(piece.toString());
                ps.names.add(sql.substring(i + 1, j));
                piece.setLength(0);
                i = j - 1;
            } else {
                piece.append(c);
            }
        }
        ps.pieces.add(piece.toString());
        cache.put(sql, ps);
        return ps;
    }

    /**
     * Builds the positional SQL for the given values and fills bindValues in "?" order.
     */
    private String toPositional(ParsedStatement ps, Map parameters, List<Object> bindValues) throws SQLException {
        StringBuilder sb = new StringBuilder(ps.pieces.get(0));
        for (int i = 0; i < ps.names.size(); i++) {
            String name = ps.names.get(i);
            if (parameters == null || !parameters.containsKey(name)) {
                throw new SQLException("No value for parameter " + name);
            }
            Object value = parameters.get(name);
            if (value instanceof Collection) {
                Collection values = (Collection) value;
                int n = 0;
                for (Iterator it = values.iterator(); it.hasNext(); n++) {
                    sb.append(n == 0 ? "?" : ", ?");
                    bindValues.add(it.next());
                }
                if (n == 0) {
                    sb.append("null");
                }
            } else {
                sb.append('?');
                bindValues.add(value);
            }
            sb.append(ps.pieces.get(i + 1));
        }
        return sb.toString();
    }

    private void bind(PreparedStatement statement, List<Object> bindValues) throws SQLException {
        for (int i = 0; i < bindValues.size(); i++) {
            Object value = bindValues.get(i);
            if (value instanceof java.util.Date && !(value instanceof java.sql.Timestamp)) {
                value = new java.sql.Timestamp(((java.util.Date) value).getTime());
            }
            statement.setObject(i + 1, value);
        }
    }

    /**
     * Prepares the SQL with its named parameters bound and the given timeout (seconds).
     */
    public PreparedStatement prepareStatement(Connection conn, int timeout, String sql, Map parameters)
            throws SQLException {
        List<Object> bindValues = new ArrayList<Object>();
        String positional = toPositional(parse(sql), parameters, bindValues);
        PreparedStatement statement = conn.prepareStatement(positional);
        statement.setQueryTimeout(timeout);
        bind(statement, bindValues);
        return statement;
    }

    /**
     * Prepares a procedure call. Parameters named in outParameters (name to java.sql.Types code)
     * are registered as out parameters; the others are bound from parameters.
     */
    public CallableStatement prepareCallableStatement(Connection conn, int timeout, String sql, Map parameters,
            Map outParameters) throws SQLException {
        ParsedStatement ps = parse(sql);
        StringBuilder sb = new StringBuilder(ps.pieces.get(0));
        for (int i = 0; i < ps.names.size(); i++) {
            sb.append('?').append(ps.pieces.get(i + 1));
        }
        CallableStatement statement = conn.prepareCall(sb.toString());
        statement.setQueryTimeout(timeout);
        for (int i = 0; i < ps.names.size(); i++) {
            String name = ps.names.get(i);
            if (outParameters != null && outParameters.containsKey(name)) {
                statement.registerOutParameter(i + 1, ((Number) outParameters.get(name)).intValue());
            } else {
                if (parameters == null || !parameters.containsKey(name)) {
                    throw new SQLException("No value for parameter " + name);
                }
                statement.setObject(i + 1, parameters.get(name));
            }
        }
        return statement;
    }

    /**
     * Puts the value of each out parameter of the call into outResults under its name.
     */
    public void extractOutParameters(CallableStatement statement, String sql, Map outParameters, Map outResults)
            throws SQLException {
        ParsedStatement ps = parse(sql);
        for (int i = 0; i < ps.names.size(); i++) {
            String name = ps.names.get(i);
            if (outParameters.containsKey(name) && outResults != null) {
                outResults.put(name, statement.getObject(i + 1));
            }
        }
    }
}
