package com.cisco.server.persistence.util;

import com.cisco.server.metadata.common.FieldMetadata;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Column binder for most data types. This code uses <code>setObject</code> and
 * <code>getObject</code> methods on the ResultSet and PreparedStatement
 * interfaces to read the object from one column and set it into another using
 * the same type.
 * 
 */
public class ObjectColumnBinder extends ColumnBinder
{
	/**
	 * A java.sql.Types value, used for both setNull and setObject.
	 */
	private int sqlType;

	/**
	 * Create a new ObjectColumnBinder instance where the passed in field
	 * metadata is used to determine the type of the field. This determines the
	 * type to pass to the <code>setObject</code> method when the value is bound
	 * into the target database column.
	 * 
	 */
	public ObjectColumnBinder( String fromColumnName, String toColumnName, FieldMetadata fieldMetaData )
	{
		// Throws IllegalArgumentException for any type code getSqlTypeForScalar does not list, so
		// such a field gets no binder.
		this( fromColumnName, toColumnName, getSqlTypeForScalar( fieldMetaData ) );
	}

	/**
	 * Create a new ObjectColumnBinder instance where the type of field is
	 * determined by the integers that represent the type as defined in
	 * <code>java.sql.Types</code>. This is just like calling the
	 * <code>setObject</code> method on the PreparedStatement interface.
	 * 
	 */
	public ObjectColumnBinder( String fromColumnName, String toColumnName, int fieldType )
	{
		super( fromColumnName, toColumnName );
		sqlType = fieldType;
	}

	/**
	 * Internal convenience method that translates the internal field type and
	 * subtypes into <code>java.sql.Types</code> values.
	 */
	private static int getSqlTypeForScalar( FieldMetadata fmd )
	{
		// cases are the internal field type codes
		switch ( fmd.fieldType )
		{
			// Codes 2 and 8 both map to BIGINT, and code 7 maps only with sub type 5.
			case 1:
				return Types.INTEGER;
			case 2:
				return Types.BIGINT;
			case 3:
				return Types.VARCHAR;
			case 4:
				return Types.TINYINT;
			case 5:
				return Types.FLOAT;
			case 6:
				return Types.DOUBLE;
			case 7:
				// only the character sub type (5) is bound as a string
				if ( fmd.fieldSubType == 5 )
					return Types.VARCHAR;
				else
					throw new IllegalArgumentException( "LONGVARBINARY not supported for ObjectColumnBinder" );
			case 8:
				return Types.BIGINT;
			default:
				throw new IllegalArgumentException( "Field type " + fmd.fieldType
						+ " not supported for ObjectColumnBinder" );
		}
	}

	public int getSqlType()
	{
		return sqlType;
	}

	/**
	 * Read an object from the column of interest using <code>getObject</code>
	 * then set the object into an equivalent column using <code>setObject</code>
	 * with the type this.sqlType.
	 */
	public void bind( ResultSet fromResultSet, PreparedStatement toPreparedStatement, int colNum )
			throws SQLException
	{
		Object obj = fromResultSet.getObject( colNum );
		// wasNull must follow getObject directly, because it reports on the last column read.
		if ( fromResultSet.wasNull() )
		{
			toPreparedStatement.setNull( colNum, sqlType );
		}
		else
		{
			toPreparedStatement.setObject( colNum, obj, sqlType );
		}
	}

	public boolean equals( Object other )
	{
		if ( !super.equals( other ) )
			return false;
		// The cast cannot fail, since super.equals already required other to have exactly this
		// class.
		return sqlType == ( (ObjectColumnBinder)other ).sqlType;
	}

	public int hashCode()
	{
		int hash = super.hashCode();
		// Repeats the base rotate-and-xor to fold in sqlType, so binders with the same names but
		// different types usually hash differently.
		hash = ( hash << 7 ) | hash >>> ( 32 - 7 ); // rotate left 7
		hash ^= sqlType;
		return hash;
	}
}
