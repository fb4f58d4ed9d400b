package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

/**
 * Element used to specify a single grouping.<br>
 * EXAMPLE: {@code <group attribute="mobilityServiceEngine" />}<br>
 * <p>
 * The attribute for this element is considered mandatory.
 */
public class GroupElement extends ReportElement {
  /** Grouping attribute */
  private String _attr;

  /** Attribute name */
  private static final String ATTRIBUTE_STR = "attribute";

  /**
   * Constructor
   */
  GroupElement() {
  }

  public GroupElement(String attr) {
    _attr = attr;
  }

  /**
   * "attribute" is the only allowed attribute, and its value is trimmed. A blank value becomes ""
   * and still passes validate().
   */
  @Override
  public void accept(Attributes attrs) throws ReportParseException {
    for (int i = 0; i < attrs.getLength(); i++) {
      String name = attrs.getQName(i);
      if (name.equals(ATTRIBUTE_STR)) {
        _attr = attrs.getValue(i).trim();
      } else {
        AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "Illegal element:", name, "in group by element");
        throw new ReportParseException("Illegal element");
      }
    }
  }

  @Override
  public void validate() throws ReportParseException {
    if (_attr == null)
      throw new ReportParseException("No group by attribute specified");
  }

  /**
   * Accessor for this element.
   * 
   * @return grouping attribute
   */
  public String attribute() {
    return _attr;
  }

  @Override
  public void print() {
    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Group by:", _attr);
  }

  @Override
  public int type() {
    return 39;
  }
}
