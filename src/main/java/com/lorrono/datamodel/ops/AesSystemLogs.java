/*
 * Wraps an Iterator of log file names. Whoever reads it walks the names once, since an iterator is
 * single-pass.
 */
package com.lorrono.datamodel.ops;

import java.util.Iterator;

public class AesSystemLogs extends com.lorrono.datamodel.cmn.AesObject {

  private Iterator logFileNames;

  public Iterator getLogFileNames() {
    return logFileNames;
  }

  public void setLogFileNames(Iterator logFileNames) {
    this.logFileNames = logFileNames;
  }
}
