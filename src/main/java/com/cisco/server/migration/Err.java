/*
 * Lists migration error states, each with a description that toString returns.
 */
package com.cisco.server.migration;

/**
 * Error states during the migration of APs.
 */
enum Err
{
	UNKNOWN("Unknown or Inital state"),
	NO_ERROR("There were no errors");

	String[] msg;
	
	{
		msg = new String[10]; 
	}
	
	Err(String s)
	{
		msg[ordinal()] = s;
	}
		
	@Override
	public String toString()
	{
		return getDescr();
	}
	
	public String getDescr()
	{
		return msg[ordinal()];
	}

}
