package com.cisco.server.persistence.transaction;

import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.server.managedobjects.common.ManagedObject;

import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Attached transaction. Internal class for the tx manager only.
 * <p>
 * The transaction must be explicitly attached to any object that is modified
 * inside the context of the transaction. Also, objects retrieved from a
 * different transaction must be explicitly attached before they can be
 * modified in the context of this transaction.
 */

public class AttachedTransaction extends TransactionImpl {

    /** The constructor is used from the transaction manager only */
    public AttachedTransaction(Session session, Transaction transaction, Thread thread, long timeoutMillis, int isolationLevel, String name, String description, TransactionEventNotifier notifier) {
        super (session, transaction, thread, timeoutMillis, isolationLevel, name, description, notifier);
    }

    /** release the transaction resources (on close) */
    @Override
    protected void release() throws TransactionException {
        try {
            // The session is cleared before the base release so every instance it still holds is
            // dropped first. The null check covers a transaction whose session is already gone.
            if (getSession() != null) getSession().clear();
            super.release();
        } catch (HibernateException e) {
            // Every HibernateException goes to checkConcurrencyException before it is wrapped, so
            // that check gets the first chance to act on it.
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /** attached transactions do not commit on end */
    @Override
    protected boolean initCommitOnEnd() {
        // Closing an attached transaction does not commit by itself.
        return false;
    }

    /** This transaction is attached */
    public boolean isAttached() {
        return true;
    }

    /** check if a particular object is attached to this transaction. */
    public boolean isObjectAttached(Object obj) {
        // With a nesting count of zero nothing counts as attached, even if the session still holds
        // the object. The count is tested first, so getSession() is then not called.
        return getNestingCount() > 0 && getSession().contains(obj);
    }

    /**
     * Add a ManagedObject to this transaction
     *
     * @param obj the ManagedObject to add
     */
    public void addObject(Object obj) throws TransactionException {
        // Objects that are not ManagedObjects skip these checks and go straight to the session.
        if (obj instanceof ManagedObject) {
            ManagedObject mo = (ManagedObject) obj;
            // Only never-persisted objects, with object id 0, may be saved here. Existing ones
            // must come in through attachObject or copyObjectIn.
            if (mo.getObjectId() != 0L) throw new IllegalArgumentException("Attempt to add non-new object to transaction");
            if (mo.isReadOnly()) throw new IllegalArgumentException("Attempt to add read-only object to transaction");
        }
        checkOpen();
        try {
            getSession().save(obj);
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * Delete an object (which must be in this transaction)
     *
     * @param obj the object to delete
     */
    public void deleteObject(Object obj) throws TransactionException {
        if (obj instanceof ManagedObject) {
            ManagedObject mo = (ManagedObject) obj;
            if (mo.isBeanOnly()) throw new IllegalArgumentException("Attempt to attach bean-only object in transaction");
            if (mo.isReadOnly()) throw new IllegalArgumentException("Attempt delete read-only object in transaction");
        }
        checkOpen();
        try {
            // Delete needs the very instance held by this session. A detached copy with the same
            // id is rejected, so attach it first.
            if (!getSession().contains(obj)) {
                throw new IllegalArgumentException("deleteObject: ManagedObject " + obj + " does not exist in transaction");
            }
            getSession().delete(obj);
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * Copy an object in to the transaction.  This is used to copy a detached
     * object back into the persistent store.
     * <p>
     * It is returned pointing to the new, persistent copy. If there is a
     * pre-existing persistent copy the returned copy refers to that.
     *
     * @param d_obj to copy in
     * @return the transacted version of the copied object.
     */
    public Object copyObjectIn(Object d_obj) throws TransactionException {
        if (d_obj instanceof ManagedObject) {
            ManagedObject mo = (ManagedObject) d_obj;
            if (mo.isBeanOnly()) throw new IllegalArgumentException("Attempt to update bean-only object in transaction");
            if (mo.isReadOnly()) throw new IllegalArgumentException("Attempt to update read-only object in transaction");
        }
        checkOpen();
        try {
            // merge copies state onto the session's persistent instance and returns that. d_obj
            // itself stays unattached, so callers must keep using the returned object.
            return getSession().merge(d_obj);
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /* --------------------------------------------------------
         Persistence management
         -------------------------------------------------------- */

    /** Attach a disconnected object to this transaction.
     *
     * @param obj The object to be attached
     */
    public void attachObject(Object obj) throws TransactionException {
        if (obj instanceof ManagedObject && ((ManagedObject) obj).isBeanOnly()) throw new IllegalArgumentException("Attempt to attach bean-only object in transaction");
        checkOpen();
        try {
            // The flag is cleared before update, so it stays cleared even if update then throws.
            if (obj instanceof ManagedObject) {
                ((ManagedObject) obj).setDetached(false);
            }
            getSession().update(obj);
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    public boolean getAutoFlush() throws TransactionException {
        FlushMode mode = getSession().getFlushMode();
        if (mode == FlushMode.AUTO) {
            return true;
        } else if (mode == FlushMode.COMMIT) {
            return false;
        } else {
            // Modes such as MANUAL or ALWAYS have no boolean here and throw. getSafeAutoFlush
            // treats ALWAYS as true and never throws.
            throw new TransactionException("Unknown FlushMode " + mode);
        }
    }

    @Override
    public boolean getSafeAutoFlush() {
        FlushMode mode = getSession().getFlushMode();
        // Any mode other than AUTO or ALWAYS yields false rather than an exception.
        return mode == FlushMode.AUTO || mode == FlushMode.ALWAYS;
    }

    /** Set auto-flush mode.
     * <p>
     * When a write transaction is made 'auto-flush', all changes
     * to the contents of the transaction will be immediatelly 'flushed' to the
     * database (but will not be made persistent until the transaction completes).
     *
     * @param flag the autoFlush state
     */
    public void setAutoFlush(boolean flag) throws TransactionException {
        Session s = getSession();
        try {
            if (flag) {
                s.setFlushMode(FlushMode.AUTO);
            } else {
                // COMMIT defers flushing to commit time. getAutoFlush maps exactly these two modes
                // back.
                s.setFlushMode(FlushMode.COMMIT);
            }
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * Flush the changes in this transaction to the database.
     * <p>
     * The changes (if successfully flushed) will be visible within
     * this transaction context, but will not be made persistent until a commit.
     */
    public void flush() throws TransactionException {
        try {
            getSession().flush();
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

}
