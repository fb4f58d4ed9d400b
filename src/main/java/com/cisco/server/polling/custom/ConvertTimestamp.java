/*
 * Single-value call that combines two delta arguments with a start time argument into one absolute
 * time, returning null when fewer than three arguments are given or any of them is null.
 */
package com.cisco.server.polling.custom;

import com.cisco.server.polling.driver.SingleValueJavaCallIf;

import java.util.List;

/**
 * Converts CLI delta time into an absolute time value
 * based on the polling cycle start time.
 */
public class ConvertTimestamp implements SingleValueJavaCallIf {
    
    
    /**
     * This function returns the absolute time given by
     * the formula.
     * 
     * absoluteTime  =  startTime  -  nddd_d*10  +  ndddd*10
     * 
     * arguments is a List containing 3 objects:
     * 
     * 0)  ndddd    Long
     * 1)  nddd.d   Long
     * 2)  startTime Long
     */
    public Object invoke(List arguments)
    {
        if (arguments.size() < 3) {
            return null;
        }
        
        // input parameters
        Long ndddd = (Long)arguments.get(0);
        Long nddd_d = (Long)arguments.get(1);
        Long startTime = (Long)arguments.get(2);
        
        if ((ndddd == null) || (nddd_d == null) || (startTime == null)) {
            return null;
        }
        
        // For example, startTime 1000000, nddd_d 500 and ndddd 520 give 1000000 - 5000 + 5200 =
        // 1000200. An argument that is not a Long throws ClassCastException before this point.
        long absoluteTime = startTime.longValue() - (nddd_d.longValue() * 10) +
            (ndddd.longValue() * 10);
        
        return new Long(absoluteTime);
    }
}
