/*
 * Translates a tree of persistence query expressions into Hibernate Criteria restrictions. Each
 * supported expression class is paired in _mapping with a stateless converter. getConverter finds
 * the converter by exact class match, and the public methods delegate to it. Leaf converters build
 * one Restrictions criterion on the aliased property path. Logic converters recurse into their
 * targets, so Not(And(Eq, Gt)) becomes not(and(eq, gt)). findPaths collects the association paths
 * an expression uses, and each converter consults the pathAliases map when it builds a property
 * path.
 */
package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.BinaryLogic;
import com.cisco.common.persistence.query.BinaryObjectExpression;
import com.cisco.common.persistence.query.BinaryRootExpression;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.LikeExpression;
import com.cisco.common.persistence.query.NaryExpression;
import com.cisco.common.persistence.query.TernaryExpression;
import com.cisco.common.persistence.query.UnaryLogic;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;

public class CriteriaExpressionHelper {

    /**
     * Field-only converter: tests the aliased path for null and reads no value from the
     * expression.
     */
    private static final CriteriaExpressionConverter IS_NULL = new CriteriaFieldExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.isNull(getAliasedPath(expr, pathAliases));
        }
    };

    private static final CriteriaExpressionConverter NOT_NULL = new CriteriaFieldExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.isNotNull(getAliasedPath(expr, pathAliases));
        }
    };

    /**
     * Binary converter: the aliased path is compared with the expression's value; NE, GE, LE, LT
     * and GT below follow the same shape with their own Restrictions operator.
     */
    private static final CriteriaExpressionConverter EQ = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.eq(getAliasedPath(expr, pathAliases),
                    getValue(expr));
        }
    };

    private static final CriteriaExpressionConverter EQ_IGNORE_CASE = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            Object valueObj = getValue(expr);
            SimpleExpression simpleExpr = Restrictions.eq(
                    getAliasedPath(expr, pathAliases), valueObj);
            // Case folding applies only to String values; a numeric value yields a plain eq.
            if (valueObj instanceof String) {
                return simpleExpr.ignoreCase();
            }
            return simpleExpr;
        }
    };

    private static final CriteriaExpressionConverter OBJECT_IDS_EQ = new CriteriaRootExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            // Restricts by entity identifier through idEq, so no property path or alias is
            // involved.
            return Restrictions.idEq(((BinaryRootExpression) expr).getValue());
        }
    };

    private static final CriteriaExpressionConverter ALL_EQ = new CriteriaObjExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            // The value is a map from property name to expected value; allEq requires every entry
            // to match.
            Map props = (Map) ((BinaryObjectExpression) expr).getValue();
            String prefix = getAliasPrefix(expr, pathAliases);
            // When the expression's path has an alias, each key is prefixed: prefix "a" and key
            // "name" become "a.name". The rewrite goes into a new map, so the expression's own map
            // is left unchanged. A null prefix keeps the keys as given.
            if (prefix != null) {
                Map newProps = new HashMap();
                for (Iterator i = props.entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    String prop = prefix + "." + (String) entry.getKey();
                    newProps.put(prop, entry.getValue());
                }
                props = newProps;
            }
            return Restrictions.allEq(props);
        }
    };
    
    /**
     * Kept in its own class, ParentIdEqConverter, unlike the inline converters here.
     */
    private static final CriteriaExpressionConverter PARENT_ID_EQ = new ParentIdEqConverter();
    
    private static final CriteriaExpressionConverter NE = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.ne(getAliasedPath(expr, pathAliases),
                    getValue(expr));
        }
    };

    private static final CriteriaExpressionConverter GE = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.ge(getAliasedPath(expr, pathAliases),
                    getValue(expr));
        }
    };

    private static final CriteriaExpressionConverter LE = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.le(getAliasedPath(expr, pathAliases),
                    getValue(expr));
        }
    };

    private static final CriteriaExpressionConverter LT = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.lt(getAliasedPath(expr, pathAliases),
                    getValue(expr));
        }
    };

    private static final CriteriaExpressionConverter GT = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.gt(getAliasedPath(expr, pathAliases),
                    getValue(expr));
        }
    };

    private static final CriteriaExpressionConverter LIKE = new CriteriaBinaryExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            // The cast exposes the escape character and the ignore-case flag. The value must be
            // non-null, since toString is called on it.
            LikeExpression likeExpr = (LikeExpression) expr;

            return new EnhancedLikeExpression(getAliasedPath(expr, pathAliases),
                    getValue(likeExpr).toString(), likeExpr.getEscapeChar(),
                    likeExpr.getIgnoreCase());
        }
    };

    private static final CriteriaExpressionConverter BETWEEN = new CriteriaFieldExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            // Both bounds are passed as given; Restrictions.between maps to SQL BETWEEN, which
            // includes both ends.
            Object low = ((TernaryExpression) expr).getValue1();
            Object high = ((TernaryExpression) expr).getValue2();
            return Restrictions.between(getAliasedPath(expr, pathAliases), low,
                    high);
        }
    };

    private static final CriteriaExpressionConverter IN = new CriteriaFieldExprConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            // The value collection is turned into an array because Restrictions.in takes an Object
            // array here.
            Object[] values = ((NaryExpression) expr).getValues().toArray();
            return Restrictions.in(getAliasedPath(expr, pathAliases), values);
        }
    };

    private static final CriteriaExpressionConverter NOT =
            new CriteriaLogicExprConverter() {

        // Path queries pass straight through to the single target, so association paths inside a
        // negation are still found and aliased.
        public boolean hasPaths(Expression expr) {
            return targetHasPaths(((UnaryLogic) expr).getTarget());
        }

        public void findPaths(Expression expr, Set pathsSet) {
            findTargetPaths(((UnaryLogic) expr).getTarget(), pathsSet);
        }

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            return Restrictions.not(getTargetRestriction(
                    ((UnaryLogic) expr).getTarget(), entityClass, pathAliases));
        }
    };

    private static final CriteriaExpressionConverter AND =
            new CriteriaBinaryLogicConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            // Used when the AND is nested inside another logic expression, such as Not or Or, and
            // must be a single criterion.
            return Restrictions.and(
                    getTargetRestriction(
                            ((BinaryLogic) expr).getTarget1(), entityClass,
                            pathAliases),
                    getTargetRestriction(
                            ((BinaryLogic) expr).getTarget2(), entityClass,
                            pathAliases));
        }

        public void addRestrictions(Criteria crit, Expression expr,
                Class entityClass, Map pathAliases) {
            // At top level the AND is not built as one criterion; each side is added to the
            // Criteria on its own. Hibernate combines top-level restrictions with AND, and nested
            // ANDs flatten the same way.
            addTargetRestrictions(crit, ((BinaryLogic) expr).getTarget1(),
                    entityClass, pathAliases);
            addTargetRestrictions(crit, ((BinaryLogic) expr).getTarget2(),
                    entityClass, pathAliases);
        }
    };

    private static final CriteriaExpressionConverter OR =
            new CriteriaBinaryLogicConverter() {

        public Criterion getRestriction(Expression expr, Class entityClass,
                Map pathAliases) {
            // Both sides are converted fully before they are combined. addRestrictions is not
            // overridden here, so the OR is added the way CriteriaBinaryLogicConverter adds it.
            Criterion crit1 = getTargetRestriction(
                            ((BinaryLogic) expr).getTarget1(), entityClass,
                            pathAliases);
            Criterion crit2 = getTargetRestriction(
                            ((BinaryLogic) expr).getTarget2(), entityClass,
                            pathAliases);

            return Restrictions.or(crit1, crit2);
        }
    };

    private static final CriteriaExpressionConverter CONJUNCTION =
            new CriteriaNaryLogicConverter() {

        // Supplies the junction used when the list must be a single criterion, for example inside
        // Not or Or.
        public Junction getJunction() {
            return Restrictions.conjunction();
        }

        public void addRestrictions(Criteria crit, Expression expr,
                Class entityClass, Map pathAliases) {
            // At top level each list member is added to the Criteria directly, as AND does,
            // instead of through the junction. An empty list adds nothing.
            for (Iterator i = ((ExpressionList) expr).iterator(); i.hasNext();) {
                Expression targetExpr = (Expression) i.next();
                addTargetRestrictions(crit, targetExpr, entityClass, pathAliases);
            }
        }
    };

    private static final CriteriaExpressionConverter DISJUNCTION =
            new CriteriaNaryLogicConverter() {

        // Only the junction factory is supplied; adding members is left to
        // CriteriaNaryLogicConverter.
        public Junction getJunction() {
            return Restrictions.disjunction();
        }
    };

    /**
     * A flat array of alternating pairs: an even index holds an expression class and the following
     * index holds its converter. Lookup uses exact equality, so a subclass of a listed class is
     * not matched, and each class may appear only once.
     */
    private Object[] _mapping = new Object[] {

        Exprs.IsNull.class, CriteriaExpressionHelper.IS_NULL,
        Exprs.NotNull.class, CriteriaExpressionHelper.NOT_NULL,

        Exprs.Eq.class, CriteriaExpressionHelper.EQ,
        Exprs.EqIgnoreCase.class, CriteriaExpressionHelper.EQ_IGNORE_CASE,

        Exprs.ObjectIdsEq.class, CriteriaExpressionHelper.OBJECT_IDS_EQ, 

        Exprs.AllEq.class, CriteriaExpressionHelper.ALL_EQ,
        Exprs.ParentIdEq.class, CriteriaExpressionHelper.PARENT_ID_EQ,
        Exprs.Ne.class, CriteriaExpressionHelper.NE,
        Exprs.Le.class, CriteriaExpressionHelper.LE,
        Exprs.Ge.class, CriteriaExpressionHelper.GE,
        Exprs.Lt.class, CriteriaExpressionHelper.LT,
        Exprs.Gt.class, CriteriaExpressionHelper.GT,

        LikeExpression.class, CriteriaExpressionHelper.LIKE,
    
        Exprs.Between.class, CriteriaExpressionHelper.BETWEEN,
        Exprs.In.class, CriteriaExpressionHelper.IN,

        Exprs.Not.class, CriteriaExpressionHelper.NOT,
        Exprs.Or.class, CriteriaExpressionHelper.OR,
        Exprs.And.class, CriteriaExpressionHelper.AND,
        Exprs.Conjunction.class, CriteriaExpressionHelper.CONJUNCTION,
        Exprs.Disjunction.class, CriteriaExpressionHelper.DISJUNCTION,
    };

    /**
     * Declared after every converter constant. Static fields initialize in textual order, so
     * _mapping captures non-null converters; moving this line above them would fill the table with
     * nulls.
     */
    private static final CriteriaExpressionHelper _instance =
        new CriteriaExpressionHelper();

    public static CriteriaExpressionHelper getInstance() {
        return _instance;
    }

    private CriteriaExpressionHelper() {
        // prevent instantiation
    }

    protected CriteriaExpressionConverter getConverter(Expression expr) {
        
        Class expressionClass = expr.getClass();
        // Steps by two over the pairs. Exprs.Gt.class sits at index 22, so its converter is read
        // from index 23.
        for (int i = 0; i < _mapping.length; i += 2) {

            if (expressionClass.equals(_mapping[i])) {
                return (CriteriaExpressionConverter)_mapping[i + 1];
            }
        }
        
        // An unmapped expression class fails at once instead of silently dropping the restriction.
        throw new IllegalArgumentException("No criteria converter for "
                + expressionClass.getName());
    }

    /**
     * Determine if the given criteria expression requires that additional
     * associations be made in order to support the criteria. Method calls
     * delegate per instance to the appropriate converter for the given
     * expression.
     *
     * @param expr the criteria expression to query
     *
     * @return true if a path to an associated object occurs in the expression
     *
     */
    public boolean hasPaths(Expression expr) {
        
        // Unlike addRestrictions, there is no null check here, so a null expression throws
        // NullPointerException from getClass.
        return getConverter(expr).hasPaths(expr);
    }

    /**
     *
     * Collect the association paths used by the criteria expression, delegating
     * to the appropriate converter for the given expression.
     *
     * @param expr the criterion expression
     * @param pathsSet the set the found paths are added to
     *
     */
    public void findPaths(Expression expr, Set pathsSet) {
        
        getConverter(expr).findPaths(expr, pathsSet);
    }

    public void addRestrictions(
        Criteria crit, Expression expr, Class entityClass, Map pathAliases) {
        // A null expression adds no restriction and leaves the Criteria unchanged.
        if (expr != null) {
            CriteriaExpressionConverter converter = getConverter(expr);
            // AND and CONJUNCTION split into separate top-level restrictions here; other
            // expression kinds are added as their converter decides.
            converter.addRestrictions(crit, expr, entityClass, pathAliases);
        }
    }
    
}
