/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): how a command is
 * written to the session (Block: the whole line at once, Char: one character at a time). */
package com.cisco.nm.lib.cmdsvc;

public enum SessionWriter {
    Block,
    Char
}
