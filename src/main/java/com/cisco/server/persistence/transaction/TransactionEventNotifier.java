package com.cisco.server.persistence.transaction;

/**
 * Told by a {@link TransactionImpl} when it releases its Hibernate session and when its outermost
 * nesting level closes, so the creator (the PersistenceService) can keep its list of open
 * transactions.
 */
public interface TransactionEventNotifier {

    void onRelease(TransactionImpl transaction) throws Exception;

    void onClose(TransactionImpl transaction) throws Exception;
}
