package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.ProcessOutputHandler;
import com.cisco.common.util.ProcessRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Base class of the command-line administration tools. It holds the tool's log, the generic
 * options (-q, -pause, -gui, -force) and the console helpers the tools print and prompt with.
 * Output goes to the console and to the log; with -q only errors are printed. When the tool is
 * not interactive no question is asked: confirmations answer yes and prompts answer "".
 */
public class AdminCommand implements PackagingConstants, ProcessOutputHandler
{
    public static final ResourceBundle PACKAGING_RESOURCES =
        ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

    private static BufferedReader stdin = null;

    private final String _title;
    private final AesLog _log;
    private boolean _interactive = false;
    private boolean _quiet = false;
    private boolean _pause = false;
    private boolean _gui = false;
    private boolean _force = false;
    private final Set<String> _options = new HashSet<String>();

    /**
     * Creates a tool that logs to logs/<logPattern> under WEBNMS_HOME.
     */
    public AdminCommand(String title, String logPattern)
    {
        _title = title;
        if (System.getProperty("aes.dir") == null)
        {
            System.setProperty("aes.dir", WEBNMS_HOME);
        }
        if (System.getProperty("aesLogFile") == null)
        {
            System.setProperty("aesLogFile", logPattern);
        }
        _log = AesLogImpl.getInstance();
    }

    public AdminCommand(String title, AesLog log)
    {
        _title = title;
        _log = log;
    }

    /**
     * A tool run on behalf of another shares its log and its console settings.
     */
    public AdminCommand(AdminCommand command)
    {
        _title = command._title;
        _log = command._log;
        _interactive = command._interactive;
        _quiet = command._quiet;
        _pause = command._pause;
        _gui = command._gui;
        _force = command._force;
        _options.addAll(command._options);
    }

    public AesLog getLog()
    {
        return _log;
    }

    public boolean getInteractive()
    {
        return _interactive;
    }

    public void setInteractive(boolean interactive)
    {
        _interactive = interactive;
    }

    public boolean getQuiet()
    {
        return _quiet;
    }

    public void setQuiet(boolean quiet)
    {
        _quiet = quiet;
    }

    public void println(String msg)
    {
        _log.info1(AesLog.LOG_GENERAL, msg);
        if (!_quiet)
        {
            System.out.println(msg);
        }
    }

    public void printerr(String msg)
    {
        _log.error1(AesLog.LOG_GENERAL, msg);
        System.err.println(msg);
    }

    public void showWarning(String msg)
    {
        if (_gui && _interactive)
        {
            JOptionPane.showMessageDialog(null, msg, _title, JOptionPane.WARNING_MESSAGE);
        }
        else
        {
            printerr(msg);
        }
    }

    /**
     * Prints the usage text and returns the exit code for a usage error.
     */
    public int usage(String usage)
    {
        printerr(usage);
        return 1;
    }

    /**
     * Ends the process with the given code, after waiting for the user when -pause was given.
     */
    public void exit(int code)
    {
        if (_pause && _interactive)
        {
            String answer = promptUser("Press Enter to exit, or r and Enter to run again:");
            if (answer.trim().equalsIgnoreCase("r"))
            {
                runAgain();
            }
        }
        System.exit(code);
    }

    /**
     * Reruns the last command; tools that can repeat a command override this.
     */
    public void runAgain()
    {
    }

    protected void parseGenericOptions(String[] args)
    {
        parseGenericOptions(args, false);
    }

    /**
     * Records the leading options (those before the command word); with acceptExtras the options
     * after the command word are recorded too.
     */
    protected void parseGenericOptions(String[] args, boolean acceptExtras)
    {
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];
            if (arg.length() == 0 || arg.charAt(0) != '-')
            {
                if (acceptExtras) { continue; }
                break;
            }
            _options.add(arg.toLowerCase());
            if (arg.equalsIgnoreCase("-q")) { _quiet = true; }
            else if (arg.equalsIgnoreCase("-pause")) { _pause = true; }
            else if (arg.equalsIgnoreCase("-gui")) { _gui = true; }
            else if (arg.equalsIgnoreCase("-force")) { _force = true; }
        }
    }

    public boolean optionIsSet(String option)
    {
        return _options.contains(option.toLowerCase());
    }

    /**
     * Asks for a yes/no answer; without a user to ask (not interactive, or -force) the answer is
     * yes.
     */
    public boolean confirmOperation(String msg)
    {
        if (!_interactive || _force)
        {
            return true;
        }
        if (_gui)
        {
            return JOptionPane.showConfirmDialog(null, msg, _title, JOptionPane.YES_NO_OPTION)
                == JOptionPane.YES_OPTION;
        }
        String answer = promptUser(msg + " (y/n)").trim().toLowerCase();
        return answer.equals("y") || answer.equals(YES_LC);
    }

    public String promptUser(String prompt)
    {
        if (!_interactive)
        {
            return "";
        }
        if (_gui)
        {
            String answer = JOptionPane.showInputDialog(null, prompt, _title, JOptionPane.QUESTION_MESSAGE);
            return (answer == null) ? "" : answer;
        }
        System.out.print(prompt + " ");
        System.out.flush();
        try
        {
            String line = getStdin().readLine();
            return (line == null) ? "" : line;
        }
        catch (IOException e)
        {
            printerr(e.toString());
            return "";
        }
    }

    /**
     * Asks for a file name; with -gui a file chooser titled dialogTitle opens, for reading when
     * input is true, else for saving.
     */
    public String promptUserForFile(String prompt, String dialogTitle, boolean input)
    {
        if (_gui && _interactive)
        {
            JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle(dialogTitle);
            int rc = input ? chooser.showOpenDialog(null) : chooser.showSaveDialog(null);
            return (rc == JFileChooser.APPROVE_OPTION) ? chooser.getSelectedFile().getAbsolutePath() : "";
        }
        return promptUser(prompt);
    }

    /**
     * Asks twice for a secret without echoing it, again while the two entries differ (as the
     * dialog of -gui does); returns null only at the end of the input.
     */
    public String promptUserSecure(String prompt, String confirmPrompt)
    {
        if (!_interactive)
        {
            return "";
        }
        if (_gui)
        {
            return new PasswordDialog(null, prompt, confirmPrompt).showPasswordDialog();
        }
        String first;
        while ((first = readSecret(prompt)) != null && !first.equals(readSecret(confirmPrompt)))
        {
            printerr("Passwords do not match");
        }
        return first;
    }

    private String readSecret(String prompt)
    {
        if (System.console() != null)
        {
            char[] secret = System.console().readPassword("%s", prompt);
            return (secret == null) ? null : new String(secret);
        }
        return PasswordField.getPassword(prompt);
    }

    private static synchronized BufferedReader getStdin()
    {
        if (stdin == null)
        {
            stdin = new BufferedReader(new InputStreamReader(System.in));
        }
        return stdin;
    }

    public ProcessRunner createProcessRunner(String[] command)
    {
        return new ProcessRunner(command, this);
    }

    /**
     * A runner whose output is not shown; its errors are shown unless quietErrors is set.
     */
    public ProcessRunner createQuietProcessRunner(String[] command, final boolean quietErrors)
    {
        return new ProcessRunner(command, new ProcessOutputHandler()
        {
            public void println(String out)
            {
                _log.trace(AesLog.LOG_GENERAL, out);
            }

            public void printerr(String err)
            {
                if (quietErrors) { _log.trace(AesLog.LOG_GENERAL, err); }
                else { AdminCommand.this.printerr(err); }
            }
        });
    }

    public String errorRunningCommand(IOException e, String[] command)
    {
        return "Error " + e.toString() + " running command " + Arrays.toString(command);
    }

    /**
     * True when the installation runs as a Windows service (AppIsService).
     */
    public boolean isService()
    {
        String s = PACKAGING_RESOURCES.getString(APP_IS_SERVICE).trim().toLowerCase();
        return s.equals(TRUE_LC) || s.equals(YES_LC);
    }

    public String getServiceName()
    {
        return PACKAGING_RESOURCES.getString(APP_SERVICE_NAME);
    }

    /**
     * True when nothing can listen on the port because something already does.
     */
    public boolean isPortInUse(String port)
    {
        ServerSocket socket = null;
        try
        {
            socket = new ServerSocket(Integer.parseInt(port.trim()));
            return false;
        }
        catch (IOException e)
        {
            return true;
        }
        finally
        {
            if (socket != null)
            {
                try { socket.close(); } catch (IOException e) { }
            }
        }
    }

}
