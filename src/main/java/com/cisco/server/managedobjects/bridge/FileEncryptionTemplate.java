/*
 * Declares no members, so every field and method of FileEncryptionTemplate comes through
 * FileEncryptionTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class FileEncryptionTemplate extends FileEncryptionTemplateCG {

}
