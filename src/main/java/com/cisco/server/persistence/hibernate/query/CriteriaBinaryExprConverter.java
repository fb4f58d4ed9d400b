package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.BinaryExpression;
import com.cisco.common.persistence.query.Expression;
import com.cisco.server.managedobjects.common.ManagedObject;

/**
 * Converter for a property compared with one value.
 */
public abstract class CriteriaBinaryExprConverter extends CriteriaFieldExprConverter {

    protected Object getValue(Expression expr) {
        Object value = ((BinaryExpression) expr).getValue();
        if (value instanceof ManagedObject && isParent(expr.getPropertyName())) {
            // compared with the stored parent id
            return Long.valueOf(((ManagedObject) value).getObjectId());
        }
        return value;
    }
}
