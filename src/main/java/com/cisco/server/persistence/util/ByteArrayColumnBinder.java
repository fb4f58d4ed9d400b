package com.cisco.server.persistence.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Column binder that reads binary data from one table (looked up by column
 * number), stores it in a ByteArrayOutputStream, and sets the buffered byte
 * array in the other table (also looked up by column number).
 * 
 */
public class ByteArrayColumnBinder extends ColumnBinder
{
	// the size of the chunks to read from the source stream and buffer in the
	// ByteArrayOutputStream
	private static final int CHUNK_SIZE = 4096;

	/**
	 * Create a new ByteArrayColumnBinder, which reads 4k chunks of data from
	 * the column indicated by the first argument, buffers them into a byte
	 * array, then sets that byte array in the column of the insert statement
	 * indicated by the second argument.
	 * 
	 * @param fromColumnName
	 *            the name of the column to read the binary data from
	 * @param toColumnName
	 *            the name of the column to set the byte array in
	 */
	public ByteArrayColumnBinder( String fromColumnName, String toColumnName )
	{
		super( fromColumnName, toColumnName );
	}

	/**
	 * Stream the binary data from the from column into a
	 * ByteArrayOutputStream, then set the resulting byte array into the to
	 * column via a ByteArrayInputStream.
	 * 
	 * The to column MUST accept a byte array as input.
	 */
	public void bind( ResultSet fromResultSet, PreparedStatement toPreparedStatement, int colNum )
			throws SQLException,
				IOException
	{
		// wasNull reports only on the most recent getter, so it must come right after
		// getBinaryStream. A SQL NULL is copied as a typed NULL, not as an empty array.
		InputStream stream = fromResultSet.getBinaryStream( colNum );
		if ( fromResultSet.wasNull() )
		{
			toPreparedStatement.setNull( colNum, Types.LONGVARBINARY );
			return;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream( CHUNK_SIZE );

		byte[] buf = new byte[CHUNK_SIZE];
		try
		{
			// read returns -1 only at end of stream, so a zero-length read keeps the loop going.
			// Each chunk holds at most 4096 bytes.
			int n = stream.read( buf );
			while ( n >= 0 )
			{
				baos.write( buf, 0, n );
				n = stream.read( buf );
			}
		}
		finally
		{
			// The source stream is closed even when a read throws.
			stream.close();
			baos.close();
		}
		// Buffering the whole value first means its exact length is known for setBinaryStream. For
		// example, 10000 bytes arrive as chunks of 4096, 4096 and 1808.
		byte[] value = baos.toByteArray();
		toPreparedStatement.setBinaryStream( colNum, new ByteArrayInputStream( value ), value.length );
	}
}
