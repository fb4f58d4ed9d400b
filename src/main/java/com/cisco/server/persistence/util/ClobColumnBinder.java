package com.cisco.server.persistence.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Column binder that reads Clob data from one column of a table and sets it
 * into the same column in another table. The columns may have different names.
 * Columns are looked up by number.
 * 
 */
public class ClobColumnBinder extends ColumnBinder
{
	private static final int CHUNK_SIZE = 4096;

	/**
	 * Create a new ClobColumnBinder, which reads 4k chunks of data from the
	 * column indicated by the first argument, buffers them into a StringBuffer,
	 * then sets that string into the column of the insert statement indicated
	 * by the second argument.
	 * 
	 * @param fromColumnName
	 *            the name of the column to read the clob data from
	 * @param toColumnName
	 *            the name of the column to set the string in
	 */
	public ClobColumnBinder( String fromColumnName, String toColumnName )
	{
		super( fromColumnName, toColumnName );
	}

	/**
	 * Read data from the source Clob, storing the data into a StringBuffer.
	 * Then, set the StringBuffer (as a String) into the column of the insert
	 * statement indicated by the second argument.
	 */
	public void bind( ResultSet fromResultSet, PreparedStatement toPreparedStatement, int colNum )
			throws SQLException,
				IOException
	{
		Clob clob = fromResultSet.getClob( colNum );
		// wasNull must follow getClob directly, because it reports on the last column read.
		if ( fromResultSet.wasNull() )
		{
			toPreparedStatement.setNull( colNum, Types.CLOB );
			return;
		}
		Reader reader = clob.getCharacterStream();
		// A clob with no character stream is written as a SQL NULL, the same as a NULL column.
		if ( reader == null )
		{
			// set the clob to null in the insert statement at the indicated
			// column
			toPreparedStatement.setNull( colNum, Types.CLOB );
			return;
		}

		StringBuffer sb = new StringBuffer();
		try
		{
			char[] buf = new char[CHUNK_SIZE];
			int n = reader.read( buf );
			// The loop stops on the first read that returns no characters, not only on -1 at end
			// of stream.
			while ( n > 0 )
			{
				sb.append( buf, 0, n );
				n = reader.read( buf );
			}
			String value = sb.toString();
			// The length passed is the char count of the buffered string. For example, chunks of
			// 4096 and 904 chars give 5000.
			toPreparedStatement.setCharacterStream( colNum, new StringReader( value ), value.length() );
		}
		finally
		{
			// The reader is closed even if setCharacterStream throws.
			reader.close();
		}
	}
}
