/*
 * Reads a comma-separated report file one row at a time and returns each data row as a map from
 * header name to field text. The first line that is neither blank nor a "#" comment is taken as
 * the header, checked against the mandatory and optional name sets given to the constructor, and
 * kept. Every later line is split, trimmed, checked for field count against that header, and
 * mapped by column position. Header and row checks only log problems, so malformed input is
 * reported without stopping the read.
 */
package com.cisco.server.wips.common.report;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;

public class WipsReportCsvFileReader extends LineNumberReader {
   /**
    * Header names callers can put in the mandatory and optional arrays; since each row is keyed by
    * the header text, these are also the keys to read from a returned row.
    */
   public static final String TYPE = "type";
   public static final String SRC_DEVICE_MAC = "srcDeviceMac";
   public static final String SEVERITY = "severity";
   public static final String AP_MAC = "sensorMac";
   public static final String FIRST_REPORT_TIME = "firstReportTime";
   public static final String LAST_REPORT_TIME = "lastReportTime";
   public static final String IS_ACTIVE = "isActive";
   public static final String CHANNEL = "channel";
   public static final String TARGET_DEVICE_MAC = "destDeviceMac";
   public static final String TARGET_SSID = "ssid";

   public static final String CATEGORY = "category";
   
   /**
    * getNextLine skips a line whose trimmed text starts with this marker, the same way it skips a
    * blank line.
    */
   protected static final String COMMENT = "#";
   protected static final String DELM = ",";

   /**
    * Both sets come from array2Set, so a null array becomes an empty set and the contains checks
    * below never meet null.
    */
   private Set<String> _mandatoryFields;
   private Set<String> _optionalFields;

   /**
    * Filled from the first line read, and _setHeaderLine then stays true, so the header is
    * consumed exactly once and every later line is treated as data.
    */
   private String[] _headerFields;
   private boolean _setHeaderLine = false;
   private String _currentLine;

   /**
    * The InputStreamReader uses the platform default charset because none is given.
    */
   private WipsReportCsvFileReader(InputStream in) {
      super(new InputStreamReader(in));
   }

   public WipsReportCsvFileReader(InputStream in, String[] mandatory,
         String[] optional) {
      this(in);
      _mandatoryFields = array2Set(mandatory);
      _optionalFields = array2Set(optional);
   };

   public WipsReportCsvFileReader(Reader in, String[] mandatory,
         String[] optional) {
      super(in);
      _mandatoryFields = array2Set(mandatory);
      _optionalFields = array2Set(optional);
   };

   public String getLine() {
      return _currentLine;
   }

   /**
    * Returns null at end of input. On the first call the header is read, validated and stored
    * before the first data row is returned.
    */
   public synchronized Hashtable<String, String> getNextRow()
         throws NoSuchElementException {
      Hashtable<String ,String> hs = new Hashtable<String, String>();
      String line = getNextLine();
      if (line == null) {
         AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "End of data file");
         return null;
      }
      // A limit of -1 keeps trailing empty fields, so "a,b," gives three fields with the last one
      // empty and still lines up with a three-column header.
      String[] fields = line.split(DELM, -1);

      for (int i = 0; i < fields.length; i++) {
         fields[i] = fields[i].trim();
      }

      if (!_setHeaderLine) {
         // validateHeader here only logs, so the throw below is reached only when a subclass
         // returns a non-empty message.
         String errorString = validateHeader(fields, line);
         if (errorString != null && errorString.length() != 0) {
            throw new IllegalArgumentException(errorString);
         }
         _headerFields = fields;
         _setHeaderLine = true;
         // One recursive call returns the first data row, so callers never receive the header
         // itself as a row.
         return getNextRow();
      }

      String errorString = validateData(fields, line);
      if (errorString != null && errorString.length() != 0) {
         throw new NoSuchElementException(errorString);
      }
      // Fields map to header names by position; a short row that passed validateData just leaves
      // its missing trailing columns out of the map.
      for (int i = 0; i < fields.length && i < _headerFields.length; i++) {
         hs.put(_headerFields[i], fields[i]);
      }
      
      // Set only after a row is mapped, so getLine gives the raw text of the last row returned and
      // stays null until then.
      _currentLine = line;
      return hs;
   }

   private synchronized String getNextLine() {
      String tmp = null;
      String ret = null;
      do {
         try {
            // A read failure is raised as NoSuchElementException, which getNextRow passes on,
            // so it is not mistaken for end of input.
            tmp = readLine();
         } catch (Exception e) {
            NoSuchElementException nse = new NoSuchElementException(
                  "Error reading line " + (getLineNumber() + 1) + ": " + e);
            nse.initCause(e);
            throw nse;
         }
         if (tmp == null)
            return tmp;
         ret = tmp.trim();
      } while (ret.length() == 0 || ret.startsWith(COMMENT));

      // The untrimmed line is returned; trimming happens per field in getNextRow.
      return tmp;
   }

   protected String validateHeader(String[] fields, String line) {
      Set<String> headSet = array2Set(fields);
      if (!headSet.containsAll(_mandatoryFields)) {
         Set<String> tmp = difference(_mandatoryFields, headSet);
         AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
               "Missing mandatory header field " + tmp + " for line: " + line);
      }
      Iterator<String> it = headSet.iterator();
      while (it.hasNext()) {
         String grp = it.next();
         if (!_mandatoryFields.contains(grp) && !_optionalFields.contains(grp)) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                  "Unkown header field " + grp + " for line: " + line);
         }
      }
      return null;
   }

   protected String validateData(String[] fields, String line) {
      // A short row is accepted silently when all its missing columns are optional. With header
      // a,b,c,d where only d is optional, a three-field row passes, while a two-field row is
      // logged because c is mandatory.
      if (!(fields.length < _headerFields.length && isNonExistingFieldsOptional(fields.length))) {
         if (fields.length != _headerFields.length) {
            AesLogImpl.getInstance().info1(
            			AesLog.LOG_GENERAL,
                        "Insufficient number of fields at line " + getLineNumber()
                              + " for line: " + line + " require "
                              + _headerFields.length + " fields");
         }
      }
      return null;
   }

   /**
    * Checks every header column from index start to the end, which are the columns the row did not
    * supply.
    */
   private boolean isNonExistingFieldsOptional(int start) {
      // verify that non-existing value corresponds to optional parameters
      for (int i = start; i < _headerFields.length; i++) {
         if (!_optionalFields.contains(_headerFields[i])) {
            return false;
         }
      }
      return true;
   }


   private Set<String> array2Set(String[] a) {
      Set<String> ret = new TreeSet<String>();
      if (a == null)
         return ret;
      for (int i = 0; i < a.length; i++) {
         ret.add(a[i]);
      }
      return ret;
   }

   private Set<String> difference(Set<String> a, Set<String> b) {
      Set<String> ret = new TreeSet<String>(a);
      ret.removeAll(b);
      return ret;
   }
}
