/*
 * Collects the host's hardware (MAC) addresses by running the platform's interface-listing command
 * and scanning its text output. getMacAddresses picks a subclass from the os.name property. That
 * subclass's parseMacAddresses passes its command to getHwAddrsFromCmdOut, which captures standard
 * output through runConsoleCommand and adds every MAC_PATTERN match to a set in one canonical
 * form. Each call builds a fresh subclass instance and runs the command again, with nothing
 * cached.
 */
package com.lorrono.common.net;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NetworkInfo
{
    /**
     * Matches six two-digit hex pairs joined by '-' or ':'. The separators may be mixed within one
     * match.
     */
    public final static String MAC_PATTERN_EXP = "(([0-9a-fA-F]{2}[-:]){5}([0-9a-fA-F]{2}))";
    public final static Pattern MAC_PATTERN = Pattern.compile(MAC_PATTERN_EXP, Pattern.UNIX_LINES | Pattern.MULTILINE);

    /** Retrieve the MAC addresses for the IP interfaces on the local system */
    public final static Set<String> getMacAddresses()
    {
        return getNetworkInfo().parseMacAddresses();
    }

    protected abstract Set<String> parseMacAddresses();

    protected String runConsoleCommand(String command) throws IOException
    {
        // Only the process's standard output is read and its exit status is never checked, so a
        // failing command yields whatever it printed, possibly nothing.
        Process p = Runtime.getRuntime().exec(command);
        InputStream stdout = null;
        try
        {
            stdout = new BufferedInputStream(p.getInputStream());
            StringBuffer buffer = new StringBuffer();
            for (;;)
            {
                // Each byte is appended as one char, so the output is taken byte for byte, which
                // is enough for the ASCII hex being searched.
                int c = stdout.read();
                if (c == -1)
                {
                    break;
                }
                buffer.append((char) c);
            }
            return buffer.toString();
        } finally
        {
            if (stdout != null)
            {
                try
                {
                    stdout.close();
                }
                catch(Exception e)
                {
                	AesLogImpl.getInstance().throwing(e);
                }
            }
        }
    }

    private static NetworkInfo getNetworkInfo()
    {
        String os = System.getProperty("os.name");
        // Any name not starting with "Windows" takes the ifconfig-based subclass, so Linux and
        // every other system share one path.
        if (os.startsWith("Windows"))
            return new WindowsNetworkInfo();
        else
            if (os.startsWith("Linux"))
                return new LinuxNetworkInfo();
            else
            {
                // assume unix
                return new LinuxNetworkInfo();
            }
    }

    private static class WindowsNetworkInfo extends NetworkInfo
    {
        private final static String IPCONFIG_COMMAND = "ipconfig /all";

        /** @return Returns the MAC addresses in lower case with ':' separators */
        @Override
		public Set<String> parseMacAddresses()
        {
            return getHwAddrsFromCmdOut(IPCONFIG_COMMAND, new HashSet<String>());
        }
    }

    private static class LinuxNetworkInfo extends NetworkInfo
    {
        private final static String IFCONFIG_COMMAND = "/sbin/ifconfig";

        /** @return Returns the MAC addresses in lower case with ':' separators */
        @Override
		public Set<String> parseMacAddresses()
        {
            return getHwAddrsFromCmdOut(IFCONFIG_COMMAND, new HashSet<String>());
        }
    }
    
    public Set<String> getHwAddrsFromCmdOut(String command, final Set<String> hwAddrs)
    {
    	assert(hwAddrs != null) : "Must supply a non null hwAddrs set to fill in the entries";
        String ipOut;
        try
        {
            ipOut = runConsoleCommand(command);
            Matcher matcher = MAC_PATTERN.matcher(ipOut);
            while (matcher.find())
            {
                String macAddressWithDashes = matcher.group();
                // Dashes become colons and hex letters are lowered, so the same address printed
                // dashed in upper case and colon-separated in lower case is stored only once.
                String canonicalMacAddr = macAddressWithDashes.replaceAll("-", ":").toLowerCase();
                hwAddrs.add(canonicalMacAddr);
            }
        }
        catch (IOException e)
        {
        	// If the command cannot be run or read, the exception is logged and the set is
        	// returned as it stands, possibly empty.
        	AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,"NetworkInfo","getHwAddrsFromCmdOut",e);
        }
        return hwAddrs;
    }

    public static class Test
    {
        public static void main(String[] args)
        {
            try
            {
                System.out.println("Network infos");
                System.out.println("  Operating System: " + System.getProperty("os.name"));
                System.out.println("  MAC Addresses: " + NetworkInfo.getMacAddresses());
            }
            catch (Throwable th)
            {
                th.printStackTrace();
            }
        }
    }
}
