package com.cisco.server.polling.custom;

import com.cisco.server.polling.driver.SingleValueJavaCallIf;

import java.util.List;

/**
 * Single Value Java Call to Calculate the Memory Utilization
 */
public class CalculateMemoryUtilization implements SingleValueJavaCallIf {
    /**
     * DBData holds the polled values: free memory first, total memory second.
     */
    public Object invoke(List DBData) {
       // Fewer than two values yields null.
       if (DBData.size() < 2) {
           return null;
       } 

       Integer freeMemory = (Integer)DBData.get(0);
       Integer totalMemory = (Integer)DBData.get(1);

       // The division is integer, and the added 1 keeps it from dividing by zero; e.g. free 250,
       // total 999 gives 100 - 25000/1000 = 75.
       double value = (100.0 - 100 * freeMemory.intValue() / (totalMemory.intValue() + 1));
       int intVal = new Double(value).intValue();

       // The result is clamped to the range 0 to 100.
       if (intVal < 0) {
           intVal = 0;
       }

       if (intVal > 100) {
           intVal = 100;
       }

       return new Integer(intVal);
    }
}
