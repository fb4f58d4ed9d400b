/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): a command with the
 * answer to give when the device asks a question (the project's migration.Interact). */
package com.cisco.nm.lib.cmdsvc;

import com.cisco.server.migration.Interact;

public class CliCmd {
    private final String command;
    private final Interact interact;

    public CliCmd(String command, Interact interact) {
        this.command = command;
        this.interact = interact;
    }

    public String getCommand() {
        return command;
    }

    public Interact getInteract() {
        return interact;
    }
}
