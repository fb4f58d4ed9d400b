/*
 * Gives logic converters helpers that hand each target expression back to the
 * CriteriaExpressionHelper singleton, so a nested expression of any kind reaches the converter
 * paired with its class; the same pathAliases map is passed down unchanged.
 */
package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.Expression;

import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;

/**
 * Converter for logic over other expressions; the targets are converted through the
 * CriteriaExpressionHelper.
 */
public abstract class CriteriaLogicExprConverter extends CriteriaExpressionConverter {

    protected boolean targetHasPaths(Expression target) {
        return CriteriaExpressionHelper.getInstance().hasPaths(target);
    }

    protected void findTargetPaths(Expression target, Set pathsSet) {
        CriteriaExpressionHelper.getInstance().findPaths(target, pathsSet);
    }

    /**
     * Asks the helper for the target's converter and calls getRestriction on it, so the caller
     * gets a Criterion it can combine instead of one added to a Criteria.
     */
    protected Criterion getTargetRestriction(Expression target, Class entityClass, Map pathAliases) {
        return CriteriaExpressionHelper.getInstance().getConverter(target)
                .getRestriction(target, entityClass, pathAliases);
    }

    /**
     * Goes through the helper's addRestrictions, so the target's own converter decides how its
     * restriction joins the Criteria.
     */
    protected void addTargetRestrictions(Criteria crit, Expression target, Class entityClass, Map pathAliases) {
        CriteriaExpressionHelper.getInstance().addRestrictions(crit, target, entityClass, pathAliases);
    }
}
