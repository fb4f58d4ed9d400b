package com.cisco.server.persistence.hibernate.query;

import com.cisco.common.persistence.query.Expression;

import java.util.Map;
import java.util.Set;

/**
 * Converter for expressions on one property. A property "a.b.c" lies on the association path
 * "a.b", which the criteria builder joins under an alias; the criterion then names "alias.c".
 */
public abstract class CriteriaFieldExprConverter extends CriteriaExpressionConverter {

    static final String LAZY_PARENT = "lazyParent";

    static final String PARENT_ID = "parentId";

    /**
     * Whether the property is the parent object of the entity (or of an associated object).
     */
    protected static boolean isParent(String propertyName) {
        return propertyName != null
                && (propertyName.equals(LAZY_PARENT) || propertyName.endsWith("." + LAZY_PARENT));
    }

    /**
     * The association path of a property name, or null when the property is the entity's own.
     */
    protected static String pathOf(String propertyName) {
        if (propertyName == null) {
            return null;
        }
        int dot = propertyName.lastIndexOf('.');
        return dot > 0 ? propertyName.substring(0, dot) : null;
    }

    public boolean hasPaths(Expression expr) {
        return pathOf(expr.getPropertyName()) != null;
    }

    public void findPaths(Expression expr, Set pathsSet) {
        String path = pathOf(expr.getPropertyName());
        if (path != null) {
            pathsSet.add(path);
        }
    }

    /**
     * The property name with its association path replaced by the path's alias.
     */
    protected String getAliasedPath(Expression expr, Map pathAliases) {
        String name = expr.getPropertyName();
        String path = pathOf(name);
        if (isParent(name)) {
            // the parent is stored as its id (PARENTID); "lazyParent" names it in queries
            name = (path == null ? "" : path + ".") + PARENT_ID;
        }
        if (path == null || pathAliases == null || pathAliases.get(path) == null) {
            return name;
        }
        return pathAliases.get(path) + name.substring(path.length());
    }

    /**
     * The alias of the expression's own association path (for expressions whose property name is
     * a path to an object, such as AllEq), or null.
     */
    protected String getAliasPrefix(Expression expr, Map pathAliases) {
        String name = expr.getPropertyName();
        if (name == null || pathAliases == null) {
            return null;
        }
        return (String) pathAliases.get(name);
    }
}
