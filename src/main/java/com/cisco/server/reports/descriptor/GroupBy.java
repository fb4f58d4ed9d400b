package com.cisco.server.reports.descriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of one or more grouping elements.
 */
public class GroupBy extends ReportElement {
  /** List of criteria for grouping */
  List<GroupElement> _elements = new ArrayList<GroupElement>();

  /** Allocate once to avoid unnecessary GC */
  private static final GroupElement[] _fcGroup = new GroupElement[0];

  /**
   * Constructor
   */
  GroupBy() {
    // nothing to do
  }

  @Override
  public void accept(ReportElementIf rei) throws ReportParseException {
    if (rei.type() == 39) { // group element
      // The cast requires type 39 elements to be GroupElement instances.
      GroupElement ge = (GroupElement) rei;
      _elements.add(ge);
    } else {
      throw new ReportParseException("Illegal element: " + rei.elementName() + " for: " + elementName());
    }
  }

  @Override
  public void validate() throws ReportParseException {
    if (_elements.size() == 0) {
      throw new ReportParseException("No criteria specified for grouping");
    }
  }

  /**
   * Accessor for this element.
   * 
   * @return Criteria for grouping
   */
  public GroupElement[] elements() {
    // The shared zero-length array only fixes the result type. A non-empty list always yields a
    // new array.
    return _elements.toArray(_fcGroup);
  }

  @Override
  public void print() {
    for (int i = 0; i < _elements.size(); i++) {
      GroupElement ge = _elements.get(i);
      ge.print();
    }
  }

  @Override
  public int type() {
    return 38;
  }
}
