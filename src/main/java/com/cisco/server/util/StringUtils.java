package com.cisco.server.util;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtils 
{

    /**
     * Returns a Vector of strings given a string and the single character delimiter
     * to parse the string with.
     */
    public static Vector split(String theID, char de)
    {
        // StringTokenizer drops empty tokens: "a,,b" gives [a, b], delimiters at either end add
        // nothing, and an empty string gives an empty Vector.
        Vector tokens = new Vector();
        StringTokenizer tok = new StringTokenizer(theID,new Character(de).toString());
        while ( tok.hasMoreTokens() )
        {
            tokens.addElement(tok.nextToken());
        }
        return tokens;
    }
    
    /**
     * Returns a String joining the elements first to last (inclusive) of the Vector given a delimiter.
     * 
     * @param list - Vector of Strings
     * @param first - index of the first element
     * @param last - index of the last element
     * @param de - the delimiter string
     */
    public static String join(Vector list, int first, int last, String de)
    {
        StringBuffer sb = new StringBuffer();
        // Both ends are inclusive. first greater than last gives "", and an index outside the
        // Vector throws ArrayIndexOutOfBoundsException.
        for(int ndx = first; ndx <= last; ndx++)
        {
            sb.append(list.elementAt(ndx));
            if(ndx < last)
            {
                sb.append(de);
            }
        }
        return sb.toString();
    }
    
    /**
     * 
     * @param str
     * @return true if the string is null or has zero length
     */
    public static boolean isEmpty(String str)
    {
        return (str == null) || (str.length() == 0);
    }

	/**
	 * Update StringArray's Strings to replacement string. If statement fragment contains part of
	 * statement in frag array then that statement will be replaced by the replacement string in
	 * parallel array
	 * 
	 * @param statements ArrayList<String>
	 * @param frag String[]
	 * @param replacement String[]
	 * @return ArrayList<String>
	 */
	public static ArrayList<String> updateStringArray(ArrayList<String> statements, String[] frag, String[] replacement)
	{
		// For each fragment, only the first matching statement is replaced, in place in the given
		// list, which is also returned. replacement needs at least frag.length entries. A later
		// fragment can match text that an earlier replacement put in.
		for(int i=0; i < frag.length; i++)
		{
			for(int j=0; j < statements.size(); j++)
			{
				if(statements.get(j).indexOf(frag[i]) >= 0)
				{
					statements.set(j, replacement[i]);
					break;
				}
			}
		}
		return statements;
	}
}
