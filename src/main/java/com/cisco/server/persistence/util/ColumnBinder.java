package com.cisco.server.persistence.util;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base class for sub-classes that bind the values from a column in a result set
 * into the equivalent column in an insert statement.
 * 
 */
public abstract class ColumnBinder
{
	private String fromColumnName;
	private String toColumnName;

	/**
	 * Creates a new ColumnBinder with the specified from and to column names.
	 * This should be called by sub-classes passing the specified names along
	 * from their constructor.
	 * 
	 * @param fromColumnName
	 *            the name of the column to read the value from
	 * @param toColumnName
	 *            the name of the column toward which the value should be bound
	 */
	public ColumnBinder( String fromColumnName, String toColumnName )
	{
		this.fromColumnName = fromColumnName;
		this.toColumnName = toColumnName;
	}

	/**
	 * Get the name of the column to read the value from.
	 * 
	 * @return from column name
	 */
	public String getFromColumnName()
	{
		return fromColumnName;
	}

	/**
	 * Get the name of the column toward which the value should be bound.
	 * 
	 * @return to column name
	 */
	public String getToColumnName()
	{
		return toColumnName;
	}

	/**
	 * Sub-classes should implement this to do the actual binding. Generally, the
	 * binder will be called with resultSet being automatically advanced to the
	 * next row before the bind method is called.
	 * 
	 * @param resultSet
	 *            the result set to read from. This should be on the next
	 *            available row where this.fromColumnName will be read
	 * @param insertStatement
	 *            the prepared insert statement that will be executed. This
	 *            statement will be set such that this.toColumnName is
	 *            populatable.
	 * @param colNum
	 *            the column number to read from and to be used in the insert
	 *            statement's setXXX method.
	 * @throws SQLException
	 *             if an error occurrs communicating with the database
	 * @throws IOException
	 *             if an error occurs reading the column data
	 */
	public abstract void bind( ResultSet resultSet, PreparedStatement insertStatement, int colNum )
			throws SQLException,
				IOException;

	public boolean equals( Object other )
	{
		boolean eq = false;

		// Classes must match exactly, so a subclass instance never equals a base-class instance
		// with the same names. This is also what lets subclasses cast other after calling
		// super.equals. Both names must be non-null, or equals and hashCode throw.
		if ( other != null && other.getClass().equals( getClass() ) )
		{
			ColumnBinder o = (ColumnBinder)other;
			eq = fromColumnName.equals( o.fromColumnName ) && toColumnName.equals( o.toColumnName );
		}
		return eq;
	}

	public int hashCode()
	{
		int hash = fromColumnName.hashCode();
		// Rotating before the xor keeps the from/to order in the hash, so swapping the two names
		// usually changes it. For example, 0x80000001 rotates to 0x000000C0.
		hash = (hash << 7) | hash >>> (32 - 7); // rotate left 7
		hash ^= toColumnName.hashCode();
		return hash;
	}
}
