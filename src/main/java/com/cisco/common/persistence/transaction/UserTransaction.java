package com.cisco.common.persistence.transaction;

import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;

import java.sql.Connection;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The UserTransaction interface is a unit of work on the database, begun
 * through PersistenceService.beginTransaction and closed with end(); nested
 * begins on one thread share the transaction. Work is committed at end() only
 * if setCommitOnEnd(true) was called, otherwise it is rolled back.
 */
public interface UserTransaction
{
   /**
    * @return the JDBC connection of the transaction
    */
   Connection getConnection();

   boolean getCommitOnEnd();

   /**
    * Mark whether end() commits (true) or rolls back (false) the work.
    */
   void setCommitOnEnd(boolean commitOnEnd);

   boolean isRolledBack();

   void commit() throws TransactionException;

   void rollback() throws TransactionException;

   /**
    * End one nesting level of the transaction, committing or rolling back as
    * set by setCommitOnEnd when the outermost level ends.
    */
   void end() throws TransactionException;

   /**
    * @return true if objects read in this transaction stay attached to it
    */
   boolean isAttached();

   boolean isObjectAttached(Object obj);

   Object getObjectById(Class clazz, long id) throws TransactionException;

   List getObjectsByQuery(QueryCriteria criteria) throws TransactionException;

   List getPropertiesByQuery(QueryCriteria criteria) throws TransactionException;

   int countObjectsByQuery(QueryCriteria criteria) throws TransactionException;

   List getObjectsByNamedQuery(String qname, Map parameters) throws TransactionException;

   List getObjectsByNamedQuery(String qname, Map parameters, PartitionMask partitionMask) throws TransactionException;

   List getObjectsByNamedQuery(String qname, Map parameters, int maxResults) throws TransactionException;

   List getObjectsByNamedQuery(String qname, Map parameters, int maxResults, PartitionMask partitionMask) throws TransactionException;

   List getObjectsByNamedQuery(String qname, Map parameters, int firstResult, int maxResults) throws TransactionException;

   List getObjectsByNamedQuery(String qname, Map parameters, int firstResult, int maxResults, PartitionMask partitionMask) throws TransactionException;

   List getPropertiesByNamedQuery(String qname, Map parameters) throws TransactionException;

   List getPropertiesByNamedQuery(String qname, Map parameters, PartitionMask partitionMask) throws TransactionException;

   List getPropertiesByNamedQuery(String qname, Map parameters, int maxResults) throws TransactionException;

   List getPropertiesByNamedQuery(String qname, Map parameters, int maxResults, PartitionMask partitionMask) throws TransactionException;

   List getPropertiesByNamedQuery(String qname, Map parameters, int firstResult, int maxResults) throws TransactionException;

   List getPropertiesByNamedQuery(String qname, Map parameters, int firstResult, int maxResults, PartitionMask partitionMask) throws TransactionException;

   int executeNamedUpdate(String qname, Map parameters) throws TransactionException;

   int executeNamedUpdate(String qname, Map parameters, PartitionMask partitionMask) throws TransactionException;

   List callNamedStoredProcedure(String qname, Map parameters) throws TransactionException;

   List callNamedStoredProcedure(String qname, Map parameters, Map outParameters, Map outResults) throws TransactionException;

   Object dereferenceObject(Object component, String propertyName) throws TransactionException;

   Collection dereferenceCollection(Object component, String collectionName) throws TransactionException;

   void addObject(Object obj) throws TransactionException;

   void deleteObject(Object obj) throws TransactionException;

   /**
    * Copy the state of a detached object into this transaction.
    * 
    * @return the attached object
    */
   Object copyObjectIn(Object obj) throws TransactionException;

   void attachObject(Object obj) throws TransactionException;

   boolean getAutoFlush() throws TransactionException;

   void setAutoFlush(boolean flag) throws TransactionException;

   void flush() throws TransactionException;
}
