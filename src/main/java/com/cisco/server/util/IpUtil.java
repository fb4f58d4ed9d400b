package com.cisco.server.util;

import java.util.StringTokenizer;
import java.util.Vector;

public class IpUtil
{
    public static final String allZeroesIpAddr = "0.0.0.0";
    
    public static final String allOnesIpAddr = "255.255.255.255";

    /*
     *   Return true if the network of the second address/mask pair lies within
     *  the range of the first address/mask pair.
     * 
     * @param addr1 a dotted decimal format address string
     * @param mask1 a dotted decimal format mask string
     * @param addr2 a dotted decimal format address string
     * @param mask2 a dotted decimal format mask string
     */
    public static boolean compareAddresses(String addr1, String mask1, String addr2, String mask2)
    {
        // toMask turns each mask into its prefix length. The first pair's prefix must be no longer
        // than the second's, so that the first network is at least as wide.
        int maskint_1 = IpUtil.toIpAddressInt(mask1);
        int maskint_2 = IpUtil.toIpAddressInt(mask2);
        if (IpUtil.toMask(maskint_1) > IpUtil.toMask(maskint_2))   // note that masks are "backwards",i.e. 255.0.0.0 < 255.255.0.0
            return false;
        int addrint_1 = IpUtil.toIpAddressInt(addr1);
        int addrint_2 = IpUtil.toIpAddressInt(addr2);


        int addr1_l_int = addrint_1 & maskint_1;  /* see which net the address belongs to */
        int addr1_h_int = addrint_1 | ~maskint_1;


        int addr2_l_int = addrint_2 & maskint_2;  /* see which net the address belongs to */
        long addr1_l = 0xffffffffL & addr1_l_int;
        long addr1_h = 0xffffffffL & addr1_h_int;
        long addr2_l = 0xffffffffL & addr2_l_int;
        if (addr2_l >= addr1_l && addr2_l <= addr1_h)
            return true;
        else
            return false;
    }    
    
    /**
     * Validate the IP address and mask pair. The method requires the mask length as an integer to
     * validate the ip-address/mask pair.
     * 
     * @param ipAddressString
     * @param maskLength
     * @return true if the address/mask pair is valid, false otherwise.
     */
    public static boolean validateIpAddressMaskCombination(String ipAddressString, int maskLength)
    {
        boolean isValid = false;
        if (null != ipAddressString && validateIpAddressString(ipAddressString) && validateMask(maskLength))
        {
            int inetAddress = IpUtil.toIpAddressInt(ipAddressString);
            int subRangeAddress = inetAddress & IpUtil.toIpMask(maskLength);
            if (inetAddress == subRangeAddress)
            {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Validate the IP address and mask pair. This method checks for invalid ip-address/mask.
     * For example: 255.255.255.255/255.255.255.0 and 192.168.255.255/255.255.0.255
     * 
     * @param ipAddressString
     * @param maskString
     * @return true if the address/mask pair is valid, false otherwise.
     */
    public static boolean validateIpAddressMaskCombination(String ipAddressString, String maskString)
    {
        boolean isValid = false;
        if (null != ipAddressString && validateIpAddressString(ipAddressString))
        {
            int inetAddress = IpUtil.toIpAddressInt(ipAddressString);
            int subnetMask = IpUtil.toIpAddressInt(maskString);
            
            if (validateMask(maskString))
            {
                int subRangeAddress = inetAddress & subnetMask;
                if (inetAddress == subRangeAddress)
                {
                    isValid = true;
                }
            }
        }
        return isValid;
    }
    

    /**
    * Validate the ip address: it must have four numeric octets between 0 and 255.
    *
    * @param ipAddressString the ip address string
    * @return true if the address is a valid ip address
    */
   public static boolean validateIpAddressString(String ipAddressString)
   {
       // The do/while(false) runs once. Each break jumps straight to the return with the result
       // still false.
       boolean ipAddressIsGood = false;
       do
       {
           if (null == ipAddressString)
           {
               break;
           }
           // Must have 4 octets
           String ipTrimmed = ipAddressString.trim();
           // StringTokenizer drops empty tokens, so only non-empty octets are counted.
           StringTokenizer st = new StringTokenizer(ipTrimmed, ".");
           if (ipTrimmed.startsWith(".") || ipTrimmed.endsWith(".") || ipTrimmed.indexOf("..") >= 0)
           {
               break;
           }

           if (st.countTokens() != 4)
           {
               break;
           }

           // Octets must between 0 and 255.
           boolean octetIsGood = true;
           int octetValue;

           while (st.hasMoreTokens())
           {
                   String currToken = st.nextToken();
                   octetValue = -1;
                   try
                   {
                       octetValue = Integer.parseInt(currToken);
                   }
                   catch(Exception ex)
                   {
                       octetIsGood = false;
                       break;
                   }

                   // Integer.parseInt accepts a leading sign, so this range test is what rejects
                   // an octet such as -1.
                   if (octetValue < 0 || octetValue > 255)
                   {
                       octetIsGood = false;
                       break;
                   }
                   else
                   {
                       octetIsGood = true;
                   }
           }
           // octetIsGood is false only when the loop broke on a bad token.
           if (octetIsGood)
           {
               ipAddressIsGood = true; // Passed above
           }
           else
           {
               break;
           }
       }
       while (false);  // This will execute once

       return ipAddressIsGood;
   }
    /**
     * Validate the IP address that have valid format and the use of wild card "%" is not allowed.
     * 
     * @param ipAddressString
     * @return true if the address is a valid ip address
     */
    public static boolean validateIpAddress(String ipAddressString)
    {
        // Unlike validateIpAddressString, this starts true, and each failed check clears it before
        // breaking out.
        boolean retStatus = true;
            
        do
        {

            if(null == ipAddressString || ipAddressString.trim().length() == 0)
            {
                retStatus = false;
                break;
            }
        
            String token;
            String ip = ipAddressString.trim();
            
            // StringTokenizer skips empty tokens, so without this check ".1.2.3.4" would still
            // count four octets and pass.
            if(ip.indexOf(".") == 0 || ip.lastIndexOf(".") == ip.length() -1 || ip.indexOf("..") >= 0)
            {
                retStatus = false;
                break;
            }
            
            StringTokenizer st = new StringTokenizer(ip,".");

            // Must have 4 octets
            if(st.countTokens() != 4)
            {
                retStatus = false;
                break;
            }

            // Octets must between 0 and 255.
            int octetValue;
            boolean firstToken = true;
            while (st.hasMoreTokens())
            {
                    token = st.nextToken();
                    octetValue = -1;
                    try
                    {
                        octetValue = Integer.parseInt(token);
                    }
                    catch(Exception ex)
                    {
                        retStatus = false;
                        break;
                    }

                    if(octetValue < 0 || octetValue > 255)
                    {
                        retStatus = false;
                        break;
                    }
                    
                    if(firstToken)
                    {
                        firstToken = false;
                        if(octetValue == 255)
                        {
                            retStatus = false;
                            break;
                        }
                    }
            }
        }while(false);
        
        return retStatus;
        
    }    
    
    public static boolean validateMask(String maskString)
    {
        int intMask = IpUtil.toIpAddressInt(maskString);
        if(intMask == -1 && !allOnesIpAddr.equals(maskString))
            return false;
        else
            return validateIpMask(intMask);
    }

    /** 
     * validmask check a valid netmask value in the inclusive range of /0 to /32
     * @param mask the netmask length
     * @return true if the mask is a valid netmask, false otherwise
     */
    public static boolean validateMask(int mask)
    {
        boolean validmask = false;
        // Both bounds are inclusive, so /0 and /32 are accepted.
        if (mask < 0 || mask > 32)
            validmask = false;
        else
            validmask = true;
        return validmask;
    }

    /**
     * isValidNetMask will check for a valid netmask value with the following rules :
     *                              1- netmask length between 0 and 32
     *                              2- netmask if valid has one and only one contiguous bloc of bits on
     * 
     * @param  mask  the netmask as a 32-bit integer
     * @return true if mask has bit pattern defined by rules above, else false
     */
    public static boolean validateIpMask(int mask)
    {
        // toMask answers -1 for a non-contiguous mask, and the 0..32 check then refuses it.
        int count = IpUtil.toMask(mask);

        return IpUtil.validateMask(count);
    }

    
    /** 
     * returns the IP address following the given one
     * @param ip an IP address string dotted decimal format
     * @return the next IP address in dotted decimal format
     */
    public static String nextIpAddress(String ip)
    {
        int nextip = IpUtil.toIpAddressInt(ip) + 1;
        return IpUtil.toIpAddressString(nextip);
    }

    /**
     * Whether the text (an alarm's entity, for one) names the address whole, not as part of a
     * longer address: 10.0.0.1 is in "OperStatus_10.0.0.1" but not in "OperStatus_10.0.0.12".
     */
    public static boolean entityHasAddress(String entity, String address)
    {
        if (entity == null || address == null || address.length() == 0)
        {
            return false;
        }
        int i = entity.indexOf(address);
        while (i >= 0)
        {
            int end = i + address.length();
            boolean before = i > 0 && (Character.isDigit(entity.charAt(i - 1)) || entity.charAt(i - 1) == '.');
            boolean after = end < entity.length() && (Character.isDigit(entity.charAt(end))
                    || (entity.charAt(end) == '.' && end + 1 < entity.length() && Character.isDigit(entity.charAt(end + 1))));
            if (!before && !after)
            {
                return true;
            }
            i = entity.indexOf(address, i + 1);
        }
        return false;
    }

    /*
     * 
     * @param firstIp an IP address String in start range, inclusive
     * 
     * @param lastIp an IP address String in end range, inclusive
     * 
     * @return list  a Vector containing IP address Strings in the range, inclusive
     */
    public static Vector getIpAddressesInRange(String firstIp, String lastIp)
    {
        // The result holds firstIp, even when it equals lastIp, and each address after it up to
        // lastIp. The addresses are compared as unsigned numbers, so spaces around them and
        // leading zeros do not matter, and a lastIp below firstIp gives an empty list.
        String nip = firstIp.trim();
        long last = 0xffffffffL & IpUtil.toIpAddressInt(lastIp.trim());
        Vector list = new Vector();
        if ((0xffffffffL & IpUtil.toIpAddressInt(nip)) > last)
        {
            return list;
        }
        list.add(nip);

        while ((0xffffffffL & IpUtil.toIpAddressInt(nip)) < last)
        {
            nip = IpUtil.nextIpAddress(nip);
            list.add(nip);

        }

        return list;
    }

    /*
     * 
     * @param a dotted dedcimal fomat SNMP  IP address
     * 
     * @return a dotted dedcimal fomat SNMP  IP address, less one
     */
    public static String previousIpAddress(String ip)
    {
        int nextip = IpUtil.toIpAddressInt(ip) - 1;
        return IpUtil.toIpAddressString(nextip);
    }

    /* toNetworkAddress
     * 
     * @param address a dotted decimal format IP adddress
     * 
     * @param mask a dotted decimal format IP mask 
     * 
     * @return the IP address String of the network/subnet on which the given 
     * IP address resides.
     */
    public static String toNetworkAddress(String address, String mask)
    {
        int addr = IpUtil.toIpAddressInt(address);
        int maskint = IpUtil.toIpAddressInt(mask);
        int network = addr & maskint;
        return IpUtil.toIpAddressString(network);
    }

    /**
     * Gets the int from ip address.
     * 
     * @param strIpAddress the ip address string
     * 
     * @return the int from ip address, or -1 if it cannot be parsed
     */
    public static int toIpAddressInt(String strIpAddress)
    {
        // A token count other than four, or a non-numeric token, returns -1. That is also the
        // packed value of 255.255.255.255.
        StringTokenizer st = new StringTokenizer(strIpAddress, ".");
        if (st.countTokens() != 4)
            return -1;
        int intIp = 0;
        do
        {
            int w = -1;
            try
            {
                w = Integer.parseInt(st.nextToken());
            }
            catch (Exception ex)
            {
                return -1;
            }
            // Only the low eight bits of each token are kept, so out-of-range octets wrap: 256
            // packs as 0 and 300 as 44.
            w = w & 0xff;
            // Shifting before OR-ing leaves the first octet in the top byte after four passes.
            intIp = intIp << 8 | w;
        }
        while (st.hasMoreTokens());

        return intIp;
    }

    /**
     * Gets the ip address bytes.
     * 
     * @param strIpAddress the ip address string
     * 
     * @return the ip address bytes from the string
     */
    public static byte[] toIpAddressBytes(String strIpAddress)
    {
        StringTokenizer st = new StringTokenizer(strIpAddress, ".");
        if (st.countTokens() != 4)
            return null;

        byte ipBytes[] = new byte[4];
        int i = 0;
        do
        {
            int w = 0;
            try
            {
                w = Integer.parseInt(st.nextToken());
            }
            catch (Exception ex)
            {
                return null;
            }

            // byteValue keeps the low eight bits as a signed byte, so 200 is stored as -56. No
            // range check is made.
            ipBytes[i++] = new Integer(w).byteValue();
        }
        while (st.hasMoreTokens());

        return ipBytes;
    }

    /**
     * Gets the dotted dedcimal fomat SNMP IP adddress.
     * 
     * @param intIpAddress an 32-bit integer value containing an IP address
     * @return - String : An IP address String in dotted dedcimal fomat SNMP value.
     */
    public static String toIpAddressString(int intIpAddress)
    {
        StringBuffer sb = new StringBuffer("");
        // The unsigned shift keeps the top octet positive. A signed shift of 0xC0000000 would
        // print -64 instead of 192.
        sb.append(String.valueOf((intIpAddress & 0xff000000) >>> 24));
        sb.append(".").append(String.valueOf((intIpAddress & 0xff0000) >>> 16));
        sb.append(".").append(String.valueOf((intIpAddress & 0xff00) >>> 8));
        sb.append(".").append(String.valueOf(intIpAddress & 0xff));
        return sb.toString();
    }

    /**
     * Converts a subnet mask to its netmask length.
     * 
     * @param mask 32-bit integer value containing an IP subnet mask
     * 
     * @return int netmask length denoted by the mask. Case of invalid mask will return -1
     */
    public static int toMask(int mask)
    {
        // Returns the prefix length for a contiguous mask, or -1 otherwise.
        boolean validMask = true;
        int nMask = 0;

        // zero mask
        if (mask == 0)
        {
            validMask = true;
            nMask = 0;
        }
        // -1 mask 255.255.255.255 (/32)
        else if (mask == -1)
        {
            // -1 must be handled here. Its inverse is 0, which the loop below would report as /31.
            validMask = true;
            nMask = 32;
        }
        else
        {

            // perform operations designed to exclude non-contiguous masks
            // 1. count number of leading 1s until first 0 is found.

            int index = ~mask;

            int count = 1;

            while (index >>> 1 != 0)
            {
                if ((index & 1) == 0)
                {
                    // indicates a consecutive sequence of 1s
                    // *ahead* of first zero bit ie., invalid mask
                    validMask = false;
                    break;
                }
                index = index >>> 1;
                count = count + 1;
                if (count > 32)
                {
                    validMask = false;
                    break;
                }
            }

            if (validMask)
            {
                nMask = 32 - count;
            }
            else
            {
                nMask = -1;
            }
        }
        return nMask;
    }

    /**
     * mask_to_hostmask.
     * 
     * @param mask the mask
     * 
     * @return ip mask
     */
    public static int toIpMask(int mask)
    {
        int hostmask = 0;
        if (mask >= 0 && mask <= 32)
        {
            // The mask is built bit by bit because Java masks shift counts to five bits, so -1 <<
            // 32 stays -1 instead of becoming 0.
            for (int i = 1; i <= 32 - mask; i++)
                hostmask = hostmask << 1 | 1;
            hostmask = ~hostmask;
        }
        else
        {
            // An out-of-range length returns all ones, the same value as /32.
            hostmask = -1;
        }
        return hostmask;

    }
    /** 
     * Compares the network address masked by the mask with the gateway masked by the mask.
     * @param networkaddress
     * @param gateway
     * @param mask
     * @return true if both results are equal
     */
    public static boolean CheckRouteGatewayOnSameSubnet(String networkaddress, String gateway, String mask)
    {
        int inetgateway = IpUtil.toIpAddressInt(gateway);
        int inetnetworkaddress = IpUtil.toIpAddressInt(networkaddress);
        int inetmask = IpUtil.toIpAddressInt(mask);
        int addrfrommask = inetnetworkaddress & inetmask;
        int maskfromaddr = inetgateway & inetmask;
        if (addrfrommask != maskfromaddr)
            return false;
        else return true;
    }
    
    /**
     * Main test routine.
     * 
     * @param args command line arguments
     */
    public static void main(String[] args)
    {

        // Expects three arguments: network address, gateway and mask. With fewer, this throws
        // ArrayIndexOutOfBoundsException.
        if(CheckRouteGatewayOnSameSubnet(args[0], args[1], args[2]))
        {
            System.out.println("+ CheckRouteGatewayOnSameSubnet- passed.");
        }
        else
        {
            System.out.println("+ CheckRouteGatewayOnSameSubnet- failed.");
        }
        
        // Lines starting "+" expect true and lines starting "-" expect false. "passed" means the
        // expectation held.
        if (IpUtil.validateIpAddressMaskCombination("172.20.10.0", 24))
        {
            System.out.println("+ validateIpAddressMaskCombination(String, int) - passed.");
        }
        else
        {
            System.out.println("+ validateIpAddressMaskCombination(String, int) - failed.");
        }

        if (IpUtil.validateIpAddressMaskCombination("172.20.10.0", "255.255.255.0"))
        {
            System.out.println("+ validateIpAddressMaskCombination(String, String) - passed.");
        }
        else
        {
            System.out.println("+ validateIpAddressMaskCombination(String, String) - failed.");
        }


        if (IpUtil.validateIpAddressMaskCombination("172.20.1.11", 24))
        {
            System.out.println("- validateIpAddressMaskCombination(String, int) - failed.");
        }
        else
        {
            System.out.println("- validateIpAddressMaskCombination(String, int) - passed.");
        }


        if (IpUtil.validateIpAddressMaskCombination("172.20.1.11", "255.255.255.1"))
        {
            System.out.println("- validateIpAddressMaskCombination(String, String) - failed.");
        }
        else
        {
            System.out.println("- validateIpAddressMaskCombination(String, String) - passed.");
        }


    }
    
    }
