package com.cisco.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Map;

/**
 * Runs an external command and hands each line it writes to the output handler, standard output
 * to println and standard error to printerr, on two reader threads.
 */
public class ProcessRunner {
    private final String[] command;
    private final ProcessOutputHandler handler;
    private final Map<String, String> environment;

    public ProcessRunner(String[] command, ProcessOutputHandler handler) {
        this(command, handler, Collections.<String, String>emptyMap());
    }

    /**
     * @param environment variables the command gets besides this process's own (such as
     *        passwords a tool reads from there, kept off its command line)
     */
    public ProcessRunner(String[] command, ProcessOutputHandler handler, Map<String, String> environment) {
        this.command = command;
        this.handler = handler;
        this.environment = environment;
    }

    /**
     * Runs the command and waits for it and its output to end.
     *
     * @return the command's exit code
     */
    public int runCommand() throws IOException {
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.environment().putAll(environment);
        Process process = builder.start();
        process.getOutputStream().close();
        Thread out = pump(process.getInputStream(), false);
        Thread err = pump(process.getErrorStream(), true);
        try {
            int rc = process.waitFor();
            out.join();
            err.join();
            return rc;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted waiting for " + command[0]);
        }
    }

    /**
     * Starts the command and returns; its output keeps going to the handler while it runs.
     */
    public Process runCommandAsync() throws IOException {
        Process process = Runtime.getRuntime().exec(command);
        process.getOutputStream().close();
        pump(process.getInputStream(), false);
        pump(process.getErrorStream(), true);
        return process;
    }

    private Thread pump(final InputStream in, final boolean isError) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (handler == null) {
                            continue;
                        }
                        if (isError) {
                            handler.printerr(line);
                        } else {
                            handler.println(line);
                        }
                    }
                } catch (IOException e) {
                    // the process ended or closed its stream
                } finally {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // nothing left to read
                    }
                }
            }
        }, "ProcessRunner-" + (isError ? "err" : "out"));
        t.setDaemon(true);
        t.start();
        return t;
    }
}
