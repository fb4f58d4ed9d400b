/*
 * Caches, for one transaction, the results of property-equality queries. Each result is keyed by
 * the class name plus that class's property name/value pairs. getObjectsByProperties asks the
 * database only on a cache miss, and addObject also stores a new object under its own key values.
 * invalidate, invalidateClass and deleteObjectsByProperties drop entries so later lookups query
 * the database again. All state lives in the single queryToResult map, which nothing here
 * synchronizes.
 */
package com.cisco.server.persistence.util;

import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.metadata.common.MetadataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransactionQueryCache {

    /**
     * Orders entries by property name, so the same properties give the same key whatever order the
     * map iterates in.
     */
    private static final Comparator<Map.Entry<String, Object>> ENTRY_COMPARATOR = new Comparator<Map.Entry<String, Object>>() {
        public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
            return o1.getKey().compareTo(o2.getKey());
        }
    };

    /**
     * Stored for null query results so the entry still counts as a cache hit. Callers cannot
     * modify it.
     */
    private static final List<Object> EMPTY_LIST = Collections.unmodifiableList(new ArrayList<Object>(1));

    private UserTransaction txn;
    /**
     * Maps either a bare class name or a list key to the result list, which is returned to callers
     * as the same instance.
     */
    private Map<Object, List<Object>> queryToResult;

    public TransactionQueryCache(UserTransaction txn) {
        this.txn = txn;
        queryToResult = new HashMap<Object, List<Object>>();
    }

    public UserTransaction getTransaction() {
        return txn;
    }
    
    /**
     * Builds the lookup key. No properties give the class name string itself. Properties {b=2,
     * a=x} on class "Foo" give the list ["Foo", "a", x, "b", 2], and list equality and hashing
     * then match equal queries.
     */
    private Object computeQueryKey(String className, Map<String, Object> keyValues) {

        if (keyValues == null || keyValues.isEmpty()) {
            return className;
        }

        int size = keyValues.size();
        List<Map.Entry<String, Object>> entries = new ArrayList<Map.Entry<String, Object>>(keyValues.entrySet());
        // A single entry needs no sorting.
        if (size > 1) {
            Collections.sort(entries, ENTRY_COMPARATOR);
        }

        List<Object> queryKey = new ArrayList<Object>(1 + size * 2);
        queryKey.add(className);
        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof ManagedObject) {
                // substitute objectId of ManagedObject for object itself, to
                // make the memory-based key comparison work
                value = new Long(((ManagedObject) value).getObjectId());
            }
            queryKey.add(key);
            queryKey.add(value);
        }

        return queryKey;
    }

    /**
     * Matches both key shapes: a list whose first element is the class name, or the bare
     * class-name string.
     */
    @SuppressWarnings("unchecked")
    private boolean keyIsForClass(Object key, String className) {
        if (key instanceof List) {
            List<Object> keyList = (List<Object>) key;
            return !keyList.isEmpty() && className.equals(keyList.get(0));
        }
        // else, key is the class name on its own
        return className.equals(key);
    }

    /**
     * Turns keyValues into a query expression and runs it through the transaction. With no
     * properties, keyExpr stays null. A lazyParent value that is not a Long is treated as an
     * ordinary property.
     */
    private List<Object> sendQueryToDatabase(String className, Map<String, Object> keyValues) throws TransactionException {
        Expression keyExpr = null;
        if (keyValues != null && !keyValues.isEmpty()) {
            // a special 'lazyParent' property holding a Long is matched against the parent id
            Object lazyParentValue = keyValues.get("lazyParent"); //$NON-NLS-1$
            if (lazyParentValue != null && lazyParentValue instanceof Long) {
                if (keyValues.size() == 1) {
                    // no other properties besides 'lazyParent'; search child table on parent id
                    keyExpr = Exprs.parentIdEq((Long) lazyParentValue);
                } else {
                    // search child table on 'lazyParent' PLUS other properties, using a copy
                    // so that the caller's map is not modified
                    Map<String, Object> validKeyProperties = new HashMap<String, Object>();
                    validKeyProperties.putAll(keyValues);
                    validKeyProperties.remove("lazyParent"); // remove 'lazyParent' so we can create a valid query
                    keyExpr = Exprs.parentIdEq((Long) lazyParentValue).and(Exprs.allEq(validKeyProperties));
                }
            } else {
                // normal query where we search on ALL properties
                keyExpr = Exprs.allEq(keyValues);
            }
        }
        return txn.getObjectsByQuery(new QueryCriteria(MetadataUtil.getClassForName(className)).setExpression(keyExpr));
    }

    /**
     * Returns the cached result for an identical query. Otherwise it queries, caches and returns
     * the result. Entries keep the first result until they are invalidated, even if the
     * transaction changes matching objects.
     */
    public List getObjectsByProperties(String className, Map<String, Object> keyValues) throws TransactionException {

        Object queryKey = computeQueryKey(className, keyValues);
        List<Object> result = queryToResult.get(queryKey);

        if (result == null) {
            result = sendQueryToDatabase(className, keyValues);
            if (result == null) {
                result = EMPTY_LIST;
            }
            queryToResult.put(queryKey, result);
        }

        return result;
    }

    /**
     * Returns the first cached or queried match, or null when there is none.
     */
    public ManagedObject getOneObjectByProperties(String className, Map<String, Object> keyValues) throws TransactionException {
        List list = getObjectsByProperties(className, keyValues);
        return list.isEmpty() ? null : (ManagedObject) list.get(0);
    }
    
    /**
     * Replaces any earlier entry for the object's key values with a one-element list holding only
     * this object.
     */
    public void cacheObjectByKey(ManagedObject mo) throws InternalException {
        Object cacheKey = computeQueryKey(mo.getMetadataClassname(), mo.getKeyValueMap());
        List<Object> list = new ArrayList<Object>(1);
        if(mo != null) {
            list.add(mo);
        }
        queryToResult.put(cacheKey, list);        
    }
    
    /**
     * The cache is updated only after the transaction accepts the object; if txn.addObject throws,
     * the cache is unchanged.
     */
    public void addObject(ManagedObject mo) throws InternalException, TransactionException {
        txn.addObject(mo);
        cacheObjectByKey(mo);
    }

    public void invalidate() {
        queryToResult.clear();
    }

    /**
     * Removes through the iterator so the map can change during the walk. Only keys for exactly
     * this class name are dropped.
     */
    public void invalidateClass(String className) {
        Iterator iter = queryToResult.keySet().iterator();
        while (iter.hasNext()) {
            if (keyIsForClass(iter.next(), className)) {
                iter.remove();
            }
        }
    }

    /**
     * Deletes every object matching the properties, then drops all cached queries for the class.
     * The deleted objects no longer appear in later lookups.
     */
    public void deleteObjectsByProperties(String className, Map<String, Object> keyValues) throws TransactionException {

        Object queryKey = computeQueryKey(className, keyValues);
        List list = queryToResult.get(queryKey);
        // On a cache miss the queried list is used for deletion but not cached.
        if (list == null) {
            list = sendQueryToDatabase(className, keyValues);
            if (list == null) {
                list = EMPTY_LIST;
            }
        }

        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            txn.deleteObject(iter.next());
        }

        // Dropping the whole class also clears other cached queries of this class that returned
        // the deleted objects.
        invalidateClass(className);
    }

}
