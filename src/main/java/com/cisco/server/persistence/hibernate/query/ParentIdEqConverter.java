package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.BinaryRootExpression;
import com.cisco.common.persistence.query.Expression;

import java.util.Map;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

/**
 * Restricts to the children of one parent: the entity's parentId equals the expression's value.
 */
public class ParentIdEqConverter extends CriteriaRootExprConverter {

    private static final String PARENT_ID = "parentId";

    public Criterion getRestriction(Expression expr, Class entityClass, Map pathAliases) {
        return Restrictions.eq(PARENT_ID, ((BinaryRootExpression) expr).getValue());
    }
}
