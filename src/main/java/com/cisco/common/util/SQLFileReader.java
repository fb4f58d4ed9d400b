package com.cisco.common.util;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads an SQL script one statement at a time. Statements end with ';' (outside quotes); lines
 * starting with "--" are comments and left out. Variables written ${name} are replaced by the
 * value the variable mapper gives; a variable without a value stays as written.
 */
public class SQLFileReader {

    /** Supplies the values of the variables in the script. */
    public interface VariableMapper {
        /** The variable's value, or null when it has none. */
        String getVariableValue(String varName);
    }

    private final BufferedReader reader;
    private final VariableMapper varMapper;
    private String pending;

    public SQLFileReader(BufferedReader reader, VariableMapper varMapper) {
        this.reader = reader;
        this.varMapper = varMapper;
    }

    /**
     * The next statement without its ';', trimmed, or null at the end of the script.
     */
    public String readSQL() throws IOException {
        StringBuffer stmt = new StringBuffer();
        boolean inQuote = false;
        String line;
        while ((line = nextLine()) != null) {
            if (!inQuote && stmt.toString().trim().length() == 0 && line.trim().startsWith("--")) {
                continue;
            }
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (c == '\'') {
                    inQuote = !inQuote;
                } else if (c == ';' && !inQuote) {
                    String sql = stmt.toString().trim();
                    if (sql.length() > 0) {
                        pending = line.substring(i + 1);
                        return substitute(sql);
                    }
                    continue;
                }
                stmt.append(c);
            }
            stmt.append('\n');
        }
        String sql = stmt.toString().trim();
        return (sql.length() == 0) ? null : substitute(sql);
    }

    // the rest of a line after a statement's ';' comes first
    private String nextLine() throws IOException {
        if (pending != null) {
            String line = pending;
            pending = null;
            if (line.trim().length() > 0) {
                return line;
            }
        }
        return reader.readLine();
    }

    private String substitute(String sql) {
        if (varMapper == null) {
            return sql;
        }
        StringBuffer out = new StringBuffer();
        int from = 0;
        int start;
        while ((start = sql.indexOf("${", from)) >= 0) {
            int end = sql.indexOf('}', start + 2);
            if (end < 0) {
                break;
            }
            String value = varMapper.getVariableValue(sql.substring(start + 2, end));
            out.append(sql, from, start);
            out.append(value != null ? value : sql.substring(start, end + 1));
            from = end + 1;
        }
        out.append(sql.substring(from));
        return out.toString();
    }

    public void close() throws IOException {
        reader.close();
    }
}
