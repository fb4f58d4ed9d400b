/*
 * Checks a mail configuration before it is used. It requires a primary or secondary server name,
 * then tests that the chosen server can be reached by opening a TCP socket to its host and port
 * and closing it at once. Finally it requires both ports to be positive and a from address to be
 * set. Every failure is raised as a plain Exception whose message names the server, and
 * name-lookup and connection failures are logged first.
 */
package com.cisco.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.email.GlobalMailConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class EmailUtil {
    public static void validateGlobalMailConfig(GlobalMailConfig config) throws Exception {        
        if ((config.getPrimaryMailServer() == null || config.getPrimaryMailServer().length() == 0) &&
            (config.getSecMailServer() == null || config.getSecMailServer().length() == 0)) {
            throw new Exception("Mail Server is not configured");
        }
        
        // Only one server is tested: the secondary is tried only when the primary name is empty,
        // so a primary that is set but cannot be reached fails validation even if the secondary
        // would work.
        if (config.getPrimaryMailServer() != null && config.getPrimaryMailServer().length() > 0) {
            try
            {
                InetAddress ip = InetAddress.getByName( config.getPrimaryMailServer() );
                Socket s = new Socket( ip, config.getPrimaryMailPort() );
                s.close();
            }
            catch( UnknownHostException e )
            { 
                // UnknownHostException is caught ahead of IOException because it is a subclass of
                // it, and the reverse order would not compile.
                AesLogImpl.getInstance().error1( AesLog.LOG_GENERAL, "Unknown primary mail server: " + e.getMessage());
                throw new Exception("Unknown Primary Mail Server " + config.getPrimaryMailServer());
            }
            catch( IOException e )
            { 
                AesLogImpl.getInstance().error2( AesLog.LOG_GENERAL, "SMTP Server is not running on " + config.getPrimaryMailServer(), e.getMessage());
                throw new Exception("Failed to connect to " + config.getPrimaryMailServer() + " port " + config.getPrimaryMailPort() + ": " + e.getMessage());
            }
            catch( Exception e )
            { 
                // Catches anything else the test throws, such as the IllegalArgumentException a
                // Socket raises for a port outside 0 to 65535.
                throw new Exception("Primary Mail Server error: " + e.getMessage());
            }
        }
        // Secondary Mail Server
        else if (config.getSecMailServer() != null && config.getSecMailServer().length() > 0) {
            try
            {
                InetAddress ip = InetAddress.getByName( config.getSecMailServer() );
                Socket s = new Socket( ip, config.getSecMailPort() );
                s.close();
            } 
            catch( UnknownHostException e )
            { 
                AesLogImpl.getInstance().error1( AesLog.LOG_GENERAL, "Unknown secondary mail server: " + e.getMessage());
                throw new Exception("Unknown Secondary Mail Server " + config.getSecMailServer());
            }
            catch( IOException e )
            { 
                AesLogImpl.getInstance().error2( AesLog.LOG_GENERAL, "SMTP Server is not running on " + config.getSecMailServer(), e.getMessage());
                throw new Exception("Failed to connect to " + config.getSecMailServer() + " port " + config.getSecMailPort() + ": " + e.getMessage());
            }
            catch( Exception e )
            { 
                throw new Exception("Secondary Mail Server error: " + e.getMessage());
            }
        }
        
        // This runs only after the connection test, and it requires both ports to be positive even
        // when only one server name is set.
        if (config.getPrimaryMailPort() <= 0 || config.getSecMailPort() <= 0)
            throw new Exception("Mail Server port is not configured");
        
        if (config.getFromAddress() == null || config.getFromAddress().length() <= 0)
            throw new Exception("Mail Server From Address is not configured");
    }
}
