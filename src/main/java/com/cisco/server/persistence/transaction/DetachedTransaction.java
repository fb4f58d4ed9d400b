package com.cisco.server.persistence.transaction;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.managedobjects.common.ManagedObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Detached transaction.  Simulates a detached transaction using attached TX.
 * Internal class for the tx manager only.
 */

public class DetachedTransaction extends TransactionImpl {

    /** The constructor is used from the transaction manager only */
    public DetachedTransaction (Session session, Transaction transaction, Thread thread, long timeoutMillis, int isolationLevel, String name, String description, TransactionEventNotifier notifier) {
        super (session, transaction, thread, timeoutMillis, isolationLevel, name, description, notifier);
    }

    /** detached transactions commit on end */
    @Override
    protected boolean initCommitOnEnd() {
        // Unlike AttachedTransaction, this one commits when it ends.
        return true;
    }

    /** This transaction is not attached */
    public boolean isAttached() {
        return false;
    }

    /** no object is ever attached to a detached transaction. */
    public boolean isObjectAttached(Object obj) {
        // Everything these methods return is evicted, so nothing stays attached.
        return false;
    }

    /*
     * detach a managed object -- must be under a valid, attached TX.
     */
    private void detachObject(Object obj, Object container) {
        // first mark the object as detached
        ManagedObject mo = (ManagedObject) obj;
        // The object is flagged before eviction, so once it leaves the session cache it already
        // reports itself as detached.
        mo.setDetached(true);
        // if we have a parent, assign its deref group
        if (container != null) {
            // The child takes the container's dereference group. With no container its group is
            // left as it was.
            mo.assignDereferenceGroupFrom((ManagedObject) container);
        }
        // evict the object from session cache
        getSession().evict(obj);
    }

    /*
     * detach an entire collection -- must be done under   a valid, attached TX !
     */
    private void detachCollection (Collection collection, Object container) {
        Session hs = getSession();
        ManagedObject mo = (ManagedObject) container;
        // Every element must be a ManagedObject or the cast throws. A null container skips the
        // group assignment for all elements.
        for (Iterator i=collection.iterator(); i.hasNext();) {
            ManagedObject o = (ManagedObject) i.next();
            o.setDetached(true);
            // if we have a parent, assign its deref group
            if (mo != null) {
                o.assignDereferenceGroupFrom(mo);
            }
            // evict the object from session cache
            hs.evict(o);
        }
    }

    /**
     * get managed object of the given class with the given id, detached.
     *
     * @param objClass The class of the object to look for.
     * @param id The id of the object to look for.
     * @return The resulting object, if any, null otherwise.
     */
    @Override
    public Object getObjectById (Class objClass, long id) throws TransactionException {
        Object obj = super.getObjectById(objClass, id);
        if (obj != null) {
            // A null result is returned as is. A found object is evicted, so later changes to it
            // are not tracked by this session.
            detachObject(obj, null);
        }
        return obj;
    }

    /**
     * load objects according to a given query, detached.
     *
     * @param qc the query
     * @exception TransactionException if it fails
     */
    @Override
    public List getObjectsByQuery (QueryCriteria qc) throws TransactionException {
        List objects = super.getObjectsByQuery(qc);
        detachCollection(objects, null);
        return objects;
    }

    /**
     * load objects according to a given named query and parameter
     * bindings.
     *
     * @param queryName the name of the query
     * @param parameters query parameters
     * @exception TransactionException if it fails
     */
    public List getObjectsByNamedQuery (String queryName, Properties parameters) throws TransactionException {
        List objects = super.getObjectsByNamedQuery(queryName, parameters);
        // detach the results unless they already are detached
        if (objects != null && !objects.isEmpty() && ! ((ManagedObject) objects.get(0)).isDetached()) {
            detachCollection(objects, null);
        }
        return objects;
    }

    /*
     * dereference a ManagedBean
     */
    private Object dereferenceBean(Object obj, String refName) throws TransactionException {
        Session hs = getSession();
        // first: load the I-object in this transaction
        ManagedObject mo = (ManagedObject) obj;
        long myId = mo.getObjectId();
        // The persistent instance is loaded afresh by class and id. The caller's object is not
        // used beyond its id and class.
        obj = hs.get(obj.getClass(), new Long(myId));
        // An id with no row, including 0 for a never-saved object, fails here.
        if (obj == null) throw new TransactionException("Cannot find object with id " + myId + " for dereference");
        // now dereference as usual -- leave parent as null
        Object ret = super.dereferenceObject(obj, refName);
        // mark detached return object(s)
        if (ret instanceof Collection) {
            // Results get no container, so no dereference group comes from the bean.
            detachCollection( (Collection) ret, null);
        } else if (ret != null) {
            detachObject(ret, null);
        }
        // remove I-object from cache again
        hs.evict(obj);
        // The loaded instance was evicted just above, so the session ends holding none of the
        // objects touched here.
        return ret;
    }

    /*
     * dereference a domain-bound object.
     */
    private Object dereferenceDetached(Object obj, String refName) throws TransactionException {
        // LockMode.NONE reassociates the object with the session without a version check or a
        // database lock. Hibernate rejects this if another instance with the same id is already in
        // the session.
        Session hs = getSession();
        // Note: instead of checking the version and/or reloading the detached object,
        // we simply use an NONE lock to attach the object to the session.
        hs.lock(obj, LockMode.NONE);
        // now dereference as usual (detached)
        Object ret = super.dereferenceObject(obj, refName);
        // mark detached return object(s)
        if (ret instanceof Collection) {
            // The root object is passed as container, so the results inherit its dereference
            // group.
            detachCollection( (Collection) ret, obj);
        } else if (ret != null) {
            detachObject(ret, obj);
        }
        // remove I-object from cache again
        hs.evict(obj);
        return ret;
    }

    /**
     * Dereference a persistent pointer in some object
     *
     * @param obj the 'dereference root' object
     * @param refName the dereference path, separated by '.'
     * @return the referencedObject, or a java.util.List if the the path
     *         corresponds to multiple objects
     * @exception TransactionException if the dereference fails
     */
    @Override
    public Object dereferenceObject(Object obj, String refName)
            throws TransactionException {
        checkOpen();
        // Only objects flagged detached are accepted, and a non-ManagedObject fails the cast.
        if (! ((ManagedObject) obj).isDetached()) throw new IllegalArgumentException("Trying to dereference attached object in detached transaction");
        if (((ManagedObject) obj).isBeanOnly()) {
            // special case - ManagedBean object no domain
            return dereferenceBean(obj, refName);
        } else {
            return dereferenceDetached(obj, refName);
      }
    }

    /* --------------------------------------------------------
           Operations not supported on a detached transaction
          -------------------------------------------------------- */

    public void addObject(Object obj)
            throws TransactionException {
                // All modifying operations throw. Reads go through the base class and have their
                // results detached.
                throw new TransactionException("Attempt to modify a detached transaction");
    }

    public void deleteObject(Object obj)
            throws TransactionException {
                throw new TransactionException("Attempt to modify a detached transaction");
    }

    public Object copyObjectIn(Object ddd)
            throws TransactionException {
                throw new TransactionException("Attempt to modify a detached transaction");
    }

    public void attachObject(Object obj)
            throws TransactionException {
                throw new TransactionException("Attempt to modify a detached transaction");
    }

    public boolean getAutoFlush() throws TransactionException {
        throw new TransactionException("Attempt to get autoFlush on detached transaction");
    }

    @Override
    public boolean getSafeAutoFlush() {
        // Returns false instead of throwing, so callers can query it without catching.
        return false;
    }

    /** Auto-flush is not supported on a detached transaction.
     *
     * @param flag the autoFlush state
     */
    public void setAutoFlush(boolean flag) throws TransactionException {
        throw new TransactionException("Attempt to set autoFlush on detached transaction");
    }

    /**
     * Flushing is not supported on a detached transaction.
     */
    public void flush() throws TransactionException {
        throw new TransactionException("Attempt to flush detached transaction");
    }


}
