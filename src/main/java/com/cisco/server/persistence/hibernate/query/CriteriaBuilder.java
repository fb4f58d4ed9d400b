/*
 * Turns one QueryCriteria into a new Hibernate Criteria for the given session. Association paths
 * named by the expression are joined under generated aliases, and the alias map is passed to
 * CriteriaExpressionHelper for the restrictions. After that the partition mask filter, the
 * projection, the ordering and the first/max result window are applied, in that order.
 */
package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.ColumnQueryResult;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.ListQueryResult;
import com.cisco.common.persistence.query.OrderBy;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.QueryResultType;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * Builds a Hibernate {@link Criteria} from a {@link QueryCriteria}: the queried class, the
 * restrictions of its expression (association paths joined under aliases), the partition mask,
 * the result columns (projections), the ordering and the result window.
 */
public class CriteriaBuilder {

    private static final String ALIAS_PREFIX = "p";

    /**
     * Column names of the four mask words, in the same word order 0 to 3 that
     * PartitionMask.getMask uses.
     */
    private static final String[] PARTITION_MASK_COLUMNS = {
        "partitionMask", "partitionMask1", "partitionMask2", "partitionMask3" };

    private QueryCriteria _criteria;

    public CriteriaBuilder(QueryCriteria criteria) {
        _criteria = criteria;
    }

    public Criteria buildHibernateCriteria(Session session) {
        Class queryClass = _criteria.getQueryClass();
        Criteria crit = session.createCriteria(queryClass);

        // join every association path the expression names, parents before children
        Map pathAliases = new HashMap();
        Expression expr = _criteria.getExpression();
        CriteriaExpressionHelper helper = CriteriaExpressionHelper.getInstance();
        if (expr != null && helper.hasPaths(expr)) {
            // A TreeSet sorts the paths, so a parent such as "ap" precedes its child "ap.radio"
            // and is joined first. A path found more than once is joined only once.
            Set paths = new TreeSet();
            helper.findPaths(expr, paths);
            int n = 0;
            for (Iterator i = paths.iterator(); i.hasNext();) {
                String path = (String) i.next();
                String alias = ALIAS_PREFIX + (n++);
                // A path whose parent was already joined is rewritten onto the parent's alias. For
                // paths {"ap", "ap.radio"}, "ap" is joined as p0, then "ap.radio" is joined as
                // "p0.radio" under p1. A top-level path, or one whose parent was not joined, is
                // joined as written.
                int dot = path.lastIndexOf('.');
                String parentPath = dot > 0 ? path.substring(0, dot) : null;
                String joined = (parentPath != null && pathAliases.containsKey(parentPath))
                        ? pathAliases.get(parentPath) + path.substring(dot) : path;
                crit.createAlias(joined, alias);
                // The alias is keyed by the full path so that deeper paths and the restrictions
                // can look it up.
                pathAliases.put(path, alias);
            }
        }
        // This runs even when expr is null or has no paths, in which case the alias map is empty.
        helper.addRestrictions(crit, expr, queryClass, pathAliases);

        addPartitionMask(crit, queryClass, _criteria.getPartitionMask());

        QueryResultType resultType = _criteria.getResultType();
        if (resultType != null) {
            crit.setProjection(toProjection(resultType));
        }

        List orderBy = _criteria.getOrderBy();
        if (orderBy != null) {
            for (Iterator i = orderBy.iterator(); i.hasNext();) {
                OrderBy ob = (OrderBy) i.next();
                // Orders are added in list order, so the first OrderBy is the primary sort key.
                crit.addOrder(ob.isAscending() ? Order.asc(ob.getField()) : Order.desc(ob.getField()));
            }
        }
        // NO_INDEX leaves that side of the result window open; any other value is passed through
        // as the offset or the limit.
        if (_criteria.getFirstResult() != QueryCriteria.NO_INDEX) {
            crit.setFirstResult(_criteria.getFirstResult());
        }
        if (_criteria.getMaxResults() != QueryCriteria.NO_INDEX) {
            crit.setMaxResults(_criteria.getMaxResults());
        }
        return crit;
    }

    /**
     * Restricts to objects whose partition mask shares a bit with the given mask. Classes without
     * a partition mask are not restricted.
     */
    private void addPartitionMask(Criteria crit, Class queryClass, PartitionMask mask) {
        // A null mask adds no filter. Metadata is looked up by simple class name, and only a class
        // whose metadata exists and reports no partition mask is skipped, so a class without
        // metadata is still filtered.
        if (mask == null) {
            return;
        }
        ClassMetadata cm = MetadataRepository.getClassMetadata(queryClass.getSimpleName());
        if (cm != null && !cm.hasPartitionMask) {
            return;
        }
        // Builds "((alias.partitionMask & ?) <> 0 or ...)" over the four words, each bound as a
        // LONG to the matching word of the mask, so a row matches when it shares at least one set
        // bit. For example, a mask with only bit 70 set binds 0, 64, 0, 0, and only rows with bit
        // 6 of partitionMask1 set match.
        StringBuffer sql = new StringBuffer("(");
        Object[] values = new Object[PARTITION_MASK_COLUMNS.length];
        Type[] types = new Type[PARTITION_MASK_COLUMNS.length];
        for (int i = 0; i < PARTITION_MASK_COLUMNS.length; i++) {
            if (i > 0) {
                sql.append(" or ");
            }
            sql.append("({alias}.").append(PARTITION_MASK_COLUMNS[i]).append(" & ?) <> 0");
            values[i] = Long.valueOf(mask.getMask(i));
            types[i] = StandardBasicTypes.LONG;
        }
        sql.append(')');
        crit.add(Restrictions.sqlRestriction(sql.toString(), values, types));
    }

    private Projection toProjection(QueryResultType resultType) {
        // A list result becomes a ProjectionList with one projection per column in column order,
        // so each result row holds its values in that order.
        if (resultType instanceof ListQueryResult) {
            ColumnQueryResult[] columns = ((ListQueryResult) resultType).getColumns();
            ProjectionList list = Projections.projectionList();
            for (int i = 0; i < columns.length; i++) {
                list.add(toProjection(columns[i]));
            }
            return list;
        }
        ColumnQueryResult column = (ColumnQueryResult) resultType;
        // Checks run in order: row count first, then grouping, then the aggregate name. The name
        // is compared case-sensitively, so any other value, including "MAX" or null, falls through
        // to a plain property projection.
        if (column.isRowCount()) {
            return Projections.rowCount();
        }
        if (column.isGrouped()) {
            return Projections.groupProperty(column.getPropertyName());
        }
        String aggregate = column.getAggregate();
        if ("max".equals(aggregate)) {
            return Projections.max(column.getPropertyName());
        }
        if ("min".equals(aggregate)) {
            return Projections.min(column.getPropertyName());
        }
        if ("avg".equals(aggregate)) {
            return Projections.avg(column.getPropertyName());
        }
        if ("distinct".equals(aggregate)) {
            return Projections.distinct(Projections.property(column.getPropertyName()));
        }
        return Projections.property(column.getPropertyName());
    }
}
