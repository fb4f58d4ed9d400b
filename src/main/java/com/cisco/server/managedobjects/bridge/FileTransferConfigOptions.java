/*
 * Declares no members, so every field and method of FileTransferConfigOptions comes through
 * FileTransferConfigOptionsCG.
 */
package com.cisco.server.managedobjects.bridge;

public class FileTransferConfigOptions extends FileTransferConfigOptionsCG {

}
