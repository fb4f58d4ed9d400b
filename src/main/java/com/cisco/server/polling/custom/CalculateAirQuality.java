package com.cisco.server.polling.custom;

import com.cisco.server.common.GlobalConstants;
import com.cisco.server.polling.driver.SingleValueJavaCallIf;

import java.util.List;

/**
 * Single Value Java Call to Calculate the Air Quality
 */
public class CalculateAirQuality implements SingleValueJavaCallIf {
    /**
     * DBData holds the polled values; the first one is the air quality.
     */
    public Object invoke(List DBData) {
       // An empty list yields null; the first element must be an Integer or the cast throws.
       if (DBData.size() < 1) {
           return null;
       } 

       int airQuality = ((Integer)DBData.get(0)).intValue();

       // convert DFS radar into 0 air quality
       if (GlobalConstants.isDFS_Radar(airQuality)) {
           airQuality = 0;
       }

       return airQuality;
    }
}
