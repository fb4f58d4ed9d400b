/*
 * Path handling for a logic expression over two operands. Both targets are checked for association
 * paths, and findPaths adds the paths of both into one shared set, target 1 first.
 */
package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.BinaryLogic;
import com.cisco.common.persistence.query.Expression;

import java.util.Set;

/**
 * Converter for logic over two expressions.
 */
public abstract class CriteriaBinaryLogicConverter extends CriteriaLogicExprConverter {

    /**
     * Short-circuits, so target 2 is checked only when target 1 has no paths.
     */
    public boolean hasPaths(Expression expr) {
        return targetHasPaths(((BinaryLogic) expr).getTarget1()) || targetHasPaths(((BinaryLogic) expr).getTarget2());
    }

    public void findPaths(Expression expr, Set pathsSet) {
        findTargetPaths(((BinaryLogic) expr).getTarget1(), pathsSet);
        findTargetPaths(((BinaryLogic) expr).getTarget2(), pathsSet);
    }
}
