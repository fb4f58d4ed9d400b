/*
 * Stand-in for the header of a tar entry of the com.ice.tar library: the fields its callers set on
 * an entry built from a name (modification time in milliseconds, size, link flag, mode).
 */
package com.ice.tar;

public class TarHeader {

    /** Link flag of a regular file ('0'). */
    public static final byte LF_NORMAL = (byte) '0';

    /** Link flag of a directory ('5'). */
    public static final byte LF_DIR = (byte) '5';

    public String name;

    public long modTime;

    public long size;

    public byte linkFlag = LF_NORMAL;

    public int mode = 0100644;
}
