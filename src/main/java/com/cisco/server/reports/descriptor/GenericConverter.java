package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.converters.ConverterIf;

/**
 * Generic implementation of converter source. Developer could either implement their own converters
 * or use an existing implementation that follows the convention in writing converters.
 * <p>
 * A class name without a package is looked up in the default converters package.
 */
public class GenericConverter extends ReportElement implements ConverterSourceIf {
  /** Prefix for conversion classes */
  private static final String CONV_DIR = "com.cisco.server.reports.converters.";

  /** Report converter class */
  private Class<?> _cls;

  /** Class for converter interface */
  private static Class<?> _convIf;

  static {
    // Only the interface is resolved here. If this load fails, _convIf stays null and validate()
    // then rejects every converter class.
    try {
      _convIf = Class.forName("com.cisco.server.reports.converters.ConverterIf");
    } catch (Throwable th) {
      AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, th);
    }
  }

  /**
   * Constructor takes content - there is no attribute
   * 
   * @param className required associated class name
   * @throws ReportParseException if an error occurs
   */
  GenericConverter(String className) throws ReportParseException {
    accept(className);
  }

  /** Constructor for default converter */
  protected GenericConverter() {
  }

  /**
   * A name with no '.' is taken to be in CONV_DIR: "Foo" resolves to
   * "com.cisco.server.reports.converters.Foo". A name containing a '.' is used as given.
   */
  @Override
  public void accept(String className) throws ReportParseException {
    // Try to find the class first then load it when user wants the converter
    try {
      String fullName;
      if (className.indexOf('.') == -1) {
        fullName = CONV_DIR + className;
      } else { // fully qualified class name
        fullName = className;
      }
      // Class.forName also initializes the class, so a failing static initializer is reported as a
      // missing converter.
      _cls = Class.forName(fullName);
    } catch (Exception ce) { // class not found or some other problem
      throw new ReportParseException("Failed to find converter class: " + className);
    }
  }

  @Override
  public void validate() throws ReportParseException {
    if (_cls == null) {
      throw new ReportParseException("No class defined for: " + elementName());
    } else if (_convIf == null || !_convIf.isAssignableFrom(_cls)) { // no converter i/f
      throw new ReportParseException("Illegal class for data conversion: " + _cls.getName());
    }
  }

  /**
   * Creates a new instance on every call, so the class needs an accessible no-arg constructor.
   */
  @Override
  public ConverterIf converter() throws ReportException {
    try {
      return (ConverterIf) _cls.newInstance();
    } catch (Exception e) {
      AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "Failed to instantiate:", _cls.getName(), e);
      throw new ReportException("Failed to create generic converter");
    }
  }

  @Override
  public void print() {
    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Attribute converter class:", _cls.getName());
  }

  @Override
  public int type() {
    return 15;
  }

}
