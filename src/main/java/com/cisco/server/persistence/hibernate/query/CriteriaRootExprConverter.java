package com.cisco.server.persistence.hibernate.query;

/**
 * Converter for an expression on the queried entity itself (its id, its parent), which names no
 * property path.
 */
public abstract class CriteriaRootExprConverter extends CriteriaExpressionConverter {
}
