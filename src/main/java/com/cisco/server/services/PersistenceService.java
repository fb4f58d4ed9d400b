/*
 * Holds one process-wide SessionFactory and opens every transaction on a fresh Hibernate session.
 * Each session is wrapped as an attached or detached TransactionImpl, which reports back through
 * onRelease and onClose. The attached transaction of a thread lives in a ThreadLocal, so
 * beginTransaction on that thread reuses it as a nested level while its nesting count is positive,
 * and onClose clears the slot. Every transaction also stays in a shared set until it closes, and
 * dumpOpenTransactionInfo reads that set. The preference methods each run their SQL through the
 * thread's transaction and request commit on end only after the SQL succeeds. createInstance must
 * run before getInstance gives a non-null service.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.persistence.transaction.AttachedTransaction;
import com.cisco.server.persistence.transaction.DetachedTransaction;
import com.cisco.server.persistence.transaction.TransactionEventNotifier;
import com.cisco.server.persistence.transaction.TransactionImpl;
import com.cisco.server.persistence.util.PersistenceUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.NamingStrategy;

/**
 * The persistence layer: builds the Hibernate SessionFactory from the mappings PersistenceUtil reads
 * (classes/ACSServer.jar) and hands out transactions. A thread has at most one
 * attached transaction at a time; beginTransaction on a thread that already has an open one begins
 * a nested level of it. Preferences (user, key, value) are kept in the WCSPreference table.
 */
public class PersistenceService implements TransactionEventNotifier {

    /** Maximum lifetime of a transaction, in seconds. */
    private static final int TRANSACTION_MAX_DURATION = 1800;

    /**
     * Bound as the userName of preferences given with a null user, so those rows still have a
     * non-null user to match on.
     */
    private static final String SYSTEM_USER = "[SYSTEM]";

    /**
     * Set once by createInstance; getInstance returns null until then and never creates the
     * service itself.
     */
    private static PersistenceService instance = null;

    /**
     * Kept after the factory is built because classToTableName and fieldToColumnName read its
     * naming strategy.
     */
    private final Configuration configuration;

    private final SessionFactory sessionFactory;

    // the attached transaction of each thread
    private final ThreadLocal<TransactionImpl> currentTransaction = new ThreadLocal<TransactionImpl>();

    // every transaction not yet closed, for diagnostics
    private final Set<TransactionImpl> openTransactions = new LinkedHashSet<TransactionImpl>();

    /**
     * Volatile so a change made on one thread is seen by threads opening transactions; only
     * transactions opened after it is set to true carry a creation stack.
     */
    private volatile boolean recordStackTraces = false;

    /**
     * Synchronized so concurrent first calls build only one service, which reads the mappings and
     * builds the session factory once.
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new PersistenceService();
        }
    }

    public static PersistenceService getInstance() {
        return instance;
    }

    /**
     * A failure while reading the mappings is logged and rethrown as HibernateException; a failure
     * of buildSessionFactory propagates as thrown and is not logged here.
     */
    private PersistenceService() {
        try {
            configuration = PersistenceUtil.getInstance().createConfigForSchema();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "PersistenceService", "PersistenceService", e);
            throw new HibernateException("Cannot read the Hibernate mappings", e);
        }
        sessionFactory = configuration.buildSessionFactory();
    }

    public SessionFactory getSessionFactory() {
        return sessionFactory;
    }

    /**
     * The same 1800-second (30-minute) limit is passed to every transaction opened here.
     */
    public int getTransactionMaxDuration() {
        return TRANSACTION_MAX_DURATION;
    }

    public void setRecordStackTraces(boolean record) {
        recordStackTraces = record;
    }

    /**
     * Returns null when recording is off; otherwise the printed stack of a Throwable made here,
     * whose frames show which caller opened the transaction.
     */
    private String creationStackTrace() {
        if (!recordStackTraces) {
            return null;
        }
        StringWriter sw = new StringWriter();
        new Throwable("Transaction created").printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Begins a transaction for the current thread, or a nested level of the thread's open one.
     */
    public UserTransaction beginTransaction(String creator) throws TransactionException {
        // Reuse happens only while the thread's transaction still has open levels, in which case a
        // second call on the same thread returns the same object with a higher nesting count. A
        // transaction whose count has dropped to zero is replaced by a new one, even if its
        // ThreadLocal entry was not yet cleared.
        TransactionImpl current = currentTransaction.get();
        if (current != null && current.getNestingCount() > 0) {
            current.incrementNestingCount();
            return current;
        }
        TransactionImpl txn = openTransaction(creator, true);
        currentTransaction.set(txn);
        return txn;
    }

    /**
     * Begins a transaction of its own on a new session, apart from the thread's attached one.
     */
    public UserTransaction beginTemporaryTransaction(String creator) throws TransactionException {
        // Never reads or replaces the thread's attached transaction, so it can be used while one
        // is open; the caller must end it on its own.
        return openTransaction(creator, true);
    }

    /**
     * Begins a transaction whose results are detached from its session and which commits on end.
     */
    public UserTransaction createDetachedTransaction(String creator) throws TransactionException {
        // Like the temporary kind, it is not stored in the ThreadLocal.
        return openTransaction(creator, false);
    }

    /**
     * Both kinds get the new session, the creating thread, the start time, the maximum duration,
     * the creator label, the optional creation stack and this service as notifier. If opening the
     * session or the Hibernate transaction fails, an opened session is closed, a close failure is
     * only logged, and the original error is rethrown as TransactionException.
     */
    private TransactionImpl openTransaction(String creator, boolean attached) throws TransactionException {
        Session session = null;
        try {
            session = sessionFactory.openSession();
            Transaction txn = session.beginTransaction();
            TransactionImpl t;
            if (attached) {
                t = new AttachedTransaction(session, txn, Thread.currentThread(), System.currentTimeMillis(),
                        TRANSACTION_MAX_DURATION, creator, creationStackTrace(), this);
            } else {
                t = new DetachedTransaction(session, txn, Thread.currentThread(), System.currentTimeMillis(),
                        TRANSACTION_MAX_DURATION, creator, creationStackTrace(), this);
            }
            // The set is shared by all threads, so every access locks on it.
            synchronized (openTransactions) {
                openTransactions.add(t);
            }
            return t;
        } catch (HibernateException e) {
            if (session != null) {
                try {
                    session.close();
                } catch (HibernateException e1) {
                    AesLogImpl.getInstance().throwing(e1);
                }
            }
            throw new TransactionException(e);
        }
    }

    public void onRelease(TransactionImpl transaction) {
        // the session is closed; the transaction stays current until its last level closes
    }

    /**
     * Removes the transaction from the diagnostics set. The ThreadLocal is cleared only when this
     * runs on the thread whose attached transaction it is, since get reads the calling thread's
     * slot.
     */
    public void onClose(TransactionImpl transaction) {
        synchronized (openTransactions) {
            openTransactions.remove(transaction);
        }
        if (currentTransaction.get() == transaction) {
            currentTransaction.remove();
        }
    }

    /**
     * Logs every open transaction: creator, thread, age and, when recorded, the creation stack.
     */
    public void dumpOpenTransactionInfo(AesLog log, int logger) {
        List<TransactionImpl> list;
        synchronized (openTransactions) {
            // Copies under the lock and logs outside it, so slow logging does not hold up threads
            // opening or closing transactions.
            list = new ArrayList<TransactionImpl>(openTransactions);
        }
        long now = System.currentTimeMillis();
        log.info1(logger, "Open transactions: " + list.size());
        for (Iterator<TransactionImpl> i = list.iterator(); i.hasNext();) {
            TransactionImpl t = i.next();
            StringBuffer sb = new StringBuffer("Transaction ");
            sb.append(t.getCreator()).append(" thread ").append(t.getMyThread().getName());
            // Age is in whole seconds by integer division: a transaction created 65432 ms ago
            // shows "age 65 s".
            sb.append(" age ").append((now - t.getCreateTime()) / 1000L).append(" s");
            sb.append(" nesting ").append(t.getNestingCount());
            if (t.getStackTrace() != null) {
                sb.append('\n').append(t.getStackTrace());
            }
            log.info1(logger, sb.toString());
        }
    }

    private NamingStrategy getNamingStrategy() {
        return configuration.getNamingStrategy();
    }

    /** Table name of a persistent class (simple or full class name). */
    public String classToTableName(String className) {
        // Delegates to the naming strategy of the configuration the factory was built from.
        return getNamingStrategy().classToTableName(className);
    }

    /** Column name of a persistent field. */
    public String fieldToColumnName(String fieldName) {
        return getNamingStrategy().propertyToColumnName(fieldName);
    }

    /* --------------------------------------------------------
         Preferences
       -------------------------------------------------------- */

    private static String userOf(String userName) {
        // Every preference method applies this before binding the user, so reads, writes and
        // deletes with a null user address the same rows.
        return userName != null ? userName : SYSTEM_USER;
    }

    /**
     * Runs inside the thread's attached transaction if one is open, otherwise in a new one. On
     * SQLException, end runs without commit on end having been requested, and the error is
     * rethrown as TransactionException.
     */
    public String getPreference(String userName, String key) throws TransactionException {
        UserTransaction ut = beginTransaction("PersistenceService.getPreference");
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            Connection conn = ut.getConnection();
            ps = conn.prepareStatement("select value from wcsdb.modb.wcspreference where userName=? and prefkey=?");
            ps.setString(1, userOf(userName));
            ps.setString(2, key);
            rs = ps.executeQuery();
            // Gives null when no row matches; only the first row is read if several share the user
            // and key.
            String value = rs.next() ? rs.getString(1) : null;
            ut.setCommitOnEnd(true);
            return value;
        } catch (SQLException e) {
            throw new TransactionException(e);
        } finally {
            close(rs, ps);
            ut.end();
        }
    }

    /**
     * Updates first and inserts only when the update touched no row, so an existing (user, key) is
     * overwritten rather than added again.
     */
    public void putPreference(String userName, String key, String value) throws TransactionException {
        UserTransaction ut = beginTransaction("PersistenceService.putPreference");
        PreparedStatement ps = null;
        try {
            Connection conn = ut.getConnection();
            ps = conn.prepareStatement("update wcsdb.modb.wcspreference set value=? where userName=? and prefkey=?");
            ps.setString(1, value);
            ps.setString(2, userOf(userName));
            ps.setString(3, key);
            if (ps.executeUpdate() == 0) {
                // Closed here because ps is reassigned and the finally block closes only the
                // statement ps holds at the end.
                ps.close();
                ps = conn.prepareStatement("insert into wcsdb.modb.wcspreference (userName, prefkey, value) values (?, ?, ?)");
                ps.setString(1, userOf(userName));
                ps.setString(2, key);
                ps.setString(3, value);
                ps.executeUpdate();
            }
            ut.setCommitOnEnd(true);
        } catch (SQLException e) {
            throw new TransactionException(e);
        } finally {
            // The statement is closed before ut.end, on success and on failure alike.
            close(null, ps);
            ut.end();
        }
    }

    public void removePreference(String userName, String key) throws TransactionException {
        UserTransaction ut = beginTransaction("PersistenceService.removePreference");
        PreparedStatement ps = null;
        try {
            Connection conn = ut.getConnection();
            ps = conn.prepareStatement("delete from wcsdb.modb.wcspreference where userName=? and prefkey=?");
            ps.setString(1, userOf(userName));
            ps.setString(2, key);
            // Removing a key that is not stored is not an error: zero deleted rows still requests
            // commit.
            ps.executeUpdate();
            ut.setCommitOnEnd(true);
        } catch (SQLException e) {
            throw new TransactionException(e);
        } finally {
            close(null, ps);
            ut.end();
        }
    }

    /**
     * Either argument may be null; a close failure is logged, not thrown.
     */
    private static void close(ResultSet rs, PreparedStatement ps) {
        try {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException e) {
            AesLogImpl.getInstance().throwing(e);
        }
    }
}
