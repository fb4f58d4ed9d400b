package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.Expression;

import java.util.Set;

/**
 * Converter for an expression on a whole object, such as a map of property values (AllEq). Its
 * property name, when set, is the association path of that object itself.
 */
public abstract class CriteriaObjExprConverter extends CriteriaFieldExprConverter {

    public boolean hasPaths(Expression expr) {
        return expr.getPropertyName() != null;
    }

    public void findPaths(Expression expr, Set pathsSet) {
        if (expr.getPropertyName() != null) {
            pathsSet.add(expr.getPropertyName());
        }
    }
}
