/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): a Telnet session over
 * commons-net's TelnetClient. Output is read up to the device prompt (the last line ending in ">"
 * or "#"); a question that a command's Interact names is answered; "--More--" pages are passed.
 * Response data keeps the device's line ends ("\r\n"), as the callers split on them. */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.server.migration.Interact;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.net.telnet.TelnetClient;

class TelnetCmdSvc implements CmdSvc {

    private final InetAddress address;
    private final int port;
    private final Platform platform;
    private SimpleRepository repository = new SimpleRepository();
    private TelnetClient client;
    private InputStream in;
    private OutputStream out;
    private OutputStream rawLog;
    private long timeout = 30000;
    private String prompt;

    TelnetCmdSvc(InetAddress address, int port, Platform platform) {
        this.address = address;
        this.port = port;
        this.platform = platform;
    }

    public void setDAARepository(SimpleRepository repository) {
        this.repository = repository;
    }

    public void connect(String device, int attempts) throws CmdSvcException {
        try {
            login(device, attempts);
        } catch (IOException e) {
            throw new CmdSvcException("Cannot open a session with " + device + ": " + e.getMessage(), e);
        }
    }

    private void login(String device, int attempts) throws CmdSvcException, IOException {
        client = new TelnetClient();
        client.setConnectTimeout((int) timeout);
        client.connect(address, port);
        client.setSoTimeout((int) timeout);
        in = client.getInputStream();
        out = client.getOutputStream();
        String user = repository.getAttr(device, DAAType.PRIMARY_USERNAME);
        String password = repository.getAttr(device, DAAType.PRIMARY_PASSWORD);
        int passwordsSent = 0;
        StringBuilder buf = new StringBuilder();
        while (true) {
            String text = readUntilQuestionOrPrompt(buf);
            String last = lastLine(text).trim().toLowerCase();
            if (last.endsWith("username:") || last.endsWith("user:") || last.endsWith("login:")) {
                if (passwordsSent > 0) {
                    throw new AuthException("Login refused by " + device);
                }
                writeLine(user == null ? "" : user);
            } else if (last.endsWith("password:")) {
                if (passwordsSent++ > Math.max(0, attempts - 1)) {
                    throw new AuthException("Login refused by " + device);
                }
                writeLine(password == null ? "" : password);
            } else {
                prompt = lastLine(text).trim();
                return;
            }
            buf.setLength(0);
        }
    }

    public void enable(String device, int level, int attempts) throws CmdSvcException {
        try {
            enable0(device);
        } catch (IOException e) {
            throw new CmdSvcException("Session with " + device + " failed: " + e.getMessage(), e);
        }
    }

    private void enable0(String device) throws CmdSvcException, IOException {
        writeLine("enable");
        StringBuilder buf = new StringBuilder();
        String text = readUntilQuestionOrPrompt(buf);
        if (lastLine(text).trim().toLowerCase().endsWith("password:")) {
            String password = repository.getAttr(device, DAAType.ENABLE_PASSWORD);
            writeLine(password == null ? "" : password);
            buf.setLength(0);
            text = readUntilQuestionOrPrompt(buf);
            if (lastLine(text).trim().toLowerCase().endsWith("password:")) {
                writeLine("");
                buf.setLength(0);
                text = readUntilPrompt(buf, null);
                prompt = lastLine(text).trim();
                throw new AuthException("Enable refused by " + device);
            }
        }
        prompt = lastLine(text).trim();
        if (!prompt.endsWith("#")) {
            throw new AuthException("Enable refused by " + device);
        }
    }

    public Response send(String command) throws CmdSvcException {
        return exchange(command, null);
    }

    public Response send(CliCmd command) throws CmdSvcException {
        return exchange(command.getCommand(), command.getInteract());
    }

    public void enterSubmode(String command) throws CmdSvcException {
        exchange(command, null);
    }

    public void exitSubmode() throws CmdSvcException {
        exchange("exit", null);
    }

    private Response exchange(String command, Interact interact) throws CmdSvcException {
        if (out == null) {
            throw new CmdSvcException("Session is not connected");
        }
        try {
            return exchange0(command, interact);
        } catch (IOException e) {
            throw new CmdSvcException("Session failed: " + e.getMessage(), e);
        }
    }

    private Response exchange0(String command, Interact interact) throws CmdSvcException, IOException {
        writeLine(command);
        String text = readUntilPrompt(new StringBuilder(), interact);
        prompt = lastLine(text).trim();
        // output between the echoed command line and the prompt line
        int start = text.indexOf('\n');
        int end = text.lastIndexOf('\n');
        String data = (start >= 0 && end > start) ? text.substring(start + 1, end + 1) : "";
        Response r = new Response(data);
        r.setResponseReceivedTime(System.currentTimeMillis());
        return r;
    }

    private String readUntilQuestionOrPrompt(StringBuilder buf) throws CmdSvcException, IOException {
        while (true) {
            read(buf);
            String last = lastLine(buf.toString()).trim();
            if (last.endsWith(":") || platform.isPrompt(last)) {
                return buf.toString();
            }
        }
    }

    private String readUntilPrompt(StringBuilder buf, Interact interact) throws CmdSvcException, IOException {
        int answered = 0;
        while (true) {
            read(buf);
            String text = buf.toString();
            String last = lastLine(text);
            if (last.contains("--More--")) {
                out.write(' ');
                out.flush();
                buf.setLength(buf.length() - last.length());
                continue;
            }
            if (interact != null && text.length() > answered && text.substring(answered).trim().endsWith(interact.getPrompt().trim())) {
                answered = text.length();
                String answer = interact.getAnswer();
                if (answer.endsWith("\n")) {
                    answer = answer.substring(0, answer.length() - 1);
                }
                for (String line : answer.split("\n", -1)) {
                    writeLine(line);
                }
                continue;
            }
            if (platform.isPrompt(last) && buf.length() > answered) {
                return text;
            }
        }
    }

    /** Reads at least one character (waiting up to the transport timeout). */
    private void read(StringBuilder buf) throws CmdSvcException, IOException {
        try {
            int c = in.read();
            if (c < 0) {
                throw new CmdSvcException("Session closed by the device");
            }
            log(c);
            buf.append((char) c);
            while (in.available() > 0) {
                c = in.read();
                if (c < 0) {
                    break;
                }
                log(c);
                buf.append((char) c);
            }
        } catch (SocketTimeoutException e) {
            throw new CmdSvcException("No answer from the device within " + timeout + " ms", e);
        }
    }

    private void log(int c) throws IOException {
        if (rawLog != null) {
            rawLog.write(c);
        }
    }

    private void writeLine(String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static String lastLine(String text) {
        return text.substring(text.lastIndexOf('\n') + 1);
    }

    public String getPrompt() {
        return prompt;
    }

    public void setTransportTimeout(long millis) {
        timeout = millis;
        if (client != null && client.isConnected()) {
            try {
                client.setSoTimeout((int) Math.min(Integer.MAX_VALUE, millis));
            } catch (IOException e) {
                // the old timeout stays
            }
        }
    }

    public long getTransportTimeout() {
        return timeout;
    }

    public void setRawLogStream(OutputStream out) {
        this.rawLog = out;
    }

    public void setSessionWriter(SessionWriter writer) {
        // lines are always written whole
    }

    public void close() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (IOException e) {
            // closing only
        }
        out = null;
    }
}
