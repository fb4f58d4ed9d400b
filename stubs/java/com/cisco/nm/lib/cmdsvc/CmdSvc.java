/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): a command-line session
 * with one device (see TelnetCmdSvc). */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.SimpleRepository;

import java.io.OutputStream;

public interface CmdSvc {

    void setDAARepository(SimpleRepository repository);

    /** Opens the session and logs in with the device's primary user name and password. */
    void connect(String device, int attempts) throws CmdSvcException;

    /** Enters privileged mode (level) with the device's enable password. */
    void enable(String device, int level, int attempts) throws CmdSvcException;

    Response send(String command) throws CmdSvcException;

    Response send(CliCmd command) throws CmdSvcException;

    void enterSubmode(String command) throws CmdSvcException;

    void exitSubmode() throws CmdSvcException;

    String getPrompt();

    void setTransportTimeout(long millis);

    long getTransportTimeout();

    void setRawLogStream(OutputStream out);

    void setSessionWriter(SessionWriter writer);

    void close();
}
