package com.cisco.server.persistence.hibernate.query;

import org.hibernate.criterion.LikeExpression;

/**
 * A SQL LIKE on a property with an optional escape character and optional case folding. An escape
 * character of null or '\0' means none.
 */
public class EnhancedLikeExpression extends LikeExpression {

    private static final long serialVersionUID = 1L;

    public EnhancedLikeExpression(String propertyName, String value, Character escapeChar, boolean ignoreCase) {
        super(propertyName, value,
                (escapeChar == null || escapeChar.charValue() == '\0') ? null : escapeChar,
                ignoreCase);
    }
}
