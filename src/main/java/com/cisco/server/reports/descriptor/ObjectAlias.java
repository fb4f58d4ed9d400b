package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

/**
 * Alias label for object name. Convenient for removing the data dictionary references from
 * individual fields. Usually the alias is specified before the enclosing object in which fields are
 * defined.<br>
 * Example:
 * 
 * <pre>
 * {@code
 * <objectAlias objectName="cafsDeviceQlmAp" alias="CAFS AP"/>
 * }
 * </pre>
 */
public class ObjectAlias extends ReportElement {
  /** Object name */
  private String _name;

  /** Alias for object name */
  private String _alias;

  /** Attributes. */
  private static final String OBJECT_NAME_STR = "objectName";
  private static final String ALIAS_STR = "alias";

  /**
   * Constructor.
   */
  ObjectAlias() throws ReportParseException {
  }

  /**
   * Both attributes are required; validate() reports the object name first. If an attribute
   * repeats, the last value wins.
   */
  @Override
  public void accept(Attributes attrs) throws ReportParseException {
    for (int i = 0; i < attrs.getLength(); i++) {
      String name = attrs.getQName(i);
      if (name.equals(OBJECT_NAME_STR)) {
        _name = attrs.getValue(i);
      } else if (name.equals(ALIAS_STR)) {
        _alias = attrs.getValue(i);
      } else {
        // Any attribute other than objectName and alias stops parsing.
        AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "Illegal attribute:", name, "in object alias");
        throw new ReportParseException("Illegal attribute");
      }
    }
  }

  @Override
  public void validate() throws ReportParseException {
    if (_name == null) {
      throw new ReportParseException("Unspecified object name");
    } else if (_alias == null) {
      throw new ReportParseException("Unspecified object alias");
    }
  }

  /**
   * Accessor for this elemen.
   * 
   * @return object name
   */
  public String objectName() {
    return _name;
  }

  /**
   * Accessor for this elemen.
   * 
   * @return object alias
   */
  public String alias() {
    return _alias;
  }

  /**
   * Logs the object name together with its alias.
   */
  @Override
  public void print() {
    AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Object Name:", _name, " alias:", _alias);
  }

  @Override
  public int type() {
    return 10;
  }
}
