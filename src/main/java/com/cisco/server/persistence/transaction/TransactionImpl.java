package com.cisco.server.persistence.transaction;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.common.util.ThreadDumper;
import com.cisco.server.persistence.hibernate.query.CriteriaBuilder;
import com.cisco.server.services.PersistenceService;

import java.lang.reflect.InvocationTargetException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Base class for implementations of the {@link com.cisco.common.persistence.transaction.UserTransaction} interface.
 * Methods of {@link com.cisco.common.persistence.transaction.UserTransaction} are implemented here and delegated
 * to the Hibernate {@link Session} supplied to this transaction. Subclasses decide whether the transaction commits
 * on end ({@link #initCommitOnEnd}) and whether auto flush is safe ({@link #getSafeAutoFlush}).
 */
public abstract class TransactionImpl implements UserTransaction {

    /**
     * Set to null by release(). Every later access through it requires an open, non-rolled-back
     * transaction.
     */
    private Session _session;                   // Hibernate Session supporting this transaction
    /**
     * Set to null once committed or rolled back.
     */
    private Transaction _txn;                   // Hibernate Transaction for this Session
    private Thread _myThread;                   // thread that created this transaction
    private long _createTime;                   // start time of this transaction, ms since 1/1/1970
    private int _transactionTimeout;            // maximum lifetime of this transaction, in seconds
    private String _creator;                    // creation signature for transaction diagnostic logging
    private String _stackTrace;                 // creation stackTrace for transaction diagnostic logging
    private TransactionEventNotifier _notifier;
    /**
     * Each incrementNestingCount() adds one level, and each commit or rollback removes one.
     */
    private int _nestingCount;                  // 0 = not active; 1 = a single transaction is active; more = nested sub-transactions are active
    private boolean _isRolledBack;               // true if the transaction has been rolled back; no more operations allowed
    private boolean _commitOnEnd;                // true if end() calls commit, false if it calls rollback
    /**
     * Holds one entry per nesting level above the first.
     */
    private Stack<SavedState> _savedState;           // saved states of the enclosing nesting levels

    private static final long MILLIS_PER_SECOND = 1000L;                // # milliseconds per second

    // Guards commit, rollback and close of the Hibernate transaction and session
    private final Object closeMonitor = new Object();

    /**
     * Create a new TransactionImpl object.
     *
     * @param session Hibernate {@link Session} allocated to this transaction
     * @param txn     Hibernate {@link Transaction} wrapping this UserTransaction
     * @param myThread this {@link UserTransaction}'s thread
     * @param createTime this {@link UserTransaction}'s creation time (ms)
     * @param timeout transaction timeout (sec)
     * @param creator transaction creator name
     * @param stackTrace transaction creation stack trace
     * @param notifier transaction event notifier
     */

    public TransactionImpl(Session session, Transaction txn, Thread myThread, long createTime, int timeout, String creator, String stackTrace, TransactionEventNotifier notifier) {
        _session = session;
        _txn = txn;
        _myThread = myThread;
        _createTime = createTime;
        _transactionTimeout = timeout;
        _creator = creator;
        _stackTrace = stackTrace;
        _notifier = notifier;
        // A new transaction is open at one level. Zero means closed.
        _nestingCount = 1;
        _isRolledBack = false;
        // Called from the constructor, so implementations must not depend on subclass instance
        // fields, which are not yet assigned.
        _commitOnEnd = initCommitOnEnd();
        // Created only on the first nested begin.
        _savedState = null;
    }

    /**
     * Accessor for the Hibernate session of this transaction.
     */

    public Session getSession() {
        return _session;
    }

    /**
     * Accessor for the thread that created this transaction.
     */
    public Thread getMyThread() {
        return _myThread;
    }

    /**
     * Accessor for the creation time (ms).
     */

    public long getCreateTime() {
        return _createTime;
    }

    /**
     * Accessor for the creator name.
     */

    public String getCreator() {
        return _creator;
    }

    /**
     * Accessor for the creation stack trace.
     */

    public String getStackTrace() {
        return _stackTrace;
    }

    /**
     * Accessor for the transaction event notifier.
     */
    public TransactionEventNotifier getNotifier() {
        return _notifier;
    }

    /**
     * Accessor for whether Hibernate must be told to flush before querying to ensure the data this Tx creates
     * is visible to its query.
     */

    public abstract boolean getSafeAutoFlush();

    /**
     * Returns the JDBC connection underlying this transaction's Hibernate {@link Session}.
     */

    public Connection getConnection() {
        return _session.connection();
    }

    /**
     * Creates and returns the initial value of the commit-on-end flag.
     */
    protected abstract boolean initCommitOnEnd();

    /**
     * Returns the value of the "commit on end" flag, which determines whether {@link #end} will commit or rollback
     * the transaction.
     *
     * @see #initCommitOnEnd
     */
    public boolean getCommitOnEnd() {
        return _commitOnEnd;
    }

    /**
     * Set/reset the "commit on end" flag, which determines whether {@link #end} will commit or rollback
     * the transaction.
     *
     * @see #initCommitOnEnd()
     */
    public void setCommitOnEnd(boolean commitOnEnd) {
        _commitOnEnd = commitOnEnd;
    }

    /**
     * Returns the current transaction nesting count. A transaction begins with a count of 1; calling
     * {@link #incrementNestingCount} increments the count, and calling either {@link #commit} or {@link #rollback}
     * decrements it. 1 = normal transaction while "already closed" = 0. More than 1 implies a nested transaction.
     */
    public int getNestingCount() {
        return _nestingCount;
    }

    /**
     * Returns the state of the rollback flag.
     *
     * @see UserTransaction#isRolledBack
     */

    public boolean isRolledBack() {
        return _isRolledBack;
    }

    private static final String CONCURRENCY_ERROR_STRING = "Concurrency conflict";

    /**
     * Determines whether given {@link Throwable} or any of its causes corresponds to a database concurrency
     * conflict. Descends down through Hibernate and JDBC exception levels to
     * try to find a SQL exception with a message containing the string "Concurrency conflict".
     *
     * @param e starting point {@link java.lang.Throwable} for exception chain descent
     */

    private boolean isConcurrencyConflictException(Throwable e) {

        Throwable t = e;
        // Hibernate wrappers are peeled off first, then the SQLException cause chain is walked.
        // Any other exception type along the way ends the search with false. Only getCause() is
        // followed, not getNextException().
        while (t != null && t instanceof HibernateException) {
            t = ((HibernateException) t).getCause();
        }
        while (t != null && t instanceof SQLException) {
            SQLException sqle = (SQLException) t;
            String message = sqle.getMessage();
            // Substring match on the driver's message text, so any change to that text stops
            // detection.
            if (message != null && message.indexOf(CONCURRENCY_ERROR_STRING) >= 0) {
                return true;
            }
            t = sqle.getCause();
        }
        return false;
    }

    /**
     * Checks whether given {@link Throwable} signals a database concurrency conflict and, if so, dumps open
     * transactions, lock state and all threads to the log.
     *
     * @param e {@link java.lang.Throwable} whose Hibernate and JDBC exception chain is examined
     */

    protected void checkConcurrencyException(Throwable e) {
        if (isConcurrencyConflictException(e)) {
            // Dumps open transactions, lock state and all threads together, so the conflicting
            // holders can be seen in one log.
            PersistenceService persistenceService = PersistenceService.getInstance();
            persistenceService.dumpOpenTransactionInfo(AesLogImpl.getInstance(), 1024);
            AesObjectLock.getInstance().dumpLockState(AesLogImpl.getInstance(), 1024);
            ThreadDumper.getInstance().dumpAllThreads(AesLogImpl.getInstance(), 1024);
        }
    }

    /**
     * Logically begins a nested transaction, incrementing the nesting count and saving the current state.
     *
     * @throws TransactionException if the transaction is not open or has been rolled back
     */

    public void incrementNestingCount() throws TransactionException {
        checkOpen();
        if (_isRolledBack) {
            throw new TransactionException("Cannot start nested transaction after rollback");
        }
        _nestingCount += 1;
        if (_savedState == null) {
            _savedState = new Stack<SavedState>();
        }
        // Saves the enclosing level's commit-on-end flag and flush mode before this level takes a
        // fresh value from initCommitOnEnd(). The flush mode itself is not changed here.
        _savedState.push(new SavedState(_commitOnEnd, _session.getFlushMode()));
        _commitOnEnd = initCommitOnEnd();
    }

    /**
     * Decrements the nesting count. If an enclosing nesting level remains, restores its saved commit-on-end flag
     * and, unless the transaction has been rolled back, its flush mode.
     */
    private void decrementNestingCount() {
        // Pre-decrement, then restore only if an enclosing level is still open. The stack holds
        // one entry per level above the first, so going from 3 to 2 pops the state saved when
        // level 3 began. Reaching 0 pops nothing. The flush mode is skipped once rolled back
        // because the rollback path has already run release(), which closes the session and sets
        // _session to null.
        if (--_nestingCount > 0) {
            SavedState savedState = _savedState.pop();
            _commitOnEnd = savedState.getCommitOnEnd();
            if (!_isRolledBack) {
                _session.setFlushMode(savedState.getFlushMode());
            }
        }
    }

    /**
     * Throws an exception if our thread is not the one that created this transaction.
     *
     * @throws TransactionException if an attempt has been made to use this transaction from a different thread
     */

    protected void checkThread() throws TransactionException {
        // Threads are compared by identity, so a transaction cannot be handed to another thread.
        if (!_myThread.equals(Thread.currentThread())) {
            throw new TransactionException("Transaction begun by " + _myThread.getName() + " used by " + Thread.currentThread().getName());
        }
    }

    /**
     * Throws an exception unless this transaction is "open."
     *
     * @throws TransactionException on attempt to use the transaction after commit or rollback
     */
    protected void checkOpen() throws TransactionException {

        // To operate on a UserTransaction, you must be running within the thread in which it was created.
        checkThread();
        // The thread is checked first, so use from a foreign thread is reported even on a closed
        // transaction.
        if (_nestingCount <= 0) {
            throw new TransactionException("Attempt to use closed transaction");
        }
        if (_isRolledBack) {
            throw new TransactionException("Attempt to use rolled-back transaction");
        }
    }

    /**
     * Routine release action called by commit, rollback, and forceRollbackAll. Closes the Hibernate session
     * and notifies the release.
     *
     * @throws TransactionException upon failure to release resources
     */
    protected void release() throws TransactionException {
        try {
            synchronized (closeMonitor) {
                // The null check makes a repeated release a no-op for the session, while onRelease
                // is still notified every time.
                if (_session != null) {
                    _session.close();
                    _session = null;
                }
            }
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        } finally {
            // Notifier failures are logged and not thrown, so they never replace a session close
            // failure.
            try {
                _notifier.onRelease(this);
            } catch (Exception e1) {
                AesLogImpl.getInstance().throwing(e1);
            }
        }
    }

    /**
     * Routine close action called by commit, rollback and forceRollbackAll after completing commit or rollback.
     * Invokes close callback, logging any generated exception.
     */
    private void onClose() {
        try {
            // A null notifier is allowed here. In release() it ends up in the catch and is only
            // logged.
            if (_notifier != null) {
                _notifier.onClose(this);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "TransactionImpl", "commit", e);
        }
    }

    /**
     * See {@link UserTransaction#commit}.
     */
    public void commit() throws TransactionException {
        checkThread();
        if (_nestingCount <= 0) {
            throw new TransactionException("Attempt to commit closed transaction");
        }
        // Committing a rolled-back transaction still closes one nesting level through rollback().
        // Because _isRolledBack is already set, that call only decrements and does not release
        // again. The caller always gets an exception.
        if (_isRolledBack) {
            try {
                rollback();
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "TransactionImpl", "commit", e);
            }
            throw new TransactionException("Attempt to commit rolled-back transaction");
        }
        // The count drops before any database work. A commit at a nested level only restores the
        // enclosing level's state; the Hibernate transaction is committed only when the outermost
        // level reaches 0.
        decrementNestingCount();
        try {
            if (_nestingCount == 0) {
                try {
                    // _txn is set to null under the monitor, so a later commit or rollback finds
                    // nothing left to act on.
                    synchronized (closeMonitor) {
                        if (_txn != null) {
                            _txn.commit();
                            _txn = null;
                        }
                    }
                } catch (HibernateException e) {
                    checkConcurrencyException(e);

                    // Roll back after the failed commit; the commit failure is the one reported.
                    try {
                        synchronized (closeMonitor) {
                            if (_txn != null) {
                                _txn.rollback();
                                _txn = null;
                            }
                        }
                    } catch (Exception e1) {
                        AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "TransactionImpl", "commit", e1);
                    }
                    throw new TransactionException(e);
                } finally {
                    // Runs after both a successful and a failed commit, so the session is closed
                    // either way.
                    release();
                }
            }
        } finally {
            // onClose fires only when the outermost level has closed, and it runs even if commit
            // or release threw.
            if (_nestingCount == 0) {
                onClose();
            }
        }
    }

    /**
     * See {@link UserTransaction#rollback}.
     */
    public void rollback() throws TransactionException {
        checkThread();
        if (_nestingCount <= 0) {
            throw new TransactionException("Attempt to rollback closed transaction");
        }
        decrementNestingCount();
        try {
            // Any rollback, even at a nested level, rolls back the whole Hibernate transaction and
            // releases the session. Outer levels then only count down, because _isRolledBack is
            // already true. The flag is set before the rollback call, so a failed rollback still
            // marks the transaction rolled back.
            if (!_isRolledBack) {
                _isRolledBack = true;
                try {
                    synchronized (closeMonitor) {
                        if (_txn != null) {
                            _txn.rollback();
                            _txn = null;
                        }
                    }
                } catch (HibernateException e) {
                    checkConcurrencyException(e);

                    throw new TransactionException(e);
                } finally {
                    release();
                }
            }
        } finally {
            if (_nestingCount == 0) {
                onClose();
            }
        }
    }

    /**
     * Ends the unit of work, committing if the commit-on-end flag is set and rolling back otherwise.
     *
     * @throws TransactionException upon failure to commit or rollback
     */
    public void end() throws TransactionException {
        // Reads the flag of the current nesting level, which incrementNestingCount() resets and
        // decrementNestingCount() restores.
        if (_commitOnEnd) {
            commit();
        } else {
            rollback();
        }
    }

    /**
     * See {@link UserTransaction#forceRollbackAll}.
     */

    public void forceRollbackAll() throws TransactionException {
        // Skips the thread and nesting checks and drops every level at once. Later use then fails
        // in checkOpen() as closed. onClose runs on every call, including when the transaction was
        // already rolled back.
        _nestingCount = 0;
        try {
            if (!_isRolledBack) {
                _isRolledBack = true;
                try {
                    synchronized (closeMonitor) {
                        if (_txn != null) {
                            _txn.rollback();
                            _txn = null;
                        }
                    }
                } catch (HibernateException e) {
                    checkConcurrencyException(e);

                    throw new TransactionException(e);
                } finally {
                    release();
                }
            }
        } finally {
            onClose();
        }
    }

    /**
     * See {@link UserTransaction#getObjectById}.
     */
    public Object getObjectById(Class clazz, long id) throws TransactionException {
        checkOpen();
        try {
            // Session.get returns null when no row has this id.
            return _session.get(clazz, new Long(id));
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * See {@link UserTransaction#getObjectsByQuery}.
     */

    public List getObjectsByQuery(QueryCriteria criteria) throws TransactionException {
        // A null result type marks an object query. This is checked before checkOpen(), so misuse
        // throws IllegalArgumentException even on a closed transaction.
        if (criteria.getResultType() != null) {
            throw new IllegalArgumentException("getObjectsByQuery called on non-object query");
        }
        checkOpen();
        try {
            CriteriaBuilder cb = new CriteriaBuilder(criteria);
            return cb.buildHibernateCriteria(_session).list();
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * See {@link UserTransaction#getPropertiesByQuery}.
     */

    public List getPropertiesByQuery(QueryCriteria criteria) throws TransactionException {
        // A non-null result type marks a property (projection) query, the reverse of
        // getObjectsByQuery.
        if (criteria.getResultType() == null) {
            throw new IllegalArgumentException("getPropertiesByQuery called on object query");
        }
        checkOpen();
        try {
            CriteriaBuilder cb = new CriteriaBuilder(criteria);
            return cb.buildHibernateCriteria(_session).list();
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * See {@link UserTransaction#countObjectsByQuery}.
     */

    public int countObjectsByQuery(QueryCriteria criteria) throws TransactionException {
        checkOpen();
        try {
            CriteriaBuilder cb = new CriteriaBuilder(criteria);
            Number intCount = (Number) cb.buildHibernateCriteria(_session).uniqueResult();
            // No result row is reported as a count of 0.
            return (intCount != null ? intCount.intValue() : 0);
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * Routine called before every *ByNamedQuery method to bind parameters to a query.
     *
     * @param query      query being constructed
     * @param parameters name-to-value mappings for explicitly bound query parameters
     * @param mask       partition mask for query (may be null)
     */

    private void bindParameters(Query query, Map parameters, PartitionMask mask) {
        if (parameters != null) {
            for (Iterator i = parameters.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry entry = (Map.Entry) i.next();
                String name = (String) entry.getKey();
                Object value = entry.getValue();
                // Entries with a null value are skipped and leave that parameter unbound.
                // Collection values are bound as lists, for IN clauses.
                if (value != null) {
                    if (value instanceof Collection) {
                        query.setParameterList(name, (Collection) value);
                    } else {
                        query.setParameter(name, value);
                    }
                }
            }
        }
        if (mask != null) {
            // Binds partitionMask0 through partitionMask3, so a named query used with a mask is
            // expected to declare all four.
            for (int index = 0; index < 4; index++) {
                query.setParameter("partitionMask" + index, mask.getMask(index));
            }
        }
    }

    /**
     * See {@link UserTransaction#getObjectsByNamedQuery(String qname, Map parameters)}.
     */

    public List getObjectsByNamedQuery(String qname, Map parameters) throws TransactionException {
        // Offset 0 and limit -1 mean the whole result from the first row.
        return getObjectsByNamedQuery(qname, parameters, 0, -1, null);
    }


    /**
     * See {@link UserTransaction#getObjectsByNamedQuery(String qname, Map parameters, PartitionMask partitionMask)}.
     */

    public List getObjectsByNamedQuery(String qname, Map parameters, PartitionMask partitionMask) throws TransactionException {
        return getObjectsByNamedQuery(qname, parameters, 0, -1, partitionMask);
    }

    /**
     * See {@link UserTransaction#getObjectsByNamedQuery(String qname, Map parameters, int maxResults)}.
     */
    public List getObjectsByNamedQuery(String qname, Map parameters, int maxResults) throws TransactionException {
        return getObjectsByNamedQuery(qname, parameters, 0, maxResults, null);
    }

    /**
     * See {@link UserTransaction#getObjectsByNamedQuery(String qname, Map parameters, int maxResults, PartitionMask partitionMask)}.
     */
    public List getObjectsByNamedQuery(String qname, Map parameters, int maxResults, PartitionMask partitionMask) throws TransactionException {
        return getObjectsByNamedQuery(qname, parameters, 0, maxResults, partitionMask);
    }

    /**
     * See {@link UserTransaction#getObjectsByNamedQuery(String qname, Map parameters, int firstResult, int maxResults)}.
     */
    public List getObjectsByNamedQuery(String qname, Map parameters, int firstResult, int maxResults) throws TransactionException {
        return getObjectsByNamedQuery(qname, parameters, firstResult, maxResults, null);
    }

    /**
     * See {@link UserTransaction#getObjectsByNamedQuery(String qname, Map parameters, int firstResult, int maxResults, PartitionMask partitionMask)}.
     */
    public List getObjectsByNamedQuery(String qname, Map parameters, int firstResult, int maxResults, PartitionMask partitionMask) throws TransactionException {
        checkOpen();
        try {
            Query query = _session.getNamedQuery(qname);
            bindParameters(query, parameters, partitionMask);
            // A firstResult of 0 or less leaves the query's default offset. A negative maxResults,
            // such as the -1 the overloads pass, means no limit.
            if (firstResult > 0) {
                query.setFirstResult(firstResult);
            }
            if (maxResults >= 0) {
                query.setMaxResults(maxResults);
            }
            return query.list();
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * See {@link UserTransaction#getPropertiesByNamedQuery(String qname, Map parameters, PartitionMask partitionMask)}.
     */

    public List getPropertiesByNamedQuery(String qname, Map parameters, PartitionMask partitionMask) throws TransactionException {
        return this.getPropertiesByNamedQuery(qname, parameters, 0, -1, partitionMask);
    }

    /**
     * See {@link UserTransaction#getPropertiesByNamedQuery(String qname, Map parameters)}.
     */

    public List getPropertiesByNamedQuery(String qname, Map parameters) throws TransactionException {
        return this.getPropertiesByNamedQuery(qname, parameters, 0, -1, null);
    }

    /**
     * See {@link UserTransaction#getPropertiesByNamedQuery(String qname, Map parameters, int maxResults, PartitionMask partitionMask)}.
     */
    public List getPropertiesByNamedQuery(String qname, Map parameters, int maxResults, PartitionMask partitionMask) throws TransactionException {
        return getPropertiesByNamedQuery(qname, parameters, 0, maxResults, partitionMask);
    }

    /**
     * See {@link UserTransaction#getPropertiesByNamedQuery(String qname, Map parameters, int maxResults)}.
     */
    public List getPropertiesByNamedQuery(String qname, Map parameters, int maxResults) throws TransactionException {
        return this.getPropertiesByNamedQuery(qname, parameters, 0, maxResults, null);
    }

    /**
     * See {@link UserTransaction#getPropertiesByNamedQuery(String qname, Map parameters, int firstResult, int maxResults)}.
     */
    public List getPropertiesByNamedQuery(String qname, Map parameters, int firstResult, int maxResults) throws TransactionException {
        return this.getPropertiesByNamedQuery(qname, parameters, firstResult, maxResults, null);
    }

    /**
     * See {@link UserTransaction#getPropertiesByNamedQuery(String qname, Map parameters, int firstResult, int maxResults, PartitionMask partitionMask)}.
     */
    public List getPropertiesByNamedQuery(String qname, Map parameters, int firstResult, int maxResults, PartitionMask partitionMask) throws TransactionException {
        checkOpen();
        try {
            Query query = _session.getNamedQuery(qname);
            bindParameters(query, parameters, partitionMask);
            if (firstResult > 0) {
                query.setFirstResult(firstResult);
            }
            if (maxResults >= 0) {
                query.setMaxResults(maxResults);
            }
            return query.list();
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * Calculates remaining seconds before timeout. Throws an exception if the transaction has timed out.
     * <p/>
     * Used for native SQL and stored procedure statements, so that their statement timeout is the
     * transaction timeout minus the time that has elapsed so far in the transaction.
     *
     * @return Statement timeout for specified query.
     * @throws {@link TransactionException} if the transaction is already beyond its timeout value
     */
    private int getStatementTimeout() throws TransactionException {
        // Whole seconds elapsed, truncated. Example: created 95,400 ms ago with a 120 s timeout
        // gives elapsed 95 and a result of 25. The result is always at least 1, since anything at
        // or past the limit throws.
        int elapsed = (int) ((System.currentTimeMillis() - _createTime) / MILLIS_PER_SECOND);
        if (elapsed >= _transactionTimeout) {
            throw new TransactionException("Transaction expired");
        }
        return _transactionTimeout - elapsed;
    }

    /**
     * See {@link UserTransaction#executeNamedUpdate(String qname, Map parameters)}.
     */

    public int executeNamedUpdate(String qname, Map parameters) throws TransactionException {
        return executeNamedUpdate(qname, parameters, null);
    }

    /**
     * See {@link UserTransaction#executeNamedUpdate(String qname, Map parameters, PartitionMask partitionMask)}.
     */

    public int executeNamedUpdate(String qname, Map parameters, PartitionMask partitionMask) throws TransactionException {
        checkOpen();
        try {
            Query query = _session.getNamedQuery(qname);
            // HQL goes through Hibernate with the partition mask bound. Native SQL is run on the
            // session's own JDBC connection, so it shares the same database transaction.
            if (!(query instanceof SQLQuery)) {
                bindParameters(query, parameters, partitionMask);
                return query.executeUpdate();
            }

            // Native SQL is run through JDBC with the remaining transaction time as statement timeout.
            // The partition mask is not applied to native SQL queries.
            Connection conn = _session.connection();

            PreparedStatement statement = null;

            try {

                // Get prepared statement with the bind variables filled in.
                statement = StatementCache.getInstance().prepareStatement(conn, getStatementTimeout(), query.getQueryString(), parameters);

                return statement.executeUpdate();
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        } catch (SQLException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * See: {@link UserTransaction#callNamedStoredProcedure(String qname, Map parameters)}.
     */

    public List callNamedStoredProcedure(String qname, Map parameters) throws TransactionException {
        return callNamedStoredProcedure(qname, parameters, null, null);
    }

    /**
     * See: {@link UserTransaction#callNamedStoredProcedure(String qname, Map parameters, Map outParameters, Map outResults)}.
     */

    public List callNamedStoredProcedure(String qname, Map parameters, Map outParameters, Map outResults) throws TransactionException {
        checkOpen();
        try {
            Query query = _session.getNamedQuery(qname);
            if (!(query instanceof SQLQuery)) {
                throw new UnsupportedOperationException("Procedure call not specified using SQL");
            }

            // No partition masks are involved; only the supplied parameters are bound.
            Connection conn = _session.connection();

            CallableStatement statement = null;
            ResultSet resultSet = null;
            try {

                // Prepare the statement from the SQL of the named query.
                String sql = query.getQueryString();
                statement = StatementCache.getInstance().prepareCallableStatement(conn, getStatementTimeout(), sql, parameters, outParameters);

                resultSet = statement.executeQuery();
                int nCols = resultSet.getMetaData().getColumnCount();

                // Pack all result objects into one combined list, which is what we return.
                List list = new LinkedList();
                while (resultSet.next()) {

                    // Special case: one column provides a scalar value.
                    if (nCols == 1) {
                        Object o = resultSet.getObject(1);
                        list.add(o);
                    }

                    // General case: make a row object.
                    else if (nCols > 1) {
                        // Columns are 1-based in JDBC and 0-based in the row array.
                        Object row[] = new Object[nCols];
                        for (int iCol = 0; iCol < nCols; iCol++) {
                            row[iCol] = resultSet.getObject(iCol + 1);
                        }
                        list.add(row);
                    }
                }

                // Harvest the out-parameters.
                if (outParameters != null) {
                    // Out-parameters are read only after the result set has been fully consumed,
                    // as JDBC expects for callable statements.
                    StatementCache.getInstance().extractOutParameters(statement, sql, outParameters, outResults);
                }

                return list;
            } finally {
                // The result set is closed before its statement.
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            }
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        } catch (SQLException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        }
    }

    /**
     * Calculates the name of the lazy access method for the given lazy reference property.
     *
     * @param propertyName name of the association property
     * @return calculated accessor name
     */

    private String lazyAccessorName(String propertyName) {
        // Example: "owner" becomes "getLazyOwner". An empty name is rejected because charAt(0)
        // would fail.
        if (propertyName.length() == 0) {
            throw new IllegalArgumentException("Empty association name");
        }
        return "getLazy" +
                Character.toUpperCase(propertyName.charAt(0)) +
                propertyName.substring(1);
    }

    /**
     * See {@link UserTransaction#dereferenceObject}.
     */
    public Object dereferenceObject(Object component, String propertyName) throws TransactionException {
        checkOpen();
        String accessorName = lazyAccessorName(propertyName);
        try {
            // getMethod only finds public methods. Exceptions thrown inside the accessor arrive
            // wrapped in InvocationTargetException.
            return component.getClass().getMethod(accessorName, (Class[]) null).invoke(component, (Object[]) null);
        } catch (HibernateException e) {
            checkConcurrencyException(e);
            throw new TransactionException(e);
        } catch (NoSuchMethodException e) {
            throw new TransactionException("No lazy accessor for " + propertyName);
        } catch (IllegalAccessException e) {
            throw new TransactionException("Cannot invoke lazy accessor for " + propertyName);
        } catch (InvocationTargetException e) {
            // A thrown Error is not wrapped as a cause; only its text is kept.
            if (e.getTargetException() instanceof Exception) {
                checkConcurrencyException(e.getTargetException());
                throw new TransactionException((Exception) e.getTargetException());
            } else {
                throw new TransactionException(e.toString());
            }
        }
    }

    /**
     * See {@link UserTransaction#dereferenceCollection(Object component, String collectionName)}.
     */
    public Collection dereferenceCollection(Object component, String collectionName) throws TransactionException {
        // A null from the accessor is returned as null. A non-Collection result causes a
        // ClassCastException.
        return (Collection) dereferenceObject(component, collectionName);
    }

    /**
     * State which can be saved in case it is needed to be restored. For now, this is limited to commitOnEnd
     * and flush mode.
     */
    private static class SavedState {
        /**
         * Values belong to the enclosing level and are restored when the nested level ends.
         */
        private boolean commitOnEnd;
        private FlushMode flushMode;

        public SavedState(boolean anCommitOnEnd, FlushMode aFlushMode) {
            commitOnEnd = anCommitOnEnd;
            flushMode = aFlushMode;
        }

        public boolean getCommitOnEnd() {
            return commitOnEnd;
        }

        public FlushMode getFlushMode() {
            return flushMode;
        }

    }

}
