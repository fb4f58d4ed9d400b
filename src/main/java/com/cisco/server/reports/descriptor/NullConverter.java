/*
 * Wraps a NullMapper built from an element's text content so it can act as a converter source.
 * accept builds the mapper, validate rejects an element that never got content, and converter
 * hands back that same mapper.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.converters.ConverterIf;
import com.cisco.server.reports.converters.NullMapper;

/**
 * Used when no conversion is required.
 * 
 */
public class NullConverter extends ReportElement implements ConverterSourceIf {
  /** Null converter mapping - maintained to print value when read from XML */
  NullMapper _conv;

  /**
   * Constructor.
   */
  protected NullConverter() {
  }

  @Override
  public void accept(String mapping) throws ReportParseException {
    try {
      // Any failure in the mapper's constructor is rethrown as a parse error that keeps only the
      // original message.
      _conv = new NullMapper(mapping);
    } catch (Exception e) {
      throw new ReportParseException(e.getMessage());
    }
  }

  @Override
  public void validate() throws ReportParseException {
    if (_conv == null) {
      throw new ReportParseException("No mapping defined");
    }
  }

  @Override
  public ConverterIf converter() {
    // Returns the one stored mapper rather than a new instance, so every caller shares it; it
    // stays null until accept succeeds.
    return _conv;
  }

  @Override
  public void print() {
    AesLog log = AesLogImpl.getInstance();

    log.trace1(AesLog.LOG_REPORTS, "BEGIN NullConverter");
    _conv.print();
    log.trace1(AesLog.LOG_REPORTS, "END NullConverter");
  }

  @Override
  public int type() {
    return 23;
  }
}
