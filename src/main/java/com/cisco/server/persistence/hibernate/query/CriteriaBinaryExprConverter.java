package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.BinaryExpression;
import com.cisco.common.persistence.query.Expression;

/**
 * Converter for a property compared with one value.
 */
public abstract class CriteriaBinaryExprConverter extends CriteriaFieldExprConverter {

    protected Object getValue(Expression expr) {
        return ((BinaryExpression) expr).getValue();
    }
}
