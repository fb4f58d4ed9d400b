/*
 * Defines five fixed log levels, each a name with an int rank where a higher rank is more severe,
 * and OFF and ALL sit at the integer extremes.
 */
package com.lorrono.common.logging;

import java.io.Serializable;

public final class AesLogLevel implements Serializable
{
    private final String  name;
    private final int     value;
    public static final AesLogLevel OFF   = new AesLogLevel("OFF", Integer.MAX_VALUE);
    public static final AesLogLevel ERROR = new AesLogLevel("ERROR", 1000);
    public static final AesLogLevel INFO  = new AesLogLevel("INFO", 900);
    public static final AesLogLevel TRACE = new AesLogLevel("TRACE", 800);
    public static final AesLogLevel ALL   = new AesLogLevel("ALL", Integer.MIN_VALUE);
    
    private AesLogLevel(String name, int value)
    {
        this.name  = name;
        this.value = value;
    }
    
    public String getName()
    {
        return (name);
    }
    
    public final String toString()
    {
        return (this.name);
    }
    
    public static final AesLogLevel fromString(String name)
    {
        // null and any name not listed, "OFF" included, map to OFF.
        if (name == null) return (OFF);
                      
        if (name.equalsIgnoreCase("ERROR")) return (ERROR);
        if (name.equalsIgnoreCase("INFO"))  return (INFO);
        if (name.equalsIgnoreCase("TRACE")) return (TRACE);
        if (name.equalsIgnoreCase("ALL"))   return (ALL);
        
        
        return (OFF);
    }
    
    public final int intValue()
    {
        return (value);
    }
    
    public boolean equals(Object ox)
    {
        // Equal by rank only; a non-AesLogLevel argument fails the cast and null fails on the
        // field access, and both give false. A deserialized copy is a distinct object but still
        // equal.
        try 
        {
            AesLogLevel lx = (AesLogLevel)ox;
            return (lx.value == this.value);
        }
        catch (Exception ex)
        {
            return (false);
        }
    }
    
    public int hashCode()
    {
        // Uses the rank, so it stays consistent with equals.
        return (value);
    }
}
