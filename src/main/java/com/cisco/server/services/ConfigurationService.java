/*
 * Reaches the persistence layer through PersistenceService transactions. Each public call opens a
 * transaction named after itself, sets commit-on-end only as the last step of its try block, and
 * ends the transaction in finally. Batch and provisioning calls wrap the single-object calls, so
 * the inner calls run nested at a higher nesting count. Results are detached only at nesting count
 * 1. Class names given as strings are resolved through the metadata repository or the session
 * factory's entity names, and string property values are converted to the field's declared type
 * before querying. Two lock tables let threads hold AP MAC addresses and guest user names, each
 * waiting for keys another thread holds.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.NavigatorPartition;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.admin.WCSPartition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.transaction.TransactionImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The configuration service: adds, finds, updates and deletes managed objects in the database,
 * each call in a transaction of its own or nested in the caller's, and provisions device objects
 * to their devices. A call that succeeds ends its level with commit (a nested rollback would roll
 * back the caller's whole transaction); a call that fails ends it with rollback. Managed objects point at their parent by parentId; a class named by a string
 * is its simple name as the metadata repository knows it.
 */
public class ConfigurationService {

    /**
     * Prefix of every transaction name, giving names such as "ConfigurationService.addObject".
     */
    private static final String CONFIGURATION_SERVICE = "ConfigurationService";

    private static final String PARENT_ID = "parentId";

    private static final String OBJECT_ID = "objectId";

    /**
     * Separates the parts of an external key, and also joins the class and key in not-found
     * messages, as in "com...Switch!42".
     */
    private static final String KEY_SEPARATOR = "!";

    private static final String ROOT_PARTITION_NAME = "root";

    private static final String ROOT_DOMAIN_NAME = "Root Area";

    /**
     * Result codes of provisionDeviceObjects: partial here, failure and success below.
     */
    private static final int RESULT_PARTIAL = 1;

    private static final int RESULT_FAILURE = 3;

    private static final int RESULT_SUCCESS = 5;

    /**
     * Stays null until createInstance runs, so getInstance returns null before that.
     */
    private static ConfigurationService instance = null;

    // lock tables: AP MAC address and guest user name -> owning thread
    private final Map<Object, Thread> lradTreeLocks = new HashMap<Object, Thread>();

    private final Map<Object, Thread> gUsersLocks = new HashMap<Object, Thread>();

    /**
     * Synchronized so that two first calls at the same time create only one instance.
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new ConfigurationService();
        }
    }

    public static ConfigurationService getInstance() {
        return instance;
    }

    protected ConfigurationService() {
    }

    /* --------------------------------------------------------
         Transactions
       -------------------------------------------------------- */

    private UserTransaction begin(String name) throws InternalException {
        try {
            // Begin failures are wrapped as InternalException "COMMON-1" without logging, while
            // end logs before wrapping.
            return PersistenceService.getInstance().beginTransaction(CONFIGURATION_SERVICE + "." + name);
        } catch (TransactionException e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    private void end(UserTransaction ut) throws InternalException {
        // getOriginalObject reaches finally with a null transaction when beginTemporaryTransaction
        // throws, so a null is accepted here.
        if (ut == null) {
            return;
        }
        try {
            // setCommitOnEnd is the last step of each try block. Any exception before it leaves
            // the flag unset, and this end then takes the rollback path.
            ut.end();
        } catch (TransactionException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, CONFIGURATION_SERVICE, "end", e);
            throw new InternalException("COMMON-1", e);
        }
    }

    /**
     * Objects read in a transaction the call began itself leave its session when the call ends: they
     * are marked detached and evicted, so their getters read lazy children and references through a
     * detached transaction (ManagedObject.dereferenceObject). Read inside a caller's transaction they
     * stay attached to it.
     */
    private static List detachIfOwnTransaction(UserTransaction ut, List result) {
        // The nesting count is read from TransactionImpl, so the transaction PersistenceService
        // hands out must be that class.
        TransactionImpl txn = (TransactionImpl) ut;
        // A nesting count above 1 means a caller's transaction is still open, so the objects stay
        // attached to it. Non-ManagedObject results, such as property rows, are left alone at any
        // depth.
        if (result == null || txn.getNestingCount() > 1) {
            return result;
        }
        for (Iterator i = result.iterator(); i.hasNext();) {
            Object o = i.next();
            if (o instanceof ManagedObject) {
                ((ManagedObject) o).setDetached(true);
                txn.getSession().evict(o);
            }
        }
        return result;
    }

    /** As above for the stored copy updateObject/saveObject hand back; its changes are flushed first */
    private static ManagedObject detachIfOwnTransaction(UserTransaction ut, ManagedObject stored) throws TransactionException {
        // Flushed first, so the stored row holds the copied changes before the object is evicted.
        if (((TransactionImpl) ut).getNestingCount() == 1) {
            ut.flush();
            detachIfOwnTransaction(ut, java.util.Collections.singletonList(stored));
        }
        return stored;
    }

    /**
     * Logs the cause under the database log and wraps it, for callers to throw.
     */
    private static InternalException internal(Exception e) {
        AesLogImpl.getInstance().throwing(AesLog.LOG_DB, CONFIGURATION_SERVICE, "transaction", e);
        return new InternalException("COMMON-1", e);
    }

    /* --------------------------------------------------------
         Classes
       -------------------------------------------------------- */

    /**
     * The class of a simple (or full) managed object class name.
     */
    public static Class getManagedObjectClass(String className) throws InternalException {
        String fqcn = className;
        // A name containing a dot is taken as the full name. A simple name such as "Switch" is
        // looked up in the metadata first and then among the session factory's entities. When
        // neither knows it, InternalException is thrown.
        if (className.indexOf('.') < 0) {
            ClassMetadata cm = MetadataRepository.getClassMetadata(className);
            fqcn = (cm != null) ? cm.className : mappedClassName(className);
            if (fqcn == null) {
                throw new InternalException("COMMON-1");
            }
        }
        try {
            return Class.forName(fqcn);
        } catch (ClassNotFoundException e) {
            throw internal(e);
        }
    }

    /**
     * The full name of the persistent class with the given simple name (classes without metadata of
     * their own), or null.
     */
    private static String mappedClassName(String simpleName) {
        for (Iterator i = PersistenceService.getInstance().getSessionFactory().getAllClassMetadata().keySet()
                .iterator(); i.hasNext();) {
            String entityName = (String) i.next();
            // The dot keeps "Foo" from matching "a.b.XFoo". If two packages have an entity with
            // the same simple name, the first key the session factory returns wins.
            if (entityName.endsWith("." + simpleName)) {
                return entityName;
            }
        }
        return null;
    }

    /**
     * A property value of the type the class declares for the property; strings (from Properties
     * or external keys) are converted.
     */
    private static Object toPropertyValue(Class clazz, String property, Object value) {
        // Only strings are converted; numbers, objects and null pass through unchanged.
        if (!(value instanceof String)) {
            return value;
        }
        String s = (String) value;
        // Walks from the class up its superclasses, and the first class declaring the field
        // decides its type.
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(property);
                Class t = f.getType();
                // Strings are trimmed before parsing, so " 42" for an int field becomes Integer
                // 42. For boolean fields any text other than "true" (in any case) gives false.
                if (t == int.class || t == Integer.class) return Integer.valueOf(s.trim());
                if (t == long.class || t == Long.class) return Long.valueOf(s.trim());
                if (t == short.class || t == Short.class) return Short.valueOf(s.trim());
                if (t == byte.class || t == Byte.class) return Byte.valueOf(s.trim());
                if (t == boolean.class || t == Boolean.class) return Boolean.valueOf(s.trim());
                if (t == float.class || t == Float.class) return Float.valueOf(s.trim());
                if (t == double.class || t == Double.class) return Double.valueOf(s.trim());
                // Any other field type, such as String or an enum, keeps the string as given.
                return value;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (NumberFormatException e) {
                // An unparseable number, such as "abc" for an int field, is returned as the
                // original string.
                return value;
            }
        }
        // A property that no class in the hierarchy declares is left as the given value.
        return value;
    }

    private static Map toPropertyValues(Class clazz, Map props) {
        Map values = new HashMap();
        if (props != null) {
            for (Iterator i = props.entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                String name = (String) e.getKey();
                Object value = e.getValue();
                if (name.equals("lazyParent")) {
                    // the parent is stored as its id (PARENTID)
                    name = "parentId";
                    // A map {lazyParent: an object with id 7} becomes {parentId: 7L}; a non-object
                    // value is kept and then converted by field type.
                    value = value instanceof ManagedObject ? Long.valueOf(((ManagedObject) value).getObjectId()) : value;
                }
                values.put(name, toPropertyValue(clazz, name, value));
            }
        }
        return values;
    }

    /* --------------------------------------------------------
         Queries
       -------------------------------------------------------- */

    public List getObjectsByQuery(QueryCriteria criteria) throws InternalException {
        UserTransaction ut = begin("getObjectsByQuery");
        try {
            // The results are detached before the commit flag is set, so an eviction failure rolls
            // the read back.
            List result = detachIfOwnTransaction(ut, ut.getObjectsByQuery(criteria));
            ut.setCommitOnEnd(true);
            return result;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public List getPropertiesByQuery(QueryCriteria criteria) throws InternalException {
        UserTransaction ut = begin("getPropertiesByQuery");
        try {
            // Property rows are returned as read; they are not managed objects, so nothing is
            // detached.
            List result = ut.getPropertiesByQuery(criteria);
            ut.setCommitOnEnd(true);
            return result;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public int getObjectCount(QueryCriteria criteria) throws InternalException {
        UserTransaction ut = begin("getObjectCount");
        try {
            // The count runs on a copy, so the caller's criteria keep their order and paging.
            // Order and paging are cleared because a row-count query returns one count per table.
            QueryCriteria count = new QueryCriteria(criteria);
            count.removeOrder();
            count.setFirstResult(QueryCriteria.NO_INDEX).setMaxResults(QueryCriteria.NO_INDEX);
            count.setResultType(Results.rowCount());
            // a class mapped by several tables (its subclasses) counts once per table
            int total = 0;
            for (Iterator i = ut.getPropertiesByQuery(count).iterator(); i.hasNext();) {
                // Each row's count is added: subclass tables holding 3 and 4 rows give 7.
                total += ((Number) i.next()).intValue();
            }
            ut.setCommitOnEnd(true);
            return total;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public int getObjectCount(QueryCriteria criteria, PartitionMask mask) throws InternalException {
        // The mask goes on a copy, leaving the caller's criteria unchanged.
        return getObjectCount(new QueryCriteria(criteria).setPartitionMask(mask));
    }

    public boolean isManagedObjectPresent(QueryCriteria criteria) throws InternalException {
        // True as soon as the count of matching objects is at least 1.
        return getObjectCount(criteria) > 0;
    }

    public List getObjectsByClass(String className) throws InternalException {
        return getObjectsByQuery(new QueryCriteria(getManagedObjectClass(className)));
    }

    public List getObjectsByClass(String className, PartitionMask mask) throws InternalException {
        return getObjectsByQuery(new QueryCriteria(getManagedObjectClass(className)).setPartitionMask(mask));
    }

    public List getObjectsByProperties(String className, Map properties) throws InternalException {
        Class clazz = getManagedObjectClass(className);
        // String values in the map are converted to each field's type, so Properties with text
        // values match numeric columns.
        return getObjectsByQuery(new QueryCriteria(clazz).setExpression(
                Exprs.allEq(toPropertyValues(clazz, properties))));
    }

    public List getObjectsByProperties(String className, Map properties, String orderBy) throws InternalException {
        Class clazz = getManagedObjectClass(className);
        return getObjectsByQuery(new QueryCriteria(clazz).setExpression(
                Exprs.allEq(toPropertyValues(clazz, properties))).addAscending(orderBy));
    }

    public List getObjectsByIds(Class clazz, long[] ids) throws InternalException {
        List idList = new ArrayList();
        // Each id is boxed into a Long; an empty array ends in the collection overload, which
        // returns without a query.
        for (int i = 0; i < ids.length; i++) {
            idList.add(Long.valueOf(ids[i]));
        }
        return getObjectsByIds(clazz, idList);
    }

    public List getObjectsByIds(Class clazz, Collection ids) throws InternalException {
        // Null or empty ids return a new empty list without running any query.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList();
        }
        List idList = new ArrayList();
        for (Iterator i = ids.iterator(); i.hasNext();) {
            // Any Number is accepted and widened to Long, so Integer 5 becomes 5L.
            idList.add(Long.valueOf(((Number) i.next()).longValue()));
        }
        return getObjectsByQuery(new QueryCriteria(clazz).setExpression(Exprs.in(OBJECT_ID, idList)));
    }

    public List getObjectsByNamedQuery(String queryName, Map parameters) throws InternalException {
        UserTransaction ut = begin("getObjectsByNamedQuery");
        try {
            List result = detachIfOwnTransaction(ut, ut.getObjectsByNamedQuery(queryName, parameters));
            ut.setCommitOnEnd(true);
            return result;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public List getPropertiesByNamedQuery(String queryName, Map parameters) throws InternalException {
        UserTransaction ut = begin("getPropertiesByNamedQuery");
        try {
            // Property rows are returned as read, with no detaching.
            List result = ut.getPropertiesByNamedQuery(queryName, parameters);
            ut.setCommitOnEnd(true);
            return result;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public int executeNamedUpdate(String queryName, Map parameters) throws InternalException {
        UserTransaction ut = begin("executeNamedUpdate");
        try {
            // Returns the count of affected rows that the transaction reports.
            int count = ut.executeNamedUpdate(queryName, parameters);
            ut.setCommitOnEnd(true);
            return count;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    /* --------------------------------------------------------
         Single objects
       -------------------------------------------------------- */

    private static ManagedObject single(List list, String what) throws ObjectNotFoundException {
        // Null or empty lists throw not-found with the given text; when there are several matches,
        // the first is returned and the rest are ignored.
        if (list == null || list.isEmpty()) {
            throw new ObjectNotFoundException("COMMON-11", what);
        }
        return (ManagedObject) list.get(0);
    }

    public <T extends ManagedObject> T getObjectById(Class<T> clazz, long id)
            throws InternalException, ObjectNotFoundException {
        // The not-found text is the full class name and the id, as in "...Switch!42".
        return (T) single(getObjectsByQuery(new QueryCriteria(clazz).setExpression(Exprs.eq(OBJECT_ID, Long.valueOf(id)))),
                clazz.getName() + KEY_SEPARATOR + id);
    }

    /**
     * As getObjectById; with mustExist false a missing object gives null.
     */
    public <T extends ManagedObject> T getObjectById(Class<T> clazz, long id, boolean mustExist)
            throws InternalException, ObjectNotFoundException {
        try {
            return getObjectById(clazz, id);
        } catch (ObjectNotFoundException e) {
            // Only not-found is caught; InternalException still propagates when mustExist is
            // false.
            if (mustExist) {
                throw e;
            }
            return null;
        }
    }

    public ManagedObject getObjectByKeyQuery(QueryCriteria criteria) throws InternalException, ObjectNotFoundException {
        return single(getObjectsByQuery(criteria), String.valueOf(criteria.getQueryClass()));
    }

    public ManagedObject getObjectByKeyProperties(String className, Map properties)
            throws InternalException, ObjectNotFoundException {
        // The not-found text ends with the map's toString, listing the key values searched for.
        return single(getObjectsByProperties(className, properties), className + KEY_SEPARATOR + properties);
    }

    /**
     * The object of an external key "ClassName!key1!key2...", the values of the class's key
     * attributes in order.
     */
    public ManagedObject getObjectByExternalKey(String externalKey) throws InternalException, ObjectNotFoundException {
        // The -1 limit keeps trailing empty parts, so "Cls!a!" gives ["Cls", "a", ""] and the last
        // key value is empty rather than dropped.
        String[] parts = externalKey.split(KEY_SEPARATOR, -1);
        ClassMetadata cm = MetadataRepository.getClassMetadata(parts[0]);
        if (cm == null || cm.keyAttributeNames == null) {
            throw new ObjectNotFoundException("COMMON-11", externalKey);
        }
        Map props = new HashMap();
        // Pairs key names with parts in order and stops at the shorter list. With keys [name, ip]
        // and "Cls!x" only {name: x} is searched; extra parts are ignored.
        for (int i = 0; i < cm.keyAttributeNames.length && i + 1 < parts.length; i++) {
            props.put(cm.keyAttributeNames[i], parts[i + 1]);
        }
        return getObjectByKeyProperties(parts[0], props);
    }

    public ManagedObject getOriginalObject(ManagedObject obj) throws InternalException, ObjectNotFoundException {
        UserTransaction ut = null;
        try {
            // Assigned inside the try, so end receives null if beginning the transaction throws.
            ut = PersistenceService.getInstance().beginTemporaryTransaction(CONFIGURATION_SERVICE + ".getOriginalObject");
            List result = detachIfOwnTransaction(ut, ut.getObjectsByQuery(new QueryCriteria(obj.getClass()).setExpression(
                    Exprs.eq(OBJECT_ID, Long.valueOf(obj.getObjectId())))));
            ut.setCommitOnEnd(true);
            // Returns the stored object with the same class and id as a separate instance; the
            // object passed in is not changed.
            return single(result, obj.getClass().getName());
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    /* --------------------------------------------------------
         Children
       -------------------------------------------------------- */

    public <T> List<T> getChildrenObjects(long parentId, Class<? extends T> childClass) throws InternalException {
        // Children are matched on the parentId column, with no check that the parent exists; an
        // unknown id gives an empty list.
        return getObjectsByQuery(new QueryCriteria(childClass).setExpression(Exprs.eq(PARENT_ID, Long.valueOf(parentId))));
    }

    public <T> List<T> getChildrenObjects(ManagedObject parent, Class<? extends T> childClass) throws InternalException {
        return getChildrenObjects(parent.getObjectId(), childClass);
    }

    public List getChildrenObjects(long parentId, String childClassName) throws InternalException {
        return getChildrenObjects(parentId, getManagedObjectClass(childClassName));
    }

    public List getChildrenObjects(ManagedObject parent, String childClassName) throws InternalException {
        return getChildrenObjects(parent.getObjectId(), getManagedObjectClass(childClassName));
    }

    public ManagedObject getChildObject(long parentId, String childClassName) throws InternalException, ObjectNotFoundException {
        // More than one child gives the first. None gives not-found with the text
        // "ChildClass!parentId".
        return single(getChildrenObjects(parentId, childClassName), childClassName + KEY_SEPARATOR + parentId);
    }

    public ManagedObject getChildObject(ManagedObject parent, String childClassName) throws InternalException, ObjectNotFoundException {
        return getChildObject(parent.getObjectId(), childClassName);
    }

    /* --------------------------------------------------------
         Add, update, delete
       -------------------------------------------------------- */

    public ManagedObject addObject(ManagedObject obj)
            throws InternalException, ValidationException, DuplicateObjectException {
        return addObject(obj, true);
    }

    /**
     * Adds the object; validate false skips its validation (bulk data the server itself made).
     */
    public ManagedObject addObject(ManagedObject obj, boolean validate)
            throws InternalException, ValidationException, DuplicateObjectException {
        if (validate) {
            // Validation runs before any transaction begins, so a ValidationException opens none.
            obj.validateForCreate();
        }
        UserTransaction ut = begin("addObject");
        try {
            // preCreate, the insert and postCreate all run in this transaction, so an exception
            // from postCreate leaves the commit flag unset and the insert is rolled back.
            obj.preCreate();
            add(ut, obj);
            obj.postCreate();
            ut.setCommitOnEnd(true);
            // The same instance is returned, now stored and no longer marked bean only.
            return obj;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public ManagedObject addObject(long parentId, ManagedObject obj)
            throws InternalException, ValidationException, DuplicateObjectException {
        // The parent id is set before validation, so validation sees it.
        obj.setParentId(parentId);
        return addObject(obj);
    }

    public List addObjects(Collection objs)
            throws InternalException, ObjectNotFoundException, ValidationException, DuplicateObjectException {
        return addObjects(objs, true);
    }

    public List addObjects(Collection objs, boolean validate)
            throws InternalException, ObjectNotFoundException, ValidationException, DuplicateObjectException {
        // The adds are nested in this level. If any object fails, this level ends without commit
        // and none of the batch is kept.
        UserTransaction ut = begin("addObjects");
        try {
            List added = new ArrayList();
            for (Iterator i = objs.iterator(); i.hasNext();) {
                // Objects are added one at a time in the collection's order; an exception stops
                // the loop at the failing object.
                added.add(addObject((ManagedObject) i.next(), validate));
            }
            ut.setCommitOnEnd(true);
            return added;
        } finally {
            end(ut);
        }
    }

    public List addObjects(long parentId, Collection objs)
            throws InternalException, ObjectNotFoundException, ValidationException, DuplicateObjectException {
        // The parent is set on every object before any add, including objects a later failure
        // leaves unstored.
        for (Iterator i = objs.iterator(); i.hasNext();) {
            ((ManagedObject) i.next()).setParentId(parentId);
        }
        return addObjects(objs);
    }

    /**
     * Adds the objects, each without validation or hooks; with override an object that is already
     * stored (its id, or for a new object its key) replaces the stored one, and with update its
     * hooks run as for an update.
     */
    public void addObjectsWithOverrideWithoutUpdate(Collection objs, boolean override, boolean update)
            throws InternalException, ObjectNotFoundException, ValidationException, DuplicateObjectException {
        UserTransaction ut = begin("addObjectsWithOverrideWithoutUpdate");
        try {
            for (Iterator i = objs.iterator(); i.hasNext();) {
                ManagedObject obj = (ManagedObject) i.next();
                // The key lookup runs only for a new object (id 0) with override set. Otherwise
                // the key is empty and no query runs.
                Map key = obj.getObjectId() == 0L && override ? obj.getKeyValueMap() : Collections.EMPTY_MAP;
                List stored = key.isEmpty() ? null : getObjectsByProperties(obj.getMetadataClassname(), key);
                if (stored != null && !stored.isEmpty()) {
                    // a new object (e.g. read again from its device) that stands for the stored one
                    ManagedObject old = (ManagedObject) stored.get(0);
                    obj.setObjectId(old.getObjectId());
                    // The new object takes over the stored row's id and lock version, and from
                    // here on it is handled as that row.
                    obj.setLockVersion(old.getLockVersion());
                    // Clearing the bean flag allows this object to be written over the stored row.
                    obj.setBeanOnly(false);
                }
                // Still id 0 means no stored match, so the object is inserted.
                if (obj.getObjectId() == 0L) {
                    add(ut, obj);
                } else if (override) {
                    if (update) {
                        // With update true the object goes through updateObject, with its
                        // validation and update hooks, nested in this transaction.
                        updateObject(obj);
                    } else {
                        copyIn(ut, obj);
                    }
                }
            }
            ut.setCommitOnEnd(true);
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    /**
     * Adds a new object: from then on it is the stored one, no longer a bean (as read from a device)
     * that may not be written over a stored row.
     */
    private static void add(UserTransaction ut, ManagedObject obj) throws TransactionException {
        ut.addObject(obj);
        // Cleared only after the insert succeeds, so an object whose insert throws stays marked
        // bean only.
        obj.setBeanOnly(false);
    }

    /**
     * Copies a (detached) object over its stored row and hands the new lock version back to it,
     * so the caller can update the same object again.
     */
    private static ManagedObject copyIn(UserTransaction ut, ManagedObject obj) throws TransactionException {
        ManagedObject stored = (ManagedObject) ut.copyObjectIn(obj);
        // A different instance means obj was not the session's own copy. The flush writes the row,
        // and its new lock version is copied back to obj so obj can be updated again.
        if (stored != obj) {
            ut.flush();
            obj.setLockVersion(stored.getLockVersion());
        }
        return stored;
    }

    public ManagedObject updateObject(ManagedObject obj) throws InternalException, ObjectNotFoundException, ValidationException {
        // Validation runs before the transaction begins.
        obj.validateForUpdate();
        UserTransaction ut = begin("updateObject");
        try {
            // Whatever preUpdate returns is handed unchanged to postUpdate after the row is copied
            // in.
            Object origObj = obj.preUpdate();
            ManagedObject stored = copyIn(ut, obj);
            obj.postUpdate(origObj);
            // Flushed and detached only at the top nesting level; inside a caller's transaction
            // the stored copy stays attached.
            stored = detachIfOwnTransaction(ut, stored);
            ut.setCommitOnEnd(true);
            // Returns the stored copy, which may be a different instance from obj; obj already
            // carries the new lock version.
            return stored;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public void updateObjects(Collection objs) throws InternalException, ObjectNotFoundException, ValidationException {
        // As with addObjects, one failing update leaves this level without commit, so the whole
        // batch is rolled back.
        UserTransaction ut = begin("updateObjects");
        try {
            for (Iterator i = objs.iterator(); i.hasNext();) {
                updateObject((ManagedObject) i.next());
            }
            ut.setCommitOnEnd(true);
        } finally {
            end(ut);
        }
    }

    /**
     * Stores the object as it is: added when new, otherwise copied over the stored one, with no
     * validation or hooks.
     */
    public ManagedObject saveObject(ManagedObject obj) throws InternalException, ObjectNotFoundException, ValidationException {
        UserTransaction ut = begin("saveObject");
        try {
            ManagedObject stored = obj;
            // A new object is inserted and returned itself. An existing one is copied in, and the
            // stored copy is returned.
            if (obj.getObjectId() == 0L) {
                add(ut, obj);
            } else {
                stored = detachIfOwnTransaction(ut, copyIn(ut, obj));
            }
            ut.setCommitOnEnd(true);
            return stored;
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public void saveObjects(Collection objs) throws InternalException, ObjectNotFoundException, ValidationException {
        UserTransaction ut = begin("saveObjects");
        try {
            for (Iterator i = objs.iterator(); i.hasNext();) {
                saveObject((ManagedObject) i.next());
            }
            ut.setCommitOnEnd(true);
        } finally {
            end(ut);
        }
    }

    public void deleteObject(ManagedObject obj) throws InternalException, ObjectNotFoundException, ValidationException {
        obj.validateForDelete();
        UserTransaction ut = begin("deleteObject");
        try {
            // the hook runs on the transaction's copy: what it changes on the objects it reaches
            // (e.g. a controller's APs, detached from it) is stored with the delete; a stored object
            // is taken as stored, so the delete goes to the child lists it holds there, read or not
            Object stored = ut.getObjectById(obj.getClass(), obj.getObjectId());
            // When the transaction cannot find the object by id, the passed object is copied in
            // and deleted instead.
            ManagedObject attached = (ManagedObject) (stored != null ? stored : ut.copyObjectIn(obj));
            attached.preDelete();
            ut.deleteObject(attached);
            // postDelete runs on the caller's object, not on the transaction's copy that preDelete
            // saw.
            obj.postDelete();
            ut.setCommitOnEnd(true);
        } catch (TransactionException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    public void deleteObjects(Collection objs) throws InternalException {
        UserTransaction ut = begin("deleteObjects");
        try {
            for (Iterator i = objs.iterator(); i.hasNext();) {
                // Each delete nests in this level, and the first failure stops the loop and rolls
                // back all of them.
                deleteObject((ManagedObject) i.next());
            }
            ut.setCommitOnEnd(true);
        } catch (ObjectNotFoundException e) {
            // Not-found and validation failures are wrapped, so callers of the batch see only
            // InternalException.
            throw internal(e);
        } catch (ValidationException e) {
            throw internal(e);
        } finally {
            end(ut);
        }
    }

    /**
     * Deletes the object of the class with the id; false when there is none.
     */
    public boolean deleteObjectById(Class clazz, long id) throws InternalException, ObjectNotFoundException, ValidationException {
        // mustExist false turns a missing object into null, which this method reports as false.
        ManagedObject obj = getObjectById((Class<ManagedObject>) clazz, id, false);
        if (obj == null) {
            return false;
        }
        deleteObject(obj);
        return true;
    }

    /* --------------------------------------------------------
         Device objects
       -------------------------------------------------------- */

    public DeviceObject addAndProvisionObject(DeviceObject obj) throws InternalException, ObjectNotFoundException, ValidationException,
            DuplicateObjectException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
            IllegalOperationException {
        UserTransaction ut = begin("addAndProvisionObject");
        try {
            // The insert and the provisioning share one transaction, so a provisioning failure
            // leaves the commit flag unset and the insert is rolled back.
            addObject(obj);
            obj.provision();
            ut.setCommitOnEnd(true);
            return obj;
        } finally {
            end(ut);
        }
    }

    public DeviceObject addAndProvisionObject(long parentId, DeviceObject obj) throws InternalException, ObjectNotFoundException, ValidationException,
            DuplicateObjectException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
            IllegalOperationException {
        obj.setParentId(parentId);
        return addAndProvisionObject(obj);
    }

    public DeviceObject updateAndProvisionObject(DeviceObject obj) throws InternalException, ObjectNotFoundException, ValidationException,
            DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException {
        UserTransaction ut = begin("updateAndProvisionObject");
        try {
            // preProvision runs before the database update, and provisioning runs only after the
            // update succeeds.
            obj.preProvision();
            updateObject(obj);
            obj.provision();
            ut.setCommitOnEnd(true);
            return obj;
        } finally {
            end(ut);
        }
    }

    public DeviceObject updateAndProvisionObject(DeviceObject obj, Collection fieldNames) throws InternalException, ObjectNotFoundException, ValidationException,
            DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException {
        UserTransaction ut = begin("updateAndProvisionObject");
        try {
            obj.preProvision();
            updateObject(obj);
            // Only the named fields are provisioned.
            obj.provision(fieldNames);
            ut.setCommitOnEnd(true);
            return obj;
        } finally {
            end(ut);
        }
    }

    /**
     * Provisions each object to its device; one sub result (target: the object) per object, code
     * 5 success, 1 partial success, 3 failure.
     */
    public OperationResult provisionDeviceObjects(Collection objs) {
        OperationResult result = new OperationResult();
        result.operation = 1;
        result.subOperationResults = new ArrayList();
        int failures = 0;
        for (Iterator i = objs.iterator(); i.hasNext();) {
            DeviceObject obj = (DeviceObject) i.next();
            OperationResult sub = new OperationResult();
            sub.targetObject = obj;
            sub.operation = 1;
            try {
                // No transaction is used, and each object's failure is caught, so the rest are
                // still provisioned.
                obj.preProvision();
                obj.provision();
                sub.result = RESULT_SUCCESS;
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, CONFIGURATION_SERVICE, "provisionDeviceObjects", e);
                sub.result = RESULT_FAILURE;
                sub.exception = e;
                // The reason is the message code for an NmsException and the exception message
                // otherwise.
                sub.reason = (e instanceof NmsException) ? ((NmsException) e).getMsgCode() : e.getMessage();
                failures++;
            }
            result.subOperationResults.add(sub);
        }
        // With 3 objects, 0 failures give 5, 1 failure gives 1, and 3 failures give 3. An empty
        // collection has 0 failures and gives 5.
        result.result = failures == 0 ? RESULT_SUCCESS : (failures < objs.size() ? RESULT_PARTIAL : RESULT_FAILURE);
        return result;
    }

    public void deprovisionDeviceObjects(Collection objs) throws InternalException, ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException {
        // Nothing is caught: the first failure stops the loop, and objects deprovisioned before it
        // stay deprovisioned.
        for (Iterator i = objs.iterator(); i.hasNext();) {
            ((DeviceObject) i.next()).deprovision();
        }
    }

    private static List deviceFieldNames(ClassMetadata cm) {
        List names = new ArrayList();
        for (Iterator i = cm.fieldMetadataList.iterator(); i.hasNext();) {
            FieldMetadata fm = (FieldMetadata) i.next();
            // Only fields mapped to a device MIB attribute are read from the device; fields stored
            // only in the database are skipped.
            if (fm.deviceMibAttributeName != null) {
                names.add(fm.fieldName);
            }
        }
        return names;
    }

    /**
     * Reads the objects of a child class from the parent's device; each carries the parent.
     */
    public List getChildrenObjectsFromDevice(DeviceObject parent, String childClassName) throws DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
            InternalException {
        ClassMetadata cm = MetadataRepository.getClassMetadata(childClassName);
        List children = MediationService.getInstance().getAllObjects(childClassName, parent.getSnmpProperties(), false,
                deviceFieldNames(cm), null);
        // The parent is set on each child read from the device, so it is known without a database
        // lookup.
        for (Iterator i = children.iterator(); i.hasNext();) {
            ((DeviceObject) i.next()).setParent(parent);
        }
        return children;
    }

    /**
     * Reads the singleton object of a child class from the parent's device.
     */
    public DeviceObject getChildObjectFromDevice(DeviceObject parent, String childClassName) throws DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
            InternalException, ObjectNotFoundException {
        ClassMetadata cm = MetadataRepository.getClassMetadata(childClassName);
        return MediationService.getInstance().getSingletonObject(childClassName, parent.getSnmpProperties(), false,
                deviceFieldNames(cm), null);
    }

    /**
     * As above, the parent given by id; its class is the child class's parent class.
     */
    public DeviceObject getChildObjectFromDevice(long parentId, String childClassName) throws DeviceUnreachableException, SnmpOperationException, InvalidArgumentException,
            InternalException, ObjectNotFoundException {
        ClassMetadata cm = MetadataRepository.getClassMetadata(childClassName);
        // The parent's class comes from the child's metadata and is read from the database by id;
        // a missing parent throws not-found.
        DeviceObject parent = (DeviceObject) getObjectById(getManagedObjectClass(cm.parentClassName), parentId);
        return getChildObjectFromDevice(parent, childClassName);
    }

    /* --------------------------------------------------------
         Templates
       -------------------------------------------------------- */

    public List applyTemplates(List templates, List devices) throws InternalException, PartialOperationException {
        List results = new ArrayList();
        for (Iterator i = templates.iterator(); i.hasNext();) {
            // Each template is applied to the whole device list, and the results come back in
            // template order.
            results.add(((TemplateObject) i.next()).applyTemplate(devices, false));
        }
        return results;
    }

    public List removeTemplates(List templates, Partition partition) throws InternalException,
            PartialOperationException, IllegalOperationException, ObjectNotFoundException, ValidationException {
        return removeTemplates(templates, partition, null);
    }

    /**
     * Removes the templates from the containers with the given ids (all containers when null).
     */
    public List removeTemplates(List templates, Partition partition, long[] objIds) throws InternalException,
            PartialOperationException, IllegalOperationException, ObjectNotFoundException, ValidationException {
        List results = new ArrayList();
        for (Iterator i = templates.iterator(); i.hasNext();) {
            TemplateObject template = (TemplateObject) i.next();
            // A null id array removes each template from the whole partition; otherwise only from
            // the given containers.
            results.add(objIds == null ? template.removeTemplate(partition) : template.removeTemplate(partition, objIds));
        }
        return results;
    }

    /* --------------------------------------------------------
         Well-known objects
       -------------------------------------------------------- */

    public Switch getControllerByIp(String ipAddress) throws InternalException, ObjectNotFoundException {
        // Looked up by IP address; when several match, the first is returned, and when none match,
        // not-found is thrown.
        return (Switch) getObjectByKeyQuery(new QueryCriteria(Switch.class).setExpression(Exprs.eq("deviceIpAddress", ipAddress)));
    }

    public ServiceDomain getRootServiceDomain() throws InternalException {
        try {
            return (ServiceDomain) getObjectByKeyQuery(new QueryCriteria(ServiceDomain.class).setExpression(
                    Exprs.eq("isRootDomain", Boolean.TRUE)));
        } catch (ObjectNotFoundException e) {
            // A missing root domain is treated as an internal error, not as not-found.
            throw internal(e);
        }
    }

    public IosAp getIosApByMacAddress(String macAddress) throws InternalException {
        List list = getObjectsByQuery(new QueryCriteria(IosAp.class).setExpression(Exprs.eq("macAddress", macAddress)));
        // Returns null when no AP has this MAC address, instead of throwing.
        return list.isEmpty() ? null : (IosAp) list.get(0);
    }

    public List getIosRadioByIpAddress(String ipAddress) throws InternalException {
        return getObjectsByQuery(new QueryCriteria(IosRadio.class).setExpression(Exprs.eq("deviceIpAddress", ipAddress)));
    }

    /**
     * Deletes every other AP stored with the same MAC address as the given one.
     */
    public void deleteDuplicateAPs(Lrad lrad) throws InternalException, ObjectNotFoundException, ValidationException {
        List aps = getObjectsByQuery(new QueryCriteria(Lrad.class).setExpression(
                Exprs.eq("macAddress", lrad.getMacAddress())));
        for (Iterator i = aps.iterator(); i.hasNext();) {
            Lrad ap = (Lrad) i.next();
            // Objects are compared by id, so the given AP itself is kept. Each delete runs in its
            // own transaction, so deletes done before a failure stay done.
            if (ap.getObjectId() != lrad.getObjectId()) {
                deleteObject(ap);
            }
        }
    }

    /**
     * Creates the root partition of the product (navigator or WCS) unless it exists.
     */
    public void initializeRootPartition() throws InternalException, ObjectNotFoundException, ValidationException,
            DuplicateObjectException {
        boolean portal = ProductService.getInstance().isPortal();
        Map props = new HashMap();
        props.put("partitionName", ROOT_PARTITION_NAME);
        String className = portal ? "NavigatorPartition" : "WCSPartition";
        // A partition named "root" of the product's class counts as present, and nothing is
        // created.
        if (!getObjectsByProperties(className, props).isEmpty()) {
            return;
        }
        Partition root = portal ? (Partition) new NavigatorPartition() : (Partition) new WCSPartition();
        root.setPartitionName(ROOT_PARTITION_NAME);
        // The root partition gets partition id 0.
        root.setPartitionId(0);
        addObject(root);
    }

    /**
     * Creates the objects every installation has: the root partition and the root service
     * domain.
     */
    public void initializeDefaultInstances() throws InternalException, ObjectNotFoundException, ValidationException,
            DuplicateObjectException {
        // The partition and the domain are created in one transaction, so a failure keeps neither.
        UserTransaction ut = begin("initializeDefaultInstances");
        try {
            initializeRootPartition();
            // The root domain is recognised by its isRootDomain flag, not by its name.
            if (!isManagedObjectPresent(new QueryCriteria(ServiceDomain.class).setExpression(
                    Exprs.eq("isRootDomain", Boolean.TRUE)))) {
                ServiceDomain root = new ServiceDomain();
                root.setDomainName(ROOT_DOMAIN_NAME);
                root.setIsRootDomain(true);
                addObject(root);
            }
            ut.setCommitOnEnd(true);
        } finally {
            end(ut);
        }
    }

    /* --------------------------------------------------------
         Locks
       -------------------------------------------------------- */

    private static void acquire(Map<Object, Thread> locks, Collection keys, String owner) {
        // taken in sorted order, so two threads locking overlapping sets cannot deadlock
        TreeSet sorted = new TreeSet();
        for (Iterator i = keys.iterator(); i.hasNext();) {
            // Keys become strings, so equal MAC addresses given as different object types share
            // one lock; free converts them the same way.
            sorted.add(String.valueOf(i.next()));
        }
        Thread me = Thread.currentThread();
        boolean interrupted = false;
        // The lock table's own monitor guards it, and waiters are woken by free.
        synchronized (locks) {
            for (Iterator i = sorted.iterator(); i.hasNext();) {
                Object key = i.next();
                // A key this thread already holds is taken again without waiting. No count is
                // kept, so a single free releases it.
                while (locks.get(key) != null && locks.get(key) != me) {
                    try {
                        // Releases the monitor while waiting; after each notifyAll the key is
                        // checked again.
                        locks.wait();
                    } catch (InterruptedException e) {
                        AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, owner + " interrupted waiting for lock", key);
                        // An interrupt does not abandon the wait, because the lock is still
                        // acquired, and the interrupt is only remembered.
                        interrupted = true;
                    }
                }
                // Keys are taken one by one, so earlier keys stay held while the thread waits for
                // a later one.
                locks.put(key, me);
            }
        }
        if (interrupted) {
            // The interrupt flag is set again after all the keys are held, so the caller can still
            // see it.
            me.interrupt();
        }
    }

    private static void free(Map<Object, Thread> locks, Collection keys, Thread owner) {
        synchronized (locks) {
            for (Iterator i = keys.iterator(); i.hasNext();) {
                Object key = String.valueOf(i.next());
                // Only keys held by the given owner are removed, and keys held by other threads
                // are left.
                if (locks.get(key) == owner) {
                    locks.remove(key);
                }
            }
            // All waiters are woken, even when nothing was removed, and each checks its key again.
            locks.notifyAll();
        }
    }

    /**
     * Locks the APs with the given MAC addresses (and their children) for the current thread,
     * waiting while another thread holds any of them.
     */
    public void acquireLradTreeLocks(Collection macAddresses, String owner) {
        acquire(lradTreeLocks, macAddresses, owner);
    }

    public void freeLradTreeLocks(Collection macAddresses) {
        // The calling thread is the owner, so only keys it acquired are released.
        free(lradTreeLocks, macAddresses, Thread.currentThread());
    }

    public void acquireGUsersLocks(Collection guestUserNames, String owner) {
        acquire(gUsersLocks, guestUserNames, owner);
    }

    public void freeGUsersLocks(Collection guestUserNames, Thread owner) {
        // The owner is passed in, so a thread other than the one that acquired the guest user
        // locks can release them.
        free(gUsersLocks, guestUserNames, owner);
    }
}
