package com.cisco.common.persistence.query;

import java.io.Serializable;

/**
 * The QueryResultType class is the base of the result types of a
 * QueryCriteria (built through Results): a single column, or a list of
 * columns, returned instead of whole objects.
 */
public abstract class QueryResultType implements Serializable
{
   private static final long serialVersionUID = 5870946373932052498L;
}
