package com.cisco.server.managedobjects.bridge;

/**
 * Defines the File Encryption object.
 */
public class FileEncryption extends FileEncryptionCG {

}
