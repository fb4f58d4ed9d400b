package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Contains name list of objects that may affect the report results but do not specify a
 * relationship with attributes in this report. Useful for adding objects that may serve as a
 * filter, grouping, or ordering object and attribute.<br>
 * <p>
 * There is only one attribute that is a simple list of objects:<br>
 * <code>&lt;objectsUsed&gt;deviceQlmBuilding, deviceRmEth&lt;/objectsUsed&gt;&nbsp;</code>
 */
public class ObjectsUsed extends ReportElement {
  /** Container of object names used in this report */
  private HashSet<String> _onames = new HashSet<String>();

  /** Separator for list of names */
  private static final String _sep = "\\W";

  /**
   * Constructor.
   */
  protected ObjectsUsed() {
  }

  /**
   * Splits on every non-word character, so "deviceQlmBuilding, deviceRmEth" gives
   * ["deviceQlmBuilding", "", "deviceRmEth"]. Names containing '-' or '.' are split as well.
   */
  @Override
  public void accept(String names) throws ReportParseException {
    String[] comp = names.split(_sep);
    for (int i = 0; i < comp.length; i++) {
      // Empty pieces come from runs of separators and are skipped. The set also drops duplicates,
      // and repeated calls add to the same set.
      if (comp[i].length() > 0) {
        _onames.add(comp[i]);
      }
    }
  }

  @Override
  public void validate() throws ReportParseException {
    if (_onames.size() == 0) {
      throw new ReportParseException("No objects specified in ObjectsUsed list");
    }
  }

  /**
   * Accessor for all objectts used in this report (some may contain no fields in the report).
   */
  public Set objectNames() {
    // Returns the live set, not a copy.
    return _onames;
  }

  @Override
  public void print() {
    StringBuffer buff = new StringBuffer();
    Iterator<String> it = _onames.iterator();
    String nm;
    while (it.hasNext()) {
      nm = it.next();
      buff.append(nm).append(",");
    }
    // Removes the trailing comma. Iteration order of the HashSet is unspecified.
    buff.setLength(buff.length() - 1);
    AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Objects Used:", buff.toString());
  }

  @Override
  public int type() {
    return 40;
  }
}
