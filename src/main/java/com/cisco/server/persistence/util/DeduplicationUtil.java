package com.cisco.server.persistence.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Removes rows whose chosen key columns repeat in a WCSDB.MODB table, keeping one row per key. Ids
 * of the rows to delete are staged in MIGRATION_DUPLICATE_IDS. An instance creates that table once
 * and drops it in cleanup.
 */
public class DeduplicationUtil
{
	private static final String COMMA_SPACE = ", ";
	private static final int STRING_BUFFER_LENGTH = 1024;
	private static final String DUPLICATE_IDS_TABLE = "MIGRATION_DUPLICATE_IDS";

	private static final String DEDUPLICATION_UTIL = "DeduplicationUtil";
	private static final String SQL_LOG = "SQL:";
	private static final String ROWS_AFFECTED = "Rows affected:";
	/**
	 * Inserts into the staging table are committed after every 1000 rows, and once more when
	 * populating ends.
	 */
	private static final int ROWS_PER_COMMIT = 1000;

	private SchemaUtil schemaUtil;
	private boolean tableExists;

	/**
	 * create an instance of this class which is used to remove duplicate keys
	 * and must be used prior to updating table indices by the sql script.
	 * 
	 * @param schemaUtil
	 *            schema util
	 */
	public DeduplicationUtil( SchemaUtil schemaUtil )
	{
		this.schemaUtil = schemaUtil;
		tableExists = false;
	}

	/**
	 * drop the intermediate table.
	 * 
	 * @throws Exception
	 *             exception
	 */
	public void cleanup( Connection rootConnection )
			throws Exception
	{
		// The table is dropped only if this instance created it through removeDuplicateKeys.
		if ( tableExists )
		{
			dropDuplicateIdsTable( rootConnection );
		}
	}

	/**
	 * if the duplicate ids table is present, drop it.
	 * 
	 * @param rootConnection
	 *            root connection
	 * @throws Exception
	 *             exception
	 */
	private void dropDuplicateIdsTable( Connection rootConnection )
			throws Exception
	{
		Statement statement = null;
		boolean success = false;
		try
		{
			DatabaseMetaData metaData = rootConnection.getMetaData();
			// A missing table is not an error: no statement runs and the transaction still
			// commits.
			if ( SchemaUtil.tableExistsInDatabase( metaData, DUPLICATE_IDS_TABLE ) )
			{
				statement = rootConnection.createStatement();
				// The table is emptied and committed before the drop statement runs.
				String emptyTableSql = "truncate table WCSDB.MODB." + DUPLICATE_IDS_TABLE;

				AesLogImpl.getInstance().info2( AesLog.LOG_DB, SQL_LOG, emptyTableSql );
				statement.executeUpdate( emptyTableSql );
				rootConnection.commit();

				String drop = "drop table WCSDB.MODB." + DUPLICATE_IDS_TABLE;
				AesLogImpl.getInstance().info2( AesLog.LOG_DB, SQL_LOG, drop );
				statement.executeUpdate( drop );
			}
			success = true;
		}
		catch ( Exception ex )
		{
			AesLogImpl.getInstance().throwing( AesLog.LOG_DB, DEDUPLICATION_UTIL, "dropDuplicateIdsTable", ex );
			throw ex;
		}
		finally
		{
			if ( success )
			{
				rootConnection.commit();
			}
			else
			{
				rootConnection.rollback();
			}
			if ( statement != null )
			{
				try
				{
					statement.close();
				}
				catch ( Exception ex )
				{
					AesLogImpl.getInstance().info1( AesLog.LOG_DB, ex.toString() );
				}
			}
		}
	}

	/**
	 * creates the intermediate table used by removeDuplicates. The table lives
	 * in the WCSDB.MODB schema and consists of a single column "ID" type
	 * BigInt which is the primary key of the table.
	 * <p>
	 * Script fragment in DB2...
	 * <p/>
	 * create table WCSDB.MODB.MIGRATION_DUPLICATE_IDS("ID" BIGINT NOT NULL,
	 * PRIMARY KEY ("ID"));
	 * <p>
	 * 
	 * @throws Exception
	 *             exception
	 */
	private void createDuplicateIdsTable( Connection rootConnection )
			throws Exception
	{
		Statement statement = null;
		boolean success = false;
		try
		{
			statement = rootConnection.createStatement();
			String createIds = "create table WCSDB.MODB." + DUPLICATE_IDS_TABLE
					+ "(\"ID\" BIGINT NOT NULL, PRIMARY KEY (\"ID\"))";
			AesLogImpl.getInstance().info2( AesLog.LOG_DB, SQL_LOG, createIds );
			statement.executeUpdate( createIds );
			success = true;
		}
		catch ( Exception ex )
		{
			AesLogImpl.getInstance().throwing( AesLog.LOG_DB, DEDUPLICATION_UTIL, "createDuplicateIdsTable", ex );
			throw ex;
		}
		finally
		{
			if ( success )
			{
				rootConnection.commit();
			}
			else
			{
				rootConnection.rollback();
			}
			if ( statement != null )
			{
				try
				{
					statement.close();
				}
				catch ( Exception ex )
				{
					AesLogImpl.getInstance().info1( AesLog.LOG_DB, ex.toString() );
				}
			}
		}
	}

	/**
	 * appends the list of from column names in the column binders into buffer.
	 * <p>
	 * NOTE! this assumes the column name as specified in the passed in buffers
	 * has no schema context, i.e. NO dot separators.
	 * 
	 * @param buffer
	 *            to append names into.
	 * @param columnBinders
	 *            column binders with from column names.
	 */
	private void appendColumnNames( StringBuffer buffer, List<ColumnBinder> columnBinders )
	{
		boolean isFirst = true;
		for ( ColumnBinder binder : columnBinders )
		{
			if ( isFirst )
			{
				isFirst = false;
			}
			else
			{
				buffer.append( COMMA_SPACE );
			}
			buffer.append( binder.getFromColumnName() );
		}
	}

	/**
	 * creates a sql statement string to retrieve the duplicate keys.
	 * <p>
	 * sql something like...
	 * 
	 * <pre>
	 *    select monitoring_obj, time from WCSDB.MODB.STATS30SEC 
	 *       group by monitoring_obj, time having count(*) &gt; 1
	 * </pre>
	 * 
	 * @param tableName
	 *            un-decorated table name.
	 * @param columnBinders
	 *            column binders.
	 * @return resulting sql string.
	 */
	private String createGetDupKeysSql( String tableName, List<ColumnBinder> columnBinders )
	{
		StringBuffer selectBuffer = new StringBuffer( STRING_BUFFER_LENGTH );
		selectBuffer.append( "select " );
		// Columns are listed in binder order, the same order in which the key-id query binds its
		// placeholders. So column i of each result row feeds parameter i.
		appendColumnNames( selectBuffer, columnBinders );
		selectBuffer.append( " from " );
		selectBuffer.append( "WCSDB" );
		selectBuffer.append( "." );
		selectBuffer.append( "MODB" );
		selectBuffer.append( "." );
		selectBuffer.append( tableName );
		selectBuffer.append( " group by " );
		appendColumnNames( selectBuffer, columnBinders );
		selectBuffer.append( " having count(*) > 1" );
		return selectBuffer.toString();
	}

	/**
	 * creates a sql statement to retrieve the IDs of duplicate keys, something
	 * like...
	 * 
	 * <pre>
	 * select id from WCSDB.MODB.FLOWPATH_ENDPOINT
	 *         where parent = ? and type = ?
	 * </pre>
	 * 
	 * @param tableName
	 *            un-decorated name of table for column binders.
	 * @param columnBinders
	 *            column binders.
	 * @return resulting sql string.
	 */
	private String createGetKeyIdsSql( String tableName, List<ColumnBinder> columnBinders )
	{
		StringBuffer selectBuffer = new StringBuffer( STRING_BUFFER_LENGTH );
		selectBuffer.append( "select id from " );
		selectBuffer.append( "WCSDB" );
		selectBuffer.append( "." );
		selectBuffer.append( "MODB" );
		selectBuffer.append( "." );
		selectBuffer.append( tableName );
		selectBuffer.append( " where " );
		boolean isFirst = true;
		// There is one "column = ?" per binder, joined with and. For example, two binders give
		// "where parent = ? and type = ?".
		for ( ColumnBinder binder : columnBinders )
		{
			if ( isFirst )
			{
				isFirst = false;
			}
			else
			{
				selectBuffer.append( " and " );
			}
			selectBuffer.append( binder.getFromColumnName() );
			selectBuffer.append( " = ?" );
		}
		return selectBuffer.toString();
	}

	/**
	 * bind the values of the passed in resultset into preparedStatement using
	 * the column binders, one parameter per binder.
	 * 
	 * @param columnBinders
	 *            column binders.
	 * @param resultSet
	 *            to fetch values from.
	 * @param preparedStatement
	 *            to bind into.
	 * @throws Exception
	 *             on error.
	 */
	private void bindDuplicateKeys( List<ColumnBinder> columnBinders, ResultSet resultSet,
			PreparedStatement preparedStatement )
			throws Exception
	{
		int index = 1;
		for ( ColumnBinder binder : columnBinders )
		{
			// Indexes start at 1, as JDBC requires, and serve as both the column read from
			// resultSet and the parameter set.
			binder.bind( resultSet, preparedStatement, index++ );
		}
	}

	/**
	 * populate the duplicate ids table with duplicate keys for table defined by
	 * tableName based on the from column names of the given column binders.
	 * The first id of each duplicate group is kept; the others are recorded.
	 * <p>
	 * NOTE: Currently column bindings for the target are <b>not</b> used.
	 * 
	 * @param rootConnection
	 *            db connection.
	 * @param tableName
	 *            un-decorated table name whose duplicate keys are to be found.
	 * @param columnBinders
	 *            column binders.
	 * @throws Exception
	 *             on error.
	 */
	private void populateDuplicateIdsTable( Connection rootConnection, String tableName,
			List<ColumnBinder> columnBinders )
			throws Exception
	{
		PreparedStatement dupKeysStatement = null;
		ResultSet dupKeysResult = null;
		PreparedStatement keyIdStatement = null;
		ResultSet keyIdResult = null;
		PreparedStatement duplicateIdInsertStatement = null;
		try
		{
			String dupKeysSql = createGetDupKeysSql( tableName, columnBinders );
			String keyIdSql = createGetKeyIdsSql( tableName, columnBinders );
			String insertSql = "insert into WCSDB.MODB." + DUPLICATE_IDS_TABLE + " (ID) values (?)";

			AesLogImpl.getInstance().info( AesLog.LOG_DB, SQL_LOG, dupKeysSql );
			AesLogImpl.getInstance().info( AesLog.LOG_DB, SQL_LOG, keyIdSql, "-->", insertSql );

			dupKeysStatement = rootConnection.prepareStatement( dupKeysSql );
			keyIdStatement = rootConnection.prepareStatement( keyIdSql );
			duplicateIdInsertStatement = rootConnection.prepareStatement( insertSql );

			int commitCount = 0;

			dupKeysResult = dupKeysStatement.executeQuery();
			while ( dupKeysResult.next() )
			{
				bindDuplicateKeys( columnBinders, dupKeysResult, keyIdStatement );
				// iterate through keyIdResult
				boolean firstId = true;
				keyIdResult = keyIdStatement.executeQuery();
				while ( keyIdResult.next() )
				{
					// The first id returned for each key group is kept and every later id is
					// recorded. For example, a group returning 7, 9, 12 records 9 and 12. No order
					// is requested, so the surviving row follows the database's result order.
					if ( firstId )
					{
						firstId = false;
					}
					else
					{
						long duplicateId = keyIdResult.getLong( 1 );
						AesLogImpl.getInstance().info( AesLog.LOG_DB, "Found duplicate key ", tableName, ", ID =",
								duplicateId );
						duplicateIdInsertStatement.setLong( 1, duplicateId );
						duplicateIdInsertStatement.executeUpdate();
						commitCount++;
						// With 2500 duplicates, commits happen after rows 1000 and 2000, and the
						// last 500 are committed in finally.
						if ( commitCount % ROWS_PER_COMMIT == 0 )
						{
							rootConnection.commit();
						}
					}
				}
			}
		}
		finally
		{
			// This runs on every exit, so ids inserted before a failure stay committed.
			rootConnection.commit();
			if ( dupKeysResult != null )
			{
				dupKeysResult.close();
			}
			if ( dupKeysStatement != null )
			{
				dupKeysStatement.close();
			}
			if ( keyIdResult != null )
			{
				keyIdResult.close();
			}
			if ( keyIdStatement != null )
			{
				keyIdStatement.close();
			}
			if ( duplicateIdInsertStatement != null )
			{
				duplicateIdInsertStatement.close();
			}
		}
	}

	/**
	 * generate single sql statement to remove duplicate keys.
	 * <p>
	 * 
	 * <pre>
	 * delete from WCSDB.MODB.FLOWPATH_ENDPOINT where id in
	 *   (select id from WCSDB.MODB.MIGRATION_DUPLICATE_IDS)
	 * </pre>
	 * 
	 * @param rootConnection
	 *            the db connection.
	 * @param undecoratedTableName
	 *            un-decorated table name.
	 * @throws Exception
	 *             on error.
	 */
	private void dropAllDuplicateKeys( Connection rootConnection, String undecoratedTableName )
			throws Exception
	{
		Statement statement = null;
		boolean success = false;
		try
		{
			statement = rootConnection.createStatement();
			StringBuilder sqlBuffer = new StringBuilder();
			sqlBuffer.append( "delete from WCSDB.MODB." );
			sqlBuffer.append( undecoratedTableName );
			sqlBuffer.append( " where id in (select id from " );
			sqlBuffer.append( "WCSDB" ).append( "." ).append( "MODB" ).append( "." );
			sqlBuffer.append( DUPLICATE_IDS_TABLE );
			sqlBuffer.append( ")" );
			String sql = sqlBuffer.toString();

			AesLogImpl.getInstance().info( AesLog.LOG_DB, SQL_LOG, sql );

			// Target rows are deleted before the staged ids, because this delete reads its ids
			// from the staging table. Both deletes commit or roll back together.
			int rows = statement.executeUpdate( sql );

			AesLogImpl.getInstance().info( AesLog.LOG_DB, ROWS_AFFECTED, rows );

			// Emptying the staging table leaves it ready for the next table passed to
			// removeDuplicateKeys.
			sql = "delete from WCSDB.MODB." + DUPLICATE_IDS_TABLE;

			AesLogImpl.getInstance().info( AesLog.LOG_DB, SQL_LOG, sql );

			rows = statement.executeUpdate( sql );

			AesLogImpl.getInstance().info( AesLog.LOG_DB, ROWS_AFFECTED, rows );

			success = true;
		}
		finally
		{
			if ( success )
			{
				rootConnection.commit();
			}
			else
			{
				rootConnection.rollback();
			}
			if ( statement != null )
			{
				statement.close();
			}
		}
	}

	/**
	 * drop the duplicate keys in chunks based on the id's stored in the
	 * duplicate ID table.
	 * <p>
	 * There are 2 prepared statements created and executed once per chunk,
	 * with a commit (or rollback on failure) after each chunk.
	 * <p>
	 * 
	 * <pre>
	 * delete from WCSDB.MODB.&lt;table&gt; 
	 *     where id in (select id from WCSDB.MODB.MIGRATION_DUPLICATE_IDS where id &gt;= ? and id &lt; ?)
	 * delete from WCSDB.MODB.MIGRATION_DUPLICATE_IDS
	 *     where id &gt;= ? and id &lt; ?
	 * </pre>
	 * <p>
	 * the above prepared statements are looped in sets of 2 with parameters
	 * assigned for ever increasing id boundaries.
	 * 
	 * @param rootConnection
	 *            the db connection.
	 * @param undecoratedTableName
	 *            the undecorated table name.
	 * @param tableChunkInfo
	 *            the chunk info for the duplicate id's table.
	 * @throws Exception
	 *             on error.
	 */
	private void dropDuplicateKeysInChunks( Connection rootConnection, String undecoratedTableName,
			TableChunkInfo tableChunkInfo )
			throws Exception
	{
		StringBuilder deleteTemplateBuffer = new StringBuilder();
		deleteTemplateBuffer.append( "delete from WCSDB.MODB." );
		deleteTemplateBuffer.append( undecoratedTableName );
		deleteTemplateBuffer.append( " where id in (select id from " );
		deleteTemplateBuffer.append( "WCSDB" ).append( "." ).append( "MODB" ).append( "." );
		deleteTemplateBuffer.append( DUPLICATE_IDS_TABLE );
		// Half-open ranges [start, end) let consecutive chunks share a boundary without deleting
		// an id twice or skipping one.
		deleteTemplateBuffer.append( " where id >= ? and id < ?)" );
		String deleteTemplate = deleteTemplateBuffer.toString();

		PreparedStatement deleteStatement = null;
		PreparedStatement duplicateIdDeleteStatement = null;

		try
		{
			AesLogImpl.getInstance().info( AesLog.LOG_DB, SQL_LOG, deleteTemplate );
			String dupIdDeleteSql = "delete from WCSDB.MODB." + DUPLICATE_IDS_TABLE + " where id >= ? and id < ?";
			AesLogImpl.getInstance().info( AesLog.LOG_DB, SQL_LOG, dupIdDeleteSql );
			deleteStatement = rootConnection.prepareStatement( deleteTemplate );
			duplicateIdDeleteStatement = rootConnection.prepareStatement( dupIdDeleteSql );

			for ( long currentChunkStart = tableChunkInfo.getMinId(); currentChunkStart <= tableChunkInfo.getMaxId(); /**/
			)
			{
				long currentChunkEnd = tableChunkInfo.getEndChunkId( currentChunkStart );
				boolean success = false;

				try
				{
					deleteStatement.setLong( 1, currentChunkStart );
					deleteStatement.setLong( 2, currentChunkEnd );

					duplicateIdDeleteStatement.setLong( 1, currentChunkStart );
					duplicateIdDeleteStatement.setLong( 2, currentChunkEnd );

					// As in dropAllDuplicateKeys, target rows go first, then the staged ids of the
					// same range. Each chunk commits on its own.
					int updateCount = deleteStatement.executeUpdate();
					int idDeleteCount = duplicateIdDeleteStatement.executeUpdate();

					AesLogImpl.getInstance().info( AesLog.LOG_DB, SQL_LOG, //
							"chunk start =", currentChunkStart, //
							"chunk end =", currentChunkEnd, //
							", rows affected:", updateCount, idDeleteCount );

					success = true;
				}
				catch ( Exception e )
				{
					AesLogImpl.getInstance().throwing( e );
					throw e;
				}
				finally
				{
					try
					{
						if ( success )
						{
							rootConnection.commit();
						}
						else
						{
							// A failed commit or rollback is only logged, so the exception that is
							// rethrown is the one from the chunk itself.
							rootConnection.rollback();
						}
					}
					catch ( Exception e )
					{
						AesLogImpl.getInstance().throwing( e );
					}
				}

				// The next chunk starts at this chunk's exclusive end. The loop ends only once
				// that value passes getMaxId, so getEndChunkId must return a value greater than
				// its argument.
				currentChunkStart = currentChunkEnd;
			}
		}
		catch ( Exception e )
		{
			AesLogImpl.getInstance().throwing( e );
			throw e;
		}
		finally
		{
			if ( deleteStatement != null )
			{
				deleteStatement.close();
			}
			if ( duplicateIdDeleteStatement != null )
			{
				duplicateIdDeleteStatement.close();
			}
		}
	}

	/**
	 * remove duplicate keys based on the duplicate ID table containing ids of
	 * duplicate keys.
	 * <p>
	 * one sql statement or multiple, depending on the chunk info of the
	 * populated duplicate ID table.
	 * 
	 * @param rootConnection
	 *            db connection.
	 * @param undecoratedTableName
	 *            undecorated table name.
	 * @throws Exception
	 *             on error.
	 */
	private void dropDuplicateKeys( Connection rootConnection, String undecoratedTableName )
			throws Exception
	{
		TableChunkInfo tableChunkInfo = schemaUtil.getTableChunkInfo( rootConnection, DUPLICATE_IDS_TABLE );
		// An empty staging table means no duplicates were found, and no delete is issued.
		if ( tableChunkInfo.getRowCount() > 0 )
		{
			if ( tableChunkInfo.useChunkAlgorithm() )
			{
				dropDuplicateKeysInChunks( rootConnection, undecoratedTableName, tableChunkInfo );
			}
			else
			{
				dropAllDuplicateKeys( rootConnection, undecoratedTableName );
			}
		}
	}

	/**
	 * remove duplicate keys from a duplicate table in the db associated with
	 * metaData. The algorithm for removing duplicate keys is...
	 * <ol>
	 * <li>if first time here, drop any leftover duplicate entry table and
	 * create it anew.</li>
	 * <li>look for any duplicate keys based on the specified field names. if
	 * found, shove the id's of all but the first entry of each group into the
	 * temp table for later reference in step 3. see
	 * {@link #populateDuplicateIdsTable(Connection, String, List)}.</li>
	 * <li>given the found ids, issue delete sql statements against the table
	 * associated with metaData, either as a single statement or in chunks of
	 * ids, depending on the chunk info of the temp table.</li>
	 * </ol>
	 * 
	 * @param rootConnection
	 *            a connection to the db.
	 * @param metaData
	 *            presumably the superclass of the table to remove duplicates
	 *            from.
	 * @param fields
	 *            the specific fields to search for duplicates with.
	 * @throws Exception
	 *             if the populate or update fails.
	 */
	public void removeDuplicateKeys( Connection rootConnection, ClassMetadata metaData, String fields[] )
			throws Exception
	{
		// On the first call, any staging table left from an earlier run is dropped and a fresh
		// empty one is created. Later calls reuse it.
		if ( !tableExists )
		{
			dropDuplicateIdsTable( rootConnection );
			createDuplicateIdsTable( rootConnection );
			tableExists = true;
		}

		String undecoratedTableName = schemaUtil.classNameToTableName( metaData.className );
		List<ColumnBinder> columnBinders = new ArrayList<ColumnBinder>( fields.length );
		for ( String fieldName : fields )
		{
			// The same column name serves as source and target, since the binders only carry key
			// values from this table into its own queries.
			String name = schemaUtil.fieldNameToColumnName( undecoratedTableName, metaData, fieldName );
			FieldMetadata fieldMetaData = MetadataUtil.getFieldMetadata( MetadataUtil
					.toClassNameFromFQCN( metaData.className ), fieldName );
			if ( fieldMetaData != null )
			{
				ColumnBinder binder = new ObjectColumnBinder( name, name, fieldMetaData );
				columnBinders.add( binder );
			}
			else
			{
				AesLogImpl.getInstance().info( AesLog.LOG_DB, "No FieldMetadata for", fieldName, "of class",
						metaData.className, "- assuming foreign key reference" );
				// A field without metadata is bound as BIGINT.
				columnBinders.add( new ObjectColumnBinder( name, name, Types.BIGINT ) );
			}
		}

		// Populating must come first, because the deletes take their ids from the staging table.
		populateDuplicateIdsTable( rootConnection, undecoratedTableName, columnBinders );
		dropDuplicateKeys( rootConnection, undecoratedTableName );
	}
}
