package com.lorrono.common.util;

/**
 * Shared by the archive utilities (TarFileUtil, ZipFileUtil).
 */
public interface FileUtilConstants {
}
