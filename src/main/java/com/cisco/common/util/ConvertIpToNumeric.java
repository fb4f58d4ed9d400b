package com.cisco.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.StringTokenizer;

public class ConvertIpToNumeric {
    static AesLog  log = AesLogImpl.getInstance();

    public static void main(String[] args) {
        System.out.println("ipaddress converting");
        String ipstr = "3.3.3.3";
    }
    
    
    public static long toLong(String key) {
        long ip = 0;
        // Null or empty input returns 0. A non-numeric octet throws NumberFormatException.
        if (key == null || key.length() == 0 ) return ip;
        /* An IPv4 address is a 32-bit value made of four octets. The value
         is computed by multiplying the last octet by 1, the third octet by
         256, the second octet by 65536 (256^2) and the first octet by
         16777216 (256^3), and adding them up.
         
         0.0.0.0 ==> 0 
         127.0.0.1 ==> 2130706433 
         255.255.255.255 ==> 4294967295 
         * */
        StringTokenizer ipTokens = new StringTokenizer(key,".");
        int  i = 0;
        while (ipTokens.hasMoreTokens()) {
            // a.b.c.d ==> a*(256^3) + b*(256^2) + c*(256^1) + d
        
            int _tmp = Integer.parseInt(ipTokens.nextToken());
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL , 
                    "toLong  ipTokens.nextToken called:" + _tmp );
            ip += _tmp * (long)Math.pow(256, 3-i);
            i++;
        }
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL , ip);
        return ip;
    }

}
