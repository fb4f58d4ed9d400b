package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

/**
 * Element used to specify a single sort element. The order is specified by:<br>
 * <ul>
 * <li>attribute - required</li>
 * <li>optional direction</li>
 * </ul>
 * <p>
 * EXAMPLE: {@code <order attribute="mobilityServiceEngine" direction="DESC" />}<br>
 * 
 * <p>
 * The absense of direction will use default: (@value #ASCENDING_ORDER_STR).
 */
public class OrderElement extends ReportElement {
  /** Order direction */
  private String _dir = OrderElement.ASCENDING_ORDER_STR;

  /** Order attribute */
  private String _attr;

  /** Attribute names */
  private static final String ATTRIBUTE_STR = "attribute";
  private static final String DIRECTION_STR = "direction";

  /** Values */
  public static final String ASCENDING_ORDER_STR = "ASC";
  public static final String DESCENDING_ORDER_STR = "DESC";

  /**
   * Constructor
   */
  OrderElement() {
  }

  /**
   * This constructor does not check dir, so a bad value is only caught here if it is null.
   */
  public OrderElement(String attr, String dir) {
    _attr = attr;
    _dir = dir;
  }

  /**
   * Direction must be exactly "ASC" or "DESC", matched case-sensitively. "desc" is rejected.
   * Without the attribute the default "ASC" stays.
   */
  @Override
  public void accept(Attributes attrs) throws ReportParseException {
    String name;
    for (int i = 0; i < attrs.getLength(); i++) {
      name = attrs.getQName(i);
      if (name.equals(ATTRIBUTE_STR)) {
        _attr = attrs.getValue(i);
      } else if (name.equals(DIRECTION_STR)) {
        String val = attrs.getValue(i);
        if (val.equals(ASCENDING_ORDER_STR) || val.equals(DESCENDING_ORDER_STR)) {
          _dir = val;
        } else {
          AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "Illegal value:", val, "for sort direction");
          throw new ReportParseException("Illegal sort direction");
        }
      } else {
        AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "Illegal element:", name, "in sort order element");
        throw new ReportParseException("Illegal element");
      }
    }
  }

  @Override
  public void validate() throws ReportParseException {
    if (_attr == null)
      throw new ReportParseException("No sorting attribute specified");
    if (_dir == null)
      throw new ReportParseException("Unspecified sort direction");
  }

  /**
   * Accessor for this element.
   * 
   * @return Order attribute
   */
  public String attribute() {
    return _attr;
  }

  /**
   * Attribute direction.
   * 
   * @return Attribute direction
   */
  public String direction() {
    return _dir;
  }

  @Override
  public void print() {
    AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Order by:", _attr, "direction:", _dir);
  }

  @Override
  public int type() {
    return 9;
  }
}
