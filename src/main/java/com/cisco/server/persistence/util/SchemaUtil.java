package com.cisco.server.persistence.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.hibernate.cfg.ImprovedNamingStrategy;
import org.hibernate.cfg.NamingStrategy;

/**
 * Alters and populates schema based on metadata in com.cisco.server.metadata
 * repository
 * 
 * 
 */
public class SchemaUtil {
	private static final String SQL_LOG = "SQL:";
	private static final String SCHEMA_UTIL = "SchemaUtil";
	private static final int STRING_BUFFER_LENGTH = 256;
	private static final String NMS_EVENT_TABLE = "NMSEVENT";
	private static final String EVENT_TEXT_FIELD = "text";
	private static final String EVENT_TEXT = "EVENTTEXT";
	/**
	 * Chunk size passed to every TableChunkInfo built here.
	 */
	public static final int ROWS_PER_CHUNK = 1000;
	/**
	 * 3,600,000 ms in one hour.
	 */
	private static final long MILLIS_PER_HOUR = 60 * 60 * 1000;

	private static final ResourceBundle databaseViews = ResourceBundle
	.getBundle("com.cisco.server.resources.DatabaseViews");
	private static final String VIEW_NAME = "view.name";
	private static final String VIEW_DEFINITION = "view.definition";

	// Persistence naming strategy
	private NamingStrategy naming;

	// Create indexes util object
	private CreateIndexesUtil createIndexes;

	// Set columns util object
	private SetColumnsUtil setColumns;

	// Inheritance migration util object
	private InheritanceMigrationUtil inheritanceMigration;

	/**
	 * The helpers are built after naming is assigned, since each one receives this SchemaUtil.
	 */
	public SchemaUtil(NamingStrategy naming) {
		this.naming = naming;
		this.createIndexes = new CreateIndexesUtil(this);
		this.setColumns = new SetColumnsUtil(this);
		this.inheritanceMigration = new InheritanceMigrationUtil(this);
	}

	/**
	 * The form the data export uses; the statements built here already name the WCSDB catalog and
	 * MODB schema that dbUtil describes.
	 */
	public SchemaUtil(NamingStrategy naming, SolidSchemaUtil dbUtil) {
		this(naming);
	}

	/**
	 * When set, every schema statement is also written to it, ended by ";".
	 */
	private PrintWriter script = null;

	/**
	 * False to only write the schema statements to the script, not run them.
	 */
	private boolean executeStatements = true;

	/**
	 * Runs one schema statement, writing it to the script first when one is set.
	 */
	int executeUpdate(Statement stmt, String sql) throws Exception {
		if (script != null) {
			script.println(sql + ";");
		}
		return executeStatements ? stmt.executeUpdate(sql) : 0;
	}

	/**
	 * As finishSchema(schemaInfo), writing its statements to script; with execute false they are
	 * only written.
	 */
	public void finishSchema(SchemaInfo schemaInfo, boolean execute, PrintWriter script) throws Exception {
		this.script = script;
		this.executeStatements = execute;
		try {
			finishSchema(schemaInfo);
		} finally {
			this.script = null;
			this.executeStatements = true;
		}
	}


	private void createOneView(Connection conn, String viewName,
			String viewDefinition) throws Exception {

		ResultSet rs = null;
		Statement stmt = null;
		try {
			DatabaseMetaData meta = conn.getMetaData();
			// Only objects of type VIEW in catalog WCSDB, schema MODB, are checked.
			rs = meta.getTables("WCSDB", "MODB", viewName,
					new String[] { "VIEW" });
			// Only missing views are created. An existing view with the same name is kept even if
			// its definition in the bundle has changed.
			if (!rs.next()) {
				// View doesn't exist
				stmt = conn.createStatement();
				AesLogImpl.getInstance().info2(
						AesLog.LOG_DB, SQL_LOG,
						viewDefinition);
				executeUpdate(stmt, viewDefinition);
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_DB, SCHEMA_UTIL,
					"createOneView", e);
			throw e;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					AesLogImpl.getInstance().info1(
							AesLog.LOG_DB,
							e.toString());
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Exception e) {
					AesLogImpl.getInstance().info1(
							AesLog.LOG_DB,
							e.toString());
				}
			}
		}
	}

	/**
	 * Get database views and create them
	 */
	private void createAllViews() throws Exception {
		int viewNum = 0;
		String viewName;
		String viewDefinition;
		Connection conn = null;

		try {
			// create connections to modb
			conn = PersistenceUtil.getInstance().openConnection(true);
			// View keys are read as view.name.0, view.name.1 and so on. The loop stops at the
			// first missing index, so a gap in the numbering hides every later view. A name
			// without a matching view.definition.N throws MissingResourceException.
			while (true) {
				try {
					// Get the next view to create
					viewName = databaseViews.getString(VIEW_NAME + "." + viewNum);
				} catch (MissingResourceException e) {
					break;
				}
				viewDefinition = databaseViews.getString(VIEW_DEFINITION
						+ "." + viewNum);
				createOneView(conn, viewName, viewDefinition);
				viewNum++;
			}
		} finally {
			if (conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Generate template id alter statement
	 */
	private String generateTemplateIdDropNotNullConstraint(ClassMetadata cm) {
		String tableName = this.naming.classToTableName(cm.className);
		StringBuffer sb = new StringBuffer(STRING_BUFFER_LENGTH);
		sb.append("alter table wcsdb.modb.");
		sb.append(tableName);
		sb.append(" alter column templateId drop not null");
		return sb.toString();
	}

	private void alterTemplateIdColumnsToDropNotNull() throws Exception {
		PersistenceUtil p = PersistenceUtil.getInstance();
		Connection conn = null;
		Statement stmt = null;
		String stm;
		boolean updateRequired;
		// This flag is set only after every alter statement has succeeded. Any exception therefore
		// leads to a rollback instead of a commit.
		boolean needToExecute = false;
		try {
			conn = PersistenceUtil.getInstance().openConnection(false);
			stmt = conn.createStatement();
			String dbVersion = p.getWCSVersionFromDb(conn);
			AesVersion dbSchema = new AesVersion(dbVersion);
			AesVersion fiveonezerozero = new AesVersion("5.1.0.0");

			// The alterations run only when the stored schema version is below 5.1.0.0. Newer
			// databases are left untouched.
			updateRequired = dbSchema.compareTo(fiveonezerozero) < 0;

			// only do this if database is prior to 5.1
			if (updateRequired) {
				Collection metaDataSet = MetadataRepository
				.getAllClassMetadata();
				Iterator iter = metaDataSet.iterator();

				while (iter.hasNext()) {
					ClassMetadata cm = (ClassMetadata) iter.next();
					// Only persisted, non-view descendants of TemplateInstance have their
					// templateId column altered.
					if (!cm.isTransient
							&& !cm.isViewOnly
							&& MetadataUtil
							.isDescendantClassOf(cm,
							"com.cisco.server.managedobjects.common.TemplateInstance")) {
						stm = generateTemplateIdDropNotNullConstraint(cm);
						// Log what we are going to do
						AesLogImpl.getInstance().info2(
								AesLog.LOG_DB,
								SQL_LOG, stm);
						executeUpdate(stmt, stm);
					}
				}
				needToExecute = true;
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_DB, SCHEMA_UTIL,
					"alterTemplateIdColumnToDropNotNull", e);
			throw e;
		} finally {
			// Close statement
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Exception e) {
					AesLogImpl.getInstance().info1(
							AesLog.LOG_DB,
							e.toString());
				}
			}
			if (conn != null) {
				try {
					if (needToExecute) {
						conn.commit();
					} else {
						conn.rollback();
					}
				} finally {
					conn.close();
				}
			}
		}

		return;
	}

	/**
	 * Prepare for schema update. Determine indexes that need to be created,
	 * initiate converting all particular forms of polymorphism to strategy
	 * table-for-each-class. Find new columns and do not set values.
	 * 
	 * 
	 * @return opaque SchemaInfo object to be passed to finishSchema
	 * @param schemaUpdate
	 *            true if doing upgrade or import
	 * 
	 * @throws Exception
	 */
	public SchemaInfo prepareForSchemaUpdate(boolean schemaUpdate, boolean isCapabilitiesSetupForPolledInventory) throws Exception {
		// Find all classes using polymorphism because the class
		// hierarchy requires it. This list is needed by the other
		// preparation steps, so get it first.
		InheritanceMigrationUtil.Info polymorphicClasses = inheritanceMigration
		.populatePolymorphicClasses();
		// Index and new-column preparation run before the base event table is renamed, so they see
		// the table names as they were before the update.
		CreateIndexesUtil.Info indexInfo = createIndexes
		.prepareForSchemaUpdate(polymorphicClasses);
		SetColumnsUtil.Info setColumnsInfo = setColumns
		.findNewColumns(polymorphicClasses);
		// The base event table is renamed only for an upgrade/import or a capabilities setup for
		// polled inventory.
		if (schemaUpdate || isCapabilitiesSetupForPolledInventory)
			inheritanceMigration.renameBaseEventTable(polymorphicClasses, isCapabilitiesSetupForPolledInventory);
		return new SchemaInfo(indexInfo, setColumnsInfo, polymorphicClasses);
	}

	/**
	 * Initiate converting all particular forms of polymorphism to strategy
	 * table-for-each-class.
	 * 
	 * @param schemaInfo
	 *            the schemaInfo returned by prepareForSchemaUpdate
	 * @param startTime
	 *            .getTime() of the beginning of the import|upgrade
	 * @throws Exception
	 */
	public void convertPolymorphicClasses(SchemaInfo schemaInfo,
			boolean schemaUpdate, boolean isCapabilitiesSetupForPolledInventory, long startTime) throws Exception {
		inheritanceMigration.convert(schemaInfo.getPolymorphicBaseClasses(),
				schemaInfo.getNewColumnValues(), schemaUpdate, isCapabilitiesSetupForPolledInventory , startTime);
	}

	/**
	 * Finish adding new (non-inheritance) columns by setting values
	 */
	public void setNewColumnsToDefaultValues(SchemaInfo schemaInfo)
	throws Exception {
		setColumns.setNewColumnsToDefaultValues(schemaInfo.getNewColumnValues());
	}

	/**
	 * Get min(id), max(id), count(*) of the table, chunked by ROWS_PER_CHUNK
	 */
	public TableChunkInfo getTableChunkInfo(Connection conn, String tableName)
	throws Exception {
		Statement stmt = null;
		ResultSet rs = null;
		String sql = "select min(id), max(id), count(*) from WCSDB.MODB."
			+ tableName;
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);
			if (rs.next()) {
				// On an empty table, min and max are SQL NULL and getLong returns 0. So an empty
				// table gives min 0, max 0 and count 0, not an exception.
				TableChunkInfo info = new TableChunkInfo(rs.getLong(1), rs
						.getLong(2), rs.getInt(3), ROWS_PER_CHUNK);
				AesLogImpl.getInstance().info8(
						AesLog.LOG_DB, SQL_LOG, sql,
						", min(id) =", info.getMinId(), ", max(id) =", info
						.getMaxId(), ", count(*) =", info.getRowCount());
				return info;
			}
			throw new Exception("No result from table for getTableChunkInfo");
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_DB, SCHEMA_UTIL,
					"getTableChunkInfo", e);
			throw e;
		} finally {
			// The connection is committed whether or not the query succeeded. Failures while
			// committing or closing are logged and never rethrown.
			try {
				conn.commit();
			} catch (Exception e) {
				// Log failure
				AesLogImpl.getInstance().throwing(
						AesLog.LOG_DB, SCHEMA_UTIL,
						"getTableChunkInfo", e);
			}
			try {
				rs.close();
			} catch (Exception e) {
				// Log failure
				AesLogImpl.getInstance().throwing(
						AesLog.LOG_DB, SCHEMA_UTIL,
						"getTableChunkInfo", e);
			}
			try {
				stmt.close();
			} catch (Exception e) {
				// Log failure
				AesLogImpl.getInstance().throwing(
						AesLog.LOG_DB, SCHEMA_UTIL,
						"getTableChunkInfo", e);
			}
		}
	}

	/**
	 * Work around: Event.text field is stored in column named EVENTTEXT. This
	 * is the only known exception
	 */
	public String fieldNameToColumnName(String tableName, FieldMetadata field) {
		// This exception applies only when the table name is exactly NMSEVENT in upper case.
		if (tableName.equals(NMS_EVENT_TABLE)
				&& field.fieldName.equals(EVENT_TEXT_FIELD)) {
			return EVENT_TEXT;
		} else {
			// Encrypted fields of type 3 or 11 are named with ImprovedNamingStrategy, not the
			// configured strategy.
			if ((field.isEncrypted) &&
				( (field.fieldType == 3) ||
				  (field.fieldType == 11)) ) {
				// Encrypted password columns use the improved naming strategy
				String propName = ImprovedNamingStrategy.INSTANCE.propertyToColumnName(field.fieldName);
				return propName.toUpperCase();
				
			}
			// Otherwise go with the normal convertsion
			String propName = this.naming.propertyToColumnName(field.fieldName);
			return propName.toUpperCase();
		}
	}

	public String fieldNameToColumnName(String tableName, ClassMetadata clas,
			String name) {
		// The field may be declared in the superclass
		FieldMetadata field = clas.getFieldMetadata(name);
		// Only the immediate superclass is searched. A field declared higher up falls through to
		// the naive naming below.
		if (field == null && clas.superClassName != null) {
			field = MetadataUtil.getFieldMetadata(MetadataUtil
					.toClassNameFromFQCN(clas.superClassName), name);
		}

		if (field != null) {
			return fieldNameToColumnName(tableName, field);
		} else {
			// Otherwise do it naive way
			String propName = this.naming.propertyToColumnName(name);

			return propName.toUpperCase();
		}
	}

	public String classNameToTableName(String className) {
		String tmp = this.naming.classToTableName(className);
		return tmp.toUpperCase();
	}

	// Generate cutoff time from retain days
	private long retainDaysToCutOffTime(int retainDays) {
		// hour-align to remove the effect of daylight savings
		// every retain day will have 24 hours
		long cutOffTime = System.currentTimeMillis() / MILLIS_PER_HOUR
				* MILLIS_PER_HOUR;
		// The current time is first floored to a whole hour. Hour 0 is then set on that day, and
		// the calendar moves back retainDays days in the default time zone. For example, with
		// retainDays = 7 and a current time of 15:xx on day 10, the cutoff is hour 0 of day 3. A
		// negative retainDays moves the cutoff into the future.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(cutOffTime);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.add(Calendar.DAY_OF_YEAR, -retainDays);
		cutOffTime = cal.getTimeInMillis();
		return cutOffTime;
	}

	/**
	 * Read an integer preference from the database.
	 * @param connection
	 *            database connection
	 * @param preferenceName
	 *            ex: trapRetainPeriod
	 * @param defaultRetainPeriod
	 *            the retain period to use when preference cannot be found or
	 *            parsed
	 */
	private int getIntPreference(Connection connection,
			String preferenceName, int defaultRetainPeriod) {
		// The default is returned when the preference is absent, fails to read or is not an
		// integer. Zero and negative values are returned as stored.
		int value = defaultRetainPeriod;
		try {
			String retainPeriodText = PersistenceUtil.getInstance()
			.getPreferenceFromDb(connection, preferenceName);
			if (retainPeriodText != null) {
				value = Integer.parseInt(retainPeriodText);
			}
		} catch (Exception e) {
			// problem reading a preference. use the default value
			AesLogImpl.getInstance().throwing(e);
		}
		return value;
	}

	/**
	 * Get cutoff time for the class taking into consideration retain days and
	 * max rows.
	 * 
	 * @param preferencePrefix
	 *            a string that is the retainPeriod or maxRows preference prefix
	 * @param classMetadata
	 *            the class metadata
	 */
	public long getClassCutoffTime(String preferencePrefix,
			ClassMetadata classMetadata) throws Exception {
		long cutOffTime;
		int retainDays;
		String tableName = classNameToTableName(classMetadata.className);
		Connection connection = null;
		try {
			connection = PersistenceUtil.getInstance().openConnection(true);
			int defaultRetainDays;
			// Set default retain days according to class metadata
			if (classMetadata.isAggregatable()) {
				defaultRetainDays = 1;
			} else if (classMetadata.isHourlyAggregated()) {
				defaultRetainDays = getIntPreference(connection, "hourlyAggregation.retainPeriod", 31);
			} else if (classMetadata.isDailyAggregated()) {
				defaultRetainDays = getIntPreference(connection, "dailyAggregation.retainPeriod", 31);
			} else if (classMetadata.isWeeklyAggregated()) {
				defaultRetainDays = getIntPreference(connection, "weeklyAggregation.retainPeriod", 70);
			} else {
				defaultRetainDays = classMetadata.defaultKeepForDays;
			}
			retainDays = getIntPreference(connection, preferencePrefix
					+ "." + "retainPeriod", defaultRetainDays);
			cutOffTime = retainDaysToCutOffTime(retainDays);
			AesLogImpl.getInstance().trace(
					AesLog.LOG_GENERAL,
					"Retain days for", preferencePrefix, "is", retainDays,
					", cutoff time is", new Date(cutOffTime));
			int maxRows = getIntPreference(connection,
					preferencePrefix + "."
					+ "MaxRows",
					classMetadata.defaultMaxRows);
			// A max-rows value of zero or less turns off the row limit, so only retain days apply.
			if (maxRows > 0) {
				/*
				 * cutOffTime = max(retainDaysCutofftime, max rows timestamp)
				 */
				ResultSet resultSet = null;
				Statement statement = null;
				try {
					// The limit clause reads as "offset, count": it skips the newest maxRows rows
					// and returns the next one. With maxRows = 1000, this is the 1001st newest
					// row. If the table holds 1000 rows or fewer, no row comes back and the
					// retain-days cutoff stands.
					String sql = "select "
						+ classMetadata.eventTimeAttrName + " from "
						+ "WCSDB" + "."
						+ "MODB" + "."
						+ tableName + " order by "
						+ classMetadata.eventTimeAttrName
						+ " desc limit " + maxRows + ", 1";
					// Get the max rows timestamp;
					statement = connection.createStatement();
					resultSet = statement.executeQuery(sql);
					if (resultSet.next()) {
						long maxRowsTimestamp = resultSet.getLong(1);
						if (!resultSet.wasNull()) {
							// The later of the two cutoffs wins, so whichever limit keeps fewer
							// rows applies. A null event time leaves the retain-days cutoff
							// unchanged.
							cutOffTime = Math.max(cutOffTime,
									maxRowsTimestamp);
							AesLogImpl
							.getInstance()
							.trace(
									AesLog.LOG_GENERAL,
									"Cutoff time for ",
									preferencePrefix,
									" modified by max rows ",
									maxRows, "is",
									new Date(cutOffTime));
						}
					}
				} finally {
					if (resultSet != null)
						resultSet.close();
					if (statement != null)
						statement.close();
				}
			}
		} finally {
			if (connection != null)
				connection.close();
		}

		return cutOffTime;
	}

	/**
	 * Check if the table exists in the database
	 * 
	 * @param metaData
	 *            database meta data
	 */
	public static boolean tableExistsInDatabase(DatabaseMetaData metaData,
			String tableName) throws Exception {
		ResultSet rsTableExist = null;
		try {
			// Only objects of type TABLE count, so a view with this name returns false.
			rsTableExist = metaData.getTables("WCSDB",
					"MODB", tableName,
					new String[] { "TABLE" });
			if (rsTableExist.next()) {
				return true;
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(
					AesLog.LOG_DB, SCHEMA_UTIL,
					"tableExistsInDatabase", e);
			throw e;
		} finally {
			if (rsTableExist != null) {
				try {
					rsTableExist.close();
				} catch (Exception e) {
					AesLogImpl.getInstance().info1(
							AesLog.LOG_DB,
							e.toString());
				}
			}
		}
		return false;
	}

	/**
	 * Create indexes, keys, and any other necessary post-schema operations.
	 * Finish converting all particular forms of polymorphism to strategy table-
	 * for-each-class.
	 * 
	 * @param schemaInfo
	 *            the opaque object returned by prepareForSchemaUpdate
	 */
	public void finishSchema(SchemaInfo schemaInfo) throws Exception {
		// A null schemaInfo means no prepared index info, and the polymorphic classes are computed
		// again here.
		CreateIndexesUtil.Info indexInfo = schemaInfo != null ? schemaInfo.getIndexes() : null;
		InheritanceMigrationUtil.Info polymorphicClasses = schemaInfo != null ? schemaInfo.getPolymorphicBaseClasses() : inheritanceMigration.populatePolymorphicClasses();
		// Indexes are created first, then views, and the templateId alteration runs last.
		createIndexes.finishSchema(indexInfo, polymorphicClasses);
		createAllViews();
		alterTemplateIdColumnsToDropNotNull();
	}

	/**
	 * Generate drop key constraint
	 */
	public String generateDropKeyConstraint(ClassMetadata cm) {
		return createIndexes.generateDropKeyConstraint(cm);
	}

	/**
	 * Generate key constraint
	 * @param cm the class metadata
	 * 
	 */
	public String generateKeyConstraint(ClassMetadata cm) {
		return createIndexes.generateKeyConstraint(cm);
	}

	/**
	 * Opaque data to be passed from prepareForSchemaUpdate to finishSchema
	 * 
	 * 
	 */
	public static class SchemaInfo {
		// Indexes to be created
		private CreateIndexesUtil.Info indexes;
		// New column that is to be populated with new values (non-inheritance
		// values only)
		private SetColumnsUtil.Info newColumnValues;
		// Previously polymorphic classes
		private InheritanceMigrationUtil.Info polymorphicBaseClasses;

		protected SchemaInfo(CreateIndexesUtil.Info _indexes,
				SetColumnsUtil.Info _newColumnValues,
				InheritanceMigrationUtil.Info _polymorphicBaseClasses) {
			this.indexes = _indexes;
			this.newColumnValues = _newColumnValues;
			this.polymorphicBaseClasses = _polymorphicBaseClasses;
		}

		public CreateIndexesUtil.Info getIndexes() {
			return this.indexes;
		}

		public SetColumnsUtil.Info getNewColumnValues() {
			return this.newColumnValues;
		}

		public InheritanceMigrationUtil.Info getPolymorphicBaseClasses() {
			return this.polymorphicBaseClasses;
		}
	}

}
