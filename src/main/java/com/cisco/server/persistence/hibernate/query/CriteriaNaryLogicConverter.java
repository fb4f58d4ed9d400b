/*
 * Treats the expression as an ExpressionList and walks its elements in order: hasPaths stops at
 * the first element with an association path, findPaths gathers every element's paths into one
 * set, and getRestriction adds each element's criterion to the Junction the subclass supplies.
 */
package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.ExpressionList;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Junction;

/**
 * Converter for logic over a list of expressions, joined by the junction the subclass supplies.
 */
public abstract class CriteriaNaryLogicConverter extends CriteriaLogicExprConverter {

    /**
     * Called once per getRestriction, so it must return a new, empty Junction each time; a shared
     * one would keep criteria from earlier calls.
     */
    public abstract Junction getJunction();

    public boolean hasPaths(Expression expr) {
        for (Iterator i = ((ExpressionList) expr).iterator(); i.hasNext();) {
            if (targetHasPaths((Expression) i.next())) {
                return true;
            }
        }
        return false;
    }

    public void findPaths(Expression expr, Set pathsSet) {
        for (Iterator i = ((ExpressionList) expr).iterator(); i.hasNext();) {
            findTargetPaths((Expression) i.next(), pathsSet);
        }
    }

    public Criterion getRestriction(Expression expr, Class entityClass, Map pathAliases) {
        Junction junction = getJunction();
        for (Iterator i = ((ExpressionList) expr).iterator(); i.hasNext();) {
            junction.add(getTargetRestriction((Expression) i.next(), entityClass, pathAliases));
        }
        // For an empty list the junction comes back with no criteria in it.
        return junction;
    }
}
