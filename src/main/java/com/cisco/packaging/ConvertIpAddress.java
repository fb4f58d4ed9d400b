/*
 * Fills in numeric forms of the stored IP address strings for three persisted types in turn:
 * Switch (device IP), BaseAp and BaseRadio (AP IP and device IP), using ConvertIpToNumeric.toLong.
 * Each type is read page by page through a QueryCriteria whose first-result offset advances by
 * CHUNK_SIZE. The transaction is committed after each page and a new one is begun before the next
 * query. Progress and errors go through the DBAdmin passed to the constructor, and any failure is
 * logged and rethrown as InternalException "COMMON-1", which stops the remaining tables.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.ConvertIpToNumeric;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.PersistenceService;

import java.util.List;

public class ConvertIpAddress {
	/**
	 * Name passed to every beginTransaction call in this class.
	 */
	private static final String ADD_CONVERTED_IPS = "ConvertIpAddress.addConvertedIps";

	/**
	 * Step by which the first-result offset advances between pages.
	 */
	private static final int CHUNK_SIZE = 1000;

	private DBAdmin _dbAdmin;

	/**
	 * The DBAdmin supplies the log and console output; getLog and println dereference it, so it
	 * must not be null.
	 */
	public ConvertIpAddress(DBAdmin dbAdmin) {
		_dbAdmin = dbAdmin;
	}
	
	private AesLog getLog() {
		return _dbAdmin.getLog();
	}

	private void println(String msg) {
		_dbAdmin.println(msg);
	}
	
	public void addConvertedIps() throws InternalException {
		PersistenceService persistenceService = PersistenceService.getInstance();

		UserTransaction tx = null;
		int lowerBound = 0;
		int upperBound = CHUNK_SIZE;

		println("Adding converted IPs to Switch table.");
		try {
			tx = persistenceService.beginTransaction(ADD_CONVERTED_IPS);

			QueryCriteria query = new QueryCriteria(Switch.class);
			query.setFirstResult(lowerBound);
			query.setMaxResults(upperBound);

			List<Switch> results = tx.getObjectsByQuery(query);
			// Paging stops at the first query that returns an empty list; with 2500 switches the
			// offsets visited are 0, 1000, 2000 and 3000, and the last returns nothing.
			while (!results.isEmpty()) {
				for (Switch aSwitch : results) {
					aSwitch
							.setConvertedDeviceIpAddress(ConvertIpToNumeric
									.toLong(aSwitch.getDeviceIpAddress()));
				}
				// Committing before the next beginTransaction saves each page's updates on their
				// own, so a later failure leaves earlier pages converted.
				tx.commit();
				lowerBound += CHUNK_SIZE;
				upperBound += CHUNK_SIZE;
				query.setFirstResult(lowerBound);
				query.setMaxResults(upperBound);
				tx = persistenceService.beginTransaction(ADD_CONVERTED_IPS);
				results = tx.getObjectsByQuery(query);
			}

			// Marks the transaction still open after the loop to commit when the finally block
			// ends it.
			tx.setCommitOnEnd(true);

			println("Finished adding converted IPs to Switch table.");
		} catch (Exception e) {
			println("Unable to add converted IPs to Switch table.");
			getLog().throwing(AesLog.LOG_DB, this.getClass().getName(),
					"migrateConvertedIps", e);
			throw new InternalException("COMMON-1", e);
		} finally {
			// Runs on success and failure so the open transaction is always ended; an error while
			// ending is also reported as InternalException.
			try {
				if (tx != null) {
					tx.end();
				}
			} catch (TransactionException te) {
				println("Unable to add converted IPs to Switch table.");
				getLog().throwing(AesLog.LOG_DB,
						this.getClass().getName(), "migrateConvertedIps", te);
				throw new InternalException("COMMON-1", te);
			}
		}

		// Bounds are reset so the BaseAp pass starts again from the first row.
		lowerBound = 0;
		upperBound = CHUNK_SIZE;

		println("Adding convertedIPs to BaseAp table.");
		try {
			tx = persistenceService.beginTransaction(ADD_CONVERTED_IPS);

			QueryCriteria query = new QueryCriteria(BaseAp.class);
			query.setFirstResult(lowerBound);
			query.setMaxResults(upperBound);

			List<BaseAp> results = tx.getObjectsByQuery(query);
			while (!results.isEmpty()) {
				// Access points store two numeric addresses, one for the AP's own IP and one for
				// its device IP.
				for (BaseAp anAp : results) {
					anAp.setConvertedApIpAddress(ConvertIpToNumeric
							.toLong(anAp.getIpAddress()));
					anAp.setConvertedDeviceIpAddress(ConvertIpToNumeric
							.toLong(anAp.getDeviceIpAddress()));
				}
				tx.commit();
				lowerBound += CHUNK_SIZE;
				upperBound += CHUNK_SIZE;
				query.setFirstResult(lowerBound);
				query.setMaxResults(upperBound);
				tx = persistenceService.beginTransaction(ADD_CONVERTED_IPS);
				results = tx.getObjectsByQuery(query);
			}

			println("Finished adding converted IPs to BaseAp table.");
		} catch (Exception e) {
			println("Unable to add converted IPs to BaseAp table.");
			getLog().throwing(AesLog.LOG_DB, this.getClass().getName(),
					"migrateConvertedIps", e);
			throw new InternalException("COMMON-1", e);
		} finally {
			try {
				if (tx != null) {
					tx.end();
				}
			} catch (TransactionException te) {
				println("Unable to add converted IPs to BaseAp table.");
				getLog().throwing(AesLog.LOG_DB,
						this.getClass().getName(), "migrateConvertedIps", te);
				throw new InternalException("COMMON-1", te);
			}
		}

		// Reset again so the BaseRadio pass starts from the first row.
		lowerBound = 0;
		upperBound = CHUNK_SIZE;

		println("Adding converted IPs to BaseRadio table.");
		try {
			tx = persistenceService.beginTransaction(ADD_CONVERTED_IPS);

			QueryCriteria query = new QueryCriteria(BaseRadio.class);
			query.setFirstResult(lowerBound);
			query.setMaxResults(upperBound);

			List<BaseRadio> results = tx.getObjectsByQuery(query);
			while (!results.isEmpty()) {
				// Radios are converted the same way as access points, both the AP IP and the
				// device IP.
				for (BaseRadio aRadio : results) {
					aRadio.setConvertedApIpAddress(ConvertIpToNumeric
							.toLong(aRadio.getIpAddress()));
					aRadio.setConvertedDeviceIpAddress(ConvertIpToNumeric
							.toLong(aRadio.getDeviceIpAddress()));
				}
				tx.commit();
				lowerBound += CHUNK_SIZE;
				upperBound += CHUNK_SIZE;
				query.setFirstResult(lowerBound);
				query.setMaxResults(upperBound);
				tx = persistenceService.beginTransaction(ADD_CONVERTED_IPS);
				results = tx.getObjectsByQuery(query);
			}

			println("Finished adding converted IPs to BaseRadio table.");
		} catch (Exception e) {
			println("Unable to add converted IPs to BaseRadio table.");
			getLog().throwing(AesLog.LOG_DB, this.getClass().getName(),
					"migrateConvertedIps", e);
			throw new InternalException("COMMON-1", e);
		} finally {
			try {
				if (tx != null) {
					tx.end();
				}
			} catch (TransactionException te) {
				println("Unable to add converted IPs to BaseRadio table.");
				getLog().throwing(AesLog.LOG_DB,
						this.getClass().getName(), "migrateConvertedIps", te);
				throw new InternalException("COMMON-1", te);
			}
		}
	}
}
