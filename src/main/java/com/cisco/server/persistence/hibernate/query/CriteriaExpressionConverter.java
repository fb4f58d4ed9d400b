package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.Expression;

import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;

/**
 * Converts one kind of persistence query expression into a Hibernate criterion. Converters are
 * stateless; CriteriaExpressionHelper pairs each expression class with one of them.
 */
public abstract class CriteriaExpressionConverter {

    /**
     * Whether the expression names a property of an associated object ("a.b").
     */
    public boolean hasPaths(Expression expr) {
        return false;
    }

    /**
     * Adds the association paths the expression uses to pathsSet.
     */
    public void findPaths(Expression expr, Set pathsSet) {
    }

    /**
     * Builds the criterion for the expression; association paths are replaced by their aliases.
     */
    public abstract Criterion getRestriction(Expression expr, Class entityClass, Map pathAliases);

    /**
     * Adds the expression's restriction to the top level of the Criteria.
     */
    public void addRestrictions(Criteria crit, Expression expr, Class entityClass, Map pathAliases) {
        crit.add(getRestriction(expr, entityClass, pathAliases));
    }
}
