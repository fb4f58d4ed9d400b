/*
 * Packs files and directory trees into zip streams and unpacks zip archives into a destination
 * directory. Every zip overload ends in the single-file method, which walks directories through a
 * FilenameFilter and names each entry relative to a given directory; createZipForFile uses it to
 * write an archive next to its input. unzipFromFile cuts entry names at the destination
 * directory's name, while unzipRelativeFromFile first finds the entries' longest shared path,
 * trims it by a chosen number of levels, and places each entry under the destination after a
 * containment check. A lazily created singleton holds only the Windows flag that name
 * normalisation reads.
 */
package com.lorrono.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipFileUtil implements FileUtilConstants {
	/**
	 * Volatile so that the double-checked locking in getInstance never hands another thread a
	 * partly constructed instance.
	 */
	private static volatile ZipFileUtil instance;
	
	/**
	 * Set once from the os.name property; when true, normalizeFileName returns entry names
	 * unchanged.
	 */
	private boolean bWindows;
	
	private static final AcceptAllFilter ACCEPT_ALL_FILTER = new AcceptAllFilter();
	/**
	 * Default filter for the overloads that take no filter argument, also returned by getFilter.
	 */
	private static final ExcludeFilenameFilter EXCLUDE_FILENAME_FILTER = new ExcludeFilenameFilter();

	private static final Object initMonitor = new Object();
	
	/**
	 * createZipForFile falls back to this filter when the caller passes null.
	 */
	public static class AcceptAllFilter implements FilenameFilter {
		public boolean accept(File dir, String name) { return true; }		
	}
	
	// the filter we use to include all files but exclude lock files, database files and database log files
	private static class ExcludeFilenameFilter implements FilenameFilter {
		private boolean isDatabaseLogFile(String name) {
			// Matches whole names made of "sol", zero or more digits and ".log", such as sol.log
			// or sol12.log, but not sol1.log.bak; the pattern is compiled again on every call.
			Pattern dblogPattern =  Pattern.compile("sol\\d*\\.log");
			return dblogPattern.matcher(name).matches();
		}
		
		public boolean accept(File dir, String name) {
			assert name != null;
			
			// Only the name is tested, so a directory whose name ends in .db is skipped together
			// with everything inside it.
			return (!name.endsWith(".lck") && !name.endsWith(".db") && !name.endsWith(".db2") && !name.endsWith(".db3") &&
				!isDatabaseLogFile(name));
		}		
	}
	
	private ZipFileUtil() {
		super();
		bWindows = (System.getProperty("os.name").indexOf("Windows") >= 0);
	}
	
	public static ZipFileUtil getInstance() {
		if( instance == null ) {
			synchronized ( initMonitor ) {
				if( instance == null )
					instance = new ZipFileUtil();
			}
		}
		
		return instance;
	}
	
	public void zip(File file, ZipOutputStream out, File relativeDir) throws IOException {
		zip(file, out, ZipFileUtil.EXCLUDE_FILENAME_FILTER, relativeDir, false);
	}

	/**
	 * @param file Expected to be an absolute file path (needed to create a relative path for the zip entry).
	 */
	public void zip(File file, ZipOutputStream out, FilenameFilter filter, File relativeDir, boolean ignoreErrors) throws IOException {
		assert file != null;
		AesLog log = AesLogImpl.getInstance();
		
		// If a directory, recursively call this method on elements of directory
		if (file.isDirectory()) {
			// The filter applies to subdirectories as well as files, and an empty directory adds
			// no entry at all.
			File[] list = file.listFiles(filter);
			assert list != null;
			
			for (int i = 0; i < list.length; i++) {
				zip(list[i], out, filter, relativeDir, ignoreErrors);
			}
		} else {
			// Add file
			String fileName = file.getPath();
			log.trace(AesLog.LOG_GENERAL, "Zipping file", fileName);

			// When the relative directory's path occurs in the file path, the entry name becomes
			// the text after that path and one separator: relativeDir /data and file
			// /data/logs/a.txt give logs/a.txt. Otherwise the full path is used.
			if (relativeDir != null && fileName.indexOf(relativeDir.getPath()) != -1)
				fileName = fileName.substring(relativeDir.getPath().length() + 1, fileName.length());
			
			try {
				out.putNextEntry(new ZipEntry(fileName));
				FileUtil.getInstance().copyFileToStream(file, out);
				out.closeEntry();
			} catch (IOException e) {
				// With ignoreErrors the failure is only logged, and the caller's loop goes on with
				// the next file.
				log.error(AesLog.LOG_ALL, "Problem zipping file:", e.getMessage());
				log.throwing(e);
				
				if (!ignoreErrors)
					throw e;
			}
		}
	}

	public void zip(List fileList, ZipOutputStream out, File relativeDir) throws IOException {
		zip(fileList, out, ZipFileUtil.EXCLUDE_FILENAME_FILTER, relativeDir);
	}

	public void zip(List fileList, ZipOutputStream out, File relativeDir, boolean ignoreErrors) throws IOException {
		zip(fileList, out, ZipFileUtil.EXCLUDE_FILENAME_FILTER, relativeDir, ignoreErrors);
	}
	
	/**
	 * Always passes ignoreErrors false, so the first failing file stops the whole list.
	 */
	public void zip(List fileList, ZipOutputStream out, FilenameFilter filter, File relativeDir) throws IOException {
		assert fileList != null;
		Iterator iterator = fileList.iterator();
		
		while (iterator.hasNext()) {
			File file = (File) iterator.next();			
			zip(file, out, filter, relativeDir, false);
		}
	}
	
	public void zip(List fileList, ZipOutputStream out, FilenameFilter filter, File relativeDir, boolean ignoreErrors) throws IOException {
		assert fileList != null;
		Iterator iterator = fileList.iterator();
		
		while (iterator.hasNext()) {
			File file = (File) iterator.next();			
			zip(file, out, filter, relativeDir, ignoreErrors);
		}
	}
	
	public String createZipForFile(File file, FilenameFilter filter) throws IOException {
		return createZipForFile(file, filter, null);
	}

	/**
	 * With a null extension, /tmp/report becomes /tmp/report.zip. Entries are named relative to
	 * the file's parent, so the input's own name leads every entry path, as in report/a.txt.
	 */
	public String createZipForFile(File file, FilenameFilter filter, String extension) throws IOException {
		assert file != null;
		
		if (filter == null)
			filter = ZipFileUtil.ACCEPT_ALL_FILTER;
		
		ZipOutputStream zout = null;
		BufferedOutputStream out = null;
		String zipName = null;
		
		try {
			if (extension == null)
				extension = ".zip";
			
			zipName = file.getAbsolutePath()+extension;
			out = new BufferedOutputStream(new FileOutputStream(zipName));
			zout = new ZipOutputStream(out);
			
			ArrayList fileList = new ArrayList();
			fileList.add(file);
			
			zip(fileList, zout, filter, file.getParentFile());
		} finally {
			// Closing zout writes the zip directory before the file stream is closed. Errors on
			// close are printed and rethrown, so no zipName is returned for an incomplete archive.
			if (zout != null) {
				try {
					zout.close();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				}
			}
		}
		
		return zipName;
	}

	/**
	 * Extracts every entry and returns the parent directory of each one, including the parent of
	 * each directory entry.
	 */
	public HashSet unzipFromFile(File file, String destDir) throws IOException {
		
		assert file != null;
		
		ZipFile zfile = null;
		
		try {
			zfile = new ZipFile(file);
		} catch (IOException e) {
			throw e;
		}
		
		HashSet newDirs = new HashSet();
		try {
		
		// Starts at 1024 bytes, grows to 20000 once an entry larger than 1,000,000 bytes is seen,
		// and keeps that size for the rest of the archive; an unknown size of -1 never triggers
		// growth.
		byte[] content = new byte[1024];
		Enumeration entryEnum = zfile.entries();
		
		while (entryEnum.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entryEnum.nextElement();
			InputStream istream = null;
			BufferedInputStream bstream = null;
			BufferedOutputStream ostream = null;
			
			try {
				istream = zfile.getInputStream(entry);
				bstream = new BufferedInputStream(istream);
				// Drops everything up to the last occurrence of destDir plus one more character:
				// destDir out and entry a/out/b.txt give b.txt.
				int lastIdx = entry.getName().lastIndexOf(destDir);
				String fileName = entry.getName();
				
				if (lastIdx != -1)
					fileName = entry.getName().substring(lastIdx+destDir.length()+1,entry.getName().length());
	
				// An entry that resolves outside destDir throws IOException, which ends the whole
				// extraction.
				File mfile = resolveUnderDir(destDir, File.separator+fileName);
				newDirs.add(mfile.getParentFile());
				mfile.getParentFile().mkdirs();
				if (entry.isDirectory()) {
					mfile.mkdirs();
					continue;
				}
				ostream = new BufferedOutputStream(new FileOutputStream(mfile));
				int len = 0;
				
				// use a larger buffer for entries beyond 1Mb
				if (entry.getSize() > 1000000) 
					content = new byte[20000]; 
				
				while (((len = istream.read(content)) != -1)) {
					ostream.write(content, 0, len);
				}
			} finally {
				// The finally block also runs after the continue for directory entries, so their
				// input streams are closed as well.
				if (bstream != null) {
					bstream.close();
					bstream = null;
				}
				
				if (ostream != null) {
					ostream.close();
					ostream = null;
				}
				
				if (istream != null) {
					istream.close();
					istream = null;
				}
			}
		}
		} finally {
			zfile.close();
		}
		
		return newDirs;
	}
	
	/**
	 * Both paths are canonicalised, so .. segments are resolved before the check. The target must
	 * equal destDir or begin with destDir plus a separator: with destDir /out, ../etc/x resolves
	 * to /etc/x and is rejected, and so is /outer/x, because the prefix is /out/.
	 */
	private File resolveUnderDir(String destDir, String fileName) throws IOException {
		File target = new File(destDir, fileName);
		String basePath = new File(destDir, "").getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// A root such as / already ends with the separator, so none is added.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		
		if( !targetPath.equals(basePath) && !targetPath.startsWith(prefix) )
			throw new IOException("Zip entry is outside of the target directory: " + fileName);
		
		return target;
	}
	
	/**
	 * On other hosts, strips leading and trailing spaces, drops a drive prefix and turns
	 * backslashes into slashes: " C:\a\b.txt" becomes "/a/b.txt".
	 */
	private String normalizeFileName(String fn) {
		if( bWindows )
			return fn;
		
		if( fn.length() >= 1 && Character.isWhitespace(fn.charAt(0)) )
			fn = fn.trim();
		
		if( fn.length() >= 2 && Character.isLetter(fn.charAt(0)) && fn.charAt(1) == ':' )
			fn = fn.substring(2).trim();
		
		return fn.replace('\\', '/');
	}
	
	/**
	 * Returns the deepest directory shared by all entries. File entries count by their parent, and
	 * a top-level file with no parent means nothing is shared. Returns "" for an empty zip, and
	 * returns early once nothing is shared.
	 */
	public String longestCommonPath(File file) throws IOException {
		assert file != null;
		
		ZipFile zfile = new ZipFile(file);
		try {
			String longestCommon = null;
			Enumeration entryEnum = zfile.entries();
			
			while( entryEnum.hasMoreElements() ) {
				ZipEntry entry = (ZipEntry) entryEnum.nextElement();
				File path = new File(normalizeFileName(entry.getName()));
				// A file entry counts by its parent directory, so a/b/c.txt adds a/b.
				if( ! entry.isDirectory() )
					path = path.getParentFile();
				if( path != null ) {
					String pathstr = path.getPath();
					if( longestCommon == null )
						longestCommon = pathstr;
					else
						longestCommon = FileUtil.getInstance().commonPath(longestCommon, pathstr);
					if( longestCommon.length() == 0 )
						return longestCommon;
				} else
					return "";
			}
			
			return longestCommon != null ? longestCommon : "";
		} finally {
			zfile.close();
		}
	}
	
	/**
	 * Returns the number of characters to cut from each entry name, which is the length of prefix
	 * after level path elements are removed from its end: a/b/c gives 5 at level 0 and 3 at level
	 * 1. Once parents run out, it returns 0 for a relative path or the root's length for an
	 * absolute one. A negative level never reaches 0, so the loop climbs until parents run out.
	 */
	public int trimPrefixLength(String prefix, int level) {
		File f = new File(prefix);
		boolean bAbsolute = f.isAbsolute();
		
		while( level != 0 ) {
			File pf = f.getParentFile();
			if( pf == null ) 
				return bAbsolute ? f.getPath().length() : 0;
			f = pf;
			--level;
		}
		
		return f.getPath().length();
	}
	
	public Set unzipFromFileUnderDir(File file, String destDir) throws IOException {
		// Level -1 gives a trim length of 0 for a relative common path, so entries keep their full
		// names under destDir.
		return unzipRelativeFromFile(file, destDir, -1);
	}
	
	public Set unzipRelativeFromFile(File file, String destDir) throws IOException {
		return unzipRelativeFromFile(file, destDir, 0);
	}

	public Set unzipRelativeFromFile(File file, String destDir, int level) throws IOException {
		assert file != null;
		
		// The archive is opened twice, first to find the common path and again to extract.
		String longestCommon = longestCommonPath(file);
		int trimFrom = trimPrefixLength(longestCommon, level);
		
		ZipFile zfile = new ZipFile( file );
		byte[] content = new byte[10*1024];
		HashSet newDirs = new HashSet();
		try {
		
		Enumeration entryEnum = zfile.entries();
		while( entryEnum.hasMoreElements() ) {
			ZipEntry entry = (ZipEntry) entryEnum.nextElement();
			
			BufferedInputStream istream = null;
			BufferedOutputStream ostream = null;
			
			try {
				istream = new BufferedInputStream( zfile.getInputStream(entry) );
				
				String fileName = normalizeFileName(entry.getName()).substring(trimFrom);
				
				File mfile = resolveUnderDir(destDir, fileName);
				
				File dirfile = entry.isDirectory() ? mfile : mfile.getParentFile();
				// Each directory is created only the first time it is seen; the returned set holds
				// these directories.
				if( dirfile != null && !newDirs.contains(dirfile) ) {
					newDirs.add(dirfile);
					dirfile.mkdirs();
				}
				
				if( ! entry.isDirectory() ) {
					long entrySize = entry.getSize();
					
					// Entries larger than 100 times the buffer (1,024,000 bytes at first) grow it
					// to a fifth of their size, capped at 102,400 bytes, and every such case
					// reaches the cap. After that the threshold is 10,240,000 bytes and the buffer
					// cannot grow further.
					if( entrySize > 100L * content.length ) {
						long suggestedSize = entrySize / 5;
						int newSize = (int) (suggestedSize > 102400L ? 102400L : suggestedSize);
						if( content.length < newSize )
							content = new byte[newSize];
					}

					ostream = new BufferedOutputStream( new FileOutputStream(mfile) );
					int len;
					while( ((len = istream.read(content)) != -1) )
						ostream.write(content, 0, len);
				}
			} finally {
				if( ostream != null ) {
					ostream.close();
					ostream = null;
				} 
				
				if( istream != null ) {
					istream.close();
					istream = null;
				}
			}
		}
		} finally {
			zfile.close();
		}
		
		return newDirs;
	}
	
	public FilenameFilter getFilter() {
		return ZipFileUtil.EXCLUDE_FILENAME_FILTER;
	}
}
